/*
 * Renders a league's head-to-head scorecard as a FrameLayout whose layout binding is inflated in
 * init, which each constructor calls. bind falls back to an empty FantasyTeam when the league
 * score is null and passes the team and matchup entries to setMatchups. setMatchups rebuilds the
 * container with one ScorecardMatchupView per entry, each forwarding clicks to the callback.
 * League name, sports icon and playoff views are not filled by bind; callers reach them through
 * the getters.
 */
package com.renvivex.sports.fantasy.ui.lobby

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ViewScorecardHeadToHeadBinding
import com.renvivex.sports.fantasy.model.scores.MatchupEntry
import com.renvivex.sports.fantasy.model.scores.MyScores
import com.renvivex.sports.fantasy.util.Logger

class ScorecardHeadToHeadView : FrameLayout {
    private lateinit var binding: ViewScorecardHeadToHeadBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    fun init(context: Context) {
        try {
            // Inflated without attaching so that addView below adds the root as this view's only
            // child.
            binding = ViewScorecardHeadToHeadBinding.inflate(LayoutInflater.from(context), this, false)
            addView(binding.root)
        } catch (e: Exception) {
            Logger.d("inflating blew up ScorecardHeadToHeadView: ", e)
        }
        // Sample matchups for the layout preview
        if (isInEditMode) {
            ScorecardMatchupView(context).also { matchupView ->
                binding.scorecardMatchups.addView(matchupView)
            }
            ScorecardMatchupView(context).also { matchupView ->
                matchupView.enableMultipleMatchupSpacer()
                binding.scorecardMatchups.addView(matchupView)
            }
            ScorecardMatchupView(context).also { matchupView ->
                matchupView.enableMultipleMatchupSpacer()
                binding.scorecardMatchups.addView(matchupView)
            }
        }
    }

    private fun setMatchups(fantasyTeam: FantasyTeam, matchups: List<MatchupEntry>?, onMatchupClicked: (MatchupEntry) -> Unit) {
        // Clearing first lets repeated binds replace the rows rather than append; a null list
        // leaves the container empty.
        binding.scorecardMatchups.removeAllViews()
        matchups?.forEachIndexed { index, matchup ->
            val matchupView = ScorecardMatchupView(context).also { view ->
                view.setMatchup(fantasyTeam, matchup)
                // Only rows after the first get the spacer: for three matchups, indices 1 and 2 do
                // and index 0 does not.
                if (index > 0) {
                    view.enableMultipleMatchupSpacer()
                }
                view.setOnClickListener{
                    onMatchupClicked(matchup)
                }
            }
            binding.scorecardMatchups.addView(matchupView)
        }
    }

    fun bind(
        leagueScore: MyScores.LeagueScore?,
        onMatchupClicked: (MatchupEntry) -> Unit,
    ) {

        // With a null league score, matchupEntries is also null, so the scorecard ends up with no
        // rows.
        val user = leagueScore?.fantasyTeam ?: FantasyTeam()

        setMatchups(user, leagueScore?.matchupEntries, onMatchupClicked)

    }


    fun getSportsIcon() : ImageView {
        return binding.scorecardLeagueName.sportsIcon
    }

    fun getLeagueName() : TextView {
        return binding.scorecardLeagueName.leagueName
    }

    fun getPlayoffBanner() : FrameLayout {
        return binding.playoffBanner
    }

    fun getPlayoffIcon() : ImageView {
        return binding.playoffIcon
    }

}
