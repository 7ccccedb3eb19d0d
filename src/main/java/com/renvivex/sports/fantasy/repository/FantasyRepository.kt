/*
 * Declares the app's suspend data calls for fantasy leagues: sign-in and user profile, league
 * setup and commissioner tools, drafts, rosters, transactions, live scoring, rankings, player
 * research and editorial content. Every method wraps its result in DataOrError, so a caller gets
 * data or error details with a status code rather than a raw HTTP response. Most methods take one
 * request object. The first three take no arguments, getInviteToTeamUrl and removeManagersFromTeam
 * take the sport and league id separately, and updateTeamInfo takes two nullable requests. Several
 * results are not single server payloads: they are reshaped bodies or composites built from
 * several calls.
 */
package com.renvivex.sports.fantasy.repository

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
import com.renvivex.sports.fantasy.model.trade.MyTeamRosterAndLeagueTeams
import com.renvivex.sports.fantasy.model.trade.OpponentTeamRoster
import com.renvivex.sports.fantasy.model.tradeblock.TradeBlockData
import com.renvivex.sports.fantasy.repository.roster.LineupOptimizerBody
import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.data.PrivacyDataBody
import com.renvivex.sports.fantasy.data.commissionertools.CreateLeagueBody
import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.data.commissionertools.TransactionsRulesBody
import com.renvivex.sports.fantasy.data.datatable.DataTable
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
import com.renvivex.sports.fantasy.data.login.UserBirthDateBody
import com.renvivex.sports.fantasy.data.login.UserProfileDataBody
import com.renvivex.sports.fantasy.data.team.JoinTeamUrl
import com.renvivex.sports.fantasy.data.team.UserSpoeBody
import com.renvivex.sports.fantasy.data.team.UserTeamsBody
import com.renvivex.sports.fantasy.model.manage.teams.ManageTeamPageInfo
import com.renvivex.sports.fantasy.model.scores.MyScores
import com.renvivex.sports.fantasy.repository.payload.body.JoinTeamURLPayload
import com.renvivex.sports.fantasy.repository.payload.body.manageowners.RemoveManagersPayload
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
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoringBody
import com.renvivex.sports.fantasy.data.login.UserDetailsBody
import com.renvivex.sports.fantasy.data.league.notifications.UserSubscriptionBody

/**
 * FantasyRepositoryImpl implements this by forwarding most methods to KtFantasyService, so callers
 * read success or failure from the returned DataOrError.
 */
interface FantasyRepository {
    suspend fun getPrivacyData(): DataOrError<PrivacyDataBody>
    suspend fun getUserBirthDate(): DataOrError<UserBirthDateBody>
    suspend fun getUserProfileData(): DataOrError<UserProfileDataBody>
    /**
     * The implementation adds its own partner fields and API version header, so callers supply
     * only the user's credentials.
     */
    suspend fun login(
            request: LoginRequest
    ): DataOrError<LoginBody>

    /**
     * In the implementation only the request's device id reaches the service.
     */
    suspend fun getUserTeams(
            request: UserTeamsRequest
    ): DataOrError<UserTeamsBody>

    suspend fun getSportsSeason(
            request: SportsSeasonRequest
    ): DataOrError<SportsSeasonBody>

    suspend fun getLeagueSettings(
            request: LeagueSettingsRequest
    ): DataOrError<LeagueSettingsBody>

    suspend fun getLeagueSetupStatus(
            request: LeagueSetupStatusRequest
    ): DataOrError<LeagueSetupStatusBody>

    /**
     * getDraftSettings and submitDraftSettings share DraftsSettingsRequest; only the submit path
     * reads its payload, and both answer with the full draft settings body.
     */
    suspend fun getDraftSettings(
            request: DraftsSettingsRequest
    ): DataOrError<DraftManagementBody>

    suspend fun submitDraftSettings(
            request: DraftsSettingsRequest
    ): DataOrError<DraftManagementBody>


    /**
     * Same split as the draft settings pair: the get call needs only sport and league id, and the
     * submit call also sends the request payload.
     */
    suspend fun getDraftOrder(
            request: DraftOrderRequest
    ): DataOrError<DraftOrderBody>

    suspend fun submitDraftOrder(
        request: DraftOrderRequest
    ): DataOrError<DraftOrderBody>

    suspend fun getTransactionRules(
            request: TransactionsRulesRequest
    ): DataOrError<TransactionsRulesBody>

    /**
     * The result is a DataTable built on the device from the search response, not the raw response
     * body.
     */
    suspend fun getSearchResultsTable(
            request: SearchRequest
    ): DataOrError<DataTable>

