/*
 * Builds the scan screen from two fragments, added once in onCreate and found again by tag. On its
 * first onStart it binds views and subscribes to the chart fragment's graph state model until
 * destroy. Each model emission hands the selected scan to showReading, which stores it in
 * mReading, fills the detail fragment, checks that the value view is readable and, when
 * text-to-speech is on, creates a speaker. The note button opens NotesEntryActivity for a result,
 * adding or editing depending on mNoteEntity; onActivityResult updates that note, relabels the
 * button and reloads the chart. Selecting a note on the chart shows the balloon frame over it.
 */
package com.torvodor.app.ui.scanresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.TimeOsFunctions;
import com.torvodor.app.R;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.prefs.SharedPreference;
import com.torvodor.app.types.GlucoseUnit;
import com.torvodor.app.types.TextToSpeechEnable;
import com.torvodor.app.ui.charts.NoteGroupDecorator;
import com.torvodor.app.ui.common.AlarmsStateAwareActivity;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.notes.NotesEntryActivity;
import com.torvodor.app.ui.stats.LLGlucoseChartFragment;
import com.torvodor.app.ui.stats.ScanResultChartFragment;
import com.torvodor.app.ui.widget.mpchart.datadecorators.NoteBalloonFrame;
import com.torvodor.app.util.ResultScreenSpeaker;
import com.torvodor.app.util.vrc.RuntimeViewVerifier;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;
import javax.inject.Provider;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * The screen a scan opens. It shows the latest reading of the selected sensor in
 * ScanResultDetailFragment, the last hours in ScanResultChartFragment, and lets the user add a
 * note to the reading. The value is read aloud when text-to-speech is on.
 */
