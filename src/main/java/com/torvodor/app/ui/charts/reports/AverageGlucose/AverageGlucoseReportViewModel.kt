/*
 * Holds the report's optional average-glucose chart view model and its page view model, exposed
 * through the generic ReportViewModel types so report screens can treat it like other reports.
 */
package com.torvodor.app.ui.charts.reports.AverageGlucose

import com.torvodor.app.ui.charts.ControlsViewModel
import com.torvodor.app.ui.charts.Model
import com.torvodor.app.ui.charts.PageViewModel
import com.torvodor.app.ui.charts.ReportViewModel
import com.torvodor.app.ui.charts.ViewModel

data class AverageGlucoseReportViewModel(
        override var viewModel: AverageGlucoseViewModel?,
        override var pageViewModel: PageViewModel
) : ReportViewModel<
        ViewModel<Model>,
        ControlsViewModel
        >
