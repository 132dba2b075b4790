package com.torvodor.app.ui.widget.mpchart;

import android.content.Context;
import android.content.res.Resources;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.torvodor.app.R;
import com.torvodor.app.core.AppConstants;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.prefs.UserProfile;

import java.util.List;

import org.apache.commons.math3.util.Precision;

/**
 * Color mapping for glucose charts. Indicates whether glucose is out of safe ranges.
 */

@Deprecated
public enum GlucoseColors {

    LOW(R.color.theme_glucose_low),
    BELOW_TARGET(R.color.theme_glucose_warn),
    NORMAL(R.color.theme_glucose_ok),
    ABOVE_TARGET(R.color.theme_glucose_warn),
    HIGH(R.color.theme_glucose_high),
    NO_RESULT(R.color.theme_glucose_na);

    private final int color;

    GlucoseColors(int color) {
        this.color = color;
    }

    /**
     * @param resources Used for final color Id.
     * @param glucose ~Value to identify if it's out of safe ranges.
     *
     * @return Color to render based of safe ranges.
     */
    @Deprecated
    public static int getGlucoseColor(Context resources, double glucose, UserProfile profile) {
        // The parameter named resources is a Context; only its Resources are used to resolve the
        // color id.
        return resources.getResources().getColor(getState(glucose, profile).color);
    }

    public static GlucoseColors getState(double glucose, UserProfile profile) {
        double targetMin = profile.getRounded(profile.getGlucoseTargetMin().get());
        double targetMax = profile.getRounded(profile.getGlucoseTargetMax().get());
        double converted = Precision.round(GlucoseFormatter.convert(glucose, profile.getGlucoseUnits()), 1);

        // LOW and HIGH compare the raw glucose with 70 and 240. The target bounds compare the
        // converted value rounded to one decimal. LOW is checked first, so 65 is LOW even when the
        // target minimum is lower.
        return glucose < AppConstants.Glucose.DANGER_LOW ? LOW :
              (converted < targetMin ? BELOW_TARGET :
              (converted <= targetMax ? NORMAL :
              (glucose <= AppConstants.Glucose.DANGER_HIGH ? ABOVE_TARGET : HIGH)));
    }


    /**
     * @param resources Used for mapping to correct color Id.
     *
     * @return List of possible glucose colors.
     */
    @Deprecated
    public static List<Integer> getGlucoseColors(Context resources) {
        Resources res = resources.getResources();
        // The list follows declaration order, so index i matches ordinal(). BELOW_TARGET and
        // ABOVE_TARGET both yield the same warn color.
        return Stream.of(values()).map(v -> v.color)
            .map(res::getColor)
            .collect(Collectors.toList());
    }


}
