/*
 * Pairs an optional low glucose events model with the page model; a null model means the page has
 * no chart data.
 */
package com.torvodor.app.ui.charts.reports.LowGlucoseEvents

import com.torvodor.app.ui.charts.ControlsModel
import com.torvodor.app.ui.charts.Model
import com.torvodor.app.ui.charts.PageModel
import com.torvodor.app.ui.charts.ReportModel

data class LowGlucoseEventsReportModel(
        override val model: LowGlucoseEventsModel?,
        override val pageModel: PageModel
) : ReportModel<Model, ControlsModel>
