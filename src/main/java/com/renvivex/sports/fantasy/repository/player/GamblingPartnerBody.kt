/*
 * Carries the gambling partner in the reply and extends ApiResponseBody like the other response
 * bodies.
 */
package com.renvivex.sports.fantasy.repository.player

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class GamblingPartnerBody(
	val gambling_partner: GamblingPartner?
) : ApiResponseBody()
