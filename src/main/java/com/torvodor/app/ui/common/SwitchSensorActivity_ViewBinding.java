/*
 * Looks up the back button and the scan-help text view in a SwitchSensorActivity's views, stores
 * them in the activity's fields, and clears those fields again in unbind.
 */
package com.torvodor.app.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class SwitchSensorActivity_ViewBinding implements Unbinder {
  private SwitchSensorActivity target;

  @UiThread
  public SwitchSensorActivity_ViewBinding(SwitchSensorActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchSensorActivity_ViewBinding(SwitchSensorActivity target, View source) {
    this.target = target;

    // Throws, quoting the field name, if the id is absent or the view found has another type.
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.back, "field 'mCancelButton'", Button.class);
    target.mHelpScanButton = Utils.findRequiredViewAsType(source, R.id.howToScan, "field 'mHelpScanButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchSensorActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelButton = null;
    target.mHelpScanButton = null;
  }
}
