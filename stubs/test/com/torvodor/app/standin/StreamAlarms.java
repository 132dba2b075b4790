/*
 * The README's streaming alarms command: starts the app under Robolectric behind the licence check,
 * starts a new simulated sensor over NFC and streams its glucose over Bluetooth. It starts the
 * server stand-ins, stores the state the entry flow leaves (AppStates) on a phone with NFC,
 * automatic time and Bluetooth on and the location permission granted, launches the app and
 * follows its screens as StartApp does, holds a new sensor (serial number starting with 3, warm-up
 * shortened to WARM_UP_MINUTES) to the phone, which starts it and enables its streaming, and gives
 * the user's alarm settings to the app's AlarmsManager as the alarm screens do. After the warm-up it
 * streams the given glucose one a minute (SimulatedSensorBle), then takes the sensor out of
 * Bluetooth range and waits as long as the app's signal-loss rule does (its first presentation
 * time, 20 minutes, after the last reading). Meanwhile it delivers the AlarmManager alarms the app
 * sets when their time comes, as Android does, and prints each notification the app posts (title
 * and text) and each it removes; at the end it saves a picture of the screen to
 * target/screens/alarms.png. Run it with
 *   mvn -B test -Dtest=StreamAlarms -Dglucose=110,65,52,250 -Dlow=70 -Dhigh=240 -DsignalLoss=on
 * (these are the defaults; glucose in mg/dL, oldest first). Its name doesn't end in Test, so the
 * plain test run leaves it out.
 */
package com.torvodor.app.standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.alarms.AlarmType;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.testing.ShadowNfcV;
import com.torvodor.app.testing.ShadowSensorGatt;
import com.torvodor.app.testing.SimulatedSensor;
import com.torvodor.app.testing.SimulatedSensorBle;
import com.torvodor.app.ui.SplashActivity;
import com.torvodor.app.ui.common.AlarmsStateAwareActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi",
        shadows = {ShadowNfcV.class, ShadowSensorGatt.class})
public class StreamAlarms {
    static final long SENSOR_NUMBER = 0x0A0B0C0D0EL;
    /** The sensor's warm-up, shortened in its patch information. */
    static final int WARM_UP_MINUTES = 1;
    /** Past a warm-up or minute, so that the app's clock is past it too. */
    static final long MARGIN_MILLIS = 5000;

    private final long startedAt = System.currentTimeMillis();
    private final Map<String, Notification> shown = new HashMap<>();
    private App app;
    private Activity front;
    private long ranUntil;

    @After
    public void takeSensorAway() {
        SimulatedSensor.removeAll();
        SimulatedSensorBle.removeAll();
    }

