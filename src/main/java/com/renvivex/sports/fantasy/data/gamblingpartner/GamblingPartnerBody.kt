/*
 * Response body wrapping the optional gambling partner data.
 */
package com.renvivex.sports.fantasy.data.gamblingpartner

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class GamblingPartnerBody (
    val gambling_partner: GamblingPartner?
) : ApiResponseBody()