public class ScanResultActivity extends AlarmsStateAwareActivity
        implements LLGlucoseChartFragment.OnGlucoseFragmentInteractionListener {

    /**
     * Tags under which onCreate adds the two fragments. Every later lookup goes through them, and
     * after recreation the fragment manager restores the fragments under the same tags.
     */
    private static final String DETAIL_TAG = "scanResultDetail";
    private static final String CHART_TAG = "scanResultChart";

    @Inject
    TimeOsFunctions mTimeFunctions;

    @Inject
    GlucoseUnit glucoseUnit;

    @Inject
    RuntimeViewVerifier runtimeViewVerifier;

    @Inject
    Provider<TextToSpeechEnable> textToSpeechSetting;

    @Inject
    @Qualifiers.AlarmTutorialCompletedOnce
    SharedPreference<Boolean> mAlarmTutorialCompletedPreference;

    @BindView(R.id.scan_result_add_note)
    Button mAddNoteButton;

    @BindView(R.id.note_balloon_frame)
    NoteBalloonFrame frame;

    /**
     * Latest reading given to showReading. It is null until the chart model first delivers one,
     * and addOrEditNote does nothing while it is null.
     */
    private RealTimeGlucose<DateTime> mReading;
    /**
     * Note on the reading; it picks add or edit for both the button label and the intent. Only
     * onActivityResult sets it: to the returned note on SAVED, or to null on DELETED.
     */
    private NoteEntity mNoteEntity;
    private ResultScreenSpeaker mSpeaker;
    /**
     * Set on the first onStart so that binding and subscribing happen once per instance, since
     * onStart runs again after each stop. A recreated activity starts with false again.
     */
    private boolean mShown = false;

    /**
     * Carries no extras; the reading comes from the chart fragment's model, not from the intent.
     */
    public static Intent defaultIntent(Activity activity) {
        return new Intent(activity, ScanResultActivity.class);
    }

    @Override
    public void injectWith(AppComponent appComponent) {
        appComponent.injectScanResultActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_result_activity);
        addBackButtonToActionBar();

        // Adds the fragments only on first creation. After recreation the restored ones are
        // reused, and adding them again would put a second pair in the containers.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.scan_result_detail_container, new ScanResultDetailFragment(), DETAIL_TAG)
                    .add(R.id.scan_result_chart_container, new ScanResultChartFragment(), CHART_TAG)
                    .commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The fragments' views exist only from here on. The non-actionable icon the binding wants
        // belongs to the detail fragment's trend view, so binding waits until now.
        if (!mShown) {
            mShown = true;
            ButterKnife.bind(this);
            showNoteButton();

            // The chart loads the last hours and picks out the latest scan, which is the reading
            // this screen shows.
            ScanResultChartFragment chartFragment =
                    (ScanResultChartFragment) getSupportFragmentManager().findFragmentByTag(CHART_TAG);
            // The subscription lasts until DESTROY, so each new model replaces the shown reading.
            // Errors are only logged and leave the screen as it was.
            chartFragment.getGraphStateModel()
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(model -> showReading(model.getSelectedScan()),
                            throwable -> Timber.e(throwable, "Failed to load the scan result"));
        }
    }

    @Override
    protected void onDestroy() {
        // Null when text-to-speech was off or no reading was shown.
        if (mSpeaker != null) {
            mSpeaker.shutdown();
        }
        super.onDestroy();
    }

    void showReading(RealTimeGlucose<DateTime> reading) {
        // A null scan is logged and skipped, keeping the previous reading for the note button.
        if (reading == null) {
            Timber.e("No scan to show");
            return;
        }
        mReading = reading;

        FragmentManager fragmentManager = getSupportFragmentManager();
        ScanResultDetailFragment detailFragment = (ScanResultDetailFragment) fragmentManager.findFragmentByTag(DETAIL_TAG);
        detailFragment.setScanGlucose(mReading, false);

        TextView valueView = detailFragment.getView().findViewById(R.id.value);
        // If the detail layout has no value view, the readability check is skipped.
        if (valueView != null) {
            // A value drawn where it cannot be read must not be taken as the result.
            runtimeViewVerifier.verify(valueView)
                    .compose(bindToLifecycle())
                    .subscribe(readable -> {
                        if (!readable) {
                            Timber.e("Scan result value failed the readability check");
                            MessageDialogFragment.okDialog(R.string.scanResultNotReadable)
                                    .show(getSupportFragmentManager());
                        }
                    }, throwable -> Timber.e(throwable, "Readability check failed"));
        }

        // Read through the Provider at each call, so the setting in force at that moment decides.
        if (textToSpeechSetting.get() == TextToSpeechEnable.ON) {
            mSpeaker = new ResultScreenSpeaker(this, mReading, glucoseUnit);
        }
    }

    private void showNoteButton() {
        // Example: a saved, non-empty note gives the editNote label; no note, or an empty one,
        // gives addNote.
        mAddNoteButton.setText(mNoteEntity != null && mNoteEntity.isNotEmpty() ? R.string.editNote : R.string.addNote);
    }

    @OnClick(R.id.scan_result_add_note)
    public void addOrEditNote() {
        if (mReading == null) {
            return;
        }
        Intent intent;
        if (mNoteEntity != null && mNoteEntity.isNotEmpty()) {
            intent = NotesEntryActivity.editIntent(this, mNoteEntity, mReading);
        } else {
            intent = NotesEntryActivity.addIntent(this, mReading);
        }
        // The outcome arrives in onActivityResult under INSERT_OR_EDIT.
        startActivityForResult(intent, AppConstants.RequestCodes.INSERT_OR_EDIT);
    }

    /**
     * Shows the checkBloodGlucoseMessage dialog with a single OK button; the click binding is made
     * in onStart.
     */
    @OnClick(R.id.nonactionable_icon)
    public void showNonActionableExplanation() {
        MessageDialogFragment.okDialog(R.string.checkBloodGlucoseMessage)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other result codes, such as a cancel, leave mNoteEntity unchanged but still relabel the
        // button and reload the chart.
        if (requestCode == AppConstants.RequestCodes.INSERT_OR_EDIT) {
            if (resultCode == AppConstants.ResultCodes.DELETED) {
                mNoteEntity = null;
            } else if (resultCode == AppConstants.ResultCodes.SAVED
                    && data != null && data.hasExtra(AppConstants.Extras.NOTE)) {
                mNoteEntity = data.getParcelableExtra(AppConstants.Extras.NOTE);
            }
            showNoteButton();

            // The chart shows notes too, so it is redrawn after any change.
            ScanResultChartFragment chartFragment =
                    (ScanResultChartFragment) getSupportFragmentManager().findFragmentByTag(CHART_TAG);
            // The reload is skipped while the chart fragment has no view.
            if (chartFragment != null && chartFragment.getView() != null) {
                chartFragment.reload();
            }
        }
    }

    @Override
    public void onNoteSelected(NoteGroupDecorator note, boolean historical) {
        // The historical flag is ignored. The frame is anchored to the chosen note, shown above
        // its siblings and marked for a new layout pass.
        frame.setReferenceView(note);
        frame.setVisibility(View.VISIBLE);
        frame.bringToFront();
        frame.forceLayout();
    }

    @Override
    public void onAlarmsSystemStateChanged() {
        // Nothing on this screen shows the alarm state; the base class shows its dialogs.
    }

    /**
     * Selecting a glucose point on the chart does nothing on this screen.
     */
    @Override
    public void onGlucoseSelected(SensorGlucose<DateTime> glucose, boolean historical) {
    }
}
