/*
 * Turns a roster news response into the list the news screen shows, pairing each update's news
 * item with a player row built for the current team.
 */
package com.renvivex.sports.fantasy.ui.roster.rosternews

import android.content.Context
import com.renvivex.sports.fantasy.data.datatable.buildDataTablePlayer
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.roster.RosterNewsBody
import com.renvivex.sports.fantasy.ui.player.NewsViewItem
import com.renvivex.sports.fantasy.util.isNullOrDummyLeague
import com.renvivex.sports.fantasy.util.parseBoolean

data class RosterNewsViewData(
    val newsItems: List<RosterNewsViewItem>,
    val sport: String?
) {
    companion object {
        fun buildViewData(
            context: Context,
            rosterNewsBody: RosterNewsBody?,
            fantasyTeam: FantasyTeam?
        ): RosterNewsViewData {
            // A null body or a null player_updates yields an empty list, and null entries are
            // dropped, so updates [a, null, b] give two items. Every item gets the same league
            // flag and show_opponent value, since both come from the team and the body rather than
            // from the update.
            val newsItems = rosterNewsBody?.let { body ->
                body.player_updates?.filterNotNull()
                    ?.map { news ->
                        val item = NewsViewItem.buildNewsViewItem(news, context)
                        val player = buildDataTablePlayer(news.player, fantasyTeam?.teamId)
                        RosterNewsViewItem(
                            player,
                            item,
                            fantasyTeam.isNullOrDummyLeague(),
                            body.show_opponent.parseBoolean()
                        )
                    }
            } ?: emptyList()
            return RosterNewsViewData(newsItems, fantasyTeam?.sport)
        }
    }
}
