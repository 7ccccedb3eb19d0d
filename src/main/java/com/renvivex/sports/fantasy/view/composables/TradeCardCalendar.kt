/*
 * Draws a square date badge for a trade card, with a month label stacked above a day label and
 * both centered. The caller's modifier is extended with a fixed 48 by 48 dp size, a rounded
 * theme-colored fill and a border.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme

@Composable
fun TradeCardCalendar(
    month: String,
    day: String,
    modifier: Modifier
) {
    // The caller's modifier comes first, so its settings apply before the fixed size. The fill and
    // the border use the same 8 dp shape, so the border follows the rounded corners.
    Column(
        modifier = modifier
            .width(48.dp)
            .height(48.dp)
            .background(
                color = FantasyTheme.colors.surfacePrimary,
                shape = RoundedCornerShape(8.dp)
            )
            .border(1.dp, FantasyTheme.colors.border, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The month text uses the alert color and a bold overline style, which sets it apart from
        // the larger day number below it.
        Text(
            text = month,
            color = FantasyTheme.colors.textAlert,
            style = FantasyTheme.typography.overlineBold
        )
        Text(
            text = day,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.title2
        )
    }
}

// region Previews

@Preview(showBackground = true)
@Composable
fun TradeCardCalendarPreview() = FantasyTheme {
    // The modifier parameter has no default, so the preview passes a plain Modifier. FantasyTheme
    // wraps the call because the badge reads the theme's colors and typography.
    TradeCardCalendar(month = "MAR", day = "26", modifier = Modifier)
}

// endregion
