/*
 * Pairs the news items shown on screen with the sport. The sport comes from the fantasy team, so a
 * null team yields a null sport.
 */
package com.renvivex.sports.fantasy.ui.research.playernews

import com.renvivex.sports.fantasy.data.team.FantasyTeam

data class PlayerNewsViewData(val playerNewsItems: List<PlayerNewsViewItem>,
                              val sport: String?) {
    companion object {

        fun buildViewData(newsList: List<PlayerNewsViewItem>, fantasyTeam: FantasyTeam?) =
            PlayerNewsViewData(newsList, fantasyTeam?.sport)
    }
}
