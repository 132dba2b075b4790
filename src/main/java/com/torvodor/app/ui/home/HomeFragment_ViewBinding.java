/*
 * Binds HomeFragment's view fields for ButterKnife. The constructor finds each required view by id
 * under source and casts it to the field's type. It throws if a view is missing or of the wrong
 * type, and the quoted field name appears in that error. unbind sets every bound field to null and
 * drops the target, so a second call throws.
 */
package com.torvodor.app.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;
import com.torvodor.app.ui.widget.LightBarView;
import com.torvodor.app.ui.widget.mpchart.datadecorators.NoteBalloonFrame;

public class HomeFragment_ViewBinding implements Unbinder {

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mNewSensorReady =
        Utils.findRequiredViewAsType(source, R.id.newsensor_stub, "field 'mNewSensorReady'",
            ViewStub.class);
    target.mSensorStatusView =
        Utils.findRequiredViewAsType(source, R.id.sensorStatus, "field 'mSensorStatusView'",
            TextView.class);
    target.mSensorLifeLights =
        Utils.findRequiredViewAsType(source, R.id.sensorLifeLights, "field 'mSensorLifeLights'",
            LightBarView.class);
    target.mSensorLifeText =
        Utils.findRequiredViewAsType(source, R.id.sensorLifeText, "field 'mSensorLifeText'",
            TextView.class);
    target.frame =
        Utils.findRequiredViewAsType(source, R.id.note_balloon_frame, "field 'frame'",
            NoteBalloonFrame.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mNewSensorReady = null;
    target.mSensorStatusView = null;
    target.mSensorLifeLights = null;
    target.mSensorLifeText = null;
    target.frame = null;
    this.target = null;
  }

  /**
   * Kept only so unbind can reach the fragment; unbind sets it to null.
   */
  private HomeFragment target;
}
