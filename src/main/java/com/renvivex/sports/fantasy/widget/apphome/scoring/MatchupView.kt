/*
 * Renders a vertical list of matchup rows, one per entry of matchScores, where each row is an
 * inflated layout holding an away ScoringView, a home ScoringView and a divider. bind walks the
 * scores in order and reuses ScoreGroup wrappers from mGroups by index. It inflates new rows only
 * when the list runs short, then hides leftover rows instead of removing them. The click listener
 * and per-row logos are pushed down to the ScoringViews, so logos set through setAwayLogo or
 * setHomeLogo reach only rows that bind has already created.
 */
package com.renvivex.sports.fantasy.widget.apphome.scoring

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.renvivex.sports.fantasy.R

class MatchupView :LinearLayout {

    /**
     * Index-aligned with the inflated row views. It only grows, so rows created for a longer
     * matchup list stay attached and are merely hidden later.
     */
    var mGroups = mutableListOf<ScoreGroup>()
    /**
     * Kept so that rows bound after setOnClickScoreListener receive the same listener in
     * bindToScoreView.
     */
    var mScoreClickListener : ScoringView.OnClickScoreListener? = null
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Every constructor funnels here, so rows stack top to bottom.
     */
    private fun init(context: Context) {
        orientation = VERTICAL
    }

    /**
     * Rebinds rows in place. Example: a bind with 3 scores followed by one with 2 updates rows 0
     * and 1, sets row 2 GONE, and keeps row 2 for reuse.
     */
    fun bind(viewModel: MatchupScoringData) {
        val length = viewModel.matchScores.size
        for (pos in 0 until length) {
            // A null entry in matchScores throws here because of the non-null assertion.
            val score = viewModel.matchScores[pos]!!
            val scoreGroup = getOrCreateScoreGroup(pos)
            scoreGroup.groupView.visibility = View.VISIBLE
            scoreGroup.bindAwayTeam( score.awayTeamScore)
            scoreGroup.bindHomeTeam(score.homeTeamScore)

            // 1 marks the away team as the probable winner, 2 the home team
            val probableWinner = score.getProbableWinner();
            // Every branch writes both flags because rows are reused; leaving one untouched could
            // keep a winner highlight from an earlier bind. Any other value clears both.
            when (probableWinner) {
                MatchupScoringData.PROBABLE_WINNER_AWAY -> {
                    with(scoreGroup){
                        away.setIsProbableWinner(true)
                        home.setIsProbableWinner(false)
                    }
                }
                MatchupScoringData.PROBABLE_WINNER_HOME -> {
                    with(scoreGroup){
                        home.setIsProbableWinner(true)
                        away.setIsProbableWinner(false)
                    }
                }
                else -> {
                    with(scoreGroup){
                        home.setIsProbableWinner(false)
                        away.setIsProbableWinner(false)
                    }
                }
            }
            // The same flag drives both sides, so the two scores in a row share one text style.
            val scheduledH2HPoints = score.isScheduledH2HPoints
            with(scoreGroup){
                home.setProjectionsMode(scheduledH2HPoints)
                away.setProjectionsMode(scheduledH2HPoints)
            }
            // Only rows after the first turn their divider on.
            if (pos>0){
                scoreGroup.divider.visibility = View.VISIBLE
            }

        }
        var size = mGroups.size
        // The range is empty when the new list is at least as long as mGroups, so nothing is
        // hidden.
        for (pos in length until size) {
            mGroups[pos].groupView.visibility = View.GONE
        }

    }

    /**
     * Relies on bind requesting positions in ascending order from 0. A missing position is then
     * exactly mGroups.size, so the new row's index matches its place in both mGroups and this
     * layout's children.
     */
    private fun getOrCreateScoreGroup(position: Int): ScoreGroup {

        if (mGroups.indices.contains(position)) {
            return mGroups[position]
        } else {
            val dashboardScoreLayoutView =
                View.inflate(context, R.layout.widget_matchup_view_group, null)
            addView(dashboardScoreLayoutView)
            val scoreGroup = ScoreGroup(dashboardScoreLayoutView!!)
            mGroups.add(scoreGroup)
            return scoreGroup
        }
    }

    /**
     * Indices outside the current rows are ignored, so call this after bind. A later bind reloads
     * the logo from the score's logoUrl.
     */
    fun setAwayLogo(index: Int, @DrawableRes awayLogo: Int) {
        if (mGroups.indices.contains(index)) {
            mGroups[index].away.setLogoImageDrawable(awayLogo)
        }
    }

    fun setHomeLogo(index: Int, @DrawableRes homeLogo: Int) {
        if (mGroups.indices.contains(index)) {
            mGroups[index].home.setLogoImageDrawable(homeLogo)
        }
    }

    /**
     * Applies to existing rows immediately and, through mScoreClickListener, to rows bound later.
     */
    fun setOnClickScoreListener(listener: ScoringView.OnClickScoreListener?) {
        mScoreClickListener= listener
        for ((_, e) in mGroups.withIndex()) {
            e.away.setOnClickScoreListener(listener)
            e.home.setOnClickScoreListener(listener)
        }
    }

    /**
     * Inner so that bindToScoreView can read the outer mScoreClickListener. The row layout must
     * contain the away, home and divider ids, or construction throws on the non-null assertions.
     */
    inner class ScoreGroup(v: View) {

        var groupView: View = v
        var away: ScoringView = v.findViewById<ScoringView>(R.id.away)!!
        var home: ScoringView = v.findViewById<ScoringView>(R.id.home)!!
        var divider: View = v.findViewById<View>(R.id.divider)!!


        fun bindHomeTeam(score: MatchupScoringData.Score?) {
            bindToScoreView(home, score)
        }

        fun bindAwayTeam(score: MatchupScoringData.Score?) {
            bindToScoreView(away, score)
        }

        /**
         * A null score hides the side with GONE and leaves its earlier values and listener in
         * place.
         */
        private fun bindToScoreView(scoringView: ScoringView, score: MatchupScoringData.Score?) {
            if (score == null) {
                scoringView.visibility = View.GONE
            } else {
                scoringView.visibility = View.VISIBLE
                scoringView.setScore(score.score)
                scoringView.setProjection(score.getProjectedPoints())
                scoringView.setTitle(score.teamName)
                scoringView.setSubTitle(score.moreTeamInfo)
                scoringView.setLogoImageUrl(score.logoUrl)
                scoringView.setWinProbability(score.winProbability)
                scoringView.setTeamId(score.teamId)
                scoringView.setMatchId(score.matchId)
                scoringView.setPeriod(score.period)
                scoringView.setNetChangePeriod(score.netChangePeriod)
                scoringView.setOnClickScoreListener(mScoreClickListener)
            }
        }
    }
}
