package com.renvivex.sports.fantasy.ui.player.tabs.news

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.ui.player.NewsViewItem
import com.renvivex.sports.fantasy.ui.player.tabs.overview.composables.FantasyLatestNews

/**
 * The news entry at [position], followed by an 8dp gap unless it is the last entry.
 */
@Composable
fun NewsItemContent(news: List<NewsViewItem>, data: NewsViewData, position: Int) {
    FantasyLatestNews(news[position])
    if (position < data.news.size - 1) {
        Spacer(modifier = Modifier.height(8.dp))
    }
}
