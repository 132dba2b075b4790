/*
 * Hands ReminderService the same intents the reminder screens build and calls onHandleWork on a
 * created service directly. Robolectric's AlarmManager shadow shows what was scheduled, and the
 * notification manager shadow shows what was posted. The timer test waits out a real 300 ms before
 * handing over the intent that the fired alarm carries. The last test goes through the reminder
 * list and configuration screens and waits until the list shows the new time.
 */
package com.torvodor.app.services;

import static com.torvodor.app.standin.StartApp.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.core.modules.MainThread;
import com.torvodor.app.core.modules.Pickers;
import com.torvodor.app.database.AlarmEntity;
import com.torvodor.app.database.TimerEntity;
import com.torvodor.app.receivers.ReminderStatusReceiver;
import com.torvodor.app.ui.reminders.ReminderListActivity;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.LocalTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Reminders handed to ReminderService the way the reminder screens hand them: scheduled with the
 * system AlarmManager at their time, cancelled when deleted, and shown as a notification with
 * their label, on the registered reminders channel, when the alarm fires; a reminder added on the
 * reminder screens with its time from the time picker is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderServiceTest {

    private Application context;
    private ReminderService service;
    private ShadowAlarmManager alarmManager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Every test starts from the fully set-up stored state.
        AppStates.completeEntryFlow((App) context, AppStates.OFFLINE_CONFIG, "token");
        // Built through Robolectric so the service's onCreate runs, and its injected database is
        // ready before onHandleWork is called.
        service = Robolectric.buildService(ReminderService.class).create().get();
        alarmManager = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void savedAlarmIsScheduledAtItsTimeAndDeletingCancelsIt() throws Exception {
        // Two hours ahead, on the minute: the next time of day the alarm names.
        DateTime at = DateTime.now().plusHours(2).withSecondOfMinute(0).withMillisOfSecond(0);
        AlarmEntity alarm = new AlarmEntity(at.toLocalTime(), "Walk");
        alarm.setExpireDateTime(null);
        alarm.setEnabled(true);

        service.onHandleWork(ReminderService.getAlarmIntent(context, alarm));

        ShadowAlarmManager.ScheduledAlarm scheduled = alarmManager.peekNextScheduledAlarm();
        assertNotNull(scheduled);
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.type);
        // The trigger must equal the computed instant to the millisecond, which only holds because
        // seconds and millis were zeroed.
        assertEquals(at.getMillis(), scheduled.triggerAtTime);
        assertEquals(ReminderStatusReceiver.class.getName(),
                shadowOf(scheduled.operation).getSavedIntent().getComponent().getClassName());

        // The alarm as saved, read back from the service's database, is what the delete intent is
        // built from.
        AlarmEntity saved = service.mAppDatabase.findAlarmsByUnexpired().get(0);
        service.onHandleWork(ReminderService.getDeleteIntent(context, saved));

        assertNull(alarmManager.peekNextScheduledAlarm());
    }

    @Test
    public void dueTimerShowsItsLabelWhenTheReceiverFires() throws Exception {
        TimerEntity timer = TimerEntity.lowGlucoseTimer(DateTime.now(), "Check glucose again");
        // Duration and expiry both 300 ms from now, so the alarm is due almost at once.
        timer.setDuration(Duration.millis(300));
        timer.setExpireDateTime(DateTime.now().plusMillis(300));
        service.onHandleWork(ReminderService.getDefaultTimerIntent(context, timer));

        ShadowAlarmManager.ScheduledAlarm scheduled = alarmManager.peekNextScheduledAlarm();
        assertNotNull(scheduled);
        Intent fired = shadowOf(scheduled.operation).getSavedIntent();

        // Sleeps until the trigger time plus a 50 ms margin; max(0, …) keeps the argument from
        // going negative, which Thread.sleep rejects.
        Thread.sleep(Math.max(0, scheduled.triggerAtTime - System.currentTimeMillis()) + 50);
        // What ReminderStatusReceiver hands the service when the alarm goes off.
        service.onHandleWork(ReminderService.getDefaultIntent(context).setAction(fired.getAction()));

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up by the timer-expiration tag and id 0.
        Notification notification = shadowOf(notifications).getNotification(AppConstants.Notifications.TIMER_EXPIRATION_TAG, 0);
        assertNotNull(notification);
        assertEquals("Check glucose again", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Posted on the reminders channel that the app registered when it started.
        assertEquals(AppConstants.NotificationChannels.SCHEDULED_REMINDERS, notification.getChannelId());
        // The channel id must name a channel that exists in the notification manager, not just be
        // set on the notification.
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        // A fired timer stops, so nothing is left to schedule.
        assertNull(alarmManager.peekNextScheduledAlarm());
    }

    @Test
    public void reminderGetsItsTimeFromThePickerAndIsListed() throws Exception {
        LocalTime time = new LocalTime(7, 45);
        Activity list = Robolectric.buildActivity(ReminderListActivity.class, ReminderListActivity.defaultIntent(context))
                .setup().get();
        list.findViewById(R.id.addReminderButton).performClick();
        Activity config = next(list);
        config.findViewById(R.id.alarmTime).performClick();
        // The configuration screen is expected to open its time picker under the tag "time_picker"
        // when the time field is clicked.
        Pickers.chooseTime(config, "time_picker", time);
        config.findViewById(R.id.alarmDoneButton).performClick();

        View rows = list.findViewById(R.id.reminderList);
        // The expected text is the time formatted with the device's time format, as the list row
        // would show it.
        String shown = DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_TIME);
        // The list updates off the click, so the main looper is run until the time appears or
        // MainThread's 30 s limit fails the test.
        MainThread.idleUntil(() -> shadowOf(rows).innerText().contains(shown));
        // No label was typed, so the row shows the default reminder name.
        assertTrue(shadowOf(rows).innerText().contains(context.getString(R.string.myReminder)));
    }
}
