/*
 * Wraps an optional search result DataTable; buildViewData passes the table through unchanged,
 * including null.
 */
package com.renvivex.sports.fantasy.ui.search

import com.renvivex.sports.fantasy.data.datatable.DataTable

data class SearchViewData(val searchDataTable: DataTable?) {
  companion object{
    fun buildViewData(dataTable: DataTable?): SearchViewData {
      return SearchViewData(dataTable)
    }
  }
}
