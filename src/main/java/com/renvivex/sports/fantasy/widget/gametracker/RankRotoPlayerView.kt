/*
 * A FrameLayout cell showing one player's name, position and pro team, stats text, actual and
 * projected points, and game score line. init sets the cell background and inflates the layout,
 * adding placeholder text when the layout editor renders it. setPlayer always blanks every field
 * first, so a null player or an unranked call leaves empty text rather than values from an earlier
 * player. The usePeriodStats flag switches both the stats text and the actual points between the
 * period fields and the today fields.
 */
package com.renvivex.sports.fantasy.widget.gametracker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.databinding.WidgetGtPlayerViewBinding
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class RankRotoPlayerView : FrameLayout {
    private lateinit var binding: WidgetGtPlayerViewBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        setBackgroundResource(R.drawable.widget_gt_head_to_head_cell)
        binding = WidgetGtPlayerViewBinding.inflate(LayoutInflater.from(context), this)
        // isInEditMode is true only inside the layout editor preview, where these dummy strings
        // stand in for real player data.
        if (isInEditMode) {
            binding.name.setText(R.string.rank_roto_player_name)
            binding.actualPts.setText(R.string.rank_roto_actual_points_dummy)
            binding.posAndTeam.setText(R.string.rank_roto_team_name_here)
            binding.projectPts.setText(R.string.rank_roto_proj_points_dummy)
            binding.stats.setText(R.string.rank_roto_stats)
            binding.matchedUpTeams.setText(R.string.rank_roto_matchup)
        }
    }

    fun setPlayer(
        player: Player?, sport: String?,
        usePeriodStats: Boolean, isRanked: Boolean
    ) {
        // Clearing runs before the null check, so passing a null player blanks the cell instead of
        // leaving the last player's text.
        clear()
        player ?: return

        // The flag is read from a boolean resource, so resource qualifiers can switch between the
        // shortened name and the first and last name joined by a space.
        val playerName: String? = if (context.resources.getBoolean(R.bool.player_cell_should_shorten_name)) {
            FantasyDataUtils.shortenPlayerName(
                player.firstname,
                player.lastname
            )
        } else {
            FantasyDataUtils.formatDelimiterSeparatedValues(
                " ",
                player.firstname, player.lastname
            )
        }
        binding.name.text = playerName
        val posTeam: String = FantasyDataUtils.formatDelimiterSeparatedValues(" - ", player.rosterPos, player.proTeam)
        binding.posAndTeam.text = posTeam

        val stats: String? = if (usePeriodStats) {
            player.statsPeriod
        } else {
            player.statsToday
        }
        binding.stats.text = stats

        // Both point fields are filled only in ranked mode; otherwise they keep the empty text set
        // by clear.
        if (isRanked) {
            val actualPts: String =
                FantasyDataUtils.formatStatNumberTwoPlaces(if (usePeriodStats) player.fptsPeriod else player.fptsToday)
            binding.actualPts.text = actualPts
            // An empty or null projection is shown as blank instead of being passed to the
            // formatter.
            val projPts: String = if (player.projectedPoints.isNullOrEmpty()) {
                ""
            } else {
                FantasyDataUtils.formatStatNumberTwoPlaces(player.projectedPoints)
            }
            binding.projectPts.text = projPts
        }

        // The score line comes from GameTrackerViewUtil, which is given the player and the sport.
        val gameScoreLine = GameTrackerViewUtil.buildGameScoreLine(context, player, sport)
        binding.matchedUpTeams.text = gameScoreLine
    }

    private fun clear() {
        binding.name.text = ""
        binding.actualPts.text = ""
        binding.posAndTeam.text = ""
        binding.projectPts.text = ""
        binding.stats.text = ""
        binding.matchedUpTeams.text = ""
    }
}
