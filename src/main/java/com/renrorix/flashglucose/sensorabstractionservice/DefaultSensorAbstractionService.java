/*
 * Turns NFC reads and streamed payloads from a glucose sensor patch into stored sensors and
 * readings, and serves those back as typed values. activateSensor and scanSensor share the same
 * opening steps: read the patch info, check that the patch is supported, build the serial number
 * from the UID, read every memory region and get the warm-up and wear times. They then hand the
 * bytes to processActivation or processScan, which run the DataProcessing algorithm, write
 * entities through Database and map each algorithm outcome onto a sensor exception.
 * processStreamingData follows the same path for an already activated sensor. Every timestamp goes
 * through the injected TimeOfDayAdapter, which the constructor checks before anything else runs.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

import android.nfc.Tag;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renrorix.flashglucose.sensorabstractionservice.database.CurrentReadingEntity;
import com.renrorix.flashglucose.sensorabstractionservice.database.Database;
import com.renrorix.flashglucose.sensorabstractionservice.database.HistoricReadingEntity;
import com.renrorix.flashglucose.sensorabstractionservice.database.Predicate;
import com.renrorix.flashglucose.sensorabstractionservice.database.RealTimeReadingEntity;
import com.renrorix.flashglucose.sensorabstractionservice.database.RecordCorruptException;
import com.renrorix.flashglucose.sensorabstractionservice.database.ScanResults;
import com.renrorix.flashglucose.sensorabstractionservice.database.SensorEntity;
import com.renrorix.flashglucose.sensorabstractionservice.database.UserEntity;
import com.renrorix.flashglucose.sensorabstractionservice.dataprocessing.AlgorithmResults;
import com.renrorix.flashglucose.sensorabstractionservice.dataprocessing.DataProcessing;
import com.renrorix.flashglucose.sensorabstractionservice.dataprocessing.DataProcessingException;
import com.renrorix.flashglucose.sensorabstractionservice.dataprocessing.DataProcessingOutputs;
import com.renrorix.flashglucose.sensorabstractionservice.dataprocessing.DataProcessingScanOutputs;
import com.renrorix.flashglucose.sensorabstractionservice.dataprocessing.GlucoseValue;
import com.renrorix.flashglucose.sensorabstractionservice.dataprocessing.MemoryRegion;
import com.renrorix.flashglucose.sensorabstractionservice.dataprocessing.PatchEvent;
import com.renrorix.flashglucose.sensorabstractionservice.dataprocessing.PatchTimeValues;
import com.renrorix.flashglucose.sensorabstractionservice.mathruntimechecks.MathRuntimeChecks;
import com.renrorix.flashglucose.sensorabstractionservice.rf.NfcRfModule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * T is whatever timestamp type the TimeOfDayAdapter produces. The service never looks inside a T;
 * it only converts it to and from milliseconds, Date values and elapsed seconds through the
 * adapter.
 */
@Copyright("Copyright (c) 2015 Sample Holdings.  All rights reserved.  STRICTLY CONFIDENTIAL.  Unauthorized reuse of this code is strictly prohibited.")
public class DefaultSensorAbstractionService<T> implements SensorAbstractionService<T> {

    /**
     * The alphabet has exactly 32 symbols, so every 5-bit value from 0 to 31 maps to one
     * character. Serial numbers, unique reading identifiers and status codes all use it.
     */
    private static final String SERIAL_NUMBER_ALPHABET = "0123456789ACDEFGHJKLMNPQRTUVWXYZ";
    /**
     * This zone has a zero offset and serves as the UTC zone in every conversion below.
     */
    private static final TimeZone timeZoneUTC = TimeZone.getTimeZone("GMT");
    /**
     * Base year passed to toElapsedSeconds when building the epoch milliseconds that
     * TimeZone.getOffset expects.
     */
    private static final int unixEpochYear = 1970;
    /**
     * Message formats for the adapter checks and query argument checks; the %s slots receive the
     * name of the offending value, such as "timeOfDayAdapter", "start" or "end".
     */
    private static final String ERROR_BAD_DATE_CONVERSIONS = "%s conversions to/from Date implemented incorrectly";
    private static final String ERROR_BAD_MILLISECONDS_CONVERSIONS = "%s conversions to/from milliseconds implemented incorrectly";
    private static final String ERROR_SAME_CLOCK_TIME_NOT_SAME = "%s conversion to milliseconds returning different values for same clock time in different time zones";
    private static final String ERROR_SAME_INSTANT_SAME = "%s conversion to milliseconds returning same value for same instant in different time zones";
    private static final String ERROR_BAD_SECONDS_CONVERSIONS = "%s conversions to/from elapsed seconds implemented incorrectly";
    private static final String ERROR_EXPECTED_UTC = "%s is not in UTC";
    private static final String ERROR_DIFFERENT_TIMEZONES = "%s and %s are in different time zones";

    /**
     * Passed to isPatchSupported on every activation and scan, so a patch the region does not
     * accept ends the call early with SensorNotCompatibleException.
     */
    private final ApplicationRegion region;
    /**
     * Every conversion between stored milliseconds, Date, elapsed seconds and T goes through this
     * adapter; the constructor checks its behaviour before the instance can be used.
     */
    private final TimeOfDayAdapter<T> timeOfDayAdapter;
    private final Database database;
    private final DataProcessing dataProcessing;
    /**
     * Checked at the start of processActivation and processScan; a failed check throws
     * MathFailureException before any time is read or any record is touched.
     */
    private final MathRuntimeChecks mathRuntimeChecks;
    private final NfcRfModule rf;
    /**
     * Source of the current instant and local time zone; each flow reads both once and derives all
     * of its UTC and local timestamps from that one reading.
     */
    private final TimeOsFunctions timeOsFunctions;
    /**
     * The alarm, non-actionable and attenuation configurations are passed unchanged to every
     * DataProcessing scan and stream call.
     */
    private final AlarmConfiguration alarmConfiguration;
    private final NonActionableConfiguration nonActionableConfiguration;
    private final AttenuationConfiguration attenuationConfiguration;
    /**
     * Window kept by purgeOldRecords; records older than the current time minus this value are
     * dropped after each scan or stream.
     */
    private final long maximumRecordAgeInMilliseconds;
    /**
     * Receives the patch events carried by a DataProcessingException before that exception is
     * mapped to a sensor exception.
     */
    private final PatchEventHandler patchEventHandler;

    /**
     * Assigns every collaborator and then runs the adapter self-checks. A failing check throws
     * IllegalArgumentException from the constructor, so no instance exists with an adapter that
     * breaks the conversion rules below.
     */
    public DefaultSensorAbstractionService(@NonNull ApplicationRegion region,
                                           @NonNull TimeOfDayAdapter<T> timeOfDayAdapter,
                                           @NonNull Database database,
                                           @NonNull DataProcessing dataProcessing,
                                           @NonNull MathRuntimeChecks mathRuntimeChecks,
                                           @NonNull NfcRfModule rf,
                                           @NonNull TimeOsFunctions timeOsFunctions,
                                           @NonNull AlarmConfiguration alarmConfiguration,
                                           @NonNull NonActionableConfiguration nonActionableConfiguration,
                                           @NonNull AttenuationConfiguration attenuationConfiguration,
                                           long maximumRecordAgeInMilliseconds,
                                           @NonNull PatchEventHandler patchEventHandler) {
        this.region = region;
        this.timeOfDayAdapter = timeOfDayAdapter;
        this.database = database;
        this.dataProcessing = dataProcessing;
        this.mathRuntimeChecks = mathRuntimeChecks;
        this.rf = rf;
        this.timeOsFunctions = timeOsFunctions;
        this.alarmConfiguration = alarmConfiguration;
        this.nonActionableConfiguration = nonActionableConfiguration;
        this.attenuationConfiguration = attenuationConfiguration;
        this.maximumRecordAgeInMilliseconds = maximumRecordAgeInMilliseconds;
        this.patchEventHandler = patchEventHandler;

        // This must come after the field assignments because the checks read the timeOfDayAdapter
        // field.
        verifyTimeOfDayAdapter();
    }

    /**
     * Convenience overload that passes PatchEventHandler.IGNORE, so patch events raised during
     * scans and activations are discarded.
     */
    public DefaultSensorAbstractionService(@NonNull ApplicationRegion region,
                                           @NonNull TimeOfDayAdapter<T> timeOfDayAdapter,
                                           @NonNull Database database,
                                           @NonNull DataProcessing dataProcessing,
                                           @NonNull MathRuntimeChecks mathRuntimeChecks,
                                           @NonNull NfcRfModule rf,
                                           @NonNull TimeOsFunctions timeOsFunctions,
                                           @NonNull AlarmConfiguration alarmConfiguration,
                                           @NonNull NonActionableConfiguration nonActionableConfiguration,
                                           @NonNull AttenuationConfiguration attenuationConfiguration,
                                           long maximumRecordAgeInMilliseconds) {
        this(region,
                timeOfDayAdapter,
                database,
                dataProcessing,
                mathRuntimeChecks,
                rf,
                timeOsFunctions,
                alarmConfiguration,
                nonActionableConfiguration,
                attenuationConfiguration,
                maximumRecordAgeInMilliseconds,
                PatchEventHandler.IGNORE);
    }

    /**
     * Copies only the name, so the entity must already hold its name; processScan and
     * CachingSensorFactory call populateUser first for that reason.
     */
    private static User createUserFromEntity(@NonNull UserEntity userEntity) {
        return new User(userEntity.getName());
    }

    /**
     * Builds the 11-character serial number from the product family and the tag UID. A family of
     * 32 or more, a missing UID or a UID that is not 8 bytes long yields null, which
     * activateSensor and scanSensor turn into SensorRfTransmissionErrorException.
     */
    private static String getSensorSerialNumber(int productFamily, @Nullable byte[] uid) {
        if (productFamily < SERIAL_NUMBER_ALPHABET.length()
                && uid != null
                && uid.length == 8) {
            // The bytes are taken from uid[5] down to uid[0]; uid[6] and uid[7] do not contribute
            // to the serial number.
            int u8 = (uid[5] & 0xFF);
            int u7 = (uid[4] & 0xFF);
            int u6 = (uid[3] & 0xFF);
            int u5 = (uid[2] & 0xFF);
            int u4 = (uid[1] & 0xFF);
            int u3 = (uid[0] & 0xFF);
            // The product family symbol is followed by the six UID bytes packed into 5-bit symbols.
            char c1 = SERIAL_NUMBER_ALPHABET.charAt(productFamily);
            // Read as one 48-bit run, the bits go five at a time. c2 is the top five bits of
            // uid[5]; c3 is its low three bits followed by the top two of uid[4]; the remaining
            // symbols continue in the same way until c10, which holds the top five bits of uid[0].
            char c2 = SERIAL_NUMBER_ALPHABET.charAt(u8 >> 3);
            char c3 = SERIAL_NUMBER_ALPHABET.charAt((u7 >> 6) | ((u8 & 0x07) << 2));
            char c4 = SERIAL_NUMBER_ALPHABET.charAt((u7 >> 1) & 0x1F);
            char c5 = SERIAL_NUMBER_ALPHABET.charAt(((u7 & 0x01) << 4) | (u6 >> 4));
            char c6 = SERIAL_NUMBER_ALPHABET.charAt(((u6 & 0x0F) << 1) | (u5 >> 7));
            char c7 = SERIAL_NUMBER_ALPHABET.charAt((u5 >> 2) & 0x1F);
            char c8 = SERIAL_NUMBER_ALPHABET.charAt(((u5 & 0x03) << 3) | (u4 >> 5));
            char c9 = SERIAL_NUMBER_ALPHABET.charAt(u4 & 0x1F);
            char c10 = SERIAL_NUMBER_ALPHABET.charAt(u3 >> 3);
            // Only three bits of uid[0] remain for the last symbol, so they are shifted up by two
            // and its low two bits are always zero. For example, uid[0] = 0x07 gives (0x07 << 2) &
            // 0x1F = 28, which is 'W'.
            char c11 = SERIAL_NUMBER_ALPHABET.charAt((u3 << 2) & 0x1F);
            // Produces one family symbol followed by ten UID symbols, 11 characters in all.
            return "" + c1 + c2 + c3 + c4 + c5 + c6 + c7 + c8 + c9 + c10 + c11;
        } else {
            return null;
        }
    }

