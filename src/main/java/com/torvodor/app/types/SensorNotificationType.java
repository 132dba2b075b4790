/*
 * Lists the sensor notification stages, from none through warmup, ready and three expiry warnings
 * to expired, each carrying an int code equal to its declared position. Lookup by int or by name
 * returns null for null or unmatched input, and NONE is the preference default.
 */
package com.torvodor.app.types;

import android.support.annotation.NonNull;

public enum SensorNotificationType implements SerializableEnum {
    NONE(0),
    WARMUP(1),
    READY(2),
    EXPIRES_3DAYS(3),
    EXPIRES_1DAY(4),
    EXPIRES_1HOUR(5),
    EXPIRED(6);

    private final int serializedValue;

    @Override
    public int getSerializedValue() {
        return serializedValue;
    }

    SensorNotificationType(int serializedValue) {
        this.serializedValue = serializedValue;
    }

    public static SensorNotificationType deserializeValue(Number serialized) {
        return SimpleDeserializationImplementation.findEnumForValue(serialized, values());
    }

    public static SensorNotificationType deserializeStringValue(String serialized) {
        return SimpleDeserializationImplementation.findEnumForString(serialized, values());
    }

    @NonNull
    public static SensorNotificationType getNonNullRxPreferenceDefault() {
        return SensorNotificationType.NONE;
    }

    @Override
    public String getSerializedStringValue() {
        return name();
    }
}
