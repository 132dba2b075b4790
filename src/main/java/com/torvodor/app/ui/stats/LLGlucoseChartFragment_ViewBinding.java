/*
 * Connects the fragment to its inflated layout by assigning each view field from the source
 * hierarchy and routing clicks on the info view to showInfo. The constructor must run before the
 * fragment touches any of these fields. unbind reverses every assignment and drops the click
 * listener, and it may be called only once per binding.
 */
package com.torvodor.app.ui.stats;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;
import com.torvodor.app.ui.charts.LLLineChartView;
import com.torvodor.app.ui.widget.LoadingLayout;

public class LLGlucoseChartFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared, so a second unbind
   * throws.
   */
  private LLGlucoseChartFragment target;

  /**
   * Kept only so unbind can detach the click listener; stays null when the layout has no info
   * view.
   */
  private View infoView;

  @UiThread
  public LLGlucoseChartFragment_ViewBinding(final LLGlucoseChartFragment target, View source) {
    this.target = target;

    // The only required lookup: Utils throws if the id is missing or has another type, and the
    // quoted text names the field in that error.
    target.glucoseChart = Utils.findRequiredViewAsType(source, R.id.glucose_line_chart, "field 'glucoseChart'", LLLineChartView.class);
    // Optional lookups leave the field null when the layout lacks the id, so fragment code must
    // null-check these views.
    target.back = Utils.findOptionalViewAsType(source, R.id.back_button, "field 'back'", ImageButton.class);
    target.forward = Utils.findOptionalViewAsType(source, R.id.forward_button, "field 'forward'", ImageButton.class);
    // Plain lookup with no cast, because the field is declared as a View.
    target.dateBar = source.findViewById(R.id.dateBar);
    target.dateDisplay = Utils.findOptionalViewAsType(source, R.id.date_header, "field 'dateDisplay'", TextView.class);
    target.timeGroup = Utils.findOptionalViewAsType(source, R.id.time_group, "field 'timeGroup'", RadioGroup.class);
    target.daysOfData = Utils.findOptionalViewAsType(source, R.id.days_of_data, "field 'daysOfData'", TextView.class);
    target.loadingView = Utils.findOptionalViewAsType(source, R.id.chartLoadingView, "field 'loadingView'", LoadingLayout.class);
    target.shareButton = Utils.findOptionalViewAsType(source, R.id.share, "field 'shareButton'", ImageView.class);
    target.statsTimeBar = Utils.findOptionalViewAsType(source, R.id.stats_time_bar, "field 'statsTimeBar'", LinearLayout.class);
    target.statsInfoBarView = source.findViewById(R.id.stats_share_and_info_bar);
    target.notEnoughData = Utils.findOptionalViewAsType(source, R.id.not_enough_data, "field 'notEnoughData'", TextView.class);
    View view = source.findViewById(R.id.info);
    if (view != null) {
      infoView = view;
      // The debouncing listener drops repeat clicks that arrive before it re-enables on the main
      // thread, so a fast double tap opens one info dialog.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.showInfo();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LLGlucoseChartFragment target = this.target;
    // Fails fast on a repeated unbind rather than silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.glucoseChart = null;
    target.back = null;
    target.forward = null;
    target.dateBar = null;
    target.dateDisplay = null;
    target.timeGroup = null;
    target.daysOfData = null;
    target.loadingView = null;
    target.shareButton = null;
    target.statsTimeBar = null;
    target.statsInfoBarView = null;
    target.notEnoughData = null;

    // Removing the listener breaks the link from the view back to the fragment through the
    // anonymous listener.
    if (infoView != null) {
      infoView.setOnClickListener(null);
      infoView = null;
    }

    this.target = null;
  }
}
