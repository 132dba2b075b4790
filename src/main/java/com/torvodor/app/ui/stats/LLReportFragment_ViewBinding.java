/*
 * Binds views of an inflated layout to LLReportFragment's fields and wires its info button to
 * showInfo, and unbind undoes both. The constructor looks up every view by id in source. No lookup
 * is required, so a layout lacking an id leaves that field null instead of failing. unbind clears
 * the same fields and the click listener. It works once per binding, because it nulls target and
 * throws on a second call. LowGlucoseGraphFragment_ViewBinding calls this constructor first and
 * this unbind last.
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
import com.torvodor.app.ui.widget.LoadingLayout;

public class LLReportFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private LLReportFragment target;

  /**
   * Kept only so unbind can remove the listener set below. It stays null when the layout has no
   * info view.
   */
  private View infoView;

  @UiThread
  public LLReportFragment_ViewBinding(final LLReportFragment target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType returns null when the id is absent and casts the view to the given
    // class. The quoted field name appears in the error raised when the view has the wrong type.
    target.back = Utils.findOptionalViewAsType(source, R.id.back_button, "field 'back'", ImageButton.class);
    target.forward = Utils.findOptionalViewAsType(source, R.id.forward_button, "field 'forward'", ImageButton.class);
    // dateBar and statsInfoBarView use plain findViewById, so no type check is made for them.
    target.dateBar = source.findViewById(R.id.dateBar);
    target.dateDisplay = Utils.findOptionalViewAsType(source, R.id.date_header, "field 'dateDisplay'", TextView.class);
    target.timeGroup = Utils.findOptionalViewAsType(source, R.id.time_group, "field 'timeGroup'", RadioGroup.class);
    target.daysOfData = Utils.findOptionalViewAsType(source, R.id.days_of_data, "field 'daysOfData'", TextView.class);
    target.loadingView = Utils.findOptionalViewAsType(source, R.id.chartLoadingView, "field 'loadingView'", LoadingLayout.class);
    target.shareButton = Utils.findOptionalViewAsType(source, R.id.share, "field 'shareButton'", ImageView.class);
    target.statsTimeBar = Utils.findOptionalViewAsType(source, R.id.stats_time_bar, "field 'statsTimeBar'", LinearLayout.class);
    target.statsInfoBarView = source.findViewById(R.id.stats_share_and_info_bar);
    target.notEnoughData = Utils.findOptionalViewAsType(source, R.id.not_enough_data, "field 'notEnoughData'", TextView.class);
    target.chartSummary = Utils.findOptionalViewAsType(source, R.id.chart_summary, "field 'chartSummary'", TextView.class);
    view = source.findViewById(R.id.info);
    if (view != null) {
      infoView = view;
      // The debouncing listener drops rapid repeat clicks, so a double tap does not run showInfo
      // twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showInfo();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LLReportFragment target = this.target;
    // A second unbind on the same binding fails here instead of silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the fragment's references to the old view hierarchy, so that
    // hierarchy is not kept alive through the fragment.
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
    target.chartSummary = null;

    // The listener is removed only if one was set in the constructor.
    if (infoView != null) {
      infoView.setOnClickListener(null);
      infoView = null;
    }
  }
}
