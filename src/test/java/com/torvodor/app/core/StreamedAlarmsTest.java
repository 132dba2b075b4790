package com.torvodor.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.torvodor.app.R;
import com.torvodor.app.core.alarms.AlarmType;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.core.modules.MainThread;
import com.torvodor.app.testing.ShadowNfcV;
import com.torvodor.app.testing.ShadowSensorGatt;
import com.torvodor.app.testing.SimulatedSensor;
import com.torvodor.app.testing.SimulatedSensorBle;
import com.torvodor.app.ui.common.ScanSensorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Glucose streamed over Bluetooth, behind the licence check: a new sensor started over NFC enables
 * streaming, BleManager finds it, unlocks it and subscribes, and each reading it sends goes through
 * AlarmsManager to GlucoseAlarmService's notifications.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowNfcV.class, ShadowSensorGatt.class})
public class StreamedAlarmsTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @After
    public void takeSensorAway() {
        SimulatedSensor.removeAll();
        SimulatedSensorBle.removeAll();
    }

    /** The glucose alarms shown once the app's work is done, by title. */
    private List<String> glucoseAlarms() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        for (StatusBarNotification posted : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            String title = posted.getNotification().extras.getString(Notification.EXTRA_TITLE);
            for (int alarm : new int[] {R.string.alarm_low_glucose, R.string.alarm_serious_low_glucose, R.string.alarm_high_glucose}) {
                if (title.startsWith(app.getString(alarm))) {
                    shown.add(app.getString(alarm));
                }
            }
        }
        return shown;
    }

    @Test
    public void streamedGlucoseRaisesTheLowAndHighAlarmsAsTheAlarmRulesDecide() throws Exception {
        AppStates.completeEntryFlow(app, AppStates.OFFLINE_CONFIG, "token");
        Settings.System.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // As the alarm screens leave them: low below 70, high above 240.
        app.alarmsManager.notifyAlarmStatusChanged(AlarmType.LOW, true);
        app.alarmsManager.notifyAlarmThresholdChanged(AlarmType.LOW, 70);
        app.alarmsManager.notifyAlarmStatusChanged(AlarmType.HIGH, true);
        app.alarmsManager.notifyAlarmThresholdChanged(AlarmType.HIGH, 240);
        // A new sensor of the family that streams alarms (serial number starting with 3), no warm-up.
        SimulatedSensor sensor = new SimulatedSensor(SimulatedSensor.uidFor(0x0A0B0C0D0EL), 3,
                SimulatedSensor.DEFAULT_REGION, 0, SimulatedSensor.DEFAULT_WEAR_MINUTES)
                .setGlucose(0, 110, 65, 52, 250);
        SimulatedSensorBle bluetooth = new SimulatedSensorBle(sensor);
        bluetooth.inRange();

        Tag tag = sensor.tag();
        Robolectric.buildActivity(ScanSensorActivity.class, new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
                .setClass(app, ScanSensorActivity.class)
                .putExtra(NfcAdapter.EXTRA_TAG, tag)
                .putExtra(NfcAdapter.EXTRA_ID, tag.getId())).setup();
        MainThread.idleUntil(() -> shadowOf(app).getNextStartedActivity() != null);

        // The minutes' packets come sooner than a minute apart: the app stamps them with its clock,
        // and its 5-minute rules decide the same for these four as at one a minute.
        assertTrue(bluetooth.notifyMinute(0));
        assertEquals(Collections.emptyList(), glucoseAlarms());
        assertTrue(bluetooth.notifyMinute(1));
        assertEquals(Arrays.asList(app.getString(R.string.alarm_low_glucose)), glucoseAlarms());
        // 52 is below the serious low threshold (54), an alarm AlarmsManager keeps off; the low
        // alarm already shown is not repeated within its 5 minutes.
        assertTrue(bluetooth.notifyMinute(2));
        assertEquals(Arrays.asList(app.getString(R.string.alarm_low_glucose)), glucoseAlarms());
        assertTrue(bluetooth.notifyMinute(3));
        assertEquals(Arrays.asList(app.getString(R.string.alarm_high_glucose)), glucoseAlarms());
    }
}
