/*
 * Binds the placeholder view of a DashboardFragment on top of the chart fragment's own view
 * bindings, and clears it again on unbind.
 */
package com.torvodor.app.ui.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.torvodor.app.R;
import com.torvodor.app.ui.stats.LLGlucoseChartFragment_ViewBinding;

public class DashboardFragment_ViewBinding extends LLGlucoseChartFragment_ViewBinding {
  private DashboardFragment target;

  @UiThread
  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the layout has no LinearLayout with the placeholder id, so
    // dashboard_fragment must provide it.
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    // A second unbind throws because target was cleared by the first. This subclass's field is
    // cleared before the parent's bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;

    super.unbind();
  }
}
