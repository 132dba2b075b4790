/*
 * Connects NotesEntryActivity's view fields to the widgets in its layout and later disconnects
 * them. The constructor looks up each id under a root view and casts the result to the field's
 * declared type. unbind sets every one of those fields back to null and leaves this binding
 * unusable. The lookups need the activity's content view to exist already, and unbind may succeed
 * only once.
 */
package com.torvodor.app.ui.notes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;
import com.torvodor.app.ui.widget.GlucoseStateLayout;
import com.torvodor.app.ui.widget.GlucoseTrendView;

/**
 * The target is kept only until unbind; a null target marks a binding that has already been
 * cleared.
 */
public class NotesEntryActivity_ViewBinding implements Unbinder {
  private NotesEntryActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window content;
   * run before the layout is set, the required lookups below would find nothing and throw.
   */
  @UiThread
  public NotesEntryActivity_ViewBinding(NotesEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given view tree, which lets the same field assignments work from a root
   * other than the activity window.
   */
  @UiThread
  public NotesEntryActivity_ViewBinding(NotesEntryActivity target, View source) {
    this.target = target;

    // The six scan-result and note date/time views are optional: if the layout lacks the id, the
    // field is set to null instead of throwing, so code that reads these fields must allow for
    // null.
    target.mGlucoseStateView = Utils.findOptionalViewAsType(source, R.id.scanResultState, "field 'mGlucoseStateView'", GlucoseStateLayout.class);
    target.mTrendView = Utils.findOptionalViewAsType(source, R.id.scanResultTrend, "field 'mTrendView'", GlucoseTrendView.class);
    target.mScanTimeView = Utils.findOptionalViewAsType(source, R.id.scanResultTime, "field 'mScanTimeView'", TextView.class);
    target.mNoteTimeView = Utils.findOptionalViewAsType(source, R.id.noteTime, "field 'mNoteTimeView'", TextView.class);
    target.mScanDateView = Utils.findOptionalViewAsType(source, R.id.scanResultDate, "field 'mScanDateView'", TextView.class);
    target.mNoteDateView = Utils.findOptionalViewAsType(source, R.id.noteDate, "field 'mNoteDateView'", TextView.class);
    // From here every view is required: a missing id or a widget of another class throws
    // IllegalStateException, and the quoted field text names the field in that message.
    target.mFoodCheckbox = Utils.findRequiredViewAsType(source, R.id.cbox_food_note, "field 'mFoodCheckbox'", CheckBox.class);
    target.mFoodGroup = Utils.findRequiredViewAsType(source, R.id.group_food, "field 'mFoodGroup'", ViewGroup.class);
    target.mFoodCarbGroup = Utils.findRequiredViewAsType(source, R.id.foodCarbGroup, "field 'mFoodCarbGroup'", ViewGroup.class);
    target.mFoodTypeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_food_type, "field 'mFoodTypeSpinner'", Spinner.class);
    target.mCarbsView = Utils.findRequiredViewAsType(source, R.id.etext_food_carbs, "field 'mCarbsView'", EditText.class);
    target.mCarbsType = Utils.findRequiredViewAsType(source, R.id.text_carb_type, "field 'mCarbsType'", TextView.class);
    target.mFastInsulinCheckbox = Utils.findRequiredViewAsType(source, R.id.cbox_fast_insulin_note, "field 'mFastInsulinCheckbox'", CheckBox.class);
    target.mFastGroup = Utils.findRequiredViewAsType(source, R.id.rapidInsulinGroup, "field 'mFastGroup'", ViewGroup.class);
    target.mFastDose = Utils.findRequiredViewAsType(source, R.id.rapidInsulinField, "field 'mFastDose'", EditText.class);
    target.mSlowInsulinCheckbox = Utils.findRequiredViewAsType(source, R.id.cbox_slow_insulin_note, "field 'mSlowInsulinCheckbox'", CheckBox.class);
    target.mSlowGroup = Utils.findRequiredViewAsType(source, R.id.slowInsulinGroup, "field 'mSlowGroup'", ViewGroup.class);
    target.mSlowDose = Utils.findRequiredViewAsType(source, R.id.slowInsulinField, "field 'mSlowDose'", EditText.class);
    target.mExerciseCheckbox = Utils.findRequiredViewAsType(source, R.id.cbox_exercise_note, "field 'mExerciseCheckbox'", CheckBox.class);
    target.mExerciseGroup = Utils.findRequiredViewAsType(source, R.id.group_exercise, "field 'mExerciseGroup'", ViewGroup.class);
    target.mExerciseTimeGroup = Utils.findRequiredViewAsType(source, R.id.exerciseTimeGroup, "field 'mExerciseTimeGroup'", ViewGroup.class);
    target.mIntensitySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_exercise_intensity, "field 'mIntensitySpinner'", Spinner.class);
    // The two pickers are bound separately, so an exercise duration is read from two widgets, one
    // for hours and one for minutes.
    target.mHoursPicker = Utils.findRequiredViewAsType(source, R.id.picker_exercise_hours, "field 'mHoursPicker'", NumberPicker.class);
    target.mMinutesPicker = Utils.findRequiredViewAsType(source, R.id.picker_exercise_minutes, "field 'mMinutesPicker'", NumberPicker.class);
    target.mCommentsView = Utils.findRequiredViewAsType(source, R.id.etext_note_comments, "field 'mCommentsView'", EditText.class);
    target.mDiscardButton = Utils.findRequiredViewAsType(source, R.id.note_discard, "field 'mDiscardButton'", Button.class);
    target.mDoneButton = Utils.findRequiredViewAsType(source, R.id.note_done, "field 'mDoneButton'", Button.class);
    target.mNoteDetailHeader = Utils.findRequiredViewAsType(source, R.id.notedetail_header, "field 'mNoteDetailHeader'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesEntryActivity target = this.target;
    // A second call throws here instead of silently doing nothing, because the first call left
    // target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity available for the resets below, while the binding drops
    // its own reference first.
    this.target = null;

    // Nulling each field stops the activity from holding the old view tree after unbinding; any
    // later read of these fields sees null.
    target.mGlucoseStateView = null;
    target.mTrendView = null;
    target.mScanTimeView = null;
    target.mNoteTimeView = null;
    target.mScanDateView = null;
    target.mNoteDateView = null;
    target.mFoodCheckbox = null;
    target.mFoodGroup = null;
    target.mFoodCarbGroup = null;
    target.mFoodTypeSpinner = null;
    target.mCarbsView = null;
    target.mCarbsType = null;
    target.mFastInsulinCheckbox = null;
    target.mFastGroup = null;
    target.mFastDose = null;
    target.mSlowInsulinCheckbox = null;
    target.mSlowGroup = null;
    target.mSlowDose = null;
    target.mExerciseCheckbox = null;
    target.mExerciseGroup = null;
    target.mExerciseTimeGroup = null;
    target.mIntensitySpinner = null;
    target.mHoursPicker = null;
    target.mMinutesPicker = null;
    target.mCommentsView = null;
    target.mDiscardButton = null;
    target.mDoneButton = null;
    target.mNoteDetailHeader = null;
  }
}
