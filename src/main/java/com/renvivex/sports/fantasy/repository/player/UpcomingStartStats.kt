/*
 * Groups the W, L, ERA, HR, AVG and AB values as nullable strings.
 */
package com.renvivex.sports.fantasy.repository.player

data class UpcomingStartStats(
    val W: String?,
    val L: String?,
    val ERA: String?,
    val HR: String?,
    val AVG: String?,
    val AB: String?
)
