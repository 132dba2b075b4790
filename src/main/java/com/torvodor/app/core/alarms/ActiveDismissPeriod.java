/*
 * Holds one alarm dismiss period: a type string, start and end times in epoch milliseconds, and a
 * free-form state string whose expected values sit in the nested DismissStates constants. toString
 * turns the times into Dates and gives a multi-line text.
 */
package com.torvodor.app.core.alarms;

import java.util.Date;

public class ActiveDismissPeriod {
    private String type;
    private long startedAt;
    private String currentState;
    private long endedAt;

    public ActiveDismissPeriod(String type, long startedAt, String currentState, long endedAt) {
        this.type = type;
        this.startedAt = startedAt;
        this.currentState = currentState;
        this.endedAt = endedAt;
    }

    public long getStartedAt() {
        return startedAt;
    }

    public void setStartedAt(long startedAt) {
        this.startedAt = startedAt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public long getEndedAt() {
        return endedAt;
    }

    public void setEndedAt(long endedAt) {
        this.endedAt = endedAt;
    }

    @Override
    public String toString() {
        // An endedAt of 0 prints as NA rather than as the 1970 epoch date, so 0 serves as "not
        // ended".
        return "type= '" + type + '\'' + "\nalarm dismiss state: " + currentState + "\nalarm dismiss started: " + new Date(startedAt) + "\nalarm dismiss ended: " + ((endedAt == 0) ? "NA" : new Date(endedAt));
    }

    /**
     * Expected values for currentState; the field is a plain String, so nothing limits it to these
     * two.
     */
    public static final class DismissStates {
        public static final String ON_GOING = "On Going";
        public static final String ENDED = "Ended";
    }
}
