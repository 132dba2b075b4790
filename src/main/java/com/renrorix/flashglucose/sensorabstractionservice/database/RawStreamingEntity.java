/*
 * Maps one logged raw streaming packet to an ORMLite table row: the payload bytes received from a
 * sensor, with UTC and local timestamps and a zone ID. The package-private constructor keeps the
 * payload array as given and seals the fields with a CRC through the superclass, which recomputes
 * it from getBytes to verify. There is no unique key beyond the generated id, so identical packets
 * are kept as separate rows.
 */
package com.renrorix.flashglucose.sensorabstractionservice.database;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.TimeZone;

/**
 * {@link com.j256.ormlite.table.DatabaseTable} class mapping to the raw streaming table.
 *
 */
@Copyright("Copyright (c) 2018 Northwind Devices.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
@DatabaseTable(tableName = "rawStreamings")
public class RawStreamingEntity extends IntegrityCheckedEntity {

  // Column constants
  static final String ID_COLUMN = "streamingId";
  static final String SENSOR_COLUMN = "sensorId";
  static final String TIMESTAMP_UTC_COLUMN = "timestampUTC";
  static final String TIMESTAMP_LOCAL_COLUMN = "timestampLocal";
  static final String TIMEZONE_COLUMN = "timeZone";
  static final String PAYLOAD_COLUMN = "payload";

  @DatabaseField(columnName = ID_COLUMN, generatedId = true)
  private int streamingId;

  @DatabaseField(columnName = SENSOR_COLUMN, canBeNull = false, foreign = true, index = true)
  private SensorEntity sensor;

  @DatabaseField(columnName = TIMESTAMP_UTC_COLUMN, canBeNull = false, index = true)
  private long timestampUTC;

  @DatabaseField(columnName = TIMESTAMP_LOCAL_COLUMN, canBeNull = false, index = true)
  private long timestampLocal;

  @DatabaseField(columnName = TIMEZONE_COLUMN, canBeNull = false)
  private String timeZone;

  /**
   * The constructor stores this array and getPayload returns the same object, so editing its
   * contents afterwards makes verifyCrc return false.
   */
  @DatabaseField(columnName = PAYLOAD_COLUMN, canBeNull = false, dataType = DataType.BYTE_ARRAY)
  private byte[] payload;

  /** For ORMLite only. */
  @Deprecated
  RawStreamingEntity() {
  }

  // No public constructor. You must create an entity via the database.

  RawStreamingEntity(SensorEntity sensor, long timestampUTC, long timestampLocal, TimeZone timeZone, byte[] payload) {
    this.sensor = sensor;
    this.timestampUTC = timestampUTC;
    this.timestampLocal = timestampLocal;
    this.timeZone = timeZone.getID();
    this.payload = payload;
    updateCrc();
  }

  /**
   * Writes sensor id, both timestamps, zone ID and the payload with no length prefix, leaving out
   * the generated streamingId. A null payload throws from write, so construction fails. With zone
   * "UTC" and a 20-byte payload, the stream is 4+8+8+5+20 = 45 bytes.
   */
  @Override
  protected final void getBytes(DataOutputStream dataOutputStream) throws IOException {
    dataOutputStream.writeInt(sensor.getId());
    dataOutputStream.writeLong(timestampUTC);
    dataOutputStream.writeLong(timestampLocal);
    dataOutputStream.writeUTF(timeZone);
    dataOutputStream.write(payload);
  }

  public SensorEntity getSensor() {
    return sensor;
  }

  public long getTimestampUTC() {
    return timestampUTC;
  }

  public long getTimestampLocal() {
    return timestampLocal;
  }

  public TimeZone getTimeZone() {
    return TimeZone.getTimeZone(timeZone);
  }

  public byte[] getPayload() {
    return payload;
  }

  /**
   * Only the generated id counts, so unsaved entities (id 0) compare equal to one another.
   */
  @Override
  public int hashCode() {
    return 31 + streamingId;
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
    RawStreamingEntity other = (RawStreamingEntity) obj;
    return streamingId == other.streamingId;
  }
}
