/*
 * Looks up the two views that GlucoseReadingsActivity marks with @BindView and assigns them to its
 * fields, then sets those fields back to null on unbind.
 */
package com.torvodor.app.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;
import com.viewpagerindicator.CirclePageIndicator;

public class GlucoseReadingsActivity_ViewBinding implements Unbinder {
  private GlucoseReadingsActivity target;

  @UiThread
  public GlucoseReadingsActivity_ViewBinding(GlucoseReadingsActivity target) {
    // Uses the window's decor view as the search root, so it only finds the views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlucoseReadingsActivity_ViewBinding(GlucoseReadingsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'mPageIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlucoseReadingsActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPageIndicator = null;
  }
}
