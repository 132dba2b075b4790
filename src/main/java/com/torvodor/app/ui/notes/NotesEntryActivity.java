/*
 * Runs an Android screen that adds or edits a note holding food and carbohydrates, rapid and slow
 * insulin doses, exercise and a free-text comment, optionally tied to a glucose scan. The static
 * intent builders pack a date-time, a realtime glucose reading or an existing note as extras.
 * onCreate reads these into mDateTime, mNote and the scan flag, then each setup method fills its
 * views and builds RxJava observables of checkbox, spinner and text state. setupValidations runs
 * last because it combines those observables to show field errors and enable Done. On Done or
 * Discard a fresh NoteEntity is built from the views, written to or deleted from the database,
 * returned as the activity result, and the screen finishes.
 */
package com.torvodor.app.ui.notes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.PluralsRes;
import android.support.annotation.StringRes;
import android.support.v4.util.Pair;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.torvodor.app.R;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.core.AppError;
import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.formatters.AppErrorFormat;
import com.torvodor.app.formatters.CarbohydrateUnitFormatter;
import com.torvodor.app.formatters.FoodTypeFormatter;
import com.torvodor.app.formatters.InsulinUnitFormatter;
import com.torvodor.app.prefs.UserProfile;
import com.torvodor.app.services.EventLogService;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.ExerciseType;
import com.torvodor.app.types.FoodType;
import com.torvodor.app.types.GlucoseState;
import com.torvodor.app.ui.common.BaseActivity;
import com.torvodor.app.ui.common.MessageDialogFragment;
import com.torvodor.app.ui.widget.EnumAdapter;
import com.torvodor.app.ui.widget.GlucoseStateLayout;
import com.torvodor.app.ui.widget.GlucoseTrendView;
import com.torvodor.app.util.DecimalTextWatcher;
import com.torvodor.app.util.StringUtils;
import com.torvodor.app.util.UIUtils;
import com.torvodor.app.util.rx.LogicObservable;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.sql.SQLException;
import java.text.DecimalFormat;

import javax.inject.Inject;
import javax.inject.Provider;

import net.danlew.android.joda.DateUtils;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.Range;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import timber.log.Timber;

@BaseActivity.OptionsMenu(R.menu.default_menu)
public class NotesEntryActivity extends BaseActivity {

	/**
	 * Builds an insert intent carrying only a date-time, so no glucose reading is shown and the
	 * date and time appear in the plain note header.
	 */
	public static Intent addIntent(@NonNull Context context, @NonNull DateTime dateTime) {
		Intent intent = new Intent(context, NotesEntryActivity.class);
		intent.setAction(Intent.ACTION_INSERT);
		intent.putExtra("com.freestylelibre.app.de.extras.DATE_TIME", dateTime);
		return intent;
	}

	/**
	 * Builds an insert intent from a scan reading; initializeFromIntent takes the reading's local
	 * timestamp as the note time and marks the note as tied to a scan.
	 */
	public static Intent addIntent(@NonNull Context context, @NonNull RealTimeGlucose<DateTime> realtimeGlucose) {
		Intent intent = new Intent(context, NotesEntryActivity.class);
		intent.setAction(Intent.ACTION_INSERT);
		intent.putExtra("com.freestylelibre.app.de.extras.REALTIME_GLUCOSE", realtimeGlucose);
		return intent;
	}

	/**
	 * Builds an edit intent; the glucose extra is put even when null. Because initializeFromIntent
	 * reads NOTE after REALTIME_GLUCOSE, the note's own timestamp and scan flag win over the
	 * reading's.
	 */
	public static Intent editIntent(@NonNull Context context, @NonNull NoteEntity note, @Nullable RealTimeGlucose<DateTime> realtimeGlucose) {
		Intent intent = new Intent(context, NotesEntryActivity.class);
		intent.setAction(Intent.ACTION_EDIT);
		intent.putExtra("com.freestylelibre.app.de.extras.NOTE", note);
		intent.putExtra("com.freestylelibre.app.de.extras.REALTIME_GLUCOSE", realtimeGlucose);
		return intent;
	}

	/**
	 * Bundle keys for the exercise picker values, which are saved by hand because automatic saving
	 * is turned off for both pickers in onCreate.
	 */
	private static final String KEY_HOURS = "hours";
	private static final String KEY_MINUTES = "minutes";

	/**
	 * Grams accept one to three digits and no decimal part: "150" matches, "1500" and "12.5" do
	 * not.
	 */
	private static final String CARBS_GRAMS_TEXT_FORMAT = "^\\d{1,3}$";
	/**
	 * Servings allow any digits, then optionally one separator (period, comma or Arabic decimal
	 * separator) and at most one fractional digit: "2.5" and "2,5" match, "2.55" does not.
	 */
	private static final String CARBS_SERVINGS_TEXT_FORMAT = "^\\d*([.,٫]\\d?)?$";
	private static final String INSULIN_UNITS_TEXT_FORMAT = "^\\d*([.,٫]\\d?)?$";

