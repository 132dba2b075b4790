/*
 * Describes one glucose reading as the charts use it: the mg/dL value with converted and raw
 * forms, record and sensor identity, UTC and local timestamps, time zone, and unit-aware text and
 * classification. Implementations supply every member except timestamp, which has a default body.
 */
package com.torvodor.app.ui.charts

import com.torvodor.app.types.GlucoseUnit

import java.util.Date
import java.util.TimeZone

interface Reading {
	open val glucoseValueMgdL : Int
	open val recordNumber : Long
	open val sensorSerialNumber : String
	open val timestampUTC : Date
	open val timestampLocal : Date
	open val isRealtime: Boolean
	open val isActionable : Boolean?
	fun timestamp(useLocal:Boolean): Date = if (useLocal) timestampLocal else timestampUTC
	open fun descriptionForUnit(unit : GlucoseUnit) : String
	open fun descriptionForValue(unit: GlucoseUnit) : String
	fun classifyGlucoseLevel() : GlucoseLevelClassication
	open val fromSelectedSensor : Boolean
	open val convertedGlucoseValue : Double
	open fun cloneWith(glucoseValueMgdL:Int, timestampUTC: Date) : Reading //changes the mgdlValue and moves the timestamp.
	open val rawGlucoseValue : Double
	open val millisecondsTimeChangeSincePrevious : Long
	open val timeZone: TimeZone
}
