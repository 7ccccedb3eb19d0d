/*
 * Column header for team rows, showing header text and a rank label whose visibility follows
 * showRankHeader.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewTeamCellHeaderBinding

class TeamCellHeader(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        const val BRACKET_WIDTH = 249f // Dimen Constants
        const val BRACKET_HEIGHT = 56f
        const val TEAM_OR_AVATAR_SINGLE_LINE_HEIGHT = 48f
        const val TEAM_OR_AVATAR_TWO_LINES_HEIGHT = 64f
        const val TEAM_IMAGE_LENGTH = 24f
        const val AVATAR_IMAGE_LENGTH = 32f
        const val EMPTY_BRACKET_NAME_WIDTH = 148f
        const val MARGIN_START_LARGE = 16f
        const val MARGIN_START_SMALL = 8f
    }

    private val binding =
        ViewTeamCellHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    var teamHeader: String? = null
        set(value) {
            // The header view is never hidden; null leaves it with empty text.
            binding.teamHeader.text = value
            field = value
        }

    var showRankHeader: Boolean = false
        set(value) {
            // The false default bypasses this setter, so the rank header keeps its layout
            // visibility until showRankHeader is first assigned. After that, false removes it from
            // layout with GONE.
            binding.rankHeader.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }
}
