/*
 * Lets the user edit one alarm: the alarm passed in the fragment arguments fills a name field, a
 * time label and a repeat switch with per-day check boxes. Pressing done copies those views back
 * into that same alarm object, hands it to ReminderService, and finishes the host activity with
 * RESULT_OK. The chosen time lives in mAlarmTime rather than in a view; the time picker callback
 * updates it and saving reads it. One onCheckedChanged listener serves the repeat switch, the
 * all-days box and the seven day boxes, and it keeps the all-days box in step with the days. An Rx
 * subscription enables the done button only while the name is not blank, and onDestroy disposes
 * it.
 */
package com.torvodor.app.ui.reminders;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.database.AlarmEntity;
import com.torvodor.app.services.ReminderService;
import com.torvodor.app.ui.common.BaseFragment;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.reactivex.disposables.Disposable;

import net.danlew.android.joda.DateUtils;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalTime;

public class AlarmConfigFragment extends BaseFragment
  implements CompoundButton.OnCheckedChangeListener, TimePickerDialog.OnTimeSetListener {

  /**
   * Bundle key under which newInstance stores the alarm and onCreate reads it back.
   */
  private static final String ARG_ALARM = "alarm";

  /**
   * Passes the alarm as a parcelable argument, so the framework can rebuild the fragment with the
   * same argument after recreation.
   */
  public static AlarmConfigFragment newInstance(AlarmEntity alarmEntity) {
    AlarmConfigFragment fragment = new AlarmConfigFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_ALARM, alarmEntity);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Set in onCreate from the arguments; onViewCreated and populateAlarmFromViews both assume it is
   * non-null.
   */
  private AlarmEntity mAlarm;

  @BindView(R.id.alarmName) EditText mNameText;
  @BindView(R.id.alarmTime) TextView mTimeText;

  @BindView(R.id.alarmRepeatSwitch) SwitchCompat mRepeatSwitch;
  @BindView(R.id.alarmRepeatTable) LinearLayout mRepeatTable;

  @BindView(R.id.alarmRepeatAll) CheckBox mAllCheckBox;
  @BindView(R.id.alarmRepeatMon) CheckBox mMonCheckBox;
  @BindView(R.id.alarmRepeatTues) CheckBox mTuesCheckBox;
  @BindView(R.id.alarmRepeatWed) CheckBox mWedCheckBox;
  @BindView(R.id.alarmRepeatThur) CheckBox mThursCheckBox;
  @BindView(R.id.alarmRepeatFri) CheckBox mFriCheckBox;
  @BindView(R.id.alarmRepeatSat) CheckBox mSatCheckBox;
  @BindView(R.id.alarmRepeatSun) CheckBox mSunCheckBox;

  @BindView(R.id.alarmDoneButton) Button mAlarmDoneButton;
  @BindView(R.id.scrollViewAlarmConfig) ScrollView mScrollViewAlarmTime;

  private Disposable mAlarmNameDisposable;

  /**
   * Time shown in the time label. It starts from the alarm, onTimeSet replaces it, and it is the
   * value saved on done.
   */
  private LocalTime mAlarmTime;

  @Override
  public void injectWith(AppComponent appComponent) {
    appComponent.injectAlarmConfigFragment(this);
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);

    if (getArguments() != null) {
      mAlarm = getArguments().getParcelable(ARG_ALARM);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
    return inflater.inflate(R.layout.reminder_config_alarm, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ButterKnife.bind(this, view);

    // selectAll selects the whole label so the first keystroke replaces it.
    mNameText.append(mAlarm.getLabel());
    mNameText.selectAll();

    // Each text change, including the initial value, becomes whether the name has any
    // non-whitespace character, which sets the done button's enabled state; e.g. "  " disables it
    // and " Pill" enables it.
    mAlarmNameDisposable = RxTextView.textChanges(mNameText)
      .map(StringUtils::isNotBlank)
      .subscribe(RxView.enabled(mAlarmDoneButton));

    mAlarmTime = mAlarm.getAlarmTime();
    populateTimeText(mAlarmTime);

    // The listener is attached before setChecked, so restoring the switch goes through
    // onCheckedChanged. The explicit showAlarmRepeatTable call covers the case where the switch
    // already has that state and no callback fires.
    mRepeatSwitch.setOnCheckedChangeListener(this);
    mRepeatSwitch.setChecked(mAlarm.isRepeatAny());
    showAlarmRepeatTable(mAlarm.isRepeatAny());

    // Listeners are attached before the day boxes are restored, so each restored box runs
    // onCheckedChanged, which ticks the all-days box once all seven end up checked.
    mAllCheckBox.setOnCheckedChangeListener(this);

    mMonCheckBox.setOnCheckedChangeListener(this);
    mTuesCheckBox.setOnCheckedChangeListener(this);
    mWedCheckBox.setOnCheckedChangeListener(this);
    mThursCheckBox.setOnCheckedChangeListener(this);
    mFriCheckBox.setOnCheckedChangeListener(this);
    mSatCheckBox.setOnCheckedChangeListener(this);
    mSunCheckBox.setOnCheckedChangeListener(this);

    mMonCheckBox.setChecked(mAlarm.isRepeatMonday());
    mTuesCheckBox.setChecked(mAlarm.isRepeatTuesday());
    mWedCheckBox.setChecked(mAlarm.isRepeatWednesday());
    mThursCheckBox.setChecked(mAlarm.isRepeatThursday());
    mFriCheckBox.setChecked(mAlarm.isRepeatFriday());
    mSatCheckBox.setChecked(mAlarm.isRepeatSaturday());
    mSunCheckBox.setChecked(mAlarm.isRepeatSunday());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (mAlarmNameDisposable != null) {
      mAlarmNameDisposable.dispose();
      mAlarmNameDisposable = null;
    }
  }

  /**
   * Does nothing for a null time. Otherwise it formats with the device's time settings and
   * underlines each run of word characters; e.g. "7:30 AM" splits on non-word characters into "7",
   * "30" and "AM", giving three underlined spans.
   */
  private void populateTimeText(LocalTime localTime) {
    if (localTime != null) {

      String formattedTime = DateUtils.formatDateTime(getActivity(), localTime, DateUtils.FORMAT_SHOW_TIME);

      // underline every word of the time text
      SpannableStringBuilder textSpannable = new SpannableStringBuilder(formattedTime.toLowerCase());
      for (String word : formattedTime.split("\\W")) {
        textSpannable.setSpan(new UnderlineSpan(),
          formattedTime.indexOf(word), (formattedTime.indexOf(word) + word.length()),
          Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      }

      mTimeText.setText(textSpannable, TextView.BufferType.SPANNABLE);
    }
  }

  /**
   * A day box's case re-applies the state it already has, so no further callback follows. The
   * all-days case copies its state to every day box, and each change re-enters this method. Only
   * the repeat switch reaches default, which shows or hides the day table.
   */
  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

    switch (compoundButton.getId()) {
      case R.id.alarmRepeatMon:
        mMonCheckBox.setChecked(isChecked);
        break;
      case R.id.alarmRepeatTues:
        mTuesCheckBox.setChecked(isChecked);
        break;
      case R.id.alarmRepeatWed:
        mWedCheckBox.setChecked(isChecked);
        break;
      case R.id.alarmRepeatThur:
        mThursCheckBox.setChecked(isChecked);
        break;
      case R.id.alarmRepeatFri:
        mFriCheckBox.setChecked(isChecked);
        break;
      case R.id.alarmRepeatSat:
        mSatCheckBox.setChecked(isChecked);
        break;
      case R.id.alarmRepeatSun:
        mSunCheckBox.setChecked(isChecked);
        break;
      case R.id.alarmRepeatAll:
        mMonCheckBox.setChecked(isChecked);
        mTuesCheckBox.setChecked(isChecked);
        mWedCheckBox.setChecked(isChecked);
        mThursCheckBox.setChecked(isChecked);
        mFriCheckBox.setChecked(isChecked);
        mFriCheckBox.setChecked(isChecked);
        mSatCheckBox.setChecked(isChecked);
        mSunCheckBox.setChecked(isChecked);
        break;
      // repeat switch
      default:
        showAlarmRepeatTable(isChecked);
    }

    // Keeps the all-days box equal to whether all seven days are ticked. Its listener is detached
    // while it is set, so syncing it does not run the all-days case and overwrite the days; e.g.
    // unticking Tuesday while all are ticked unticks only the all-days box and leaves the other
    // six ticked.
    if (!mAllCheckBox.isChecked() && allBoxesChecked()) {
      mAllCheckBox.setOnCheckedChangeListener(null);
      mAllCheckBox.setChecked(true);
      mAllCheckBox.setOnCheckedChangeListener(this);
    } else if (mAllCheckBox.isChecked() && !allBoxesChecked()) {
      mAllCheckBox.setOnCheckedChangeListener(null);
      mAllCheckBox.setChecked(false);
      mAllCheckBox.setOnCheckedChangeListener(this);
    }
  }

  /**
   * Keeps only the hour and minute from the picker, drops the seconds, and redraws the label.
   */
  @Override
  public void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
    mAlarmTime = new LocalTime(hourOfDay, minute);
    populateTimeText(mAlarmTime);
  }

  /**
   * Opens the picker at mAlarmTime in the device's 12- or 24-hour format on the activity's
   * framework fragment manager. dismissOnPause closes it when the activity pauses, and the picked
   * time comes back through onTimeSet.
   */
  @OnClick(R.id.alarmTime)
  public void onClickAlarmTime() {
    LocalTime timePickerTime = mAlarmTime;
    TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
      this,
      timePickerTime.getHourOfDay(),
      timePickerTime.getMinuteOfHour(),
      DateFormat.is24HourFormat(getActivity()));
    timePickerDialog.dismissOnPause(true);
    timePickerDialog.show(getActivity().getFragmentManager(), "time_picker");
  }

  /**
   * Done writes the views into mAlarm and queues it with ReminderService before returning
   * RESULT_OK. Cancel leaves mAlarm unchanged and returns RESULT_CANCELED. Either way the host
   * activity finishes.
   */
  @OnClick({R.id.alarmCancelButton, R.id.alarmDoneButton})
  public void onClickDoneOrCancel(View view) {
    if (view.getId() == R.id.alarmDoneButton) {
      mAnalytics.createEvent("didPress_alarm_create_done").log();
      // Must run before the intent is built, so the intent carries the edited alarm.
      populateAlarmFromViews();
      ReminderService.enqueueWork(getActivity(), ReminderService.getAlarmIntent(getActivity(), mAlarm));
      mActivity.setResult(Activity.RESULT_OK);

    } else {
      mAnalytics.createEvent("didPress_alarm_create_cancel").log();
      mActivity.setResult(Activity.RESULT_CANCELED);
    }
    mActivity.finish();
  }

  /**
   * Saving always enables the alarm and clears its expiry. Each day flag is ANDed with the switch,
   * so turning repeat off clears all seven days even if their boxes stay ticked in the hidden
   * table.
   */
  private void populateAlarmFromViews() {
    mAlarm.setExpireDateTime(null);
    mAlarm.setEnabled(true);
    mAlarm.setLabel(mNameText.getText().toString());
    mAlarm.setAlarmTime(mAlarmTime);

    final boolean repeatAny = mRepeatSwitch.isChecked();
    mAlarm.setRepeatMonday(repeatAny && mMonCheckBox.isChecked());
    mAlarm.setRepeatTuesday(repeatAny && mTuesCheckBox.isChecked());
    mAlarm.setRepeatWednesday(repeatAny && mWedCheckBox.isChecked());
    mAlarm.setRepeatThursday(repeatAny && mThursCheckBox.isChecked());
    mAlarm.setRepeatFriday(repeatAny && mFriCheckBox.isChecked());
    mAlarm.setRepeatSaturday(repeatAny && mSatCheckBox.isChecked());
    mAlarm.setRepeatSunday(repeatAny && mSunCheckBox.isChecked());
  }

  /**
   * Scrollbar fading is turned off while the day table is visible, so the scrollbar stays shown
   * over the longer content.
   */
  private void showAlarmRepeatTable(boolean show) {
    mRepeatTable.setVisibility(show ? View.VISIBLE : View.GONE);
    mScrollViewAlarmTime.setScrollbarFadingEnabled(!show);
  }

  /**
   * True only when all seven day boxes are ticked; the all-days box is not part of the test.
   */
  private boolean allBoxesChecked() {
    return mMonCheckBox.isChecked() &&
      mTuesCheckBox.isChecked() &&
      mWedCheckBox.isChecked() &&
      mThursCheckBox.isChecked() &&
      mFriCheckBox.isChecked() &&
      mSatCheckBox.isChecked() &&
      mSunCheckBox.isChecked();
  }
}
