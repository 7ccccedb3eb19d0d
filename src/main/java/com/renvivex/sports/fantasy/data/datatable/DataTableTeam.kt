/*
 * Holds team fields as nullable strings, all null by default.
 */
package com.renvivex.sports.fantasy.data.datatable

data class DataTableTeam(
    val id: String? = null,
    val abbr: String? = null,
    val name: String? = null,
    val short_name: String? = null,
    val nickname: String? = null,
    val bye_week: String? = null,
    val rank: String? = null,
    val period: String? = null,
    val week: String? = null
) {
    /**
     * Set once at construction: rank, else week, else period; null if all three are null.
     */
    val rpw: String? = rank ?: week ?: period
}
