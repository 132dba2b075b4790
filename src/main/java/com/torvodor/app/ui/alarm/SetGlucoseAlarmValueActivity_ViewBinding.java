/*
 * Connects the alarm value screen's views to its activity. The constructor finds the number picker
 * and the top text view and attaches click handlers that call onCancelClick and onSaveClick.
 * unbind releases all of these bindings, and it may run only once.
 */
package com.torvodor.app.ui.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;
import com.torvodor.app.ui.widget.NonWrappingNumberPicker;

public class SetGlucoseAlarmValueActivity_ViewBinding implements Unbinder {
  private SetGlucoseAlarmValueActivity target;

  private View view2131296358;

  private View view2131296647;

  @UiThread
  public SetGlucoseAlarmValueActivity_ViewBinding(SetGlucoseAlarmValueActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetGlucoseAlarmValueActivity_ViewBinding(final SetGlucoseAlarmValueActivity target,
      View source) {
    this.target = target;

    View view;
    target.glucoseValuePicker = Utils.findRequiredViewAsType(source, R.id.glucoseValuePicker, "field 'glucoseValuePicker'", NonWrappingNumberPicker.class);
    target.mTopTextView = Utils.findRequiredViewAsType(source, R.id.topText, "field 'mTopTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelAction, "method 'onCancelClick'");
    view2131296358 = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a double tap does not cancel or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveAction, "method 'onSaveClick'");
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetGlucoseAlarmValueActivity target = this.target;
    // Clearing target first means a second unbind finds null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glucoseValuePicker = null;
    target.mTopTextView = null;

    // Removing the listeners drops the handler objects' references to the activity along with the
    // stored views.
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
  }
}
