/*
 * Adapts SAS glucose queries and AppDatabase note queries to the DataManager interface. Each
 * time-based query moves its DateTime values into the zone that matches the TimestampType it
 * passes: UTC with TimestampType.UTC, or the device zone from FSTorvoDorTime with
 * TimestampType.LOCAL. This keeps the instant and the stored field it is compared against in
 * agreement. Lookups that pass a limit of 1 turn an empty list into false or null. readingForDate
 * and latestRealTimeReading reuse this class's own range and before-instant methods, and no state
 * is kept beyond the two collaborators.
 */
package com.torvodor.app.database;

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.ResultFilter;
import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.TimestampType;
import com.torvodor.app.types.SAS;
import com.torvodor.app.util.FSTorvoDorTime;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

@SuppressWarnings("UnnecessaryLocalVariable")
public final class DataManagerImpl implements DataManager {
    /**
     * Source of every glucose query in this class.
     */
    private final SAS mSAS;
    /**
     * Used only by getNotesBetweenDates.
     */
    private final AppDatabase mAppDatabase;


    public DataManagerImpl(SAS sas, AppDatabase appDatabase) {
        this.mSAS = sas;
        this.mAppDatabase = appDatabase;
    }

    @Override
    public boolean hasExistingData() {
        // Epoch instant, so the query below asks for any reading stamped after it, not after the
        // present.
        DateTime currentTime = new DateTime(0);
        DateTimeZone currentTimeZone = DateTimeZone.forTimeZone(FSTorvoDorTime.currentTimeZone());

        List<HistoricGlucose<DateTime>> historicReadings = mSAS.getHistoricGlucoseReadingsAfter(
                currentTime.withZone(currentTimeZone),
                TimestampType.LOCAL, 1, ResultFilter.ONLY_SELECTED);

        boolean hasHistoricData = historicReadings != null && !historicReadings.isEmpty();

        List<RealTimeGlucose<DateTime>> realtimeReadings = mSAS.getRealTimeGlucoseReadingsAfter(
                currentTime.withZone(currentTimeZone),
                TimestampType.LOCAL, 1, ResultFilter.ONLY_SELECTED);

        boolean hasRealtimeData = realtimeReadings != null && !realtimeReadings.isEmpty();

        // Either kind of reading is enough; a null list from SAS counts as empty.
        return hasHistoricData || hasRealtimeData;
    }

    @Override
    public DateTime getLatestDataTimestamp() {
        DateTime currentDateTime = new DateTime(FSTorvoDorTime.currentSystemDate());

        DateTimeZone timeZone = DateTimeZone.forTimeZone(FSTorvoDorTime.currentTimeZone());

        // Ten years ahead serves as an open upper bound, so the before-query is not cut off at the
        // present.
        DateTime dateTimeInFuture = currentDateTime.plusYears(10);
        List<HistoricGlucose<DateTime>> historicReadings = mSAS.getHistoricGlucoseReadingsBefore(
                dateTimeInFuture.withZone(timeZone), TimestampType.LOCAL, 1, ResultFilter.ONLY_SELECTED);

        DateTime latestHistoricTime = historicReadings.isEmpty() ? null : historicReadings.get(0).getTimestampUTC();

        List<RealTimeGlucose<DateTime>> realTimeReadings = mSAS.getRealTimeGlucoseReadingsBefore(
                dateTimeInFuture.withZone(timeZone), TimestampType.LOCAL, 1, ResultFilter.ONLY_SELECTED);

        DateTime latestRealtimeTime = realTimeReadings.isEmpty() ? null : realTimeReadings.get(0).getTimestampUTC();

        // A missing kind defers to the other, and with both missing the result is null. The
        // comparison is strict, so on a tie the historic time wins: both at 10:05 returns the
        // historic one, while real-time 10:05 against historic 10:00 returns the real-time one.
        if (latestHistoricTime == null) {
            return latestRealtimeTime;
        } else if (latestRealtimeTime == null) {
            return latestHistoricTime;
        } else {
            return
                    (latestRealtimeTime.getMillis() > latestHistoricTime.getMillis()) ?
                            latestRealtimeTime : latestHistoricTime;
        }
    }

