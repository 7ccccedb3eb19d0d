package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.TABLET_WIDTH

// Reorderable add/drop card: a row with the player list and, when dragging is
// allowed, a drag handle.
@Composable
fun ReorderAddDropCard(
    addDropInfo: AddDropInfo,
    canDrag: Boolean,
    onDragHandlePressed: () -> Unit,
) {
    // Supplies the maxWidth used to choose the layout below.
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(FantasyTheme.colors.surfacePrimary),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Takes whatever width the handle or spacer leaves.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Widths from TABLET_WIDTH upward, with no upper limit, show the players side by
                // side; narrower widths stack them.
                when (maxWidth) {
                    in TABLET_WIDTH..Dp.Infinity ->
                        AddDropPlayersSideBySide(
                            addDropInfo,
                            false,
                        )
                    else ->
                        AddDropPlayersStacked(
                            addDropInfo,
                            false,
                        )
                }
            }
            if (canDrag) {
                Box(
                    modifier = Modifier
                        .pointerInput(Unit) {
                            // onPress runs as soon as the pointer goes down, without waiting for a
                            // completed tap, so a drag can start straight from the press.
                            detectTapGestures(onPress = { onDragHandlePressed() })
                        }
                        .padding(16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.drag),
                        contentDescription = "Drag",
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(FantasyTheme.colors.disabled),
                    )
                }
            } else {
                // Same width as the drag handle (24dp icon plus 16dp padding on each side = 56dp),
                // so the player column is equally wide whether or not dragging is allowed.
                Spacer(modifier = Modifier.size(56.dp))
            }
        }
    }
}
