/*
 * Holds the six nullable query values that DataTableRepositoryImpl passes on to DataTableService.
 */
package com.renvivex.sports.fantasy.repository.datatable

data class DummyDataTableRequest(
    val sport: String?,
    val leagueId: String?,
    val playerVariant: String?,
    val tableType: String?,
    val tableName: String?,
    val tableTitle: String?
)
