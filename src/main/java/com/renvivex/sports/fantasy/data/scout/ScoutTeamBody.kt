/*
 * Models a scout-team response whose list holds player IDs alongside full Player objects; either
 * may be null.
 */
package com.renvivex.sports.fantasy.data.scout

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.common.Player

class ScoutTeamBody : ApiResponseBody() {

    var scout_list: ScoutList? = null

    class ScoutList {
        var player_ids: List<String>? = null
        var players: List<Player>? = null
    }

}
