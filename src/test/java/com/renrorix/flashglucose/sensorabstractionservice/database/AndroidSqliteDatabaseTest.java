/*
 * Robolectric tests for the SQLite sensor database: before each test a user and one sensor are
 * created, then scan results are added and read back. Reading times are START plus whole minutes,
 * with the zone offset at START added for local times, so a sample number doubles as its minute
 * offset. The tests cover a round trip through a second handle on the same file, skipping historic
 * samples already stored, and detection of a row altered directly through SQLite.
 */
package com.renrorix.flashglucose.sensorabstractionservice.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renrorix.flashglucose.sensorabstractionservice.Alarm;
import com.renrorix.flashglucose.sensorabstractionservice.TrendArrow;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidSqliteDatabaseTest {
    private static final String FILE = "sas-test.db";
    private static final String SERIAL = "0M00088CSRT";
    private static final TimeZone ZONE = TimeZone.getTimeZone("Europe/Berlin");
    /**
     * Fixed epoch-millisecond start, so the zone offset and all minute-based times are the same on
     * every run.
     */
    private static final long START = 1_700_000_000_000L;
    /**
     * Offset of ZONE at START in milliseconds; every local timestamp in these tests is its UTC
     * time plus this one offset.
     */
    private static final long ZONE_OFFSET = ZONE.getOffset(START);
    /**
     * Accepts every reading, so queries are limited only by their time range.
     */
    private static final Predicate<HistoricReadingEntity> ALL = new Predicate<HistoricReadingEntity>() {
        @Override
        public boolean evaluate(HistoricReadingEntity object) {
            return true;
        }
    };

    private Context context;
    private AndroidSqliteDatabase database;
    private UserEntity user;
    private SensorEntity sensor;

    @Before
    public void openDatabaseWithSensor() {
        context = RuntimeEnvironment.getApplication();
        database = new AndroidSqliteDatabase(FILE, context);
        user = database.createUser("alice");
        // The UID and patch bytes given here are the ones the round-trip test compares byte for
        // byte, along with warmup 60 and wear 20160.
        sensor = database.createSensor(user, SERIAL, new byte[] {1, 2, 3, 4, 5, 6, 7, (byte) 0xE0}, 0,
                new byte[] {9, 8, 7, 6, 5, 4}, 0, START, START + ZONE_OFFSET, ZONE, START, START + ZONE_OFFSET,
                0, new byte[] {42}, 60, 20160);
    }

    /**
     * Epoch millis for minute n after START; minutes(75) is START + 4,500,000.
     */
    private static long minutes(int n) {
        return START + TimeUnit.MINUTES.toMillis(n);
    }

    /**
     * Uses the sample number as the minute offset, so sample 90 is stamped 90 minutes after START.
     */
    private static void addHistoric(ScanResults scan, int sampleNumber, double value) {
        scan.addHistoricReading(sampleNumber, minutes(sampleNumber), minutes(sampleNumber) + ZONE_OFFSET, ZONE, value);
    }

    @Test
    public void storesSensorAndReadingsAndReadsThemBack() throws Exception {
        ScanResults scan = new ScanResults(sensor, 0);
        addHistoric(scan, 75, 101);
        addHistoric(scan, 90, 112.5);
        addHistoric(scan, 105, 96);
        scan.setRealTimeReading(minutes(118), minutes(118) + ZONE_OFFSET, ZONE, 123, TrendArrow.RISING, Alarm.HIGH_GLUCOSE, true);
        database.addScanResults(scan);

        // A second handle on the same file sees what the first one stored.
        AndroidSqliteDatabase reopened = new AndroidSqliteDatabase(FILE, context);
        SensorEntity stored = reopened.getSensor(SERIAL);
        assertEquals(user.getName(), reopened.getUser("alice").getName());
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, (byte) 0xE0}, stored.getUniqueIdentifier());
        assertArrayEquals(new byte[] {9, 8, 7, 6, 5, 4}, stored.getInitialPatchInformation());
        assertEquals(START, stored.getSensorStartTimestampUTC());
        assertEquals(ZONE.getID(), stored.getSensorStartTimeZone().getID());
        assertEquals(60, stored.getWarmupPeriodInMinutes());
        assertEquals(20160, stored.getWearDurationInMinutes());

        // Range minute 0 to 120 covers samples 75, 90 and 105; they must come back in that order,
        // each with its value, UTC time and zone.
        List<HistoricReadingEntity> historic = reopened.getHistoricReadings(reopened.getUser("alice"),
                minutes(0), minutes(120), DatabaseTimestampType.UTC, ALL);
        List<Integer> samples = new ArrayList<>();
        List<Double> values = new ArrayList<>();
        for (HistoricReadingEntity reading : historic) {
            samples.add(reading.getSampleNumber());
            values.add(reading.getGlucoseValue());
            assertEquals(minutes(reading.getSampleNumber()), reading.getTimestampUTC());
            assertEquals(ZONE.getID(), reading.getTimeZone().getID());
        }
        assertEquals(List.of(75, 90, 105), samples);
        assertEquals(List.of(101.0, 112.5, 96.0), values);

        RealTimeReadingEntity realTime = reopened.getLatestRealTimeReading(stored);
        assertEquals(123.0, realTime.getGlucoseValue(), 0.0);
        assertEquals(TrendArrow.RISING, realTime.getTrendArrow());
        assertEquals(Alarm.HIGH_GLUCOSE, realTime.getAlarm());
        assertTrue(realTime.getIsActionable());
        assertEquals(minutes(118), realTime.getTimestampUTC());
    }

    @Test
    public void aLaterScanAddsOnlyTheHistoricSamplesNotStoredYet() throws Exception {
        // The second scan repeats sample 30 with 999 and adds 45; reading back 100, 110, 120 shows
        // sample 30 keeps its first value and only 45 is added.
        ScanResults first = new ScanResults(sensor, 0);
        addHistoric(first, 15, 100);
        addHistoric(first, 30, 110);
        database.addScanResults(first);

        ScanResults second = new ScanResults(sensor, 0);
        addHistoric(second, 30, 999);
        addHistoric(second, 45, 120);
        database.addScanResults(second);

        List<HistoricReadingEntity> historic = database.getHistoricReadings(user, minutes(0), minutes(60),
                DatabaseTimestampType.UTC, ALL);
        List<Double> values = new ArrayList<>();
        for (HistoricReadingEntity reading : historic) {
            values.add(reading.getGlucoseValue());
        }
        assertEquals(List.of(100.0, 110.0, 120.0), values);
    }

    @Test
    public void aReadingChangedOutsideTheDatabaseIsReportedCorrupt() throws Exception {
        ScanResults scan = new ScanResults(sensor, 0);
        addHistoric(scan, 15, 100);
        addHistoric(scan, 30, 110);
        database.addScanResults(scan);

        // Opens the same file directly and changes sample 30 from 110 to 55 without going through
        // the database class, leaving any integrity data the row carries unchanged.
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(context.getDatabasePath(FILE).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        try {
            raw.execSQL("UPDATE historicReadings SET glucoseValue = ? WHERE sampleNumber = ?", new Object[] {55, 30});
        } finally {
            raw.close();
        }

        // Reading the range must throw RecordCorruptException rather than return the altered row.
        try {
            database.getHistoricReadings(user, minutes(0), minutes(60), DatabaseTimestampType.UTC, ALL);
            fail("a reading whose CRC no longer matches was returned");
        } catch (RecordCorruptException expected) {
            // the code's integrity check caught the change
        }
    }
}
