/*
 * Turns each league request into one call on the injected LeagueService and wraps the response
 * with toDataOrError, so callers get a DataOrError rather than a raw response. Each method unpacks
 * the request's fields into the service call's arguments by position, so field order must match
 * the service's parameter order. Three reads (draft results, overall standings, power rankings)
 * pass fantasySharedPref and a lambda into toDataOrError, which builds a display table from one
 * part of the response body. The logo upload builds a multipart form body before calling the
 * service.
 */
package com.renvivex.sports.fantasy.repository.league

import android.content.Context

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.data.datatable.buildDataTable
import com.renvivex.sports.fantasy.data.datatable.buildTabbedDataTable
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueTeamRequest
import com.renvivex.sports.fantasy.repository.LeagueTeamsRequest
import com.renvivex.sports.fantasy.repository.SearchRequest
import com.renvivex.sports.fantasy.repository.toDataOrError
import com.renvivex.sports.fantasy.repository.roster.RosterPlayersRequest
import com.renvivex.sports.fantasy.repository.roster.SubmitAddDropRequest
import com.renvivex.sports.fantasy.ui.league.FantasyJournalistFeedRequest
import com.renvivex.sports.fantasy.ui.league.LeagueHomeRequest
import com.renvivex.sports.fantasy.ui.league.PowerRankingsArticleRequest

import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Every method is a suspend function, so it must be called from a coroutine; fantasySharedPref is
 * handed to the table builders and apiService makes every network call.
 */