    @Override
    public boolean hasReadingsBeforeInstant(DateTime instant, int secondsInPast) {
        // Window in milliseconds, e.g. 300 seconds gives 300000.
        long milliSecondsToSubtract = secondsInPast * 1000;
        boolean hasHistoricDataInThePastFewMinutes = false;
        boolean hasRealtimeDataInThePastFewMinutes = false;

        List<HistoricGlucose<DateTime>> historicData = mSAS.getHistoricGlucoseReadingsBefore(
                instant.withZone(DateTimeZone.UTC), TimestampType.UTC, 1,
                ResultFilter.ONLY_SELECTED);

        if (!historicData.isEmpty()) {
            // Compares the gap between instant and the single reading SAS returns with the window.
            // Instant 12:00 and a reading at 11:57 give 180000 < 300000, which is true; a gap
            // exactly equal to the window is false.
            hasHistoricDataInThePastFewMinutes =
                    instant.getMillis() - historicData.get(0).getTimestampUTC().getMillis() < milliSecondsToSubtract;
        }

        // A recent historic reading settles the answer, so the real-time query is skipped.
        if (hasHistoricDataInThePastFewMinutes) {
            return true;
        }

        List<RealTimeGlucose<DateTime>> realTimeData = mSAS.getRealTimeGlucoseReadingsBefore(
                instant.withZone(DateTimeZone.UTC), TimestampType.UTC, 1,
                ResultFilter.ONLY_SELECTED);

        if (!realTimeData.isEmpty()) {
            hasRealtimeDataInThePastFewMinutes = instant.getMillis() - realTimeData.get(0).getTimestampUTC().getMillis() < milliSecondsToSubtract;
        }

        return hasHistoricDataInThePastFewMinutes || hasRealtimeDataInThePastFewMinutes;
    }

    @Override
    public boolean hasRealTimeReadingAfterInstant(DateTime instant) {
        List<RealTimeGlucose<DateTime>> realTimeData = mSAS.getRealTimeGlucoseReadingsAfter(
                instant.withZone(DateTimeZone.UTC), TimestampType.UTC, 1,
                ResultFilter.ONLY_SELECTED);

        // True as soon as SAS reports any real-time reading after instant in UTC.
        return !realTimeData.isEmpty();
    }

    @Override
    public RealTimeGlucose<DateTime> firstRealTimeReadingAfterLocalTimestamp(DateTime time) {
        // The caller's time is matched against local timestamps, so it is moved into the device
        // zone first; null means no reading follows it.
        DateTimeZone timeZone = DateTimeZone.forTimeZone(FSTorvoDorTime.currentTimeZone());

        List<RealTimeGlucose<DateTime>> realTimeData = mSAS.getRealTimeGlucoseReadingsAfter(
                time.withZone(timeZone), TimestampType.LOCAL, 1, ResultFilter.ONLY_SELECTED);

        return realTimeData.isEmpty() ? null : realTimeData.get(0);
    }

    @Override
    public RealTimeGlucose<DateTime> lastRealTimeReadingBeforeInstant(DateTime sensorStartTime) {
        // sensorStartTime is treated as any instant: the query matches UTC timestamps, and null
        // means nothing earlier was found.
        List<RealTimeGlucose<DateTime>> realTimeData = mSAS.getRealTimeGlucoseReadingsBefore(
                sensorStartTime.withZone(DateTimeZone.UTC), TimestampType.UTC, 1,
                ResultFilter.ONLY_SELECTED);

        return realTimeData.isEmpty() ? null : realTimeData.get(0);
    }

    @Override
    public List<RealTimeGlucose<DateTime>> realTimeReadingsBetweenDates(DateTime startTime, DateTime endTime, Boolean utc, Boolean filterExpired) {
        // The Boolean arguments are unboxed here and below, so a null filterExpired or utc throws
        // NullPointerException.
        ResultFilter resultFilter = filterExpired ? ResultFilter.ONLY_SELECTED : ResultFilter.ALL;
        TimestampType timestampType;
        DateTimeZone timeZone;

        // Both bounds go into the zone of the chosen timestamp field, so local queries compare
        // against device wall-clock time.
        if (utc) {
            timestampType = TimestampType.UTC;
            timeZone = DateTimeZone.UTC;
        } else {
            timestampType = TimestampType.LOCAL;
            timeZone = DateTimeZone.forTimeZone(FSTorvoDorTime.currentTimeZone());
        }

        return mSAS.getRealTimeGlucoseReadings(
                startTime.withZone(timeZone), endTime.withZone(timeZone), timestampType, resultFilter);
    }

