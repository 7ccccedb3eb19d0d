/*
 * ApiPayload subclass that carries a list of NewTeamInfo entries.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers

import com.renvivex.sports.fantasy.repository.payload.ApiPayload

data class TeamsPayload (
    val teams: List<NewTeamInfo>
) : ApiPayload()
