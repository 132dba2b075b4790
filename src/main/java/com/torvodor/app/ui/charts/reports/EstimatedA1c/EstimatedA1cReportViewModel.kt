/*
 * View-side counterpart of EstimatedA1cReportModel, holding an optional EstimatedA1cViewModel and
 * a PageViewModel.
 */
package com.torvodor.app.ui.charts.reports.EstimatedA1c

import com.torvodor.app.ui.charts.ControlsViewModel
import com.torvodor.app.ui.charts.Model
import com.torvodor.app.ui.charts.PageViewModel
import com.torvodor.app.ui.charts.ReportViewModel
import com.torvodor.app.ui.charts.ViewModel

/**
 * Both properties are vars, so callers may replace them after construction.
 */
data class EstimatedA1cReportViewModel(
    override var viewModel: EstimatedA1cViewModel?,
    override var pageViewModel: PageViewModel
) : ReportViewModel<ViewModel<Model>, ControlsViewModel>
