/*
 * Connects AlarmSignalLossSettingsActivity to its layout with Butter Knife. The constructor looks
 * up four views into the activity's fields and attaches debounced click listeners that call the
 * activity's two click methods, and unbind undoes all of it. The two clicked views are kept in
 * fields only so unbind can remove their listeners.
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

public class AlarmSignalLossSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private AlarmSignalLossSettingsActivity target;

  private View view2131296692;

  private View view2131296701;

  @UiThread
  public AlarmSignalLossSettingsActivity_ViewBinding(AlarmSignalLossSettingsActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmSignalLossSettingsActivity_ViewBinding(final AlarmSignalLossSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text only names the
    // field in that error.
    target.mSignalActionView = Utils.findRequiredViewAsType(source, R.id.alarmSignalActionView, "field 'mSignalActionView'", ConstraintLayout.class);
    target.mSignalSwitch = Utils.findRequiredViewAsType(source, R.id.signalOnOffSwitch, "field 'mSignalSwitch'", Switch.class);
    target.mAlarmToneTextView = Utils.findRequiredViewAsType(source, R.id.alarmToneTextView, "field 'mAlarmToneTextView'", TextView.class);
    target.mSounds = Utils.findRequiredViewAsType(source, R.id.sounds, "field 'mSounds'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setupSoundAction, "method 'onSetupSoundClick'");
    view2131296692 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap calls onSetupSoundClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onSetupSoundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signalOnOffAction, "method 'onSignalOnOffClick'");
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onSignalOnOffClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmSignalLossSettingsActivity target = this.target;
    // A second unbind throws here instead of failing on the fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSignalActionView = null;
    target.mSignalSwitch = null;
    target.mAlarmToneTextView = null;
    target.mSounds = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity.
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;

    this.target = null;
  }
}
