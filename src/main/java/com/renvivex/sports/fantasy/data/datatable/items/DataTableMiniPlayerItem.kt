/*
 * Fills a compact PlayerCellMini from a DataTablePlayer: name, team logo, position line, keeper
 * and auto-pick flags, and a click callback. Several of these depend on the sport argument. Clicks
 * go back through the optional StructuredDataTableClickListener.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.data.datatable.PlayerDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.PlayerCellMini

data class DataTableMiniPlayerItem(
  val player: DataTablePlayer, val displayOptions: PlayerDisplayOptions
) : DataTableItem() {

  override fun bindView(
    view: View,
    sport: String?,
    dataTableClickListener: StructuredDataTableClickListener?
  ) {
    view.let {
      (it as? PlayerCellMini)
    }?.let { miniCell ->
      player.let { dataPlayer ->
        val validPlayerId = FantasyDataUtils.isValidPlayerId(dataPlayer.id)
        miniCell.playerName = if (validPlayerId) {
          if (FantasyDataUtils.isTeamPosition(
              sport,
              dataPlayer.position
            )
          ) dataPlayer.fullName else FantasyDataUtils.shortenPlayerName(
            dataPlayer.firstName,
            dataPlayer.lastName
          )
        } else {
          null
        }
        miniCell.teamLogoUrl = if (validPlayerId) {
          FantasyDataUtils.getUrlForTeamLogo(
            miniCell.context,
            sport,
            dataPlayer.teamAbbr
          )
        } else {
          null
        }
        val salary = dataPlayer.salary
        // The salary is appended after the bullet string resource only when it has non-whitespace
        // text. For example, position QB and salary 7500 give "QB <bullet> 7500", while a null or
        // blank salary leaves just the position.
        miniCell.position = if (!salary.isNullOrBlank())
          "${dataPlayer.position} ${miniCell.context.getString(R.string.unicode_bullet)} ${dataPlayer.salary}"
        else dataPlayer.position
        miniCell.showKeeper = dataPlayer.isKeeper
        miniCell.isAutoPick = dataPlayer.isAutoPick
        // The lambda captures this player, so a later click reports it. With no listener, the
        // click does nothing.
        miniCell.clickListener = {
          dataTableClickListener?.onPlayerClicked(dataPlayer)
        }
      }
    }
  }

  companion object {
    fun createView(context: Context): View {
      return PlayerCellMini(context)
    }
  }
}
