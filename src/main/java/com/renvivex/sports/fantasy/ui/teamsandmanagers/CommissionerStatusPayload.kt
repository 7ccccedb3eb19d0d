/*
 * Wraps the list of owner commissioner entries as an ApiPayload response.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers

import com.renvivex.sports.fantasy.repository.payload.ApiPayload

data class CommissionerStatusPayload(
    val owners: List<CommissionerStatusInfo>
) : ApiPayload()
