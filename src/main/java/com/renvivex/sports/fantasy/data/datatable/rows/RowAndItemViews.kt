/*
 * Pairs a row's container view with its item views, in item order.
 */
package com.renvivex.sports.fantasy.data.datatable.rows

import android.view.View

import selvimex.datatable.widget.DataTableItemFrameLayout

data class RowAndItemViews(
    val row: DataTableItemFrameLayout,
    val itemViews: List<View>
)
