/*
 * Holds one cell theme rule as optional name, operator and value strings.
 */
package com.renvivex.sports.fantasy.data.datatable

data class CellTheme(
    val name: String? = null,
    val operator: String? = null,
    val value: String? = null
)
