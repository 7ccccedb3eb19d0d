/*
 * Renders a tappable league-home card that announces a weekly recap and shows its title next to a
 * logo and a chevron. An outer box sets the margin, clips the card and sends taps to onClick. An
 * inner box paints the tertiary surface and, behind its content, a tinted large logo bitmap placed
 * toward the top-right corner. Inside, one row holds the logo image, a two-part accent bar, the
 * stacked labels and the chevron. A preview entry point wraps an empty theme block.
 */
package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.league.LeagueHomeComponent

import kotlin.math.roundToInt

@Composable
fun FantasyJournalistRecap(
    recapInfo : LeagueHomeComponent.WeeklyRecap,
    onClick: () -> Unit
) {
    // The side length is converted to pixels because drawBehind works in pixels. It is rounded and
    // used for both width and height, so the bitmap is always drawn as a square whatever its own
    // aspect ratio.
    val image = with(LocalDensity.current) { 184.dp.toPx() }
    val imageBitmap = ImageBitmap.imageResource(R.drawable.large_fantasy_f)
    val imageColor = FantasyTheme.colors.dataContainer
    // Background logo is pushed past the right edge and slightly above the card
    val imageOffsetX = with(LocalDensity.current) { 112.dp.toPx() }
    // Negated so the bitmap's top edge sits 36 dp above the inner box's top edge.
    val imageOffsetY = -with(LocalDensity.current) { 36.dp.toPx() }
    // Padding comes before clip and clickable, so the 16/12 dp margin shows the primary surface
    // and does not take taps. Only the rounded region inside it reacts to taps, and everything
    // drawn inside is cut to that 10 dp shape, including the part of the background logo that
    // overflows.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(FantasyTheme.colors.surfacePrimary)
        .padding(horizontal = 16.dp, vertical = 12.dp)
        .clip(RoundedCornerShape(10.dp))
        .clickable { onClick() }) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(FantasyTheme.colors.surfaceTertiary, shape = RoundedCornerShape(10.dp))
        .drawBehind {
            // size is the inner box's full size, its 16 dp padding included, because the padding
            // follows drawBehind. With a width of 360 px at density 1, x = 360 - 112 = 248, so the
            // 184 px square spans 248 to 432 and its last 72 px fall outside the card and are
            // clipped.
            drawImage(
                image = imageBitmap,
                dstOffset = IntOffset(
                    x = (size.width - imageOffsetX)
                        .roundToInt(),
                    y = imageOffsetY.roundToInt()
                ),
                dstSize = IntSize(
                    width = image.roundToInt(),
                    height = image.roundToInt()
                ),
                colorFilter = ColorFilter.tint(
                    imageColor
                )
            )
        }
        .padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.around_the_league_logo),
                    contentDescription = "Around the League",
                    modifier = Modifier
                        .width(72.dp)
                        .height(80.dp)
                )
                Spacer(modifier = Modifier.width(12.dp))
                // weight(1f) gives this row all the width left after the logo, the spacers and the
                // chevron. IntrinsicSize.Max sets its height to its tallest child's intrinsic
                // height, so the accent bars stretch to match the text block.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The two 4 dp bars share the column's height equally. The upper one
                        // rounds its top-end corner and the lower one its bottom-end corner, so
                        // the joined bar is rounded only at its two right-hand ends.
                        Spacer(
                            modifier = Modifier
                                .width(4.dp)
                                .weight(1f)
                                .background(
                                    FantasyTheme.colors.border,
                                    shape = RoundedCornerShape(topEnd = 4.dp)
                                )
                        )
                        Spacer(
                            modifier = Modifier
                                .width(4.dp)
                                .weight(1f)
                                .background(
                                    FantasyTheme.colors.border,
                                    shape = RoundedCornerShape(bottomEnd = 4.dp)
                                )
                        )
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.league_home_recap_now_available),
                            color = FantasyTheme.colors.textActionLinkPrimary,
                            maxLines = 1,
                            style = FantasyTheme.typography.overlineBold
                        )
                        // Long titles stop at two lines and are clipped, because no overflow
                        // setting is given.
                        Text(
                            text = recapInfo.title,
                            color = FantasyTheme.colors.textPrimary,
                            maxLines = 2,
                            style = FantasyTheme.typography.title2
                        )
                    }
                }
                Spacer(Modifier.width(8.dp))
                // The chevron is tinted with the secondary icon color, whatever the colors in its
                // drawable.
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.chevron_right),
                    colorFilter = ColorFilter.tint(FantasyTheme.colors.iconSecondary),
                    contentDescription = "Chevron Right"
                )
            }
        }
    }
}

@Preview
@Composable
fun FantasyJournalistRecapPreview(){
    FantasyTheme {

    }
}
