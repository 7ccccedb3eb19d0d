/*
 * Renders a sport-specific legend screen that explains the icons used in the fantasy league views.
 * LeagueLegendScreen chooses its sections by the exact sport string and fills one LazyColumn.
 * Section headers come from LeagueLegendSection, and icon rows come from LeagueLegendViewItem.
 * Most rows are built from the entries of enum types, using each entry's icon resource, tint,
 * title and description; a few rows are written inline. The two helper composables keep no state
 * of their own, and the only outside value they read is the system dark-theme flag, which keys the
 * icon image loads.
 */
package com.renvivex.sports.fantasy.ui.leaguesettings.legend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.signature.ObjectKey
import com.renvivex.sports.fantasy.R as CommonR
import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * Takes the sport as a raw string and remembers nothing itself, so every recomposition rebuilds
 * the list content from the when below.
 */
@Composable
fun LeagueLegendScreen(
    sport: String
) {
    // Use WindowInsets for proper edge-to-edge handling
    val navigationBarInsets = WindowInsets.navigationBars.asPaddingValues()
    
    // Pad top and bottom by the navigation bar insets
    val contentPadding = PaddingValues(
        top = navigationBarInsets.calculateTopPadding(),
        bottom = navigationBarInsets.calculateBottomPadding()
    )

    // One LazyColumn holds every header, spacer and row as separate lazy items, so only the
    // visible ones are composed. Keys passed to items must be unique across the whole list,
    // because LazyColumn rejects duplicate keys; each branch adds each enum type only once, keyed
    // by entry name.
    LazyColumn(
        contentPadding = contentPadding
    ) {
        // The match is exact and case-sensitive, so a value such as "Basketball" or "soccer" falls
        // through to the else branch and leaves the list empty apart from its padding.
        when (sport) {
            "basketball" -> {
                // ---------- Points allowed section ----------
                item { LeagueLegendSection("Points allowed (FP allowed)") }
                // entries lists the constants in declaration order, so reordering the enum
                // reorders the rows; keying by name lets Compose keep each row tied to its entry
                // when that order changes.
                items(items = LeagueLegendBasketballPlayerStatusItem.entries, key = { it.name }) { item ->
                    LeagueLegendViewItem(
                        iconRes = item.iconRes,
                        iconColor = ColorFilter.tint(item.getIconColor()),
                        title = item.title,
                        subtitle = item.description
                    )
                }

                // Reset Token Item
                item {
                    // A null iconColor leaves the drawable in its own colours, unlike the enum
                    // rows, which are tinted.
                    LeagueLegendViewItem(
                        iconRes = CommonR.drawable.ic_reset_token,
                        iconColor = null,
                        title = "Reset-token",
                        subtitle = "You will be able to use a reset token that will prioritize players due to game times of less than two hours (indicator not always shown). If a player's game time is more than 2 hours apart this will take priority on game points()."
                    )
                }

                item {
                    LeagueLegendSection("Player details")
                }

                // The player-details and details-diary sections use the same shared types in all
                // four sports, so editing those entries changes every sport's legend at once.
                items(items = LeagueLegendAllSportsPlayerDetails.entries, key = { it.name }) { item ->
                    LeagueLegendViewItem(
                        iconRes = item.iconRes,
                        iconColor = ColorFilter.tint(item.getIconColor()),
                        title = item.title,
                        subtitle = item.description
                    )
                }

                // Spacers are lazy items with no key, so Compose tracks them by position only.
                item { Spacer(modifier = Modifier.height(8.dp)) }
                item { LeagueLegendSection("Details diary") }
                // The entry's values are copied into locals before the call, but the resulting row
                // is the same tinted row as the other enum sections.
                items(items = LeagueLegendAllSportsTransactionTypes.entries, key = { it.name }) { item ->
                    val icon = item.iconRes
                    val color = ColorFilter.tint(item.getIconColor())
                    val title = item.title
                    val subtitle = item.description
                    LeagueLegendViewItem(
                        iconRes = icon,
                        iconColor = color,
                        title = title,
                        subtitle = subtitle
                    )
                }
            }

            "hockey" -> {
                item {
                    LeagueLegendSection("Points allowed (FP allowed)")
                }
                // Hockey shows the same three sections as basketball, without the reset-token row
                // and with an 8 dp spacer before player details.
                items(items = LeagueLegendHockeyPlayerStatusItem.entries, key = { it.name }) { item ->
                    LeagueLegendViewItem(
                        iconRes = item.iconRes,
                        iconColor = ColorFilter.tint(item.getIconColor()),
                        title = item.title,
                        subtitle = item.description
                    )
                }

                // Each 8 dp spacer adds to the 12 dp bottom padding of the row above it and the 20
                // dp top padding of the next header.
                item { Spacer(modifier = Modifier.height(8.dp)) }
                item {
                    LeagueLegendSection("Player details")
                }

                items(items = LeagueLegendAllSportsPlayerDetails.entries, key = { it.name }) { item ->
                    LeagueLegendViewItem(
                        iconRes = item.iconRes,
                        iconColor = ColorFilter.tint(item.getIconColor()),
                        title = item.title,
                        subtitle = item.description
                    )
                }

                item { Spacer(modifier = Modifier.height(8.dp)) }
                item {
                    LeagueLegendSection("Details diary")
                }
                items(items = LeagueLegendAllSportsTransactionTypes.entries, key = { it.name }) { item ->
                    val icon = item.iconRes
                    val color = ColorFilter.tint(item.getIconColor())
                    val title = item.title
                    val subtitle = item.description
                    LeagueLegendViewItem(
                        iconRes = icon,
                        iconColor = color,
                        title = title,
                        subtitle = subtitle
                    )
                }
            }

            "football" -> {
                item {
                    LeagueLegendSection("Points allowed (FP allowed)")
                }
                items(items = LeagueLegendFootballPlayerStatusItem.entries, key = { it.name }) { item ->
                    LeagueLegendViewItem(
                        iconRes = item.iconRes,
                        iconColor = ColorFilter.tint(item.getIconColor()),
                        title = item.title,
                        subtitle = item.description
                    )
                }
                // This is the same reset-token row as in the basketball branch, with the text
                // repeated there, so a change to the wording has to be made in both places.
                item {
                    LeagueLegendViewItem(
                        iconRes = CommonR.drawable.ic_reset_token,
                        iconColor = null,
                        title = "Reset-token",
                        subtitle =
                        "You will be able to use a reset token that will prioritize players due to game times of less than two hours (indicator not always shown). If a player's game time is more than 2 hours apart this will take priority on game points().",
                    )
                }


                item {
                    LeagueLegendSection("Player details")
                }

                // Same shared player-details rows as in the other branches.
                items(items = LeagueLegendAllSportsPlayerDetails.entries, key = { it.name }) { item ->
                    LeagueLegendViewItem(
                        iconRes = item.iconRes,
                        iconColor = ColorFilter.tint(item.getIconColor()),
                        title = item.title,
                        subtitle = item.description
                    )
                }

                item { Spacer(modifier = Modifier.height(8.dp)) }
                item {
                    LeagueLegendSection("Details diary")
                }
                items(items = LeagueLegendAllSportsTransactionTypes.entries, key = { it.name }) { item ->
                    val icon = item.iconRes
                    val color = ColorFilter.tint(item.getIconColor())
                    val title = item.title
                    val subtitle = item.description
                    LeagueLegendViewItem(
                        iconRes = icon,
                        iconColor = color,
                        title = title,
                        subtitle = subtitle
                    )
                }

                // Fantasy performance trends legend
                item { Spacer(modifier = Modifier.height(8.dp)) }
                item {
                    LeagueLegendSection("Performance Trends")
                }
                // Performance-trend rows pass a null filter, so their icons keep their drawn
                // colours and only the title and description come from each entry.
                items(items = LeagueLegendFootballPerformanceTrends.entries, key = { it.name }) { item ->
                    LeagueLegendViewItem(
                        iconRes = item.iconRes,
                        iconColor = null,
                        title = item.title,
                        subtitle = item.description
                    )
                }

                item { Spacer(modifier = Modifier.height(8.dp)) }
                // Matchup-difficulty rows are tinted with the colour each entry supplies.
                item { LeagueLegendSection("Matchup difficulty*") }
                items(items = LeagueLegendFootballMatchupDifficulty.entries, key = { it.name }) { item ->
                    LeagueLegendViewItem(
                        iconRes = item.iconRes,
                        iconColor = ColorFilter.tint(item.getIconColor()),
                        title = item.title,
                        subtitle = item.description
                    )
                }
            }

            "baseball" -> {
                item { LeagueLegendSection("Points allowed (FP allowed)") }
                // Baseball starts with its own status type and then adds pitcher and lineup
                // sections that no other sport has.
                items(items = LeagueLegendBaseballPlayerStatusItem.entries, key = { it.name }) { item ->
                    LeagueLegendViewItem(
                        iconRes = item.iconRes,
                        iconColor = ColorFilter.tint(item.getIconColor()),
                        title = item.title,
                        subtitle = item.description
                    )
                }

                // This one lazy item holds two headers and three rows, so they are composed,
                // measured and scrolled as a single unkeyed block.
                item {
                    LeagueLegendSection("Probable pitcher matchup")
                    // The info icon is tinted with the theme's gray icon colour rather than an
                    // entry colour.
                    LeagueLegendViewItem(
                        iconRes = CommonR.drawable.ic_definition_infogo_circle,
                        iconColor = ColorFilter.tint(FantasyTheme.colors.iconOnGray),
                        title = "Tap for details",
                        subtitle = "See detailed matchup information: league average, 2026 and season total against both Lefties and Righties."
                    )
                    LeagueLegendSection("Evaluating probable pitchers")
                    // With a null filter, the strength-line icon keeps its own colours.
                    LeagueLegendViewItem(
                        iconRes = CommonR.drawable.ic_strength_line,
                        iconColor = null,
                        title = "Starting pitcher",
                        subtitle = "ERA / Innings Pitched."
                    )
                    // Uses the same drawable as the starting-pitcher row but with a gray tint, so
                    // the two rows differ only in colour and text.
                    LeagueLegendViewItem(
                        iconRes = CommonR.drawable.ic_strength_line,
                        iconColor = ColorFilter.tint(FantasyTheme.colors.iconOnGray),
                        title = "No projected starter (N/A)",
                        subtitle = "No probable pitcher. This does not mean the team won't have a starter."
                    )
                }

                item { LeagueLegendSection("Player details") }
                items(items = LeagueLegendAllSportsPlayerDetails.entries, key = { it.name }) { item ->
                    LeagueLegendViewItem(
                        iconRes = item.iconRes,
                        iconColor = ColorFilter.tint(item.getIconColor()),
                        title = item.title,
                        subtitle = item.description
                    )
                }

                item { Spacer(modifier = Modifier.height(8.dp)) }
                item { LeagueLegendSection("Details diary") }
                items(items = LeagueLegendAllSportsTransactionTypes.entries, key = { it.name }) { item ->
                    val icon = item.iconRes
                    val color = ColorFilter.tint(item.getIconColor())
                    val title = item.title
                    val subtitle = item.description
                    LeagueLegendViewItem(
                        iconRes = icon,
                        iconColor = color,
                        title = title,
                        subtitle = subtitle
                    )
                }

                item { Spacer(modifier = Modifier.height(8.dp)) }
                item { LeagueLegendSection("Lineup") }

                // Lineup entries are shown untinted, like the performance-trend rows.
                items(items = LeagueLegendBaseballLineupStatus.entries, key = { it.name }) { item ->
                    LeagueLegendViewItem(
                        iconRes = item.iconRes,
                        iconColor = null,
                        title = item.title,
                        subtitle = item.description
                    )
                }

                // As in the pitcher block above, the header and its row share one unkeyed item.
                item {
                    LeagueLegendSection("Pitching")
                    LeagueLegendViewItem(
                        iconRes = CommonR.drawable.ic_definition_infogo_circle,
                        iconColor = ColorFilter.tint(FantasyTheme.colors.iconOnGray),
                        title = "Tap for details",
                        subtitle = "See detailed rotation information: pitching depth summary average, for both starters and reliever."
                    )
                }

                item { LeagueLegendSection("Evaluating pitching") }
                // Pitching entries are also drawn with no colour filter.
                items(items = LeagueLegendBaseballPitchingStatus.entries, key = { it.name }) { item ->
                    LeagueLegendViewItem(
                        iconRes = item.iconRes,
                        iconColor = null,
                        title = item.title,
                        subtitle = item.description
                    )
                }
            }

            else -> {
                // Other sports show no legend
            }
        }
    }
}

