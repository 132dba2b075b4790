/*
 * Converts an EstimatedA1cReportModel into its report view model by turning only the page model
 * into a PageViewModel, and it always leaves the data view model null.
 */
package com.torvodor.app.ui.charts.reports.EstimatedA1c

import android.content.Context
import com.torvodor.app.ui.charts.ReportViewModelBuilder
import com.torvodor.app.ui.charts.buildPageViewModel

class EstimatedA1cViewModelBuilder {
    companion object : ReportViewModelBuilder<EstimatedA1cReportModel, EstimatedA1cReportViewModel> {
        @JvmStatic
        override fun buildViewModel(
            context: Context,
            reportModel: EstimatedA1cReportModel
        ): EstimatedA1cReportViewModel {

            // reportModel.model is never read, so any data it held would not reach the view.
            return EstimatedA1cReportViewModel(
                viewModel = null,
                pageViewModel = buildPageViewModel(context, reportModel.pageModel, null)
            )
        }
    }
}
