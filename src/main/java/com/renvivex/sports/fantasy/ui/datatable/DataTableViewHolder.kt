package com.renvivex.sports.fantasy.ui.datatable

import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.datatable.rows.RowAndItemViews

/**
 * ViewHolder for displaying a [DataTableRow] managed by [StructuredDataTableAdapter].
 */
class DataTableViewHolder(val rowAndItemViews: RowAndItemViews) : RecyclerView.ViewHolder(rowAndItemViews.row)
