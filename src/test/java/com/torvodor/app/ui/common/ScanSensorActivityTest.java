/*
 * Simulates holding a sensor to the phone: hold builds ScanSensorActivity from an NFC
 * tech-discovered intent, keeps its ScanSensorFragment and brings the activity to the visible
 * state. await runs the main thread until a supplier yields a value, while the scan works off the
 * main thread, and keeps the first value seen. nextScreen, errorMessage and the tests' other waits
 * all build on await. A first hold starts a new sensor and shows its warm-up, a second hold after
 * warm-up opens ScanResultActivity and stores readings, and the daily graph is shared as a file.
 * Two bad tags must end in their error messages. Each test starts behind the licence check, and
 * all simulated sensors are removed afterwards.
 */
package com.torvodor.app.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.ResultFilter;
import com.renrorix.flashglucose.sensorabstractionservice.TimestampType;
import com.renrorix.flashglucose.sensorabstractionservice.dataprocessing.StandInDataProcessing;
import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.core.modules.MainThread;
import com.torvodor.app.testing.ShadowNfcV;
import com.torvodor.app.testing.SimulatedSensor;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.HomeActivity;
import com.torvodor.app.ui.scanresult.ScanResultActivity;
import com.torvodor.app.ui.stats.DailySummaryFragment;
import com.torvodor.app.ui.stats.StatsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Holding the simulated sensor to the phone, behind the licence check: Android starts
 * ScanSensorActivity with the tag, and the app's own chain (ScanSensorFragment, the SAS,
 * DefaultNfcRfModule, DefaultNfcOsFunctions) starts or scans it; the scanned readings' report is
 * shared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNfcV.class)
public class ScanSensorActivityTest {
    /** Serial number the service gives the sensor with UID 66 55 44 33 22 11 07 E0. */
    private static final String SERIAL_OF_0x112233445566 = "024J36J2NDR";

    /**
     * The Robolectric application cast to App, used for preferences, settings, strings and the
     * content resolver.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * The fragment from the latest hold; tests use it to reach the SAS and read back stored
     * readings.
     */
    private ScanSensorFragment scan;

    @Before
    public void behindTheLicenceCheck() {
        // The offline configuration is enough to get past the entry flow, since these tests use no
        // servers.
        AppStates.completeEntryFlow(app, AppStates.OFFLINE_CONFIG, "token");
        // A phone with automatic time on, so the app's time warning doesn't race the scan's message.
        Settings.System.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
    }

    @After
    public void takeSensorsAway() {
        // Sensors are created through SimulatedSensor's static calls, so all of them are removed
        // after each test and none carry over into the next.
        SimulatedSensor.removeAll();
    }

    /** Android's NFC dispatch for a tag that the manifest's NFC-V filter routes to ScanSensorActivity. */
    private void hold(SimulatedSensor sensor) {
        Tag tag = sensor.tag();
        // Carries the tag and its ID as extras, the same ones the platform puts in a
        // tech-discovered intent.
        Intent intent = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
                .setClass(app, ScanSensorActivity.class)
                .putExtra(NfcAdapter.EXTRA_TAG, tag)
                .putExtra(NfcAdapter.EXTRA_ID, tag.getId());
        ActivityController<ScanSensorActivity> controller = Robolectric.buildActivity(ScanSensorActivity.class, intent).create();
        // The fragment already exists after create() alone; it is taken before the rest of the
        // lifecycle runs so the test can hold on to it.
        scan = (ScanSensorFragment) controller.get().getSupportFragmentManager().findFragmentByTag("ScanSensorFragment");
        assertNotNull(scan);
        // Runs the rest of the lifecycle up to visible; postCreate(null) means there is no saved
        // state.
        controller.start().postCreate(null).resume().visible();
    }

