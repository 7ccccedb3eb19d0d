/*
 * A table column whose rows are Player values, set up by MiniPlayerColumnSettings.
 */
package com.renvivex.sports.fantasy.data.datatable

import com.renvivex.sports.fantasy.data.common.Player

class MiniPlayerColumn : DataTableColumn() {

    override var settings: MiniPlayerColumnSettings? = null
    var values: List<Player>? = emptyList()
    /**
     * A null values list counts as zero rows.
     */
    override val numRows: Int
        get() = values?.size ?: 0
}
