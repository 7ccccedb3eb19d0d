/*
 * Renders a player's next-game matchup section. OverviewMatchup always draws the section header,
 * then either a bye-week message between two dividers or the full MatchupCard. MatchupCard first
 * turns the career-vs-opponent template into bold-highlighted annotated text. It then lays out a
 * bordered card with the start time and weather, the opponent block, three stat rows and an
 * optional highlight strip, followed by a clickable image and disclaimer that invokes
 * onFuboClicked. MatchupDividerLine supplies the vertical rule inside the card, and two sample
 * items drive the regular and bye previews.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.compose.fantasyLineHeightStyle
import com.renvivex.sports.fantasy.compose.fsIndustrieFontFamily
import com.renvivex.sports.fantasy.repository.player.NextGamePPGRawMessage
import com.renvivex.sports.fantasy.ui.player.tabs.overview.MatchupStat
import com.renvivex.sports.fantasy.ui.player.tabs.overview.MatchupViewItem
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.view.composables.FantasySectionHeader
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

/**
 * Vertical rule with 8dp padding on each side, so it takes 17dp of row width; MatchupCard places
 * it between the opponent box and the stats column, and those two split the remaining width
 * through their weight(1f).
 */
@Composable
fun MatchupDividerLine() {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 1.dp is the width and 64.dp is the height of the line
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(64.dp)
                .clip(shape = RoundedCornerShape(1.dp))
                .background(FantasyTheme.colors.border),
        )
    }
}
/**
 * In the bye branch only sectionTitle and isByeWeek are read, so the other matchup fields may hold
 * anything; otherwise the item and the callback are passed unchanged to MatchupCard.
 */
