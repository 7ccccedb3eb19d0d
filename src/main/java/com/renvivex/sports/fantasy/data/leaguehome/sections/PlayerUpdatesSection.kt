/*
 * Section whose data is a nullable list of PlayerUpdate entries.
 */
package com.renvivex.sports.fantasy.data.leaguehome.sections

import com.renvivex.sports.fantasy.data.playerupdates.PlayerUpdate

class PlayerUpdatesSection : Section() {
    var data: List<PlayerUpdate>? = null
}
