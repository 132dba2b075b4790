/*
 * Robolectric tests that build a full sensor service over an SQLite database and an NFC module,
 * activate simulated sensors through the shadowed NfcV tag, and check sensor state, warmup, stored
 * readings and the exceptions thrown. Service calls run on one worker thread via offMainThread,
 * which unwraps ExecutionException so the service's own exception reaches each catch clause. A new
 * service and user are made before each test; afterwards the worker is stopped and
 * SimulatedSensor.removeAll is called.
 */
package com.renrorix.flashglucose.sensorabstractionservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.nfc.Tag;

import com.renrorix.flashglucose.sensorabstractionservice.database.AndroidSqliteDatabase;
import com.renrorix.flashglucose.sensorabstractionservice.dataprocessing.StandInDataProcessing;
import com.renrorix.flashglucose.sensorabstractionservice.mathruntimechecks.StandInMathRuntimeChecks;
import com.renrorix.flashglucose.sensorabstractionservice.rf.DefaultNfcOsFunctions;
import com.renrorix.flashglucose.sensorabstractionservice.rf.DefaultNfcRfModule;
import com.torvodor.app.testing.ShadowNfcV;
import com.torvodor.app.testing.SimulatedSensor;
import com.torvodor.app.util.JodaTimeDateTimeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starting and scanning a sensor through the service, its NfcV module and the sensor database,
 * with the stand-in data processing and the simulated sensor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNfcV.class)
