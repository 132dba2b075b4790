/*
 * Shows a one-day glucose chart for a chosen day and lets the user move between days with back and
 * forward buttons or a calendar dialog. The shown day lives in the inherited currentDate value:
 * onActivityCreated seeds it from saved state or today, and the buttons and onDateSet change it
 * through setDate. getChartTime maps each value to a one-day span, loadModel builds the report for
 * that span, and updateChartView draws it and shows or hides the buttons. initChart links clicks
 * on the date picker bar to a dialog that highlights days holding readings or notes, loaded once
 * for 89 days before today through tomorrow.
 */
package com.torvodor.app.ui.stats;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.jakewharton.rxbinding2.view.RxView;
import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.charts.DailySummaryReportModel;
import com.torvodor.app.ui.charts.DailySummaryViewModelBuilder;
import com.torvodor.app.ui.charts.GlucoseReportParameters;
import com.torvodor.app.ui.charts.GraphType;
import com.torvodor.app.ui.charts.GraphViewModelBuilder;
import com.torvodor.app.ui.charts.GraphXYModelBuilder;
import com.torvodor.app.ui.charts.GraphXYViewModel;
import com.torvodor.app.ui.charts.LLLineChartView;
import com.torvodor.app.ui.charts.ReportViewModel;
import com.torvodor.app.ui.common.CalendarPickerDialog;
import com.torvodor.app.ui.widget.TimeZoneMode;
import com.torvodor.app.util.FSTorvoDorTime;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.Period;

import timber.log.Timber;

public class DailySummaryFragment extends LLReportFragment implements CalendarPickerDialog.OnDateSetListener {

    /**
     * Bundle key under which the shown day is saved as a LocalDate and read back in
     * onActivityCreated.
     */
    private static final String DAILY_SUMMARY_CURRENT_DAY = "DailySummaryCurrentDay";

    /**
     * Start of today, taken once when the fragment is constructed; every range check in this class
     * counts from this value, not from the clock at the time of the check.
     */
    private final DateTime mTodayDate = new DateTime(FSTorvoDorTime.currentSystemDate()).withTimeAtStartOfDay();

    @BindView(R.id.date_picker_bar)
    LinearLayout     datePickerbar;

	@BindView(R.id.date_picker)
	ImageView    datePicker;

	@BindView(R.id.glucose_line_chart)
	public LLLineChartView glucoseChart;

    @Override
    protected Observable<ChartTimeSpan> getChartTime() {
        // Each emitted day becomes a span starting at its start of day with no explicit end, so
        // the span's length comes from ONE_DAY.
        return currentDate.map(time ->
                new ChartTimeSpan(time.withTimeAtStartOfDay(), null, ONE_DAY, 7, TimeZoneMode.LOCAL)
        );
    }

