/*
 * Readings come from TestingObjectFactory for one sensor. Their values cycle through a given
 * array, spaced 15 minutes apart and ending 15 minutes before GRAPH_TIME. chartFor builds the
 * model and view model with fixed arguments, then sets up a chart view that has no parent. draw
 * gives the view a fixed size, lays it out and renders it into a bitmap. Tests then read the axis
 * ranges, the chart data and the painted pixels inside the content rectangle. Only the readings,
 * the scans and the highlight change between tests.
 */
package com.torvodor.app.ui.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.renrorix.flashglucose.sensorabstractionservice.Alarm;
import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.TestingObjectFactory;
import com.renrorix.flashglucose.sensorabstractionservice.TrendArrow;
import com.torvodor.app.types.GlucoseUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The 24-hour glucose graph: readings go through GraphXYModelBuilder and GraphViewModelBuilder into
 * an LLLineChartView, which is drawn onto a bitmap. The y axis the builder derives from the
 * readings (the next fixed maximum above them plus the axis extension) ends up on the chart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlucoseGraphChartTest {

    /**
     * One fixed zone gives every reading the same local time on any machine, whatever its default
     * zone.
     */
    private static final DateTimeZone ZONE = DateTimeZone.forID("Europe/Berlin");
    /**
     * A fixed graph time keeps the 24-hour window and every reading time reproducible.
     */
    private static final DateTime GRAPH_TIME = new DateTime(2024, 1, 15, 12, 0, ZONE);
    private static final int WIDTH = 1080;
    private static final int HEIGHT = 600;

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void drawsReadingsOnAxisScaledToNormalMaximum() {
        // 40 readings every 15 minutes up to 11:45, between 100 and 230 mg/dL
        List<SensorGlucose<DateTime>> readings = readings(new double[]{100, 130, 160, 190, 230}, 40);

        // With count 40 and five values, reading i has value values[i % 5]. The oldest reading
        // sits 600 minutes before GRAPH_TIME and the newest 15 minutes before it. The highest
        // value is 230.
        LLLineChartView chart = chartFor(readings);
        Bitmap bitmap = draw(chart);

        // at most 350 mg/dL: the normal 351 maximum plus the 10 extension
        assertEquals(361f, chart.getAxisLeft().getAxisMaximum(), 0f);
        assertEquals(0f, chart.getAxisLeft().getAxisMinimum(), 0f);
        // the x axis spans the 24 hours up to the graph time (float millis, so to about 2 minutes)
        assertEquals(GRAPH_TIME.getMillis(), chart.getXAxis().getAxisMaximum(), 200_000f);
        assertEquals(GRAPH_TIME.minusHours(24).getMillis(), chart.getXAxis().getAxisMinimum(), 200_000f);

        // every reading is an entry of the chart data
        int readingEntries = 0;
        // Only entries carrying a GraphElementModel are counted, so other entries the builder adds
        // do not change the total.
        for (ILineDataSet set : chart.getLineData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (set.getEntryForIndex(i).getData() instanceof GraphElementModel) readingEntries++;
            }
        }
        assertEquals(40, readingEntries);
        // A fresh ARGB_8888 bitmap is fully transparent, so any pixel with nonzero alpha was
        // painted by the chart.
        assertTrue("nothing drawn inside the graph area", paintedPixels(bitmap, chart) > 0);
    }

    @Test
    public void readingAboveThresholdRaisesAxisToExtremeMaximum() {
        // one reading above the 350 threshold
        List<SensorGlucose<DateTime>> readings = readings(new double[]{120, 400, 180}, 12);

        LLLineChartView chart = chartFor(readings);
        draw(chart);

        // The axis takes the higher fixed maximum plus the same 10 extension that the first test's
        // 361 shows.
        assertEquals(511f, chart.getAxisLeft().getAxisMaximum(), 0f);
    }

    @Test
    public void clearingTheSelectionRemovesTheScanHighlight() {
        List<SensorGlucose<DateTime>> readings = readings(new double[]{100, 130, 160}, 12);
        DateTime time = GRAPH_TIME.minusMinutes(10);
        // A single scan 10 minutes before GRAPH_TIME with value 140, on the same sensor as the
        // readings. Its times are given both as UTC and as local wall-clock time.
        RealTimeGlucose<DateTime> scan = new TestingObjectFactory<DateTime>().createRealTimeGlucoseObjectForTesting(1,
                readings.get(0).getSensor(), time.withZone(DateTimeZone.UTC), local(time), ZONE.toTimeZone(), 140,
                TrendArrow.STABLE, Alarm.GLUCOSE_OK, true, 0L, true);

        // Passing the scan through chartFor puts it into the chart's data, so it can be
        // highlighted.
        LLLineChartView chart = chartFor(readings, Collections.<SensorGlucose<DateTime>>singletonList(scan));
        chart.highlightRealTimeReading(scan);
        assertNotNull(chart.getHighlighted());

        // as a tap on the highlighted point does
        chart.highlightValue(null, true);

        assertNull(chart.getHighlighted());
    }

    /**
     * Most tests have no scans, so an empty list is passed.
     */
    private LLLineChartView chartFor(List<SensorGlucose<DateTime>> readings) {
        return chartFor(readings, Collections.<SensorGlucose<DateTime>>emptyList());
    }

    private LLLineChartView chartFor(List<SensorGlucose<DateTime>> readings, List<SensorGlucose<DateTime>> scans) {
        // Apart from the readings and scans, every argument is the same in all tests. GRAPH_TIME
        // fixes the window's end.
        GraphXYModel model = new GraphXYModelBuilder(GraphType.HOUR24, readings,
                scans, null, Collections.emptyList(), GRAPH_TIME,
                180.0, 70.0, null, null, GlucoseUnit.MG_PER_DECILITER, Duration.standardMinutes(90))
                .buildGlucoseGraphModel();
        // A null model would make the view model step fail. Asserting here points at the builder
        // instead.
        assertNotNull(model);
        GraphXYViewModel viewModel = GraphViewModelBuilder.buildXYViewModel(context, model);

        LLLineChartView chart = new LLLineChartView(context);
        GraphViewModelBuilder.setupChartView(context, chart, viewModel);
        return chart;
    }

    private List<SensorGlucose<DateTime>> readings(double[] values, int count) {
        TestingObjectFactory<DateTime> factory = new TestingObjectFactory<>();
        TimeZone timeZone = ZONE.toTimeZone();
        DateTime sensorStart = GRAPH_TIME.minusDays(2);
        Sensor<DateTime> sensor = factory.createSensorObjectForTesting(1, 1L, factory.createUserObjectForTesting("user"),
                "SENSOR1", sensorStart.withZone(DateTimeZone.UTC), local(sensorStart), timeZone,
                new Date(sensorStart.getMillis()), false, 60, 14 * 24 * 60, false);
        List<SensorGlucose<DateTime>> readings = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // oldest first, increasing record numbers
            DateTime time = GRAPH_TIME.minusMinutes(15 * (count - i));
            readings.add(factory.createHistoricGlucoseObjectForTesting(i + 1, i + 1, sensor,
                    time.withZone(DateTimeZone.UTC), local(time), timeZone, values[i % values.length], 0L, true));
        }
        return readings;
    }

    /** The local wall-clock time, held as UTC as the sensor library does. */
    private static DateTime local(DateTime time) {
        // 12:00 in ZONE becomes a DateTime reading 12:00 in UTC, which is a different instant from
        // the original.
        return time.toLocalDateTime().toDateTime(DateTimeZone.UTC);
    }

    private static Bitmap draw(View view) {
        // Without measure and layout the view has zero size. The chart's content rectangle, which
        // paintedPixels reads, also comes from this size.
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int paintedPixels(Bitmap bitmap, LLLineChartView chart) {
        int count = 0;
        android.graphics.RectF content = chart.getViewPortHandler().getContentRect();
        // The left and top edge pixels are skipped, and the loops stop before right and bottom, so
        // only the interior of the content rectangle is counted.
        for (int x = (int) content.left + 1; x < (int) content.right; x++) {
            for (int y = (int) content.top + 1; y < (int) content.bottom; y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) count++;
            }
        }
        return count;
    }
}
