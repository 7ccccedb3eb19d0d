/*
 * Describes the HTTP calls behind a player's detail data, a gambling partner lookup and a
 * scout-status update. Every method suspends and returns Retrofit's Response around ApiResponse,
 * so a non-2xx status arrives as a Response to check rather than as an exception, though network
 * failures still throw. The player reads share the SPORT, league_id and player_id query keys, and
 * the overview, game log and career stats calls add stats_group. Only the scout update is a
 * form-encoded PUT; it sends sport and league as query values and its string in a payload field.
 */
package com.renvivex.sports.fantasy.repository.player

import com.renvivex.sports.fantasy.data.ApiResponse
import com.renvivex.sports.fantasy.data.DummyBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Query

interface PlayerService {

    /**
     * Ask for the current gambling partner for the app.
     */
    @GET("/fantasy/gambling-partner?placement=all&platform=android")
    suspend fun getGamblingPartner(@HeaderMap headers: Map<String, String> = mapOf()): Response<ApiResponse<GamblingPartnerBody>>

    /**
     * Get the profile for a player
     */
    @GET("/fantasy/mobile/league/players/profile")
    suspend fun getPlayerProfile(@Query("SPORT") sport : String?,
                                 @Query("league_id") leagueId: String?,
                                 @Query("player_id") playerId : String?,
                                 @HeaderMap headers: Map<String, String> = mapOf()): Response<ApiResponse<PlayerProfileBody>>
    /**
     * Get the overview for a player
     */
    @GET("/fantasy/mobile/league/players/profile-overview")
    suspend fun getPlayerOverview(@Query("SPORT") sport : String?,
                                 @Query("league_id") leagueId: String?,
                                 @Query("player_id") playerId : String?,
                                 @Query("stats_group") statsGroup : String?,
                                 @HeaderMap headers: Map<String, String> = mapOf()): Response<ApiResponse<PlayerOverviewBody>>
    /**
     * Get the news for a player
     */
    @GET("/fantasy/mobile/league/players/news")
    suspend fun getPlayerNews(@Query("SPORT") sport : String?,
                               @Query("league_id") leagueId: String?,
                               @Query("player_id") playerId : String?,
                               @HeaderMap headers: Map<String, String> = mapOf()): Response<ApiResponse<PlayerNewsBody>>
    /**
     * Get the odds for a player
     */
    @GET("/fantasy/mobile/league/players/odds")
    suspend fun getPlayerOdds(@Query("SPORT") sport : String?,
                               @Query("league_id") leagueId: String?,
                               @Query("player_id") playerId : String?,
                               @HeaderMap headers: Map<String, String> = mapOf()): Response<ApiResponse<PlayerOddsBody>>
    /**
     * Get the game log for a player
     */
    @GET("/fantasy/mobile/league/players/gamelog")
    suspend fun getPlayerGameLog(@Query("SPORT") sport : String?,
                            @Query("league_id") leagueId: String?,
                            @Query("player_id") playerId : String?,
                            @Query("stats_group") statsGroup : String?,
                            @HeaderMap headers: Map<String, String> = mapOf()): Response<ApiResponse<PlayerGameLogBody>>

    /**
     * Get the career stats for a player
     */
    @GET("/fantasy/mobile/league/players/career-stats")
    suspend fun getPlayerCareerStats(@Query("SPORT") sport : String?,
                                     @Query("league_id") leagueId: String?,
                                     @Query("player_id") playerId : String?,
                                     @Query("stats_group") statsGroup : String?,
                                     @HeaderMap headers: Map<String, String> = mapOf()): Response<ApiResponse<PlayerCareerStatsBody>>

    /**
     * Get the remaining schedule for a player
     */
    @GET("/fantasy/mobile/league/players/schedule")
    suspend fun getPlayerRemainingSchedule(@Query("SPORT") sport : String?,
                                     @Query("league_id") leagueId: String?,
                                     @Query("player_id") playerId : String?,
                                     @HeaderMap headers: Map<String, String> = mapOf()): Response<ApiResponse<PlayerRemainingScheduleBody>>


    /**
     * Update players as scouted or unscouted for the user.
     */
    @FormUrlEncoded
    @PUT("/fantasy/players/scout-team")
    suspend fun updateScoutStatus(@Query("SPORT") sport : String?,
                                  @Query("league_id") leagueId: String?,
                                  @Field("payload") payload: String?,
                                  @HeaderMap headers: Map<String, String> = mapOf()): Response<ApiResponse<DummyBody>>
}
