/*
 * Extends ApiResponseBody with a waiver order and a faab_order, both of type WaiverOrderTeamsRoot
 * and both defaulting to null, so either can be left out when it is built.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class WaiverOrderBody(
    val waiver_order: WaiverOrderTeamsRoot?=null,
    val faab_order: WaiverOrderTeamsRoot?=null
) : ApiResponseBody()
