/*
 * Connects the four view fields of a SensorHelpStepFragment to views in an inflated layout and
 * clears them later. The constructor looks up each id in source and throws if a view is missing or
 * has the wrong type. unbind nulls the fields and drops the target.
 */
package com.torvodor.app.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class SensorHelpStepFragment_ViewBinding implements Unbinder {
  private SensorHelpStepFragment target;

  @UiThread
  public SensorHelpStepFragment_ViewBinding(SensorHelpStepFragment target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mSubtext = Utils.findRequiredViewAsType(source, R.id.subtext, "field 'mSubtext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensorHelpStepFragment target = this.target;
    // Because a second unbind throws here, the fragment sets its Unbinder to null after using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mText = null;
    target.mSubtext = null;
  }
}
