/*
 * Renders a league setup reminder card: a header with a title, a subtitle and a dismiss action,
 * then a rounded panel with a tinted gear image drawn behind a titled list of reminder items and a
 * primary button. LeagueSetupCard reads the available width once and uses that choice both to size
 * the gear and to pick a one-column or two-column list. Dismissing reports the card's uniqueId
 * back to the caller, while the button calls goToCommishTools directly. Both list layouts render
 * each row through LeagueSetupListItem and put a 4dp spacer only between rows, never after the
 * last one.
 */
package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent
import com.renvivex.sports.fantasy.view.composables.FantasyPrimaryButtonMedium
import com.renvivex.sports.fantasy.view.composables.FantasyTextButtonNoRipple
import com.renvivex.sports.fantasy.view.composables.TABLET_WIDTH

import kotlin.math.roundToInt

/**
 * The dismiss lambda receives data.uniqueId, so a caller can tell which card was closed, while
 * goToCommishTools is passed to the button unchanged and takes no argument.
 */
@Composable
fun LeagueSetupCard(data: LeagueHomeComponent.LeagueSetup, goToCommishTools: () -> Unit, dismiss : (String) -> Unit) {
    BoxWithConstraints {
        // This one flag drives two things below: the gear size (148dp on wide layouts, 204dp
        // otherwise) and whether the reminders are split into two columns.
        val isTablet = maxWidth >= TABLET_WIDTH
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(FantasyTheme.colors.surfacePrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // header
            LeagueSetupHeader(
                title = data.title,
                subtitle = data.subtitle,
            ) { dismiss(data.uniqueId) }

            // setup list
            val gearSize = if (isTablet) 148.dp else 204.dp
            // drawBehind works in pixels, so the dp sizes and offsets are converted up front
            // inside with(density).
            val density = LocalDensity.current
            with(density) {
                val gearPx = gearSize.toPx()
                // The gear's left edge is placed at the panel width minus half the gear, so only
                // about half of it shows and the rest is cut off by the clip. For example, at
                // density 2 the phone gear is 408px; on a 700px-wide panel x = 700 - 204 = 496, so
                // the image spans 496 to 904 and everything past 700 is hidden.
                val halfGearPx = gearPx / 2
                // The negative offset lifts the gear 20dp above the panel's top edge, and the clip
                // trims that part as well.
                val offsetYPx = -20.dp.toPx()
                // The image and the tint colour are resolved during composition and then captured
                // by the draw lambda, which only uses them.
                val image = ImageBitmap.imageResource(R.drawable.league_setup_gear)
                val tint = FantasyTheme.colors.dataContainer
                // Modifier order matters here. Padding comes first, so the background and clip are
                // inset from the card edges. The clip comes before drawBehind, so the gear is
                // trimmed to the same 10dp rounded shape.
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                        .background(FantasyTheme.colors.surfaceTertiary, RoundedCornerShape(10.dp))
                        .clip(RoundedCornerShape(10.dp))
                        .drawBehind {
                            // Because this draws behind the content, the list title, rows and
                            // button all render on top of the gear.
                            drawImage(
                                image = image,
                                dstOffset = IntOffset(
                                    (size.width - halfGearPx).roundToInt(),
                                    offsetYPx.roundToInt()
                                ),
                                dstSize = IntSize(gearPx.roundToInt(), gearPx.roundToInt()),
                                colorFilter = ColorFilter.tint(tint)
                            )
                        }
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = data.listTitle,
                            color = FantasyTheme.colors.textActionLinkPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = FantasyTheme.typography.overlineBold
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // The same listItems feed either layout; only the arrangement changes.
                        if (isTablet)
                            LeagueSetupListTwoColumn(data.listItems)
                        else
                            LeagueSetupList(data.listItems)

                        Spacer(modifier = Modifier.height(16.dp))
                        FantasyPrimaryButtonMedium(
                            modifier = Modifier.fillMaxWidth(),
                            text = data.buttonText,
                            onClick = goToCommishTools
                        )
                    }
                }
            }
        }
    }
}

/**
 * The weighted column takes all space left over after the dismiss button, so long titles are
 * ellipsized instead of pushing the button off the row.
 */
@Composable
private fun LeagueSetupHeader(title: String, subtitle: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = FantasyTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.tableSectionTitle
            )
            Text(
                text = subtitle,
                color = FantasyTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FantasyTheme.typography.caption2Medium
            )
        }
        // The label comes from a string resource. onClick is the lambda the card builds around
        // dismiss(data.uniqueId).
        FantasyTextButtonNoRipple(
            text = stringResource(R.string.league_home_setup_card_dismiss),
            onClick = onClick
        )
    }
}

@Composable
private fun LeagueSetupList(list: List<String>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list.forEachIndexed { index, item ->
            LeagueSetupListItem(item)
            // With n items this adds n - 1 spacers, and an empty list renders an empty Column.
            if (index < list.size - 1) {
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
    }
}

@Composable
private fun LeagueSetupListTwoColumn(list: List<String>) {
    // Half is computed as a float, so an odd count puts the extra item on the left. With 5 items
    // half is 2.5, so indices 0, 1 and 2 go left and 3 and 4 go right. With 4 items each side gets
    // 2. An empty list leaves both columns empty.
    val half = list.size.toFloat() / 2
    val leftColumnItems = arrayListOf<String>()
    val rightColumnItems = arrayListOf<String>()
    list.forEachIndexed { index, s ->
        if (index < half)
            leftColumnItems.add(s)
        else
            rightColumnItems.add(s)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both columns use weight 1f around a fixed 16dp spacer, so they share the remaining width
        // equally whatever their item counts.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            leftColumnItems.forEachIndexed { index, item ->
                LeagueSetupListItem(item)
                // The spacing rule is the same as in the single-column list, applied to each
                // column separately.
                if (index < leftColumnItems.size - 1) {
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            rightColumnItems.forEachIndexed { index, item ->
                LeagueSetupListItem(item)
                if (index < rightColumnItems.size - 1) {
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
        }
    }
}

/**
 * Each row is a 6dp circular dot, a 16dp gap and a single-line label that ends with an ellipsis
 * when it is too long.
 */
@Composable
private fun LeagueSetupListItem(label: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(FantasyTheme.colors.uiElementActive, CircleShape)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = label,
            color = FantasyTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = FantasyTheme.typography.subtitle1
        )
    }
}

/**
 * Builds a sample LeagueSetup with four reminders and renders the card with no-op callbacks, so
 * clicks do nothing. On a wide layout the four items would split two per column.
 */
@Composable
private fun LeagueSetupCardPreview() {
    val list = listOf(
        "Review Teams & Managers",
        "Reset League Rosters",
        "Set Up Your Draft",
        "Purchase Your League"
    )
    val data = LeagueHomeComponent.LeagueSetup(
        listItems = list,
        title = "Welcome Back!",
        subtitle = "Please look over your options.",
        buttonText = "Go to Commish Tools",
        listTitle = "League Setup Reminders",
        uniqueId = "test",
    )
    // The card reads FantasyTheme colours and typography, so it is wrapped in the theme here.
    FantasyTheme {
        LeagueSetupCard(data, {}, {})
    }
}
