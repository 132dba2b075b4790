/*
 * Finds a settings row's two text views and stores them on a SettingsListItemHolder, textPrimary
 * as title and textSecondary as detail. unbind sets both to null again.
 */
package com.torvodor.app.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class SettingsListActivity$SettingsListItemHolder_ViewBinding implements Unbinder {
  private SettingsListActivity.SettingsListItemHolder target;

  @UiThread
  public SettingsListActivity$SettingsListItemHolder_ViewBinding(SettingsListActivity.SettingsListItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks that id, so the row passed in must contain both views.
    target.title = Utils.findRequiredViewAsType(source, R.id.textPrimary, "field 'title'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.textSecondary, "field 'detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsListActivity.SettingsListItemHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.detail = null;
  }
}