public class SensorScanTest {
    /**
     * Single worker, so NFC calls run off the test thread one at a time; each test instance gets
     * its own and shuts it down in stop.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private DefaultSensorAbstractionService<DateTime> sas;
    private User user;

    @Before
    public void createService() {
        // Every test gets a new service over the file sas-scan-test.db with the same configuration
        // arguments, and a user named alice.
        sas = new DefaultSensorAbstractionService<>(new ApplicationRegion(SimulatedSensor.DEFAULT_REGION),
                new JodaTimeDateTimeAdapter(),
                new AndroidSqliteDatabase("sas-scan-test.db", RuntimeEnvironment.getApplication()),
                new StandInDataProcessing(),
                new StandInMathRuntimeChecks(),
                new DefaultNfcRfModule(new DefaultNfcOsFunctions(), 1, 3),
                new DefaultTimeOsFunctions(),
                new AlarmConfiguration(70, 240),
                new NonActionableConfiguration(false, true, 0, 70, 500, -2, 2),
                new AttenuationConfiguration(20160, false, true, true, true),
                TimeUnit.DAYS.toMillis(365));
        user = sas.createUser("alice");
    }

    @After
    public void stop() {
        // shutdownNow interrupts a job still running after a failed or timed-out assertion, so it
        // cannot carry into the next test.
        worker.shutdownNow();
        SimulatedSensor.removeAll();
    }

    /** The service refuses the main thread for NFC work. */
    private <R> R offMainThread(Callable<R> job) throws Exception {
        // Waits at most 30 seconds, after which get throws TimeoutException. On ExecutionException
        // the cause is rethrown, so tests can catch SensorInWarmupException and the others
        // directly.
        try {
            return worker.submit(job).get(30, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    private Sensor<DateTime> activate(Tag tag) throws Exception {
        // Both callbacks return true for every argument, so activation is never held back by them.
        return offMainThread(() -> sas.activateSensor(tag, user, (serial, sinceStart, warmup) -> true, serial -> true));
    }

    @Test
    public void aNewSensorIsStartedAndThenInWarmup() throws Exception {
        // A device with no earlier start: activation must leave it running with streaming on and
        // report 60 minutes between start and warmup end, and a scan right away must throw
        // SensorInWarmupException carrying the same sensor.
        SimulatedSensor device = SimulatedSensor.withNumber(0x0A0B0C0D0EL);
        Tag tag = device.tag();

        Sensor<DateTime> sensor = activate(tag);

        assertEquals(StandInDataProcessing.STATE_RUNNING, device.getState());
        assertTrue(device.isStreamingEnabled());
        assertTrue(sensor.getSerialNumber().startsWith("0"));
        assertEquals(60, TimeUnit.MILLISECONDS.toMinutes(sensor.getWarmupEndTime().getTime() - sensor.getSensorStartTime().getTime()));
        try {
            offMainThread(() -> sas.scanSensor(tag));
            fail("a sensor started just now gave a reading");
        } catch (SensorInWarmupException expected) {
            assertEquals(sensor, expected.getSensor());
        }
    }

    @Test
    public void aScanAfterWarmupStoresTheValuesTheSensorHolds() throws Exception {
        // Started 180 minutes ago; glucose at minute m is 90 + m*3/2 with integer division, so
        // minute 15 gives 90+22=112 and minute 180 gives 360.
        SimulatedSensor device = SimulatedSensor.withNumber(0x112233445566L)
                .startedMinutesAgo(180)
                .setGlucose(minute -> 90 + minute * 3 / 2);
        Tag tag = device.tag();
        Sensor<DateTime> sensor = activate(tag);

        offMainThread(() -> sas.scanSensor(tag));

        RealTimeGlucose<DateTime> current = sas.getLatestRealTimeGlucoseReading(sensor);
        // The real-time value is the minute-180 sample, 90+270=360; with rising values and this
        // configuration the test expects RISING and HIGH_GLUCOSE.
        assertEquals(90 + 180 * 3 / 2, current.getGlucoseValue(), 0.0);
        assertEquals(TrendArrow.RISING, current.getTrendArrow());
        assertEquals(Alarm.HIGH_GLUCOSE, current.getAlarm());

        // Each historic timestamp is turned back into a sample minute from now; a reading stamped
        // 30 minutes before now maps to minute 150 and value 90+225=315.
        DateTime now = DateTime.now(DateTimeZone.UTC);
        List<HistoricGlucose<DateTime>> historic = sas.getHistoricGlucoseReadings(user, now.minusHours(4), now,
                TimestampType.UTC, ResultFilter.ALL);
        List<Double> values = new ArrayList<>();
        for (HistoricGlucose<DateTime> reading : historic) {
            values.add(reading.getGlucoseValue());
            long minutesBeforeNow = TimeUnit.MILLISECONDS.toMinutes(now.getMillis() - reading.getTimestampUTC().getMillis());
            int sampleMinute = (int) (180 - minutesBeforeNow);
            assertEquals(90 + sampleMinute * 3 / 2, reading.getGlucoseValue(), 0.0);
        }
        List<Double> expected = new ArrayList<>();
        // Expected series: one value every 15 minutes from minute 0 to 180, thirteen values in
        // order, starting 90, 112, 135.
        for (int minute = 0; minute <= 180; minute += 15) {
            expected.add((double) (90 + minute * 3 / 2));
        }
        assertEquals(expected, values);
    }

    @Test
    public void aCorruptMemoryImageAsksForAnotherScan() throws Exception {
        // Activation runs before corruptMemory, so only the following scan sees the bad image and
        // must throw SensorResponseCorruptException.
        SimulatedSensor device = SimulatedSensor.withNumber(0x665544332211L)
                .startedMinutesAgo(120)
                .setGlucose(minute -> 110);
        Tag tag = device.tag();
        activate(tag);

        device.corruptMemory();
        try {
            offMainThread(() -> sas.scanSensor(tag));
            fail("a memory image with a bad CRC gave a reading");
        } catch (SensorResponseCorruptException expected) {
            // the service asks for a rescan
        }
    }

    @Test
    public void aSensorForAnotherRegionIsNotCompatible() throws Exception {
        // Region is DEFAULT_REGION + 1 while the service was built for DEFAULT_REGION, so
        // activation must throw SensorNotCompatibleException and leave the device in the storage
        // state.
        SimulatedSensor device = new SimulatedSensor(SimulatedSensor.uidFor(7), 0, SimulatedSensor.DEFAULT_REGION + 1,
                SimulatedSensor.DEFAULT_WARMUP_MINUTES, SimulatedSensor.DEFAULT_WEAR_MINUTES);
        try {
            activate(device.tag());
            fail("a sensor of another region was started");
        } catch (SensorNotCompatibleException expected) {
            assertEquals(StandInDataProcessing.STATE_STORAGE, device.getState());
        }
    }
}
