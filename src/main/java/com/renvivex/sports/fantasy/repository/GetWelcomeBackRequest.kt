/*
 * Names the league, by sport and league id, whose welcome-back email getWelcomeBackEmail loads.
 */
package com.renvivex.sports.fantasy.repository

data class GetWelcomeBackRequest(
        val sport: String?,
        val leagueId: String?
                                )
