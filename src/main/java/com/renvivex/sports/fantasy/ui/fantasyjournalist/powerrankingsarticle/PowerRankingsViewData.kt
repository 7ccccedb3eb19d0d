/*
 * Builds the display model for a power rankings article from an optional article body and an
 * optional league team list, using the Context only to format the byline string resource.
 * buildViewData turns each nullable article field into an empty-string default, then hands the
 * ranking entries and teams to buildPowerRankings, which joins each ranking to its team by id.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist.powerrankingsarticle

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.ui.league.PowerRanking
import com.renvivex.sports.fantasy.ui.league.PowerRankingsArticleBody

data class PowerRankingsViewData(
    val title: String,
    val byLine: String,
    val photo: String,
    val caption: String,
    val body: String,
    val powerRankings: List<PowerRankingViewItem>
) {
    companion object {
        fun buildViewData(
            data: PowerRankingsArticleBody?,
            teamData: LeagueTeamsBody?,
            context: Context,
        ): PowerRankingsViewData {
            val title = data?.content?.subject ?: ""
            val byLine =
                context.getString(
                    R.string.fantasy_journalist_article_byline,
                    data?.content?.author_name ?: "",
                    data?.content?.date ?: ""
                )
            val photo = data?.content?.photo ?: ""
            val caption = data?.content?.caption ?: ""
            val body = data?.content?.body ?: ""
            // A null article or team list becomes an empty list, so missing data yields no rows
            // instead of failing.
            val powerRankings = buildPowerRankings(
                data?.content?.power_rankings ?: emptyList(),
                teamData?.teams ?: emptyList()
            )

            return PowerRankingsViewData(
                title,
                byLine,
                photo,
                caption,
                body,
                powerRankings
            )
        }

        private fun buildPowerRankings(
            powerRankings: List<PowerRanking>,
            teams: List<Team>
        ): List<PowerRankingViewItem> {
            // Rows keep the article's ranking order; each lookup scans the whole team list and
            // takes the first team whose id matches team_id.
            return powerRankings.map {
                val team = teams.firstOrNull { team ->
                    team.id == it.team_id
                }
                // An unmatched team leaves logo and name empty but still keeps the row.
                PowerRankingViewItem(
                    it.rank ?: "",
                    team?.logo ?: "",
                    team?.name ?: "",
                    PowerRankingMovement.buildMovement(it.movement, it.rank, it.last_week),
                    it.analysis ?: ""
                )
            }
        }
    }
}
