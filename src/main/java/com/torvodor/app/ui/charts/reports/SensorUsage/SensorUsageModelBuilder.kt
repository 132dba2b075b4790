/*
 * Builds the sensor usage report model from report parameters. No usage data is produced, so
 * callers always receive a null model beside a page model.
 */
package com.torvodor.app.ui.charts.reports.SensorUsage

import com.torvodor.app.ui.charts.PageModel
import com.torvodor.app.ui.charts.ReportModelBuilder
import com.torvodor.app.ui.charts.ReportParameters

class SensorUsageModelBuilder {
    companion object: ReportModelBuilder<SensorUsageReportModel> {
        @JvmStatic
        override fun getReportModel(parameters: ReportParameters): SensorUsageReportModel {
            // No sensor usage data is built yet
            val model: SensorUsageModel? = null

            // Only the requested day count is taken from the parameters; the second page argument
            // is fixed at 0.
            val pageModel = PageModel(parameters.daysOfDataRequested, 0)

            return SensorUsageReportModel(model, pageModel)
        }
    }
}
