/*
 * Draws one header row: a single-line title that takes all free width and ends in an ellipsis,
 * then an optional action button shown only when actionText is given.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme

@Composable
fun FantasySectionHeader(
    title: String,
    actionText: String?,
    onActionClick: (() -> Unit)?
) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title whatever width the spacer and button leave, so a long title
        // is cut short instead of pushing the button out of the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp, horizontal = 0.dp),
            text = title,
            color = FantasyTheme.colors.textPrimary,
            style = FantasyTheme.typography.tableSectionTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The gap stays even when actionText is null, so the title then stops 16dp short of the
        // right edge (8dp end padding plus 8dp spacer).
        Spacer(modifier = Modifier.width(8.dp))
        actionText?.let {
            // If onActionClick is null the button still shows, and the safe call makes a tap do
            // nothing.
            FantasyTextButtonNoRipple(
                text = it,
                onClick = { onActionClick?.invoke() }
            )
        }
    }
}