    /**
     * Packs the ten UID symbols of a serial number and a 14-bit relative id into one long. The
     * serial is expected to use only alphabet characters, as getSensorSerialNumber produces.
     */
    private static long createUniqueReadingIdentifier(@NonNull String sensorSerialNumber,
                                                      int versionRelativeId) {
        long uniqueId = 0;
        // The loop starts at index 1, so the product family symbol is left out and only the UID
        // symbols are packed.
        for (int index = 1; index < sensorSerialNumber.length(); index++) {
            char character = sensorSerialNumber.charAt(index);
            int symbolValue = SERIAL_NUMBER_ALPHABET.indexOf(character);
            // Each symbol is shifted in five bits at a time, so after ten symbols the value
            // occupies 50 bits.
            uniqueId <<= 5;
            uniqueId |= symbolValue;
        }
        // Fifty bits plus fourteen fill all 64 bits of the long, so the top symbol's high bit
        // becomes the sign bit and the result can be negative.
        uniqueId <<= 14;
        // Sensors pass 0 here and historic readings pass their sample number, so the low 14 bits,
        // which hold 0 to 16,383, tell one sample of a sensor from another.
        uniqueId |= versionRelativeId;
        return uniqueId;
    }

    /**
     * Estimates how far the wall clock jumped between two scans, given that sample numbers advance
     * once per minute. The result is zero while the real gap stays inside the tolerance, and
     * otherwise the real gap minus the expected gap in milliseconds.
     */
    private static long calculateApproximateTimeChange(long lastScanTimestamp,
                                                       int lastScanSampleNumber,
                                                       long currentScanTimestamp,
                                                       int currentSampleNumber) {
        long expectedSampleDiffMillis = TimeUnit.MINUTES.toMillis(currentSampleNumber - lastScanSampleNumber);
        long acceptableDriftMillis = TimeUnit.MINUTES.toMillis(15);
        // The tolerance is the wider of plus or minus 5 percent and plus or minus 15 minutes. For
        // samples 100 and 160 the expected gap is 60 minutes, so the window is 45 to 75 minutes.
        // For gaps above 300 minutes the 5 percent side becomes the wider one.
        double lowerThreshold = Math.min(expectedSampleDiffMillis * .95, expectedSampleDiffMillis - acceptableDriftMillis);
        double upperThreshold = Math.max(expectedSampleDiffMillis * 1.05, expectedSampleDiffMillis + acceptableDriftMillis);
        long actualSampleDiffMillis = currentScanTimestamp - lastScanTimestamp;

        // Continuing the 100-to-160 example: scans 90 minutes apart exceed 75 minutes and return
        // +30 minutes (1,800,000 ms). Scans 70 minutes apart fall inside the window and return 0.
        return (actualSampleDiffMillis < lowerThreshold || actualSampleDiffMillis > upperThreshold) ?
                actualSampleDiffMillis - expectedSampleDiffMillis :
                0;
    }

    /**
     * Renders the low 50 bits of the status code as ten alphabet symbols; any higher bits are
     * ignored.
     */
    private static String encodeStatusCode(long statusCode) {
        final long shortMask = 0x1F;
        final int entries = 10;
        char[] encodedStatusCode = new char[entries];
        // Slot i receives bits 5i to 5i+4, so slot 0 holds the least significant group.
        for (int i = entries - 1; i >= 0; --i) {
            int index = (int)((statusCode >> (i * 5)) & shortMask);
            encodedStatusCode[i] = SERIAL_NUMBER_ALPHABET.charAt(index);
        }
        // The string starts with the least significant group. For example, a status code of 33
        // (binary 100001) has groups 1 and 1 in the two lowest slots and becomes "1100000000".
        return "" + encodedStatusCode[0] + encodedStatusCode[1] + encodedStatusCode[2] + encodedStatusCode[3] + encodedStatusCode[4] + encodedStatusCode[5] + encodedStatusCode[6] + encodedStatusCode[7] + encodedStatusCode[8] + encodedStatusCode[9];
    }

    /**
     * Rebuilds a Sensor from its stored entity. The local start time is rebuilt from the stored
     * UTC milliseconds, local milliseconds and zone. The sensor's unique id uses relative id 0.
     */
    private Sensor<T> createSensorFromEntity(@NonNull SensorEntity sensorEntity,
                                             @NonNull User user) {
        T sensorStartTimestampUTC = timeOfDayAdapter.fromMillisecondsUTC(sensorEntity.getSensorStartTimestampUTC());
        T sensorStartTimestampLocal = timeOfDayAdapter.fromMillisecondsLocal(sensorEntity.getSensorStartTimestampUTC(),
                sensorEntity.getSensorStartTimestampLocal(),
                sensorEntity.getSensorStartTimeZone());
        // The UTC Date form of the start time is computed once here so callers can compare it with
        // Date values without another conversion.
        Date sensorStartDateUTC = timeOfDayAdapter.toDate(sensorStartTimestampUTC, timeZoneUTC);
        return new Sensor<>(sensorEntity.getId(),
                            createUniqueReadingIdentifier(sensorEntity.getSerialNumber(), 0),
                            user,
                            sensorEntity.getSerialNumber(),
                sensorStartTimestampUTC,
                sensorStartTimestampLocal,
                sensorEntity.getSensorStartTimeZone(),
                sensorStartDateUTC,
                sensorEntity.getEnableStreamingTimestamp() != 0,
                sensorEntity.getWarmupPeriodInMinutes(),
                sensorEntity.getWearDurationInMinutes(),
                sensorEntity.getEndedEarly());
    }

    /**
     * Converts a stored real-time reading, attaching a Sensor that the caller has already built
     * and the selection flag that the caller has already computed.
     */
    private RealTimeGlucose<T> createRealTimeGlucoseFromEntity(@NonNull RealTimeReadingEntity realTimeReadingEntity,
                                                               @NonNull Sensor<T> sensor,
                                                               boolean wasSelected) {
        T timestampUTC = timeOfDayAdapter.fromMillisecondsUTC(realTimeReadingEntity.getTimestampUTC());
        T timestampLocal = timeOfDayAdapter.fromMillisecondsLocal(realTimeReadingEntity.getTimestampUTC(), realTimeReadingEntity.getTimestampLocal(), realTimeReadingEntity.getTimeZone());
        return new RealTimeGlucose<>(realTimeReadingEntity.getReadingId(),
                sensor,
                timestampUTC,
                timestampLocal,
                realTimeReadingEntity.getTimeZone(),
                realTimeReadingEntity.getGlucoseValue(),
                realTimeReadingEntity.getTrendArrow(),
                realTimeReadingEntity.getAlarm(),
                realTimeReadingEntity.getIsActionable(),
                realTimeReadingEntity.getTimeChangeBefore(),
                wasSelected);
    }

    /**
     * Same conversion as for real-time readings, except that a historic reading also gets a unique
     * identifier.
     */
    private HistoricGlucose<T> createHistoricGlucoseFromEntity(@NonNull HistoricReadingEntity historicReadingEntity,
                                                               @NonNull Sensor<T> sensor,
                                                               boolean wasSelected) {
        T timestampUTC = timeOfDayAdapter.fromMillisecondsUTC(historicReadingEntity.getTimestampUTC());
        T timestampLocal = timeOfDayAdapter.fromMillisecondsLocal(historicReadingEntity.getTimestampUTC(), historicReadingEntity.getTimestampLocal(), historicReadingEntity.getTimeZone());
        // The identifier combines the sensor serial with this reading's sample number, so two
        // samples of one sensor get different values.
        return new HistoricGlucose<>(historicReadingEntity.getReadingId(),
                createUniqueReadingIdentifier(sensor.getSerialNumber(), historicReadingEntity.getSampleNumber()),
                sensor,
                timestampUTC,
                timestampLocal,
                historicReadingEntity.getTimeZone(),
                historicReadingEntity.getGlucoseValue(),
                historicReadingEntity.getTimeChangeBefore(),
                wasSelected);
    }

    /**
     * Converts a stored streaming reading; unlike the other conversions it carries no selection
     * flag and no time-change value.
     */
    private CurrentGlucose<T> createCurrentGlucoseFromEntity(@NonNull CurrentReadingEntity currentReadingEntity,
                                                             @NonNull Sensor<T> sensor) {
        T timestampUTC = timeOfDayAdapter.fromMillisecondsUTC(currentReadingEntity.getTimestampUTC());
        T timestampLocal = timeOfDayAdapter.fromMillisecondsLocal(currentReadingEntity.getTimestampUTC(), currentReadingEntity.getTimestampLocal(), currentReadingEntity.getTimeZone());
        return new CurrentGlucose<>(currentReadingEntity.getReadingId(),
                sensor,
                timestampUTC,
                timestampLocal,
                currentReadingEntity.getTimeZone(),
                currentReadingEntity.getGlucoseValue());
    }

    /**
     * Each check throws IllegalArgumentException on the first mismatch, so a single bad conversion
     * path stops construction.
     */
    private void verifyTimeOfDayAdapter() {
        verifyTimeOfDayAdapterDateConversions();
        verifyTimeOfDayAdapterMillisecondConversions();
        verifyTimeOfDayAdapterSameClockTime();
        verifyTimeOfDayAdapterSameMoment();
        verifyTimeOfDayAdapterElapsedSecondsConversions();
        verifyTimeOfDayAdapterElapsedSecondsAbsolute();
    }

    /**
     * Round-trips a fixed instant through fromDate and toDate in a fixed UTC-8 zone. The returned
     * Date must equal the input, and converting that Date again must give an equal T.
     */
    private void verifyTimeOfDayAdapterDateConversions() {
        TimeZone testTimeZone = TimeZone.getTimeZone("GMT-0800");
        Calendar calendar = Calendar.getInstance(testTimeZone);
        calendar.set(2014, Calendar.AUGUST, 18, 1, 2, 3);
        calendar.set(Calendar.MILLISECOND, 0);
        Date date = calendar.getTime();

        T timestampA = timeOfDayAdapter.fromDate(date, testTimeZone);
        Date newDate = timeOfDayAdapter.toDate(timestampA, testTimeZone);
        T timestampB = timeOfDayAdapter.fromDate(newDate, testTimeZone);

        if (!date.equals(newDate) || !timestampA.equals(timestampB)) {
            throw new IllegalArgumentException(String.format(ERROR_BAD_DATE_CONVERSIONS, "timeOfDayAdapter"));
        }
    }

    /**
     * Checks that toMilliseconds agrees with fromMillisecondsUTC, and with fromMillisecondsLocal
     * when the local zone is UTC, for the same instant with milliseconds cleared.
     */
    private void verifyTimeOfDayAdapterMillisecondConversions() {
        Calendar calendar = Calendar.getInstance(timeZoneUTC);
        calendar.set(2014, Calendar.AUGUST, 18, 1, 2, 3);
        calendar.set(Calendar.MILLISECOND, 0);
        Date date = calendar.getTime();

        T timestamp = timeOfDayAdapter.fromDate(date, timeZoneUTC);
        long millisecondsA = timeOfDayAdapter.toMilliseconds(timestamp);
        T timestampUTC = timeOfDayAdapter.fromMillisecondsUTC(millisecondsA);
        long millisecondsB = timeOfDayAdapter.toMilliseconds(timestampUTC);

        if (millisecondsA != millisecondsB) {
            throw new IllegalArgumentException(String.format(ERROR_BAD_MILLISECONDS_CONVERSIONS, "timeOfDayAdapter"));
        }

        // When the zone is UTC, the local milliseconds equal the UTC milliseconds, so both
        // arguments receive the same value and the result must map back unchanged.
        T timestampLocal = timeOfDayAdapter.fromMillisecondsLocal(millisecondsA, millisecondsA, timeZoneUTC);
        long millisecondsC = timeOfDayAdapter.toMilliseconds(timestampLocal);

        if (millisecondsA != millisecondsC) {
            throw new IllegalArgumentException(String.format(ERROR_BAD_MILLISECONDS_CONVERSIONS, "timeOfDayAdapter"));
        }
    }

