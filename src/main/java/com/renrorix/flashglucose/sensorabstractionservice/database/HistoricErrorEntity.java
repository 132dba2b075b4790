/*
 * Maps one stored historic error to an ORMLite table row: a data quality value for a sensor's
 * sample number, with UTC and local timestamps and the zone ID. The package-private constructor
 * fills the fields and seals them with a CRC through the superclass, which rebuilds the checksum
 * from getBytes whenever it verifies. The no-argument constructor leaves the fields for the
 * library to fill from the row, including the stored CRC. equals and hashCode depend only on the
 * generated errorId.
 */
package com.renrorix.flashglucose.sensorabstractionservice.database;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.TimeZone;

/**
 * {@link com.j256.ormlite.table.DatabaseTable} class mapping to the historic errors table.
 *
 */
@Copyright("Copyright (c) 2015 Northwind Devices.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
@DatabaseTable(tableName = "historicErrors")
public class HistoricErrorEntity extends IntegrityCheckedEntity {

  // Column constants
  static final String ID_COLUMN = "errorId";
  static final String SENSOR_COLUMN = "sensorId";
  static final String SAMPLE_NUMBER_COLUMN = "sampleNumber";
  static final String TIMESTAMP_UTC_COLUMN = "timestampUTC";
  static final String TIMESTAMP_LOCAL_COLUMN = "timestampLocal";
  static final String TIMEZONE_COLUMN = "timeZone";
  static final String DATA_QUALITY_COLUMN = "dataQuality";

  @DatabaseField(columnName = ID_COLUMN, generatedId = true)
  private int errorId;

  /**
   * Shares its unique index name with sampleNumber, so the two columns form one composite unique
   * key, and the database rejects a second error with the same sensor and sample number.
   */
  @DatabaseField(
      columnName = SENSOR_COLUMN, canBeNull = false, foreign = true, index = true,
      uniqueIndexName = "sensorSampleNumberError")
  private SensorEntity sensor;

  @DatabaseField(
      columnName = SAMPLE_NUMBER_COLUMN, canBeNull = false,
      uniqueIndexName = "sensorSampleNumberError")
  private int sampleNumber;

  @DatabaseField(columnName = TIMESTAMP_UTC_COLUMN, canBeNull = false, index = true)
  private long timestampUTC;

  @DatabaseField(columnName = TIMESTAMP_LOCAL_COLUMN, canBeNull = false, index = true)
  private long timestampLocal;

  /**
   * Kept as the zone ID string so it fits in one column. getTimeZone rebuilds the TimeZone from
   * it, and an ID that Java does not recognise gives GMT.
   */
  @DatabaseField(columnName = TIMEZONE_COLUMN, canBeNull = false)
  private String timeZone;

  @DatabaseField(columnName = DATA_QUALITY_COLUMN, canBeNull = false)
  private int dataQuality;

  /** For ORMLite only. */
  @Deprecated
  HistoricErrorEntity() {
  }

  // No public constructor. You must create an entity via the database.

  HistoricErrorEntity(SensorEntity sensor, int sampleNumber, long timestampUTC,
      long timestampLocal, TimeZone timeZone, int dataQuality) {
    this.sensor = sensor;
    this.sampleNumber = sampleNumber;
    this.timestampUTC = timestampUTC;
    this.timestampLocal = timestampLocal;
    this.timeZone = timeZone.getID();
    this.dataQuality =  dataQuality;
    updateCrc();
  }

  /**
   * Writes every field except errorId, which is generated on insert, so the CRC set in the
   * constructor stays valid after saving. With zone "UTC" the stream is 4+4+8+8+(2+3)+4 = 33
   * bytes: sensor id, sample number, two timestamps, the length-prefixed zone and data quality.
   */
  @Override
  protected final void getBytes(DataOutputStream dataOutputStream) throws IOException {
    dataOutputStream.writeInt(sensor.getId());
    dataOutputStream.writeInt(sampleNumber);
    dataOutputStream.writeLong(timestampUTC);
    dataOutputStream.writeLong(timestampLocal);
    dataOutputStream.writeUTF(timeZone);
    dataOutputStream.writeInt(dataQuality);
  }

  public int getErrorId() {
    return errorId;
  }

  public SensorEntity getSensor() {
    return sensor;
  }

  public int getSampleNumber() {
    return sampleNumber;
  }

  public long getTimestampUTC() {
    return timestampUTC;
  }

  public long getTimestampLocal() { return timestampLocal; }

  public TimeZone getTimeZone() {
    return TimeZone.getTimeZone(timeZone);
  }

  public int getDataQuality() {
    return dataQuality;
  }

  /**
   * Only the generated id counts, so two entities that have not been saved both have id 0 and
   * compare equal.
   */
  @Override
  public int hashCode() {
    return 31 + errorId;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    HistoricErrorEntity other = (HistoricErrorEntity) obj;
    return errorId == other.errorId;
  }
}
