/*
 * Stores a Joda LocalDate in a preference as an ISO basic date, eight digits without separators,
 * and parses it back. Because the Converter type is raw, serialize casts its argument, and any
 * value that is not a LocalDate throws ClassCastException.
 */
package com.torvodor.app.types;

import android.support.annotation.NonNull;

import com.f2prateek.rx.preferences2.Preference;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class SerializableLocalDateConverter implements Preference.Converter {

    DateTimeFormatter isoDateFormatter = ISODateTimeFormat.basicDate();

    @NonNull
    @Override
    public LocalDate deserialize(@NonNull String serializedValue) {
        return isoDateFormatter.parseLocalDate(serializedValue);
    }

    @NonNull
    @Override
    public String serialize(@NonNull Object value) {
        return isoDateFormatter.print((LocalDate) value);
    }
}
