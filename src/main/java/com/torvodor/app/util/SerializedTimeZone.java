/*
 * Makes any TimeZone serializable by wrapping it and writing only its ID. Wrapper delegates every
 * overridden TimeZone call to a transient inner zone. writeReplace swaps the wrapper for an outer
 * SerializedTimeZone carrying the ID, and readResolve on that object looks the ID up again and
 * returns a new Wrapper.
 */
package com.torvodor.app.util;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.Date;
import java.util.TimeZone;

public class SerializedTimeZone implements Serializable {

    public static TimeZone wrap(TimeZone timeZone) {
        return new SerializedTimeZone.Wrapper(timeZone);
    }

    @SuppressWarnings("unused")
    public static class Wrapper extends TimeZone implements Serializable {

        public static final long serialVersionUID = -2960541511162121370L;

        /**
         * Marked transient so the inner zone is never written. Only its ID survives, so an offset
         * changed through setRawOffset is lost after a round trip.
         */
        private final transient TimeZone wrappedTimeZone;

        public Wrapper(@NonNull TimeZone wrappedTimeZone) {
            this.wrappedTimeZone = wrappedTimeZone;
        }

        @Override
        public int getOffset(int era, int year, int month, int day, int dayOfWeek,
                             int milliseconds) {
            return wrappedTimeZone.getOffset(era, year, month, day, dayOfWeek, milliseconds);
        }

        @Override
        public int getRawOffset() {
            return wrappedTimeZone.getRawOffset();
        }

        @Override
        public boolean inDaylightTime(@NonNull Date time) {
            return wrappedTimeZone.inDaylightTime(time);
        }

        @Override
        public void setRawOffset(int offsetMillis) {
            wrappedTimeZone.setRawOffset(offsetMillis);
        }

        @Override
        public boolean useDaylightTime() {
            return wrappedTimeZone.useDaylightTime();
        }

        @Override
        public String getID() {
            return wrappedTimeZone.getID();
        }

        @Override
        public int getDSTSavings() {
            return wrappedTimeZone.getDSTSavings();
        }

        @Override
        public int getOffset(long time) {
            return wrappedTimeZone.getOffset(time);
        }

        @Override
        public boolean hasSameRules(TimeZone timeZone) {
            return wrappedTimeZone.hasSameRules(timeZone);
        }

        @Override
        public void setID(@NonNull String ID) {
            wrappedTimeZone.setID(ID);
        }

        SerializedTimeZone writeReplace() {
            SerializedTimeZone out = new SerializedTimeZone();
            out.id = wrappedTimeZone.getID();
            return out;
        }
    }

    public static final long serialVersionUID = -5836757617863995812L;

    public String id;

    Object readResolve() {
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown ID
        // deserializes as a GMT wrapper rather than failing.
        return SerializedTimeZone.wrap(TimeZone.getTimeZone(id));
    }
}