class LeagueRepositoryImpl(val appContext: Context, val apiService: LeagueService, val fantasySharedPref: FantasySharedPref) :
        LeagueRepository {

    /**
     * The header map adds an API version of "3.1"; only getMyTeamInfo, submitMyTeamInfo and
     * getSearchResults send it, so a new call that needs this version must add the map itself.
     */
    override suspend fun getMyTeamInfo(request: MyTeamInfoRequest): DataOrError<MyTeamInfoBody> =
            apiService.getMyTeamInfo(request.sport, request.leagueId, hashMapOf("X-fantasy-app-android-api-version" to "3.1")).toDataOrError()

    override suspend fun submitMyTeamInfo(request: SubmitMyTeamInfoRequest): DataOrError<MyTeamInfoBody> =
            apiService.submitTeamInfo(request.sport, request.leagueId, request.payload, hashMapOf("X-fantasy-app-android-api-version" to "3.1")).toDataOrError()

    override suspend fun updateMyTeamLogo(request: SubmitMyTeamLogoRequest): DataOrError<DummyBody> {
        // toMediaTypeOrNull returns null only for a string it cannot parse; "image/jpeg" parses,
        // so the part below gets a JPEG content type.
        val mediaType = "image/jpeg".toMediaTypeOrNull()
        // The form has a single part whose Content-Disposition header is written as given, naming
        // the field logo_image; asRequestBody reads request.file when the body is sent, so the
        // file must still exist at that point.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addPart(
                headersOf("Content-Disposition", "form-data; name=\"logo_image\"; fileName=\"avatar.jpg\""),
                request.file.asRequestBody(mediaType))
                .build()
        // "avatar.jpg" here matches the file name in the part header above, so a change to one
        // should be made to both.
        return apiService.updateTeamLogo(request.sport, request.leagueId, "upload", "avatar.jpg", body).toDataOrError()
    }

    /**
     * Reuses MyTeamInfoRequest but reads only sport and leagueId from it.
     */
    override suspend fun deleteMyTeamLogo(request: MyTeamInfoRequest) =
            apiService.deleteTeamLogo(request.sport, request.leagueId).toDataOrError()


    override suspend fun getDraftResultsFilter(request: DraftResultsFilterRequest) =
            apiService.getDraftResultsFilter(request.sport, request.leagueId).toDataOrError()

    /**
     * When the body is null, the safe call passes a null receiver to buildTabbedDataTable, so that
     * extension has to accept null tables.
     */
    override suspend fun getDraftResults(request: DraftResultsRequest) =
            apiService.getDraftResults(request.sport, request.leagueId, request.season, request.label).toDataOrError(fantasySharedPref) { body, fantasySharedPref -> body?.structured_tabbed_tables.buildTabbedDataTable(fantasySharedPref) }

    /**
     * The third service argument is always null here, whatever the request holds.
     */
    override suspend fun getLeagueTeams(request: LeagueTeamsRequest) =
            apiService.getLeagueTeams(request.sport, request.leagueId, null, request.includeTradeRestriction).toDataOrError()

    override suspend fun getLeagueTeamSchedule(request: LeagueTeamRequest) =
            apiService.getLeagueTeamSchedule(request.sport, request.leagueId, request.teamId).toDataOrError()

    /**
     * Only the overall section of the body is turned into a table; other fields of the response
     * are not passed to buildDataTable.
     */
    override suspend fun getStandingsOverall(request: StandingsOverallRequest) =
            apiService.getStandingsOverall(request.sport, request.leagueId).toDataOrError(fantasySharedPref) { body, fantasySharedPref -> body?.overall.buildDataTable(fantasySharedPref) }

    /**
     * Same table-building path as the overall standings, but fed from structured_table_data.
     */
    override suspend fun getPowerRankings(request: PowerRankingsRequest) =
            apiService.getPowerRankings(request.sport, request.leagueId).toDataOrError(fantasySharedPref) { body, fantasySharedPref -> body?.structured_table_data.buildDataTable(fantasySharedPref) }

    override suspend fun getStandingsCategories(request: StandingsCategoriesRequest) =
            apiService.getStandingsCategories(request.sport, request.leagueId).toDataOrError()

    override suspend fun getGlossary(request: GlossaryRequest) =
            apiService.getGlossary(request.sport, request.leagueId, request.type).toDataOrError()

    override suspend fun getTransactionTypesFilter(request: TransactionTypesFilterRequest) =
            apiService.getTransactionTypesFilter(request.sport, request.leagueId).toDataOrError()

    override suspend fun getTransactionsReport(request: TransactionsRequest) =
            apiService.getTransactions(request.sport, request.leagueId, request.filter, request.teamId).toDataOrError()

    override suspend fun getTradeViews(request: TradeViewsRequest) =
            apiService.getTradeViews(request.sport, request.leagueId).toDataOrError()

    override suspend fun getTradePlayers(request: TradePlayersRequest) =
            apiService.getTradePlayers(request.sport, request.leagueId, request.team_id, request.view, request.stats_type, request.stats_period, request.timeframe).toDataOrError()

    /**
     * Ten positional arguments: the two player sections, the stats filters and the transaction id
     * must stay in the order the service declares.
     */
    override suspend fun compareTradePlayers(request: TradeComparePlayersRequest) =
            apiService.compareTradePlayers(request.sport, request.leagueId, request.type, request.view, request.section1Players, request.section2Players, request.statsType, request.statsPeriod, request.timeframe, request.transactionId).toDataOrError()

    /**
     * Shares SubmitTradeProposalRequest with updateTrade; the two differ only in which service
     * endpoint receives the payload.
     */
    override suspend fun submitTradeProposal(request: SubmitTradeProposalRequest) =
            apiService.submitTradeProposal(request.sport, request.leagueId, request.payload).toDataOrError()

    /**
     * Sends the same request type as submitTradeProposal to the update endpoint instead.
     */
    override suspend fun updateTrade(request: SubmitTradeProposalRequest) =
            apiService.updateTradeProposal(request.sport, request.leagueId, request.payload).toDataOrError()

    override suspend fun getLeagueRules(request: LeagueRulesRequest) =
            apiService.getLeagueRules(request.sport, request.leagueId).toDataOrError()

    /**
     * The declared DummyBody type pins what toDataOrError wraps, since the expression body alone
     * would infer it from the service.
     */
    override suspend fun resetRosters(request: ResetRostersRequest): DataOrError<DummyBody> =
            apiService.resetRosters(request.sport, request.leagueId).toDataOrError()

    override suspend fun getLeagueHome(request: LeagueHomeRequest) =
            apiService.getLeagueHome(request.sport, request.leagueId).toDataOrError()

    override suspend fun getFantasyJournalistFeed(request: FantasyJournalistFeedRequest) =
            apiService.getFantasyJournalistFeed(request.sport, request.leagueId).toDataOrError()

    override suspend fun getPowerRankingsArticle(request: PowerRankingsArticleRequest) =
            apiService.getPowerRankingsArticle(request.sport, request.leagueId, request.contentId).toDataOrError()

    override suspend fun getLeagueContent(request: LeagueContentRequest) =
            apiService.getLeagueContent(request.sport, request.leagueId, request.contentId).toDataOrError()

    override suspend fun getLeagueFeed(request: LeagueFeedRequest) =
            apiService.getLeagueFeed(request.sport, request.leagueId).toDataOrError()

    override suspend fun getLeagueOwners(request: LeagueOwnersRequest) =
            apiService.getLeagueOwners(request.sport, request.leagueId).toDataOrError()

    override suspend fun postLeagueContent(request: CreateLeagueContentRequest) =
            apiService.createLeagueContent(request.sport, request.leagueId, request.payload).toDataOrError()

    override suspend fun updateLeagueContent(request: UpdateLeagueContentRequest) =
            apiService.updateLeagueContent(request.sport, request.leagueId, request.contentId, request.payload).toDataOrError()

    override suspend fun getTeamInfo(request: TeamInfoRequest) =
            apiService.getTeamInfo(request.sport, request.leagueId, request.teamId).toDataOrError()

    override suspend fun getLeagueDates(request: LeagueDatesRequest) =
            apiService.getLeagueDates(request.sport, request.leagueId).toDataOrError()

    /**
     * Searches by the request's name string and sends the version header used by the team info
     * calls.
     */
    override suspend fun getSearchResults(request: SearchRequest): DataOrError<LeagueAddDropSearchResponse> =
            apiService.getSearchResults(request.sport, request.leagueId, request.name, hashMapOf("X-fantasy-app-android-api-version" to "3.1")).toDataOrError()

    /**
     * Nine positional arguments covering team, view, lineup period and point, and the stats
     * filters, in the service's parameter order.
     */
    override suspend fun getRosterPlayers(request: RosterPlayersRequest) =
            apiService.getRosterPlayers(request.sport, request.leagueId, request.team_id, request.view, request.lineup_period, request.lineup_point, request.stats_type, request.stats_period, request.timeframe).toDataOrError()

    /**
     * The interface method name differs from the service's submitAddDrop, which receives the
     * request payload unchanged.
     */
    override suspend fun submitCommishAddDrop(request: SubmitAddDropRequest) =
            apiService.submitAddDrop(request.sport, request.leagueId, request.payload).toDataOrError()
}
