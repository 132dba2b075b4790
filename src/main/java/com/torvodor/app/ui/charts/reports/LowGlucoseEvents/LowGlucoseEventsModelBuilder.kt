/*
 * Builds the low glucose events report by loading historic and realtime readings for the requested
 * days, merging them into one SensorReadingsSet and counting low episodes per three-hour bin of
 * the day. An episode opens when two consecutive historic readings less than an hour apart are
 * both below 70. It closes when a reading is 80 or more, or arrives an hour or more after the last
 * historic one. Counts become bars centred in their bins and placed by hourToPlotCoordinate, and
 * the page records how many distinct days had historic data.
 */
package com.torvodor.app.ui.charts.reports.LowGlucoseEvents

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose
import com.torvodor.app.database.SensorReadingsSet
import com.torvodor.app.ui.charts.GraphConstants
import com.torvodor.app.ui.charts.GraphHeaderModel
import com.torvodor.app.ui.charts.GraphHighlightColor
import com.torvodor.app.ui.charts.GraphXAxisModel
import com.torvodor.app.ui.charts.PageModel
import com.torvodor.app.ui.charts.ReportModelBuilder
import com.torvodor.app.ui.charts.ReportParameters
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import timber.log.Timber

class LowGlucoseEventsModelBuilder {
    companion object : ReportModelBuilder<LowGlucoseEventsReportModel> {

        /**
         * Events start only below this value but end only at HIGH_GLUCOSE_TRIGGER, so readings
         * from 70 to 79 neither start nor end an event.
         */
        private const val LOW_GLUCOSE_TRIGGER = 70

        private const val HIGH_GLUCOSE_TRIGGER = 80

        @JvmStatic
        override fun getReportModel(parameters: ReportParameters) : LowGlucoseEventsReportModel {

            // A daysOfDataRequested of 7 gives a window starting seven days before end.
            val start = parameters.end.minusDays(parameters.daysOfDataRequested)

            // Historical
            val historicReadings = parameters.dataManager.historicReadingsBetweenDates(start, parameters.end, false, false)
            val historicReadingsSorted = historicReadings.sortedBy { it.recordNumber }

            // With no historic readings nothing can be counted, so the report has no graph and
            // zero days of data, and realtime readings are not loaded.
            if (historicReadingsSorted.isEmpty()) {
                return LowGlucoseEventsReportModel(null,
                        PageModel(parameters.daysOfDataRequested, 0))
            }

            // Realtime
            val current = parameters.dataManager.realTimeReadingsBetweenDates(start, parameters.end, true, false)
            val currentSorted = current.sortedBy { it.recordNumber }

            //merge
            val sorted = SensorReadingsSet(historicReadingsSorted + currentSorted)

            //set Values
            val timezone = GraphConstants.localTimeZone
            // The graph time is midnight after the end day, in the local chart zone.
            val graphtime = parameters.end.withTimeAtStartOfDay().plusDays(1)
                    .toDateTime(timezone)


            val eventsPerBin = collateLowGlucoseEvents(sorted)

            Timber.i("Events - %s", eventsPerBin.toList())

            val daySet = mutableSetOf<LocalDate>()
            // The unsorted list is fine here because only distinct local dates are kept, each
            // taken in the reading's own time zone, so days counts the calendar days with at least
            // one historic reading.
            for (glucoseReading in historicReadings) {
                val date = (glucoseReading.timestampLocal as DateTime)
                        .withZone(DateTimeZone.forTimeZone(glucoseReading.timeZone))
                        .withTimeAtStartOfDay().toLocalDate()

                daySet.add(date)
            }

            val days = daySet.size

            Timber.i("Days - %d", days)

            // With eight bins, 24 / 8 gives 3 hours per bin. barWidth is half of that, so bar num
            // sits at its bin centre; for example, bin 2 sits at hour 7.5.
            val barWidthFor24h = (24 / eventsPerBin.size).toFloat()
            val barWidth = barWidthFor24h / 2

            var totalEvents = 0
            // totalEvents is summed as a side effect of the mapping, so it is complete once values
            // is built.
            val values : List<LowGlucoseEventElementModel> = eventsPerBin.mapIndexed { num, events ->
                totalEvents += events
                LowGlucoseEventElementModel(
                        hourToPlotCoordinate(num * barWidthFor24h + barWidth),
                        events,
                        events.toString(),
                        GraphHighlightColor.VERY_LOW
                )
            }

            Timber.i("TotalEvents - %d", totalEvents)

            //only create the graph when there are days with data
            var model: LowGlucoseEventsModel? = null
            if (days > 0) {
                val xAxis = createXAxis(GraphConstants.kHoursInDay)
                val uom = parameters.UOM

                model = LowGlucoseEventsModel(xAxis, values, totalEvents, uom, graphtime)
            }

            val pageModel = PageModel(parameters.daysOfDataRequested, days)

            return LowGlucoseEventsReportModel(model, pageModel)

        }

        /**
         * Collate sensor data into 3 hour bins
         * count any trends within an hour drop below 70 mg/dl
         *
         * @param glucoseReadings The readings to process
         */
        private fun collateLowGlucoseEvents(glucoseReadings: SensorReadingsSet): Array<Int> {

            var lastGlucose: SensorGlucose<DateTime>? = null
            var inEvent = false

            // Eight bins of three hours each; bin i covers hours 3i to 3i+2 of the local day.
            val hourBins = 24 / 3

            // Array of bins for events to be counted to
            val runs = Array<Int>(hourBins, {
                0
            })

            for (glucose in glucoseReadings) {

                // Any reading, realtime included, can close an event. lastGlucose is non-null here
                // because inEvent only turns true after it has been set.
                if (inEvent) {
                    // This event is over when we are no longer within an hour of the last historic reading
                    // or no longer < 80
                    if (!areWithinMinutes(lastGlucose!!, glucose, 60) || glucose.glucoseValue >= HIGH_GLUCOSE_TRIGGER) {
                        Timber.i("\t Not in event : %d", glucose.glucoseValue.toInt())
                        inEvent = false
                    }
                }
                // Only historic readings can start events or advance lastGlucose. Realtime
                // readings only close events and, in findStartBin, move an event's start earlier.
                if (glucose is HistoricGlucose)   {
                    if (lastGlucose != null) {
                        //To form low glucose events there must be 2 readings below threshold
                        if (lastGlucose.glucoseValue < LOW_GLUCOSE_TRIGGER &&
                                glucose.glucoseValue < LOW_GLUCOSE_TRIGGER) {

                            //Don't count this event if we are in an event
                            if (areWithinMinutes(lastGlucose, glucose, 60) && !inEvent) {

                                //find the bin where the event started
                                val binNumber = findStartBin(glucoseReadings, lastGlucose)
                                Timber.i("\t %d <= %d : %d", binNumber, lastGlucose.glucoseValue.toInt(), glucose.glucoseValue.toInt())
                                // Example: historic readings of 65 at 05:50 and 62 at 06:05 start
                                // one event. Unless findStartBin finds an earlier low reading, the
                                // event is counted in bin 1 (hours 3 to 5) from the 05:50 reading.
                                runs[binNumber] = runs[binNumber] + 1
                                inEvent = true

                            }
                        }
                    }
                    // lastGlucose is updated after the checks, so each comparison is between two
                    // consecutive historic readings.
                    lastGlucose = glucose
                }
            }

            return runs

        }

        private fun findStartBin(readings: SensorReadingsSet, firstHistoric: SensorGlucose<DateTime>) : Int {

            // These are the readings strictly before the first low historic reading, walked newest
            // first.
            val revised = readings.headSet(firstHistoric, false)
            val descendingIter = revised.descendingSet().iterator()
            var lastGlucose = firstHistoric

            //Scan backwards until we find readings outside the trigger zone
            while (descendingIter.hasNext()) {

                val nextReading = descendingIter.next()

                // reading inside trigger zone
                if (nextReading.glucoseValue < LOW_GLUCOSE_TRIGGER &&
                        areWithinMinutes(nextReading, firstHistoric, 15)) {
                    lastGlucose = nextReading
                } else {
                    break
                }
            }

            return getBin(lastGlucose)

        }

        private fun getBin(reading: SensorGlucose<DateTime>) : Int {
            val time = DateTime(reading.timestampLocal)
            // For example, 14:30 gives 14 / 3 = 4, the 12:00 to 14:59 bin.
            val bin = time.hourOfDay / 3
            return bin
        }

        private fun areWithinMinutes(prev: SensorGlucose<DateTime>,
                                     curr: SensorGlucose<DateTime>,
                                     minutes: Int): Boolean {
            // The comparison of curr minus prev is strict, so a gap of exactly 60 minutes fails a
            // 60-minute check, and a curr earlier than prev always passes.
            return (curr.timestampLocal as DateTime).millis - (prev.timestampLocal as DateTime).millis < minutes * 60 * 1000L
        }

        private fun createXAxis(rangeHours: Int): GraphXAxisModel {
            val headerModels = mutableListOf<GraphHeaderModel>()
            // Nine headers at hours 0, 3 and so on up to 24, one on each bin boundary including
            // both ends.
            for (i in 0..8) {
                headerModels.add(GraphHeaderModel(hourToPlotCoordinate(i * 3f), true))
            }
            // Headers are added from hour 0 upwards and then reversed; max is the range end and
            // min is hour 0.
            headerModels.reverse()
            return GraphXAxisModel(
                    max = hourToPlotCoordinate(rangeHours.toFloat()),
                    min = hourToPlotCoordinate(0f),
                    title = "",
                    values = headerModels
            )
        }

        /**
         * Convert hours to a chart coordinate, adjusted for the current
         * time zone difference from GMT
         */
        private fun hourToPlotCoordinate(hour: Float): Long {
            val timezone = GraphConstants.localTimeZone
            val value = (GraphConstants.kOneHourMillis * hour).toLong()
            // This uses the zone's offset at the epoch instant. For example, with an offset of +1
            // hour, hour 3 gives 10,800,000 − 3,600,000 = 7,200,000.
            val offset = timezone.getOffset(DateTime(0L))

            //NB positive offsets need to be removed
            val adjusted = value - offset

            return adjusted
        }
    }
}
