/*
 * Adds the bar chart to the parent report binding. The constructor runs the parent lookups first
 * and then requires column_chart. unbind clears the chart, then delegates to the parent unbind.
 */
package com.torvodor.app.ui.stats;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.torvodor.app.R;

public class LowGlucoseGraphFragment_ViewBinding extends LLReportFragment_ViewBinding {
  private LowGlucoseGraphFragment target;

  @UiThread
  public LowGlucoseGraphFragment_ViewBinding(LowGlucoseGraphFragment target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup: it throws if the layout lacks column_chart or if that view is not a
    // BarChart.
    target.columnChart = Utils.findRequiredViewAsType(source, R.id.column_chart, "field 'columnChart'", BarChart.class);
  }

  @Override
  public void unbind() {
    LowGlucoseGraphFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columnChart = null;

    super.unbind();
  }
}
