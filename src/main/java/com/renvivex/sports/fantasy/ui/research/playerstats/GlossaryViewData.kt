/*
 * Holds what the glossary screen renders: a title, the sections and a label width in dp picked
 * from the team's sport. buildViewData copies the title and sections from the glossary.
 */
package com.renvivex.sports.fantasy.ui.research.playerstats

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.Glossary
import com.renvivex.sports.fantasy.repository.GlossarySection

data class GlossaryViewData(
        val title: String? = null,
        val data: List<GlossarySection>?,
        val labelWidth: Int
    ) {
    companion object {
        const val BASEBALL_LABEL_WIDTH_DPS = 36
        const val FOOTBALL_LABEL_WIDTH_DPS = 44
        const val BASKETBALL_LABEL_WIDTH_DPS = 36
        const val HOCKEY_LABEL_WIDTH_DPS = 32

        /**
         * Either argument may be null. A null glossary gives null title and data. A null team or
         * an unlisted sport falls back to the football width, so "hockey" gives 32 and "golf"
         * gives 44.
         */
        fun buildViewData(glossary: Glossary?, fantasyTeam: FantasyTeam?): GlossaryViewData {
            val labelWidth = when (fantasyTeam?.sport) {
                "baseball" -> BASEBALL_LABEL_WIDTH_DPS
                "football" -> FOOTBALL_LABEL_WIDTH_DPS
                "basketball" -> BASKETBALL_LABEL_WIDTH_DPS
                "hockey" ->  HOCKEY_LABEL_WIDTH_DPS
                else -> FOOTBALL_LABEL_WIDTH_DPS
            }

            return GlossaryViewData(
                title = glossary?.title,
                data = glossary?.data,
                labelWidth = labelWidth
            )
        }
    }
}
