/*
 * Finds the top text view in the inflated layout and stores it in the fragment; unbind clears it
 * and forgets the fragment.
 */
package com.torvodor.app.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class BaseSettingFragment_ViewBinding implements Unbinder {
  private BaseSettingFragment target;

  @UiThread
  public BaseSettingFragment_ViewBinding(BaseSettingFragment target, View source) {
    this.target = target;

    target.topText = Utils.findRequiredViewAsType(source, R.id.topText, "field 'topText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSettingFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topText = null;
  }
}
