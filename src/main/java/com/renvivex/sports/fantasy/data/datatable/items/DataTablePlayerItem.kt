/*
 * Carries what a full PlayerCell row needs: the player, display options, icon states and icon
 * alerts. createView builds the PlayerCell. bindView hands all four values, plus the sport and
 * click listener, to the bindWithDataTablePlayer extension, which does the binding.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.data.datatable.IconAlerts
import com.renvivex.sports.fantasy.data.datatable.IconStates
import com.renvivex.sports.fantasy.data.datatable.PlayerDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.view.PlayerCell
import com.renvivex.sports.fantasy.view.bindWithDataTablePlayer

data class DataTablePlayerItem(
  val player: DataTablePlayer,
  val displayOptions: PlayerDisplayOptions,
  val iconStates: IconStates,
  val iconAlerts: IconAlerts
) :
  DataTableItem() {
  override fun bindView(
    view: View,
    sport: String?,
    dataTableClickListener: StructuredDataTableClickListener?
  ) {
    // The safe cast makes binding a no-op for any view that is not a PlayerCell.
    view.let {
      (it as? PlayerCell)
    }?.let { playerCell ->
      playerCell.bindWithDataTablePlayer(
        player, displayOptions,
        sport,
        dataTableClickListener,
        iconStates,
        iconAlerts
      )
    }
  }

  companion object {
    fun createView(context: Context): View {
      return PlayerCell(context)
    }
  }
}
