/*
 * Draws one upcoming game of a section, choosing the basketball-or-hockey card or the baseball
 * card by the game's type, and adds an 8.dp gap after every card but the section's last.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.ui.player.tabs.overview.Next7Games
import com.renvivex.sports.fantasy.ui.player.tabs.overview.Next7GamesType

@Composable
fun LazyItemScope.SectionGameCard(
    next7Games: List<Next7Games>,
    index: Int,
    gameIndex: Int,
    itemsInThisSection: Int
) {
    when (val game = next7Games[index].upcomingGames[gameIndex]) {
        is Next7GamesType.UpcomingBasketballOrHockeyGame -> {
            NextSevenGamesCard(game)
        }

        is Next7GamesType.UpcomingBaseballGame -> {
            NextSevenGamesCardBaseball(game)
        }
    }
    // With itemsInThisSection 3, gameIndex 0 and 1 get the gap and gameIndex 2 does not, so no
    // space trails the last card.
    if (gameIndex < itemsInThisSection - 1) {
        Spacer(
            modifier = Modifier.width(8.dp)
        )
    }
}
