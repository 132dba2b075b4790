package com.torvodor.app.util;

import com.torvodor.app.database.NoteEntity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.collections4.ComparatorUtils;
import org.apache.commons.collections4.comparators.ComparatorChain;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

import timber.log.Timber;

/**
 * Every sort returns a new TreeSet and leaves the input list unchanged.
 */
public class NotesUtils {
    /** The datetime used as the epoch for timestamp operations - in this case, the January 1, 1970 00:00:00 UTC */
    public static final DateTime EPOCH = new DateTime(0, DateTimeZone.UTC);

    /**
     * Sorts the given notes by their UTC timestamp in such a way that ordering would match the order of an ascending
     * glucose trace. Will break ties using NoteEntity.noteId.
     */
    public static SortedSet<NoteEntity> listToTreeSetSortByTimestampUTC(
            List<NoteEntity> notes) {
        List<Comparator<NoteEntity>> comparators = new ArrayList<Comparator<NoteEntity>>() {{
            // A null base comparator makes ComparatorUtils fall back to natural ordering of the
            // extracted value.
            add(ComparatorUtils.<NoteEntity, Long>transformedComparator(null, note -> note.timestampUTC));
            // TreeSet treats a comparison of zero as a duplicate, so notes sharing both timestamp
            // and noteId collapse into one.
            add(ComparatorUtils.<NoteEntity, Integer>transformedComparator(null, note -> note.noteId));
        }};
        Comparator<NoteEntity> noteEntityComparator = new ComparatorChain<>(comparators);

        SortedSet<NoteEntity> noteEntityTreeSet = new TreeSet<>(noteEntityComparator);
        noteEntityTreeSet.addAll(notes);

        return noteEntityTreeSet;
    }

    /**
     * Sorts the given notes by their UTC and local timestamps in such a way that ordering would match the visual order of the overlay
     * at the end of a trendgraph. Will break ties using NoteEntity.noteId.
     * It will consider the final element of the list as the most recent.
     */
    public static SortedSet<NoteEntity> listToTreeSetSortByClockDateTimeAndUtcDateTime(
            List<NoteEntity> notes) {
        Timber.i("listToTreeSetSortByClockDateTimeAndUtcDateTime(): notes.size()==" + notes.size());
        List<Comparator<NoteEntity>> comparators = new ArrayList<Comparator<NoteEntity>>() {{
            // Local wall-clock time ranks first; UTC only breaks ties, such as two notes at the
            // same local time in different zones.
            add(ComparatorUtils.transformedComparator(null, NotesUtils::getLocalDateTimeMillis));
            add(ComparatorUtils.<NoteEntity, Long>transformedComparator(null, note -> note.timestampUTC));
            add(ComparatorUtils.<NoteEntity, Integer>transformedComparator(null, note -> note.noteId));
        }};

        Comparator<NoteEntity> noteClockTimeUTCDateTimeComparator = new ComparatorChain<>(comparators);

        SortedSet<NoteEntity> noteEntityTreeSet = new TreeSet<>(noteClockTimeUTCDateTimeComparator);
        noteEntityTreeSet.addAll(notes);
        // A smaller size here than before means some notes compared equal and were dropped.
        Timber.i("listToTreeSetSortByClockDateTimeAndUtcDateTime(): AFTER noteEntityTreeSet.size()==" + noteEntityTreeSet.size());

        return noteEntityTreeSet;
    }

    /**
     * Sorts the given notes by their UTC timestamp as well as the local date,
     * in such a way that ordering would match the visual order of the overlay
     * at the end of a trendgraph. Will break ties using NoteEntity.noteId.
     */
    public static SortedSet<NoteEntity> listToTreeSetSortByClockDateAndUtcDateTime(
            List<NoteEntity> notes) {
        Timber.i("listToTreeSetSortByClockDateAndUtcDateTime(): notes.size()==" + notes.size());
        List<Comparator<NoteEntity>> comparators = new ArrayList<Comparator<NoteEntity>>() {{
            // Orders by local calendar day first, then by UTC instant within that day.
            add(ComparatorUtils.transformedComparator(null, NotesUtils::getLocalDateConvertedToInt));
            add(ComparatorUtils.<NoteEntity, Long>transformedComparator(null, note -> note.timestampUTC));
            add(ComparatorUtils.<NoteEntity, Integer>transformedComparator(null, note -> note.noteId));
        }};

        Comparator<NoteEntity> noteLocalTimeUTCDateTimeComparator = new ComparatorChain<>(comparators);

        SortedSet<NoteEntity> noteEntityTreeSet = new TreeSet<>(noteLocalTimeUTCDateTimeComparator);
        noteEntityTreeSet.addAll(notes);
        Timber.i("listToTreeSetSortByClockDateAndUtcDateTime(): AFTER noteEntityTreeSet.size()==" + noteEntityTreeSet.size());

        return noteEntityTreeSet;
    }

