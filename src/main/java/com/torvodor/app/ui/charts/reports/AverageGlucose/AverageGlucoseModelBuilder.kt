/*
 * Builds the average-glucose report from the historic readings in the requested number of days
 * before parameters.end. Each reading is rounded to the report unit and added both to one of eight
 * three-hour time-of-day buckets and to an overall average. Its local date is also collected, so
 * days with data can be counted. Bucket means are rounded again and turned into chart points at
 * the middle of each bucket, with hours converted into plot coordinates shifted by the local zone
 * offset at the epoch. With no readings, the chart model is null, but the page model still reports
 * the requested and available day counts.
 */
package com.torvodor.app.ui.charts.reports.AverageGlucose

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose
import com.torvodor.app.types.GlucoseUnit
import com.torvodor.app.ui.charts.GraphConstants
import com.torvodor.app.ui.charts.GraphHeaderModel
import com.torvodor.app.ui.charts.GraphXAxisModel
import com.torvodor.app.ui.charts.PageModel
import com.torvodor.app.ui.charts.ReportModelBuilder
import com.torvodor.app.ui.charts.ReportParameters
import com.torvodor.app.ui.charts.descriptionForValue
import com.torvodor.app.ui.charts.highlightColor
import com.torvodor.app.ui.stats.MeanAverage
import com.torvodor.app.ui.stats.model.MmolProcessor

import kotlin.math.roundToInt

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

import timber.log.Timber

