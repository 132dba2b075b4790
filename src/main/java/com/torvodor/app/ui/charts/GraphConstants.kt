/*
 * Shared chart settings held in a companion object: glucose bounds, time windows, drawing sizes,
 * colours and millisecond counts. Most values are fixed. localTimeZone and defaultLocale are
 * getters that are evaluated again on every access, so they follow the device's current zone and
 * locale.
 */
package com.torvodor.app.ui.charts

import android.graphics.Color

import com.torvodor.app.util.FSTorvoDorTime

import java.util.Locale
import java.util.concurrent.TimeUnit

import org.joda.time.DateTimeZone

class GraphConstants {
    companion object {
        val axisExtension = 10
        val circleRadius = 6.0f
        val graphConnectedReadingTimeLimitMinutes = 20
        val graphConnectedScanTimeLimitMinutes = 35
        val graphLastScanTimeLimitMinutes = 15
        val graphExtremeMax = 501
        val graphMaxThreshold = 350
        val graphNormalMaxMgdl = 351
        val graphNormalMaxMmol = 378
        /**
         * GlucoseAxisFormatter leaves axis labels blank outside this 40..500 range.
         */
        val glucoseLowerLimit = 40
        val glucoseUpperLimit = 500
        val glucoseUpperAlertThreshold = 240
        val glucoseLowerAlertThreshold = 70
        val graphHighlightColor = Color.DKGRAY
        val graphLineThickness = 1f

        val graphBufferMinutes = 20

        /**
         * Built on each access from FSTorvoDorTime.currentTimeZone(), so it is never cached.
         */
        val localTimeZone: DateTimeZone
            get() = DateTimeZone.forTimeZone(FSTorvoDorTime.currentTimeZone())
        val UTCTimeZone: DateTimeZone = DateTimeZone.UTC

        val noValue = "--"
        val highlightScale = 1.5f
        val timeChangeIconHeight = 36.0f
        val noteIconHeight = 36.0f
        val noteIconWidth = 24.0f
        val graphPointerHeight = 10.0f

        val defaultLocale: Locale
            get() = Locale.getDefault()

        val kOneDayMillis = 86400000
        val kOneHourMillis = 3600000
        val kOneMinuteMillis = 60000
        /**
         * This one is a Double, 1800000.0, unlike the Int millisecond constants above it.
         */
        val kThirtyMinuteMillis = TimeUnit.MINUTES.toMillis(30).toDouble()
        val kHoursInDay = 24
    }
}
