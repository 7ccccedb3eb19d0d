/*
 * Declares the suspend player data calls, which each return DataOrError. Most of them take a
 * PlayerProfileRequest, scout updates take their own request, and the gambling partner lookup
 * takes no input. Callers must invoke them from a coroutine.
 */
package com.renvivex.sports.fantasy.repository.player

import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.repository.DataOrError

interface PlayerRepository {
    suspend fun getPlayerProfile(request: PlayerProfileRequest): DataOrError<PlayerProfileBody>
    suspend fun getPlayerRemainingSchedule(request: PlayerProfileRequest): DataOrError<PlayerRemainingScheduleBody>
    suspend fun getPlayerOverview(request: PlayerProfileRequest): DataOrError<PlayerOverviewBody>
    suspend fun getPlayerGameLog(request: PlayerProfileRequest): DataOrError<PlayerGameLogBody>
    /**
     * The result carries no useful data; callers only learn whether the update succeeded or
     * failed.
     */
    suspend fun updateScoutPlayer(request: ScoutPlayerRequest): DataOrError<DummyBody>

    suspend fun getPlayerCareerStats(request: PlayerProfileRequest): DataOrError<PlayerCareerStatsBody>
    suspend fun getPlayerNews(request: PlayerProfileRequest): DataOrError<PlayerNewsBody>
    suspend fun getPlayerOdds(request: PlayerProfileRequest): DataOrError<PlayerOddsBody>
    /**
     * Needs no sport, league or player, so one result applies app-wide.
     */
    suspend fun getGamblingPartner(): DataOrError<GamblingPartnerBody>
}
