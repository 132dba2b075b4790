/*
 * Groups note entities that share one chart x position.
 */
package com.torvodor.app.ui.charts

import com.torvodor.app.database.NoteEntity

data class NoteGroup(val x: Double, val notes: List<NoteEntity>)
