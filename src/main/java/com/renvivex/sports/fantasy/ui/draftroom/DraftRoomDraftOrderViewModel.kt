/*
 * Exposes the upcoming draft order for one league as a StateFlow, built from the repository query
 * keyed by the sport and league id read from the saved navigation arguments.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.db.draftroom.DraftRoomRepository
import com.renvivex.sports.fantasy.db.draftroom.result.DraftOrderWithTeamResult

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class DraftRoomDraftOrderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    repository: DraftRoomRepository
) : ViewModel() {

    /**
     * A missing argument yields an empty sport or league id rather than an exception.
     */
    private val sport: String = savedStateHandle.get<FantasyTeam>("arg_param1")?.sport ?: ""
    private val leagueId: String = savedStateHandle.get<String>("arg_param2") ?: ""

    /**
     * Starts as an empty list, and the query stays active for 5 seconds after the last collector
     * stops, so a quick resubscribe, such as after a rotation, reuses it.
     */
    val draftOrder: StateFlow<List<DraftOrderWithTeamResult>> = repository.observeUpcomingDraftOrder(sport, leagueId)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = emptyList()
        )
}
