/*
 * Shows one day of the logbook at a time: notes, manual blood glucose entries, and a marker
 * wherever the time-zone offset changes between consecutive entries. The user can step between
 * days, pick a date from a calendar, or start adding a note or manual entry at a chosen time. Each
 * onResume refreshes the current time and calls loadData, which reads everything off the main
 * thread, builds a Logbook and hands it to onLoadSuccess or onLoadFailure. Both store it in
 * mLogbook and redraw through showLogbook only while resumed. Date changes from the buttons or the
 * calendar all go through onDateSet and redraw from the stored mLogbook without reloading.
 */
package com.torvodor.app.ui.logbook;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrorix.flashglucose.sensorabstractionservice.ResultFilter;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.renrorix.flashglucose.sensorabstractionservice.TimestampType;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.jakewharton.rxbinding2.view.RxView;
import com.torvodor.app.R;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.database.AppDatabase;
import com.torvodor.app.database.ManualBgEntity;
import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.database.SensorReadingsSet;
import com.torvodor.app.formatters.AppErrorFormat;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.services.EventLogService;
import com.torvodor.app.types.SAS;
import com.torvodor.app.ui.common.CalendarPickerDialog;
import com.torvodor.app.ui.common.CommonProgressFragment;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.notes.ManualBgEntryActivity;
import com.torvodor.app.ui.notes.NotesEntryActivity;
import com.torvodor.app.util.AppDateTimeUtils;
import com.torvodor.app.util.LoaderUtils;
import com.torvodor.app.util.NotesUtils;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

import timber.log.Timber;

/**
 * Implements CalendarPickerDialog.OnDateSetListener so the calendar dialog, which gets this
 * fragment as its target, reports the picked date back through onDateSet.
 */
public class LogbookListFragment extends CommonProgressFragment implements CalendarPickerDialog.OnDateSetListener {

    /**
     * Bundle key under which the shown date is saved in onSaveInstanceState and read back in
     * onActivityCreated.
     */
    public static final String ARG_LOGBOOK_DATE = "ARG_LOGBOOK_DATE";
    /**
     * Passed as the flags argument of DateUtils.formatDateTime, both in onActivityCreated and in
     * showLogbook, so the date bar text is formatted the same way every time.
     */
    public static final int DATE_FORMAT = 20;

    @BindView(R.id.backButton)
    ImageButton backButton;
    @BindView(R.id.forwardButton)
    ImageButton forwardButton;
    @BindView(R.id.logbook_note_btn)
    ImageButton mAddNoteButton;
    @BindView(R.id.logbook_note_btn_with_text)
    Button mAddNoteButtonWithText;
    @Inject
    AppDatabase mDatabase;
    @BindView(R.id.logbook_datebar)
    View mDateBar;
    @BindView(R.id.logbook_empty)
    View mEmptyViewLogbook;
    @BindView(R.id.logbook_list)
    ListView mListViewLogbook;
    @BindView(R.id.logbook_bg_btn)
    ImageButton mManualBgButton;
    @BindView(R.id.logbook_date_text)
    TextView mTextViewLogbookDate;
    @Inject
    TimeOsFunctions mTimeFunctions;
    @Inject
    UserProfile mUserProfile;
    @Inject
    SAS mSAS;

    /**
     * Set in onCreate and again in each onResume; it is the upper bound for the forward button and
     * the calendar, and the anchor of the 89-day lower bound.
     */
    private DateTime mTodayDate;
    /**
     * The day on screen; restored from saved state, otherwise today's local date.
     */
    private LocalDate mLogbookDate;
    /**
     * Null until the first load finishes; onLoadSuccess stores the built logbook here and
     * onLoadFailure stores an empty one.
     */
    private Logbook mLogbook;