    /**
     * Midnight in UTC-8 and midnight in UTC-5 are different instants, yet toMilliseconds must
     * return the same value for both. This requires toMilliseconds to reflect the wall-clock
     * reading in the zone the T was built with.
     */
    private void verifyTimeOfDayAdapterSameClockTime() {
        TimeZone testTimeZone = TimeZone.getTimeZone("GMT-0800");
        Calendar calendarA = Calendar.getInstance(testTimeZone);
        calendarA.clear();
        calendarA.set(2014, Calendar.AUGUST, 18, 0, 0, 0);
        Date dateA = calendarA.getTime();
        T timestampA = timeOfDayAdapter.fromDate(dateA, testTimeZone);
        long millisecondsA = timeOfDayAdapter.toMilliseconds(timestampA);

        TimeZone testTimeZone2 = TimeZone.getTimeZone("GMT-0500");
        Calendar calendarB = Calendar.getInstance(testTimeZone2);
        calendarB.clear();
        calendarB.set(2014, Calendar.AUGUST, 18, 0, 0, 0);
        Date dateB = calendarB.getTime();
        T timestampB = timeOfDayAdapter.fromDate(dateB, testTimeZone2);
        long millisecondsB = timeOfDayAdapter.toMilliseconds(timestampB);

        if (millisecondsA != millisecondsB) {
            throw new IllegalArgumentException(String.format(ERROR_SAME_CLOCK_TIME_NOT_SAME, "timeOfDayAdapter"));
        }
    }

    /**
     * Midnight in UTC-8 and 03:00 in UTC-5 are the same instant, 08:00 UTC, and toMilliseconds
     * must still return different values for them. Together with the previous check, this pins
     * toMilliseconds to local clock time.
     */
    private void verifyTimeOfDayAdapterSameMoment() {
        TimeZone testTimeZone = TimeZone.getTimeZone("GMT-0800");
        Calendar calendarA = Calendar.getInstance(testTimeZone);
        calendarA.clear();
        calendarA.set(2014, Calendar.AUGUST, 18, 0, 0, 0);
        Date dateA = calendarA.getTime();
        T timestampA = timeOfDayAdapter.fromDate(dateA, testTimeZone);
        long millisecondsA = timeOfDayAdapter.toMilliseconds(timestampA);

        TimeZone testTimeZone2 = TimeZone.getTimeZone("GMT-0500");
        Calendar calendarB = Calendar.getInstance(testTimeZone2);
        calendarB.clear();
        calendarB.set(2014, Calendar.AUGUST, 18, 3, 0, 0);
        Date dateB = calendarB.getTime();
        T timestampB = timeOfDayAdapter.fromDate(dateB, testTimeZone2);
        long millisecondsB = timeOfDayAdapter.toMilliseconds(timestampB);

        if (millisecondsA == millisecondsB) {
            throw new IllegalArgumentException(String.format(ERROR_SAME_INSTANT_SAME, "timeOfDayAdapter"));
        }
    }

    /**
     * Round-trips elapsed seconds against base year 2000. A time with 4 ms set must come back to
     * the same whole second count, so the sub-second part may be dropped but nothing else may
     * change.
     */
    private void verifyTimeOfDayAdapterElapsedSecondsConversions() {
        TimeZone testTimeZone = TimeZone.getTimeZone("GMT-0800");
        Calendar calendar = Calendar.getInstance(testTimeZone);
        calendar.set(2014, Calendar.AUGUST, 18, 1, 2, 3);
        calendar.set(Calendar.MILLISECOND, 4);
        Date date = calendar.getTime();

        T timestampA = timeOfDayAdapter.fromDate(date, testTimeZone);
        int secondsA = timeOfDayAdapter.toElapsedSeconds(timestampA, 2000);
        T newTimestamp = timeOfDayAdapter.fromElapsedSeconds(secondsA, 2000);
        int secondsB = timeOfDayAdapter.toElapsedSeconds(newTimestamp, 2000);

        if (secondsA != secondsB) {
            throw new IllegalArgumentException(String.format(ERROR_BAD_SECONDS_CONVERSIONS, "timeOfDayAdapter"));
        }
    }

    /**
     * A time 30 seconds and 999 milliseconds after the first instant of the base year, in GMT,
     * must count as exactly 30 elapsed seconds. The adapter must therefore measure from the start
     * of the base year in UTC and truncate the fraction instead of rounding it.
     */
    private void verifyTimeOfDayAdapterElapsedSecondsAbsolute() {
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.set(2014, Calendar.JANUARY, 1, 0, 0, 30);
        calendar.set(Calendar.MILLISECOND, 999);
        Date date = calendar.getTime();

        T timestamp = timeOfDayAdapter.fromDate(date, timeZone);
        int seconds = timeOfDayAdapter.toElapsedSeconds(timestamp, 2014);

        if (seconds != 30) {
            throw new IllegalArgumentException(String.format(ERROR_BAD_SECONDS_CONVERSIONS, "timeOfDayAdapter"));
        }
    }

