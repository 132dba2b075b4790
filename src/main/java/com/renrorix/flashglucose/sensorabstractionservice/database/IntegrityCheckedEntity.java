package com.renrorix.flashglucose.sensorabstractionservice.database;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;
import com.j256.ormlite.field.DatabaseField;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;

/**
 * Abstract superclass for entities which provides a CRC field and utility methods for adding and
 * checking checksums.
 */
@Copyright("Copyright (c) 2015 Northwind Devices.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
abstract class IntegrityCheckedEntity {

  private static final String CRC_COLUMN = "CRC";

  /**
   * CRC32 yields an unsigned 32-bit value (0 to 4294967295), so it is held in a long rather than
   * an int.
   */
  @DatabaseField(columnName = CRC_COLUMN, canBeNull = false)
  private long crc;

  /**
   * Calculates a CRC of the fields of this object and sets the {@code crc} field.
   *
   * <p>Subclasses should call this after changing the value of any field.
   */
  protected final void updateCrc() {
    crc = calculateCrc();
  }

  /**
   * Calculates a CRC of the fields of this object and compares it with the {@code crc} field of
   * this object.
   *
   * @return {@code true} if the CRC matches, {@code false} otherwise
   */
  final boolean verifyCrc() {
    // Run on entities loaded from the database: a mismatch means a covered column differs from the
    // values that were checksummed when the entity was built or updated.
    return crc == calculateCrc();
  }

  /**
   * Gets the content of the object as a byte array. Subclasses should write all of the fields of
   * this object to the stream in the exact same order for each time this method is called, and
   * with every CRC-deemed-significant field written.
   *
   * <p>Example:</p>
   *
   * <pre>
   *   out.writeInt(3);
   *   out.writeShort(2);
   *   out.writeFloat(3.1415f);
   * </pre>
   *
   * <p>The above example would translate to a fixed-size array of 10 bytes.
   *
   * @param dataOutputStream The data output stream to write the object's fields to. Should not be
   *     closed.
   * @throws IOException Not expected to be thrown, since we are writing to an in-memory array
   *     output stream.
   */
  protected abstract void getBytes(DataOutputStream dataOutputStream) throws IOException;

  private long calculateCrc() {
    // A new CRC32 is created on each call so that earlier calls do not feed into the result.
    CRC32 crc32 = new CRC32();
    ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
    DataOutputStream dataOutputStream = new DataOutputStream(byteOutputStream);

    try {
      // writeUTF throws UTFDataFormatException, an IOException, when a string encodes to more than
      // 65535 bytes. Such failures surface as a RuntimeException.
      getBytes(dataOutputStream);
      // Flush so that every written byte is in the array before it is read.
      dataOutputStream.flush();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    crc32.update(byteOutputStream.toByteArray());
    return crc32.getValue();
  }
}
