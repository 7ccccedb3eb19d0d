/*
 * Declares the Retrofit endpoints for research data: player news, ADP, rankings, trends, pitchers,
 * stats, depth charts and the glossary. Each method is a suspend call whose parameters Retrofit
 * turns into query values, leaving null values out of the URL. The result is the raw Response
 * wrapping an ApiResponse of an endpoint-specific body, so HTTP failures come back as a Response
 * rather than as an exception, and callers check success and unwrap the body themselves. Every
 * method takes a header map that defaults to empty, so callers can add per-request headers or omit
 * them.
 */
package com.renvivex.sports.fantasy.repository.research

import com.renvivex.sports.fantasy.data.ApiResponse
import com.renvivex.sports.fantasy.data.datatable.DataTableBody
import com.renvivex.sports.fantasy.data.depthcharts.DepthChartPositionsBody
import com.renvivex.sports.fantasy.data.league.LeaguePositionsBody
import com.renvivex.sports.fantasy.data.rankings.authors.RankingAuthorsBody
import com.renvivex.sports.fantasy.data.rankings.positions.RankingPositionsBody
import com.renvivex.sports.fantasy.data.rosterresearch.ProbablePitchersBody
import com.renvivex.sports.fantasy.data.rosterresearch.TwoStartPitchersBody
import com.renvivex.sports.fantasy.data.stats.PlayerStatsTableBody
import com.renvivex.sports.fantasy.repository.GlossaryBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, so behaviour comes only from the annotations and
 * parameter types declared here.
 */
interface ResearchService {

