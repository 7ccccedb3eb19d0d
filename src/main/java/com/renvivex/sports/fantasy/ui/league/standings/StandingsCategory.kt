/*
 * Pairs a category title with the data table shown for it.
 */
package com.renvivex.sports.fantasy.ui.league.standings

import com.renvivex.sports.fantasy.data.datatable.DataTable

data class StandingsCategory(val title : String, val table : DataTable)
