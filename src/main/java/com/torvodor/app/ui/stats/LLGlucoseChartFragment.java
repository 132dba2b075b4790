/*
 * Shows a glucose line chart for a date and time period chosen by the user, and reloads it
 * whenever either changes or a reload is requested. The end date, the period and a reload trigger
 * are BehaviorSubjects, combined in onResume into a stream of ChartTimeSpan values. For each span
 * the code shows a loading state on the main thread and builds a GraphStateModel on an io thread
 * from user targets, alarm thresholds and the DataManager. It then returns to the main thread to
 * draw the chart and update the days-of-data, share and not-enough-data views. The same span
 * stream also feeds the date header text and the report name, while taps on chart entries go to
 * the attached activity's listener or to the activity's note balloon frame.
 */
package com.torvodor.app.ui.stats;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvodor.app.R;
import com.torvodor.app.core.alarms.AlarmsManager;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.DataManager;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.charts.GraphElementModel;
import com.torvodor.app.ui.charts.GraphStateModel;
import com.torvodor.app.ui.charts.GraphTimeChangeModel;
import com.torvodor.app.ui.charts.GraphType;
import com.torvodor.app.ui.charts.GraphViewModel;
import com.torvodor.app.ui.charts.GraphViewModelBuilder;
import com.torvodor.app.ui.charts.GraphXYModel;
import com.torvodor.app.ui.charts.GraphXYModelBuilder;
import com.torvodor.app.ui.charts.GraphXYViewModel;
import com.torvodor.app.ui.charts.LLLineChartView;
import com.torvodor.app.ui.charts.NoteGroup;
import com.torvodor.app.ui.charts.NoteGroupDecorator;
import com.torvodor.app.ui.charts.TimeZoneDecorator;
import com.torvodor.app.ui.common.BaseFragment;
import com.torvodor.app.ui.widget.LoadingLayout;
import com.torvodor.app.ui.widget.TimeZoneMode;
import com.torvodor.app.ui.widget.mpchart.datadecorators.NoteBalloonFrame;
import com.torvodor.app.ui.widget.mpchart.glucosechartmodel.TimeZoneChange;
import com.torvodor.app.util.FSTorvoDorTime;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Period;

import timber.log.Timber;

public abstract class LLGlucoseChartFragment extends BaseFragment implements OnChartValueSelectedListener {

	/**
	 * Periods offered by the time selector; getPeriod maps radio button ids to these.
	 */
	protected static final Period NO_TIME = Period.days(0);
	protected static final Period ONE_DAY = Period.days(1);
	protected static final Period ONE_WEEK = Period.days(7);
	protected static final Period TWO_WEEKS = Period.days(14);
	protected static final Period THIRTY_DAYS = Period.days(30);
	protected static final Period NINETY_DAYS = Period.days(90);

	/**
	 * Pieces of the report name built in getReportName; replaceAll treats SPACE and SLASH as regex
	 * patterns, and both match literally.
	 */
	private static final String SPACE = " ";
	private static final String REPORT_FORMAT = "%s_%s";
	private static final String UNDERSCORE = "_";
	private static final String SLASH = "/";

	/**
	 * Latest name from getReportName, overwritten for every chart time span emitted while the
	 * streams are live; it stays empty until the first span arrives.
	 */
	private String reportName = "";

	@Inject protected GlucoseFormatter gf;
	@Inject protected UserProfile userProfile;
	@Inject protected SAS sas;
	@Inject protected AppDatabase appDatabase;
    @Inject protected AlarmsManager alarmManager;
	@Inject protected DataManager dataManager;

    @BindView(R.id.glucose_line_chart) public LLLineChartView glucoseChart;

