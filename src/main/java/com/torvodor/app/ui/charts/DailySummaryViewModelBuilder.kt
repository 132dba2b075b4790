/*
 * Builds the daily summary view model. The report's XY graph is converted with buildXYViewModel,
 * the calendar page model is wrapped unchanged in a CalendarViewModel, and the report view model
 * holds both.
 */
package com.torvodor.app.ui.charts

import android.content.Context

class DailySummaryViewModelBuilder : GraphViewModelBuilder() {

    companion object : GlucoseReportViewModelBuilder<DailySummaryReportModel, DailySummaryReportViewModel> {
        @JvmStatic
        override fun buildViewModel(context: Context, reportModel: DailySummaryReportModel): DailySummaryReportViewModel {
            val model = buildXYViewModel(context, reportModel.model)
            val pageModel = CalendarViewModel(
                reportModel.pageModel
            )
            return DailySummaryReportViewModel(
                model, pageModel
            )
        }
    }
}
