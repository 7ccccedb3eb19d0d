/*
 * Declares the research data contract as fifteen suspend calls, each taking one request object and
 * returning its result wrapped in DataOrError. Because every call is a suspend function, it must
 * be invoked from a coroutine or from another suspend function. Five calls share DataTable as
 * their payload type: ADP, depth chart data, rankings, trends and player stats.
 */
package com.renvivex.sports.fantasy.repository.research

import com.renvivex.sports.fantasy.data.datatable.DataTable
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

interface ResearchRepository {
    suspend fun getADPTable(request: ADPTableRequest): DataOrError<DataTable>
    suspend fun getDepthChartDataTable(request: DepthChartDataTableRequest): DataOrError<DataTable>
    suspend fun getDepthChartPositions(request: DepthChartPositionsRequest): DataOrError<DepthChartPositionsBody>
    suspend fun getGlossary(request: GlossaryRequest): DataOrError<GlossaryBody>
    suspend fun getLeaguePositions(request: LeaguePositionsRequest): DataOrError<LeaguePositionsBody>
    suspend fun getPlayerNews(request: PlayerNewsRequest): DataOrError<PlayerNewsResponseBody>
    /**
     * Player stats come back as PlayerStatsTable rather than the DataTable shared by the other
     * table calls.
     */
    suspend fun getPlayerStats(request: PlayerStatsTableRequest): DataOrError<PlayerStatsTable>
    suspend fun getRankingAuthors(request: RankingAuthorsRequest): DataOrError<RankingAuthorsBody>
    suspend fun getRankingPositions(request: RankingPositionsRequest): DataOrError<RankingPositionsBody>
    suspend fun getRankingsTable(request: RankingsTableRequest): DataOrError<DataTable>
    suspend fun getTrendsTable(request: TrendsTableRequest): DataOrError<DataTable>
    /**
     * Unlike the dates request, this request carries a date alongside sport and league id.
     */
    suspend fun getProbablePitchers(request: ProbablePitchersRequest): DataOrError<ProbablePitchersBody>
    suspend fun getTwoStartPitchers(request: TwoStartPitchersRequest): DataOrError<TwoStartPitchersBody>
    /**
     * The returned body wraps a single StatsFilter that may be null, so callers must check it
     * before reading the filters.
     */
    suspend fun getPlayerStatsTimeframeFilters(request: PlayerStatsTimeframeFilterRequest): DataOrError<PlayerStatsTimeframeFiltersBody>
    /**
     * The body's list defaults to empty but is nullable, so callers have to handle both an empty
     * list and null.
     */
    suspend fun getProbablePitchersDates(request: ProbablePitchersDatesRequest): DataOrError<ProbablePitchersDatesBody>
}
