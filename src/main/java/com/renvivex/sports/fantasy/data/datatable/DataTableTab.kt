/*
 * Pairs a tab title with its table and an optional tracking type.
 */
package com.renvivex.sports.fantasy.data.datatable

data class DataTableTab(
    val title: String,
    val table: DataTable,
    val trackingType: String?
)
