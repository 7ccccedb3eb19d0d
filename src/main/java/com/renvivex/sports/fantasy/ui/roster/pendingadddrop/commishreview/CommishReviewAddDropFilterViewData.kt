/*
 * Builds the sort-by filter panel for the commissioner review screen. It has one section holding
 * two items, date submitted and priority, and each item is tagged under FILTER_KEY with the
 * matching CommishReviewSortType name. The view model builds it once after the first fetch and
 * later only copies it with new selection indices.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection

data class CommishReviewAddDropFilterViewData(
    val pendingCount: String,
    val filterSections: List<FilterSection>,
    val selectedSectionIndex: Int,
    val selectedFilterIndex: Int,
) {
    companion object {
        /**
         * Key values are enum names, which CommishReviewSortType.fromName parses back.
         */
        const val FILTER_KEY = "filter"

        /**
         * pendingCount is formatted into the title string, so the panel shows how many records the
         * fetch returned.
         */
        fun buildViewData(pendingCount: Int, context: Context, sortPreference: CommishReviewSortType): CommishReviewAddDropFilterViewData {

            val filterTitles = listOf(
                FilterItem(label = context.getString(R.string.add_drop_commish_review_sortby_date_submitted),
                    keys = mapOf(FILTER_KEY to CommishReviewSortType.DATE_SUBMITTED.name)),
                FilterItem(label = context.getString(R.string.add_drop_commish_review_sortby_priority),
                    keys = mapOf(FILTER_KEY to CommishReviewSortType.PRIORITY.name))
            )

            val filterSections = listOf(
                FilterSection(
                    title = context.getString(R.string.add_drop_commish_review_sortby),
                    items = filterTitles
                )
            )

            // selectedSectionIndex is always 0 because there is a single section.
            // selectedFilterIndex follows the order of filterTitles, with date submitted as item 0
            // and priority as item 1. Reordering that list means changing the mapping below.
            return CommishReviewAddDropFilterViewData(
                pendingCount = context.getString(R.string.add_drop_commish_review_pending_title, pendingCount),
                filterSections = filterSections,
                selectedSectionIndex = 0,
                selectedFilterIndex = when(sortPreference) {
                    CommishReviewSortType.PRIORITY -> 1
                    CommishReviewSortType.DATE_SUBMITTED -> 0
                }
            )
        }
    }
}
