/*
 * Chart state: a fixed view model, plus a changeable selected scan, selected note and day count.
 */
package com.torvodor.app.ui.charts

import com.renrorix.flashglucose.sensorabstractionservice.RealTimeGlucose
import com.torvodor.app.database.NoteEntity
import org.joda.time.DateTime

class GraphStateModel(val viewModel: GraphViewModel?, var selectedScan: RealTimeGlucose<DateTime>?,
                      var selectedNote: NoteEntity?, var daysOfData: Int) {
}
