/*
 * Renders the draft-recap section of the league home screen: a section header whose action opens
 * the draft results, above a tappable card that opens the recap. FeaturedDraftRecap lays out the
 * header and hands the card its own callback, so the two taps stay separate. The card paints a
 * large tinted grade image behind its content. The image is placed partly outside the card and
 * relies on the outer rounded clip to trim it.
 */
package com.renvivex.sports.fantasy.ui.league.homecomposables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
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
import com.renvivex.sports.fantasy.view.composables.FantasySectionHeader
import kotlin.math.roundToInt

/**
 * The header title comes from draftRecap, and the action label is the string resource uppercased
 * before display.
 */
@Composable
fun FeaturedDraftRecap(
    draftRecap: LeagueHomeComponent.FeaturedDraftRecap,
    onDraftResultsClick: () -> Unit,
    onRecapClick: () -> Unit
) {
    Column(Modifier
        .background(color = FantasyTheme.colors.surfacePrimary)
        .fillMaxWidth()) {
        FantasySectionHeader(
            title = draftRecap.title,
            actionText = stringResource(R.string.draft_results).uppercase(),
            onActionClick = onDraftResultsClick
        )
        // The card gets only the recap callback and reads nothing from draftRecap.
        FeaturedDraftGrade(onRecapClick)
    }
}

@Composable
fun FeaturedDraftGrade(onClick: () -> Unit) {
    val image = ImageBitmap.imageResource(id = R.drawable.large_a_grade)
    val dataContainerColor = FantasyTheme.colors.dataContainer
    // drawBehind works in pixels, so dp sizes are converted first; at density 2, 184.dp becomes
    // 368 px.
    val imageSize = with(LocalDensity.current) { 184.dp.toPx() }
    // The image's left edge sits 112dp in from the card's right edge, so 72dp of the 184dp image
    // falls outside on the right.
    val imageEndInset = with(LocalDensity.current) { 112.dp.toPx() }
    // Negative, so the image starts 36dp above the card's top; with a 112dp-tall card its bottom
    // lands at 148dp, 36dp below the card.
    val imageTop = -with(LocalDensity.current) { 36.dp.toPx() }
    // The clip comes after the padding, so the overflowing image is cut to the padded, rounded
    // card area and not to the full-width box.
    Box(
        Modifier
            .fillMaxWidth()
            .background(FantasyTheme.colors.surfacePrimary)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .clip(RoundedCornerShape(10.dp))
    ) {
        // drawBehind comes before the inner padding so its size is the whole card, and after the
        // background so the image paints over the fill.
        Box(
            Modifier
                .fillMaxWidth()
                .height(112.dp)
                .background(
                    color = FantasyTheme.colors.surfaceTertiary,
                    shape = RoundedCornerShape(10.dp)
                )
                .clickable(onClick = onClick)
                .drawBehind {
                    // Tinted grade image, partly overflowing the card's right and top edges
                    drawImage(
                        image = image,
                        dstOffset = IntOffset(
                            (this.size.width - imageEndInset).roundToInt(),
                            imageTop.roundToInt()
                        ),
                        dstSize = IntSize(imageSize.roundToInt(), imageSize.roundToInt()),
                        colorFilter = ColorFilter.tint(dataContainerColor)
                    )
                }
                .padding(16.dp)
        ) {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted column takes all width the spacer and chevron leave, which keeps
                // the chevron at the end.
                Column(Modifier.weight(1f)) {
                    Text(
                        stringResource(R.string.league_home_recap_now_available),
                        color = FantasyTheme.colors.textActionLinkPrimary,
                        style = FantasyTheme.typography.overlineBold
                    )
                    // Within the column, the weight lets the image fill the height left under the
                    // label.
                    Image(
                        painterResource(id = R.drawable.draft_grades),
                        contentDescription = "Draft Grades",
                        modifier = Modifier.weight(1f)
                    )
                }
                // Keeps at least an 8dp gap between the text column and the chevron.
                Spacer(modifier = Modifier.widthIn(min = 8.dp))
                Image(
                    painterResource(id = R.drawable.chevron_right),
                    contentDescription = "Chevron Right",
                    Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(color = FantasyTheme.colors.iconSecondary)
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun FeaturedDraftRecapPreview() {
    FantasyTheme {
        // The preview passes placeholder recap values and no-op callbacks.
        FeaturedDraftRecap(LeagueHomeComponent.FeaturedDraftRecap("Blah", ""), {}, {})
    }
}
