/*
 * Butter Knife binding for NewSensorWarmupFragment. The constructor looks up the two text views in
 * the given root view and stores them in the fragment, failing if an id is missing or has another
 * type. unbind clears them and the target, so the fragment stops holding the views.
 */
package com.torvodor.app.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class NewSensorWarmupFragment_ViewBinding implements Unbinder {
  private NewSensorWarmupFragment target;

  @UiThread
  public NewSensorWarmupFragment_ViewBinding(NewSensorWarmupFragment target, View source) {
    this.target = target;

    target.timeReadyTextView = Utils.findRequiredViewAsType(source, R.id.timeReadyTextView, "field 'timeReadyTextView'", TextView.class);
    target.timeRemainingTextView = Utils.findRequiredViewAsType(source, R.id.timeRemainingTextView, "field 'timeRemainingTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSensorWarmupFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeReadyTextView = null;
    target.timeRemainingTextView = null;
  }
}
