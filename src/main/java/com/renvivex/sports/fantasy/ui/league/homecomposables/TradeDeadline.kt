/*
 * Renders a trade deadline reminder as one list item whose title and subtitle come straight from a
 * LeagueHomeComponent.TradeDeadline, plus a preview that fills it with sample text.
 */
package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent
import com.renvivex.sports.fantasy.view.composables.ListItemWithIconBackground

/**
 * Card showing the league's trade deadline reminder, built on [ListItemWithIconBackground]
 * with an event icon on the primary surface color.
 */
@Composable
fun TradeDeadlineCard(deadline: LeagueHomeComponent.TradeDeadline, sport: String) {
  // Title and description pass through unchanged, and maxLines = 2 is handed on to
  // ListItemWithIconBackground, which decides how the text is limited.
  ListItemWithIconBackground(
    title = deadline.title,
    leadingIcon = R.drawable.event,
    subtitle = deadline.description,
    maxLines = 2,
    modifier = Modifier.background(color = FantasyTheme.colors.surfacePrimary),
  )
}

@Preview
@Composable
private fun TradeDeadlineCardPreview() {
  val deadline = LeagueHomeComponent.TradeDeadline(
    title = "Trade Deadline Reminder",
    description = "All trades must be proposed & accepted by Sat, Nov 30.",
  )
  // The preview runs inside FantasyTheme, the same theme whose colors the card reads for its
  // background.
  FantasyTheme() {
    TradeDeadlineCard(deadline = deadline, sport = "football")
  }
}
