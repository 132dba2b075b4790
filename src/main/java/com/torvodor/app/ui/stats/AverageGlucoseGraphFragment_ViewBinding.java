/*
 * Binds the column chart view of an AverageGlucoseGraphFragment on top of the views its parent
 * binding handles, and clears it again on unbind.
 */
package com.torvodor.app.ui.stats;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.torvodor.app.R;

public class AverageGlucoseGraphFragment_ViewBinding extends LLReportFragment_ViewBinding {
  private AverageGlucoseGraphFragment target;

  @UiThread
  public AverageGlucoseGraphFragment_ViewBinding(AverageGlucoseGraphFragment target, View source) {
    // Parent bindings run first so inherited fields are set before this class adds its own.
    super(target, source);

    this.target = target;

    // Throws if the layout has no column_chart view or that view is not a BarChart.
    target.columnChart = Utils.findRequiredViewAsType(source, R.id.column_chart, "field 'columnChart'", BarChart.class);
  }

  @Override
  public void unbind() {
    AverageGlucoseGraphFragment target = this.target;
    // Once the target has been cleared, a second unbind throws here instead of touching a released
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columnChart = null;

    super.unbind();
  }
}
