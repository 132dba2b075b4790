/*
 * Mutable pairing of an optional sensor usage view model with its page view model, which the view
 * model builder produces from a report model.
 */
package com.torvodor.app.ui.charts.reports.SensorUsage

import com.torvodor.app.ui.charts.ControlsViewModel
import com.torvodor.app.ui.charts.Model
import com.torvodor.app.ui.charts.PageViewModel
import com.torvodor.app.ui.charts.ReportViewModel
import com.torvodor.app.ui.charts.ViewModel

data class SensorUsageReportViewModel(override var viewModel: SensorUsageViewModel?, override var pageViewModel: PageViewModel)
    : ReportViewModel<ViewModel<Model>, ControlsViewModel>
