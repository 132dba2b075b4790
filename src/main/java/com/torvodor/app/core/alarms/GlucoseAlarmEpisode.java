/*
 * Mutable record of one glucose alarm episode: its type, the reading attached to its current
 * state, a state string, and start and end times in epoch milliseconds. An endedAt of 0 marks an
 * episode that has not ended, which toString prints as NA. startedAt is always formatted as a
 * date, even when it is 0.
 */
package com.torvodor.app.core.alarms;

import java.util.Date;

public class GlucoseAlarmEpisode {
    private String type;
    private double reading;
    private long startedAt;

    private String currentState;

    private long endedAt;

    public GlucoseAlarmEpisode(String type, double reading, long startedAt, String currentState, long endedAt) {
        this.type = type;
        this.reading = reading;
        this.startedAt = startedAt;
        this.currentState = currentState;
        this.endedAt = endedAt;
    }

    public double getReading() {
        return reading;
    }

    public void setReading(double reading) {
        this.reading = reading;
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
        return "type= '" + type + '\'' +
                "\nalarm episode state: " + currentState +
                "\nalarm episode state reading: " + reading +
                "\nalarm episode started: " + new Date(startedAt) +
                "\nalarm episode ended: " + ((endedAt == 0) ? "NA" : new Date(endedAt));
    }

    /**
     * The states are plain strings rather than an enum, so currentState must be compared with
     * equals, and nothing restricts it to these two values.
     */
    public static final class EpisodeStates {
        public static final String ON_GOING = "On Going";
        public static final String ENDED = "Ended";
    }
}
