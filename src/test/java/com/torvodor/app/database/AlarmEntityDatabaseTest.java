/*
 * Exercises AppDatabaseImpl on real SQLite files under Robolectric. One test builds a file with a
 * version 7 notes table and version number, then opens it with the app's class, which must upgrade
 * it without losing the row. The others save alarms through insertOrUpdateAlarm. They read the
 * alarms back through the unexpired and expired queries to check fields, repeat days, order and
 * the split by expiry.
 */
package com.torvodor.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.renrorix.flashglucose.sensorabstractionservice.DefaultTimeOsFunctions;

import java.io.File;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmEntityDatabaseTest {

    private AppDatabase database;

    /** The app's database class, opened as AppModule.provideAppDatabase opens it (on a file of its own). */
    @Before
    public void openDatabase() throws Exception {
        database = new AppDatabaseImpl(new DefaultTimeOsFunctions(), "alarm-test.db",
                RuntimeEnvironment.getApplication());
    }

    @Test
    public void aVersion7DatabaseIsUpgradedWithItsNotes() throws Exception {
        // notes as version 7 kept them, before the deleted flag; the later tables don't exist yet.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("version7.db");
        // getDatabasePath does not create its folder, and opening a file database fails without
        // it, so the folder is made first.
        file.getParentFile().mkdirs();
        SQLiteDatabase version7 = SQLiteDatabase.openOrCreateDatabase(file, null);
        version7.execSQL("CREATE TABLE notes (Id INTEGER PRIMARY KEY AUTOINCREMENT, timestampUTC BIGINT,"
                + " timeZoneLocal VARCHAR, foodType VARCHAR, foodCarbs DOUBLE PRECISION, carbUnit INTEGER,"
                + " servingSize FLOAT, exerciseIntensity VARCHAR, exerciseMinutes INTEGER, comment VARCHAR,"
                + " fastInsulinDose DOUBLE PRECISION, slowInsulinDose DOUBLE PRECISION, isAssociatedToScan BOOLEAN)");
        // Only a few columns are given; the rest of the row stays null, as an old row with no food
        // or insulin data would.
        version7.execSQL("INSERT INTO notes (timestampUTC, timeZoneLocal, exerciseMinutes, comment, isAssociatedToScan)"
                + " VALUES (1700000000000, 'UTC', 0, 'pasta', 0)");
        // The stored schema version tells the app's class the file is at version 7, so opening it
        // must upgrade in place; closing releases the file before that reopening.
        version7.setVersion(7);
        version7.close();

        // Same file name as above, so the app's class opens the version 7 file rather than a new
        // one.
        AppDatabase upgraded = new AppDatabaseImpl(new DefaultTimeOsFunctions(), "version7.db",
                RuntimeEnvironment.getApplication());

        List<NoteEntity> notes = upgraded.findAllNotes();
        assertEquals(1, notes.size());
        // The one note survives the upgrade with its text, read back through the app's own query.
        assertEquals("pasta", notes.get(0).comment);
    }

    @Test
    public void anAlarmComesBackWithItsTimeLabelAndRepeatDays() throws Exception {
        // Only Monday and Friday are set; enabled is never set, so the stored alarm coming back
        // enabled shows the default for a new alarm.
        AlarmEntity alarm = new AlarmEntity(new LocalTime(7, 30), "Morning");
        alarm.setRepeatMonday(true);
        alarm.setRepeatFriday(true);
        database.insertOrUpdateAlarm(alarm);

        List<AlarmEntity> alarms = database.findAlarmsByUnexpired();

        assertEquals(1, alarms.size());
        AlarmEntity stored = alarms.get(0);
        assertEquals(new LocalTime(7, 30), stored.getAlarmTime());
        assertEquals("Morning", stored.getLabel());
        assertTrue(stored.isEnabled());
        assertTrue(stored.isRepeatMonday());
        assertTrue(stored.isRepeatFriday());
        assertFalse(stored.isRepeatTuesday());
        assertFalse(stored.isRepeatWednesday());
        assertFalse(stored.isRepeatThursday());
        assertFalse(stored.isRepeatSaturday());
        assertFalse(stored.isRepeatSunday());
        // isRepeatAny is true here because two of the seven days are set.
        assertTrue(stored.isRepeatAny());
    }

    @Test
    public void unexpiredAlarmsComeInTimeOfDayOrderAndExpiredOnesApart() throws Exception {
        AlarmEntity evening = new AlarmEntity(new LocalTime(21, 0), "Evening");
        AlarmEntity early = new AlarmEntity(new LocalTime(6, 15), "Early");
        AlarmEntity past = new AlarmEntity(new LocalTime(12, 0), "Past");
        // Expiry one hour ago puts this alarm in the expired query only.
        past.setExpireDateTime(DateTime.now().minusHours(1));
        // Inserted evening before early, so the order checked below comes from the query, not from
        // insertion.
        database.insertOrUpdateAlarm(evening);
        database.insertOrUpdateAlarm(early);
        database.insertOrUpdateAlarm(past);

        List<AlarmEntity> unexpired = database.findAlarmsByUnexpired();
        List<AlarmEntity> expired = database.findAlarmsByExpired();

        assertEquals(2, unexpired.size());
        // 06:15 comes before 21:00: the unexpired alarms are sorted by time of day.
        assertEquals("Early", unexpired.get(0).getLabel());
        assertEquals("Evening", unexpired.get(1).getLabel());
        // An alarm with no repeat day set reports isRepeatAny false.
        assertFalse(unexpired.get(0).isRepeatAny());
        assertEquals(1, expired.size());
        assertEquals("Past", expired.get(0).getLabel());
    }
}
