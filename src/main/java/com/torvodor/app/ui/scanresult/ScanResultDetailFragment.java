/*
 * Shows a single glucose scan: its state, trend and time, plus an alarm line that opens a warning
 * dialog, which can offer to set a reminder. setScanGlucose is the entry point. It stores the
 * reading, derives mGlucoseState from the user's target range and fills the views. For
 * RealTimeGlucose readings it also fills the alarm line and stores an AlarmDialogType in that
 * view's tag, which onClickAlarmView later reads back. Views are bound in onViewCreated, and
 * mUserProfile must be injected before setScanGlucose runs.
 */
package com.torvodor.app.ui.scanresult;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.database.TimerEntity;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.types.GlucoseState;
import com.torvodor.app.ui.common.BaseFragment;
import com.torvodor.app.ui.reminders.ReminderConfigActivity;
import com.torvodor.app.ui.widget.GlucoseStateLayout;
import com.torvodor.app.ui.widget.GlucoseTrendView;
import com.torvodor.app.ui.widget.RelativeTimeTextView;

import io.reactivex.functions.BiFunction;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

public class ScanResultDetailFragment extends BaseFragment {

  /**
   * Links each alarm kind to a warning message and, for HIGH, GOING_HIGH, GOING_LOW and LOW, to a
   * factory that builds a reminder timer from a time and a label. HI and LO have no factory, so
   * their dialog shows only an OK button.
   */
  private enum AlarmDialogType {
    HI(R.string.highGlucoseIsDangerous, null),
    HIGH(R.string.highGlucoseIsDangerous, TimerEntity::highGlucoseTimer),
    GOING_HIGH(R.string.highGlucoseIsDangerous, TimerEntity::highGlucoseTimer),

    GOING_LOW(R.string.lowGlucoseIsDangerous, TimerEntity::lowGlucoseTimer),
    LOW(R.string.lowGlucoseIsDangerous, TimerEntity::lowGlucoseTimer),
    LO(R.string.lowGlucoseIsDangerous, null);

    @StringRes
    private final int message;

    @Nullable
    private final BiFunction<DateTime, String, TimerEntity> reminderFactory;

    AlarmDialogType(int message, BiFunction<DateTime, String, TimerEntity> reminderFactory) {
      this.message = message;
      this.reminderFactory = reminderFactory;
    }
  }

  @Inject
  UserProfile mUserProfile;

  @BindView(R.id.scanResultTrend)
  GlucoseTrendView mScanTrendView;

  @BindView(R.id.scanResultState)
  GlucoseStateLayout mScanStateView;

  @BindView(R.id.scanResultTime)
  RelativeTimeTextView mScanTimeView;

  @BindView(R.id.scanResultAlarm)
  TextView mScanAlarmView;

  /**
   * Set by populateScanResultViews and read by populateAlarmView, so the views must be populated
   * before the alarm line.
   */
  private GlucoseState mGlucoseState;
  private SensorGlucose<DateTime> mScanGlucose;