    /**
     * Merges live scoring for every team in the request into one MyScores; in the implementation a
     * team whose call fails adds an empty scoring body instead of failing the whole result.
     */
    suspend fun getMyTeamScoringLive(
            request: MyTeamScoringRequest
    ): DataOrError<MyScores>

    suspend fun submitCreateLeague(
            request: CreateLeagueRequest
    ): DataOrError<CreateLeagueBody>

    suspend fun getManageTeamsAndOwners(
            request: ManageTeamsAndOwnersRequest
    ):  DataOrError<ManageTeamsAndOwnersBody>

    suspend fun getWelcomeBackEmail(
            request: GetWelcomeBackRequest
    ): DataOrError<WelcomeBackBody>

    suspend fun sendWelcomeBackEmail(
            request: SendWelcomeBackRequest
    ): DataOrError<SendWelcomeBackBody>

    /**
     * Returns the raw ManageTeamsBody, while updateTeam further down uses the same service call
     * and reshapes the answer into ManageTeamPageInfo.
     */
    suspend fun updateTeamInLeague(
            request: UpdateTeamInfoRequest
    ):  DataOrError<ManageTeamsBody>

    /**
     * Adding and deleting both answer with ManageTeamPageInfo holding the warnings, exceptions and
     * the league's current team list, so the screen can refresh from the same response.
     */
    suspend fun addNewTeamToLeague(
            request: AddTeamRequest
    ):  DataOrError<ManageTeamPageInfo>

    suspend fun deleteTeamFromLeague(
            request: DeleteTeamRequest
    ):  DataOrError<ManageTeamPageInfo>

    suspend fun updateCommishStatus(
            request: UpdateCommissionerStatusRequest
    ):  DataOrError<LeagueOwnersBody>

    /**
     * Unlike the request-object methods, this takes sport and league id directly plus a payload
     * the caller has already built.
     */
    suspend fun getInviteToTeamUrl(
            sport: String,
            leagueId: String,
            requestBody: JoinTeamURLPayload
    ): DataOrError<JoinTeamUrl>

    suspend fun removeManagersFromTeam(
            sport: String,
            leagueId: String,
            requestBody: RemoveManagersPayload
    ):  DataOrError<DummyBody>

    suspend fun getUserSpoe(
            request: ManageTeamsRequest
    ): DataOrError<UserSpoeBody>

    suspend fun putUserSpoe(
            request: UpdateManageTeamsRequest
    ): DataOrError<UserSpoeBody>

