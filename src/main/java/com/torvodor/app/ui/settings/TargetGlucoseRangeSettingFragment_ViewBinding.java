/*
 * Binds the target range fragment's two pickers, units label and bottom text view, after
 * BaseSettingFragment_ViewBinding has bound the base fields. unbind clears this class's fields
 * first, then delegates to the base.
 */
package com.torvodor.app.ui.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvodor.app.R;

public class TargetGlucoseRangeSettingFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
  private TargetGlucoseRangeSettingFragment target;

  @UiThread
  public TargetGlucoseRangeSettingFragment_ViewBinding(TargetGlucoseRangeSettingFragment target, View source) {
    // The base binding runs first, so its fields exist before these lookups.
    super(target, source);

    this.target = target;

    target.rangeLow = Utils.findRequiredViewAsType(source, R.id.rangeLow, "field 'rangeLow'", NumberPicker.class);
    target.rangeHigh = Utils.findRequiredViewAsType(source, R.id.rangeHigh, "field 'rangeHigh'", NumberPicker.class);
    target.unitsView = Utils.findRequiredViewAsType(source, R.id.units, "field 'unitsView'", TextView.class);
    target.bottomTextView = Utils.findRequiredView(source, R.id.bottomTextView, "field 'bottomTextView'");
  }

  @Override
  public void unbind() {
    TargetGlucoseRangeSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw before super.unbind can run again.
    this.target = null;

    target.rangeLow = null;
    target.rangeHigh = null;
    target.unitsView = null;
    target.bottomTextView = null;

    super.unbind();
  }
}
