/*
 * Maps one stored historic glucose reading to an ORMLite table row: a reading for a sensor's
 * sample number, with UTC and local timestamps, the zone ID and a timeChangeBefore value. The
 * package-private constructor sets timeChangeBefore to 0 and seals all fields with a CRC through
 * the superclass. setTimeChangeBefore is the only mutator here, and it re-seals the entity after
 * the change. Rows that ORMLite reads back carry their stored CRC, which the superclass compares
 * with one recomputed from getBytes.
 */
package com.renrorix.flashglucose.sensorabstractionservice.database;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.TimeZone;

/**
 * {@link com.j256.ormlite.table.DatabaseTable} class mapping to the historic readings table.
 *
 */
@Copyright("Copyright (c) 2015 Northwind Devices.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
@DatabaseTable(tableName = "historicReadings")
public class HistoricReadingEntity extends IntegrityCheckedEntity {

  // Column constants
  static final String ID_COLUMN = "readingId";
  static final String SENSOR_COLUMN = "sensorId";
  static final String SAMPLE_NUMBER_COLUMN = "sampleNumber";
  static final String TIMESTAMP_UTC_COLUMN = "timestampUTC";
  static final String TIMESTAMP_LOCAL_COLUMN = "timestampLocal";
  static final String TIMEZONE_COLUMN = "timeZone";
  static final String GLUCOSE_VALUE_COLUMN = "glucoseValue";
  static final String TIME_CHANGE_BEFORE_COLUMN = "timeChangeBefore";

  @DatabaseField(columnName = ID_COLUMN, generatedId = true)
  private int readingId;

  /**
   * Paired with sampleNumber under one unique index name, so each sensor can hold at most one
   * reading per sample number.
   */
  @DatabaseField(
      columnName = SENSOR_COLUMN, canBeNull = false, foreign = true, index = true,
      uniqueIndexName = "sensorSampleNumberReading")
  private SensorEntity sensor;

  @DatabaseField(
      columnName = SAMPLE_NUMBER_COLUMN, canBeNull = false,
      uniqueIndexName = "sensorSampleNumberReading")
  private int sampleNumber;

  @DatabaseField(columnName = TIMESTAMP_UTC_COLUMN, canBeNull = false, index = true)
  private long timestampUTC;

  @DatabaseField(columnName = TIMESTAMP_LOCAL_COLUMN, canBeNull = false, index = true)
  private long timestampLocal;

  @DatabaseField(columnName = TIMEZONE_COLUMN, canBeNull = false)
  private String timeZone;

  @DatabaseField(columnName = GLUCOSE_VALUE_COLUMN, canBeNull = false)
  private double glucoseValue;

  @DatabaseField(columnName = TIME_CHANGE_BEFORE_COLUMN, canBeNull = false)
  private long timeChangeBefore;

  /** For ORMLite only. */
  @Deprecated
  HistoricReadingEntity() {
  }

  // No public constructor. You must create an entity via the database.

  HistoricReadingEntity(SensorEntity sensor, int sampleNumber, long timestampUTC, long timestampLocal, TimeZone timeZone, double glucoseValue) {
    this.sensor = sensor;
    this.sampleNumber = sampleNumber;
    this.timestampUTC = timestampUTC;
    this.timestampLocal = timestampLocal;
    this.timeZone = timeZone.getID();
    this.glucoseValue = glucoseValue;
    this.timeChangeBefore = 0;
    updateCrc();
  }

  /**
   * Writes every field except the generated readingId, in a fixed order. The checksum depends on
   * that order, so reordering or adding writes makes every row stored earlier fail verification.
   * With zone "UTC" the stream is 4+4+8+8+(2+3)+8+8 = 45 bytes.
   */
  @Override
  protected final void getBytes(DataOutputStream dataOutputStream) throws IOException {
    dataOutputStream.writeInt(sensor.getId());
    dataOutputStream.writeInt(sampleNumber);
    dataOutputStream.writeLong(timestampUTC);
    dataOutputStream.writeLong(timestampLocal);
    dataOutputStream.writeUTF(timeZone);
    dataOutputStream.writeDouble(glucoseValue);
    dataOutputStream.writeLong(timeChangeBefore);
  }

  public int getReadingId() {
    return readingId;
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

  public double getGlucoseValue() {
    return glucoseValue;
  }

  public long getTimeChangeBefore() {
    return timeChangeBefore;
  }

  /**
   * Package-private, so only code in this package can change the value. Without the CRC refresh
   * that follows, verifyCrc on this object would return false, because getBytes now yields
   * different bytes.
   */
  void setTimeChangeBefore(long timeChangeBefore) {
    this.timeChangeBefore = timeChangeBefore;
    updateCrc();  // Time change before is part of the CRC.
  }

  /**
   * Only the generated id counts, so entities that have not been saved (id 0) compare equal to one
   * another.
   */
  @Override
  public int hashCode() {
    return 31 + readingId;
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
    HistoricReadingEntity other = (HistoricReadingEntity) obj;
    return readingId == other.readingId;
  }
}
