/*
 * Turns a journalist feed response into titled sections of display items. Content is grouped by
 * its period value, in the order each period first appears. Each section title uses a week string
 * when the team's sport is "football" and a period string otherwise. A null body, feed or content
 * list gives an empty section list.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist

import android.content.Context
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.league.FantasyJournalistFeedBody
import com.renvivex.sports.fantasy.ui.league.JournalistContent

data class FantasyJournalistFeedViewData(
    val sections: List<FantasyJournalistFeedSection>,
) {
    companion object {
        /**
         * Null subject, synopsis, id, type or date fields become empty strings, so no item field
         * is ever null.
         */
        fun buildViewData(
            data: FantasyJournalistFeedBody?,
            fantasyTeam: FantasyTeam?,
            context: Context,
        ): FantasyJournalistFeedViewData {
            return FantasyJournalistFeedViewData(
                sections = data?.feed?.content_list?.let { content ->
                    val groupedByPeriod: LinkedHashMap<String?, MutableList<JournalistContent>> =
                        LinkedHashMap()
                    content.forEach {
                        // getOrPut creates the list the first time a period is seen, and
                        // LinkedHashMap keeps that first-seen order. For example, items with
                        // periods 3, 2, 3 give a section for 3 holding two items, then a section
                        // for 2. A null period is a valid key and forms its own section.
                        groupedByPeriod.getOrPut(it.period) { ArrayList() }.add(it)
                    }
                    groupedByPeriod.map { entry ->
                        FantasyJournalistFeedSection(
                            title = if (fantasyTeam?.sport == "football") {
                                context.getString(
                                    R.string.fantasy_journalist_feed_week,
                                    entry.key
                                )
                            } else {
                                // Any sport other than "football" takes this branch, including a
                                // null team.
                                context.getString(
                                    R.string.fantasy_journalist_feed_period,
                                    entry.key
                                )
                            },
                            feedItems = entry.value.map { content ->
                                FantasyJournalistFeedItem(
                                    title = content.subject ?: "",
                                    description = content.synopsis ?: "",
                                    contentId = content.id ?: "",
                                    contentType = content.type ?: "",
                                    timestamp = content.date ?: "",
                                )
                            }
                        )
                    }
                } ?: emptyList()
            )
        }
    }

}
