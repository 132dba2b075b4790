/*
 * Groups logbook entries by the calendar day of their timestamp, and the TreeMap keeps the days in
 * ascending order. Entries are added one at a time, and readers get the sorted day list, the
 * entries of one day, or the earliest day.
 */
package com.torvodor.app.ui.logbook;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.LocalDate;

class Logbook {

    private final Map<LocalDate, List<LogbookEntry>> mLogbook = new TreeMap<>();

    public void addEntry(@NonNull LogbookEntry logbookEntry) {
        LocalDate date = logbookEntry.getEntryDateTime().toLocalDate();
        List<LogbookEntry> entries = mLogbook.get(date);
        if (entries == null) {
            entries = new LinkedList<>();
        }
        // Inserting at index 0 puts the last-added entry first: adding 08:00 and then 12:00 gives
        // [12:00, 08:00].
        entries.add(0, logbookEntry);
        mLogbook.put(date, entries);
    }

    public List<LogbookEntry> getEntriesByDate(@NonNull LocalDate date) {
        List<LogbookEntry> result = Collections.emptyList();
        List<LogbookEntry> entries = mLogbook.get(date);
        if (entries != null) {
            // A read-only view over the live list, so later additions show through; a day with no
            // entries yields an empty list, never null.
            result = Collections.unmodifiableList(entries);
        }
        return result;
    }

    public List<LocalDate> getEntryDates() {
        return new ArrayList<>(mLogbook.keySet());
    }

    @Nullable
    public LocalDate getEarliestDate() {
        // The first key of the TreeMap is the smallest date; the result is null when nothing was
        // added.
        return Stream.of(mLogbook.keySet())
                .findFirst()
                .orElse(null);
    }
}
