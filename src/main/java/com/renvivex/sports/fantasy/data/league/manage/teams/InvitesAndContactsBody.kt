/*
 * Response body holding a mutable list of Response entries, empty at first.
 */
package com.renvivex.sports.fantasy.data.league.manage.teams

import com.renvivex.sports.fantasy.data.ApiResponseBody

class InvitesAndContactsBody : ApiResponseBody() {
    var responses: MutableList<Response> = ArrayList()
}
