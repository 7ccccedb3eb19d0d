/*
 * Renders a player's outlook card in Compose: a rounded panel holding a header row and the outlook
 * text. FantasyOutlook takes an OutlookViewItem, passes its year to FantasyOutlookHeader and shows
 * its outlook string below a 4 dp gap. Each composable builds its own TextStyle from
 * fsIndustrieFontFamily and fantasyLineHeightStyle, while colors and the label typography come
 * from FantasyTheme, which the preview wraps around the card.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.compose.fantasyLineHeightStyle
import com.renvivex.sports.fantasy.compose.fsIndustrieFontFamily
import com.renvivex.sports.fantasy.ui.player.OutlookViewItem

/**
 * Public top-level sample item, read by OutlookPreview to render the card with a year and a
 * multi-sentence paragraph.
 */
val outlook = OutlookViewItem(
    "2024",
    "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor " +
        "incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation " +
        "ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in " +
        "reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur " +
        "sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim " +
        "id est laborum."
)

@Composable
fun FantasyOutlookHeader(
    year: String
) {
    // The 32 sp line height matches the fixed 32 dp height of the year Text below, so one line of
    // the year fills that box.
    val textStyle = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Italic,
        fontFamily = fsIndustrieFontFamily,
        letterSpacing = (-0.25).sp,
        lineHeight = 32.sp,
        lineHeightStyle = fantasyLineHeightStyle
    )

    // The outer row aligns to the top. The inner row adds 4 dp above and below the 24 dp icon,
    // making it at least 24 + 4 + 4 = 32 dp tall, level with the year's 32 dp box.
    Row(verticalAlignment = Alignment.Top) {
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.fantasy_f),
                contentDescription = "Fantasy 'F' Icon",
                modifier = Modifier
                    .width(28.dp)
                    .height(24.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = stringResource(R.string.player_profile_overview_outlook_header),
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.overlineBold
            )
        }

        // weight(1f) gives the year all width left after the icon and label, and TextAlign.End
        // pushes it to the right edge.
        Text(
            text = year,
            modifier = Modifier
                .weight(1f)
                .height(32.dp),
            color = FantasyTheme.colors.border,
            textAlign = TextAlign.End,
            style = textStyle
        )
    }
}

@Composable
fun FantasyOutlook(outlook: OutlookViewItem) {
    // Body text style: 15 sp on 20 sp lines, with the same letter spacing and line-height style as
    // the header.
    val textStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fsIndustrieFontFamily,
        letterSpacing = (-0.25).sp,
        lineHeight = 20.sp,
        lineHeightStyle = fantasyLineHeightStyle
    )

    // Outer column paints the primary surface and insets the card 16 dp horizontally and 12 dp
    // vertically.
    Column(
        modifier = Modifier
            .background(FantasyTheme.colors.surfacePrimary)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // background comes before padding in the chain, so the rounded tertiary fill spans the
        // padded area too.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    FantasyTheme.colors.surfaceTertiary,
                    RoundedCornerShape(10.dp)
                )
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
        ) {
            FantasyOutlookHeader(year = outlook.year)

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = outlook.outlook,
                color = FantasyTheme.colors.textPrimary,
                style = textStyle
            )
        }
    }
}

/**
 * Preview only: renders the sample item inside FantasyTheme so the theme colors and typography
 * resolve.
 */
@Preview
@Composable
fun OutlookPreview() {
    FantasyTheme {
        FantasyOutlook(outlook = outlook)
    }
}
