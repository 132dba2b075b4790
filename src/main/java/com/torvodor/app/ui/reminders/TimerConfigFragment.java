/*
 * Edits one timer before it starts. The timer arrives as a parcelable argument, and onViewCreated
 * fills a name field and a duration spinner whose choices depend on the timer type. The start
 * button writes the label, the duration, an expiry of now plus that duration and the enabled flag
 * back into the timer, hands it to ReminderService and finishes the activity with RESULT_OK.
 * Cancel finishes with RESULT_CANCELED without touching the timer.
 */
package com.torvodor.app.ui.reminders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.database.TimerEntity;
import com.torvodor.app.services.ReminderService;
import com.torvodor.app.types.TimerType;
import com.torvodor.app.ui.common.BaseFragment;
import com.torvodor.app.ui.widget.BindableAdapter;
import com.torvodor.app.util.AppDateTimeUtils;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;
import org.joda.time.Duration;

public class TimerConfigFragment extends BaseFragment {

    private static final String ARG_TIMER = "timer";

    @Inject TimeOsFunctions mTimeOsFunctions;

    @BindView(R.id.timerHeader) TextView mHeaderText;
    @BindView(R.id.timerName) EditText mNameText;
    @BindView(R.id.timerDuration) Spinner mDurationSpinner;

    /**
     * This is set only from the arguments in onCreate, and onViewCreated and the click handlers
     * dereference it, so the fragment needs to be created through newInstance.
     */
    private TimerEntity mTimer;

    public static TimerConfigFragment newInstance(TimerEntity timer) {
        TimerConfigFragment fragment = new TimerConfigFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_TIMER, timer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectTimerConfigFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTimer = getArguments().getParcelable(ARG_TIMER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.reminder_config_timer, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // The label is set first so that automatic timers can overwrite it below with the
        // scan-sensor string.
        mNameText.setText(mTimer.getLabel());

        if (mTimer.getType() == TimerType.AUTOMATIC) {
            mHeaderText.setVisibility(View.GONE);
            // Because the field is disabled, onClickStart saves the scan-sensor string as the
            // label of an automatic timer.
            mNameText.setText(R.string.scanSensor);
            mNameText.setEnabled(false);
        }

        if (mTimer.getType() == TimerType.LOW_GLUCOSE || mTimer.getType() == TimerType.HIGH_GLUCOSE) {
            // The hidden field still holds the timer's label, which onClickStart writes back.
            mNameText.setVisibility(View.GONE);
        }

        final Duration[] options = getDurationOptions();
        mDurationSpinner.setAdapter(new TimerDurationAdapter(getActivity(), options));

        // indexOf returns -1 when the current duration is not among the options. For example, a
        // low-glucose timer holding 1 hour gets index 0, which selects 15 minutes.
        final int position = ArrayUtils.indexOf(options, mTimer.getDuration());
        mDurationSpinner.setSelection(Math.max(position, 0));
    }

    @OnClick(R.id.timerStartButton)
    public void onClickStart(View view) {
        mAnalytics.createEvent("didPress_timer_create_done").log();

        mTimer.setLabel(mNameText.getText().toString());

        final Duration duration = (Duration) this.mDurationSpinner.getSelectedItem();
        mTimer.setDuration(duration);
        // The expiry comes from the injected time source; for example, the 2-hour option gives now
        // plus 2 hours.
        mTimer.setExpireDateTime(AppDateTimeUtils.now(mTimeOsFunctions).plus(duration));
        mTimer.setEnabled(true);

        // The timer is not saved here; it is handed to the service inside an intent.
        final Intent intent = ReminderService.getDefaultTimerIntent(getActivity(), mTimer);
        ReminderService.enqueueWork(mActivity, intent);

        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @OnClick(R.id.timerCancelButton)
    public void onClickCancel(View view) {
        mAnalytics.createEvent("didPress_timer_create_cancel").log();

        mActivity.setResult(Activity.RESULT_CANCELED);
        mActivity.finish();
    }

    /**
     * Twelve hourly options, from 1 to 12 hours, used for every type other than the two glucose
     * types.
     */
    private static final Duration[] DEFAULT_OPTIONS = {
            Duration.standardHours(1),
            Duration.standardHours(2),
            Duration.standardHours(3),
            Duration.standardHours(4),
            Duration.standardHours(5),
            Duration.standardHours(6),
            Duration.standardHours(7),
            Duration.standardHours(8),
            Duration.standardHours(9),
            Duration.standardHours(10),
            Duration.standardHours(11),
            Duration.standardHours(12)
    };

    private static final Duration[] LOW_GLUCOSE_OPTIONS = {
            Duration.standardMinutes(15),
            Duration.standardMinutes(30)
    };

    private static final Duration[] HIGH_GLUCOSE_OPTIONS = {
            Duration.standardHours(1),
            Duration.standardHours(2),
            Duration.standardHours(3),
            Duration.standardHours(4)
    };

    /**
     * Any type other than LOW_GLUCOSE or HIGH_GLUCOSE falls through to the hourly default.
     */
    private Duration[] getDurationOptions() {
        switch (mTimer.getType()) {
            case LOW_GLUCOSE: return LOW_GLUCOSE_OPTIONS;
            case HIGH_GLUCOSE: return HIGH_GLUCOSE_OPTIONS;
            default: return DEFAULT_OPTIONS;
        }
    }

    /**
     * Spinner adapter over a fixed array. getItemId gives 0 for every row, both view kinds use the
     * same large item layout, and bindView writes the abbreviated duration into text1.
     */
    private static class TimerDurationAdapter extends BindableAdapter<Duration> {

        private final Duration[] mDurations;

        public TimerDurationAdapter(Context context, Duration[] durations) {
            super(context);
            this.mDurations = durations;
        }

        @Override
        public int getCount() {
            return mDurations.length;
        }

        @Override
        public Duration getItem(int position) {
            return mDurations[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View newDropDownView(int position, ViewGroup parent) {
            return inflater.inflate(R.layout.spinneritem_large, parent, false);
        }

        @Override
        public View newView(LayoutInflater inflater, int position, ViewGroup container) {
            return inflater.inflate(R.layout.spinneritem_large, container, false);
        }

        @Override
        public void bindView(Duration item, int position, View view) {
            TextView textView = ButterKnife.findById(view, android.R.id.text1);
            textView.setText(AppDateTimeUtils.formatDurationAbbrev(getContext(), item));
        }
    }
}
