package com.torvodor.app.types;

import android.support.annotation.Nullable;

/**
 * {@link Enum} classes which <strong>must never</strong> be directly persisted using {@link Enum#name()} and {@link
 * Enum#values()} should implement this interface.
 * <p>
 * Ordinal positions should never be persisted either (see {@link Enum#ordinal()}). If serialization or deserialization
 * must be performed, please use {@link #getSerializedValue} and/or {@link #getSerializedStringValue}.
 * <p>
 * The class should define a {@link Deserializer} to convert values persisted as an int back into the enum value.
 * <p>
 * Though not enforced, instances of the same {@link Enum} which implement this interface should strive to have
 * <strong>unique and stable</strong> serialized values. This includes instances that have been removed from the code.
 * Re-assigning these values can result in incorrect data/settings validation as well as code that might work one
 * release and not the next.
 *
 */
public interface SerializableEnum {

    /**
     * Must be unique within the enum, because lookups return the first constant that matches and a
     * duplicate hides every later one.
     */
    int getSerializedValue();

    /**
     * Matched with exact, case-sensitive equals during string deserialization.
     */
    String getSerializedStringValue();

    /**
     * When implementing this interface, each Enum class should define a deserializer to convert a serialized {@link
     * Number} into the associated instance of the enum. This is separate to a <i>Mapper</i>, which generally converts
     * data entities to and from their user-facing counterparts.
     * <p>
     * While implementations can rely on the {@link SimpleDeserializationImplementation}, there are no restrictions. For
     * example, this may also be used to <i>correct/translate</i> deprecated persisted data. These deprecated enum
     * values should not be included in the enum values returned by {@link Enum#values()}.
     *
     */
    interface Deserializer<T extends Enum<T> & SerializableEnum> {
        T deserializeValue(@Nullable Number serializedValue);
    }

    /**
     * String counterpart of Deserializer; SerializableEnumConverter uses it to read preference
     * values.
     */
    interface DeserializerV2<T extends Enum<T> & SerializableEnum> {
        T deserializeStringValue(@Nullable String serializedValue);
    }

    /**
     * Simple deserialization behavior, in the event that the enum is being persisted as serialized values.
     *
     */
    class SimpleDeserializationImplementation {

        @SafeVarargs
        public static <T extends Enum<T> & SerializableEnum> T findEnumForValue(Number serializedValue, T... enumValues) {
            if (serializedValue != null) {
                for (T enumValue : enumValues) {
                    if (enumValue.getSerializedValue() == serializedValue.intValue()) {
                        return enumValue;
                    }
                }
            }

            return null;
        }

        @SafeVarargs
        public static <T extends Enum<T> & SerializableEnum> T findEnumForString(String serializedStringValue, T... enumValues) {
            if (serializedStringValue != null) {
                for (T enumValue : enumValues) {
                    if (enumValue.getSerializedStringValue().equals(serializedStringValue)) {
                        return enumValue;
                    }
                }
            }
            return null;
        }

        /**
         * Holds static helpers only, so it is never instantiated.
         */
        private SimpleDeserializationImplementation() {}
    }
}
