/*
 * Base for report screens that load chart data for a chosen time period, show it, and offer share
 * and info actions. A radio group pushes a Period into a subject. That subject, combined with a
 * reload trigger, yields a ChartTimeSpan ending at the current system time. The span drives three
 * things: loading data on an io thread, the date header text, and the report name used when
 * sharing. Subclasses supply the layout through getRootLayoutId and receive loaded data in
 * updateResult. Views are bound in onCreateView before onResume builds the streams, and every
 * bound view is nullable, so a layout may leave any of them out.
 */
package com.torvodor.app.ui.stats;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.FileProvider;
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

import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.annimon.stream.Stream;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvodor.app.R;
import com.torvodor.app.core.AppError;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.TorvoDorReportsFileProvider;
import com.torvodor.app.formatters.AppErrorFormat;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.services.EventLogService;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.common.BaseFragment;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.widget.LoadingLayout;
import com.torvodor.app.ui.widget.TimeZoneMode;
import com.torvodor.app.util.FSTorvoDorTime;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.Period;

import timber.log.Timber;

public abstract class ChartLoadingFragment extends BaseFragment {
	protected static final Period NO_TIME = Period.days(0);
	protected static final Period ONE_DAY = Period.days(1);
	protected static final Period ONE_WEEK = Period.days(7);
	protected static final Period TWO_WEEKS = Period.days(14);
	protected static final Period THIRTY_DAYS = Period.days(30);
	protected static final Period NINETY_DAYS = Period.days(90);

	private static final String REPORT_FORMAT = "%s_%s";
	private static final String SLASH = "/";
	private static final String SPACE = " ";
	private static final String UNDERSCORE = "_";

	/**
	 * Kept up to date by a subscription in initObservables and used as the temp file prefix in
	 * shareReport; it stays empty until the first span is emitted.
	 */
	private String reportName = "";

	/**
	 * Created with no default, so nothing downstream emits until initObservables pushes the radio
	 * group's checked period; a layout without time_group never starts a load.
	 */
	private final BehaviorSubject<Period> timePeriod = BehaviorSubject
	        .create();

	/**
	 * Seeded with true so combineLatest can emit as soon as a period arrives; each later value
	 * re-emits the latest span and restarts loading.
	 */
	private final BehaviorSubject<Boolean> reloadSource = BehaviorSubject
	        .createDefault(true);

	protected int minimumDaysOfHistoricalDataRequired = 0;

	protected View rootView;

    @BindView(R.id.chartLoadingView)
    @Nullable
	protected LoadingLayout loadingView;

    @BindView(R.id.share)
    @Nullable
	protected ImageView shareButton;

