/*
 * Converts a sensor usage report model into its report view model for a given context. Only the
 * page model is converted, and the usage view model is always null.
 */
package com.torvodor.app.ui.charts.reports.SensorUsage

import android.content.Context
import com.torvodor.app.ui.charts.ReportViewModelBuilder
import com.torvodor.app.ui.charts.buildPageViewModel

class SensorUsageViewModelBuilder {
    companion object: ReportViewModelBuilder<SensorUsageReportModel, SensorUsageReportViewModel> {
        @JvmStatic
        override fun buildViewModel(context: Context, reportModel: SensorUsageReportModel):
                SensorUsageReportViewModel {

            val model: SensorUsageModel? = reportModel.model

            // No view model is built from the model yet
            val viewModel: SensorUsageViewModel? = null

            // The page view model is built from the report's page model and the context, with null
            // passed as the third argument.
            return SensorUsageReportViewModel(viewModel, buildPageViewModel(context, reportModel.pageModel, null))
        }
    }
}
