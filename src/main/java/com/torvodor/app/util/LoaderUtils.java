package com.torvodor.app.util;

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.annimon.stream.Stream;
import com.torvodor.app.database.NoteEntity;
import com.torvodor.app.database.SensorReadingsSet;

import java.util.SortedSet;

import org.joda.time.DateTime;

/** Utility methods for dealing with bulk processing functions and loading of historical data */
public class LoaderUtils {

    /**
     * Uses the {@link SensorReadingsSet} to set the {@link NoteEntity#realTimeGlucose} of any NoteEntity's which
     * are {@link NoteEntity#isAssociatedToScan marked as having been recorded from a scan}.
     * Optionally, it will create new NoteEntity's for each glucose that is not withheld by any NoteEntity's.
     *
     * Note this method is mutable.
     *
     * @param notes The notes to populate
     * @param glucoseReadings The source of glucose data to populate with
     * @param addMissingGlucose If true, will {@link SortedSet#add(Object) add} new NoteEntities for
     *      any RTGL's in {@code glucoseReadings} that are not withheld by a NoteEntity.
     */
    public static void populateGlucoseReadingsForNotes(SortedSet<NoteEntity> notes,
                                                       SensorReadingsSet glucoseReadings,
                                                       boolean addMissingGlucose) {

        // The copy lets matched readings be removed without touching the caller's set; the notes
        // themselves are changed in place.
        SensorReadingsSet readingsCopy = new SensorReadingsSet(glucoseReadings); // copy so as not to mutate input
        Stream.of(notes).filter(note -> note.isAssociatedToScan).forEach(noteEntity -> {
            // Only scan notes are matched, by their UTC timestamp.
            RealTimeGlucose<DateTime> matchingGlucose = readingsCopy.getRealTimeGlucose(noteEntity.timestampUTC);
            if(matchingGlucose != null) {
                noteEntity.realTimeGlucose = (RealTimeGlucose)matchingGlucose;
                // Removing the match means each reading fills at most one note and is not turned
                // into a new note below.
                readingsCopy.remove(matchingGlucose);
            }
        });

        if(addMissingGlucose) {
            // Each leftover reading becomes a new note; the set's add skips any note its
            // comparator ranks equal to an existing one.
            Stream.of(readingsCopy).map(glucose -> (RealTimeGlucose)glucose).map(NoteEntity::new).forEach(notes::add);
        }
    }

    private LoaderUtils() {}
}
