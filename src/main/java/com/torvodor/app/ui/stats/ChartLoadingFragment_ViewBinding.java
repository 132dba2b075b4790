/*
 * Binds a ChartLoadingFragment's views from an inflated source view and clears them again on
 * unbind. The constructor copies each view it finds into a field of the fragment and hooks the
 * info button to showInfo. unbind sets those fields back to null, detaches the click listener and
 * forgets the fragment. Subclass bindings call this constructor first and this unbind last, so the
 * shared views are set before their own and cleared after them.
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

public class ChartLoadingFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set to null by unbind and checked there, so it also records whether the
   * bindings were cleared.
   */
  private ChartLoadingFragment target;

  /**
   * Kept only so unbind can remove the click listener it set; it stays null when the layout has no
   * info view.
   */
  private View infoView;

  @UiThread
  public ChartLoadingFragment_ViewBinding(final ChartLoadingFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the id is missing from the layout, so one binding serves
    // layouts that leave out some of these views, and fragment code must null-check these fields.
    target.back = Utils.findOptionalViewAsType(source, R.id.back_button, "field 'back'", ImageButton.class);
    target.forward = Utils.findOptionalViewAsType(source, R.id.forward_button, "field 'forward'", ImageButton.class);
    // Assigned from a plain findViewById with no type check, so the field has to accept any View.
    target.dateBar = source.findViewById(R.id.dateBar);
    target.dateDisplay = Utils.findOptionalViewAsType(source, R.id.date_header, "field 'dateDisplay'", TextView.class);
    target.timeGroup = Utils.findOptionalViewAsType(source, R.id.time_group, "field 'timeGroup'", RadioGroup.class);
    target.daysOfData = Utils.findOptionalViewAsType(source, R.id.days_of_data, "field 'daysOfData'", TextView.class);
    target.loadingView = Utils.findOptionalViewAsType(source, R.id.chartLoadingView, "field 'loadingView'", LoadingLayout.class);
    target.shareButton = Utils.findOptionalViewAsType(source, R.id.share, "field 'shareButton'", ImageView.class);
    target.statsTimeBar = Utils.findOptionalViewAsType(source, R.id.stats_time_bar, "field 'statsTimeBar'", LinearLayout.class);
    target.statsInfoBarView = source.findViewById(R.id.stats_share_and_info_bar);
    target.notEnoughData = Utils.findOptionalViewAsType(source, R.id.not_enough_data, "field 'notEnoughData'", TextView.class);
    // The listener is attached only when the layout holds an info view; otherwise the fragment
    // simply has no info action.
    view = source.findViewById(R.id.info);
    if (view != null) {
      infoView = view;
      // A debouncing listener drops rapid repeated clicks, so one tap cannot open the info display
      // twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.showInfo();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartLoadingFragment target = this.target;
    // Calling unbind a second time throws rather than silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listener releases the anonymous class's reference to the fragment held by the
    // view.
    if (infoView != null) {
      infoView.setOnClickListener(null);
      infoView = null;
    }
  }
}
