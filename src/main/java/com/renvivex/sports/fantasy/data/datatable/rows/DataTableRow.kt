package com.renvivex.sports.fantasy.data.datatable.rows

import com.renvivex.sports.fantasy.data.datatable.items.DataTableItem
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import java.util.UUID

/**
 * Each row gets a fresh random uuid unless one is passed in, so two rows built from equal data
 * still differ by uuid.
 */
sealed class DataTableRow(
    val items: List<DataTableItem>,
    var forceSticky: Boolean = false,
    val uuid: UUID = UUID.randomUUID()
) {
    abstract val canScrollHorizontally: Boolean

    /**
     * Sets all members in the views to the appropriate values for the data.
     */
    abstract fun bindRow(
        rowAndItemViews: RowAndItemViews,
        sport: String,
        dataTableClickListener: StructuredDataTableClickListener? = null
    )
}
