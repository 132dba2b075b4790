/*
 * Binds the three views A1CFragment adds on top of those bound by
 * ChartLoadingFragment_ViewBinding, and clears them again on unbind.
 */
package com.torvodor.app.ui.stats;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvodor.app.R;

public class A1CFragment_ViewBinding extends ChartLoadingFragment_ViewBinding {
  private A1CFragment target;

  @UiThread
  public A1CFragment_ViewBinding(A1CFragment target, View source) {
    // The base binding runs first, so inherited fields are set before these lookups. Each lookup
    // throws if its id is missing from the layout.
    super(target, source);

    this.target = target;

    target.percentLayout = Utils.findRequiredViewAsType(source, R.id.percent_layout, "field 'percentLayout'", RelativeLayout.class);
    target.a1cPercent = Utils.findRequiredViewAsType(source, R.id.a1c_percent, "field 'a1cPercent'", TextView.class);
    target.units = Utils.findRequiredViewAsType(source, R.id.units, "field 'units'", TextView.class);
  }

  @Override
  public void unbind() {
    A1CFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class clears its own fields before super.unbind clears the inherited ones.
    target.percentLayout = null;
    target.a1cPercent = null;
    target.units = null;

    super.unbind();
  }
}