    // The older screens' calls.
    suspend fun getAlerts(request: PushAlertsRequest): DataOrError<NotificationBody>
    suspend fun getAvgDraftPosition(request: AvgDraftPositionRequest): DataOrError<AvgDraftPosBody>
    suspend fun getCompletedDrafts(request: CompletedDraftsRequest): DataOrError<CompletedDraftsBody>
    suspend fun getDepthChart(request: DepthChartsRequest): DataOrError<DepthChartsBody>
    suspend fun getDraftLobbyDetails(request: DraftLobbyDetailsRequest): DataOrError<DraftLobbyDetailsBody>
    suspend fun getFaabBids(request: FaabBidsRequest): DataOrError<FaabBidsBody>
    /**
     * Updating a bid answers with the same FaabBidsBody that getFaabBids returns.
     */
    suspend fun updateFaabBid(request: UpdateFaabBidRequest): DataOrError<FaabBidsBody>
    suspend fun getDraftResults(request: DraftResultsRequest): DataOrError<HistoricalDraftResultsBody>
    suspend fun getLeagueContent(request: LeagueContentRequest): DataOrError<LeagueContentBody>
    /**
     * Creating and updating content both answer with LeagueContentBody, the same type
     * getLeagueContent reads.
     */
    suspend fun createLeagueContent(request: CreateLeagueContentRequest): DataOrError<LeagueContentBody>
    suspend fun updateLeagueContent(request: UpdateLeagueContentRequest): DataOrError<LeagueContentBody>
    suspend fun getLeagueDates(request: LeagueDatesRequest): DataOrError<DatesBody>
    suspend fun getLeagueFeed(request: LeagueFeedRequest): DataOrError<LeagueFeedBody>
    suspend fun getLeagueOwners(request: LeagueOwnersRequest): DataOrError<LeagueOwnersBody>
    suspend fun getLeaguePositions(request: LeaguePositionsRequest): DataOrError<LeaguePositionsBody>
    suspend fun getLeagueRosters(request: LeagueRostersRequest): DataOrError<RosterBody>
    suspend fun getLeagueTeams(request: LeagueTeamsRequest): DataOrError<LeagueTeamsBody>
    suspend fun getStandings(request: StandingsRequest): DataOrError<StandingsBody>
    suspend fun getMockDrafts(request: MockDraftsRequest): DataOrError<MockDraftsBody>
    suspend fun getPendingDrafts(request: PendingDraftsRequest): DataOrError<PendingDraftsBody>
    suspend fun joinMockDraft(request: JoinMockDraftRequest): DataOrError<JoinMockDraftBody>
    suspend fun quitMockDraft(request: QuitMockDraftRequest): DataOrError<QuitMockDraftBody>
    suspend fun getPendingTransactions(request: PendingTransactionsRequest): DataOrError<PendingBody>
    suspend fun getPlayerRankings(request: RankingsRequest): DataOrError<RankingsBody>
    suspend fun getPlayerUpdates(request: PlayerNewsRequest): DataOrError<PlayerUpdatesBody>
    suspend fun getProbablePitchers(request: ProbablePitchersRequest): DataOrError<ProbablePitchersBody>
    suspend fun getTwoStartPitchers(request: TwoStartPitchersRequest): DataOrError<TwoStartPitchersBody>
    suspend fun getRankingAuthors(request: RankingAuthorsRequest): DataOrError<RankingAuthorsBody>
    suspend fun getRankingPositions(request: RankingPositionsRequest): DataOrError<RankingPositionsBody>
    suspend fun getRosterTrends(request: RosterTrendsRequest): DataOrError<RosterTrendsBody>
    suspend fun getSchedule(request: ScheduleRequest): DataOrError<ScheduleBody>
    suspend fun getScoringPreview(request: ScoringPreviewRequest): DataOrError<ScoringPreviewBody>
    suspend fun getScoutTeam(request: ScoutTeamRequest): DataOrError<ScoutTeamBody>
    suspend fun getSeriesHistory(request: SeriesHistoryRequest): DataOrError<SeriesHistoryBody>
    suspend fun getStatsTimeFrames(request: StatsTimeFramesRequest): DataOrError<StatsTimeFramesBody>
    suspend fun getTeamAssets(request: TeamAssetsRequest): DataOrError<TeamAssetsBody>
    suspend fun getWaiverOrder(request: WaiverOrderRequest): DataOrError<WaiverOrderBody>
    /**
     * Looks up one player by id but returns the same PlayersSearchBody as getEligiblePlayers, so
     * both can feed the same result list.
     */
    suspend fun getPlayerWithId(request: PlayerIdSearchRequest): DataOrError<PlayersSearchBody>
    /**
     * Submit, clear and update add/drop all answer with AddDropBody; clear is keyed by a
     * transaction id rather than a payload.
     */
    suspend fun submitAddDrop(request: SubmitAddDropRequest): DataOrError<AddDropBody>
    suspend fun clearAddDrop(request: ClearAddDropRequest): DataOrError<AddDropBody>
    suspend fun getAddDropEffectiveMessage(request: AddDropEffectiveMessageRequest): DataOrError<AddDropEffectiveMessageBody>
    suspend fun submitLineup(request: SubmitLineupRequest): DataOrError<SubmitLineupResponseBody>
    /**
     * A new trade and an action on a pending trade both return TradeBody.
     */
    suspend fun submitTrade(request: SubmitTradeRequest): DataOrError<TradeBody>
    suspend fun submitPendingTradeAction(request: PendingTradeActionRequest): DataOrError<TradeBody>
    /**
     * Shares LeagueRulesRequest with getLeagueRulesAndScoring; this one returns one rules body,
     * the other merges rules with scoring rules into LeagueRules.
     */
    suspend fun getLeagueRules(request: LeagueRulesRequest): DataOrError<LeagueRulesBody>
    suspend fun getLeagueScoringLive(request: LeagueScoringRequest): DataOrError<LiveScoringBody>
    suspend fun getManagedTeams(request: GetTeamsRequest): DataOrError<ManageTeamPageInfo>
    suspend fun getUserDetails(request: UserDetailsRequest): DataOrError<UserDetailsBody>
    suspend fun getEligiblePlayers(request: PlayerSearchRequest): DataOrError<PlayersSearchBody>
    /**
     * Combines the stats filters and time frames, each with its own DataOrError, plus a load
     * timestamp; the outer result reports 200 even when an inner call failed.
     */
    suspend fun getStatsFiltersAndTimeFrames(request: StatsFiltersAndTimeFramesRequest): DataOrError<StatsFiltersAndTimeFramesData>
    suspend fun savePushAlertsUserSubscription(request: UpdatePushAlertsRequest): DataOrError<UserSubscriptionBody>
    suspend fun getPlayerStats(request: PlayerLookupStatsRequest): DataOrError<StatsBody>
    suspend fun getMyTeamPlayerStats(request: MyTeamPlayerStatsRequest): DataOrError<StatsBody>
    suspend fun updateAddDrop(request: UpdateAddDropRequest): DataOrError<AddDropBody>
    suspend fun getAllowedTeamActions(request: GetAllowedTeamActionsRequest): DataOrError<TeamActionMenuBody>
    /**
     * updateTeam, replaceOwner, addCoOwner and updateOwner all answer with ManageTeamPageInfo
     * built from the response's warnings and exceptions.
     */
    suspend fun updateTeam(request: UpdateTeamRequest): DataOrError<ManageTeamPageInfo>
    suspend fun replaceOwner(request: ReplaceOwnerRequest): DataOrError<ManageTeamPageInfo>
    suspend fun addCoOwner(request: AddCoOwnerRequest): DataOrError<ManageTeamPageInfo>
    suspend fun updateOwner(request: UpdateOwnerRequest): DataOrError<ManageTeamPageInfo>
    suspend fun getLeagueTeam(request: LeagueTeamRequest): DataOrError<LeagueTeamsBody>
    /**
     * Either request may be null, and a null part is not sent; with both null nothing is sent and
     * a 200 result comes back.
     */
    suspend fun updateTeamInfo(infoRequest: UpdateTeamInfoRequest?, logoRequest: UpdateTeamLogoRequest?): DataOrError<DummyBody>
    suspend fun updateScoutStatus(request: UpdateScoutStatusRequest): DataOrError<ScoutTeamBody>
    suspend fun getGamblingPartner(request: GamblingPartnerRequest): DataOrError<GamblingPartnerBody>
    /**
     * A composite of one league content post and the league's teams, loaded in sequence.
     */
    suspend fun getLeaguePowerRankings(request: LeaguePowerRankingsRequest): DataOrError<LeaguePowerRankings>
    suspend fun getLeagueRulesAndScoring(request: LeagueRulesRequest): DataOrError<LeagueRules>
    suspend fun getOpponentTeamRoster(request: GetOpponentTeamRosterRequest): DataOrError<OpponentTeamRoster>
    /**
     * Bundles the league teams, the team's assets and its roster rules for the trade screen, with
     * a validity flag for each part.
     */
    suspend fun getMyTeamRosterAndLeagueTeams(request: GetMyTeamRosterAndLeagueTeamsRequest): DataOrError<MyTeamRosterAndLeagueTeams>
    /**
     * Returns the live scoring body plus rows that pair the team's players and categories with its
     * matchup opponent's.
     */
    suspend fun getNativeGameTrackerLiveScoring(request: GameTrackerRequest): DataOrError<NativeGameTrackerResult>
    /**
     * A list of sport strings in the order the server gives, empty when the server sends none.
     */
    suspend fun getSportOrder(request: SportOrderRequest): DataOrError<List<String>>
    suspend fun getAppHomeInfo(request: AppHomeRequest): DataOrError<AppHomeBody>
    /**
     * Both hub calls return flat article lists, empty when the body or its nested list is missing.
     */
    suspend fun getHubComponent(request: HubComponentRequest): DataOrError<List<HubArticle>>
    suspend fun getHubCollection(request: HubCollectionRequest): DataOrError<List<HubArticle>>
    /**
     * The body type is nullable because the implementation passes the response body through
     * unchanged.
     */
    suspend fun getFantasyAdviceHeadLines(request: FantasyAdviceHeadLinesRequest): DataOrError<FantasyAdviceHeadLinesBody?>
    suspend fun getPlayerProfile(request: PlayerProfileRequest): DataOrError<PlayerProfileBody>
    suspend fun getFantasyTrends(request: FantasyTrendsRequest): DataOrError<FantasyTrendsBody>
    suspend fun getCareerStats(request: CareerStatsRequest): DataOrError<CareerStatsBody>
    suspend fun getLineupOptimizer(request: LineupOptimizerRequest): DataOrError<LineupOptimizerBody>
    /**
     * Returns rows ready for the trade block list plus the raw fetch, while putTradeBlock returns
     * the server body as is.
     */
    suspend fun getTradeBlock(request: TradeBlockRequest): DataOrError<TradeBlockData>
    suspend fun putTradeBlock(request: SubmitTradeBlockRequest): DataOrError<TradeBlockBody>
}
