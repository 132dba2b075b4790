/*
 * Binds the image and text views of an ordinary tour page, found by id and checked against their
 * expected types, and nulls them again in unbind. No listeners are attached.
 */
package com.torvodor.app.ui.apptour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class AppTourFragment_ViewBinding implements Unbinder {
  private AppTourFragment target;

  @UiThread
  public AppTourFragment_ViewBinding(AppTourFragment target, View source) {
    this.target = target;

    target.appTourImage = Utils.findRequiredViewAsType(source, R.id.appTourImage, "field 'appTourImage'", ImageView.class);
    target.appTourText = Utils.findRequiredViewAsType(source, R.id.appTourText, "field 'appTourText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppTourFragment target = this.target;
    // Unbinding works once: target is nulled first, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTourImage = null;
    target.appTourText = null;
  }
}
