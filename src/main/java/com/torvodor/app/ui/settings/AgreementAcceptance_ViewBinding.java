/*
 * Binds AgreementAcceptance's checkbox and bottom bar and wires the accept and decline buttons to
 * its handlers, on top of the bindings made by the AgreementView binding. The base bindings are
 * made first in the constructor and released last in unbind.
 */
package com.torvodor.app.ui.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class AgreementAcceptance_ViewBinding extends AgreementView_ViewBinding {
  private AgreementAcceptance target;

  private View view2131296264;

  private View view2131296409;

  @UiThread
  public AgreementAcceptance_ViewBinding(AgreementAcceptance target) {
    // With only an activity, the window's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementAcceptance_ViewBinding(final AgreementAcceptance target, View source) {
    // The superclass binds the inherited AgreementView fields before these lookups run.
    super(target, source);

    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.bottomBar = Utils.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
    view = Utils.findRequiredView(source, R.id.accept, "method 'acceptClicked'");
    // The accept and decline views are kept so unbind can detach their listeners.
    view2131296264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.decline, "method 'declineClicked'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.declineClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AgreementAcceptance target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.bottomBar = null;

    view2131296264.setOnClickListener(null);
    view2131296264 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;

    // The base bindings are released after this class's own cleanup.
    super.unbind();
  }
}
