/*
 * Table column holding team values and team-specific settings.
 */
package com.renvivex.sports.fantasy.data.datatable

class TeamColumn : DataTableColumn() {
    override var settings: TeamColumnSettings? = null
    var values: List<DataTableTeam>? = emptyList()

    /**
     * A null values list counts as zero rows.
     */
    override val numRows: Int
        get() = values?.size ?: 0
}
