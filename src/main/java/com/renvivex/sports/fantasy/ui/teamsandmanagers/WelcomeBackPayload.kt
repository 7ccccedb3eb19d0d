/*
 * ApiPayload subclass with an optional subject and message plus a required entire_league integer.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers

import com.renvivex.sports.fantasy.repository.payload.ApiPayload

data class WelcomeBackPayload(
    val subject: String?,
    val message: String?,
    val entire_league: Int
) : ApiPayload()
