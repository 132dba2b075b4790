/*
 * Marker interface that narrows Model for page controls and adds no members.
 */
package com.torvodor.app.ui.charts

interface ControlsModel : Model
