/*
 * Carbohydrate units, stored either as a numeric code (GRAMS 0, SERVINGS 1) or as the constant's
 * name, each with a lookup back through the shared SerializableEnum helper; GRAMS is the non-null
 * default.
 */
package com.torvodor.app.types;

import android.support.annotation.NonNull;

public enum CarbohydrateUnit implements SerializableEnum {
    GRAMS(0),

    SERVINGS(1),;

    private final int serializedValue;

    CarbohydrateUnit(int serializedValue) {
        this.serializedValue = serializedValue;
    }

    @Override
    public int getSerializedValue() {
        return serializedValue;
    }

    public static CarbohydrateUnit deserializeValue(Number serializedValue) {
        return SerializableEnum.SimpleDeserializationImplementation.findEnumForValue(serializedValue, values());
    }

    public static @NonNull
    CarbohydrateUnit getNonNullRxPreferenceDefault() {
        return GRAMS;
    }

    /**
     * The stored text is the constant name, so renaming a constant stops strings saved earlier
     * from matching in deserializeStringValue.
     */
    @Override
    public String getSerializedStringValue() {
        return name();
    }

    public static CarbohydrateUnit deserializeStringValue(String serialized) {
        return SerializableEnum.SimpleDeserializationImplementation.findEnumForString(serialized, values());
    }
}
