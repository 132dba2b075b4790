/*
 * Controls view model that only wraps a calendar model.
 */
package com.torvodor.app.ui.charts

data class CalendarViewModel(override val model: CalendarModel
                                ) : ControlsViewModel
