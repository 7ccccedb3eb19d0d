/*
 * Describes how large a dialog should be on a tablet, as a closed set of sizing rules.
 * OffsetOfScreen subtracts system-bar insets and a fixed margin from the screen size in dp, caps
 * the result at a maximum, and converts it back to pixels. RatioOfScreen takes a fraction of the
 * screen size in pixels after removing insets. FullScreen carries no measurements, while Page and
 * Form are preset margins and caps for OffsetOfScreen.
 */
package com.renvivex.sports.fantasy.ui

import android.app.Activity

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.renvivex.sports.fantasy.util.FantasyViewUtils

import kotlin.math.min
import kotlin.math.roundToInt

sealed class TabletDialogSize {
    /**
     * @param maxWidthDps maximum number of dps to be used for the width
     * @param maxHeightDps maximum number of dps to be used for the height
     * @param widthOffsetDps subtracted from the usable screen width to calculate width
     * @param heightOffsetDps subtracted from the usable screen height to calculate height
     */
    open class OffsetOfScreen(
        private val widthOffsetDps: Float,
        private val heightOffsetDps: Float,
        private val maxWidthDps: Float,
        private val maxHeightDps: Float
    ) : TabletDialogSize() {

        fun getWidthInPixels(activity: Activity): Int {
            // If the decor view has no root insets yet, Insets.NONE is used, so the whole screen
            // width counts as usable.
            val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: Insets.NONE
            val unusableWidthDps = FantasyViewUtils.convertPxToDps(activity, insets.left + insets.right)
            val usableScreenWidthDps = FantasyViewUtils.getScreenWidthInDps(activity) - unusableWidthDps
            // Example: a 1280 dp wide screen with no side insets gives 1280 - 96 = 1184 dp, which
            // Page caps to 704 dp.
            val widthDps = min(maxWidthDps, usableScreenWidthDps - widthOffsetDps)
            return FantasyViewUtils.convertDpToPx(activity, widthDps)
        }

        fun getHeightInPixels(activity: Activity): Int {
            val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: Insets.NONE
            val unusableHeightDps = FantasyViewUtils.convertPxToDps(activity, insets.top + insets.bottom)
            val usableScreenHeightDps = FantasyViewUtils.getScreenHeightInDps(activity) - unusableHeightDps
            // Same steps as the width, using the top and bottom insets; for Form, an 800 dp usable
            // height gives min(620, 800 - 96 = 704) = 620 dp.
            val heightDps = min(maxHeightDps, usableScreenHeightDps - heightOffsetDps)
            return FantasyViewUtils.convertDpToPx(activity, heightDps)
        }
    }

    open class RatioOfScreen(
        private val widthRatio: Float,
        private val heightRatio: Float
    ) : TabletDialogSize() {

        fun getWidthInPixels(activity: Activity): Int {
            val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: Insets.NONE
            val insetWidth = insets.left + insets.right

            // Insets are subtracted in pixels before scaling; for example, 2000 px wide with 100
            // px of insets and a ratio of 0.5 gives round(950.0) = 950 px.
            return ((FantasyViewUtils.getScreenWidthInPixels(activity) - insetWidth) * widthRatio).roundToInt()
        }

        fun getHeightInPixels(activity: Activity): Int {
            val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)?.getInsets(WindowInsetsCompat.Type.systemBars()) ?: Insets.NONE
            val insetHeight = insets.top + insets.bottom

            return ((FantasyViewUtils.getScreenHeightInPixels(activity) - insetHeight) * heightRatio).roundToInt()
        }
    }

    object FullScreen : TabletDialogSize()
    object Page : OffsetOfScreen(
        widthOffsetDps = 96f,
        heightOffsetDps = 96f,
        maxWidthDps = 704f,
        maxHeightDps = 996f
    )
    object Form : OffsetOfScreen(
        widthOffsetDps = 96f,
        heightOffsetDps = 96f,
        maxWidthDps = 540f,
        maxHeightDps = 620f
    )
}
