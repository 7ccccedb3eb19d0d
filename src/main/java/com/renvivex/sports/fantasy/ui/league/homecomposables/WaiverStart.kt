/*
 * Renders a league-home card that shows a waiver-start item's title and description beside an
 * event icon. A preview feeds it sample text inside the app theme.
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

@Composable
fun WaiversStartCard(data: LeagueHomeComponent.WaiverStart, sport: String) {
    // The subtitle is cut to two lines, and the background color is read from FantasyTheme's
    // surface colors.
    ListItemWithIconBackground(
        title = data.title,
        leadingIcon = R.drawable.event,
        subtitle = data.description,
        maxLines = 2,
        modifier = Modifier.background(FantasyTheme.colors.surfacePrimary)
    )
}

@Preview
@Composable
private fun WaiversStartCardPreview() {
    val data = LeagueHomeComponent.WaiverStart(
        title = "Set Your Waiver Start Date",
        description = "To set a date for your league’s waivers to begin you must use the LeagueSite.example website.",
    )

    // Wraps the card in FantasyTheme so the theme colors the card reads are provided in the
    // preview.
    FantasyTheme {
        WaiversStartCard(data, "football")
    }
}
