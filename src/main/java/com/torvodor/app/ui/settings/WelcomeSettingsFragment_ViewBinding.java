/*
 * Binds the fragment's safety-information container after the base setting fragment's bindings
 * have been set, and clears it again on unbind.
 */
package com.torvodor.app.ui.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.torvodor.app.R;

public class WelcomeSettingsFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
  private WelcomeSettingsFragment target;

  @UiThread
  public WelcomeSettingsFragment_ViewBinding(WelcomeSettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or that view is not a LinearLayout; the string
    // names the field in the error message.
    target.safetyInfoView = Utils.findRequiredViewAsType(source, R.id.ll_safety_info_container, "field 'safetyInfoView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeSettingsFragment target = this.target;
    // A second unbind fails fast because target is nulled on the first call; the subclass field is
    // cleared before the base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.safetyInfoView = null;

    super.unbind();
  }
}
