/*
 * Pairs a cell alignment with a column width to describe one trade table column.
 */
package com.renvivex.sports.fantasy.ui.tradeflow

import com.renvivex.sports.fantasy.data.datatable.CellAlignment
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth

data class TradeColumnInfo(val alignment: CellAlignment, val width: ColumnWidth)
