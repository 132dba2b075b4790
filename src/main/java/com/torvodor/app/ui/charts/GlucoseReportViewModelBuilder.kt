/*
 * Turns a calendar report model into a report view model, given a Context.
 */
package com.torvodor.app.ui.charts

import android.content.Context

interface GlucoseReportViewModelBuilder<RM: GlucoseCalendarReportModel<GraphModel>, RVM: ReportViewModel<ViewModel<Model>, ControlsViewModel>> {
    fun buildViewModel(context: Context, reportModel: RM): RVM
}
