/*
 * Groups the parts of a player profile, any of which may be null. stats starts null and, being a
 * var, can be set after construction.
 */
package com.renvivex.sports.fantasy.ui.profile

import com.renvivex.sports.fantasy.data.profile.CareerStatsBody
import com.renvivex.sports.fantasy.data.profile.PlayerProfileBody
import com.renvivex.sports.fantasy.data.trends.FantasyTrendsBody
import com.renvivex.sports.fantasy.model.playerprofile.PlayerProfile

data class PlayerProfileData(
    val playerProfileBody: PlayerProfileBody?,
    val playerProfile: PlayerProfile?,
    val fantasyTrends: FantasyTrendsBody?,
    var stats: CareerStatsBody? = null
)
