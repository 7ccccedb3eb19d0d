/*
 * Declares the Retrofit interface through which the app reaches its fantasy-sports and general
 * user endpoints as coroutine suspend functions. Retrofit builds the HTTP request for each method
 * from its annotations and wraps the reply in a Response. Most replies are read as ApiResponse
 * around a feature-specific body class, while two methods hand back the raw ResponseBody. Almost
 * every league call carries SPORT and league_id query keys and a trailing headers map that is
 * empty by default. Writes send a single form field named payload, a @Body object, or, for the
 * team logo, a raw RequestBody.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.ApiResponse
import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.data.PrivacyDataBody
import com.renvivex.sports.fantasy.data.commissionertools.CreateLeagueBody
import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.data.commissionertools.TransactionsRulesBody
import com.renvivex.sports.fantasy.data.datatable.DataTableBody
import com.renvivex.sports.fantasy.data.draft.preconnect.DraftPreConnectBody
import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagementBody
import com.renvivex.sports.fantasy.data.draftmanagement.DraftOrderBody
import com.renvivex.sports.fantasy.data.league.manage.ManageTeamsAndOwnersBody
import com.renvivex.sports.fantasy.data.league.manage.SendWelcomeBackBody
import com.renvivex.sports.fantasy.data.league.manage.WelcomeBackBody
import com.renvivex.sports.fantasy.data.league.manage.teams.ManageTeamsBody
import com.renvivex.sports.fantasy.data.league.owners.LeagueOwnersBody
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoringBody
import com.renvivex.sports.fantasy.data.league.settings.LeagueSettingsBody
import com.renvivex.sports.fantasy.data.league.setup.LeagueSetupStatusBody
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.data.login.LoginBody
import com.renvivex.sports.fantasy.data.login.UserBirthDateBody
import com.renvivex.sports.fantasy.data.login.UserProfileDataBody
import com.renvivex.sports.fantasy.data.team.JoinTeamUrl
import com.renvivex.sports.fantasy.data.team.UserSpoeBody
import com.renvivex.sports.fantasy.data.team.UserTeamsBody
import com.renvivex.sports.fantasy.repository.league.LeagueRulesBody
import com.renvivex.sports.fantasy.repository.payload.body.JoinTeamURLPayload
import com.renvivex.sports.fantasy.repository.payload.body.manageowners.RemoveManagersPayload

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import com.renvivex.sports.fantasy.data.adddrop.AddDropBody
import com.renvivex.sports.fantasy.data.avgdraftpos.AvgDraftPosBody
import com.renvivex.sports.fantasy.data.depthcharts.DepthChartsBody
import com.renvivex.sports.fantasy.data.draftcentral.completeddrafts.CompletedDraftsBody
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.DraftLobbyDetailsBody
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.JoinMockDraftBody
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.QuitMockDraftBody
import com.renvivex.sports.fantasy.data.draftcentral.mockdrafts.MockDraftsBody
import com.renvivex.sports.fantasy.data.draftcentral.pendingdrafts.PendingDraftsBody
import com.renvivex.sports.fantasy.data.draftresults.historical.HistoricalDraftResultsBody
import com.renvivex.sports.fantasy.data.editlineup.SubmitLineupResponseBody
import com.renvivex.sports.fantasy.data.faabbids.FaabBidsBody
import com.renvivex.sports.fantasy.data.league.LeaguePositionsBody
import com.renvivex.sports.fantasy.data.league.content.LeagueContentBody
import com.renvivex.sports.fantasy.data.league.dates.DatesBody
import com.renvivex.sports.fantasy.data.league.feed.LeagueFeedBody
import com.renvivex.sports.fantasy.data.league.manage.owners.TeamActionMenuBody
import com.renvivex.sports.fantasy.data.league.notifications.NotificationBody
import com.renvivex.sports.fantasy.data.league.notifications.UserSubscriptionBody
import com.renvivex.sports.fantasy.data.league.rules.LeagueScoringRulesBody
import com.renvivex.sports.fantasy.data.login.UserDetailsBody
import com.renvivex.sports.fantasy.data.playerupdates.PlayerUpdatesBody
import com.renvivex.sports.fantasy.data.rankings.authors.RankingAuthorsBody
import com.renvivex.sports.fantasy.data.rankings.players.RankingsBody
import com.renvivex.sports.fantasy.data.rankings.positions.RankingPositionsBody
import com.renvivex.sports.fantasy.data.roster.RosterBody
import com.renvivex.sports.fantasy.data.rosterresearch.ProbablePitchersBody
import com.renvivex.sports.fantasy.data.rosterresearch.TwoStartPitchersBody
import com.renvivex.sports.fantasy.data.rostertrends.RosterTrendsBody
import com.renvivex.sports.fantasy.data.schedule.ScheduleBody
import com.renvivex.sports.fantasy.data.scoringpreview.ScoringPreviewBody
import com.renvivex.sports.fantasy.data.scout.ScoutTeamBody
import com.renvivex.sports.fantasy.data.search.PlayersSearchBody
import com.renvivex.sports.fantasy.data.serieshistory.SeriesHistoryBody
import com.renvivex.sports.fantasy.data.standings.StandingsBody
import com.renvivex.sports.fantasy.data.stats.filter.StatsFiltersBody
import com.renvivex.sports.fantasy.data.stats.timeframes.StatsTimeFramesBody
import com.renvivex.sports.fantasy.data.team.assets.TeamAssetsBody
import com.renvivex.sports.fantasy.data.trade.TradeBody
import com.renvivex.sports.fantasy.data.transactions.AddDropEffectiveMessageBody
import com.renvivex.sports.fantasy.data.transactions.pending.PendingBody
import com.renvivex.sports.fantasy.data.transactions.waivers.WaiverOrderBody

import com.renvivex.sports.fantasy.data.fantasyadvice.FantasyAdviceHeadLinesBody
import com.renvivex.sports.fantasy.data.hub.HubCollectionBody
import com.renvivex.sports.fantasy.data.hub.HubComponentBody
import com.renvivex.sports.fantasy.data.league.manage.teams.InvitesAndContactsBody
import com.renvivex.sports.fantasy.data.leaguehome.AppHomeBody
import com.renvivex.sports.fantasy.data.leaguehome.SportOrderBody
import com.renvivex.sports.fantasy.data.profile.CareerStatsBody
import com.renvivex.sports.fantasy.data.profile.PlayerProfileBody
import com.renvivex.sports.fantasy.data.stats.players.StatsBody
import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockBody
import com.renvivex.sports.fantasy.data.trends.FantasyTrendsBody
import com.renvivex.sports.fantasy.repository.roster.LineupOptimizerBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import com.renvivex.sports.fantasy.data.gamblingpartner.GamblingPartnerBody
/**
 * There is no implementation here: Retrofit's create builds a proxy at runtime, and each call
 * suspends until the reply arrives. The return type is Response, so non-2xx statuses do not throw;
 * the caller checks isSuccessful and reads errorBody, while transport failures are thrown from the
 * call itself.
 */
