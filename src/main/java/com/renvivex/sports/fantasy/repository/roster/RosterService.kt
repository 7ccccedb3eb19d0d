/*
 * Declares the league roster, lineup, waiver, add/drop, trade, keeper and commissioner-approval
 * HTTP calls as suspend functions; Retrofit builds the implementation at runtime, so there is no
 * shared state and no required call order. Every call sends SPORT and league_id as query
 * parameters and accepts an optional header map. GETs fill in whatever query values they are
 * given, while each form-encoded mutation sends its data as one string field named payload. Each
 * result is wrapped in a Retrofit Response: a non-2xx status comes back as a Response with a null
 * body instead of throwing, and only network or parsing failures raise exceptions to the calling
 * coroutine. Retrofit leaves out any @Query or @Field argument passed as null, so a null value
 * drops that key from the request instead of sending an empty one.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.ApiResponse
import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.repository.league.ComparePlayersBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit interface for Roster, Lineup, and AddDrop endpoints.
 */
interface RosterService {

    // ------------------------------------------------------------------
    // Roster Views
    // ------------------------------------------------------------------

    @GET("/fantasy/mobile/league/rosters/views")
    suspend fun getRosterViews(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("show_long_proj") showLongProj: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<RosterViewsBody>>

    // ------------------------------------------------------------------
    // Roster Actions (menu per team)
    // ------------------------------------------------------------------

    @GET("/fantasy/mobile/league/rosters/menu")
    suspend fun getRosterActions(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<RosterActionsBody>>

    // ------------------------------------------------------------------
    // Roster Grid
    // ------------------------------------------------------------------

    @GET("/fantasy/mobile/league/tables/roster-grid")
    suspend fun getRosterGrid(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<RosterGridBody>>

    // ------------------------------------------------------------------
    // Roster Lineup Periods
    // ------------------------------------------------------------------

    @GET("/fantasy/mobile/league/rosters/lineup-periods")
    suspend fun getRosterLineupPeriods(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<RosterLineupPeriodsBody>>

    // ------------------------------------------------------------------
    // Roster Players
    // ------------------------------------------------------------------

    @GET("/fantasy/mobile/league/rosters/players?show_wildcard_summary=1")
    suspend fun getRosterPlayers(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @Query("view") view: String?,
        @Query("lineup_period") lineup_period: String?,
        @Query("lineup_point") lineup_point: String?,
        @Query("stats_type") stats_type: String?,
        @Query("stats_period") stats_period: String?,
        @Query("timeframe") timeframe: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<RosterPlayersBody>>

    // ------------------------------------------------------------------
    // Roster News
    // ------------------------------------------------------------------

    @GET("fantasy/players/updates?hide_related_players=1&no_duplicates=1&dont_strip_html=0&split_news_and_analysis=1&clean_headline=1")
    suspend fun getRosterNews(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<RosterNewsBody>>

    // ------------------------------------------------------------------
    // Waiver Order
    // ------------------------------------------------------------------

    @GET("/fantasy/league/transactions/waiver-order")
    suspend fun getWaiverOrder(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<WaiverOrderBody>>

    // ------------------------------------------------------------------
    // Lineup / Transactions
    // ------------------------------------------------------------------

    @FormUrlEncoded
    @PUT("/fantasy/league/transactions/lineup")
    suspend fun submitLineup(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<SubmitLineupResponseBody>>

    // ------------------------------------------------------------------
    // Pending / Transactions
    // ------------------------------------------------------------------

    @GET("/fantasy/mobile/league/transactions/add-drops")
    suspend fun getPendingAddDrops(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<PendingAddDropBody>>

    /**
     * Takes the same inputs as getPendingAddDrops, sport and league only, so a caller can fetch
     * both pending lists for one league with identical arguments. No team_id parameter exists
     * here, so the request cannot narrow the results to one team. Anything more specific has to be
     * done with the PendingTradesBody that comes back.
     */
    @GET("/fantasy/mobile/league/transactions/pending-trades")
    suspend fun getPendingTrades(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<PendingTradesBody>>

    // ------------------------------------------------------------------
    // Transaction Mutations
    // ------------------------------------------------------------------

    @FormUrlEncoded
    @POST("/fantasy/league/transactions/add-drop")
    suspend fun submitAddDrop(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<AddDropBody>>

    @FormUrlEncoded
    @PUT("/fantasy/league/transactions/add-drop")
    suspend fun updateAddDrop(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<AddDropBody>>

    /**
     * Names the transaction to delete by the id query parameter, since this DELETE carries no
     * body. If transactionId is null, Retrofit drops the id key entirely, and the request then
     * names only sport and league. DummyBody is the declared reply type, so callers can read only
     * the status and the ApiResponse wrapper, not a returned record.
     */
    @DELETE("/fantasy/league/transactions/add-drop")
    suspend fun deleteAddDrop(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("id") transactionId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<DummyBody>>

    /**
     * Both player ids default to null, so a caller can ask about an add alone, a drop alone or a
     * paired swap. A null id is simply left out of the query string. Because headers comes after
     * these defaulted parameters, a caller that skips either id but passes headers has to use
     * named arguments. For example, getAddDropEffectiveMessage(sport, league, dropPlayerId = "7",
     * headers = h) sends only drop_player_id=7.
     */
    @GET("/fantasy/league/transactions/add-drop-effective-message")
    suspend fun getAddDropEffectiveMessage(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("add_player_id") addPlayerId: String? = null,
        @Query("drop_player_id") dropPlayerId: String? = null,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<AddDropEffectiveMessageBody>>

    // ------------------------------------------------------------------
    // Scout Team
    // ------------------------------------------------------------------

    @GET("/fantasy/mobile/league/rosters/players?scout_team=1")
    suspend fun getScoutTeam(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("view") view: String?,
        @Query("stats_type") statsType: String?,
        @Query("stats_period") statsPeriod: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<RosterPlayersBody>>

    // ------------------------------------------------------------------
    // Add / Drops
    // ------------------------------------------------------------------

    @GET("/fantasy/mobile/league/rosters/players")
    suspend fun getAddDropPlayers(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @Query("view") view: String?,
        @Query("stats_type") statsType: String?,
        @Query("stats_period") statsPeriod: String?,
        @Query("timeframe") timeframe: String?,
        @Query("add_player") addPlayer: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<RosterPlayersBody>>

    // ------------------------------------------------------------------
    // Trade Compare
    // ------------------------------------------------------------------

    @GET("/fantasy/mobile/league/transactions/compare-players")
    suspend fun compareTradePlayers(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("type") type: String?,
        @Query("view") view: String?,
        @Query("section1_players") section1_players: String?,
        @Query("section2_players") section2_players: String?,
        @Query("stats_type") stats_type: String?,
        @Query("stats_period") stats_period: String?,
        @Query("timeframe") timeframe: String?,
        @Query("transaction_id") transactionId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<ComparePlayersBody>>

    // ------------------------------------------------------------------
    // Roster Teams
    // ------------------------------------------------------------------

    @GET("/fantasy/league/teams?get_standings=1")
    suspend fun getRosterTeams(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<RosterTeamsBody>>

    // ------------------------------------------------------------------
    // Scoreboard Filters
    // ------------------------------------------------------------------

    @GET("fantasy/mobile/league/scoreboard-filters")
    suspend fun getScoreboardFilters(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<ScoreboardFiltersBody>>

    // ------------------------------------------------------------------
    // Commissioner Approval
    // ------------------------------------------------------------------

    @GET("/fantasy/mobile/league/transactions/add-drops?pending_approval=1")
    suspend fun getPendingAddDropsForCommishApproval(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("pending_approval_sort_order") pendingApprovalSortOrder: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<PendingAddDropBody>>

    /**
     * Builds exactly the same request as reorderAddDrops: PUT to the same path with the same query
     * keys and a single payload field. For equal arguments, the two send identical HTTP traffic.
     * Whatever tells an approve or reject decision apart from a reorder must therefore be encoded
     * inside the payload string. The two methods differ only in how the reply is parsed: DummyBody
     * here, PendingAddDropBody there.
     */
    @FormUrlEncoded
    @PUT("/fantasy/mobile/league/transactions/add-drops")
    suspend fun decisionAddDrops(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<DummyBody>>

    // ------------------------------------------------------------------
    // Pending Add / Drops
    // ------------------------------------------------------------------

    @FormUrlEncoded
    @PUT("/fantasy/mobile/league/transactions/add-drops")
    suspend fun reorderAddDrops(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<PendingAddDropBody>>

    /**
     * Unlike deleteAddDrop, this DELETE on the plural add-drops path takes no id. The request
     * therefore names only the sport and league, which places the choice of entries entirely on
     * the server side.
     */
    @DELETE("/fantasy/mobile/league/transactions/add-drops")
    suspend fun clearProcessedAddDrops(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<DummyBody>>

    // ------------------------------------------------------------------
    // Keepers
    // ------------------------------------------------------------------

    @FormUrlEncoded
    @PUT("/fantasy/league/keepers")
    suspend fun updateKeepers(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<DummyBody>>

    // ------------------------------------------------------------------
    // Lineup Optimizer and Trade Blocks
    // ------------------------------------------------------------------

    @GET("/fantasy/mobile/league/rosters/lineup-optimizer")
    suspend fun getLineupOptimizer(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<LineupOptimizerBody>>

    /**
     * Reads from the same path that submitTradeBlock writes to. The trade-block data goes over GET
     * as query parameters only, without any team or player filter.
     */
    @GET("/fantasy/league/transactions/trade-block")
    suspend fun getTradeBlocks(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<TradeBlocksBody>>

    /**
     * Writes to the path that getTradeBlocks reads and declares the same TradeBlocksBody reply
     * type. This lets the response to a submit be parsed with the same model the read uses. The
     * data for the block travels as the single payload form field, so its format is decided by
     * whoever serializes that string before the call.
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/transactions/trade-block")
    suspend fun submitTradeBlock(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<TradeBlocksBody>>
}
