/*
 * Row that configures a PlayerCellHeader: the label, plus whether the action and rank headers
 * show, taken from PlayerDisplayOptions.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.data.datatable.PlayerDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.PlayerCellHeader

data class DataTablePlayerHeaderItem(
  val label: String?, val displayOptions: PlayerDisplayOptions
) :
  DataTableItem() {
  override fun bindView(
    view: View,
    sport: String?,
    dataTableClickListener: StructuredDataTableClickListener?
  ) {
    view.let {
      (it as? PlayerCellHeader)
    }?.let { headerCell ->
      headerCell.playerHeader = label
      // Only showActionIcon and showRank are read from displayOptions. A view that is not a
      // PlayerCellHeader is skipped.
      headerCell.showActionHeader = displayOptions.showActionIcon
      headerCell.showRankHeader = displayOptions.showRank
    }
  }

  companion object {
    fun createView(context: Context): View {
      return PlayerCellHeader(context)
    }
  }
}
