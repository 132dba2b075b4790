/*
 * Declares the storage contract for notes, deleted notes, alarms, timers, app errors, upload-sent
 * state and manual BG entries, with no implementation here. Every method except purgeExpiredNotes
 * declares SQLException, so callers must handle it for all the others.
 */
package com.torvodor.app.database;

import com.renrorix.flashglucose.sensorabstractionservice.TimestampType;
import com.torvodor.app.types.TimerType;

import java.sql.SQLException;
import java.util.List;

import org.joda.time.DateTime;

public interface AppDatabase {
    void clearAll() throws SQLException;
    void clearAllNotes() throws SQLException;

    // NoteEntity DAO
    List<NoteEntity> findAllNotes() throws SQLException;
    List<NoteEntity> findNotesByTimestamp(DateTime before, DateTime after) throws SQLException;
    /**
     * The int-cursor query shape used here recurs for deleted notes, app errors and manual BG
     * entries.
     */
    List<NoteEntity> findNotesAfter(int aid) throws SQLException;
    void purgeExpiredNotes();

    void insertNote(NoteEntity note) throws SQLException;
    /**
     * The caller supplies both the incoming note and an existing one, so any lookup of the
     * existing note happens before this call.
     */
    void insertOrUpdateNote(NoteEntity note, NoteEntity existingNoteEntity) throws SQLException;
    void markNoteDeleted(NoteEntity note) throws SQLException;

    /**
     * Each of these three reading queries takes a TimestampType alongside its time arguments.
     */
    List<NoteEntity> getNotesReadings(DateTime timestamp, DateTime startTime, TimestampType type) throws SQLException;
    /**
     * The amount parameter is an int passed alongside the timestamp, and the method returns a
     * list.
     */
    List<NoteEntity> getNotesReadingsAfter(DateTime timestamp, TimestampType type, int amount) throws SQLException;
    List<NoteEntity> getNotesReadingsBefore(DateTime timestamp, TimestampType type, int amount) throws SQLException;

    // DeletedNoteEntity DAO
    List<DeletedNoteEntity> findDeletedNotesAfter(int aid) throws SQLException;

    // AlarmEntity DAO
    void insertOrUpdateAlarm(AlarmEntity alarm) throws SQLException;
    void updateAlarm(AlarmEntity alarm) throws SQLException;
    void deleteAlarm(AlarmEntity alarm) throws SQLException;
    List<AlarmEntity> findAlarmsByExpired() throws SQLException;
    List<AlarmEntity> findAlarmsByUnexpired() throws SQLException;

    // TimerEntity DAO
    void updateTimer(TimerEntity timer) throws SQLException;
    void deleteTimer(TimerEntity timer) throws SQLException;
    void insertOrUpdateTimer(TimerEntity timer) throws SQLException;
    List<TimerEntity> findTimersByExpired() throws SQLException;
    List<TimerEntity> findTimersByUnexpired() throws SQLException;
    /**
     * Unlike the other timer finders, this returns a single TimerEntity rather than a list.
     */
    TimerEntity findTimerByType(TimerType aType) throws SQLException;

    // AppErrorEntity DAO
    void insertAppError(AppErrorEntity appError) throws SQLException;
    List<AppErrorEntity> findAppErrorsByAll(boolean isAsync) throws SQLException;
    List<AppErrorEntity> findAppErrorsAfter(int aid) throws SQLException;

    // UploadDataSentEntity DAO
    void insertOrUpdateUploadData(UploadDataSentEntity uploadDataSentEntity) throws SQLException;
    /**
     * A single UploadDataSentEntity is returned, matching insertOrUpdateUploadData, which writes
     * one.
     */
    UploadDataSentEntity getUploadData() throws SQLException;


    // Manual BG db
    void insertManualBg(ManualBgEntity manualBgEntity) throws SQLException;
    List<ManualBgEntity> getAllManualBg() throws SQLException;
    /**
     * Its int parameter is named aidTo, unlike the aid parameter of the other int-cursor queries.
     */
    List<ManualBgEntity> getManualBgAfter(int aidTo) throws SQLException;
}
