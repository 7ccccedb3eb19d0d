package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

@Composable
internal fun AddDropPlayersStacked(
    addDropInfo: AddDropInfo,
    showBid: Boolean = true,
    animationInProgress: Boolean = false
) {
    Row(
        modifier = Modifier.padding(end = 8.dp)
    ) {
        // The weight gives the players column all width left over after the bid row, which keeps
        // the bid pinned at the right edge.
        Column(modifier = Modifier.weight(1f)) {
            addDropInfo.addDropItems.forEachIndexed { index, addDropItem ->
                AddDropPlayer(addDropItem)
                // Spacers go only between items, never after the last, so three items get two 4dp
                // gaps and an empty list draws nothing.
                if (index < addDropInfo.addDropItems.size - 1) {
                    Spacer(modifier = Modifier.height(4.dp))
                }
            }
        }
        // Bid line beside the players, only when a bid is set
        if (showBid) {
            addDropInfo.bid?.let { bid ->
                val colorGraphicInformation = if (animationInProgress) FantasyTheme.colors.disabled else FantasyTheme.colors.graphicInformation
                val colorTextPlayer = if (animationInProgress) FantasyTheme.colors.textDisabled else FantasyTheme.colors.textPrimary
                // The fixed 20dp height vertically centers the 16dp icon against the text.
                Row(
                    modifier = Modifier.height(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        modifier = Modifier.size(16.dp),
                        painter = painterResource(id = R.drawable.icon_offer_filled),
                        contentDescription = "Offer",
                        colorFilter = ColorFilter.tint(colorGraphicInformation)
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        text = bid,
                        color = colorTextPlayer,
                        style = FantasyTheme.typography.tableBody1Medium
                    )
                }
            }
        }
    }
}
