/*
 * Response body that adds one nullable sport_order string array, null by default.
 */
package com.renvivex.sports.fantasy.data.leaguehome

import com.renvivex.sports.fantasy.data.ApiResponseBody

class SportOrderBody : ApiResponseBody() {
    var sport_order: Array<String>? = null
}
