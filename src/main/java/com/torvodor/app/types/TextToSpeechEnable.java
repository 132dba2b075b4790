/*
 * Enumerates the text-to-speech choices, each with an int code and a string resource label. Stored
 * ints or names resolve back to constants by searching values(), yielding null when nothing
 * matches, and OFF is the preference default.
 */
package com.torvodor.app.types;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.torvodor.app.R;

public enum TextToSpeechEnable implements SerializableEnum {
    /**
     * ON is stored as 0 and OFF as 1, the reverse of a boolean mapping, so the int must not be
     * read as an on flag.
     */
    ON(0, R.string.textToSpeechOn),
    OFF(1, R.string.textToSpeechOff);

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

    TextToSpeechEnable(int serializedValue, @StringRes int label) {
        this.serializedValue = serializedValue;
        this.label = label;
    }

    public static TextToSpeechEnable deserializeValue(Number serialized) {
        return SimpleDeserializationImplementation.findEnumForValue(serialized, values());
    }

    public static TextToSpeechEnable deserializeStringValue(String serialized) {
        return SimpleDeserializationImplementation.findEnumForString(serialized, values());
    }

    @NonNull
    public static TextToSpeechEnable getNonNullRxPreferenceDefault() {
        return TextToSpeechEnable.OFF;
    }

    @Override
    public String getSerializedStringValue() {
        return name();
    }
}
