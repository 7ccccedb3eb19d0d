/*
 * Response body that carries a nullable list of ranking positions.
 */
package com.renvivex.sports.fantasy.data.rankings.positions

import com.renvivex.sports.fantasy.data.ApiResponseBody

class RankingPositionsBody : ApiResponseBody() {

    var rankings_positions: List<RankingPosition>? = null
}
