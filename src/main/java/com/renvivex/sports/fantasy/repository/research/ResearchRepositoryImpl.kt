/*
 * Implements the research repository by copying each request object's fields into the matching
 * ResearchService call and wrapping the response with toDataOrError. Calls take one of two shapes.
 * Most hand the response body back as is. The table calls also pass fantasySharedPref and a lambda
 * that builds a DataTable from the body's structured_table_data with buildDataTable. Some calls
 * attach their own header map with an API version string. The class keeps no mutable state, only
 * its constructor dependencies, so its methods can be called in any order.
 */
package com.renvivex.sports.fantasy.repository.research

import android.content.Context

import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.datatable.buildDataTable
import com.renvivex.sports.fantasy.data.depthcharts.DepthChartPositionsBody
import com.renvivex.sports.fantasy.data.league.LeaguePositionsBody
import com.renvivex.sports.fantasy.data.rankings.authors.RankingAuthorsBody
import com.renvivex.sports.fantasy.data.rankings.positions.RankingPositionsBody
import com.renvivex.sports.fantasy.data.rosterresearch.ProbablePitchersBody
import com.renvivex.sports.fantasy.data.rosterresearch.TwoStartPitchersBody
import com.renvivex.sports.fantasy.data.stats.PlayerStatsTable
import com.renvivex.sports.fantasy.repository.ADPTableRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.GlossaryBody
import com.renvivex.sports.fantasy.repository.LeaguePositionsRequest
import com.renvivex.sports.fantasy.repository.RankingAuthorsRequest
import com.renvivex.sports.fantasy.repository.RankingPositionsRequest
import com.renvivex.sports.fantasy.repository.RankingsTableRequest
import com.renvivex.sports.fantasy.repository.TrendsTableRequest
import com.renvivex.sports.fantasy.repository.toDataOrError

/**
 * The dependencies come in through the constructor, and every method reads apiService. Only the
 * table methods read fantasySharedPref, which they hand to toDataOrError so that it reaches the
 * table-building lambda.
 */
