/*
 * Fetches fantasy advice for the injected team and publishes it through two state flows, one for
 * screen state and one for one-off events. Construction builds a pro-team map for football only,
 * then launches the first fetch on the IO dispatcher. Each fetch goes to Loading, then either to
 * Success with built view data or to Reset plus an Error event carrying the response message.
 * clearEvents sets the event back to null, and forceRefreshIfNeeded starts another fetch when
 * shouldRefresh returns true.
 */
package com.renvivex.sports.fantasy.ui.advice

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.advice.AdviceRepository
import com.renvivex.sports.fantasy.repository.advice.AdviceRequest
import com.renvivex.sports.fantasy.repository.proteams.ProTeam
import com.renvivex.sports.fantasy.repository.proteams.ProTeamsRepository
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AdviceViewModel @Inject constructor(
    private val repo: AdviceRepository,
    val fantasyTeam: FantasyTeam?,
    val prefs: FantasySharedPref,
    private val application: Application,
    private val proTeamsRepo : ProTeamsRepository
) : RefreshableViewModel() {
    private var adviceViewData : AdviceViewData? = null
    private val _adviceUiState = MutableStateFlow<UiState<AdviceViewData>>(UiState.Reset())
    val adviceUiState = _adviceUiState as StateFlow<UiState<AdviceViewData>>

    private val _adviceEvents = MutableStateFlow<AdviceEvent?>(null)
    val adviceEvents = _adviceEvents as StateFlow<AdviceEvent?>

    /**
     * Keyed by each team's abbreviation, with a null abbreviation becoming an empty key; for
     * duplicate keys the later team wins. It stays null for any sport other than football.
     */
    private var proTeams : Map<String,ProTeam>? = null

    init {
        val sport = fantasyTeam?.sport
        if (sport == "football") {
            proTeams = (proTeamsRepo.getProTeams(sport) ?: emptyList<ProTeam>())
                .associateBy { it.abbr.orEmpty() }
        }
        fetchAdviceDataAsync()
    }

    /**
     * Async function to not block main thread. Launches a coroutine in `viewModelScope` on the IO
     * dispatcher and handles the call to fetch advice data.
     */
    private fun fetchAdviceDataAsync() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchAdviceData()
        }
    }

    /**
     *  Makes the network call from the `repo` and maps the success to @see AdviceViewData and failure to @see AdviceEvent
     */
    private suspend fun fetchAdviceData() {
        // Loading is set before the request, so a failed fetch ends in Reset instead of staying in
        // Loading.
        _adviceUiState.value = UiState.Loading()
        val req = AdviceRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
        val response = fetchNetworkResource { repo.getAdvice(req) }
        if (response.hasError()) {
            // On error, adviceViewData keeps any earlier value; only the UI state goes back to
            // Reset.
            _adviceEvents.value = AdviceEvent.Error(response.errorMessage)
            _adviceUiState.value = UiState.Reset()
        } else {
            // Without a pro-team map, as for non-football sports, an empty map is passed.
            adviceViewData = AdviceViewData.buildViewData(response.data, prefs, fantasyTeam, application, proTeams ?: emptyMap())
            _adviceUiState.value = UiState.Success(adviceViewData!!)
            // Last-viewed is updated only after a successful load.
            updateLastViewed()
        }
    }

    fun clearEvents() {
        _adviceEvents.value = null
    }

    fun isUserLoggedIn(): Boolean {
        return prefs.isUserLoggedIn
    }

    /**
     * No refresh action is handled here: this returns false for every action, and
     * handleRefreshRequest returns at once.
     */
    override fun requiresRefreshForAction(action: RefreshAction): Boolean {
        return false
    }

    override suspend fun handleRefreshRequest(action: RefreshAction) {
        return
    }

    fun forceRefreshIfNeeded() {
        if (shouldRefresh()) {
            fetchAdviceDataAsync()
        }
    }
}
