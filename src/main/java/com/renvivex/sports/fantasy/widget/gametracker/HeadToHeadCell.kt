/*
 * Shows one player in a head-to-head game tracker row: name, roster position and team, projected
 * and actual fantasy points, a stat line and the game score line. Each constructor runs init to
 * inflate the binding that setPlayer needs. setPlayer first resets every field through clear and
 * then fills them, so a reused cell never keeps a previous player's values.
 */
package com.renvivex.sports.fantasy.widget.gametracker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.databinding.WidgetGtHeadToHeadCellBinding
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class HeadToHeadCell : FrameLayout {
    private lateinit var binding: WidgetGtHeadToHeadCellBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    private fun init() {
        setBackgroundResource(R.drawable.widget_gt_head_to_head_cell)
        binding =
            WidgetGtHeadToHeadCellBinding.inflate(LayoutInflater.from(context), this)
        // Placeholder text lets the layout editor preview the cell; it is never set when the app
        // runs.
        if (isInEditMode) {
            binding.name.text = "Player Name here"
            binding.actualPts.text = "17.1"
            binding.posAndTeam.text = "Team name here"
            binding.projectPts.text = "101.5"
            binding.stats.text = "Some stats appear here."
            binding.matchedUpTeams.text = "Team vs Team 2"
        }
    }

    fun setPlayer(player: Player?, sport: String?, usePeriodStats: Boolean) {
        clear()
        if (player == null) {
            return
        }
        // A boolean resource decides between a shortened name and the first and last name joined
        // by a space, so the choice can differ by device configuration.
        var name =
            if (context.resources.getBoolean(R.bool.player_cell_should_shorten_name)) {
                FantasyDataUtils.shortenPlayerName(player.firstname, player.lastname)
            } else {
                FantasyDataUtils.formatDelimiterSeparatedValues(
                    " ", player.firstname, player.lastname
                )
            }
        binding.name.text = name
        val posAndTeam =
            FantasyDataUtils.formatDelimiterSeparatedValues(
                " - ", player.rosterPos,
                player.proTeam
            )
        binding.posAndTeam.text = posAndTeam
        binding.projectPts.text = player.projectedPoints
        // usePeriodStats switches both the stat line and the fantasy points between period and
        // today values, so the two always describe the same span.
        val stats = if (usePeriodStats) player.statsPeriod else player.statsToday
        binding.stats.text = stats
        val pts = FantasyDataUtils.formatStatNumberTwoPlaces(
            if (usePeriodStats) player.fptsPeriod else player.fptsToday
        )
        binding.actualPts.text = pts
        binding.matchedUpTeams.text =
            GameTrackerViewUtil.buildGameScoreLine(context, player, sport)
    }

    private fun clear() {
        binding.name.text = null
        // Actual points show a dash when no player is set, while the other fields are left blank.
        binding.actualPts.text = "-"
        binding.posAndTeam.text = null
        binding.projectPts.text = null
        binding.stats.text = null
        binding.matchedUpTeams.text = null
    }
}
