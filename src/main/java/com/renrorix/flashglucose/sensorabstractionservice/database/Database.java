package com.renrorix.flashglucose.sensorabstractionservice.database;

import com.renrorix.flashglucose.sensorabstractionservice.Copyright;

import java.util.List;
import java.util.TimeZone;

/**
 * Database wrapper for users, sensors and their records:
 * <ul>
 * <li>Raw scans, which are the patch info + payload captured from the sensor, along with a
 * timestamp.</li>
 * <li>Readings, which are the glucose readings.</li>
 * <li>Errors, which are the recorded errors.</li>
 * </ul>
 *
 */
@Copyright("Copyright (c) 2015 Northwind Devices.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public interface Database {

  /**
   * Gets a list of users in the database.
   *
   * @return list of user entities
   * @throws RecordCorruptException If one of the users' database records could not be verified.
   */
  List<UserEntity> getUsers() throws RecordCorruptException;

  /**
   * Gets a user given a user id.
   *
   * @param userId the id to filter by
   * @return user entity
   * @throws RecordCorruptException If the user's database record could not be verified.
   */
  UserEntity getUser(String userId) throws RecordCorruptException;

  /**
   * Adds a user to the database.
   *
   * @param userId the user's id
   * @return user entity
   */
  UserEntity createUser(String userId);

  /**
   * Fully populates the fields of a user entity.
   *
   * @param user the user entity to populate
   * @throws RecordCorruptException If one of the user or its related records could not be verified.
   */
  void populateUser(UserEntity user) throws RecordCorruptException;

  /**
   * Gets a list of sensors belonging to a user.
   *
   * @param user the user
   * @return list of sensors
   * @throws RecordCorruptException if one of the sensors' database records could not be verified.
   */
  List<SensorEntity> getSensors(UserEntity user) throws RecordCorruptException;

  /**
   * Gets a sensor by its serial number.
   *
   * @param serialNumber the serial number of the sensor
   * @return sensor entity
   * @throws RecordCorruptException if the sensor's database record could not be verified
   */
  SensorEntity getSensor(String serialNumber) throws RecordCorruptException;

  /**
   * Adds a sensor to the database.
   *
   * @param user the user (owner) of the sensor
   * @param serialNumber the serial number
   * @param patchInfo the patch info
   * @param patchInfoLength the length of patch info
   * @param calibrationInfo the calibration info
   * @param calibrationInfoLength the length of calibration info
   * @param startTimestampUTC sensor start time in UTC
   * @param startTimestampLocal sensor start time in local time
   * @param timeZone sensor start time zone
   * @param expiryTimestampUTC sensor expiry time in UTC
   * @param expiryTimestampLocal sensor expiry time in local time
   * @param warmUpPeriod warm up period
   * @param payload the last payload
   * @param payloadLength the length of the last payload
   * @param sensorState The sensor's current sensor state
   * @return sensor entity
   */
  SensorEntity createSensor(UserEntity user, String serialNumber, byte[] patchInfo,
      int patchInfoLength, byte[] calibrationInfo, int calibrationInfoLength,
      long startTimestampUTC, long startTimestampLocal, TimeZone timeZone,
      long expiryTimestampUTC, long expiryTimestampLocal, int warmUpPeriod, byte[] payload,
      int payloadLength, int sensorState);

  /**
   * Deletes a sensor that failed to be inserted.
   *
   * @param sensor the sensor entity which failed to be inserted
   */
  void deleteSensorAfterInsertionFailed(SensorEntity sensor);

  /**
   * Fully populates the fields of a sensor entity.
   *
   * @param sensor the sensor entity
   * @throws RecordCorruptException If one of the sensor or its related records could not be
   *     verified.
   */
  void populateSensor(SensorEntity sensor) throws RecordCorruptException;

  /**
   * Gets the currently selected sensor for a user.
   *
   * @param user the user
   * @return the sensor entity corresponding to the selected sensor
   * @throws RecordCorruptException if one of the sensor's database records could not be verified.
   */
  SensorEntity getSelectedSensor(UserEntity user) throws RecordCorruptException;

  /**
   * Marks a sensor as being selected.
   *
   * @param sensor the sensor
   * @throws RecordCorruptException if the sensor's database record could not be verified.
   */
  void selectSensor(SensorEntity sensor) throws RecordCorruptException;

  /**
   * Gets the selection count for the given sensor.
   *
   * @param sensor the sensor
   * @return the selection count
   * @throws RecordCorruptException if a selection range's database record could not be verified.
   */
  int getSelectionCount(SensorEntity sensor) throws RecordCorruptException;

  /**
   * Gets all selection ranges pertaining to the given sensor.
   *
   * @param sensor the sensor
   * @return list of selection range entities
   * @throws RecordCorruptException if a selection range's database record could not be verified.
   */
  List<SensorSelectionRangeEntity> getSelectionRanges(SensorEntity sensor)
      throws RecordCorruptException;

  /**
   * Adds a new scan to the database.
   *
   * @param scanResults the scanning results object
   */
  void addScanResults(ScanResults scanResults);

  /**
   * Adds a streaming reading to the database.
   *
   * @param sensor the sensor
   * @param timestampUTC the time at which the data was received (UTC).
   * @param timestampLocal the time at which the data was received (local).
   * @param timeZone the time zone in which the sensor lies in
   * @param glucoseValue the glucose value
   * @return the newly added current reading entity
   */
  CurrentReadingEntity addStreamingReading(SensorEntity sensor, long timestampUTC,
      long timestampLocal, TimeZone timeZone, double glucoseValue);

  /**
   * Adds a streaming current error to the database.
   *
   * @param sensor the sensor
   * @param timestampUTC the time at which the data was received (UTC).
   * @param timestampLocal the time at which the data was received (local).
   * @param timeZone the time zone in which the sensor lies in
   * @param dataQuality the data quality value
   * @return the newly added current error entity
   */
  CurrentErrorEntity addStreamingError(SensorEntity sensor, long timestampUTC, long timestampLocal,
      TimeZone timeZone, int dataQuality);

  /**
   * Increments the count of a streaming unlock command.
   */
  void incrementStreamingUnlockCount(SensorEntity sensor);

  /**
   * Returns the latest real-time reading for a sensor.
   *
   * @param sensor the sensor
   * @return the real-time reading
   * @throws RecordCorruptException if a real-time reading's database record could not be verified.
   */
  RealTimeReadingEntity getLatestRealTimeReading(SensorEntity sensor)
      throws RecordCorruptException;

  /**
   * Logs the raw bytes of a scan result.
   *
   * @param sensor the sensor
   * @param timestampUTC the time at which the data was received (UTC).
   * @param timestampLocal the time at which the data was received (local).
   * @param timeZone the time zone in which the sensor lies in
   * @param patchInfo the patch info
   * @param payload the raw scan bytes
   */
  void logRawScan(SensorEntity sensor, long timestampUTC, long timestampLocal, TimeZone timeZone,
      byte[] patchInfo, byte[] payload);

  /**
   * Logs the raw bytes of a streaming result.
   *
   * @param sensor the sensor
   * @param timestampUTC the time at which the data was received (UTC).
   * @param timestampLocal the time at which the data was received (local).
   * @param timeZone the time zone in which the sensor lies in
   * @param payload the raw streaming bytes
   */
  void logRawStreaming(SensorEntity sensor, long timestampUTC, long timestampLocal,
      TimeZone timeZone, byte[] payload);

  /**
   * Gets all real-time readings corresponding to a user, within a time range.
   *
   * @param user the user
   * @param fromTimestamp the earliest timestamp
   * @param toTimestamp the latest timestamp
   * @param timestampType the timestamp to use when looking for records
   * @param filter a predicate used to filter the results in addition to the time range query
   * @return a list of real-time readings
   * @throws RecordCorruptException if one of the database records could not be verified.
   */
  List<RealTimeReadingEntity> getRealTimeReadings(UserEntity user, long fromTimestamp,
      long toTimestamp, DatabaseTimestampType timestampType,
      Predicate<RealTimeReadingEntity> filter) throws RecordCorruptException;

  /**
   * Gets real-time readings for a user after a given timestamp.
   *
   * @param user the user
   * @param fromTimestamp the lower timestamp
   * @param timestampType the timestamp to use when looking for records
   * @param count the number of elements to get
   * @param filter a predicate used to filter the results in addition to the time range query
   * @return a list of real-time readings
   * @throws RecordCorruptException if one of the database records could not be verified.
   */
  List<RealTimeReadingEntity> getRealTimeReadingsAfter(UserEntity user, long fromTimestamp,
      DatabaseTimestampType timestampType, int count, Predicate<RealTimeReadingEntity> filter)
      throws RecordCorruptException;

  /**
   * Gets real-time readings for a user after a given sample number.
   *
   * @param user the user
   * @param fromSampleNumber the lower sample number
   * @param filter a predicate used to filter the results
   * @return a list of real-time readings
   * @throws RecordCorruptException if one of the database records could not be verified.
   */
  List<RealTimeReadingEntity> getRealTimeReadingsAfter(UserEntity user, int fromSampleNumber,
      Predicate<RealTimeReadingEntity> filter) throws RecordCorruptException;

  /**
   * Gets real-time readings for a user before a given date, looking backwards.
   *
   * @param user the user
   * @param toTimestamp the upper timestamp
   * @param timestampType the timestamp to use when looking for records
   * @param count the number of elements to get
   * @param filter a predicate used to filter the results in addition to the time range query
   * @return a list of real-time readings
   * @throws RecordCorruptException if one of the database records could not be verified.
   */
  List<RealTimeReadingEntity> getRealTimeReadingsBefore(UserEntity user, long toTimestamp,
      DatabaseTimestampType timestampType, int count, Predicate<RealTimeReadingEntity> filter)
      throws RecordCorruptException;

  /**
   * Gets real-time errors corresponding to a user, within a time range.
   *
   * @param user the user
   * @param fromTimestamp the earliest timestamp
   * @param toTimestamp the latest timestamp
   * @param timestampType the timestamp to use when looking for records
   * @return a list of real-time errors
   * @throws RecordCorruptException if one of the database records could not be verified.
   */
  List<RealTimeErrorEntity> getRealTimeErrors(UserEntity user, long fromTimestamp,
      long toTimestamp, DatabaseTimestampType timestampType) throws RecordCorruptException;

  /**
   * Gets historic readings corresponding to a user, within a time range.
   *
   * @param user the user
   * @param fromTimestamp the earliest timestamp
   * @param toTimestamp the latest timestamp
   * @param timestampType the timestamp to use when looking for records
   * @param filter a predicate used to filter the results in addition to the time range query
   * @return a list of historic readings
   * @throws RecordCorruptException if one of the database records could not be verified.
   */
  List<HistoricReadingEntity> getHistoricReadings(UserEntity user, long fromTimestamp,
      long toTimestamp, DatabaseTimestampType timestampType, Predicate<HistoricReadingEntity> filter)
      throws RecordCorruptException;

  /**
   * Gets historic readings for a user after a given timestamp.
   *
   * @param user the user
   * @param fromTimestamp the lower timestamp
   * @param timestampType the timestamp to use when looking for records
   * @param count the number of elements to get
   * @param filter a predicate used to filter the results in addition to the time range query
   * @return a list of historic readings
   * @throws RecordCorruptException if one of the database records could not be verified.
   */
  List<HistoricReadingEntity> getHistoricReadingsAfter(UserEntity user, long fromTimestamp,
      DatabaseTimestampType timestampType, int count, Predicate<HistoricReadingEntity> filter)
      throws RecordCorruptException;

  /**
   * Gets historic readings for a user after a given sample number.
   *
   * @param user the user
   * @param fromSampleNumber the lower sample number
   * @param filter a predicate used to filter the results
   * @return a list of historic readings
   * @throws RecordCorruptException if one of the database records could not be verified.
   */
  List<HistoricReadingEntity> getHistoricReadingsAfter(UserEntity user, int fromSampleNumber,
      Predicate<HistoricReadingEntity> filter) throws RecordCorruptException;

  /**
   * Gets historic readings for a user before a given date, looking backwards.
   *
   * @param user the user
   * @param toTimestamp the upper timestamp
   * @param timestampType the timestamp to use when looking for records
   * @param  count the number of elements to get
   * @param filter a predicate used to filter the results in addition to the time range query
   * @return a list of historic readings
   * @throws RecordCorruptException if one of the database records could not be verified.
   */
  List<HistoricReadingEntity> getHistoricReadingsBefore(UserEntity user, long toTimestamp,
      DatabaseTimestampType timestampType, int count, Predicate<HistoricReadingEntity> filter)
      throws RecordCorruptException;

  /**
   * Gets historic errors corresponding to a user, within a time range.
   *
   * @param user the user
   * @param fromTimestamp the earliest timestamp
   * @param toTimestamp the latest timestamp
   * @param timestampType the timestamp to use when looking for records
   * @return a list of historic errors
   * @throws RecordCorruptException if one of the database records could not be verified.
   */
  List<HistoricErrorEntity> getHistoricErrors(UserEntity user, long fromTimestamp,
      long toTimestamp, DatabaseTimestampType timestampType) throws RecordCorruptException;

  /**
   * Gets current errors corresponding to a user, within a time range.
   *
   * @param user the user
   * @param fromTimestamp the earliest timestamp
   * @param toTimestamp the latest timestamp
   * @param timestampType the timestamp to use when looking for records
   * @return a list of current errors
   * @throws RecordCorruptException if one of the database records could not be verified.
   */
  List<CurrentErrorEntity> getCurrentErrors(UserEntity user, long fromTimestamp,
      long toTimestamp, DatabaseTimestampType timestampType) throws RecordCorruptException;

  /**
   * Gets a list of raw scans.
   *
   * @return a list of raw scans
   * @throws RecordCorruptException if one of the database records could not be verified.
   */
  List<RawScanEntity> getRawScans() throws RecordCorruptException;

  /**
   * Clears all records.
   */
  void clearAllRecords();

  /**
   * Purges all records created before the given timestamp.
   *
   * @param timestamp the timestamp
   */
  void purgeRecordsBefore(long timestamp);
}
