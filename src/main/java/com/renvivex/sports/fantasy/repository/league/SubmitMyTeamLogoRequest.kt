/*
 * Pairs a nullable sport and league id with a required File.
 */
package com.renvivex.sports.fantasy.repository.league

import java.io.File

data class SubmitMyTeamLogoRequest(
    val sport: String?,
    val leagueId: String?,
    val file: File
)
