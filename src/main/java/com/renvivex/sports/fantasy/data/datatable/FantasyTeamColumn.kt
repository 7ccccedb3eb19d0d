/*
 * A column of fantasy team values; numRows is that list's size, or zero when it is null.
 */
package com.renvivex.sports.fantasy.data.datatable

class FantasyTeamColumn : DataTableColumn() {
    override var settings : FantasyTeamColumnSettings? = null
    var values : List<DataTableFantasyTeam>? = emptyList()
    override val numRows: Int
        get() = values?.size ?: 0
}
