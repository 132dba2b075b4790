/*
 * ButterKnife binding that looks up the help activity's ViewPager and CirclePageIndicator by id,
 * assigns them to its fields and clears those fields on unbind. No listeners are involved.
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

public class SensorHelpActivity_ViewBinding implements Unbinder {
  private SensorHelpActivity target;

  @UiThread
  public SensorHelpActivity_ViewBinding(SensorHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SensorHelpActivity_ViewBinding(SensorHelpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong class, naming the
    // quoted field in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'mPageIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the binding's reference can be cleared first while the activity's
    // fields are still nulled through it. A second unbind throws.
    SensorHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPageIndicator = null;
  }
}
