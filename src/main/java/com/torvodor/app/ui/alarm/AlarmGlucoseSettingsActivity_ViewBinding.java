/*
 * Binds the views of AlarmGlucoseSettingsActivity's layout to its fields and routes three clicks
 * to its handler methods, using Butter Knife. The constructor looks up each view by id, casts it,
 * assigns it to the activity and attaches debounced click listeners. unbind reverses all of it and
 * may be called only once.
 */
package com.torvodor.app.ui.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class AlarmGlucoseSettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private AlarmGlucoseSettingsActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners later.
   */
  private View alarmOnOffActionView;

  private View setupAlarmActionView;

  private View setupSoundActionView;

  @UiThread
  public AlarmGlucoseSettingsActivity_ViewBinding(AlarmGlucoseSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmGlucoseSettingsActivity_ViewBinding(final AlarmGlucoseSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // string names the field in that error message.
    target.mTopTextView = Utils.findRequiredViewAsType(source, R.id.topText, "field 'mTopTextView'", TextView.class);
    target.mGlucoseActionView = Utils.findRequiredViewAsType(source, R.id.alarmGlucoseActionView, "field 'mGlucoseActionView'", ConstraintLayout.class);
    target.mGlucoseSwitch = Utils.findRequiredViewAsType(source, R.id.glucoseOnOffSwitch, "field 'mGlucoseSwitch'", Switch.class);
    target.mGlucoseValueTextView = Utils.findRequiredViewAsType(source, R.id.glucoseValueTextView, "field 'mGlucoseValueTextView'", TextView.class);
    target.mAlarmToneTextView = Utils.findRequiredViewAsType(source, R.id.alarmToneTextView, "field 'mAlarmToneTextView'", TextView.class);
    target.mGlucoseStateTextView = Utils.findRequiredViewAsType(source, R.id.glucoseValueStateText, "field 'mGlucoseStateTextView'", TextView.class);
    target.mSounds = Utils.findRequiredViewAsType(source, R.id.sounds, "field 'mSounds'", TextView.class);
    target.mAlarm = Utils.findRequiredViewAsType(source, R.id.alarm, "field 'mAlarm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setupAlarmAction, "method 'onSetupAlarmClick'");
    setupAlarmActionView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onSetupAlarmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetupAlarmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setupSoundAction, "method 'onSetupSoundClick'");
    setupSoundActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetupSoundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarmOnOffAction, "method 'onGlucoseAlarmOnOffClick'");
    alarmOnOffActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGlucoseAlarmOnOffClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmGlucoseSettingsActivity target = this.target;
    // The target doubles as the bound flag. Clearing it first makes a second call throw instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTextView = null;
    target.mGlucoseActionView = null;
    target.mGlucoseSwitch = null;
    target.mGlucoseValueTextView = null;
    target.mAlarmToneTextView = null;
    target.mGlucoseStateTextView = null;
    target.mSounds = null;
    target.mAlarm = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // hold the activity and would keep it reachable through the views.
    setupAlarmActionView.setOnClickListener(null);
    setupAlarmActionView = null;
    setupSoundActionView.setOnClickListener(null);
    setupSoundActionView = null;
    alarmOnOffActionView.setOnClickListener(null);
    alarmOnOffActionView = null;
  }
}
