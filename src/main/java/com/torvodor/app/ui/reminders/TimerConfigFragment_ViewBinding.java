/*
 * Connects TimerConfigFragment to its layout. The constructor looks up the header, name and
 * duration views as required views of the stated types, and wires the start and cancel buttons to
 * onClickStart and onClickCancel through debouncing click listeners. It keeps both button views so
 * that unbind can later clear their listeners and null every field.
 */
package com.torvodor.app.ui.reminders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class TimerConfigFragment_ViewBinding implements Unbinder {
  private TimerConfigFragment target;

  private View view2131296768;

  private View view2131296764;

  @UiThread
  public TimerConfigFragment_ViewBinding(final TimerConfigFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.timerHeader, "field 'mHeaderText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.timerName, "field 'mNameText'", EditText.class);
    target.mDurationSpinner = Utils.findRequiredViewAsType(source, R.id.timerDuration, "field 'mDurationSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.timerStartButton, "method 'onClickStart'");
    view2131296768 = view;
    // The debouncing listener drops a click that follows a handled one too closely, so a double
    // tap does not start the timer or finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStart(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timerCancelButton, "method 'onClickCancel'");
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerConfigFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderText = null;
    target.mNameText = null;
    target.mDurationSpinner = null;

    // Removing the listeners stops the buttons from holding a reference to the fragment.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
  }
}