	/**
	 * Bundles, per carbohydrate unit, the string resource of allowed key characters, the valid
	 * value range, the text regex and the error message resource used by the carb validator and
	 * its error text.
	 */
	private static class CarbUnitDescriber {
		private final int digitsResource;
		private final Range<Double> valueLimits;
		private final String textFormat;
		@StringRes
		private final int errorMessage;

		public CarbUnitDescriber(int digitsResource,
		                         Range<Double> valueLimits,
		                         String textFormat,
		                         @StringRes int errorMessage) {
			this.digitsResource = digitsResource;
			this.valueLimits = valueLimits;
			this.textFormat = textFormat;
			this.errorMessage = errorMessage;
		}

		public static CarbUnitDescriber get(CarbohydrateUnit carbUnit) {
			// A null unit is handled as grams, and the default branch also sends any unit other
			// than SERVINGS to the grams rules.
			switch (ObjectUtils.defaultIfNull(carbUnit, CarbohydrateUnit.GRAMS)) {
				case SERVINGS:
					return new CarbUnitDescriber(R.string.editTextDigitsDecimalSeparators,
							AppConstants.Food.VALID_RANGE_SERVINGS,
							CARBS_SERVINGS_TEXT_FORMAT,
							R.string.carbsServingsError);
				case GRAMS:
				default:
					return new CarbUnitDescriber(R.string.editTextDigitsDecimalSeparators,
							AppConstants.Food.VALID_RANGE_GRAMS,
							CARBS_GRAMS_TEXT_FORMAT,
							R.string.carbsGramsError);
			}
		}
	}

	@BindView(R.id.scanResultState)
	@Nullable
	GlucoseStateLayout mGlucoseStateView;

	@BindView(R.id.scanResultDate)
	@Nullable
	TextView mScanDateView;

	@BindView(R.id.scanResultTime)
	@Nullable
	TextView mScanTimeView;

	@BindView(R.id.noteDate)
	@Nullable
	TextView mNoteDateView;

	@BindView(R.id.noteTime)
	@Nullable
	TextView mNoteTimeView;

	@BindView(R.id.scanResultTrend)
	@Nullable
	GlucoseTrendView mTrendView;

	@BindView(R.id.notedetail_header)
	ViewGroup mNoteDetailHeader;

	@BindView(R.id.cbox_food_note)
	CheckBox mFoodCheckbox;

	@BindView(R.id.group_food)
	ViewGroup mFoodGroup;

	@BindView(R.id.spinner_food_type)
	Spinner mFoodTypeSpinner;

	@BindView(R.id.foodCarbGroup)
	ViewGroup mFoodCarbGroup;

	@BindView(R.id.text_carb_type)
	TextView mCarbsType;

	@BindView(R.id.etext_food_carbs)
	EditText mCarbsView;

	@BindView(R.id.cbox_fast_insulin_note)
	CheckBox mFastInsulinCheckbox;

	@BindView(R.id.rapidInsulinGroup)
	ViewGroup mFastGroup;

	@BindView(R.id.rapidInsulinField)
	EditText mFastDose;

	@BindView(R.id.cbox_slow_insulin_note)
	CheckBox mSlowInsulinCheckbox;

	@BindView(R.id.slowInsulinGroup)
	ViewGroup mSlowGroup;

	@BindView(R.id.slowInsulinField)
	EditText mSlowDose;

	@BindView(R.id.cbox_exercise_note)
	CheckBox mExerciseCheckbox;

	@BindView(R.id.spinner_exercise_intensity)
	Spinner mIntensitySpinner;

	@BindView(R.id.picker_exercise_hours)
	NumberPicker mHoursPicker;

	@BindView(R.id.picker_exercise_minutes)
	NumberPicker mMinutesPicker;

	@BindView(R.id.group_exercise)
	ViewGroup mExerciseGroup;

	@BindView(R.id.exerciseTimeGroup)
	ViewGroup mExerciseTimeGroup;

	@BindView(R.id.etext_note_comments)
	EditText mCommentsView;

	@BindView(R.id.note_done)
	Button mDoneButton;

	@BindView(R.id.note_discard)
	Button mDiscardButton;

	@Inject
	UserProfile mUserProfile;

	/**
	 * Read through get() each time it is needed, so a new note, or a carb edit, picks up the
	 * serving size current at that moment.
	 */
	@Inject
	@Qualifiers.GramsPerServing
	Provider<Float> servingSize;

	/**
	 * setupFood may replace this with Observable.just of an edited note's unit, so every
	 * subscription made after setupFood, including validation and populateNote, uses the note's
	 * unit.
	 */
	@Inject
	Observable<CarbohydrateUnit> mCarbUnitObservable;

	private EnumAdapter<FoodType> mFoodTypeAdapter;
	private EnumAdapter<ExerciseType> mIntensityAdapter;

	private RealTimeGlucose<DateTime> mRealtimeGlucose;

