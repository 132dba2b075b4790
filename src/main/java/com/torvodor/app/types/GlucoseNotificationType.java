/*
 * Kinds of glucose notification, each with a numeric code starting at 1 and a string code equal to
 * its constant name. deserializeValue maps a number back through the shared SerializableEnum
 * helper, and no string lookup is declared here.
 */
package com.torvodor.app.types;

public enum GlucoseNotificationType implements SerializableEnum {
    HIGH_GLUCOSE(1),

    LOW_GLUCOSE(2),

    FIX_LOW_GLUCOSE(3),

    SIGNAL_LOSS(4),

    ALARMS_UNAVAILABLE(5),;

    private final int serializedValue;

    GlucoseNotificationType(int serializedValue) {
        this.serializedValue = serializedValue;
    }

    @Override
    public int getSerializedValue() {
        return serializedValue;
    }

    public static GlucoseNotificationType deserializeValue(Number serializedValue) {
        return SerializableEnum.SimpleDeserializationImplementation.findEnumForValue(serializedValue, values());
    }

    @Override
    public String getSerializedStringValue() {
        return name();
    }
}
