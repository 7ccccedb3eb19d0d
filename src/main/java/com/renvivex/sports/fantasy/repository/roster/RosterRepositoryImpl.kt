/*
 * Adapts roster, lineup, add/drop, waiver and trade-block calls to a remote RosterService. Each
 * suspend method takes one request object, passes its fields positionally to the matching service
 * call, and turns the reply into a DataOrError with toDataOrError. The class keeps no state
 * between calls, so the methods need no particular order. Only getRosterGrid changes the reply
 * itself: it builds a DataTable from the reply's structured tables, using the shared preferences
 * held here.
 */
package com.renvivex.sports.fantasy.repository.roster

import android.content.Context

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.datatable.buildDataTable
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.toDataOrError
import com.renvivex.sports.fantasy.repository.league.ComparePlayersBody
import com.renvivex.sports.fantasy.repository.league.TradeComparePlayersRequest

/**
 * Holds its dependencies only through the constructor, so one instance can serve many concurrent
 * calls. The fantasySharedPref field is passed on when converting the roster grid.
 */
class RosterRepositoryImpl(
    val appContext: Context,
    val apiService: RosterService,
    val fantasySharedPref: FantasySharedPref
) : RosterRepository {

    /**
     * Unlike the other methods, the result type here is not the service's reply type. The reply is
     * mapped inside toDataOrError into a DataTable.
     */
    override suspend fun getRosterGrid(request: RosterGridRequest): DataOrError<DataTable> {
        // The lambda receives the reply and the preferences passed in just above. The safe call
        // means a missing reply hands null, not a crash, to buildDataTable.
        return apiService.getRosterGrid(request.sport, request.leagueId).toDataOrError(
            fantasySharedPref
        ) { response, fantasySharedPref ->
            response?.structured_tables.buildDataTable(fantasySharedPref)
        }
    }

    override suspend fun getRosterTeams(request: RosterTeamsRequest): DataOrError<RosterTeamsBody> {
        return apiService.getRosterTeams(request.sport, request.leagueId).toDataOrError()
    }

    override suspend fun getRosterActions(request: RosterActionsRequest): DataOrError<RosterActionsBody> {
        return apiService.getRosterActions(request.sport, request.leagueId, request.teamId).toDataOrError()
    }

    override suspend fun getRosterLineupPeriods(request: RosterLineupPeriodsRequest): DataOrError<RosterLineupPeriodsBody> {
        return apiService.getRosterLineupPeriods(request.sport, request.leagueId).toDataOrError()
    }

    override suspend fun getRosterViews(request: RosterViewsRequest): DataOrError<RosterViewsBody> {
        return apiService.getRosterViews(
            request.sport,
            request.leagueId,
            request.showLongProjections
        ).toDataOrError()
    }

    /**
     * Nine request fields go across in a fixed order. Because the arguments are positional, any
     * reordering of the service parameters must be mirrored here, or values will silently land in
     * the wrong parameter wherever their types match.
     */
    override suspend fun getRosterPlayers(request: RosterPlayersRequest): DataOrError<RosterPlayersBody> {
        return apiService.getRosterPlayers(
            request.sport, request.leagueId, request.team_id, request.view,
            request.lineup_period, request.lineup_point, request.stats_type,
            request.stats_period, request.timeframe
        ).toDataOrError()
    }

    /**
     * Reuses RosterPlayersBody, so scouting results can be read by the same code as a team roster.
     * It sends no team id and no lineup period, point or timeframe.
     */
    override suspend fun getScoutTeam(request: ScoutTeamRequest): DataOrError<RosterPlayersBody> {
        return apiService.getScoutTeam(
            request.sport, request.leagueId, request.view,
            request.statsType, request.statsPeriod
        ).toDataOrError()
    }

    /**
     * The keeper payload is forwarded unchanged. The result is typed as DummyBody, so callers get
     * the call's outcome through DataOrError and no structured data.
     */
    override suspend fun updateKeepers(request: KeeperSelectionRequest): DataOrError<DummyBody> {
        return apiService.updateKeepers(request.sport, request.leagueId, request.payload).toDataOrError()
    }

    override suspend fun getPendingTrades(request: PendingTradesRequest): DataOrError<PendingTradesBody> {
        return apiService.getPendingTrades(request.sport, request.leagueId).toDataOrError()
    }

    override suspend fun submitLineup(request: SubmitLineupRequest): DataOrError<SubmitLineupResponseBody> {
        return apiService.submitLineup(
            request.sport, request.leagueId, request.payload
        ).toDataOrError()
    }

    override suspend fun getAddDropEffectiveMessage(request: AddDropEffectiveMessageRequest): DataOrError<AddDropEffectiveMessageBody> {
        return apiService.getAddDropEffectiveMessage(
            request.sport, request.leagueId, request.addPlayerId, request.dropPlayerId
        ).toDataOrError()
    }

    override suspend fun submitAddDrop(request: SubmitAddDropRequest): DataOrError<AddDropBody> {
        return apiService.submitAddDrop(
            request.sport, request.leagueId, request.payload
        ).toDataOrError()
    }

    /**
     * Takes the same request type as submitAddDrop but routes to the service's update call, so the
     * two stay interchangeable only in their inputs.
     */
    override suspend fun updateAddDrop(request: SubmitAddDropRequest): DataOrError<AddDropBody> {
        return apiService.updateAddDrop(request.sport, request.leagueId, request.payload).toDataOrError()
    }

    override suspend fun getPendingAddDrops(request: PendingAddDropsRequest): DataOrError<PendingAddDropBody> {
        return apiService.getPendingAddDrops(request.sport, request.leagueId).toDataOrError()
    }

    /**
     * The repository method's name and the service method's name differ here. Both accept
     * sortValue as the third argument.
     */
    override suspend fun getPendingAddDropsForCommishReview(request: PendingAddDropsForCommishReviewRequest): DataOrError<PendingAddDropBody> {
        return apiService.getPendingAddDropsForCommishApproval(
            request.sport, request.leagueId, request.sortValue
        ).toDataOrError()
    }

    override suspend fun deleteAddDrop(request: DeleteAddDropRequest): DataOrError<DummyBody> {
        return apiService.deleteAddDrop(request.sport, request.leagueId, request.transactionId).toDataOrError()
    }

    override suspend fun clearProcessedAddDrops(request: ClearProcessedAddDropsRequest): DataOrError<DummyBody> {
        return apiService.clearProcessedAddDrops(request.sport, request.leagueId).toDataOrError()
    }

    /**
     * Reordering returns a PendingAddDropBody, the same type getPendingAddDrops returns, so
     * callers can refresh their list from the reply without a second request.
     */
    override suspend fun reorderAddDrops(request: ReorderAddDropsRequest): DataOrError<PendingAddDropBody> {
        return apiService.reorderAddDrops(
            request.sport, request.leagueId, request.payload
        ).toDataOrError()
    }

    override suspend fun decisionAddDrops(request: DecisionedAddDropsRequest): DataOrError<DummyBody> {
        return apiService.decisionAddDrops(request.sport, request.leagueId, request.payload).toDataOrError()
    }

    /**
     * The add player's id is passed last, after the stats and timeframe fields. The result is
     * shaped like a roster player list, the same type as getRosterPlayers.
     */
    override suspend fun getAddDropPlayers(request: AddDropPlayersRequest): DataOrError<RosterPlayersBody> {
        return apiService.getAddDropPlayers(
            request.sport, request.leagueId, request.teamId, request.view,
            request.stats_type, request.stats_period, request.timeframe, request.addPlayerId
        ).toDataOrError()
    }

    override suspend fun getWaiverOrder(request: WaiverOrderRequest): DataOrError<WaiverOrderBody> {
        return apiService.getWaiverOrder(request.sport, request.leagueId).toDataOrError()
    }

    /**
     * Forwards ten arguments. The two player sections stay in their own slots, so swapping
     * section1Players and section2Players would reverse the comparison. The transaction id is
     * passed last.
     */
    override suspend fun compareTradePlayers(request: TradeComparePlayersRequest): DataOrError<ComparePlayersBody> {
        return apiService.compareTradePlayers(
            request.sport, request.leagueId, request.type, request.view, request.section1Players,
            request.section2Players, request.statsType, request.statsPeriod, request.timeframe,
            request.transactionId
        ).toDataOrError()
    }

    override suspend fun getRosterNews(request: RosterNewsRequest): DataOrError<RosterNewsBody> {
        return apiService.getRosterNews(request.sport, request.leagueId, request.teamId).toDataOrError()
    }

    override suspend fun getScoreboardFilters(request: ScoreboardFiltersRequest): DataOrError<ScoreboardFiltersBody> {
        return apiService.getScoreboardFilters(request.sport, request.leagueId).toDataOrError()
    }

    /**
     * This and the last two methods use expression bodies but follow the same forward-then-convert
     * pattern as the rest.
     */
    override suspend fun getLineupOptimizer(request: LineupOptimizerRequest): DataOrError<LineupOptimizerBody> =
        apiService.getLineupOptimizer(request.sport, request.leagueId, request.teamId).toDataOrError()

    override suspend fun getTradeBlocks(request: TradeBlocksRequest): DataOrError<TradeBlocksBody> =
        apiService.getTradeBlocks(request.sport, request.leagueId).toDataOrError()

    /**
     * Submission returns TradeBlocksBody, the same type getTradeBlocks returns.
     */
    override suspend fun submitTradeBlock(request: SubmitTradeBlockRequest): DataOrError<TradeBlocksBody> =
        apiService.submitTradeBlock(request.sport, request.leagueId, request.payload).toDataOrError()
}
