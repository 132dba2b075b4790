package com.torvodor.app.database;

import android.support.annotation.NonNull;

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.annimon.stream.Stream;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Stores upload high-water marks: the largest id or record number already sent for each kind of
 * record.
 */
@DatabaseTable(tableName = "uploadRecords")
public class UploadDataSentEntity {

    static final String COLUMN_ID = "id";

    // Primary key
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    int id;

    // The largest HistoricGlucose.recordNumber for which data has been written to the server
    @DatabaseField
    public int maxHistoricId;

    // The largest RealTimeGlucose.recordNumber for which data has been written to the server
    @DatabaseField
    public int maxRealtimeReadingId;

    // The largest NoteEntity.noteId for which data has been written to the server
    @DatabaseField
    public int maxNoteId;

    // The largest DeletedNoteEntity.deletionId for which data has been written to the server
    @DatabaseField
    int maxDeletedNoteId;

    // The largest AppErrorEntity.id for which data has been written to the server
    @DatabaseField
    int maxAppErrorId;

    // The largest ManualBgEntity.manualBgId for which data has been written to the server
    @DatabaseField
    int maxManualBgId;

    public int getId() {
        return id;
    }

    /**
     * The largest HistoricGlucose.recordNumber for which data has been written to the server
     */
    public int getMaxHistoricId() {
        return maxHistoricId;
    }

    /**
     * The largest RealTimeGlucose.recordNumber for which data has been written to the server.
     */
    public int getMaxRealtimeReadingId() {
        return maxRealtimeReadingId;
    }

    /**
     * The largest NoteEntity.noteId for which data has been written to the server.
     */
    public int getMaxNoteId() {
        return maxNoteId;
    }

    /**
     * The largest DeletedNoteEntity.deletionId for which data has been written to the server.
     */
    public int getMaxDeletedNoteId() {
        return maxDeletedNoteId;
    }

    /**
     * The largest AppErrorEntity.id for which data has been written to the server.
     */
    public int getMaxAppErrorId() {
        return maxAppErrorId;
    }

    /**
     * The largest ManualBgEntity.manualBgId for which data has been written to the server.
     */
    public int getMaxManualBgId() {
        return maxManualBgId;
    }

    public <T> void add(@NonNull HistoricGlucose<T> reading) {
        // Math.max makes each mark only rise. Re-adding older items never lowers it, and because
        // marks start at 0, negative ids never register.
        maxHistoricId = Math.max(maxHistoricId, reading.getRecordNumber());
    }

    public <T> void add(@NonNull RealTimeGlucose<T> reading) {
        maxRealtimeReadingId = Math.max(maxRealtimeReadingId, reading.getRecordNumber());
    }

    public void add(@NonNull NoteEntity note) {
        // A NoteEntity built from a ManualBgEntity carries its shifted id, so adding one raises
        // maxNoteId to that larger value.
        maxNoteId = Math.max(maxNoteId, note.noteId);
    }

    public void add(@NonNull DeletedNoteEntity deletedNote) {
        maxDeletedNoteId = Math.max(maxDeletedNoteId, deletedNote.deletionId);
    }

    public void add(@NonNull AppErrorEntity appError) {
        maxAppErrorId = Math.max(maxAppErrorId, appError.id);
    }

    public void add(@NonNull ManualBgEntity manualBg) {
        maxManualBgId = Math.max(maxManualBgId, manualBg.manualBgId);
    }

    public <T> void addHistoricReadings(Iterable<HistoricGlucose<T>> readings) {
        // A null iterable is ignored here and in addRealtimeReadings.
        if (readings == null)
            return;

        // Null elements are skipped so add never sees null.
        Stream.of(readings)
                .filter(this::isNonNull)
                .forEach(this::add);
    }

    public <T> void addRealtimeReadings(Iterable<RealTimeGlucose<T>> readings) {
        if (readings == null)
            return;

        Stream.of(readings)
                .filter(this::isNonNull)
                .forEach(this::add);
    }

    public void addManualBg(Iterable<ManualBgEntity> manualBgReadings) {
        // Unlike the reading methods, this and the following adders have no guard for a null
        // iterable itself.
        Stream.of(manualBgReadings)
                .filter(this::isNonNull)
                .forEach(this::add);
    }

    public void addNotes(Iterable<NoteEntity> notes) {
        Stream.of(notes)
                .filter(this::isNonNull)
                .forEach(this::add);
    }

    public void addDeletedNotes(Iterable<DeletedNoteEntity> deletedNotes) {
        Stream.of(deletedNotes)
                .filter(this::isNonNull)
                .forEach(this::add);
    }

    public void addErrors(Iterable<AppErrorEntity> errors) {
        Stream.of(errors)
                .filter(this::isNonNull)
                .forEach(this::add);
    }

    // Null check used as a stream filter
    private <T> boolean isNonNull(T item) {
        return item != null;
    }
}
