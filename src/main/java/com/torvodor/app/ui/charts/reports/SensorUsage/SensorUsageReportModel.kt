/*
 * Pairs an optional sensor usage model with its page model; a null model means no usage data was
 * built.
 */
package com.torvodor.app.ui.charts.reports.SensorUsage

import com.torvodor.app.ui.charts.ControlsModel
import com.torvodor.app.ui.charts.Model
import com.torvodor.app.ui.charts.PageModel
import com.torvodor.app.ui.charts.ReportModel

data class  SensorUsageReportModel(override val model: SensorUsageModel?, override val pageModel: PageModel):
        ReportModel<Model, ControlsModel>
