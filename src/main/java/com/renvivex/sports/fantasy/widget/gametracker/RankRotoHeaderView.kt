/*
 * A FrameLayout header that inflates its layout into itself when built and then shows a team's
 * logo, name, points total and a rank/NCP/NCT line through setTeam. Every constructor runs init,
 * so the binding exists before setTeam can touch it. The isRanked flag chooses which team fields
 * feed the total and the NCP value.
 */
package com.renvivex.sports.fantasy.widget.gametracker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.databinding.WidgetGametrackerRankRotoHeaderViewBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.util.FantasyDataUtils

import java.util.Locale

class RankRotoHeaderView : FrameLayout {
    private lateinit var binding: WidgetGametrackerRankRotoHeaderViewBinding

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
        binding = WidgetGametrackerRankRotoHeaderViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setTeam(team: Team?, isRanked: Boolean) {
        // A null team returns early without clearing, so whatever an earlier call showed stays on
        // screen.
        team ?: return

        GlideApp.with(context).load(team.logo).into(binding.gametrackerTeamLogo)
        binding.gametrackerTeamName.text = team.name

        // Ranked mode shows team.pts and the other mode team.total, both through the same
        // two-place formatter.
        val pts = if (isRanked) team.pts else team.total
        // Locale.US keeps the label format the same whatever the device locale is.
        binding.gametrackerTeamFpts.text = java.lang.String.format(
            Locale.US,
            "Total: %s",
            FantasyDataUtils.formatStatNumberTwoPlaces(pts)
        )

        // Missing or empty values are shown as "0"
        val rank = team.rank.takeUnless { it.isNullOrEmpty() } ?: "0"
        // In ranked mode NCP is the formatted period points rather than team.ncp, and either way
        // an empty result falls back to "0".
        val ncp = if (isRanked) {
            FantasyDataUtils.formatStatNumberTwoPlaces(team.ptsPeriod)
        } else {
            team.ncp
        }.takeUnless { it.isNullOrEmpty() } ?: "0"
        val nct = team.nct.takeUnless { it.isNullOrEmpty() } ?: "0"
        binding.gametrackerTeamStats.text =
            "Rank: $rank   NCP: $ncp   NCT: $nct"
    }
}
