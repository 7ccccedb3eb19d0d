/*
 * Builds a three-column stats card from the player profile's wildcard map. The constructor runs
 * loadStats, which refills mStats, and the stats getter returns that same list. getCard gives a
 * card only when both arguments are non-null and the map has at least one entry; otherwise it
 * returns null.
 */
package com.renvivex.sports.fantasy.ui.profile.overview.state

import android.content.Context
import androidx.core.util.Pair
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewCard
import com.renvivex.sports.fantasy.ui.profile.overview.StatsCard

/**
 * State - Fantasy Wildcards
 */
class WildcardsState(private val mContext: Context, private val mPlayerProfile: PlayerProfile) :
    OverviewCard, StatsCard {
    /**
     * The stats getter hands out this same list, so a later loadStats call changes the rows that
     * earlier callers hold.
     */
    private val mStats = ArrayList<Pair<String, String>>()

    // region Models
    override val numOfColumns: Int = 3
    // endregion

    // Builds one sorted (key, value) row per wildcard; empty values show as "-"
    override fun loadStats() {
        // Clearing first keeps repeated calls from duplicating rows.
        mStats.clear()
        val wildCards = mPlayerProfile.fantasyInfo.getWildcards()
        // A null map yields no keys and so zero rows; keys "b" and "a" sort to "a", "b".
        val keys = ArrayList<String>(wildCards?.keys ?: setOf())
        keys.sort()

        keys.iterator().forEach {
            var value = wildCards?.get(it)
            if (value.isNullOrEmpty()) {
                value = "-"
            }
            mStats.add(Pair(it, value))
        }
    }

    override val title get() = mContext.getString(R.string.player_profile_fantasy_contract)
    override val stats: List<Pair<String, String>> get() {
        return mStats
    }

    // Init flow
    init {
        // This runs after mStats is initialised above, because initialisers and init blocks run in
        // declaration order; placing this block earlier would call clear on a null list.
        loadStats()
    }

    companion object {
        fun getCard(context: Context?, playerProfile: PlayerProfile?): WildcardsState? {
            if (context != null && playerProfile != null) {
                val wildCards = playerProfile.fantasyInfo.getWildcards()
                // An empty map also returns null, so callers never receive a card with no rows.
                if (wildCards != null && wildCards.isNotEmpty()) {
                    return WildcardsState(context, playerProfile)
                }
            }

            return null
        }
    }
}