    /**
     * A special implementation used to sort with timestamp with certain UIs.
     * Converts the utc DateTime of the given NoteEntity in the local client
     * to ints of the form yyyymmdd.
     */
    public static int getLocalDateConvertedToInt(NoteEntity noteEntity){
        DateTime dateTimeLocal = noteEntity.getEntryDateTime();
        LocalDateTime localDateTime = dateTimeLocal.toLocalDateTime();
        int year = localDateTime.getYear();
        int month = localDateTime.getMonthOfYear();
        int day = localDateTime.getDayOfMonth();
        // Month and day take two digits each, so integer order matches calendar order; month 3,
        // day 5 contributes 305.
        int dateInt = year*10000 + month*100 + day;
        return dateInt;
    }

    /**
     * A special implementation used to sort with timestamp with certain UIs.
     * Converts the utc DateTime timestamp of the given NoteEntity in the local client
     * to the equivalent time of the local clocktime in long milliseconds.
     */
    public static long getLocalDateTimeMillis(NoteEntity noteEntity){
        // An id Joda does not recognise makes forID throw IllegalArgumentException.
        DateTimeZone dateTimeZone = DateTimeZone.forID(noteEntity.timeZoneLocal);
        long timestampUTC = noteEntity.timestampUTC;
        // Adds the zone's offset at that instant, giving a wall-clock value rather than an
        // instant; 0 UTC in a +01:00 zone gives 3600000.
        long timestampByLocalDateTime = dateTimeZone.convertUTCToLocal(timestampUTC);
        return timestampByLocalDateTime;
    }

    /**
     * A special implementation used to place the overlay in a visually correct position
     * on certain duration UIs.
     * Returns the timestamp equidistant between the utc DateTime
     * of the most recent note and oldest note, in local clocktime.
     * @return the timestamp equidistant between the utc DateTime of the most recent note and oldest note, in local clocktime.
     */
    public static long getAverageTimestampByLocalDateTime(SortedSet<NoteEntity> notes){
        // The set must not be empty, or first() throws; first and last follow the set's own
        // comparator, not necessarily UTC order.
        long firstTimestampByLocalDateTime = getLocalDateTimeMillis(notes.first());
        long lastTimestampByLocalDateTime = getLocalDateTimeMillis(notes.last());
        Timber.i("getAverageTimestampByLocalDateTime(): firstTimestampByLocalDateTime==%d && lastTimestampByLocalDateTime==%d",
                firstTimestampByLocalDateTime, lastTimestampByLocalDateTime);

        if(lastTimestampByLocalDateTime != firstTimestampByLocalDateTime) {
            long deltaTimestampUTCByLocalDateTime = (lastTimestampByLocalDateTime-firstTimestampByLocalDateTime);
            // Halving rounds toward zero; first 1000 and last 4001 give 1000 + 1500 = 2500.
            return (firstTimestampByLocalDateTime + (deltaTimestampUTCByLocalDateTime/2));
        }
        else{
            return lastTimestampByLocalDateTime;
        }
    }


    /**
     * An implementation to place the overlay in a visually correct position
     * in certain duration UIs.
     * This uses the regular UTC system clock.
     * Returns the timestamp equidistant between the utc DateTime
     * of the most recent note and oldest note.
     * @return the timestamp equidistant between the utc DateTime of the most recent note and oldest note.
     */
    public static long getAverageTimestampUTC(SortedSet<NoteEntity> notes){
        // The set must not be empty; which note is first depends on the comparator the set was
        // built with.
        long firstTimestampUTC = notes.first().timestampUTC;
        long lastTimestampUTC = notes.last().timestampUTC;
        Timber.i("getAverageTimestampUTC(): firstTimestampUTC==%d && lastTimestampUTC==%d", firstTimestampUTC, lastTimestampUTC);

        if(lastTimestampUTC != firstTimestampUTC) {
            long deltaTimestampUTC = (lastTimestampUTC - firstTimestampUTC);
            // First 1000 and last 4001 give 1000 + 3001/2 = 2500.
            return (firstTimestampUTC + (deltaTimestampUTC/2));
        }
        else{
            return lastTimestampUTC;
        }
    }

    /**
     * Find the note which is nearest in timestamp to a given timestamp
     * and return its timeZoneLocal.
     */
    public static String getTimeZoneLocalOfNearestNote(SortedSet<NoteEntity> notes, long timestamp){
        // Null or empty input yields "UTC" as the default zone id.
        if(notes == null || notes.size() == 0){
            return "UTC";
        }

        //If both the first and the last note have the same timestamp,
        // then do an early-return with the timeZoneLocal of the first note.
        if(notes.first().timestampUTC == notes.last().timestampUTC){
            return notes.first().timeZoneLocal;
        }

        // Seeded from the first note; the loop revisits it without changing the result.
        long firstDeltaTimestamp = Math.abs(timestamp - notes.first().timestampUTC);
        long minDeltaTimestampSoFar = firstDeltaTimestamp;

        String timeZoneLocal = notes.first().timeZoneLocal;

        for(NoteEntity loopNote : notes){
            long deltaTimestamp = Math.abs(timestamp - loopNote.timestampUTC);
            // Strict comparison keeps the earlier note in set order on ties; timestamp 150 between
            // notes at 100 and 200 returns the zone of the note at 100.
            if(minDeltaTimestampSoFar > deltaTimestamp){
                minDeltaTimestampSoFar = deltaTimestamp;
                timeZoneLocal = loopNote.timeZoneLocal;
            }
        }

        return timeZoneLocal;
    }

    private NotesUtils() {}
}
