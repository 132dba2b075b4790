/*
 * Base class for report screens that turns a selected time period and a reload trigger into a
 * ChartTimeSpan, loads a ReportViewModel for it through the subclass, and drives the loading
 * state, days-of-data label, chart, not-enough-data text and share button from the result.
 * onCreateView inflates and binds the subclass layout, and every onResume runs initChart and then
 * rebuilds the streams and listeners in initObservables. Sharing renders the report into a PNG
 * with a title strip, writes it to a cleared cache folder and offers it through a chooser. Info
 * and share taps log analytics events chosen by the subclass's info title resource.
 */
package com.torvodor.app.ui.stats;

import static com.torvodor.app.ui.widget.LoadingLayout.State.ERROR;
import static com.torvodor.app.ui.widget.LoadingLayout.State.LOADING;
import static com.torvodor.app.ui.widget.LoadingLayout.State.NORMAL;

import android.app.Activity;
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

import com.annimon.stream.Stream;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvodor.app.R;
import com.torvodor.app.core.AppError;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.DataManager;
import com.torvodor.app.database.TorvoDorReportsFileProvider;
import com.torvodor.app.formatters.AppErrorFormat;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.services.EventLogService;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.charts.PageViewModel;
import com.torvodor.app.ui.charts.ReportViewModel;
import com.torvodor.app.ui.common.BaseFragment;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.widget.LoadingLayout;
import com.torvodor.app.ui.widget.TimeZoneMode;
import com.torvodor.app.util.FSTorvoDorTime;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.subscriptions.ArrayCompositeSubscription;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Period;

import timber.log.Timber;

public abstract class LLReportFragment extends BaseFragment {

    /**
     * Day-based periods; getPeriod maps the time radio buttons onto them.
     */
    protected static final Period NO_TIME = Period.days(0);
    protected static final Period ONE_DAY = Period.days(1);
    protected static final Period ONE_WEEK = Period.days(7);
    protected static final Period TWO_WEEKS = Period.days(14);
    protected static final Period THIRTY_DAYS = Period.days(30);
    protected static final Period NINETY_DAYS = Period.days(90);

    /**
     * Joins the info title and the date header into a share file name prefix.
     */
    private static final String REPORT_FORMAT = "%s_%s";
    private static final String UNDERSCORE = "_";
    private static final String SLASH = "/";
    private static final String SPACE = " ";

    @Inject
    protected GlucoseFormatter gf;

    @Inject
    protected DataManager dataManager;

    @Inject
    protected UserProfile userProfile;

    @Inject
    protected SAS sas;

    @Inject
    protected AppDatabase appDatabase;

    //view members
    protected View rootView;

    /**
     * Disposed and cleared in onDestroy when non-null.
     */
    private ArrayCompositeSubscription subscription;
    /**
     * Has no initial value, so getChartTime emits nothing until a period is pushed;
     * initObservables pushes one only when the layout has a time group.
     */
    private final BehaviorSubject<Period> timePeriod = BehaviorSubject.create();
    /**
     * Starts with a value so combineLatest can emit as soon as a span exists; each reload()
     * re-emits the latest span and reruns the load.
     */
    private final BehaviorSubject<Boolean> reloadSource = BehaviorSubject.createDefault(true);

    private Observable<ReportViewModel> mDataSource;

    /**
     * Every binding is optional because subclass layouts include only some of these views, so each
     * use must handle null.
     */
    @Nullable
    @BindView(R.id.dateBar)
    protected View dateBar;
    @Nullable
    @BindView(R.id.stats_share_and_info_bar)
    protected View statsInfoBarView;
    @Nullable
    @BindView(R.id.date_header)
    protected TextView dateDisplay;
    @Nullable
    @BindView(R.id.chartLoadingView)
    protected LoadingLayout loadingView;
    @Nullable
    @BindView(R.id.back_button)
    ImageButton back;
    @Nullable
    @BindView(R.id.not_enough_data)
    TextView notEnoughData;
    @Nullable
    @BindView(R.id.chart_summary)
    TextView chartSummary;
    @Nullable
    @BindView(R.id.forward_button)
    ImageButton forward;
    @Nullable
    @BindView(R.id.time_group)
    protected RadioGroup timeGroup;
    @Nullable
    @BindView(R.id.days_of_data)
    protected TextView daysOfData;
    @Nullable
    @BindView(R.id.share)
    protected ImageView shareButton;
    @Nullable
    @BindView(R.id.stats_time_bar)
    protected LinearLayout statsTimeBar;