    @Test
    public void stream() throws Exception {
        int[] glucose = Arrays.stream(System.getProperty("glucose", "110,65,52,250").split(","))
                .map(String::trim).mapToInt(Integer::parseInt).toArray();
        float low = Float.parseFloat(System.getProperty("low", "70"));
        float high = Float.parseFloat(System.getProperty("high", "240"));
        boolean signalLoss = !"off".equals(System.getProperty("signalLoss", "on"));
        try (StandInServers servers = new StandInServers(0)) {
            app = ScanSensor.behindTheLicenceCheck(servers);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

            SimulatedSensor sensor = new SimulatedSensor(SimulatedSensor.uidFor(SENSOR_NUMBER), 3,
                    SimulatedSensor.DEFAULT_REGION, WARM_UP_MINUTES, SimulatedSensor.DEFAULT_WEAR_MINUTES)
                    .setGlucose(WARM_UP_MINUTES, glucose);
            SimulatedSensorBle bluetooth = new SimulatedSensorBle(sensor);
            bluetooth.inRange();

            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            front = StartApp.follow(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
            print("Waiting for the user: " + front.getClass().getName());
            front = StartApp.follow(ScanSensor.hold(front, sensor.tag()));
            long warmUpEnds = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(WARM_UP_MINUTES) + MARGIN_MILLIS;
            print("New sensor " + sensor.serialNumber() + " held to the phone: " + front.getClass().getName());

            AlarmsManager alarms = ((AlarmsStateAwareActivity) front).mAlarmsManager;
            alarms.notifyAlarmStatusChanged(AlarmType.LOW, true);
            alarms.notifyAlarmThresholdChanged(AlarmType.LOW, low);
            alarms.notifyAlarmStatusChanged(AlarmType.HIGH, true);
            alarms.notifyAlarmThresholdChanged(AlarmType.HIGH, high);
            alarms.notifyAlarmStatusChanged(AlarmType.SIGNAL_LOSS, signalLoss);
            print(String.format("Alarms: low below %.0f mg/dL, high above %.0f mg/dL, signal loss %s", low, high, signalLoss ? "on" : "off"));

            print("Warm-up of " + WARM_UP_MINUTES + " min");
            long lastReading = 0;
            for (int i = 0; i < glucose.length; ++i) {
                runUntil(warmUpEnds + TimeUnit.MINUTES.toMillis(i), false);
                boolean sent = bluetooth.notifyMinute(WARM_UP_MINUTES + i);
                lastReading = System.currentTimeMillis();
                print((sent ? "Streamed " : "Not streamed (no unlocked, subscribed connection): ") + glucose[i] + " mg/dL");
                runUntil(lastReading + 1000, false);
            }

            bluetooth.outOfRange();
            long signalLossTime = alarms.getAlarmsConfig().getSignalLossFirstPresentationTime();
            print("Sensor out of Bluetooth range; waiting " + TimeUnit.MILLISECONDS.toMinutes(signalLossTime)
                    + " min after the last reading for the signal-loss rule");
            runUntil(lastReading + signalLossTime + MARGIN_MILLIS, signalLoss);

            File picture = new File("target/screens/alarms.png");
            StartApp.save(front, picture);
            print("Screen saved to " + picture);
        }
    }

    private void print(String line) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startedAt);
        System.out.printf("[%02d:%02d] %s%n", seconds / 60, seconds % 60, line);
    }

    /**
     * Runs the app until {@code end} (or until a signal-loss alarm is shown, if asked): delivers the
     * AlarmManager alarms whose wall-clock time has come, runs the main looper with its clock moved
     * on as much as the real one (for the screens' timers), follows the screens it starts and prints
     * the notifications posted and removed.
     */
    private void runUntil(long end, boolean untilSignalLoss) throws Exception {
        ShadowAlarmManager alarmManager = shadowOf(app.getSystemService(AlarmManager.class));
        String signalLossTitle = app.getString(R.string.alarm_signal_loss);
        while (System.currentTimeMillis() < end) {
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarmManager.getScheduledAlarms()) {
                if ((alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP)
                        && alarm.triggerAtTime <= System.currentTimeMillis()) {
                    alarmManager.fireAlarm(alarm);
                }
            }
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ranUntil == 0 ? 0 : now - ranUntil));
            ranUntil = now;
            if (shadowOf(app).peekNextStartedActivity() != null) {
                front = StartApp.follow(front);
                print("Screen: " + front.getClass().getName());
            }
            Map<String, Notification> active = new HashMap<>();
            for (StatusBarNotification posted : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
                active.put(posted.getKey(), posted.getNotification());
                if (shown.get(posted.getKey()) != posted.getNotification()) {
                    print("Notification posted: " + posted.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)
                            + " / " + posted.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
                }
            }
            for (Map.Entry<String, Notification> gone : shown.entrySet()) {
                if (!active.containsKey(gone.getKey())) {
                    print("Notification removed: " + gone.getValue().extras.getCharSequence(Notification.EXTRA_TITLE));
                }
            }
            shown.clear();
            shown.putAll(active);
            if (untilSignalLoss && active.values().stream().anyMatch(notification -> String.valueOf(
                    notification.extras.getCharSequence(Notification.EXTRA_TITLE)).startsWith(signalLossTitle))) {
                return;
            }
            Thread.sleep(200);
        }
    }
}
