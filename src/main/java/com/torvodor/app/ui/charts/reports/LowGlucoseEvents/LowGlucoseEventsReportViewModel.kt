/*
 * Display-side counterpart of the report model: an optional events view model plus the page view
 * model, both held in mutable properties.
 */
package com.torvodor.app.ui.charts.reports.LowGlucoseEvents

import com.torvodor.app.ui.charts.ControlsViewModel
import com.torvodor.app.ui.charts.Model
import com.torvodor.app.ui.charts.PageViewModel
import com.torvodor.app.ui.charts.ReportViewModel
import com.torvodor.app.ui.charts.ViewModel

data class LowGlucoseEventsReportViewModel(
        override var viewModel: LowGlucoseEventsViewModel?,
        override var pageViewModel: PageViewModel
) : ReportViewModel<ViewModel<Model>, ControlsViewModel>
