/*
 * Empty marker interface; LineChartViewModel uses it as its model type.
 */
package com.torvodor.app.ui.charts

interface Model
