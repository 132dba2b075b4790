/*
 * Controls model that holds the list of dates that have data.
 */
package com.torvodor.app.ui.charts

import org.joda.time.LocalDate

data class CalendarModel(val daysWithData: List<LocalDate>) : ControlsModel
