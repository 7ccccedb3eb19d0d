/*
 * Serves player data by passing each request's fields to PlayerService and turning the service
 * result into DataOrError with toDataOrError. Every method is a single suspend call with no
 * caching, retries or shared mutable state, so calls can run in any order. Which request fields
 * reach the service differs per endpoint: profile, remaining schedule, news and odds send sport,
 * league and player id. Overview, game log and career stats also send statsGroup. Scout updates
 * send a payload instead of a player id.
 */
package com.renvivex.sports.fantasy.repository.player

import android.content.Context
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.toDataOrError

/**
 * Only apiService is used by the methods shown here.
 */
class PlayerRepositoryImpl(
    val appContext: Context,
    val apiService: PlayerService,
    val fantasySharedPref: FantasySharedPref
) : PlayerRepository {

    /**
     * Sends sport, leagueId and playerId only, so a request with any statsGroup gets the same
     * profile.
     */
    override suspend fun getPlayerProfile(request: PlayerProfileRequest): DataOrError<PlayerProfileBody> {
        return apiService.getPlayerProfile(
            sport = request.sport,
            leagueId = request.leagueId,
            playerId = request.playerId
        ).toDataOrError()
    }

    override suspend fun getPlayerRemainingSchedule(request: PlayerProfileRequest): DataOrError<PlayerRemainingScheduleBody> {
        return apiService.getPlayerRemainingSchedule(
            sport = request.sport,
            leagueId = request.leagueId,
            playerId = request.playerId
        ).toDataOrError()
    }

    /**
     * statsGroup is forwarded here, so two requests for one player with different groups can
     * return different overviews.
     */
    override suspend fun getPlayerOverview(request: PlayerProfileRequest): DataOrError<PlayerOverviewBody> {
        return apiService.getPlayerOverview(
            sport = request.sport,
            leagueId = request.leagueId,
            playerId = request.playerId,
            statsGroup = request.statsGroup
        ).toDataOrError()
    }

    /**
     * Like the overview, the game log is filtered by statsGroup as well as by player.
     */
    override suspend fun getPlayerGameLog(request: PlayerProfileRequest): DataOrError<PlayerGameLogBody> {
        return apiService.getPlayerGameLog(
            sport = request.sport,
            leagueId = request.leagueId,
            playerId = request.playerId,
            statsGroup = request.statsGroup
        ).toDataOrError()
    }

    /**
     * The player to scout is not read from a separate field here; only sport, leagueId and payload
     * reach the service.
     */
    override suspend fun updateScoutPlayer(request: ScoutPlayerRequest): DataOrError<DummyBody> {
        return apiService.updateScoutStatus(
            sport = request.sport,
            leagueId = request.leagueId,
            payload = request.payload
        ).toDataOrError()
    }

    /**
     * Career stats take statsGroup too, matching overview and game log.
     */
    override suspend fun getPlayerCareerStats(request: PlayerProfileRequest): DataOrError<PlayerCareerStatsBody> {
        return apiService.getPlayerCareerStats(
            sport = request.sport,
            leagueId = request.leagueId,
            playerId = request.playerId,
            statsGroup = request.statsGroup
        ).toDataOrError()
    }

    override suspend fun getPlayerNews(request: PlayerProfileRequest): DataOrError<PlayerNewsBody> {
        return apiService.getPlayerNews(
            sport = request.sport,
            leagueId = request.leagueId,
            playerId = request.playerId
        ).toDataOrError()
    }

    override suspend fun getPlayerOdds(request: PlayerProfileRequest): DataOrError<PlayerOddsBody> {
        return apiService.getPlayerOdds(
            sport = request.sport,
            leagueId = request.leagueId,
            playerId = request.playerId
        ).toDataOrError()
    }

    /**
     * With no parameters, every call asks the service for the same resource.
     */
    override suspend fun getGamblingPartner(): DataOrError<GamblingPartnerBody> {
        return apiService.getGamblingPartner().toDataOrError()
    }
}
