/*
 * Fantasy team data for table rows; every field is nullable and owners start empty.
 */
package com.renvivex.sports.fantasy.data.datatable

import com.renvivex.sports.fantasy.data.league.Owner

data class DataTableFantasyTeam (
    val id: String? = null,
    val abbr: String? = null,
    val long_abbr: String? = null,
    val division: String? = null,
    val name: String? = null,
    val short_name: String? = null,
    val logo: String? = null,
    val rank: String? = null,
    val period: String? = null,
    val week: String? = null,
    val owners: List<Owner>? = listOf(),
    val is_vacant: String? = null,
    val notations: String? = null
) {
    /**
     * Set once at construction from rank, else week, else period; a null rank with week "3" gives
     * "3".
     */
    val rpw: String? = rank ?: week ?: period
}
