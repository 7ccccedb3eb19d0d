/*
 * Renders a tappable card that offers to create a league for one sport. The sport string picks the
 * trophy image, the sport label image and the gradient colors. A large logo is drawn behind the
 * content, sticking out past the card's top-right corner. The border gradient first uses a brush
 * that spans the whole drawing area; once the outer box reports its size through onSizeChanged,
 * the stored size triggers a recomposition and the border is rebuilt with
 * getDiagonalGradientBrush. A preview shows the card with baseball data inside FantasyTheme given
 * false.
 */
package com.renvivex.sports.fantasy.ui.advice.homecomposables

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import com.renvivex.sports.fantasy.ui.advice.AdviceComponent
import com.renvivex.sports.fantasy.view.composables.drawImageWithGradient
import com.renvivex.sports.fantasy.view.composables.fantasyClickable
import com.renvivex.sports.fantasy.view.composables.getDiagonalGradientBrush
import com.renvivex.sports.fantasy.view.composables.getGradientColorsDarkMode

@Composable
fun CreateLeagueCard(data: AdviceComponent.CreateLeague, onClick: (AdviceComponent.CreateLeague) -> Unit) {
    val fantasyLogo = ImageBitmap.imageResource(R.drawable.large_fantasy_f)
    // The logo is a 184dp square whose left edge sits 112dp in from the right edge and whose top
    // sits 36dp above the top. So on a 300dp-wide card it spans x 188dp to 372dp and y -36dp to
    // 148dp, and the outer clip hides the 72dp and 36dp that overflow.
    val logoPx = with(LocalDensity.current) { 184.dp.toPx() }
    val xPx = with(LocalDensity.current) { 112.dp.toPx() }
    val yPx = -with(LocalDensity.current) { 36.dp.toPx() }
    // Any sport other than the four listed, including an empty string, falls back to the football
    // trophy.
    val trophy = when (data.sport) {
        "baseball" -> R.drawable.baseball_trophy
        "hockey" -> R.drawable.hockey_trophy
        "football" -> R.drawable.football_trophy
        "basketball" -> R.drawable.basketball_trophy
        else -> R.drawable.football_trophy
    }
    val gradientColors = getGradientColorsDarkMode(data.sport)
    // This is a var so it can be replaced once a measured size exists. The infinite offsets
    // resolve to the drawing bounds, so the gradient runs from bottom-left to top-right until the
    // real size is known.
    var borderBrush = Brush.linearGradient(
        colors = gradientColors,
        start = Offset(0f, Offset.Infinite.y),
        end = Offset(Offset.Infinite.x, 0f)
    )
    val cornerRadius = 10.dp
    val boxShape = RoundedCornerShape(cornerRadius)
    // The size starts as null and is remembered across recompositions, so the first frame always
    // draws with the fallback brush.
    val sizeMutableState: MutableState<Size?> = remember {
        mutableStateOf(null)
    }
    // Reading the state here subscribes this composable to it, so the write in onSizeChanged
    // causes one recomposition with the diagonal brush.
    sizeMutableState.value?.let {
        borderBrush = getDiagonalGradientBrush(
            gradientColors, it
        )
    }
    Box(
        Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .padding(16.dp)
            .clip(boxShape)
            .onSizeChanged {
                // onSizeChanged comes after padding in the chain, so it reports the inner bordered
                // box's size in pixels, not including the 16dp outer padding.
                sizeMutableState.value = Size(it.width.toFloat(), it.height.toFloat())
            }
    ) {
        // Border, background and the click target all share boxShape, so the rounded outline, fill
        // and hit area stay aligned.
        Box(
            Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    brush = borderBrush,
                    shape = boxShape
                )
                .background(
                    color = Color(0xFF040C35),
                    shape = boxShape
                )
                .fantasyClickable(
                    onClick = {
                        onClick(data)
                    }
                )
        ) {
            // drawBehind paints the logo before the padded row, so the logo always sits under the
            // trophy and the text.
            Box(
                modifier = Modifier
                    .drawBehind {
                        // The logo's x is measured from this box's current width, so the offset
                        // follows the card as it resizes while y stays fixed.
                        drawImageWithGradient(
                            fantasyLogo,
                            Size(logoPx, logoPx),
                            gradientColors,
                            Offset(
                                this.size.width - xPx, yPx
                            ),
                            0.65f,
                        )
                    }
                    .padding(16.dp)
            ) {
                Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.CenterVertically) {
                    Image(painterResource(trophy), "Trophy", Modifier.width(76.dp).height(80.dp))
                    Spacer(Modifier.width(16.dp))
                    // The weight lets the text column take the space left between the fixed-width
                    // trophy and chevron, which is what lets the ellipsis below take effect.
                    Column(Modifier.weight(1f)) {
                        // An unknown sport gives null here, so the label image is skipped and the
                        // title moves up to the top of the column.
                        val textImageId = when (data.sport) {
                            "baseball" -> R.drawable.fantasy_baseball_text_gradient
                            "hockey" -> R.drawable.fantasy_hockey_text_gradient
                            "football" -> R.drawable.fantasy_football_text_gradient
                            "basketball" -> R.drawable.fantasy_basketball_text_gradient
                            else -> null
                        }
                        textImageId?.let {
                            Image(painterResource(it), "Sport Label", Modifier.height(16.dp))
                        }
                        // With softWrap off and maxLines 1, a long title is cut with an ellipsis
                        // instead of wrapping and making the card taller.
                        Text(
                            text = data.title,
                            color = FantasyTheme.colors.dynamicTextPrimary,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = FantasyTheme.typography.title2,
                        )
                        Text(
                            text = data.price,
                            color = FantasyTheme.colors.dynamicTextSecondary,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = FantasyTheme.typography.caption2Medium
                        )
                    }
                    // This spacer keeps at least 8dp between the truncated text and the chevron.
                    Spacer(Modifier.width(8.dp))
                    Image(
                        painter = painterResource(R.drawable.chevron_right),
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
private fun CreateLeagueCardPreview() {
    // Only the sport, title and price fields are read by the card; the preview passes "baseball"
    // so the baseball trophy and label both show.
    val createLeague = AdviceComponent.CreateLeague(
        "FANTASY BASEBALL",
        "mgmt",
        "baseball",
        "Create a League!",
        "$179.99"
    )
    FantasyTheme(false) {
        CreateLeagueCard(createLeague) { }
    }
}
