/*
 * Keeps the chosen standings group and category index for a screen and publishes them as state
 * flows. Setting a group emits its category titles as filters and the table at the current index.
 * Changing the index emits that category's table.
 */
package com.renvivex.sports.fantasy.ui.league.standings

import android.app.Application
import androidx.lifecycle.ViewModel
import com.renvivex.sports.fantasy.data.datatable.DataTable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StandingsCategoriesViewModel @Inject constructor(private val application: Application) : ViewModel() {

    private val _dataTableFlow: MutableStateFlow<DataTable?> =
        MutableStateFlow(null)
    val dataTableFlow = _dataTableFlow as StateFlow<DataTable?>

    private val _filtersFlow = MutableStateFlow<List<String>?>(null)
    val filtersFlow = _filtersFlow as StateFlow<List<String>?>

    var standingsGroup: StandingsGroup? = null
        set(value) {
            // Setting null leaves both flows at their last values.
            if (value != null) {
                _filtersFlow.value = value.categories.map { it.title }
                _dataTableFlow.value =
                    value.categories[selectedCategoryIndex].table
            }
            field = value
        }

    /**
     * Changes are ignored while no group is set, and an index outside the group's categories
     * throws before the field changes.
     */
    var selectedCategoryIndex = 0
        set(value) {
            val standings = standingsGroup
            if (standings != null) {
                _dataTableFlow.value = standings.categories[value].table
                field = value
            }
        }
}
