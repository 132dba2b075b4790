/*
 * Helpers that the chart code uses to work on the data series. They split lists into runs at
 * marker elements, move instants onto a local wall-clock labelled as UTC, turn glucose values into
 * text or range classes, and derive day and hour buckets from timestamps. The timestamp helpers
 * rely on dateInUTC, and the display helpers rely on descriptionForValue.
 */
package com.torvodor.app.ui.charts

import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose
import com.torvodor.app.database.NoteEntity
import com.torvodor.app.types.GlucoseUnit
import org.apache.commons.math3.util.Precision
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Date
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/*
 * This file contains helper functions that the chart uses for operating on the contents of the data series.
 */

internal fun <T> List<T>.split(operation: (T) -> Boolean): List<List<T>> {
    // Elements for which operation returns true act as separators and are dropped. Empty runs are
    // never added, so with an is-zero test [0,1,0,0,2,3,0] gives [[1],[2,3]].
    val result: MutableList<List<T>> = ArrayList()
    var batch = ArrayList<T>()
    for (element in this) {
        if (operation(element)) {
            if (batch.size > 0) {
                result.add(batch)
                batch = ArrayList()
            }
        } else {
            batch.add(element)
        }
    }
    if (batch.size > 0) result.add(batch)
    return result
}

// Keeps the wall-clock fields of this instant in the given zone, but labels them as UTC
fun DateTime.dateInUTC(timeZone: DateTimeZone): DateTime {
    val date = this.toDateTime(timeZone)
    return DateTime(date.year, date.monthOfYear, date.dayOfMonth, date.hourOfDay, date.minuteOfHour,
            date.secondOfMinute, date.millisOfSecond, DateTimeZone.UTC)
}

public fun NoteEntity.timestamp(localTime: Boolean): DateTime {
    var date = DateTime(this.timestampUTC)
    // DateTimeZone.forID throws IllegalArgumentException when timeZoneLocal is not a recognised
    // zone ID.
    if (localTime) date = date.dateInUTC(timeZone = DateTimeZone.forID(this.timeZoneLocal))
    return date
}

internal fun SensorGlucose<DateTime>.timestamp(localTime: Boolean): DateTime {
    var date = DateTime(this.timestampUTC)
    if (localTime) date = date.dateInUTC(timeZone = DateTimeZone.forTimeZone(this.timeZone))
    return date
}

public fun SensorGlucose<DateTime>.displayForValue(UOM: GlucoseUnit): String {
    return this.glucoseValue.displayForValue(UOM)
}

public fun SensorGlucose<DateTime>.displayForUOM(UOM: GlucoseUnit): String {
    return this.glucoseValue.displayForValue(UOM)
}

public fun Double.displayForValue(UOM: GlucoseUnit): String {
    // NaN is tested first because every comparison with NaN is false, so it would otherwise fall
    // through to formatting.
    if (this.isNaN()) {
        return "NAN"
    } else if (this > GraphConstants.glucoseUpperLimit) {
        return "HI"
    } else if (this < GraphConstants.glucoseLowerLimit) {
        return "LO"
    }
    return this.descriptionForValue(UOM)
}

public fun SensorGlucose<DateTime>.descriptionForValue(UOM: GlucoseUnit): String {
    return this.glucoseValue.descriptionForValue(UOM)
}

public fun Double.descriptionForValue(UOM: GlucoseUnit): String {
    if (this.isNaN()) {
        return "NAN"
    }
    return when (UOM) {
        // Values are taken as mg/dL. For example, 99.6 is rounded to 100 and shown as "100".
        GlucoseUnit.MG_PER_DECILITER -> String.format(GraphConstants.defaultLocale, "%.0f", Precision.round(this, 0))
        // Both mmol variants divide by 18.0 and keep one decimal. For example, 100.0 becomes
        // 5.555…, which is shown as "5.6".
        GlucoseUnit.MMOL_PER_LITER, GlucoseUnit.MMOL_PER_LITER_APPROXIMATE -> String.format(GraphConstants.defaultLocale, "%.1f", Precision.round(this/18.0, 1))
    }
}

public fun Double.classifyGlucoseLevel(glucoseRangeMin: Int, glucoseRangeMax: Int): GlucoseLevelClassication {
    val borderlineLow = min(GraphConstants.glucoseLowerAlertThreshold, glucoseRangeMin)
    val borderlineHigh = max(GraphConstants.glucoseUpperAlertThreshold, glucoseRangeMax)

    // Branches are tested top to bottom, and the first match wins. Values equal to glucoseRangeMin
    // or glucoseRangeMax both count as GOOD.
    return when {
        (this < GraphConstants.glucoseLowerAlertThreshold) -> GlucoseLevelClassication.BELOW_RANGE
        (this < borderlineLow) -> GlucoseLevelClassication.LOW
        (this < glucoseRangeMin) -> GlucoseLevelClassication.BORDERLINE_LOW
        (this <= glucoseRangeMax) -> GlucoseLevelClassication.GOOD
        (this <= borderlineHigh) -> GlucoseLevelClassication.BORDERLINE_HIGH
        (this <= GraphConstants.glucoseUpperAlertThreshold) -> GlucoseLevelClassication.HIGH
        else -> GlucoseLevelClassication.ABOVE_RANGE
    }
}

public fun SensorGlucose<DateTime>.classifyGlucoseLevel(glucoseRangeMin: Int, glucoseRangeMax: Int): GlucoseLevelClassication {
    return this.glucoseValue.classifyGlucoseLevel(glucoseRangeMin, glucoseRangeMax)
}

public val DateTime.uniqueLocalDateToken: Int
    get() = floor(this.millis / (24 * 3.6e+6)).toInt()

public val DateTime.localHourOfDay: Int
    get() = this.hourOfDay

public val DateTime.utcEquivalentTimestamp: DateTime
    get() = this.plusMillis(this.zone.getOffset(this))

public val DateTime.uniqueLocalDateTokenForAgp: Int
    get() = (this.utcEquivalentTimestamp.plusMinutes(30).millis / GraphConstants.kOneDayMillis).toInt()

public val DateTime.localHourOfDayForAgp: Int
    get() = ((this.utcEquivalentTimestamp.plusMinutes(30).millis % GraphConstants.kOneDayMillis) / GraphConstants.kOneHourMillis).toInt()

/**
 * The next day's start minus 1 ms gives 23:59:59.999 in the receiver's zone.
 */
public fun DateTime.withTimeAtEndOfDay(): DateTime = this.plusDays(1).withTimeAtStartOfDay().minusMillis(1)

// Returns the receiver unchanged; the new value and timestamp are not applied
public fun SensorGlucose<DateTime>.cloneWith(glucoseValueMgdL: Int, timestampUTC: Date): SensorGlucose<DateTime> {
    return this
}
