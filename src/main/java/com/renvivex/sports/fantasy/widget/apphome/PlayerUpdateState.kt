/*
 * Wraps a player update and an optional team to give a news card its photo, names, team and
 * position line, headline, body and byline. Both fields are mutable, and each getter reads them on
 * every call. Reassigning playerUpdate therefore changes what later reads return.
 */
package com.renvivex.sports.fantasy.widget.apphome

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.playerupdates.PlayerUpdate
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class PlayerUpdateState(var playerUpdate: PlayerUpdate, var fantasyTeam: FantasyTeam?) {

    val playerPhotoSrc: String?
        get() = playerUpdate.player?.photo

    /**
     * Full player name
     */
    val playerName: String?
        get() = playerUpdate.player?.fullname

    /**
     * Shortened player name built from first and last name
     */
    fun getPlayerNameAbbr(): String?
        = FantasyDataUtils.shortenPlayerName(playerUpdate.player!!.firstname, playerUpdate.player!!.lastname)

    /**
     * Needs a non-null player. If both parts are present it returns the formatted string with
     * position first and then team; if only one is present it returns that part alone; if neither
     * is present it returns null.
     */
    fun getTeamAndPosition(resources: Resources): String? {
        val teamAbbr = playerUpdate.player!!.proTeam
        val position = playerUpdate.player!!.position

        var txtTeamPosition: String? = null

        if (!TextUtils.isEmpty(teamAbbr) && !TextUtils.isEmpty(position)) {
            txtTeamPosition = String.format(resources.getString(R.string.player_update_team_position_format), position, teamAbbr)
        } else if (!TextUtils.isEmpty(teamAbbr) && TextUtils.isEmpty(position)) {
            txtTeamPosition = teamAbbr
        } else if (TextUtils.isEmpty(teamAbbr) && !TextUtils.isEmpty(position)) {
            txtTeamPosition = position
        }

        return txtTeamPosition
    }

    val title: String?
        get() = playerUpdate.title

    val news: String?
        get() = playerUpdate.news

    fun getByline(context: Context): String? {
        val author = playerUpdate.author
        val firstName = author?.first_name ?: ""
        val lastName = author?.last_name ?: ""
        // Missing names become empty strings, so an author with only a last name gives a byline
        // that begins with a space.
        val byline = String.format("%s %s", firstName, lastName)
        return FantasyDataUtils.formatNewsByLine(context, byline, playerUpdate.timestamp)
    }

}
