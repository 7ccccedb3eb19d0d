/*
 * Pairs a player stats DataTable with its optional Pagination.
 */
package com.renvivex.sports.fantasy.data.stats

import com.renvivex.sports.fantasy.data.datatable.DataTable

data class PlayerStatsTable(
        val dataTable: DataTable,
        val pagination: Pagination?
)
