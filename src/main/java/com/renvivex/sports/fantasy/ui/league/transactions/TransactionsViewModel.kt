/*
 * Loads and holds the state of the league transactions screen: two filter lists and the filtered
 * transaction list, each a read-only StateFlow of UiState that starts in Reset. Construction
 * starts both filter requests in parallel. Only a successful type-filter response seeds typeFilter
 * and triggers the first transactions fetch, so a failed type request leaves the list in Reset.
 * Filter selections update typeFilter or teamFilter and refetch, cancelling any earlier fetch,
 * while refresh actions refetch in the caller's coroutine.
 */
package com.renvivex.sports.fantasy.ui.league.transactions

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.LeagueTeamsRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.repository.league.TransactionTypesFilterBody
import com.renvivex.sports.fantasy.repository.league.TransactionTypesFilterRequest
import com.renvivex.sports.fantasy.repository.league.TransactionsBody
import com.renvivex.sports.fantasy.repository.league.TransactionsRequest
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.view.filters.FilterItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TransactionsViewModel @Inject constructor(
        private val application: Application,
        private val repo: LeagueRepository,
        val fantasyTeam: FantasyTeam?,
        val fantasySharedPref: FantasySharedPref
) : RefreshableViewModel() {

    private val _transactionTypesFilterUiState: MutableStateFlow<UiState<TransactionTypesFilterViewData>> = MutableStateFlow(UiState.Reset())
    val transactionTypesFilterUiState get() = _transactionTypesFilterUiState as StateFlow<UiState<TransactionTypesFilterViewData>>

    private val _transactionTeamsFilterUiState: MutableStateFlow<UiState<TransactionTeamsFilterViewData>> = MutableStateFlow(UiState.Reset())
    val transactionTeamsFilterUiState get() = _transactionTeamsFilterUiState as StateFlow<UiState<TransactionTeamsFilterViewData>>

    private val _transactionsUiState: MutableStateFlow<UiState<TransactionsViewData>> = MutableStateFlow(UiState.Reset())
    val transactionsUiState get() = _transactionsUiState as StateFlow<UiState<TransactionsViewData>>

    /**
     * Raw filter_string and team_id values sent with every transactions request; getEmptyMessage
     * treats a null teamFilter as all teams.
     */
    var typeFilter: String? = null
    var teamFilter: String? = null

    /**
     * Only the most recent filter-triggered fetch is kept, so that it can be cancelled.
     */
    private var transactionsJob: Job? = null

    init {
        fetchFilters()
    }

    /**
     * Cancelling before launching keeps a slow earlier response from replacing the list after a
     * newer filter choice; the ensureActive check in fetchTransactions enforces this after the
     * network call.
     */
    private fun fetchTransactionsAsync() {
        transactionsJob?.cancel()
        transactionsJob = viewModelScope.launch(Dispatchers.IO) {
            fetchTransactions()
        }
    }

    /**
     * Runs the fetch in the calling coroutine, so a refresh suspends until the list is updated.
     * Because transactionsJob does not track it, a filter change does not cancel it.
     */
    private suspend fun fetchTransactionsAndWait() {
        fetchTransactions()
    }

    /**
     * The two requests run on the IO dispatcher independently, so either filter can succeed or
     * fail without affecting the other.
     */
    private fun fetchFilters() {
        // fetch teams filter
        viewModelScope.launch(Dispatchers.IO) {
            _transactionTeamsFilterUiState.value = UiState.Loading()

            val leagueId = fantasyTeam?.leagueId
            val sport = fantasyTeam?.sport
            val request = LeagueTeamsRequest(sport, leagueId)
            val result = fetchNetworkResource(this) { repo.getLeagueTeams(request) }
            if (result.hasError()) {
                _transactionTeamsFilterUiState.value = UiState.Error(result.errorMessage)
            } else {
                val data = TransactionTeamsFilterViewData.buildViewData(result.data as LeagueTeamsBody)
                _transactionTeamsFilterUiState.value = UiState.Success(data)
            }
        }

        // fetch type filter
        viewModelScope.launch(Dispatchers.IO) {
            _transactionTypesFilterUiState.value = UiState.Loading()

            val leagueId = fantasyTeam?.leagueId
            val sport = fantasyTeam?.sport
            val request = TransactionTypesFilterRequest(sport, leagueId)
            val result = fetchNetworkResource(this) { repo.getTransactionTypesFilter(request) }
            if (result.hasError()) {
                _transactionTypesFilterUiState.value = UiState.Error(result.errorMessage)
            } else {
                val data = TransactionTypesFilterViewData.buildViewData(result.data as TransactionTypesFilterBody)
                _transactionTypesFilterUiState.value = UiState.Success(data)

                // set the originally selected type filter value
                val selectedFilter = data.filters.getOrNull(data.selectedFilterIndex)
                // Starts from the server's preselected entry; an out-of-range index or missing key
                // leaves typeFilter null.
                typeFilter = selectedFilter?.keys?.get("filter_string")

                // transactions are fetched once the type filter is known
                fetchTransactionsAsync()
            }


        }
    }

    /**
     * Emits Loading, then one of Error, Empty or Success. Passing teamFilter lets the view data
     * decide whether to highlight the user's team.
     */
    private suspend fun fetchTransactions() {
        _transactionsUiState.value = UiState.Loading()

        val leagueId = fantasyTeam?.leagueId
        val sport = fantasyTeam?.sport
        val request = TransactionsRequest(sport, leagueId, typeFilter, teamFilter)

        val result = fetchNetworkResource { repo.getTransactionsReport(request) }
        // Throws if this job was cancelled while waiting, so a superseded fetch never writes its
        // result.
        coroutineContext.ensureActive()
        if (result.hasError()) {
            _transactionsUiState.value = UiState.Error(result.errorMessage)
        } else {
            val body = result.data as TransactionsBody
            val data = TransactionsViewData.buildViewData(body, fantasyTeam, teamFilter, application)
            // An empty list becomes an Empty state whose message depends on the current filters.
            if (data.transactions.isEmpty()) {
                _transactionsUiState.value = UiState.Empty(getEmptyMessage())
            } else {
                _transactionsUiState.value = UiState.Success(data)
            }
        }
    }

    /**
     * Picks one of twelve messages: four type filters, each with three team cases (no team filter,
     * the user's own team, another team). For example, typeFilter "trades" with teamFilter equal
     * to the user's teamId gives the trades-your-team message. A null or unrecognised type falls
     * back to all types for all teams, whatever the team filter.
     */
    private fun getEmptyMessage(): String {
        // build the empty message
        val teamId = fantasyTeam?.teamId
        when (typeFilter) {
            ALL_TYPES -> {
                return if (teamFilter == null) {
                    application.getString(R.string.transactions_empty_all_types_all_teams)
                } else if (teamFilter == teamId) {
                    application.getString(R.string.transactions_empty_all_types_your_team)
                } else {
                    application.getString(R.string.transactions_empty_all_types_other_team)
                }
            }
            TRADES -> {
                return if (teamFilter == null) {
                    application.getString(R.string.transactions_empty_trades_all_teams)
                } else if (teamFilter == teamId) {
                    application.getString(R.string.transactions_empty_trades_your_team)
                } else {
                    application.getString(R.string.transactions_empty_trades_other_team)
                }
            }
            WAIVERS -> {
                return if (teamFilter == null) {
                    application.getString(R.string.transactions_empty_waivers_all_teams)
                } else if (teamFilter == teamId) {
                    application.getString(R.string.transactions_empty_waivers_your_team)
                } else {
                    application.getString(R.string.transactions_empty_waivers_other_team)
                }
            }
            ADD_DROP -> {
                return if (teamFilter == null) {
                    application.getString(R.string.transactions_empty_add_drop_all_teams)
                } else if (teamFilter == teamId) {
                    application.getString(R.string.transactions_empty_add_drop_your_team)
                } else {
                    application.getString(R.string.transactions_empty_add_drop_other_team)
                }
            }
            else -> {
                // the default is allTypes with allTeams
                return application.getString(R.string.transactions_empty_all_types_all_teams)
            }
        }
    }

    /**
     * The selected index is stored only when the filter list has loaded; the fetch still runs with
     * the new filter_string.
     */
    fun typeFilterSelected(filter: FilterItem, selectedIndex: Int) {
        // set the new filter selected
        if (_transactionTypesFilterUiState.value is UiState.Success) {
            val currentData = (_transactionTypesFilterUiState.value as UiState.Success<TransactionTypesFilterViewData>).data
            val newData = currentData?.copy(selectedFilterIndex = selectedIndex)
            _transactionTypesFilterUiState.value = UiState.Success(newData)
        }

        // update the data for transaction to fetch
        typeFilter = filter.keys["filter_string"]

        // fetch data with the new filter params
        fetchTransactionsAsync()
    }

    /**
     * An item without a team_id key sets teamFilter to null, which is then requested and messaged
     * as all teams.
     */
    fun teamFilterSelected(filter: FilterItem, selectedIndex: Int) {
        // set the new filter selected
        if (_transactionTeamsFilterUiState.value is UiState.Success) {
            val currentData = (_transactionTeamsFilterUiState.value as UiState.Success<TransactionTeamsFilterViewData>).data
            val newData = currentData?.copy(selectedFilterIndex = selectedIndex)
            _transactionTeamsFilterUiState.value = UiState.Success(newData)
        }

        // update the data for transaction to fetch
        teamFilter = filter.keys["team_id"]

        // fetch data with the new filter params
        fetchTransactionsAsync()
    }

    // Companion
    companion object {
        /**
         * These are filter_string values from the type filter, distinct from the transaction type
         * constants in TransactionsViewData.
         */
        private const val ALL_TYPES = "all_but_lineup"
        private const val TRADES = "trades"
        private const val WAIVERS = "waivers"
        private const val ADD_DROP = "add_drops"
    }

    /**
     * An add/drop triggers a refresh only when it was not added to pending; a response to a trade
     * offer always does.
     */
    override fun requiresRefreshForAction(action: RefreshAction) = when (action) {
        is RefreshAction.SubmitAddDrop -> !action.addedToPending
        is RefreshAction.RespondedToTradeOffer -> true
        else -> false
    }

    /**
     * The action itself is not inspected; every accepted refresh reloads with the current filters.
     */
    override suspend fun handleRefreshRequest(action: RefreshAction) {
        fetchTransactionsAndWait()
    }
}
