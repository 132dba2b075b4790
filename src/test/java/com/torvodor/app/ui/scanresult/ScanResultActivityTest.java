/*
 * Sets up the app state and opens the scan result screen. It hands the screen a reading built by
 * the sensor library's testing factory, then reads back what the detail fragment's trend view
 * reports. The values come from the view's content description, which holds a JSON object with a
 * GlucoseTrendView member, not from anything drawn.
 */
package com.torvodor.app.ui.scanresult;

import static org.junit.Assert.assertEquals;

import com.renrorix.flashglucose.sensorabstractionservice.Alarm;
import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.TestingObjectFactory;
import com.renrorix.flashglucose.sensorabstractionservice.TrendArrow;
import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.core.modules.RxOnTestThread;
import com.torvodor.app.formatters.GlucoseFormatter;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The scan result screen shows the value and trend of the reading it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanResultActivityTest {

    @Rule
    public final RxOnTestThread rx = new RxOnTestThread();

    @Test
    public void showsValueAndTrendOfTheReading() throws Exception {
        AppStates.completeEntryFlow((App) RuntimeEnvironment.getApplication(), AppStates.OFFLINE_CONFIG, "token");
        ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class).setup().get();

        DateTime now = DateTime.now();
        // The assertions look only for the value 123 and TrendArrow.RISING; both timestamps are
        // now, in the default time zone.
        RealTimeGlucose<DateTime> reading = new TestingObjectFactory<DateTime>()
                .createRealTimeGlucoseObjectForTesting(1, null, now, now, TimeZone.getDefault(),
                        123, TrendArrow.RISING, Alarm.GLUCOSE_OK, true, 0, true);
        // The fragment is looked up by tag right after this call, so the test expects showReading
        // to have updated the detail fragment by the time it returns.
        activity.showReading(reading);

        ScanResultDetailFragment detail = (ScanResultDetailFragment)
                activity.getSupportFragmentManager().findFragmentByTag("scanResultDetail");
        JSONObject shown = new JSONObject(detail.mScanTrendView.getContentDescription().toString())
                .getJSONObject("GlucoseTrendView");

        // The expected text is formatted with the activity's own unit, so this check holds
        // whichever unit the setup leaves in place.
        assertEquals(GlucoseFormatter.format(123, activity.glucoseUnit), shown.getString("glucoseValue"));
        // The arrow is reported by its display text, "Rising" for RISING, not by its enum name.
        assertEquals("Rising", shown.getString("arrow"));
    }
}
