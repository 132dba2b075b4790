/*
 * Wraps a time-stamped note so logbook items can be sorted by entry time, with time-zone changes
 * placed before other notes at the same instant.
 */
package com.torvodor.app.ui.logbook;

import android.support.annotation.NonNull;

import com.torvodor.app.database.TimeAware;

import org.joda.time.DateTime;

class LogbookEntry<T extends TimeAware> implements Comparable<LogbookEntry<T>> {

    public enum NoteType {NOTE, TIME_ZONE_CHANGE}

    private final T note;

    public LogbookEntry(@NonNull T note){
        this.note = note;
    }

    public DateTime getEntryDateTime() {
        return note.getEntryDateTime();
    }

    public T getNote(){
        return note;
    }

    public NoteType getNoteType(){
        // Any TimeZoneChangeNote counts as a time-zone change; every other TimeAware is a plain
        // NOTE.
        if (note instanceof TimeZoneChangeNote){
            return NoteType.TIME_ZONE_CHANGE;
        }

        return NoteType.NOTE;
    }

    @Override
    public int compareTo(@NonNull LogbookEntry another) {
        // Example: a NOTE and a TIME_ZONE_CHANGE at the same instant give dateCompare 0. The note
        // type then decides, and the time-zone change returns -1 against the note, so it sorts
        // first.
        int dateCompare =  getEntryDateTime().compareTo(another.getEntryDateTime());

        if (dateCompare != 0){
            return dateCompare;
        }

        //Dates are equal - Timezone change always goes first.
        if (getNoteType() == another.getNoteType()){
            return 0;
        } else if (getNoteType() == NoteType.TIME_ZONE_CHANGE){
            return -1;
        } else if (another.getNoteType() == NoteType.TIME_ZONE_CHANGE){
            return 1;
        }

        return 0;
    }
}
