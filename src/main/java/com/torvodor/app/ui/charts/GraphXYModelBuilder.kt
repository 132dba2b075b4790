/*
 * Turns time-ordered historic and realtime glucose readings plus notes into a GraphXYModel
 * covering an 8- or 24-hour window that ends at latestGraphTime. The companion entry point loads
 * the window from DataManager with an hour of padding on each side, sorts readings by recordNumber
 * and notes by UTC time, then constructs the builder and calls buildGlucoseGraphModel. That method
 * walks historic readings newest first to keep a strictly decreasing timeline, records clock and
 * zone-offset changes in a map keyed by x, and builds plotted points. The points are then split
 * into line segments at sensor changes, time gaps, required breaks and crossings of the low alert
 * threshold. The init block must run first, because every window calculation reads latestGraphTime
 * and currentTimeZone.
 */
package com.torvodor.app.ui.charts

import com.renrorix.flashglucose.sensorabstractionservice.HistoricGlucose
import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose
import com.torvodor.app.database.DataManager
import com.torvodor.app.database.NoteEntity
import com.torvodor.app.types.GlucoseState
import com.torvodor.app.types.GlucoseUnit
import com.torvodor.app.util.FSTorvoDorTime
import java.util.Date
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import timber.log.Timber

/**
 * Convert captured readings into XYModels used to power charts
 *
 * - parameter graphType: GraphType
 * - parameter historicReadings: timestamped historic glucose values
 * - parameter realtimeReadings: timestamped glucose values captured during real time sessions
 * - parameter connectableRealTimeReading: latest real time reading that may be connected to the historic line
 * - parameter notes: notes to show on the graph
 * - parameter graphTime: the time the graph is plotted for
 * - parameter upperGlucoseThreshold: upper glucose target
 * - parameter lowerGlucoseThreshold: lower glucose target
 * - parameter UOM: [GlucoseUnit] define if the glucose value is expressed in mmol/mg
 * - parameter minimumTimeGap: minimum time gap between note groups
 */
