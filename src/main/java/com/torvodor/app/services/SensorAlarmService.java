/*
 * Turns the selected sensor's lifecycle into status-bar notifications and a chain of exact alarms.
 * Each piece of work (an alarm, a notification dismissal or a sensor activation) recomputes the
 * state from the current time and from the sensor's warm-up end and expiry times. The possible
 * states are warming up, ready, expiring within three days, a day or an hour, and ended. It posts
 * the matching notification under one of three tags, cancels the ones that no longer apply, and
 * sets the next alarm for when the shown count should change. The type the user last dismissed is
 * kept in a shared preference so that notice is not posted again; it is cleared on activation and
 * during warm-up.
 */
package com.torvodor.app.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.support.v4.app.NotificationCompat;

import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.receivers.SensorStatusReceiver;
import com.torvodor.app.types.SAS;
import com.torvodor.app.types.SensorNotificationType;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.ui.common.DataMigrationActivity;
import com.torvodor.app.util.AppDateTimeUtils;
import com.torvodor.app.util.ExpandableNotificationBuilder;
import com.torvodor.app.util.StringUtils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;

import timber.log.Timber;

/**
 * Runs as a JobIntentService, so onHandleWork executes on a background thread and queued work
 * items run one after another.
 */
public class SensorAlarmService extends JobIntentService {

    @Inject TimeOsFunctions mTimeFunctions;
    @Inject NotificationManager mNotificationManager;
    @Inject AlarmManager mAlarmManager;
    @Inject Provider<SAS> mSAS;
    /**
     * Holds the notification type the user last swiped away; each branch below compares against it
     * before posting, and it is reset to NONE on activation and while warming up.
     */
    @Inject @Qualifiers.LastAcknowledgedSensorNotificationType SharedPreference<SensorNotificationType> lastDismissedNotificationType;
    @Inject @Qualifiers.SetupWizard Provider<Boolean> setupComplete;

    public static Intent getDefaultIntent(Context context) {
        return new Intent(context, SensorAlarmService.class);
    }

    /**
     * The action set here is the one onHandleWork matches to clear the dismissal record and cancel
     * all three notification tags.
     */
    public static Intent getActivateIntent(Context context) {
        return SensorAlarmService.getDefaultIntent(context)
                .setAction("com.freestylelibre.app.de.action.SENSOR_ACTIVATED");
    }

