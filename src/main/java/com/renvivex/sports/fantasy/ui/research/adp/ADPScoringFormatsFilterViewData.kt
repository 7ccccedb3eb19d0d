/*
 * Builds the scoring-format filter for the ADP screen from the team's sport and picks the entry
 * whose key value matches the requested format. Football gets PPR and non-PPR, a dummy baseball
 * league gets roto and H2H, and anything else gets no entries. The positions filter relies on an
 * empty list here to switch to toggle filters.
 */
package com.renvivex.sports.fantasy.ui.research.adp

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.view.filters.DropdownFilterMenuWidth
import com.renvivex.sports.fantasy.view.filters.FilterItem

data class ADPScoringFormatsFilterViewData(
    val scoringFormats: List<FilterItem>,
    val selectedScoringFormatIndex: Int,
    val menuWidth: DropdownFilterMenuWidth,
) {
    companion object {
        const val SCORING_FORMAT_KEY = "scoring"
        /**
         * Equals the -1 that indexOfFirst returns when nothing matches.
         */
        const val NO_DEFAULT = -1

        const val SCORING_SYSTEM_PPR = "ppr"
        const val SCORING_SYSTEM_NON_PPR = "nonppr"
        const val TYPE_SYSTEM_H2H = "h2h"
        const val TYPE_SYSTEM_ROTO = "roto"

        fun buildViewData(
            context: Context,
            fantasyTeam: FantasyTeam?,
            scoringFormat: String?,
        ): ADPScoringFormatsFilterViewData {

            val scoringFormats = buildScoringFormatFilters(context, fantasyTeam)
            // This searches every key value of each item. For example, "nonppr" on a football team
            // gives index 1, while a null or unknown format, or an empty list, gives -1.
            val selectedScoringFormatIndex =
                scoringFormats.indexOfFirst { it.keys.values.contains(scoringFormat) }

            // Menu width is SMALL only for football; any other sport, or a null team, gets MEDIUM.
            return ADPScoringFormatsFilterViewData(
                scoringFormats = scoringFormats,
                selectedScoringFormatIndex = selectedScoringFormatIndex,
                menuWidth = when (fantasyTeam?.sport) {
                    "football" -> DropdownFilterMenuWidth.SMALL
                    else -> DropdownFilterMenuWidth.MEDIUM
                }
            )
        }

        private fun buildScoringFormatFilters(
            context: Context,
            fantasyTeam: FantasyTeam?,
        ): List<FilterItem> {
            // A null team yields no formats, so the selected index becomes -1 and positions use
            // toggle filters.
            if (fantasyTeam == null) {
                return emptyList()
            }

            return when (fantasyTeam.sport) {
                "football" -> {
                    // Order matters for the selected index: PPR is index 0 and non-PPR is index 1,
                    // both keyed under SCORING_FORMAT_KEY.
                    listOf(
                        FilterItem(
                            label = context.getString(R.string.adp_ppr),
                            keys = mapOf(SCORING_FORMAT_KEY to SCORING_SYSTEM_PPR),
                        ),
                        FilterItem(
                            label = context.getString(R.string.adp_non_ppr),
                            keys = mapOf(SCORING_FORMAT_KEY to SCORING_SYSTEM_NON_PPR),
                        )
                    )
                }
                "baseball" -> {
                    // A baseball team that is not a dummy league gets no formats; a dummy league
                    // gets roto at index 0 and H2H at index 1.
                    if (!fantasyTeam.isDummyLeague) {
                        emptyList()
                    } else {
                        listOf(
                            FilterItem(
                                label = context.getString(R.string.adp_roto),
                                keys = mapOf(SCORING_FORMAT_KEY to TYPE_SYSTEM_ROTO),
                            ),
                            FilterItem(
                                label = context.getString(R.string.adp_h2h),
                                keys = mapOf(SCORING_FORMAT_KEY to TYPE_SYSTEM_H2H),
                            )
                        )
                    }
                }
                else -> emptyList()
            }
        }
    }
}
