/*
 * ORMLite row for a manually entered blood glucose value in manualBgReadings. Each moment is kept
 * twice, as a true UTC instant and as the local wall-clock time, along with the zone ID. The
 * static helpers convert between Joda types and the stored longs.
 */
package com.torvodor.app.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

@DatabaseTable(tableName = ManualBgEntity.TABLE_NAME)
public class ManualBgEntity {

    static final String TABLE_NAME = "manualBgReadings";
    static final String COL_ID = "manualBgId";
    static final String COL_TIMESTAMP_UTC = "timestampUtc";
    static final String COL_TIMESTAMP_LOCAL = "timestampLocal";
    private static final String COL_TIMEZONE = "timeZone";
    private static final String COL_VALUE = "value";

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    @DatabaseField(columnName = COL_ID, index = true, canBeNull = false, generatedId = true)
    int manualBgId;

    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    @DatabaseField(columnName = COL_TIMESTAMP_UTC, canBeNull = false)
    long timestampUtc;

    /**
     * Local wall-clock time encoded as if it were UTC; the column is indexed so queries on local
     * time can use it.
     */
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    @DatabaseField(columnName = COL_TIMESTAMP_LOCAL, canBeNull = false, index = true)
    long timestampLocal;

    @DatabaseField(columnName = COL_TIMEZONE, canBeNull = false)
    String timeZone;

    @DatabaseField(columnName = COL_VALUE, canBeNull = false)
    int value;

    /**
     * Left for ORMLite to build rows while reading.
     */
    @Deprecated
    ManualBgEntity() {}

    public ManualBgEntity(LocalDateTime timestampLocal, DateTime timestampUtc, DateTimeZone timeZone, int value) {
        this.timestampLocal = localDateTimeToLong(timestampLocal);
        this.timestampUtc = dateTimeToLong(timestampUtc);
        this.timeZone = timeZone.getID();
        this.value = value;
    }

    public int getId() {
        return manualBgId;
    }

    public LocalDateTime getTimestampLocal() {
        return localDateTimeFromLong(timestampLocal);
    }

    public DateTime getTimestampUtc() {
        return dateTimeFromLong(timestampUtc);
    }

    public DateTimeZone getTimeZone() {
        return DateTimeZone.forID(timeZone);
    }

    public int getValue() {
        return value;
    }

    /**
     * Reads the local fields as if they were in UTC, so a wall time of 08:00 is stored as the
     * millis of 08:00 UTC on that day and comes back as 08:00 whatever the device zone. It is
     * package-visible, so code in this package can encode values that match the column.
     */
    static long localDateTimeToLong(LocalDateTime instance) {
        return instance.toDateTime(DateTimeZone.UTC).getMillis();
    }

    private static LocalDateTime localDateTimeFromLong(long millis) {
        return new DateTime(millis, DateTimeZone.UTC).toLocalDateTime();
    }

    static long dateTimeToLong(DateTime instance) {
        return instance.getMillis();
    }

    /**
     * The result is in UTC, not in the stored timeZone.
     */
    private static DateTime dateTimeFromLong(long millis) {
        return new DateTime(millis, DateTimeZone.UTC);
    }

}
