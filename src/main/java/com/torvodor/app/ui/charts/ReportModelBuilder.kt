/*
 * Builds a report model of type RM from a set of report parameters.
 */
package com.torvodor.app.ui.charts

interface ReportModelBuilder<RM: ReportModel<Model, ControlsModel>> {
	fun getReportModel(parameters: ReportParameters) : RM
}
