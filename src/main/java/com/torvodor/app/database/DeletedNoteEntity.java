/*
 * Maps a row of the deletedNotes table that points at one note. The foreign column references
 * notes Id with ON DELETE CASCADE, so removing the note also removes this row.
 */
package com.torvodor.app.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "deletedNotes")
public class DeletedNoteEntity {

    static final String COL_ID = "Id";


    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    @DatabaseField(columnName = COL_ID, generatedId = true)
    public int deletionId;

    @DatabaseField(columnDefinition = "integer REFERENCES 'notes'('Id') ON DELETE CASCADE", foreign = true)
    NoteEntity note;

    public DeletedNoteEntity() {
        // Needed by ormlite internals
    }

    public DeletedNoteEntity(NoteEntity entity) {
        this.note = entity;
    }

    public NoteEntity getNote() {
        return note;
    }
}
