/*
 * A table column whose rows are a list of players, so its row count follows that list.
 */
package com.renvivex.sports.fantasy.data.datatable

import com.renvivex.sports.fantasy.data.common.Player

class PlayerColumn : DataTableColumn() {
    override var settings: PlayerColumnSettings? = null
    var values: List<Player>? = emptyList()

    /**
     * A null list counts as zero rows, the same as an empty one.
     */
    override val numRows: Int
        get() = values?.size ?: 0
}
