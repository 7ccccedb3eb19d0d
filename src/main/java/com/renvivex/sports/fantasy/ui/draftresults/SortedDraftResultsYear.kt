/*
 * Turns one season's raw picks into grouped views for the draft results screen. The constructor
 * copies the season's id and draft type, then sorts its picks. Every pick with a team goes into a
 * per-team group, and also into a single price group for auction drafts or a per-round group
 * otherwise. The getters hand those groups out by filter constant, and the title lists are built
 * from the same groups so their order matches.
 */
package com.renvivex.sports.fantasy.ui.draftresults

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.draftresults.Pick
import com.renvivex.sports.fantasy.data.draftresults.historical.Year

class SortedDraftResultsYear {

    companion object {
        const val DRAFT_TYPE_AUCTION = "auction"

        const val FILTER_BY_ROUND = 0
        const val FILTER_BY_TEAM = 1
        const val FILTER_BY_PRICE = 2
    }

    var id = ""
    var draftType = ""

    private val mTeamPicksList: MutableList<TeamPicks>
    private val mRoundPicksList: MutableList<DraftPicks>
    private val mPricePicks: PricePicks

    /**
     * A null year leaves id and draft type empty and every group empty.
     */
    constructor(year: Year?) {
        mTeamPicksList = ArrayList()
        mRoundPicksList = ArrayList()
        mPricePicks = PricePicks()
        if(year != null) {
            id = year.id ?: ""
            draftType = year.draft_type ?: ""
            sortDraftResults(year)
        }
    }

    fun getTeamPicksList(): List<TeamPicks> { return mTeamPicksList }

    fun getRoundPicksList(): List<DraftPicks?> { return mRoundPicksList }

    /**
     * The team list is returned through the covariant List type; price has no list form and yields
     * null.
     */
    fun getPicks(filterBy: Int): List<DraftPicks?>? {
        return when(filterBy) {
            FILTER_BY_ROUND -> mRoundPicksList
            FILTER_BY_TEAM -> mTeamPicksList
            FILTER_BY_PRICE -> null
            else -> null
        }
    }

    /**
     * Round and team groups are found by equal name, returning null when none match; price ignores
     * the name and always returns the one price group.
     */
    fun getPicks(filterBy: Int, name: String?): DraftPicks? {
        when(filterBy) {
            FILTER_BY_ROUND -> {
                for (dp in mRoundPicksList) {
                    if (name == dp.name) return dp
                }
            }
            FILTER_BY_TEAM -> {
                for (tp in mTeamPicksList) {
                    if (name == tp.name) return tp
                }
            }
            FILTER_BY_PRICE -> return mPricePicks
            else -> return null
        }
        return null
    }

    /**
     * Index 0 is the all title, and each later index lines up with the group at index minus one;
     * price or unknown filters give an empty list.
     */
    fun getAllOrEachTitles(context: Context, filterBy: Int): List<String?> {
        val allOrEachTitles: MutableList<String?> = ArrayList()
        when(filterBy) {
            FILTER_BY_ROUND -> {
                allOrEachTitles.add(context.getString(R.string.draft_results_all))
                for (dp in mRoundPicksList) {
                    allOrEachTitles.add(dp.name)
                }
            }
            FILTER_BY_TEAM -> {
                allOrEachTitles.add(context.getString(R.string.draft_results_all))
                for (tp in mTeamPicksList) {
                    allOrEachTitles.add(tp.name)
                }
            }
        }

        return allOrEachTitles
    }

    val defaultFilterId: Int
        get() {
            // Auction picks are never grouped by round, so auction drafts open on the team view.
            return if (draftType == DRAFT_TYPE_AUCTION) FILTER_BY_TEAM else FILTER_BY_ROUND
        }

    /**
     * Titles come in display order: team then price for auction drafts, round then team otherwise.
     */
    fun getFilters(context: Context): List<String> {
        val filterTitles: MutableList<String> = ArrayList()
        if (draftType == DRAFT_TYPE_AUCTION) {
            filterTitles.add(context.getString(R.string.draft_results_by_team))
            filterTitles.add(context.getString(R.string.draft_results_by_price))
        } else {
            filterTitles.add(context.getString(R.string.draft_results_by_round))
            filterTitles.add(context.getString(R.string.draft_results_by_team))
        }
        return filterTitles
    }

    private fun sortDraftResults(year: Year) {
        if (year.picks == null) return

        val isAuction = draftType == DRAFT_TYPE_AUCTION

        for (pick in year.picks ?: listOf()) {
            // Picks without a team are left out of every group, including rounds and price.
            if (pick?.team == null) continue
            sortTeam(pick, isAuction)
            if (isAuction) mPricePicks.picks.add(pick)
            else sortRound(pick)
        }
        // Teams end up ordered by name ignoring case; rounds keep the order in which each round
        // first appears.
        mTeamPicksList.sort()
        if (isAuction) mPricePicks.sort()
    }

    /**
     * Groups by team id with a linear search: picks for teams 7, 3, 7 give two groups, with team 7
     * holding two picks.
     */
    private fun sortTeam(pick: Pick, isAuction: Boolean) {

        val id = pick.team?.id

        for (tp in mTeamPicksList) {
            if (id == tp.id) {
                tp.picks.add(pick)
                return
            }
        }
        val teamPicks: TeamPicks = TeamPicks(pick.team?.id, pick.team?.name)
        teamPicks.isAuction = isAuction
        teamPicks.picks.add(pick)
        addToTeamPicksList(teamPicks)
    }

    /**
     * Rounds are matched on round against the group id; a new group gets the title Round followed
     * by the round.
     */
    private fun sortRound(pick: Pick) {
        for (dp in mRoundPicksList) {
            if (pick.round == dp.id) {
                dp.picks.add(pick)
                return
            }
        }
        val roundPicks: DraftPicks = DraftPicks(pick.round, "Round " + pick.round)
        roundPicks.picks.add(pick)
        addToRoundPicksList(roundPicks)
    }

    fun addToTeamPicksList(teamPicks: TeamPicks) {
        mTeamPicksList.add(teamPicks)
    }

    fun addToRoundPicksList(roundPicks: DraftPicks) {
        mRoundPicksList.add(roundPicks)
    }

}
