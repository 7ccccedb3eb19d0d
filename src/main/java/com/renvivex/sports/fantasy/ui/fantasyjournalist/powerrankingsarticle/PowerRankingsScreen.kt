/*
 * Renders a power rankings article with Jetpack Compose. PowerRankingsScreen collects the view
 * model's UI state, showing a loading indicator while loading and passing non-null success data to
 * PowerRankingsContent; any other state, or success with null data, draws nothing.
 * PowerRankingsContent builds a lazy list with one item for the article header (title, byline,
 * photo, caption and body), one for the section header, and one per ranking. Each ranking row is
 * drawn by PowerRankingListItem, which adds a PowerRankingMovement badge when a movement direction
 * is present.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist.powerrankingsarticle

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.view.composables.LoadingState
import com.renvivex.sports.fantasy.view.composables.TeamView

@Composable
fun PowerRankingsScreen(model: PowerRankingsViewModel = viewModel()) {
    // Collection follows the lifecycle, so emissions are only gathered while the screen is at
    // least started, and each new state triggers recomposition.
    val uiState by model.powerRankingsUiState.collectAsStateWithLifecycle()
    // Binding the delegated value to a local val is what lets the branches smart-cast it to
    // Loading or Success.
    when (val state = uiState) {
        is UiState.Loading -> {
            LoadingState(
                modifier = Modifier
                    .fillMaxSize()
                    .background(FantasyTheme.colors.surfaceSecondary)
            )
        }

        is UiState.Success -> {
            // A Success carrying null data falls through the let and leaves the screen blank, with
            // no background drawn.
            state.data?.let { viewData ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(FantasyTheme.colors.surfacePrimary),
                    contentAlignment = Alignment.TopCenter
                ) {
                    PowerRankingsContent(viewData)
                }
            }
        }

        else -> {
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PowerRankingsContent(
    viewData: PowerRankingsViewData
) {
    // The same modifier is shared by every child, so widthIn before fillMaxWidth fills the row up
    // to 672dp. Narrow screens use the full width minus the 16dp side padding, and wider ones get
    // a 672dp column centred by the list's horizontal alignment.
    val maxWidth = Modifier.widthIn(max = 672.dp).fillMaxWidth()
    // The bottom padding adds the navigation bar inset to the base 16dp, so a 48dp inset gives
    // 64dp and the last row can scroll clear of the system bar.
    LazyColumn(
        contentPadding = PaddingValues(
            top = 16.dp,
            bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 16.dp,
            start = 16.dp,
            end = 16.dp
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        // All header pieces sit in one lazy item, so they are composed and scrolled as a single
        // block.
        item {
            // The title and caption are parsed as HTML into styled text, while the byline and body
            // are shown verbatim.
            Text(
                text = AnnotatedString.fromHtml(viewData.title),
                modifier = maxWidth,
                style = FantasyTheme.typography.largeTitle,
                color = FantasyTheme.colors.textPrimary
            )
            Spacer(modifier = maxWidth.height(8.dp))
            Text(
                text = viewData.byLine,
                modifier = maxWidth,
                style = FantasyTheme.typography.body2Medium,
                color = FantasyTheme.colors.textSecondary
            )
            Spacer(modifier = maxWidth.height(16.dp))
            // FillWidth scales the photo to the capped width with its height following the aspect
            // ratio, and the clip rounds its corners.
            GlideImage(model = viewData.photo,
                contentDescription = "Power Rankings Article Photo",
                contentScale = ContentScale.FillWidth,
                modifier = maxWidth.clip(shape = RoundedCornerShape(12.dp)))
            Spacer(modifier = maxWidth.height(12.dp))
            Text(
                text = AnnotatedString.fromHtml(viewData.caption),
                modifier = maxWidth,
                style = FantasyTheme.typography.body2Bold,
                color = FantasyTheme.colors.textPrimary
            )

            Spacer(modifier = maxWidth.height(16.dp))
            Text(
                text = viewData.body,
                modifier = maxWidth,
                style = FantasyTheme.typography.body1Regular,
                color = FantasyTheme.colors.textPrimary
            )
            // Only the height matters for this trailing gap, so it uses a bare Modifier rather
            // than the width cap.
            Spacer(modifier = Modifier.height(16.dp))
        }

        item {
            PowerRankingsSectionHeader(
                modifier = maxWidth,
                title = stringResource(id = R.string.power_rankings)
            )
        }

        // Each ranking becomes its own lazy item with no key, and each item carries its own
        // divider, so a divider also follows the last row.
        viewData.powerRankings.forEach { powerRanking ->
            item {
                PowerRankingListItem(
                    modifier = maxWidth,
                    powerRanking = powerRanking
                )
                HorizontalDivider(
                    color = FantasyTheme.colors.border,
                    thickness = 0.5.dp,
                    modifier = maxWidth
                )
            }
        }
    }
}

@Composable
fun PowerRankingListItem(
    modifier: Modifier = Modifier,
    powerRanking: PowerRankingViewItem
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier.padding(vertical = 16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A fixed 20dp width makes every team view start at the same horizontal offset
            // whatever the rank text is.
            Text(
                text = powerRanking.rank,
                style = FantasyTheme.typography.tableBody1Medium,
                color = FantasyTheme.colors.textPrimary,
                modifier = Modifier.width(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The weight gives the team view all the space left after the rank and badge, pushing
            // the badge to the row's end.
            TeamView(
                primaryText = powerRanking.teamName,
                secondaryText = null,
                imageUrl = powerRanking.teamLogoUrl,
                modifier = Modifier.weight(1f)
            )
            // The badge is drawn only when both the movement and its direction are non-null; the
            // lambda ignores the direction and passes the whole movement.
            powerRanking.movement?.direction?.let { _ ->
                PowerRankingMovement(movement = powerRanking.movement)
            }
        }
        // An empty or whitespace-only analysis omits both the gap and the text, so the row ends
        // after the rank line.
        if (powerRanking.analysis.isNotBlank()) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = powerRanking.analysis,
                style = FantasyTheme.typography.callout,
                color = FantasyTheme.colors.textPrimary,
            )
        }
    }
}

@Composable
fun PowerRankingMovement(movement: PowerRankingMovement) {
    // Only the exact string "up" selects positive colours. Any other non-null direction gets the
    // negative set, so "down" and also "Up" both render as negative.
    val backgroundColor =
        if (movement.direction == "up") FantasyTheme.colors.containerPositive else FantasyTheme.colors.containerNegative
    val imageColor =
        if (movement.direction == "up") FantasyTheme.colors.graphicPositive else FantasyTheme.colors.graphicNegative
    val textColor =
        if (movement.direction == "up") FantasyTheme.colors.textPositive else FantasyTheme.colors.textNegative
    Row(
        verticalAlignment = Alignment.Top
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // The badge is at least 48dp wide, and clipping before the background gives the background
        // its rounded corners.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .widthIn(min = 48.dp)
                .clip(shape = RoundedCornerShape(8.dp))
                .background(backgroundColor)
                .padding(horizontal = 8.dp)
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // Its padding totals 9 + 16 + 7 = 32dp of height, and the tint recolours the
                // drawable to match the direction.
                Image(
                    painter = painterResource(id = movement.movementImage ?: 0),
                    contentDescription = "Ranking Movement Direction",
                    colorFilter = ColorFilter.tint(imageColor),
                    modifier = Modifier
                        .padding(top = 9.dp, bottom = 7.dp)
                        .size(16.dp)
                )
                // The number is shown as plain text without a sign, so the direction is conveyed
                // only by the icon and the colours.
                Text(
                    modifier = Modifier.padding(vertical = 8.dp),
                    text = movement.movement.toString(),
                    style = FantasyTheme.typography.tableBody1Medium,
                    color = textColor
                )
            }
        }
    }
}

@Composable
fun PowerRankingsSectionHeader(
    modifier: Modifier = Modifier,
    title: String,
) {
    // The single-line title with ellipsis and weight keeps long headers to one row truncated at
    // the cap width.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.padding(top = 16.dp, bottom = 8.dp)
    ) {
        Text(
            title,
            style = FantasyTheme.typography.title3,
            color = FantasyTheme.colors.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * The two preview annotations render the same composable once in night mode and once in day mode.
 */
@Preview(showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun PowerRankingsContentPreview() {
    FantasyTheme {
    }
}
