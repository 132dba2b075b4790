/*
 * Builds the one-line summary of a logbook NoteEntity by collecting text parts in a fixed order:
 * food with carbs, rapid insulin, long-acting insulin, exercise, then the free comment. It then
 * joins the parts with a caller-chosen separator. It relies on FoodTypeFormatter,
 * CarbohydrateUnitFormatter, InsulinUnitFormatter and AppDateTimeUtils for each part's text.
 */
package com.torvodor.app.formatters;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.StringRes;

import com.torvodor.app.R;
import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.types.ExerciseType;
import com.torvodor.app.types.FoodType;
import com.torvodor.app.util.AppDateTimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.Duration;

public class NoteFormatter {
    private NoteFormatter() {}

    /**
     * Generate a localized string for a logbook note.
     * @param context The context
     * @param entity The logbook entity to turn into a string
     * @param separatorResId The resId of the separator string to use (e.g. "; ")
     * @return the note parts joined by the separator
     */
    public static String getNoteString(Context context, NoteEntity entity, @StringRes int separatorResId) {
        Resources r = context.getResources();
        List<String> toDisplay = new ArrayList<>();

        if (entity.hasFood()) {
            StringBuilder carbBuilder = new StringBuilder();
            // A NONE food type shows the generic "food" label rather than FoodTypeFormatter's
            // "meal" label.
            carbBuilder.append(entity.foodType == FoodType.NONE ?
                    r.getString(R.string.food) :
                    FoodTypeFormatter.format(context, entity.foodType));

            // The carb amount and unit symbol are appended straight after the label, with no
            // separator added in code, so any spacing must come from the
            // logbookDetailCarbFormatDoseAndUnit string.
            if (entity.foodCarbs != null) {
                carbBuilder.append(context.getString(R.string.logbookDetailCarbFormatDoseAndUnit,
                        CarbohydrateUnitFormatter.formatCarbValue(entity.carbUnit, entity.foodCarbs),
                        r.getString(CarbohydrateUnitFormatter.shortFormat(entity.carbUnit))));
            }

            toDisplay.add(carbBuilder.toString());
        }

        if (entity.hasRapidInsulin()) {
            toDisplay.add(getInsulinNote(context, R.string.rapidActingInsulin, entity.fastInsulinDose.doubleValue()));
        }

        if (entity.hasSlowInsulin()) {
            toDisplay.add(getInsulinNote(context, R.string.longActingInsulin, entity.slowInsulinDose.doubleValue()));
        }

        if (entity.hasExercise()) {
            StringBuilder exerciseBuilder = new StringBuilder();
            // When intensity is NONE, the generic exercise label is used and no duration is added,
            // whatever exerciseMinutes holds.
            final boolean hasNonNoneExerciseType = entity.exerciseIntensity != ExerciseType.NONE;
            exerciseBuilder.append(hasNonNoneExerciseType ?
                    context.getString(R.string.logbookDetailExerciseFormatType, r.getString(entity.exerciseIntensity.stringResId)) :
                    context.getString(R.string.logbookDetailExerciseType));

            // Only show a duration if we've actually entered one
            if (hasNonNoneExerciseType && (entity.exerciseMinutes > 0)) {
                // Example: 90 minutes becomes a Duration of 90 standard minutes, which
                // AppDateTimeUtils abbreviates into hours and minutes.
                exerciseBuilder.append(
                        context.getString(R.string.logbookDetailExerciseFormatDuration,
                                AppDateTimeUtils.formatDurationAbbrevHoursMins(context, Duration.standardMinutes(entity.exerciseMinutes))));
            }

            toDisplay.add(exerciseBuilder.toString());
        }

        if (entity.hasComments()) {
            toDisplay.add(entity.comment);
        }

        // The parts are joined in the order they were added. An entity with no parts gives an
        // empty string, and a single part is returned without a separator.
        return StringUtils.join(toDisplay, context.getString(separatorResId));
    }

    /**
     * Doses of zero or below show only the insulin type name. A positive dose, for example 2.5, is
     * rendered through the insulinUnits plurals and wrapped with the type in
     * logbookDetailInsulinFormatTypeAndDose.
     */
    private static String getInsulinNote(Context context, @StringRes int insulinTypeResId, double insulinDose) {
        String insulinType = context.getString(insulinTypeResId);
        if (insulinDose <= 0) {
            return insulinType;
        }
        String formattedDose = InsulinUnitFormatter.formatInsulinDose(context, insulinDose);
        return context.getString(R.string.logbookDetailInsulinFormatTypeAndDose, insulinType, formattedDose);
    }
}
