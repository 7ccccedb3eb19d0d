/*
 * Models a player search response; players defaults to an empty list, not null.
 */
package com.renvivex.sports.fantasy.data.search

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.common.Player

class PlayersSearchBody : ApiResponseBody() {

    var players: List<Player> = emptyList()
}
