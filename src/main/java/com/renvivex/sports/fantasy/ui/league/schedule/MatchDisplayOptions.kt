/*
 * Bundles avatar and manager flags with optional result and period column widths for schedule
 * rows.
 */
package com.renvivex.sports.fantasy.ui.league.schedule

import com.renvivex.sports.fantasy.data.datatable.ColumnWidth

data class MatchDisplayOptions(
    val showAvatar: Boolean,
    val showManager: Boolean,
    val resultColumnWidth: ColumnWidth?,
    val periodColumnWidth: ColumnWidth?,
)
