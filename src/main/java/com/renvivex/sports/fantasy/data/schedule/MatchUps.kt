package com.renvivex.sports.fantasy.data.schedule

/**
 * Holds a list of matchups
 */
class MatchUps {

    /**
     * Starts empty rather than null, so iterating needs no null check.
     */
    var matchup: MutableList<MatchUp> = mutableListOf()
}
