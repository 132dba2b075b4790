/*
 * Turns X-axis values, read as epoch milliseconds, into hour labels in a fixed time zone.
 * getFormattedValue rounds each value to the nearest hour and returns an empty string unless the
 * hour is divisible by three; labelled hours go through localizedTime. The four formatters are
 * created once and given the zone in init, so every label uses that zone.
 */
package com.torvodor.app.ui.charts

import android.content.Context
import android.text.format.DateFormat

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.torvodor.app.R

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class TimeAxisFormatter(val context: Context, val timeZone: DateTimeZone) : IAxisValueFormatter {

	private val timeFormat24Hr = TimeFormatUtil.get24HourFormat()
	private val timeFormat12Hr = TimeFormatUtil.get12HourFormat()
	private val timeFormatHr = TimeFormatUtil.getHourFormat()
	private val timeFormatAmPm = TimeFormatUtil.getAMPMFormat()

	init {
		timeFormat24Hr.timeZone = timeZone.toTimeZone()
		timeFormat12Hr.timeZone = timeZone.toTimeZone()
		timeFormatAmPm.timeZone = timeZone.toTimeZone()
		timeFormatHr.timeZone = timeZone.toTimeZone()
	}


	fun localizedTime(time: DateTime): String {
		return when {
			context.resources.getBoolean(R.bool.force24HourTimes) || DateFormat.is24HourFormat(context) -> {
				timeFormat24Hr.format(time.toDate())
			}
			// The locale's own 12-hour marker is used only when it is at most two characters at
			// both midnight and end of day; otherwise the bare hour gets a literal am or pm.
			timeFormatAmPm.format(time.withTimeAtStartOfDay().toDate()).length <= 2 && timeFormatAmPm.format(time.withTimeAtEndOfDay().toDate()).length <= 2 -> {
				timeFormat12Hr.format(time.toDate()).toLowerCase()
			}
			else -> {
				timeFormatHr.format(time.toDate()) + if (time.hourOfDay < 12) "am" else "pm"
			}
		}
	}

	override fun getFormattedValue(value: Float, axis: AxisBase?): String {
		//round to the nearest hour and label only every third hour
		val ticksBetweenPicks = 3
		val hour = 60
		val startTime = DateTime(value.toLong(), timeZone)
		val minutes = startTime.minuteOfHour
		// For 14:40, minutes 40 > 30 adds 20 to give 15:00, labelled since 15 % 3 is 0; for 13:20
		// the value becomes 13:00 and gets an empty label. Exactly 30 minutes rounds down.
		val roundedStartTime = (if (minutes > 30) startTime.plusMinutes(hour - minutes) else startTime).withMinuteOfHour(0).withSecondOfMinute(0)
		val hourOfDay = roundedStartTime.hourOfDay
		return if (hourOfDay % ticksBetweenPicks != 0) {
			""
		} else {
			localizedTime(roundedStartTime)
		}
	}
}
