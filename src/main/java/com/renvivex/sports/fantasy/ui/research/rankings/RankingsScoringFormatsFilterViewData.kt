/*
 * Builds the scoring-format dropdown for the rankings screen from the user's fantasy team and a
 * requested format value. buildViewData gets the option list from buildScoringFormats. It then
 * finds the selected index by matching the requested value against each option's key values, and
 * picks a narrower menu for football. The options depend only on the sport and, for baseball, on
 * isDummyLeague. Every other case yields an empty list and so an index of -1.
 */
package com.renvivex.sports.fantasy.ui.research.rankings

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.view.filters.DropdownFilterMenuWidth
import com.renvivex.sports.fantasy.view.filters.FilterItem

/**
 * Holds the options, the index of the chosen one and the menu width; the index can be -1, which is
 * not a valid list position.
 */
data class RankingsScoringFormatsFilterViewData(
    val scoringFormats: List<FilterItem>,
    val selectedScoringFormatIndex: Int,
    val menuWidth: DropdownFilterMenuWidth
) {

    companion object {
        /**
         * Every option built here has only this key, so the index lookup compares the requested
         * value against this key's value.
         */
        const val SCORING_FORMAT_KEY = "scoring"
        const val NO_DEFAULT = -1

        fun buildViewData(
            context: Context,
            fantasyTeam: FantasyTeam?,
            scoringFormat: String?
        ): RankingsScoringFormatsFilterViewData {
            // For a football team and scoringFormat "standard", the list is PPR then non-PPR, so
            // the index below is 1; a null scoringFormat matches no key value and gives -1.
            val scoringFormats = buildScoringFormats(context, fantasyTeam)
            // Index of the first format whose keys contain the requested value, or -1
            val selectedScoringFormatIndex = scoringFormats.indexOfFirst { filterItem ->
                filterItem.keys.values.contains(scoringFormat)
            }

            // A null team also gets MEDIUM, because the safe call yields null rather than
            // "football".
            val menuWidth = if (fantasyTeam?.sport == "football") {
                DropdownFilterMenuWidth.SMALL
            } else {
               DropdownFilterMenuWidth.MEDIUM
            }

            return RankingsScoringFormatsFilterViewData(
                scoringFormats,
                selectedScoringFormatIndex,
                menuWidth
            )
        }

        private fun buildScoringFormats(
            context: Context,
            fantasyTeam: FantasyTeam?
        ): List<FilterItem> {
            if (fantasyTeam == null) {
                return emptyList()
            }
            return when (fantasyTeam.sport) {
                "football" -> {
                    listOf(
                        FilterItem(
                            context.getString(R.string.rankings_ppr),
                            keys = mapOf(SCORING_FORMAT_KEY to "ppr")
                        ),
                        FilterItem(
                            context.getString(R.string.rankings_non_ppr),
                            keys = mapOf(SCORING_FORMAT_KEY to "standard")
                        )
                )}
                "baseball" -> {
                    // Real baseball leagues get no scoring options; only the dummy league offers
                    // roto and head-to-head.
                    if (fantasyTeam.isDummyLeague) {
                        listOf(
                            FilterItem(
                                context.getString(R.string.rankings_roto),
                                keys = mapOf(SCORING_FORMAT_KEY to "roto")
                            ),
                            FilterItem(
                                context.getString(R.string.rankings_h2h),
                                keys = mapOf(SCORING_FORMAT_KEY to "h2h")
                            )
                        )
                    } else {
                        emptyList()
                    }
                }
                else -> emptyList()
            }
        }
    }
}
