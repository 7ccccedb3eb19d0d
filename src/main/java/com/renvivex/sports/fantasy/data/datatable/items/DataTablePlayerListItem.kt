/*
 * Binds a row holding a variable number of players to a PlayerListCell. bindView first grows the
 * cell's pool of PlayerListPlayerView children until there is one per player. It then shows the
 * first players.size views and fills them through bindPlayer, and hides the rest. Views are never
 * removed, so a reused cell keeps its surplus children hidden. displayOptions decides which
 * optional parts each player view shows.
 */
package com.renvivex.sports.fantasy.data.datatable.items

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import com.renvivex.sports.fantasy.data.datatable.PlayerActionType
import com.renvivex.sports.fantasy.data.datatable.PlayerListDisplayOptions
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.PlayerListCell
import com.renvivex.sports.fantasy.view.PlayerListPlayerView

data class DataTablePlayerListItem(
    val players: List<DataTablePlayer?>,
    val displayOptions: PlayerListDisplayOptions
): DataTableItem() {

    override fun bindView(view: View, sport: String?, dataTableClickListener: StructuredDataTableClickListener?) {
        (view as? PlayerListCell)?.let {
            // Add player views until there is one for every player; extra views are hidden below
            while (it.getNumPlayerViews() < players.size) {
                // Each new view fills the cell's width and wraps its height. addPlayerViewToList
                // has to raise getNumPlayerViews, or the loop never ends.
                PlayerListPlayerView(view.context).apply {
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    it.addPlayerViewToList(this)
                }
            }

            // Null entries are skipped. Example: a cell with 5 views bound to 3 players shows
            // views 0–2 and sets views 3–4 to GONE.
            it.getPlayerViews().forEachIndexed { index, playerListPlayerView ->
                playerListPlayerView?.let { playerView ->
                    if (index < players.size) {
                        playerView.visibility = View.VISIBLE
                        bindPlayer(playerView, players[index], sport, dataTableClickListener)
                    } else {
                        playerView.visibility = View.GONE
                    }
                }
            }

        }
    }

    /**
     * Fills one view, either from a player or, for a null slot, with a placeholder. Fields are
     * written on both paths because the view may have shown another player before.
     */
    private fun bindPlayer(
        playerView: PlayerListPlayerView,
        player: DataTablePlayer?,
        sport: String?,
        dataTableClickListener: StructuredDataTableClickListener?
    ) {
        player?.let {
            // Positions that FantasyDataUtils.isTeamPosition accepts for this sport always show
            // fullName. Other players get the shortened name unless showFullName is set.
            playerView.playerName = (
                if (displayOptions.showFullName || FantasyDataUtils.isTeamPosition(sport,player.position)) {
                    player.fullName
                } else {
                    FantasyDataUtils.shortenPlayerName(player.firstName, player.lastName)
                }
            )

            playerView.showTeamLogo = displayOptions.showTeamLogo

            // The logo URL is looked up only when the flag just set is on.
            if (playerView.showTeamLogo) {
                playerView.teamLogoUrl = FantasyDataUtils.getUrlForTeamLogo(playerView.context, sport, it.teamAbbr)
            }

            playerView.isReserve = displayOptions.showReserveIndicator && it.isReserve
            playerView.rosterStatus = it.rosterStatus

            val fantasyTeamStatus = player.fantasyTeamStatus
            val showFreeAgentIndicator = fantasyTeamStatus == FantasyTeamStatus.FreeAgent ||
                                         fantasyTeamStatus is FantasyTeamStatus.OnWaivers

            // Free agent maps to add, own team to remove, waivers to waiver and opponent team to
            // trade. Any other status gives no action.
            val actionType: PlayerActionType? = when (player.fantasyTeamStatus) {
                FantasyTeamStatus.FreeAgent -> PlayerActionType.ADD_ACTION
                FantasyTeamStatus.OnUsersTeam -> PlayerActionType.REMOVE_ACTION
                is FantasyTeamStatus.OnWaivers -> PlayerActionType.WAIVER_ACTION
                is FantasyTeamStatus.OnOpponentTeam -> PlayerActionType.TRADE_ACTION
                else -> null
            }
            playerView.actionType = actionType

            // Waiver players count as free agents here too, but the indicator shows only when the
            // display option also allows it.
            playerView.showFreeAgentIndicator = displayOptions.showFreeAgentIndicator && showFreeAgentIndicator

            // The lambda captures this player, so a click reports the player bound at that time.
            // With no listener, a click does nothing.
            playerView.playerClickListener = {
                dataTableClickListener?.onPlayerClicked(player)
            }

        } ?: run {
            // With no player, the name becomes a dash. Status, free-agent flag, logo, reserve flag,
            // action and click handling are cleared so nothing from an earlier player remains.
            playerView.playerName = "—"
            playerView.rosterStatus = null
            playerView.showFreeAgentIndicator = false
            playerView.showTeamLogo = false
            playerView.isReserve = false
            playerView.actionType = null
            playerView.playerClickListener = {}
        }
    }

    companion object {
        /**
         * The cell starts with no player views; bindView adds them as needed.
         */
        fun createView(context: Context): View = PlayerListCell(context)
    }
}