    /**
     * Seeds currentDate with the current time so getSelectedChartTime replays a date to its first
     * subscriber.
     */
    public LLReportFragment() {
        setDate(new DateTime());
    }

    /**
     * Subclasses return a string resource id that shareReport uses in the share subject.
     */
    @StringRes
    public int getReportName() {
        return 0;
    }

    protected abstract int getRootLayoutId();

    protected abstract Observable<ReportViewModel> loadModel(final ChartTimeSpan timeSpan);

    protected void initChart() {
    }

    /**
     * Default span: each selected period becomes a span ending at the current system date in local
     * time-zone mode; subclasses may override it, for example to follow currentDate.
     */
    protected Observable<ChartTimeSpan> getChartTime() {
        return getSelectedTimePeriod()
                .map((period) -> new ChartTimeSpan(null, new DateTime(FSTorvoDorTime.currentSystemDate()), period, 1, TimeZoneMode.LOCAL));
    }

    /**
     * hide() lets subclasses observe the date without being able to push values into the subject.
     */
    protected Observable<DateTime> getSelectedChartTime() {
        return currentDate.hide();
    }


    protected Observable<Period> getSelectedTimePeriod() {
        return timePeriod.hide();
    }

    /**
     * Replays the latest date to each new subscriber, so streams built on every resume start from
     * the last chosen date.
     */
    protected final BehaviorSubject<DateTime> currentDate = BehaviorSubject.create();

    public void setDate(DateTime date) {
        Timber.i("========== Setting currentDate to %s", date);
        currentDate.onNext(date);
    }

