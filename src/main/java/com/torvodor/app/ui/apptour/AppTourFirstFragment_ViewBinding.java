/*
 * Binds the three views that AppTourFirstFragment animates, found by id under the fragment's
 * inflated view, and nulls them again in unbind. No listeners are attached, so unbinding only
 * clears fields.
 */
package com.torvodor.app.ui.apptour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class AppTourFirstFragment_ViewBinding implements Unbinder {
  private AppTourFirstFragment target;

  @UiThread
  public AppTourFirstFragment_ViewBinding(AppTourFirstFragment target, View source) {
    this.target = target;

    target.mFreeStyleLogo = Utils.findRequiredView(source, R.id.app_tour_first_freestyle_logo, "field 'mFreeStyleLogo'");
    target.mSensor = Utils.findRequiredView(source, R.id.app_tour_first_sensor, "field 'mSensor'");
    target.mAbbottLogo = Utils.findRequiredView(source, R.id.app_tour_first_abbott_logo, "field 'mAbbottLogo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AppTourFirstFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFreeStyleLogo = null;
    target.mSensor = null;
    target.mAbbottLogo = null;
  }
}
