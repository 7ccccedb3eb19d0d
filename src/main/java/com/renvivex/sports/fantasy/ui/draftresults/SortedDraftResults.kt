/*
 * Holds the draft results of every kept season and tracks which season, filter and all-or-each
 * choice the screen has selected. updateData builds one SortedDraftResultsYear per kept Year and
 * points currentDraftResults at the last one. Setting selectedYear moves it to the matching
 * season. The getters forward the selected filter and choice to that season, so updateData must
 * run first and keep at least one season, or the !! calls throw.
 */
package com.renvivex.sports.fantasy.ui.draftresults

import android.content.Context
import com.renvivex.sports.fantasy.data.draftresults.historical.Year

class SortedDraftResults {

    private val mSortedDraftResultsYearList: MutableList<SortedDraftResultsYear>
    var currentDraftResults: SortedDraftResultsYear? = null
    var selectedYear: String? = null
        set(value) {
            field = value
            updateCurrentDraftResults()
        }
    var selectedFilterBy: Int = 0
        set(value) {
            field = value
        }
    var selectedAllOrEach: String? = null
        set(value) {
            field = value
        }

    init {
        mSortedDraftResultsYearList = ArrayList()
    }

    fun updateData(years: List<Year?>) {
        mSortedDraftResultsYearList.clear()
        val size = years.size
        var year: Year?
        for (i in 0 until size) {
            year = years[i]
            // Years without picks are skipped, except for the most recent one
            if (year != null && (year.picks != null || i >= size - 1))
                mSortedDraftResultsYearList.add(SortedDraftResultsYear(year))
        }
        // Defaults to the last kept season, or null when none were kept.
        currentDraftResults = if (mSortedDraftResultsYearList.isEmpty()) null else mSortedDraftResultsYearList.last()
    }

    fun getSortedPicksList(): List<DraftPicks?>? {
        return currentDraftResults!!.getPicks(selectedFilterBy)
    }

    fun getSortedPicks(): DraftPicks? {
        return currentDraftResults!!.getPicks(selectedFilterBy, selectedAllOrEach)
    }

    fun getYears(): List<String> {
        val years: MutableList<String> = ArrayList()
        for (year in mSortedDraftResultsYearList) {
            if (year != null) years.add(year.id)
        }
        return years
    }

    private fun updateCurrentDraftResults() {
        for (year in mSortedDraftResultsYearList) {
            if (year != null && selectedYear == year.id) {
                currentDraftResults = year
                break
            }
        }
    }

    fun getFilters(context: Context?): List<String> {
        return currentDraftResults!!.getFilters(context!!)
    }

    fun getDefaultFilterId(): Int {
        return currentDraftResults!!.defaultFilterId
    }

    fun getAllOrEachTitles(context: Context?): List<String?> {
        return currentDraftResults!!.getAllOrEachTitles(context!!, selectedFilterBy)
    }

}
