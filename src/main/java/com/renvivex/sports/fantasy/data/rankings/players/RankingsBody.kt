/*
 * Models a rankings response that holds optional player rankings data.
 */
package com.renvivex.sports.fantasy.data.rankings.players

import com.renvivex.sports.fantasy.data.ApiResponseBody

class RankingsBody : ApiResponseBody() {

    var player_rankings: PlayerRankings? = null
}
