/*
 * Supplies the draft summary data. The by-round and team-list flows depend only on the sport and
 * league from the navigation arguments. The per-team summary and vacancy flows follow a selected
 * team id, which starts from the third argument and changes through setSelectedTeam; one change
 * switches both queries. Every flow is a StateFlow that starts empty and keeps its query alive for
 * 5 seconds after its last collector stops.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.db.draftroom.DraftRoomRepository
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftTeamEntity
import com.renvivex.sports.fantasy.db.draftroom.result.DraftSummaryByRoundResult
import com.renvivex.sports.fantasy.db.draftroom.result.DraftSummaryByTeamWithRosterOrderingResult
import com.renvivex.sports.fantasy.db.draftroom.result.DraftVacancyResult

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class DraftRoomSummaryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: DraftRoomRepository
) : ViewModel() {

    private val sport: String = savedStateHandle.get<FantasyTeam>("arg_param1")?.sport ?: ""
    private val leagueId: String = savedStateHandle.get<String>("arg_param2") ?: ""
    /**
     * If this argument is missing, the team queries run with an empty id until a team is set.
     */
    private val initialTeamId: String = savedStateHandle.get<String>("arg_param3") ?: ""

    /**
     * This is the shared source for both team-dependent flows. A StateFlow skips a value equal to
     * its current one, so selecting the same team again starts no new query.
     */
    private val _selectedTeamId = MutableStateFlow(initialTeamId)

    val summaryByRound: StateFlow<List<DraftSummaryByRoundResult>> = repository.observeSummaryByRound(sport, leagueId)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = emptyList()
        )

    val teamList: StateFlow<List<DraftTeamEntity>> = repository.observeTeamList(sport, leagueId)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = emptyList()
        )

    /**
     * flatMapLatest cancels the previous team's query when the id changes, so late rows for the
     * old team cannot replace the new team's summary.
     */
    val summaryByTeam: StateFlow<List<DraftSummaryByTeamWithRosterOrderingResult>> = _selectedTeamId.flatMapLatest { teamId ->
        repository.observeSummaryByTeam(sport, leagueId, teamId)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = emptyList()
    )

    /**
     * Switches in step with summaryByTeam because both read the same selected id.
     */
    val vacancies: StateFlow<List<DraftVacancyResult>> = _selectedTeamId.flatMapLatest { teamId ->
        repository.observeVacancies(sport, leagueId, teamId)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = emptyList()
    )

    fun setSelectedTeam(teamId: String) {
        _selectedTeamId.value = teamId
    }
}
