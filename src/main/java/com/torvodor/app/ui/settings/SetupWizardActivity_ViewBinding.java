/*
 * Binds the setup wizard activity's next button and toolbar from its view tree with Butterknife
 * lookups, and clears them on unbind. A missing or mistyped view fails the lookup when binding,
 * and a second unbind throws.
 */
package com.torvodor.app.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class SetupWizardActivity_ViewBinding implements Unbinder {
  private SetupWizardActivity target;

  @UiThread
  public SetupWizardActivity_ViewBinding(SetupWizardActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetupWizardActivity_ViewBinding(SetupWizardActivity target, View source) {
    this.target = target;

    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next, "field 'nextButton'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupWizardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields means a repeated unbind hits the throw above instead
    // of clearing again.
    this.target = null;

    target.nextButton = null;
    target.toolbar = null;
  }
}
