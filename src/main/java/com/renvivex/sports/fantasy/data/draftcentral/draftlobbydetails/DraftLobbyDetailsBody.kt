/*
 * Response body wrapping the lobby details in draft_data, which is null until set.
 */
package com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails

import com.renvivex.sports.fantasy.data.ApiResponseBody

class DraftLobbyDetailsBody : ApiResponseBody(){
    var draft_data: DraftLobbyDetails? = null
}
