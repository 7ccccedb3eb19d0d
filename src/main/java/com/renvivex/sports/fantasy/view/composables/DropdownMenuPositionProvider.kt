package com.renvivex.sports.fantasy.view.composables

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places the popup next to its anchor, opening toward the side of the window with more room, and
 * reports the chosen bounds through onPositionCalculated.
 */
data class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val overlapAnchor: Boolean = false,
    val onPositionCalculated: (
        anchorBounds: IntRect,
        menuBounds: IntRect,
        horizontallyElsewhere: Boolean,
        verticallyElsewhere: Boolean,
    ) -> Unit = { _, _, _, _ -> },
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        with(density) {
            val margin = MenuVerticalMargin.roundToPx()
            val contentOffsetX = contentOffset.x.roundToPx()
            val contentOffsetY = contentOffset.y.roundToPx()

            val defaultLeftPadding = 16.dp.roundToPx()

            val anchorWidth = anchorBounds.right - anchorBounds.left
            val anchorHeight = anchorBounds.bottom - anchorBounds.top
            val anchorCenterX = anchorBounds.left + (anchorWidth / 2)
            val anchorCenterY = anchorBounds.top + (anchorHeight / 2)
            val windowCenterX = windowSize.width / 2

            // True when the menu extends right or down from the anchor; these are only handed to
            // onPositionCalculated.
            val horizontallyElsewhere: Boolean
            val verticallyElsewhere: Boolean

            // Anchor center in the left half: the menu starts at the anchor's left edge and is
            // kept defaultLeftPadding away from both window edges.
            val x = if (anchorCenterX <= windowCenterX) {
                horizontallyElsewhere = true
                val calculatedX = anchorBounds.left + contentOffsetX + popupContentSize.width // Try to position as if anchor starting from left of the window
                if (anchorBounds.left < defaultLeftPadding) { // Anchor is already on the left end of the window - go ahead with default padding
                    // This evaluates to defaultLeftPadding, so the menu starts at the padding.
                    defaultLeftPadding - anchorBounds.left + anchorBounds.left // Move padding to the right to align with the padding value
                } else if (calculatedX <= windowSize.width - defaultLeftPadding) { // Position anchor as if start from its left and not violate end padding
                    anchorBounds.left + contentOffsetX
                } else {
                    // With a window 400 wide, padding 16, anchor left 300, menu 120 and no offset:
                    // calculatedX is 420, so x shifts left by 36 to 264 and the right edge lands
                    // at 384.
                    anchorBounds.left - (calculatedX - (windowSize.width - defaultLeftPadding)) // Position anchor as if it ends at the end - shift it left to keep padding
                }
            } else {
                // Right half: the menu's right edge lines up with the anchor's right edge, so it
                // opens leftward.
                horizontallyElsewhere = false
                val calculatedX = anchorBounds.right + contentOffsetX - popupContentSize.width
                if (anchorBounds.right > windowSize.width - defaultLeftPadding) { // Anchor is too close to the right to keep padding - position the n before the end
                    calculatedX - (anchorBounds.right - (windowSize.width - defaultLeftPadding))
                } else if (calculatedX >= defaultLeftPadding) { // Position as if it starts on the left of anchor and not violate padding
                    calculatedX
                } else {
                    defaultLeftPadding // Anchor is too close to the left of the screen so fit the menu to the left (may cover parts of anchor)
                }
            }

            // Upper half opens downward from the anchor's bottom, or its top when overlapping;
            // lower half ends at the anchor's top, or its bottom when overlapping.
            val y = if (anchorCenterY <= windowSize.height / 2) {
                verticallyElsewhere = true
                (if (overlapAnchor) anchorBounds.top else anchorBounds.bottom) + contentOffsetY
            } else {
                verticallyElsewhere = false
                (if (overlapAnchor) anchorBounds.bottom else anchorBounds.top) +
                    contentOffsetY - popupContentSize.height
            }

            onPositionCalculated(
                anchorBounds,
                IntRect(
                    x, y, x + popupContentSize.width, y + popupContentSize.height,
                ),
                horizontallyElsewhere,
                verticallyElsewhere,
            )
            return IntOffset(x, y)
        }
    }
}
