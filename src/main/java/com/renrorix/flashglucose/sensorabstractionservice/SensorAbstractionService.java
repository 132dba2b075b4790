package com.renrorix.flashglucose.sensorabstractionservice;

import android.nfc.Tag;

import java.util.List;

/**
 * Primary API for accessing sensors, including activation, streaming, retrieving data, and sensor/user information.
 */
@Copyright("Copyright (c) 2015 Example Vendor.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
@SuppressWarnings("rawtypes")
public interface SensorAbstractionService<T> {

    /**
     * Returns the version of the sensor abstraction service.
     *
     * @return The version of the sensor abstraction service.
     */
    String getVersion();

    /**
     * Returns a list of sensors that are associated with the given user. Use the `scanSensor` method if you want to validate that a sensor is
     * not expired.
     *
     * @param user the user the associated sensors are being retrieved for.
     * @return List of sensor objects that are associated with the given user.
     */
    List<Sensor<T>> getSensors(User user);

    /**
     * Creates a user with the given user ID.
     *
     * @param userId the user ID to assign to the created user object.
     * @return a user object with the given user ID.
     */
    User createUser(String userId);

    /**
     * Returns all the users currently stored in the database, or an empty list if no users are found.
     *
     * @return a list of user objects currently created.
     */
    List<User> getUsers();

    /**
     * Returns the sensor that is currently selected for the user. There can be only one currently selected sensor at a given time, so this
     * method will never return multiple sensors.
     *
     * @param user the user the currently selected sensor is being retrieved for.
     * @return currently selected sensor for the given user.
     */
    Sensor<T> getCurrentlySelectedSensor(User user);

    /**
     * Returns the number of times selection was active in the history of the sensor.
     *
     * @param sensor the sensor the selection count is being requested for.
     * @return the number of times selection was active for the sensor.
     */
    int getSelectionCount(Sensor<T> sensor);

    /**
     * Sets the desired sensor to be selected and unselects all other previously selected sensors.
     *
     * @param sensor the sensor selection is being requested for
     */
    void selectSensor(Sensor<T> sensor);

    /**
     * Reads the sensor on the given NFC tag.
     *
     * @param tag NFC tag for a sensor.
     * @return Sensor object for the scanned NFC tag.
     * @throws SensorNotCompatibleException thrown when the sensor generation does not match that of the compatible ones.
     */
    Sensor<T> scanSensor(Tag tag) throws SensorNotActiveException, SensorRfTransmissionErrorException, SensorTerminatedException,
            SensorResponseCorruptException, SensorInWarmupException, SensorExpiredException, SensorTemperatureTooHighException,
            SensorTemperatureTooLowException, SensorTemporaryProblemException, SensorInsertionFailureException, SensorRemovedException,
            SensorNotCompatibleException, SensorEarlyAttenuationException;

    /**
     * Activates the sensor on the given NFC tag for the given user.
     *
     * @param tag                                         NFC tag for a sensor.
     * @param user                                        the user the sensor is activated for.
     * @param shouldAllowJoinExistingSensor               decides whether a previously started sensor may be joined.
     * @param shouldAllowEnableStreamingForExistingSensor decides whether streaming may be enabled for a previously started sensor.
     * @return the activated sensor.
     * @throws SensorRemovedException thrown if the sensor is removed from the NFC field during the activation process.
     */
    Sensor<T> activateSensor(Tag tag, User user, AllowJoiningPreviouslyStartedSensorPredicate shouldAllowJoinExistingSensor,
            AllowEnablingStreamingPreviouslyStartedSensorPredicate shouldAllowEnableStreamingForExistingSensor) 
            throws SensorRfTransmissionErrorException, SensorExpiredException, SensorAlreadyStartedException, 
                    SensorResponseCorruptException, SensorTerminatedException, SensorRemovedException, 
                    SensorNotCompatibleException;

    String getSensorStatusCode(Sensor<T> sensor);

    /**
     * Turns a raw streaming payload from the given sensor into a current reading. Each checked
     * exception names a sensor state in which no reading is returned.
     */
    CurrentGlucose<T> processStreamingData(Sensor<T> sensor, byte[] data) throws SensorNotActiveException, SensorTerminatedException,
            SensorResponseCorruptException, SensorInWarmupException, SensorExpiredException, SensorTemperatureTooHighException, SensorTemperatureTooLowException,
            SensorTemporaryProblemException, SensorRemovedException, SensorEarlyAttenuationException;

    /**
     * Builds the bytes that unlock streaming for a sensor. Fails on a corrupt database or on a
     * sensor that is not active.
     */
    byte[] getStreamingUnlockPayload(Sensor<T> sensor) throws DatabaseCorruptException, SensorNotActiveException;

    /**
     * Returns the most recent real-time reading for one sensor, not for a user.
     */
    RealTimeGlucose<T> getLatestRealTimeGlucoseReading(Sensor<T> sensor);

    /**
     * Retrieves up to a number of real time glucose readings before a timestamp. Can filter real time glucose readings based on sensor.
     *
     * @param user      the user to retrieve the glucose readings for.
     * @param timestamp the limiting parameter for retrieving real time glucose readings before.
     * @param filter    enum indicating what filtering has to be done based on valid sensors.
     * @return List of RealTimeGlucose objects that occured before the timestamp.
     */
    List<RealTimeGlucose<T>> getRealTimeGlucoseReadingsBefore(User user, T timestamp, TimestampType timestampType, int count, ResultFilter filter);

    /**
     * Retrieves the real time glucose readings after a record number. Can filter real time glucose readings based on sensor.
     *
     * @param user   the user to retrieve the glucose readings for.
     * @param record the record number after which real time glucose readings are retrieved.
     * @param filter enum indicating what filtering has to be done based on valid sensors.
     * @return List of RealTimeGlucose objects after the record.
     */
    List<RealTimeGlucose<T>> getRealTimeGlucoseReadingsAfter(User user, int record, ResultFilter filter);

    /**
     * Retrieves real time glucose readings for a certain user. Can also filter based on valid sensors.
     *
     * @param user   the user to retrieve the glucose readings for.
     * @param begin  the beginning timestamp for retrieving real time glucose readings.
     * @param end    the ending timestamp for retrieving real time glucose readings.
     * @param type   the kind of timestamp that begin and end are given in.
     * @param filter enum indicating what filtering has to be done based on valid sensors.
     * @return List of RealTimeGlucose objects that occured between the two given timestamps.
     */
    List<RealTimeGlucose<T>> getRealTimeGlucoseReadings(User user, T begin, T end, TimestampType type, ResultFilter filter);

    /**
     * Retrieves up to a number of real time glucose readings after a timestamp. Can filter real time glucose readings based on sensor.
     *
     * @param user      the user to retrieve the glucose readings for.
     * @param timestamp the limiting parameter for retrieving real time glucose readings after.
     * @param count     the maximum number of entries to retrieve.
     * @param filter    enum indicating what filtering has to be done based on valid sensors.
     * @return List of RealTimeGlucose objects that occurred after the timestamp.
     */
    List<RealTimeGlucose<T>> getRealTimeGlucoseReadingsAfter(User user, T timestamp, TimestampType type, int count, ResultFilter filter);

    /**
     * Retrieves up to a number of historic glucose readings before a timestamp. Can filter historic glucose readings based on sensor.
     *
     * @param user      the user to retrieve the glucose readings for.
     * @param timestamp the limiting parameter for retrieving historic glucose readings before.
     * @param filter    enum indicating what filtering has to be done based on valid sensors.
     * @return List of historic glucose objects that occured before the timestamp.
     */
    List<HistoricGlucose<T>> getHistoricGlucoseReadingsBefore(User user, T timestamp, TimestampType type, int count, ResultFilter filter);

    /**
     * Retrieves the historic glucose readings after a record number. Can filter historic glucose readings based on sensor.
     *
     * @param user   the user to retrieve the glucose readings for.
     * @param record the record number after which historic glucose readings are retrieved.
     * @param filter to determine if the readings must be all or only selected readings.
     * @return List of historic glucose objects after the record.
     */
    List<HistoricGlucose<T>> getHistoricGlucoseReadingsAfter(User user, int record, ResultFilter filter);

    /**
     * Retrieves historic glucose readings for a certain user. Can also filter based on valid sensors.
     *
     * @param user   the user to retrieve the glucose readings for.
     * @param begin  the beginning timestamp for retrieving historic glucose readings.
     * @param end    the ending timestamp for retrieving historic glucose readings.
     * @param type   the kind of timestamp that begin and end are given in.
     * @param filter to determine if the readings must be all or only selected readings.
     * @return List of historic glucose objects that occured between the two given timestamps.
     */
    List<HistoricGlucose<T>> getHistoricGlucoseReadings(User user, T begin, T end, TimestampType type, ResultFilter filter);

    /**
     * Retrieves up to a number of historic glucose readings after a timestamp. Can filter historic glucose readings based on sensor.
     *
     * @param user      the user to retrieve the glucose readings for.
     * @param timestamp the limiting parameter for retrieving historic glucose readings after.
     * @param count     the maximum number of entries to retrieve.
     * @param filter    enum indicating what filtering has to be done based on valid sensors.
     * @return List of historic glucose objects that occurred after the timestamp.
     */
    List<HistoricGlucose<T>> getHistoricGlucoseReadingsAfter(User user, T timestamp, TimestampType type, int count, ResultFilter filter);

    void clearDatabase();

    void cancel();
}
