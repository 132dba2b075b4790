/*
 * Shows the state of one selected sensor on the home screen: warming up, ready with its remaining
 * life, or ended. onViewCreated reads the sensor and a recent-data flag from the arguments, places
 * either a DashboardFragment child or the inflated new-sensor stub, then calls updateUI. updateUI
 * compares the time until ready with the time until expiry and picks one of three show methods. A
 * single SensorTimer, started by the first refresh that finds life left, reruns updateUI every
 * second until expiry and is cancelled in onDetach. As the chart listener, the fragment also shows
 * the note balloon frame for a selected note.
 */
package com.torvodor.app.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.types.SensorState;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.ui.charts.NoteGroupDecorator;
import com.torvodor.app.ui.common.BaseFragment;
import com.torvodor.app.ui.help.SensorHelpActivity;
import com.torvodor.app.ui.scanresult.ScanResultActivity;
import com.torvodor.app.ui.stats.LLGlucoseChartFragment;
import com.torvodor.app.ui.widget.LightBarView;
import com.torvodor.app.ui.widget.mpchart.datadecorators.NoteBalloonFrame;
import com.torvodor.app.util.NfcUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Duration;

import timber.log.Timber;

public class HomeFragment extends BaseFragment implements LLGlucoseChartFragment.OnGlucoseFragmentInteractionListener{

    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    private static final String ARG_SENSOR      = "sensor";
    private static final String ARG_HAS_RECENT_DATA = "hasRecentData";

    /**
     * Sensor taken from the arguments; while it is null, updateUI changes nothing and no timer
     * starts.
     */
    private Sensor    mSelectedSensor;
    /**
     * Created at most once, by the first updateUI call that finds time left before expiry;
     * cancelled in onDetach.
     */
    private SensorTimer mSensorTimer;

    /**
     * Filled by HomeFragment_MembersInjector when injectWith runs; SensorState uses it to work out
     * the ready and expiry times.
     */
    @Inject TimeOsFunctions mTimeOsFunctions;

    /**
     * Decides both the content (dashboard child or new-sensor stub) and what the ended state does:
     * show a start-new-sensor prompt, or open HomeActivity.
     */
    private boolean mHasRecentData;

    @BindView(R.id.newsensor_stub) ViewStub mNewSensorReady;
    @BindView(R.id.sensorStatus) TextView mSensorStatusView;
    @BindView(R.id.sensorLifeLights) LightBarView mSensorLifeLights;
    @BindView(R.id.sensorLifeText) TextView mSensorLifeText;
    @BindView(R.id.note_balloon_frame) NoteBalloonFrame frame;

