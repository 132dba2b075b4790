/*
 * Holds a snapshot of timer and alarm entities and answers two questions about it: which timer or
 * alarm expires first, and which timer is the automatic one. The list activity builds it from
 * database queries and reads both answers when it refreshes the screen.
 */
package com.torvodor.app.ui.reminders;

import com.torvodor.app.database.AlarmEntity;
import com.torvodor.app.database.ReminderEntity;
import com.torvodor.app.database.TimerEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.joda.time.DateTime;

public class ReminderData {
    private final List<TimerEntity> mTimers;
    private final List<AlarmEntity> mAlarms;

    /**
     * Copies both lists, so later changes to the caller's lists do not reach this object; a null
     * argument makes the ArrayList constructor throw.
     */
    public ReminderData(List<TimerEntity> timers, List<AlarmEntity> alarms) {
        mTimers = new ArrayList<>(timers);
        mAlarms = new ArrayList<>(alarms);
    }

    /**
     * Returns the internal copy itself, so callers that modify it also change what getNextReminder
     * and getAutoScanSensor see.
     */
    public List<TimerEntity> getTimers() {
        return mTimers;
    }

    public List<AlarmEntity> getAlarms() {
        return mAlarms;
    }

    /**
     * Scans the timers and then the alarms, keeping the candidate with the earliest expiry.
     * Example: with an enabled timer at 10:05 and an alarm at 10:00, the timer is taken first and
     * is then replaced by the alarm because 10:00 is before 10:05.
     */
    public ReminderEntity getNextReminder() {
        DateTime closest = null;
        ReminderEntity next = null;

        for (TimerEntity timer : getTimers()) {
            // A timer is a candidate only if it is enabled and has an expiry; disabled timers are
            // skipped even when they expire sooner.
            if (timer.isEnabled() && timer.getExpireDateTime() != null && (
                    closest == null || timer.getExpireDateTime().isBefore(closest))) {
                closest = timer.getExpireDateTime();
                next = timer;
            }
        }

        for (AlarmEntity alarm : getAlarms()) {
            // Alarms are not checked for enabled state. Because the comparison is strictly
            // isBefore, an alarm expiring at exactly the same instant as the chosen timer does not
            // replace it, so ties keep the earlier entry.
            if (alarm.getExpireDateTime() != null && (
                    closest == null || alarm.getExpireDateTime().isBefore(closest))) {
                closest = alarm.getExpireDateTime();
                next = alarm;
            }
        }

        // Null when no enabled timer or alarm has an expiry time.
        return next;
    }

    public TimerEntity getAutoScanSensor() {
        // Returns the first timer in list order whose isAutomatic is true, or null when there is
        // none.
        return CollectionUtils.find(getTimers(), TimerEntity::isAutomatic);
    }
}
