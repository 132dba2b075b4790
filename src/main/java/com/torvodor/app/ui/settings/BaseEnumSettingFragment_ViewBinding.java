/*
 * Finds the radio group in the inflated view and stores it in the fragment after the parent
 * binding has set the top text; unbind clears the radio group and then the parent's fields.
 */
package com.torvodor.app.ui.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.torvodor.app.R;

public class BaseEnumSettingFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
  private BaseEnumSettingFragment target;

  @UiThread
  public BaseEnumSettingFragment_ViewBinding(BaseEnumSettingFragment target, View source) {
    super(target, source);

    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    BaseEnumSettingFragment target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;

    super.unbind();
  }
}
