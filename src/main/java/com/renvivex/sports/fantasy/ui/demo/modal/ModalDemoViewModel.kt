package com.renvivex.sports.fantasy.ui.demo.modal

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.datatable.DataTableRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Shared ViewModel for the modal demo. ViewModels can be scoped to the Activity or to a navigation graph to
 * allow sharing of the ViewModel across fragments that are part of the same navigation graph.
 */
class ModalDemoViewModel @Inject constructor(
    private val application: Application,
    private val repo: DataTableRepository,
    val fantasyTeam: FantasyTeam?
) : ViewModel() {

    /**
     * Starts at zero; only this class writes it, and callers see the read-only counterState.
     */
    private val _counterState = MutableStateFlow(0)
    val counterState: StateFlow<Int> = _counterState

    /**
     * No replay or buffer: an event emitted while nothing collects is dropped, and emit suspends
     * until collectors take it.
     */
    private val _events = MutableSharedFlow<ModalDemoEvent>()
    val events: SharedFlow<ModalDemoEvent> = _events

    fun incrementCounter() {
        _counterState.value++
    }

    fun close() {
        // emit suspends, so it runs in viewModelScope and is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            _events.emit(ModalDemoEvent.Close)
        }
    }

    fun changeBackground() {
        viewModelScope.launch {
            _events.emit(ModalDemoEvent.ChangeBackground)
        }
    }

    fun showSimpleModalAsFragment() {
        viewModelScope.launch {
            _events.emit(ModalDemoEvent.ShowSimpleModalAsFragment)
        }
    }
}
