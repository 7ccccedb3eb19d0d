/*
 * Supplies a draft room's player pool, roster positions and ranking sources as flows for one sport
 * and league. Both keys are read once from saved-state arguments at construction. A filter passed
 * to setFilter goes into a replaying shared flow, and each new filter is turned into a repository
 * query whose results are published as players. Each of the three outward streams keeps its
 * upstream alive only while collected, plus five seconds after the last collector leaves.
 */
package com.renvivex.sports.fantasy.ui.draftroom.pool

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.db.draftroom.DraftRoomRepository
import com.renvivex.sports.fantasy.db.draftroom.PlayerPoolFilter
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftLeagueRulesEntity
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftRankingSourceEntity
import com.renvivex.sports.fantasy.db.draftroom.result.RankedPlayerResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class DraftRoomPlayerPoolViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
    private val repository: DraftRoomRepository
) : ViewModel() {

    /**
     * Taken from the FantasyTeam argument; if that argument or its sport is absent, this becomes
     * an empty string and is passed to every repository query as is.
     */
    private val sport: String =
        savedStateHandle.get<FantasyTeam>("arg_param1")?.sport.orEmpty()

    /**
     * Falls back to an empty string when the argument is missing, exactly as sport does.
     */
    private val leagueId: String =
        savedStateHandle.get<String>("arg_param2").orEmpty()

    /**
     * Resolved once from the application context, so a later locale change does not update it for
     * this instance.
     */
    private val reserveAbbr: String =
        context.getString(R.string.draft_room_reserves_pos_abbr)

    /**
     * Replay of one keeps the latest filter, so a collector that subscribes late still triggers a
     * query. Until setFilter is first called, players emits nothing.
     */
    private val _filter = MutableSharedFlow<PlayerPoolFilter>(replay = 1)

    /**
     * flatMapLatest cancels the previous repository flow whenever a new filter arrives, so results
     * for an outdated filter stop being emitted. For example, switching filter A to B drops A's
     * query before B's results appear. Replay of one gives new collectors the latest list at once.
     */
    val players: SharedFlow<List<RankedPlayerResult>> = _filter
        .flatMapLatest { filter ->
            filter?.let {
                repository.getPlayerPoolFlow(sport, leagueId, filter)
            } ?: emptyFlow()
        }
        .shareIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            replay = 1
        )

    /**
     * Starts as an empty list until the repository emits its first value.
     */
    val rosterPositions: StateFlow<List<DraftLeagueRulesEntity>> =
        repository.observeRosterPositions(sport, leagueId, reserveAbbr)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val rankingSources: StateFlow<List<DraftRankingSourceEntity>> =
        repository.observeRankingSources(sport, leagueId)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Can be called from non-suspending code because the emission runs in viewModelScope. It is
     * therefore dropped if that scope is already cancelled.
     */
    fun setFilter(filter: PlayerPoolFilter) {
        viewModelScope.launch {
            _filter.emit(filter)
        }
    }
}
