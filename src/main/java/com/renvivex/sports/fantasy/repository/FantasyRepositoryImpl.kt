/*
 * Implements FantasyRepository over KtFantasyService: each method turns its request object into
 * service arguments, sometimes adding an API version header or fixed partner fields, and hands the
 * Retrofit response to toDataOrError, optionally with a mapper that reshapes the body. A few
 * methods combine calls. Per-team live scoring runs in parallel, while power rankings, rules with
 * scoring, and the trade roster bundle run in sequence and stop at the first error. Team assets
 * and app home responses are parsed from raw bodies by a separately built Moshi. FantasySharedPref
 * feeds only the search table builder, and the Android context goes only into LeagueRules.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.fantasyadvice.FantasyAdviceHeadLinesBody
import com.renvivex.sports.fantasy.data.gamblingpartner.GamblingPartnerBody
import com.renvivex.sports.fantasy.data.hub.HubArticle
import com.renvivex.sports.fantasy.data.league.LeaguePowerRankings
import com.renvivex.sports.fantasy.data.league.manage.owners.TeamActionMenuBody
import com.renvivex.sports.fantasy.data.league.rules.LeagueRules
import com.renvivex.sports.fantasy.data.leaguehome.AppHomeBody
import com.renvivex.sports.fantasy.data.profile.CareerStatsBody
import com.renvivex.sports.fantasy.data.profile.PlayerProfileBody
import com.renvivex.sports.fantasy.data.stats.players.StatsBody
import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockBody
import com.renvivex.sports.fantasy.data.trends.FantasyTrendsBody
import com.renvivex.sports.fantasy.model.gametracker.NativeGameTrackerResult
import com.renvivex.sports.fantasy.model.gametracker.NativeGameTrackerRow
import com.renvivex.sports.fantasy.model.trade.MyTeamRosterAndLeagueTeams
import com.renvivex.sports.fantasy.model.trade.OpponentTeamRoster
import com.renvivex.sports.fantasy.model.tradeblock.TradeBlockData
import com.renvivex.sports.fantasy.model.tradeblock.TradeBlockItem
import com.renvivex.sports.fantasy.repository.roster.LineupOptimizerBody
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import com.renvivex.sports.fantasy.data.ApiResponse
import com.squareup.moshi.Types
import android.content.Context

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.data.PrivacyDataBody
import com.renvivex.sports.fantasy.data.commissionertools.CreateLeagueBody
import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.data.commissionertools.TransactionsRulesBody
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.datatable.buildDataTable
import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagementBody
import com.renvivex.sports.fantasy.data.draftmanagement.DraftOrderBody
import com.renvivex.sports.fantasy.data.league.manage.ManageTeamsAndOwnersBody
import com.renvivex.sports.fantasy.data.league.manage.SendWelcomeBackBody
import com.renvivex.sports.fantasy.data.league.manage.WelcomeBackBody
import com.renvivex.sports.fantasy.data.league.manage.teams.ManageTeamsBody
import com.renvivex.sports.fantasy.data.league.owners.LeagueOwnersBody
import com.renvivex.sports.fantasy.data.league.settings.LeagueSettingsBody
import com.renvivex.sports.fantasy.data.league.setup.LeagueSetupStatusBody
import com.renvivex.sports.fantasy.data.login.LoginBody
import com.renvivex.sports.fantasy.data.login.LoginPayload
import com.renvivex.sports.fantasy.data.login.UserBirthDateBody
import com.renvivex.sports.fantasy.data.login.UserBirthDatePayload
import com.renvivex.sports.fantasy.data.login.UserProfileDataBody
import com.renvivex.sports.fantasy.data.team.JoinTeamUrl
import com.renvivex.sports.fantasy.data.team.UserSpoeBody
import com.renvivex.sports.fantasy.data.team.UserTeamsBody
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoringBody
import com.renvivex.sports.fantasy.model.manage.teams.ManageTeamPageInfo
import com.renvivex.sports.fantasy.model.scores.MyScores
import com.renvivex.sports.fantasy.repository.payload.body.JoinTeamURLPayload
import com.renvivex.sports.fantasy.repository.payload.body.manageowners.RemoveManagersPayload

import java.net.HttpURLConnection

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import okhttp3.ResponseBody

import retrofit2.Response
import com.renvivex.sports.fantasy.data.adddrop.AddDropBody
import com.renvivex.sports.fantasy.data.transactions.AddDropEffectiveMessageBody
import com.renvivex.sports.fantasy.data.avgdraftpos.AvgDraftPosBody
import com.renvivex.sports.fantasy.data.draftcentral.completeddrafts.CompletedDraftsBody
import com.renvivex.sports.fantasy.data.league.dates.DatesBody
import com.renvivex.sports.fantasy.data.depthcharts.DepthChartsBody
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.DraftLobbyDetailsBody
import com.renvivex.sports.fantasy.data.faabbids.FaabBidsBody
import com.renvivex.sports.fantasy.data.draftresults.historical.HistoricalDraftResultsBody
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.JoinMockDraftBody
import com.renvivex.sports.fantasy.data.league.content.LeagueContentBody
import com.renvivex.sports.fantasy.data.league.feed.LeagueFeedBody
import com.renvivex.sports.fantasy.data.league.LeaguePositionsBody
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.data.draftcentral.mockdrafts.MockDraftsBody
import com.renvivex.sports.fantasy.data.league.notifications.NotificationBody
import com.renvivex.sports.fantasy.data.transactions.pending.PendingBody
import com.renvivex.sports.fantasy.data.draftcentral.pendingdrafts.PendingDraftsBody
import com.renvivex.sports.fantasy.data.playerupdates.PlayerUpdatesBody
import com.renvivex.sports.fantasy.data.search.PlayersSearchBody
import com.renvivex.sports.fantasy.data.rosterresearch.ProbablePitchersBody
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.QuitMockDraftBody
import com.renvivex.sports.fantasy.data.rankings.authors.RankingAuthorsBody
import com.renvivex.sports.fantasy.data.rankings.positions.RankingPositionsBody
import com.renvivex.sports.fantasy.data.rankings.players.RankingsBody
import com.renvivex.sports.fantasy.data.roster.RosterBody
import com.renvivex.sports.fantasy.data.rostertrends.RosterTrendsBody
import com.renvivex.sports.fantasy.data.schedule.ScheduleBody
import com.renvivex.sports.fantasy.data.scoringpreview.ScoringPreviewBody
import com.renvivex.sports.fantasy.data.scout.ScoutTeamBody
import com.renvivex.sports.fantasy.data.serieshistory.SeriesHistoryBody
import com.renvivex.sports.fantasy.data.standings.StandingsBody
import com.renvivex.sports.fantasy.data.stats.timeframes.StatsTimeFramesBody
import com.renvivex.sports.fantasy.data.editlineup.SubmitLineupResponseBody
import com.renvivex.sports.fantasy.data.team.assets.TeamAssetsBody
import com.renvivex.sports.fantasy.data.trade.TradeBody
import com.renvivex.sports.fantasy.data.rosterresearch.TwoStartPitchersBody
import com.renvivex.sports.fantasy.data.transactions.waivers.WaiverOrderBody
import com.renvivex.sports.fantasy.repository.league.LeagueRulesBody
import com.renvivex.sports.fantasy.data.login.UserDetailsBody
import com.renvivex.sports.fantasy.data.league.notifications.UserSubscriptionBody

private const val BRAND: String = "cydevia"
private const val CLIENT_ID: String = "YOUR_CLIENT_ID"
private const val CLIENT_SECRET: String = "YOUR_CLIENT_SECRET"

/**
 * Silences the IDE inspection that flags blocking calls inside suspend functions; readOlderBody,
 * for one, parses the response body source synchronously on the calling thread.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class FantasyRepositoryImpl(
        val appContext: Context,
        val ktService: KtFantasyService,
        val fantasySharedPref: FantasySharedPref
) : FantasyRepository {

    /**
     * The credentials and two fixed partner fields are serialized by LoginPayload into a JSON
     * string, and the server's answer goes through toDataOrError unchanged.
     */
    override suspend fun login(request: LoginRequest): DataOrError<LoginBody> {
        // Each call sets its own X-fantasy-app-android-api-version value. Login asks for 2.0, the
        // profile, birth date and privacy calls send none, and the draft, commissioner, search and
        // manager-removal calls send 3.1.
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "2.0")
        val loginPayload = LoginPayload(request.userId, request.password, "your-partner-id", "your-partner-secret").toJson()
        val response = ktService.login(loginPayload, headers)
        return toDataOrError(response)
    }

    override suspend fun getUserProfileData(): DataOrError<UserProfileDataBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "none")
        return toDataOrError(ktService.getUserProfileData("your-partner-id", "your-partner-secret", headers))
    }

    override suspend fun getUserBirthDate(): DataOrError<UserBirthDateBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "none")
        // The birth date call wraps the partner fields in a JSON payload, whereas
        // getUserProfileData above passes the same two values as separate service arguments.
        val payload = UserBirthDatePayload("your-partner-id", "your-partner-secret").toJson()
        return toDataOrError(ktService.getUserBirthDate(payload, headers))
    }

    override suspend fun getUserTeams(request: UserTeamsRequest): DataOrError<UserTeamsBody> {
        return toDataOrError(ktService.getUserTeams(request.deviceId))
    }

    override suspend fun getUserSpoe(request: ManageTeamsRequest): DataOrError<UserSpoeBody> {
        return toDataOrError(ktService.getUserSpoe())
    }

    override suspend fun putUserSpoe(request: UpdateManageTeamsRequest): DataOrError<UserSpoeBody> {
        return toDataOrError(ktService.putUserSpoe(request.payload))
    }

    // Destructuring helpers for Retrofit responses: status code and error body.
    operator fun <T> Response<T>.component1(): Int = this.code()

    /**
     * component1 gives the status code and component2 the error body, which is null for a
     * successful response, so `val (code, error) = response` works. Because they are member
     * extensions, they are in scope only inside this class.
     */
    operator fun <T> Response<T>.component2(): ResponseBody? = this.errorBody()

    /**
     * Starts one live scoring request per team in request.teams and folds the answers into a fresh
     * MyScores. coroutineScope waits for every child; if one request throws, the others are
     * cancelled and the exception leaves this method instead of a DataOrError.
     */
    override suspend fun getMyTeamScoringLive(request: MyTeamScoringRequest): DataOrError<MyScores> = coroutineScope {
        val myScores = MyScores()
        val deferreds = request.teams.map { team ->
            async {
                // Each child returns its team together with the response, so the pairing survives
                // the parallel run; for example, three teams start three requests at once.
                val response = ktService.getMyTeamScoringLive(team.sport, team.league_id)
                team to response
            }
        }

        // awaitAll keeps request order, so addScoring sees teams in the order of request.teams. A
        // failed response has a null body and is recorded as an empty LiveScoringBody rather than
        // skipped.
        deferreds.awaitAll().forEach { (team, response) ->
            myScores.addScoring(team, response.body()?.body ?: LiveScoringBody())
        }
        // The status is always 200 here, even when some or all team calls failed, and an empty
        // team list yields an empty MyScores.
        return@coroutineScope DataOrError(data = myScores, statusCode = HttpURLConnection.HTTP_OK)
    }

    override suspend fun getDraftSettings(request: DraftsSettingsRequest): DataOrError<DraftManagementBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        return toDataOrError(ktService.getDraftSettings(request.sport, request.leagueId, headers))
    }

    override suspend fun submitDraftSettings(request: DraftsSettingsRequest): DataOrError<DraftManagementBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        return toDataOrError(ktService.submitDraftSettings(request.sport, request.leagueId, request.payload, headers))
    }

    override suspend fun getDraftOrder(request: DraftOrderRequest): DataOrError<DraftOrderBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        return toDataOrError(ktService.getDraftOrder(request.sport, request.leagueId, headers))
    }

    override suspend fun submitDraftOrder(request: DraftOrderRequest): DataOrError<DraftOrderBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        return toDataOrError(ktService.submitDraftOrder(request.sport, request.leagueId, request.payload, headers))
    }

    override suspend fun getSportsSeason(request: SportsSeasonRequest): DataOrError<SportsSeasonBody> {
        return toDataOrError(ktService.getSportsSeason())
    }

    override suspend fun submitCreateLeague(request: CreateLeagueRequest): DataOrError<CreateLeagueBody> {
        return toDataOrError(ktService.submitCreateLeague(request.sport, request.payload))
    }

    override suspend fun getManageTeamsAndOwners(request: ManageTeamsAndOwnersRequest): DataOrError<ManageTeamsAndOwnersBody> {
        return toDataOrError(ktService.getManageTeamsAndOwners(request.sport, request.leagueId))
    }

    override suspend fun addNewTeamToLeague(request: AddTeamRequest): DataOrError<ManageTeamPageInfo> {
        // The request body is the fixed JSON {"bypass_validation":1}, not anything from the
        // request. The mapper copies warnings, exceptions and the manage_teams team list, each
        // null when the response body is missing.
        return toDataOrError(ktService.addNewTeamToLeague(request.sport, request.leagueId, "{\"bypass_validation\":1}")) { response ->
            ManageTeamPageInfo().apply {
                warnings = response?.warnings
                exceptions = response?.exceptions
                teams = response?.manage_teams?.teams
            }
        }
    }

    override suspend fun deleteTeamFromLeague(request: DeleteTeamRequest): DataOrError<ManageTeamPageInfo> {
        // Team ids travel as one comma-separated string, so ids 4 and 9 become "4,9", and a null
        // list sends null. The answer is reshaped the same way as in addNewTeamToLeague.
        val joinedTeamIds = request.teamIds?.joinToString(",")
        return toDataOrError(ktService.deleteTeamFromLeague(request.sport, request.leagueId, joinedTeamIds)) { response ->
            ManageTeamPageInfo().apply {
                warnings = response?.warnings
                exceptions = response?.exceptions
                teams = response?.manage_teams?.teams
            }
        }
    }

    override suspend fun updateTeamInLeague(request: UpdateTeamInfoRequest): DataOrError<ManageTeamsBody> {
        return toDataOrError(ktService.updateTeamInLeague(request.sport, request.leagueId, request.payload))
    }

    override suspend fun updateCommishStatus(request: UpdateCommissionerStatusRequest): DataOrError<LeagueOwnersBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        return toDataOrError(ktService.updateCommishStatus(request.sport, request.leagueId, request.payload, headers))
    }

    override suspend fun getInviteToTeamUrl(sport: String, leagueId: String, requestBody: JoinTeamURLPayload): DataOrError<JoinTeamUrl> {
        return toDataOrError(ktService.getInviteToTeamUrl(sport, leagueId, requestBody))
    }

    override suspend fun removeManagersFromTeam(sport: String, leagueId: String, requestBody: RemoveManagersPayload): DataOrError<DummyBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        return toDataOrError(ktService.removeManagersFromTeam(sport, leagueId, requestBody, headers))
    }

    override suspend fun getWelcomeBackEmail(request: GetWelcomeBackRequest): DataOrError<WelcomeBackBody> {
        return toDataOrError(ktService.getWelcomeBackEmail(request.sport, request.leagueId))
    }

    override suspend fun sendWelcomeBackEmail(request: SendWelcomeBackRequest): DataOrError<SendWelcomeBackBody> {
        return toDataOrError(ktService.sendWelcomeBackEmail(request.sport, request.leagueId, request.payload))
    }

    override suspend fun getTransactionRules(request: TransactionsRulesRequest): DataOrError<TransactionsRulesBody> {
        return toDataOrError(ktService.getTransactionsRules(request.sport, request.leagueId))

    }

    override suspend fun getLeagueSetupStatus(request: LeagueSetupStatusRequest): DataOrError<LeagueSetupStatusBody> {
        return toDataOrError(ktService.getLeagueSetupStatus(request.sport, request.leagueId))
    }

    override suspend fun getLeagueSettings(request: LeagueSettingsRequest): DataOrError<LeagueSettingsBody> {
        return toDataOrError(ktService.getLeagueSettings(request.rule, request.sport, request.leagueId, request.tabLimit))
    }

    override suspend fun getSearchResultsTable(request: SearchRequest): DataOrError<DataTable> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        // This toDataOrError overload also passes fantasySharedPref to the mapper, which builds
        // the table from structured_table_data with buildDataTable.
        return toDataOrError(ktService.getSearchResultsTable(request.sport, request.leagueId, request.name, headers), fantasySharedPref) { response, pref ->
            buildDataTable(response?.structured_table_data, pref)
        }
    }

    override suspend fun getPrivacyData(): DataOrError<PrivacyDataBody> {
        val headers: HashMap<String, String> = hashMapOf("X-fantasy-app-android-api-version" to "none")
        return toDataOrError(ktService.getPrivacyData("your-partner-id", headers))
    }

    // The older screens' calls.
    override suspend fun getAlerts(request: PushAlertsRequest): DataOrError<NotificationBody> =
        toDataOrError(ktService.getAlerts(request.sport, request.leagueId, request.deviceId))

    override suspend fun getAvgDraftPosition(request: AvgDraftPositionRequest): DataOrError<AvgDraftPosBody> =
        toDataOrError(ktService.getAvgDraftPosition(request.sport, request.leagueId, request.position))

    override suspend fun getCompletedDrafts(request: CompletedDraftsRequest): DataOrError<CompletedDraftsBody> =
        toDataOrError(ktService.getCompletedDrafts(request.sport))

    override suspend fun getDepthChart(request: DepthChartsRequest): DataOrError<DepthChartsBody> =
        toDataOrError(ktService.getDepthChart(request.sport, request.positions))

    override suspend fun getDraftLobbyDetails(request: DraftLobbyDetailsRequest): DataOrError<DraftLobbyDetailsBody> =
        toDataOrError(ktService.getDraftLobbyDetails(request.sport, request.leagueId, request.mockDraftId))

    override suspend fun getFaabBids(request: FaabBidsRequest): DataOrError<FaabBidsBody> =
        toDataOrError(ktService.getFaabBids(request.sport, request.leagueId))

    override suspend fun updateFaabBid(request: UpdateFaabBidRequest): DataOrError<FaabBidsBody> =
        toDataOrError(ktService.updateFaabBid(request.sport, request.leagueId, request.payload))

    override suspend fun getDraftResults(request: DraftResultsRequest): DataOrError<HistoricalDraftResultsBody> =
        toDataOrError(ktService.getHistoricalDraftResults(request.sport, request.leagueId, request.teamId, request.round, request.timeframe))

    override suspend fun getLeagueContent(request: LeagueContentRequest): DataOrError<LeagueContentBody> =
        toDataOrError(ktService.getLeagueContent(request.sport, request.leagueId, request.contentId, request.embeddedImageWidth))

    override suspend fun createLeagueContent(request: CreateLeagueContentRequest): DataOrError<LeagueContentBody> =
        toDataOrError(ktService.createLeagueContent(request.sport, request.leagueId, request.payload))

    override suspend fun updateLeagueContent(request: UpdateLeagueContentRequest): DataOrError<LeagueContentBody> =
        toDataOrError(ktService.updateLeagueContent(request.sport, request.leagueId, request.payload))

    override suspend fun getLeagueDates(request: LeagueDatesRequest): DataOrError<DatesBody> =
        toDataOrError(ktService.getLeagueDates(request.sport, request.leagueId))

    override suspend fun getLeagueFeed(request: LeagueFeedRequest): DataOrError<LeagueFeedBody> =
        toDataOrError(ktService.getLeagueFeed(request.sport, request.leagueId, request.contentType, request.limit, request.olderThanTimestamp))

    override suspend fun getLeagueOwners(request: LeagueOwnersRequest): DataOrError<LeagueOwnersBody> =
        toDataOrError(ktService.getLeagueOwners(request.sport, request.leagueId))

    override suspend fun getLeaguePositions(request: LeaguePositionsRequest): DataOrError<LeaguePositionsBody> =
        toDataOrError(ktService.getLeaguePositions(request.sport, request.leagueId))

    override suspend fun getLeagueRosters(request: LeagueRostersRequest): DataOrError<RosterBody> =
        toDataOrError(ktService.getLeagueRosters(request.sport, request.leagueId, request.teamId, request.period))

    /**
     * Leaves the third service argument null; getLeagueTeam fills that slot with request.teamId.
     */
    override suspend fun getLeagueTeams(request: LeagueTeamsRequest): DataOrError<LeagueTeamsBody> =
        toDataOrError(ktService.getLeagueTeams(request.sport, request.leagueId, null))

    override suspend fun getStandings(request: StandingsRequest): DataOrError<StandingsBody> =
        toDataOrError(ktService.getLeagueStandings(request.sport, request.leagueId))

    override suspend fun getMockDrafts(request: MockDraftsRequest): DataOrError<MockDraftsBody> =
        toDataOrError(ktService.getMockDrafts(request.sport, request.leagueId))

    override suspend fun getPendingDrafts(request: PendingDraftsRequest): DataOrError<PendingDraftsBody> =
        toDataOrError(ktService.getPendingDrafts(request.sport))

    override suspend fun joinMockDraft(request: JoinMockDraftRequest): DataOrError<JoinMockDraftBody> =
        toDataOrError(ktService.joinMockDraft(request.sport, request.leagueId, request.mockDraftId, request.pickSlot, request.teamName))

    override suspend fun quitMockDraft(request: QuitMockDraftRequest): DataOrError<QuitMockDraftBody> =
        toDataOrError(ktService.quitMockDraft(request.sport, request.leagueId, request.mockDraftId))

    override suspend fun getPendingTransactions(request: PendingTransactionsRequest): DataOrError<PendingBody> =
        toDataOrError(ktService.getPendingTransactions(request.sport, request.leagueId))

    /**
     * Offset and limit go to the service as strings, so an offset of 50 is sent as "50".
     */
    override suspend fun getPlayerRankings(request: RankingsRequest): DataOrError<RankingsBody> =
        toDataOrError(ktService.getPlayerRankings(request.sport, request.leagueId, request.position, request.author, request.type, request.offset.toString(), request.limit.toString()))

    override suspend fun getPlayerUpdates(request: PlayerNewsRequest): DataOrError<PlayerUpdatesBody> =
        toDataOrError(ktService.getPlayerUpdates(request.sport, request.leagueId, request.teamId, request.offset, request.limit))

    override suspend fun getProbablePitchers(request: ProbablePitchersRequest): DataOrError<ProbablePitchersBody> =
        toDataOrError(ktService.getProbablePitchers(request.sport, request.leagueId, request.range))

    override suspend fun getTwoStartPitchers(request: TwoStartPitchersRequest): DataOrError<TwoStartPitchersBody> =
        toDataOrError(ktService.getTwoStartPitchers(request.sport, request.leagueId))

    override suspend fun getRankingAuthors(request: RankingAuthorsRequest): DataOrError<RankingAuthorsBody> =
        toDataOrError(ktService.getRankingAuthors(request.sport, request.leagueId))

    override suspend fun getRankingPositions(request: RankingPositionsRequest): DataOrError<RankingPositionsBody> =
        toDataOrError(ktService.getRankingPositions(request.sport, request.leagueId))

    override suspend fun getRosterTrends(request: RosterTrendsRequest): DataOrError<RosterTrendsBody> =
        toDataOrError(ktService.getRosterTrends(request.mostType, request.sport, request.leagueId, request.position, request.status, request.limit))

    override suspend fun getSchedule(request: ScheduleRequest): DataOrError<ScheduleBody> =
        toDataOrError(ktService.getSchedule(request.sport, request.leagueId, request.teamId))

    override suspend fun getScoringPreview(request: ScoringPreviewRequest): DataOrError<ScoringPreviewBody> =
        toDataOrError(ktService.getScoringPreview(request.sport, request.leagueId, request.period, request.matchupId))

    override suspend fun getScoutTeam(request: ScoutTeamRequest): DataOrError<ScoutTeamBody> =
        toDataOrError(ktService.getScoutTeam(request.sport, request.leagueId, request.timeFrame, request.statType, request.period))

    override suspend fun getSeriesHistory(request: SeriesHistoryRequest): DataOrError<SeriesHistoryBody> =
        toDataOrError(ktService.getSeriesHistory(request.sport, request.leagueId, request.teamId, request.opponentId))

    override suspend fun getStatsTimeFrames(request: StatsTimeFramesRequest): DataOrError<StatsTimeFramesBody> =
        toDataOrError(ktService.getStatsTimeFrames(request.sport, request.leagueId, request.period))

    override suspend fun getTeamAssets(request: TeamAssetsRequest): DataOrError<TeamAssetsBody> =
        toDataOrError(ktService.getTeamAssets(request.sport, request.leagueId, request.teamId, request.contexts).readOlderBody<TeamAssetsBody>())

    override suspend fun getWaiverOrder(request: WaiverOrderRequest): DataOrError<WaiverOrderBody> =
        toDataOrError(ktService.getWaiverOrder(request.sport, request.leagueId))

    override suspend fun getPlayerWithId(request: PlayerIdSearchRequest): DataOrError<PlayersSearchBody> =
        toDataOrError(ktService.searchByPlayerId(request.sport, request.leagueId, request.playerId))

    override suspend fun submitAddDrop(request: SubmitAddDropRequest): DataOrError<AddDropBody> =
        toDataOrError(ktService.submitAddDrop(request.sport, request.leagueId, request.payload))

    override suspend fun clearAddDrop(request: ClearAddDropRequest): DataOrError<AddDropBody> =
        toDataOrError(ktService.clearAddDrop(request.sport, request.leagueId, request.transactionId))

    override suspend fun getAddDropEffectiveMessage(request: AddDropEffectiveMessageRequest): DataOrError<AddDropEffectiveMessageBody> =
        toDataOrError(ktService.getAddDropEffectiveMessage(request.sport, request.leagueId, request.addPlayerId, request.dropPlayerId))

    override suspend fun submitLineup(request: SubmitLineupRequest): DataOrError<SubmitLineupResponseBody> =
        toDataOrError(ktService.submitLineup(request.sport, request.leagueId, request.payload))

    override suspend fun submitTrade(request: SubmitTradeRequest): DataOrError<TradeBody> =
        toDataOrError(ktService.submitTrade(request.sport, request.leagueId, request.payload))

    override suspend fun submitPendingTradeAction(request: PendingTradeActionRequest): DataOrError<TradeBody> =
        toDataOrError(ktService.modifyTrade(request.sport, request.leagueId, request.payload))

    override suspend fun getLeagueRules(request: LeagueRulesRequest): DataOrError<LeagueRulesBody> =
        toDataOrError(ktService.getLeagueRules(request.sport, request.leagueId))

    /**
     * Uses the same service call as getNativeGameTrackerLiveScoring, but with the team and matchup
     * arguments left null.
     */
    override suspend fun getLeagueScoringLive(request: LeagueScoringRequest): DataOrError<LiveScoringBody> =
        toDataOrError(ktService.getNativeLeagueScoringLive(request.sport, request.leagueId, null, null, request.period))

    override suspend fun getManagedTeams(request: GetTeamsRequest): DataOrError<ManageTeamPageInfo> =
        toDataOrError(ktService.getManagedTeams(request.sport, request.leagueId)) { response ->
            ManageTeamPageInfo().apply {
                warnings = response?.warnings
                exceptions = response?.exceptions
                teams = response?.manage_teams?.teams
            }
        }

    override suspend fun getUserDetails(request: UserDetailsRequest): DataOrError<UserDetailsBody> =
        toDataOrError(ktService.userDetails("your-partner-id", "your-partner-secret"))

    override suspend fun getEligiblePlayers(request: PlayerSearchRequest): DataOrError<PlayersSearchBody> =
        toDataOrError(ktService.searchEligiblePlayers(request.sport, request.leagueId, request.searchText, request.sortPosition, if (request.freeAgentOnly) "1" else "0"))

    // The two lists load one after the other; each keeps its own result.
    override suspend fun getStatsFiltersAndTimeFrames(request: StatsFiltersAndTimeFramesRequest): DataOrError<StatsFiltersAndTimeFramesData> =
        DataOrError(StatsFiltersAndTimeFramesData(
            toDataOrError(ktService.getStatsFilters(request.statsFilters.sport, request.statsFilters.leagueId)),
            toDataOrError(ktService.getStatsTimeFrames(request.timeFrames.sport, request.timeFrames.leagueId, request.timeFrames.period)),
            System.currentTimeMillis()), statusCode = HttpURLConnection.HTTP_OK)

    /**
     * A null pushConfig sends a null payload; otherwise its toJson string is sent.
     */
    override suspend fun savePushAlertsUserSubscription(request: UpdatePushAlertsRequest): DataOrError<UserSubscriptionBody> =
        toDataOrError(ktService.savePushAlertsUserSubscription(request.sport, request.leagueId, request.pushConfig?.toJson()))

    // Team assets and the app home cards are read with the older screens' JSON adapters, which only
    // the older graph's Moshi registers, whichever Retrofit served them.
    private val olderMoshi by lazy { com.renvivex.sports.fantasy.dagger.NetworkModule().provideMoshi() }

    /**
     * On failure it rebuilds an error Response from the original error body, or from a body with
     * no content when there is none, and keeps raw() so the status code survives. On success it
     * reads the body source with olderMoshi as ApiResponse<T>, a type built at run time from the
     * reified T, for example ApiResponse<TeamAssetsBody>. A missing body gives a successful
     * response with a null body. Malformed JSON makes fromJson throw, and the exception reaches
     * the caller.
     */
    private inline fun <reified T> Response<ResponseBody>.readOlderBody(): Response<ApiResponse<T>> =
        if (!isSuccessful) Response.error(errorBody() ?: "".toResponseBody(), raw())
        else Response.success(body()?.source()?.let { olderMoshi.adapter<ApiResponse<T>>(Types.newParameterizedType(ApiResponse::class.java, T::class.java)).fromJson(it) }, raw())

    /**
     * Both stats methods use the same service call. getPlayerStats leaves the team slot null and
     * adds status, position and paging arguments. getMyTeamPlayerStats, next, fills the team slot
     * and leaves those arguments out.
     */
    override suspend fun getPlayerStats(request: PlayerLookupStatsRequest): DataOrError<StatsBody> =
        toDataOrError(ktService.getPlayerStats(request.sport, request.leagueId, null, request.period, request.timeFrame, request.statsType, request.playerStatus, request.position, request.offset, request.limit))

    override suspend fun getMyTeamPlayerStats(request: MyTeamPlayerStatsRequest): DataOrError<StatsBody> =
        toDataOrError(ktService.getPlayerStats(request.sport, request.leagueId, request.teamId, request.period, request.timeFrame, request.statsType))

    override suspend fun updateAddDrop(request: UpdateAddDropRequest): DataOrError<AddDropBody> =
        toDataOrError(ktService.updateAddDrop(request.sport, request.leagueId, request.payload))

    override suspend fun getAllowedTeamActions(request: GetAllowedTeamActionsRequest): DataOrError<TeamActionMenuBody> =
        toDataOrError(ktService.getAllowedTeamActions(request.sport, request.leagueId, request.teamId, null, null, "1"))

    // The manage-team writes answer with messages only; the screen reads them as the page info.
    private fun <T : ApiResponseBody> pageInfo(body: T?) = ManageTeamPageInfo().apply {
        // Only warnings and exceptions are copied; teams keeps ManageTeamPageInfo's default unless
        // the caller sets it, as updateTeam does.
        warnings = body?.warnings
        exceptions = body?.exceptions
    }

    /**
     * Uses the same service call as updateTeamInLeague but sends the payload's toJson string, or
     * null without a payload, and adds the returned team list to the page info.
     */
    override suspend fun updateTeam(request: UpdateTeamRequest): DataOrError<ManageTeamPageInfo> =
        toDataOrError(ktService.updateTeamInLeague(request.sport, request.leagueId, request.payload?.toJson())) { response ->
            pageInfo(response).apply { teams = response?.manage_teams?.teams }
        }

    /**
     * replaceOwner and addCoOwner make the identical sendInvite call with sport, league id, team
     * id and the payload's JSON; only their request types differ.
     */
    override suspend fun replaceOwner(request: ReplaceOwnerRequest): DataOrError<ManageTeamPageInfo> =
        toDataOrError(ktService.sendInvite(request.sport, request.leagueId, request.teamId, request.payload?.toJson())) { pageInfo(it) }

    override suspend fun addCoOwner(request: AddCoOwnerRequest): DataOrError<ManageTeamPageInfo> =
        toDataOrError(ktService.sendInvite(request.sport, request.leagueId, request.teamId, request.payload?.toJson())) { pageInfo(it) }

    override suspend fun updateOwner(request: UpdateOwnerRequest): DataOrError<ManageTeamPageInfo> =
        toDataOrError(ktService.updateOwner(request.sport, request.leagueId, request.payload?.toJson())) { pageInfo(it) }

    override suspend fun getLeagueTeam(request: LeagueTeamRequest): DataOrError<LeagueTeamsBody> =
        toDataOrError(ktService.getLeagueTeam(request.sport, request.leagueId, request.teamId))

    // Only the changed parts are sent: the name and abbreviation first, then the logo, as the
    // current app's logo upload does. The first failure is returned.
    override suspend fun updateTeamInfo(infoRequest: UpdateTeamInfoRequest?, logoRequest: UpdateTeamLogoRequest?): DataOrError<DummyBody> {
        // Starts as a 200 result with no data, which is what returns when both requests are null
        // and nothing is sent.
        var result = DataOrError<DummyBody>(statusCode = HttpURLConnection.HTTP_OK)
        if (infoRequest != null) {
            result = toDataOrError(ktService.updateTeamInfo(infoRequest.sport, infoRequest.leagueId, infoRequest.payload))
            // A failed info update ends the method here, so the logo is not uploaded.
            if (result.hasError()) return result
        }
        // Without a logo file, the info update's result is returned, or the initial 200 if no info
        // update was sent.
        val file = logoRequest?.file ?: return result
        // The logo goes as a single multipart form part named logo_image, with an explicit
        // Content-Disposition header and the image/jpeg type, read from the file.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addPart(
                headersOf("Content-Disposition", "form-data; name=\"logo_image\"; fileName=\"avatar.jpg\""),
                file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
                .build()
        // When both parts are sent, the caller sees the logo upload's result; if the info update
        // succeeds and the logo fails, the logo failure is returned.
        return toDataOrError(ktService.updateTeamLogo(logoRequest.sport, logoRequest.leagueId, "upload", "avatar.jpg", body))
    }

    override suspend fun updateScoutStatus(request: UpdateScoutStatusRequest): DataOrError<ScoutTeamBody> =
        toDataOrError(ktService.updateScoutStatus(request.sport, request.leagueId, request.payload))

    override suspend fun getGamblingPartner(request: GamblingPartnerRequest): DataOrError<GamblingPartnerBody> =
        toDataOrError(ktService.getGamblingPartner(request.placement, request.state))

    // The power rankings are a league content post read against the league's teams.
    override suspend fun getLeaguePowerRankings(request: LeaguePowerRankingsRequest): DataOrError<LeaguePowerRankings> {
        // The content post loads first, and a failure returns its error converted by toError
        // without asking for the teams.
        val content = getLeagueContent(LeagueContentRequest(request.sport, request.leagueId, request.contentId, null))
        if (content.hasError()) return content.toError()
        val teams = getLeagueTeams(LeagueTeamsRequest(request.sport, request.leagueId))
        if (teams.hasError()) return teams.toError()
        // The status reported is the teams call's, the last one made.
        return DataOrError(LeaguePowerRankings(content.data, teams.data), statusCode = teams.statusCode)
    }

    override suspend fun getLeagueRulesAndScoring(request: LeagueRulesRequest): DataOrError<LeagueRules> {
        // Rules and scoring rules are fetched one after the other, and the first failure is
        // returned converted to this result type by toError.
        val rules = toDataOrError(ktService.getLeagueRulesData(request.sport, request.leagueId))
        if (rules.hasError()) return rules.toError()
        val scoring = toDataOrError(ktService.getLeagueScoringRules(request.sport, request.leagueId))
        if (scoring.hasError()) return scoring.toError()
        // LeagueRules receives the app context and sport along with both bodies; the returned
        // status is the scoring call's.
        return DataOrError(LeagueRules(appContext, request.sport, rules.data, scoring.data), statusCode = scoring.statusCode)
    }

    /**
     * The opponent's assets are requested with no contexts and parsed with the older adapters,
     * then stored as the OpponentTeamRoster's teamAssetsBody.
     */
    override suspend fun getOpponentTeamRoster(request: GetOpponentTeamRosterRequest): DataOrError<OpponentTeamRoster> =
        toDataOrError(ktService.getTeamAssets(request.sport, request.leagueId, request.teamId, null).readOlderBody<TeamAssetsBody>()) { body ->
            OpponentTeamRoster().apply { teamAssetsBody = body }
        }

    // The league's teams, the team's assets, and its roster for the league rules and the point
    // its lineup takes effect.
    override suspend fun getMyTeamRosterAndLeagueTeams(request: GetMyTeamRosterAndLeagueTeamsRequest): DataOrError<MyTeamRosterAndLeagueTeams> {
        // The three calls run in order through this class's own methods, so team assets also pass
        // through readOlderBody. The first error ends the method and is converted by toError.
        val teams = getLeagueTeams(LeagueTeamsRequest(request.sport, request.leagueId))
        if (teams.hasError()) return teams.toError()
        val assets = getTeamAssets(TeamAssetsRequest(request.sport, request.leagueId, request.teamId, null))
        if (assets.hasError()) return assets.toError()
        val roster = getLeagueRosters(LeagueRostersRequest(request.sport, request.leagueId, request.teamId, null))
        if (roster.hasError()) return roster.toError()
        // A call can succeed with a null body; the validity flags record that case instead of
        // failing, and the result status is always 200.
        return DataOrError(MyTeamRosterAndLeagueTeams().apply {
            leagueTeamsBody = teams.data
            isLeagueTeamsValid = teams.data != null
            teamAssetsBody = assets.data
            isTeamAssetsValid = assets.data != null
            // The rules and the effective point both come from the roster body and stay null when
            // that body or its rosters are missing.
            leagueRules = roster.data?.rules
            effectivePoint = roster.data?.rosters?.point
            isMyTeamRosterValid = roster.data != null
        }, statusCode = HttpURLConnection.HTTP_OK)
    }

    // The team's matchup side by side: one row per roster place (a side with fewer players gets
    // an empty cell) and one row per scoring category.
    override suspend fun getNativeGameTrackerLiveScoring(request: GameTrackerRequest): DataOrError<NativeGameTrackerResult> =
        toDataOrError(ktService.getNativeLeagueScoringLive(request.sport, request.leagueId, request.teamId, request.matchupId, request.period)) { body ->
            NativeGameTrackerResult().apply {
                // The whole body is kept next to the derived rows.
                liveScoringBody = body
                val teams = body?.live_scoring?.teams.orEmpty()
                // The first side is the requested team, or the body's my_team_id when the request
                // names none.
                val team1 = teams.firstOrNull { it.id == (request.teamId ?: body?.live_scoring?.my_team_id) }
                // A null matchupId takes the team's first matchup; otherwise the matchup with that
                // id is used, or none if no matchup has it.
                val matchup = team1?.matchups?.firstOrNull { request.matchupId == null || it.id == request.matchupId }
                // The second side is the team whose id equals the matchup's opponent_team_id. A
                // team with a null id never matches, and a missing matchup leaves the second side
                // null.
                val team2 = teams.firstOrNull { it.id != null && it.id == matchup?.opponent_team_id }
                // If no first team is found, neither row list is set, and both keep
                // NativeGameTrackerResult's defaults.
                if (team1 != null) {
                    // The row count is the larger roster: 10 players against 8 gives 10 rows, the
                    // last two with player2 null. With no opponent, every row has only player1.
                    matchupRows = (0 until maxOf(team1.players.size, team2?.players?.size ?: 0)).map { i ->
                        NativeGameTrackerRow().apply {
                            this.team1 = team1
                            this.team2 = team2
                            player1 = team1.players.getOrNull(i)
                            player2 = team2?.players?.getOrNull(i)
                        }
                    }
                    // Categories pair by name. A first-team category missing on the other side is
                    // dropped, so with no opponent the list is empty.
                    categoryRows = team1.categories.mapNotNull { category ->
                        val other = team2?.categories?.firstOrNull { it.name == category.name } ?: return@mapNotNull null
                        NativeGameTrackerRow().apply {
                            this.team1 = team1
                            this.team2 = team2
                            category1 = category
                            category2 = other
                        }
                    }
                }
            }
        }

    /**
     * The server's sport_order becomes a list, or an empty one when the body or field is missing.
     */
    override suspend fun getSportOrder(request: SportOrderRequest): DataOrError<List<String>> =
        toDataOrError(ktService.getSportOrder()) { it?.sport_order?.toList().orEmpty() }

    override suspend fun getAppHomeInfo(request: AppHomeRequest): DataOrError<AppHomeBody> =
        toDataOrError(ktService.getAppHomeInfo(request.team?.sport, request.team?.league_id, request.team?.team_id, request.displaySize).readOlderBody<AppHomeBody>())

    override suspend fun getHubComponent(request: HubComponentRequest): DataOrError<List<HubArticle>> =
        toDataOrError(ktService.getHubComponent(request.sport, request.leagueId, request.slug, request.limit)) { it?.content.orEmpty() }

    /**
     * Articles sit under collection.items.data, and a missing level at any depth gives an empty
     * list.
     */
    override suspend fun getHubCollection(request: HubCollectionRequest): DataOrError<List<HubArticle>> =
        toDataOrError(ktService.getHubCollection(request.sport, request.leagueId, request.collection, request.slug, request.limit)) { it?.collection?.items?.data.orEmpty() }

    /**
     * The identity mapper keeps the body as it arrives, which is why the result type is nullable.
     */
    override suspend fun getFantasyAdviceHeadLines(request: FantasyAdviceHeadLinesRequest): DataOrError<FantasyAdviceHeadLinesBody?> =
        toDataOrError(ktService.getFantasyAdviceHeadLines(request.sport, request.leagueId, request.offset, request.limit)) { it }

    override suspend fun getPlayerProfile(request: PlayerProfileRequest): DataOrError<PlayerProfileBody> =
        toDataOrError(ktService.getPlayerProfile(request.sport, request.leagueId, request.playerId, request.updatesLimit, request.offset, request.cacheBreakTimestamp))

    override suspend fun getFantasyTrends(request: FantasyTrendsRequest): DataOrError<FantasyTrendsBody> =
        toDataOrError(ktService.getFantasyTrends(request.sport, request.leagueId, request.playerId))

    override suspend fun getCareerStats(request: CareerStatsRequest): DataOrError<CareerStatsBody> =
        toDataOrError(ktService.getCareerStats(request.sport, request.leagueId, request.playerId))

    override suspend fun getLineupOptimizer(request: LineupOptimizerRequest): DataOrError<LineupOptimizerBody> =
        toDataOrError(ktService.getLineupOptimizer(request.sport, request.leagueId, request.teamId))

    // Rows for the trade block list: the user's team under its header, then the opponents who
    // put players on the block under theirs, then the footer.
    override suspend fun getTradeBlock(request: TradeBlockRequest): DataOrError<TradeBlockData> {
        // The raw trade block is fetched once, and an error returns before any rows are built.
        val tradeBlock = toDataOrError(ktService.getTradeBlock(request.sport, request.leagueId))
        if (tradeBlock.hasError()) return tradeBlock.toError()
        val body = tradeBlock.data
        // Two lookups from abbreviation to display text: position labels and category names. If an
        // abbreviation repeats, the last entry wins.
        val positions = body?.all_positions.orEmpty().associate { it.abbrev to it.label }
        val categories = body?.all_categories.orEmpty().associate { it.abbrev to it.name }
        // Builds one team row with viewType 0. Owners with null names are skipped and the rest are
        // joined with ", ". needs lists positions first, then categories, each as its display
        // text, or its raw abbreviation when the lookup lacks it: needs_pos C with C labelled
        // Catcher plus an unlisted needs_cat SB gives Catcher, SB.
        fun row(team: com.renvivex.sports.fantasy.data.tradeblock.TradeBlockTeam) = TradeBlockItem(
            viewType = 0,
            teamId = team.team?.id,
            teamName = team.team?.name,
            teamOwner = team.team?.owners?.mapNotNull { it.name }?.joinToString(", "),
            teamLogo = team.team?.logo,
            offeredPlayers = team.offered,
            offeredPos = team.offered_pos,
            needs = team.needs_pos.orEmpty().map { positions[it] ?: it } + team.needs_cat.orEmpty().map { categories[it] ?: it },
            managerComments = team.comment
        )
        val items = mutableListOf<TradeBlockItem>()
        // The section header for the user's team is added even when my_team is missing.
        items.add(TradeBlockItem(viewType = 1))
        body?.my_team?.let { items.add(row(it)) }
        val opponents = body?.opponents.orEmpty()
        // The opponents header carries noOpponentsHeader when the opponents list is empty.
        items.add(TradeBlockItem(viewType = 2, opponentsHeader = true, noOpponentsHeader = opponents.isEmpty()))
        opponents.forEach { items.add(row(it)) }
        // The footer comes last. My team plus two opponents gives view types 1, 0, 2, 0, 0, 3, and
        // no teams at all gives 1, 2, 3.
        items.add(TradeBlockItem(viewType = 3))
        // TradeBlockData keeps the raw DataOrError next to the rows, and the status is the
        // fetch's.
        return DataOrError(TradeBlockData(tradeBlock, items), statusCode = tradeBlock.statusCode)
    }

    override suspend fun putTradeBlock(request: SubmitTradeBlockRequest): DataOrError<TradeBlockBody> =
        toDataOrError(ktService.putTradeBlock(request.sport, request.leagueId, request.payload))
}
