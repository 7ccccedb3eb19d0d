/*
 * Extends ApiResponseBody with a single success value kept as a nullable string.
 */
package com.renvivex.sports.fantasy.data.league.manage

import com.renvivex.sports.fantasy.data.ApiResponseBody

class SendWelcomeBackBody: ApiResponseBody() {
    var success: String? = null
}
