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

// Lays out the items in two columns side by side, with the optional bid
// shown next to the first column.
@Composable
fun AddDropPlayersSideBySide(
    addDropInfo: AddDropInfo,
    showBid: Boolean = true,
    isDisabled: Boolean = false,
) {
    // Float division keeps the odd item in the first column. For 5 items half is 2.5, so indices 0
    // to 2 go first and 3 to 4 go second; integer division would give the second column three.
    val half = addDropInfo.addDropItems.size / 2f
    val addList = addDropInfo.addDropItems.filterIndexed { index, _ -> index < half }
    // The two filters split the items with no overlap or gap, and an empty list leaves both
    // columns empty.
    val dropList = addDropInfo.addDropItems.filterIndexed { index, _ -> index >= half }
    Row(Modifier.padding(end = 8.dp)) {
        // first half of the items
        Row(Modifier.weight(1f)) {
            Column(Modifier.weight(1f)) {
                addList.forEachIndexed { index, item ->
                    AddDropPlayer(item)
                    // Spacers go only between items, so a single item has no trailing gap.
                    if (index < addList.size - 1) {
                        Spacer(Modifier.height(4.dp))
                    }
                }
            }
            // show bid
            if (showBid && addDropInfo.bid != null) {
                // Both the icon and the label switch to the disabled colors together.
                val iconColor = if (isDisabled) FantasyTheme.colors.disabled else FantasyTheme.colors.graphicInformation
                val labelColor = if (isDisabled) FantasyTheme.colors.textDisabled else FantasyTheme.colors.textPrimary
                Row(
                    Modifier.height(20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_offer_filled),
                        contentDescription = "Offer",
                        colorFilter = ColorFilter.tint(iconColor),
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(Modifier.width(2.dp))
                    Text(
                        addDropInfo.bid,
                        color = labelColor,
                        style = FantasyTheme.typography.tableBody1Medium,
                    )
                }
            }
        }
        // The gap sits after the bid, so it separates the second column from the bid rather than
        // from the first column.
        Spacer(Modifier.width(32.dp))
        // second half of the items
        Column(Modifier.weight(1f)) {
            dropList.forEachIndexed { index, item ->
                AddDropPlayer(item)
                if (index < dropList.size - 1) {
                    Spacer(Modifier.height(4.dp))
                }
            }
        }
    }
}
