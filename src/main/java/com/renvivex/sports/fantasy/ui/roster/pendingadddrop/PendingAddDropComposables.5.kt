package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme

// Draws the status badge for a processed add/drop request, choosing its icon and tint from the status.
@Composable
fun ProcessedAddDropStatusIndicator(
    status: AddDropStatus,
) {
    // Any status other than approved or rejected maps to null.
    val statusIcon = when(status) {
        AddDropStatus.APPROVED -> R.drawable.check_circle_twotone
        AddDropStatus.REJECTED -> R.drawable.cancel_filled_twotone
        else -> null
    }

    val containerColor = when(status) {
        AddDropStatus.APPROVED -> FantasyTheme.colors.containerPositive
        AddDropStatus.REJECTED -> FantasyTheme.colors.containerNegative
        else -> null
    }


    // Only the end corners are rounded at 50 percent, giving a half-pill shape flush on the start
    // side.
    Box(
        modifier = Modifier
            .size(width = 38.dp, height = 24.dp)
            .clip(RoundedCornerShape(
                topEndPercent = 50,
                bottomEndPercent = 50
            ))
    ) {
        // Only approved and rejected statuses have both an icon and a color, so any other status
        // draws nothing inside the outer box, which still takes up its 38x24 dp space.
        statusIcon?.let { res ->
            containerColor?.let { color ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color)
                        .padding(end = 2.dp),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The 20 dp icon leaves 2 dp above and below within the 24 dp height.
                    Image(
                        painter = painterResource(res),
                        contentDescription = "Status",
                        modifier = Modifier
                            .size(20.dp)
                    )
                }
            }
        }

    }
}
