package com.renvivex.sports.fantasy.data.datatable

class TeamColumn : DataTableColumn() {
    override var settings: TeamColumnSettings? = null
    var values: List<DataTableTeam>? = emptyList()

    /**
     * A null values list counts as zero rows rather than failing.
     */
    override fun getNumRows(): Int = values?.size ?: 0
}
