/*
 * Assigns the title and text views from the fragment's inflated view to its fields and clears them
 * again in unbind.
 */
package com.torvodor.app.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class GlucoseReadingFragment_ViewBinding implements Unbinder {
  private GlucoseReadingFragment target;

  /**
   * Fragments have no window of their own, so only this constructor, which takes the root view,
   * exists.
   */
  @UiThread
  public GlucoseReadingFragment_ViewBinding(GlucoseReadingFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.glucose_reading_title, "field 'mTitle'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.glucose_reading_text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlucoseReadingFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mText = null;
  }
}
