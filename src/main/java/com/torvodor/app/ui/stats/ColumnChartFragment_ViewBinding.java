/*
 * Adds the column chart and its summary text to the shared chart bindings. The parent constructor
 * runs first, and this unbind clears its own fields before handing over to the parent.
 */
package com.torvodor.app.ui.stats;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.torvodor.app.R;

public class ColumnChartFragment_ViewBinding extends ChartLoadingFragment_ViewBinding {
  private ColumnChartFragment target;

  @UiThread
  public ColumnChartFragment_ViewBinding(ColumnChartFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw when the id is absent, unlike the optional ones in the parent
    // binding.
    target.columnChart = Utils.findRequiredViewAsType(source, R.id.column_chart, "field 'columnChart'", BarChart.class);
    target.chartSummary = Utils.findRequiredViewAsType(source, R.id.chart_summary, "field 'chartSummary'", TextView.class);
  }

  @Override
  public void unbind() {
    ColumnChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columnChart = null;
    target.chartSummary = null;

    // The parent's unbind runs last, once this class's fields are cleared.
    super.unbind();
  }
}
