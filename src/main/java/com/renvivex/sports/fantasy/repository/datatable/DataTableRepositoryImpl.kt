/*
 * Fetches one table from DataTableService, passing each field of a DummyDataTableRequest as a
 * query value. It then turns the Retrofit response into a DataOrError with toDataOrError, building
 * the DataTable from the body's structured_table_data and the shared preferences.
 */
package com.renvivex.sports.fantasy.repository.datatable

import android.content.Context
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.datatable.buildDataTable
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.toDataOrError

class DataTableRepositoryImpl(
    val appContext: Context,
    val apiService: DataTableService,
    val fantasySharedPref: FantasySharedPref
) : DataTableRepository {

    override suspend fun getDummyDataTable(request: DummyDataTableRequest): DataOrError<DataTable> {
        // No headers argument is passed, so the service's empty default header map is used.
        val response = apiService.getDummyDataTable(
            sport = request.sport,
            leagueId = request.leagueId,
            playerVariant = request.playerVariant,
            tableType = request.tableType,
            tableName = request.tableName,
            tableTitle = request.tableTitle,
        )
        // The body may be null, so the safe call hands null to buildDataTable, an extension on a
        // nullable receiver that also takes the preferences passed here.
        return response.toDataOrError(fantasySharedPref) { body, pref ->
            (body?.structured_table_data).buildDataTable(pref)
        }
    }

}
