/*
 * Turns the probable-pitchers dates response into date filter items plus the selected index, which
 * is stored as given and not checked against the list size.
 */
package com.renvivex.sports.fantasy.ui.research.pitchers.probable

import com.renvivex.sports.fantasy.repository.research.ProbablePitchersDatesBody
import com.renvivex.sports.fantasy.view.filters.FilterItem

data class PPDatesFilterViewData(
    val dates: List<FilterItem>,
    val selectedDateIndex: Int
) {
    companion object {
        const val FILTER_VALUE = "filter_value"

        fun buildViewData(
            datesBody: ProbablePitchersDatesBody?,
            selectedDateIndex: Int
        ) = PPDatesFilterViewData(
            dates = buildDates(datesBody),
            selectedDateIndex = selectedDateIndex
        )

        private fun buildDates(datesBody: ProbablePitchersDatesBody?): List<FilterItem> {
            // A null body or a null date list gives an empty list. A date with no value gets an
            // empty keys map, and a missing label becomes an empty string.
            return datesBody?.probable_pitchers_dates?.map { date ->
                FilterItem(
                    label = date.display_label.orEmpty(),
                    keys = date.value?.let { mapOf(FILTER_VALUE to it) }.orEmpty()
                )
            }.orEmpty()
        }
    }
}
