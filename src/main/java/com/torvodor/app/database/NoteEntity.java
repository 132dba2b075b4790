/*
 * Holds one logbook note (optional food, exercise, comment and two insulin doses, plus a deleted
 * flag and a scan-association flag), stored by ORMLite in the "notes" table and passed between
 * Android components as a Parcel. The realtime glucose reading and the manual BG entry are not
 * database columns; they are attached through their own constructors, which also copy that
 * source's timestamp and time zone into the note. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. getEntryDateTime builds a zoned DateTime from
 * timestampUTC and timeZoneLocal and caches it.
 */
package com.torvodor.app.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.torvodor.app.types.CarbohydrateUnit;
import com.torvodor.app.types.ExerciseType;
import com.torvodor.app.types.FoodType;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Entity class used for storing Note and Manual Glucose Entries
 */
@DatabaseTable(tableName = "notes")
public class NoteEntity implements Parcelable, TimeAware {

    public static final String TABLE_NAME = "notes";

    static final String COL_ID = "Id";
    static final String COL_TIMESTAMP_UTC = "timestampUTC";
    static final String COL_DELETED = "deleted";

    /**
     * Android calls this to rebuild a note from a Parcel through the Parcel constructor; newArray
     * supplies typed arrays for parcelled lists.
     */
    public static final Creator<NoteEntity> CREATOR = new Creator<NoteEntity>() {
        @Override
        public NoteEntity createFromParcel(Parcel in) {
            return new NoteEntity(in);
        }

        @Override
        public NoteEntity[] newArray(int size) {
            return new NoteEntity[size];
        }
    };

    @DatabaseField(columnName = COL_DELETED)
    public boolean deleted;

    // Realtime reading for this note
    public RealTimeGlucose<DateTime> realTimeGlucose;

    /**
     * The database assigns this on insert, so a note that has not been saved keeps 0.
     */
    @DatabaseField(columnName = COL_ID, generatedId = true)
    public int noteId;

    // Time of entry
    @DatabaseField(columnName = COL_TIMESTAMP_UTC)
    public long timestampUTC;

    @DatabaseField
    public String timeZoneLocal;

    public ManualBgEntity manualBgEntity;

    // Value of logged food
    @DatabaseField
    public FoodType foodType;

    @DatabaseField
    public Double foodCarbs;

    /**
     * Stored as the unit's serialized integer through SerializableEnumPersister rather than by
     * ORMLite's default enum mapping.
     */
    @DatabaseField(persisterClass = SerializableEnumPersister.class)
    public CarbohydrateUnit carbUnit;

    @DatabaseField
    public Float servingSize;

    // Value of logged exercise
    @DatabaseField
    public ExerciseType exerciseIntensity;

    @DatabaseField
    public int exerciseMinutes;

    // Logged comments
    @DatabaseField
    public String comment;

    // Logged fast and midrange insulin doses
    @DatabaseField
    public Double fastInsulinDose;

    @DatabaseField
    public Double slowInsulinDose;

    @DatabaseField
    public boolean isAssociatedToScan;

    /**
     * Cache filled by getEntryDateTime; it is neither a column nor parcelled, so it is rebuilt
     * after loading or unparcelling.
     */
    private DateTime entryDateTime;

    private boolean isVisible = true;//Log note is visible on creation

    // Needed by ORMLite
    public NoteEntity() {
    }

    /**
     * Each read matches the write at the same position in writeToParcel; carbUnit is rebuilt from
     * the int written there, which is -1 when the note had no unit.
     */
    public NoteEntity(Parcel parcel) {
        realTimeGlucose = parcel.readParcelable(RealTimeGlucose.class.getClassLoader());
        noteId = parcel.readInt();
        timestampUTC = parcel.readLong();
        timeZoneLocal = parcel.readString();
        foodType = (FoodType) parcel.readValue(FoodType.class.getClassLoader());
        foodCarbs = (Double) parcel.readValue(Double.class.getClassLoader());
        carbUnit = CarbohydrateUnit.deserializeValue(parcel.readInt());
        exerciseIntensity = (ExerciseType) parcel.readValue(ExerciseType.class.getClassLoader());
        exerciseMinutes = parcel.readInt();
        comment = parcel.readString();
        fastInsulinDose = (Double) parcel.readValue(Double.class.getClassLoader());
        slowInsulinDose = (Double) parcel.readValue(Double.class.getClassLoader());
        // Booleans travel as ints, 1 for true and 0 for false.
        isAssociatedToScan = parcel.readInt() == 1;
        servingSize = (Float) parcel.readValue(Float.class.getClassLoader());
    }

