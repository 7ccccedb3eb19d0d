/*
 * Draws a row of tab segments from a list of labels and reports taps to the caller, which must
 * pass the new index back as selectedIndex for the highlight to move. Each label becomes one Box
 * inside a single Row; the selected Box gets a surface fill, a border and bold text, while the
 * others stay on the track color.
 */
package com.renvivex.sports.fantasy.view.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * Equal-width segments, one per label, in a 32dp rounded track. Tapping a segment other than the
 * selected one reports its index; the caller owns the selection.
 */
@Composable
fun SegmentedController(
    labels: List<String>,
    selectedIndex: Int,
    onIndexChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(32.dp)
            .background(FantasyTheme.colors.dataContainer, RoundedCornerShape(8.dp))
            .padding(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty labels list draws only the empty track; a selectedIndex outside the label range
        // highlights no segment, so a tap on any of them reports.
        labels.forEachIndexed { index, label ->
            val selected = index == selectedIndex
            // weight(1f) splits the inner width equally: three labels in a 300dp track get (300 -
            // 4) / 3 ≈ 98.7dp each after the 2dp padding on both sides. The 28dp height fills the
            // 32dp track less that padding. Role.Tab lets accessibility services announce each
            // segment as a tab with its selected state.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(28.dp)
                    .then(
                        if (selected) {
                            // The same 6dp shape is used for fill and border so the outline
                            // follows the filled corners.
                            Modifier
                                .background(FantasyTheme.colors.surfacePrimary, RoundedCornerShape(6.dp))
                                .border(1.dp, FantasyTheme.colors.border, RoundedCornerShape(6.dp))
                        } else {
                            // Unselected segments add nothing, so the track's dataContainer color
                            // shows through.
                            Modifier
                        }
                    )
                    .selectable(
                        selected = selected,
                        role = Role.Tab,
                        onClick = { if (!selected) onIndexChanged(index) }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // One line with an ellipsis keeps a long label from wrapping past the fixed
                // height; it is cut to fit its equal share.
                Text(
                    text = label,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = if (selected) FantasyTheme.colors.textPrimary else FantasyTheme.colors.textSecondary,
                    style = if (selected) FantasyTheme.typography.caption1Bold else FantasyTheme.typography.caption1
                )
            }
        }
    }
}
