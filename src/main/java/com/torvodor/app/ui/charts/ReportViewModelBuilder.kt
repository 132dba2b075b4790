/*
 * Turns a report model into a report view model with a Context; RM is contravariant and RVM
 * covariant.
 */
package com.torvodor.app.ui.charts

import android.content.Context

interface ReportViewModelBuilder<in RM : ReportModel<Model, ControlsModel>, out RVM: ReportViewModel<ViewModel<Model>, ControlsViewModel>> {
	fun buildViewModel(context: Context, reportModel: RM) : RVM
}