    public NoteEntity(RealTimeGlucose<DateTime> realTimeGlucose) {
        // A Joda DateTime's getMillis counts from the epoch whatever its zone, so the reading's
        // local timestamp still gives a UTC instant; the zone id is kept separately for
        // getEntryDateTime.
        this.timeZoneLocal = realTimeGlucose.getTimeZone().getID();
        this.timestampUTC = realTimeGlucose.getTimestampLocal().getMillis();
        this.realTimeGlucose = realTimeGlucose;
    }

    /**
     * The left shift by 20 multiplies the manual BG id by 1,048,576; for example, id 3 becomes
     * note id 3,145,728.
     */
    public NoteEntity(ManualBgEntity manualBgEntity) {
        // This is hack to prevent collision with main notes
        noteId = manualBgEntity.getId() << 20;

        timestampUTC = manualBgEntity.getTimestampUtc().getMillis();
        timeZoneLocal = manualBgEntity.getTimeZone().getID();

        this.manualBgEntity = manualBgEntity;
    }

    /**
     * Only visibility and time are set; every content field stays null or zero, so isNotEmpty
     * returns false until content is added.
     */
    public NoteEntity(boolean showNoteOnCreation, long timestampUTC) {
        this.isVisible = showNoteOnCreation;
        this.timestampUTC = timestampUTC;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeParcelable(realTimeGlucose, i);
        dest.writeInt(noteId);
        dest.writeLong(timestampUTC);
        dest.writeString(timeZoneLocal);
        // writeValue writes a type tag before the value, so null boxed fields such as foodCarbs
        // come back as null.
        dest.writeValue(foodType);
        dest.writeValue(foodCarbs);

        // -1 is written when no unit is set, so the reader always finds an int at this position.
        if (carbUnit != null) {
            dest.writeInt(carbUnit.getSerializedValue());
        } else {
            dest.writeInt(-1);
        }

        dest.writeValue(exerciseIntensity);
        dest.writeInt(exerciseMinutes);
        dest.writeString(comment);
        dest.writeValue(fastInsulinDose);
        dest.writeValue(slowInsulinDose);
        dest.writeInt(isAssociatedToScan ? 1 : 0);
        dest.writeValue(servingSize);
    }

    public boolean hasFood() {
        return foodType != null;
    }

    public boolean hasExercise() {
        return exerciseIntensity != null;
    }

    public boolean hasComments() {
        // Blank means null, empty or whitespace only, so a comment of spaces does not count as
        // content.
        return !StringUtils.isBlank(comment);
    }

    public boolean hasRapidInsulin() {
        return fastInsulinDose != null;
    }

    public boolean hasSlowInsulin() {
        return slowInsulinDose != null;
    }

    // Returns a value indicating whether this Note has content
    public boolean isNotEmpty() {
        // Any one of these five is enough; exerciseMinutes, isAssociatedToScan or deleted alone do
        // not make a note non-empty.
        return hasComments() || hasFood() || hasExercise() || hasRapidInsulin() || hasSlowInsulin();
    }

    //lazy load then cache for reuse
    @Override
    public DateTime getEntryDateTime() {
        // Built once; later changes to timestampUTC or timeZoneLocal are not reflected in the
        // cached value.
        if (entryDateTime == null) {
            // Joda's DateTimeZone.forID treats a null id as the default zone, so notes without
            // timeZoneLocal show device-local time.
            entryDateTime = new DateTime(timestampUTC).withZone(DateTimeZone.forID(timeZoneLocal));
        }
        return entryDateTime;
    }

    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Counts the doses present; a note with both fast and slow doses gives 2, one with neither
     * gives 0.
     */
    public int getInsulinCount() {
        return (hasRapidInsulin() ? 1 : 0) + (hasSlowInsulin() ? 1 : 0);
    }
}
