/*
 * Pairs a nullable patterns model with its page model for reporting.
 */
package com.torvodor.app.ui.charts

class GraphPatternsReportModel(override val model: GraphPatternsModel?, override val pageModel: PageModel) : ReportModel<Model, ControlsModel> {
}