    /** Runs the main thread while the scan works off it, until {@code until} gives a value. */
    private static <T> T await(Supplier<T> until) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        // Once a non-null value is seen it is kept and until is not called again. This matters
        // because getNextStartedActivity removes the intent it returns, so a second call would
        // yield null.
        MainThread.idleUntil(() -> value.updateAndGet(seen -> seen != null ? seen : until.get()) != null);
        return value.get();
    }

    private static Intent nextScreen() throws InterruptedException {
        // Uses the application's shadow, so an activity started from any context of the app is
        // seen here.
        return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        // Fails at once if the started intent targets a different screen than the test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        // Drains the main looper so work posted during setup runs before the test looks at the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The message of the dialog the scan ends with. */
    private static String errorMessage() throws InterruptedException {
        Dialog dialog = await(() -> {
            // Only an AlertDialog that is still showing ends the wait, so an earlier dismissed
            // dialog or a dialog of another kind does not count.
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest instanceof AlertDialog && latest.isShowing() ? latest : null;
        });
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The view under {@code root} that shows {@code text}, or null. */
    private static View shown(View root, String text) {
        // A subtree that is not visible is skipped whole, so text inside a hidden group is never
        // reported.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the shown characters whatever CharSequence type the view holds.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Searches depth-first in child order and returns the first match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); ++i) {
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aNewSensorIsStartedAndTheWarmUpShowsItsRemainingTime() throws Exception {
        SimulatedSensor sensor = SimulatedSensor.withNumber(0x0A0B0C0D0EL);

        hold(sensor);
        HomeActivity home = open(HomeActivity.class, nextScreen());

        // After the first hold the sensor is running, which means the app started it.
        assertEquals(StandInDataProcessing.STATE_RUNNING, sensor.getState());
        // The remaining-time text may be set after the screen opens, so the wait lasts until the
        // view exists and has text.
        TextView remaining = await(() -> {
            TextView view = home.findViewById(R.id.timeRemainingTextView);
            return view != null && view.getText().length() > 0 ? view : null;
        });
        assertEquals("60 mins remaining", remaining.getText().toString());
    }

    @Test
    @Config(qualifiers = "es-rES")
    public void theWarmUpShowsTheReadyTimeOnA12HourClockWhereTheTimePatternStartsWithH() throws Exception {
        // Spain's short time pattern is "H:mm"; the phone is set to the 12-hour clock.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        SimulatedSensor sensor = SimulatedSensor.withNumber(0x0A0B0C0D0EL);

        hold(sensor);
        HomeActivity home = open(HomeActivity.class, nextScreen());

        TextView ready = await(() -> home.findViewById(R.id.timeReadyTextView));
        // One or two digits, a colon, two digits, a space and then more text. A 12-hour time such
        // as "9:05 PM" matches, while a 24-hour "21:05" with nothing after it does not.
        assertTrue(ready.getText().toString(), ready.getText().toString().matches("\\d{1,2}:\\d\\d \\S.*"));
    }

    @Test
    public void aScanAfterWarmUpShowsTheGlucoseAndTrendAndStoresTheReadings() throws Exception {
        // The sensor this user's account reports as its active one (login stores it so), worn for
        // 3 hours: flat at 100 mg/dL, rising by 1.5 mg/dL a minute over the last quarter hour.
        SimulatedSensor sensor = SimulatedSensor.withNumber(0x112233445566L)
                .startedMinutesAgo(180)
                .setGlucose(minute -> minute < 165 ? 100 : 100 + (minute - 165) * 3 / 2);
        // Stores this sensor's serial as the previously started one, so the app meets a sensor it
        // already knows.
        AppStates.preferences(app).getString("pref_previously_started_sensor").set(SERIAL_OF_0x112233445566);
        hold(sensor);
        open(HomeActivity.class, nextScreen());
        // Advances the main looper by six seconds so delayed work from the first scan runs before
        // the second hold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        hold(sensor);
        ScanResultActivity result = open(ScanResultActivity.class, nextScreen());

        View trend = result.findViewById(R.id.scanResultTrend);
        TextView value = await(() -> {
            TextView view = trend.findViewById(R.id.value);
            return view.getText().length() > 0 ? view : null;
        });
        // At minute 180 the glucose is 100 + (180 - 165) * 3 / 2 = 100 + 45 / 2, which integer
        // division makes 100 + 22 = 122.
        assertEquals("122", value.getText().toString());
        assertTrue(trend.getContentDescription().toString(), trend.getContentDescription().toString().contains("\"arrow\":\"Rising\""));
        // If the chart loading view shows the unexpected-error text, the chart failed; null means
        // it did not.
        View chartError = shown(result.findViewById(R.id.chartLoadingView), app.getString(R.string.errorMsgUnexpected));
        assertNull("the chart of the readings failed", chartError);

        SAS sas = scan.getSAS();
        DateTime now = DateTime.now(DateTimeZone.UTC);
        List<Double> stored = new ArrayList<>();
        // Four hours back covers all three hours of wear, and ResultFilter.ALL keeps every stored
        // reading.
        for (HistoricGlucose<DateTime> reading : sas.getHistoricGlucoseReadings(now.minusHours(4), now, TimestampType.UTC, ResultFilter.ALL)) {
            stored.add(reading.getGlucoseValue());
        }
        List<Double> expected = new ArrayList<>();
        // Thirteen quarter-hour readings at minutes 0 to 180. Minute 165 is still 100 because the
        // rise starts from zero there, so only the last reading, at minute 180, is 122.
        for (int minute = 0; minute <= 180; minute += 15) {
            expected.add(minute < 180 ? 100.0 : 122.0);
        }
        assertEquals(expected, stored);
    }

    @Test
    public void theDailyGraphOfAScannedDayIsSharedAsAFileNamedAfterTheReport() throws Exception {
        // Flat at 100 for the whole wear; only the shared file's name is checked here.
        SimulatedSensor sensor = SimulatedSensor.withNumber(0x112233445566L).startedMinutesAgo(180).setGlucose(minute -> 100);
        AppStates.preferences(app).getString("pref_previously_started_sensor").set(SERIAL_OF_0x112233445566);
        hold(sensor);
        open(HomeActivity.class, nextScreen());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        hold(sensor);
        open(ScanResultActivity.class, nextScreen());

        StatsActivity stats = open(StatsActivity.class, StatsActivity.defaultIntent(app, R.id.navigation_item_daily_graph));
        View share = await(() -> {
            // The share button becomes enabled only later, so the wait lasts until a
            // DailySummaryFragment has a view with that button enabled.
            for (Fragment page : stats.getSupportFragmentManager().getFragments()) {
                if (page instanceof DailySummaryFragment && page.getView() != null
                        && page.getView().findViewById(R.id.share).isEnabled()) {
                    return page.getView().findViewById(R.id.share);
                }
            }
            return null;
        });
        share.performClick();

        // The started intent carries the send intent in EXTRA_INTENT, and the send intent carries
        // the file's Uri in EXTRA_STREAM.
        Intent send = nextScreen().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (Cursor name = app.getContentResolver().query(file, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            assertTrue(name.moveToFirst());
            // The display name must start with Daily_Graph_ and end in .png.
            assertTrue(name.getString(0), name.getString(0).matches("Daily_Graph_.+\\.png"));
        }
    }

    @Test
    public void aTagWithoutTheSensorIdPatternGetsTheScanErrorMessage() throws Exception {
        // The UID is the bytes 1 to 8 and the rest are the class defaults, so only the UID differs
        // from a normal sensor.
        SimulatedSensor other = new SimulatedSensor(new byte[] {1, 2, 3, 4, 5, 6, 7, 8}, 0,
                SimulatedSensor.DEFAULT_REGION, SimulatedSensor.DEFAULT_WARMUP_MINUTES, SimulatedSensor.DEFAULT_WEAR_MINUTES);

        hold(other);

        assertEquals(app.getString(R.string.error_sensor_transmission_msg), errorMessage());
        // The tag is left in STATE_STORAGE, so the app did not start it.
        assertEquals(StandInDataProcessing.STATE_STORAGE, other.getState());
    }

    @Test
    public void aCorruptMemoryImageAsksForAnotherScan() throws Exception {
        SimulatedSensor sensor = SimulatedSensor.withNumber(0x665544332211L).corruptMemory();

        hold(sensor);

        String message = errorMessage();
        assertEquals(app.getString(R.string.error_sensor_corrupt_msg), message);
        // The message must also contain this phrase, which tells the user to scan the sensor
        // again.
        assertTrue(message, message.contains("Scan the sensor again"));
    }
}
