/*
 * Lists chart behaviors a graph can turn on, such as local time, touch support and highlight
 * lines.
 */
package com.torvodor.app.ui.charts

enum class GraphFeature {
    LOCAL_TIME,
    SHOWS_ALL_REALTIME,
    SHOWS_LATEST_REALTIME_CONNECTED_TO_HISTORIC,
    TOUCH_SUPPORT,
    HIGHLIGHT_LINE_FOR_NOTES,
    HIGHLIGHT_LINE_FOR_REALTIME,
    BREAK_FOR_DAYLIGHT_SAVING,
    PLOT_TO_END_OF_DAY,
    RANGE_HOURS_8,
    SHOWS_LAST_SCAN_TIME,
    SHOWS_ALARM_THRESHOLD
}
