/*
 * Draws a player-profile schedule table as a header row of three column titles over a thin
 * divider, followed by one fixed-height row per Game. ScheduleGameRow takes a Game apart and
 * passes its fields to four smaller composables, placed left to right: the start date and time, a
 * home/away marker with the opponent logo, the opponent name with an optional starter line, and
 * the period. The date column is 72.dp wide in both rows. The header's weighted opponent column
 * spans both the logo block and the name column of the game rows. Logos load from a URL through
 * Glide's GlideImage, which is why the experimental opt-in is declared for the whole file.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package com.renvivex.sports.fantasy.ui.player.tabs.schedule

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.HeaderItem

@Composable
fun ScheduleHeaderRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = FantasyTheme.colors.tableHeaderRowBackground)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This fixed 72.dp width matches ScheduleGameStart, so the date title sits over the date
        // cells.
        HeaderItem(
            title = stringResource(R.string.player_profile_schedule_datetime_header),
            modifier = Modifier.width(72.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The weight takes all width left after the unweighted children are measured, which pushes
        // the period title to the right edge.
        HeaderItem(
            title = stringResource(R.string.player_profile_schedule_opponent_header),
            modifier = Modifier.weight(1.0f),
        )
        // With no width modifier, this title keeps its text width and ends up flush right.
        HeaderItem(
            title = stringResource(R.string.player_profile_schedule_period_header),
            textAlign = TextAlign.End,
        )
    }
    // The Divider is a sibling of the Row, not a child of it, so it only appears beneath the
    // header when the caller places both inside a vertical container such as a Column.
    Divider(
        thickness = 0.5.dp,
        color = FantasyTheme.colors.border
    )
}

@Composable
fun ScheduleGameRow(game: Game) {
    // The 56.dp height with 12.dp bottom padding leaves 44.dp of content, and Bottom alignment
    // rests each cell on that content edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(color = FantasyTheme.colors.surfacePrimary)
            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        ScheduleGameStart(
            date = game.gameDate,
            time = game.gameTime,
        )
        Spacer(modifier = Modifier.width(8.dp))
        ScheduleLogo(
            isHomeGame = game.isHomeGame,
            imageUrl = game.teamLogoUrl,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Modifier.weight only exists inside RowScope, so it is built here and passed in, because
        // ScheduleGameOpponent is not a RowScope extension.
        ScheduleGameOpponent(
            rowModifier = Modifier.weight(1.0f),
            title = game.opponentName,
            scheduledStarter = game.scheduledStarter,
        )
        Spacer(modifier = Modifier.width(8.dp))
        ScheduleGamePeriod(game.period)
    }
}

@Composable
fun ScheduleGameStart(
    date: String,
    time: String,
) {
    Column(
        modifier = Modifier
            .width(72.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each line is fixed at 16.dp, so the two-line column is 32.dp tall, the same height as
        // the logo and period cells.
        Text(
            modifier = Modifier.height(16.dp),
            text = date,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.tableBody2Medium,
        )
        Text(
            modifier = Modifier.height(16.dp),
            text = time,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.tableBody2Medium,
        )
    }
}

@Composable
fun ScheduleLogo(
    isHomeGame: Boolean,
    imageUrl: String,
) {
    Row(
        modifier = Modifier
            .height(32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A home game shows "vs" and an away game shows "@", centred in a 16.dp slot.
        Text(
            modifier = Modifier
                .width(16.dp),
            text = if (isHomeGame) "vs" else "@",
            color = FantasyTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = FantasyTheme.typography.tableBody1Medium,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The image box is fixed at 24.dp whatever the source image size, and the content
        // description is a fixed English string rather than a resource.
        GlideImage(
            modifier = Modifier.size(24.dp),
            model = imageUrl,
            contentDescription = "Opponent Team Logo",
        )
    }
}

@Composable
fun ScheduleGameOpponent(
    rowModifier: Modifier,
    title: String,
    scheduledStarter: String? = null,
) {
    // The 32.dp minimum keeps a name-only cell as tall as its neighbours, while the optional
    // starter line can make the cell taller.
    Row(
        modifier = rowModifier
            .heightIn(min = 32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = FantasyTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.tableBody1Bold,
            )
            // The starter line is left out only for null, so an empty string still renders the
            // template text.
            if (scheduledStarter != null) {
                Text(
                    modifier = Modifier.height(16.dp),
                    text = stringResource(
                        R.string.player_profile_schedule_start_pitcher_template,
                        scheduledStarter
                    ),
                    color = FantasyTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = FantasyTheme.typography.tableBody2Medium,
                )
            }
        }
    }
}

@Composable
fun ScheduleGamePeriod(period: String) {
    Row(
        modifier = Modifier
            .width(40.dp)
            .height(32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Filling the 40.dp width lets TextAlign.End push the period against the row's end
        // padding.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = period,
            color = FantasyTheme.colors.textPrimary,
            textAlign = TextAlign.End,
            style = FantasyTheme.typography.tableBody1Medium,
        )
    }
}

@Preview
@Composable
fun ScheduleHeaderRowPreview() {
    FantasyTheme {
        ScheduleHeaderRow()
    }
}

@Preview
@Composable
fun ScheduleGameRowPreview() {
    // isHomeGame is true, so the preview shows "vs", and because scheduledStarter is set, the
    // second line appears under the opponent name.
    val game = Game(
        gameDate = "Mon, Feb 26",
        gameTime = "10:00 PM",
        isHomeGame = true,
        opponentName = "N.Y. Yankees",
        scheduledStarter = "G.Cole",
        teamLogoUrl = "https://images.example/fantasy/mobile/logos/144x144/mlb_nyy_light.png",
        period = "1",
    )
    // FantasyTheme must wrap the row because every color and text style above is read from it.
    FantasyTheme {
        ScheduleGameRow(game)
    }
}