    /**
     * Get-or-create by name, so calling it twice with one name returns users built from the same
     * stored record. A RecordCorruptException becomes DatabaseCorruptException, which is thrown
     * here without being declared and is therefore unchecked.
     */
    @NonNull
    @Override
    public User createUser(@NonNull String name) {
        try {
            UserEntity entity = database.getUser(name);
            if (entity == null) {
                entity = database.createUser(name);
            }
            return createUserFromEntity(entity);
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * Converts every stored user in the order the database returns them; with no users the result
     * is an empty list.
     */
    @NonNull
    @Override
    public List<User> getUsers() {
        try {
            List<UserEntity> userEntities = database.getUsers();
            List<User> users = new ArrayList<>();
            for (UserEntity entity : userEntities) {
                User user = createUserFromEntity(entity);
                users.add(user);
            }
            return users;
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * The user is looked up again by name, so the User passed in only needs a matching name. Each
     * returned Sensor carries the caller's User object.
     */
    @NonNull
    @Override
    public List<Sensor<T>> getSensors(@NonNull User user) {
        try {
            UserEntity userEntity = database.getUser(user.getName());
            List<SensorEntity> sensorEntities = database.getSensors(userEntity);
            List<Sensor<T>> sensors = new ArrayList<>();
            for (SensorEntity entity : sensorEntities) {
                Sensor<T> sensor = createSensorFromEntity(entity, user);
                sensors.add(sensor);
            }
            return sensors;
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * Activates or joins a sensor from one NFC contact. If processActivation returns normally, the
     * sensor already exists in the algorithm's view and only streaming may need enabling. If it
     * throws ActivationException, the patch is activated over RF here and a fresh sensor record is
     * created.
     */
    @NonNull
    @Override
    public Sensor<T> activateSensor(@NonNull Tag tag,
                                    @NonNull User user,
                                    @NonNull AllowJoiningPreviouslyStartedSensorPredicate allowJoiningPreviouslyStartedSensorPredicate,
                                    @NonNull AllowEnablingStreamingPreviouslyStartedSensorPredicate allowEnablingStreamingPreviouslyStartedSensorPredicate)
            throws SensorRfTransmissionErrorException,
            SensorExpiredException,
            SensorAlreadyStartedException,
            SensorResponseCorruptException,
            SensorTerminatedException,
            SensorRemovedException,
            SensorNotCompatibleException {
        // The RF exchange and the database work both run on the calling thread, so a call made on
        // the main looper is refused before any tag I/O.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new RuntimeException("activateSensor cannot be called from UI thread");
        }

        byte[] patchInfo = rf.getPatchInfo(tag);
        if (patchInfo == null) {
            throw new SensorRfTransmissionErrorException();
        }

        // The compatibility check needs only the patch info, so an unsupported patch is rejected
        // before the UID and memory are read.
        if (!dataProcessing.isPatchSupported(patchInfo, region)) {
            throw new SensorNotCompatibleException();
        }

        byte[] uid = rf.getPatchUid(tag);
        // The product family comes from the patch info; a null serial number, caused by a bad UID
        // or family, is reported as an RF error.
        String serialNumber = getSensorSerialNumber(dataProcessing.getProductFamily(patchInfo), uid);
        if (serialNumber == null) {
            throw new SensorRfTransmissionErrorException();
        }

        // Memory reading stops on the first failed region read, and the whole read then counts as
        // an RF failure.
        byte[] patchContents = readFullPatchContents(tag, uid, patchInfo);
        if (patchContents == null) {
            throw new SensorRfTransmissionErrorException();
        }

        // Warm-up and wear times come from the patch info; a null result is treated as an RF
        // error, like the other read failures.
        PatchTimeValues patchTimeValues = dataProcessing.getPatchTimeValues(patchInfo);
        if (patchTimeValues == null) {
            throw new SensorRfTransmissionErrorException();
        }

        try {
            // The sensor exceptions thrown by processActivation propagate directly; only
            // ActivationException is handled here.
            ProcessActivationResults<T> result = processActivation(user,
                    serialNumber,
                    patchTimeValues.getWarmupPeriodInMinutes(),
                    patchTimeValues.getWearDurationInMinutes(),
                    uid,
                    patchInfo,
                    patchContents,
                    allowJoiningPreviouslyStartedSensorPredicate,
                    allowEnablingStreamingPreviouslyStartedSensorPredicate);
            // A null payload means processActivation decided not to enable streaming. A non-null
            // payload must be accepted by the tag, or the call fails even though the sensor record
            // already exists.
            if (result.enableStreamingPayload != null) {
                if (!rf.enableStreaming(tag, result.enableStreamingPayload)) {
                    throw new SensorRfTransmissionErrorException();
                }
            }
            return result.sensor;
        } catch (ActivationException e) {
            TimeZone timeZoneLocal = timeOsFunctions.getCurrentTimeZone();
            Date dateUTC = timeOsFunctions.getCurrentTime();
            T timestampLocal = timeOfDayAdapter.fromDate(dateUTC, timeZoneLocal);

            byte personalizationIndex = e.getPersonalizationIndex();

            // The command byte and payload come from DataProcessing and depend on the UID, the
            // patch info and the personalization index the algorithm chose.
            byte activationCommand = dataProcessing.getActivationCommand(patchInfo);
            byte[] activationData = dataProcessing.getActivationPayload(uid, patchInfo, personalizationIndex);

            byte[] readerInfo;
            // The reader info is a 16-byte block: an application id padded with zeros in bytes 0
            // to 12, and the activation time in minutes as a big-endian value in bytes 13 to 15.
            if (dataProcessing.getNeedsReaderInfoForActivation()) {
                // The minutes count is measured from the start of base year 2013 plus one day. For
                // example, 86,400 elapsed seconds plus 86,400 gives 172,800 seconds, or 2,880
                // minutes, which is stored as 0x00, 0x0B, 0x40.
                long activationTimestamp = timeOfDayAdapter.toElapsedSeconds(timestampLocal, 2013);
                activationTimestamp += TimeUnit.DAYS.toSeconds(1);
                long activationTimestampInMinutes = TimeUnit.SECONDS.toMinutes(activationTimestamp);
                byte[] applicationId = ("SAS " + getVersion()).getBytes();
                readerInfo = new byte[16];
                // Copying stops at 13 bytes so a long id cannot overwrite the timestamp bytes; a
                // shorter id leaves the rest of bytes 0 to 12 at zero.
                for (int i = 0; i < applicationId.length && i < 13; ++i) {
                    readerInfo[i] = applicationId[i];
                }
                // Only the low 24 bits of the minute count are stored; higher bits are masked
                // away.
                readerInfo[13] = (byte)((activationTimestampInMinutes >> 16) & 0xFF);
                readerInfo[14] = (byte)((activationTimestampInMinutes >> 8) & 0xFF);
                readerInfo[15] = (byte)((activationTimestampInMinutes >> 0) & 0xFF);
            } else {
                readerInfo = NfcRfModule.NO_READER_INFO;
            }

            // Streaming is enabled before the activation command, so a tag that rejects the
            // streaming payload is never activated by this call.
            if (e.getEnableStreamingPayload() != null) {
                if (!rf.enableStreaming(tag, e.getEnableStreamingPayload())) {
                    throw new SensorRfTransmissionErrorException();
                }
            }

            // The activation command is sent last of the RF steps; its failure is reported before
            // any database record is touched.
            if (!rf.activatePatch(tag, activationCommand, activationData, readerInfo)) {
                throw new SensorRfTransmissionErrorException();
            }

            // Any existing record with this serial number is deleted first, so the new record
            // created below replaces it rather than duplicating it.
            try {
                SensorEntity sensor = database.getSensor(serialNumber);
                if (sensor != null) {
                    database.deleteSensorAfterInsertionFailed(sensor);
                }
            } catch (RecordCorruptException e2) {
                throw new DatabaseCorruptException(e2);
            }

            // The same current instant, now as a UTC T, serves as the sensor start, the data start
            // and the last-scan time of the new record.
            T timestampUTC = timeOfDayAdapter.fromDate(dateUTC, timeZoneUTC);

            // Because the start time and the data start time are the same instant, the expiry
            // check inside addSensorToDatabase sees zero elapsed time. The last-scan sample number
            // starts at 0, and the streaming timestamp is stored only when a streaming payload was
            // sent.
            SensorEntity sensorEntity = addSensorToDatabase(user,
                    serialNumber,
                    uid,
                    e.getPersonalizationIndex(),
                    patchInfo,
                    e.getEnableStreamingPayload() != null ? e.getEnableStreamingTimestamp() : 0,
                    timestampUTC,
                    timestampLocal,
                    timeZoneLocal,
                    timestampUTC,
                    timestampUTC,
                    timestampLocal,
                    0,
                    e.getNewMeasurementState(),
                    patchTimeValues.getWarmupPeriodInMinutes(),
                    patchTimeValues.getWearDurationInMinutes());

            // The raw patch info and memory are logged against the new record, so the activation
            // read is kept like any other scan.
            database.logRawScan(sensorEntity,
                    timeOfDayAdapter.toMilliseconds(timestampUTC),
                    timeOfDayAdapter.toMilliseconds(timestampLocal),
                    timeZoneLocal,
                    patchInfo,
                    patchContents);

            return createSensorFromEntity(sensorEntity, user);
        }
    }

    /**
     * Returns null when streaming was never enabled for the sensor, that is, when the stored
     * streaming timestamp is zero. A sensor missing from the database raises
     * SensorNotActiveException.
     */
    @Nullable
    @Override
    public byte[] getStreamingUnlockPayload(@NonNull Sensor<T> sensor) throws SensorNotActiveException, DatabaseCorruptException {
        try {
            SensorEntity sensorEntity = database.getSensor(sensor.getSerialNumber());
            if (sensorEntity == null) {
                throw new SensorNotActiveException();
            }

            int enableStreamingTimestamp = sensorEntity.getEnableStreamingTimestamp();
            if (enableStreamingTimestamp == 0) {
                return null;
            }

            // The unlock count is incremented before it is read back for the payload, so each call
            // asks DataProcessing for a payload with a new count value.
            database.incrementStreamingUnlockCount(sensorEntity);

            return dataProcessing.getStreamingUnlockPayload(sensorEntity.getUniqueIdentifier(),
                    sensorEntity.getInitialPatchInformation(),
                    (byte)sensorEntity.getPersonalizationIndex(),
                    enableStreamingTimestamp,
                    sensorEntity.getStreamingUnlockCount());
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * Reads the patch the same way activateSensor does, but never creates a record: processScan
     * requires the serial number to be stored already. Every outcome other than a normal result is
     * a checked sensor exception.
     */
    @Nullable
    @Override
    public Sensor<T> scanSensor(@NonNull Tag tag)
            throws SensorNotActiveException,
            SensorRfTransmissionErrorException,
            SensorTerminatedException,
            SensorResponseCorruptException,
            SensorInWarmupException,
            SensorExpiredException,
            SensorTemperatureTooHighException,
            SensorTemperatureTooLowException,
            SensorTemporaryProblemException,
            SensorInsertionFailureException,
            SensorRemovedException,
            SensorNotCompatibleException,
            SensorEarlyAttenuationException {
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new RuntimeException("scanSensor cannot be called from UI thread");
        }

        byte[] patchInfo = rf.getPatchInfo(tag);
        if (patchInfo == null) {
            throw new SensorRfTransmissionErrorException();
        }

        if (!dataProcessing.isPatchSupported(patchInfo, region)) {
            throw new SensorNotCompatibleException();
        }

        byte[] uid = rf.getPatchUid(tag);
        String serialNumber = getSensorSerialNumber(dataProcessing.getProductFamily(patchInfo), uid);
        if (serialNumber == null) {
            throw new SensorRfTransmissionErrorException();
        }

        byte[] patchContents = readFullPatchContents(tag, uid, patchInfo);
        if (patchContents == null) {
            throw new SensorRfTransmissionErrorException();
        }

        PatchTimeValues patchTimeValues = dataProcessing.getPatchTimeValues(patchInfo);
        if (patchTimeValues == null) {
            throw new SensorRfTransmissionErrorException();
        }

        // The warm-up and wear times passed here come from this read of the patch, not from the
        // stored sensor record.
        return processScan(serialNumber,
                patchTimeValues.getWarmupPeriodInMinutes(),
                patchTimeValues.getWearDurationInMinutes(),
                uid,
                patchInfo,
                patchContents);
    }

    /**
     * Builds a full-size memory image by asking DataProcessing which region to read next. Because
     * the partly filled buffer and the index of regions read so far are passed back each time, the
     * choice of region can depend on bytes already read. The loop ends when DataProcessing returns
     * null.
     */
    private byte[] readFullPatchContents(@NonNull Tag tag,
                                         @NonNull byte[] uid,
                                         @NonNull byte[] patchInfo) {
        byte[] fullPatchContents = new byte[dataProcessing.getTotalMemorySize()];
        MemoryRegion memoryRegion;
        int memoryRegionIndex = 0;
        // The index counts completed requests starting from 0 and is incremented before the read,
        // so a failed read ends the method with the index already advanced.
        while ((memoryRegion = dataProcessing.getNextRegionToRead(uid, patchInfo, fullPatchContents, memoryRegionIndex)) != null) {
            ++memoryRegionIndex;

            int readAddress = memoryRegion.getStartAddress();
            int readBytes = memoryRegion.getNumberOfBytes();

            // A single failed region read makes the whole image unusable, so null is returned
            // without reading the remaining regions.
            byte[] memoryContents = rf.scanPatch(tag, readAddress, readBytes);
            if (memoryContents == null) {
                return null;
            }

            // Each chunk lands at its own start address, so bytes outside every requested region
            // stay zero in the image handed to the algorithm.
            for (int i = 0; i < memoryContents.length; ++i) {
                fullPatchContents[readAddress + i] = memoryContents[i];
            }
        }

        return fullPatchContents;
    }

    /**
     * Delegates to the RF module; whatever tag operation is in progress decides how the
     * cancellation surfaces.
     */
    @Override
    public void cancel() {
        rf.cancel();
    }

    /**
     * Processes one streamed payload for a stored, active sensor and returns the stored current
     * reading. Problems are reported as exceptions, checked in this order: removal, warm-up,
     * expiry, early attenuation, then data quality.
     */
    @NonNull
    @Override
    public CurrentGlucose<T> processStreamingData(@NonNull Sensor<T> sensor, @NonNull byte[] data)
            throws SensorNotActiveException,
            SensorTerminatedException,
            SensorResponseCorruptException,
            SensorInWarmupException,
            SensorExpiredException,
            SensorTemperatureTooHighException,
            SensorTemperatureTooLowException,
            SensorTemporaryProblemException,
            SensorRemovedException,
            SensorEarlyAttenuationException {
        try {
            SensorEntity sensorEntity = database.getSensor(sensor.getSerialNumber());
            if (sensorEntity == null) {
                throw new SensorNotActiveException();
            }
            // A record with no measurement state cannot be streamed from, so it is reported as not
            // active, like a missing record.
            if (sensorEntity.getMeasurementState() == null) {
                throw new SensorNotActiveException();
            }
            // A sensor already flagged with LSA is terminated before any processing or logging
            // happens.
            if (sensorEntity.getLsaDetected()) {
                throw new SensorTerminatedException();
            }

            TimeZone timeZoneLocal = timeOsFunctions.getCurrentTimeZone();
            Date currentDate = timeOsFunctions.getCurrentTime();
            T timestampUTC = timeOfDayAdapter.fromDate(currentDate, timeZoneUTC);
            T timestampLocal = timeOfDayAdapter.fromDate(currentDate, timeZoneLocal);

            // The sensor start is rebuilt from stored milliseconds, and the warm-up and wear times
            // come from the stored record rather than from a tag read.
            T sensorStartTimestampUTC = timeOfDayAdapter.fromMillisecondsUTC(sensorEntity.getSensorStartTimestampUTC());
            Date sensorStartDateUTC = timeOfDayAdapter.toDate(sensorStartTimestampUTC, timeZoneUTC);
            int warmupPeriodInMinutes = sensorEntity.getWarmupPeriodInMinutes();
            int wearDurationInMinutes = sensorEntity.getWearDurationInMinutes();

            // The raw payload is logged and old records are purged before processing, so the
            // payload is kept even when processing ends in an exception.
            database.logRawStreaming(sensorEntity,
                    timeOfDayAdapter.toMilliseconds(timestampUTC),
                    timeOfDayAdapter.toMilliseconds(timestampLocal),
                    timeZoneLocal,
                    data);
            purgeOldRecords(timestampUTC);

            // The algorithm takes both times as seconds since the start of base year 2010,
            // measured in UTC.
            int sensorStartSecondsUTC2010 = timeOfDayAdapter.toElapsedSeconds(sensorStartTimestampUTC, 2010);
            int currentTimestampSecondsUTC2010 = timeOfDayAdapter.toElapsedSeconds(timestampUTC, 2010);

            try {
                DataProcessingOutputs dataProcessingOutputs = dataProcessing.processStream(alarmConfiguration,
                        nonActionableConfiguration,
                        attenuationConfiguration,
                        sensorEntity.getUniqueIdentifier(),
                        (byte) sensorEntity.getPersonalizationIndex(),
                        data,
                        sensorStartSecondsUTC2010,
                        currentTimestampSecondsUTC2010,
                        warmupPeriodInMinutes,
                        wearDurationInMinutes,
                        sensorEntity.getCompositeState(),
                        sensorEntity.getAttenuationState(),
                        sensorEntity.getMeasurementState());

                // A removed sensor is reported as terminated when LSA is detected and as removed
                // otherwise.
                if (dataProcessingOutputs.getSensorHasBeenRemoved()) {
                    if (dataProcessingOutputs.getAlgorithmResults().getLsaDetected()) {
                        throw new SensorTerminatedException();
                    } else {
                        throw new SensorRemovedException();
                    }
                }

                // Elapsed time since sensor start is measured on Date values, which are absolute
                // instants, not on adapter milliseconds.
                long sensorWarmupUpDurationInMilliseconds = currentDate.getTime() - sensorStartDateUTC.getTime();

                // For example, with a 60-minute warm-up, a sensor started 45 minutes ago gives
                // 2,700,000 ms, which is below 3,600,000 ms, so the sensor is still warming up.
                if (sensorWarmupUpDurationInMilliseconds < TimeUnit.MINUTES.toMillis(warmupPeriodInMinutes)) {
                    throw new SensorInWarmupException(sensor);
                }

                // Past the wear duration the sensor is expired even if the algorithm returned a
                // reading.
                if (sensorWarmupUpDurationInMilliseconds > TimeUnit.MINUTES.toMillis(wearDurationInMinutes)) {
                    throw new SensorExpiredException();
                }

                // A positive wait from the algorithm is passed on in milliseconds; for example, 10
                // minutes becomes 600,000 ms.
                int esaMinutesToWait = dataProcessingOutputs.getAlgorithmResults().getEsaMinutesToWait();
                if (esaMinutesToWait > 0) {
                    throw new SensorEarlyAttenuationException(TimeUnit.MINUTES.toMillis(esaMinutesToWait));
                }

                // The quality value is split into a set of flags; only a set equal to
                // DataQuality.OK counts as a good reading.
                int dataQuality = dataProcessingOutputs.getAlgorithmResults().getRealTimeGlucose().getDataQuality();
                Set<DataQuality> dataQualitySet = DataQuality.fromValue(dataQuality);
                if (dataQualitySet.equals(DataQuality.OK)) {
                    CurrentReadingEntity streamingReading = database.addStreamingReading(sensorEntity,
                            timeOfDayAdapter.toMilliseconds(timestampUTC),
                            timeOfDayAdapter.toMilliseconds(timestampLocal),
                            timeZoneLocal,
                            dataProcessingOutputs.getAlgorithmResults().getRealTimeGlucose().getValue());

                    return createCurrentGlucoseFromEntity(streamingReading, sensor);
                } else {
                    // A bad reading is still stored, with its raw quality value, before the
                    // matching exception is thrown.
                    database.addStreamingError(sensorEntity,
                            timeOfDayAdapter.toMilliseconds(timestampUTC),
                            timeOfDayAdapter.toMilliseconds(timestampLocal),
                            timeZoneLocal,
                            dataQuality);

                    // A low-temperature flag takes priority over a high-temperature flag, and any
                    // other bad quality becomes a temporary problem.
                    if (dataQualitySet.contains(DataQuality.TEMP_LOW)) {
                        throw new SensorTemperatureTooLowException();
                    } else if (dataQualitySet.contains(DataQuality.TEMP_HIGH)) {
                        throw new SensorTemperatureTooHighException();
                    }

                    throw new SensorTemporaryProblemException();
                }
            } catch (DataProcessingException e) {
                // Algorithm failures map to sensor exceptions. Here a storage-state restart means
                // the sensor is not active, while processScan treats the same result as an
                // insertion failure, and bad arguments escalate to an unchecked RuntimeException.
                switch (e.getResult()) {
                    case TERMINATE_SENSOR_CORRUPT_PAYLOAD:
                        throw new SensorTerminatedException();
                    case RESTART_SENSOR_STORAGE_STATE:
                        throw new SensorNotActiveException();
                    case RESCAN_SENSOR_BAD_CRC:
                        throw new SensorResponseCorruptException();
                    case TERMINATE_SENSOR_ERROR_TERMINATED_STATE:
                        throw new SensorTerminatedException();
                    case TERMINATE_SENSOR_NORMAL_TERMINATED_STATE:
                        throw new SensorExpiredException();
                    case FATAL_ERROR_BAD_ARGUMENTS:
                        throw new RuntimeException(e.toString());
                    default:
                        throw new RuntimeException(e.toString());
                }
            }
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * Looks up the stored record by serial number and marks it as selected; the Sensor passed in
     * only needs a matching serial number.
     */
    @Override
    public void selectSensor(@NonNull Sensor<T> sensor) {
        try {
            SensorEntity sensorEntity = database.getSensor(sensor.getSerialNumber());
            database.selectSensor(sensorEntity);
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * Returns null when the user has no selected sensor.
     */
    @Nullable
    @Override
    public Sensor<T> getCurrentlySelectedSensor(@NonNull User user) {
        try {
            UserEntity userEntity = database.getUser(user.getName());
            SensorEntity sensorEntity = database.getSelectedSensor(userEntity);
            if (sensorEntity != null) {
                return createSensorFromEntity(sensorEntity, user);
            } else {
                return null;
            }
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * Looks up the stored record by serial number and returns the selection count the database
     * keeps for it.
     */
    @Override
    public int getSelectionCount(@NonNull Sensor<T> sensor) {
        try {
            SensorEntity sensorEntity = database.getSensor(sensor.getSerialNumber());
            return database.getSelectionCount(sensorEntity);
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * Creates the stored sensor record unless the sensor is already past its wear duration.
     * timestampUTC is the sensor start; dataStartTime is the moment the data was read.
     */
    @Nullable
    private SensorEntity addSensorToDatabase(@NonNull User user,
                                             @NonNull String serialNumber,
                                             @Nullable byte[] uid,
                                             int personalizationIndex,
                                             @Nullable byte[] patchInfo,
                                             int enableStreamingTimestamp,
                                             @NonNull T timestampUTC,
                                             @NonNull T sensorStartTime,
                                             @NonNull TimeZone sensorStartTimeZone,
                                             @NonNull T dataStartTime,
                                             @NonNull T timestampLastScanUTC,
                                             @NonNull T timestampLastScannedLocal,
                                             int lastScanSampleNumber,
                                             @NonNull byte[] newMeasurementState,
                                             int warmupPeriodInMinutes,
                                             int wearDurationInMinutes)
            throws SensorExpiredException {
        // For example, with a 600-minute wear duration, a start 601 minutes before the data start
        // gives 36,060,000 ms, which exceeds 36,000,000 ms and throws SensorExpiredException
        // before anything is written.
        long currentTimeMillisUTC = timeOfDayAdapter.toMilliseconds(dataStartTime);
        long sensorStartTimeMillisUTC = timeOfDayAdapter.toMilliseconds(timestampUTC);
        long sensorWarmupUpDurationInMilliseconds = currentTimeMillisUTC - sensorStartTimeMillisUTC;

        if (sensorWarmupUpDurationInMilliseconds > TimeUnit.MINUTES.toMillis(wearDurationInMinutes)) {
            throw new SensorExpiredException();
        }

        try {
            // The user record is looked up by name, so the caller's User only needs a matching
            // name.
            UserEntity userEntity = database.getUser(user.getName());

            // Every T value is converted to milliseconds here, so the database only ever stores
            // milliseconds and time zones.
            return database.createSensor(userEntity,
                    serialNumber,
                    uid,
                    personalizationIndex,
                    patchInfo,
                    enableStreamingTimestamp,
                    timeOfDayAdapter.toMilliseconds(timestampUTC),
                    timeOfDayAdapter.toMilliseconds(sensorStartTime),
                    sensorStartTimeZone,
                    timeOfDayAdapter.toMilliseconds(timestampLastScanUTC),
                    timeOfDayAdapter.toMilliseconds(timestampLastScannedLocal),
                    lastScanSampleNumber,
                    newMeasurementState,
                    warmupPeriodInMinutes,
                    wearDurationInMinutes);
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * For example, with a maximum age of 3,600,000 ms and a current time of 10,000,000 ms, records
     * before 6,400,000 ms are purged.
     */
    private void purgeOldRecords(@NonNull T currentTimestampUTC) {
        long currentTimeMillis = timeOfDayAdapter.toMilliseconds(currentTimestampUTC);
        long oldestTimestampToKeep = currentTimeMillis - maximumRecordAgeInMilliseconds;
        database.purgeRecordsBefore(oldestTimestampToKeep);
    }

    /**
     * Runs the algorithm on the first read of a sensor. It either returns the stored sensor with
     * an optional streaming payload, or throws ActivationException when the patch must be
     * activated over RF. It adds a record only for a serial number not stored yet; an existing
     * record is reused as it is.
     */
    private ProcessActivationResults<T> processActivation(@NonNull User user,
                                                          @NonNull String serialNumber,
                                                          int warmupPeriodInMinutes,
                                                          int wearDurationInMinutes,
                                                          @NonNull byte[] uid,
                                                          @NonNull byte[] patchInfo,
                                                          @NonNull byte[] patchContents,
                                                          @NonNull AllowJoiningPreviouslyStartedSensorPredicate allowJoiningPreviouslyStartedSensorPredicate,
                                                          @NonNull AllowEnablingStreamingPreviouslyStartedSensorPredicate allowEnablingStreamingPreviouslyStartedSensorPredicate)
            throws ActivationException,
            SensorExpiredException,
            SensorAlreadyStartedException,
            SensorResponseCorruptException,
            SensorTerminatedException,
            SensorRemovedException {
        // The arithmetic self-check runs before any time is read or any algorithm call is made.
        if (!mathRuntimeChecks.verify()) {
            throw new MathFailureException();
        }

        TimeZone timeZoneLocal = timeOsFunctions.getCurrentTimeZone();
        Date currentDateUTC = timeOsFunctions.getCurrentTime();
        T timestampUTC = timeOfDayAdapter.fromDate(currentDateUTC, timeZoneUTC);
        T timestampLocal = timeOfDayAdapter.fromDate(currentDateUTC, timeZoneLocal);

        try {
            // A stored sensor already flagged with LSA is rejected before the algorithm runs.
            SensorEntity existingSensor = database.getSensor(serialNumber);
            if (existingSensor != null) {
                if (existingSensor.getLsaDetected()) {
                    throw new SensorTerminatedException();
                }
            }

            DataProcessingScanOutputs dataProcessingScanOutputs;

            // The sensor start is passed as 0 and the prior composite and attenuation states as
            // null, because no stored state is used here. The zone offset is taken at the current
            // instant, rebuilt as epoch milliseconds from elapsed seconds since 1970.
            dataProcessingScanOutputs = dataProcessing.processScan(alarmConfiguration,
                    nonActionableConfiguration,
                    attenuationConfiguration,
                    uid,
                    patchInfo,
                    patchContents,
                    0,
                    timeOfDayAdapter.toElapsedSeconds(timestampUTC, 2010),
                    warmupPeriodInMinutes,
                    wearDurationInMinutes,
                    timeZoneLocal.getOffset(TimeUnit.SECONDS.toMillis(timeOfDayAdapter.toElapsedSeconds(timestampUTC, unixEpochYear))),
                    null,
                    null);

            // The algorithm estimates when the sensor started, in seconds since base year 2010;
            // the estimate becomes both the UTC and the local start time of any new record.
            T estimatedSensorStartTime = timeOfDayAdapter.fromElapsedSeconds(dataProcessingScanOutputs.getEstimatedSensorStartTimestamp(), 2010);
            Date estimatedSensorStartDateUTC = timeOfDayAdapter.toDate(estimatedSensorStartTime, timeZoneUTC);
            T estimatedSensorStartTimeLocal = timeOfDayAdapter.fromDate(estimatedSensorStartDateUTC, timeZoneLocal);
            long sensorWarmupUpDurationInMilliseconds = timeOfDayAdapter.toMilliseconds(timestampUTC) - timeOfDayAdapter.toMilliseconds(estimatedSensorStartTime);

            // Joining a sensor that is not yet stored is left to the caller's predicate, which
            // receives the time already elapsed since the estimated start and the warm-up length.
            // A stored sensor skips this check.
            if (existingSensor == null) {
                if (!allowJoiningPreviouslyStartedSensorPredicate.shouldAllowJoiningSensor(serialNumber,
                        sensorWarmupUpDurationInMilliseconds,
                        TimeUnit.MINUTES.toMillis(warmupPeriodInMinutes))) {
                    throw new SensorAlreadyStartedException();
                }
            }

            // Removal is checked after the join decision, so a refused join reports
            // SensorAlreadyStartedException even for a removed sensor.
            if (dataProcessingScanOutputs.getSensorHasBeenRemoved()) {
                if (dataProcessingScanOutputs.getAlgorithmResults().getLsaDetected()) {
                    throw new SensorTerminatedException();
                } else {
                    throw new SensorRemovedException();
                }
            }

            // Sample ids count minutes. The real-time id is the newest sample, and the smallest
            // historic id is the oldest sample the tag still holds.
            int upperBound = dataProcessingScanOutputs.getAlgorithmResults().getRealTimeGlucose().getId();
            int lowerBound = upperBound;
            Iterator<GlucoseValue> iterator = dataProcessingScanOutputs.getAlgorithmResults().getHistoricGlucose().iterator();
            while (iterator.hasNext()) {
                GlucoseValue historicGlucose = iterator.next();
                lowerBound = Math.min(lowerBound, historicGlucose.getId());
            }

            // For example, a real-time id of 1,000 and an oldest historic id of 280 give 720
            // minutes, so the record's data is treated as starting 12 hours before now.
            long realTimeAdjustmentInMillis = TimeUnit.MINUTES.toMillis(upperBound - lowerBound);
            Date realTimeDateUTC = new Date(currentDateUTC.getTime() - realTimeAdjustmentInMillis);
            T realTimeStartTimeUTC = timeOfDayAdapter.fromDate(realTimeDateUTC, timeZoneUTC);
            T realTimeStartTimeLocal = timeOfDayAdapter.fromDate(realTimeDateUTC, timeZoneLocal);

            // Streaming is only enabled for sensors that are not yet in the database.
            boolean shouldAllowEnablingStreaming = allowEnablingStreamingPreviouslyStartedSensorPredicate.shouldAllowEnablingStreaming(serialNumber);
            boolean enableStreaming = existingSensor == null && shouldAllowEnablingStreaming;

            // An existing sensor keeps its original streaming timestamp; a new one uses the
            // current time in seconds since base year 2010.
            int enableStreamingTimestamp;
            if (existingSensor != null) {
                enableStreamingTimestamp = existingSensor.getEnableStreamingTimestamp();
            } else {
                enableStreamingTimestamp = timeOfDayAdapter.toElapsedSeconds(timestampUTC, 2010);
            }

            // The payload is always computed, but it is dropped below unless streaming is allowed
            // for a new sensor.
            byte[] enableStreamingPayload = dataProcessing.getEnableStreamingPayload(uid,
                    patchInfo,
                    dataProcessingScanOutputs.getPersonalizationIndex(),
                    enableStreamingTimestamp);
            if (!enableStreaming) {
                enableStreamingPayload = null;
            }

            SensorEntity sensor;
            if (existingSensor != null) {
                sensor = existingSensor;
            } else {
                // The new record stores the oldest historic id as its last-scan sample number, and
                // the streaming timestamp only when a payload will be sent.
                sensor = addSensorToDatabase(user,
                        serialNumber,
                        uid,
                        dataProcessingScanOutputs.getPersonalizationIndex(),
                        patchInfo,
                        enableStreamingPayload != null ? enableStreamingTimestamp : 0,
                        estimatedSensorStartTime,
                        estimatedSensorStartTimeLocal,
                        timeZoneLocal,
                        timestampUTC,
                        realTimeStartTimeUTC,
                        realTimeStartTimeLocal,
                        lowerBound,
                        dataProcessingScanOutputs.getNewMeasurementState(),
                        warmupPeriodInMinutes,
                        wearDurationInMinutes);
            }

            // The raw read is logged against the stored or new record before old records are
            // purged.
            database.logRawScan(sensor,
                    timeOfDayAdapter.toMilliseconds(timestampUTC),
                    timeOfDayAdapter.toMilliseconds(timestampLocal),
                    timeZoneLocal,
                    patchInfo,
                    patchContents);

            purgeOldRecords(timestampUTC);

            Sensor<T> resultSensor = createSensorFromEntity(sensor, user);

            return new ProcessActivationResults<>(resultSensor, enableStreamingPayload);
        } catch (DataProcessingException e) {
            // Patch events are passed to the handler before the result is mapped, whichever
            // exception follows.
            processPatchEvents(serialNumber, e.getPatchEvents());

            switch (e.getResult()) {
                case TERMINATE_SENSOR_CORRUPT_PAYLOAD:
                    throw new SensorTerminatedException();
                case RESTART_SENSOR_STORAGE_STATE:
                    // The restart path prepares a streaming payload stamped with the current time,
                    // in seconds since base year 2010. activateSensor sends it whenever it is
                    // non-null.
                    int timestampSeconds = timeOfDayAdapter.toElapsedSeconds(timestampUTC, 2010);
                    byte[] enableStreamingPayload = dataProcessing.getEnableStreamingPayload(uid, patchInfo, e.getPersonalizationIndex(), timestampSeconds);
                    // ActivationException is caught by activateSensor, which activates the patch
                    // over RF and creates the record from these values.
                    throw new ActivationException(e.getPersonalizationIndex(), enableStreamingPayload, timestampSeconds, e.getNewMeasurementState());
                case RESCAN_SENSOR_BAD_CRC:
                    throw new SensorResponseCorruptException();
                case TERMINATE_SENSOR_ERROR_TERMINATED_STATE:
                    throw new SensorTerminatedException();
                case TERMINATE_SENSOR_NORMAL_TERMINATED_STATE:
                    throw new SensorExpiredException();
                case FATAL_ERROR_BAD_ARGUMENTS:
                    throw new RuntimeException(e.toString());
                default:
                    throw new RuntimeException(e.toString());
            }
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * Runs the algorithm on a scan of a stored sensor, updates the record's scan time and
     * algorithm states, and stores the readings. Warm-up, expiry, attenuation and data-quality
     * problems are thrown only after the results are saved; removal and the terminating algorithm
     * results store a flagged record before throwing.
     */
    private Sensor<T> processScan(@NonNull String serialNumber,
                                  int warmupPeriod,
                                  int wearDuration,
                                  @NonNull byte[] uid,
                                  @NonNull byte[] patchInfo,
                                  @NonNull byte[] patchContents)
            throws SensorNotActiveException,
            SensorTerminatedException,
            SensorResponseCorruptException,
            SensorInWarmupException,
            SensorExpiredException,
            SensorTemperatureTooHighException,
            SensorTemperatureTooLowException,
            SensorTemporaryProblemException,
            SensorInsertionFailureException,
            SensorRemovedException,
            SensorEarlyAttenuationException {
        // The arithmetic self-check runs before any time is read or any record is touched.
        if (!mathRuntimeChecks.verify()) {
            throw new MathFailureException();
        }

        TimeZone timeZoneLocal = timeOsFunctions.getCurrentTimeZone();
        Date currentDate = timeOsFunctions.getCurrentTime();
        T timestampUTC = timeOfDayAdapter.fromDate(currentDate, timeZoneUTC);
        T timestampLocal = timeOfDayAdapter.fromDate(currentDate, timeZoneLocal);

        SensorEntity sensorEntity;
        try {
            // Scanning requires a stored record, so a sensor that has never been activated or
            // joined is reported as not active.
            sensorEntity = database.getSensor(serialNumber);
            if (sensorEntity == null) {
                throw new SensorNotActiveException();
            }
            // The user is populated so that the User objects built from this entity later carry
            // the user's name.
            database.populateUser(sensorEntity.getUser());
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }

        if (sensorEntity.getLsaDetected()) {
            throw new SensorTerminatedException();
        }

        T sensorStartTimestampUTC = timeOfDayAdapter.fromMillisecondsUTC(sensorEntity.getSensorStartTimestampUTC());
        Date sensorStartDateUTC = timeOfDayAdapter.toDate(sensorStartTimestampUTC, timeZoneUTC);

        // The raw scan is logged and old records are purged before processing, so the raw read is
        // kept whatever the outcome.
        database.logRawScan(sensorEntity,
                timeOfDayAdapter.toMilliseconds(timestampUTC),
                timeOfDayAdapter.toMilliseconds(timestampLocal),
                timeZoneLocal,
                patchInfo,
                patchContents);

        purgeOldRecords(timestampUTC);

        try {
            DataProcessingOutputs dataProcessingOutputs;

            // Both times are seconds since the start of base year 2010; the second one is the
            // current scan time.
            int sensorStartSecondsUTC2010 = timeOfDayAdapter.toElapsedSeconds(sensorStartTimestampUTC, 2010);
            int warmupSecondsUTC2010 = timeOfDayAdapter.toElapsedSeconds(timestampUTC, 2010);
            dataProcessingOutputs = dataProcessing.processScan(alarmConfiguration,
                    nonActionableConfiguration,
                    attenuationConfiguration,
                    uid,
                    patchInfo,
                    patchContents,
                    sensorStartSecondsUTC2010,
                    warmupSecondsUTC2010,
                    warmupPeriod,
                    wearDuration,
                    timeZoneLocal.getOffset(TimeUnit.SECONDS.toMillis(timeOfDayAdapter.toElapsedSeconds(timestampUTC, unixEpochYear))),
                    sensorEntity.getCompositeState(),
                    sensorEntity.getAttenuationState());

            // The real-time sample id becomes the last-scan sample number and the reference point
            // for the time-change estimate.
            int timestampFromUTCSamplingBase = dataProcessingOutputs.getAlgorithmResults().getRealTimeGlucose().getId();
            // The stored last-scan time and sample number are read here before
            // setScanTimeInformation replaces them with this scan's values.
            long timeChangeInScan = calculateApproximateTimeChange(sensorEntity.getLastScanTimestampUTC(), sensorEntity.getLastScanSampleNumber(), timeOfDayAdapter.toMilliseconds(timestampUTC), timestampFromUTCSamplingBase);

            sensorEntity.setScanTimeInformation(timeOfDayAdapter.toMilliseconds(timestampUTC),
                    timeOfDayAdapter.toMilliseconds(timestampLocal),
                    timeZoneLocal,
                    timestampFromUTCSamplingBase);

            // A removed sensor is marked as ended early and, when LSA is detected, terminated. The
            // flagged record is stored with no readings before the exception is thrown.
            if (dataProcessingOutputs.getSensorHasBeenRemoved()) {
                sensorEntity.setEndedEarly(true);
                boolean lsaDetected = dataProcessingOutputs.getAlgorithmResults().getLsaDetected();
                if (lsaDetected) {
                    sensorEntity.setLsaDetected(true);
                }
                database.addScanResults(new ScanResults(sensorEntity, timeChangeInScan));
                if (lsaDetected) {
                    throw new SensorTerminatedException();
                } else {
                    throw new SensorRemovedException();
                }
            }

            // The new algorithm states are copied onto the entity before ScanResults wraps it, so
            // they are saved together with the readings.
            sensorEntity.setCompositeState(dataProcessingOutputs.getNewCompositeState());
            sensorEntity.setAttenuationState(dataProcessingOutputs.getNewAttenuationState());
            ScanResults scanResults = new ScanResults(sensorEntity, timeChangeInScan);

            AlgorithmResults algorithmResults = dataProcessingOutputs.getAlgorithmResults();
            GlucoseValue realTimeGlucose = algorithmResults.getRealTimeGlucose();

            // The real-time reading is stamped with the time decoded from
            // getEstimatedSensorEndTimestamp, in seconds since base year 2010, not with the scan
            // time.
            T estimatedSensorEndTimestampUTC = timeOfDayAdapter.fromElapsedSeconds(dataProcessingOutputs.getEstimatedSensorEndTimestamp(), 2010);

            Date estimatedSensorEndDateUTC = timeOfDayAdapter.toDate(estimatedSensorEndTimestampUTC, timeZoneUTC);
            T estimatedSensorEncTimestampLocal = timeOfDayAdapter.fromDate(estimatedSensorEndDateUTC, timeZoneLocal);
            Set<DataQuality> realTimeDataQuality = DataQuality.fromValue(realTimeGlucose.getDataQuality());

            // Real-time errors are reported only after the scan results have been stored.
            boolean temperatureTooLow = false;
            boolean temperatureTooHigh = false;
            boolean temporaryProblem = false;

            // A reading is stored as a value only when its quality equals DataQuality.OK;
            // otherwise its raw quality is stored as an error.
            if (realTimeDataQuality.equals(DataQuality.OK)) {
                scanResults.setRealTimeReading(timeOfDayAdapter.toMilliseconds(estimatedSensorEndTimestampUTC),
                        timeOfDayAdapter.toMilliseconds(estimatedSensorEncTimestampLocal),
                        timeZoneLocal,
                        realTimeGlucose.getValue(),
                        algorithmResults.getTrendArrow(),
                        algorithmResults.getAlarm(),
                        algorithmResults.getIsActionable());
            } else {
                scanResults.setRealTimeError(timeOfDayAdapter.toMilliseconds(estimatedSensorEndTimestampUTC),
                        timeOfDayAdapter.toMilliseconds(estimatedSensorEncTimestampLocal),
                        timeZoneLocal,
                        realTimeGlucose.getDataQuality());

                // Low temperature is checked first, and a bad reading with neither temperature
                // flag counts as a temporary problem.
                temperatureTooLow = realTimeDataQuality.contains(DataQuality.TEMP_LOW);
                temperatureTooHigh = realTimeDataQuality.contains(DataQuality.TEMP_HIGH);
                temporaryProblem = !temperatureTooLow && !temperatureTooHigh;
            }

            // This reloads the real-time sample id used for the time-change estimate.
            timestampFromUTCSamplingBase = realTimeGlucose.getId();
            Iterator<GlucoseValue> iterator = algorithmResults.getHistoricGlucose().iterator();
            while (iterator.hasNext()) {
                GlucoseValue historicGlucose = iterator.next();

                Set<DataQuality> historicDataQuality = DataQuality.fromValue(historicGlucose.getDataQuality());

                // Each historic reading is placed the difference in sample ids, counted in
                // minutes, before the real-time timestamp. For example, ids 1,500 and 1,485 put it
                // 15 minutes earlier.
                int timestampFromUTCSamplingBaseAdjustment = timestampFromUTCSamplingBase - historicGlucose.getId();
                long timestampFromUTCSamplingBaseAdjustmentInMillis = TimeUnit.MINUTES.toMillis(timestampFromUTCSamplingBaseAdjustment);
                Date historicDateUTC = new Date(estimatedSensorEndDateUTC.getTime() - timestampFromUTCSamplingBaseAdjustmentInMillis);
                T historicReadingTimestampUTC = timeOfDayAdapter.fromDate(historicDateUTC, timeZoneUTC);
                T historicReadingTimestampLocal = timeOfDayAdapter.fromDate(historicDateUTC, timeZoneLocal);
                if (historicDataQuality.equals(DataQuality.OK)) {
                    scanResults.addHistoricReading(historicGlucose.getId(),
                            timeOfDayAdapter.toMilliseconds(historicReadingTimestampUTC),
                            timeOfDayAdapter.toMilliseconds(historicReadingTimestampLocal),
                            timeZoneLocal,
                            historicGlucose.getValue());
                } else {
                    scanResults.addHistoricError(historicGlucose.getId(),
                            timeOfDayAdapter.toMilliseconds(historicReadingTimestampUTC),
                            timeOfDayAdapter.toMilliseconds(historicReadingTimestampLocal),
                            timeZoneLocal,
                            historicGlucose.getDataQuality());
                }
            }

            // Every reading and error of the scan is stored in one call, after the entity's states
            // and scan times were updated.
            database.addScanResults(scanResults);

            // Elapsed time uses the stored sensor start and absolute Date values, as in
            // processStreamingData.
            long sensorWarmupUpDurationInMilliseconds = currentDate.getTime() - sensorStartDateUTC.getTime();

            if (sensorWarmupUpDurationInMilliseconds < TimeUnit.MINUTES.toMillis(warmupPeriod)) {
                // The exception carries a Sensor rebuilt from the updated entity, so the caller
                // sees this scan's state while the sensor is still warming up.
                Sensor<T> sensor = createSensorFromEntity(sensorEntity, createUserFromEntity(sensorEntity.getUser()));
                throw new SensorInWarmupException(sensor);
            }

            if (sensorWarmupUpDurationInMilliseconds > TimeUnit.MINUTES.toMillis(wearDuration)) {
                throw new SensorExpiredException();
            }

            // A positive wait from the algorithm is passed on in milliseconds, after warm-up and
            // expiry have been checked.
            int esaMinutesToWait = dataProcessingOutputs.getAlgorithmResults().getEsaMinutesToWait();
            if (esaMinutesToWait > 0) {
                throw new SensorEarlyAttenuationException(TimeUnit.MINUTES.toMillis(esaMinutesToWait));
            }

            // The quality flags gathered above are reported last, so warm-up, expiry and
            // attenuation take priority over them.
            if (temperatureTooLow) {
                throw new SensorTemperatureTooLowException();
            }
            if (temperatureTooHigh) {
                throw new SensorTemperatureTooHighException();
            }
            if (temporaryProblem) {
                throw new SensorTemporaryProblemException();
            }
            return createSensorFromEntity(sensorEntity, createUserFromEntity(sensorEntity.getUser()));
        } catch (DataProcessingException e) {
            // Patch events are passed to the handler before the result is mapped, whichever
            // exception follows.
            processPatchEvents(serialNumber, e.getPatchEvents());

            switch (e.getResult()) {
                // A corrupt payload or an error-terminated state marks the sensor as ended early
                // and stores the flagged record with a zero time change and no readings.
                case TERMINATE_SENSOR_CORRUPT_PAYLOAD:
                    sensorEntity.setEndedEarly(true);
                    database.addScanResults(new ScanResults(sensorEntity, 0));
                    throw new SensorTerminatedException();
                // A storage-state restart deletes the stored record, so the sensor has to go
                // through activateSensor again.
                case RESTART_SENSOR_STORAGE_STATE:
                    database.deleteSensorAfterInsertionFailed(sensorEntity);
                    throw new SensorInsertionFailureException();
                case RESCAN_SENSOR_BAD_CRC:
                    throw new SensorResponseCorruptException();
                case TERMINATE_SENSOR_ERROR_TERMINATED_STATE:
                    sensorEntity.setEndedEarly(true);
                    database.addScanResults(new ScanResults(sensorEntity, 0));
                    throw new SensorTerminatedException();
                // A normal termination is reported as expiry without changing the stored record.
                case TERMINATE_SENSOR_NORMAL_TERMINATED_STATE:
                    throw new SensorExpiredException();
                case FATAL_ERROR_BAD_ARGUMENTS:
                    throw new RuntimeException(e.toString());
                default:
                    throw new RuntimeException(e.toString());
            }
        }
    }

    /**
     * Forwards each event with the sensor serial number, in list order; an empty list calls
     * nothing.
     */
    private void processPatchEvents(@NonNull String serialNumber, @NonNull List<PatchEvent> events) {
        for (PatchEvent event : events) {
            patchEventHandler.onPatchEvent(serialNumber, event.getId(), event.getErrorCode());
        }
    }

    /**
     * Converts real-time reading entities in their given order. The predicate decides each
     * reading's selection flag, and a single factory per call shares one Sensor per distinct
     * sensor entity.
     */
    @NonNull
    private List<RealTimeGlucose<T>> createRealTimeGlucoseList(@NonNull List<RealTimeReadingEntity> readings,
                                                               @NonNull Predicate<RealTimeReadingEntity> wasRealTimeSelectedPredicate)
            throws RecordCorruptException {
        List<RealTimeGlucose<T>> realTimeGlucoses = new ArrayList<>();
        // The cache lives only for this call, so a sensor entity is populated and converted at
        // most once per list.
        CachingSensorFactory cachingSensorFactory = new CachingSensorFactory(database);
        for (RealTimeReadingEntity realTimeReadingEntity : readings) {
            boolean wasSelected = wasRealTimeSelectedPredicate.evaluate(realTimeReadingEntity);
            Sensor<T> sensor = cachingSensorFactory.createIfNecessary(realTimeReadingEntity.getSensor());
            realTimeGlucoses.add(createRealTimeGlucoseFromEntity(realTimeReadingEntity, sensor, wasSelected));
        }
        return realTimeGlucoses;
    }

    /**
     * Same conversion as createRealTimeGlucoseList, applied to historic readings.
     */
    @NonNull
    private List<HistoricGlucose<T>> createHistoricGlucoseList(@NonNull List<HistoricReadingEntity> readings,
                                                               @NonNull Predicate<HistoricReadingEntity> wasHistoricSelectedPredicate)
            throws RecordCorruptException {
        List<HistoricGlucose<T>> historicGlucoses = new ArrayList<>();
        CachingSensorFactory cachingSensorFactory = new CachingSensorFactory(database);
        for (HistoricReadingEntity historicReadingEntity : readings) {
            boolean wasSelected = wasHistoricSelectedPredicate.evaluate(historicReadingEntity);
            Sensor<T> sensor = cachingSensorFactory.createIfNecessary(historicReadingEntity.getSensor());
            historicGlucoses.add(createHistoricGlucoseFromEntity(historicReadingEntity, sensor, wasSelected));
        }
        return historicGlucoses;
    }

    /**
     * Per-call cache that populates and converts each sensor entity and user entity once. It
     * depends on the equals and hashCode of those entities to recognise repeats. As an inner
     * class, it builds sensors through the outer createSensorFromEntity.
     */
    private class CachingSensorFactory {
        private final Map<SensorEntity, Sensor<T>> sensorCache;
        private final Map<UserEntity, User> userCache;
        private final Database database;
        public CachingSensorFactory(@NonNull Database database) {
            sensorCache = new HashMap<>();
            userCache = new HashMap<>();
            this.database = database;
        }
        /**
         * On a cache miss the user entity is populated from the database first, so
         * createUserFromEntity sees its name.
         */
        private User createUserIfNecessary(@NonNull UserEntity userEntity) {
            User user = userCache.get(userEntity);
            if (user == null) {
                try {
                    database.populateUser(userEntity);
                } catch (RecordCorruptException e) {
                    throw new DatabaseCorruptException(e);
                }
                user = createUserFromEntity(userEntity);
                userCache.put(userEntity, user);
            }
            return user;
        }
        /**
         * On a cache miss the sensor entity is populated, its user is resolved through the user
         * cache, and the resulting Sensor is cached for later readings of the same sensor.
         */
        public Sensor<T> createIfNecessary(@NonNull SensorEntity sensorEntity) {
            Sensor<T> sensor = sensorCache.get(sensorEntity);
            if (sensor == null) {
                try {
                    database.populateSensor(sensorEntity);
                } catch (RecordCorruptException e) {
                    throw new DatabaseCorruptException(e);
                }
                User user = createUserIfNecessary(sensorEntity.getUser());
                sensor = createSensorFromEntity(sensorEntity, user);
                sensorCache.put(sensorEntity, sensor);
            }
            return sensor;
        }
    }

    /**
     * Returns real-time readings between start and end, matched on UTC or local time as
     * timestampType chooses.
     */
    @NonNull
    @Override
    public List<RealTimeGlucose<T>> getRealTimeGlucoseReadings(@NonNull User user, @NonNull T start, @NonNull T end, @NonNull TimestampType timestampType, @NonNull ResultFilter resultFilter) {
        // For UTC queries both bounds must be UTC values; the adapter rejects them otherwise.
        if (timestampType == TimestampType.UTC) {
            timeOfDayAdapter.verifyIsUTC(start, String.format(ERROR_EXPECTED_UTC, "start"));
            timeOfDayAdapter.verifyIsUTC(end, String.format(ERROR_EXPECTED_UTC, "end"));
        }
        // Both bounds must share one zone for any type, since each is converted to milliseconds on
        // its own.
        timeOfDayAdapter.verifySameTimeZone(start, end, String.format(ERROR_DIFFERENT_TIMEZONES, "start", "end"));
        try {
            UserEntity userEntity = database.getUser(user.getName());
            // The filter provides two predicates: one decides which stored readings are returned,
            // the other labels each returned reading as selected or not.
            List<RealTimeReadingEntity> readings = database.getRealTimeReadings(userEntity,
                    timeOfDayAdapter.toMilliseconds(start),
                    timeOfDayAdapter.toMilliseconds(end),
                    timestampType.getDatabaseTimestampType(),
                    resultFilter.getRealTimeDatabasePredicate(database));
            return createRealTimeGlucoseList(readings, resultFilter.getRealTimeSelectionLabelingPredicate(database));
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * Returns at most maxReadings real-time readings before the given time. Only the bound is
     * checked for UTC, since there is a single bound.
     */
    @NonNull
    @Override
    public List<RealTimeGlucose<T>> getRealTimeGlucoseReadingsBefore(@NonNull User user, @NonNull T to, @NonNull TimestampType timestampType, int maxReadings, @NonNull ResultFilter resultFilter) {
        if (timestampType == TimestampType.UTC) {
            timeOfDayAdapter.verifyIsUTC(to, String.format(ERROR_EXPECTED_UTC, "end"));
        }
        try {
            UserEntity userEntity = database.getUser(user.getName());
            List<RealTimeReadingEntity> readings = database.getRealTimeReadingsBefore(userEntity,
                    timeOfDayAdapter.toMilliseconds(to),
                    timestampType.getDatabaseTimestampType(),
                    maxReadings,
                    resultFilter.getRealTimeDatabasePredicate(database));
            return createRealTimeGlucoseList(readings, resultFilter.getRealTimeSelectionLabelingPredicate(database));
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * Returns at most maxReadings real-time readings after the given time, with the same UTC check
     * on the single bound.
     */
    @NonNull
    @Override
    public List<RealTimeGlucose<T>> getRealTimeGlucoseReadingsAfter(@NonNull User user, @NonNull T from, @NonNull TimestampType timestampType, int maxReadings, @NonNull ResultFilter resultFilter) {
        if (timestampType == TimestampType.UTC) {
            timeOfDayAdapter.verifyIsUTC(from, String.format(ERROR_EXPECTED_UTC, "start"));
        }
        try {
            UserEntity userEntity = database.getUser(user.getName());
            List<RealTimeReadingEntity> readings = database.getRealTimeReadingsAfter(userEntity,
                    timeOfDayAdapter.toMilliseconds(from),
                    timestampType.getDatabaseTimestampType(),
                    maxReadings,
                    resultFilter.getRealTimeDatabasePredicate(database));
            return createRealTimeGlucoseList(readings, resultFilter.getRealTimeSelectionLabelingPredicate(database));
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * Returns null when the sensor has no real-time readings.
     */
    @Nullable
    @Override
    public RealTimeGlucose<T> getLatestRealTimeGlucoseReading(@NonNull Sensor<T> sensor) {
        try {
            SensorEntity sensorEntity = database.getSensor(sensor.getSerialNumber());
            RealTimeReadingEntity readingEntity = database.getLatestRealTimeReading(sensorEntity);
            if (readingEntity != null) {
                // The selection flag is computed from whether the reading's sensor was selected at
                // the reading's own UTC time.
                return createRealTimeGlucoseFromEntity(readingEntity,
                        sensor,
                        SelectedSensorLookup.wasSensorSelected(database, readingEntity.getSensor(), readingEntity.getTimestampUTC()));
            } else {
                return null;
            }
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * The historic counterpart of the real-time range query, with the same bound checks and the
     * same two filter predicates.
     */
    @NonNull
    @Override
    public List<HistoricGlucose<T>> getHistoricGlucoseReadings(@NonNull User user, @NonNull T start, @NonNull T end, @NonNull TimestampType timestampType, @NonNull ResultFilter resultFilter) {
        if (timestampType == TimestampType.UTC) {
            timeOfDayAdapter.verifyIsUTC(start, String.format(ERROR_EXPECTED_UTC, "start"));
            timeOfDayAdapter.verifyIsUTC(end, String.format(ERROR_EXPECTED_UTC, "end"));
        }
        timeOfDayAdapter.verifySameTimeZone(start, end, String.format(ERROR_DIFFERENT_TIMEZONES, "start", "end"));
        try {
            UserEntity userEntity = database.getUser(user.getName());
            List<HistoricReadingEntity> readings = database.getHistoricReadings(userEntity,
                    timeOfDayAdapter.toMilliseconds(start),
                    timeOfDayAdapter.toMilliseconds(end),
                    timestampType.getDatabaseTimestampType(),
                    resultFilter.getHistoricDatabasePredicate(database));
            return createHistoricGlucoseList(readings, resultFilter.getHistoricSelectionLabelingPredicate(database));
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * Historic readings before a time, limited to maxReadings, with the same single-bound UTC
     * check.
     */
    @NonNull
    @Override
    public List<HistoricGlucose<T>> getHistoricGlucoseReadingsBefore(@NonNull User user, @NonNull T to, @NonNull TimestampType timestampType, int maxReadings, @NonNull ResultFilter resultFilter) {
        if (timestampType == TimestampType.UTC) {
            timeOfDayAdapter.verifyIsUTC(to, String.format(ERROR_EXPECTED_UTC, "end"));
        }
        try {
            UserEntity userEntity = database.getUser(user.getName());
            List<HistoricReadingEntity> readings = database.getHistoricReadingsBefore(userEntity,
                    timeOfDayAdapter.toMilliseconds(to),
                    timestampType.getDatabaseTimestampType(),
                    maxReadings,
                    resultFilter.getHistoricDatabasePredicate(database));
            return createHistoricGlucoseList(readings, resultFilter.getHistoricSelectionLabelingPredicate(database));
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * Historic readings after a time, limited to maxReadings, with the same single-bound UTC
     * check.
     */
    @NonNull
    @Override
    public List<HistoricGlucose<T>> getHistoricGlucoseReadingsAfter(@NonNull User user, @NonNull T from, @NonNull TimestampType timestampType, int maxReadings, @NonNull ResultFilter resultFilter) {
        if (timestampType == TimestampType.UTC) {
            timeOfDayAdapter.verifyIsUTC(from, String.format(ERROR_EXPECTED_UTC, "start"));
        }
        try {
            UserEntity userEntity = database.getUser(user.getName());
            List<HistoricReadingEntity> readings = database.getHistoricReadingsAfter(userEntity,
                    timeOfDayAdapter.toMilliseconds(from),
                    timestampType.getDatabaseTimestampType(),
                    maxReadings,
                    resultFilter.getHistoricDatabasePredicate(database));
            return createHistoricGlucoseList(readings, resultFilter.getHistoricSelectionLabelingPredicate(database));
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * Overload with no time bound: the database chooses which readings count as "after", limited
     * to maxReadings and the filter.
     */
    @NonNull
    @Override
    public List<RealTimeGlucose<T>> getRealTimeGlucoseReadingsAfter(@NonNull User user, int maxReadings, @NonNull ResultFilter resultFilter) {
        try {
            UserEntity userEntity = database.getUser(user.getName());
            List<RealTimeReadingEntity> readings = database.getRealTimeReadingsAfter(userEntity,
                    maxReadings,
                    resultFilter.getRealTimeDatabasePredicate(database));
            return createRealTimeGlucoseList(readings, resultFilter.getRealTimeSelectionLabelingPredicate(database));
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * Historic overload with no time bound, limited to maxReadings and the filter.
     */
    @NonNull
    @Override
    public List<HistoricGlucose<T>> getHistoricGlucoseReadingsAfter(@NonNull User user, int maxReadings, @NonNull ResultFilter resultFilter) {
        try {
            UserEntity userEntity = database.getUser(user.getName());
            List<HistoricReadingEntity> readings = database.getHistoricReadingsAfter(userEntity,
                    maxReadings,
                    resultFilter.getHistoricDatabasePredicate(database));
            return createHistoricGlucoseList(readings, resultFilter.getHistoricSelectionLabelingPredicate(database));
        } catch (RecordCorruptException e) {
            throw new DatabaseCorruptException(e);
        }
    }

    /**
     * Builds a status code from the serial number and three times, each in seconds since base year
     * 2010, then renders it as ten alphabet symbols.
     */
    @NonNull
    @Override
    public String getSensorStatusCode(@NonNull Sensor<T> sensor) {
        String serialNumber = sensor.getSerialNumber();
        int startTimestampSeconds = timeOfDayAdapter.toElapsedSeconds(sensor.getSensorStartTimestampUTC(), 2010);
        RealTimeGlucose<T> latestRealTime = getLatestRealTimeGlucoseReading(sensor);
        // With no real-time reading, the latest-reading time is passed as 0.
        int latestGlucoseReadingTimestampSeconds = latestRealTime != null ? timeOfDayAdapter.toElapsedSeconds(latestRealTime.getTimestampUTC(), 2010) : 0;
        int currentTimestampSeconds = timeOfDayAdapter.toElapsedSeconds(timeOfDayAdapter.fromDate(timeOsFunctions.getCurrentTime(), timeZoneUTC), 2010);
        // The current time is read from timeOsFunctions like every other "now" in this class, and
        // the ended-early flag comes from the Sensor value passed in.
        return encodeStatusCode(dataProcessing.getStatusCode(serialNumber,
                startTimestampSeconds,
                latestGlucoseReadingTimestampSeconds,
                currentTimestampSeconds,
                sensor.getEndedEarly()));
    }

    /**
     * Deletes every record through the database, whichever user or sensor it belongs to.
     */
    @Override
    public void clearDatabase() {
        database.clearAllRecords();
    }

    /**
     * Besides being returned to callers, this string is written into the reader info sent during
     * activation.
     */
    @NonNull
    @Override
    public String getVersion() {
        return "2.0.1";
    }

    /**
     * Result of a normal processActivation: the stored sensor, plus a streaming payload that
     * activateSensor sends only when it is non-null.
     */
    private static final class ProcessActivationResults<T> {
        private final Sensor<T> sensor;
        private final byte[] enableStreamingPayload;

        private ProcessActivationResults(@NonNull Sensor<T> sensor, @Nullable byte[] enableStreamingPayload) {
            this.sensor = sensor;
            this.enableStreamingPayload = enableStreamingPayload;
        }
    }

    /**
     * Checked signal from processActivation to activateSensor that the patch must be activated
     * over RF. It carries the values needed to activate the patch and create the new record.
     */
    private static class ActivationException extends Exception {
        private final byte personalizationIndex;
        private final byte[] enableStreamingPayload;
        private final int enableStreamingTimestamp;
        private final byte[] newMeasurementState;

        /**
         * The streaming payload may be null, in which case no streaming is enabled; the timestamp
         * is stored only when a payload exists.
         */
        ActivationException(byte personalizationIndex,
                            @Nullable byte[] enableStreamingPayload,
                            int enableStreamingTimestamp,
                            @NonNull byte[] newMeasurementState) {
            this.personalizationIndex = personalizationIndex;
            this.enableStreamingPayload = enableStreamingPayload;
            this.enableStreamingTimestamp = enableStreamingTimestamp;
            this.newMeasurementState = newMeasurementState;
        }

        public byte getPersonalizationIndex() {
            return personalizationIndex;
        }

        @Nullable
        public byte[] getEnableStreamingPayload() {
            return enableStreamingPayload;
        }

        public int getEnableStreamingTimestamp() {
            return enableStreamingTimestamp;
        }

        @NonNull
        public byte[] getNewMeasurementState() {
            return newMeasurementState;
        }
    }
}
