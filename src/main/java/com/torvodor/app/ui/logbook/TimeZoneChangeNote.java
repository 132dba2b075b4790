/*
 * Builds a timeline entry that marks a switch of time zone between two consecutive notes, so the
 * logbook can show it alongside real notes.
 */
package com.torvodor.app.ui.logbook;

import android.content.Context;

import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.database.TimeAware;
import com.torvodor.app.ui.widget.mpchart.glucosechartmodel.TimeZoneChange;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/** Synthetic note indicating when a time zone change occurred */
public class TimeZoneChangeNote implements TimeAware {

    /**
     * Only the current note fixes the entry's instant and zone; previous is used only to describe
     * the change together with current.
     */
    public TimeZoneChangeNote(NoteEntity previous, NoteEntity current, Context context) {

        timestampUTC = current.timestampUTC;

        timeZoneChange = new TimeZoneChange(previous.getEntryDateTime(), current.getEntryDateTime(), context);

        // Shows the current note's instant in that note's own zone. Joda's forID throws on an
        // unknown zone id and returns the default zone for null.
        entryDateTime = new DateTime(timestampUTC).withZone(DateTimeZone.forID(current.timeZoneLocal));
    }

    public final long timestampUTC;

    public final TimeZoneChange timeZoneChange;

    private final DateTime entryDateTime;

    @Override
    public DateTime getEntryDateTime() {
        return entryDateTime;
    }
}
