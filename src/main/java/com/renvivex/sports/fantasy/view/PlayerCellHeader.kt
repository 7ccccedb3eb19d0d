/*
 * Builds a list header row from its own inflated layout, with properties for the player and action
 * header text, the rank column width, and whether the action and rank headers are shown. Each
 * setter writes straight to the bound child view and then stores the value. Changing either
 * visibility flag reruns updateHorizontalMargins, which picks the player header's left margin from
 * the pair of flags. Changing rankingWidth only resizes the rank column and does not rerun the
 * margin pass.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewPlayerCellHeaderBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class PlayerCellHeader(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {

        const val PLAYER_COUNT_MEDIUM_THRESHOLD = 100
        const val PLAYER_COUNT_LARGE_THRESHOLD = 200

        const val RANK_WIDTH_DP_SMALL = 20f
        const val RANK_WIDTH_DP_MEDIUM = 24f
        const val RANK_WIDTH_DP_LARGE = 28f

        const val RANK_START_MARGIN_SMALL = 4f

        /**
         * These dp values become the player header's left margin in updateHorizontalMargins: 8
         * when only the action header shows, 12 when both show and 16 when only rank shows.
         */
        const val PLAYER_PHOTO_START_MARGIN_SMALL = 8f
        const val PLAYER_PHOTO_START_MARGIN_MEDIUM = 12f
        const val MARGIN_DEFAULT = 16f
    }

    /**
     * Attaching to this view at inflation puts the layout's children inside this FrameLayout, and
     * the binding exists before any setter can run.
     */
    private val binding: ViewPlayerCellHeaderBinding =
            ViewPlayerCellHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    var playerHeader: String? = null
        set(value) {
            binding.playerHeader.text = value
            field = value
        }

    var actionHeader: String? = null
        set(value) {
            binding.actionIconHeader.text = value
            field = value
        }

    /**
     * The value is in dp and is converted to pixels on each set. Changing the width on the
     * existing params object does not remeasure the view by itself, so requestLayout follows.
     */
    var rankingWidth = RANK_WIDTH_DP_SMALL
        set(value) {
            val layoutParams = binding.rankHeader.layoutParams
            layoutParams.width = FantasyViewUtils.convertDpToPx(context, value)
            binding.rankHeader.requestLayout()
            field = value
        }

    /**
     * A Kotlin default value does not call the setter, so until one of the flags is assigned, the
     * layout file's own margins and visibility stay in effect.
     */
    var showActionHeader = false
        set(value) {
            binding.actionIconHeader.visibility = if (value) View.VISIBLE else View.GONE
            field = value
            // This runs after the field is stored so the margin pass reads the new flag.
            updateHorizontalMargins()
        }

    var showRankHeader = false
        set(value) {
            binding.rankHeader.visibility = if (value) View.VISIBLE else View.GONE
            field = value
            updateHorizontalMargins()
        }
    /**
     * The first matching branch wins, so the both-flags case has to come before the single-flag
     * cases. For example, with showActionHeader true and showRankHeader false, the third branch
     * runs and the player header gets an 8dp left margin.
     */
    private fun updateHorizontalMargins() {
        when {
            showActionHeader && showRankHeader -> {
                // Rank header with 0 start margin, player header with medium margin (12dp)
                val rankParams = binding.rankHeader.layoutParams as ViewGroup.MarginLayoutParams
                // The top, right and bottom values are read back from the same params object, so
                // only the left margin changes.
                rankParams.setMargins(
                    0,
                    (binding.rankHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    (binding.rankHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    (binding.rankHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
                // Assigning the params back makes the view lay itself out again with the new
                // margin.
                binding.rankHeader.layoutParams = rankParams
                val playerParams = binding.playerHeader.layoutParams as ViewGroup.MarginLayoutParams
                playerParams.setMargins(
                    FantasyViewUtils.convertDpToPx(context, PLAYER_PHOTO_START_MARGIN_MEDIUM),
                    (binding.playerHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    (binding.playerHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    (binding.playerHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
                binding.playerHeader.layoutParams = playerParams
            }

            showRankHeader -> {
                // Rank header with 0 start margin, player header with standard margin (16dp)
                val rankParams = binding.rankHeader.layoutParams as ViewGroup.MarginLayoutParams
                rankParams.setMargins(
                    0,
                    (binding.rankHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    (binding.rankHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    (binding.rankHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
                binding.rankHeader.layoutParams = rankParams
                val playerParams = binding.playerHeader.layoutParams as ViewGroup.MarginLayoutParams
                playerParams.setMargins(
                    FantasyViewUtils.convertDpToPx(context, MARGIN_DEFAULT),
                    (binding.playerHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    (binding.playerHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    (binding.playerHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
                binding.playerHeader.layoutParams = playerParams
            }

            // This branch and the last one leave the rank header's margins as the previous pass
            // left them.
            showActionHeader -> {
                // Player header with small start margin (8dp)
                val playerParams = binding.playerHeader.layoutParams as ViewGroup.MarginLayoutParams
                playerParams.setMargins(
                    FantasyViewUtils.convertDpToPx(context, PLAYER_PHOTO_START_MARGIN_SMALL),
                    (binding.playerHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    (binding.playerHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    (binding.playerHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
                binding.playerHeader.layoutParams = playerParams

            }

            else -> {
                // Player header with 0 start margin when neither icon nor rank is present
                val playerParams = binding.playerHeader.layoutParams as ViewGroup.MarginLayoutParams
                playerParams.setMargins(
                    0,
                    (binding.playerHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    (binding.playerHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    (binding.playerHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
                binding.playerHeader.layoutParams = playerParams
            }
        }
    }
}
