/*
 * Loads a league's home screen by fetching the home and feed bodies in parallel, then merging them
 * into one view-data object published through a StateFlow of UiState. Home failures are fatal:
 * they emit an error event and reset the state. Feed failures only leave the feed part empty.
 * After a successful load, a one-time tooltip signal may be emitted and the last-viewed mark is
 * updated. A load runs at construction and again when the base class's staleness checks or refresh
 * actions ask for one.
 */
package com.renvivex.sports.fantasy.ui.league

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.GlobalSharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.LeagueFeedRequest
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Any of the constructor values can be null at runtime only for fantasyTeam; a null team still
 * triggers a load, with null sport and league id in both requests.
 */
class LeagueHomeViewModel @Inject constructor(
    private val repo: LeagueRepository,
    val fantasyTeam: FantasyTeam?,
    val prefs: FantasySharedPref,
    private val globalPrefs: GlobalSharedPref,
    private val application: Application
) : RefreshableViewModel() {

    private val _leagueHomeUiState =
        MutableStateFlow<UiState<LeagueHomeViewData>>(UiState.Reset())
    val leagueHomeUiState: StateFlow<UiState<LeagueHomeViewData>> =
        _leagueHomeUiState

    // Transient one-shot events (e.g. errors)
    private val _leagueHomeEvents = MutableStateFlow<LeagueHomeEvent?>(null)
    val leagueHomeEvents: StateFlow<LeagueHomeEvent?> = _leagueHomeEvents

    /**
     * Cached copy of the last published success data, so dismissals can edit it without
     * refetching; it stays null until a load succeeds.
     */
    private var leagueHomeViewData: LeagueHomeViewData? = null

    // --- Show tour tooltip event ---
    private val _showTooltip = MutableSharedFlow<Boolean>()
    /**
     * Has no replay or buffer, so a true emitted while nothing is collecting is dropped, even
     * though the tooltip is still marked as shown.
     */
    val showTooltip: SharedFlow<Boolean> = _showTooltip

    init {
        fetchLeagueDataAsync()
    }

    private fun fetchLeagueDataAsync() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchLeagueData()
        }
    }

    /**
     * Called on the IO dispatcher by fetchLeagueDataAsync, but directly on the caller's context by
     * handleRefreshRequest.
     */
    private suspend fun fetchLeagueData() {
        _leagueHomeUiState.value = UiState.Loading()

        val leagueId = fantasyTeam?.leagueId
        val sport = fantasyTeam?.sport

        val requestHome = LeagueHomeRequest(sport, leagueId)
        val requestFeed = LeagueFeedRequest(sport, leagueId)

        // ---- Parallel network calls ----
        var homeData: LeagueHomeBody? = null
        var homeFailed = false
        var feedData: LeagueFeedBody? = null

        // Both calls are launched in viewModelScope rather than as children of this coroutine, so
        // they run concurrently and are not cancelled with the caller.
        val homeJob = viewModelScope.launch {
            val homeResponseNetwork: DataOrError<LeagueHomeBody> =
                fetchNetworkResource {
                    repo.getLeagueHome(requestHome)
                }

            if (homeResponseNetwork.hasError()) {
                // Emit one-shot error and reset the UI state
                _leagueHomeEvents.value =
                    LeagueHomeEvent.Error(homeResponseNetwork.errorMessage)
                // Resets instead of leaving Loading, so the screen drops its spinner while the
                // error event carries the message.
                _leagueHomeUiState.value = UiState.Reset()
                homeFailed = true
                return@launch
            }

            homeData = homeResponseNetwork.data
        }

        val feedJob = viewModelScope.launch {
            val feedResponseNetwork: DataOrError<LeagueFeedBody> =
                fetchNetworkResource {
                    repo.getLeagueFeed(requestFeed)
                }

            if (feedResponseNetwork.hasError()) {
                // Feed errors are non-fatal
                return@launch
            }

            feedData = feedResponseNetwork.data
        }

        // ---- Await both calls ----
        homeJob.join()
        // Both results are settled only after both joins. A failed feed call leaves its body null
        // when the view data is built.
        feedJob.join()
        // Returns only after both joins, so a late feed result can no longer write anything after
        // a home failure; the state stays at the Reset set above.
        if (homeFailed) return

        // ---- Build view data ----
        val viewData = LeagueHomeViewData.buildViewData(
            homeData,
            feedData,
            prefs,
            fantasyTeam,
            application
        )

        leagueHomeViewData = viewData
        _leagueHomeUiState.value = UiState.Success(viewData)

        // The key is recorded only after emit returns, so the tooltip is requested at most once
        // per key as long as marking succeeds.
        if (!globalPrefs.hasShownTooltip("league_settings_button")) {
            _showTooltip.emit(true)
            globalPrefs.markTooltipShown("league_settings_button")
        }

        // Mark last viewed for staleness checks
        updateLastViewed()
    }

    /**
     * The error stays in the StateFlow and is delivered again to every new collector until this
     * clears it.
     */
    fun clearEvents() {
        _leagueHomeEvents.value = null
    }

    /**
     * The dismissal is persisted even if no data is loaded yet. When data exists, every
     * LeagueSetup component is removed, not only the one matching id.
     */
    fun dismissLeagueSetupCard(id: String) {
        prefs.addToDismissedLeagueSetupKeys(id)
        leagueHomeViewData?.let { currentData ->
            val updatedComponents =
                currentData.components.filterNot { it is LeagueHomeComponent.LeagueSetup }
            val newData = currentData.copy(components = updatedComponents)
            leagueHomeViewData = newData
            _leagueHomeUiState.value = UiState.Success(newData)
        }
    }

    /**
     * shouldRefresh comes from the base class; when it returns false, cached state is kept as is.
     */
    fun forceRefreshIfNeeded() {
        if (shouldRefresh()) {
            fetchLeagueDataAsync()
        }
    }

    // === Refresh policy for staleness system ===

    override fun requiresRefreshForAction(action: RefreshAction): Boolean = when (action) {
        is RefreshAction.RespondedToTradeOffer -> true
        is RefreshAction.SubmitAddDrop -> !action.addedToPending
        is RefreshAction.UpdateTeamInfo -> true
        is RefreshAction.DecisionedPendingAddDrops -> true
        is RefreshAction.DraftSettingsChanged -> true
        is RefreshAction.MessageSent -> true
        is RefreshAction.MessageRead -> true
        else -> false
    }

    /**
     * Runs a full reload for every action that requiresRefreshForAction accepts. For example,
     * SubmitAddDrop counts only when addedToPending is false.
     */
    override suspend fun handleRefreshRequest(action: RefreshAction) {
        // Refreshes the full league home data.
        fetchLeagueData()
    }
}
