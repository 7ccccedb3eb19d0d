/*
 * Response body mapping string keys to PlayerStats, where the whole map stays null until assigned.
 */
package com.renvivex.sports.fantasy.data.stats.individual

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.common.PlayerStats

class PlayerStatsBody : ApiResponseBody()
{
    var player_stats: Map<String, PlayerStats>? = null
}