interface KtFantasyService {
    /**
     * The leading slash on this and every other path resolves it from the host root, so any path
     * segment on the base URL is dropped. brand is a non-null String and is always sent.
     */
    @GET("/general/users/privacy-token")
    suspend fun getPrivacyData(
        @Query("brand") brand: String,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<PrivacyDataBody>>

    /**
     * Form-encoded POST with one field, payload, so the caller builds the whole login content into
     * that string. The trailing slash in the path is part of the URL sent.
     */
    @FormUrlEncoded
    @POST("/general/oauth/mobile/login/")
    suspend fun login(
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<LoginBody>>

    /**
     * device_type and fantasy_only are fixed in the path, and Retrofit appends device_id after
     * them. When deviceId is null the key is dropped, so only the two fixed keys are sent.
     */
    @GET("/fantasy/users/teams?device_type=android&fantasy_only=1")
    suspend fun getUserTeams(
        @Query("device_id") deviceId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<UserTeamsBody>>

    /**
     * Takes no query values, only optional headers, so the request is not tied to a sport or
     * league.
     */
    @GET("/fantasy/sports-season")
    suspend fun getSportsSeason(
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<SportsSeasonBody>>

    /**
     * Shares its path, including the fixed show_short_draft_format flag, with submitDraftSettings,
     * so a read and the following write address the same URL. A null sport or leagueId is left out
     * of the query rather than rejected.
     */
    @GET("/fantasy/league/setup/draft-management?show_short_draft_format=1")
    suspend fun getDraftSettings(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<DraftManagementBody>>

    @FormUrlEncoded
    @POST("/fantasy/league/setup/draft-management?show_short_draft_format=1")
    suspend fun submitDraftSettings(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<DraftManagementBody>>

    /**
     * Reads the setup status for one league, using only the two usual query keys.
     */
    @GET("/fantasy/league/setup/status")
    suspend fun getLeagueSetupStatus(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<LeagueSetupStatusBody>>

    /**
     * rule fills the {rule} segment and is URL-encoded, so a value containing '/' does not add
     * path segments. A null rule makes Retrofit throw IllegalArgumentException before any request
     * is made. tabLimit defaults to null and is then omitted, so callers may leave it out.
     */
    @GET("/fantasy/league/rules/{rule}")
    suspend fun getLeagueSettings(
        @Path("rule") rule: String?,
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("tab_limit") tabLimit: Int? = null,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<LeagueSettingsBody>>

    /**
     * Same path as getLeagueSettings without the rule segment. Its body type comes from the
     * repository.league package, while getLeagueRulesData reads this same path into the
     * data.league.rules type.
     */
    @GET("/fantasy/league/rules")
    suspend fun getLeagueRules(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<LeagueRulesBody>>

    /**
     * use_secure=1 is fixed in the path and always sent, so callers only add SPORT and league_id.
     */
    @GET("/fantasy/league/draft/pre-connect?use_secure=1")
    suspend fun getDraftPreConnect(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<DraftPreConnectBody>>

    /**
     * return_keepers=0 is fixed here, and submitDraftOrder writes through the same path and query,
     * so the read and the write both carry that key.
     */
    @GET("/fantasy/league/draft/order?return_keepers=0")
    suspend fun getDraftOrder(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<DraftOrderBody>>

    /**
     * Uses PUT, where submitDraftSettings uses POST. The new order travels in the payload field,
     * and the reply is read as the same DraftOrderBody that getDraftOrder returns.
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/draft/order?return_keepers=0")
    suspend fun submitDraftOrder(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<DraftOrderBody>>

    /**
     * Differs from getLeagueTeam only by the fixed get_lineup_status=1 key, and both read into
     * LeagueTeamsBody. A null teamId drops team_id from the query.
     */
    @GET("/fantasy/league/teams?get_lineup_status=1")
    suspend fun getLeagueTeams(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<LeagueTeamsBody>>

    /**
     * Name search with structured_table, limit=10 and eligible_only=1 fixed in the path. There is
     * no limit parameter, so changing the page size means editing the path string.
     * searchEligiblePlayers hits the same path with other fixed flags and reads PlayersSearchBody
     * instead.
     */
    @GET("/fantasy/players/search?response_type=structured_table&limit=10&eligible_only=1")
    suspend fun getSearchResultsTable(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("name") name: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<DataTableBody>>

    /**
     * Same endpoint as getNativeLeagueScoringLive, but it also fixes no_players=1 and
     * add_standings=1 and sends no team, matchup or period keys.
     */
    @GET("/fantasy/league/scoring/live?add_projected_points=1&no_players=1&add_standings=1")
    suspend fun getMyTeamScoringLive(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<LiveScoringBody>>

    /**
     * manage-teams is used with four verbs, each reading back ManageTeamsBody: this PUT edits, the
     * POST below adds, the DELETE removes by team_id, and getManagedTeams reads.
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/manage-teams")
    suspend fun updateTeamInLeague(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<ManageTeamsBody>>

    /**
     * POST carrying the new team in payload. Unlike deleteTeamFromLeague, no team_id query is
     * sent.
     */
    @FormUrlEncoded
    @POST("/fantasy/league/manage-teams")
    suspend fun addNewTeamToLeague(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<ManageTeamsBody>>

    /**
     * This DELETE has no body, so the team is chosen only by the team_id query. A null teamId
     * omits that key, and the request then names no team.
     */
    @DELETE("/fantasy/league/manage-teams")
    suspend fun deleteTeamFromLeague(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<ManageTeamsBody>>

    /**
     * Reads the aggregated teams-and-owners view under its own sub-path, with only SPORT and
     * league_id.
     */
    @GET("/fantasy/league/manage-teams-and-owners/aggregated")
    suspend fun getManageTeamsAndOwners(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<ManageTeamsAndOwnersBody>>

    /**
     * Despite the get prefix, this is a form POST. payload is non-null and always present in the
     * form.
     */
    @FormUrlEncoded
    @POST("/general/users/birthdate")
    suspend fun getUserBirthDate(
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<UserBirthDateBody>>

    /**
     * Sends two non-null form fields, client_id and client_secret, and no payload field.
     * userDetails posts to the same path with response_format=json added and nullable fields, and
     * reads UserDetailsBody instead.
     */
    @FormUrlEncoded
    @POST("/general/profile/data")
    suspend fun getUserProfileData(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<UserProfileDataBody>>

    /**
     * Read half of the spoe pair. putUserSpoe writes to the same path and query and returns the
     * same body type.
     */
    @GET("/fantasy/users/spoe?fantasy_only=1")
    suspend fun getUserSpoe(
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<UserSpoeBody>>

    /**
     * PUT with the new value in payload. A null payload is skipped, leaving no form fields.
     */
    @FormUrlEncoded
    @PUT("/fantasy/users/spoe?fantasy_only=1")
    suspend fun putUserSpoe(
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<UserSpoeBody>>

    /**
     * Takes SPORT but no league_id. The result of the creation is read as CreateLeagueBody.
     */
    @FormUrlEncoded
    @POST("/fantasy/create-league")
    suspend fun submitCreateLeague(
        @Query("SPORT") sport: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<CreateLeagueBody>>

    /**
     * The same path serves GET and POST: this read returns WelcomeBackBody, while
     * sendWelcomeBackEmail posts a payload and reads SendWelcomeBackBody.
     */
    @GET("/fantasy/league/manage-teams-and-owners/send-back-online-email")
    suspend fun getWelcomeBackEmail(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<WelcomeBackBody>>

    /**
     * POST carrying the email content in payload to the same path that getWelcomeBackEmail reads.
     */
    @FormUrlEncoded
    @POST("/fantasy/league/manage-teams-and-owners/send-back-online-email")
    suspend fun sendWelcomeBackEmail(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<SendWelcomeBackBody>>

    /**
     * Writes to the commish-tools commissioner path but reads the reply as LeagueOwnersBody, the
     * type that getLeagueOwners also returns.
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/commish-tools/commissioner")
    suspend fun updateCommishStatus(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<LeagueOwnersBody>>

    @PUT("/fantasy/league/manage-teams-and-owners/join-team-url")
    suspend fun getInviteToTeamUrl(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Body body: JoinTeamURLPayload,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<JoinTeamUrl>>

    /**
     * Same PUT path as updateOwner. This method sends a RemoveManagersPayload object as the body,
     * while updateOwner sends a form payload string; both read DummyBody.
     */
    @PUT("/fantasy/league/manage-owners")
    suspend fun removeManagersFromTeam(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Body body: RemoveManagersPayload,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<DummyBody>>

    /**
     * Lives under the mobile prefix, unlike most league reads here, and takes only SPORT and
     * league_id.
     */
    @GET("/fantasy/mobile/league/transactions/rules")
    suspend fun getTransactionsRules(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<TransactionsRulesBody>>

    // The older screens' endpoints (RxFantasyService), as suspend functions.
    @GET("/fantasy/mobile/league/push-notification?type=android")
    suspend fun getAlerts(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("device_id") deviceId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<NotificationBody>>

    /**
     * mobile=1 is fixed. owner_menu and team_menu are separate nullable keys, each omitted when
     * null, so a call can send either one, both or neither.
     */
    @GET("/fantasy/league/manage-teams-and-owners/team-action-menu?mobile=1")
    suspend fun getAllowedTeamActions(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @Query("owner_id") ownerId: String?,
        @Query("owner_menu") ownerMenu: String?,
        @Query("team_menu") teamMenu: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<TeamActionMenuBody>>

    /**
     * The Kotlin parameter is positions, but the query key sent is position, holding one String.
     * Any combination of positions must already be inside that string.
     */
    @GET("/fantasy/players/average-draft-position")
    suspend fun getAvgDraftPosition(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("position") positions: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<AvgDraftPosBody>>

    /**
     * Scoped by SPORT only, with no league_id, as is getPendingDrafts.
     */
    @GET("/fantasy/draft/completed-drafts")
    suspend fun getCompletedDrafts(
        @Query("SPORT") sport: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<CompletedDraftsBody>>

    /**
     * Sends SPORT and position only, with no league or team keys.
     */
    @GET("/fantasy/players/depth-chart")
    suspend fun getDepthChart(
        @Query("SPORT") sport: String?,
        @Query("position") position: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<DepthChartsBody>>

    /**
     * A null mockDraftId drops mockdraft_id, leaving only SPORT and league_id in the query.
     */
    @GET("/fantasy/league/draft/lobby-details")
    suspend fun getDraftLobbyDetails(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("mockdraft_id") mockDraftId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<DraftLobbyDetailsBody>>

    /**
     * Read side of FAAB bids. updateFaabBid PUTs to the same path and also returns FaabBidsBody.
     */
    @GET("/fantasy/league/transactions/faab-bids")
    suspend fun getFaabBids(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<FaabBidsBody>>

    /**
     * team_id, round and timeframe are each optional, and null values are dropped. For example,
     * passing only round = "2" sends SPORT, league_id and round=2.
     */
    @GET("/fantasy/mobile/league/draft/results")
    suspend fun getHistoricalDraftResults(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @Query("round") round: String?,
        @Query("timeframe") timeFrame: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<HistoricalDraftResultsBody>>

    /**
     * want_replies=1 is fixed. The key embeded_image_width is sent exactly as written, with the
     * width passed as text.
     */
    @GET("/fantasy/league/content?want_replies=1")
    suspend fun getLeagueContent(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("id") contentId: String?,
        @Query("embeded_image_width") embeddedImageWidth: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<LeagueContentBody>>

    /**
     * Reads league dates with only the two usual keys.
     */
    @GET("/fantasy/league/dates")
    suspend fun getLeagueDates(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<DatesBody>>

    /**
     * Paging keys are limit and older_than rather than offset, and strip_html=1 is always sent. A
     * null contentType, limit or olderThan drops that key.
     */
    @GET("/fantasy/league/feed?strip_html=1")
    suspend fun getLeagueFeed(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("content_type") contentType: String?,
        @Query("limit") limit: Int?,
        @Query("older_than") olderThan: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<LeagueFeedBody>>

    /**
     * Returns LeagueOwnersBody, the same type that updateCommishStatus reads back.
     */
    @GET("/fantasy/league/owners")
    suspend fun getLeagueOwners(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<LeagueOwnersBody>>

    /**
     * positions is a literal segment here, not the {rule} template. getLeagueSettings with rule =
     * "positions" builds the same URL apart from an optional tab_limit, but it reads a different
     * body type.
     */
    @GET("/fantasy/league/rules/positions")
    suspend fun getLeaguePositions(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<LeaguePositionsBody>>

    /**
     * The path ends in a slash before the query, and include_meeting=1 is fixed. The period
     * argument is sent under the key point, not period.
     */
    @GET("/fantasy/mobile/league/rosters/?include_meeting=1")
    suspend fun getLeagueRosters(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @Query("point") period: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<RosterBody>>

    /**
     * Reads the scoring rules sub-path with only SPORT and league_id.
     */
    @GET("/fantasy/league/scoring/rules")
    suspend fun getLeagueScoringRules(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<LeagueScoringRulesBody>>

    /**
     * show_team_owners=1 is fixed, as it also is on getSchedule and getWaiverOrder.
     */
    @GET("/fantasy/league/standings/overall?show_team_owners=1")
    suspend fun getLeagueStandings(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<StandingsBody>>

    /**
     * GET side of manage-teams, matching the three writes above, and reads the same
     * ManageTeamsBody.
     */
    @GET("/fantasy/league/manage-teams")
    suspend fun getManagedTeams(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<ManageTeamsBody>>

    /**
     * Lists the mock drafts available for the sport and league.
     */
    @GET("/fantasy/draft/available-mockdrafts")
    suspend fun getMockDrafts(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<MockDraftsBody>>

    /**
     * Each of team_id, matchup_id and period is dropped when null. Only add_projected_points is
     * fixed, unlike the extra flags on getMyTeamScoringLive.
     */
    @GET("/fantasy/league/scoring/live?add_projected_points=1")
    suspend fun getNativeLeagueScoringLive(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @Query("matchup_id") matchupId: String?,
        @Query("period") period: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<LiveScoringBody>>

    /**
     * Scoped by SPORT alone, like getCompletedDrafts.
     */
    @GET("/fantasy/draft/pending-drafts")
    suspend fun getPendingDrafts(
        @Query("SPORT") sport: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<PendingDraftsBody>>

    /**
     * IGNORE_CACHE=1 is fixed in the path, so every call sends it.
     */
    @GET("/fantasy/mobile/league/transactions/pending?IGNORE_CACHE=1")
    suspend fun getPendingTransactions(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<PendingBody>>

    /**
     * offset and limit are Strings here, unlike the Int paging of getPlayerUpdates. Retrofit sends
     * either as text, so "0" and 0 produce the same query.
     */
    @GET("/fantasy/mobile/players/rankings")
    suspend fun getPlayerRankings(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("position") position: String?,
        @Query("source") source: String?,
        @Query("type") type: String?,
        @Query("offset") offset: String?,
        @Query("limit") limit: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<RankingsBody>>

    /**
     * offset and limit are nullable Ints, and a null drops that key from the query.
     */
    @GET("/fantasy/players/updates")
    suspend fun getPlayerUpdates(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<PlayerUpdatesBody>>

    /**
     * range is passed through as text and omitted when null.
     */
    @GET("/fantasy/players/probable-pitchers")
    suspend fun getProbablePitchers(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("range") range: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<ProbablePitchersBody>>

    /**
     * Reads the ranking authors for the sport and league.
     */
    @GET("/fantasy/players/rankings-authors")
    suspend fun getRankingAuthors(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<RankingAuthorsBody>>

    /**
     * Lives under the mobile prefix, unlike getRankingAuthors.
     */
    @GET("/fantasy/mobile/players/rankings-positions")
    suspend fun getRankingPositions(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<RankingPositionsBody>>

    /**
     * mostType fills {most-type} as one URL-encoded segment and must be non-null, or Retrofit
     * throws IllegalArgumentException. position, player_status and limit are each dropped when
     * null.
     */
    @GET("/fantasy/players/roster-trends/{most-type}")
    suspend fun getRosterTrends(
        @Path("most-type") mostType: String?,
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("position") position: String?,
        @Query("player_status") playerStatus: String?,
        @Query("limit") limit: Int?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<RosterTrendsBody>>

    /**
     * period=all is fixed alongside show_team_owners=1, and there is no period parameter, so
     * callers cannot ask for a single period here.
     */
    @GET("/fantasy/league/schedules?show_team_owners=1&period=all")
    suspend fun getSchedule(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<ScheduleBody>>

    /**
     * period and matchup_id are each optional and dropped when null.
     */
    @GET("/fantasy/league/scoring/preview")
    suspend fun getScoringPreview(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("period") period: String?,
        @Query("matchup_id") matchupId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<ScoringPreviewBody>>

    /**
     * Reads scout-team under the mobile prefix. updateScoutStatus PUTs to the non-mobile path and
     * reads the same ScoutTeamBody.
     */
    @GET("/fantasy/mobile/players/scout-team")
    suspend fun getScoutTeam(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("timeframe") timeFrame: String?,
        @Query("stats_type") statsType: String?,
        @Query("period") period: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<ScoutTeamBody>>

    /**
     * team_id and opponent_id select the pair of teams, and either one is dropped when null.
     */
    @GET("/fantasy/mobile/league/series-history")
    suspend fun getSeriesHistory(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @Query("opponent_id") opponentId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<SeriesHistoryBody>>

    /**
     * Reads the filter options for player stats under the mobile prefix.
     */
    @GET("/fantasy/mobile/players/stats-filters")
    suspend fun getStatsFilters(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<StatsFiltersBody>>

    /**
     * period is optional and dropped when null.
     */
    @GET("/fantasy/mobile/league/stats/timeframes")
    suspend fun getStatsTimeFrames(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("period") period: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<StatsTimeFramesBody>>

    @GET("/fantasy/mobile/league/team-assets")
    suspend fun getTeamAssets(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @Query("context") context: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ResponseBody>

    /**
     * Takes only SPORT and league_id.
     */
    @GET("/fantasy/players/two-start-pitchers")
    suspend fun getTwoStartPitchers(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<TwoStartPitchersBody>>

    /**
     * show_team_owners=1 is fixed, as it is on the standings and schedule reads.
     */
    @GET("/fantasy/league/transactions/waiver-order?show_team_owners=1")
    suspend fun getWaiverOrder(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<WaiverOrderBody>>

    /**
     * Every join detail goes as a query key on a GET. slot and team_name are dropped when null.
     */
    @GET("/fantasy/draft/join-mockdraft")
    suspend fun joinMockDraft(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("mockdraft_id") mockDraftId: String?,
        @Query("slot") slot: String?,
        @Query("team_name") teamName: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<JoinMockDraftBody>>

    /**
     * PUT to the trade path, which submitTrade POSTs to. Both send a payload form field and read
     * TradeBody.
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/transactions/trade")
    suspend fun modifyTrade(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<TradeBody>>

    /**
     * Uses the same keys as joinMockDraft, minus slot and team_name.
     */
    @GET("/fantasy/draft/quit-mockdraft")
    suspend fun quitMockDraft(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("mockdraft_id") mockDraftId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<QuitMockDraftBody>>

    /**
     * Form POST of the subscription settings in payload. The reply is read as
     * UserSubscriptionBody.
     */
    @FormUrlEncoded
    @POST("/fantasy/league/push-notification/user-subscription")
    suspend fun savePushAlertsUserSubscription(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<UserSubscriptionBody>>

    /**
     * Same search path as the two name searches, but with no fixed flags, looking up by player_id.
     */
    @GET("/fantasy/players/search")
    suspend fun searchByPlayerId(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("player_id") playerId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<PlayersSearchBody>>

    /**
     * player_lite=1 and eligible_only=1 are fixed. name, position and free_agents are each dropped
     * when null, and free_agents is passed through as text.
     */
    @GET("/fantasy/players/search?player_lite=1&eligible_only=1")
    suspend fun searchEligiblePlayers(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("name") name: String?,
        @Query("position") position: String?,
        @Query("free_agents") freeAgents: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<PlayersSearchBody>>

    /**
     * add-drop takes three verbs, each reading AddDropBody: this POST submits, updateAddDrop PUTs
     * a change, and clearAddDrop DELETEs by id.
     */
    @FormUrlEncoded
    @POST("/fantasy/league/transactions/add-drop")
    suspend fun submitAddDrop(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<AddDropBody>>

    /**
     * PUT of the lineup in payload. The reply is read as SubmitLineupResponseBody.
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/transactions/lineup")
    suspend fun submitLineup(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<SubmitLineupResponseBody>>

    /**
     * POST side of the trade path, matching modifyTrade's PUT.
     */
    @FormUrlEncoded
    @POST("/fantasy/league/transactions/trade")
    suspend fun submitTrade(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<TradeBody>>

    /**
     * Write side of FAAB bids. It reads back the same FaabBidsBody that getFaabBids returns.
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/transactions/faab-bids")
    suspend fun updateFaabBid(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<FaabBidsBody>>

    /**
     * The content path takes three verbs, each returning LeagueContentBody: getLeagueContent
     * reads, createLeagueContent POSTs, and this PUT updates.
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/content")
    suspend fun updateLeagueContent(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<LeagueContentBody>>

    /**
     * Form PUT to manage-owners. The same path takes a body object in removeManagersFromTeam.
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/manage-owners")
    suspend fun updateOwner(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<DummyBody>>

    /**
     * The transaction is chosen by the id query. With a null transactionId the key is omitted and
     * the DELETE names none.
     */
    @DELETE("/fantasy/league/transactions/add-drop")
    suspend fun clearAddDrop(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("id") transactionId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<AddDropBody>>

    /**
     * POST side of the content path.
     */
    @FormUrlEncoded
    @POST("/fantasy/league/content")
    suspend fun createLeagueContent(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<LeagueContentBody>>

    /**
     * Both player ids default to null, so a caller may pass only one. For example, addPlayerId =
     * "123" alone sends SPORT, league_id and add_player_id=123.
     */
    @GET("/fantasy/league/transactions/add-drop-effective-message")
    suspend fun getAddDropEffectiveMessage(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("add_player_id") addPlayerId: String? = null,
        @Query("drop_player_id") dropPlayerId: String? = null,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<AddDropEffectiveMessageBody>>

    /**
     * Same path as getUserProfileData, with response_format=json fixed. Its fields are nullable,
     * and Retrofit skips a null field, so a null clientId leaves only the other field in the form.
     */
    @FormUrlEncoded
    @POST("/general/profile/data?response_format=json")
    suspend fun userDetails(
        @Field("client_id") clientId: String?,
        @Field("client_secret") clientSecret: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<UserDetailsBody>>

    /**
     * teamId has a default but period after it does not, so a caller that leaves teamId out must
     * name period, timeFrame and statsType. Any key whose value is null is dropped from the query.
     */
    @GET("/fantasy/mobile/league/stats")
    suspend fun getPlayerStats(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String? = null,
        @Query("period") period: String?,
        @Query("timeframe") timeFrame: String?,
        @Query("stats_type") statsType: String?,
        @Query("player_status") playerStatus: String? = null,
        @Query("position") position: String? = null,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<StatsBody>>

    /**
     * PUT side of add-drop, sending the changed transaction in payload.
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/transactions/add-drop")
    suspend fun updateAddDrop(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<AddDropBody>>

    /**
     * team_id is a query key while the invites travel in payload. A null teamId drops team_id.
     */
    @FormUrlEncoded
    @POST("/fantasy/league/manage-teams-and-owners/send-invites-and-store-contacts")
    suspend fun sendInvite(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<InvitesAndContactsBody>>

    /**
     * Form POST of team info in payload. The reply is read as DummyBody.
     */
    @FormUrlEncoded
    @POST("/fantasy/league/team-info")
    suspend fun updateTeamInfo(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<DummyBody>>

    /**
     * This is the only method with no headers map, so no per-call headers can be added. The
     * RequestBody is sent as-is with its own content type, bypassing any converter, and logo_type
     * and logo_name travel as query keys.
     */
    @POST("/fantasy/league/team-logo")
    suspend fun updateTeamLogo(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("logo_type") logoType: String?,
        @Query("logo_name") logoName: String?,
        @Body payload: RequestBody
    ): Response<ApiResponse<DummyBody>>

    // The same paths as LeagueService.getTeamInfo and PlayerService.updateScoutStatus, read as the
    // older screens' bodies.
    @GET("/fantasy/league/teams")
    suspend fun getLeagueTeam(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<LeagueTeamsBody>>

    /**
     * Form PUT of the scout change in payload. The reply is read as the same ScoutTeamBody that
     * getScoutTeam returns.
     */
    @FormUrlEncoded
    @PUT("/fantasy/players/scout-team")
    suspend fun updateScoutStatus(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<ScoutTeamBody>>

    // The same path as getLeagueRules, read as the body the older rules screen turns into lists.
    @GET("/fantasy/league/rules")
    suspend fun getLeagueRulesData(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<com.renvivex.sports.fantasy.data.league.rules.LeagueRulesBody>>

    /**
     * platform=android is fixed. placement and state are each dropped when null, and no SPORT or
     * league_id is sent.
     */
    @GET("/fantasy/gambling-partner?platform=android")
    suspend fun getGamblingPartner(
        @Query("placement") placement: String?,
        @Query("state") state: String?,
        @HeaderMap headers: Map<String, String> = mapOf()
    ): Response<ApiResponse<GamblingPartnerBody>>

    // The older screens' reads that no service had.
    @GET("/fantasy/sport-order")
    suspend fun getSportOrder(
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<SportOrderBody>>

    /**
     * Like getTeamAssets, returns the raw ResponseBody, so the caller parses the reply itself.
     * display_size is passed as text.
     */
    @GET("/fantasy/mobile/league/app-home")
    suspend fun getAppHomeInfo(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @Query("display_size") displaySize: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ResponseBody>

    /**
     * limit is a non-null Int and is always sent, unlike the nullable paging keys elsewhere. slug
     * is dropped when null.
     */
    @GET("/fantasy/mobile/hub/component")
    suspend fun getHubComponent(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("slug") slug: String?,
        @Query("limit") limit: Int,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<HubComponentBody>>

    /**
     * collection and slug are both nullable and dropped when null. limit is always present.
     */
    @GET("/fantasy/mobile/hub/collection")
    suspend fun getHubCollection(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("collection") collection: String?,
        @Query("slug") slug: String?,
        @Query("limit") limit: Int,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<HubCollectionBody>>

    /**
     * offset and limit are non-null, so both keys appear on every request. For example, offset 20
     * and limit 10 sends offset=20&limit=10.
     */
    @GET("/fantasy/mobile/league/advice/headlines")
    suspend fun getFantasyAdviceHeadLines(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<FantasyAdviceHeadLinesBody>>

    /**
     * updatesLimit is sent under the key limit. cache_break is a non-null Long that is always
     * sent, so passing a different value on each call, such as a current timestamp, gives each
     * request a distinct URL.
     */
    @GET("/fantasy/mobile/players/profile")
    suspend fun getPlayerProfile(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("player_id") playerId: String?,
        @Query("limit") updatesLimit: String?,
        @Query("offset") offset: String?,
        @Query("cache_break") cacheBreakTimestamp: Long,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<PlayerProfileBody>>

    /**
     * Looks up trends for one player by player_id.
     */
    @GET("/fantasy/mobile/players/fantasy-trends")
    suspend fun getFantasyTrends(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("player_id") playerId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<FantasyTrendsBody>>

    /**
     * Looks up career stats for one player. A null playerId drops the key.
     */
    @GET("/fantasy/mobile/players/career-stats")
    suspend fun getCareerStats(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("player_id") playerId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<CareerStatsBody>>

    /**
     * Reads the lineup-optimizer sub-path of rosters for one team.
     */
    @GET("/fantasy/mobile/league/rosters/lineup-optimizer")
    suspend fun getLineupOptimizer(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("team_id") teamId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<LineupOptimizerBody>>

    /**
     * Read side of the trade block. putTradeBlock writes to the same path and returns the same
     * body type.
     */
    @GET("/fantasy/league/transactions/trade-block")
    suspend fun getTradeBlock(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<TradeBlockBody>>

    /**
     * Form PUT of the trade block in payload. A null payload leaves no form fields.
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/transactions/trade-block")
    suspend fun putTradeBlock(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Field("payload") payload: String?,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Response<ApiResponse<TradeBlockBody>>
}
