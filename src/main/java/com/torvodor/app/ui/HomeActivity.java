/*
 * Picks and shows the home screen fragment for the selected sensor, and records which notification
 * opened the screen. Each fragment resume and each refreshAfterScan call runs selectFragment. It
 * reads the sensor state and the latest glucose timestamp on an io thread, builds a
 * HomeFragmentInfo, and on the main thread replaces the content only when the shown fragment does
 * not fit. onStart and onNewIntent store a sensor notification type found in the extras, and
 * onResume clears a glucose notification found under the same key.
 */
package com.torvodor.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.ResultFilter;
import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.renrorix.flashglucose.sensorabstractionservice.TimestampType;
import com.annimon.stream.Stream;
import com.torvodor.app.R;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.formatters.AppErrorFormat;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.services.EventLogService;
import com.torvodor.app.types.GlucoseNotificationType;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.SensorNotificationType;
import com.torvodor.app.types.SensorState;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.common.NavigationDrawerActivity;
import com.torvodor.app.ui.home.HomeFragment;
import com.torvodor.app.ui.home.NewSensorStartFragment;
import com.torvodor.app.ui.home.NewSensorWarmupFragment;
import com.torvodor.app.util.AppDateTimeUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import timber.log.Timber;

@BaseActivity.NfcRequired
@BaseActivity.OptionsMenu(R.menu.default_menu)
public class HomeActivity extends NavigationDrawerActivity {

    private static final boolean SWITCHED_TO_NEW_DEVICE = true;

    /**
     * Queried in getHomeFragment for the selected sensor and, through getLastGlucoseTimestamp, for
     * its newest readings.
     */
    @Inject
    SAS mSAS;

    /**
     * Written only when the intent's notification-type extra holds a SensorNotificationType; this
     * class never reads it back.
     */
    @Qualifiers.LastAcknowledgedSensorNotificationType
    @Inject
    SharedPreference<SensorNotificationType> lastDismissedNotificationType;

    /**
     * Only isSet() is consulted: when it is true the start screen is built with true instead of by
     * the no-argument factory.
     */
    @Qualifiers.PreviouslyStartedSensor
    @Inject
    SharedPreference<String> previouslyStartedSensorSerial;

    /**
     * The two flags together clear any existing task, so this activity becomes the root of a fresh
     * task.
     */
    public static Intent defaultIntent(final Context context) {
        return new Intent(context, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectHomeActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        setContentView(R.layout.home_activity);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setLogo(R.drawable.logo_action);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the current intent's notification type is stored again each time
        // the activity comes back to the foreground.
        setSensorNotificationTypePreferenceWhenPresent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads getIntent(), which onNewIntent replaces, so a notification tapped while the
        // activity is alive is handled on the next resume.
        checkClickedNotificationTypeInExtras();
    }

    @Override
    protected void onNewIntent(Intent newFragmentIntent) {
        super.onNewIntent(newFragmentIntent);
        // Without setIntent, getIntent() would keep returning the launching intent, and onStart
        // and onResume would act on stale extras.
        setIntent(newFragmentIntent);

        setSensorNotificationTypePreferenceWhenPresent(newFragmentIntent);
        // Removing the shown fragment makes navigateHome see null and add a new instance.
        // commitNow applies the removal at once, and the state-loss variant avoids an exception if
        // the state was already saved.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.main_content);
        if (currentFragment != null) {
            fragmentManager.beginTransaction().remove(currentFragment).commitNowAllowingStateLoss();
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Selection runs here so that fragment transactions happen only after the fragments have
        // resumed.
        selectFragment();
    }

    public void refreshAfterScan() {
        selectFragment();
    }

    /**
     * One extra key can carry either a SensorNotificationType or a GlucoseNotificationType. The
     * instanceof check lets only the first kind be cast and stored here.
     */
    private void setSensorNotificationTypePreferenceWhenPresent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE")) {
            final Object sensorNotificationType = extras.get("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE");
            if (sensorNotificationType instanceof SensorNotificationType) {
                SensorNotificationType notificationType = (SensorNotificationType) extras.get("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE");
                if (notificationType != null) {
                    lastDismissedNotificationType.set(notificationType);
                }
            }
        }
    }