	@Nullable @BindView(R.id.chartLoadingView) protected LoadingLayout loadingView;
	@Nullable @BindView(R.id.days_of_data) protected TextView daysOfData;
	@Nullable @BindView(R.id.not_enough_data) TextView notEnoughData;
	@Nullable @BindView(R.id.time_group) protected RadioGroup timeGroup;
	@Nullable @BindView(R.id.share) protected ImageView shareButton;
    @Nullable @BindView(R.id.stats_time_bar) protected LinearLayout statsTimeBar;
    @Nullable @BindView(R.id.stats_share_and_info_bar) protected View statsInfoBarView;
    @Nullable @BindView(R.id.back_button) ImageButton back;
    @Nullable @BindView(R.id.forward_button) ImageButton forward;
    @Nullable @BindView(R.id.dateBar) protected View dateBar;
    @Nullable @BindView(R.id.date_header) protected TextView dateDisplay;

	protected View rootView;
	/**
	 * Set in onAttach only when the activity implements the listener interface and cleared in
	 * onDetach, so every callback checks it for null first.
	 */
	protected OnGlucoseFragmentInteractionListener listener = null;

    /**
     * As a BehaviorSubject it replays its latest date to each new subscriber, so the date set in
     * the constructor is seen when onResume first subscribes.
     */
    protected final BehaviorSubject<DateTime> currentDate = BehaviorSubject.create();
    /**
     * Starts empty and gets its first value from the time radio group in initObservables; until
     * then the base getChartTime emits nothing.
     */
    private final BehaviorSubject<Period> timePeriod = BehaviorSubject.create();
	/**
	 * Starts at true so the reload input never holds back the first combined emission; reload()
	 * pushes another true to re-emit the latest span and load again.
	 */
	private final BehaviorSubject<Boolean> reloadSource = BehaviorSubject.createDefault(true);

    private Observable<GraphStateModel> mDataSource;

	abstract protected int getRootLayoutId();
	abstract protected GraphType getGraphType();

	abstract public int getInfoTitle();
	abstract public int getInfoMessage();
	abstract public int getIcon();

	/**
	 * Seeds currentDate with the current system date so the chart opens on today.
	 */
	public LLGlucoseChartFragment() {

		DateTime now = new DateTime(FSTorvoDorTime.currentSystemDate());
		setDate(now);

	}

	/**
	 * combineLatest emits only once both the date and the period hold a value, then again each
	 * time either changes, each time wrapping the latest pair in a new ChartTimeSpan in UTC mode.
	 */
	protected Observable<ChartTimeSpan> getChartTime() {

		return Observable.combineLatest(
                getSelectedChartTime(),
				getSelectedTimePeriod(),
				(DateTime endTime, Period period) -> {
                    Timber.i("\n\n--------  LLGraph date %s - %d day(s)", endTime.toString(), period.toStandardDays().getDays());
                    return new ChartTimeSpan(null, endTime, period, 1, TimeZoneMode.UTC);
                });

	}

	/**
	 * hide() exposes the subject only as an Observable, so subscribers cannot push dates into it;
	 * setDate is the way in.
	 */
	protected Observable<DateTime> getSelectedChartTime() {
		return currentDate.hide();
	}

	protected Observable<Period> getSelectedTimePeriod() {
		return timePeriod.hide();
	}

	public void setDate(DateTime date) {
		Timber.i("========== Setting currentDate to %s", date);
        currentDate.onNext(date);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(getRootLayoutId(), container, false);

		ButterKnife.bind(this, rootView);

		return rootView;

	}

