/*
 * Shows the home dashboard: a 24-hour glucose chart plus tiles for last scan, time in target and
 * average, all found inside the placeholder layout. getChartTime records the current time and
 * emits one 24-hour ChartTimeSpan. When updateResult receives a GraphStateModel, updateAverages
 * keeps the historic readings from the last 24 hours and stores their count, the time-in-target
 * text and the average text in fields, which updateTimeInTarget and updateAverage then render.
 * updateAverages reads currentTime, which only getChartTime sets, so a result arriving before
 * getChartTime has run fails on null.
 */
package com.torvodor.app.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.database.SensorReadingsSet;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.ui.charts.GraphStateModel;
import com.torvodor.app.ui.charts.GraphType;
import com.torvodor.app.ui.charts.GraphViewModel;
import com.torvodor.app.ui.charts.GraphXYModel;
import com.torvodor.app.ui.stats.ChartTimeSpan;
import com.torvodor.app.ui.stats.LLGlucoseChartFragment;
import com.torvodor.app.ui.stats.MeanAverage;
import com.torvodor.app.ui.stats.model.MmolProcessor;
import com.torvodor.app.ui.stats.model.TimeInTargetProcessor;
import com.torvodor.app.ui.widget.GlucoseUnitsOfMeasureView;
import com.torvodor.app.ui.widget.TimeZoneMode;
import com.torvodor.app.util.FSTorvoDorTime;

import io.reactivex.Observable;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;

public class DashboardFragment extends LLGlucoseChartFragment {

    /**
     * Number of readings in the 24-hour window, kept as a float. updateResult uses totalReadings >
     * 0 as its only test for whether the time-in-target and average tiles show data.
     */
    private float totalReadings = 0f;
    /**
     * Set only in getChartTime and read by updateAverages as the end of the 24-hour window.
     */
    private DateTime currentTime;
    private String timeInTarget;
    private String average;

    @BindView(R.id.placeholder)
    LinearLayout placeholder;

    @Override
    protected Observable<ChartTimeSpan> getChartTime() {
        currentTime = new DateTime(FSTorvoDorTime.currentSystemDate());
        // Emits a single span that ends at currentTime and covers 24 hours, in UTC_AS_LOCAL mode.
        return Observable.just(new ChartTimeSpan(null, currentTime, Period.hours(24), 2, TimeZoneMode.UTC_AS_LOCAL));
    }

