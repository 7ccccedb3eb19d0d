/*
 * Immutable value bundling nullable sport, league id, content id and image-width strings.
 */
package com.renvivex.sports.fantasy.repository

data class LeagueContentRequest(
    val sport: String?,
    val leagueId: String?,
    val contentId: String?,
    val embeddedImageWidth: String?,
)
