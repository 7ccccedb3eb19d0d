/*
 * Holds the state shared by the trade screens: league rules, the user's team, inventory, ledger,
 * trade type, the league's teams and the stat column labels.
 */
package com.renvivex.sports.fantasy.ui.trade

import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.data.league.rules.Rules
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.model.trade.TradeInventory
import com.renvivex.sports.fantasy.model.trade.TradeLedger

/**
 * Context class used to share information about the current trade screens.
 */
class TradeContext {

    var leagueRules: Rules? = null

    var myFantasyTeam: MyFantasyTeam? = null
    val tradeInventory = TradeInventory()
    var tradeLedger: TradeLedger? = null

    /**
     * Type of Trade.
     */
    var tradeType: Int = LEAGUE_GENERIC_SPORT

    var point: String? = null

    private val teamsInLeagueList: ArrayList<Team> = ArrayList()

    /**
     * The getter returns the internal list itself. Setting always clears the old teams before
     * copying the new ones in, so an empty list leaves none.
     */
    var teamsInLeague: List<Team>
        get() = teamsInLeagueList
        set(teamInLeague) {
            if (teamsInLeagueList.isNotEmpty()) {
                teamsInLeagueList.clear()
            }
            if (teamInLeague.isNullOrEmpty()) {
                return
            }
            teamsInLeagueList.addAll(teamInLeague)
        }

    /**
     * Stat labels shown as stat column headers
     */
    var statFilters: Array<String> = arrayOf()

    companion object {
        const val LEAGUE_GENERIC_SPORT = 1
        const val LEAGUE_BASEBALL_DAILY = 0
    }
}
