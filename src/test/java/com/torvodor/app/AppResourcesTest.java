/*
 * Checks how resources come out once the app's own code has used them. A duration helper spells
 * out warm-up time with hour and minute plurals. LightBarView and CountDownTextView read their
 * styleable attributes and are checked by what they draw or show. Two ids must keep the raw
 * numbers that some of the code is bound to. The class runs in Robolectric's native graphics mode,
 * so drawing to a bitmap really paints pixels that the light-bar test can read back.
 */
package com.torvodor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.torvodor.app.ui.widget.CountDownTextView;
import com.torvodor.app.ui.widget.LightBarView;
import com.torvodor.app.util.AppDateTimeUtils;
import com.torvodor.app.util.StringUtils;

import org.joda.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Resources whose values a job depends on, resolved through the app's own code: the plurals that
 * spell out a sensor's remaining warm-up time, the styleables the custom views read by index, and
 * the ids whose numbers the code holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppResourcesTest {

    /**
     * The Robolectric application, used by the plain resource and duration checks; the view tests
     * build an activity for their context instead.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void warmupTimeLeftIsSpelledWithHourAndMinutePlurals() {
        // Rounded up to the next minute; hours only above 60 minutes.
        assertEquals("1 min", StringUtils.localizedDurationFromMilliseconds(0, context));
        // One minute is always added to the whole minutes, so 0 ms reads 1 min, and 59 minutes
        // (3,540,000 ms) reads 60 mins rather than moving into hours.
        assertEquals("60 mins", StringUtils.localizedDurationFromMilliseconds(59 * 60_000, context));
        // 60 minutes plus the added minute is 61, the first count above 60, so hours appear.
        assertEquals("1 hr 1 min", StringUtils.localizedDurationFromMilliseconds(3_600_000, context));
        // 7,140,000 ms is 119 minutes, and 120 with the added minute: exactly two hours, with the
        // zero minute part still written out.
        assertEquals("2 hrs 0 mins", StringUtils.localizedDurationFromMilliseconds(7_140_000, context));

        assertEquals("2 hrs 15 mins",
                AppDateTimeUtils.formatDurationAbbrevHoursMins(context, Duration.standardMinutes(135)).toString());
        // This helper counts the duration as given, with no added minute, and drops a zero minute
        // part, so 60 minutes reads only "1 hr".
        assertEquals("1 hr",
                AppDateTimeUtils.formatDurationAbbrevHoursMins(context, Duration.standardMinutes(60)).toString());
    }

    @Test
    public void lightBarDrawsItsCountOfLightsOverTheBackgroundGivenByAttributes() {
        // Attributes built as if inflated from a layout; the view resolves the two drawable
        // references and parses size and count from these strings.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lightBarBackground, "@drawable/lightbar_background_red")
                .addAttribute(R.attr.lightBarLight, "@drawable/lightbar_background_green")
                .addAttribute(R.attr.lightBarSize, "14")
                .addAttribute(R.attr.lightBarCount, "5")
                .build();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LightBarView view = new LightBarView(activity, attrs);
        // The content description carries the light count read from the attributes.
        assertEquals("lightCount=5", view.getContentDescription().toString());

        // Exact 140 by 10 measure and layout give the 14 slots of lightBarSize 10 px each, so the
        // slot under a pixel is its x divided by 10.
        view.measure(View.MeasureSpec.makeMeasureSpec(140, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 140, 10);
        Bitmap bitmap = Bitmap.createBitmap(140, 10, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // The colour resources the two drawables are expected to paint; the comparison is against
        // the resolved ARGB values.
        int lit = ContextCompat.getColor(activity, R.color.theme_glucose_ok);
        int unlit = ContextCompat.getColor(activity, R.color.theme_glucose_low);
        // 14 slots of 10 px: slots 0-4 lit, 5-13 background only.
        assertEquals(lit, bitmap.getPixel(5, 5));
        // x=45 falls in slot 4, the last of the 5 lit slots, and x=55 in slot 5, the first
        // background-only slot.
        assertEquals(lit, bitmap.getPixel(45, 5));
        assertEquals(unlit, bitmap.getPixel(55, 5));
        assertEquals(unlit, bitmap.getPixel(135, 5));
    }

    @Test
    public void countDownTextTakesPrefixSuffixAndFinishedTextFromAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.countDownFinishedText, "Time to scan")
                .addAttribute(R.attr.countDownPrefix, "Next reminder in ")
                .addAttribute(R.attr.countDownSuffix, ", Scan Sensor")
                .build();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownTextView view = new CountDownTextView(activity, attrs);
        // The formatter replaces the view's own time text, so the expected string depends only on
        // the seconds left.
        view.setFormatter(seconds -> seconds + " s");

        // Ends 120 s ahead; the regex below accepts 100 to 129 seconds, leaving room for time
        // passing and for rounding before the first update.
        view.startCountDown(System.currentTimeMillis() + 120_000);
        // Runs the updates the view posted to the main looper; before this the text is not yet
        // set.
        shadowOf(Looper.getMainLooper()).idle();
        String counting = view.getText().toString();
        assertTrue(counting, counting.matches("Next reminder in 1[0-2][0-9] s, Scan Sensor"));

        // An end already one second past gives the finished text alone, without prefix or suffix.
        view.startCountDown(System.currentTimeMillis() - 1_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Time to scan", view.getText().toString());
    }

    /**
     * If resource numbering shifts, these assertions fail; the click bindings that hold the raw
     * numbers would otherwise point at other views.
     */
    @Test
    public void idsNamedByNumberInTheCodeKeepTheirValues() {
        // ChartLoadingFragment @OnClick(2131296475), AlarmGlucoseSettingsActivity @OnClick(2131296303)
        assertEquals(2131296475, R.id.info);
        assertEquals(2131296303, R.id.alarmOnOffAction);
    }
}
