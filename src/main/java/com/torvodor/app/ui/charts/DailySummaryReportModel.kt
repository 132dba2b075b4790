/*
 * Pairs an optional XY graph model with the calendar page model.
 */
package com.torvodor.app.ui.charts

class DailySummaryReportModel(
    override val model: GraphXYModel?,
    override val pageModel: CalendarModel
) : GlucoseCalendarReportModel<GraphModel>
