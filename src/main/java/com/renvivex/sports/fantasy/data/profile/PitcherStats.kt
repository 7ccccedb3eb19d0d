package com.renvivex.sports.fantasy.data.profile

import com.renvivex.sports.fantasy.data.common.PlayerStats

/**
 * Mutable plain class, so no data-class equals, hashCode or copy.
 */
class PitcherStats {
    var ytd: PlayerStats? = null // Stats for current season
    var career_v_pitcher: PlayerStats? = null // Career stats against opponent pitcher
    var career_v_opp: PlayerStats? = null // Career stats against opponent team
}
