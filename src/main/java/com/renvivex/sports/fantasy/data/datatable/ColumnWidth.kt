/*
 * Turns a table's column width specs into concrete dp widths. resolveWidths subtracts the fixed
 * and screen-percent columns and the spacing from the table width. It then shares what is left
 * among the remaining-space columns by percent, with each column held to its minimum. The spacing
 * total depends on the table type, and drops to a fixed-only sum when the minimum widths don't
 * fit.
 */
package com.renvivex.sports.fantasy.data.datatable

import android.content.Context
import com.renvivex.sports.fantasy.data.datatable.DataTableType.FADE
import com.renvivex.sports.fantasy.data.datatable.DataTableType.FIXED
import com.renvivex.sports.fantasy.data.datatable.DataTableType.STICKY_1_COLUMN
import com.renvivex.sports.fantasy.data.datatable.DataTableType.STICKY_2_COLUMN
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import kotlin.math.roundToInt

sealed class ColumnWidth {

    /**
     * Holds an absolute width in dp; resolveWidths passes these through unchanged and returns
     * every width in this form.
     */
    data class Pixel(val dps: Int) : ColumnWidth() {
        fun getWidthInPxs(context: Context): Int {
            return FantasyViewUtils.convertDpToPx(context, dps)
        }
    }

    data class PercentOfScreen(val percent: Int) : ColumnWidth() {
        /**
         * Truncates toward zero: 33 percent of 360 dp is 118.8, giving 118.
         */
        fun getWidthInDps(tableWidthDps: Int): Int {
            return (tableWidthDps * (percent.toFloat() / 100)).toInt()
        }
    }

    /**
     * Takes a percent of the space left after the other columns and the spacing, never narrower
     * than minWidthDps.
     */
    data class PercentRemainingSpace(val percent: Int, val minWidthDps: Int) : ColumnWidth()

    companion object {

        /**
         * @return Widths in Pixels
         */
        fun resolveWidths(
            tableWidthDps: Int,
            dataTableType: DataTableType,
            columnWidths: List<ColumnWidth>,
            spacing: DataTableSpacing
        ): List<Pixel> {
            val spacingSumDps =
                getSpacingSumDps(dataTableType, spacing, numItems = columnWidths.size)

            val preferredSpacingSumDps = getSpacingSumDps(
                dataTableType,
                spacing,
                numItems = columnWidths.size,
                fixedOnly = true
            )
            // This is true when the remaining-space columns, at their minimum widths, still fit
            // beside the full spacing. In that case the full spacing is kept; otherwise only the
            // fixed-only spacing is subtracted.
            val usePreferredSpacing =
                getRemainingSpace(tableWidthDps, columnWidths, includeMinWidth = true) - spacingSumDps > 0
            val selectedSpacing = if (usePreferredSpacing) {
                spacingSumDps
            } else {
                preferredSpacingSumDps
            }

            // Calculate remaining space for percent based columns
            val remainingSpaceDps = getRemainingSpace(
                tableWidthDps,
                columnWidths,
                includeMinWidth = false
            ) - selectedSpacing

            // Calculate percent total
            var totalPercent = 0
            columnWidths.filterIsInstance<PercentRemainingSpace>().forEach {
                totalPercent += it.percent
            }

            return columnWidths.map { width ->
                when (width) {
                    is Pixel -> width
                    is PercentOfScreen -> {
                        Pixel(width.getWidthInDps(tableWidthDps))
                    }
                    is PercentRemainingSpace -> {
                        // With full spacing, the percents are shares of their own total, so 60 and
                        // 40 split all the remaining space; in the fallback case they are taken
                        // out of 100.
                        val percentToUse = if (usePreferredSpacing) {
                            totalPercent
                        } else {
                            100
                        }
                        // Example: a 360 dp FIXED table holds Pixel(100) and two columns at 60 and
                        // 40 percent with 50 dp minimums; start and end spacing are 8 and between
                        // spacing is 4. Spacing totals 24 and the minimums fit (160 - 24 > 0).
                        // That leaves 236 dp, so the widths round to 142 and 94.
                        val widthDps = (remainingSpaceDps * (width.percent.toFloat() / percentToUse)).roundToInt()
                        val widthToUseDps = if (widthDps < width.minWidthDps) width.minWidthDps else widthDps
                        Pixel(widthToUseDps)
                    }
                }
            }
        }

        /**
         * Subtracts the Pixel and PercentOfScreen widths from the table width. Remaining-space
         * columns count as their minimum width only when includeMinWidth is set, and as zero
         * otherwise.
         */
        private fun getRemainingSpace(
            tableWidthDps: Int,
            columnWidths: List<ColumnWidth>,
            includeMinWidth: Boolean = false
        ): Int {
            return tableWidthDps - columnWidths.map {
                when (it) {
                    is Pixel -> it.dps
                    is PercentOfScreen -> it.getWidthInDps(tableWidthDps)
                    is PercentRemainingSpace -> if (includeMinWidth) {
                        it.minWidthDps
                    } else {
                        0
                    }
                }
            }.sum()
        }

        /**
         * FIXED uses fixed spacing with numItems - 1 between gaps and ignores fixedOnly. FADE uses
         * scrolling spacing, or zero when fixedOnly is set. The sticky types add fixed start and
         * end spacing, plus one fixed between gap for two columns. They then add scrolling spacing
         * with numItems - 2 or numItems - 3 between gaps, and drop that scrolling part when
         * fixedOnly is set.
         */
        private fun getSpacingSumDps(
            dataTableType: DataTableType,
            spacing: DataTableSpacing,
            numItems: Int,
            fixedOnly: Boolean = false
        ): Int {
            return when (dataTableType) {
                FIXED ->
                    spacing.fixedStartSpacingDps +
                        spacing.fixedEndSpacingDps +
                        (spacing.fixedBetweenSpacingDps * (numItems - 1))
                FADE ->
                    if (fixedOnly) {
                        0
                    } else {
                        spacing.scrollingStartSpacingDps +
                            spacing.scrollingEndSpacingDps +
                            (spacing.scrollingBetweenSpacingDps * (numItems - 1))
                    }
                STICKY_1_COLUMN ->
                    spacing.fixedStartSpacingDps +
                        spacing.fixedEndSpacingDps +
                        if (fixedOnly) {
                            0
                        } else {
                            spacing.scrollingStartSpacingDps +
                                spacing.scrollingEndSpacingDps +
                                (spacing.scrollingBetweenSpacingDps * (numItems - 2))
                        }
                STICKY_2_COLUMN ->
                    spacing.fixedStartSpacingDps +
                        spacing.fixedEndSpacingDps +
                        spacing.fixedBetweenSpacingDps +
                        if (fixedOnly) {
                            0
                        } else {
                            spacing.scrollingStartSpacingDps +
                                spacing.scrollingEndSpacingDps +
                                (spacing.scrollingBetweenSpacingDps * (numItems - 3))
                        }
            }
        }
    }
}