	private DateTime mDateTime;
	private NoteEntity mNote;
	/**
	 * Serving size stored with the note: the edited note's stored value or the current setting at
	 * start, reset to the current setting whenever the user changes the carb text.
	 */
	Float servingSizeForNote;

	/**
	 * Assigned in the setup methods and null until then; setupValidations reads them, so it must
	 * run after those methods.
	 */
	private Observable<Boolean> exerciseIsSelected;
	private Observable<Boolean> foodIsSelected;
	private Observable<Boolean> foodTypeIsSelected;
	private Observable<Boolean> fastInsulinIsSelected;
	private Observable<Boolean> slowInsulinIsSelected;
	private Observable<Boolean> commentIsSet;

	/**
	 * Hold the latest spinner choice; starting at NONE gives subscribers a value before the
	 * spinner reports its first selection.
	 */
	private final BehaviorSubject<ExerciseType> exerciseTypeSetting =
			BehaviorSubject.createDefault(ExerciseType.NONE);

	private final BehaviorSubject<FoodType> foodTypeSetting =
			BehaviorSubject.createDefault(FoodType.NONE);

	/**
	 * Set from a non-null glucose extra, or copied from the edited note, and written unchanged
	 * into every populated note.
	 */
	private boolean mIsAssociatedToScan;

	@Override
	public void injectWith(AppComponent appComponent) {
		appComponent.injectNotesEntryActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.noteentry_activity);
		// Views must be bound before any setup method touches them, including the discard button
		// text set in initializeFromIntent.
		ButterKnife.bind(this);

		// Turns off the pickers' own state saving; their values go through KEY_HOURS and
		// KEY_MINUTES in onSaveInstanceState and onRestoreInstanceState instead.
		mHoursPicker.setSaveFromParentEnabled(false);
		mMinutesPicker.setSaveFromParentEnabled(false);

		addBackButtonToActionBar();
		// Must precede the setup calls, which read mNote, mDateTime and mRealtimeGlucose.
		initializeFromIntent();

		// A missing date-time is only logged, and setup goes on.
		if (mDateTime == null) {
			Exception e = new Exception("mDateTime has not been set");
			Timber.e(e, e.getMessage());
		}

