/*
 * Pairs a report view model, which may be null, with its non-null page-controls view model.
 */
package com.torvodor.app.ui.charts

interface ReportViewModel<VM : ViewModel<Model>, PVM: ControlsViewModel> {
	open val viewModel: VM?
	open val pageViewModel: PVM
}