class GraphXYModelBuilder(
        val graphType: GraphType,
        val historicReadings: List<SensorGlucose<DateTime>>,
        val realtimeReadings: List<SensorGlucose<DateTime>>,
        val connectableRealTimeReading: RealTimeGlucose<DateTime>?,
        val notes: List<NoteEntity>,
        graphTime: DateTime,
        val upperGlucoseThreshold: Double,
        val lowerGlucoseThreshold: Double,
        val highAlarmThreshold: Int?,
        val lowAlarmThreshold: Int?,
        val UOM: GlucoseUnit,
        val minimumTimeGap: Duration)
{

    /**
     * If the supplied graph time is in UTC it is re-expressed in GraphConstants.localTimeZone, and
     * any other zone is kept as given. The instant is the same either way; only the zone used for
     * day boundaries and hour rounding changes.
     */
    val currentTime: DateTime = if (graphTime.zone == DateTimeZone.UTC) {
        graphTime.withZone(GraphConstants.localTimeZone)
    } else {
        graphTime
    };

    val features = graphType.featureSet
    /**
     * Window length in hours; every range check on readings, notes, the x axis and midnight
     * markers subtracts this from latestGraphTime.
     */
    val rangeHours = if (features.contains(GraphFeature.RANGE_HOURS_8)) 8 else 24
    val useLocal = features.contains(GraphFeature.LOCAL_TIME)
    val currentTimeZone: DateTimeZone
    val latestGraphTime: DateTime

    /**
     * Sets the window end: with PLOT_TO_END_OF_DAY it is the next midnight in currentTime's zone
     * (14:20 becomes 00:00 of the following day), otherwise currentTime itself. In LOCAL_TIME mode
     * the zone becomes GraphConstants.UTCTimeZone and the end is converted with dateInUTC;
     * otherwise the end stays in currentTime's zone.
     */
    init {
        val referenceTime: DateTime
        if (features.contains(GraphFeature.PLOT_TO_END_OF_DAY)) {
            referenceTime = this.currentTime.withTimeAtStartOfDay().plusDays(1)
        } else {
            referenceTime = this.currentTime
        }
        if (useLocal) {
            currentTimeZone = GraphConstants.UTCTimeZone
            latestGraphTime = referenceTime.dateInUTC(this.currentTime.zone)
        } else {
            currentTimeZone = this.currentTime.zone
            latestGraphTime = referenceTime.toDateTime(currentTimeZone)
        }
    }

    fun buildGlucoseGraphModel(): GraphXYModel? {
        val latestDataCutoff = latestGraphTime.plusMinutes(GraphConstants.graphBufferMinutes)
        // This is the exclusive upper bound for accepting historic readings. In LOCAL_TIME mode it
        // is the window end plus the buffer, converted with dateInUTC; in other modes it is
        // currentTime plus the same buffer.
        var filterCutoff = if (useLocal) {
            latestDataCutoff.dateInUTC(currentTimeZone)
        } else {
            currentTime.plusMinutes(GraphConstants.graphBufferMinutes)
        }

        // timeZone and timestamp track the zone and UTC instant of the most recently accepted
        // reading, starting from the graph's own zone and time. A skipped reading's offset is
        // compared against them.
        var timeZone = currentTimeZone
        var timestamp = currentTime
        val showsLastPerformedRealTime = features.contains(GraphFeature.SHOWS_LATEST_REALTIME_CONNECTED_TO_HISTORIC)
        val plotsToEndOfDay = graphType.featureSet.contains(GraphFeature.PLOT_TO_END_OF_DAY)
        // Historic readings get the buffer on both sides of the window so lines can run off the
        // edges, while realtime readings use the exact window.
        val reading = readingsInRange(historicReadings, GraphConstants.graphBufferMinutes)
        val realReadings = readingsInRange(realtimeReadings, 0)
        // Relies on realtimeReadings being oldest first, as the companion sorts them by
        // recordNumber, so the last in-range element is the newest.
        val latestRealTime = realReadings.lastOrNull()
        val latestRealTimeValue = latestRealTime?.timestampUTC
        // The newest realtime reading may join the historic line only if it is no older than
        // graphLastScanTimeLimitMinutes before the window end. End-of-day graphs skip this check
        // entirely.
        val latestConnectedTime = if (latestRealTime != null && (plotsToEndOfDay || latestRealTime.timestamp(useLocal).compareTo(
                        latestGraphTime.minusMinutes(GraphConstants.graphLastScanTimeLimitMinutes)) >= 0)) {
            latestRealTime
        } else {
            null
        }

        // Maps an x position in epoch milliseconds to the time change drawn there. It is filled
        // here for clock setbacks and below for zone-offset changes, and groupContiguousValues
        // later reads it to decide where to break lines.
        val dailyChanges = mutableMapOf<Long, GraphTimeChangeModel>()
        var connected = mutableListOf<SensorGlucose<DateTime>>()
        // Walking newest first, filterCutoff starts at the upper bound and drops to each accepted
        // reading's timestamp, so accepted readings have strictly decreasing times. For example, a
        // reading stamped 10:15 that is met after one stamped 10:10 was accepted, as when the
        // clock was set back, is dropped, and a time change is recorded at x = 10:10. Only the
        // first change per x is kept.
        for (next in reading.reversed()) {
            val localTimestamp = DateTime(next.timestamp(useLocal))
            if (filterCutoff.compareTo(localTimestamp) > 0) {
                // The connectable realtime reading is slotted in before this historic reading when
                // its time lies after this reading and no later than the previous cutoff. Because
                // these intervals never overlap as the cutoff falls, it is added at most once, and
                // never if it is older than every accepted reading.
                if (showsLastPerformedRealTime && latestConnectedTime != null &&
                        latestConnectedTime == connectableRealTimeReading) {

                    val connectedTimestamp = DateTime(latestConnectedTime.timestamp(useLocal))
                    if (connectedTimestamp.compareTo(localTimestamp) > 0 &&
                            connectedTimestamp.compareTo(filterCutoff) <= 0) {
                        connected.add(latestConnectedTime)
                    }
                }

                connected.add(next)
                filterCutoff = DateTime(next.timestamp(useLocal))
                timeZone = DateTimeZone.forTimeZone(next.timeZone)
                timestamp = DateTime(next.timestampUTC)

            } else {
                // The skipped reading is marked as an offset change only when its zone offset
                // differs from that of the last accepted reading.
                val offsetChanged = DateTimeZone.forTimeZone(next.timeZone).getOffset(next.timestampUTC) !=
                        timeZone.getOffset(timestamp)
                val x = filterCutoff.toDate().time
                if (dailyChanges[x] == null) {
                    dailyChanges[x] = GraphTimeChangeModel(
                            next.timestamp(useLocal),
                            filterCutoff,
                            x,
                            true,
                            offsetChanged)

                    Timber.d("TC due to clock advance at %s > %s", filterCutoff, next.timestamp(useLocal))
                }
            }
        }

        // Restores oldest-first order for plotting and segmenting.
        connected = connected.reversed().toMutableList()

        // With no historic line to attach to, the realtime reading is plotted on its own.
        if (latestConnectedTime != null && connected.isEmpty() && showsLastPerformedRealTime) {
            connected.add(latestConnectedTime)
        }

        val notes = notesInRange(notes)
        // Trims to the exact window without buffer. This trimmed list only decides whether the
        // graph is empty and feeds the y-axis maximum; the plotting loop below uses the untrimmed
        // connected list.
        val filteredReadings = readingsInRange(connected, 0)

        // Returns null only when every source is empty for the enabled features: no in-window
        // historic reading, no connectable realtime reading, no realtime readings for scan-time or
        // show-all graphs, and no notes.
        if (filteredReadings.isEmpty()) {
            if (!features.contains(GraphFeature.SHOWS_LATEST_REALTIME_CONNECTED_TO_HISTORIC) || latestConnectedTime == null) {
                if (!features.contains(GraphFeature.SHOWS_LAST_SCAN_TIME) || realReadings.isEmpty()) {
                    if (!features.contains(GraphFeature.SHOWS_ALL_REALTIME) || realReadings.isEmpty()) {
                        if (notes.isEmpty()) {
                            return null
                        }
                    }
                }
            }
        }

        Timber.d("There is something to show in the graph")

        // Realtime readings raise the y-axis height only when they are also drawn as scans.
        val rawReadings = if (features.contains(GraphFeature.SHOWS_ALL_REALTIME)) {
            filteredReadings + realReadings
        } else {
            filteredReadings
        }

        val noteGroupModels = buildNotesModel(notes, minimumTimeGap)
        val yAxis = createYAxis(rawReadings, noteGroupModels, UOM)
        val xAxis = createXAxis(latestGraphTime, rangeHours)
        // graphValuesForReading clamps every plotted value to be no lower than this axis minimum.
        val yFloor = yAxis.min
        val breaksForDaylightSavings = features.contains(GraphFeature.BREAK_FOR_DAYLIGHT_SAVING)
        // Seeded with the first reading and advanced after each element, so every later reading is
        // compared with its immediate predecessor for sensor and offset changes.
        var previousReading: SensorGlucose<DateTime>? = connected.firstOrNull()

        val plottedReading: MutableList<GraphElementModel> = mutableListOf()

        for (readingModel in connected) {
            // The first element is built without a predecessor, so it is never highlighted as a
            // new sensor. The test uses equality, so a later element equal to the first is handled
            // the same way.
            if (readingModel == connected.first()) {
                plottedReading.add(buildGraphReading(readingModel, null, yFloor))
            } else {
                previousReading ?: break

                val previousOffset = DateTimeZone.forTimeZone(previousReading.timeZone).getOffset(previousReading.timestampUTC)
                val modelOffset = DateTimeZone.forTimeZone(readingModel.timeZone).getOffset(readingModel.timestampUTC)

                // An offset change between consecutive readings, such as a daylight saving switch,
                // records a change at the later reading's x and replaces any clock-setback entry
                // already there. It breaks the line only when BREAK_FOR_DAYLIGHT_SAVING is set.
                if (previousOffset != modelOffset) {
                    val x = readingModel.timestamp(useLocal).toDate().time
                    val previousLocalTimeStamp = previousReading.timestampLocal
                    val currentLocalTimeStamp = readingModel.timestampLocal
                    dailyChanges[x] = GraphTimeChangeModel(
                            previousLocalTimeStamp,
                            currentLocalTimeStamp,
                            x,
                            breaksForDaylightSavings,
                            true)
                }

                plottedReading.add(buildGraphReading(readingModel,
                        previousReading, yFloor))
            }

            previousReading = readingModel
        }

        // Sorted by x for the model; segmenting uses the unsorted map, since it only looks up
        // entries by key.
        val timeChanges = dailyChanges.values.sortedBy { it.x }

        val reads = groupContiguousValues(plottedReading, dailyChanges)

        val scans = mutableListOf<GraphElementModel>()
        // With SHOWS_ALL_REALTIME every in-window realtime reading becomes a scan marker.
        // Otherwise only the connectable one does, and only if it passed the recency check.
        if (features.contains(GraphFeature.SHOWS_ALL_REALTIME)) {
            realReadings.forEach { reading ->
                scans.add(buildGraphScan(reading, yFloor))
            }
        } else if (features.contains(GraphFeature.SHOWS_LATEST_REALTIME_CONNECTED_TO_HISTORIC)) {
            latestConnectedTime?.let {
                scans.add(buildGraphScan(it, yFloor))
            }
        }

        // Realtime readings arrive ordered by recordNumber, so scans are re-sorted by x for
        // drawing.
        if (scans.size > 1) {
            scans.sortBy { it.x }
        }

        val minimumDateForChart = latestGraphTime.minusHours(rangeHours)
        val daysChanges = dayChangesWithin(minimumDateForChart, latestGraphTime)

        var graphXYModel : GraphXYModel? = null
        // Any exception while assembling the model is logged and the method returns null, the same
        // result as an empty graph.
        try {
            graphXYModel = GraphXYModel(
                    graphType = graphType,
                    xAxis = xAxis,
                    yAxis = yAxis,
                    UOM = UOM,
                    graphTime = latestGraphTime,
                    rangeHours = rangeHours,
                    highLimit = upperGlucoseThreshold,
                    lowLimit = lowerGlucoseThreshold,
                    highAlarmThreshold = highAlarmThreshold,
                    lowAlarmThreshold = lowAlarmThreshold,
                    values = reads,
                    scans = scans,
                    timeChanges = timeChanges,
                    dayChanges = daysChanges,
                    noteGroups = noteGroupModels,
                    lastScanTimeStampUTC = latestRealTimeValue)
        } catch (e: Throwable){
            Timber.e(e,"Error while Modeling")
        }
        return graphXYModel
    }


    /**
     * Groups time-ordered notes by building a flat list in which null marks a group boundary. For
     * each note the list is re-split to find the last group and its mean time, and a boundary is
     * inserted first when the note lies more than minimumTimeGap from that mean. With a 10-minute
     * gap and notes at 0, 4, 9 and 30 minutes: 4 joins (4 from mean 0), 9 joins (7 from mean 2),
     * and 30 starts a new group (about 26 from mean ~4.3).
     */
    private fun buildNotesModel(notes: List<NoteEntity>, minimumTimeGap: Duration): List<NoteGroup> {
        var notes1 = mutableListOf<NoteEntity?>()
        for (it in notes) {
            val timestamp = it.timestamp(useLocal).millis
            val regrouped = mutableListOf<List<NoteEntity?>>()
            var otherOne = mutableListOf<NoteEntity?>()
            for (subIt in notes1) {
                if (subIt == null) {
                    if (otherOne.size > 0) {
                        regrouped.add(otherOne)
                        otherOne = mutableListOf()
                    }
                } else {
                    otherOne.add(subIt)
                }
            }

            if (otherOne.size > 0) {
                regrouped.add(otherOne)
            }

            val flatMapped = regrouped.map {
                it.filterNotNull()
            }

            val lastNotes = flatMapped.lastOrNull()
            if (lastNotes != null && lastNotes.isNotEmpty()) {
                val totalTime = lastNotes.fold(0L) { result, next ->
                    val nextTimestamp = next.timestamp(useLocal).millis
                    result + nextTimestamp
                }
                // Integer division truncates the mean to whole milliseconds. The last group is
                // never empty, because empty runs are never added to regrouped.
                val timeForNotes = totalTime / lastNotes.size
                if (Math.abs(timestamp - timeForNotes) > Math.abs(minimumTimeGap.millis)) {
                    notes1.add(null)
                }
            }
            notes1.add(it)

        }

        // Applies the same null-splitting to the finished list; empty runs between consecutive
        // nulls are dropped.
        val flatMapped = mutableListOf<List<NoteEntity?>>()
        var otherOne = mutableListOf<NoteEntity?>()
        for (subIt in notes1) {
            if (subIt == null) {
                if (otherOne.size > 0) {
                    flatMapped.add(otherOne)
                    otherOne = mutableListOf()
                }
            } else {
                otherOne.add(subIt)
            }
        }

        if (otherOne.size > 0) {
            flatMapped.add(otherOne)
        }

        val mappedNotes = mutableListOf<List<NoteEntity>>()
        flatMapped.forEach { list ->
            val filtered = list.filterNotNull()
            mappedNotes.add(filtered)
        }


        // Each group's position is the mean of its members' timestamps in milliseconds. With no
        // notes the result is empty, which also leaves addIconsHeader false in createYAxis.
        var groups = mutableListOf<NoteGroup>()
        for (group in mappedNotes) {
            val timeAvg = group.fold(0.0) { result, next ->
                val timestamp = next.timestamp(useLocal).millis
                result + timestamp
            }
            val timeAverage = timeAvg / group.size
            groups.add(NoteGroup(timeAverage.toDouble(), group))
        }

        return groups
    }

    /**
     * Builds one header per whole hour, from the floored window end back rangeHours hours, so
     * there are rangeHours + 1 headers, reversed into ascending order; hours divisible by 3 are
     * major. An end of 14:20 with an 8-hour range gives headers from 06:00 to 14:00, with majors
     * at 06, 09 and 12, over an axis spanning 06:20 to 14:20.
     */
    private fun createXAxis(latestGraphTime: DateTime, rangeHours: Int): GraphXAxisModel {
        val minimumDateForChart = latestGraphTime.minusHours(rangeHours)
        val startHour = latestGraphTime.hourOfDay().roundFloorCopy()

        val headers = mutableListOf<GraphHeaderModel>()

        for (hourOffset in 0..(rangeHours)) {
            val headerDate = startHour.minusHours(hourOffset).hourOfDay().roundFloorCopy()
            val xPosition = headerDate.toDate().time
            val isProminent = (headerDate.hourOfDay % 3) == 0
            headers.add(GraphHeaderModel(position = xPosition, isMajor = isProminent))
        }

        headers.reverse()

        return GraphXAxisModel(
                latestGraphTime.toDate().time,
                minimumDateForChart.toDate().time,
                "",
                headers)
    }

    /**
     * The top is chosen from the highest reading, truncated to an integer, and, with
     * SHOWS_ALARM_THRESHOLD, from the high alarm threshold. Above graphMaxThreshold it is
     * graphExtremeMax; otherwise it is the unit's normal maximum. Headers run up from 0 in steps
     * of 50 for mg/dL and 54 for the other unit, ending at the largest multiple not above the top,
     * and all are major. With no readings the maximum stays 0, so the normal maximum applies.
     */
    private fun createYAxis(readings: List<SensorGlucose<DateTime>>, noteGroups: List<NoteGroup>, unit: GlucoseUnit): GraphYAxisModel {

        val step = (if (unit === GlucoseUnit.MG_PER_DECILITER) 50 else 54)

        var maxGlucose = readings.fold(0) { previous, next -> maxOf(previous, next.glucoseValue.toInt()) }

        if (features.contains(GraphFeature.SHOWS_ALARM_THRESHOLD)) {
            maxGlucose = maxOf(highAlarmThreshold ?: 0, maxGlucose)
        }

        val extremeMax = if (maxGlucose > GraphConstants.graphMaxThreshold) {
            GraphConstants.graphExtremeMax
        } else if (unit == GlucoseUnit.MG_PER_DECILITER) {
            GraphConstants.graphNormalMaxMgdl
        } else {
            GraphConstants.graphNormalMaxMmol
        }

        val headers = mutableListOf<GraphHeaderModel>()

        for (i in 0..extremeMax step step) {
            headers.add(GraphHeaderModel(i.toLong(), true))
        }

        // The axis maximum sits GraphConstants.axisExtension above the highest header bound.
        return GraphYAxisModel(extremeMax + GraphConstants.axisExtension, 0, null, headers, addIconsHeader = noteGroups.isNotEmpty() )
    }

    /**
     * For a start of 06:00 on day 1 and an end of 14:00 on day 2, only day 2's midnight is
     * returned: day 1's midnight is before the start, and day 3's is after the end. A midnight
     * exactly equal to either bound is included.
     */
    private fun dayChangesWithin(startDate: DateTime, endDate: DateTime): List<Long> {
        var time = startDate.withTimeAtStartOfDay()
        val dates = mutableListOf<Long>()
        while(true) {
            // Base case, we've advanced past our end date, terminate and return
            if (endDate.compareTo(time) < 0) {
                return dates
            }

            // If the startTime is on or before this moment, include it in our result
            if (startDate.compareTo(time) <= 0) {
                // Add this midnight as epoch milliseconds
                dates.add(time.toDate().time)
            }

            // Advance to the next day
            time = time.plusDays(1)
        }
    }

    /**
     * Keeps notes in the half-open window from rangeHours before latestGraphTime up to, but
     * excluding, latestGraphTime, with no buffer.
     */
    private fun notesInRange(notes: List<NoteEntity>): List<NoteEntity> {

        val fromDate = latestGraphTime.minusHours(rangeHours)
        val endDate = latestGraphTime

        return notes.filter {
            it.timestamp(useLocal).compareTo(fromDate) >= 0 && (it.timestamp(useLocal).compareTo(endDate)) < 0
        }

    }

    /**
     * The window is widened by bufferMinutes on both sides. LOCAL_TIME graphs include the start
     * and exclude the end, while other graphs exclude the start and include the end, so a reading
     * exactly on a boundary falls on different sides depending on the mode.
     */
    private fun readingsInRange(readings: List<SensorGlucose<DateTime>>, bufferMinutes: Int): List<SensorGlucose<DateTime>> {
        val fromDate = latestGraphTime.minusHours(rangeHours).minusMinutes(bufferMinutes)
        val endDate = latestGraphTime.plusMinutes(bufferMinutes)

        return if (useLocal) {
            readings.filter {
                it.timestamp(useLocal).compareTo(fromDate) >= 0 && (it.timestamp(useLocal).compareTo(endDate)) < 0
            }
        } else {
            readings.filter {
                it.timestamp(useLocal).compareTo(fromDate) > 0 && (it.timestamp(useLocal).compareTo(endDate)) <= 0
            }
        }
    }

    /**
     * y is the rounded glucose clamped between yFloor and glucoseUpperLimit, so out-of-range
     * readings sit on the axis edges. Color depends only on the unrounded value compared with
     * glucoseLowerAlertThreshold. A reading from a different sensor than its predecessor gets
     * NEW_SENSOR, but for scans the highlight always comes from the glucose state instead.
     */
    private fun graphValuesForReading(model: SensorGlucose<DateTime>, previous: SensorGlucose<DateTime>?, yFloor: Int, isScan: Boolean = false): GraphElementProperties {

        val color: GraphElementColor = if (model.glucoseValue < GraphConstants.glucoseLowerAlertThreshold) {
            GraphElementColor.VERY_LOW
        } else {
            GraphElementColor.GOOD
        }

        val time = model.timestamp(useLocal).toDate().time

        val threshold = GraphConstants.glucoseUpperLimit

        val y = minOf(threshold, maxOf(yFloor, model.glucoseValue.roundToInt()))

        var highlightColor = GraphHighlightColor.NONE

        val title = model.displayForValue(UOM)

        if (previous != null) {
            if (model.sensor != previous.sensor) {
                highlightColor = GraphHighlightColor.NEW_SENSOR
            }
        }

        highlightColor = if (isScan) {
            highlightColorForScan(model)
        } else {
            highlightColor
        }

        return GraphElementProperties(time, y, title, color, highlightColor)
    }

    /**
     * Maps the reading's GlucoseState, judged against the target thresholds, to a highlight. LOW
     * and DANGER_LOW both give VERY_LOW, HIGH and DANGER_HIGH both give VERY_HIGH, and a null
     * state gives NONE.
     */
    private fun highlightColorForScan(model: SensorGlucose<DateTime>): GraphHighlightColor {
        return GlucoseState.getState(model.glucoseValue, lowerGlucoseThreshold, upperGlucoseThreshold, UOM)?.let { state ->
            when (state) {
                GlucoseState.DANGER_LOW -> GraphHighlightColor.VERY_LOW
                GlucoseState.DANGER_HIGH -> GraphHighlightColor.VERY_HIGH
                GlucoseState.LOW -> GraphHighlightColor.VERY_LOW
                GlucoseState.BELOW_TARGET -> GraphHighlightColor.LOW
                GlucoseState.NORMAL -> GraphHighlightColor.NORMAL
                GlucoseState.ABOVE_TARGET -> GraphHighlightColor.HIGH
                GlucoseState.HIGH -> GraphHighlightColor.VERY_HIGH
                GlucoseState.NONE -> GraphHighlightColor.NONE
            }
        } ?: GraphHighlightColor.NONE
    }

    /**
     * Keeps the source reading on the element, because segmenting compares its sensor and
     * synthesized threshold points clone it.
     */
    private fun buildGraphReading(model: SensorGlucose<DateTime>, previous: SensorGlucose<DateTime>?, yFloor: Int): GraphElementModel {
        val values = graphValuesForReading(model, previous, yFloor)
        return GraphElementModel(values.x, values.y,values.title, values.color, values.highlightColor, model)
    }

    private fun buildGraphScan(model: SensorGlucose<DateTime>, yFloor: Int): GraphElementModel {
        // Kotlin assert only checks when JVM assertions are enabled; otherwise a non-realtime
        // reading passes through as a scan.
        assert(model is RealTimeGlucose)
        val values = graphValuesForReading(model, null, yFloor, true)
        return GraphElementModel(values.x, values.y, values.title, values.color, values.highlightColor, model)
    }

    /**
     * Folds the points into one list where null marks a line break, then splits at the nulls and
     * drops empty runs, giving one list per continuous line segment. An empty input gives an empty
     * result.
     */
    private fun groupContiguousValues(allValues: List<GraphElementModel>, timeChanges: Map<Long, GraphTimeChangeModel>): List<List<GraphElementModel>> {
        val reduced = allValues.fold(mutableListOf<GraphElementModel?>()) { result, next ->
            nullDelimitedList(timeChanges, next, result)
        }

        val noneErrorRegroup = mutableListOf<List<GraphElementModel?>>()
        var otherOne = mutableListOf<GraphElementModel?>()
        for (subIt in reduced) {
            if (subIt == null) {
                if (otherOne.size > 0) {
                    noneErrorRegroup.add(otherOne)
                    otherOne = mutableListOf()
                }
            } else {
                otherOne.add(subIt)
            }
        }

        if (otherOne.size > 0) {
            noneErrorRegroup.add(otherOne)
        }

        val flatMapped = mutableListOf<List<GraphElementModel>>()
        noneErrorRegroup.forEach { list ->
            val filtered = list.filterNotNull()
            flatMapped.add(filtered)
        }

        return flatMapped
    }

    /**
     * Appends current, preceded by a break when a time change at exactly current.x requires one,
     * when the previous point came from another sensor, or when the gap exceeds the scan limit for
     * realtime points or the reading limit otherwise. If the previous point and current lie on
     * opposite sides of glucoseLowerAlertThreshold, a point on the threshold is interpolated and
     * added in the previous color. A break and a second threshold point in the current color
     * follow, so the color switch falls exactly on the threshold.
     */
    private fun nullDelimitedList(timeChanges: Map<Long, GraphTimeChangeModel>, current: GraphElementModel, result: MutableList<GraphElementModel?>): MutableList<GraphElementModel?> {
        val maxTimeStampDelta = (GraphConstants.graphConnectedReadingTimeLimitMinutes * GraphConstants.kOneMinuteMillis).toDouble()
        val maxScanTimeStampDelta = (GraphConstants.graphConnectedScanTimeLimitMinutes * GraphConstants.kOneMinuteMillis).toDouble()
        val currentTimeValue = current.x

        val timeChange: GraphTimeChangeModel? = timeChanges[currentTimeValue]
        if (timeChange?.isBreakRequired == true) {
            result.add(null)

        } else {
            // A null last element means the list is empty or has just been broken, so current
            // starts a fresh segment with nothing added before it.
            val lastValue = result.lastOrNull()
            if (lastValue == null) {
            } else {

                if (current.reading.sensor != lastValue.reading.sensor) {
                    result.add(null)
                } else if (currentTimeValue - lastValue.x > (if (current.isRealtime) maxScanTimeStampDelta else maxTimeStampDelta)) {
                    result.add(null)
                } else if ((lastValue.y < GraphConstants.glucoseLowerAlertThreshold) != (current.y < GraphConstants.glucoseLowerAlertThreshold)) {
                    val lowerThreshold = GraphConstants.glucoseLowerAlertThreshold

                    val intermediateValue = getIntermediateValue(lastValue.x, lastValue.y, currentTimeValue, current.y, lowerThreshold)

                    val synthesizedReading = GraphElementModel(x = intermediateValue, y = lowerThreshold,
                            title = GraphConstants.noValue, color = lastValue.color,
                            highlightColor = GraphHighlightColor.NONE, reading = lastValue.reading.cloneWith(lowerThreshold, Date(intermediateValue)))

                    result.add(synthesizedReading)
                    result.add(null)
                    result.add(GraphElementModel(x = intermediateValue, y = lowerThreshold,
                            title = GraphConstants.noValue, color = current.color,
                            highlightColor = GraphHighlightColor.NONE, reading = lastValue.reading.cloneWith(lowerThreshold, Date(intermediateValue))))
                }
            }
        }

        result.add(current)
        return result
    }

    /**
     * From (0, 60) to (900000, 80) with yMid 70, the factor is (60 − 70) / (60 − 80) = 0.5, giving
     * x = 450000. Equal y values give a factor of 0 and return x1, and toLong truncates the
     * fractional offset toward zero.
     */
    private fun getIntermediateValue(x1: Long, y1: Int, x2: Long, y2: Int, yMid: Int) : Long {

        // Linear interpolation of the x value at which the line from (x1, y1) to (x2, y2) reaches yMid
        val inverseScaleFactor = if (y1 - y2 == 0) 0.0 else ((y1 - yMid).toDouble() / (y1 - y2).toDouble())
        val absoluteDelta = (x2 - x1).toDouble() * inverseScaleFactor
        val intermediateValue = x1 + absoluteDelta.toLong()
        return intermediateValue
    }

    /**
     * Acts as the report model builder: it produces the graph for parameters.end together with a
     * calendar of days that have data.
     */
    companion object : GlucoseReportModelBuilder<DailySummaryReportModel> {
        @JvmStatic
        override fun getReportModel(parameters: GlucoseReportParameters): DailySummaryReportModel {

            val graphXYModel = buildGlucoseGraphModel(
                    graphType = parameters.graphType,
                    currentTime = parameters.end,
                    glucoseTargetMax = parameters.glucoseTargetMax,
                    glucoseTargetMin = parameters.glucoseTargetMin,
                    highAlarmThreshold = parameters.highAlarmThreshold,
                    lowAlarmThreshold = parameters.lowAlarmThreshold,
                    glucoseUnit = parameters.UOM,
                    minNotesGap = parameters.iconWidth,
                    dataManager = parameters.dataManager)

            // The calendar covers 90 local days, from 89 days before today through today, ending
            // at the start of tomorrow.
            val currentDay = LocalDate(FSTorvoDorTime.currentSystemDate(), DateTimeZone.forTimeZone(FSTorvoDorTime.currentTimeZone()))
            val calendarStart = currentDay.minusDays(89).toDateTimeAtStartOfDay()
            val calendarEnd = currentDay.plusDays(1).toDateTimeAtStartOfDay()
            val reading = parameters.dataManager.historicReadingsBetweenDates(calendarStart, calendarEnd, false, false).sortedBy { it.recordNumber }
            val realReadings = parameters.dataManager.realTimeReadingsBetweenDates(calendarStart, calendarEnd, false, false).sortedBy { it.recordNumber }
            val notes = parameters.dataManager.getNotesBetweenDates(calendarStart, calendarEnd, false)

            // Each historic reading, realtime reading and note contributes its local calendar day.
            // toSet removes duplicates while keeping first-seen order, so the list is not sorted
            // by date.
            val timestamps = (reading.map { it.timestampLocal } + (realReadings.map { it.timestampLocal }) +
                    (notes.map { it.timestamp(true) })).map { dt -> dt.withTimeAtStartOfDay().toLocalDate()}.toSet().toList()
            val readingCalendar = CalendarModel(timestamps)

            return DailySummaryReportModel(
                    model = graphXYModel,
                    pageModel = readingCalendar
            )
        }

        /**
         * Loads the window with one hour of padding on each side; a 24-hour graph ending at 14:00
         * queries from 13:00 the previous day to 15:00. LOCAL_TIME graphs load all realtime
         * readings in that range, while other graphs switch to UTC and use only the latest
         * realtime reading, when the feature asks for it. The builder gets the unadjusted
         * currentTime because its init block reapplies the end-of-day shift.
         */
        @JvmStatic
        fun buildGlucoseGraphModel(
                graphType: GraphType,
                currentTime: DateTime,
                glucoseTargetMax: Double,
                glucoseTargetMin: Double,
                highAlarmThreshold: Int?,
                lowAlarmThreshold: Int?,
                glucoseUnit: GlucoseUnit,
                minNotesGap: Duration,
                dataManager: DataManager)
                : GraphXYModel? {

            val features = graphType.featureSet
            val rangeHours = if (features.contains(GraphFeature.RANGE_HOURS_8)) 8 else 24
            val showLocalTime = features.contains(GraphFeature.LOCAL_TIME)

            var adjustedCurrentTime: DateTime

            if (graphType.featureSet.contains(GraphFeature.PLOT_TO_END_OF_DAY)) {
                adjustedCurrentTime = currentTime.withTimeAtStartOfDay().plusDays(1)
            } else {
                adjustedCurrentTime = currentTime
            }

            val latestRealTime = if (graphType.featureSet.contains(GraphFeature.SHOWS_LATEST_REALTIME_CONNECTED_TO_HISTORIC)) {
                dataManager.latestRealTimeReading()
            } else {
                null
            }

            val reading: List<HistoricGlucose<DateTime>>
            val realReadings: List<RealTimeGlucose<DateTime>>
            val notes: List<NoteEntity>

            if (showLocalTime) {
                val lowerCutoffTime = adjustedCurrentTime.minusHours(rangeHours + 1) // 1 hour padding
                val upperCutoffTime = adjustedCurrentTime.plusHours(1) // 1 hour padding
                reading = dataManager.historicReadingsBetweenDates(lowerCutoffTime, upperCutoffTime, false, false)
                realReadings = dataManager.realTimeReadingsBetweenDates(lowerCutoffTime, upperCutoffTime, false, false)
                notes = dataManager.getNotesBetweenDates(lowerCutoffTime, upperCutoffTime, false).toList()
                Timber.i("-----> Readings from %s to %s", lowerCutoffTime.toString(), upperCutoffTime.toString())
            } else {
                adjustedCurrentTime = adjustedCurrentTime.withZone(DateTimeZone.UTC)
                val lowerCutoffTime = adjustedCurrentTime.minusHours(rangeHours + 1) // 1 hour padding
                val upperCutoffTime = adjustedCurrentTime.plusHours(1) // 1 hour padding
                reading = dataManager.historicReadingsBetweenDates(lowerCutoffTime, upperCutoffTime, true, false)
                realReadings = if (latestRealTime != null) {
                    mutableListOf(latestRealTime)
                } else { mutableListOf() }
                notes = dataManager.getNotesBetweenDates(lowerCutoffTime, upperCutoffTime, true).toList()
            }

            // Reorder realR/reading following SequenceNumber/recordNumber
            val sortedReads = reading.sortedBy { it.recordNumber }
            val sortedRealReads = realReadings.sortedBy { it.recordNumber }
            // Notes are ordered by UTC time because buildNotesModel only ever compares a note with
            // the most recent group.
            val sortedNotes = notes.sortedBy { it.timestampUTC }

            // latestRealTime is passed as connectableRealTimeReading so the equality check in
            // buildGlucoseGraphModel can match it against the newest in-range realtime reading.
            val builder = GraphXYModelBuilder(
                    graphType,
                    sortedReads,
                    sortedRealReads,
                    latestRealTime,
                    sortedNotes,
                    currentTime,
                    glucoseTargetMax,
                    glucoseTargetMin,
                    highAlarmThreshold,
                    lowAlarmThreshold,
                    glucoseUnit,
                    minNotesGap)

            return builder.buildGlucoseGraphModel()
        }
    }

    /**
     * Holds the result of graphValuesForReading: x in epoch milliseconds, the clamped y, the title
     * and both colors. These are later copied into a GraphElementModel together with the reading.
     */
    inner class GraphElementProperties(
            val x: Long,
            val y: Int,
            val title: String,
            val color: GraphElementColor,
            val highlightColor: GraphHighlightColor)
}
