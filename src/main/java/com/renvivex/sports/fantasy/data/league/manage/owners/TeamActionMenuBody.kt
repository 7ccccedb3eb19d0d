/*
 * Response body holding a mutable list of Option entries, empty at first.
 */
package com.renvivex.sports.fantasy.data.league.manage.owners

import com.renvivex.sports.fantasy.data.ApiResponseBody

class TeamActionMenuBody : ApiResponseBody() {
    var options: MutableList<Option> = ArrayList()
}
