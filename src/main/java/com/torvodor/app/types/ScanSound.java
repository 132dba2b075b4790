/*
 * Enumerates the scan feedback choices, each with a stable int code and a string resource for its
 * label. Stored values round-trip either through name(), via getSerializedStringValue and
 * deserializeStringValue, or through the int, via deserializeValue. Both lookups resolve by a
 * linear search of values().
 */
package com.torvodor.app.types;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.torvodor.app.R;

public enum ScanSound implements SerializableEnum {
    VIBE_ONLY(0, R.string.scanSoundsVibeOnly),
    OS_DEFAULT(1, R.string.scanSoundsOsDefault);

    private final int serializedValue;
    @StringRes
    private final int label;

    @Override
    public int getSerializedValue() {
        return serializedValue;
    }

    @StringRes
    public int getLabel() {
        return label;
    }

    ScanSound(int serializedValue, @StringRes int label) {
        this.serializedValue = serializedValue;
        this.label = label;
    }

    public static ScanSound deserializeValue(Number serialized) {
        return SimpleDeserializationImplementation.findEnumForValue(serialized, values());
    }

    /**
     * Matches on name(), so renaming a constant makes previously stored strings resolve to null.
     */
    public static ScanSound deserializeStringValue(String serialized) {
        return SimpleDeserializationImplementation.findEnumForString(serialized, values());
    }

    @NonNull
    public static ScanSound getNonNullRxPreferenceDefault() {
        return ScanSound.OS_DEFAULT;
    }

    @Override
    public String getSerializedStringValue() {
        return name();
    }
}