    /**
     * Both values go into the arguments bundle, which the framework keeps when it recreates the
     * fragment, so onViewCreated can read them again.
     */
    public static HomeFragment
    newInstance(final Sensor sensor, final boolean hasRecentData) {
        final HomeFragment fragment = new HomeFragment();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_SENSOR, sensor);
        args.putBoolean(ARG_HAS_RECENT_DATA, hasRecentData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectWith(@NonNull final AppComponent component) {
        component.injectHomeFragment(this);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final @Nullable ViewGroup container,
                             final @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    @SuppressLint("SetTextI18n")
    @CallSuper
    public void onViewCreated(@NonNull final View view,
                              final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first because every later step uses the bound views.
        ButterKnife.bind(this, view);

        // Without arguments the fragment shows only its bare layout and never starts a timer.
        if (getArguments() != null) {
            mHasRecentData = getArguments().getBoolean(ARG_HAS_RECENT_DATA, false);

            if(mHasRecentData) {
                getChildFragmentManager().beginTransaction()
                        .add(R.id.homeContent, DashboardFragment.newInstance())
                        .commit();

            } else {
                // The stub is replaced by its layout, and the instruction text is two strings
                // joined by a space.
                View newSensor = mNewSensorReady.inflate();
                TextView instructionText = newSensor.findViewById(R.id.readyToScanDetail);
                instructionText.setText(getString(R.string.androidScanInstruction1) + " " + getString(R.string.androidScanInstruction2));
            }
            mSelectedSensor = getArguments().getParcelable(ARG_SENSOR);
            // Called after the sensor is read, since updateUI does nothing while mSelectedSensor
            // is null.
            updateUI();
        }
    }

    /**
     * Stops the timer so no further ticks run updateUI, whose resource lookups need the fragment
     * attached to an activity.
     */
    @Override
    public void onDetach () {
        super.onDetach();

        if(mSensorTimer != null) {
            Timber.d("cancel sensor timer");
            mSensorTimer.cancel();
        }
    }

    /**
     * The ready check comes first, so a sensor that is still warming up shows warmup even though
     * its expiry is also ahead: 30 minutes until ready and 14 days until expiry gives the warmup
     * state. The timer lasts the whole time until expiry, so its ticks carry the screen from
     * warmup into ready. Its final onFinish call finds no time left, shows the ended state and
     * starts no other timer.
     */
    private void
    updateUI () {

        if (mSelectedSensor != null) {
            long millisUntilReady = SensorState.getMillisUntilReady(mSelectedSensor, mTimeOsFunctions);
            long millisUntilExpired = SensorState.getMillisUntilExpired(mSelectedSensor,mTimeOsFunctions);
            if (millisUntilReady > 0) {
                showWarmupState(millisUntilReady);
            } else if (millisUntilExpired > 0) {
                showReadyState(millisUntilExpired, mSelectedSensor);
            } else {
                showExpiredState();

            }
            // One timer per fragment, and none once the sensor has ended, because the ended state
            // needs no refresh and a zero-length timer would run updateUI again at once.
            if(mSensorTimer ==null && millisUntilExpired > 0) {
                mSensorTimer = new SensorTimer(millisUntilExpired, 1000);
                mSensorTimer.start();
            }
        }
    }

    /**
     * Each one-second tick redraws the current state, and onFinish does one last refresh that
     * lands in the ended state. As an inner class it calls the fragment's updateUI directly.
     */
    final class SensorTimer extends CountDownTimer {

        public SensorTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateUI();
        }

        @Override
        public void onFinish() {
            updateUI();
        }
    }

    /**
     * Both counts are rounded up, and the text uses minutes up to exactly 60 and hours beyond
     * that. 2,710,000 ms is 45.2 minutes, shown as 46 minutes. 5,400,000 ms is 90 minutes, more
     * than 60, so hours are used and 1.5 rounds up to 2 hours.
     */
    private void showWarmupState (long millisUntilReady) {
        // milliseconds per hour and per minute
        int readyInHours = (int)Math.ceil((double)millisUntilReady / 3.6E06);
        int readyInMinutes = (int)Math.ceil((double)millisUntilReady / 60000.0);

        String readyInTime = readyInMinutes > 60 ? this.getResources().getQuantityString(R.plurals.hours, readyInHours, readyInHours)
                : this.getResources().getQuantityString(R.plurals.minutes, readyInMinutes, readyInMinutes);
        mSensorStatusView.setText(getString(R.string.sensorReadyIn, readyInTime));
        mSensorStatusView.setBackgroundColor(getResources().getColor(R.color.theme_glucose_warn));
        // Clears any icon left by the ended state.
        mSensorStatusView.setCompoundDrawables(null, null, null, null);

        // The life bar stays hidden during warmup until updateSensorLife shows it again.
        mSensorLifeLights.setVisibility(View.INVISIBLE);
        mSensorLifeText.setText(R.string.sensorWarmingUp);
        mSensorLifeText.setTextColor(getResources().getColor(R.color.theme_primary_text));
        mSensorLifeText.setBackgroundColor(getResources().getColor(R.color.theme_glucose_warn));
    }

    /**
     * The NFC check runs on every timer tick, so turning NFC on or off changes the status within
     * about a second.
     */
    private void
    showReadyState (long millisUntilExpired, Sensor sensor) {
        if (NfcUtils.isNfcEnabled(getActivity())) {
            mSensorStatusView.setText(getString(R.string.sensorIsReady));
            mSensorStatusView.setBackgroundColor(getResources().getColor(R.color.theme_glucose_ok));
        } else {
            mSensorStatusView.setText(getString(R.string.error_nfc_disabled));
            mSensorStatusView.setBackgroundColor(getResources().getColor(R.color.theme_glucose_warn));
        }
        mSensorStatusView.setCompoundDrawables(null, null, null, null);

        updateSensorLife(millisUntilExpired, sensor);
    }

    private void onScanClicked(final View v) {
        startActivity(ScanResultActivity.defaultIntent(getActivity()));
    }

    /**
     * With recent data the status becomes a start-new-sensor prompt whose tap opens the
     * apply-sensor help. Passing zero to updateSensorLife reaches its minutes branch, which shows
     * the ended text and never reads the null sensor. Without recent data the fragment opens
     * HomeActivity instead.
     */
    private void
    showExpiredState () {
        if (mHasRecentData) {
            mSensorStatusView.setText(getString(R.string.startNewSensor));
            mSensorStatusView.setBackgroundColor(getResources().getColor(R.color.theme_glucose_warn));
            mSensorStatusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_18dp, 0, 0, 0);
            mSensorStatusView.setOnClickListener(v -> startActivity(SensorHelpActivity.helpApplyIntent(getActivity())));
            updateSensorLife(0,null);
        } else {
            startActivity(HomeActivity.defaultIntent(getActivity()));
        }
    }

