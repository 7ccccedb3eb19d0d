/*
 * Declares the league operations the app performs: trades, team info and logos, rules, owners,
 * schedules, standings, power rankings, draft results, add/drop, transactions, dates, feeds,
 * message content and roster reset. Each method is a suspend function that takes one request
 * object and returns a DataOrError typed with its body, so callers must run it inside a coroutine
 * and read the result or error from that wrapper. No call order is imposed by the interface
 * itself.
 */
package com.renvivex.sports.fantasy.repository.league

import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.datatable.TabbedDataTable
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.GlossaryBody
import com.renvivex.sports.fantasy.repository.LeagueTeamRequest
import com.renvivex.sports.fantasy.repository.LeagueTeamsRequest
import com.renvivex.sports.fantasy.repository.SearchRequest
import com.renvivex.sports.fantasy.repository.roster.AddDropBody
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersBody
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersRequest
import com.renvivex.sports.fantasy.repository.roster.RosterViewsBody
import com.renvivex.sports.fantasy.repository.roster.SubmitAddDropRequest
import com.renvivex.sports.fantasy.ui.league.FantasyJournalistFeedBody
import com.renvivex.sports.fantasy.ui.league.FantasyJournalistFeedRequest
import com.renvivex.sports.fantasy.ui.league.LeagueFeedBody
import com.renvivex.sports.fantasy.ui.league.LeagueHomeBody
import com.renvivex.sports.fantasy.ui.league.LeagueHomeRequest
import com.renvivex.sports.fantasy.ui.league.PowerRankingsArticleBody
import com.renvivex.sports.fantasy.ui.league.PowerRankingsArticleRequest

interface LeagueRepository {
    /**
     * Trade screens reuse the roster package's result types: views come back as RosterViewsBody
     * and players as RosterPlayersBody.
     */
    suspend fun getTradeViews(request: TradeViewsRequest): DataOrError<RosterViewsBody>
    suspend fun getTradePlayers(request: TradePlayersRequest): DataOrError<RosterPlayersBody>
    suspend fun compareTradePlayers(request: TradeComparePlayersRequest): DataOrError<ComparePlayersBody>
    /**
     * updateTrade and submitTradeProposal take the same SubmitTradeProposalRequest; only
     * submitting returns a SubmittedTradeProposalBody, while updating yields DummyBody.
     */
    suspend fun updateTrade(request: SubmitTradeProposalRequest): DataOrError<DummyBody>
    suspend fun submitTradeProposal(request: SubmitTradeProposalRequest): DataOrError<SubmittedTradeProposalBody>
    suspend fun getLeagueHome(request: LeagueHomeRequest): DataOrError<LeagueHomeBody>
    /**
     * Submitting and fetching team info share the MyTeamInfoBody result type, so both calls
     * produce the same shape of data.
     */
    suspend fun submitMyTeamInfo(request: SubmitMyTeamInfoRequest): DataOrError<MyTeamInfoBody>
    suspend fun getMyTeamInfo(request: MyTeamInfoRequest): DataOrError<MyTeamInfoBody>
    suspend fun getLeagueRules(request: LeagueRulesRequest): DataOrError<LeagueRulesBody>
    suspend fun getLeagueOwners(request: LeagueOwnersRequest): DataOrError<LeagueOwnersBody>
    suspend fun getGlossary(request: GlossaryRequest): DataOrError<GlossaryBody>
    suspend fun getLeagueTeams(request: LeagueTeamsRequest): DataOrError<LeagueTeamsBody>
    suspend fun getLeagueTeamSchedule(request: LeagueTeamRequest): DataOrError<TeamScheduleBody>
    suspend fun getTeamInfo(request: TeamInfoRequest): DataOrError<TeamInfoResponse>
    /**
     * Overall standings and power rankings both come back as a plain DataTable, whereas
     * getDraftResults returns a TabbedDataTable.
     */
    suspend fun getStandingsOverall(request: StandingsOverallRequest): DataOrError<DataTable>
    suspend fun getStandingsCategories(request: StandingsCategoriesRequest): DataOrError<CategoryBreakdownBody>
    suspend fun getPowerRankings(request: PowerRankingsRequest): DataOrError<DataTable>
    suspend fun getPowerRankingsArticle(request: PowerRankingsArticleRequest): DataOrError<PowerRankingsArticleBody>
    suspend fun getDraftResults(request: DraftResultsRequest): DataOrError<TabbedDataTable>
    suspend fun getDraftResultsFilter(request: DraftResultsFilterRequest): DataOrError<DraftResultsFilterBody>
    suspend fun updateMyTeamLogo(request: SubmitMyTeamLogoRequest): DataOrError<DummyBody>
    /**
     * Deleting a logo needs only the MyTeamInfoRequest also used by getMyTeamInfo and returns a
     * MyTeamLogoBody, unlike updateMyTeamLogo, which returns DummyBody.
     */
    suspend fun deleteMyTeamLogo(request: MyTeamInfoRequest): DataOrError<MyTeamLogoBody>
    suspend fun getFantasyJournalistFeed(request: FantasyJournalistFeedRequest): DataOrError<FantasyJournalistFeedBody>
    /**
     * The add/drop roster and search lookups return their own response types, while
     * submitCommishAddDrop reuses the roster package's SubmitAddDropRequest and AddDropBody.
     */
    suspend fun getRosterPlayers(request: RosterPlayersRequest): DataOrError<LeagueAddDropRosterResponse>
    suspend fun getSearchResults(request: SearchRequest): DataOrError<LeagueAddDropSearchResponse>
    suspend fun submitCommishAddDrop(request: SubmitAddDropRequest): DataOrError<AddDropBody>
    suspend fun getTransactionsReport(request: TransactionsRequest): DataOrError<TransactionsBody>
    suspend fun getTransactionTypesFilter(request: TransactionTypesFilterRequest): DataOrError<TransactionTypesFilterBody>
    suspend fun getLeagueDates(request: LeagueDatesRequest): DataOrError<LeagueDatesResponse>
    suspend fun getLeagueFeed(request: LeagueFeedRequest): DataOrError<LeagueFeedBody>
    /**
     * Posting content returns LeagueContentBody, whereas fetching and updating content both return
     * LeagueMessageThreadBody.
     */
    suspend fun postLeagueContent(request: CreateLeagueContentRequest): DataOrError<LeagueContentBody>
    suspend fun getLeagueContent(request: LeagueContentRequest): DataOrError<LeagueMessageThreadBody>
    suspend fun updateLeagueContent(request: UpdateLeagueContentRequest): DataOrError<LeagueMessageThreadBody>
    /**
     * resetRosters returns DummyBody rather than any roster data.
     */
    suspend fun resetRosters(request: ResetRostersRequest): DataOrError<DummyBody>
}
