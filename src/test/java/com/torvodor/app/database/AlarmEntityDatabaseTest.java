package com.torvodor.app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renrorix.flashglucose.sensorabstractionservice.DefaultTimeOsFunctions;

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
    public void anAlarmComesBackWithItsTimeLabelAndRepeatDays() throws Exception {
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
        assertTrue(stored.isRepeatAny());
    }

    @Test
    public void unexpiredAlarmsComeInTimeOfDayOrderAndExpiredOnesApart() throws Exception {
        AlarmEntity evening = new AlarmEntity(new LocalTime(21, 0), "Evening");
        AlarmEntity early = new AlarmEntity(new LocalTime(6, 15), "Early");
        AlarmEntity past = new AlarmEntity(new LocalTime(12, 0), "Past");
        past.setExpireDateTime(DateTime.now().minusHours(1));
        database.insertOrUpdateAlarm(evening);
        database.insertOrUpdateAlarm(early);
        database.insertOrUpdateAlarm(past);

        List<AlarmEntity> unexpired = database.findAlarmsByUnexpired();
        List<AlarmEntity> expired = database.findAlarmsByExpired();

        assertEquals(2, unexpired.size());
        assertEquals("Early", unexpired.get(0).getLabel());
        assertEquals("Evening", unexpired.get(1).getLabel());
        assertFalse(unexpired.get(0).isRepeatAny());
        assertEquals(1, expired.size());
        assertEquals("Past", expired.get(0).getLabel());
    }
}
