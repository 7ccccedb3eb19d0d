package com.renvivex.sports.fantasy.model.trade

import com.renvivex.sports.fantasy.data.team.assets.TeamAssetsBody

/**
 * Roster for an opponent team.
 */
class OpponentTeamRoster {
    /**
     * This is null until it is assigned.
     */
    var teamAssetsBody: TeamAssetsBody? = null
}
