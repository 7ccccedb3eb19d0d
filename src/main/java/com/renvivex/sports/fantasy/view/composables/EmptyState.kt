/*
 * Draws a centered placeholder for a screen with no content: a tinted icon inside a circle, then a
 * title and a supporting message, stacked in one column. The caller's modifier goes only on the
 * outer box, which centers the column. The column caps its width and fills the height so the group
 * stays in the middle on wide screens. All colors and text styles are read from FantasyTheme.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * @param iconRes: Use drawable file from `res/drawable`
 *
 * @param title: Usually title of the screen. i.e. `Waivers`,  `Schedule`, etc
 *
 * @param message: The supporting message. i.e. `Lorem Ipsum`
 */
@Composable
fun EmptyState(
    @DrawableRes iconRes: Int,
    title: String,
    message: String,
    modifier: Modifier = Modifier,
) {
    // Only this box gets the caller's modifier, so any size or placement passed in applies here
    // and the inner layout stays fixed.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // widthIn lets the column shrink on narrow screens but caps it at 480dp, and the padding
        // comes after the cap, so the content is at most 448dp wide.
        Column(
            modifier = Modifier
                .widthIn(min = 0.dp, max = 480.dp)
                .fillMaxHeight()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // An 80dp circle behind a 56dp icon leaves a 12dp ring of background on each side.
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(80.dp)
                    .background(
                        FantasyTheme.colors.iconBackgroundSecondary,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription makes accessibility services skip the icon, and the
                // tint repaints the drawable in the theme's secondary icon color, whatever its own
                // colors are.
                Image(
                    modifier = Modifier
                        .width(56.dp)
                        .height(56.dp),
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        FantasyTheme.colors.iconSecondary
                    )
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = title,
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.largeTitle2
            )
            // Only the message sets TextAlign.Center, so a title that wraps onto more than one
            // line aligns each line to its start.
            Text(
                text = message,
                color = FantasyTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = FantasyTheme.typography.body1Medium
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun EmptyStatePreview() {
    // The preview wraps the call in FantasyTheme so the theme colors and typography resolve, and
    // it uses a platform drawable for the icon.
    FantasyTheme {
        EmptyState(
            iconRes = android.R.drawable.ic_menu_report_image,
            title = "Title",
            message = "Lorem ipsum kinggy king he hit 60 homey"
        )
    }
}