    /**
     * Every enqueue uses the fixed job id 1001.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, SensorAlarmService.class, 1001, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        // Injection runs at the start of every piece of work, before any injected field is read;
        // without it those fields would still be null.
        App.getDaggerComponent().injectSensorAlarmService(this);

        // Nothing is posted or scheduled until setup has finished and no data migration is
        // running; returning here also leaves any pending alarm as it was.
        if (!setupComplete.get() || DataMigrationActivity.migrationInProgress(this))
            return;

        Sensor<DateTime> sensor = mSAS.get().getCurrentlySelectedSensor();
        Timber.i("Got intent %s", intent.getAction());
        // With no selected sensor the intent is ignored entirely, including a dismissal or
        // activation action.
        if (sensor != null) {
            DateTime currentTime = AppDateTimeUtils.now(mTimeFunctions);
            DateTime endTime = new DateTime(sensor.getExpireTime());
            DateTime readyTime = new DateTime(sensor.getWarmupEndTime());
            DateTime activateTime = new DateTime(sensor.getSensorStartTime());
            // An early end counts as ended even before the expiry time, and this flag is tested
            // first, so it wins over the ready and warm-up branches.
            boolean sensorEnded = currentTime.isAfter(endTime) || sensor.getEndedEarly();
            boolean sensorReady = currentTime.isAfter(readyTime);
            // A dismissal only records the type carried by the delete intent from
            // getNotificationDeleteIntent; the state is still evaluated below, where that record
            // stops the same type being posted again.
            if (Intent.ACTION_DELETE.equals(intent.getAction())){
                SensorNotificationType type = (SensorNotificationType) intent.getSerializableExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE");
                Timber.i("Notification dismissed for %s", type.name());
                lastDismissedNotificationType.set(type);
            } else if ("com.freestylelibre.app.de.action.SENSOR_ACTIVATED".equals(intent.getAction())) {
                Timber.i("New sensor activated, resetting notifications");
                lastDismissedNotificationType.set(SensorNotificationType.NONE);
                mNotificationManager.cancel("SensorWarmup", 0);
                mNotificationManager.cancel("SensorExpiring", 0);
                mNotificationManager.cancel("SensorExpired", 0);
            }
            // No alarm is scheduled once the sensor has ended, so the alarm chain stops here.
            if (sensorEnded) {
                mNotificationManager.cancel("SensorWarmup", 0);
                mNotificationManager.cancel("SensorExpiring", 0);
                if (lastDismissedNotificationType.get() != SensorNotificationType.EXPIRED) {
                    Timber.i("Posting expired notification for %s", endTime);
                    mNotificationManager.notify("SensorExpired", 0, getExpiredNotification());
                }
            } else if (sensorReady) {
                mNotificationManager.cancel("SensorWarmup", 0);
                // Joda's between-counts keep only whole units, so each is the whole units
                // remaining; the +1 passed to the notifications rounds up for display.
                int daysLeft = Days.daysBetween(currentTime, endTime).getDays();
                int hoursLeft = Hours.hoursBetween(currentTime, endTime).getHours();
                int minutesLeft = Minutes.minutesBetween(currentTime, endTime).getMinutes();
                long timeLeft = (endTime.getMillis() - currentTime.getMillis());
                // Example: 45 min 30 s left gives minutesLeft 45, shown as 46 minutes, and the
                // alarm lands at endTime minus 45 min, 30 s from now, when 45 should be shown.
                // This branch posts without a dismissal check.
                if (timeLeft <= TimeUnit.MINUTES.toMillis(60)) {
                    Timber.i("Posting sensor ending notification expires in %d minutes for %s", minutesLeft, endTime);
                    mNotificationManager.notify("SensorExpiring", 0, getEndingWithinAnHourNotification(minutesLeft+1));
                    scheduleAlarm(endTime.minusMinutes(minutesLeft));
                } else if (timeLeft <= TimeUnit.HOURS.toMillis(24)) {
                    if (lastDismissedNotificationType.get() != SensorNotificationType.EXPIRES_1DAY) {
                        Timber.i("Posting sensor ending notification expires in %d hours for %s", hoursLeft, readyTime);
                        mNotificationManager.notify("SensorExpiring", 0, getEndingWithin24HoursNotification(hoursLeft+1));
                    }
                    scheduleAlarm(endTime.minusHours(hoursLeft));
                } else if (timeLeft <= TimeUnit.DAYS.toMillis(3)) {
                    if (lastDismissedNotificationType.get() != SensorNotificationType.EXPIRES_3DAYS) {
                        Timber.i("Posting sensor ending notification expires in %d days for %s", daysLeft, readyTime);
                        mNotificationManager.notify("SensorExpiring", 0, getEndingSoonWithin72HoursNotification(daysLeft+1));
                    }
                    scheduleAlarm(endTime.minusDays(daysLeft));
                } else {
                    // The ready notice is posted only in the first five minutes after warm-up
                    // ends, so later runs on day-boundary alarms do not bring it back; e.g. 10
                    // days 4 h left still schedules an alarm 4 h from now.
                    int minutesSinceReady = Minutes.minutesBetween(readyTime, currentTime).getMinutes();
                    if (lastDismissedNotificationType.get() != SensorNotificationType.READY && minutesSinceReady < 5) {
                        Timber.i("Posting ready notification expires in %d days for %s", daysLeft, readyTime);
                        mNotificationManager.notify("SensorExpiring", 0, getReadyNotification());
                    }
                    scheduleAlarm(endTime.minusDays(daysLeft));
                }
            } else {
                // Warm-up clears the dismissal record, and the warm-up notification below is
                // posted without any dismissal check.
                lastDismissedNotificationType.set(SensorNotificationType.NONE);
                // Example: 30 min 40 s until ready gives 30, shown as 31 minutes, and an alarm 40
                // s from now at readyTime minus 30 min, when the count should drop by one.
                int minutesUntilReady = Minutes.minutesBetween(currentTime, readyTime).getMinutes();
                Timber.i("Posting warming up notification ready in %d minutes for %s", minutesUntilReady, activateTime);
                mNotificationManager.notify("SensorWarmup", 0, getWarmupNotification(minutesUntilReady+1, readyTime.toDate()));
                scheduleAlarm(readyTime.minusMinutes(minutesUntilReady));
            }
        }
    }

    private Notification getExpiredNotification() {
        NotificationCompat.Builder notificationBuilder = getDefaultNotificationBuilder(this, SensorNotificationType.EXPIRED)
                .setTicker(getString(R.string.sensorExpired))
                .setContentTitle(getString(R.string.sensorExpired))
                .setContentText(getString(R.string.sensorExpiredContent))
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true);

        return notificationBuilder.build();
    }

    private Notification getEndingSoonWithin72HoursNotification(int days) {
        String content = getResources().getQuantityString(R.plurals.sensorExpiresInDays, days, days);
        NotificationCompat.Builder notificationBuilder = getDefaultNotificationBuilder(this, SensorNotificationType.EXPIRES_3DAYS)
                .setTicker(getString(R.string.sensorEndingSoon))
                .setContentTitle(getString(R.string.sensorEndingSoon))
                .setContentText(content)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true);

        return notificationBuilder.build();
    }

    private Notification getEndingWithin24HoursNotification(int hours) {
        String notificationSubText = getResources().getQuantityString(R.plurals.sensorExpiresInHours, hours, hours);
        // hours is hoursLeft + 1, so 24 means between 23 and 24 hours remain; that case reads as
        // one day.
        if (24 == hours) {//change to days
            notificationSubText = getResources().getQuantityString(R.plurals.sensorExpiresInDays, 1, 1);
        }

        NotificationCompat.Builder notificationBuilder = getDefaultNotificationBuilder(this, SensorNotificationType.EXPIRES_1DAY)
                .setTicker(getString(R.string.sensorEndingSoon))
                .setContentTitle(getString(R.string.sensorEndingSoon))
                .setContentText(notificationSubText)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true);

        return notificationBuilder.build();
    }

    private Notification getEndingWithinAnHourNotification(int mins) {
        String notificationSubText = getResources().getQuantityString(R.plurals.sensorExpiresInMins, mins, mins);
        // mins is minutesLeft + 1, so 60 means between 59 and 60 minutes remain; that case reads
        // as one hour.
        if (60 == mins) {//change to hours
            notificationSubText = getResources().getQuantityString(R.plurals.sensorExpiresInHours, 1, 1);
        }

        // Ongoing and without auto-cancel, so the user cannot swipe it away; it stays until the
        // expired branch cancels the SensorExpiring tag.
        NotificationCompat.Builder notificationBuilder = getDefaultNotificationBuilder(this, SensorNotificationType.EXPIRES_1HOUR)
                .setTicker(getString(R.string.sensorEndingSoon))
                .setContentTitle(getString(R.string.sensorEndingSoon))
                .setContentText(notificationSubText)
                .setOngoing(true)
                .setDefaults(Notification.DEFAULT_ALL);

        return notificationBuilder.build();
    }

    private Notification getReadyNotification() {
        NotificationCompat.Builder notificationBuilder = getDefaultNotificationBuilder(this, SensorNotificationType.READY)
                .setTicker(getString(R.string.sensorReady))
                .setContentTitle(getString(R.string.sensorReady))
                .setContentText(getString(R.string.sensorReadyContent))
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true);

        return notificationBuilder.build();
    }

    private Notification getWarmupNotification(int minutesLeft, Date readyTime) {
        final String title = getString(R.string.sensorActivated);
        final String subText;
        // Up to 60 minutes the count is shown; beyond that the formatted ready time replaces it.
        if (60 >= minutesLeft) {
            subText = getResources().getQuantityString(R.plurals.sensorReadyInMins, minutesLeft, minutesLeft);
        } else {
            subText = getResources().getString(R.string.sensorReadyAt) + " " + StringUtils.formatTimeReady(readyTime, this);
        }
        NotificationCompat.Builder notificationBuilder = getDefaultNotificationBuilder(this, SensorNotificationType.WARMUP)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(subText)
                .setOngoing(true);

        return notificationBuilder.build();

    }

    private void scheduleAlarm(DateTime alarmTime) {
        // Replace any pending sensor alarm with one at the given time.
        PendingIntent alarmIntent = getAlarmIntent(this);
        // The alarm PendingIntent has the same component, action and request code on every call,
        // so this cancel removes whichever alarm the previous run set.
        mAlarmManager.cancel(alarmIntent);
        Timber.i("Scheduling alarm for %s", alarmTime);
        // RTC_WAKEUP takes wall-clock millis and wakes the device, so the chain keeps running
        // while the device sleeps.
        mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime.getMillis(), alarmIntent);
    }

    /**
     * Every notice shares the sensorStatus channel, alerts only once while its tag is updated, and
     * carries content and delete intents that hold its type.
     */
    private static NotificationCompat.Builder getDefaultNotificationBuilder(Context context, SensorNotificationType type) {
        return new ExpandableNotificationBuilder(context, "sensorStatus")
                .setSmallIcon(R.drawable.ic_sensor_notif)
                .setContentIntent(getNotificationContentIntent(context, type))
                .setOnlyAlertOnce(true)
                .setDeleteIntent(getNotificationDeleteIntent(context, type));
    }

