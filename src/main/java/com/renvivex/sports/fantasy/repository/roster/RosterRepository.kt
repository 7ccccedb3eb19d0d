/*
 * Declares the roster data contract: fetching lineup periods, teams, player lists, grids, waiver
 * order, filters, views, news and pending transactions, and submitting lineups, keepers, add/drops
 * and trade blocks. Every operation is a suspend function, so it must be called from a coroutine.
 * Each one takes a single request object and returns a DataOrError of its body type.
 */
package com.renvivex.sports.fantasy.repository.roster

import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.league.ComparePlayersBody
import com.renvivex.sports.fantasy.repository.league.TradeComparePlayersRequest

/**
 * The interface holds no state, so every call carries its whole context in its request object.
 */
interface RosterRepository {
    suspend fun getRosterLineupPeriods(request: RosterLineupPeriodsRequest): DataOrError<RosterLineupPeriodsBody>
    suspend fun getRosterTeams(request: RosterTeamsRequest): DataOrError<RosterTeamsBody>
    /**
     * Shares RosterPlayersBody with getRosterPlayers and getAddDropPlayers, so that one type must
     * fit all three player lists.
     */
    suspend fun getScoutTeam(request: ScoutTeamRequest): DataOrError<RosterPlayersBody>
    suspend fun getRosterPlayers(request: RosterPlayersRequest): DataOrError<RosterPlayersBody>
    /**
     * Request and result types come from the league package, so trade comparisons reuse its
     * models.
     */
    suspend fun compareTradePlayers(request: TradeComparePlayersRequest): DataOrError<ComparePlayersBody>
    /**
     * Returns a generic DataTable rather than a roster-specific body.
     */
    suspend fun getRosterGrid(request: RosterGridRequest): DataOrError<DataTable>
    suspend fun getAddDropPlayers(request: AddDropPlayersRequest): DataOrError<RosterPlayersBody>
    suspend fun getWaiverOrder(request: WaiverOrderRequest): DataOrError<WaiverOrderBody>
    suspend fun getScoreboardFilters(request: ScoreboardFiltersRequest): DataOrError<ScoreboardFiltersBody>
    suspend fun getRosterViews(request: RosterViewsRequest): DataOrError<RosterViewsBody>
    suspend fun getRosterActions(request: RosterActionsRequest): DataOrError<RosterActionsBody>
    suspend fun submitLineup(request: SubmitLineupRequest): DataOrError<SubmitLineupResponseBody>
    /**
     * Like deleteAddDrop, clearProcessedAddDrops and decisionAddDrops, this returns DummyBody
     * instead of a typed payload.
     */
    suspend fun updateKeepers(request: KeeperSelectionRequest): DataOrError<DummyBody>
    suspend fun getPendingAddDrops(request: PendingAddDropsRequest): DataOrError<PendingAddDropBody>
    suspend fun getPendingAddDropsForCommishReview(request: PendingAddDropsForCommishReviewRequest): DataOrError<PendingAddDropBody>
    suspend fun getAddDropEffectiveMessage(request: AddDropEffectiveMessageRequest): DataOrError<AddDropEffectiveMessageBody>
    suspend fun getPendingTrades(request: PendingTradesRequest): DataOrError<PendingTradesBody>
    suspend fun getRosterNews(request: RosterNewsRequest): DataOrError<RosterNewsBody>
    /**
     * submitAddDrop and updateAddDrop take the same SubmitAddDropRequest and return AddDropBody,
     * so only the method that is called tells them apart.
     */
    suspend fun submitAddDrop(request: SubmitAddDropRequest): DataOrError<AddDropBody>
    suspend fun updateAddDrop(request: SubmitAddDropRequest): DataOrError<AddDropBody>
    suspend fun deleteAddDrop(request: DeleteAddDropRequest): DataOrError<DummyBody>
    suspend fun clearProcessedAddDrops(request: ClearProcessedAddDropsRequest): DataOrError<DummyBody>
    suspend fun decisionAddDrops(request: DecisionedAddDropsRequest): DataOrError<DummyBody>
    /**
     * Returns PendingAddDropBody, the same type that both pending-list getters return.
     */
    suspend fun reorderAddDrops(request: ReorderAddDropsRequest): DataOrError<PendingAddDropBody>
    suspend fun getLineupOptimizer(request: LineupOptimizerRequest): DataOrError<LineupOptimizerBody>
    suspend fun getTradeBlocks(request: TradeBlocksRequest): DataOrError<TradeBlocksBody>
    /**
     * Returns TradeBlocksBody, the same type that getTradeBlocks returns.
     */
    suspend fun submitTradeBlock(request: SubmitTradeBlockRequest): DataOrError<TradeBlocksBody>
}
