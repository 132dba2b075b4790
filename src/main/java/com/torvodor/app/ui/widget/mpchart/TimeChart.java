/*
 * Line chart whose x axis spans a time window, with the time-zone mode held by the
 * TimeAxisRenderer it installs. The constructors read MPChart style attributes into fonts, colours
 * and sizes and then apply them to the axes. Callers set the mode with setTimezoneMode and then
 * call setTimeAxis with LocalDateTime or DateTime values to match. The stored start and end then
 * feed the millisecond conversions, the millis-per-pixel scale and the placeholder labels. Time
 * indices come from the renderer, and a turned-back clock change is moved onto the zone's
 * transition instant.
 */
package com.torvodor.app.ui.widget.mpchart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.torvodor.app.R;
import com.torvodor.app.ui.widget.TimeZoneMode;
import com.torvodor.app.ui.widget.mpchart.glucosechartmodel.TimeZoneChange;
import com.torvodor.app.ui.widget.mpchart.renderer.TimeAxisRenderer;
import com.torvodor.app.util.AppDateTimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.LocalDateTime;

import timber.log.Timber;

public class TimeChart extends LineChart {

    private static final String BLANK = "";
    /**
     * Step between placeholder x labels; it must be set with setChartResolution before
     * getXValPlaceHolders runs.
     */
    private TemporalResolution chartResolution;

    protected final float mPhaseY = 1.0F;
    private float yAxisFontSize = 12f;
    private float xAxisFontSizeNormal = 12f;
    private float xAxisFontSizeSmall = 10f;
    private Typeface typeFace;
    private int labelColor = Color.BLACK;

    /**
     * Held as Object because the type depends on the mode: LocalDateTime in LOCAL, DateTime
     * otherwise; endTime holds one extra minute.
     */
    private Object startTime;
    private Object endTime;

