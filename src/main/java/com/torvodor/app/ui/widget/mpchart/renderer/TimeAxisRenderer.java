/*
 * Draws the time axis of a TimeChart. getMajorAndMinorTimes lists the chart start time and the
 * whole hours up to the end time, and getTimeIndex maps each time to a chart x index. drawLabels
 * runs calculateTicksAndLabels twice: first it only measures label extents to detect overlap, then
 * it draws labels and ticks, using shorter 12-hour labels if any overlapped. The timezone mode
 * decides whether those times are LocalDateTime or DateTime objects, and every branch casts by
 * mode. So the mode must match the type that chart.getStartTime returns.
 */
package com.torvodor.app.ui.widget.mpchart.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.format.DateFormat;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.torvodor.app.R;
import com.torvodor.app.ui.widget.TimeZoneMode;
import com.torvodor.app.ui.widget.mpchart.TimeChart;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.List;

import net.danlew.android.joda.DateUtils;

import org.apache.commons.lang3.Range;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

import timber.log.Timber;

public class TimeAxisRenderer extends XAxisRenderer {

    /**
     * BY_TIME_ONLY indexes a local time by its clock time of day alone; BY_DATE_AND_TIME also adds
     * the whole days since the chart start date.
     */
    public enum ClockTimeCalculationScope { BY_TIME_ONLY, BY_DATE_AND_TIME }

    /**
     * Offset in x-index units, on either side of a midnight tick, at which the weekday names are
     * placed.
     */
    private static final float MIN_FROM_MIDNIGHT             = 15.0f;
    /**
     * Ticks at hours divisible by 3 get the major length and all others the minor length.
     * drawTickMark extends each tick by this length above and below the axis line.
     */
    private static final int   timeMinorTickLength           = 5;
    private static final int   timeMajorTickLength           = 10;
    private static final String MINOR_TICK                    = " ";

    private final TimeChart chart;
    private final Paint todayPaint;
    private final Paint yesterdayPaint;
    private TimeZoneMode timezoneMode = TimeZoneMode.UTC_AS_LOCAL;

    private boolean           showDaySplit = false;

