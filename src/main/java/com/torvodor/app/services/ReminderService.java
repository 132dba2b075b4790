package com.torvodor.app.services;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.JobIntentService;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.database.AlarmEntity;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.ReminderEntity;
import com.torvodor.app.database.TimerEntity;
import com.torvodor.app.receivers.ReminderStatusReceiver;
import com.torvodor.app.types.TimerType;
import com.torvodor.app.ui.reminders.ReminderListActivity;
import com.torvodor.app.util.AppDateTimeUtils;
import com.torvodor.app.util.ExpandableNotificationBuilder;

import io.reactivex.functions.Consumer;

import java.sql.SQLException;

import javax.inject.Inject;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import timber.log.Timber;

/**
 * Saves, schedules and deletes reminders (alarms and timers), and shows the notification of each
 * one that falls due. One system alarm is kept pending, set to the earliest enabled reminder; it
 * goes to ReminderStatusReceiver, which hands the work back here.
 */
public class ReminderService extends JobIntentService {

    @Inject
    AppDatabase mAppDatabase;
    @Inject
    TimeOsFunctions mTimeFuctions;
    @Inject
    AlarmManager mAlarmManager;
    @Inject
    NotificationManager mNotificationManager;
    /**
     * Told about every reminder this service saves, deletes or fires, so open screens reload.
     */
    @Inject
    Consumer<ReminderEntity> mReminderNotifier;

    public static Intent getDefaultIntent(Context context) {
        return new Intent(context, ReminderService.class);
    }

    /**
     * Saves the alarm and schedules its next occurrence, or cancels it when it is disabled.
     */
    public static Intent getAlarmIntent(Context context, AlarmEntity alarm) {
        return getDefaultIntent(context)
                .setAction(AppConstants.Actions.REMINDER_SET_ALARM)
                .putExtra(AppConstants.Extras.REMINDER, alarm);
    }

    /**
     * Saves the timer with the expiry time it carries.
     */
    public static Intent getDefaultTimerIntent(Context context, TimerEntity timer) {
        return getDefaultIntent(context)
                .setAction(AppConstants.Actions.REMINDER_SET_TIMER)
                .putExtra(AppConstants.Extras.REMINDER, timer);
    }

    /**
     * Restarts the automatic timer after a scan, if the user has it enabled.
     */
    public static Intent getAutoTimerIntent(Activity activity, boolean glucoseInRange) {
        return getDefaultIntent(activity)
                .setAction(AppConstants.Actions.REMINDER_START_AUTO_TIMER)
                .putExtra(AppConstants.Extras.READING_IS_NORMAL, glucoseInRange);
    }

    /**
     * Deletes an AlarmEntity or TimerEntity.
     */
    public static Intent getDeleteIntent(Context context, Parcelable reminder) {
        return getDefaultIntent(context)
                .setAction(AppConstants.Actions.REMINDER_DELETE)
                .putExtra(AppConstants.Extras.REMINDER, reminder);
    }

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, ReminderService.class, AppConstants.JobIdentifiers.ReminderService, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        App.getDaggerComponent().injectReminderService(this);

