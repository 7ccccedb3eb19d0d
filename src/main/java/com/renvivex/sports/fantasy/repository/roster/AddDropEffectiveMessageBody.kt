/*
 * Response body with a raw message, its string parameters, a point and a period, all optional.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class AddDropEffectiveMessageBody(
        val raw_msg: String? = null,
        val raw_msg_params: List<String> = emptyList(),
        val point: String? = null,
        val period: String? = null
) : ApiResponseBody()
