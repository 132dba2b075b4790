/*
 * Binds the daily patterns line chart on top of the report fragment's bindings and clears it
 * before the parent's fields on unbind.
 */
package com.torvodor.app.ui.stats;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.torvodor.app.R;
import com.torvodor.app.ui.charts.LLLineChartView;

public class DailyPatternsFragment_ViewBinding extends LLReportFragment_ViewBinding {
  private DailyPatternsFragment target;

  @UiThread
  public DailyPatternsFragment_ViewBinding(DailyPatternsFragment target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup, so the layout must contain glucose_line_chart or binding throws.
    target.glucoseChart = Utils.findRequiredViewAsType(source, R.id.glucose_line_chart, "field 'glucoseChart'", LLLineChartView.class);
  }

  @Override
  public void unbind() {
    DailyPatternsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glucoseChart = null;

    // Parent fields are cleared after this class's own field.
    super.unbind();
  }
}