        String action = intent.getAction();
        Timber.i("Reminder work %s", action);
        try {
            if (AppConstants.Actions.REMINDER_SET_ALARM.equals(action)) {
                saveAlarm(intent.getParcelableExtra(AppConstants.Extras.REMINDER));
            } else if (AppConstants.Actions.REMINDER_SET_TIMER.equals(action)) {
                saveTimer(intent.getParcelableExtra(AppConstants.Extras.REMINDER));
            } else if (AppConstants.Actions.REMINDER_START_AUTO_TIMER.equals(action)) {
                startAutoTimer(intent.getBooleanExtra(AppConstants.Extras.READING_IS_NORMAL, false));
            } else if (AppConstants.Actions.REMINDER_DELETE.equals(action)) {
                delete(intent.getParcelableExtra(AppConstants.Extras.REMINDER));
            }
            // Every run, the system alarm's own one included, fires what is due and sets the
            // system alarm to the next reminder.
            fireDueReminders();
            scheduleNextReminder();
        } catch (SQLException e) {
            Timber.e(e, "Reminder work %s failed", action);
        }
    }

    private DateTime now() {
        return AppDateTimeUtils.now(mTimeFuctions);
    }

    private void saveAlarm(AlarmEntity alarm) throws SQLException {
        // An alarm carries an expiry only while it is enabled: its next occurrence.
        alarm.setExpireDateTime(alarm.isEnabled() ? nextOccurrence(alarm, now()) : null);
        mAppDatabase.insertOrUpdateAlarm(alarm);
        notifyChanged(alarm);
    }

    private void saveTimer(TimerEntity timer) throws SQLException {
        DateTime expire = timer.getExpireDateTime();
        // A timer switched back on after its time has passed is not running; it is not fired
        // again for the old time.
        if (expire != null && !expire.isAfter(now())) {
            timer.setExpireDateTime(null);
        }
        mAppDatabase.insertOrUpdateTimer(timer);
        notifyChanged(timer);
    }

    private void startAutoTimer(boolean glucoseInRange) throws SQLException {
        TimerEntity timer = mAppDatabase.findTimerByType(TimerType.AUTOMATIC);
        Timber.d("Scan done (glucose in range: %b)", glucoseInRange);
        if (timer == null || !timer.isEnabled()) {
            return;
        }
        DateTime now = now();
        timer.setStartDateTime(now);
        timer.setExpireDateTime(now.plus(timer.getDuration()));
        mAppDatabase.insertOrUpdateTimer(timer);
        notifyChanged(timer);
    }

    private void delete(Parcelable reminder) throws SQLException {
        if (reminder instanceof AlarmEntity) {
            mAppDatabase.deleteAlarm((AlarmEntity) reminder);
        } else if (reminder instanceof TimerEntity) {
            mAppDatabase.deleteTimer((TimerEntity) reminder);
        } else {
            Timber.w("Nothing to delete: %s", reminder);
            return;
        }
        notifyChanged((ReminderEntity) reminder);
    }

    /**
     * Shows each enabled reminder whose time has come. A timer then stops (no expiry); a repeating
     * alarm moves to its next day; any other alarm is switched off.
     */
    private void fireDueReminders() throws SQLException {
        DateTime now = now();

        for (TimerEntity timer : mAppDatabase.findTimersByExpired()) {
            if (timer.isEnabled()) {
                showNotification(timer, AppConstants.Notifications.TIMER_EXPIRATION_TAG);
                timer.setExpireDateTime(null);
                mAppDatabase.updateTimer(timer);
                notifyChanged(timer);
            }
        }

        for (AlarmEntity alarm : mAppDatabase.findAlarmsByExpired()) {
            if (alarm.isEnabled()) {
                showNotification(alarm, AppConstants.Notifications.ALARM_EXPIRATION_TAG);
            }
            if (alarm.isEnabled() && alarm.isRepeatAny()) {
                alarm.setExpireDateTime(nextOccurrence(alarm, now));
            } else {
                alarm.setEnabled(false);
                alarm.setExpireDateTime(null);
            }
            mAppDatabase.updateAlarm(alarm);
            notifyChanged(alarm);
        }
    }

    /**
     * Points the one system alarm at the earliest enabled reminder, or cancels it when none is
     * left.
     */
    private void scheduleNextReminder() throws SQLException {
        DateTime next = null;
        for (TimerEntity timer : mAppDatabase.findTimersByUnexpired()) {
            if (timer.isEnabled()) {
                next = earlier(next, timer.getExpireDateTime());
            }
        }
        for (AlarmEntity alarm : mAppDatabase.findAlarmsByUnexpired()) {
            if (alarm.isEnabled()) {
                next = earlier(next, alarm.getExpireDateTime());
            }
        }

        PendingIntent alarmIntent = getReminderAlarmIntent(this);
        mAlarmManager.cancel(alarmIntent);
        if (next != null) {
            Timber.i("Scheduling next reminder for %s", next);
            mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, next.getMillis(), alarmIntent);
        }
    }

    @Nullable
    private static DateTime earlier(@Nullable DateTime current, @Nullable DateTime candidate) {
        if (candidate == null) {
            return current;
        }
        return current == null || candidate.isBefore(current) ? candidate : current;
    }

    /**
     * The first time after now at the alarm's time of day, on one of its repeat days if it has
     * any. For example, 07:00 repeating on Monday, asked on Monday 08:00, gives the next Monday.
     */
    @Nullable
    static DateTime nextOccurrence(AlarmEntity alarm, DateTime now) {
        LocalTime time = alarm.getAlarmTime();
        LocalDate today = now.toLocalDate();
        for (int days = 0; days <= 7; days++) {
            DateTime candidate = today.plusDays(days).toDateTime(time, now.getZone());
            if (candidate.isAfter(now) && (!alarm.isRepeatAny() || repeatsOn(alarm, candidate.getDayOfWeek()))) {
                return candidate;
            }
        }
        return null;
    }

    private static boolean repeatsOn(AlarmEntity alarm, int dayOfWeek) {
        switch (dayOfWeek) {
            case DateTimeConstants.MONDAY:
                return alarm.isRepeatMonday();
            case DateTimeConstants.TUESDAY:
                return alarm.isRepeatTuesday();
            case DateTimeConstants.WEDNESDAY:
                return alarm.isRepeatWednesday();
            case DateTimeConstants.THURSDAY:
                return alarm.isRepeatThursday();
            case DateTimeConstants.FRIDAY:
                return alarm.isRepeatFriday();
            case DateTimeConstants.SATURDAY:
                return alarm.isRepeatSaturday();
            default:
                return alarm.isRepeatSunday();
        }
    }

    private void notifyChanged(ReminderEntity reminder) {
        try {
            mReminderNotifier.accept(reminder);
        } catch (Exception e) {
            Timber.e(e, "Reminder listener failed");
        }
    }

    private void showNotification(ReminderEntity reminder, String tag) {
        String label = reminder.getLabel();
        if (TextUtils.isEmpty(label)) {
            label = getString(R.string.scanSensor);
        }
        String time = DateUtils.formatDateTime(this, reminder.getExpireDateTime(), DateUtils.FORMAT_SHOW_TIME);

        NotificationCompat.Builder builder = new ExpandableNotificationBuilder(this, AppConstants.NotificationChannels.SCHEDULED_REMINDERS)
                .setSmallIcon(R.drawable.ic_stat_notify_alarm_grey)
                .setContentTitle(label)
                .setContentText(time)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this,
                        AppConstants.JobIdentifiers.ReminderService,
                        ReminderListActivity.defaultIntent(this),
                        PendingIntent.FLAG_UPDATE_CURRENT));
        // One notification per kind of reminder; a later one replaces the earlier.
        mNotificationManager.notify(tag, 0, builder.build());
    }

    private static PendingIntent getReminderAlarmIntent(Context context) {
        Intent intent = new Intent(context, ReminderStatusReceiver.class);
        intent.setAction(AppConstants.Actions.REMINDER_EXPIRED);
        return PendingIntent.getBroadcast(context,
                AppConstants.JobIdentifiers.ReminderService,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