    public static Fragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.dashboard_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The listener is assigned only when the parent fragment implements
        // OnGlucoseFragmentInteractionListener. Otherwise this method leaves it untouched.
        Fragment parent = getParentFragment();
        if (parent != null) {
            if (parent instanceof OnGlucoseFragmentInteractionListener) {
                listener = (OnGlucoseFragmentInteractionListener) parent;
            }
        }
        return view;
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectDashboardFragment(this);
    }

    @Override
    protected void updateChartView(GraphStateModel state) {
        super.updateChartView(state);
        // Highlighting of the selected note and scan is skipped while glucoseChart is still null.
        if (glucoseChart != null) {
            glucoseChart.highlightNote(state.getSelectedNote(), false);
            glucoseChart.highlightRealTimeReading(state.getSelectedScan());
        }
    }

    @Override
    protected void updateResult(GraphStateModel state) {
        GraphViewModel viewModel = state.getViewModel();
        // With no model, every summary is reset. updateAverages(null) zeroes the count and clears
        // both texts, and the last-scan tile shows "--".
        if (viewModel == null || viewModel.getModel() == null) {
            updateAverages(null);
            updateLastScan(R.id.last_scan, R.string.lastScan, null);
        } else {
            GraphXYModel model = (GraphXYModel) state.getViewModel().getModel();
            // Only the model's historic readings are wrapped. updateAverages filters them again by
            // type and by time.
            SensorReadingsSet reporting = new SensorReadingsSet(model.getHistoricReadings());
            updateAverages(reporting);
            updateLastScan(R.id.last_scan, R.string.lastScan, model);
        }
        super.updateResult(state);
        // These two calls read the fields that updateAverages has just written, so they must stay
        // after it.
        updateTimeInTarget(R.id.time_in_target, R.string.time_in_target, timeInTarget, totalReadings > 0f);
        updateAverage(R.id.average, R.string.average, average, totalReadings > 0f);
    }

    /**
     * Looks up a tile by id inside placeholder and writes value into its data_value text. It also
     * sets the content description to the title string, ": ", and then the value. If the id is not
     * under placeholder, the lookup returns null and the next line fails.
     */
    private View updateDataElement(int layoutId, int accessibilityId, String value) {
        View consolidatedElement = placeholder.findViewById(layoutId);
        setTextView(consolidatedElement, R.id.data_value, value);
        consolidatedElement.setContentDescription(String.format("%s: %s", getResources().getString(accessibilityId), value));
        return consolidatedElement;
    }

    private void updateAverages(SensorReadingsSet reporting) {
        // The window starts one day before currentTime, in UTC. For example, a currentTime of
        // 12:00 UTC gives a cutoff of 12:00 UTC the previous day. A reading stamped exactly at the
        // cutoff is kept by the isEqual test.
        DateTime before24Hours = currentTime.toDateTime(DateTimeZone.UTC).minusDays(1);
        if (reporting != null) {
            List historicReadings = Stream.of(reporting)
                    .filter(r -> r instanceof HistoricGlucose)
                    .filter(r -> r.getTimestampUTC().isEqual(before24Hours) || r.getTimestampUTC().isAfter(before24Hours))
                    .collect(Collectors.toList());
            // An empty filtered list still gets a time-in-target text, but the tile shows "--"
            // because totalReadings is 0.
            totalReadings = historicReadings.size();
            // index 2 holds the in-target share
            timeInTarget = NumberFormat.getInstance(Locale.getDefault())
                    .format(TimeInTargetProcessor.calculateRoundedPercents(userProfile, historicReadings)[2]);

            MeanAverage meanAverage = new MeanAverage();

            // Values are used unchanged for mg/dL. For any other unit, each reading is rounded
            // with MmolProcessor.roundToMmol before averaging, and the mean is rounded again
            // below.
            Stream stream = Stream.of((List<SensorGlucose<?>>) historicReadings).map(SensorGlucose::getGlucoseValue)
                    .map(v -> {
                        if (userProfile.getGlucoseUnits() == GlucoseUnit.MG_PER_DECILITER) {
                            return v.doubleValue();
                        } else {
                            return MmolProcessor.roundToMmol(v.doubleValue());
                        }
                    });

            stream.forEach(v -> meanAverage.addValue((Double) v));

            // With no readings, the mean is not computed and the average text is empty.
            if (totalReadings > 0f) {
                double avg = meanAverage.calc();
                if (userProfile.getGlucoseUnits() != GlucoseUnit.MG_PER_DECILITER) {
                    avg = MmolProcessor.roundToMmol(avg);
                }
                // gf formats only the number. The unit label is shown separately by updateAverage.
                average = gf.format(avg);

            } else {
                average = "";
            }
        } else {
            totalReadings = 0f;
            timeInTarget = "";
            average = "";
        }
    }

    private void updateTimeInTarget(int layoutId, int titleId, String value, boolean isDataSet) {
        // Without data, the tile shows "--" and the percent sign is hidden.
        View consolidatedElement = updateDataElement(layoutId, titleId, isDataSet ? value: "--");
        View percent = consolidatedElement.findViewById(R.id.home_percent);
        percent.setVisibility(isDataSet ? View.VISIBLE: View.GONE);
    }

    private void updateLastScan(int layoutId, int accessibilityId, GraphXYModel model) {
        // The tile is first reset to "--" with the unit hidden. It stays that way when the model
        // is null or has neither a scan description nor a scan time.
        View consolidatedElement = updateDataElement(layoutId, accessibilityId, "--");
        View unitsOfMeasureView = consolidatedElement.findViewById(R.id.glucose_uom_view);
        unitsOfMeasureView.setVisibility(View.GONE);
        if (model != null) {
            GraphXYModel.ScanDescription lastScan = model.getLastScanForDisplay();
            String lastScanValue = model.lastScanTimeForDisplay(getContext());
            // A scan description takes priority over the time text. Its glucose value is shown
            // with its unit, and the unit view is hidden when the description has no unit.
            if (lastScan != null) {
                consolidatedElement = updateDataElement(layoutId, accessibilityId, lastScan.getGlucoseValue());
                GlucoseUnitsOfMeasureView uomView = (GlucoseUnitsOfMeasureView) consolidatedElement.findViewById(R.id.glucose_uom_view);
                uomView.set(lastScan.getUOM());
                uomView.setVisibility(lastScan.getUOM() != null ? View.VISIBLE: View.GONE);
            } else if (lastScanValue != null) {
                consolidatedElement = updateDataElement(layoutId, accessibilityId, lastScanValue);
                unitsOfMeasureView = consolidatedElement.findViewById(R.id.glucose_uom_view);
                unitsOfMeasureView.setVisibility(View.GONE);
            }
        }
    }

    private void updateAverage(int layoutId, int accessibilityId, String value, boolean isDataSet) {
        View consolidatedElement = updateDataElement(layoutId, accessibilityId, isDataSet ? value: "--");
        GlucoseUnitsOfMeasureView glucoseUnitsOfMeasureView = (GlucoseUnitsOfMeasureView) consolidatedElement.findViewById(R.id.glucose_uom_view);
        // The unit view is visible only when there is data. It always shows the profile's unit,
        // not a unit taken from the readings.
        glucoseUnitsOfMeasureView.setVisibility(isDataSet ? View.VISIBLE: View.GONE);
        glucoseUnitsOfMeasureView.set(userProfile.getGlucoseUnits());
    }

    /**
     * A String is shown as text. An Integer goes to TextView.setText(int) and is treated as a
     * string resource id. Null or any other type leaves the text unchanged.
     */
    private void setTextView(View parent, int layoutId, Object value) {
        TextView textView = (TextView) parent.findViewById(layoutId);
        if (value != null) {
            if (value instanceof String) {
                textView.setText((String)value);
            } else if (value instanceof Integer) {
                textView.setText(((Integer) value).intValue());
            }
        }
    }

    @Override
    protected GraphType getGraphType() {
        return GraphType.HOUR24;
    }

    /**
     * The report name, info message and info title all return R.string.home.
     */
    @Override
    public int getReportName() {
        return R.string.home;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_home;
    }

    @Override
    public int getInfoMessage() {
        return R.string.home;
    }

    @Override
    public int getInfoTitle() {
        return R.string.home;
    }
}
