/*
 * Names which kinds of stored data a chart load should include. Each of the six constants answers
 * the five query methods through switch statements; a constant not listed in a switch gets that
 * switch's default.
 */
package com.torvodor.app.ui.stats;

public enum DataRequest {
    HISTORIC_ONLY,
    HISTORIC_AND_REALTIME,
    HISTORIC_REALTIME_AND_NOTES,
    HISTORIC_NOTES_AND_LAST_REAL_TIME,
    HISTORIC_NOTES_AND_CHECK_FOR_EARLIER_DATA,
    HISTORIC_REALTIME_NOTES_AND_CHECK_FOR_EARLIER_DATA;

    /**
     * Every constant includes historic data.
     */
    public boolean includeHistoric() {
        switch (this) {
            default:
                return true;
        }
    }

    /**
     * Only HISTORIC_ONLY and the two constants starting with HISTORIC_NOTES leave out real-time
     * readings.
     */
    public boolean includeRealtime() {
        switch (this) {
            case HISTORIC_ONLY:
            case HISTORIC_NOTES_AND_LAST_REAL_TIME:
            case HISTORIC_NOTES_AND_CHECK_FOR_EARLIER_DATA:
                return false;
            default:
                return true;
        }
    }

    /**
     * Only HISTORIC_NOTES_AND_LAST_REAL_TIME includes scan results.
     */
    public boolean includeScanResult() {
        switch (this) {
            case HISTORIC_ONLY:
            case HISTORIC_AND_REALTIME:
            case HISTORIC_REALTIME_AND_NOTES:
            case HISTORIC_NOTES_AND_CHECK_FOR_EARLIER_DATA:
            case HISTORIC_REALTIME_NOTES_AND_CHECK_FOR_EARLIER_DATA:
                return false;
            default:
                return true;
        }
    }

    /**
     * Only HISTORIC_ONLY and HISTORIC_AND_REALTIME leave out notes.
     */
    public boolean includeNotes() {
        switch (this) {
            case HISTORIC_ONLY:
            case HISTORIC_AND_REALTIME:
                return false;
            default:
                return true;
        }
    }

    /**
     * Only the two constants ending in CHECK_FOR_EARLIER_DATA return true.
     */
    public boolean checkForEarlierData() {
        switch (this) {
            case HISTORIC_ONLY:
            case HISTORIC_AND_REALTIME:
            case HISTORIC_REALTIME_AND_NOTES:
            case HISTORIC_NOTES_AND_LAST_REAL_TIME:
                return false;
            default:
                return true;
        }
    }

}