    /**
     * Maps a radio button id to a period; e.g. R.id.time30 gives THIRTY_DAYS. Any other id,
     * including -1 when no button is checked, falls to ONE_DAY; the position of default among the
     * cases does not change the matching.
     */
    private Period getPeriod(int id) {
        switch (id) {
            case R.id.time14:
                return TWO_WEEKS;
            case R.id.time30:
                return THIRTY_DAYS;
            case R.id.time7:
                return ONE_WEEK;
            default:
                return ONE_DAY;
            case R.id.time90:
                return NINETY_DAYS;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager adds the view.
        rootView = inflater.inflate(getRootLayoutId(), container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        Timber.i("LLReportFragment:onResume()");
        // super.onResume() first, so bindToLifecycle ends the subscriptions below at pause.
        super.onResume();
        initChart();
        // Runs on every resume, so listeners and streams are rebuilt each time after the previous
        // ones ended at pause.
        initObservables();

    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }

        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        boolean isGlucoseListener = activity instanceof LLGlucoseChartFragment.OnGlucoseFragmentInteractionListener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Wires retry, the data stream, the date header and the time selector; the period is pushed
     * last so that, with a time group present, the first span reaches subscribers that are already
     * listening.
     */
    private void initObservables() {
        if (loadingView != null) {
            // Retry re-emits on reloadSource, which re-sends the current span through the whole
            // pipeline.
            loadingView.setRetryAction(() -> reload());
        }

        // Emits the latest span whenever either the reload trigger or the span changes; span work
        // is subscribed on the io scheduler and delivered on the main thread so the UI steps below
        // run there.
        final Observable<ChartTimeSpan> chartTime = Observable
                .combineLatest(reloadSource, getChartTime(), (reload, span) -> span)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Order per span: rebind the share click to this span, log, show loading (which keeps
        // sharing disabled until the load completes), then load.
        mDataSource =
                chartTime.doOnNext(chartTimeSpan -> enableShareButton(chartTimeSpan))
                        .doOnNext(t -> Timber.i("Requesting data for %s to %s", t.getPerceivedStartTime(), t.getPerceivedEndTime()))
                        .doOnNext(t -> updateReportViews(LOADING))
                        .switchMap(timeSpan ->
                                loadModel(timeSpan)
                                        .subscribeOn(Schedulers.computation())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnError(e -> Timber.e(e, "Error loading chart data"))
                                        .doOnError(t -> updateReportViews(ERROR))
                                        .onErrorResumeNext(Observable.empty())
                                        .compose(bindToLifecycle())
                        )
                        .compose(bindToLifecycle());

        // switchMap drops an in-flight load when a newer span arrives, and each load's errors are
        // logged, shown as ERROR and turned into an empty completion, so this error handler sees
        // only failures outside the load and the next span or reload still loads.
        mDataSource.subscribe(result -> {
            // Runs before NORMAL because NORMAL never shows or hides the days-of-data label, so
            // the visibility set here survives.
            updateDaysOfData(result);

            updateReportViews(NORMAL);

            // Comes after NORMAL, which enables sharing and shows the not-enough-data text;
            // updateResult then corrects both from the model.
            updateResult(result);
        }, e -> {
            Timber.e(e, "Error updating chart");
            updateReportViews(ERROR);
        });

        if (dateDisplay != null) {
            // The font is loaded from assets again on every resume.
            Typeface semiboldFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/SourceSansPro-Semibold.ttf");
            dateDisplay.setTypeface(semiboldFont);
            dateDisplay.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_report_header));
            // A separate subscription to the span stream, so the header follows every span whether
            // or not its load succeeds.
            chartTime.map(this::getDateHeaderString)
                    .compose(bindToLifecycle())
                    .subscribe(RxTextView.text(dateDisplay));
        }

        if (timeGroup != null) {
            // Each checked change pushes a new period, which produces a new span and cancels any
            // load still running.
            timeGroup.setOnCheckedChangeListener((g, id) -> timePeriod.onNext(getPeriod(id)));
            // Seeds the period from the current selection; with no button checked the id is -1 and
            // the period is ONE_DAY.
            timePeriod.onNext(getPeriod(timeGroup.getCheckedRadioButtonId()));
        }
    }

    /**
     * Optional binding: layouts without an info view simply never call this.
     */
    @OnClick(R.id.info)
    @Optional
    void showInfo() {
        trackInfoButton();

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setIcon(getIcon());
        dialog.setTitle(getInfoTitle());
        dialog.setMessage(getInfoMessage());
        dialog.setPositiveButton(R.string.ok, null);
        dialog.create().show();
    }

    /**
     * The event name depends on the subclass's info title; titles not listed, including the
     * default 0, log nothing.
     */
    protected void trackInfoButton() {
        switch (getInfoTitle()) {
            case R.string.time_in_target_info_title:
                mAnalytics.createEvent("didPress_reports_info_timeInTarget").log();
                break;
            case R.string.a1c_info_title:
                mAnalytics.createEvent("didPress_reports_info_estimatedA1c").log();
                break;
            case R.string.low_glucose_info_title:
                mAnalytics.createEvent("didPress_reports_info_lowGlucoseEvents").log();
                break;
            case R.string.average_glucose_info_title:
                mAnalytics.createEvent("didPress_reports_info_averageGlucose").log();
                break;
            case R.string.sensor_usage_info_title:
                mAnalytics.createEvent("didPress_reports_info_sensorUsage").log();
                break;
            case R.string.daily_info_title:
                mAnalytics.createEvent("didPress_reports_info_dailyGraph").log();
                break;
            case R.string.daily_patterns_info_title:
                mAnalytics.createEvent("didPress_reports_info_dailyPatterns").log();
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private File getEmptyReportsCacheDirectory() {
        File reportCache = new File(getContext().getCacheDir().getPath() + SLASH + "reports" + SLASH);

        if (!reportCache.exists()) {
            reportCache.mkdir();
        } else {
            Stream.of(reportCache.listFiles())
                    .forEach(File::delete);
        }

        return reportCache;
    }

    /**
     * Steps: log the tap, render the report bitmap, write it as a PNG into the emptied cache
     * folder, expose it through a content URI and open a send chooser with read permission; any
     * failure along the way is logged, shown as an unexpected-error dialog and recorded in the
     * event log.
     */
    void shareReport(ChartTimeSpan timeSpan) {
        trackSharebutton();

        try {
            Bitmap bitmap = convertReportViewToBitmap();
            String prefix = getReportName(timeSpan) + TorvoDorReportsFileProvider.SPLIT_CHARACTER;

            // createTempFile inserts a unique number between the prefix and the .png suffix.
            File temp = File.createTempFile(prefix,
                    ".png",
                    getEmptyReportsCacheDirectory());
            FileOutputStream fOut = new FileOutputStream(temp);
            try {
                // PNG is lossless, so the quality argument has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }

            Uri contentUri = FileProvider.getUriForFile(getContext(), "com.freestylelibre.app.de.fileprovider", temp);

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.reportShareSubjectFormat, getString(getReportName()), getDateHeaderString(timeSpan)));
            sendIntent.setType("image/png");
            // Lets the chosen receiving app read the content URI without holding storage
            // permission.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(sendIntent, getString(R.string.sendChooserTitle)));
        } catch (Throwable t) {
            Timber.e(t, "Unable to share report");
            final AppError.Reason reason = AppError.Reason.SYS_UNEXPECTED;
            MessageDialogFragment.okDialog(AppErrorFormat.getMessageId(reason)).show(getFragmentManager());
            EventLogService.logError(getActivity(), reason.code);
        }
    }

    protected void trackSharebutton() {
        switch (getInfoTitle()){
            case R.string.time_in_target_info_title:
                mAnalytics.createEvent("didPress_reports_share_timeInTarget").log();
                break;
            case R.string.a1c_info_title:
                mAnalytics.createEvent("didPress_reports_share_estimatedA1c").log();
                break;
            case R.string.low_glucose_info_title:
                mAnalytics.createEvent("didPress_reports_share_lowGlucoseEvents").log();
                break;
            case R.string.average_glucose_info_title:
                mAnalytics.createEvent("didPress_reports_share_averageGlucose").log();
                break;
            case R.string.sensor_usage_info_title:
                mAnalytics.createEvent("didPress_reports_share_sensorUsage").log();
                break;
            case R.string.daily_info_title:
                mAnalytics.createEvent("didPress_reports_share_dailyGraph").log();
                break;
            case R.string.daily_patterns_info_title:
                mAnalytics.createEvent("didPress_reports_share_dailyPatterns").log();
                break;
            default:
                break;
        }
    }

    public int getInfoTitle() {
        return 0;
    }

    public int getInfoMessage() {
        return 0;
    }

    /**
     * Example: title "Average Glucose" and header "A - B / C" become "A-B/C", then "Average
     * Glucose_A-B/C", then "Average_Glucose_A-B_C". Returns an empty string when the subclass has
     * no info title.
     */
    protected String getReportName(ChartTimeSpan timeSpan) {
        if (getInfoTitle() == 0) {
            return "";
        }

        return String.format(REPORT_FORMAT,
                getResources().getString(getInfoTitle()),
                getDateHeaderString(timeSpan).replace(" - ", "-").replace(" / ", "/")
        ).replaceAll(SPACE, UNDERSCORE).replaceAll(SLASH, UNDERSCORE);
    }

    public int getIcon() {
        return 0;
    }

    /**
     * Hides the info bar and time selector (INVISIBLE keeps their space, so nothing shifts),
     * re-lays out the root at its current size and draws the title above it; e.g. a 1080x1600 root
     * with a 120-pixel title yields a 1080x1720 image. Afterwards both views are set to VISIBLE,
     * and the root must already have a non-zero size.
     */
    public Bitmap convertReportViewToBitmap() {

        toggleViewVisibility(statsInfoBarView, View.INVISIBLE);
        toggleViewVisibility(timeGroup, View.INVISIBLE);

        int totalHeight = rootView.getHeight();
        int totalWidth = rootView.getWidth();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(totalHeight, View.MeasureSpec.EXACTLY);

        rootView.measure(widthSpec, heightSpec);
        rootView.layout(0, 0, totalWidth, totalHeight);

        TextView titleText = createScreenshotTitle();
        Bitmap bitmap = Bitmap.createBitmap(totalWidth, totalHeight + titleText.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        //draw report title
        titleText.draw(canvas);

        //move everything down by height of title
        canvas.translate(0, titleText.getHeight());

        //draw charts area
        rootView.draw(canvas);

        toggleViewVisibility(timeGroup, View.VISIBLE);
        toggleViewVisibility(statsInfoBarView, View.VISIBLE);

        return bitmap;
    }

    /**
     * The first inflated view is only measured, with width capped at the root's width and
     * unbounded height, to find the title height; a second copy is laid out at that size and
     * returned for drawing.
     */
    protected TextView createScreenshotTitle() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView inflatedTextView = (TextView) inflater.inflate(R.layout.screenshot_title, null);
        inflatedTextView.setText(getInfoTitle());
        inflatedTextView.measure(View.MeasureSpec.makeMeasureSpec(rootView.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        TextView reportTitleView = (TextView) inflater.inflate(R.layout.screenshot_title, null);
        reportTitleView.layout(0, 0, rootView.getWidth(), inflatedTextView.getMeasuredHeight());
        reportTitleView.setText(getInfoTitle());
        return reportTitleView;
    }

    /**
     * Returns the previous visibility, or GONE when the view is null and nothing changes.
     */
    protected int toggleViewVisibility(View view, int visibility) {
        int oldVisibility = View.GONE;

        if (view != null) {
            oldVisibility = view.getVisibility();
            view.setVisibility(visibility);
        }

        return oldVisibility;
    }

    /**
     * Rebinds the click to this span so sharing uses the range currently shown; the LOADING step
     * that follows in the pipeline disables the button until the load finishes.
     */
    public void enableShareButton(ChartTimeSpan timeSpan) {
        if (shareButton != null) {
            shareButton.setEnabled(true);
            shareButton.setOnClickListener((v) -> shareReport(timeSpan));
        }
    }

    public void disableShareButton() {
        if (shareButton != null) {
            shareButton.setEnabled(false);
        }
    }

    /**
     * Picks date formats by how far apart the ends are: different years use the short-month full
     * format on both ends, different months use the short-month format at the start, and the same
     * month uses day-only at the start with the full date at the end. If both ends fall on the
     * same day only the end date is shown; e.g. a span from day 3 to day 9 of one month shows a
     * day-only start and a full end date.
     */
    protected String getDateHeaderString(ChartTimeSpan timeSpan) {
        String result = "";

        DateTime endTime = timeSpan.getPerceivedEndTime();

        //if the time is midnight (start of the day), we want to report the previous day
        if (endTime.getHourOfDay() == 0) {
            // Subtracts one minute, so only end times before 00:01 move to the previous day; other
            // times within hour zero stay on the same day.
            endTime = endTime.minusMillis(1000 * 60);
        }
        DateTime startTime = timeSpan.getPerceivedStartTime();

        //default format
        int dateFormat = R.string.reportHeaderDayOnlyFormat;

        //assume we will display a range
        boolean showStartDate = true;
        int startDateFormat = R.string.reportHeaderDayOnlyFormat;
        int endDateFormat = R.string.reportHeaderShortMonthFullFormat;

        //are the start and end times in different years or months?
        if (endTime.getYear() != startTime.getYear()) {
            startDateFormat = R.string.reportHeaderShortMonthFullFormat;
        } else if (endTime.getMonthOfYear() != startTime.getMonthOfYear()) {
            startDateFormat = R.string.reportHeaderShortMonthFormat;
        } else {
            //same month, are the times the same day?
            if (endTime.getDayOfMonth() == startTime.getDayOfMonth()) {
                showStartDate = false;
                endDateFormat = R.string.reportHeaderFullDateFormat;
            } else {
                endDateFormat = R.string.reportHeaderFullDateFormat;
            }
        }

        if (!showStartDate) {
            dateFormat = R.string.reportHeaderFullDateFormat;
            SimpleDateFormat format = new SimpleDateFormat(getString(dateFormat), Locale.getDefault());
            result = format.format(endTime.toDate());
        } else {
            SimpleDateFormat formatterLeft = new SimpleDateFormat(getString(startDateFormat), Locale.getDefault());
            SimpleDateFormat formatterRight = new SimpleDateFormat(getString(endDateFormat), Locale.getDefault());

            result = getString(R.string.reportHeaderDateRangeFormat, formatterLeft.format(startTime.toDate()), formatterRight.format(endTime.toDate()));
        }
        return result;
    }

    /**
     * Used as the retry action and callable by subclasses to rerun the current span.
     */
    public void reload() {
        reloadSource.onNext(true);
    }

    /**
     * LOADING and ERROR hide the days-of-data label, disable sharing and hide the not-enough-data
     * text; NORMAL enables sharing and shows that text, leaving days-of-data unchanged.
     */
    private void updateReportViews(LoadingLayout.State state) {
        if (loadingView != null) {
            loadingView.setState(state);
        }

        if (daysOfData != null) {
            if (state != NORMAL) {
                daysOfData.setVisibility(View.GONE);
            }
        }

        if (shareButton != null) {
            shareButton.setEnabled(state == NORMAL);
        }

        if (notEnoughData != null) {
            notEnoughData.setVisibility(state == NORMAL ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fills the label only when the page model is a PageViewModel, and it expects daysOfData to be
     * bound in that case.
     */
    private void updateDaysOfData(ReportViewModel result) {
        Timber.i("updateDaysOfData():");

        if (result.getPageViewModel() instanceof PageViewModel) {
            PageViewModel pageViewModel = (PageViewModel) result.getPageViewModel();

            daysOfData.setText(pageViewModel.getDaysOfDataText());
            daysOfData.setTextColor(pageViewModel.getDaysOfDataTextColor());
            daysOfData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Subclasses draw the loaded model here; it runs on the main thread, before the share and
     * not-enough-data state are set.
     */
    protected abstract void updateChartView(ReportViewModel result);

    /**
     * A null view model means there is nothing to show or share, so sharing is disabled and the
     * not-enough-data text stays visible; this path expects notEnoughData to be bound.
     */
    protected void updateResult(ReportViewModel result) {
        updateChartView(result);


        if (result.getViewModel() == null) {
            disableShareButton();
            notEnoughData.setVisibility(View.VISIBLE);
        } else {
            notEnoughData.setVisibility(View.GONE);
        }
    }
}