	/**
	 * The chart is set up empty before the streams are built, so old contents are not shown while
	 * new data loads; both steps run on every resume.
	 */
	@Override
	public void onResume() {

		super.onResume();

		Timber.i("LLGlucoseChartFragment:onResume()");

        initChart();
        initObservables();

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

        if (activity instanceof OnGlucoseFragmentInteractionListener) {
            listener = (OnGlucoseFragmentInteractionListener) activity;
        }

	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	/**
	 * A null view model sets the chart up with no data.
	 */
	protected void initChart() {
        GraphViewModelBuilder.setupChartView(getContext(), glucoseChart, null);
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//	Rx
	//////////////////////////////////////////////////////////////////////////////////////////

	private void initObservables() {

        // The retry action pushes through reloadSource, so a retry re-runs the load for the
        // current span without changing date or period.
        if (loadingView != null) {
            loadingView.setRetryAction(this::reload);
        }

        // Every date, period or reload change yields the current span on the main thread; the data
        // load, the header text and the report name all subscribe to this one source.
        Observable<ChartTimeSpan> chartDateTimeMapSource = Observable.combineLatest(
                reloadSource,
                getChartTime(),
                (reload, timeSpan) -> {
                    Timber.i("Loading Chart with time %s & %b", timeSpan.toString(), reload);
                    return timeSpan;
                }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

		// The loading state is set on the main thread before work moves to an io thread, where
		// loadModel runs inside flatMap. A failed load sets the error state and is replaced by an
		// empty stream, so the outer stream stays alive and a later date change or retry can still
		// load.
		mDataSource = chartDateTimeMapSource
                .doOnNext(chartTimeSpan -> updateReportViews(LoadingLayout.State.LOADING))
				.doOnNext(chartTimeSpan -> Timber.i("Requesting data for %s to %s", chartTimeSpan.getPerceivedStartTime(), chartTimeSpan.getPerceivedEndTime()))
				.observeOn(Schedulers.io())
				.flatMap(chartTimeSpan -> Observable.fromCallable(() -> loadModel(chartTimeSpan))
						.observeOn(AndroidSchedulers.mainThread())
						.doOnError(error -> {
							Timber.e(error, "Error loading chart model");
							updateReportViews(LoadingLayout.State.ERROR);
						})
						.onErrorResumeNext(Observable.<GraphStateModel>empty()))
				.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle());

        // Order matters here: NORMAL makes the not-enough-data text visible, and updateResult then
        // hides it again through updateChartView when the model carries a view model.
        mDataSource.subscribe(model -> {
           updateDaysOfData(model);
           updateReportViews(LoadingLayout.State.NORMAL);
           updateResult(model);
        }, error -> {
            Timber.e(error, "Error updating chart");
            updateReportViews(LoadingLayout.State.ERROR);
        });

        chartDateTimeMapSource.map(this::getReportName)
                .compose(bindToLifecycle())
                .subscribe(reportName -> {
                    this.reportName = reportName;
                });

        if (dateDisplay != null) {

            Typeface tf_family_semi = Typeface.createFromAsset(getActivity().getAssets(), "fonts/SourceSansPro-Semibold.ttf");
            dateDisplay.setTypeface(tf_family_semi);
            // Font and size are applied before the header subscription starts writing text.
            dateDisplay.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_report_header));

            // Subscribe the report header to changes in date or time period
            chartDateTimeMapSource.map(this::getDateHeaderString)
                    .compose(bindToLifecycle())
                    .subscribe(RxTextView.text(dateDisplay));
        }

        // The change listener pushes each newly checked period. The direct push after it seeds
        // timePeriod with the button already checked, which is what lets the first load start;
        // getCheckedRadioButtonId gives -1 when none is checked, and getPeriod maps that to
        // ONE_DAY.
        if (timeGroup != null) {
            timeGroup.setOnCheckedChangeListener((group, checkedId) -> {
                timePeriod.onNext(getPeriod(checkedId));
            });

            timePeriod.onNext(getPeriod(timeGroup.getCheckedRadioButtonId()));
        }
	}

    /**
     * Returns an empty string when the subclass has no info title (resource id 0). Otherwise the
     * spaces around " - " and " / " are dropped from the header, the title and an underscore go in
     * front, and every remaining space and slash becomes an underscore. For title "Time In Target"
     * and header "A - B / C" this gives "Time_In_Target_A-B_C".
     */
    protected String getReportName(ChartTimeSpan timeSpan) {
        int reportName = getInfoTitle();
        if(reportName == 0) {
            return "";
        } else {
            String dateString = getDateHeaderString(timeSpan)
                    .replace(" - ", "-").replace(" / ","/");

            String tmpName = String.format(REPORT_FORMAT, getResources().getString(reportName), dateString);

            return tmpName.replaceAll(SPACE, UNDERSCORE).replaceAll(SLASH, UNDERSCORE);
        }
    }