    private static PendingIntent getNotificationContentIntent(Context context, SensorNotificationType type) {
        Intent startMainIntent = HomeActivity.defaultIntent(context);
        startMainIntent.putExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE", type);
        return PendingIntent.getActivity(context,
                1001,
                startMainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Every delete intent has the same component, action and request code, so FLAG_UPDATE_CURRENT
     * makes them one PendingIntent whose type extra is that of the most recently built
     * notification.
     */
    private static PendingIntent getNotificationDeleteIntent(Context context, SensorNotificationType type) {
        Intent deleteIntent = new Intent(context, SensorStatusReceiver.class);
        deleteIntent.setAction(Intent.ACTION_DELETE);
        deleteIntent.putExtra("com.freestylelibre.app.de.extras.NOTIFICATION_TYPE", type);
        return PendingIntent.getBroadcast(context,
                1001,
                deleteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Its action differs from the delete intent's, so alarm and dismissal broadcasts stay separate
     * PendingIntents despite both using request code 1001.
     */
    private static PendingIntent getAlarmIntent(Context context) {
        Intent intent = new Intent(context, SensorStatusReceiver.class);
        intent.setAction("com.freestylelibre.app.de.action.SENSOR_ALARM");
        return PendingIntent.getBroadcast(context,
                1001,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
