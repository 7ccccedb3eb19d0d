/*
 * Turns a repository Updates record into the news tab's state: updates with non-blank analysis
 * become NewsViewItems, and the outlook is kept only when its text is non-blank. A null record
 * gives an empty list and no outlook.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.news

import android.content.Context
import com.renvivex.sports.fantasy.repository.player.Updates
import com.renvivex.sports.fantasy.ui.player.NewsViewItem
import com.renvivex.sports.fantasy.ui.player.OutlookViewItem

data class NewsViewData(
    val news: List<NewsViewItem>,
    val outlook: OutlookViewItem?
) {
    companion object {
        fun buildNewsViewData(profileNews: Updates?, context: Context): NewsViewData {
            val updates = profileNews?.updates
            // Updates whose analysis is null, empty or whitespace are skipped; a missing list
            // becomes emptyList.
            val newsList = updates?.filter {  !it.analysis.isNullOrBlank()  }
                ?.map {
                    NewsViewItem.buildNewsViewItem(it, context)
                } ?: emptyList()
            val outlook = profileNews?.outlook?.let {
                val outlookText = it.outlook ?: ""
                val seasonLabel = it.season_label ?: ""
                val outlookViewItem = OutlookViewItem(year = seasonLabel, outlook = outlookText)
                // A blank outlook yields null even when season_label is set.
                if (it.outlook.isNullOrBlank()) {
                    null
                } else {
                    outlookViewItem
                }
            }
            return NewsViewData(newsList, outlook)
        }
    }
}
