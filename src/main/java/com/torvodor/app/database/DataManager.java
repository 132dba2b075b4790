/*
 * Declares the read-only queries over stored glucose readings and notes: existence and recency
 * checks, single readings near an instant, and lists either between two times or after a record
 * number. DataManagerImpl answers the glucose queries from SAS and the note query from
 * AppDatabase.
 */
package com.torvodor.app.database;

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;

import java.util.List;

import org.joda.time.DateTime;

public interface DataManager {

    boolean hasExistingData();

    DateTime getLatestDataTimestamp();

    /**
     * True when the reading found before instant lies less than secondsInPast seconds earlier than
     * it.
     */
    boolean hasReadingsBeforeInstant(DateTime instant, int secondsInPast);

    boolean hasRealTimeReadingAfterInstant(DateTime instant);

    RealTimeGlucose<DateTime> firstRealTimeReadingAfterLocalTimestamp(DateTime time);

    RealTimeGlucose<DateTime> latestRealTimeReading();

    RealTimeGlucose<DateTime> lastRealTimeReadingBeforeInstant(DateTime dateTime);

    SensorGlucose<DateTime> readingForDate(DateTime timestamp);

    /**
     * utc picks whether the bounds are matched against UTC or local timestamps; filterExpired true
     * asks for ResultFilter.ONLY_SELECTED instead of ALL.
     */
    List<RealTimeGlucose<DateTime>> realTimeReadingsBetweenDates(DateTime startTime, DateTime endTime, Boolean utc, Boolean filterExpired);

    List<HistoricGlucose<DateTime>> historicReadingsBetweenDates(DateTime startTime, DateTime endTime, Boolean utc, Boolean filterExpired);

    List<HistoricGlucose<DateTime>> historicReadingsBeforeInstant(DateTime end, int durationSeconds);

    List<RealTimeGlucose<DateTime>> realTimeReadingsNewerThan(int recordNumber);

    List<HistoricGlucose<DateTime>> historicReadingsNewerThan(int recordNumber);

    List<NoteEntity> getNotesBetweenDates(DateTime startTime, DateTime endTime, Boolean utc);

}
