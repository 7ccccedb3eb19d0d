/*
 * Carries a nullable sport and league id with a nullable java.io.File reference.
 */
package com.renvivex.sports.fantasy.repository

import java.io.File

data class UpdateTeamLogoRequest(
    val sport: String?,
    val leagueId: String?,
    val file: File?,
)
