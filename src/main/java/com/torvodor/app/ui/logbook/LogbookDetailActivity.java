/*
 * Detail screen for one logbook entry, which may be a scan reading, a note, or a note tied to a
 * reading. defaultIntent packs the note and its reading as extras. onCreate unpacks them, gives
 * them to the embedded LogbookChartFragment, fills the header and note text, and then sets the
 * chart date. Chart taps come back through onGlucoseSelected, which looks up the note at the
 * tapped reading's timestamp off the main thread, and through onNoteSelected, which switches to
 * the note header and may show a balloon. onActivityResult refreshes the note and the chart after
 * the note editor returns.
 */
package com.torvodor.app.ui.logbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.torvodor.app.R;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.formatters.AppErrorFormat;
import com.torvodor.app.formatters.NoteFormatter;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.services.EventLogService;
import com.torvodor.app.types.GlucoseState;
import com.torvodor.app.ui.charts.LLLineChartView;
import com.torvodor.app.ui.charts.NoteGroupDecorator;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.notes.NotesEntryActivity;
import com.torvodor.app.ui.stats.LLGlucoseChartFragment;
import com.torvodor.app.ui.widget.GlucoseStateLayout;
import com.torvodor.app.ui.widget.GlucoseTrendView;
import com.torvodor.app.ui.widget.mpchart.datadecorators.NoteBalloonFrame;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

import net.danlew.android.joda.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import timber.log.Timber;

public class LogbookDetailActivity extends BaseActivity implements LLGlucoseChartFragment.OnGlucoseFragmentInteractionListener {

    private static final String EXTRA_NOTE = "com.freestylelibre.app.de.extras.NOTE";

    private static final String EXTRA_REALTIME_GLUCOSE = "com.freestylelibre.app.de.extras.REALTIME_GLUCOSE";

    @BindView(R.id.lbdetail_note_btn)
    Button mNoteButton;


    @BindView(R.id.scanResultDate) TextView mScanDateView;
    @BindView(R.id.scanResultTime) TextView mScanTimeView;

    @BindView(R.id.noteDate)
    TextView mNoteDateView;

    @BindView(R.id.noteTime)
    TextView mNoteTimeView;

    @BindView(R.id.lbdetail_note_description)
    TextView mNoteView;

    // Chart
    @BindView(R.id.glucose_line_chart)
    LLLineChartView mGlucoseChart;

    @Nullable
    @BindView(R.id.scanResultState)
    GlucoseStateLayout mGlucoseStateView;

    @Nullable
    @BindView(R.id.scanResultTrend)
    GlucoseTrendView mGlucoseTrendView;

    @BindView(R.id.notedetail_header)
    ViewGroup mNoteDetailHeader;

    @BindView(R.id.note_balloon_frame)
    NoteBalloonFrame frame;

    /**
     * The scan reading currently shown; when it is null the screen is in note mode and dates go to
     * the note views.
     */
    private RealTimeGlucose<DateTime> mRealTimeGlucose;
    private NoteEntity mNoteEntity;
    /**
     * Starts true and is set true again on each resume, so the next onNoteSelected shows no
     * balloon unless a selection callback has already cleared it.
     */
    private boolean suppressNotesPopup = true;

    @Inject
    UserProfile mUserProfile;

    private LogbookChartFragment chartFrag;

    /**
     * The pending note lookup from onGlucoseSelected; it is disposed when a new reading is tapped
     * and in onDestroy, so a stale result cannot overwrite the note.
     */
    private Disposable mDisposable;
    /**
     * Local date and time of the shown entry, set by showDateTime and passed to the chart and to
     * the add-note intent.
     */
    private DateTime mDateTime;

    /**
     * The reading is added only when the note carries one, so a note without a reading opens in
     * note mode.
     */
    public static Intent defaultIntent(Context context, @Nullable NoteEntity note) {
        Intent intent = new Intent(context, LogbookDetailActivity.class);
        if (note != null) {
            intent.putExtra(EXTRA_NOTE, note);
            if (note.realTimeGlucose != null) {
                intent.putExtra(EXTRA_REALTIME_GLUCOSE, note.realTimeGlucose);
            }
        }
        return intent;
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectLogbookDetailActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logbook_detail_activity);
        ButterKnife.bind(this);

        addBackButtonToActionBar();

