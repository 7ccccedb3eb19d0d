package com.renvivex.sports.fantasy.ui.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

// Player info section of the player profile marquee: the team and jersey line, the eligible positions,
// and the sport-specific bye week or bat/throw line.

@Composable
fun PlayerInfoSection(
    playerMarqueeViewData: PlayerMarqueeViewData,
    showByeWeek: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Team + Jersey — bold caption (line 1)
        val teamText = if (playerMarqueeViewData.jerseyNumber != null) {
            // When there is a jersey number but no team, the format still runs, with an empty
            // team. Its output then shows only the jersey part.
            stringResource(
                R.string.player_profile_team_and_jersey,
                playerMarqueeViewData.proTeamDisplay ?: "",
                playerMarqueeViewData.jerseyNumber
            )
        } else {
            playerMarqueeViewData.proTeamDisplay ?: ""
        }
        // This Text is always emitted, so line one keeps its slot even when both team and jersey
        // are null and the text is empty.
        Text(
            text = teamText,
            color = FantasyTheme.colors.dynamicTextPrimary,
            style = FantasyTheme.typography.caption1Bold,
        )

        // Position — regular label + bold value inline (line 2)
        playerMarqueeViewData.eligiblePositionsDisplay?.let { posDisplay ->
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The position row is emitted only when eligiblePositionsDisplay is non-null.
                Text(
                    text = stringResource(R.string.player_profile_position_label),
                    color = FantasyTheme.colors.dynamicTextSecondary,
                    style = FantasyTheme.typography.caption1,
                )
                // Each label/value row uses the same 4.dp gap, so the three lines stay visually
                // aligned.
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = posDisplay,
                    color = FantasyTheme.colors.dynamicTextPrimary,
                    style = FantasyTheme.typography.caption1Bold,
                )
            }
        }

        // Despite its name, this flag gates the whole third line, including the baseball bat/throw
        // row. When it is false, only the team and position lines render.
        if (showByeWeek) {
            // The sport is matched against exact lowercase strings. Any other value, or a
            // different case, renders no third line and raises no error.
            when (playerMarqueeViewData.sport) {
                // Bye Week — regular label + bold value inline (line 3, football only)
                "football" -> {
                    // A null bye week drops the row entirely, even when showByeWeek is true.
                    playerMarqueeViewData.byeWeek?.let { bye ->
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Text(
                                text = stringResource(R.string.player_profile_bye_week_label),
                                color = FantasyTheme.colors.dynamicTextSecondary,
                                style = FantasyTheme.typography.caption1,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = bye,
                                color = FantasyTheme.colors.dynamicTextPrimary,
                                style = FantasyTheme.typography.caption1Bold,
                            )
                        }
                    }
                }
                // Bat/Throw — regular label + bold value inline (line 3, baseball only)
                "baseball" -> {
                    playerMarqueeViewData.batThrow?.let { batThrow ->
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Text(
                                text = stringResource(R.string.player_profile_bat_throw_label),
                                color = FantasyTheme.colors.dynamicTextSecondary,
                                style = FantasyTheme.typography.caption1,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = batThrow,
                                color = FantasyTheme.colors.dynamicTextPrimary,
                                style = FantasyTheme.typography.caption1Bold,
                            )
                        }
                    }
                }
            }
        }
    }
}