  @Override
  public void injectWith(AppComponent component) {
    component.injectScanResultDetailFragment(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.scanresult_large, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
  }

  @OnClick(R.id.scanResultAlarm)
  public void onClickAlarmView(View v) {
    // The tag stays null when populateAlarmView chose no alarm, or when the reading is not a
    // RealTimeGlucose, so a tap then does nothing.
    final AlarmDialogType type = (AlarmDialogType) mScanAlarmView.getTag();
    if (type != null) {
      showAlarmDialog(type);
    }
  }

  public void setScanGlucose(SensorGlucose<DateTime> results, boolean showRelativeTime) {
    mScanGlucose = results;
    // Runs first because populateAlarmView depends on mGlucoseState. For readings that are not
    // RealTimeGlucose, the alarm line stays hidden.
    populateScanResultViews(showRelativeTime);
    if (mScanGlucose instanceof RealTimeGlucose) {
      populateAlarmView((RealTimeGlucose) mScanGlucose);
    }
  }

  private void populateScanResultViews(boolean showRelativeTime) {

    // Classifies the reading against the user's minimum and maximum targets in the user's units;
    // the result drives both the state view and the range checks below.
    mGlucoseState = GlucoseState.getState(mScanGlucose.getGlucoseValue(),
                                          mUserProfile.getGlucoseTargetMin().get(),
                                          mUserProfile.getGlucoseTargetMax().get(),
                                          mUserProfile.getGlucoseUnits());
    mScanStateView.setGlucoseState(mGlucoseState);
    mScanTrendView.setSensorGlucose(mScanGlucose, mUserProfile);
    mScanTimeView.setShowRelativeTime(showRelativeTime);
    mScanTimeView.setTime(mScanGlucose.getTimestampLocal().getMillis());
    // Hidden here and shown again only by populateAlarmView, so a non-real-time reading never
    // shows a stale alarm.
    mScanAlarmView.setVisibility(View.GONE);
  }

  private void populateAlarmView(RealTimeGlucose results) {
    boolean showNonCgmAlarms = true;
    // Clears the text, tag and icon left by an earlier scan, because setScanGlucose can be called
    // again on the same fragment.
    mScanAlarmView.setText(null);
    mScanAlarmView.setTag(null);
    mScanAlarmView.setCompoundDrawables(null, null, null, null);

    boolean isAlarm = false;

    switch (results.getAlarm()) {
      case LOW_GLUCOSE:
        isAlarm = true;
        mScanAlarmView.setText(R.string.glucoseLow);
        mScanAlarmView.setTag(AlarmDialogType.LOW);
        break;

      case HIGH_GLUCOSE:
        isAlarm = true;
        mScanAlarmView.setText(R.string.glucoseHigh);
        mScanAlarmView.setTag(AlarmDialogType.HIGH);
        break;

      case PROJECTED_LOW_GLUCOSE:
        isAlarm = true;
        mScanAlarmView.setText(R.string.glucoseGoingLow);
        mScanAlarmView.setTag(AlarmDialogType.GOING_LOW);
        break;
      case PROJECTED_HIGH_GLUCOSE:
        isAlarm = true;
        mScanAlarmView.setText(R.string.glucoseGoingHigh);
        mScanAlarmView.setTag(AlarmDialogType.GOING_HIGH);
        break;

      // Any other alarm value sets no tag and leaves isAlarm false; it shows the in-range text
      // only when the state is NORMAL.
      default:
        if (mGlucoseState == GlucoseState.NORMAL) {
          mScanAlarmView.setText(R.string.glucoseInRange);
        }
        break;
    }

    // The range checks run after the switch and override it. For example, a PROJECTED_HIGH_GLUCOSE
    // alarm with state LOW ends with the text glucoseBelowRange and the tag LO.
    if (showNonCgmAlarms) {
      if (mGlucoseState == GlucoseState.LOW) {
        isAlarm = true;
        mScanAlarmView.setText(R.string.glucoseBelowRange);
        mScanAlarmView.setTag(AlarmDialogType.LO);
      } else if (mGlucoseState == GlucoseState.HIGH) {
        isAlarm = true;
        mScanAlarmView.setText(R.string.glucoseAboveRange);
        mScanAlarmView.setTag(AlarmDialogType.HI);
      }
    }

    // The warning icon appears only for an alarm; otherwise the drawables stay cleared from the
    // reset above.
    if (isAlarm) {
      Drawable alarmIcon = getResources().getDrawable(R.drawable.ic_warning_white_small);
      mScanAlarmView.setCompoundDrawablesWithIntrinsicBounds(alarmIcon, null, null, null);
    }
    // Shown even when no text was set, for example in the default case with a state that is
    // neither NORMAL, LOW nor HIGH.
    mScanAlarmView.setVisibility(View.VISIBLE);
  }

  private void showAlarmDialog(AlarmDialogType dialogType) {
    String message = getString(dialogType.message);
    if (dialogType.reminderFactory != null) {
      try {
        // Builds the timer from the scan's local timestamp and the check-glucose label. If this
        // step or the dialog build throws, the error is logged and no dialog appears.
        TimerEntity t = dialogType.reminderFactory.apply(mScanGlucose.getTimestampLocal(), getString(R.string.checkGlucose));
        new AlertDialog.Builder(getActivity())
                .setMessage(message + "\n\n" + getString(R.string.glucoseWarningReminderPrompt))
                .setPositiveButton(R.string.setReminder, (dialog, which) -> {
                  // Uses the timer t built before the dialog, so the reminder time is tied to the
                  // scan that was tapped.
                  mActivity.startActivity(ReminderConfigActivity.getTimerIntent(getActivity(), t));
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
      } catch (Exception e) {
        Timber.e("show alarm dialog failed: " + e.getMessage());
      }
    } else {
      new AlertDialog.Builder(getActivity())
              .setMessage(message)
              .setPositiveButton(R.string.ok, null)
              .show();
    }
  }
}
