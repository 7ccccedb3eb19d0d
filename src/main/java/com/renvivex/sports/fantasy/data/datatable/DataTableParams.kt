/*
 * Holds four optional string filters, each null unless a value is supplied.
 */
package com.renvivex.sports.fantasy.data.datatable

data class DataTableParams(
    val type: String? = null,
    val scoring: String? = null,
    val player_pool: String? = null,
    val draft_type: String? = null
)