    protected String getDateHeaderString(ChartTimeSpan timeSpan) {

        // An end time in the 00:00 hour, as when a span ends at the start of the next day, is
        // moved back one minute. The header then names the span's last day, not the day after, and
        // a one-day span from midnight to midnight gets the same start and end day.
        DateTime endTime = timeSpan.getPerceivedEndTime();
        if (endTime.getHourOfDay() == 0) { // if endTime is exactly one day later
            endTime = endTime.minusMillis(60 * 1000);
        }
        DateTime startTime = timeSpan.getPerceivedStartTime();

        int startFormatResID = R.string.reportHeaderDayOnlyFormat;
        int endFormatResID = R.string.reportHeaderShortMonthFullFormat;

        // Formats depend on how much of the two dates match. The same day returns only the end
        // date in the full date format. The same month pairs the day-only format with the full
        // date format, the same year with a different month uses the short month format for the
        // start, and different years use the short month full format on both sides.
        if (endTime.getYear() == startTime.getYear()) {

            if (endTime.getMonthOfYear() == startTime.getMonthOfYear()) {
                if (endTime.getDayOfMonth() == startTime.getDayOfMonth()) { // Little tricky here for 1 day charts
                    startFormatResID = R.string.reportHeaderFullDateFormat;
                    SimpleDateFormat singleDayFormat = new SimpleDateFormat(getString(startFormatResID), Locale.getDefault());
                    return singleDayFormat.format(endTime.toDate());
                } else {
                    endFormatResID = R.string.reportHeaderFullDateFormat;
                }
            } else {
                startFormatResID = R.string.reportHeaderShortMonthFormat;
            }
        } else {
            startFormatResID = R.string.reportHeaderShortMonthFullFormat;
        }

        SimpleDateFormat startDateFormat = new SimpleDateFormat(getString(startFormatResID), Locale.getDefault());
        SimpleDateFormat endDateFormat = new SimpleDateFormat(getString(endFormatResID), Locale.getDefault());

        // Both formats are SimpleDateFormat patterns read from string resources in the device
        // locale, and the two results fill the range format.
        return getString(R.string.reportHeaderDateRangeFormat, startDateFormat.format(startTime.toDate()), endDateFormat.format(endTime.toDate()));

    }

	/**
	 * Re-emits true into reloadSource; combineLatest then passes the latest span again, which
	 * restarts the load.
	 */
	public void reload() {
        reloadSource.onNext(true);
	}

	/**
	 * Any other id, including -1 when no button is checked, falls back to ONE_DAY.
	 */
	private Period getPeriod(int tab) {
		switch(tab) {
		case R.id.time7:
			return ONE_WEEK;
		case R.id.time14:
			return TWO_WEEKS;
		case R.id.time30:
			return THIRTY_DAYS;
		case R.id.time90:
			return NINETY_DAYS;
		default:
			return ONE_DAY;
		}
	}

    /**
     * Default report name resource of 0, separate from getReportName(ChartTimeSpan), which takes
     * its title from getInfoTitle instead.
     */
    @StringRes
    public int getReportName() {
        return 0;
    }

	/**
	 * Drives the optional status views from one state. Share is enabled only in NORMAL, and
	 * days-of-data is hidden in any other state but left to updateDaysOfData in NORMAL. The
	 * not-enough-data text shows in NORMAL until updateChartView hides it for a chart with data.
	 */
	private void updateReportViews(LoadingLayout.State state) {

        if (loadingView != null) {
            loadingView.setState(state);
        }

		if (daysOfData != null && state != LoadingLayout.State.NORMAL) {
			daysOfData.setVisibility(View.GONE);
		}

        if (shareButton != null) {
            shareButton.setEnabled(state == LoadingLayout.State.NORMAL);
        }

		if (notEnoughData != null) {
			notEnoughData.setVisibility(state == LoadingLayout.State.NORMAL ?
										View.VISIBLE : View.GONE);
		}
	}

