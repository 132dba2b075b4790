/*
 * Builds the estimated A1c report model from report parameters, and the result carries only page
 * settings and never a data model.
 */
package com.torvodor.app.ui.charts.reports.EstimatedA1c

import com.torvodor.app.ui.charts.PageModel
import com.torvodor.app.ui.charts.ReportModelBuilder
import com.torvodor.app.ui.charts.ReportParameters

class EstimatedA1cModelBuilder {
    companion object : ReportModelBuilder<EstimatedA1cReportModel> {
        @JvmStatic
        override fun getReportModel(
            parameters: ReportParameters
        ): EstimatedA1cReportModel {

           // The requested day count becomes the page model's first argument, with 0 as its
           // second.
           val pageModel = PageModel(
               parameters.daysOfDataRequested,
               0
           )

            // The model is always null here, so anything reading this report must handle a missing
            // EstimatedA1cModel.
            return EstimatedA1cReportModel(model = null, pageModel = pageModel)
        }
    }
}
