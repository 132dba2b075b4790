/*
 * Builds the note entry screen for a new note at the current time, running only create(), so the
 * views exist but the activity is never started. It then checks the food and exercise spinner
 * adapters position by position against the enum constants and their display strings.
 */
package com.torvodor.app.ui.notes;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.torvodor.app.R;
import com.torvodor.app.core.App;
import com.torvodor.app.core.modules.AppStates;
import com.torvodor.app.formatters.FoodTypeFormatter;
import com.torvodor.app.types.ExerciseType;
import com.torvodor.app.types.FoodType;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The note screen lists the meal and exercise types through its EnumAdapters: every constant in
 * declaration order (a note's selection is its ordinal), each under its own name.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesEntryTypeListsTest {

    @Test
    public void foodAndExerciseSpinnersListEveryConstantByName() {
        App context = (App) RuntimeEnvironment.getApplication();
        AppStates.completeEntryFlow(context, AppStates.OFFLINE_CONFIG, "token");
        NotesEntryActivity activity = Robolectric.buildActivity(NotesEntryActivity.class,
                NotesEntryActivity.addIntent(context, DateTime.now())).create().get();

        Spinner foodSpinner = activity.findViewById(R.id.spinner_food_type);
        SpinnerAdapter foods = foodSpinner.getAdapter();
        // The count must match, so an adapter that skips or repeats a constant fails before the
        // per-item checks.
        assertEquals(FoodType.values().length, foods.getCount());
        for (FoodType type : FoodType.values()) {
            // Position must equal ordinal. A stored selection is an ordinal, so reordering the
            // enum would change which type an existing note points to.
            assertEquals(type, foods.getItem(type.ordinal()));
            assertEquals(activity.getString(FoodTypeFormatter.format(type)),
                    textOf(foods.getView(type.ordinal(), null, foodSpinner)));
            assertEquals(activity.getString(FoodTypeFormatter.format(type)),
                    textOf(foods.getDropDownView(type.ordinal(), null, foodSpinner)));
        }

        Spinner intensitySpinner = activity.findViewById(R.id.spinner_exercise_intensity);
        SpinnerAdapter intensities = intensitySpinner.getAdapter();
        assertEquals(ExerciseType.values().length, intensities.getCount());
        for (ExerciseType type : ExerciseType.values()) {
            assertEquals(type, intensities.getItem(type.ordinal()));
            // Exercise labels come from the constant's own stringResId rather than a formatter,
            // and only the closed view is checked.
            assertEquals(activity.getString(type.stringResId),
                    textOf(intensities.getView(type.ordinal(), null, intensitySpinner)));
        }
    }

    private static String textOf(android.view.View view) {
        // Expects every row to hold a TextView with id android.R.id.text1, as Android's simple
        // spinner layouts do. Any other row fails here with a null or a ClassCastException.
        return ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
    }
}
