package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.TABLET_WIDTH

@Composable
fun ProcessedAddDropCard(addDropInfo: AddDropInfo) {
    // BoxWithConstraints measures the width this card is actually given, not the screen, so a
    // narrow pane on a tablet still gets the stacked layout.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Wide layouts show the players side by side instead of stacked
        val isTablet = maxWidth >= TABLET_WIDTH
        // Worked out once and passed to whichever player layout is chosen, so both layouts show a
        // rejected add/drop the same way.
        val isRejected = addDropInfo.status == AddDropStatus.REJECTED

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(FantasyTheme.colors.surfacePrimary)
                .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 10.dp)
        ) {
            // Status indicator
            Box(modifier = Modifier.padding(top = 14.dp)) {
                ProcessedAddDropStatusIndicator(addDropInfo.status)
            }
            Spacer(modifier = Modifier.width(2.dp))

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 16.dp)
            ) {
                if (isTablet) {
                    AddDropPlayersSideBySide(addDropInfo, isRejected = isRejected)
                } else {
                    AddDropPlayersStacked(addDropInfo, isRejected = isRejected)
                }

                Spacer(modifier = Modifier.height(8.dp))

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        // A null label or value shows as empty text instead of removing the Text.
                        Text(
                            text = addDropInfo.additionalInfoLabel ?: "",
                            style = FantasyTheme.typography.labelMedium,
                            color = FantasyTheme.colors.textSecondary
                        )
                        Text(
                            text = addDropInfo.additionalInfo ?: "",
                            style = FantasyTheme.typography.body2Medium,
                            color = FantasyTheme.colors.textPrimary
                        )
                    }
                }
            }
        }
    }
}
