package com.renvivex.sports.fantasy.repository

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

/**
 * File-private constants, not visible outside this file.
 */
private const val BRAND: String = "cydevia"
private const val CLIENT_ID: String = "YOUR_CLIENT_ID"
private const val CLIENT_SECRET: String = "YOUR_CLIENT_SECRET"

/**
 * Silences the inspection that flags blocking calls inside suspend functions, for every method of
 * this repository. Each method wraps one service call in DataOrError.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class FantasyRepositoryImpl(
        val appContext: Context,
        val ktService: KtFantasyService,
        val fantasySharedPref: FantasySharedPref
) : FantasyRepository {

    override suspend fun login(request: LoginRequest): DataOrError<LoginBody> {
        // The version header value is set per call. Login sends "2.0", the profile, birth-date and
        // privacy calls send "none", and the draft, commissioner, manager-removal and search calls
        // send "3.1". Keep each value with its endpoint when editing.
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
     * These destructuring operators are class members, so `val (code, error) = response` only
     * works inside this class. component2 yields errorBody(), which is null on a successful
     * response.
     */
    operator fun <T> Response<T>.component2(): ResponseBody? = this.errorBody()

    /**
     * coroutineScope waits for every per-team request before returning. If any request throws, the
     * remaining ones are cancelled and the exception propagates to the caller instead of becoming
     * a DataOrError.
     */
    override suspend fun getMyTeamScoringLive(request: MyTeamScoringRequest): DataOrError<MyScores> = coroutineScope {
        val myScores = MyScores()
        // One async request per team, all running concurrently. An empty team list makes no calls
        // and returns an empty MyScores.
        val deferreds = request.teams.map { team ->
            async {
                val response = ktService.getMyTeamScoringLive(team.sport, team.league_id)
                team to response
            }
        }

        // awaitAll returns results in the same order as request.teams, so addScoring is called in
        // team order. A team whose response has no body gets an empty LiveScoringBody rather than
        // being skipped.
        deferreds.awaitAll().forEach { (team, response) ->
            myScores.addScoring(team, response.body()?.body ?: LiveScoringBody())
        }
        // The result always reports 200, whatever status codes the individual team requests
        // returned.
        return@coroutineScope DataOrError(data = myScores, statusCode = 200)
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
        // The JSON body sets bypass_validation to 1. The mapper copies only warnings, exceptions
        // and teams into ManageTeamPageInfo. If the response body is null, all three stay null.
        return toDataOrError(ktService.addNewTeamToLeague(request.sport, request.leagueId, "{\"bypass_validation\":1}")) { response ->
            ManageTeamPageInfo().apply {
                warnings = response?.warnings
                exceptions = response?.exceptions
                teams = response?.manage_teams?.teams
            }
        }
    }

    override suspend fun deleteTeamFromLeague(request: DeleteTeamRequest): DataOrError<ManageTeamPageInfo> {
        // Team ids are sent as one comma-separated value, for example [4, 7, 9] becomes "4,7,9".
        // Null teamIds passes null to the service. An empty list passes "".
        val url = request.teamIds?.joinToString(",")
        return toDataOrError(ktService.deleteTeamFromLeague(request.sport, request.leagueId, url)) { response ->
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
        // This overload hands fantasySharedPref to the mapper, so buildDataTable can use the
        // stored preferences while building the table. A null response passes null
        // structured_table_data.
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
        toDataOrError(ktService.getTeamAssets(request.sport, request.leagueId, request.teamId, request.contexts))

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
            System.currentTimeMillis()), statusCode = 200)

    override suspend fun savePushAlertsUserSubscription(request: UpdatePushAlertsRequest): DataOrError<UserSubscriptionBody> =
        toDataOrError(ktService.savePushAlertsUserSubscription(request.sport, request.leagueId, request.pushConfig?.toJson()))
}
