/*
 * Extends ApiResponseBody with an optional lineup message and two checks on the outcome.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class SubmitLineupResponseBody(
    val lineup: ApiResponseBody.ApiTypedMsg? = null,
) : ApiResponseBody() {

    fun success(): Boolean {
        // A lineup alone is not enough here: any exception or warning makes this false, unlike
        // lineupSet.
        return lineup != null && !hasExceptions() && !hasWarnings()
    }

    fun lineupSet(): Boolean {
        return lineup != null
    }
}