    @Override
    public List<HistoricGlucose<DateTime>> historicReadingsBetweenDates(DateTime startTime, DateTime endTime, Boolean utc, Boolean filterExpired) {
        // Same filter and zone selection as realTimeReadingsBetweenDates, applied to historic
        // readings.
        ResultFilter resultFilter = filterExpired ? ResultFilter.ONLY_SELECTED : ResultFilter.ALL;
        TimestampType timestampType;
        DateTimeZone timeZone;

        if (utc) {
            timestampType = TimestampType.UTC;
            timeZone = DateTimeZone.UTC;
        } else {
            timestampType = TimestampType.LOCAL;
            timeZone = DateTimeZone.forTimeZone(FSTorvoDorTime.currentTimeZone());
        }

        return mSAS.getHistoricGlucoseReadings(
                startTime.withZone(timeZone), endTime.withZone(timeZone), timestampType, resultFilter);
    }

    @Override
    public List<HistoricGlucose<DateTime>> historicReadingsBeforeInstant(DateTime end, int durationSeconds) {
        // The window ends at end and starts durationSeconds earlier, e.g. end 12:00 with 3600
        // queries 11:00 to 12:00 in UTC.
        DateTime start = end.minusSeconds(durationSeconds);
        return mSAS.getHistoricGlucoseReadings(
                start.withZone(DateTimeZone.UTC), end.withZone(DateTimeZone.UTC), TimestampType.UTC, ResultFilter.ONLY_SELECTED);
    }

    @Override
    public RealTimeGlucose<DateTime> latestRealTimeReading() {
        Sensor<DateTime> sensor = mSAS.getCurrentlySelectedSensor();

        // Without a selected sensor there is no latest reading.
        if (sensor == null) {
            return null;
        }

        RealTimeGlucose<DateTime> result = mSAS.getLatestRealTimeGlucoseReading(sensor);
        // The sensor's own latest reading is preferred; the fallback below searches stored
        // readings by time instead.
        if (result != null) {
            return result;
        }

        DateTime currentDateTime = new DateTime(FSTorvoDorTime.currentSystemDate());

        // Ten years ahead, so the before-query reaches past the present.
        DateTime dateTimeInFuture = currentDateTime.plusYears(10);

        return lastRealTimeReadingBeforeInstant(dateTimeInFuture);
    }

    @Override
    public SensorGlucose<DateTime> readingForDate(DateTime timestamp) {

        // Start and end are both timestamp, giving a zero-length local range. Real-time readings
        // win over historic ones, and null means neither kind matched.
        List<RealTimeGlucose<DateTime>> records = realTimeReadingsBetweenDates(timestamp, timestamp, false, true);
        if (!records.isEmpty()) {
            return records.get(0);
        }

        List<HistoricGlucose<DateTime>> records2 = historicReadingsBetweenDates(timestamp, timestamp, false, true);
        if (!records2.isEmpty()) {
            return records2.get(0);
        }

        return null;
    }

    @Override
    public List<RealTimeGlucose<DateTime>> realTimeReadingsNewerThan(int recordNumber) {
        // Selects by record number rather than by time.
        return mSAS.getRealTimeGlucoseReadingsAfter(
                recordNumber, ResultFilter.ONLY_SELECTED);
    }

    @Override
    public List<HistoricGlucose<DateTime>> historicReadingsNewerThan(int recordNumber) {
        return mSAS.getHistoricGlucoseReadingsAfter(
                recordNumber, ResultFilter.ONLY_SELECTED);
    }

    @Override
    public List<NoteEntity> getNotesBetweenDates(DateTime startTime, DateTime endTime, Boolean utc) {
        TimestampType timestampType;
        DateTimeZone timeZone;

        if (utc) {
            timestampType = TimestampType.UTC;
            timeZone = DateTimeZone.UTC;
        } else {
            timestampType = TimestampType.LOCAL;
            timeZone = DateTimeZone.forTimeZone(FSTorvoDorTime.currentTimeZone());
        }

        try {
            return mAppDatabase.getNotesReadings(startTime.withZone(timeZone), endTime.withZone(timeZone), timestampType);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
