/*
 * Builds the expert dropdown for rankings by turning the author list for one scoring format into
 * filter items keyed by source. The selected index and the refresh flag are passed through
 * unchanged.
 */
package com.renvivex.sports.fantasy.ui.research.rankings

import com.renvivex.sports.fantasy.data.common.Author
import com.renvivex.sports.fantasy.data.rankings.authors.RankingAuthorsBody
import com.renvivex.sports.fantasy.view.filters.FilterItem

data class RankingsExpertsFilterViewData(
    val experts: List<FilterItem>,
    val selectedExpertIndex: Int,
    val rankingsNeedsRefresh: Boolean
) {
    companion object {
        const val SCORING_SYSTEM_STANDARD = "standard"
        const val SCORING_SYSTEM_PPR = "ppr"
        const val SCORING_SYSTEM_H2H = "h2h"
        const val SCORING_SYSTEM_ROTO = "roto"
        const val RANKINGS_EXPERTS_KEY = "source"

        fun buildViewData(
            authorsBody: RankingAuthorsBody?,
            scoringFormat: String?,
            selectedExpertIndex: Int,
            rankingsNeedsRefresh: Boolean,
        ): RankingsExpertsFilterViewData {
            // buildExperts accepts a null body, so a missing response gives an empty expert list
            // rather than an error.
            val experts = authorsBody.buildExperts(scoringFormat)

            return RankingsExpertsFilterViewData(
                experts = experts,
                selectedExpertIndex = selectedExpertIndex,
                rankingsNeedsRefresh = rankingsNeedsRefresh
            )
        }

        private fun RankingAuthorsBody?.buildExperts(scoringFormat: String?): List<FilterItem> {
            // An explicit scoringFormat wins over the body's default_ranking; for example, a null
            // scoringFormat with default_ranking "ppr" selects the ppr authors.
            val currentScoringFormat = scoringFormat ?: this?.rankingsAuthors?.default_ranking
            // An unrecognised format, a null format or a missing author list all give an empty
            // expert list.
            val experts: List<Author> = when (currentScoringFormat) {
                SCORING_SYSTEM_STANDARD -> this?.rankingsAuthors?.authors?.standard
                SCORING_SYSTEM_PPR -> this?.rankingsAuthors?.authors?.ppr
                SCORING_SYSTEM_H2H -> this?.rankingsAuthors?.authors?.h2h
                SCORING_SYSTEM_ROTO -> this?.rankingsAuthors?.authors?.roto
                else -> null
            } ?: emptyList()


            // A null name_label becomes an empty label, and a null source leaves the item with an
            // empty key map.
            return experts.map { expert ->
                FilterItem(
                    label = expert.name_label.orEmpty(),
                    keys = mapOf(
                        RANKINGS_EXPERTS_KEY to expert.source
                    ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
                )
            }
        }
    }
}
