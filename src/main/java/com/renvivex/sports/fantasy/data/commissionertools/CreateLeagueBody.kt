/*
 * Response body for a league creation call: it inherits the shared response fields and carries the
 * new league's identifiers, names and sport as nullable strings.
 */
package com.renvivex.sports.fantasy.data.commissionertools

import com.renvivex.sports.fantasy.data.ApiResponseBody

class CreateLeagueBody : ApiResponseBody() {
    var league: League? = null

    class League {
        var url: String? = null
        var name: String? = null
        var team_id: String? = null
        var team_name: String? = null
        var sport: String? = null
        var id: String? = null
        /**
         * Unset fields appear as the text null in the output.
         */
        override fun toString(): String {
            return "[League] url: $url name: $name team id: $team_id team name: $team_name sport: $sport id: $id"
        }
    }
}
