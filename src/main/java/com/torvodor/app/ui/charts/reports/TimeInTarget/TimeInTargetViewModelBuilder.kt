/*
 * Turns a time-in-target report model into its report view model using an Android context; only
 * the page view model is built from the report's page model, and the chart view model is always
 * null.
 */
package com.torvodor.app.ui.charts.reports.TimeInTarget

import android.content.Context
import com.torvodor.app.ui.charts.ReportViewModelBuilder
import com.torvodor.app.ui.charts.buildPageViewModel
import kotlin.jvm.JvmStatic

class TimeInTargetViewModelBuilder {

    companion object :ReportViewModelBuilder<TimeInTargetReportModel,TimeInTargetReportViewModel> {
        @JvmStatic
        override fun buildViewModel(context: Context, reportModel: TimeInTargetReportModel): TimeInTargetReportViewModel {
            return TimeInTargetReportViewModel(viewModel = null, pageViewModel = buildPageViewModel(context,reportModel.pageModel, null))
        }

    }
}