    @Override
    public void injectWith(AppComponent component) {
        component.injectLogbookListFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taken in onCreate because onActivityCreated derives the default date from it before the
        // first onResume runs.
        mTodayDate = AppDateTimeUtils.now(mTimeFunctions);
        Timber.i("onCreate(): mTodayDate.toLocalDate()==" + mTodayDate.toLocalDate());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setContentView(R.layout.logbook_list_fragment);
        // Views can only be bound once setContentView has inflated the layout, so this must follow
        // it.
        ButterKnife.bind(this, getContentView());

        // Tint back/forward button icons to match date text
        Stream.of(backButton, forwardButton)
            .map(ImageView::getDrawable)
            .forEach(drawable -> DrawableCompat.setTint(drawable, mTextViewLogbookDate.getCurrentTextColor()));

        if (savedInstanceState != null) {
            mLogbookDate = (LocalDate) savedInstanceState.getSerializable(ARG_LOGBOOK_DATE);
        }
        // Covers both a first start and saved state that holds no date: either way the logbook
        // opens on today.
        if (mLogbookDate == null) {
            mLogbookDate = mTodayDate.toLocalDate();
        }

        mTextViewLogbookDate.setText(DateUtils.formatDateTime(getActivity(), mLogbookDate, DATE_FORMAT));

        // Only plain notes open the detail screen; time-zone change rows are skipped, and so are
        // notes that wrap a manual BG entry.
        mListViewLogbook.setOnItemClickListener((parent, view, position, id) -> {
            LogbookEntry entry = (LogbookEntry) mListViewLogbook.getItemAtPosition(position);
            if (entry.getNoteType() == LogbookEntry.NoteType.NOTE) {
                //logbook note
                NoteEntity note = (NoteEntity) entry.getNote();

                //only allow updates / deletes on regular notes
                if (note.manualBgEntity == null) {
                    startActivity(LogbookDetailActivity.defaultIntent(getActivity(), note));
                }
            }
        });

        // throttleFirst keeps only the first tap in each 2-second window, so a double tap opens
        // one picker; bindView ends the subscription when the date bar detaches.
        RxView.clicks(mDateBar)
            .throttleFirst(2, TimeUnit.SECONDS)
            .compose(RxLifecycleAndroid.bindView(mDateBar))
            .subscribe(o -> showCalendarPickerDialog());

        // Back and forward build a DateSetEvent for the adjacent day and reuse onDateSet; they
        // have no range check of their own, because showLogbook hides each button once its bound
        // is reached.
        RxView.clicks(backButton)
                .map(o -> mLogbookDate.minusDays(1))
                .map(CalendarPickerDialog.DateSetEvent::new)
                .compose(RxLifecycleAndroid.bindView(backButton))
                .subscribe(this::onDateSet);

        RxView.clicks(forwardButton)
                .map(o -> mLogbookDate.plusDays(1))
                .map(CalendarPickerDialog.DateSetEvent::new)
                .compose(RxLifecycleAndroid.bindView(forwardButton))
                .subscribe(this::onDateSet);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saving the date keeps the same day on screen when the fragment is recreated.
        outState.putSerializable(ARG_LOGBOOK_DATE, mLogbookDate);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed so a fragment resumed on a later day computes its bounds from the new day.
        mTodayDate = AppDateTimeUtils.now(mTimeFunctions);

        // Reloads on every resume, so entries added in the note or manual BG screens appear on
        // return.
        loadData();
    }

    @Override
    public void onDateSet(CalendarPickerDialog.DateSetEvent event) {
        mLogbookDate = event.date;
        showLogbook();
    }

