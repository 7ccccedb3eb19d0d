/*
 * Runs a search for the current fantasy team's sport and league and publishes the outcome through
 * searchUiState, which starts as Reset. Each fetchSearchResults call cancels the previous job and
 * launches a new one on the IO dispatcher. Text shorter than two characters goes straight to
 * Success(null). Otherwise the state moves from Loading to Error, Empty or Success.
 */
package com.renvivex.sports.fantasy.ui.search

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.SearchRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.ui.common.UiState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SearchViewModel @Inject constructor(
  private val application: Application,
  internal val repo: FantasyRepository,
  val fantasyTeam: FantasyTeam?,
  val fantasySharedPref: FantasySharedPref
) : ViewModel() {
  /**
   * Holds the latest search job so the next call can cancel it.
   */
  private var fetchJob: Job? = null
  internal val _searchUiState = MutableStateFlow<UiState<SearchViewData>>(UiState.Reset())
  val searchUiState: StateFlow<UiState<SearchViewData>> = _searchUiState

  fun fetchSearchResults(searchText: String) {
    fetchJob?.cancel()
    fetchJob = viewModelScope.launch(Dispatchers.IO) {
      //skip searches shorter than two characters
      if (searchText.length < 2) {
        _searchUiState.value = UiState.Success(null)
        return@launch
      }
      _searchUiState.value = UiState.Loading()

      //get data
      val leagueId = fantasyTeam?.leagueId
      val sport = fantasyTeam?.sport
      val searchRequest = SearchRequest(sport, leagueId, searchText)
      val dataOrError = fetchNetworkResource { repo.getSearchResultsTable(searchRequest) }
      //process data
      if (dataOrError.hasError()) {
        _searchUiState.value = UiState.Error(dataOrError.errorMessage)
        return@launch
      }

      // Empty is chosen only when rows exist and number 0. Null data or null rows skip this check
      // and reach Success, possibly with a null table. For example, 3 rows gives Success.
      dataOrError.data?.rows?.size?.let {
        if (it == 0) {
          _searchUiState.value = UiState.Empty()
          return@launch
        }
      }
      val viewData = SearchViewData.buildViewData(dataOrError.data)
      _searchUiState.value = UiState.Success(viewData)
    }
  }

}
