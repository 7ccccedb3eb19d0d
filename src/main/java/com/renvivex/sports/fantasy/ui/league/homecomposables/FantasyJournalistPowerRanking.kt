/*
 * Draws a tappable promo card for a featured power ranking, tinted with the gradient colors for
 * its sport. The outer Box records its measured size in remembered state. Until that size exists,
 * the border uses an unsized linear gradient. After the first layout, the state write causes a
 * recomposition that swaps in a diagonal brush sized to the card. A large bitmap is painted behind
 * the content with the same colors. The row shows an optional sport badge, a header image, the
 * title and a chevron. The preview feeds the card sample football data with a no-op click.
 */
package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent
import com.renvivex.sports.fantasy.view.composables.drawImageWithGradient
import com.renvivex.sports.fantasy.view.composables.getDiagonalGradientBrush
import com.renvivex.sports.fantasy.view.composables.getGradientColorsDarkMode
import java.time.LocalDate

@Composable
fun FantasyJournalistPowerRanking(
    powerRankingInfo: LeagueHomeComponent.FeaturedPowerRanking,
    onClick: () -> Unit
) {
    val gradientBackgroundSize = 184.dp
    // Side of the square area the bitmap is drawn into, in pixels; at density 2.0 the 184 dp
    // become 368 px.
    val gradientBackgroundSizePx = with(LocalDensity.current) { gradientBackgroundSize.toPx() }
    val largeFantasyFBitmap = ImageBitmap.imageResource(id = R.drawable.large_fantasy_f)
    // The horizontal offset is subtracted from the drawing width, so the bitmap starts 112 dp left
    // of the right edge; the negative vertical offset lifts its top 36 dp above the box.
    val largeFantasyFHorizontalPadding = with(LocalDensity.current) { 112.dp.toPx() }
    val largeFantasyFVerticalPadding = - with(LocalDensity.current) { 36.dp.toPx() }

    val gradientColors = getGradientColorsDarkMode(powerRankingInfo.sport)
    // Fallback brush for the first composition; infinite coordinates are resolved against the
    // drawn area, so it runs from the bottom-left to the top-right corner of whatever it fills.
    var gradientBrush: Brush = Brush.linearGradient(
        gradientColors,
        start = Offset(0f, Offset.Infinite.y),
        end = Offset(Offset.Infinite.x, 0f)
    )

    val cardCornerRadius = 10.dp
    val cardShape = RoundedCornerShape(cardCornerRadius)
    // Stays null until the first layout pass; the write in onSizeChanged then triggers a
    // recomposition that reads the new value.
    var cardSize = remember { mutableStateOf<Size?>(null) }

    // Because clip and onSizeChanged come after padding, the 16/12 dp margin lies outside the card
    // and the measured size is the card's own. Clickable comes after clip, so touches are taken
    // only within that area and its feedback stays inside the rounded shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .padding(horizontal= 16.dp, vertical = 12.dp)
            .clip(cardShape)
            .onSizeChanged { cardSize.value = Size(it.width.toFloat(), it.height.toFloat()) }
            .clickable { onClick() }
    ) {
        // Once the card has been measured, size the border gradient to it
        cardSize.value?.let {
            // Replaces the local fallback brush on each recomposition once a size is known; it is
            // rebuilt from gradientColors, so it tracks the sport.
            gradientBrush = getDiagonalGradientBrush(gradientColors, it)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, gradientBrush, cardShape)
                .background(color = Color(0xFF040C35), cardShape)
        ) {
            Box(
                modifier = Modifier
                    .drawBehind {
                        // The bitmap is placed with its left edge at the box width minus the
                        // horizontal offset and its top at the negative vertical offset. The clip
                        // on the outer Box trims whatever extends past the card shape.
                        drawImageWithGradient(
                            largeFantasyFBitmap,
                            Size(gradientBackgroundSizePx, gradientBackgroundSizePx),
                            gradientColors,
                            Offset(size.width - largeFantasyFHorizontalPadding, largeFantasyFVerticalPadding),
                            0.65f
                        )
                    }
                    .padding(16.dp)
            ) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Weight gives the column whatever width the spacer and chevron leave, so a
                    // long title ellipsizes instead of pushing the chevron out.
                    Column(modifier = Modifier.weight(1f)) {
                        // Only football and baseball have a badge; for any other sport the let is
                        // skipped and the column starts with the report header.
                        when (powerRankingInfo.sport) {
                            "football" -> R.drawable.now_available_football
                            "baseball" -> R.drawable.now_available_baseball
                            else -> null
                        }?.let {
                            Image(
                                painterResource(id = it),
                                contentDescription = "Now Available",
                                modifier = Modifier.height(16.dp)
                            )
                        }
                        Image(
                            painterResource(id = R.drawable.power_ranking_report),
                            contentDescription = "Power Ranking Report",
                            modifier = Modifier.height(48.dp)
                        )
                        // Limited to one line, with an ellipsis on overflow, so the card height
                        // stays fixed for long titles.
                        Text(
                            powerRankingInfo.title,
                            style = FantasyTheme.typography.caption2Medium,
                            color = FantasyTheme.colors.dynamicTextSecondary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        painterResource(id = R.drawable.chevron_right),
                        contentDescription = "Chevron Right",
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(FantasyTheme.colors.dynamicIconSecondary)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun FantasyJournalistPowerRankingsPreview() {
    FantasyTheme {
        // The trailing empty lambda is onClick, so tapping the preview does nothing.
        FantasyJournalistPowerRanking(
            LeagueHomeComponent.FeaturedPowerRanking(
                contentId = "0",
                sport = "football",
                contentType = "fantasy_journalist_power_rankings",
                title = "Sample Writer's Week 6 Tight End Rankings"
            )
        ) { }
    }
}
