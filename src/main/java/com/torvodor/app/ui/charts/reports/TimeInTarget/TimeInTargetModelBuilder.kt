/*
 * Builds the time-in-target report model from report parameters, with a page model made from the
 * requested day count and zero.
 */
package com.torvodor.app.ui.charts.reports.TimeInTarget

import com.torvodor.app.ui.charts.PageModel
import com.torvodor.app.ui.charts.ReportModelBuilder
import com.torvodor.app.ui.charts.ReportParameters
import kotlin.jvm.JvmStatic

class TimeInTargetModelBuilder {

    companion object: ReportModelBuilder<TimeInTargetReportModel> {
        @JvmStatic
        override fun getReportModel(parameters: ReportParameters): TimeInTargetReportModel {
            // Declared without a type, this is inferred as Nothing?, which fits the nullable model
            // parameter, so the report's chart model is always null.
            val model = null
            val pageModel = PageModel(parameters.daysOfDataRequested, 0)
            return TimeInTargetReportModel(model=model,pageModel=pageModel)
        }
    }

}