    public TimeAxisRenderer(TimeChart chart) {
        super(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));
        this.chart = chart;
        // Both paints are copies of the axis label paint taken at construction. Left alignment
        // puts today's name to the right of the midnight tick, and right alignment puts
        // yesterday's name to its left.
        todayPaint = new Paint(mAxisLabelPaint);
        todayPaint.setTextAlign(Paint.Align.LEFT);
        todayPaint.setColor(mXAxis.getTextColor());
        yesterdayPaint = new Paint(mAxisLabelPaint);
        yesterdayPaint.setTextAlign(Paint.Align.RIGHT);
        yesterdayPaint.setColor(mXAxis.getTextColor());
    }

    /**
     * The typefaces are copied on every draw so the day-name paints follow the axis typeface.
     * Times whose pixel x falls outside the range from chart.getLeft() to chart.getRight() are
     * skipped in both passes.
     */
    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        todayPaint.setTypeface(mXAxis.getTypeface());
        yesterdayPaint.setTypeface(mXAxis.getTypeface());

        float width = c.getWidth();
        float[] points = {0f, 0f};
        Range<Integer> xIndexRange = Range.between(chart.getLeft(), chart.getRight());

        List<Object> times = getMajorAndMinorTimes();  // if in LOCAL mode, LocalDateTime objects else DateTime objects
        // first pass, calculate labels
        List<Range<Float>> labelRanges = new ArrayList<>();
        // The measuring pass records each label as the span from its x to x plus its text width.
        // Its tick callback does nothing, so nothing is drawn yet.
        calculateTicksAndLabels(width, points, xIndexRange, times, false,
                (label, x) -> labelRanges.add(Range.between(x, x + mAxisLabelPaint.measureText(label))),
                (object, tickLength, i) -> true);

        // does any label overlap another?
        boolean force = false;
        // Only neighbouring labels are compared, and one overlapping pair is enough to switch the
        // draw pass to the compact labels.
        for (int i=1 ; i<labelRanges.size() ; i++) {
            if (labelRanges.get(i).isOverlappedBy(labelRanges.get(i-1))) {
                force = true;
                break;
            }
        }

        // second pass: actually draw
        calculateTicksAndLabels(width, points, xIndexRange, times, force,
                (label,x) -> c.drawText(label, x, pos, mAxisLabelPaint),
                (object, tickLength, i) -> drawTickMark(c, object, mAxisLabelPaint, tickLength, i, points, chart.getViewPortHandler().contentBottom()));
    }

    /**
     * Shared by both passes. For each time it computes the x index, writes the slot centre (index
     * + 0.5) into points, and converts it to pixels in place before calling the callbacks. The
     * draw pass's tick callback reads points[0] from that same array, so the conversion must
     * happen first. Exceptions from either callback are logged, and the loop continues with the
     * next time.
     */
    private void calculateTicksAndLabels(float width,
                                         float[] points,
                                         Range<Integer> xIndexRange,
                                         List<Object> times,      // local or joda time based on 'timezoneMode'
                                         boolean force,

                                         BiConsumer<String, Float> labelHandler,
                                         Function3<Object, Integer, Integer, Boolean> tickHandler
    ) {
        boolean doForce = true;  // true until the first label has been emitted
        for (int i=0 ; i<times.size() ; i++)
        {
            Object obj = times.get(i);
            int xi = timezoneMode == TimeZoneMode.LOCAL ?
                    getTimeIndex((LocalDateTime) obj, ClockTimeCalculationScope.BY_DATE_AND_TIME) :
                    getTimeIndex((DateTime) obj);
            points[0] = xi + 0.5f;
            mTrans.pointValuesToPixel(points);
            if (xIndexRange.contains(Math.round(points[0])))
            {
                int hourOfDay = timezoneMode == TimeZoneMode.LOCAL ? ((LocalDateTime) obj).getHourOfDay() : ((DateTime) obj).getHourOfDay();
                int minuteOfHour = timezoneMode == TimeZoneMode.LOCAL ? ((LocalDateTime) obj).getMinuteOfHour() : ((DateTime) obj).getMinuteOfHour();

                // when labels overlap, only the first label (unless at 9 or 21), midnight and noon keep the am/pm form
                String label = dateTimeToLabel(obj, !force ||
                        (doForce && !(hourOfDay == 9 || hourOfDay == 21)) ||
                        ((hourOfDay == 0 || hourOfDay == 12) ? true : false) );
                // For example, 15:00 gets a major tick and a label, while 14:00 gets only a minor
                // tick. A start time such as 15:20 gets a major tick but no label, because its
                // minute is not zero.
                int tickLength = (hourOfDay % 3) == 0 ? timeMajorTickLength : timeMinorTickLength;
                boolean drawTick = ((hourOfDay % 3) == 0) && (minuteOfHour == 0);
                if (drawTick)
                {
                    float x = points[0];
                    // Only the last time is clamped. If half its label would run past the canvas
                    // width, it moves left to end at the edge: with width 1080, a 60 px label at x
                    // 1070 moves to 1050.
                    if ((i == times.size()-1) && (x + 0.5f * mAxisLabelPaint.measureText(label) > width))
                        x = width - 0.5f * mAxisLabelPaint.measureText(label);
                    try {
                        labelHandler.accept(label, x);
                    } catch (Exception e) {
                        Timber.e("label handler failed: " + e.getMessage());
                    }
                    doForce = false;
                }

                // always draw a tick, even when label isn't drawn
                try{
                    tickHandler.apply(obj, tickLength, xi);
                } catch (Exception e) {
                    Timber.e("tick handler failed: " + e.getMessage());
                }

            }
            else
            {
                if (timezoneMode == TimeZoneMode.LOCAL)
                    Timber.i("cannot contain i==%d for dt==%s", xi, ((LocalDateTime)obj).toString());
            }
        }
    }

    /**
     * Outside LOCAL mode, the index is the chart resolution's resolveTime of the milliseconds
     * elapsed since the chart start, rounded to an int. In LOCAL mode, dt is first turned into
     * clock time in its own zone and indexed by date and time.
     */
    public int getTimeIndex(DateTime dt) {
        if (timezoneMode == TimeZoneMode.LOCAL)
        {
            LocalDateTime ldt = dt.toLocalDateTime();
            int localClockTimeIndex = getTimeIndex(ldt, ClockTimeCalculationScope.BY_DATE_AND_TIME);
            return localClockTimeIndex;
        }
        long start = chart.getStartTimeAsMillis();
        long millis = dt.getMillis();
        return (int) Math.round(chart.getChartResolution().resolveTime(millis - start));
    }

    public int getTimeIndex(LocalDateTime dt, ClockTimeCalculationScope clockTimeCalculationScope) {
        if (timezoneMode != TimeZoneMode.LOCAL)
            throw new IllegalArgumentException("for non-LOCAL timezone, cannot handle joda LocalDateTime");
        // NOTE: LocalDateTime objects are always based on the clock time of the dt passed in.
        long start = chart.getStartTimeAsMillis();
        // Only dt's time of day enters here; the date part is added below, and only for
        // BY_DATE_AND_TIME.
        long millisOfDay = dt.getMillisOfDay();
        int clockTimeIndex = (int) Math.round(chart.getChartResolution().resolveTime(millisOfDay - start));

        int localClockTimeIndex;

        // For date-and-time scope the index is offset by the whole days between the chart start date
        // and the date of dt:
        //
        // clockTimeIndex + (totalNumberOfDays * millisInDay)

        if (clockTimeCalculationScope == ClockTimeCalculationScope.BY_DATE_AND_TIME){
            // This requires the chart start time to be a LocalDateTime. daysBetween counts whole
            // calendar days, so a dt one day after the start date adds the resolved span of
            // 86,400,000 ms, and a dt before the start date gives a negative offset.
            int totalNumberOfDays = Days.daysBetween(((LocalDateTime)chart.getStartTime()).toLocalDate(), dt.toLocalDate()).getDays();
            int dateOffset = (int) Math.round(chart.getChartResolution().resolveTime(totalNumberOfDays * (1000L * 60L * 60L * 24L)));
            localClockTimeIndex = clockTimeIndex + dateOffset;
        }
        else{
            localClockTimeIndex = clockTimeIndex;
        }

        return localClockTimeIndex;
    }

    // Major and minor times
    private List<Object> getMajorAndMinorTimes(){
        // is called once per redraw
        List<Object> times = new ArrayList<>();
        // Runs once per redraw. The start time is always the first element, even when it is not on
        // the hour. Candidate times step by the resolution's millis and stop before the end time.
        // A candidate is kept only when it falls exactly on minute 0, second 0. In LOCAL mode,
        // candidates are clock arithmetic on the start LocalDateTime. Otherwise each candidate is
        // a DateTime in the default zone, and the start is rebuilt in that zone too.
        long maxMillis = chart.getEndTimeAsMillis();

        long mstart = chart.getStartTimeAsMillis();

        Object firstTimeObj = chart.getStartTime();
        int secondOfMinute=0;

        LocalDateTime dt0 = null;
        if (timezoneMode == TimeZoneMode.LOCAL){
            dt0 = (LocalDateTime)firstTimeObj;
            times.add(dt0);
            secondOfMinute = ((LocalDateTime)firstTimeObj).getSecondOfMinute();
        }
        else{
            DateTime firstDateTime = new DateTime(((DateTime) firstTimeObj).getMillis());
            times.add(firstDateTime);
            secondOfMinute = firstDateTime.getSecondOfMinute();
        }

        // Only whole seconds are subtracted, so a start of 10:02:30 steps from 10:02:00.
        long mi = mstart - (secondOfMinute * 1000);  // step back to the start of the minute
        for ( ; ; )
        {
            mi += chart.getChartResolution().millis;
            if (mi >= maxMillis)
                break;

            long offset = mi-mstart;
            if (timezoneMode == TimeZoneMode.LOCAL) {
                LocalDateTime ldt = dt0.plusMillis((int)offset);
                if ((ldt.getMinuteOfHour() == 0) && (ldt.getSecondOfMinute() == 0))
                    times.add(ldt);
            }
            else {
                DateTime dt = new DateTime(mi);
                if ((dt.getMinuteOfHour() ==0) && (dt.getSecondOfMinute() == 0))
                    times.add(dt);
            }
        }
        return times;
    }


    /**
     * Labels whole hours only: hours divisible by 3 get a formatted time, other whole hours get
     * MINOR_TICK, and any other time gets an empty string.
     */
    private String dateTimeToLabel(Object firstTimeObj, boolean mod3forced)
    {
        int hourOfDay = timezoneMode == TimeZoneMode.LOCAL ? ((LocalDateTime) firstTimeObj).getHourOfDay() : ((DateTime) firstTimeObj).getHourOfDay();
        int minuteOfHour = timezoneMode == TimeZoneMode.LOCAL ? ((LocalDateTime) firstTimeObj).getMinuteOfHour() : ((DateTime) firstTimeObj).getMinuteOfHour();

        String label = "";
        if (hourOfDay % 3 == 0)
        {
            if (minuteOfHour==0)
            {
                LocalTime lt = timezoneMode == TimeZoneMode.LOCAL ? ((LocalDateTime) firstTimeObj).toLocalTime() : ((DateTime) firstTimeObj).toLocalTime();
                label = dateTimeToLabel(chart.getContext(), lt, mod3forced);
            }
        }
        else
        {
            if (minuteOfHour == 0)
                label = MINOR_TICK;
        }
        return label;
    }




    /**
     * Uses the 24-hour format, ignoring mod3forced, when the force24HourTimes resource or the
     * system setting asks for it. In 12-hour mode, mod3forced picks the am or pm resource pattern
     * by hour; otherwise only the hour prints, so 15:00 becomes "3".
     */
    public static String dateTimeToLabel(Context context, LocalTime dt, boolean mod3forced)
    {
        String         amTimeAxisPattern = context.getString(R.string.amTimeAxisFormat);
        String         pmTimeAxisPattern = context.getString(R.string.pmTimeAxisFormat);


        String ret;
        if (context.getResources().getBoolean(R.bool.force24HourTimes) || DateFormat.is24HourFormat(context))
        {
            // 24h
            ret = DateUtils.formatDateTime(context, dt, 17025);
        }
        else
        {
            // 12h
            if (mod3forced)
            {
                // show am/pm on the hour
                if (dt.getHourOfDay() < 12)
                {
                    ret = DateTimeFormat.forPattern(amTimeAxisPattern).print(dt);
                }
                else
                {
                    ret = DateTimeFormat.forPattern(pmTimeAxisPattern).print(dt);
                }
            }
            else
            {
                // show only hour
                ret = DateTimeFormat.forPattern("h").print(dt);
            }
        }
        return ret;
    }



    /**
     * Draws a vertical tick at points[0], from yOffset minus the tick length to yOffset plus it.
     * With the day split shown, a midnight tick reaches 2.5 lengths up, so a major one spans
     * contentBottom minus 25 to contentBottom plus 10. It always returns true to fit the callback
     * type.
     */
    protected Boolean drawTickMark(Canvas c, Object obj, Paint paint, float tickLengthY, int i, float points[], float yOffset)
    {
        int hourOfDay =  (timezoneMode == TimeZoneMode.LOCAL ? ((LocalDateTime) obj).getHourOfDay() : ((DateTime) obj).getHourOfDay());

        float x = points[0];
        Paint linePaint = tickLengthY >= timeMajorTickLength ? mAxisLabelPaint : paint;

        final float bot;
        if ((showDaySplit) && hourOfDay == 0)
        {
            bot = yOffset - 2.5f * tickLengthY;
        }
        else
        {
            bot = yOffset - 1.0f * tickLengthY;
        }
        final float top = yOffset + tickLengthY;
        c.drawLine(x, bot, x, top, linePaint);

        // The day names are clipped to the content rectangle between save and restore. Today's
        // name sits MIN_FROM_MIDNIGHT indexes right of the tick. Yesterday's name is taken from
        // one hour before midnight and is drawn only outside LOCAL mode. Assigning a new array to
        // points here leaves the caller's array unchanged.
        if ((hourOfDay == 0) && showDaySplit) {
            c.save();
            c.clipRect(mViewPortHandler.getContentRect());
            float tickCenter = yOffset - tickLengthY;
            points = new float[]{i + MIN_FROM_MIDNIGHT, 0.0f};
            chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(points);
            String todayStr = (timezoneMode == TimeZoneMode.LOCAL ? ((LocalDateTime) obj).toString("EEE") : ((DateTime) obj).toString("EEE"));
            c.drawText(todayStr, points[0], tickCenter, todayPaint);
            Timber.i("todayStr==" + todayStr);

            if (timezoneMode != TimeZoneMode.LOCAL) {
                DateTime yesterAsDt = ((DateTime) obj).minusHours(1);
                String yesterdayStr = yesterAsDt.toString("EEE");
                points = new float[]{i - MIN_FROM_MIDNIGHT, 0.0f};
                chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(points);
                c.drawText(yesterdayStr, points[0], tickCenter, yesterdayPaint);
                Timber.i("yesterdayStr==" + yesterdayStr);
            }
            c.restore();
        }

        return true;
    }

    public void setShowDaySplit(boolean showDaySplit) {
        this.showDaySplit = showDaySplit;
    }

    /**
     * Every cast in this class depends on the mode, so set it before drawing and keep it
     * consistent with the chart's start time type.
     */
    public void setTimezoneMode(TimeZoneMode timezoneMode) {
        this.timezoneMode = timezoneMode;
    }

    public TimeZoneMode getTimezoneMode() {
        return timezoneMode;
    }
}
