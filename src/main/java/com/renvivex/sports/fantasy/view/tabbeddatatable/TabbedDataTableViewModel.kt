/*
 * Holds the DataTable a tabbed table screen shows, in a StateFlow that starts as null; setTable
 * replaces the value and collectors receive it.
 */
package com.renvivex.sports.fantasy.view.tabbeddatatable

import androidx.lifecycle.ViewModel
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TabbedDataTableViewModel @Inject constructor(
    val fantasyTeam: FantasyTeam?,
    val fantasySharedPref: FantasySharedPref
) : ViewModel() {

    /**
     * Only setTable writes this; because StateFlow compares values with equals, setting an equal
     * table emits nothing new.
     */
    private val _dataTableFlow = MutableStateFlow<DataTable?>(null)
    val dataTableFlow: StateFlow<DataTable?> = _dataTableFlow

    fun setTable(dataTable: DataTable) {
        _dataTableFlow.value = dataTable
    }
}