// Composable for a section title
@Composable
fun LeagueLegendSection(title: String) {
    // The header fills the width with 16 dp side padding and more space above it (20 dp) than
    // below it (12 dp), so it sits closer to the rows it introduces.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both style and colour come from FantasyTheme, so the theme alone sets how every legend
        // header looks.
        Text(
            text = title,
            style = FantasyTheme.typography.heading100Bold,
            color = FantasyTheme.colors.textActionLinkPrimary,
        )
    }
}

// Composable for a single legend item
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LeagueLegendViewItem(
    iconRes: Int,
    iconColor: ColorFilter?,
    title: String,
    subtitle: String,
    imageModifier: Modifier = Modifier.size(32.dp)
) {
    // Read during composition; when the system theme flips, this composable recomposes and the new
    // flag reaches the Glide signature below.
    val isDarkTheme = isSystemInDarkTheme()
    // The row spans the full width with 16 dp side padding and 14 dp vertical padding, and the
    // icon is centred vertically against the text column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Glide loads the drawable by resource id into a 32 dp square unless the caller passes
        // another imageModifier, and a null colorFilter draws it untinted. ObjectKey compares by
        // equality, so true and false produce two separate cache entries, one for each theme.
        GlideImage(
            model = iconRes,
            contentDescription = "legend icon",
            modifier = imageModifier,
            colorFilter = iconColor,
            // Key the request on the theme so the icon reloads when it changes
            requestBuilderTransform = { it.signature(ObjectKey(isDarkTheme)) }
        )
        // The icon, this 24 dp gap and the 32 dp of side padding leave the text column the row
        // width minus 88 dp, for example 272 dp on a 360 dp wide screen.
        Spacer(modifier = Modifier.width(24.dp))
        // weight(1f) gives the column all the width left after the fixed icon and gap, so long
        // subtitles wrap inside it instead of running past the edge.
        Column(modifier = Modifier.weight(1f)) {
            // The title is drawn in the primary text colour above the subtitle.
            Text(
                text = title,
                style = FantasyTheme.typography.body100Medium,
                color = FantasyTheme.colors.textPrimary,
            )
            // The subtitle uses the smaller body style and the secondary colour and wraps to as
            // many lines as its text needs.
            Text(
                text = subtitle,
                style = FantasyTheme.typography.body80Medium,
                color = FantasyTheme.colors.textSecondary,
            )
        }
    }
}
