/*
 * Creates SimpleDateFormat instances for the default locale and renders a single time as text.
 * Each getter returns a new formatter, so a caller can set its time zone without affecting other
 * callers. isAmPmFlipped checks whether the locale's short time pattern starts with the am/pm
 * marker, and the 12-hour getters then put the marker before the hour. localizedTime chooses
 * 24-hour, hour:minute with the locale marker, or hour:minute plus a literal am or pm, setting
 * each formatter to the DateTime's own zone.
 */
package com.torvodor.app.ui.charts

import android.content.Context

import com.torvodor.app.R

import java.text.SimpleDateFormat
import java.util.Locale

import org.joda.time.DateTime

class TimeFormatUtil {
	companion object {
		fun get24HourFormat() = SimpleDateFormat("HH:mm", Locale.getDefault())!!

		/**
		 * Gives false when the short time instance is not a SimpleDateFormat or its pattern is
		 * empty.
		 */
		fun isAmPmFlipped() = (SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT, Locale.getDefault()) as? SimpleDateFormat)?.toLocalizedPattern()?.firstOrNull() == 'a'

		fun get12HourFormat() = SimpleDateFormat(if (isAmPmFlipped()) "ah" else "ha", Locale.getDefault())!!

		fun getHourMinuteFormat() = SimpleDateFormat("h:mm", Locale.getDefault())!!

		fun getHourMinuteAmPmFormat() = SimpleDateFormat(if (isAmPmFlipped()) "ah:mm" else "h:mma", Locale.getDefault())!!

		fun getHourFormat() = SimpleDateFormat("h", Locale.getDefault())!!

		fun getAMPMFormat() = SimpleDateFormat("a", Locale.getDefault())!!

		@JvmStatic
		fun localizedTime(context: Context, time: DateTime): String {
			return when {
				context.resources.getBoolean(R.bool.force24HourTimes) || android.text.format.DateFormat.is24HourFormat(context) -> {
					val format = get24HourFormat()
					format.timeZone = time.zone.toTimeZone()
					format.format(time.toDate())
				}
				else -> {
					val ampmFormat = getAMPMFormat()
					ampmFormat.timeZone = time.zone.toTimeZone()
					// The locale marker is used only when both midnight and end of day produce a
					// marker of at most two characters.
					if (ampmFormat.format(time.withTimeAtStartOfDay().toDate()).length <= 2 && ampmFormat.format(time.withTimeAtEndOfDay().toDate()).length <= 2) {
						val hourAmPmFormat = getHourMinuteAmPmFormat()
						hourAmPmFormat.timeZone = time.zone.toTimeZone()
						hourAmPmFormat.format(time.toDate()).toLowerCase()
					} else {
						val hourMinuteFormat = getHourMinuteFormat()
						hourMinuteFormat.timeZone = time.zone.toTimeZone()
						hourMinuteFormat.format(time.toDate()) + if (time.hourOfDay < 12) "am" else "pm"
					}
				}
			}
		}
	}
}