class AverageGlucoseModelBuilder {
    companion object : ReportModelBuilder<AverageGlucoseReportModel> {
        /**
         * Eight buckets of three hours cover a day: hours 0 to 23 divided by 3 give bucket ids 0
         * to 7.
         */
        private const val DATA_POINTS_LISTED = 8
        private const val DATA_POINTS_BUCKET_HOURS = 3f
        /**
         * Places each point in the middle of its bucket, 1.5 hours after the bucket starts.
         */
        private const val DATA_POINTS_START_OFFSET = DATA_POINTS_BUCKET_HOURS / 2

        @JvmStatic
        override fun getReportModel(parameters: ReportParameters): AverageGlucoseReportModel {
            val queryEndTime: DateTime = parameters.end
            // The query window spans daysOfDataRequested whole days back from the end time.
            val queryStartTime: DateTime = queryEndTime.minusDays(parameters.daysOfDataRequested)

            val data: List<HistoricGlucose<DateTime>> =
                parameters.dataManager.historicReadingsBetweenDates(queryStartTime, queryEndTime, false, false)
            Timber.i("Historic readings - %d", data.size)

            // Every unit other than mg/dL is treated as mmol/L.
            val mmolUnits: Boolean = parameters.UOM != GlucoseUnit.MG_PER_DECILITER

            // Readings are averaged in buckets of DATA_POINTS_BUCKET_HOURS hours of the day
            val dailyStats = MeanAverage()
            val averageByTime: Array<MeanAverage> = Array(DATA_POINTS_LISTED) { MeanAverage() }
            val days = mutableSetOf<LocalDate>()
            for (historicReading in data) {
                val hourOfDay = historicReading.timestampLocal.hourOfDay
                // Example: a reading at 17:40 has hourOfDay 17, and 17 / 3 gives bucket 5, which
                // covers 15:00 to 18:00.
                val bucketId = hourOfDay / (DATA_POINTS_BUCKET_HOURS.toInt())

                val tz = DateTimeZone.forTimeZone(historicReading.timeZone)
                // Days are counted by distinct local date in the reading's own time zone, so
                // several readings on one day count once.
                val localDate = historicReading.timestampLocal.withZone(tz).withTimeAtStartOfDay().toLocalDate()
                days.add(localDate)

                // Each reading is rounded before it is added, so the averages are taken over
                // rounded values.
                val value = if (mmolUnits) {
                    MmolProcessor.roundToMmol(historicReading.glucoseValue)
                } else {
                    historicReading.glucoseValue.roundToInt().toDouble()
                }
                averageByTime[bucketId].addValue(value)
                dailyStats.addValue(value)
            }
            val daysOfData = days.size

// ----- At this point we have a list of mean averages -----

            val values: List<AverageGlucoseElementModel> =
                averageByTime.mapIndexed { index: Int, avg: MeanAverage ->
                    val value: Double = if (mmolUnits) {
                        MmolProcessor.roundToMmol(avg.calc())
                    } else {
                        avg.calc().roundToInt().toDouble()
                    }
                    // Example: index 2 gives 2 * 3 + 1.5 = 7.5 hours, the middle of the 06:00 to
                    // 09:00 bucket.
                    val xAxisValue = hourToPlotCoordinate((index * DATA_POINTS_BUCKET_HOURS) + DATA_POINTS_START_OFFSET)
                    // y keeps only the integer part of the value, while the title and the color
                    // are derived from the full value.
                    AverageGlucoseElementModel(
                        xAxisValue,
                        value.toInt(),
                        value.toDouble().descriptionForValue(parameters.UOM),
                        highlightColor(
                            value.toDouble(), parameters.glucoseTargetMin, parameters.glucoseTargetMax, parameters.UOM
                        )
                    )
                }

            // The overall average runs over all readings, not over the bucket means, so buckets
            // holding more readings weigh more.
            val totalOverallAverage: Double = if (mmolUnits) {
                MmolProcessor.roundToMmol(dailyStats.calc())
            } else {
                dailyStats.calc().roundToInt().toDouble()
            }

            // The graph time is the start of the day after the end date, expressed in the local
            // graph time zone.
            val lastBucketGraphTime = parameters.end.withTimeAtStartOfDay()
                .plusDays(1)
                .toDateTime(GraphConstants.localTimeZone)

            // daysOfData is zero only when no readings came back, so a null model marks an empty
            // range.
            val model: AverageGlucoseModel? = if (daysOfData > 0) {
                AverageGlucoseModel(
                    xAxis = createXAxis(GraphConstants.kHoursInDay),
                    values = values,
                    overallAverage = totalOverallAverage,
                    UOM = parameters.UOM,
                    graphTime = lastBucketGraphTime,
                )
            } else {
                null
            }

            // Built in both cases, so the page can show available days against requested days.
            val pageModel = PageModel(daysOfDataRequested = parameters.daysOfDataRequested, daysOfDataAvailable = daysOfData)

            return AverageGlucoseReportModel(
                model = model,
                pageModel = pageModel,
            )
        }

        // regardless of the actual timespan we are using even division
        private fun createXAxis(rangeHours: Int): GraphXAxisModel {
            val headers: MutableList<GraphHeaderModel> = mutableListOf()
            // one header every 3 hours
            for (i in 0..9) {
                // i runs from 0 through 9, giving hours 0 to 27, so the last header lies past the
                // 24-hour maximum.
                val v = 3f * i
                headers.add(GraphHeaderModel(hourToPlotCoordinate(v), true))
            }
            // The axis max is the 24-hour coordinate and its min is hour 0.
            headers.reverse()
            // After the reverse, the headers are passed in descending hour order; the caller
            // passes the number of hours in a day as rangeHours.
            return GraphXAxisModel(
                max = hourToPlotCoordinate(rangeHours.toFloat()),
                min = hourToPlotCoordinate(0f),
                title = "",
                values = headers
            )
        }

        /**
         * Converts an hour of the day into milliseconds minus the local zone offset at the epoch,
         * so hour h plots as local time h on the epoch day; with a one-hour offset, hour 3 yields
         * the value that hour 2 would have with no offset.
         */
        private fun hourToPlotCoordinate(hour: Float): Long {
            // hours to milliseconds
            val ret = (hour * GraphConstants.kOneHourMillis).toLong()
            return ret - GraphConstants.localTimeZone.getOffset(DateTime(0))
        }
    }
}
