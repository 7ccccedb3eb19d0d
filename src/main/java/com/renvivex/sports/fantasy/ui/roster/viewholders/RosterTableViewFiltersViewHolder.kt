/*
 * Binds the roster table's filter row, which holds a lineup period control and a table view
 * dropdown, both fed from the item and wired to the roster callbacks. For football the period
 * appears as fixed title and subtitle text taken from the first period; for other sports it is a
 * sectioned dropdown. Each bind rebuilds the dropdown sections from the filter lists and sets the
 * menu width. It also installs a handler that forwards the section index, item index and chosen
 * item, then restores the stored selection without notifying.
 */
package com.renvivex.sports.fantasy.ui.roster.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ViewRosterTableViewFiltersBinding
import com.renvivex.sports.fantasy.ui.roster.RosterAdapterCallbacks
import com.renvivex.sports.fantasy.ui.roster.RosterLineupPeriod
import com.renvivex.sports.fantasy.ui.roster.RosterLineupPeriodsFilter
import com.renvivex.sports.fantasy.ui.roster.RosterViewItem
import com.renvivex.sports.fantasy.ui.roster.RosterViewsFilter
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection

class RosterTableViewFiltersViewHolder(
    val rosterTableViewFiltersBinding: ViewRosterTableViewFiltersBinding,
    val callbacks : RosterAdapterCallbacks
): RecyclerView.ViewHolder(rosterTableViewFiltersBinding.root) {

    fun bind(item: RosterViewItem.RosterTableViewFilters) {

        // Only the first filter section's periods are read, and only its first period feeds the
        // football text; an empty filter list gives null, so both texts are set to null.
        val periods : List<RosterLineupPeriod>? = item.rosterLineupPeriodsFilter.firstOrNull()?.rosterLineupPeriods

        if (item.isFootball) {
            rosterTableViewFiltersBinding.periodDropdown.visibility = View.GONE
            rosterTableViewFiltersBinding.periodTitle.visibility = View.VISIBLE
            // In the off-season the subtitle is hidden, though its text is still set below.
            rosterTableViewFiltersBinding.periodSubtitle.visibility = if (item.isOffSeason) View.GONE else View.VISIBLE
            rosterTableViewFiltersBinding.periodTitle.text = periods?.firstOrNull()?.title
            rosterTableViewFiltersBinding.periodSubtitle.text = periods?.firstOrNull()?.subTitle
        } else{
            rosterTableViewFiltersBinding.periodDropdown.visibility = View.VISIBLE
            rosterTableViewFiltersBinding.periodTitle.visibility = View.GONE
            rosterTableViewFiltersBinding.periodSubtitle.visibility = View.GONE
            rosterTableViewFiltersBinding.periodDropdown.run {
                sections = buildPeriodDropdownItems(item.rosterLineupPeriodsFilter)
                menuWidth = item.periodDropdownWidth
                // Indices are passed through unchanged, so the callbacks must read them against
                // the section order built by buildPeriodDropdownItems.
                onItemSelected = { sectionIndex, itemIndex, selectedItem ->
                    callbacks.periodFilterSelected(sectionIndex,itemIndex,selectedItem)
                }
                // Selecting with notifyObservers = false restores the stored choice on each bind
                // without reporting it back as a new pick. Reporting it would re-run
                // periodFilterSelected every time the row is rebound.
                select(item.selectedPeriodSectionIndex, item.selectedPeriodItemIndex, notifyObservers = false )
            }
        }
        rosterTableViewFiltersBinding.tableViewDropdown.run {
            sections = buildViewDropdownItems(item.rosterViewsFilter)
            menuWidth = item.viewsDropdownWidth
            onItemSelected = { sectionIndex, itemIndex, selectedItem ->
                callbacks.viewFilterSelected(sectionIndex,itemIndex,selectedItem)
            }
            // The stored view choice is restored on every bind, so a recycled dropdown shows this
            // item's selection rather than the one it last displayed.
            select(item.selectedViewSectionIndex, item.selectedViewItemIndex, notifyObservers = false)
        }
    }

    /**
     * Maps each period filter to one section titled by sectionTitle, and each period to an item
     * with its title and dropdownLabel. Section and item order follow the input, which keeps the
     * indices reported to periodFilterSelected aligned with the data. A null list yields no
     * sections.
     */
    private fun buildPeriodDropdownItems(rosterLineupPeriods: List<RosterLineupPeriodsFilter>?): List<FilterSection> {
        return rosterLineupPeriods?.map { period ->
            FilterSection(
                period.sectionTitle,
                period.rosterLineupPeriods.map { FilterItem(it.title, it.dropdownLabel) })
        } ?: emptyList()
    }

    /**
     * Same shape as the period builder, but view items carry only a title; a null list yields no
     * sections.
     */
    private fun buildViewDropdownItems(rosterViews: List<RosterViewsFilter>?): List<FilterSection> {
        return rosterViews?.map { view ->
            FilterSection(
                view.sectionTitle,
                view.rosterViews.map { FilterItem(it.title) })
        } ?: emptyList()
    }
}
