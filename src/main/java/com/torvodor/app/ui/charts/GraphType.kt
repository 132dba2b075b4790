/*
 * Lists the five chart kinds and gives each one a fixed set of GraphFeature flags. The icon time
 * interval is derived from that set, so changing a type's flags can change its interval too.
 */
package com.torvodor.app.ui.charts

import org.joda.time.Duration
import java.util.EnumSet

enum class GraphType {
    HOUR24, RESULTS, DAILY, LOGBOOK, PATTERNS;

    /**
     * RANGE_HOURS_8 is only in the RESULTS set, so RESULTS gets 30 × kOneMinuteMillis and every
     * other type gets 90 × kOneMinuteMillis.
     */
    val timeIntervalForIconApprox: Duration
        get() = Duration(
            (if (featureSet.contains(
                    GraphFeature.RANGE_HOURS_8
                )
            ) 30 // RESULTS
            else 90
                    ).toLong() * GraphConstants.kOneMinuteMillis
        )

    /**
     * A new EnumSet is built on each access. The when covers every constant, so adding a type
     * needs a new branch.
     */
    val featureSet: EnumSet<GraphFeature>
        get() = when (this) {
            // LOGBOOK and DAILY are the only types with LOCAL_TIME and BREAK_FOR_DAYLIGHT_SAVING.
            LOGBOOK -> EnumSet.of(
                GraphFeature.LOCAL_TIME, GraphFeature.SHOWS_ALL_REALTIME,
                GraphFeature.PLOT_TO_END_OF_DAY,
                GraphFeature.SHOWS_LATEST_REALTIME_CONNECTED_TO_HISTORIC,
                GraphFeature.TOUCH_SUPPORT, GraphFeature.HIGHLIGHT_LINE_FOR_NOTES,
                GraphFeature.HIGHLIGHT_LINE_FOR_REALTIME, GraphFeature.BREAK_FOR_DAYLIGHT_SAVING
            )
            HOUR24 -> EnumSet.of(
                GraphFeature.SHOWS_LATEST_REALTIME_CONNECTED_TO_HISTORIC,
                GraphFeature.TOUCH_SUPPORT, GraphFeature.SHOWS_LAST_SCAN_TIME,
                GraphFeature.SHOWS_ALARM_THRESHOLD
            )
            RESULTS -> EnumSet.of(
                GraphFeature.SHOWS_LATEST_REALTIME_CONNECTED_TO_HISTORIC,
                GraphFeature.TOUCH_SUPPORT,
                GraphFeature.HIGHLIGHT_LINE_FOR_REALTIME,
                GraphFeature.RANGE_HOURS_8,
                GraphFeature.SHOWS_ALARM_THRESHOLD
            )
            DAILY -> EnumSet.of(
                GraphFeature.LOCAL_TIME, GraphFeature.PLOT_TO_END_OF_DAY,
                GraphFeature.BREAK_FOR_DAYLIGHT_SAVING
            )
            PATTERNS -> EnumSet.of(
                GraphFeature.PLOT_TO_END_OF_DAY
            )
        }
}
