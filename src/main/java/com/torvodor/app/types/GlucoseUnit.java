/*
 * Glucose units, each with a numeric code, a string code taken from its constant name, and a
 * factor giving mg/dL per one unit. convert multiplies the value by the source factor and divides
 * by this unit's factor, so mg/dL is the common base. toString gives a localized label, which is
 * the same for both mmol/L variants.
 */
package com.torvodor.app.types;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvodor.app.R;

public enum GlucoseUnit implements SerializableEnum {
    MG_PER_DECILITER(0, 1.0),

    MMOL_PER_LITER_APPROXIMATE(1, 18.0),

    MMOL_PER_LITER(2, 18.0182),;

    private final int serializedValue;
    private final double conversionFactor;

    GlucoseUnit(int serializedValue, double conversionFactor) {
        this.serializedValue = serializedValue;
        this.conversionFactor = conversionFactor;
    }

    @Override
    public int getSerializedValue() {
        return serializedValue;
    }

    public double convert(@Nullable Number value, @Nullable GlucoseUnit sourceUnit) {
        // A null value converts to 0, and a null source unit is taken as mg/dL.
        if (value == null) {
            return 0;
        }

        GlucoseUnit from = (sourceUnit == null) ? GlucoseUnit.MG_PER_DECILITER : sourceUnit;
        // Example: 100 mg/dL into MMOL_PER_LITER_APPROXIMATE is 1.0 × 100 / 18.0 ≈ 5.56, and 5.5
        // in MMOL_PER_LITER into MG_PER_DECILITER is 18.0182 × 5.5 / 1.0 ≈ 99.1.
        return (from.conversionFactor * value.doubleValue()) / conversionFactor;
    }

    public static GlucoseUnit deserializeValue(Number serializedValue) {
        return SerializableEnum.SimpleDeserializationImplementation.findEnumForValue(serializedValue, values());
    }

    public static @NonNull GlucoseUnit getNonNullRxPreferenceDefault() {
        return MG_PER_DECILITER;
    }

    @Override
    public String getSerializedStringValue() {
        return name();
    }

    public static GlucoseUnit deserializeStringValue(String serialized) {
        return SerializableEnum.SimpleDeserializationImplementation.findEnumForString(serialized, values());
    }

    public String toString(Context context) {

        String text;
        if (this == MG_PER_DECILITER) {
            text = context.getResources( ).getString( R.string.mgdl );
        } else {
            text = context.getResources( ).getString( R.string.mmol );
        }

        return text;
    }
}