    public static Fragment newInstance() {
        return new DailySummaryFragment();
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        // Clears any tint list on the back and forward arrow drawables so they show their own
        // colours.
        Stream.of(back, forward)
                .map(ImageView::getDrawable)
                .forEach(d -> DrawableCompat.setTintList(d, null));

        // With no saved state, or no value under the key, the date stays null and the fragment
        // falls back to today.
        LocalDate date = null;
        if (savedInstanceState != null) {
            date = (LocalDate) savedInstanceState.getSerializable(DAILY_SUMMARY_CURRENT_DAY);
        }
        setDate(date != null ? date.toDateTimeAtStartOfDay() : mTodayDate);
	}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Assumes currentDate already holds a value; only the calendar day is stored, so a
        // restored fragment shows that day's start of day in the default zone.
        outState.putSerializable(DAILY_SUMMARY_CURRENT_DAY, currentDate.getValue().toLocalDate());
    }

	@Override
	public void injectWith(AppComponent appComponent) {
		appComponent.injectDailySummaryFragment(this);
	}

	@Override
	protected void initChart() {
		super.initChart();

        // A null model draws an empty chart until a loaded report reaches updateChartView.
        GraphViewModelBuilder.setupChartView(getContext(), glucoseChart, null);
        datePicker.setVisibility(View.VISIBLE);
        statsTimeBar.setVisibility(View.GONE);

        // If today is day D, the calendar accepts D-89 through D+1, 91 days in all;
        // getDatesInRange recomputes the same bounds, and updateChartView uses D-89 through D.
        final DateTime firstDate = mTodayDate.minusDays(89);
        final DateTime lastDate = mTodayDate.plusDays(1);
        final LocalDate minDate = firstDate.toLocalDate();
        final LocalDate maxDate = lastDate.toLocalDate();

        // Each calendar click emits the latest known set of days that have data
        final Observable<List<LocalDate>> datesWithDataInRange = Observable.combineLatest(
                getDisplayCalendarRequests(),
                getDaysWithData(firstDate, lastDate),
                (ignore, daysWithData) -> daysWithData)
                .map(this::getDatesInRange)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());

        // combineLatest emits only after both the click stream and the day list have emitted, so a
        // click made before loading finishes opens the dialog once the list arrives, and if
        // loading fails no list is emitted and clicks open nothing. bindToLifecycle ends the
        // subscription with the fragment.
        datesWithDataInRange
                .compose(bindToLifecycle())
                .subscribe(datesWithData -> {
                    // The dialog is limited to minDate through maxDate and opens on the shown day;
                    // this fragment, which implements the dialog's OnDateSetListener, is set as
                    // its target with request code 0.
                    CalendarPickerDialog datePickerDialog
                            = CalendarPickerDialog.newInstance(minDate, maxDate, currentDate.getValue().toLocalDate());
                    datePickerDialog.setHighlightDates(datesWithData);
                    datePickerDialog.setTargetFragment(this, 0);
                    datePickerDialog.show(getFragmentManager(), "calendar_picker");
                });
    }

	private Observable<Object> getDisplayCalendarRequests() {
		// RxBinding click streams must be subscribed on the main thread, because subscribing
		// attaches a click listener to the view.
		return RxView.clicks(datePickerbar).subscribeOn(AndroidSchedulers.mainThread());
	}

    /**
     * Loads historic, real-time and note data once for the whole firstDate to lastDate span, with
     * a 24-hour step, on the io scheduler. A load error is logged and replaced by an empty stream,
     * so the returned stream then completes without emitting any list.
     */
    private Observable<List<LocalDate>> getDaysWithData(final DateTime firstDate, final DateTime lastDate) {
        return Observable.just(
                new ChartTimeSpan(firstDate, lastDate, Period.hours(24), 7, TimeZoneMode.LOCAL)
        )
        .flatMap(chartTimeSpan ->
                ChartData.getLoader(sas, appDatabase, chartTimeSpan, DataRequest.HISTORIC_REALTIME_AND_NOTES, TimeZoneMode.LOCAL)
                        .subscribeOn(Schedulers.io())
                        .doOnError(e -> Timber.e(e, "Error loading data to determine selected days"))
                        .onErrorResumeNext(Observable.empty())
        )
        .flatMap(data -> getDaysWithDataFromChartData(data).subscribeOn(Schedulers.computation()))
        .subscribeOn(Schedulers.computation());
    }

    /**
     * Turns each reading's and note's timestamp into the calendar day it falls on in its own
     * recorded time zone, so a reading at 23:30 in its zone counts for that day even if the device
     * is now elsewhere. Each source is de-duplicated, then the merged days again; toList emits a
     * single list once all three sources complete, empty when there are no entries.
     */
    private Observable<List<LocalDate>> getDaysWithDataFromChartData(ChartData data) {
        final Observable<LocalDate> localRealTimeDates
                = Observable.fromIterable(data.realTimeGlucoseReadings)
                .map(r -> r.getTimestampLocal().withZone(DateTimeZone.forTimeZone(r.getTimeZone())).withTimeAtStartOfDay().toLocalDate())
                .distinct();
        final Observable<LocalDate> localHistoricDates
                = Observable.fromIterable(data.historicGlucoseReadings)
                .map(r -> r.getTimestampLocal().withZone(DateTimeZone.forTimeZone(r.getTimeZone())).withTimeAtStartOfDay().toLocalDate())
                .distinct();
        // Notes hold their zone as an ID string and readings as a TimeZone object, hence forID
        // here and forTimeZone above.
        final Observable<LocalDate> localNoteDates
                = Observable.fromIterable(data.notes)
                .map(n -> n.getEntryDateTime().withZone(DateTimeZone.forID(n.timeZoneLocal)).withTimeAtStartOfDay().toLocalDate())
                .distinct();

        return localRealTimeDates.mergeWith(localHistoricDates).mergeWith(localNoteDates).distinct().toList().toObservable();
    }

    /**
     * Keeps only days from today-89 through today+1 inclusive, the same bounds the dialog accepts,
     * keeping the input order.
     */
    private List<LocalDate> getDatesInRange(final List<LocalDate> daysWithData) {
        final List<LocalDate> datesInDataRange = new ArrayList<>();
        final DateTime firstDisplayedDate = mTodayDate.minusDays(89);
        final DateTime lastDisplayedDate = mTodayDate.plusDays(1);
        for (LocalDate date : daysWithData) {
            if (!date.isBefore(firstDisplayedDate.toLocalDate()) && !date.isAfter(lastDisplayedDate.toLocalDate())) {
                datesInDataRange.add(date);
            }
        }
        return datesInDataRange;
    }

	/**
	 * Moves the shown day back by one; updateChartView hides and disables this button once the
	 * shown day is today-89 or earlier.
	 */
	@OnClick(R.id.back_button)
	public void goBackOneDay(View view) {
		setDate(currentDate.getValue().minusDays(1));
	}

	/**
	 * Moves the shown day forward by one; updateChartView hides and disables this button once the
	 * shown day is today or later.
	 */
	@OnClick(R.id.forward_button)
	public void goForwardOneDay(View view) {
		setDate(currentDate.getValue().plusDays(1));
	}

	@Override
	public void onDateSet(CalendarPickerDialog.DateSetEvent event) {
        // Only year, month and day are read, and the day is rebuilt at start of day in the default
        // time zone, so any time of day or zone carried by the event's date is dropped.
        int year = event.date.getYear();
        int month = event.date.getMonthOfYear();
        int day = event.date.getDayOfMonth();
        DateTime newDate = new LocalDate(year, month, day).toDateTimeAtStartOfDay();

        setDate(newDate);
	}

    /**
     * The report is built while this method runs, not on subscription, because Observable.just
     * receives a view model that is already built. End time and day count come from the span; the
     * glucose target band and units come from the user profile.
     */
    @Override
    protected Observable<ReportViewModel> loadModel(ChartTimeSpan timeSpan) {
        final GraphType graphType = GraphType.DAILY;
        final GlucoseReportParameters params
                = new GlucoseReportParameters(graphType,
                                              graphType.getTimeIntervalForIconApprox(),
                                              null,
                                              null,
                                              timeSpan.getPerceivedEndTime(),
                                              timeSpan.daysToLoad.getDays(),
                                              userProfile.getGlucoseTargetMax().get(),
                                              userProfile.getGlucoseTargetMin().get(),
                                              userProfile.getGlucoseUnits(),
                                              dataManager);

        final DailySummaryReportModel model = GraphXYModelBuilder.getReportModel(params);

        return Observable.just(DailySummaryViewModelBuilder.buildViewModel(getContext(), model));
    }

    @Override
    protected void updateChartView(ReportViewModel viewModel) {
        // Assumes the report's inner view model is a GraphXYViewModel; any other type throws
        // ClassCastException here.
        final GraphXYViewModel model = (GraphXYViewModel) viewModel.getViewModel();
        GraphViewModelBuilder.setupChartView(getContext(), glucoseChart, model);

        final LocalDate currentDateValue = currentDate.getValue().toLocalDate();
        final LocalDate lastDate = mTodayDate.toLocalDate();
        final LocalDate firstDate = lastDate.minusDays(89);
        // Forward is allowed only while the shown day is before today, and back only while it is
        // after today-89; on today-89, for example, back is hidden and forward shown. INVISIBLE
        // rather than GONE keeps the buttons' space, so the layout does not shift.
        final boolean canGoForward = currentDateValue.isBefore(lastDate);
        final boolean canGoBack = currentDateValue.isAfter(firstDate);
        forward.setClickable(canGoForward);
        forward.setVisibility(canGoForward ? View.VISIBLE : View.INVISIBLE);
        back.setClickable(canGoBack);
        back.setVisibility(canGoBack ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The root layout and the info title, message, icon and name below are resource IDs describing
     * this report.
     */
    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_stats_glucose_chart;
    }

    @Override
    public int getInfoTitle() {
        return R.string.daily_info_title;
    }

    @Override
    public int getInfoMessage() {
        return R.string.daily_info_msg;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_daily_graph;
    }

    @Override
    public int getReportName() {
        return R.string.daily_graph;
    }
}
