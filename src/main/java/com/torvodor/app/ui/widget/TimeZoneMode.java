package com.torvodor.app.ui.widget;

/**
 * Values that indicate whether a given rendering context
 * should switch between local and UTC times or not.
 */
public enum TimeZoneMode {
    /**
     * Declaration order fixes ordinal(), so reordering changes ordinal values and compareTo
     * results.
     */
    UTC,
    UTC_AS_LOCAL,
    LOCAL;
}
