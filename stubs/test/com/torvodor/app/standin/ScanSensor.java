/*
 * The README's scan command: starts the app under Robolectric behind the licence check and holds a
 * simulated sensor with the given glucose values next to the phone. It starts the server stand-ins,
 * stores the state the entry flow leaves (AppStates) on a phone with NFC and automatic time on,
 * launches the launcher activity and follows the screens as StartApp does; then it holds the sensor
 * to the phone twice, delivering its tag as Android does (to the reader-mode callback or the
 * foreground-dispatch intent of the screen in front, else through the manifest's NFC-V filter to
 * ScanSensorActivity): the first time the app joins the sensor, the second time (after the app's
 * rescan pause) it scans it. It prints the screen each step ends on and saves a picture of the last
 * one to target/screens/scan.png. Run it with
 *   mvn -B test -Dtest=ScanSensor -Dglucose=100,104,109,115
 * where -Dglucose lists the sensor's glucose (mg/dL) one a minute, oldest first, the last one now
 * (default 110). The sensor is the one this user's account reports as worn (login stores it so),
 * started 3 hours ago (longer if more values are given); minutes before the first value read as the
 * first value. Its name doesn't end in Test, so the plain test run leaves it out.
 */
package com.torvodor.app.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Looper;
import android.provider.Settings;

import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.testing.ShadowNfcV;
import com.torvodor.app.testing.SimulatedSensor;
import com.torvodor.app.ui.SplashActivity;
import com.torvodor.app.ui.common.ScanSensorActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowNfcV.class)
public class ScanSensor {
    /** The simulated sensor's number, and the serial number the app gives it. */
    static final long SENSOR_NUMBER = 0x112233445566L;
    static final String SENSOR_SERIAL = "024J36J2NDR";
    static final int WORN_MINUTES = 180;

    @After
    public void takeSensorAway() {
        SimulatedSensor.removeAll();
    }

    @Test
    public void scan() throws Exception {
        int[] glucose = Arrays.stream(System.getProperty("glucose", "110").split(","))
                .map(String::trim).mapToInt(Integer::parseInt).toArray();
        try (StandInServers servers = new StandInServers(0)) {
            App app = behindTheLicenceCheck(servers);
            AppStates.preferences(app).getString("pref_previously_started_sensor").set(SENSOR_SERIAL);

            int age = Math.max(WORN_MINUTES, glucose.length + 60);
            SimulatedSensor sensor = SimulatedSensor.withNumber(SENSOR_NUMBER)
                    .startedMinutesAgo(age)
                    .setGlucose(minute -> glucose[0])
                    .setGlucose(age - glucose.length + 1, glucose);

            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity activity = StartApp.follow(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());
            System.out.println("Waiting for the user: " + activity.getClass().getName());

            activity = StartApp.follow(hold(activity, sensor.tag()));
            System.out.println("Sensor held to the phone: " + activity.getClass().getName());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            activity = StartApp.follow(hold(activity, sensor.tag()));
            System.out.println("Sensor held to the phone again: " + activity.getClass().getName());

            File picture = new File("target/screens/scan.png");
            StartApp.save(activity, picture);
            System.out.println("Screen saved to " + picture);
        }
    }

    /**
     * Stores the state the entry flow leaves (AppStates), with the configuration the labeling
     * stand-in serves, on a phone with NFC and automatic time on.
     */
    static App behindTheLicenceCheck(StandInServers servers) throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        String config = new String(Files.readAllBytes(new File(StandInServers.DATA, StandInServers.CONFIG).toPath()),
                StandardCharsets.UTF_8)
                .replace("{accountApi}", servers.accountServer.url("/").toString())
                .replace("{uploadApi}", servers.uploadServer.url("/services/").toString());
        phoneWithNfcAndAutomaticTime(app);
        AppStates.completeEntryFlow(app, config, "token");
        return app;
    }

    static void phoneWithNfcAndAutomaticTime(App app) {
        // A phone that takes its time from the network, as the app asks. The app reads the setting
        // through Settings.System, which Android passes on to Settings.Global and Robolectric
        // doesn't, so it is stored under both.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.System.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // A phone with NFC, turned on.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
    }

    /**
     * Delivers a tag as Android does: to the reader-mode callback of the screen in front, else to its
     * foreground-dispatch intent, else through the manifest's NFC-V filter to ScanSensorActivity.
     * Returns the screen in front afterwards.
     */
    static Activity hold(Activity front, Tag tag) throws Exception {
        Intent discovered = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, tag)
                .putExtra(NfcAdapter.EXTRA_ID, tag.getId());
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(front);
        ShadowNfcAdapter nfc = adapter == null ? null : shadowOf(adapter);
        if (nfc != null && nfc.isInReaderMode()) {
            nfc.dispatchTagDiscovered(tag);
        } else if (nfc != null && nfc.getEnabledActivity() == front && nfc.getDisabledActivity() != front) {
            nfc.getIntent().send(front, 0, discovered);
        } else {
            front.getApplicationContext().startActivity(discovered
                    .setClass(front, ScanSensorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return front;
    }
}
