/*
 * Retrofit interface with one suspend GET call that maps its six nullable arguments to query
 * parameters and returns the raw Response wrapping an ApiResponse of DataTableBody.
 */
package com.renvivex.sports.fantasy.repository.datatable

import com.renvivex.sports.fantasy.data.ApiResponse
import com.renvivex.sports.fantasy.data.datatable.DataTableBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface DataTableService {
    /**
     * Retrofit leaves out any query parameter whose argument is null.
     */
    @GET("/fantasy/mobile/league/tables/dummy-table2")
    suspend fun getDummyDataTable(
        @Query("SPORT") sport: String?,
        @Query("league_id") leagueId: String?,
        @Query("playercell") playerVariant: String?,
        @Query("table_type") tableType: String?,
        @Query("name") tableName: String?,
        @Query("title") tableTitle: String?,
        @HeaderMap headers: Map<String, String> = emptyMap(),
    ): Response<ApiResponse<DataTableBody>>
}
