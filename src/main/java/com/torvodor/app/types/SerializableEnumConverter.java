/*
 * Adapts any SerializableEnum to an rx-preferences2 Converter. It stores the constant's serialized
 * string rather than its int, and reads it back through the DeserializerV2 given at construction.
 * For the enums here that string is name(), so stored preferences depend on constant names.
 */
package com.torvodor.app.types;

import android.support.annotation.NonNull;

import com.f2prateek.rx.preferences2.Preference;

public class SerializableEnumConverter<T extends Enum<T> & SerializableEnum>
        implements Preference.Converter<T> {

    private final SerializableEnum.DeserializerV2<T> deserializer;

    public SerializableEnumConverter(SerializableEnum.DeserializerV2<T> deserializer) {
        this.deserializer = deserializer;
    }

    @NonNull
    @Override
    public T deserialize(@NonNull String serializedValue) {
        return deserializer.deserializeStringValue(serializedValue);
    }

    @NonNull
    @Override
    public String serialize(@NonNull T value) {
        return value.getSerializedStringValue();
    }
}