    /**
     * Unlike the other endpoints, this path has no leading slash, so Retrofit resolves it against
     * the base URL's path rather than the host root. The page size is fixed at 50 in the URL. The
     * caller pages with offset and offset_from_id, and passing null for either drops it from the
     * request.
     */
    @GET("fantasy/players/updates?hide_related_players=1&no_duplicates=1&dont_strip_html=0&split_news_and_analysis=1&clean_headline=1&limit=50")
    suspend fun getPlayerNews(@Query("SPORT") sport: String?,
                           @Query("league_id") leagueId: String?,
                           @Query("team_abbr") proTeam: String?,
                           @Query("free_agents") freeAgents: String?,
                           @Query("position") position: String?,
                           @Query("offset") offset: Int?,
                           @Query("offset_from_id") offsetFromId: String?,
                           @HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<PlayerNewsResponseBody>>

    @GET("/fantasy/players/average-draft-position?response_type=structured_table")
    suspend fun getADPTable(@Query("SPORT") sport: String?,
                             @Query("league_id") leagueId: String?,
                             @Query("type") type: String?,
                             @Query("scoring") scoring: String?,
                             @Query("position") position: String?,
                             @HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<DataTableBody>>

    /**
     * Kotlin names differ from the wire keys: playerVariant is sent as source and tableName as
     * position. A position filter therefore has to be passed through tableName.
     */
    @GET("/fantasy/mobile/players/tables/rankings")
    suspend fun getRankingsTable(@Query("SPORT") sport: String?,
                                 @Query("league_id") leagueId: String?,
                                 @Query("source") playerVariant: String?,
                                 @Query("type") tableType: String?,
                                 @Query("position") tableName: String?,
                                 @HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<DataTableBody>>

    /**
     * consensus=1 is sent on every call; only sport and league vary.
     */
    @GET("/fantasy/players/rankings-authors?consensus=1")
    suspend fun getRankingAuthors(@Query("SPORT") sport: String?,
                                  @Query("league_id") leagueId: String?,
                                  @HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<RankingAuthorsBody>>

    /**
     * Takes no filters beyond sport and league. It replies with RankingPositionsBody, a different
     * type from the league rules positions fetched below.
     */
    @GET("/fantasy/mobile/players/rankings-positions")
    suspend fun getRankingPositions(@Query("SPORT") sport: String?,
                                    @Query("league_id") leagueId: String?,
                                    @HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<RankingPositionsBody>>

    /**
     * remove_all_positions_flex=1 is fixed in the path, so every response is requested with that
     * flag set.
     */
    @GET("/fantasy/league/rules/positions?remove_all_positions_flex=1")
    suspend fun getLeaguePositions(@Query("SPORT") sport: String?,
                                    @Query("league_id") leagueId: String?,
                                    @HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<LeaguePositionsBody>>

    // Trends
    @GET("/fantasy/players/roster-trends/{most-type}?response_type=structured_table")
    suspend fun getTrendsTable(@Path("most-type") mostType: String?,
                                @Query("SPORT") sport: String?,
                                @Query("league_id") leagueId: String?,
                                @Query("position") position: String?,
                                @Query("player_status") playerStatus: String?,
                                @Query("pro_status") proStatus: String?,
                                @Query("pro_team") proTeam: String?,
                                @Query("limit") limit: Int?,
                                @Query("offset") offset: Int?,
                                @HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<DataTableBody>>

    // Roster Research
    @GET("/fantasy/players/two-start-pitchers")
    suspend fun getTwoStartPitchers(@Query("SPORT") sport: String?,
                               @Query("league_id") leagueId: String?,
                               @HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<TwoStartPitchersBody>>

    /**
     * The three season-stats flags are fixed in the URL. The date is sent as the given string with
     * no format checked here, and a null date is left out of the request.
     */
    @GET("/fantasy/players/probable-pitchers?add_ytd_stats=1&no_career_stats=1&limit_ytd_stats=1")
    suspend fun getProbablePitchers(@Query("SPORT") sport: String?,
                               @Query("league_id") leagueId: String?,
                               @Query("date") date: String?,
                               @HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<ProbablePitchersBody>>

    /**
     * ProbablePitchersDatesBody is used without an import, so it comes from this package; sport
     * and league are the only inputs.
     */
    @GET("/fantasy/players/probable-pitchers-dates")
    suspend fun getProbablePitchersDates(@Query("SPORT") sport: String?,
                                    @Query("league_id") leagueId: String?,
                                    @HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<ProbablePitchersDatesBody>>

    // Stats
    @GET("/fantasy/mobile/league/tables/stats-filters")
    suspend fun getPlayerStatsTimeframeFilters(@Query("SPORT") sport: String?,
                                               @Query("league_id") leagueId: String?,
                                               @HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<PlayerStatsTimeframeFiltersBody>>

    /**
     * table_type=playerfade is always sent. timeframe, stats_type and period carry the same names
     * and String? types as the fields of Timeframe, so a chosen Timeframe's values can be passed
     * straight through. limit and offset page the rows.
     */
    @GET("/fantasy/mobile/league/tables/stats?table_type=playerfade")
    suspend fun getPlayerStatsTable(@Query("SPORT") sport: String?,
                                    @Query("league_id") leagueId: String?,
                                    @Query("timeframe") timeFrame: String?,
                                    @Query("stats_type") statsType: String?,
                                    @Query("period") period: String?,
                                    @Query("position") position: String?,
                                    @Query("player_status") playerStatus: String?,
                                    @Query("limit") limit: Int?,
                                    @Query("offset") offset: Int?,
                                    @HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<PlayerStatsTableBody>>


    /**
     * Takes only sport and league and returns the position list as DepthChartPositionsBody.
     */
    @GET("/fantasy/players/depth-chart-positions")
    suspend fun getDepthChartPositions(@Query("SPORT") sport: String?,
                                           @Query("league_id") leagueId: String?,
                                           @HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<DepthChartPositionsBody>>

    /**
     * position picks which depth chart table is requested; a null position is left out of the URL.
     */
    @GET("/fantasy/mobile/players/tables/depth-chart")
    suspend fun getDepthChartDataTable(@Query("SPORT") sport: String?,
                                    @Query("league_id") leagueId: String?,
                                    @Query("position") position: String?,
                                    @HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<DataTableBody>>

    /**
     * type=stats is fixed in the path and sent with every glossary request.
     */
    @GET("/fantasy/mobile/glossary?type=stats")
    suspend fun getGlossary(@Query("SPORT") sport: String?,
                            @Query("league_id") leagueId: String?,
                            @HeaderMap headers: Map<String, String> = emptyMap()): Response<ApiResponse<GlossaryBody>>
}