	/**
	 * Logs the share event, renders the report, writes it as PNG, and sends a content URI through
	 * a chooser. The subject combines the report name string with the date header for span. Any
	 * Throwable along the way shows an OK dialog for SYS_UNEXPECTED and logs its code.
	 */
	void shareReport(ChartTimeSpan span) {
		trackSharebutton();

		try {
			Bitmap b = convertReportViewToBitmap();
			// The directory was just emptied, so only the image from the latest share stays in the
			// cache.
			File file = File.createTempFile(reportName + TorvoDorReportsFileProvider.SPLIT_CHARACTER, ".png", getEmptyReportsCacheDirectory());

			FileOutputStream out = new FileOutputStream(file);
			// The stream is closed even when compress or flush throws; that exception then reaches
			// the outer catch.
			try {
				b.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
			} finally {
				out.close();
			}

			Uri bmpUri = FileProvider.getUriForFile(getContext(), "com.freestylelibre.app.de.fileprovider", file);
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.reportShareSubjectFormat, getString(getReportName()), getDateHeaderString(span)));
			sendIntent.setType("image/png");
			// The file lives in app-private cache, so the receiving app can read the URI only
			// through this grant.
			sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(Intent.createChooser(sendIntent, getString(R.string.sendChooserTitle)));
		} catch (Throwable t) {
            // We catch throwable types to swallow issues during compression and when sharing images
            Timber.e(t, "Unable to share report");
            AppError.Reason reason = AppError.Reason.SYS_UNEXPECTED;
            MessageDialogFragment.okDialog(AppErrorFormat.getMessageId(reason)).show(getFragmentManager());
            EventLogService.logError(getActivity(), reason.code);
        }
	}

    /**
     * Creates cacheDir/reports/ when it is missing, otherwise deletes each entry listed directly
     * inside it; the results of mkdir and delete are ignored.
     */
    private File getEmptyReportsCacheDirectory() {
        File cacheDir = getContext().getCacheDir();
        File reportsDir = new File(cacheDir.getPath() + "/reports/");
        if (!reportsDir.exists()) {
            reportsDir.mkdir();
        } else {
            Stream.of(reportsDir.listFiles())
                  .forEach(file -> file.delete());
        }
        return reportsDir;
    }

    /**
     * Maps the subclass's info title resource to an analytics event; any other title, including
     * the default 0, logs nothing.
     */
    protected void trackSharebutton() {
        switch (getInfoTitle()) {
        case R.string.low_glucose_info_title:
            mAnalytics.createEvent("didPress_reports_share_lowGlucoseEvents").log();
            break;
        case R.string.a1c_info_title:
            mAnalytics.createEvent("didPress_reports_share_estimatedA1c").log();
            break;
        case R.string.daily_info_title:
            mAnalytics.createEvent("didPress_reports_share_dailyGraph").log();
            break;
        case R.string.daily_patterns_info_title:
            mAnalytics.createEvent("didPress_reports_share_dailyPatterns").log();
            break;
        case R.string.time_in_target_info_title:
            mAnalytics.createEvent("didPress_reports_share_timeInTarget").log();
            break;
        case R.string.average_glucose_info_title:
            mAnalytics.createEvent("didPress_reports_share_averageGlucose").log();
            break;
        case R.string.sensor_usage_info_title:
            mAnalytics.createEvent("didPress_reports_share_sensorUsage").log();
            break;
        }
	}

	/**
	 * Example: title "Daily Graph" and header "Mar 3 - Mar 9" become "Daily Graph_Mar 3-Mar 9" and
	 * then "Daily_Graph_Mar_3-Mar_9". Slashes also become underscores, keeping the name usable as
	 * a file prefix. A title id of 0 gives an empty name.
	 */
	protected String getReportName(ChartTimeSpan span) {
		String newReportName = "";
		int reportNameId = getInfoTitle();
		if (reportNameId != 0) {
			newReportName = String.format(REPORT_FORMAT,
					getResources().getString(reportNameId),
					getDateHeaderString(span)
							.replace(" - ", "-")
							.replace(" / ", "/"));
			newReportName = newReportName.replaceAll(SPACE, UNDERSCORE);
			newReportName = newReportName.replaceAll(SLASH, UNDERSCORE);
		}

		return newReportName;
	}

    @OnClick(2131296475)
    @Optional
    void showInfo() {
        trackInfoButton();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setIcon(getIcon());
        builder.setTitle(getInfoTitle());
        builder.setMessage(getInfoMessage());
        builder.setPositiveButton(R.string.ok, null);
        builder.create().show();
    }

    /**
     * Same mapping as trackSharebutton, but logs the info-button event for each title.
     */
    protected void trackInfoButton() {
        switch (getInfoTitle()) {
        case R.string.low_glucose_info_title:
            mAnalytics.createEvent("didPress_reports_info_lowGlucoseEvents").log();
            break;
        case R.string.a1c_info_title:
            mAnalytics.createEvent("didPress_reports_info_estimatedA1c").log();
            break;
        case R.string.daily_info_title:
            mAnalytics.createEvent("didPress_reports_info_dailyGraph").log();
            break;
        case R.string.daily_patterns_info_title:
            mAnalytics.createEvent("didPress_reports_info_dailyPatterns").log();
            break;
        case R.string.time_in_target_info_title:
            mAnalytics.createEvent("didPress_reports_info_timeInTarget").log();
            break;
        case R.string.average_glucose_info_title:
            mAnalytics.createEvent("didPress_reports_info_averageGlucose").log();
            break;
        case R.string.sensor_usage_info_title:
            mAnalytics.createEvent("didPress_reports_info_sensorUsage").log();
            break;
        }
    }

    /**
     * Picks formats by comparing the start and adjusted end. A differing year gives both dates the
     * short-month-full format. A differing month gives the start the short-month format. A
     * differing day only gives the start day-only and the end the full date. Example: start Mar 3
     * 10:00 and end Mar 10 00:00 shift to Mar 9 23:59, so the same month with different days gives
     * "3" plus the full Mar 9 date.
     */
    protected String getDateHeaderString(ChartTimeSpan dataSpan) {
        DateTime dataEndTime = dataSpan.getPerceivedEndTime();

        // Handle the case where a specified time relative to now is later than midnight on the day
        // that should be the final day of the range. Subtract some milliseconds to be in the
        // correct range to establish the day to effectively compare with the start time
        if (dataEndTime.getHourOfDay() == 0) {
            // Any end time in the 00:xx hour is shifted back one minute, not only exact midnight.
            dataEndTime = dataEndTime.minusMillis(1000 * 60);
        }
        DateTime dataStartTime = dataSpan.getPerceivedStartTime();

        // Establish the default date format; if we have all the same months, the case will be
        // overridden below
        int startFormatResource = R.string.reportHeaderDayOnlyFormat;
        int endFormatResource = R.string.reportHeaderShortMonthFullFormat;

        if (dataEndTime.getYear() != dataStartTime.getYear()) {
            startFormatResource = R.string.reportHeaderShortMonthFullFormat;
        }
        else if (dataEndTime.getMonthOfYear() != dataStartTime.getMonthOfYear()) {
            startFormatResource = R.string.reportHeaderShortMonthFormat;
        }
        else if (dataEndTime.getDayOfMonth() != dataStartTime.getDayOfMonth()) {
            endFormatResource = R.string.reportHeaderFullDateFormat;
        } else {
	        // if day / month / year is the same, display only one date
	        return new SimpleDateFormat(getString(R.string.reportHeaderFullDateFormat), Locale.getDefault())
			        .format(dataEndTime.toDate());
        }

        SimpleDateFormat startDateFormatter = new SimpleDateFormat(getString(startFormatResource), Locale.getDefault());
        SimpleDateFormat endDateFormatter = new SimpleDateFormat(getString(endFormatResource), Locale.getDefault());

        String startDateString = startDateFormatter.format(dataStartTime.toDate());
        String endDateString = endDateFormatter.format(dataEndTime.toDate());

        return getString(R.string.reportHeaderDateRangeFormat, startDateString, endDateString);
    }

	/**
	 * The span is built only when a period is emitted. A reload therefore re-emits the same span
	 * object, and its end time is not refreshed.
	 */
	protected Observable<ChartTimeSpan> getChartTime() {
		return getSelectedTimePeriod().map(duration -> new ChartTimeSpan(null,
		        new DateTime(FSTorvoDorTime.currentSystemDate()), duration, 1,
		        zoneMode));
	}

	protected Observable<Period> getSelectedTimePeriod() {
		// hide() exposes the subject as a plain Observable, so callers cannot push periods into
		// it.
		return timePeriod.hide();
	}

	/**
	 * Any id other than the three listed buttons falls through to ninety days, including -1 when
	 * nothing is checked.
	 */
	private Period getPeriod(int checkedId) {
		switch (checkedId) {
		case R.id.time7:
			return ONE_WEEK;

		case R.id.time14:
			return TWO_WEEKS;

		case R.id.time30:
			return THIRTY_DAYS;

		default:
			return NINETY_DAYS;
		}
	}

	protected abstract int getRootLayoutId();

	@BindView(R.id.dateBar)
	@Nullable
	protected View dateBar;

	@BindView(R.id.date_header)
	@Nullable
	protected TextView dateDisplay;

	@BindView(R.id.time_group)
	@Nullable
	protected RadioGroup timeGroup;

    @BindView(R.id.back_button)
    @Nullable
    ImageButton back;

    @BindView(R.id.forward_button)
    @Nullable
    ImageButton forward;

	@BindView(R.id.not_enough_data)
	@Nullable
	TextView notEnoughData;

	@Inject
	protected UserProfile userProfile;

	@Inject
	protected GlucoseFormatter gf;

	@Inject
	protected SAS sas;

	@Inject
	protected AppDatabase mAppDatabase;

	private final DataRequest dataRequest;
	private final TimeZoneMode zoneMode;

	protected ChartLoadingFragment(DataRequest dataRequest,
	        TimeZoneMode zoneMode) {
		this.dataRequest = dataRequest;
		this.zoneMode = zoneMode;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		this.rootView = inflater.inflate(getRootLayoutId(), container, false);
		// Binding happens before super.onCreateView, so the @BindView fields are set by the time
		// the base class runs.
		ButterKnife.bind(this, rootView);

		super.onCreateView(inflater, container, savedInstanceState);

		return rootView;
	}

	@Override
	public void onResume() {
		Timber.i("ChartLoadingFragment:onResume()");
		// super.onResume() first, so bindToLifecycle ends the subscriptions below at pause.
		super.onResume();
		// initChart runs before the streams are built, so subclass chart setup precedes any
		// delivered result.
		initChart();
		initObservables();
	}

	private CompositeDisposable disposable;

	@Override
	public void onDestroy() {
		if (disposable != null) {
			disposable.dispose();
			disposable = null;
		}

		super.onDestroy();
	}

	/**
	 * No-op hook for subclasses to prepare their chart on each resume.
	 */
	protected void initChart() {
		return;
	}

    @Nullable
	@BindView(R.id.days_of_data)
	protected TextView daysOfData;

    @BindView(R.id.stats_time_bar)
    @Nullable
    protected LinearLayout statsTimeBar;

    @BindView(R.id.stats_share_and_info_bar)
    @Nullable
    protected View statsInfoBarView;

	private Observable<ChartData> mDataSource;

	private void initObservables() {
	    if (loadingView != null) {
	        // The loading view's retry simply calls reload, re-requesting the current span.
	        loadingView.setRetryAction(this::reload);
	    }

		Observable<ChartTimeSpan> timePeriodOb = Observable.combineLatest(
		        reloadSource, getChartTime(), (ignore, period) -> period);

		timePeriodOb = timePeriodOb.subscribeOn(Schedulers.io());
		// Delivery moves to the main thread, so the doOnNext view updates below touch views on the
		// UI thread.
		timePeriodOb = timePeriodOb
			.observeOn(AndroidSchedulers.mainThread());

		// switchMap drops an in-flight load when a new span arrives, so only the latest selection
		// reaches updateResult. Loader errors are logged, set the ERROR state, and are replaced by
		// an empty stream. This keeps the outer stream alive for later reloads and period changes.
		mDataSource = timePeriodOb
		        .doOnNext(ignore -> updateReportViews(LoadingLayout.State.LOADING))
		        .doOnNext(timeSpan -> Timber.i(
		                "Requesting data for %s to %s",
		                timeSpan.getPerceivedStartTime(), timeSpan.getPerceivedEndTime()))
		        .switchMap(time -> ChartData.getLoader(sas, mAppDatabase, time, dataRequest, zoneMode)
		        .subscribeOn(Schedulers.io())
		        .observeOn(AndroidSchedulers.mainThread())
		        .doOnError(e -> Timber.e(e, "Error loading chart data"))
		        .doOnError(ignore -> updateReportViews(LoadingLayout.State.ERROR))
		        .onErrorResumeNext(Observable.empty())
		        .compose(bindToLifecycle())
		        ).compose(bindToLifecycle());

		// Order matters: updateDaysOfData sets the label first, and NORMAL in updateReportViews
		// leaves that label alone. Only then does the subclass get the data.
		mDataSource.subscribe(data -> {
					updateDaysOfData(data);
					updateReportViews(LoadingLayout.State.NORMAL);
			        updateResult(data);
		        }, e -> {
			        Timber.e(e, "Error updating chart");
			        updateReportViews(LoadingLayout.State.ERROR);
		        });

		timePeriodOb.map(this::getReportName)
            .compose(bindToLifecycle())
            .subscribe(reportName -> this.reportName = reportName);

		if (dateDisplay != null) {
			// The typeface is loaded from assets again on every resume.
			Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/SourceSansPro-Semibold.ttf");
			dateDisplay.setTypeface(myTypeface);
			dateDisplay.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_report_header));
			timePeriodOb.map(this::getDateHeaderString)
			        .compose(bindToLifecycle())
			        .subscribe(RxTextView.text(dateDisplay));
		}

		if (timeGroup != null) {
			timeGroup
			.setOnCheckedChangeListener((radioGroup, id) ->
			timePeriod.onNext(getPeriod(id)));
			// Seeds the subject with the current check so the first load starts without user
			// input.
			timePeriod.onNext(getPeriod(timeGroup.getCheckedRadioButtonId()));
		}
		return;
	}

	/**
	 * Counts distinct local dates among the historic readings, each converted to its own time
	 * zone. Example: a 14-day span gives maxDays 14 and minDays 15. If 15 dates are found, the
	 * label is hidden as soon as the fifteenth appears. With 10 dates the text shows 10 and 14 in
	 * dark red; with exactly 14 it is dark gray.
	 */
	private void updateDaysOfData(ChartData data) {
		Timber.i("updateDaysOfData(): Got data for " + data.chartTime.getPerceivedStartTime() + " to " + data.chartTime.getPerceivedEndTime());
		if (daysOfData == null) {
			return;
		}
		int maxDays = data.chartTime.daysToLoad.getDays();
		int minDays = maxDays + 1;

		Set<LocalDate> daysWithData = new HashSet<>();
		for (SensorGlucose<DateTime> reading: data.historicGlucoseReadings) {
			daysWithData.add(reading.getTimestampLocal().withZone(DateTimeZone.forTimeZone(reading.getTimeZone())).withTimeAtStartOfDay().toLocalDate());

			// Once enough distinct days are found, the label is hidden
			if (daysWithData.size() >= minDays) {
				daysOfData.setVisibility(View.GONE);
				return;
			}
		}

		daysOfData.setText(String.format(getResources().getString(R.string.days_of_data), daysWithData.size(), maxDays));
		daysOfData.setTextColor(
			daysWithData.size() < maxDays ?
			getResources().getColor(R.color.red_dark) :
			Color.DKGRAY
		);
		daysOfData.setVisibility(View.VISIBLE);
	}

	/**
	 * Also installed as the loading view's retry action.
	 */
	public void reload() {
		reloadSource.onNext(true);
	}

	/**
	 * Only NORMAL enables the share button and shows not_enough_data. Every other state hides the
	 * days-of-data label and disables sharing.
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
			notEnoughData.setVisibility(state == LoadingLayout.State.NORMAL ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Replaces the click listener, so a later share uses this span for the subject line.
	 */
	public void enableShareButton(ChartTimeSpan span) {
		if (shareButton != null) {
			shareButton.setEnabled(true);
			shareButton.setOnClickListener(view -> shareReport(span));
		}
	}

	public void disableShareButton() {
		if (shareButton != null) {
			shareButton.setEnabled(false);
		}
	}

	public TimeZoneMode getZoneMode() {
		return zoneMode;
	}

	protected abstract void updateResult(ChartData result);

	/**
	 * Defaults of 0 mean "no resource"; the trackers log nothing and getReportName(span) returns
	 * an empty string when the title is 0.
	 */
	public int getIcon() {
		return 0;
	};

	public int getInfoMessage() {
		return 0;
	}

	public int getInfoTitle() {
		return 0;
	}
	@StringRes
	public int getReportName() {
		return 0;
	}

    /**
     * Hides the share/info bar and time group, re-lays out the root view at its current size, and
     * draws it below a title into a white-filled ARGB bitmap. Both views are then set back to
     * VISIBLE whatever their earlier state. A root view of width 0 makes createBitmap throw, which
     * shareReport catches.
     */
    public Bitmap convertReportViewToBitmap() {
        toggleViewVisibility(statsInfoBarView, View.INVISIBLE);
        toggleViewVisibility(timeGroup, View.INVISIBLE);

        int width = rootView.getWidth();
        int height = rootView.getHeight();
        int measureSpecWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measureSpecHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        rootView.measure(measureSpecWidth, measureSpecHeight);
        rootView.layout(0, 0, width, height);

        // Create screenshot title view
        TextView screenshotTitleView = createScreenshotTitle();

        // Create bitmap
        Bitmap bmp = Bitmap.createBitmap(width, height + screenshotTitleView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE); // clears and fills background (so that it's white without transparent areas)

        // Draw title on the bitmap
        screenshotTitleView.draw(canvas);

        // Draw rootView on the bitmap
        canvas.translate(0, screenshotTitleView.getHeight());
        rootView.draw(canvas);

        // Restore view visibility
        toggleViewVisibility(timeGroup, View.VISIBLE);
        toggleViewVisibility(statsInfoBarView, View.VISIBLE);

        return bmp;
    }

    /**
     * Inflates the title twice. The first copy is measured against the root width only to learn
     * its height. The second copy, laid out at that height and the full width, is the one returned
     * and drawn.
     */
    protected TextView createScreenshotTitle() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Measure the title view
        TextView titleTextView = (TextView) inflater.inflate(R.layout.screenshot_title, null);
        titleTextView.setText(getInfoTitle());
        titleTextView.measure(
                View.MeasureSpec.makeMeasureSpec(rootView.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Layout the title view
        TextView screenshotTitleView = (TextView) inflater.inflate(R.layout.screenshot_title, null);
        screenshotTitleView.layout(0, 0, rootView.getWidth(), titleTextView.getMeasuredHeight());
        screenshotTitleView.setText(getInfoTitle());

        return screenshotTitleView;
    }

    /**
     * Returns the previous visibility, or GONE for a null view; the callers here ignore it.
     */
    protected int toggleViewVisibility(View view, int visibility) {
        int lastVisibility = View.GONE;
        if (view != null) {
            lastVisibility = view.getVisibility();
            view.setVisibility(visibility);
        }
        return lastVisibility;
    }

}
