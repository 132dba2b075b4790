/*
 * Builds a calendar report model of type RM from glucose report parameters.
 */
package com.torvodor.app.ui.charts

interface GlucoseReportModelBuilder<RM: GlucoseCalendarReportModel<GraphModel>> {
    fun getReportModel(parameters: GlucoseReportParameters): RM
}
