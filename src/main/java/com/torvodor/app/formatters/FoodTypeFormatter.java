/*
 * Resolves a FoodType to its localized label. The int overload gives the string resource id, and
 * the Context overload loads that id as text. NONE maps to the generic "meal" label.
 */
package com.torvodor.app.formatters;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.StringRes;

import com.torvodor.app.R;
import com.torvodor.app.types.FoodType;

public class FoodTypeFormatter {
    private FoodTypeFormatter() {
    }

    /**
     * Passes through whatever id format(type) returns, including 0 for an unlisted type.
     */
    public static String format(Context context, FoodType type) {
        Resources r = context.getResources();
        return r.getString(format(type));
    }

    public static @StringRes
    int format(FoodType type) {
        // A null type throws NullPointerException from the enum switch. Any type without a case
        // returns 0, which is not a valid resource id.
        switch (type) {
            case NONE:
                return R.string.meal;
            case BREAKFAST:
                return R.string.breakfast;
            case LUNCH:
                return R.string.lunch;
            case DINNER:
                return R.string.dinner;
            case SNACK:
                return R.string.snack;
            default:
                return 0;
        }
    }
}
