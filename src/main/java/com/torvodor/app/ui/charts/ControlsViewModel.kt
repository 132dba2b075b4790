/*
 * View model whose model is narrowed to a ControlsModel.
 */
package com.torvodor.app.ui.charts

interface ControlsViewModel : ViewModel<ControlsModel> {
    override val model: ControlsModel
}