@Composable
internal fun OverviewMatchup(matchup: MatchupViewItem, onFuboClicked: () -> Unit) {
    Column(
        modifier = Modifier.background(FantasyTheme.colors.surfacePrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FantasySectionHeader(matchup.sectionTitle, null, null)
        if (matchup.isByeWeek)
        {
            // This divider and the one after the message frame the bye text, using the same 0.5dp
            // border-colored divider that MatchupCard draws under its time row.
            Divider(
                thickness = 0.5.dp,
                color = FantasyTheme.colors.border,
            )
            // The bottom padding of 11.5dp plus the 0.5dp divider below adds up to 12dp, matching
            // the top padding.
            Box(modifier = Modifier.fillMaxWidth().padding(
                start = 16.dp, top = 12.dp,
                end = 16.dp, bottom = 11.5.dp
            ),
                contentAlignment = Alignment.TopStart
            ) {
                Text(text = stringResource(R.string.bye_no_game),
                    color = FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.body2Medium
                )
            }
            Divider(
                thickness = 0.5.dp,
                color = FantasyTheme.colors.border,
            )
        }
        else {
            MatchupCard(matchup, onFuboClicked)
        }
    }
}
/**
 * Card for a regular game week; the highlight strip and its trailing 8dp spacer appear only when
 * careerVsOpponentTeam is non-null.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun MatchupCard(matchup: MatchupViewItem, onFuboClicked: () -> Unit) {
    // Stays null when there is no career message, which makes the highlightedCareerVsOpponent?.let
    // block below draw nothing; without remember, it is rebuilt on every recomposition.
    var highlightedCareerVsOpponent: AnnotatedString? = null
    if (matchup.careerVsOpponentTeam != null)
    {
        // Holds the part of the template not yet consumed; each pass of the loop removes
        // everything up to and including the placeholder for the current index.
        var remainingStr = matchup.careerVsOpponentTeam?.raw_msg
        highlightedCareerVsOpponent = buildAnnotatedString {
            var i = 0
            // Placeholders are found in index order, each searched only in the tail left after the
            // previous one. With "QBs score {0} against TB." and params ["19.1 PPG"], i=0 appends
            // "QBs score ", then bold "19.1 PPG", and leaves " against TB.", which is appended
            // after the loop. If raw_msg_params is null, the size falls back to 0, the loop is
            // skipped and the whole template is appended as plain text.
            while (i < (matchup.careerVsOpponentTeam?.raw_msg_params?.size ?: 0)) {
                // Find the part of the string before the current placeholder
                append(remainingStr?.substringBefore("{$i}"))
                // Apply a bold style to the current parameter
                val styleIndex = pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                // The finally block pops back to the index returned by pushStyle, so the bold span
                // closes even if get throws, and bold never spreads into the text that follows.
                try {
                    append(matchup.careerVsOpponentTeam?.raw_msg_params?.get(i) ?: "")
                } finally {
                    pop(styleIndex)
                }
                // Find the part of the string after the current placeholder
                remainingStr = remainingStr?.substringAfter("{$i}")
                i++
            }
            // Append the rest of the string after the last placeholder is found
            append(remainingStr)
        }
    }
    // Converts -2dp to pixels with the current density; at density 3.0 this gives -6f.
    // graphicsLayer applies it to the team abbreviation, which moves the drawn text up without
    // changing its measured layout.
    val density = LocalDensity.current
    val translationY = -with(density) { 2.dp.toPx() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The border only draws a 1dp outline in a 16dp rounded shape; child content is not
        // clipped to that shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = FantasyTheme.colors.border,
                    shape = RoundedCornerShape(16.dp)
                ),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The bottom padding of 5.5dp plus the 0.5dp divider below adds up to 6dp,
                // matching the top padding.
                Row(modifier = Modifier.padding(start = 16.dp, top = 6.dp,
                    end = 16.dp, bottom = 5.5.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                    ) {
                    // weight(1f) makes the start time take all free width, which pushes the
                    // weather icon and temperature to the end of the row.
                    Text(matchup.startTime, modifier = Modifier.weight(1f),
                        color = FantasyTheme.colors.textPrimary,
                        style = FantasyTheme.typography.body2Medium
                        )
                    // The icon depends only on showWeather, while the temperature and its 4dp
                    // spacer also need non-blank text; the sample item's "" therefore shows the
                    // icon alone.
                    if (matchup.showWeather) {
                        GlideImage(
                            model = matchup.weatherIconUrl,
                            contentDescription = "Weather icon",
                            modifier = Modifier.size(24.dp)
                        )
                        if (matchup.temperature.isNotBlank()) {
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(matchup.temperature,
                                color = FantasyTheme.colors.textPrimary,
                                style = FantasyTheme.typography.body2Medium)
                        }
                    }
                }
                Divider(
                    thickness = 0.5.dp,
                    color = FantasyTheme.colors.border,
                )
                Row(modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                    ){
                    // The Box stacks its children: the abbreviation is composed first and the
                    // helmet column after it, so the helmet column paints over the large
                    // abbreviation text.
                    Box(modifier = Modifier
                            .weight(1f),
                        contentAlignment = Alignment.Center)
                    {
                        // Omit the team abbreviation if the screen is too narrow
                        if ((FantasyViewUtils.getScreenWidthInDps(LocalContext.current)) > 359f){
                            // TextAlign.End right-aligns the letters inside a fixed 128dp by 72dp
                            // area; the 72sp line height matches that 72dp height for the 64sp
                            // glyphs.
                            Text(
                                modifier = Modifier
                                    .width(128.dp)
                                    .height(72.dp)
                                    .graphicsLayer {
                                        // The qualified this.translationY is the layer property,
                                        // while the unqualified name resolves to the local val
                                        // captured from the outer scope, because locals shadow
                                        // receiver members.
                                        this.translationY = translationY
                                    },
                                color = FantasyTheme.colors.surfaceTertiary,
                                textAlign = TextAlign.End,
                                text = matchup.teamAbbr,
                                style = TextStyle(
                                    fontFamily = fsIndustrieFontFamily,
                                    fontWeight = FontWeight.Black,
                                    fontSize = 64.sp,
                                    letterSpacing = (-1).sp,
                                    lineHeight = 72.sp,
                                    lineHeightStyle = fantasyLineHeightStyle,
                                )
                            )
                        }
                        Column(horizontalAlignment = Alignment.CenterHorizontally){
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The helmet (64dp), the spacer (8dp) and the text column (56dp)
                                // add up to 128dp, the same width as the abbreviation drawn behind
                                // them.
                                GlideImage(
                                    modifier = Modifier.size(64.dp),
                                    model = matchup.helmetUrl,
                                    contentDescription = "Team helmet"
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Column(modifier = Modifier.width(56.dp),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // A fixed 24dp height keeps this line the same height whatever
                                    // the text's line metrics are, so the record sits at a fixed
                                    // offset below it.
                                    Text(
                                        modifier = Modifier.height(24.dp),
                                        text = matchup.opponentTeamDetails,
                                        color = FantasyTheme.colors.textPrimary,
                                        style = FantasyTheme.typography.title4,
                                    )
                                    Text(
                                        text = matchup.opponentRecord,
                                        color = FantasyTheme.colors.textSecondary,
                                        style = FantasyTheme.typography.body2Medium,
                                    )
                                }
                            }
                        }
                    }

                    // This splits the row between the opponent box on the left and the stat rows
                    // on the right.
                    MatchupDividerLine()

                    // The end padding of 8dp, together with the row's own 8dp horizontal padding,
                    // keeps the stat values 16dp from the card's inner edge.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // In each stat row the label takes weight(1f) and the value is pushed to
                        // the end; proj and ecr ignore statHighlight and always use textPrimary.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = matchup.proj.label,
                                color = FantasyTheme.colors.textSecondary,
                                style = FantasyTheme.typography.labelMedium
                            )
                            Text(
                                modifier = Modifier.height(24.dp),
                                text = matchup.proj.stat,
                                color = FantasyTheme.colors.textPrimary,
                                style = FantasyTheme.typography.title4
                            )
                        }
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = matchup.ecr.label,
                                color = FantasyTheme.colors.textSecondary,
                                style = FantasyTheme.typography.labelMedium
                            )
                            Text(
                                modifier = Modifier.height(24.dp),
                                text = matchup.ecr.stat,
                                color = FantasyTheme.colors.textPrimary,
                                style = FantasyTheme.typography.title4
                            )
                        }
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = matchup.oprk.label,
                                color = FantasyTheme.colors.textSecondary,
                                style = FantasyTheme.typography.labelMedium
                            )
                            // Only this row reads statHighlight. "green" maps to textPositive,
                            // "red" to textNegative, and any other value, including null, maps to
                            // textPrimary; the sample "22" with "green" therefore renders in
                            // textPositive.
                            Text(
                                modifier = Modifier.height(24.dp),
                                text = matchup.oprk.stat,
                                color = when(matchup.oprk.statHighlight){
                                    "green" -> FantasyTheme.colors.textPositive
                                    "red" -> FantasyTheme.colors.textNegative
                                    else -> FantasyTheme.colors.textPrimary
                                },
                                style = FantasyTheme.typography.title4
                            )
                        }
                    }
                }

                // highlight career vs opponent team stats
                highlightedCareerVsOpponent?.let {
                    // Modifier order matters here: the horizontal padding comes before background,
                    // so the fill is inset 8dp from the card sides, while the vertical padding
                    // comes after it, so the fill extends 8dp above and below the text. Only the
                    // bottom corners are rounded, at 10dp.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .background(
                                color = FantasyTheme.colors.surfaceTertiary,
                                shape = RoundedCornerShape(
                                    bottomStart = 10.dp,
                                    bottomEnd = 10.dp,
                                )
                            )
                            .padding(vertical = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = it,
                            color = FantasyTheme.colors.textPrimary,
                            style = FantasyTheme.typography.tableBody1Medium
                        )
                    }
                    // This spacer belongs to the let block, so the 8dp gap below the strip exists
                    // only when the strip is shown.
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }

        // The 12dp gap sits outside the bordered Box, separating the card from the clickable block
        // below it.
        Spacer(modifier = Modifier.height(12.dp))

        // The whole image and disclaimer column acts as one click target.
        Column(
            modifier = Modifier.fantasyClickable { onFuboClicked() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The painter comes from a local drawable at a fixed 124dp by 20dp, independent of the
            // matchup data.
            Image(
                painter = painterResource(R.drawable.fubo),
                contentDescription = "watch on fubo",
                modifier = Modifier
                    .width(124.dp)
                    .height(20.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.player_profile_overview_fubo_disclaimer),
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.caption2Medium
            )
        }
    }
}

/**
 * Calls MatchupCard directly, so this preview shows no section header.
 */
@Preview
@Composable
fun OverviewMatchupPreview() {
    FantasyTheme {
        // The empty lambda stands in for onFuboClicked, so clicks do nothing in the preview.
        MatchupCard(matchupViewItem) { }
    }
}

/**
 * Goes through OverviewMatchup, so the header and the bye branch are exercised.
 */
@Preview
@Composable
fun OverviewMatchupByePreview() {
    FantasyTheme {
        // byeMatchupViewItem begins with true, which selects the bye message instead of the card.
        OverviewMatchup(byeMatchupViewItem) { }
    }
}

/**
 * Sample for the regular preview. Its message template has one "{0}" and one parameter, which
 * exercises the bold substitution path. The replace calls turn "- (-)" into "— (—)" and leave "22"
 * unchanged.
 */
val matchupViewItem = MatchupViewItem(
    false,
    "Week 5 Matchup",
    FantasyDataUtils.formatSecondsToDateTime("1728000900", "EEEE h:mm a"),
    "https://img.example/images/weather/icons15x20/21.gif",
    "",
    FantasyDataUtils.getURLForTeamHelmet("ATL"),
    "LAR",
    "vs LAR",
    "0-0",
    MatchupStat("PROJ",
        "16.4",
        null),
    MatchupStat("ECR",
        "- (-)".replace("-", "—"),
        null),
    MatchupStat("OPRK",
        "22".replace("-", "—"),
        "green"),
    NextGamePPGRawMessage(
        listOf("19.1 PPG"),
        "bold",
        "PPG",
        "QBs score {0} against TB.", "PPG"),
    true
)

/**
 * Same shape as matchupViewItem but begins with true, with "70" in place of "" and ATL opponent
 * strings; in the bye preview only the title and the bye flag reach the screen.
 */
val byeMatchupViewItem = MatchupViewItem(
    true,
    "Week 5 Matchup",
    FantasyDataUtils.formatSecondsToDateTime("1728000900", "EEEE h:mm a"),
    "https://img.example/images/weather/icons15x20/21.gif",
    "70",
    FantasyDataUtils.getURLForTeamHelmet("ATL"),
    "ATL",
    "vs ATL",
    "0-0",
    MatchupStat("PROJ",
    "16.4",
    null),
    MatchupStat("ECR",
    "- (-)".replace("-", "—"),
    null),
    MatchupStat("OPRK",
    "22".replace("-", "—"),
    "green"),
    NextGamePPGRawMessage(
    listOf("19.1 PPG"),
    "bold",
    "PPG",
    "QBs score {0} against TB.", "PPG"),
    true
)