		setupScanResult();
		setupFood();
		setupInsulin();
		setupExercise();
		setupComments();
		// Last, because it combines the observables that the four setup calls above create.
		setupValidations();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(KEY_HOURS, mHoursPicker.getValue());
		outState.putInt(KEY_MINUTES, mMinutesPicker.getValue());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after onCreate, so on recreation these values replace the duration that
		// setupExercise copied from the note; a missing key reads as 0.
		mHoursPicker.setValue(savedInstanceState.getInt(KEY_HOURS));
		mMinutesPicker.setValue(savedInstanceState.getInt(KEY_MINUTES));
	}

	/**
	 * Wires each input field's error text to its validator, drives the Done button's enabled state
	 * from all validators, and turns button clicks into database writes and the activity result.
	 */
	private void setupValidations() {
		Observable<Boolean> carbsAlright = getCarbValidator();
		// Pairs the current unit's error message with the carb validity; "_no_error_" stands for
		// valid. Limits are printed with zero to one fraction digits, so 25.0 shows as 25 and 0.5
		// as 0.5.
		Observable<String> carbError = Observable
				.combineLatest(
						mCarbUnitObservable.map(CarbUnitDescriber::get)
								.map(describer -> {
									DecimalFormat format = new DecimalFormat();
									format.setMinimumFractionDigits(0);
									format.setMaximumFractionDigits(1);
									return getString(
											describer.errorMessage,
											format.format(describer.valueLimits.getMinimum()),
											format.format(describer.valueLimits.getMaximum())
									);
								}),
						carbsAlright,
						(s, aBoolean) -> aBoolean ? "_no_error_" : s)
				.compose(RxLifecycleAndroid.bindView(mCarbsView));
		carbError.subscribe(s -> {
			if (s.equals("_no_error_")) {
				mCarbsView.setError(null);
			} else {
				mCarbsView.setError(s);
			}
		});

		// The 200 passed to the message matches the upper dose limit checked in
		// getInsulinValidator; the slow insulin field below is handled the same way.
		Observable<Boolean> fastAlright = getInsulinValidator(fastInsulinIsSelected, mFastDose);
		Observable<String> fastError = fastAlright
				.map((Boolean aBoolean) -> aBoolean ? "_no_error_" :
						getString(R.string.insulinDoseError, 200))
				.compose(RxLifecycleAndroid.bindView(mFastDose));
		fastError.subscribe(s -> {
			if (s.equals("_no_error_")) {
				mFastDose.setError(null);
			} else {
				mFastDose.setError(s);
			}
		});

		Observable<Boolean> slowAlright = getInsulinValidator(slowInsulinIsSelected, mSlowDose);
		Observable<String> slowError = slowAlright
				.map((Boolean aBoolean) -> aBoolean ? "_no_error_" :
						getString(R.string.insulinDoseError, 200))
				.compose(RxLifecycleAndroid.bindView(mSlowDose));
		slowError.subscribe(s -> {
			if (s.equals("_no_error_")) {
				mSlowDose.setError(null);
			} else {
				mSlowDose.setError(s);
			}
		});

		// Done is enabled only while all three validators pass and at least one section is checked
		// or the comment is non-blank; each validator passes on its own when its section is not
		// selected.
		LogicObservable.and(
				carbsAlright,
				fastAlright,
				slowAlright,
				LogicObservable.or(
						foodIsSelected,
						fastInsulinIsSelected,
						slowInsulinIsSelected,
						exerciseIsSelected,
						commentIsSet
				))
				.compose(RxLifecycleAndroid.bindView(mDoneButton))
				.subscribe(RxView.enabled(mDoneButton));

		// Both buttons build a fresh note from the views first, then choose an action code; the
		// flatMap does the database work before the result is delivered.
		Observable<Pair<Integer, NoteEntity>> populatedNotes = Observable.merge(
				RxView.clicks(mDoneButton)
						.map(o -> populateNote())
						.map(this::getDoneAction),
				RxView.clicks(mDiscardButton)
						.map(o -> populateNote())
						.map(this::getDiscardAction)
		).flatMap(actionAndNote -> Observable.create(e -> {
			// Action DELETED marks the note passed in the intent (mNote) as deleted, not the freshly
			// populated one; SAVED writes the populated note with mNote as the existing row. Any
			// other code, such as RESULT_CANCELED, writes nothing, yet expired notes are still
			// purged.
			try {
				Integer action = actionAndNote.first;
				NoteEntity note = actionAndNote.second;
				switch (action) {
					case AppConstants.ResultCodes.DELETED:
						mAppDatabase.markNoteDeleted(mNote);
						break;
					case AppConstants.ResultCodes.SAVED:
						mAppDatabase.insertOrUpdateNote(note, mNote);
						break;
				}
				mAppDatabase.purgeExpiredNotes();
				e.onNext(actionAndNote);
				e.onComplete();
			} catch (SQLException ex) {
				// A database failure is passed as an error to the subscriber below, which shows a
				// dialog instead of finishing.
				e.onError(ex);
			}
		}));

		// Bound to the Done button's view lifecycle so the subscription ends when the view
		// detaches.
		populatedNotes
				.compose(RxLifecycleAndroid.bindView(mDoneButton))
				.subscribe(
						actionAndNote -> {
							// Hides the keyboard before the result is set and the screen closes.
							UIUtils.hideKeyboard(getWindow());
							// The action code (DELETED, SAVED or RESULT_CANCELED) becomes the result
							// code, with the populated note as the extra.
							setResult(
									actionAndNote.first,
									new Intent().putExtra("com.freestylelibre.app.de.extras.NOTE", actionAndNote.second)
							);
							finish();
						},
						e -> {
							// Any error shows the generic unexpected-error dialog and logs its
							// code; the activity stays open.
							AppError.Reason reason = AppError.Reason.SYS_UNEXPECTED;
							MessageDialogFragment.okDialog(AppErrorFormat.getMessageId(reason))
									.show(getSupportFragmentManager());
							EventLogService.logError(this, reason.code);
						}
				);

	}

	/**
	 * Carbs pass when no food type is selected (food unchecked or type NONE). Otherwise three
	 * checks must all pass: parsed value within the unit's range, value a multiple of 0.5, and
	 * text empty or matching the unit's regex. For servings, "2.5" passes the step and format
	 * checks, while "2.3" fails the step check. When parsing gives null, the value becomes -1,
	 * which passes the range check; -1 % 0.5 is -0.0, which equals 0, so the step check passes
	 * too.
	 */
	@NonNull
	private Observable<Boolean> getCarbValidator() {
		Observable<String> untrimmedCarbTextObservable =
				RxTextView.textChanges(mCarbsView).map(Object::toString);
		Observable<String> carbTextObservable =
				untrimmedCarbTextObservable.map(String::trim);
		// -1 stands for no parsable number; the range check below lets it through.
		Observable<Double> carbDoubleObservable = carbTextObservable.map(s -> {
			Double value = StringUtils.parseDecimal(s);
			if (value == null) {
				return -1.0;
			}
			return value;
		});
		Observable<Boolean> carbStepObservable =
				carbDoubleObservable.map(d -> d % 0.5 == 0D);
		Observable<Boolean> carbFormatObservable =
				Observable.combineLatest(
						carbTextObservable,
						mCarbUnitObservable.map(CarbUnitDescriber::get),
						(s, describer) ->
								org.apache.commons.lang3.StringUtils.isEmpty(s)
										|| s.matches(describer.textFormat));
		Observable<Boolean> carbsAlright =
				LogicObservable.or(
						LogicObservable.and(
								Observable.combineLatest(
										carbDoubleObservable,
										mCarbUnitObservable
												.map(unit -> CarbUnitDescriber.get(unit).valueLimits),
										(d, range) -> d == -1D || range.contains(d)
						),
						carbStepObservable,
								carbFormatObservable
						),
						foodTypeIsSelected.map(BooleanUtils::negate)
				);
		return carbsAlright;
	}

	/**
	 * Serves both insulin fields. A dose passes when its checkbox is unchecked, or when the text
	 * is empty or matches the insulin regex and the value is unparsable (-1) or in (0, 200].
	 * "12.5" passes; "0" and "200.5" fail the range check.
	 */
	@NonNull
	private Observable<Boolean> getInsulinValidator(
			Observable<Boolean> insulinSelected,
			EditText insulinDose) {
		Observable<String> insulinDoseTextObservable =
				RxTextView.textChanges(insulinDose)
						.map(Object::toString)
						.map(String::trim);

		Observable<Boolean> fastFormatObservable = insulinDoseTextObservable
				.map((String s) -> org.apache.commons.lang3.StringUtils.isEmpty(s)
						|| s.matches(INSULIN_UNITS_TEXT_FORMAT));
		Observable<Double> fastDoubleObservable = insulinDoseTextObservable
				.map(s -> {
					Double value = StringUtils.parseDecimal(s);
					if (value == null) {
						return -1.0;
					}
					return value;
				});
		Observable<Boolean> fastRangeObservable = fastDoubleObservable
				.map(d -> d == -1D || (d > 0.0 && d <= 200.0));
		Observable<Boolean> fastContentsObservable = LogicObservable.and(
				fastFormatObservable,
				fastRangeObservable
		);
		Observable<Boolean> fastAlright =
				LogicObservable.or(
						fastContentsObservable,
						insulinSelected.map(BooleanUtils::negate)
				);
		return fastAlright;
	}

	/**
	 * Sets the title from the intent action, then applies the extras in a fixed order so later
	 * ones win: DATE_TIME, then REALTIME_GLUCOSE, then NOTE. For an edit intent with a null
	 * reading, the glucose step first sets the time to now in the default zone, and the note then
	 * replaces it with its own UTC time shown in its stored zone.
	 */
	private void initializeFromIntent() {
		switch (getIntent().getAction()) {
			case Intent.ACTION_EDIT:
				setTitle(R.string.editNote);
				break;
			case Intent.ACTION_INSERT:
			default:
				setTitle(R.string.addNote);
				break;
		}

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("com.freestylelibre.app.de.extras.DATE_TIME")) {
				mDateTime = (DateTime) bundle.getSerializable("com.freestylelibre.app.de.extras.DATE_TIME");
			}
			if (bundle.containsKey("com.freestylelibre.app.de.extras.REALTIME_GLUCOSE")) {
				mRealtimeGlucose = bundle.getParcelable("com.freestylelibre.app.de.extras.REALTIME_GLUCOSE");
				if (mRealtimeGlucose != null) {
					// Use the scan time instead of now.
					mDateTime = mRealtimeGlucose.getTimestampLocal();
					mIsAssociatedToScan  = true;
				} else {
					mDateTime = DateTime.now().withZone(DateTimeZone.getDefault());
				}
			}
			if (bundle.containsKey("com.freestylelibre.app.de.extras.NOTE")) {
				mNote = bundle.getParcelable("com.freestylelibre.app.de.extras.NOTE");
				if (mNote != null) {
					mDateTime = new DateTime(mNote.timestampUTC).withZone(DateTimeZone.forID(mNote.timeZoneLocal));
					mIsAssociatedToScan = mNote.isAssociatedToScan;
					// When editing, the discard button deletes the note instead of cancelling.
					mDiscardButton.setText(R.string.delete);
				}
			}
		}
	}

	/**
	 * Logs the per-section events, then picks the result. A note whose isNotEmpty() is true is
	 * SAVED. An empty note is DELETED when editing, which removes the existing row, and cancelled
	 * otherwise.
	 */
	private Pair<Integer, NoteEntity> getDoneAction(@NonNull NoteEntity note) {
		trackAddNote();
		if (note.isNotEmpty()) {
			mAnalytics.createEvent("didPress_addNote_done").log();
			return new Pair<>(AppConstants.ResultCodes.SAVED, note);
		} else if (mNote != null) {
			mAnalytics.createEvent("didPress_addNote_delete").log();
			return new Pair<>(AppConstants.ResultCodes.DELETED, note);
		} else {
			mAnalytics.createEvent("didPress_addNote_cancel").log();
			return new Pair<>(Activity.RESULT_CANCELED, note);
		}
	}

	/**
	 * Chosen by intent action alone: an edit is always DELETED, whatever the fields hold, and any
	 * other action cancels.
	 */
	private Pair<Integer, NoteEntity> getDiscardAction(NoteEntity note) {
		if (Intent.ACTION_EDIT.equals(getIntent().getAction())) {
			mAnalytics.createEvent("didPress_addNote_delete").log();
			return new Pair<>(AppConstants.ResultCodes.DELETED, note);
		} else {
			mAnalytics.createEvent("didPress_addNote_cancel").log();
			return new Pair<>(Activity.RESULT_CANCELED, note);
		}
	}

	/**
	 * With a reading, shows its state against the profile's target range and units, the trend, and
	 * the scan date and time. Without one, hides the state view and shows the date and time in the
	 * note header.
	 */
	private void setupScanResult() {
		if (mRealtimeGlucose != null) {
			mGlucoseStateView.setGlucoseState(
					GlucoseState.getState(
							mRealtimeGlucose.getGlucoseValue(),
							mUserProfile.getGlucoseTargetMin().get(),
							mUserProfile.getGlucoseTargetMax().get(),
							mUserProfile.getGlucoseUnits()));
			mTrendView.setSensorGlucose(mRealtimeGlucose, mUserProfile);

			updateDateTime(mScanDateView, mScanTimeView, mDateTime);
		} else {
			mGlucoseStateView.setVisibility(View.GONE);

			mNoteDetailHeader.setVisibility(View.VISIBLE);
			updateDateTime(mNoteDateView, mNoteTimeView, mDateTime);
		}
	}

	/**
	 * Both parts come from the DateTime's own zone, so an edited note shows the local time it was
	 * stored with. The date shows abbreviated weekday and month.
	 */
	private void updateDateTime(TextView dateView, TextView timeView, DateTime dateTime) {
		dateView.setText(DateUtils.formatDateTime(
				this,
				dateTime.toLocalDate(),
				DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY
						| DateUtils.FORMAT_ABBREV_MONTH));

		timeView.setText(DateUtils.formatDateTime(
				this,
				dateTime.toLocalTime(),
				DateUtils.FORMAT_SHOW_TIME));
	}

	/**
	 * Resets the food views, then applies an edited note's food data. It links the checkbox and
	 * spinner to the food and carb groups' visibility, and fills the carb field in the current
	 * unit.
	 */
	private void setupFood() {
		mFoodCheckbox.setChecked(false);
		mFoodTypeSpinner.setSelection(0);
		mCarbsView.setText(null);
		mCarbsView.addTextChangedListener(new DecimalTextWatcher());

		mFoodTypeAdapter = new EnumAdapter<FoodType>(this, FoodType.class) {
			@Override
			protected String getName(FoodType foodType) {
				return getString(FoodTypeFormatter.format(foodType));
			}
		};

		mFoodTypeSpinner.setAdapter(mFoodTypeAdapter);

		if (mNote != null) {
			// An edited note keeps its stored serving size until the user changes the carb text.
			servingSizeForNote = mNote.servingSize;
			if (mNote.hasFood()) {
				mFoodCheckbox.setChecked(true);
				// Relies on the adapter's positions matching the enum ordinals, as the spinner is
				// addressed by position.
				mFoodTypeSpinner.setSelection(mNote.foodType.ordinal());
				if (mNote.carbUnit != null) {
					// Fixes the unit to the one the note was stored with, so its carbs are shown
					// and validated in that unit even if the profile's unit differs.
					mCarbUnitObservable = Observable.just(mNote.carbUnit);
				}
			}
		} else {
			servingSizeForNote = servingSize.get();
		}

		mFoodTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				foodTypeSetting.onNext(mFoodTypeAdapter.getItem(i));
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		// replay(1) with refCount shares one checkbox subscription and hands its latest state to
		// later subscribers such as the validators and the Done button logic.
		foodIsSelected = RxCompoundButton.checkedChanges(mFoodCheckbox)
				.replay(1)
				.refCount();

		foodIsSelected
				.compose(RxLifecycleAndroid.bindView(mFoodCheckbox))
				.subscribe(RxView.visibility(mFoodGroup));

		// True only when the checkbox is checked and the type is not NONE; it drives the carb
		// group's visibility and whether carbs are validated.
		foodTypeIsSelected = LogicObservable.and(
				foodIsSelected,
				foodTypeSetting.map(type -> type != FoodType.NONE)
		);

		foodTypeIsSelected
				.compose(RxLifecycleAndroid.bindView(mFoodCarbGroup))
				.subscribe(RxView.visibility(mFoodCarbGroup));

		// Each unit's emission sets which characters the carb field accepts.
		mCarbUnitObservable
				.map(carbUnit -> CarbUnitDescriber.get(carbUnit).digitsResource)
				.compose(RxLifecycleAndroid.bindView(mCarbsView))
				.subscribe(res -> {
					mCarbsView.setKeyListener(DigitsKeyListener.getInstance(getString(res)));
					mCarbsView.addTextChangedListener(new DecimalTextWatcher());
				});

		// textChanges emits the current text on subscribe; skip(1) drops that, so only later
		// changes reset the serving size to the current setting.
		RxTextView
				.textChanges(mCarbsView)
				.skip(1)
				.compose(RxLifecycleAndroid.bindView(mCarbsView))
				.subscribe(dontCare -> servingSizeForNote = servingSize.get());

		mCarbUnitObservable
				.map(CarbohydrateUnitFormatter::formatWithOfCarbs)
				.compose(RxLifecycleAndroid.bindView(mCarbsType))
				.subscribe(RxTextView.textRes(mCarbsType));

		mCarbUnitObservable
				.map(carbUnit -> {
					// A single space when there are no stored carbs; the validators trim it to
					// empty and populateNote treats it as blank, so no carbs are saved.
					if (mNote == null || mNote.foodCarbs == null) {
						return " ";
					}
					return CarbohydrateUnitFormatter.formatCarbValue(carbUnit, mNote.foodCarbs);
				})
				.compose(RxLifecycleAndroid.bindView(mCarbsView))
				.subscribe(text -> {
					// Setting the text here is not a user edit, so the serving size stays.
					Float keptServingSize = servingSizeForNote;
					mCarbsView.setText(text);
					servingSizeForNote = keptServingSize;
				});
	}

	/**
	 * Pre-checks each insulin box from the edited note and limits both fields to decimal
	 * characters. It shows stored doses and links each checkbox to its group's visibility.
	 */
	private void setupInsulin() {
		boolean fastInsulin = (mNote != null && mNote.hasRapidInsulin());
		boolean slowInsulin = (mNote != null && mNote.hasSlowInsulin());

		mFastInsulinCheckbox.setChecked(fastInsulin);
		mSlowInsulinCheckbox.setChecked(slowInsulin);

		mFastDose.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.editTextDigitsDecimalSeparators)));
		mFastDose.addTextChangedListener(new DecimalTextWatcher());

		mSlowDose.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.editTextDigitsDecimalSeparators)));
		mSlowDose.addTextChangedListener(new DecimalTextWatcher());

		// A stored dose of 0 leaves the field empty rather than showing "0", which the range check
		// would reject.
		if (fastInsulin && (mNote.fastInsulinDose != 0)) {
			mFastDose.setText(InsulinUnitFormatter.formatInsulinDoseWithoutLabel(mNote.fastInsulinDose));
		}
		if (slowInsulin && (mNote.slowInsulinDose != 0)) {
			mSlowDose.setText(InsulinUnitFormatter.formatInsulinDoseWithoutLabel(mNote.slowInsulinDose));
		}

		// Shared and replayed like foodIsSelected, since the validators and the Done logic
		// subscribe separately.
		fastInsulinIsSelected = RxCompoundButton.checkedChanges(mFastInsulinCheckbox)
				.replay(1)
				.refCount();

		fastInsulinIsSelected
				.compose(RxLifecycleAndroid.bindView(mFastGroup))
				.subscribe(RxView.visibility(mFastGroup));

		slowInsulinIsSelected = RxCompoundButton.checkedChanges(mSlowInsulinCheckbox)
				.replay(1)
				.refCount();

		slowInsulinIsSelected
				.compose(RxLifecycleAndroid.bindView(mSlowGroup))
				.subscribe(RxView.visibility(mSlowGroup));
	}

	/**
	 * Hours run 0 to 12 and minutes 0 to 59. An edited note's total minutes are split, so 135
	 * becomes 2 hours and 15 minutes.
	 */
	private void setupExercise() {
		mExerciseCheckbox.setChecked(false);
		mIntensitySpinner.setSelection(0);

		setupDurationPicker(mHoursPicker, 0, 12, 0, R.plurals.abbrevDurationHrs);
		setupDurationPicker(mMinutesPicker, 0, 59, 0, R.plurals.abbrevDurationMins);

		mIntensityAdapter = new EnumAdapter<ExerciseType>(this, ExerciseType.class) {
			@Override
			protected String getName(ExerciseType exerciseType) {
				return getString(exerciseType.stringResId);
			}
		};

		mIntensitySpinner.setAdapter(mIntensityAdapter);

		if (mNote != null && mNote.hasExercise()) {
			mExerciseCheckbox.setChecked(true);
			// Spinner position is taken from the enum ordinal, as for the food type.
			mIntensitySpinner.setSelection(mNote.exerciseIntensity.ordinal());
			mHoursPicker.setValue(mNote.exerciseMinutes / 60);
			mMinutesPicker.setValue(mNote.exerciseMinutes % 60);
		}

		mIntensitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				exerciseTypeSetting.onNext(mIntensityAdapter.getItem(i));
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		// The duration pickers are shown only once an intensity other than NONE is chosen.
		exerciseTypeSetting.map(exerciseType -> exerciseType != ExerciseType.NONE)
				.compose(RxLifecycleAndroid.bindView(mExerciseTimeGroup))
				.subscribe(RxView.visibility(mExerciseTimeGroup));

		exerciseIsSelected = RxCompoundButton.checkedChanges(mExerciseCheckbox)
				.replay(1)
				.refCount();

		exerciseIsSelected
				.compose(RxLifecycleAndroid.bindView(mExerciseGroup))
				.subscribe(RxView.visibility(mExerciseGroup));
	}

	/**
	 * Replaces the numbers with plural-aware labels, one per value: the array holds max - min + 1
	 * entries and entry i shows min + i, so 0 to 59 gives 60 labels.
	 */
	private void setupDurationPicker(NumberPicker picker, int min, int max, int current,
	                                 @PluralsRes int format) {
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setValue(current);

		String[] values = new String[1 + (max - min)];
		for (int i = 0; i < values.length; ++i) {
			int value = min + i;
			values[i] = getResources().getQuantityString(format, value, value);
		}
		picker.setDisplayedValues(values);
	}

	/**
	 * Makes the comment field wrap over any number of lines, fills it from the edited note, and
	 * exposes whether it holds non-blank text.
	 */
	private void setupComments() {
		mCommentsView.setHorizontallyScrolling(false);
		mCommentsView.setMaxLines(Integer.MAX_VALUE);
		mCommentsView.setText(null);
		if (mNote != null) {
			mCommentsView.setText(mNote.comment);
		}

		// Whitespace alone does not count as a comment, so it cannot enable Done by itself.
		commentIsSet = RxTextView.textChanges(mCommentsView).map(org.apache.commons.lang3.StringUtils::isNotBlank);
	}

	/**
	 * Builds a fresh note from the current views on every button press. An edited note keeps its
	 * original timestamp and zone; a new one takes mDateTime.
	 */
	private NoteEntity populateNote() {
		NoteEntity note = new NoteEntity();

		if (mNote == null) {
			note.timestampUTC = mDateTime.getMillis();
			note.timeZoneLocal = mDateTime.getZone().getID();
		} else {
			note.timestampUTC = mNote.timestampUTC;
			note.timeZoneLocal = mNote.timeZoneLocal;
		}

		// Takes the first unit the observable emits; with Observable.just that happens inside this
		// call.
		mCarbUnitObservable
				.firstElement()
				.subscribe(carbUnit -> note.carbUnit = carbUnit);

		note.foodType = null;
		note.foodCarbs = null;
		// Food fields stay null unless the box is checked; carbs also need a type other than NONE
		// and non-blank text.
		if (mFoodCheckbox.isChecked()) {
			note.foodType = mFoodTypeAdapter.getItem(mFoodTypeSpinner.getSelectedItemPosition());
			if (note.foodType != FoodType.NONE
					&& org.apache.commons.lang3.StringUtils.isNotBlank(mCarbsView.getText())) {
				note.foodCarbs = StringUtils.parseDecimal(mCarbsView.getText().toString().trim());
			}
		}
		// Stored whether or not food is checked.
		note.servingSize = servingSizeForNote;

		// Unchecked gives null; checked text that does not parse gives 0.
		note.fastInsulinDose = mFastInsulinCheckbox.isChecked() ? parseInsulinDose(mFastDose.getText().toString()) : null;
		note.slowInsulinDose = mSlowInsulinCheckbox.isChecked() ? parseInsulinDose(mSlowDose.getText().toString()) : null;
		note.isAssociatedToScan = mIsAssociatedToScan;

		note.exerciseIntensity = null;
		note.exerciseMinutes = 0;
		if (mExerciseCheckbox.isChecked()) {
			note.exerciseIntensity = mIntensityAdapter.getItem(mIntensitySpinner.getSelectedItemPosition());
			// Hours and minutes combine into a total, so 1 hour and 30 minutes gives 90; a NONE
			// intensity stores 0.
			note.exerciseMinutes = note.exerciseIntensity == ExerciseType.NONE
					? 0
					: mMinutesPicker.getValue() + mHoursPicker.getValue() * 60;
		}

		// Stored exactly as typed, without trimming.
		note.comment = mCommentsView.getText().toString();

		return note;
	}

	/**
	 * Logs one event for each checked section and for a non-empty comment, on every Done press
	 * before the action is chosen.
	 */
	protected void trackAddNote() {
		if (mFoodCheckbox.isChecked()) { mAnalytics.createEvent("didAddNoteType_food").log(); }
		if (mFastInsulinCheckbox.isChecked()) { mAnalytics.createEvent("didAddNoteType_fastInsulin").log(); }
		if (mSlowInsulinCheckbox.isChecked()) { mAnalytics.createEvent("didAddNoteType_slowInsulin").log(); }
		if (mExerciseCheckbox.isChecked()) { mAnalytics.createEvent("didAddNoteType_exercise").log(); }
		if (!mCommentsView.getText().toString().isEmpty()) { mAnalytics.createEvent("didAddNoteType_comment").log(); }
	}

	/**
	 * Falls back to 0 when the text cannot be parsed.
	 */
	private double parseInsulinDose(String decimal) {
		Double value = StringUtils.parseDecimal(decimal);
		return value != null ? value : 0;
	}

}
