/*
 * Declares the operations a sensor service offers, all typed on Joda DateTime. NFC activation and
 * scanning turn an Android Tag into a Sensor. One sensor can be selected from those listed.
 * Streaming works through an unlock payload and the processing of received bytes. Historic and
 * real-time glucose readings can be queried by time window. Failures of sensor operations reach
 * callers as the declared exceptions, so callers of activation, scanning, unlock and streaming
 * must handle each listed type.
 */
package com.torvodor.app.types;

import android.nfc.Tag;

import com.renrorix.flashglucose.sensorabstractionservice.AllowEnablingStreamingPreviouslyStartedSensorPredicate;
import com.renrorix.flashglucose.sensorabstractionservice.AllowJoiningPreviouslyStartedSensorPredicate;
import com.renrorix.flashglucose.sensorabstractionservice.CurrentGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.DatabaseCorruptException;
import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose;
import com.renrorix.flashglucose.sensorabstractionservice.ResultFilter;
import com.renrorix.flashglucose.sensorabstractionservice.Sensor;
import com.renrorix.flashglucose.sensorabstractionservice.SensorAlreadyStartedException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorEarlyAttenuationException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorExpiredException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorInWarmupException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorInsertionFailureException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorNotActiveException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorNotCompatibleException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorRemovedException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorResponseCorruptException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorRfTransmissionErrorException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorTemperatureTooHighException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorTemperatureTooLowException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorTemporaryProblemException;
import com.renrorix.flashglucose.sensorabstractionservice.SensorTerminatedException;
import com.renrorix.flashglucose.sensorabstractionservice.TimestampType;

import java.util.List;

import org.joda.time.DateTime;

public interface SAS {

    /**
     * The policy for previously started sensors arrives as two caller-supplied predicate objects
     * rather than flags, so it can vary per call. Failures reach the caller through the seven
     * declared exceptions.
     */
    Sensor<DateTime> activateSensor(Tag nfcTag,
                                    AllowJoiningPreviouslyStartedSensorPredicate shouldAllowJoiningPreviouslyStartedAndUsedSensor,
                                    AllowEnablingStreamingPreviouslyStartedSensorPredicate shouldAllowStartingUsedSensorFromNewInstallation)
            throws SensorRfTransmissionErrorException, SensorExpiredException, SensorAlreadyStartedException, SensorResponseCorruptException, SensorTerminatedException, SensorRemovedException, SensorNotCompatibleException;

    int getSelectionCount(Sensor<DateTime> sensor);

    /**
     * Returns nothing, so a caller that needs the resulting selection must read it back through
     * getCurrentlySelectedSensor.
     */
    void selectSensor(Sensor<DateTime> sensor);

    Sensor<DateTime> getCurrentlySelectedSensor();

    List<Sensor<DateTime>> getSensors();

    /**
     * Returns raw bytes for the given sensor. It declares SensorNotActiveException and
     * DatabaseCorruptException, and both are part of the contract callers must handle.
     */
    byte[] getStreamingUnlockPayload(Sensor<DateTime> streamableActiveSensor) throws SensorNotActiveException, DatabaseCorruptException;

    /**
     * Declares sensor-state exceptions such as warmup, expiry, temperature and removal. It does
     * not declare the RF transmission, insertion-failure or not-compatible exceptions that
     * scanSensor declares, so code sharing one catch block between the two must account for that
     * difference.
     */
    CurrentGlucose<DateTime> processStreamingData(Sensor<DateTime> sensor, byte[] rcvdDataBytes) throws SensorNotActiveException, SensorTerminatedException, SensorResponseCorruptException, SensorInWarmupException, SensorExpiredException, SensorTemperatureTooHighException, SensorTemperatureTooLowException, SensorTemporaryProblemException, SensorRemovedException, SensorEarlyAttenuationException;

    boolean isMockMode();

    /**
     * This first overload bounds results only by count and filter. The others add DateTime bounds
     * paired with a TimestampType, and the two-bound form that ends the family takes no count
     * limit.
     */
    List<HistoricGlucose<DateTime>> getHistoricGlucoseReadingsAfter(int maxNumResults, ResultFilter filter);

    List<HistoricGlucose<DateTime>> getHistoricGlucoseReadingsAfter(DateTime afterTime, TimestampType timestampType, int maxNumResults, ResultFilter filter);

    List<HistoricGlucose<DateTime>> getHistoricGlucoseReadingsBefore(DateTime beforeTime, TimestampType timestampType, int maxNumResults, ResultFilter filter);

    List<HistoricGlucose<DateTime>> getHistoricGlucoseReadings(DateTime afterTime, DateTime beforeTime, TimestampType timestampType, ResultFilter filter);

    /**
     * Mirrors the historic family with the same four parameter shapes, but returns RealTimeGlucose
     * instead of HistoricGlucose.
     */
    List<RealTimeGlucose<DateTime>> getRealTimeGlucoseReadingsAfter(int maxNumResults, ResultFilter filter);

    List<RealTimeGlucose<DateTime>> getRealTimeGlucoseReadingsAfter(DateTime afterTime, TimestampType timestampType, int maxNumResults, ResultFilter filter);

    List<RealTimeGlucose<DateTime>> getRealTimeGlucoseReadingsBefore(DateTime beforeTime, TimestampType timestampType, int maxNumResults, ResultFilter filter);

    List<RealTimeGlucose<DateTime>> getRealTimeGlucoseReadings(DateTime afterTime, DateTime beforeTime, TimestampType timestampType, ResultFilter filter);

    /**
     * Unlike the list queries, which take no sensor, this one is scoped to a single Sensor and
     * returns one reading.
     */
    RealTimeGlucose<DateTime> getLatestRealTimeGlucoseReading(Sensor<DateTime> sensor);

    void clearDatabase();

    String getSensorStatusCode(Sensor<DateTime> sensor);

    /**
     * Declares the most exceptions of any method here. The set is exactly the streaming exceptions
     * plus the RF transmission, insertion-failure and not-compatible cases.
     */
    Sensor<DateTime> scanSensor(Tag nfcTag) throws SensorNotActiveException, SensorRfTransmissionErrorException, SensorTerminatedException, SensorResponseCorruptException, SensorInWarmupException, SensorExpiredException, SensorTemperatureTooHighException, SensorTemperatureTooLowException, SensorTemporaryProblemException, SensorInsertionFailureException, SensorRemovedException, SensorNotCompatibleException, SensorEarlyAttenuationException;

    String getVersion();

    void cancel();
}
