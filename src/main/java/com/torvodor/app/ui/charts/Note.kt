/*
 * A note with UTC and local timestamps and a zone; timestamp(useLocal) picks which one.
 */
package com.torvodor.app.ui.charts

import java.util.Date
import java.util.TimeZone

interface Note {
    val timestampUTC: Date
    val timestampLocal: Date
    val timeZone: TimeZone

    fun timestamp(useLocal: Boolean): Date = if (useLocal) timestampLocal else timestampUTC
}
