package com.renvivex.sports.fantasy.data.datatable

import com.renvivex.sports.fantasy.data.common.Player

/**
 * Column whose values are a list of Player objects per row.
 */
class PlayerListColumn : DataTableColumn() {
    var values: List<List<Player>>? = emptyList()
    override var settings: PlayerListColumnSettings? = null
    /**
     * A null values list counts as zero rows, the same as an empty one.
     */
    override val numRows: Int
        get() = values?.size ?: 0
}
