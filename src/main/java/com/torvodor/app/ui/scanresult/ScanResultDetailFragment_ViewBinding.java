/*
 * Binds four views of a ScanResultDetailFragment and routes taps on the scanResultHeader view to
 * its onClickAlarmView. The constructor looks up each view by id and throws if one is missing.
 * unbind clears those fields and detaches the listener, and it can run only once per binding.
 */
package com.torvodor.app.ui.scanresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;
import com.torvodor.app.ui.widget.GlucoseStateLayout;
import com.torvodor.app.ui.widget.GlucoseTrendView;
import com.torvodor.app.ui.widget.RelativeTimeTextView;

public class ScanResultDetailFragment_ViewBinding implements Unbinder {
  private ScanResultDetailFragment target;

  /**
   * Kept so unbind can remove the click listener it set on the header view.
   */
  private View view2131296653;

  @UiThread
  public ScanResultDetailFragment_ViewBinding(final ScanResultDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mScanStateView = Utils.findRequiredViewAsType(source, R.id.scanResultState, "field 'mScanStateView'", GlucoseStateLayout.class);
    target.mScanAlarmView = Utils.findRequiredViewAsType(source, R.id.scanResultAlarm, "field 'mScanAlarmView'", TextView.class);
    target.mScanTrendView = Utils.findRequiredViewAsType(source, R.id.scanResultTrend, "field 'mScanTrendView'", GlucoseTrendView.class);
    target.mScanTimeView = Utils.findRequiredViewAsType(source, R.id.scanResultTime, "field 'mScanTimeView'", RelativeTimeTextView.class);
    view = Utils.findRequiredView(source, R.id.scanResultHeader, "method 'onClickAlarmView'");
    view2131296653 = view;
    // The debouncing listener makes a burst of rapid taps run onClickAlarmView once instead of
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlarmView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanResultDetailFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanStateView = null;
    target.mScanAlarmView = null;
    target.mScanTrendView = null;
    target.mScanTimeView = null;

    view2131296653.setOnClickListener(null);
    view2131296653 = null;
  }
}
