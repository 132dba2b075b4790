/*
 * Binds NewSensorStartFragment's seven view fields for ButterKnife. The constructor finds each
 * required view by id under source and casts it, failing with the quoted field name when a view is
 * missing or of the wrong type. unbind sets every field and the target to null.
 */
package com.torvodor.app.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class NewSensorStartFragment_ViewBinding implements Unbinder {

  /**
   * A second call finds target null and throws, so unbind may run only once per binding.
   */
  @CallSuper
  @Override
  public void unbind() {
    NewSensorStartFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.mViewFlipper = null;
    target.mApplySensorText = null;
    target.contentTitleScan = null;
    target.mHowToApplyText = null;
    target.mNextButton = null;
    target.mBackButton = null;
    target.mHowToScanText = null;

    this.target = null;
  }

  /**
   * Per the annotation, this runs on the UI thread after the layout is inflated; onViewCreated
   * reaches it through ButterKnife.bind.
   */
  @UiThread
  public NewSensorStartFragment_ViewBinding(NewSensorStartFragment target, View source) {
    this.target = target;

    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.mApplySensorText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mApplySensorText'", TextView.class);
    target.contentTitleScan = Utils.findRequiredViewAsType(source, R.id.content_title_scan, "field 'contentTitleScan'", TextView.class);
    target.mHowToApplyText = Utils.findRequiredViewAsType(source, R.id.howToApply, "field 'mHowToApplyText'", TextView.class);
    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNextButton'", Button.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBackButton'", Button.class);
    target.mHowToScanText = Utils.findRequiredViewAsType(source, R.id.howToScan, "field 'mHowToScanText'", TextView.class);
  }

  /**
   * Set by the constructor and cleared by unbind.
   */
  private NewSensorStartFragment target;
}
