/*
 * Loads one league-settings page through the repository and publishes it as a StateFlow of UI
 * state. Each fetchSettings call cancels the running fetch, clears settings and sets loading, then
 * writes the result once the repository returns, unless that coroutine was cancelled first. The
 * league is identified by the injected team; when the team is null, fixed fallback strings are
 * used instead.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.LeagueSettingsRequest
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LeagueSettingsViewModel @Inject constructor(
    private val repo: LeagueSettingsRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref,
) : ViewModel() {

    /**
     * With a null fantasyTeam, sport and leagueId fall back to fixed strings, while leagueName
     * simply stays null.
     */
    val sport = fantasyTeam?.sport ?: "football"
    val leagueId = fantasyTeam?.leagueId ?: "dummy-league"
    val leagueName = fantasyTeam?.leagueName

    private val _leagueSettingsUiState = MutableStateFlow(LeagueSettingsUiState())
    val leagueSettingsUiState: StateFlow<LeagueSettingsUiState> = _leagueSettingsUiState

    private var fetchJob: Job? = null

    fun fetchSettings(pageType: LeagueSettingsPageType) {
        // Roster-settings and scoring-categories pages request two tabs; every other page type
        // requests one, sent as tabLimit.
        val numberOfTabsToFetch = when (pageType) {
            LeagueSettingsPageType.PAGE_ROSTER_SETTINGS -> 2
            LeagueSettingsPageType.PAGE_SCORING_CATEGORIES -> 2
            else -> 1
        }

        val rule = pageType.rule ?: "dummy-data"
        // Cancelling the previous job leaves only the latest request able to write state; the
        // ensureActive check below depends on this cancellation.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // Settings are cleared before the request, so the UI shows loading instead of the
            // previous page's data.
            _leagueSettingsUiState.value = _leagueSettingsUiState.value.copy(loading = true, settings = null)

            val result = repo.fetchSettings(
                request = LeagueSettingsRequest(
                    rule = rule,
                    sport = sport,
                    leagueId = leagueId,
                    tabLimit = numberOfTabsToFetch
                ),
                pageType = pageType
            )
            // A fetch replaced by a newer one returns a cancelled result; it must not overwrite
            // the newer fetch's state.
            ensureActive()

            _leagueSettingsUiState.value = _leagueSettingsUiState.value.copy(
                loading = false,
                settings = result
            )
        }
    }
}
