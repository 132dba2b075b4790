package com.torvodor.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Looper;

import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.core.modules.MainThread;
import com.torvodor.app.testing.ShadowNfcV;
import com.torvodor.app.testing.SimulatedSensor;
import com.torvodor.app.ui.common.ScanSensorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * A new sensor started behind the licence check: the scan hands SensorAlarmService its activation,
 * which posts the warm-up notice and sets an alarm for the end of the warm-up, when it posts that
 * the sensor is ready, both on the sensor status channel the app registered when it started; a
 * notice the user swipes away is not posted again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNfcV.class)
public class SensorAlarmServiceTest {

    private final App app = (App) RuntimeEnvironment.getApplication();

    @After
    public void takeSensorsAway() {
        SimulatedSensor.removeAll();
    }

    @Test
    public void aStartedSensorPostsActivatedThenReadyOnTheRegisteredSensorStatusChannel() throws Exception {
        AppStates.completeEntryFlow(app, AppStates.OFFLINE_CONFIG, "token");
        // A warm-up of one minute, the shortest the patch information holds.
        SimulatedSensor sensor = new SimulatedSensor(SimulatedSensor.uidFor(0x0A0B0C0D0FL), 0,
                SimulatedSensor.DEFAULT_REGION, 1, SimulatedSensor.DEFAULT_WEAR_MINUTES);
        Tag tag = sensor.tag();
        // Android's NFC dispatch of the tag through the manifest's NFC-V filter.
        Robolectric.buildActivity(ScanSensorActivity.class, new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
                .setClass(app, ScanSensorActivity.class).putExtra(NfcAdapter.EXTRA_TAG, tag)).setup();
        // Once the sensor is started the scan opens the home screen.
        MainThread.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification warmUp = shadowOf(notifications).getNotification("SensorWarmup", 0);
        assertEquals(app.getString(R.string.sensorActivated), warmUp.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("sensorStatus", warmUp.getChannelId());
        assertNotNull(notifications.getNotificationChannel(warmUp.getChannelId()));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        Thread.sleep(Math.max(0, alarm.triggerAtTime - System.currentTimeMillis()) + 50);
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        Notification ready = shadowOf(notifications).getNotification("SensorExpiring", 0);
        assertEquals(app.getString(R.string.sensorReady), ready.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(shadowOf(notifications).getNotification("SensorWarmup", 0));
        assertNotNull(notifications.getNotificationChannel(ready.getChannelId()));

        // Swiped away, the notice stays away when the alarm runs the service again.
        notifications.cancel("SensorExpiring", 0);
        ready.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification("SensorExpiring", 0));
    }
}
