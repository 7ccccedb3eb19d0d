/*
 * Declares the Retrofit contract the app uses to read and change fantasy league data: teams,
 * rosters, trades, standings, league content, logos and transactions. Every call is a suspend
 * function, so it must run in a coroutine, and each returns a Retrofit Response wrapping an
 * ApiResponse of a body type specific to that endpoint. HTTP error statuses therefore come back as
 * a Response to inspect, while network failures still throw. Every call takes SPORT and league_id
 * as query parameters, and every call accepts an optional header map that defaults to empty.
 * Writes send a single form field named payload, except the logo upload, which sends a raw request
 * body.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.ApiResponse
import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.data.datatable.DataTableBody
import com.renvivex.sports.fantasy.data.datatable.TabbedDataTableBody
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.data.standings.StandingsOverallBody
import com.renvivex.sports.fantasy.repository.GlossaryBody
import com.renvivex.sports.fantasy.repository.roster.AddDropBody
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersBody
import com.renvivex.sports.fantasy.repository.roster.RosterViewsBody
import com.renvivex.sports.fantasy.ui.league.FantasyJournalistFeedBody
import com.renvivex.sports.fantasy.ui.league.LeagueFeedBody
import com.renvivex.sports.fantasy.ui.league.LeagueHomeBody
import com.renvivex.sports.fantasy.ui.league.PowerRankingsArticleBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit API definitions for Fantasy League endpoints.
 */
interface LeagueService {
    @GET("/fantasy/league/teams")
    suspend fun getLeagueTeams(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @Query("want_trade_restriction") wantTradeRestriction: Int?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ):Response<ApiResponse<LeagueTeamsBody>>

    @GET("/fantasy/league/content?want_replies=1&strip_html=1&num_replies=999")
    suspend fun getLeagueContent(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("id") contentId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap(),
        ):Response<ApiResponse<LeagueMessageThreadBody>>

