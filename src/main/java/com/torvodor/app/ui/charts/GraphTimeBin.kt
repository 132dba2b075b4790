package com.torvodor.app.ui.charts

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose
import org.joda.time.DateTime
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * Temporary storage for accumulating agp results for given day time in the percentile view
 */
class GraphTimeBin(minimumDaysOfData: Int, val minimumPointsPerDayAverage: Int) {
    var values: MutableList<Double> = mutableListOf()
    /**
     * Being a set, several readings from the same day count as one day toward `minimumDayCount`.
     */
    var uniqueDayCollection: MutableSet<Int> = mutableSetOf()

    var isSorted: Boolean = true

    val minimumDayCount = minimumDaysOfData

    /**
     * Add a new value to the bin, noting the day time for comparison
     * to the minimum day threshold
     */
    fun addReading(reading: HistoricGlucose<DateTime>) {
        values.add(reading.glucoseValue)
        uniqueDayCollection.add(reading.timestampLocal.uniqueLocalDateTokenForAgp)
        // Sorting is deferred until a percentile is requested, so a run of adds costs no sort each
        // time.
        isSorted = false
    }

    /**
     * Check to see if the bin can be set with an absolute minimum number of days represented
     * within the dataset, and that there is a minimum average number of points per day, so that
     * the percentile line does not have holes.
     */
    fun isSufficient(): Boolean {
        // Example: 5 minimum days and 4 points per day on average need at least 5 distinct days
        // and 20 values.
        return uniqueDayCollection.size >= this.minimumDayCount &&
                values.size >= minimumDayCount * minimumPointsPerDayAverage
    }

    /**
     * Sort values and return the percentile requested
     */
    fun valueForPercentile(percentile: Double): Double {
        if (!isSorted) {
            values.sort()
            isSorted = true
        }

        var value = 0.0

        if (values.isNotEmpty()) {

            // This is a 1-based position clamped to [1, size], so a percentile outside 0..1 yields
            // the lowest or highest value. Example: 5 values at percentile 0.1 give 1.4, which
            // blends values[0] and values[1] at 0.4.
            val valueInArrayIndex =
                min(max((percentile * (values.size - 1)) + 1,
                    1.0
                ), values.size.toDouble())
            val fraction = floor(valueInArrayIndex)
            val fractionLess = valueInArrayIndex - fraction

            val floor = fraction.toInt()

            val floorValue = values[floor - 1]

            //no interpolation needed when landing exactly on an index
            value = if (fractionLess != 0.0) {
                // This is reached only when the position is below size, so `values[floor]` stays
                // in range.
                floorValue + (fractionLess * (values[floor] - floorValue))
            } else floorValue

        }
        // An empty bin returns 0.0.
        return value
    }
}
