/*
 * Response body whose average_draft_position holds the player list and stays null until set.
 */
package com.renvivex.sports.fantasy.data.avgdraftpos

import com.renvivex.sports.fantasy.data.ApiResponseBody

class AvgDraftPosBody : ApiResponseBody() {
    var average_draft_position: AvgDraftPosPlayers? = null
}