        // The layout must host a LogbookChartFragment at this id, because the cast and the field
        // assignments below rely on it.
        chartFrag = (LogbookChartFragment) getSupportFragmentManager().findFragmentById(R.id.lbdetail_chart);
        if (getIntent().hasExtra(EXTRA_REALTIME_GLUCOSE)) {
            mRealTimeGlucose = getIntent().getParcelableExtra(EXTRA_REALTIME_GLUCOSE);
            chartFrag.mRealTimeGlucose = mRealTimeGlucose;
        }

        if (getIntent().hasExtra(EXTRA_NOTE)) {
            mNoteEntity = getIntent().getParcelableExtra(EXTRA_NOTE);
            chartFrag.mNoteEntity = mNoteEntity;
        }

        // showDateTime must run before setDate because it computes mDateTime.
        showScanResult();
        showNote(mNoteEntity);
        showDateTime();

        chartFrag.setDate(mDateTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    private void showDateTime() {
        // A reading's own local timestamp takes precedence over the note; a note's UTC instant is
        // shown in the zone it was recorded in.
        if (mRealTimeGlucose != null) {
            mDateTime = mRealTimeGlucose.getTimestampLocal();
        } else if (mNoteEntity != null) {
            mDateTime = new DateTime(mNoteEntity.timestampUTC)
                    .withZone(DateTimeZone.forID(mNoteEntity.timeZoneLocal));
        }
        updateDateTime(mDateTime);
    }

    private void updateDateTime(DateTime dateTimeLocal) {
        // Picks the note header's views or the scan header's views to match what showScanResult
        // made visible.
        if (mRealTimeGlucose == null) {
            updateDateTime(dateTimeLocal, mNoteDateView, mNoteTimeView);
        } else {
            updateDateTime(dateTimeLocal, mScanDateView, mScanTimeView);
        }
    }

    /**
     * The date is formatted with abbreviated weekday and month and the time on its own, both in
     * the style of the device locale.
     */
    private void updateDateTime(DateTime dateTimeLocal, TextView dateView, TextView timeView) {
        dateView.setText(DateUtils.formatDateTime(this, dateTimeLocal.toLocalDate(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY
                        | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH));

        timeView.setText(DateUtils.formatDateTime(this, dateTimeLocal.toLocalTime(),
                DateUtils.FORMAT_SHOW_TIME));
    }

    private void showScanResult() {
        if (mRealTimeGlucose != null) {
            // Classifies the reading against the user's target range and units, and the result
            // drives the state view.
            GlucoseState state = GlucoseState.getState(mRealTimeGlucose.getGlucoseValue(), mUserProfile.getGlucoseTargetMin().get(), mUserProfile.getGlucoseTargetMax().get(), mUserProfile.getGlucoseUnits());
            mGlucoseStateView.setGlucoseState(state);

            mGlucoseTrendView.setSensorGlucose(mRealTimeGlucose, mUserProfile);

            // The header views swap: a reading shows the state view and hides the note header, and
            // otherwise the reverse happens.
            mNoteDetailHeader.setVisibility(View.GONE);
            mGlucoseStateView.setVisibility(View.VISIBLE);
        } else {
            mNoteDetailHeader.setVisibility(View.VISIBLE);
            mGlucoseStateView.setVisibility(View.GONE);
        }
    }

    private void showNote(NoteEntity note) {
        // An empty note is treated like no note, so the button offers adding rather than editing.
        if (note == null || !note.isNotEmpty()) {
            mNoteButton.setText(getString(R.string.addNote));
            mNoteView.setText(null);
        } else {
            mNoteButton.setText(getString(R.string.editNote));
            String msgBody = NoteFormatter.getNoteString(this, note, R.string.logbookDetailSeparator);
            mNoteView.setText(Html.fromHtml(msgBody));
        }
    }

    @OnClick(R.id.lbdetail_note_btn)
    public void onAddEditNote(View v) {
        Intent editIntent = NotesEntryActivity.editIntent(this, mNoteEntity, mRealTimeGlucose);
        Intent addIntent = null;

        // The edit intent is always built but is used only when a non-empty note exists.
        if (mNoteEntity == null || !mNoteEntity.isNotEmpty()) {
            // when adding a note for a time-based LB entry glucose should stay empty
            if (mRealTimeGlucose == null) {
                addIntent = NotesEntryActivity.addIntent(this, mDateTime);
            } else {
                addIntent = NotesEntryActivity.addIntent(this, mRealTimeGlucose);
            }
        }

        // The request code must match the check in onActivityResult.
        startActivityForResult(addIntent != null ? addIntent : editIntent, AppConstants.RequestCodes.INSERT_OR_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // DELETED and SAVED are checked separately; any other result code for this request still
        // reloads the chart and redraws the note.
        if (requestCode == AppConstants.RequestCodes.INSERT_OR_EDIT) {
            if (resultCode == AppConstants.ResultCodes.DELETED) {
                mNoteEntity = null;
                // without a scan result there is nothing left to show
                if (mRealTimeGlucose == null) {
                    finish();
                }
            }

            // The saved note replaces the one the chart highlights, so the reload below marks the
            // new note.
            if (resultCode == AppConstants.ResultCodes.SAVED && data.hasExtra(EXTRA_NOTE)) {
                    mNoteEntity = data.getParcelableExtra(EXTRA_NOTE);
                    chartFrag.mNoteEntity = mNoteEntity;
            }

            // The chart reloads even when only the note text changed, so its note highlight stays
            // current.
            chartFrag.reload();
            showNote(mNoteEntity);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        suppressNotesPopup = true; // suppress popup when returning from 'Add/Edit note'
    }

    @Override
    public void onGlucoseSelected(SensorGlucose<DateTime> sensorGlucose, boolean highlighted) {
        // The cast assumes the chart reports only real-time readings to this listener.
        mRealTimeGlucose = (RealTimeGlucose<DateTime>) sensorGlucose;

        showScanResult();

        final DateTime time = mRealTimeGlucose.getTimestampLocal();

        updateDateTime(time);

        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Emissions are made on the io scheduler and delivered on the main thread, where the note
        // is shown.
        mDisposable = Observable.<NoteEntity>create(e -> {
            try {
                // Passing the same instant as both bounds looks for notes at exactly the reading's
                // timestamp, and only the first match is shown.
                List<NoteEntity> er = mAppDatabase.findNotesByTimestamp(time, time);
                if (er != null && !er.isEmpty()) {
                    e.onNext(er.get(0));
                    e.onComplete();
                }
                else
                {
                    // show "Add note"; completes only then, as completing disposes the emitter
                    new Handler(Looper.getMainLooper())
                            .post(() -> {
                                // This check drops the update if a newer tap disposed this lookup
                                // before the post ran.
                                if (!e.isDisposed()) {
                                    mNoteEntity = null;
                                    showNote((NoteEntity)null);
                                    e.onComplete();
                                }
                            });
                }
            } catch (SQLException sqlException) {
                e.onError(sqlException);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noteEntity -> {
                    mNoteEntity = noteEntity;
                    showNote(mNoteEntity);
                }, error -> {
                    // Any lookup failure shows a generic unexpected-error dialog and logs its
                    // reason code.
                    Timber.e(error, "error loading home fragment fragment");
                    AppError.Reason reason = AppError.Reason.SYS_UNEXPECTED;
                    MessageDialogFragment.okDialog(AppErrorFormat.getMessageId(reason)).show(getSupportFragmentManager());
                    EventLogService.logError(this, reason.code);
                });

        // Cleared so that a later note tap can show its balloon.
        suppressNotesPopup = false;
    }

    @Override
    public void onNoteSelected(NoteGroupDecorator ngd, boolean highlighted) {
        // Leaving reading mode makes showScanResult and showDateTime fall back to the note's
        // header and timestamp.
        mRealTimeGlucose = null;

        showScanResult();
        showNote(mNoteEntity);
        showDateTime();

        if (!suppressNotesPopup) {
            // Posting defers the balloon until after the current selection callback returns.
            new Handler(Looper.getMainLooper()).post(() -> showBalloon(ngd));
        }

        suppressNotesPopup = false;
    }

    private void showBalloon(NoteGroupDecorator ngd) {
        // Anchors the frame to the tapped note group, shows it above its siblings, and flags it
        // for a new layout pass.
        frame.setReferenceView(ngd);
        frame.setVisibility(View.VISIBLE);
        frame.bringToFront();
        frame.forceLayout();
    }
}
