/*
 * Holds the user's glucose settings for injection. The display unit is read through a provider,
 * and the minimum and maximum targets are preference wrappers. getRounded converts a stored target
 * into the current unit.
 */
package com.torvodor.app.prefs;

import com.torvodor.app.core.Qualifiers;
import com.torvodor.app.formatters.GlucoseFormatter;
import com.torvodor.app.types.GlucoseUnit;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.apache.commons.math3.util.Precision;

@Singleton
public class UserProfile {
    @Inject
    Provider<GlucoseUnit> glucoseUnits;

    @Qualifiers.GlucoseTargetMin
    @Inject
    SharedPreference<Float> glucoseTargetMin;

    @Qualifiers.GlucoseTargetMax
    @Inject
    SharedPreference<Float> glucoseTargetMax;

    @Inject
    public UserProfile(){}

    /**
     * Wrapper for {@link GlucoseFormatter#convert(Float, GlucoseUnit)}
     * @return
     *      Double with a maximum scale of 1.
     */
    public double getRounded(Float glucoseDoubleTarget) {
        // The unit is fetched from the provider on every call, so a changed unit setting applies
        // to the next conversion. Precision.round then keeps one decimal, e.g. 7.26 becomes 7.3.
        double result = GlucoseFormatter.convert(glucoseDoubleTarget, glucoseUnits.get());
        return Precision.round(result, 1);
    }

    public SharedPreference<Float> getGlucoseTargetMin() {
        return glucoseTargetMin;
    }

    public SharedPreference<Float> getGlucoseTargetMax() {
        return glucoseTargetMax;
    }

    public GlucoseUnit getGlucoseUnits() {
        return glucoseUnits.get();
    }
}
