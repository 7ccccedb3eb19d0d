package com.renvivex.sports.fantasy.data.league.manage

import com.renvivex.sports.fantasy.data.ApiResponseBody

/**
 * The default welcome back email: its subject and message.
 */
class WelcomeBackBody : ApiResponseBody() {
    var subject: String? = null
    var message: String? = null
}
