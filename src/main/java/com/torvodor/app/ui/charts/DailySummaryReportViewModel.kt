/*
 * Pairs an optional XY graph view model with a calendar view model.
 */
package com.torvodor.app.ui.charts

class DailySummaryReportViewModel(
    override val viewModel: GraphXYViewModel?,
    override val pageViewModel: CalendarViewModel
) : ReportViewModel<ViewModel<Model>, ControlsViewModel>