    public void showCalendarPickerDialog() {
        // The picker window is 90 days inclusive; for example, on day 100 of a year the minimum is
        // day 11.
        LocalDate minDate = mTodayDate.minusDays(89).toLocalDate();
        LocalDate maxDate = mTodayDate.toLocalDate();

        //Filter entry dates to remove those that fall outside of min/max dates
        List<LocalDate> filteredEntryDates = new ArrayList<>();

        // Only entry dates inside the window are highlighted, so highlighting never goes past
        // today even though the dialog's maximum is tomorrow.
        for (LocalDate entryDate : mLogbook.getEntryDates()) {
            if (!entryDate.isBefore(minDate) && !entryDate.isAfter(maxDate)) {
                filteredEntryDates.add(entryDate);
            }
        }
        Timber.i("filteredEntryDates==" + filteredEntryDates);
        CalendarPickerDialog dialog = CalendarPickerDialog.newInstance(minDate, mTodayDate.plusDays(1).toLocalDate(), mLogbookDate);
        Timber.i("mTodayDate.toLocalDate()==" + mTodayDate.toLocalDate() + " && mSelectedDate.toDate()==" + mTodayDate.toLocalDate().toDate());
        if (filteredEntryDates != null && !filteredEntryDates.isEmpty()) {
            dialog.setHighlightDates(filteredEntryDates);
        }
        // Setting the target fragment is what lets the dialog call back into onDateSet.
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), "calendar_picker");
    }

    @OnClick({ R.id.logbook_note_btn, R.id.logbook_note_btn_with_text })
    public void addNote() {
        // mAnalytics is set through BaseFragment_MembersInjector; only note creation logs an
        // event, the manual BG path does not.
        mAnalytics.createEvent("didPress_addNote_add")
            .log();

        // The picked hour and minute are combined with the displayed date, not with today; the
        // seconds value is ignored.
        promptForTime((TimePickerDialog view, int hourOfDay, int minute, int second) -> {
            DateTime timestamp = findDateTimeForNewEntry(hourOfDay, minute);

            // Pass logbook selected date and time on to activity
            startActivity(NotesEntryActivity.addIntent(getActivity(), timestamp));
        });
    }

    @OnClick(R.id.logbook_bg_btn)
    public void addManualBg() {
        promptForTime((TimePickerDialog view, int hourOfDay, int minute, int second) -> {
            DateTime timestamp = findDateTimeForNewEntry(hourOfDay, minute);

            // Pass logbook selected date and time on to activity
            startActivity(ManualBgEntryActivity.addIntent(getActivity(), timestamp));
        });
    }

    /**
     * The picker opens at the current wall-clock time from mTimeFunctions, follows the device's
     * 12/24-hour setting and dismisses itself when paused.
     */
    private void promptForTime(TimePickerDialog.OnTimeSetListener callback) {
        LocalTime curTime = new LocalTime(mTimeFunctions.getCurrentTime());
        TimePickerDialog dialog = TimePickerDialog.newInstance(callback, curTime.getHourOfDay(), curTime.getMinuteOfHour(),
            DateFormat.is24HourFormat(getActivity()));
        dialog.dismissOnPause(true);
        dialog.show(getActivity().getFragmentManager(), "time_picker");
    }

    /**
     * Determines the best DateTime value for a new note based on the selected logbook date and
     * time as well as the records in the logbook.
     * <p>
     * Base time is the selected DateTime using the current local TZ.
     * <ul>
     * <li>If the selected time is after ALL existing entries, the base time is used.</li>
     * <li>Otherwise, if a surrounding record follows the selected local time, the selected time is
     * placed in that following record's time zone; if none follows, the base time is used.</li>
     * </ul>
     */
    public DateTime findDateTimeForNewEntry(int hourOfDay, int minute) {

        // A null zone makes Joda use the default time zone.
        DateTime baseTime = getDateTimeWithTz(hourOfDay, minute, null);
        DateTime newTime = baseTime;

        if (newEntryIsAfterAllExistingEntriesInUtc(baseTime)) {
            Timber.i("Note is after all entries, using current TZ");
            return newTime;
        }

        // Following entries are found by wall-clock time rather than by instant, because
        // surrounding entries can carry different zones.
        LocalDateTime baseLocalDateTime = mLogbookDate.toLocalDateTime(new LocalTime(hourOfDay, minute));

        List<DateTime> records = getSurroundingRecordTimes();
        Collections.sort(records, (x, y) -> x.toLocalDateTime().compareTo(y.toLocalDateTime()));

        // Example: pick 14:00 with entries at 13:00 (+01:00) and 15:30 (-05:00); 15:30 is the
        // first later wall-clock time, so the result is 14:00 at -05:00.
        Optional<DateTime> maybeFollowingEntry = Stream.of(records)
            .filter(entryDateTime -> entryDateTime.toLocalDateTime().isAfter(baseLocalDateTime))
            .findFirst();

        if (maybeFollowingEntry.isPresent()) {
            DateTime followingEntry = maybeFollowingEntry.get();
            newTime = getDateTimeWithTz(hourOfDay, minute, followingEntry.getZone());
        }

        return newTime;
    }

    @NonNull
    private DateTime getDateTimeWithTz(int hourOfDay, int minute, @Nullable DateTimeZone zone) {
        DateTime baseTime;
        try {
            // toDateTime throws IllegalArgumentException when that wall-clock time does not exist
            // in the zone.
            baseTime = mLogbookDate.toDateTime(new LocalTime(hourOfDay, minute), zone);

        } catch (IllegalArgumentException e) {
            // Handle 2AM spring forward skip hour - DST observed.
            baseTime = mLogbookDate.toDateTimeAtStartOfDay(zone).plusMillis(hourOfDay * 3600000 + minute * 60000);
        }
        return baseTime;
    }

    private boolean newEntryIsAfterAllExistingEntriesInUtc(DateTime baseTime) {
        boolean newEntryIsAfterAllExisting = false;

        // Dates are compared in baseTime's own zone.
        LocalDate baseUtcDate = baseTime.toLocalDate();

        //check if selected date is after the last date that has entries
        if (Stream.of(mLogbook.getEntryDates()).filter(date -> date.isAfter(baseUtcDate)).count() <= 0) {
            //check if any entries on this date are after the time selected
            boolean afterAnyEntryInTime = Stream.of(mLogbook.getEntriesByDate(baseUtcDate)).filter(entry -> entry.getEntryDateTime().isAfter(baseTime)).count() > 0;

            if (!afterAnyEntryInTime) {
                newEntryIsAfterAllExisting = true;
            }
        }
        return newEntryIsAfterAllExisting;
    }

    @NonNull
    private List<DateTime> getSurroundingRecordTimes() {
        // Gathers entry times from the day before, the selected day and the day after, plus the
        // first later date that has entries, so a following entry is found even across empty days.
        List<DateTime> entries = new ArrayList<>();

        //add entries from the day before the selected date
        List<LogbookEntry> priorEntries = mLogbook.getEntriesByDate(mLogbookDate.minusDays(1));
        if (priorEntries != null) {
            Stream.of(priorEntries)
                .map(LogbookEntry::getEntryDateTime)
                .forEach(entries::add);
        }
        //add entries that are on the selected date
        List<LogbookEntry> selectedEntries = mLogbook.getEntriesByDate(mLogbookDate);
        if (selectedEntries != null) {
            Stream.of(selectedEntries)
                .map(LogbookEntry::getEntryDateTime)
                .forEach(entries::add);
        }

        //add entries from the following day so their TZ can be used
        List<LogbookEntry> followingEntries = mLogbook.getEntriesByDate(mLogbookDate.plusDays(1));
        if (followingEntries != null) {
            Stream.of(followingEntries)
                .map(LogbookEntry::getEntryDateTime)
                .forEach(entries::add);
        }

        //add entries of the first entry date after the following day
        Optional<LocalDate> maybeEntryDateAfterTheDateSelected = Stream.of(mLogbook.getEntryDates())
            .filter(date -> date.isAfter(mLogbookDate.plusDays(1)))
            .findFirst();

        if (maybeEntryDateAfterTheDateSelected.isPresent()) {
            LocalDate entryDate = maybeEntryDateAfterTheDateSelected.get();
            Stream.of(mLogbook.getEntriesByDate(entryDate))
                .map(LogbookEntry::getEntryDateTime)
                .forEach(entries::add);
        }
        return entries;
    }

    private void showLogbook() {
        LocalDate earliestDate = mLogbook.getEarliestDate();

        Timber.i("showLogbook(): mLogbookDate==" + mLogbookDate.toString() + " && mTodayDate==" + mTodayDate.toLocalDate().toString());
        // The back button needs an earliest date; it is shown only while the displayed date is
        // after both that date and the first day of the 89-day window.
        boolean showBackButton = (earliestDate != null) && mLogbookDate.isAfter(earliestDate) && mLogbookDate.isAfter(mTodayDate.minusDays(89).toLocalDate());
        boolean showForwardButton = mLogbookDate.isBefore(mTodayDate.toLocalDate());

        backButton.setVisibility(showBackButton ? View.VISIBLE : View.INVISIBLE);
        // INVISIBLE rather than GONE keeps the date bar layout fixed as the buttons come and go.
        forwardButton.setVisibility(showForwardButton ? View.VISIBLE : View.INVISIBLE);

        List<LogbookEntry> list = mLogbook.getEntriesByDate(mLogbookDate);
        // A new adapter is built on each redraw from the entries of the displayed date.
        mListViewLogbook.setAdapter(new LogbookListAdapter(getActivity(), list, mUserProfile));
        // An empty day swaps the list for the empty-state view.
        mListViewLogbook.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        mEmptyViewLogbook.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        mTextViewLogbookDate.setText(DateUtils.formatDateTime(getActivity(), mLogbookDate, DATE_FORMAT));

        // Ends the progress state that loadData starts through doOnSubscribe.
        showContent();
    }

    private void onLoadSuccess(Logbook logbook) {
        mLogbook = logbook;
        // A result that arrives while not resumed is only stored; the next onResume reloads
        // anyway.
        if (isResumed()) {
            showLogbook();
        }
    }

    private void onLoadFailure(Throwable error) {
        Timber.e(error, "Failed to load logbook");

        // Every load error is reported as the same unexpected-system reason, both in the dialog
        // and in the event log.
        AppError.Reason reason = AppError.Reason.SYS_UNEXPECTED;
        MessageDialogFragment.okDialog(AppErrorFormat.getMessageId(reason))
                .show(getFragmentManager());

        EventLogService.logError(getActivity(), reason.code);

        // Fall back to an empty logbook
        mLogbook = new Logbook();

        if (isResumed()) {
            showLogbook();
        }
    }

    public void loadData() {
        // Notes and sensor readings each subscribe on the io scheduler, so zipWith runs the two
        // reads in parallel.
        Single<List<NoteEntity>> notesSingle = Single.fromCallable(mDatabase::findAllNotes)
            .subscribeOn(Schedulers.io());

        // Starting from epoch 0 UTC with an Integer.MAX_VALUE limit requests every reading that
        // passes ResultFilter.ONLY_SELECTED.
        Single<SensorReadingsSet> readingsSingle = Single.just(new DateTime(0, DateTimeZone.UTC))
                .map(dateTime -> {
                    return mSAS.getRealTimeGlucoseReadingsAfter(dateTime, TimestampType.UTC, Integer.MAX_VALUE, ResultFilter.ONLY_SELECTED);
                })
                .map(SensorReadingsSet::new)
            .subscribeOn(Schedulers.io());

        Single<List<ManualBgEntity>> manualBgSingle = Single.fromCallable(() -> mDatabase.getAllManualBg());

        // Notes are put into a sorted set first, and then readings are attached to each note.
        notesSingle.zipWith(readingsSingle, (List<NoteEntity> notes, SensorReadingsSet readings) -> {
            SortedSet<NoteEntity> notesSet = NotesUtils.listToTreeSetSortByClockDateAndUtcDateTime(notes);
            LoaderUtils.populateGlucoseReadingsForNotes(notesSet, readings, true);
            return notesSet;
        })
        .zipWith(manualBgSingle, this::mergeManualBgIntoNotes)
        .map(this::createLogbook)
        .toObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> showProgress())
        .compose(bindToLifecycle())
        .subscribe(this::onLoadSuccess, this::onLoadFailure);
    }

    private SortedSet<NoteEntity> mergeManualBgIntoNotes(SortedSet<NoteEntity> notesSet, List<ManualBgEntity> mManualBgEntries) {
        //Add the manual BG notes
        for (ManualBgEntity manualBgEntity : mManualBgEntries) {
            // Each manual entry is wrapped as a NoteEntity and takes its sorted position; the set
            // does not add a wrapper its ordering deems equal to an element already present.
            notesSet.add(new NoteEntity(manualBgEntity));
        }
        return notesSet;
    }

    @NonNull
    private Logbook createLogbook(SortedSet<NoteEntity> notesSet) {
        Logbook logbook = new Logbook();
        NoteEntity previousNote = null;

        // Walks notes in sorted order and compares each with the one before it.
        for (NoteEntity note : notesSet) {

            if (previousNote != null) {

                // Any nonzero offset change, for example from +01:00 to -05:00, inserts a
                // time-zone change row just before the later note.
                int offsetMinutesDelta = AppDateTimeUtils.getTimeZoneChangeAsOffsetInMinutes(previousNote.getEntryDateTime(), note.getEntryDateTime());

                if (offsetMinutesDelta != 0) {
                    //there was a TZ change from the previous record
                    //add a time zone change entry to the logbook list
                    Timber.i("createLogbook() offset changed");
                    TimeZoneChangeNote tzChange = new TimeZoneChangeNote(previousNote, note, getContext());
                    logbook.addEntry(new LogbookEntry<TimeZoneChangeNote>(tzChange));
                }
            }
            logbook.addEntry(new LogbookEntry<NoteEntity>(note));

            previousNote = note;
        }
        return logbook;
    }
}
