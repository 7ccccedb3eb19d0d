/*
 * Wraps the average draft position player list, which starts empty rather than null.
 */
package com.renvivex.sports.fantasy.data.avgdraftpos

import com.renvivex.sports.fantasy.data.common.Player

class AvgDraftPosPlayers {
    var players: List<Player> = ArrayList()
}
