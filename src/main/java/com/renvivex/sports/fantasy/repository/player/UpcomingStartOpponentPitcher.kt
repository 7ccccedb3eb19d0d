/*
 * Carries nullable name, photo and throws values for an opposing pitcher.
 */
package com.renvivex.sports.fantasy.repository.player

data class UpcomingStartOpponentPitcher(
    val firstname: String?,
    val lastname: String?,
    val photo: String?,
    val throws: String?
)
