/*
 * Wraps a non-null model of type M, bounded by Model.
 */
package com.torvodor.app.ui.charts

interface ViewModel<M: Model> {
	open val model: M
}
