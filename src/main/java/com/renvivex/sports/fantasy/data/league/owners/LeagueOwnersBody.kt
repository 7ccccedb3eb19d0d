/*
 * Response body that carries a league's owners. The list defaults to empty when the constructor
 * argument is left out, but it is typed nullable and may still hold null.
 */
package com.renvivex.sports.fantasy.data.league.owners

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.league.Owner

data class LeagueOwnersBody(
        val owners: List<Owner>? = emptyList()) :
        ApiResponseBody()
