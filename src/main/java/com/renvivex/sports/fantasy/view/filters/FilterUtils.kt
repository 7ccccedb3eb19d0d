/*
 * Computes the x offset for showing a dropdown below an anchor view so the menu keeps a minimum
 * margin from the window edges. Both the margin and the menu width are converted from dp to pixels
 * before they are compared with window coordinates.
 */
package com.renvivex.sports.fantasy.view.filters

import android.content.Context
import android.view.View
import com.renvivex.sports.fantasy.util.FantasyViewUtils

internal object FilterUtils {

    /**
     * Determine an x-axis offset value to position a dropdown menu - with a [minEdgeOffsetDps] distance - from a window edge
     */
    fun getHorizontalOffset(
        context: Context,
        anchor: View,
        minEdgeOffsetDps: Float,
        menuWidth: DropdownFilterMenuWidth,
        alignRight: Boolean = false
    ): Int {
        val windowWidth = FantasyViewUtils.getScreenWidthInPixels(context)

        val minEdgeOffsetPx = FantasyViewUtils.convertDpToPx(context, minEdgeOffsetDps)

        val anchorLocation = intArrayOf(0, 0)
        anchor.getLocationInWindow(anchorLocation)
        // Only the anchor's x coordinate in the window is used.
        val anchorLeft = anchorLocation[0]

        val popoverWidthPx = FantasyViewUtils.convertDpToPx(context, menuWidth.dpsValue)
        // With right alignment, the menu's right edge lands minEdgeOffsetPx to the left of the
        // anchor's right edge, and the window is not checked. For example, a 300px menu, a 48px
        // margin and a 100px anchor give -248.
        return if (alignRight) {
            -(popoverWidthPx + minEdgeOffsetPx - anchor.width)
        } else {
            val popoverRight = anchorLeft + popoverWidthPx
            when {
                // A right-edge overflow is checked first. For example, with a 1080px window, a
                // 48px margin, an anchor at 900 and a 300px menu, the right edge at 1200 exceeds
                // 1032, so the offset is -168.
                popoverRight > windowWidth - minEdgeOffsetPx ->
                    -(popoverRight - (windowWidth - minEdgeOffsetPx))
                // This is reached only when the menu fits on the right, and it pushes the menu
                // right to the margin.
                anchorLeft < minEdgeOffsetPx ->
                    minEdgeOffsetPx - anchorLeft
                else -> 0
            }
        }
    }
}
