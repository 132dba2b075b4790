/*
 * Exercise intensity levels, each tied to the string resource for its label, with NONE standing
 * for no type chosen.
 */
package com.torvodor.app.types;

import android.support.annotation.StringRes;

import com.torvodor.app.R;

public enum ExerciseType {
    NONE(R.string.noExerciseTypeChosen),

    LOW(R.string.lowIntensity),

    MEDIUM(R.string.mediumIntensity),

    HIGH(R.string.highIntensity),
    ;

    @StringRes
    public final int stringResId;

    ExerciseType(@StringRes int stringResId) {
        this.stringResId = stringResId;
    }
}
