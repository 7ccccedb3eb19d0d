/*
 * Loads the league feed once on creation and again when a message is sent or read, turning it into
 * view data for the board. Screen state moves from Reset to Loading to Success or Error through
 * one StateFlow. A second StateFlow carries the unread count as a string, seeded from the
 * navigation argument so that a number shows before the first load finishes.
 */
package com.renvivex.sports.fantasy.ui.league.messages

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.LeagueFeedRequest
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.ui.RefreshableViewModel
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.RefreshAction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The league message board: the league feed's messages and its unread count. The count starts
 * from the navigation argument and follows each loaded feed.
 */
class LeagueMessagesViewModel @Inject constructor(
    private val repo: LeagueRepository,
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref,
    private val application: Application,
    state: SavedStateHandle
) : RefreshableViewModel() {

    private val _leagueMessagesUiState =
        MutableStateFlow<UiState<LeagueMessagesViewData>>(UiState.Reset())
    val leagueMessagesUiState: StateFlow<UiState<LeagueMessagesViewData>> = _leagueMessagesUiState

    private val _unreadCount =
        MutableStateFlow(LeagueMessagesFragmentArgs.fromSavedStateHandle(state).unreadCount)
    val unreadCount: StateFlow<String> = _unreadCount

    init {
        fetchLeagueMessagesAsync()
    }

    private fun fetchLeagueMessagesAsync() {
        // Runs on the IO dispatcher in viewModelScope, so the load is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            _leagueMessagesUiState.value = UiState.Loading()
            fetchLeagueMessages()
        }
    }

    private suspend fun fetchLeagueMessages() {
        val request = LeagueFeedRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
        val result = fetchNetworkResource { repo.getLeagueFeed(request) }
        // On error the method returns before touching the unread count or calling
        // updateLastViewed, so both keep their previous values.
        if (result.hasError()) {
            _leagueMessagesUiState.value = UiState.Error(result.errorMessage)
            return
        }
        val feed = result.data?.feed
        // A missing feed or a missing count resets the badge to "0" rather than keeping the
        // navigation value.
        _unreadCount.value = feed?.unread_messages ?: "0"
        _leagueMessagesUiState.value =
            UiState.Success(LeagueMessagesViewData.buildViewData(feed, application))
        updateLastViewed()
    }

    /**
     * A sent message and a read thread both change the board, so both reload it.
     */
    override fun requiresRefreshForAction(action: RefreshAction): Boolean = when (action) {
        is RefreshAction.MessageSent -> true
        is RefreshAction.MessageRead -> true
        else -> false
    }

    override suspend fun handleRefreshRequest(action: RefreshAction) {
        // Refreshes skip the Loading state, so the current list stays shown until the new Success
        // or Error replaces it; the action itself is not inspected.
        fetchLeagueMessages()
    }
}
