/*
 * Connects a DailySummaryFragment to its inflated layout. The constructor lets the superclass bind
 * its views first, then fills the date picker, date picker bar and chart fields and attaches click
 * listeners that call goBackOneDay and goForwardOneDay. unbind undoes this, clearing the
 * fragment's fields and the listeners before handing over to the superclass.
 */
package com.torvodor.app.ui.stats;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;
import com.torvodor.app.ui.charts.LLLineChartView;

public class DailySummaryFragment_ViewBinding extends LLReportFragment_ViewBinding {
  private DailySummaryFragment target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131296339;

  /**
   * Holds the forward button so unbind can remove its click listener.
   */
  private View view2131296447;

  @UiThread
  public DailySummaryFragment_ViewBinding(final DailySummaryFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'datePicker'", ImageView.class);
    target.datePickerbar = Utils.findRequiredViewAsType(source, R.id.date_picker_bar, "field 'datePickerbar'", LinearLayout.class);
    target.glucoseChart = Utils.findRequiredViewAsType(source, R.id.glucose_line_chart, "field 'glucoseChart'", LLLineChartView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'goBackOneDay'");
    view2131296339 = view;
    // The debouncing listener drops a click that arrives too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBackOneDay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forward_button, "method 'goForwardOneDay'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goForwardOneDay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DailySummaryFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;
    target.datePickerbar = null;
    target.glucoseChart = null;

    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;

    super.unbind();
  }
}