    /**
     * Same content endpoint as getLeagueContent, but without num_replies in the fixed query. It is
     * decoded into PowerRankingsArticleBody rather than a message thread.
     */
    @GET("/fantasy/league/content?want_replies=1&strip_html=1")
    suspend fun getPowerRankingsArticle(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("id") contentId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<PowerRankingsArticleBody>>

    /**
     * Limits the feed to automated in-season recaps, capped by the server at limit=500 entries,
     * with replies turned off through num_replies=0.
     */
    @GET("/fantasy/league/feed?content_type=automated_recaps_inseason&show_related_period=1&num_replies=0&limit=500&strip_html=1")
    suspend fun getFantasyJournalistFeed(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<FantasyJournalistFeedBody>>

    /**
     * Only the sport and league identify which logo to delete, so the target team is not sent as a
     * parameter. The reply is typed as MyTeamLogoBody.
     */
    @DELETE("/fantasy/league/team-logo")

    suspend fun deleteTeamLogo(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap(),
    ): Response<ApiResponse<MyTeamLogoBody>>

    /**
     * Posts the add/drop request as one form-encoded field, payload. The string is sent as given
     * after URL encoding, so the caller must build its structure, and a null payload omits the
     * field.
     */
    @FormUrlEncoded
    @POST("/fantasy/league/transactions/add-drop")
    suspend fun submitAddDrop(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: @JvmSuppressWildcards Map<String, String> = emptyMap(),
    ): Response<ApiResponse<AddDropBody>>

    /**
     * Creates a post from the payload field and returns the new item as LeagueContentBody.
     */
    @FormUrlEncoded
    @POST("/fantasy/league/content")
    suspend fun createLeagueContent(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload:String?,
        @HeaderMap headers: Map<String, String> = emptyMap(),
    ):Response<ApiResponse<LeagueContentBody>>

    /**
     * Edits an existing item, which id picks through the query while the new content travels in
     * the form field. The reply is parsed as the full thread type also used by getLeagueContent.
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/content")
    suspend fun updateLeagueContent(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("id") id: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<LeagueMessageThreadBody>>

    /**
     * Uses DELETE on the rosters resource and returns DummyBody, so callers learn the outcome only
     * from the status and ApiResponse envelope.
     */
    @DELETE("/fantasy/league/rosters")
    suspend fun resetRosters(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap(),
    ):Response<ApiResponse<DummyBody>>

    /**
     * Each null filter argument (view, lineup_period, lineup_point, stats_type, stats_period,
     * timeframe) is left out of the query, so the server applies its own default for that filter.
     */
    @GET("/fantasy/mobile/league/rosters/players")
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
        @HeaderMap headers: Map<String, String> = emptyMap(),
    ):Response<ApiResponse<LeagueAddDropRosterResponse>>

    /**
     * Returns tabbed table data. season and label pick which results to show, and label may be
     * null to omit it.
     */
    @GET("/fantasy/mobile/league/tables/draft-results")
    suspend fun getDraftResults(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("season") season: String?,
        @Query("label") label: String?,
        @HeaderMap headers: Map<String, String> = emptyMap(),
    ):Response<ApiResponse<TabbedDataTableBody>>

    /**
     * Fetches the options used to build the season and label arguments for getDraftResults.
     */
    @GET("/fantasy/league/draft/results-filter")
    suspend fun getDraftResultsFilter(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<DraftResultsFilterBody>>

    /**
     * The server returns at most 10 matches (limit=10) and only eligible players
     * (eligible_only=1). name is the search text and is sent URL-encoded as a query value.
     */
    @GET("/fantasy/players/search?limit=10&eligible_only=1")
    suspend fun getSearchResults(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("name") name: String?,
        @HeaderMap headers: Map<String, String> = emptyMap(),
    ):Response<ApiResponse<LeagueAddDropSearchResponse>>

    /**
     * Unlike the form-encoded writes, this call sends a raw RequestBody, so the caller sets the
     * content type and bytes. logo_type and logo_name travel in the query.
     */
    @POST("/fantasy/league/team-logo")
    suspend fun updateTeamLogo(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("logo_type") logoType: String?,
        @Query("logo_name") logoName: String?,
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<DummyBody>>

    /**
     * Sends the edited team info as the payload form field and gets the updated MyTeamInfoBody
     * back, the same type getMyTeamInfo reads.
     */
    @FormUrlEncoded
    @POST("fantasy/league/team-info")
    suspend fun submitTeamInfo(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<MyTeamInfoBody>>

    /**
     * Returns a generic DataTableBody, not a standings-specific type.
     */
    @GET("/fantasy/mobile/league/tables/standings/power")
    suspend fun getPowerRankings(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap(),
    ):Response<ApiResponse<DataTableBody>>

    /**
     * show_notations=1 is fixed in the path, so every request for overall standings asks for
     * notations.
     */
    @GET("/fantasy/mobile/league/tables/standings/overall?show_notations=1")
    suspend fun getStandingsOverall(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ):Response<ApiResponse<StandingsOverallBody>>

    /**
     * Returns the per-category standings breakdown as CategoryBreakdownBody.
     */
    @GET("/fantasy/mobile/league/tables/standings/category-breakdown")
    suspend fun getStandingsCategories(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ):Response<ApiResponse<CategoryBreakdownBody>>

    @GET("/fantasy/league/rules")
    suspend fun getLeagueRules(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ):Response<ApiResponse<LeagueRulesBody>>

    /**
     * Reads the same team-info path that submitTeamInfo posts to.
     */
    @GET("/fantasy/league/team-info")
    suspend fun getMyTeamInfo(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ):Response<ApiResponse<MyTeamInfoBody>>

    /**
     * Same path as getLeagueTeams, without want_trade_restriction, decoded into TeamInfoResponse
     * instead of LeagueTeamsBody.
     */
    @GET("/fantasy/league/teams")
    suspend fun getTeamInfo(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ):Response<ApiResponse<TeamInfoResponse>>

    /**
     * Supplies the view choices for trade screens, with show_long_proj=1 fixed in the path.
     */
    @GET("/fantasy/mobile/league/rosters/views?show_long_proj=1")
    suspend fun getTradeViews(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<RosterViewsBody>>

    /**
     * Hits the same roster-players path as getRosterPlayers, but add_draft_picks=1 is fixed and
     * there are no lineup_period or lineup_point parameters. Results parse into RosterPlayersBody.
     */
    @GET("/fantasy/mobile/league/rosters/players?add_draft_picks=1")
    suspend fun getTradePlayers(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @Query("view") view: String?,
        @Query("stats_type") stats_type: String?,
        @Query("stats_period") stats_period: String?,
        @Query("timeframe") timeframe: String?,
        @HeaderMap headers: Map<String, String> = emptyMap(),
    ):Response<ApiResponse<RosterPlayersBody>>

    /**
     * Creates a trade from the payload form field and returns SubmittedTradeProposalBody.
     */
    @FormUrlEncoded
    @POST("/fantasy/league/transactions/trade")
    suspend fun submitTradeProposal(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<SubmittedTradeProposalBody>>


    /**
     * Annotation order does not matter to Retrofit. This is a form-encoded PUT whose reply is only
     * DummyBody, so success is read from the status and envelope.
     */
    @PUT("/fantasy/league/transactions/trade")
    @FormUrlEncoded
    suspend fun updateTradeProposal(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<DummyBody>>

    /**
     * The two player groups travel as separate query strings, section1_players and
     * section2_players. transactionId may be null, and it is then omitted from the URL.
     */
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
        @HeaderMap headers: Map<String, String> = emptyMap(),
    ):Response<ApiResponse<ComparePlayersBody>>

    /**
     * The fixed query limits the feed to user-generated posts with bodies and up to 999 replies,
     * and no_pin=1 is sent on every request.
     */
    @GET("/fantasy/league/feed?content_type=user_generated&strip_html=1&num_replies=999&show_body=1&no_pin=1")
    suspend fun getLeagueFeed(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ):Response<ApiResponse<LeagueFeedBody>>

    @GET("/fantasy/mobile/league/home")
    suspend fun getLeagueHome(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ):Response<ApiResponse<LeagueHomeBody>>

    /**
     * Provides the filter options whose values are passed as filter to getTransactions.
     */
    @GET("/fantasy/mobile/league/transactions/filters")
    suspend fun getTransactionTypesFilter(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ):Response<ApiResponse<TransactionTypesFilterBody>>

    /**
     * period=all and show_team_owners=1 are fixed, so the whole season schedule is returned for
     * the given team_id.
     */
    @GET("/fantasy/league/team-schedule?period=all&show_team_owners=1")
    suspend fun getLeagueTeamSchedule(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ):Response<ApiResponse<TeamScheduleBody>>

    /**
     * A null filter or teamId is dropped from the query, which leaves the server to apply its
     * default scope.
     */
    @GET("/fantasy/mobile/league/transactions/report")
    suspend fun getTransactions(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("filter") filter: String?,
        @Query("team_id") teamId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ):Response<ApiResponse<TransactionsBody>>

    /**
     * type selects which glossary to return, and notations are always requested through
     * show_notations=1.
     */
    @GET("/fantasy/mobile/glossary?show_notations=1")
    suspend fun getGlossary(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("type") type: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ):Response<ApiResponse<GlossaryBody>>

    /**
     * Returns the league's date information as LeagueDatesResponse.
     */
    @GET("/fantasy/league/dates")
    suspend fun getLeagueDates(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ):Response<ApiResponse<LeagueDatesResponse>>

    /**
     * Returns the league's owners as LeagueOwnersBody, using only the sport and league id.
     */
    @GET("/fantasy/league/owners")
    suspend fun getLeagueOwners(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ):Response<ApiResponse<LeagueOwnersBody>>

}
