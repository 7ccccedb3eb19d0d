/*
 * Declares the fantasy backend's HTTP endpoints as a Retrofit interface, with one method per
 * request. Each method returns an RxJava Single that wraps the raw Retrofit Response around an
 * ApiResponse envelope, typed to a body class for that endpoint. Most calls send SPORT and
 * league_id as query parameters. Most writes put their data in a single form field named payload.
 * Several paths are shared by two or more verbs, so the HTTP method alone chooses between reading,
 * creating, updating and deleting. The calls keep no shared state and need no order of calls here;
 * each subscription builds and sends its own request.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.ApiResponse
import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.data.adddrop.AddDropBody
import com.renvivex.sports.fantasy.data.adddrop.AddDropCompareBody
import com.renvivex.sports.fantasy.data.avgdraftpos.AvgDraftPosBody
import com.renvivex.sports.fantasy.data.commissionertools.CommissionerMovePositionsBody
import com.renvivex.sports.fantasy.data.commissionertools.CreateLeagueBody
import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.data.commissionertools.TransactionsRulesBody
import com.renvivex.sports.fantasy.data.depthcharts.DepthChartsBody
import com.renvivex.sports.fantasy.data.draft.preconnect.DraftPreConnectBody
import com.renvivex.sports.fantasy.data.draftcentral.completeddrafts.CompletedDraftsBody
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.DraftLobbyDetailsBody
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.JoinMockDraftBody
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.QuitMockDraftBody
import com.renvivex.sports.fantasy.data.draftcentral.mockdrafts.MockDraftsBody
import com.renvivex.sports.fantasy.data.draftcentral.pendingdrafts.PendingDraftsBody
import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagementBody
import com.renvivex.sports.fantasy.data.draftresults.historical.HistoricalDraftResultsBody
import com.renvivex.sports.fantasy.data.editlineup.SubmitLineupResponseBody
import com.renvivex.sports.fantasy.data.faabbids.FaabBidsBody
import com.renvivex.sports.fantasy.data.league.LeaguePositionsBody
import com.renvivex.sports.fantasy.data.league.content.LeagueContentBody
import com.renvivex.sports.fantasy.data.league.dates.DatesBody
import com.renvivex.sports.fantasy.data.league.feed.LeagueFeedBody
import com.renvivex.sports.fantasy.data.league.manage.ManageTeamsAndOwnersBody
import com.renvivex.sports.fantasy.data.league.manage.owners.TeamActionMenuBody
import com.renvivex.sports.fantasy.data.league.manage.teams.InvitesAndContactsBody
import com.renvivex.sports.fantasy.data.league.manage.teams.ManageTeamsBody
import com.renvivex.sports.fantasy.data.league.notifications.NotificationBody
import com.renvivex.sports.fantasy.data.league.notifications.UserSubscriptionBody
import com.renvivex.sports.fantasy.data.league.owners.LeagueOwnersBody
import com.renvivex.sports.fantasy.data.league.rules.LeagueRulesBody
import com.renvivex.sports.fantasy.data.league.rules.LeagueScoringRulesBody
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoringBody
import com.renvivex.sports.fantasy.data.league.setup.LeagueSetupStatusBody
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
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
import com.renvivex.sports.fantasy.data.stats.players.StatsBody
import com.renvivex.sports.fantasy.data.stats.timeframes.StatsTimeFramesBody
import com.renvivex.sports.fantasy.data.team.UserTeamsBody
import com.renvivex.sports.fantasy.data.team.assets.TeamAssetsBody
import com.renvivex.sports.fantasy.data.trade.TradeBody
import com.renvivex.sports.fantasy.data.transactions.AddDropEffectiveMessageBody
import com.renvivex.sports.fantasy.data.transactions.pending.PendingBody
import com.renvivex.sports.fantasy.data.transactions.waivers.WaiverOrderBody

import io.reactivex.Single

import kotlin.ReplaceWith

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
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit creates the implementation at runtime from the annotations. The verb annotation fixes
 * the path, and the parameters fill in query values, form fields, path segments and headers. Every
 * path starts with "/", so Retrofit resolves it against the host of the base URL and drops any
 * path the base URL has. Results are wrapped in Response, so a non-2xx status still arrives as a
 * success emission with that status code. Only transport or body-conversion failures reach
 * onError.
 */
