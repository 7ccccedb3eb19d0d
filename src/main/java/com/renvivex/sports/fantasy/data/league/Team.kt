/*
 * Models a fantasy team decoded by Moshi from JSON, holding standings, points and roster status
 * plus nested owners, categories, matchups and players. Properties without a @Json name are
 * matched by their own names, so renaming one changes which key it reads. Scalars are nullable
 * strings, while lists default to empty and are never null.
 */
package com.renvivex.sports.fantasy.data.league

import android.text.TextUtils
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.league.scoring.MatchUp
import com.squareup.moshi.Json

class Team {
    @Json(name = "active_live_stats")
    var activeLiveStats: String? = null
    @Json(name = "active_live_stats_today")
    var activeLiveStatsToday: String? = null
    var bid: String? = null
    var division: String? = null
    @Json(name = "home_away")
    var homeAway: String? = null
    var id: String? = null
    var is_vacant: String? = null
    var leading_by: String? = null
    @Json(name = "lineup_status")
    var lineupStatus: String? = null
    @Json(name = "live_projected_pts")
    var liveProjectedPts: String? = null
    @Json(name = "logged_in_team")
    var loggedInTeam: String? = null
    var logo: String? = null
    @Json(name = "long_abbr")
    var longAbbr: String? = null
    /**
     * The short keys "l", "t" and "w" map to loss, ties and wins, so these names must stay as they
     * are to decode the record.
     */
    @Json(name = "l")
    var loss: String? = null
    var name: String? = null
    var ncp: String? = null
    var nct: String? = null
    var order: String? = null
    var p: String? = null
    var pmr: String? = null
    @Json(name = "projected_pts")
    var projectedPts: String? = null
    var psr: String? = null
    var pts: String? = null
    @Json(name = "pts_period")
    var ptsPeriod: String? = null
    var rank: String? = null
    var record: String? = null
    @Json(name = "reserve_live_stats")
    var reserveLiveStats: String? = null
    @Json(name = "reserve_live_stats_today")
    var reserveLiveStatsToday: String? = null
    @Json(name = "reserve_pts")
    var reservePts: String? = null
    @Json(name = "roster-legal")
    var rosterLegal: String? = null
    @Json(name = "roster-warning")
    var rosterWarning: String? = null
    @Json(name = "short_name")
    var shortName: String? = null
    @Json(name = "t")
    var ties: String? = null
    var total: String? = null
    var trades_restricted: String? = null
    var trailing_by: String? = null
    var uses_custom_logo: String? = null
    @Json(name = "w")
    var wins: String? = null
    var ytp: String? = null

    var owners: List<Owner> = emptyList()
    var categories: List<Category> = emptyList()
    var abbr: String? = null
    var matchups: List<MatchUp> = emptyList()
    var players: List<Player> = emptyList()

    /**
     * Returns "None" when there are no owners. Otherwise it joins each owner's string form with
     * commas and no spaces, so two owners give "A,B".
     */
    val ownerNames: String
        get() {
            return if (owners.isEmpty())
                "None"
            else
                TextUtils.join(",", owners)
        }

    /**
     * Shows only id and name, for example "[Team] id: 7 name: Hawks".
     */
    override fun toString(): String {
        return "[Team] id: $id name: $name"
    }
}
