/*
 * Looks up five views in the fragment's layout and stores them in its fields, after the
 * chart-loading parent binding has done its own. unbind nulls them again so the fragment keeps no
 * references to old views.
 */
package com.torvodor.app.ui.stats;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvodor.app.R;

public class SensorUsageFragment_ViewBinding extends ChartLoadingFragment_ViewBinding {
  private SensorUsageFragment target;

  @UiThread
  public SensorUsageFragment_ViewBinding(SensorUsageFragment target, View source) {
    // The parent binds first, and unbind below clears in the reverse order.
    super(target, source);

    this.target = target;

    // A missing id or a view of another type throws, and the quoted field name appears in that
    // error message.
    target.totalScansValue = Utils.findRequiredViewAsType(source, R.id.total_scan_value, "field 'totalScansValue'", TextView.class);
    target.averageValue = Utils.findRequiredViewAsType(source, R.id.average_value, "field 'averageValue'", TextView.class);
    target.capturedValue = Utils.findRequiredViewAsType(source, R.id.captured_value, "field 'capturedValue'", TextView.class);
    // mainReport is typed View, so no type check is made for it.
    target.mainReport = Utils.findRequiredView(source, R.id.sensor_usage_report, "field 'mainReport'");
    target.insufficientData = Utils.findRequiredViewAsType(source, R.id.not_enough_data, "field 'insufficientData'", TextView.class);
  }

  @Override
  public void unbind() {
    SensorUsageFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalScansValue = null;
    target.averageValue = null;
    target.capturedValue = null;
    target.mainReport = null;
    target.insufficientData = null;

    super.unbind();
  }
}
