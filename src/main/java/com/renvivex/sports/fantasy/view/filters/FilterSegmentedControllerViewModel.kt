/*
 * Keeps the filter sections and the current selection as observable state flows for the UI. The
 * sections start as null until setFilterSections is called, and the selection starts at section 0,
 * item 0. select replaces both indices in one value, so collectors never see a new section paired
 * with a stale item.
 */
package com.renvivex.sports.fantasy.view.filters

import androidx.lifecycle.ViewModel
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the filter sections and the currently selected section and item indices
 */
class FilterSegmentedControllerViewModel @Inject constructor(
    val fantasyTeam: FantasyTeam?
) : ViewModel() {

    private val _filterSectionsFlow = MutableStateFlow<List<FilterSection>?>(null)
    val filterSectionsFlow: StateFlow<List<FilterSection>?> = _filterSectionsFlow

    private val _filterSelectedIndexFlow = MutableStateFlow(FilterSelectedIndex(0, 0))
    val filterSelectedIndexFlow: StateFlow<FilterSelectedIndex> = _filterSelectedIndexFlow

    /**
     * These read the flow's current value directly, so callers get the selection without
     * collecting.
     */
    val selectedSectionIndex get() = _filterSelectedIndexFlow.value.selectedSectionIndex
    val selectedItemIndex get() = _filterSelectedIndexFlow.value.selectedItemIndex

    data class FilterSelectedIndex(
        val selectedSectionIndex: Int,
        val selectedItemIndex: Int
    )

    fun setFilterSections(filterSections: List<FilterSection>) {
        _filterSectionsFlow.value = filterSections
    }

    /**
     * Returns null both before any sections are set and for an out-of-range index.
     */
    fun getFilterSection(sectionIndex: Int) = _filterSectionsFlow.value?.getOrNull(sectionIndex)

    /**
     * The indices are not checked against the sections, so the stored pair can point past the
     * list.
     */
    fun select(sectionIndex: Int, itemIndex: Int) {
        _filterSelectedIndexFlow.value = FilterSelectedIndex(sectionIndex, itemIndex)
    }
}
