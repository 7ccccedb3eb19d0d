/*
 * Renders player news for the profile's overview. FantasyLatestNews lays out a single item as a
 * padded card. OverviewLatestNews puts that card under a section header whose action is supplied
 * by the caller. Neither composable keeps state; everything comes from the NewsViewItem passed in.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.player.NewsViewItem
import com.renvivex.sports.fantasy.view.composables.FantasySectionHeader

/**
 * One news entry: headline, the news text when there is one, the analysis and the time/author
 * footer.
 */
@Composable
fun FantasyLatestNews(newsViewItem: NewsViewItem) {
    // The card paints surfacePrimary itself and adds 16dp horizontal and 12dp vertical padding. It
    // therefore looks the same wherever it is placed.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = newsViewItem.newsTitle,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.title3
        )
        // A null, empty or whitespace-only news text skips both the text and its spacer. The
        // headline is then followed directly by the 8dp gap before the analysis.
        newsViewItem.news?.takeIf { it.isNotBlank() }?.let { news ->
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = news,
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.body2Regular
            )
        }
        // The analysis and its gap are drawn unconditionally, unlike the optional news text above.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = newsViewItem.analysis,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.body2Regular
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The footer uses the secondary colour and the caption style, which sets it apart from the
        // body text.
        Text(
            text = newsViewItem.footer,
            color = FantasyTheme.colors.textSecondary,
            style = FantasyTheme.typography.caption1
        )
    }
}

/**
 * The overview's news section: a "latest news" header whose button opens the news tab, then the
 * latest entry.
 */
@Composable
fun OverviewLatestNews(news: NewsViewItem, navigateToNewsTab: () -> Unit) {
    // The background is applied to the whole column, so the header shares the card's surface
    // colour.
    Column(modifier = Modifier.background(color = FantasyTheme.colors.surfacePrimary)) {
        // Tapping the header's action runs navigateToNewsTab and nothing else.
        FantasySectionHeader(
            title = stringResource(R.string.player_profile_latest_news),
            actionText = stringResource(R.string.player_profile_overview_view_all),
            onActionClick = { navigateToNewsTab() }
        )
        // Only the single item passed in is shown; choosing which item counts as latest is left to
        // the caller.
        FantasyLatestNews(news)
    }
}
