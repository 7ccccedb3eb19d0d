/*
 * Player-type filter choices: each pairs a label with a query value, and the null value for all
 * players means no filter key is sent.
 */
package com.renvivex.sports.fantasy.ui.research.trends

import com.renvivex.sports.fantasy.R

enum class PlayerTypes(val labelResource: Int, val queryValue: String?) {
    ALL_PLAYERS(R.string.all_players, null), FREE_AGENTS(R.string.free_agents, "free_agents"), ROSTERED(
        R.string.rostered,
        "owned"
    )
}
