/*
 * Binds AlarmConfigFragment's fields and click handlers to views under a given layout root. The
 * constructor looks up each required view by id, checks its type, and assigns it to the fragment.
 * It also attaches click listeners that call onClickAlarmTime for the time label and
 * onClickDoneOrCancel for the done and cancel buttons. The three clickable views are kept so
 * unbind can detach their listeners and then clear every bound field; unbind works once per
 * binding.
 */
package com.torvodor.app.ui.reminders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class AlarmConfigFragment_ViewBinding implements Unbinder {
  private AlarmConfigFragment target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View view2131296315;

  private View view2131296298;

  private View view2131296299;

  @UiThread
  public AlarmConfigFragment_ViewBinding(final AlarmConfigFragment target, View source) {
    this.target = target;

    View view;
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.alarmName, "field 'mNameText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.alarmTime, "field 'mTimeText' and method 'onClickAlarmTime'");
    target.mTimeText = Utils.castView(view, R.id.alarmTime, "field 'mTimeText'", TextView.class);
    view2131296315 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // handled the first, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlarmTime();
      }
    });
    target.mRepeatSwitch = Utils.findRequiredViewAsType(source, R.id.alarmRepeatSwitch, "field 'mRepeatSwitch'", SwitchCompat.class);
    target.mRepeatTable = Utils.findRequiredViewAsType(source, R.id.alarmRepeatTable, "field 'mRepeatTable'", LinearLayout.class);
    target.mAllCheckBox = Utils.findRequiredViewAsType(source, R.id.alarmRepeatAll, "field 'mAllCheckBox'", CheckBox.class);
    target.mMonCheckBox = Utils.findRequiredViewAsType(source, R.id.alarmRepeatMon, "field 'mMonCheckBox'", CheckBox.class);
    target.mTuesCheckBox = Utils.findRequiredViewAsType(source, R.id.alarmRepeatTues, "field 'mTuesCheckBox'", CheckBox.class);
    target.mWedCheckBox = Utils.findRequiredViewAsType(source, R.id.alarmRepeatWed, "field 'mWedCheckBox'", CheckBox.class);
    target.mThursCheckBox = Utils.findRequiredViewAsType(source, R.id.alarmRepeatThur, "field 'mThursCheckBox'", CheckBox.class);
    target.mFriCheckBox = Utils.findRequiredViewAsType(source, R.id.alarmRepeatFri, "field 'mFriCheckBox'", CheckBox.class);
    target.mSatCheckBox = Utils.findRequiredViewAsType(source, R.id.alarmRepeatSat, "field 'mSatCheckBox'", CheckBox.class);
    target.mSunCheckBox = Utils.findRequiredViewAsType(source, R.id.alarmRepeatSun, "field 'mSunCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.alarmDoneButton, "field 'mAlarmDoneButton' and method 'onClickDoneOrCancel'");
    target.mAlarmDoneButton = Utils.castView(view, R.id.alarmDoneButton, "field 'mAlarmDoneButton'", Button.class);
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDoneOrCancel(p0);
      }
    });
    target.mScrollViewAlarmTime = Utils.findRequiredViewAsType(source, R.id.scrollViewAlarmConfig, "field 'mScrollViewAlarmTime'", ScrollView.class);
    // The cancel button has no field, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.alarmCancelButton, "method 'onClickDoneOrCancel'");
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDoneOrCancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmConfigFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching an
    // already unbound fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameText = null;
    target.mTimeText = null;
    target.mRepeatSwitch = null;
    target.mRepeatTable = null;
    target.mAllCheckBox = null;
    target.mMonCheckBox = null;
    target.mTuesCheckBox = null;
    target.mWedCheckBox = null;
    target.mThursCheckBox = null;
    target.mFriCheckBox = null;
    target.mSatCheckBox = null;
    target.mSunCheckBox = null;
    target.mAlarmDoneButton = null;
    target.mScrollViewAlarmTime = null;

    // Removing the listeners stops these views from holding references to the fragment.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
  }
}
