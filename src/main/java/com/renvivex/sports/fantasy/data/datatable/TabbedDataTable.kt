/*
 * Groups a list of tabs with optional parameters shared across them.
 */
package com.renvivex.sports.fantasy.data.datatable

data class TabbedDataTable(val tabs: List<DataTableTab>, val params: DataTableParams? = null)
