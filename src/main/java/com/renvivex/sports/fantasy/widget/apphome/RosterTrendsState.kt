/*
 * Turns one RosterTrendsSection.Card plus an optional FantasyTeam into the per-position strings
 * and click behaviour a RosterTrendsCardView needs. Each per-player getter first checks hasPlayer,
 * then reads the player at that index from the card's data, returning null when there is none.
 * Both the card and the team can be replaced later through their setters, so a bound view reads
 * whatever state is current when it asks, and a click with no team does nothing.
 */
package com.renvivex.sports.fantasy.widget.apphome

import android.content.Context
import android.content.Intent
import android.content.res.Resources

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.leaguehome.sections.RosterTrendsSection
import com.renvivex.sports.fantasy.data.rostertrends.RosterTrendsPlayers
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.util.ActivityUtils

class RosterTrendsState constructor(
    private var mRosterTrendsCard: RosterTrendsSection.Card,
    private var mFantasyTeam: FantasyTeam?
) {
    fun setFantasyTeam(fantasyTeam: FantasyTeam?) {
        mFantasyTeam = fantasyTeam
    }

    fun setRosterTrendCard(rosterTrendsCard: RosterTrendsSection.Card) {
        mRosterTrendsCard = rosterTrendsCard
    }

    fun getRosterTrendType(resources: Resources): String {
        // Only the "most_added_free_agents" type has a title string; any other type yields an
        // empty title.
        if (mRosterTrendsCard.type == "most_added_free_agents") {
            return resources.getString(R.string.roster_trend_most_added)
        }
        return ""
    }

    fun getPlayerName(position: Int): String? {
        if (hasPlayer(position)) {
            // The non-null assertion holds because hasPlayer returns true only when data is
            // non-null.
            val data: RosterTrendsPlayers = mRosterTrendsCard.data!!
            val player: Player = data.players[position]
            return player.fullname
        }
        return null
    }

    fun getPlayerTeam(position: Int): String? {
        if (hasPlayer(position)) {
            val data: RosterTrendsPlayers = mRosterTrendsCard.data!!
            val player: Player = data.players[position]
            return player.proTeam
        }
        return null
    }

    fun getPlayerPosition(position: Int): String? {
        if (hasPlayer(position)) {
            val data: RosterTrendsPlayers = mRosterTrendsCard.data!!
            val player: Player = data.players[position]
            return player.position
        }
        return null
    }

    fun getPlayerPhotoSrc(position: Int): String? {
        if (hasPlayer(position)) {
            val data: RosterTrendsPlayers = mRosterTrendsCard.data!!
            val player: Player = data.players[position]
            return player.photo
        }
        return null
    }

    fun getPlayerTrendChange(position: Int, resources: Resources): String? {
        if (!hasPlayer(position)) {
            return null
        }
        val data: RosterTrendsPlayers = mRosterTrendsCard.data!!
        val player: Player = data.players[position]
        // For "most_added_free_agents" the raw diff is put into a format string resource; for any
        // other type the diff is shown as it is.
        return if (mRosterTrendsCard.type == "most_added_free_agents") {
            resources.getString(R.string.roster_trend_player_most_added_description_format, player.diff)
        } else {
            player.diff
        }
    }

    /**
     * True only when the card has data, a players list, and a position below its size; with two
     * players, position 2 gives false.
     */
    private fun hasPlayer(position: Int): Boolean {
        val data: RosterTrendsPlayers = mRosterTrendsCard.data ?: return false
        return data.players != null && position < data.players.size
    }

    fun onClickAction(position: Int, context: Context) {
        // The profile intent is built from the team, so without one the click is ignored.
        if ((mFantasyTeam == null) || !hasPlayer(position)) {
            return
        }
        val data: RosterTrendsPlayers = mRosterTrendsCard.data!!
        val player: Player = data.players[position]
        val intent: Intent =
            ActivityUtils.IntentBuilder(context, PlayerProfileActivity::class.java)
                .myFantasyTeam(MyFantasyTeam.CREATOR.create(mFantasyTeam!!)).build()
        // The player's id goes in as a plain extra under this key, alongside the team the builder
        // adds.
        intent.putExtra("extra_player_id", player.id)
        context.startActivity(intent)
    }
}