interface RxFantasyService {
    /**
     * The fixed "type=android" stays in the URL, and the annotated queries are appended after it,
     * giving "?type=android&SPORT=…&league_id=…&device_id=…". The default empty header map adds no
     * headers, so callers pass a map only when a request needs extra headers; the same holds for
     * every method with this parameter.
     */
    @GET("/fantasy/mobile/league/push-notification?type=android")
    fun getAlerts(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("device_id") deviceId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<NotificationBody>>>

    /**
     * All six values are non-null Strings, so a caller with no owner or team must still supply
     * some string for owner_id, team_id and both menu flags. Retrofit URL-encodes whatever text is
     * given.
     */
    @GET("/fantasy/league/manage-teams-and-owners/team-action-menu?mobile=1")
    fun getAllowedTeamActions(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("team_id") teamId: String,
        @Query("owner_id") ownerId: String,
        @Query("owner_menu") ownerMenu: String,
        @Query("team_menu") teamMenu: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<TeamActionMenuBody>>>

    /**
     * The Kotlin parameter is named positions, but it is sent under the single key "position". Any
     * set of positions therefore travels as one string value.
     */
    @GET("/fantasy/players/average-draft-position")
    fun getAvgDraftPosition(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("position") positions: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<AvgDraftPosBody>>>

    @GET("/fantasy/league/rosters/commissioner-move-positions")
    fun getCommissionerMovePositions(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("player_id") playerId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<CommissionerMovePositionsBody>>>

    /**
     * Only SPORT is sent here, with no league_id, unlike the league-level calls; getPendingDrafts
     * has the same shape.
     */
    @GET("/fantasy/draft/completed-drafts")
    fun getCompletedDrafts(
        @Query("SPORT") sport: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<CompletedDraftsBody>>>

    /**
     * The depth chart is requested by sport and position alone, without a league or team.
     */
    @GET("/fantasy/players/depth-chart")
    fun getDepthChart(
        @Query("SPORT") sport: String,
        @Query("position") position: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<DepthChartsBody>>>

    /**
     * mockdraft_id uses the same query key as joinMockDraft and quitMockDraft, so one id value
     * fits all three calls.
     */
    @GET("/fantasy/league/draft/lobby-details")
    fun getDraftLobbyDetails(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("mockdraft_id") mockDraftId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<DraftLobbyDetailsBody>>>

    @GET("/fantasy/league/draft/pre-connect")
    fun getDraftPreConnect(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<DraftPreConnectBody>>>

    /**
     * This GET shares its path with submitDraftSettings, which POSTs to it. Renaming the path in
     * one place without the other would split reads from writes.
     */
    @GET("/fantasy/league/setup/draft-management")
    fun getDraftSettings(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<DraftManagementBody>>>

    @GET("/fantasy/league/transactions/faab-bids")
    fun getFaabBids(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<FaabBidsBody>>>

    /**
     * The type argument HistoricalDraftResultsBody? is nullable, so Kotlin code reading the
     * envelope's payload must allow null. The nullable-body calls below work the same way. round
     * and timeframe are sent as plain strings.
     */
    @GET("/fantasy/mobile/league/draft/results")
    fun getHistoricalDraftResults(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("team_id") teamId: String,
        @Query("round") round: String,
        @Query("timeframe") timeFrame: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<HistoricalDraftResultsBody?>>>

    /**
     * The same path receives a POST in sendInvite; this GET only reads.
     */
    @GET("/fantasy/league/manage-teams-and-owners/send-invites-and-store-contacts")
    fun getInvitesAndContacts(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<InvitesAndContactsBody>>>

    /**
     * "want_replies=1" is always sent. The key "embeded_image_width" goes out exactly as written,
     * so it has to match the server's key character for character.
     */
    @GET("/fantasy/league/content?want_replies=1")
    fun getLeagueContent(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("id") contentId: String,
        @Query("embeded_image_width") embeddedImageWidth: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<LeagueContentBody>>>

    @GET("/fantasy/league/dates")
    fun getLeagueDates(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<DatesBody?>>>

    /**
     * strip_html=1 is always present. limit is an Int converted to its decimal text, so 25 becomes
     * "limit=25". older_than is passed through as given.
     */
    @GET("/fantasy/league/feed?strip_html=1")
    fun getLeagueFeed(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("content_type") contentType: String,
        @Query("limit") limit: Int,
        @Query("older_than") olderThan: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<LeagueFeedBody?>>>

    @GET("/fantasy/league/owners")
    fun getLeagueOwners(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<LeagueOwnersBody>>>

    @GET("/fantasy/league/rules/positions")
    fun getLeaguePositions(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<LeaguePositionsBody?>>>

    /**
     * The Kotlin parameter period is sent under the key "point". The path keeps its trailing "/"
     * before the fixed "?include_meeting=1", so the slash is part of the requested path.
     */
    @GET("/fantasy/mobile/league/rosters/?include_meeting=1")
    fun getLeagueRosters(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("team_id") teamId: String,
        @Query("point") period: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<RosterBody>>>

    @GET("/fantasy/league/rules")
    fun getLeagueRules(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<LeagueRulesBody?>>>

    @GET("/fantasy/league/scoring/rules")
    fun getLeagueScoringRules(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<LeagueScoringRulesBody>>>

    @GET("/fantasy/league/setup/status")
    fun getLeagueSetupStatus(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<LeagueSetupStatusBody>>>

    /**
     * show_team_owners=1 is hard-wired here, as it also is for getSchedule and getWaiverOrder.
     */
    @GET("/fantasy/league/standings/overall?show_team_owners=1")
    fun getLeagueStandings(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<StandingsBody?>>>

    /**
     * get_lineup_status=1 is always added in front of the SPORT, league_id and team_id queries.
     */
    @GET("/fantasy/league/teams?get_lineup_status=1")
    fun getLeagueTeams(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("team_id") teamId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<LeagueTeamsBody>>>

    @GET("/fantasy/league/manage-teams-and-owners/aggregated")
    fun getManageTeamsAndOwners(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<ManageTeamsAndOwnersBody>>>

    @GET("/fantasy/league/manage-teams")
    fun getManagedTeams(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<ManageTeamsBody>>>

    @GET("/fantasy/draft/available-mockdrafts")
    fun getMockDrafts(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<MockDraftsBody>>>

    /**
     * add_projected_points=1 is always sent. matchup_id and period are both required strings, so
     * live scoring is always asked for one matchup and one period.
     */
    @GET("/fantasy/league/scoring/live?add_projected_points=1")
    fun getNativeLeagueScoringLive(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("team_id") teamId: String,
        @Query("matchup_id") matchupId: String,
        @Query("period") period: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<LiveScoringBody?>>>

    @GET("/fantasy/draft/pending-drafts")
    fun getPendingDrafts(
        @Query("SPORT") sport: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<PendingDraftsBody>>>

    /**
     * IGNORE_CACHE=1 is part of the fixed URL and goes with every call; callers cannot turn it
     * off.
     */
    @GET("/fantasy/mobile/league/transactions/pending?IGNORE_CACHE=1")
    fun getPendingTransactions(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<PendingBody?>>>

    /**
     * offset and limit are Strings here, while getPlayerUpdates and getRosterTrends take Ints.
     * Either way Retrofit sends their text, so "0" and 0 produce the same query.
     */
    @GET("/fantasy/mobile/players/rankings")
    fun getPlayerRankings(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("position") position: String,
        @Query("source") source: String,
        @Query("type") type: String,
        @Query("offset") offset: String,
        @Query("limit") limit: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<RankingsBody?>>>

    @GET("/fantasy/mobile/league/stats")
    fun getPlayerStats(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("team_id") teamId: String? = null,
        @Query("period") period: String,
        @Query("timeframe") timeFrame: String,
        @Query("stats_type") statsType: String,
        @Query("player_status") playerStatus: String? = null,
        @Query("position") position: String? = null,
        @Query("offset") offset: Int? = null,
        @Query("limit") limit: Int? = null,
        @Query("pro_or_fantasy") proOrFantasy: String? = null,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<StatsBody>>>

    /**
     * offset and limit are Ints here. A page is set by both numbers; for example offset 20 with
     * limit 10 sends "offset=20&limit=10".
     */
    @GET("/fantasy/players/updates")
    fun getPlayerUpdates(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("team_id") teamId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<PlayerUpdatesBody?>>>

    /**
     * range is a free-form string, passed through unchanged.
     */
    @GET("/fantasy/players/probable-pitchers")
    fun getProbablePitchers(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("range") range: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<ProbablePitchersBody?>>>

    @GET("/fantasy/players/rankings-authors")
    fun getRankingAuthors(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<RankingAuthorsBody?>>>

    @GET("/fantasy/mobile/players/rankings-positions")
    fun getRankingPositions(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<RankingPositionsBody?>>>

    /**
     * mostType replaces "{most-type}" in the path, so "adds" yields
     * "/fantasy/players/roster-trends/adds". Retrofit percent-encodes the value by default, so a
     * "/" inside it becomes %2F rather than a new path segment.
     */
    @GET("/fantasy/players/roster-trends/{most-type}")
    fun getRosterTrends(
        @Path("most-type") mostType: String,
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("position") position: String,
        @Query("player_status") playerStatus: String,
        @Query("limit") limit: Int,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<RosterTrendsBody?>>>

    /**
     * The fixed query carries both show_team_owners=1 and period=all, so this call has no period
     * parameter; only the team varies.
     */
    @GET("/fantasy/league/schedules?show_team_owners=1&period=all")
    fun getSchedule(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("team_id") teamId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<ScheduleBody?>>>

    /**
     * period and matchup_id together pick the preview; both are required strings.
     */
    @GET("/fantasy/league/scoring/preview")
    fun getScoringPreview(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("period") period: String,
        @Query("matchup_id") matchupId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<ScoringPreviewBody?>>>

    @GET("/fantasy/mobile/players/scout-team")
    fun getScoutTeam(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("timeframe") timeFrame: String,
        @Query("stats_type") statsType: String,
        @Query("period") period: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<ScoutTeamBody?>>>

    /**
     * Both team_id and opponent_id are required, so the history is always requested for one pair
     * of teams.
     */
    @GET("/fantasy/mobile/league/series-history")
    fun getSeriesHistory(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("team_id") teamId: String,
        @Query("opponent_id") opponentId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<SeriesHistoryBody>>>

    /**
     * This is the only call with no query parameters at all; the request differs from call to call
     * only through the headers.
     */
    @GET("/fantasy/sports-season")
    fun getSportsSeason(
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<SportsSeasonBody>>>

    @GET("/fantasy/mobile/players/stats-filters")
    fun getStatsFilters(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<StatsFiltersBody?>>>

    @GET("/fantasy/mobile/league/stats/timeframes")
    fun getStatsTimeFrames(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("period") period: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<StatsTimeFramesBody?>>>

    @GET("/fantasy/mobile/league/team-assets")
    fun getTeamAssets(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("team_id") teamId: String,
        @Query("context") context: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<TeamAssetsBody?>>>

    @GET("/fantasy/mobile/league/transactions/rules")
    fun getTransactionsRules(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<TransactionsRulesBody>>>

    @GET("/fantasy/players/two-start-pitchers")
    fun getTwoStartPitchers(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<TwoStartPitchersBody?>>>

    /**
     * No SPORT or league_id is sent. device_type=android and include_meeting=1 are fixed, and only
     * device_id varies.
     */
    @GET("/fantasy/mobile/users/teams?device_type=android&include_meeting=1")
    fun getUserTeams(
        @Query("device_id") deviceId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<UserTeamsBody>>>

    @GET("/fantasy/league/transactions/waiver-order?show_team_owners=1")
    fun getWaiverOrder(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<WaiverOrderBody>>>

    /**
     * Joining a mock draft is a GET with every input in the query string. Retrofit URL-encodes
     * team_name, so spaces and symbols in a team name reach the server intact.
     */
    @GET("/fantasy/draft/join-mockdraft")
    fun joinMockDraft(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("mockdraft_id") mockDraftId: String,
        @Query("slot") slot: String,
        @Query("team_name") teamName: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<JoinMockDraftBody?>>>

    @FormUrlEncoded
    @PUT("/fantasy/league/transactions/trade")
    fun modifyTrade(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<TradeBody>>>

    /**
     * Leaving a mock draft is a GET that carries the same three ids used to open the lobby, minus
     * slot and team_name.
     */
    @GET("/fantasy/draft/quit-mockdraft")
    fun quitMockDraft(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("mockdraft_id") mockDraftId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<QuitMockDraftBody?>>>

    /**
     * The subscription settings travel as the single form-encoded payload field of a POST. The
     * matching read is getAlerts, which uses a different path.
     */
    @FormUrlEncoded
    @POST("/fantasy/league/push-notification/user-subscription")
    fun savePushAlertsUserSubscription(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<UserSubscriptionBody>>>

    /**
     * This call and searchEligiblePlayers both hit /fantasy/players/search. Here only player_id
     * narrows the search.
     */
    @GET("/fantasy/players/search")
    fun searchByPlayerId(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("player_id") playerId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<PlayersSearchBody?>>>

    /**
     * The fixed player_lite=1 and eligible_only=1 set this search apart from searchByPlayerId.
     * name, position and free_agents are all required strings.
     */
    @GET("/fantasy/players/search?player_lite=1&eligible_only=1")
    fun searchEligiblePlayers(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("name") name: String,
        @Query("position") position: String,
        @Query("free_agents") freeAgents: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<PlayersSearchBody?>>>

    /**
     * team_id goes in the query string while the invite data goes in the form body. The path is
     * the one getInvitesAndContacts reads with GET.
     */
    @FormUrlEncoded
    @POST("/fantasy/league/manage-teams-and-owners/send-invites-and-store-contacts")
    fun sendInvite(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("team_id") teamId: String,
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<InvitesAndContactsBody?>>>

    /**
     * The add-drop path takes POST here, PUT in updateAddDrop and DELETE in clearAddDrop. All
     * three expect the same nullable AddDropBody envelope.
     */
    @FormUrlEncoded
    @POST("/fantasy/league/transactions/add-drop")
    fun submitAddDrop(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<AddDropBody?>>>

    /**
     * Only SPORT and the payload are sent; there is no league_id query.
     */
    @FormUrlEncoded
    @POST("/fantasy/create-league")
    fun submitCreateLeague(
        @Query("SPORT") sport: String,
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<CreateLeagueBody?>>>

    @FormUrlEncoded
    @POST("/fantasy/league/setup/draft-management")
    fun submitDraftSettings(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<DraftManagementBody?>>>

    @FormUrlEncoded
    @Deprecated(
        message = "replace with suspend function",
        replaceWith = ReplaceWith("KtFantasyService.submitLineup")
    )
    @PUT("/fantasy/league/transactions/lineup")
    fun submitLineup(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<SubmitLineupResponseBody?>>>

    /**
     * POST to the trade path creates a trade, and modifyTrade uses PUT on the same path. Both send
     * the trade as the single payload form field.
     */
    @FormUrlEncoded
    @POST("/fantasy/league/transactions/trade")
    fun submitTrade(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<TradeBody?>>>

    @FormUrlEncoded
    @PUT("/fantasy/league/transactions/add-drop")
    fun updateAddDrop(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<AddDropBody?>>>

    /**
     * The faab-bids path is read by getFaabBids with GET and written here with PUT.
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/transactions/faab-bids")
    fun updateFaabBid(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<FaabBidsBody?>>>

    /**
     * League content uses a single path for GET (getLeagueContent), POST (createLeagueContent) and
     * this PUT.
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/content")
    fun updateLeagueContent(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<LeagueContentBody?>>>

    /**
     * The result is typed with DummyBody, as are updateTeamInfo and updateTeamLogo, so these
     * callers get no typed payload beyond the envelope.
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/manage-owners")
    fun updateOwner(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<DummyBody>>>

    /**
     * /fantasy/league/manage-teams is served with GET (getManagedTeams), POST
     * (addNewTeamToLeague), this PUT and DELETE (deleteTeamFromLeague).
     */
    @FormUrlEncoded
    @PUT("/fantasy/league/manage-teams")
    fun updateTeamInLeague(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<ManageTeamsBody?>>>

    @FormUrlEncoded
    @POST("/fantasy/league/team-info")
    fun updateTeamInfo(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<DummyBody>>>

    @POST("/fantasy/league/team-logo")
    fun updateTeamLogo(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("logo_type") logoType: String,
        @Query("logo_name") logoName: String,
        @Body payload: RequestBody
    ): Single<Response<ApiResponse<DummyBody>>>

    /**
     * DELETE sends no body; the transaction to clear is named only by the id query parameter.
     */
    @DELETE("/fantasy/league/transactions/add-drop")
    fun clearAddDrop(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("id") transactionId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<AddDropBody?>>>

    @FormUrlEncoded
    @POST("/fantasy/league/content")
    fun createLeagueContent(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<LeagueContentBody?>>>

    /**
     * The team to remove is named only by the team_id query; no body is sent.
     */
    @DELETE("/fantasy/league/manage-teams")
    fun deleteTeamFromLeague(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("team_id") teamId: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<ManageTeamsBody?>>>

    /**
     * The player goes in player_id and the period in the key "point", the same key
     * getLeagueRosters uses.
     */
    @GET("/fantasy/mobile/league/transactions/add-drop-compare")
    fun getAddDropCompare(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("player_id") playerId: String,
        @Query("point") point: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<AddDropCompareBody?>>>

    @GET("/fantasy/league/transactions/add-drop-effective-message")
    fun getAddDropEffectiveMessage(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Query("add_player_id") addPlayerId: String? = null,
        @Query("drop_player_id") dropPlayerId: String? = null,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<AddDropEffectiveMessageBody?>>>

    /**
     * Adding a team is a POST to the manage-teams path, with the team data as the payload form
     * field.
     */
    @FormUrlEncoded
    @POST("/fantasy/league/manage-teams")
    fun addNewTeamToLeague(
        @Query("SPORT") sport: String,
        @Query("league_id") leagueId: String,
        @Field("payload") payload: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<ManageTeamsBody?>>>

    /**
     * This is the only path under /general rather than /fantasy, and response_format=json is
     * fixed. client_id and client_secret are sent as form fields in the POST body, not as query
     * parameters, so they do not appear in the URL.
     */
    @FormUrlEncoded
    @POST("/general/profile/data?response_format=json")
    fun userDetails(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): Single<Response<ApiResponse<UserDetailsBody>>>

}
