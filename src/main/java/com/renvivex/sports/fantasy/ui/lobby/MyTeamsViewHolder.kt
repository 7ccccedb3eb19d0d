/*
 * Contract for lobby view holders that bind one fantasy team at a list position.
 */
package com.renvivex.sports.fantasy.ui.lobby

import com.renvivex.sports.fantasy.data.team.FantasyTeam

interface MyTeamsViewHolder {
    fun bind(fantasyTeam: FantasyTeam, position: Int)
}
