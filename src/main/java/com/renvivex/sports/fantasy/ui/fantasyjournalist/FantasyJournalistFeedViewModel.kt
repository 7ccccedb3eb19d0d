/*
 * Loads the journalist feed for the team's sport and league, publishes the screen state on one
 * StateFlow and error events on another. Building the ViewModel starts a fetch on the IO
 * dispatcher, and refresh requests run the same fetch in the caller's coroutine. Each fetch sets
 * Loading, then ends in one of three states. On an error it sets Reset and emits an Error event.
 * When the content list is non-empty it sets Success with freshly built view data. In every other
 * case it sets Empty. An event stays set until clearEvents puts null back.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.league.FantasyJournalistFeedRequest
import com.renvivex.sports.fantasy.util.RefreshAction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FantasyJournalistFeedViewModel @Inject constructor(
    private val repo: LeagueRepository,
    val fantasyTeam: FantasyTeam?,
    private val prefs: FantasySharedPref,
    private val application: Application,
) : RefreshableViewModel() {

    /**
     * Replaced only on a non-empty success, so after an error or an empty result it still holds
     * the previous feed.
     */
    private var fantasyJournalistFeedViewData: FantasyJournalistFeedViewData? = null

    private val _fantasyJournalistFeedUiState =
        MutableStateFlow<UiState<FantasyJournalistFeedViewData>>(
            UiState.Reset()
        )
    val fantasyJournalistFeedUiState: StateFlow<UiState<FantasyJournalistFeedViewData>> =
        _fantasyJournalistFeedUiState
    /**
     * The event is held as state rather than emitted once, so a new collector sees the same error
     * again until clearEvents runs.
     */
    private val _fantasyJournalistFeedEvents = MutableStateFlow<FantasyJournalistFeedEvent?>(null)
    val fantasyJournalistFeedEvents: StateFlow<FantasyJournalistFeedEvent?> =
        _fantasyJournalistFeedEvents

    init {
        fetchFantasyJournalistFeedAsync()
    }

    private fun fetchFantasyJournalistFeedAsync() {
        // Tied to viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            fetchFantasyJournalistFeed()
        }
    }

    private suspend fun fetchFantasyJournalistFeed() {
        _fantasyJournalistFeedUiState.value = UiState.Loading()

        fetchNetworkResource {
            // A null team sends a request with null sport and null leagueId.
            repo.getFantasyJournalistFeed(
                FantasyJournalistFeedRequest(
                    sport = fantasyTeam?.sport,
                    leagueId = fantasyTeam?.leagueId
                )
            )
        }.also { resource ->
            if (resource.hasError()) {
                _fantasyJournalistFeedEvents.value =
                    FantasyJournalistFeedEvent.Error(resource.errorMessage)
                // On failure the state goes back to Reset, not Empty, and the message travels only
                // in the event.
                _fantasyJournalistFeedUiState.value = UiState.Reset()
                return
            }

            // The "== true" check sends a null response, null feed, null list and empty list all
            // to the Empty branch.
            when (resource.data?.feed?.content_list?.isNotEmpty() == true) {
                true -> {
                    // The application is passed as the context, so section titles are resolved
                    // from application resources.
                    fantasyJournalistFeedViewData = FantasyJournalistFeedViewData.buildViewData(
                        data = resource.data,
                        fantasyTeam = fantasyTeam,
                        context = application,
                    )
                    _fantasyJournalistFeedUiState.value =
                        UiState.Success(
                            fantasyJournalistFeedViewData
                        )
                }

                else -> {
                    _fantasyJournalistFeedUiState.value = UiState.Empty()
                }
            }
        }
    }

    fun clearEvents() {
        _fantasyJournalistFeedEvents.value = null
    }

    /**
     * The action is ignored, so every refresh request refetches the whole feed.
     */
    override suspend fun handleRefreshRequest(action: RefreshAction) {
        fetchFantasyJournalistFeed()
    }

    override fun requiresRefreshForAction(action: RefreshAction): Boolean {
        // Every action reports that no refresh is required.
        return false
    }
}
