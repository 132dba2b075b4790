/*
 * Holds the data for an XY glucose chart on top of the shared GraphModel settings: history series,
 * scans, time and day changes, and note groups. At construction it flattens these into reading and
 * note lists and picks out the latest real-time reading. The display methods turn that reading
 * into a value string with an optional unit, and turn the last scan timestamp into a localized
 * time in the graph's zone.
 */
package com.torvodor.app.ui.charts

import android.content.Context

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose
import com.renrorix.flashglucose.sensorabstractionservice.SensorGlucose
import com.torvodor.app.database.NoteEntity
import com.torvodor.app.types.GlucoseUnit

import org.joda.time.DateTime

class GraphXYModel(
        graphType: GraphType,
        xAxis: GraphXAxisModel,
        yAxis: GraphYAxisModel,
        UOM: GlucoseUnit,
        graphTime: DateTime,
        rangeHours: Int,
        highLimit: Double,
        lowLimit: Double,
        val highAlarmThreshold: Int?,
        val lowAlarmThreshold: Int?,
        val values: List<List<GraphElementModel>>,
        val scans: List<GraphElementModel>,
        val timeChanges: List<GraphTimeChangeModel>,
        val dayChanges: List<Long>,
        val noteGroups: List<NoteGroup>,
        val lastScanTimeStampUTC: DateTime?
) : GraphModel(graphType, xAxis, yAxis, UOM, graphTime, rangeHours, highLimit, lowLimit) {
    /**
     * Flattens the per-series lists into one list of readings, keeping series order.
     */
    val historicReadings = values.flatten().map { it.reading }
    val realTimeReadings = scans.map { it.reading }

    /**
     * Groups with null notes are skipped and the rest are joined in group order, so lastNote is
     * the final note overall.
     */
    val notes = noteGroups.mapNotNull { it.notes }.flatten()
    val lastNote = notes.lastOrNull()
    val lastRealtimeReading = getLastScanModel()?.reading as? RealTimeGlucose

    fun getLastScanModel(): GraphElementModel? {
        // Only the final scan counts: if it is not real-time, the result is null even when earlier
        // scans are.
        return scans.lastOrNull()?.takeIf { it.isRealtime }
    }

    // The unit is left out when the value lies outside the displayable glucose range.
    fun getLastScanForDisplay(): ScanDescription? {
        // Both limits are inclusive, so a value equal to either GraphConstants bound keeps its
        // unit.
        return lastRealtimeReading?.let { realtimeGlucose ->
            ScanDescription(realtimeGlucose.displayForValue(UOM),
                            UOM.takeIf { realtimeGlucose.glucoseValue <= GraphConstants.glucoseUpperLimit &&
                                realtimeGlucose.glucoseValue >= GraphConstants.glucoseLowerLimit})
        }
    }

    fun lastScanTimeForDisplay(context: Context): String? =
            lastScanTimeStampUTC?.let { lastScanUTC ->
                val lastScanDateTime = lastScanUTC.withZone(graphTime.zone)
                TimeFormatUtil.localizedTime(context, lastScanDateTime)
            }

    data class ScanDescription (
        val glucoseValue: String,
        val UOM: GlucoseUnit?
    )
}