    /**
     * Chooses a scale by whole units left, truncated: days if at least one full day remains, else
     * hours if at least one full hour, else minutes. Each count gets one added, so the figure
     * rounds up: 3 days 5 hours shows 4 days, 5 hours 20 minutes shows 6 hours, and 30 seconds
     * shows 1 minute.
     */
    private void
    updateSensorLife (long millisUntilExpired, Sensor sensor) {
        mSensorLifeText.setTextColor(getResources().getColor(R.color.theme_primary_text_inverse));
        mSensorLifeText.setBackgroundColor(getResources().getColor(R.color.theme_sensor_life_text_background));

        Duration duration = Duration.millis(millisUntilExpired);
        int minutes = (int)duration.getStandardMinutes();
        int hours   = (int)duration.getStandardHours();
        int days    = (int)duration.getStandardDays();
        if (days != 0) {
            days += 1;

            // The bar size is the sensor life in whole days, one less when warmup lasts more than
            // 6 hours; say a 15-day life with a 12-hour warmup gives a 14-light bar.
            long millisInSensorWarmup = SensorState.getMillisInSensorWarmup(sensor);
            long millisInSensorLife = SensorState.getMillisInSensorLife(sensor);
            int numHoursInSensorWarmup = (int)TimeUnit.MILLISECONDS.toHours(millisInSensorWarmup);
            int sensorLife = (int)TimeUnit.MILLISECONDS.toDays(millisInSensorLife);
            if(numHoursInSensorWarmup > 6) {
                sensorLife--;
            }

            // Caps the count at the bar size: 14 days 3 hours left becomes 15 after the add, then
            // 14 on a 14-light bar.
            if (days > sensorLife) {
                days = sensorLife;
            }

            mSensorLifeLights.setVisibility(View.VISIBLE);
            mSensorLifeLights.setLightBarSize(sensorLife);
            mSensorLifeLights.setLightDrawable(getResources().getDrawable(R.drawable.lightbar_background_green));
            mSensorLifeLights.setLightCount(days);
            String daysLeft = getResources().getQuantityString(R.plurals.days, days, days);
            mSensorLifeText.setText(getSensorEndsInString(daysLeft));
        } else if (hours != 0) {
            hours += 1;

            mSensorLifeLights.setVisibility(View.VISIBLE);
            // This branch only sees 1 to 23 full hours, so the count after adding one is 2 to 24
            // and always fits the fixed 24-light bar.
            mSensorLifeLights.setLightBarSize(24);
            mSensorLifeLights.setLightDrawable(getResources().getDrawable(R.drawable.lightbar_background_red));
            mSensorLifeLights.setLightCount(hours);
            String hoursLeft = getResources().getQuantityString(R.plurals.hours, hours, hours);
            mSensorLifeText.setText(getSensorEndsInString(hoursLeft));
        } else {
            // Under an hour the bar is hidden and the text takes the theme_glucose_low background.
            mSensorLifeLights.setVisibility(View.INVISIBLE);
            mSensorLifeText.setBackgroundColor(getResources().getColor(R.color.theme_glucose_low));
            // From the ended state only zero reaches here; any positive time, however small,
            // counts as at least one minute.
            if (duration.getMillis() > 0) {
                minutes += 1;
                String minutesLeft = getResources().getQuantityString(R.plurals.minutes, minutes, minutes);
                mSensorLifeText.setText(getSensorEndsInString(minutesLeft));
            } else {
                mSensorLifeText.setText(getString(R.string.sensorHasEnded));
            }
        }
    }

    /**
     * Puts the formatted count into the sensorEndsIn template.
     */
    private String
    getSensorEndsInString (String s) {
        return this.getResources().getString(R.string.sensorEndsIn, s);
    }

    /**
     * Anchors the balloon frame to the chosen note and raises it above its siblings. forceLayout
     * asks for a new layout pass so the position is recalculated. The historical flag is not used.
     */
    @Override
    public void
    onNoteSelected (NoteGroupDecorator note, boolean historical) {
        frame.setReferenceView(note);
        frame.setVisibility(View.VISIBLE);
        frame.bringToFront();
        frame.forceLayout();
    }

    @Override
    public void
    onGlucoseSelected (SensorGlucose<DateTime> glucose, boolean historical) {
    }
}