	@Optional @OnClick(R.id.info)
	void showInfo() {
		android.app.AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setIcon(getIcon());
		builder.setTitle(getInfoTitle());
		builder.setMessage(getInfoMessage());
		builder.setPositiveButton(R.string.ok, null);
		builder.create().show();
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//	Update Data Methods
	//////////////////////////////////////////////////////////////////////////////////////////

	protected GraphStateModel loadModel(ChartTimeSpan timeSpan) {

		// Runs on an io thread; any exception thrown here reaches the doOnError in
		// initObservables, which sets the error state.
		Timber.i("\n\n--------  Loading model -> %s", timeSpan.getPerceivedEndTime().toString());

		// Targets and alarm thresholds are read at load time, so a later change to either only
		// shows after the next load.
		GraphXYModel xyModel = GraphXYModelBuilder.buildGlucoseGraphModel(
				getGraphType(),																				// What type of graph?
                timeSpan.getPerceivedEndTime(),                                                         // Date displayed
				userProfile.getGlucoseTargetMax().get(), 													// High target glucose
				userProfile.getGlucoseTargetMin().get(), 													// Low target glucose
				alarmManager.getAlarmsSystemState().getActiveHighGlucoseAlarmThreshold(), 				// High Alarm threshold
				alarmManager.getAlarmsSystemState().getActiveLowGlucoseAlarmThreshold(),  				// Low Alarm threshold
				userProfile.getGlucoseUnits(), 															// Glucose units
				getGraphType().getTimeIntervalForIconApprox(),
				dataManager
		);

		// A null XY model becomes a state with no view model, which updateChartView treats as not
		// enough data.
		if(xyModel == null) return new GraphStateModel(null, null, null, -1);

		GraphXYViewModel viewModel = GraphViewModelBuilder.buildXYViewModel(getContext(), xyModel);
		GraphElementModel lastScanModel = xyModel.getLastScanModel();

		// When a last scan exists, its reading is cast to RealTimeGlucose and stored beside the
		// view model.
		if (lastScanModel != null) {
			return new GraphStateModel(viewModel, (RealTimeGlucose)lastScanModel.getReading(), null, -1);
		}

		return new GraphStateModel(viewModel, null, null, -1);

	}

	/**
	 * With a view model the chart is rebuilt, this fragment becomes its selection listener and the
	 * x range is logged. Without one the chart is cleared and the not-enough-data text is shown.
	 */
	protected void updateChartView(GraphStateModel graphStateModel) {

		GraphViewModel viewModel = graphStateModel.getViewModel();

		if (viewModel != null) {

            GraphViewModelBuilder.setupChartView(getContext(), glucoseChart, viewModel);
            glucoseChart.setOnChartValueSelectedListener(this);

			if (notEnoughData != null) {
				notEnoughData.setVisibility(View.GONE);
			}

			Timber.i("-- Chart xAxis %s to %s",
					new DateTime((long)glucoseChart.getLineData().getXMin()).toString(),
					new DateTime((long)glucoseChart.getLineData().getXMax()).toString());

        } else {
            glucoseChart.setViewModel(null);
            if (notEnoughData != null) {
                notEnoughData.setVisibility(View.VISIBLE);
            }
        }

	}

	private void updateDaysOfData(GraphStateModel graphStateModel) {

		int numDaysDisplayed = graphStateModel.getDaysOfData();
		Timber.i("updateDaysOfData():");

		if (daysOfData != null) {
			// Reads the latest period straight from the subject. At least one day more than
			// expected hides the view; otherwise both counts are shown, red when fewer and dark
			// gray when equal. For a 7-day period, 8 days hides it, 7 shows gray and 5 shows red.
			int numDaysExpected = timePeriod.getValue().getDays();

			if (numDaysDisplayed >= numDaysExpected + 1) {
				daysOfData.setVisibility(View.GONE);
			} else {
				daysOfData.setText(String.format(getResources().getString(R.string.days_of_data), numDaysDisplayed, numDaysExpected));
				daysOfData.setTextColor(
						numDaysDisplayed < numDaysExpected ?
								getResources().getColor(R.color.red_dark) :
								Color.DKGRAY
				);
				daysOfData.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Called on the main thread for each loaded model; here it only redraws the chart.
	 */
	protected void updateResult(GraphStateModel graphStateModel ) {
		updateChartView(graphStateModel);
	}


	//////////////////////////////////////////////////////////////////////////////////////////
	//	On Value Selected
	//////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void onValueSelected(Entry entry, Highlight h) {

		// Glucose points close any open balloon and notify the listener only for realtime
		// readings. Note groups with at least one note go to the listener wrapped in a decorator.
		// Time zone changes are shown directly in the activity's note balloon frame, if the
		// activity has one.
		if(entry == null || h == null) return;

		Timber.i("Entry Selected: %f, %f", entry.getX(), entry.getY());

		if(entry.getData() instanceof GraphElementModel) {

			dismissBalloon(); // removes old balloon, but we still check for GGM

            GraphElementModel glucoseElement = (GraphElementModel) entry.getData();
            if (glucoseElement.isRealtime()) {
                if (listener != null) {
                    listener.onGlucoseSelected(glucoseElement.getReading(), true);
                }
            }

		} else if(entry.getData() instanceof NoteGroup) {

            NoteGroup noteGroup = (NoteGroup) entry.getData();
            if (!noteGroup.getNotes().isEmpty() && listener != null) {

                NoteGroupDecorator noteGroupDecorator = new NoteGroupDecorator(noteGroup, h, glucoseChart, getContext(), mAnalytics);
                listener.onNoteSelected(noteGroupDecorator, true);
            }
        } else if(entry.getData() instanceof GraphTimeChangeModel) {
            GraphTimeChangeModel model = (GraphTimeChangeModel)entry.getData();
            TimeZoneChange change = new TimeZoneChange(model.getFrom(), model.getTo(), getContext());
            TimeZoneDecorator decorator = new TimeZoneDecorator(change, h, glucoseChart, getContext(), mAnalytics);
            // The frame is looked up in the activity's view tree, not the fragment's, and is
            // brought to front so the balloon draws above the chart.
            NoteBalloonFrame frame = (NoteBalloonFrame)getActivity().findViewById(R.id.note_balloon_frame);
            if (frame != null) {
                frame.setReferenceView(decorator);
                frame.setVisibility(View.VISIBLE);
                frame.bringToFront();
                frame.forceLayout();
            }
        }
	}

	/**
	 * Clearing the selection also closes the balloon.
	 */
	@Override
	public void onNothingSelected() {
		dismissBalloon();
	}

	/**
	 * Clears the balloon frame's reference view; does nothing when the activity has no such frame.
	 */
	void dismissBalloon() {
		NoteBalloonFrame frame = (NoteBalloonFrame)getActivity().findViewById(R.id.note_balloon_frame);
		if(frame != null) {
			frame.setReferenceView(null);
		}
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//	Listener Interface
	//////////////////////////////////////////////////////////////////////////////////////////
	public interface OnGlucoseFragmentInteractionListener {

		/**
		 * Implemented by the host activity; every call in this class passes true for
		 * fragmentChange.
		 */
		void onGlucoseSelected(SensorGlucose<DateTime> glucoseEntry, boolean fragmentChange);
		void onNoteSelected(NoteGroupDecorator noteGroup, boolean fragmentChange);

	}

}
