/*
 * Reads the entry's x as epoch milliseconds in the given time zone and rounds it forward to the
 * next full hour when past minute 30. It then gets the abbreviated weekday names for the day
 * before and that day, and measures them so the shorter one can be padded.
 */
package com.torvodor.app.ui.charts

import android.graphics.Paint

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.torvodor.app.R

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import kotlin.math.roundToInt

/**
 * Labels a day boundary with the previous and the current weekday, padded with hair spaces to equal width.
 */
class DayLineLabelFormatter(private val timezone: DateTimeZone) : IValueFormatter {
    val font = R.style.TextAppearance_AppCompat_Medium
    override fun getFormattedValue(value: Float, entry: Entry, dataSetIndex: Int, viewPortHandler: ViewPortHandler): String {
        var dateTime = DateTime(entry.x.toLong(), timezone)
        val minuteOfHour = dateTime.minuteOfHour;
        // Example: 23:45 has minute 45, so 15 minutes are added, giving 00:00 the next day; the
        // names then refer to the day just starting.
        if (minuteOfHour > 30) {
            dateTime = dateTime.plusMinutes(60 - minuteOfHour)
        }
        // A new Paint with default settings measures all three strings, so the widths are relative
        // to each other only.
        val paint = Paint()
        var dayString = dateTime.minusDays(1).toString("EEE")
        var dayString2 = dateTime.toString("EEE")
        val dayStringWidth = paint.measureText(dayString)
        val dayString2Width = paint.measureText(dayString2)
        val spaceWidth = paint.measureText("\u200A")
        // Example: widths of 30 and 24 with a hair space 2 wide give 3 spaces.
        val spacesNeeded = ((Math.abs(dayStringWidth-dayString2Width))/spaceWidth)
        val spacesNeededRoundedInt = spacesNeeded.roundToInt()
        val spaces = "\u200A".repeat(spacesNeededRoundedInt)
        // Padding goes on the outer side of the shorter name, so both names stay the same width
        // either side of the separator.
        if (dayString2Width > dayStringWidth) { dayString = spaces + dayString } else { dayString2 = "$dayString2$spaces" }
        return dayString + " | " + dayString2
    }
}
