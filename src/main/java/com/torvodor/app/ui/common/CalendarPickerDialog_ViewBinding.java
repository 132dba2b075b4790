/*
 * Fills CalendarPickerDialog's two view fields with views looked up by id in an inflated layout,
 * and sets them back to null on unbind. An instance is created when the dialog calls
 * ButterKnife.bind(this, view) in onCreateView.
 */
package com.torvodor.app.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;
import com.squareup.timessquare.CalendarPickerView;

public class CalendarPickerDialog_ViewBinding implements Unbinder {
  private CalendarPickerDialog target;

  @UiThread
  public CalendarPickerDialog_ViewBinding(CalendarPickerDialog target, View source) {
    this.target = target;

    // Required lookups: ButterKnife throws IllegalStateException naming the field if the id is
    // absent from the layout or the view is not of the expected type.
    target.mCalendarPickerTitle = Utils.findRequiredViewAsType(source, R.id.calendarpicker_title, "field 'mCalendarPickerTitle'", TextView.class);
    target.mCalendarPickerView = Utils.findRequiredViewAsType(source, R.id.calendarpicker_picker, "field 'mCalendarPickerView'", CalendarPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarPickerDialog target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarPickerTitle = null;
    target.mCalendarPickerView = null;
  }
}
