/*
 * Counts down a new sensor's warmup to a given end time. newInstance stores that time as epoch
 * milliseconds in the arguments. Each onResume shows the ready time in bold and starts a
 * one-second CountDownTimer from now to the end time; its ticks rewrite the remaining-time text
 * and its finish opens HomeActivity. onPause cancels and drops the timer, so the countdown runs
 * only while the fragment is resumed and restarts from the current remaining time after each
 * resume.
 */
package com.torvodor.app.ui.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.ui.common.BaseFragment;
import com.torvodor.app.util.StringUtils;

import java.util.Date;

public class NewSensorWarmupFragment extends BaseFragment{

    private final static String SENSOR_WARMUP_END_TIME = "sensorWarmupEndTime";
    /**
     * Exists only between onResume and onPause.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.timeReadyTextView) TextView timeReadyTextView;
    @BindView(R.id.timeRemainingTextView) TextView timeRemainingTextView;

    /**
     * endTime must not be null, since its millisecond value is read at once.
     */
    public static NewSensorWarmupFragment newInstance(Date endTime) {
        final NewSensorWarmupFragment fragment = new NewSensorWarmupFragment();
        Bundle b = new Bundle();
        b.putLong(SENSOR_WARMUP_END_TIME, endTime.getTime());
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void
    injectWith(@NonNull final AppComponent component) {
        component.injectNewSensorWarmupFragment(this);
    }

    @Override
    public View
    onCreateView(@NonNull final LayoutInflater inflater,
                 final @Nullable ViewGroup container,
                 final @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.newsensor_warmup, container, false);
    }

    @Override
    @CallSuper
    public void
    onViewCreated(@NonNull final View view,
                  final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only binds views; the texts are set in onResume so they are recomputed on each resume.
        ButterKnife.bind(this, view);
    }

    @Override
    public void
    onResume() {
        super.onResume();
        // Without an end time nothing is shown and no timer starts.
        if(getArguments() != null && getArguments().containsKey(SENSOR_WARMUP_END_TIME)) {
            SpannableString timeReadyString = StringUtils.formatTimeReady(
                    new Date(getArguments().getLong(SENSOR_WARMUP_END_TIME)),
                    getContext());

            timeReadyString.setSpan(new StyleSpan(Typeface.BOLD),0, timeReadyString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            timeReadyTextView.setText(timeReadyString);

            long currentTime = System.currentTimeMillis();
            // Remaining time from this moment: an end ten minutes ahead gives 600,000 ms. If the
            // end has already passed, the value is zero or negative and CountDownTimer calls
            // onFinish straight away.
            long milisUntilFinished = getArguments().getLong(SENSOR_WARMUP_END_TIME) - currentTime;

            countDownTimer = new CountDownTimer(milisUntilFinished, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // millisUntilFinished shrinks by about one second per call. It becomes
                    // localized duration text inside the formattedTimeRemaining template, with its
                    // digits bolded.
                    String formattedDuration = StringUtils.localizedDurationFromMilliseconds(millisUntilFinished, getContext());
                    SpannableString spannableString = StringUtils.boldDigits(getResources().getString(R.string.formattedTimeRemaining, formattedDuration));
                    timeRemainingTextView.setText(spannableString);
                }

                @Override
                public void onFinish() {
                    // Leaves the warmup screen for HomeActivity once the end time is reached.
                    startActivity(HomeActivity.defaultIntent(getActivity()));
                }
            };

            countDownTimer.start();
        }

    }

    /**
     * Cancelling and clearing the timer stops ticks from touching views while paused and lets
     * onResume build a fresh one.
     */
    @Override
    public void
    onPause () {
        super.onPause();
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
