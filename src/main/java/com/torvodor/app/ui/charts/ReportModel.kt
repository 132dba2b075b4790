/*
 * Pairs a report's data model, which may be null, with its non-null page-controls model.
 */
package com.torvodor.app.ui.charts

interface ReportModel<M: Model,P: ControlsModel> {
	open val model: M?
	open val pageModel: P
}
