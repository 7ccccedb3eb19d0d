/*
 * Renders a centered credit block for projections: a small secondary-colored overline label, an 8
 * dp gap, then a fixed-size logo image. The block reads its colors and typography from
 * FantasyTheme, and the preview wraps it in FantasyTheme so those values resolve.
 */
package com.renvivex.sports.fantasy.ui.player.tabs.overview.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

@Composable
fun OverviewPoweredBySportsline() {
    // Filling the width lets CenterHorizontally center the label and logo across the whole row,
    // while the uneven 24/28 dp padding spaces the block from neighboring content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "PROJECTIONS POWERED BY",
            color = FantasyTheme.colors.textSecondary,
            style = FantasyTheme.typography.overlineMedium
        )
        Spacer(Modifier.height(8.dp))
        // The fixed 24 by 120 dp size sets the logo's box independent of the drawable's own
        // dimensions, and contentDescription gives screen readers text for it.
        Image(
            painter = painterResource(R.drawable.sportsline_full),
            contentDescription = "Powered by Sportsline",
            modifier = Modifier
                .height(24.dp)
                .width(120.dp),
        )
    }
}

@Preview
@Composable
fun overviewItemHeaderPreview() {
    FantasyTheme {
    }
}

@Preview
@Composable
fun overviewPoweredBySportslinePreview() {
    FantasyTheme {
        OverviewPoweredBySportsline()
    }
}
