/*
 * Stores and reads users, sensors, readings, errors, raw logs and sensor selection ranges in an
 * SQLite database through ORMLite, with one DAO per entity table, all built from a single open
 * helper in the constructor. Read paths pass each returned entity through verify, which throws
 * RecordCorruptException when the entity's CRC check fails. Multi-step work (selecting a sensor,
 * recording a scan, purging, deleting a sensor) runs inside TransactionManager.callInTransaction,
 * so its reads and writes commit or roll back together. SQLExceptions from query and delete
 * builders are rethrown as RuntimeException. Selection ranges record which sensor a user had
 * selected over which span of time.
 */
package com.renrorix.flashglucose.sensorabstractionservice.database;

import android.content.Context;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

/**
 * Implements Database on top of ORMLite; instances hold the helper and DAOs for their whole
 * lifetime, and the helper is closed only when the object is finalized.
 */
@Copyright("Copyright (c) 2015 Sample Health Corp.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public final class AndroidSqliteDatabase implements Database {

    /**
     * Owns the database connection; every DAO below and every transaction uses its connection
     * source.
     */
    private final AndroidSqliteOpenHelper helper;

    /**
     * RuntimeExceptionDao rethrows SQLException as a runtime exception, so direct DAO calls such
     * as create, update and refresh need no try/catch, unlike the QueryBuilder and DeleteBuilder
     * calls elsewhere.
     */
    private final RuntimeExceptionDao<UserEntity, Integer> userDao;
    private final RuntimeExceptionDao<SensorEntity, Integer> sensorDao;
    private final RuntimeExceptionDao<RealTimeReadingEntity, Integer> realTimeReadingDao;
    private final RuntimeExceptionDao<RealTimeErrorEntity, Integer> realTimeErrorDao;
    private final RuntimeExceptionDao<HistoricReadingEntity, Integer> historicReadingDao;
    private final RuntimeExceptionDao<HistoricErrorEntity, Integer> historicErrorDao;
    private final RuntimeExceptionDao<CurrentReadingEntity, Integer> currentReadingDao;
    private final RuntimeExceptionDao<CurrentErrorEntity, Integer> currentErrorDao;
    private final RuntimeExceptionDao<RawScanEntity, Integer> rawScanDao;
    private final RuntimeExceptionDao<RawStreamingEntity, Integer> rawStreamingDao;
    /**
     * Each selection range ties a sensor to a start and end time; at most the latest range per
     * user is expected to be open, that is, to end at CURRENT_SELECTION_END.
     */
    private final RuntimeExceptionDao<SensorSelectionRangeEntity, Integer> selectionRangeDao;

    // End timestamp of the selection range that is still open.
    private static final long CURRENT_SELECTION_END = Long.MAX_VALUE;

    /**
     * Null passes through unchanged, so single-row queries that find nothing still return null
     * instead of failing the check.
     */
    private static <T extends IntegrityCheckedEntity> T verify(T entity) throws RecordCorruptException {
        if (entity != null && !entity.verifyCrc()) {
            throw new RecordCorruptException();
        }
        return entity;
    }

    /**
     * Checks each element in order and throws on the first one whose CRC fails; an empty list is
     * returned as is.
     */
    private static <T extends IntegrityCheckedEntity> List<T> verify(List<T> list) throws RecordCorruptException {
        for (T entity : list) {
            verify(entity);
        }
        return list;
    }

    /**
     * Chooses the sort direction for getSingleRecord: EARLIEST sorts the id column ascending and
     * LATEST descending, so "earliest" and "latest" mean lowest and highest id, not timestamp.
     */
    private enum SingleRecordType {

        EARLIEST(true),

        LATEST(false);

        private final boolean sortAscending;

        SingleRecordType(final boolean sortAscending) {
            this.sortAscending = sortAscending;
        }
    }

    /**
     * Builds "where sensorColumn = sensor order by idColumn" and takes the first row, so it
     * returns the lowest- or highest-id record of that sensor, or null when the sensor has none.
     */
    private static <T extends IntegrityCheckedEntity> T getSingleRecord(
            final RuntimeExceptionDao<T, Integer> dao, final String idColumn, final String sensorColumn, final SensorEntity sensor, final SingleRecordType recordType) throws RecordCorruptException {
        try {
            final QueryBuilder<T, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.orderBy(idColumn, recordType.sortAscending);
            queryBuilder.where().eq(sensorColumn, sensor);
            return verify(queryBuilder.queryForFirst());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens or creates the database at databasePath and obtains every DAO up front; each later
     * call reuses these same DAO instances.
     */
    public AndroidSqliteDatabase(final String databasePath, final Context context) {
        helper = new AndroidSqliteOpenHelper(databasePath, context);
        userDao = helper.getRuntimeExceptionDao(UserEntity.class);
        sensorDao = helper.getRuntimeExceptionDao(SensorEntity.class);
        realTimeReadingDao = helper.getRuntimeExceptionDao(RealTimeReadingEntity.class);
        realTimeErrorDao = helper.getRuntimeExceptionDao(RealTimeErrorEntity.class);
        historicReadingDao = helper.getRuntimeExceptionDao(HistoricReadingEntity.class);
        historicErrorDao = helper.getRuntimeExceptionDao(HistoricErrorEntity.class);
        currentReadingDao = helper.getRuntimeExceptionDao(CurrentReadingEntity.class);
        currentErrorDao = helper.getRuntimeExceptionDao(CurrentErrorEntity.class);
        rawScanDao = helper.getRuntimeExceptionDao(RawScanEntity.class);
        rawStreamingDao = helper.getRuntimeExceptionDao(RawStreamingEntity.class);
        selectionRangeDao = helper.getRuntimeExceptionDao(SensorSelectionRangeEntity.class);
    }

    /**
     * Closes the helper's connection when the object is garbage-collected; the null check covers a
     * constructor that threw before helper was assigned.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            if (helper != null) {
                helper.close();
            }
        } finally {
            super.finalize();
        }
    }

    /**
     * The user row is inserted at once and the same instance is returned for later lookups and
     * sensor creation.
     */
    @Override
    public UserEntity createUser(final String name) {
        final UserEntity user = new UserEntity(name);
        userDao.create(user);
        return user;
    }

    /**
     * Returns all users sorted by name ascending, failing with RecordCorruptException if any row
     * fails its CRC.
     */
    @Override
    public List<UserEntity> getUsers() throws RecordCorruptException {
        try {
            final QueryBuilder<UserEntity, Integer> queryBuilder = userDao.queryBuilder();
            queryBuilder.orderBy("name", true);
            return verify(queryBuilder.query());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * SelectArg binds the name as a query parameter instead of pasting it into SQL, so names
     * containing quotes still match. If several rows share the name, the first row returned is
     * used.
     */
    @Override
    public UserEntity getUser(final String name) throws RecordCorruptException {
        final List<UserEntity> list = userDao.queryForEq("name", new SelectArg(name));
        if (list.isEmpty()) {
            return null;
        }
        return verify(list.get(0));
    }

    /**
     * Reloads the user's columns from its row, then checks the CRC on the reloaded values.
     */
    @Override
    public void populateUser(final UserEntity user) throws RecordCorruptException {
        userDao.refresh(user);
        verify(user);
    }

    /**
     * Inserts a sensor row holding the given keys, timestamps, unrecorded time-change counters and
     * state; the counters are later carried forward by addScanResults.
     */
    @Override
    public SensorEntity createSensor(final UserEntity user, final String serialNumber, final byte[] streamingKey, final int streamingKeyVersion, final byte[] streamingIv, final int streamingIvVersion, final long sensorStartTimestampUTC, final long lastScanTimestampUTC, final TimeZone sensorStartTimestampTimeZone, final long unrecordedRealTimeTimeChange, final long unrecordedHistoricTimeChange, final int streamingUnlockCount, final byte[] calibrationInfo, final int sensorState, final int sensorType) {
        final SensorEntity sensor = new SensorEntity(user, serialNumber, streamingKey, streamingKeyVersion, streamingIv, streamingIvVersion, sensorStartTimestampUTC, lastScanTimestampUTC, sensorStartTimestampTimeZone, unrecordedRealTimeTimeChange, unrecordedHistoricTimeChange, streamingUnlockCount, calibrationInfo, sensorState, sensorType);
        sensorDao.create(sensor);
        return sensor;
    }

    /**
     * Read-modify-write on the passed entity: the in-memory count is raised by one and the whole
     * sensor row is written back, so any other changed fields on this instance are saved too.
     */
    @Override
    public void incrementStreamingUnlockCount(final SensorEntity sensor) {
        sensor.setStreamingUnlockCount(sensor.getStreamingUnlockCount() + 1);
        sensorDao.update(sensor);
    }

    /**
     * Lists one user's sensors, oldest start time first.
     */
    @Override
    public List<SensorEntity> getSensors(final UserEntity user) throws RecordCorruptException {
        try {
            final QueryBuilder<SensorEntity, Integer> queryBuilder = sensorDao.queryBuilder();
            queryBuilder.where().eq("userId", user);
            queryBuilder.orderBy("sensorStartTimestampUTC", true);
            return verify(queryBuilder.query());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Looks up a sensor by serial number; the first matching row is returned, or null when none
     * matches.
     */
    @Override
    public SensorEntity getSensor(final String serialNumber) throws RecordCorruptException {
        final List<SensorEntity> list = sensorDao.queryForEq("serialNumber", new SelectArg(serialNumber));
        if (list.isEmpty()) {
            return null;
        }
        return verify(list.get(0));
    }

    /**
     * Joins selection ranges to the user's sensors and returns the range with the greatest end
     * time, or null when the user has no ranges. Because an open range ends at Long.MAX_VALUE, it
     * always sorts first when present.
     */
    private SensorSelectionRangeEntity getLastSelectionRange(final UserEntity user) throws SQLException, RecordCorruptException {
        final QueryBuilder<SensorEntity, Integer> sensorQueryBuilder = sensorDao.queryBuilder();
        sensorQueryBuilder.where().eq("userId", user);
        final QueryBuilder<SensorSelectionRangeEntity, Integer> queryBuilder = selectionRangeDao.queryBuilder();
        queryBuilder.orderBy("endTimestampUTC", false);
        return verify(queryBuilder.join(sensorQueryBuilder).orderBy("endTimestampUTC", false).queryForFirst());
    }

    /**
     * A user has a selected sensor only when their latest range is still open; a closed latest
     * range or no ranges gives null. The lookup runs in a transaction so it sees a consistent set
     * of ranges.
     */
    @Override
    public SensorEntity getSelectedSensor(final UserEntity user) throws RecordCorruptException {
        try {
            return verify(TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable<SensorEntity>() {
                @Override
                public SensorEntity call() throws Exception {
                    final SensorSelectionRangeEntity lastSelectionRange = getLastSelectionRange(user);
                    if (lastSelectionRange != null && lastSelectionRange.getEndTimestampUTC() == CURRENT_SELECTION_END) {
                        final SensorEntity sensor = lastSelectionRange.getSensor();
                        // The range's sensor reference is refreshed so the returned entity carries
                        // its stored columns before verify checks its CRC.
                        sensorDao.refresh(sensor);
                        return sensor;
                    } else {
                        return null;
                    }
                }
            }));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Picks the time at which the selection moves from oldSensor to newSensor: the largest of
     * newSensor's earliest historic timestamp and oldSensor's latest historic and real-time
     * timestamps, falling back to newSensor's last scan time when none exist. Example: new
     * earliest historic 1000, old latest historic 1500, old latest real-time 1200 gives 1500.
     */
    private long getSelectionChangeTime(final SensorEntity oldSensor, final SensorEntity newSensor) throws RecordCorruptException {
        long latestSampleTime = Long.MIN_VALUE;
        final HistoricReadingEntity earliestNewHistoric = getEarliestHistoricReading(newSensor);
        // Long.MIN_VALUE is the "nothing found yet" marker, so a reading whose timestamp equals it
        // is treated as absent.
        if (earliestNewHistoric != null && earliestNewHistoric.getTimestampUTC() > Long.MIN_VALUE) {
            latestSampleTime = earliestNewHistoric.getTimestampUTC();
        }

        // With no previously selected sensor, only the new sensor's earliest historic reading can
        // set the time.
        if (oldSensor != null) {
            final HistoricReadingEntity latestOldHistoric = getLatestHistoricReading(oldSensor);
            final RealTimeReadingEntity latestOldRealTime = getLatestRealTimeReading(oldSensor);
            if (latestOldHistoric != null && latestOldHistoric.getTimestampUTC() > latestSampleTime) {
                latestSampleTime = latestOldHistoric.getTimestampUTC();
            }
            if (latestOldRealTime != null && latestOldRealTime.getTimestampUTC() > latestSampleTime) {
                latestSampleTime = latestOldRealTime.getTimestampUTC();
            }
        }

        // No reading on either sensor: the new sensor's last scan time marks the switch.
        if (latestSampleTime == Long.MIN_VALUE) {
            latestSampleTime = newSensor.getLastScanTimestampUTC();
        }

        return latestSampleTime;
    }

    /**
     * Moves the user's selection to newSensor in one transaction: closes the current latest range
     * at the computed change time and opens a new range from that time to CURRENT_SELECTION_END.
     */
    @Override
    public void selectSensor(final SensorEntity newSensor) throws RecordCorruptException {
        try {
            TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    final SensorSelectionRangeEntity lastSelectionRange = getLastSelectionRange(newSensor.getUser());
                    final SensorEntity lastSelectedSensor = lastSelectionRange != null ? lastSelectionRange.getSensor() : null;
                    // A different sensor, or no previous range at all, starts a new range;
                    // otherwise the existing range is reused.
                    if (!newSensor.equals(lastSelectedSensor)) {
                        final long selectionChangeTime = getSelectionChangeTime(lastSelectedSensor, newSensor);
                        // On a first-ever selection there is no range to close, so only the new
                        // open range is created.
                        if (lastSelectionRange != null) {
                            lastSelectionRange.setEndTimestampUTC(selectionChangeTime);
                            selectionRangeDao.update(lastSelectionRange);
                        }
                        final SensorSelectionRangeEntity selectionRange = new SensorSelectionRangeEntity(newSensor, selectionChangeTime, CURRENT_SELECTION_END);
                        selectionRangeDao.create(selectionRange);
                    } else {
                        // Reselecting the sensor of the latest range reopens that range instead of
                        // adding another; this branch is reached only when lastSelectedSensor
                        // equals newSensor, so lastSelectionRange is not null here.
                        lastSelectionRange.setEndTimestampUTC(CURRENT_SELECTION_END);
                        selectionRangeDao.update(lastSelectionRange);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns one sensor's ranges ordered by end time ascending, so an open range, ending at
     * Long.MAX_VALUE, comes last.
     */
    @Override
    public List<SensorSelectionRangeEntity> getSelectionRanges(final SensorEntity sensor) throws RecordCorruptException {
        try {
            final QueryBuilder<SensorSelectionRangeEntity, Integer> queryBuilder = selectionRangeDao.queryBuilder();
            queryBuilder.orderBy("endTimestampUTC", true);
            final List<SensorSelectionRangeEntity> ranges = queryBuilder.where().eq("sensorId", sensor).query();
            return verify(ranges);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts how many ranges, open or closed, exist for the sensor; the long count is narrowed to
     * int.
     */
    @Override
    public int getSelectionCount(final SensorEntity sensor) throws RecordCorruptException {
        try {
            final QueryBuilder<SensorSelectionRangeEntity, Integer> queryBuilder = selectionRangeDao.queryBuilder();
            return (int) queryBuilder.where().eq("sensorId", sensor).countOf();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reloads the sensor's columns from its row and checks their CRC.
     */
    @Override
    public void populateSensor(final SensorEntity sensor) throws RecordCorruptException {
        sensorDao.refresh(sensor);
        verify(sensor);
    }

    /**
     * Deletes every row of the DAO's table whose sensorColumn refers to the given sensor.
     */
    private <T> void deleteRecordsForSensor(final RuntimeExceptionDao<T, Integer> dao, final String sensorColumn, final SensorEntity sensor) throws SQLException {
        final DeleteBuilder<T, Integer> deleteBuilder = dao.deleteBuilder();
        final Where<T, Integer> where = deleteBuilder.where();
        where.eq(sensorColumn, sensor);
        deleteBuilder.delete();
    }

    /**
     * Undoes a sensor record only if it never got any current, historic or real-time reading; a
     * sensor with at least one reading is left untouched. Error, raw log and selection range rows
     * are removed before the sensor row itself so none still refer to it, all in one transaction.
     */
    @Override
    public void deleteSensorAfterInsertionFailed(final SensorEntity sensor) {
        try {
            TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    final long totalReadingCount =
                            currentReadingDao.queryBuilder().where().eq("sensorId", sensor).countOf() +
                            historicReadingDao.queryBuilder().where().eq("sensorId", sensor).countOf() +
                            realTimeReadingDao.queryBuilder().where().eq("sensorId", sensor).countOf();

                    if (totalReadingCount == 0) {
                        deleteRecordsForSensor(currentErrorDao, "sensorId", sensor);
                        deleteRecordsForSensor(historicErrorDao, "sensorId", sensor);
                        deleteRecordsForSensor(realTimeErrorDao, "sensorId", sensor);
                        deleteRecordsForSensor(rawScanDao, "sensorId", sensor);
                        deleteRecordsForSensor(rawStreamingDao, "sensorId", sensor);
                        deleteRecordsForSensor(selectionRangeDao, "sensorId", sensor);
                        sensorDao.delete(sensor);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Stores one scan's results in a transaction and carries forward the time changes not yet
     * attached to a reading. Example: the sensor holds 5000 ms unrecorded real-time change and the
     * scan reports 2000 ms, giving 7000 ms; a new real-time reading stores 7000 as its time change
     * before, and the sensor's counter is reset to 0.
     */
    @Override
    public void addScanResults(final ScanResults scanResults) {
        try {
            TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    final SensorEntity sensor = scanResults.getSensor();
                    long unrecordedRealTimeTimeChange = sensor.getUnrecordedRealTimeTimeChange() + scanResults.getTimeChangeSinceLastScanInMilliseconds();
                    // Checked before this scan's reading is inserted: if the sensor has no earlier
                    // real-time reading, there is nothing for the change to follow, so it is
                    // dropped.
                    if (getLatestRealTimeReading(sensor) == null) {
                        unrecordedRealTimeTimeChange = 0;
                    }
                    // Without a new real-time reading the accumulated change stays on the sensor
                    // for the next scan.
                    if (scanResults.getRealTimeReading() != null) {
                        scanResults.getRealTimeReading().setTimeChangeBefore(unrecordedRealTimeTimeChange);
                        realTimeReadingDao.create(scanResults.getRealTimeReading());
                        unrecordedRealTimeTimeChange = 0;
                    }
                    if (scanResults.getRealTimeError() != null) {
                        realTimeErrorDao.create(scanResults.getRealTimeError());
                    }
                    sensor.setUnrecordedRealTimeTimeChange(unrecordedRealTimeTimeChange);

                    // The historic counter follows the same rule as the real-time one but is
                    // passed to the first newly inserted historic reading instead.
                    long unrecordedHistoricTimeChange = scanResults.getSensor().getUnrecordedHistoricTimeChange() + scanResults.getTimeChangeSinceLastScanInMilliseconds();
                    if (getLatestHistoricReading(scanResults.getSensor()) == null) {
                        unrecordedHistoricTimeChange = 0;
                    }
                    unrecordedHistoricTimeChange = addHistoricReadingsIgnoreDuplicates(scanResults.getHistoricReadings(), unrecordedHistoricTimeChange);
                    addHistoricErrorsIgnoreDuplicates(scanResults.getHistoricErrors());
                    sensor.setUnrecordedHistoricTimeChange(unrecordedHistoricTimeChange);

                    // Saves both updated counters on the sensor inside the same transaction as the
                    // inserted readings.
                    sensorDao.update(scanResults.getSensor());
                    return null;
                }
            });
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Skips readings whose sensor and sample number already exist, so overlapping scans do not
     * duplicate rows. Only the first reading actually inserted receives the pending time change;
     * the returned value is 0 once used, or unchanged if every reading was a duplicate or the list
     * was empty.
     */
    private long addHistoricReadingsIgnoreDuplicates(final List<HistoricReadingEntity> historicReadings, long unrecordedHistoricTimeChange) throws SQLException {
        for (final HistoricReadingEntity historicReading : historicReadings) {
            final long existingCount =
                    historicReadingDao.queryBuilder().where().eq("sensorId", historicReading.getSensor()).and().eq("sampleNumber", historicReading.getSampleNumber()).countOf();
            if (existingCount == 0) {
                if (unrecordedHistoricTimeChange != 0) {
                    historicReading.setTimeChangeBefore(unrecordedHistoricTimeChange);
                    unrecordedHistoricTimeChange = 0;
                }
                historicReadingDao.create(historicReading);
            }
        }
        return unrecordedHistoricTimeChange;
    }

    /**
     * Same sensor-plus-sample-number duplicate check as for historic readings, without any
     * time-change bookkeeping.
     */
    private void addHistoricErrorsIgnoreDuplicates(final List<HistoricErrorEntity> historicErrors) throws SQLException {
        for (final HistoricErrorEntity historicError : historicErrors) {
            final long existingCount =
                    historicErrorDao.queryBuilder().where().eq("sensorId", historicError.getSensor()).and().eq("sampleNumber", historicError.getSampleNumber()).countOf();
            if (existingCount == 0) {
                historicErrorDao.create(historicError);
            }
        }
    }

    /**
     * Appends the raw scan bytes and request bytes with their time window; no duplicate check is
     * made.
     */
    @Override
    public void logRawScan(final SensorEntity sensor, final long startTimestampUTC, final long endTimestampUTC, final TimeZone timestampTimeZone, final byte[] scanBytes, final byte[] requestBytes) {
        rawScanDao.create(new RawScanEntity(sensor, startTimestampUTC, endTimestampUTC, timestampTimeZone, scanBytes, requestBytes));
    }

    /**
     * Inserts one streamed reading immediately, outside any transaction, and returns the stored
     * entity.
     */
    @Override
    public CurrentReadingEntity addStreamingReading(SensorEntity sensor, long sampleTimeUTC, long recordedTimeUTC, TimeZone timestampTimeZone, double gdu) {
        final CurrentReadingEntity entity = new CurrentReadingEntity(sensor, sampleTimeUTC, recordedTimeUTC, timestampTimeZone, gdu);
        currentReadingDao.create(entity);
        return entity;
    }

    /**
     * Inserts one streamed error immediately and returns the stored entity.
     */
    @Override
    public CurrentErrorEntity addStreamingError(SensorEntity sensor, long sampleTimeUTC, long recordedTime, TimeZone timestampTimeZone, int errorCode) {
        final CurrentErrorEntity entity = new CurrentErrorEntity(sensor, sampleTimeUTC, recordedTime, timestampTimeZone, errorCode);
        currentErrorDao.create(entity);
        return entity;
    }

    /**
     * Appends the raw streaming bytes with their time window.
     */
    @Override
    public void logRawStreaming(final SensorEntity sensor, final long startTimestampUTC, final long endTimestampUTC, final TimeZone timestampTimeZone, final byte[] rawBytes) {
        rawStreamingDao.create(new RawStreamingEntity(sensor, startTimestampUTC, endTimestampUTC, timestampTimeZone, rawBytes));
    }

    /**
     * Returns a user's records, across all of their sensors, whose timestampColumn lies between
     * the two bounds, both inclusive as in SQL BETWEEN, in ascending id order. Rows are streamed
     * through an iterator, each CRC-checked before the predicate decides whether it is kept.
     */
    private <T extends IntegrityCheckedEntity> List<T> getRecords(
            final RuntimeExceptionDao<T, Integer> dao, final String idColumn, final String timestampColumn, final String sensorColumn, final UserEntity user, final long firstTimestampUTC, final long lastTimestampUTC, final Predicate<T> predicate) throws RecordCorruptException {
        try {
            // The sensor list is what limits results to this user, because record tables refer to
            // sensors, not users.
            final List<SensorEntity> allSensors = sensorDao.queryForEq("userId", user);
            final QueryBuilder<T, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().in(sensorColumn, allSensors).and().between(timestampColumn, firstTimestampUTC, lastTimestampUTC);
            queryBuilder.orderBy(idColumn, true);
            final CloseableIterator<T> iterator = dao.iterator(queryBuilder.prepare());
            final List<T> list = new ArrayList<T>();
            try {
                while (iterator.hasNext()) {
                    final T item = verify(iterator.next());
                    if (predicate.evaluate(item)) {
                        list.add(item);
                    }
                }
            } finally {
                // Runs even when verify or the predicate throws, so the database cursor is
                // released.
                iterator.closeQuietly();
            }
            return list;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a user's records with id strictly greater than lastId, ascending, for picking up
     * rows added since a known id. Example: lastId 40 yields ids 41, 42 and so on that pass the
     * predicate.
     */
    private <T extends IntegrityCheckedEntity> List<T> getNewRecords(
            final RuntimeExceptionDao<T, Integer> dao, final String idColumn, final String sensorColumn, final UserEntity user, final int lastId, final Predicate<T> predicate) throws RecordCorruptException {
        try {
            final List<SensorEntity> allSensors = sensorDao.queryForEq("userId", user);
            final QueryBuilder<T, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().in(sensorColumn, allSensors).and().gt(idColumn, lastId);
            queryBuilder.orderBy(idColumn, true);
            final CloseableIterator<T> iterator = dao.iterator(queryBuilder.prepare());
            final List<T> list = new ArrayList<T>();
            try {
                while (iterator.hasNext()) {
                    final T item = verify(iterator.next());
                    if (predicate.evaluate(item)) {
                        list.add(item);
                    }
                }
            } finally {
                iterator.closeQuietly();
            }
            return list;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The timestamp type decides which column the range filters on; results stay in id order.
     */
    @Override
    public List<HistoricReadingEntity> getHistoricReadings(final UserEntity user, final long firstSampleTimestampUTC, final long lastSampleTimestampUTC, final DatabaseTimestampType timestampType, Predicate<HistoricReadingEntity> predicate) throws RecordCorruptException {
        return getRecords(historicReadingDao, "readingId", timestampType.getHistoricReadingColumn(), "sensorId", user, firstSampleTimestampUTC, lastSampleTimestampUTC, predicate);
    }

    /**
     * Lowest-id historic reading of the sensor, used as the new sensor's start in
     * getSelectionChangeTime.
     */
    private HistoricReadingEntity getEarliestHistoricReading(final SensorEntity sensor) throws RecordCorruptException {
        return getSingleRecord(historicReadingDao, "readingId", "sensorId", sensor, SingleRecordType.EARLIEST);
    }

    /**
     * Highest-id historic reading of the sensor, or null if it has none.
     */
    private HistoricReadingEntity getLatestHistoricReading(final SensorEntity sensor) throws RecordCorruptException {
        return getSingleRecord(historicReadingDao, "readingId", "sensorId", sensor, SingleRecordType.LATEST);
    }

    @Override
    public List<RealTimeReadingEntity> getRealTimeReadings(final UserEntity user, final long firstSampleTimestampUTC, final long lastSampleTimestampUTC, final DatabaseTimestampType timestampType, Predicate<RealTimeReadingEntity> predicate) throws RecordCorruptException {
        return getRecords(realTimeReadingDao, "readingId", timestampType.getRealTimeReadingColumn(), "sensorId", user, firstSampleTimestampUTC, lastSampleTimestampUTC, predicate);
    }

    /**
     * Highest-id real-time reading; addScanResults uses a null result to drop pending time change.
     */
    @Override
    public RealTimeReadingEntity getLatestRealTimeReading(final SensorEntity sensor) throws RecordCorruptException {
        return getSingleRecord(realTimeReadingDao, "readingId", "sensorId", sensor, SingleRecordType.LATEST);
    }

    /**
     * Errors have no caller-supplied filter, so an always-true predicate keeps every row in range.
     */
    @Override
    public List<HistoricErrorEntity> getHistoricErrors(final UserEntity user, final long firstSampleTimestampUTC, final long lastSampleTimestampUTC, final DatabaseTimestampType timestampType) throws RecordCorruptException {
        return getRecords(historicErrorDao, "errorId", timestampType.getHistoricErrorColumn(), "sensorId", user, firstSampleTimestampUTC, lastSampleTimestampUTC, new Predicate<HistoricErrorEntity>() {
            @Override
            public boolean evaluate(final HistoricErrorEntity object) throws RecordCorruptException {
                return true;
            }
        });
    }

    /**
     * Same as the historic error query, over the real-time error table.
     */
    @Override
    public List<RealTimeErrorEntity> getRealTimeErrors(final UserEntity user, final long firstSampleTimestampUTC, final long lastSampleTimestampUTC, final DatabaseTimestampType timestampType) throws RecordCorruptException {
        return getRecords(realTimeErrorDao, "errorId", timestampType.getRealTimeErrorColumn(), "sensorId", user, firstSampleTimestampUTC, lastSampleTimestampUTC, new Predicate<RealTimeErrorEntity>() {
            @Override
            public boolean evaluate(final RealTimeErrorEntity object) throws RecordCorruptException {
                return true;
            }
        });
    }

    /**
     * Same as the historic error query, over the current (streamed) error table.
     */
    @Override
    public List<CurrentErrorEntity> getCurrentErrors(final UserEntity user, final long firstSampleTimestampUTC, final long lastSampleTimestampUTC, final DatabaseTimestampType timestampType) throws RecordCorruptException {
        return getRecords(currentErrorDao, "errorId", timestampType.getCurrentErrorColumn(), "sensorId", user, firstSampleTimestampUTC, lastSampleTimestampUTC, new Predicate<CurrentErrorEntity>() {
            @Override
            public boolean evaluate(final CurrentErrorEntity object) throws RecordCorruptException {
                return true;
            }
        });
    }

    /**
     * Deletes rows whose timestampColumn is strictly less than the threshold; a row exactly at the
     * threshold is kept.
     */
    private <T> void deleteRecords(final RuntimeExceptionDao<T, Integer> dao, final String timestampColumn, final long thresholdTimestampUTC) throws SQLException {
        final DeleteBuilder<T, Integer> deleteBuilder = dao.deleteBuilder();
        final Where<T, Integer> where = deleteBuilder.where();
        where.lt(timestampColumn, thresholdTimestampUTC);
        deleteBuilder.delete();
    }

    /**
     * Returns every raw scan from all sensors and users, ordered by scan id.
     */
    @Override
    public List<RawScanEntity> getRawScans() throws RecordCorruptException {
        try {
            final QueryBuilder<RawScanEntity, Integer> queryBuilder = rawScanDao.queryBuilder();
            queryBuilder.orderBy("scanId", true);
            return verify(queryBuilder.query());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Deletes, in one transaction, every reading, error and raw log row of any sensor older than
     * the threshold, then removes sensors that started before it and have nothing left. Users are
     * never deleted here.
     */
    @Override
    public void purgeRecordsBefore(final long thresholdTimestampUTC) {
        try {
            TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    deleteRecords(realTimeReadingDao, "timestampUTC", thresholdTimestampUTC);
                    deleteRecords(realTimeErrorDao, "timestampUTC", thresholdTimestampUTC);
                    deleteRecords(historicReadingDao, "timestampUTC", thresholdTimestampUTC);
                    deleteRecords(historicErrorDao, "timestampUTC", thresholdTimestampUTC);
                    deleteRecords(currentReadingDao, "timestampUTC", thresholdTimestampUTC);
                    deleteRecords(currentErrorDao, "timestampUTC", thresholdTimestampUTC);
                    deleteRecords(rawScanDao, "timestampUTC", thresholdTimestampUTC);
                    deleteRecords(rawStreamingDao, "timestampUTC", thresholdTimestampUTC);
                    // Only sensors started before the threshold are candidates for removal; newer
                    // sensors are kept even if empty.
                    final List<SensorEntity> sensors = sensorDao.queryBuilder().where().lt("sensorStartTimestampUTC", thresholdTimestampUTC).query();
                    for (final SensorEntity sensor : sensors) {
                        // Removes ranges of any sensor that ended before the threshold; an open
                        // range ends at Long.MAX_VALUE and so is never removed, keeping a selected
                        // sensor alive.
                        deleteRecords(selectionRangeDao, "endTimestampUTC", thresholdTimestampUTC);
                        final long realTimeReadingCount = realTimeReadingDao.queryBuilder().where().eq("sensorId", sensor).countOf();
                        final long realTimeErrorCount = realTimeErrorDao.queryBuilder().where().eq("sensorId", sensor).countOf();
                        final long historicReadingCount = historicReadingDao.queryBuilder().where().eq("sensorId", sensor).countOf();
                        final long historicErrorCount = historicErrorDao.queryBuilder().where().eq("sensorId", sensor).countOf();
                        final long rawScanCount = rawScanDao.queryBuilder().where().eq("sensorId", sensor).countOf();
                        final long currentReadingCount = currentReadingDao.queryBuilder().where().eq("sensorId", sensor).countOf();
                        final long currentErrorCount = currentErrorDao.queryBuilder().where().eq("sensorId", sensor).countOf();
                        final long rawStreamingCount = rawStreamingDao.queryBuilder().where().eq("sensorId", sensor).countOf();
                        final long selectionRangeCount = selectionRangeDao.queryBuilder().where().eq("sensorId", sensor).countOf();
                        // The sensor row is deleted only when all nine dependent tables hold no
                        // row for it, so no remaining record refers to a deleted sensor.
                        if (realTimeReadingCount == 0 && realTimeErrorCount == 0 && historicReadingCount == 0 && historicErrorCount == 0 && rawScanCount == 0 && currentReadingCount == 0 && currentErrorCount == 0 && rawStreamingCount == 0 && selectionRangeCount == 0) {
                            sensorDao.delete(sensor);
                        }
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Describes which side of the edge timestamp to read and in which id order: BEFORE reads older
     * records in descending id, AFTER newer records in ascending id.
     */
    private enum LimitedRecordsType {

        BEFORE(false, false),

        AFTER(true, true);

        private final boolean greaterThanEdge;
        private final boolean sortAscending;
        private final boolean reverse;

        LimitedRecordsType(final boolean edgeIsGreater, final boolean sortAscending) {
            this.greaterThanEdge = edgeIsGreater;
            this.sortAscending = sortAscending;
            // Results read in descending order are reversed afterwards, so callers always receive
            // ascending id order.
            this.reverse = !sortAscending;
        }
    }

    /**
     * Returns at most maxCount records of the user's sensors on one side of the edge, strictly
     * excluding it. The scan starts at the id nearest the edge and stops once maxCount records
     * pass the predicate. Example: BEFORE with maxCount 3 and qualifying ids 9, 7, 4, 2 keeps 9,
     * 7, 4 and returns them as 4, 7, 9.
     */
    private <T extends IntegrityCheckedEntity> List<T> getLimitedRecords(
            final RuntimeExceptionDao<T, Integer> dao, final String idColumn, final String timestampColumn, final String sensorColumn, final UserEntity user, final long edgeTimestampUTC, final LimitedRecordsType type, final int maxCount, final Predicate<T> predicate) throws RecordCorruptException {
        try {
            final List<SensorEntity> allSensors = sensorDao.queryForEq("userId", user);
            final QueryBuilder<T, Integer> queryBuilder = dao.queryBuilder();
            final Where<T, Integer> where = queryBuilder.where().in(sensorColumn, allSensors).and();
            if (type.greaterThanEdge) {
                where.gt(timestampColumn, edgeTimestampUTC);
            } else {
                where.lt(timestampColumn, edgeTimestampUTC);
            }
            queryBuilder.orderBy(idColumn, type.sortAscending);
            final CloseableIterator<T> iterator = dao.iterator(queryBuilder.prepare());
            final List<T> list = new ArrayList<T>();
            try {
                // Rows rejected by the predicate do not count toward maxCount, and a maxCount of
                // zero or less returns an empty list without reading any row.
                while (iterator.hasNext() && list.size() < maxCount) {
                    final T item = verify(iterator.next());
                    if (predicate.evaluate(item)) {
                        list.add(item);
                    }
                }
            } finally {
                iterator.closeQuietly();
            }
            if (type.reverse) {
                Collections.reverse(list);
            }
            return list;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Up to maxRecords readings timestamped before the given time, nearest ones by id, returned in
     * ascending id order.
     */
    @Override
    public List<HistoricReadingEntity> getHistoricReadingsBefore(final UserEntity user, final long lastSampleTimestampUTC, final DatabaseTimestampType timestampType, final int maxRecords, Predicate<HistoricReadingEntity> predicate) throws RecordCorruptException {
        return getLimitedRecords(historicReadingDao, "readingId", timestampType.getHistoricReadingColumn(), "sensorId", user, lastSampleTimestampUTC, LimitedRecordsType.BEFORE, maxRecords, predicate);
    }

    /**
     * Up to maxRecords readings timestamped after the given time, lowest ids first.
     */
    @Override
    public List<HistoricReadingEntity> getHistoricReadingsAfter(final UserEntity user, final long firstSampleTimestampUTC, final DatabaseTimestampType timestampType, final int maxRecords, Predicate<HistoricReadingEntity> predicate) throws RecordCorruptException {
        return getLimitedRecords(historicReadingDao, "readingId", timestampType.getHistoricReadingColumn(), "sensorId", user, firstSampleTimestampUTC, LimitedRecordsType.AFTER, maxRecords, predicate);
    }

    /**
     * Overload keyed by id rather than time, with no record limit.
     */
    @Override
    public List<HistoricReadingEntity> getHistoricReadingsAfter(final UserEntity user, final int lastHistoricReadingId, Predicate<HistoricReadingEntity> predicate) throws RecordCorruptException {
        return getNewRecords(historicReadingDao, "readingId", "sensorId", user, lastHistoricReadingId, predicate);
    }

    /**
     * Real-time counterpart of getHistoricReadingsBefore.
     */
    @Override
    public List<RealTimeReadingEntity> getRealTimeReadingsBefore(final UserEntity user, final long lastSampleTimestampUTC, final DatabaseTimestampType timestampType, final int maxRecords, Predicate<RealTimeReadingEntity> predicate) throws RecordCorruptException {
        return getLimitedRecords(realTimeReadingDao, "readingId", timestampType.getRealTimeReadingColumn(), "sensorId", user, lastSampleTimestampUTC, LimitedRecordsType.BEFORE, maxRecords, predicate);
    }

    /**
     * Real-time counterpart of the time-based getHistoricReadingsAfter.
     */
    @Override
    public List<RealTimeReadingEntity> getRealTimeReadingsAfter(final UserEntity user, final long firstSampleTimestampUTC, final DatabaseTimestampType timestampType, final int maxRecords, Predicate<RealTimeReadingEntity> predicate) throws RecordCorruptException {
        return getLimitedRecords(realTimeReadingDao, "readingId", timestampType.getRealTimeReadingColumn(), "sensorId", user, firstSampleTimestampUTC, LimitedRecordsType.AFTER, maxRecords, predicate);
    }

    /**
     * Real-time counterpart of the id-based getHistoricReadingsAfter.
     */
    @Override
    public List<RealTimeReadingEntity> getRealTimeReadingsAfter(final UserEntity user, final int lastRealTimeReadingId, Predicate<RealTimeReadingEntity> predicate) throws RecordCorruptException {
        return getNewRecords(realTimeReadingDao, "readingId", "sensorId", user, lastRealTimeReadingId, predicate);
    }

    /**
     * Empties every table, dependent tables first and users last. Each delete is its own statement
     * outside a transaction, so a failure partway leaves the earlier tables already emptied.
     */
    @Override
    public void clearAllRecords() {
        deleteRecords(realTimeReadingDao);
        deleteRecords(realTimeErrorDao);
        deleteRecords(historicReadingDao);
        deleteRecords(historicErrorDao);
        deleteRecords(rawScanDao);
        deleteRecords(currentReadingDao);
        deleteRecords(currentErrorDao);
        deleteRecords(rawStreamingDao);
        deleteRecords(selectionRangeDao);
        deleteRecords(sensorDao);
        deleteRecords(userDao);
    }

    /**
     * An unconditioned DeleteBuilder deletes all rows of the table.
     */
    private <T> void deleteRecords(final RuntimeExceptionDao<T, Integer> dao) {
        try {
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

}