class ResearchRepositoryImpl(
    val appContext: Context,
    val apiService: ResearchService,
    val fantasySharedPref: FantasySharedPref
) : ResearchRepository {

    override suspend fun getPlayerStatsTimeframeFilters(
        request: PlayerStatsTimeframeFilterRequest
    ): DataOrError<PlayerStatsTimeframeFiltersBody> = toDataOrError(
        apiService.getPlayerStatsTimeframeFilters(
            sport = request.sport,
            leagueId = request.leagueId
        )
    )

    /**
     * The response body reaches the lambda as nullable, so both the table and the pagination are
     * read through safe calls. A missing body still gives a PlayerStatsTable, built from null
     * structured data and with null pagination. The limit and offset fields are passed through
     * unchanged to page the stats table.
     */
    override suspend fun getPlayerStats(
        request: PlayerStatsTableRequest
    ): DataOrError<PlayerStatsTable> = toDataOrError(
        apiService.getPlayerStatsTable(
            sport = request.sport,
            leagueId = request.leagueId,
            timeFrame = request.timeFrame,
            statsType = request.statsType,
            period = request.period,
            position = request.position,
            playerStatus = request.playerStatus,
            limit = request.limit,
            offset = request.offset
        ), fantasySharedPref
    ) { statsTableResponse, sharedPref ->
        PlayerStatsTable(
            dataTable = buildDataTable(statsTableResponse?.structured_table_data, sharedPref),
            pagination = statsTableResponse?.pagination
        )
    }

    override suspend fun getRankingAuthors(
        request: RankingAuthorsRequest
    ): DataOrError<RankingAuthorsBody> {
        // Rankings authors send version "3.2", while the ADP, trends, probable-pitcher and
        // two-start calls send "3.1". Each method builds its own map, so changing one version
        // leaves the others alone.
        val headerMap = hashMapOf("X-fantasy-app-android-api-version" to "3.2")
        return toDataOrError(
            apiService.getRankingAuthors(
                sport = request.sport,
                leagueId = request.leagueId,
                headerMap
            )
        )
    }

    override suspend fun getRankingPositions(
        request: RankingPositionsRequest
    ): DataOrError<RankingPositionsBody> = toDataOrError(
        apiService.getRankingPositions(
            sport = request.sport,
            leagueId = request.leagueId
        )
    )

    /**
     * The request fields are renamed on the way through: source becomes playerVariant, type
     * becomes tableType and position becomes tableName. Mixing these up sends a valid-looking
     * request for the wrong table.
     */
    override suspend fun getRankingsTable(
        request: RankingsTableRequest
    ): DataOrError<DataTable> = toDataOrError(
        apiService.getRankingsTable(
            sport = request.sport,
            leagueId = request.leagueId,
            playerVariant = request.source,
            tableType = request.type,
            tableName = request.position
        ), fantasySharedPref
    ) { tableData, sharedPref ->
        buildDataTable(tableData?.structured_table_data, sharedPref)
    }

    /**
     * The service is called with positional arguments, so the order sport then leagueId must match
     * the service signature.
     */
    override suspend fun getLeaguePositions(
        request: LeaguePositionsRequest
    ): DataOrError<LeaguePositionsBody> = toDataOrError(
        apiService.getLeaguePositions(request.sport, request.leagueId)
    )

    /**
     * The ADP table is filtered by type, scoring and position, and the body's
     * structured_table_data is turned into a DataTable in the same way as the other table calls.
     */
    override suspend fun getADPTable(
        request: ADPTableRequest
    ): DataOrError<DataTable> {
        val headerMap = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        return toDataOrError(
            apiService.getADPTable(
                sport = request.sport,
                leagueId = request.leagueId,
                type = request.type,
                scoring = request.scoring,
                position = request.position,
                headers = headerMap
            ), fantasySharedPref
        ) { tableData, sharedPref ->
            buildDataTable(tableData?.structured_table_data, sharedPref)
        }
    }

    /**
     * mostType is sent first and selects the kind of trend. The remaining filters, limit and
     * offset, and the version header go through unchanged.
     */
    override suspend fun getTrendsTable(
        request: TrendsTableRequest
    ): DataOrError<DataTable> {
        val headerMap = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        return toDataOrError(
            apiService.getTrendsTable(
                mostType = request.mostType,
                sport = request.sport,
                leagueId = request.leagueId,
                position = request.position,
                playerStatus = request.playerStatus,
                proStatus = request.proStatus,
                proTeam = request.proTeam,
                limit = request.limit,
                offset = request.offset,
                headers = headerMap
            ), fantasySharedPref
        ) { tableData, sharedPref ->
            buildDataTable(tableData?.structured_table_data, sharedPref)
        }
    }

    override suspend fun getDepthChartPositions(
        request: DepthChartPositionsRequest
    ): DataOrError<DepthChartPositionsBody> = toDataOrError(
        apiService.getDepthChartPositions(request.sport, request.leagueId)
    )

    /**
     * The arguments are positional, in the order sport, leagueId, position, so their order must
     * match getDepthChartDataTable in the service.
     */
    override suspend fun getDepthChartDataTable(
        request: DepthChartDataTableRequest
    ): DataOrError<DataTable> = toDataOrError(
        apiService.getDepthChartDataTable(
            request.sport,
            request.leagueId,
            request.position
        ), fantasySharedPref
    ) { tableData, sharedPref ->
        buildDataTable(tableData?.structured_table_data, sharedPref)
    }

    /**
     * Fetches the dates on offer for probable pitchers. One of them is meant to go back as
     * ProbablePitchersRequest.date in getProbablePitchers.
     */
    override suspend fun getProbablePitchersDates(
        request: ProbablePitchersDatesRequest
    ): DataOrError<ProbablePitchersDatesBody> = toDataOrError(
        apiService.getProbablePitchersDates(
            sport = request.sport,
            leagueId = request.leagueId
        )
    )

    /**
     * Fetches the probable pitchers for one date, sending the version header, and returns the body
     * without reshaping it.
     */
    override suspend fun getProbablePitchers(
        request: ProbablePitchersRequest
    ): DataOrError<ProbablePitchersBody> {
        val headerMap = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        return toDataOrError(
            apiService.getProbablePitchers(
                sport = request.sport,
                leagueId = request.leagueId,
                date = request.date,
                headers = headerMap
            )
        )
    }

    /**
     * Takes no date or position filter, only sport and leagueId plus the version header.
     */
    override suspend fun getTwoStartPitchers(
        request: TwoStartPitchersRequest
    ): DataOrError<TwoStartPitchersBody> {
        val headerMap = hashMapOf("X-fantasy-app-android-api-version" to "3.1")
        return toDataOrError(
            apiService.getTwoStartPitchers(
                sport = request.sport,
                leagueId = request.leagueId,
                headers = headerMap
            )
        )
    }

    override suspend fun getGlossary(request: GlossaryRequest): DataOrError<GlossaryBody> =
        toDataOrError(
            apiService.getGlossary(sport = request.sport, leagueId = request.leagueId)
        )

    /**
     * proTeamFilter is renamed to proTeam and positionFilter to position. Both offset and
     * offsetFromId are passed on, and the service decides how the two work together for paging.
     */
    override suspend fun getPlayerNews(
        request: PlayerNewsRequest
    ): DataOrError<PlayerNewsResponseBody> = toDataOrError(
        apiService.getPlayerNews(
            sport = request.sport,
            leagueId = request.leagueId,
            proTeam = request.proTeamFilter,
            freeAgents = request.freeAgents,
            position = request.positionFilter,
            offset = request.offset,
            offsetFromId = request.offsetFromId
        )
    )
}