    /**
     * Handles the GlucoseNotificationType case of the shared key by passing it to the alarms
     * manager inherited from a superclass.
     */
    private void checkClickedNotificationTypeInExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE")) {
            final Object glucoseNotificationType = extras.get("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE");
            if (glucoseNotificationType instanceof GlucoseNotificationType) {
                GlucoseNotificationType notificationType = (GlucoseNotificationType) getIntent().getSerializableExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE");
                if (notificationType != null) {
                    mAlarmsManager.notificationCleared(notificationType);
                }
            }
        }
    }

    /**
     * Binding until PAUSE disposes the stream if the activity pauses first, so no fragment
     * transaction is attempted after that.
     */
    private void selectFragment() {
        getHomeFragment()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe((info) -> {
                    FragmentManager fm = getSupportFragmentManager();
                    Fragment currentFragment = fm.findFragmentById(R.id.main_content);
                    navigateHome(info, currentFragment, fm);
                }, (e) -> {
                    Timber.e(e, "error loading home fragment");

                    // Errors that are not AppError fall back to SAS_UNEXPECTED, so the dialog and
                    // the logged code always have a reason.
                    AppError.Reason reason = AppError.Reason.SAS_UNEXPECTED;
                    if (e instanceof AppError) {
                        reason = ((AppError) e).getReason();
                    }

                    MessageDialogFragment
                            .okDialog(AppErrorFormat.getMessageId(reason))
                            .show(getSupportFragmentManager());

                    EventLogService.logError(this, reason.code);
                });
    }

    /**
     * Replaces the content when nothing is shown, when the fragment is detached, when the warmup
     * screen is shown (it is always rebuilt with a freshly read end time), or when the class
     * differs. The main screen is described with Void.class, so it is replaced on every selection:
     * with HomeFragment shown, HomeFragment.class != Void.class and a new instance is committed.
     */
    private void navigateHome(HomeFragmentInfo info, Fragment currentFragment, FragmentManager fragmentManager) {
        if (currentFragment == null
                || !currentFragment.isAdded()
                || currentFragment.getClass() == NewSensorWarmupFragment.class
                || currentFragment.getClass() != info.fragmentClass) {
            fragmentManager.beginTransaction()
                    .replace(R.id.main_content, info.create())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Order matters: any state but NONE with a recent reading, or READY, gives the main screen;
     * failing that, IN_WARMUP gives the warmup screen; otherwise the start screen. Example: a
     * READY sensor with no readings gets epoch 0, so readingsInLast24Hours is false, and it still
     * gets the main screen with false.
     */
    private Observable<HomeFragmentInfo> getHomeFragment() {
        return Observable
                .just(mSAS)
                .map(SAS -> {
                    DateTime now = AppDateTimeUtils.now(mTimeFunctions);
                    Sensor selectedSensor = mSAS.getCurrentlySelectedSensor();

                    DateTime lastGlucoseTimestamp = getLastGlucoseTimestamp(mSAS, mTimeFunctions);
                    // Strictly after: a reading exactly 24 hours old counts as not recent.
                    boolean readingsInLast24Hours = lastGlucoseTimestamp.isAfter(now.minusDays(1));
                    SensorState sensorState = SensorState.getState(selectedSensor, mTimeFunctions);

                    if (sensorState != SensorState.NONE && (readingsInLast24Hours || sensorState == SensorState.READY)) {
                        return new HomeFragmentInfo(Void.class, () -> HomeFragment.newInstance(selectedSensor, readingsInLast24Hours));
                    } else if (sensorState == SensorState.IN_WARMUP) {
                        // Read on the io thread, so the creator that runs later on the main thread
                        // only wraps a stored date.
                        final Date warmupEndTime = selectedSensor.getWarmupEndTime();
                        return new HomeFragmentInfo(NewSensorWarmupFragment.class, () -> NewSensorWarmupFragment.newInstance(warmupEndTime));
                    } else {
                        if (previouslyStartedSensorSerial.isSet()) {
                            return new HomeFragmentInfo(NewSensorStartFragment.class, () -> NewSensorStartFragment.newInstance(true));
                        } else {
                            return new HomeFragmentInfo(NewSensorStartFragment.class, NewSensorStartFragment::newInstance);
                        }
                    }
                });
    }

    /**
     * Pairs the class that navigateHome compares against with a deferred factory, so a fragment is
     * built only when a replacement is committed.
     */
    private static class HomeFragmentInfo {

        public final Class<?> fragmentClass;
        public final Callable<? extends Fragment> creator;

        public HomeFragmentInfo(Class<?> fragmentClass, Callable<? extends Fragment> creator) {
            this.fragmentClass = fragmentClass;
            this.creator = creator;
        }

        /**
         * Any exception from the creator is logged with its message and turned into null.
         */
        public Fragment create() {
            try {
                return creator.call();
            } catch (Exception e) {
                Timber.e("fragment create failed: " + e.getMessage());
                return null;
            }
        }
    }

    /**
     * Takes the newest real-time and the newest historic reading before now for the selected
     * sensor, using epoch 0 when a query yields nothing. Example: real-time 10:05 and historic
     * 10:00 give 10:05; equal timestamps return the historic one because isAfter is strict.
     */
    private static DateTime getLastGlucoseTimestamp(final SAS sas, final TimeOsFunctions timeFunctions) {
        // Converted to UTC to match the TimestampType.UTC that both queries are given.
        final DateTime startDate = AppDateTimeUtils.now(timeFunctions).withZone(DateTimeZone.UTC);
        final DateTime latestRealTimeGlucose = Stream.of(sas.getRealTimeGlucoseReadingsBefore(startDate, TimestampType.UTC, 1, ResultFilter.ONLY_SELECTED))
                .map(RealTimeGlucose::getTimestampUTC)
                .findFirst()
                .orElse(new DateTime(0L));
        final DateTime latestHistoricGlucose = Stream.of(sas.getHistoricGlucoseReadingsBefore(startDate, TimestampType.UTC, 1, ResultFilter.ONLY_SELECTED))
                .map(HistoricGlucose::getTimestampUTC)
                .findFirst()
                .orElse(new DateTime(0L));
        return latestRealTimeGlucose.isAfter(latestHistoricGlucose) ? latestRealTimeGlucose : latestHistoricGlucose;
    }

    /**
     * Marks the home entry as selected in the navigation drawer.
     */
    @Override
    protected int getNavigationDrawerSelection() {
        return R.id.navigation_item_home;
    }
}
