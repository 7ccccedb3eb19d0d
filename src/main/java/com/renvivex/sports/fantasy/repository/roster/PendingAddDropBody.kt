/*
 * Wraps the add/drop lists, the waiver order and the waiver start value for a response.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponseBody

/**
 * Extends ApiResponseBody; all three fields default to null.
 */
data class PendingAddDropBody (
    val add_drops: PendingAddDrops? = null,
    val waiver_order: PendingAddDropsWaiverOrder? = null,
    val waivers_started: String? = null
) : ApiResponseBody()
