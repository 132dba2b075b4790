/*
 * Maps one logged raw scan to an ORMLite table row: the patch info and payload bytes captured for
 * a sensor, with UTC and local timestamps and a zone ID. The package-private constructor keeps the
 * arrays exactly as given and seals all fields with a CRC through the superclass, which recomputes
 * it from getBytes when verifying. Unlike the reading and error tables, this table has no sample
 * number and no unique index, so repeated scans with identical contents each get their own row.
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
 * {@link com.j256.ormlite.table.DatabaseTable} class mapping to the raw scans table.
 *
 */
@Copyright("Copyright (c) 2015 Northwind Devices.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
@DatabaseTable(tableName = "rawScans")
public class RawScanEntity extends IntegrityCheckedEntity {

  // Column constants
  static final String ID_COLUMN = "scanId";
  static final String SENSOR_COLUMN = "sensorId";
  static final String TIMESTAMP_UTC_COLUMN = "timestampUTC";
  static final String TIMESTAMP_LOCAL_COLUMN = "timestampLocal";
  static final String TIMEZONE_COLUMN = "timeZone";
  static final String PATCH_INFO_COLUMN = "patchInfo";
  static final String PAYLOAD_COLUMN = "payload";

  @DatabaseField(columnName = ID_COLUMN, generatedId = true)
  private int scanId;

  @DatabaseField(columnName = SENSOR_COLUMN, canBeNull = false, foreign = true, index = true)
  private SensorEntity sensor;

  @DatabaseField(columnName = TIMESTAMP_UTC_COLUMN, canBeNull = false, index = true)
  private long timestampUTC;

  @DatabaseField(columnName = TIMESTAMP_LOCAL_COLUMN, canBeNull = false, index = true)
  private long timestampLocal;

  @DatabaseField(columnName = TIMEZONE_COLUMN, canBeNull = false)
  private String timeZone;

  /**
   * Stored as a BYTE_ARRAY column. The constructor and getPatchInfo share this same array object
   * with callers, so changing its contents after construction makes verifyCrc return false.
   */
  @DatabaseField(columnName = PATCH_INFO_COLUMN, canBeNull = false, dataType = DataType.BYTE_ARRAY)
  private byte[] patchInfo;

  @DatabaseField(columnName = PAYLOAD_COLUMN, canBeNull = false, dataType = DataType.BYTE_ARRAY)
  private byte[] payload;

  /** For ORMLite only. */
  @Deprecated
  RawScanEntity() {
  }

  // No public constructor. You must create an entity via the database.

  RawScanEntity(SensorEntity sensor, long timestampUTC, long timestampLocal, TimeZone timeZone, byte[] patchInfo, byte[] payload) {
    this.sensor = sensor;
    this.timestampUTC = timestampUTC;
    this.timestampLocal = timestampLocal;
    this.timeZone = timeZone.getID();
    this.patchInfo = patchInfo;
    this.payload = payload;
    updateCrc();
  }

  /**
   * Writes sensor id, both timestamps, zone ID, then both arrays back to back with no length
   * prefix, leaving out the generated scanId. A null array throws here, so construction fails.
   * With zone "UTC", a 6-byte patch info and a 10-byte payload, the stream is 4+8+8+5+6+10 = 41
   * bytes.
   */
  @Override
  protected final void getBytes(DataOutputStream dataOutputStream) throws IOException {
    dataOutputStream.writeInt(sensor.getId());
    dataOutputStream.writeLong(timestampUTC);
    dataOutputStream.writeLong(timestampLocal);
    dataOutputStream.writeUTF(timeZone);
    dataOutputStream.write(patchInfo);
    dataOutputStream.write(payload);
  }

  public SensorEntity getSensor() {
    return sensor;
  }

  public long getTimestampUTC() {
    return timestampUTC;
  }

  public long getTimestampLocal() { return timestampLocal; }

  public TimeZone getTimeZone() {
    return TimeZone.getTimeZone(timeZone);
  }

  public byte[] getPatchInfo() {
    return patchInfo;
  }

  public byte[] getPayload() {
    return payload;
  }

  /**
   * Only the generated id counts, so unsaved scans (id 0) compare equal.
   */
  @Override
  public int hashCode() {
    return 31 + scanId;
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
    RawScanEntity other = (RawScanEntity) obj;
    return scanId == other.scanId;
  }
}