    public TimeChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are parsed first because setAxisAndGridLines reads the typeface, colour and
        // font sizes they set. The renderer is installed afterwards, and the mode getters depend
        // on it, so setTimeAxis works only once construction has finished.
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.MPChart);
        setRendererOptions(styles);
        styles.recycle();
        setAxisAndGridLines();
        mXAxisRenderer = new TimeAxisRenderer(this);
        // Gestures that rescale the view are turned off, so the user cannot zoom the time axis.
        setDoubleTapToZoomEnabled(false);
        setPinchZoom(false);
        setScaleEnabled(false);
    }

    public TimeChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Same steps as the two-argument constructor, with defStyle passed as the default style
        // attribute for values absent from the XML.
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.MPChart, defStyle, 0);
        setRendererOptions(styles);
        styles.recycle();
        setAxisAndGridLines();
        mXAxisRenderer = new TimeAxisRenderer(this);
        setDoubleTapToZoomEnabled(false);
        setPinchZoom(false);
        setScaleEnabled(false);
    }

    /**
     * this method sets up both Y axes, the X axis and the grid lines
     */
    public void setAxisAndGridLines() {
    	// The right axis keeps only its line, coloured like the labels, so only the left axis
    	// shows labels.
    	YAxis ly =  getAxisRight();
        ly.setDrawGridLines(false);
        ly.setDrawLabels(false);
        ly.setGridColor(labelColor);
        ly.setAxisLineColor(labelColor);
        YAxis ry =  getAxisLeft();
        ry.setTypeface(typeFace);
        ry.setTextSize(yAxisFontSize);
        ry.setTextColor(labelColor);
        ry.setGridColor(labelColor);
        ry.setAxisLineColor(labelColor);

        // Labels start at the normal size here; setTimeAxis may later switch them to the small
        // size.
        XAxis x =  getXAxis();
        x.setDrawGridLines(false);
        x.setDrawAxisLine(true);
        x.setDrawLabels(true);
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setTypeface(typeFace);
        x.setTextSize(xAxisFontSizeNormal);
        x.setTextColor(labelColor);
    }

    protected void setRendererOptions(TypedArray styles) {
        // Attributes are read by their index in R.styleable.MPChart, and the second argument is
        // used when an attribute is unset.
        setGridBackgroundColor(styles.getColor(9,
                Color.WHITE));
        getLegend().setEnabled(styles.getBoolean(11, true));
        setDrawBorders(styles.getBoolean(6, false));
        String typefaceStyle = styles.getString(0);
        // A blank or missing name leaves typeFace null, so no custom font is applied.
        typeFace = StringUtils.isNotBlank(typefaceStyle)
                ? Typeface.createFromAsset(this.getContext().getAssets(), typefaceStyle) : null;
        labelColor = styles.getColor(1, Color.BLACK);

        // getDimension returns pixels, and dividing by density turns them back into dp for the
        // axis text size. With density 2.0 and no attribute, 24 px / 2 gives 12.
        float scaledDensity = getResources().getDisplayMetrics().density;
        yAxisFontSize = styles.getDimension(17, 12 * scaledDensity) / scaledDensity;
        xAxisFontSizeNormal = styles.getDimension(15, 12 * scaledDensity) / scaledDensity;
        xAxisFontSizeSmall = styles.getDimension(16, 10 * scaledDensity) / scaledDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     *
     * @param start
     *            joda LocalDateTime or DateTime, depending on timeZone
     * @param end
     *            joda LocalDateTime or DateTime, depending on timeZone
     */
    public void setTimeAxis(Object start, Object end) {
        // The mode comes from the renderer, so call setTimezoneMode first; it decides which
        // argument types are accepted.
        if (getTimezoneMode() == TimeZoneMode.LOCAL) {
            if (!(start instanceof LocalDateTime)) {
                throw new IllegalArgumentException(
                        "for LOCAL timezone, start parameter needs to be joda LocalDateTime");
            }
            if (!(end instanceof LocalDateTime)) {
                throw new IllegalArgumentException(
                        "for LOCAL timezone, end parameter needs to be joda LocalDateTime");
            }
            startTime = start;
            // the end is extended by one minute
            endTime = ((LocalDateTime) end).plusMillis(60000);
            // LOCAL times carry no zone, so there is no short-day check and the normal size is
            // used.
            float xAxisFontSize = xAxisFontSizeNormal;
            getXAxis().setTextSize(xAxisFontSize);
        } else {
            if (!(start instanceof DateTime)) {
                throw new IllegalArgumentException(
                        "for non-Local timezone, start parameter needs to be joda DateTime");
            }
            if (!(end instanceof DateTime)) {
                throw new IllegalArgumentException(
                        "for non-Local timezone, end parameter needs to be joda DateTime");
            }
            startTime = start;
            endTime = ((DateTime) end).plusMillis(60000);
            float xAxisFontSize = xAxisFontSizeNormal;
            // The unextended end is checked. If any day in the window is shorter than 24 hours in
            // the device zone, such as a 23-hour day when clocks go forward, the small font is
            // used.
            if (durationCoversShortDay((DateTime) start, (DateTime) end)) {
                xAxisFontSize = xAxisFontSizeSmall;
            }
            Timber.d("Set x-axis font size to %s", xAxisFontSize);
            getXAxis().setTextSize(xAxisFontSize);
        }
    }

    /**
     * True if duration contains any Datetime object where the UTC duration between midnight and midnight of the following day
     * is shorter than 24 hours
     */
    private boolean durationCoversShortDay(DateTime start, DateTime end) {
        boolean result = false;
        // Both ends are moved into the device's default zone, so days are that zone's calendar
        // days. Example: start Mar 30 10:00 and end Mar 31 08:00 with no clock change span 48
        // hours, which is 2 standard days. The loop tests i = 0..2 (Mar 30, Mar 31 and Apr 1), and
        // isBefore drops Apr 1.
        start = start.withZone(DateTimeZone.getDefault());
        end = end.withZone(DateTimeZone.getDefault());
        Duration durationCovered = new Duration(start.withTimeAtStartOfDay(), end.withTimeAtStartOfDay().plusDays(1));
        DateTime overlappedDay = start.withTimeAtStartOfDay();
        for(int i = 0; i <= durationCovered.getStandardDays(); i++) {
            DateTime day = overlappedDay.plusDays(i);
            // A 23-hour day gives 23 standard hours and ends the search; a 25-hour day gives 25
            // and does not count.
            Duration dayDuration = new Duration(day, day.plusDays(1));
            if (dayDuration.getStandardHours() < 24 && day.isBefore(end)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public TimeAxisRenderer getTimeAxisRenderer() {
        // The cast holds because both constructors install a TimeAxisRenderer as the x-axis
        // renderer.
        return (TimeAxisRenderer) super.getRendererXAxis();
    }

    public Object getStartTime() {
        return startTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public long getStartTimeAsMillis() {
        if (getTimezoneMode() == TimeZoneMode.LOCAL) {
            // LOCAL values are counted from midnight of the start's day; for example, 06:00 gives
            // 21,600,000.
            return ((LocalDateTime) startTime).getMillisOfDay();
        }

        return ((DateTime) startTime).getMillis();
    }

    public long getEndTimeAsMillis() {
        if (getTimezoneMode() == TimeZoneMode.LOCAL) {
            // The span is taken by reading both local times as UTC, so no daylight-saving gap or
            // overlap changes it, and it is added to the start's millis of day. The result can go
            // past one day's millis when the window crosses midnight. Example: start 06:00 and end
            // 08:00, stored as 08:01, give 21,600,000 + 7,260,000 = 28,860,000.
            Duration duration = new Duration(((LocalDateTime) startTime).toDateTime(DateTimeZone.UTC), ((LocalDateTime) endTime).toDateTime(DateTimeZone.UTC));
            long millis = duration.getMillis();
            return ((LocalDateTime) startTime).getMillisOfDay() + millis;
        }

        return ((DateTime) endTime).getMillis();
    }

    /**
     * @param showDaySplit
     *            set showDaySplit
     */
    public void setShowDaySplit(boolean showDaySplit) {
        getTimeAxisRenderer().setShowDaySplit(showDaySplit);
    }

    /**
     * get time index position on the x-axis, given a dateTime Returned index is
     * zero based
     *
     * @param time
     * @return timeindex
     */
    public int getTimeIndex(DateTime time) {
        return getTimeAxisRenderer().getTimeIndex(time);
    }

    public int getTimeIndex(LocalDateTime time, TimeAxisRenderer.ClockTimeCalculationScope scope) {
        return getTimeAxisRenderer().getTimeIndex(time, scope);
    }

    /**
     * This method create dummy labels for x-values of this chart
     *
     * @return list of string corresponding to dummy labels for x-values of this
     * chart
     */
    private List<String> getXValPlaceHolders() {
        List<String> xVals = new ArrayList<String>();
        // Adds one blank label per resolution step from start to end inclusive; a 7,260,000 ms
        // span at 300,000 ms steps yields 25 labels.
        long startingPoint = getStartTimeAsMillis();
        long endingPoint = getEndTimeAsMillis();
        Timber.i("getXValPlaceHolders() startingPoint==" + startingPoint + " && endingPoint==" + endingPoint);
        while (startingPoint <= endingPoint) {
            xVals.add(BLANK);
            startingPoint += chartResolution.millis;
        }

        Timber.i("getXValPlaceHolders() xVals.size()==" + xVals.size());
        return xVals;
    }

    /**
     * Sets the given data sets as this chart's line data; an empty list is ignored
     *
     * @param points
     */
    public void  setData(List<ILineDataSet> points) {
        // An empty list returns without changing the chart's current data; points.get(0) is used
        // only for logging.
        if(!points.isEmpty())
        {
            Timber.i("Adding %d entries", points.get(0).getEntryCount());

            // An IllegalArgumentException while building or setting LineData is logged, not passed
            // on to the caller.
            try{
                LineData lineData = new LineData(points);
                this.setData(lineData);
            }
            catch(IllegalArgumentException illegalArgExc)
            {
                Timber.e(illegalArgExc, illegalArgExc.getMessage());
            }

        }
    }

    public float getYAxisTop() {
        // Top and bottom of the plotting area in view pixels, taken from the chart's padding
        // offsets.
        return getTopPaddingOffset();
    }

    float getYAxisBottom() {
        return getHeight() - getBottomPaddingOffset();
    }
    public float getPhaseY() {
        return 1.0F;
    }

    /**
     * Helper method that allows easy transformations of x-axis milliseconds to pixels
     *
     * @return millisecondsPerXPixel
     */
    public double getMillsPerPixel() {
        // Width falls back to the measured width. When both are 0, measure(0, 0) measures with
        // unspecified specs so a value can exist before layout; if it is still 0, the method
        // returns 1.
        float pixelRange = Math.max(getWidth(), getMeasuredWidth());

        if (pixelRange == 0) {
            measure(0, 0);
            pixelRange = getMeasuredWidth();
        }

        if (pixelRange != 0) {
            long timeRange = 0;
            if (getTimezoneMode() == TimeZoneMode.LOCAL) {
                // The LOCAL range comes from the millisecond conversions above, which equal the
                // UTC-based span.
                timeRange = this.getEndTimeAsMillis() - this.getStartTimeAsMillis();
            } else {
                // The non-local span is the elapsed millis between the two instants.
                timeRange = ((DateTime) endTime).getMillis() - ((DateTime) startTime).getMillis();
            }

            // Float division is rounded to a whole number, then widened to double; for example,
            // 7,260,000 ms over 1,000 px gives 7,260.
            return Math.round(timeRange / pixelRange);
        } else {
            return 1.0F;
        }
    }

    public void setTimezoneMode(TimeZoneMode timezoneMode) {
        // The mode is stored only in the renderer, so the chart and its index calculations read
        // the same value.
        getTimeAxisRenderer().setTimezoneMode(timezoneMode);
    }

    public TimeZoneMode getTimezoneMode() {
        return getTimeAxisRenderer().getTimezoneMode();
    }

    public TemporalResolution getChartResolution() {
        return chartResolution;
    }

    public void setChartResolution(TemporalResolution chartResolution) {
        this.chartResolution = chartResolution;
    }

    public int getTimeIndexForTimeZoneChange(TimeZoneChange tzc, TimeZoneMode nTimeZoneMode) {

        // Starts from the index of the instant after the change. Only a negative offset in a
        // non-LOCAL mode with the same zone ID on both sides moves it.
        int nTimeIndex = getTimeIndex(tzc.toDateTime);

        Timber.i("here 99 zoneMode=%d, nTimeIndex==%d for tzc.toDateTime=%s, while tzc.fromDateTime=%s", nTimeZoneMode.ordinal(), nTimeIndex, tzc.toDateTime.toString(), tzc.fromDateTime.toString());

        if (nTimeZoneMode != TimeZoneMode.LOCAL) {

            Timber.i("here 100 tzc.fromDateTime.getZone().getID()==%s && tzc.toDateTime.getZone().getID()==%s", tzc.fromDateTime.getZone().getID(), tzc.toDateTime.getZone().getID());

            if (tzc.fromDateTime.getZone().getID().equals(tzc.toDateTime.getZone().getID())) {

                // same zone on both sides: the change is a DST start or end

                Timber.i("here 101 DST start or end");

                int offsetInMinutes = AppDateTimeUtils.getTimeZoneChangeAsOffsetInMinutes(tzc.fromDateTime,
                        tzc.toDateTime);

                if (offsetInMinutes < 0) {

                    // clocks were turned back: place the change at the zone's previous transition
                    long previousTranstionAtDstEnd = tzc.toDateTime.getZone().previousTransition(tzc.toDateTime.getMillis() + 1);

                    // The transition was found with millis + 1, so it is the latest one at or
                    // before toDateTime. Subtracting the whole minutes between them lands on the
                    // transition: 30 min 45 s after it gives 30, leaving the 45 seconds.
                    int minutesForOffset = (int) ((tzc.toDateTime.getMillis() - previousTranstionAtDstEnd)
                            / (60 * 1000));

                    Timber.i(
                            "here 102 minutesForOffset==%d && tzc.toDateTime.getMillis()==%d && previousTransitionAtDstEnd=%d",
                            minutesForOffset, tzc.toDateTime.getMillis(), previousTranstionAtDstEnd);

                    DateTime prevDateTime = tzc.toDateTime.minusMinutes(minutesForOffset);
                    nTimeIndex = getTimeIndex(prevDateTime);

                    Timber.i("here 103 nTimeIndex==%d for %s", nTimeIndex, tzc.toDateTime.toString());

                }
            }
        }

        return nTimeIndex;
    }
}
