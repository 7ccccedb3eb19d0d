/*
 * Row holding a nullable label for a PlayerCellMiniHeader, built by createView and filled by
 * bindView.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.PlayerCellMiniHeader

data class DataTableMiniPlayerHeaderItem(
  val label: String?
) :
  DataTableItem() {
  /**
   * A null label is passed through as is. Views of other types, the sport and the listener are
   * ignored.
   */
  override fun bindView(
    view: View,
    sport: String?,
    dataTableClickListener: StructuredDataTableClickListener?
  ) {
    (view as? PlayerCellMiniHeader)?.playerHeader = label
  }

  companion object {
    fun createView(context: Context): View {
      return PlayerCellMiniHeader(context)
    }
  }
}
