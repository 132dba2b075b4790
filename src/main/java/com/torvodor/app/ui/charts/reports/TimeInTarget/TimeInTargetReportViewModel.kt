/*
 * Pairs a nullable time-in-target view model with a page view model; both override ReportViewModel
 * members as var, so either can be reassigned after construction.
 */
package com.torvodor.app.ui.charts.reports.TimeInTarget

import com.torvodor.app.ui.charts.ControlsViewModel
import com.torvodor.app.ui.charts.Model
import com.torvodor.app.ui.charts.PageViewModel
import com.torvodor.app.ui.charts.ReportViewModel
import com.torvodor.app.ui.charts.ViewModel

data class TimeInTargetReportViewModel(override var viewModel: TimeInTargetViewModel?, override var pageViewModel: PageViewModel) : ReportViewModel<ViewModel<Model>, ControlsViewModel>
