/*
 * Response body with nullable point, period and raw message strings, plus message parameters that
 * default to an empty list.
 */
package com.renvivex.sports.fantasy.data.transactions

import com.renvivex.sports.fantasy.data.ApiResponseBody

class AddDropEffectiveMessageBody : ApiResponseBody() {
    var point: String? = null

    var period: String? = null

    var raw_msg: String? = null

    var raw_msg_params: List<String> = emptyList()
}
