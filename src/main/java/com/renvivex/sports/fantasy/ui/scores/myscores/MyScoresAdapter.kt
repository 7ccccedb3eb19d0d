/*
 * Shows one card per league score in a MyScores value. setData stores the data and refreshes the
 * list. getItemViewType picks head-to-head, ranked, or message from the entry's live scoring, and
 * onBindViewHolder sends each row to the matching binder on a single shared card layout. Every
 * binder first fills the common header through bindCommon and then shows exactly one of the three
 * sub-views. Taps on a matchup or on the ranked row open GameTrackerActivity for that league's
 * team.
 */
package com.renvivex.sports.fantasy.ui.scores.myscores

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemMyScoresCardBinding
import com.renvivex.sports.fantasy.model.scores.MatchupEntry
import com.renvivex.sports.fantasy.model.scores.MyScores
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.gametracker.GameTrackerActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.view.myscores.HeadToHeadView
import android.content.Intent

class MyScoresAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is null, getItemCount returns zero, so the !! in the other methods is reached
     * only after data has been set.
     */
    private var mMyScores: MyScores? = null

    fun setData(data: MyScores?) {
        mMyScores = data
        // Every row is rebound, since the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mMyScores?.leagueScoring?.size ?: 0
    }

    /**
     * For example, a system of "h2h" gives TYPE_H2H; any other system, including null mapped to
     * empty, gives TYPE_RANKED_OR_ROTO; a missing entry, scores or live_scoring gives
     * TYPE_LEAGUE_MSG.
     */
    override fun getItemViewType(position: Int): Int {
        val leagueScore = mMyScores!!.leagueScoring.getOrNull(position)
        if (leagueScore?.scores?.live_scoring != null) {
            when (leagueScore.scores?.live_scoring!!.system ?: "") {
                "h2h" -> return TYPE_H2H
                else -> return TYPE_RANKED_OR_ROTO
            }
        }
        return TYPE_LEAGUE_MSG
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type uses the same card layout, and the binders decide which sub-view is
        // visible.
        val binding = ListItemMyScoresCardBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyScoresViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MyScoresViewHolder
        val leagueScore = mMyScores!!.leagueScoring.getOrNull(position)
        when (getItemViewType(position)) {
            TYPE_H2H -> viewHolder.bindHeadToHeadScores(leagueScore)
            TYPE_RANKED_OR_ROTO -> viewHolder.bindRanked(leagueScore)
            TYPE_LEAGUE_MSG -> viewHolder.bindNoScoresAvailable(leagueScore)
        }
    }

    inner class MyScoresViewHolder(val binding: ListItemMyScoresCardBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener,
        HeadToHeadView.OnSectionClickListener {

        /**
         * The holder handles both kinds of taps itself: the two-argument onClick for a matchup
         * inside the head-to-head view, and the one-argument onClick for the ranked row.
         */
        init {
            binding.h2h.setOnSectionClickListener(this)
            binding.rank.setOnClickListener(this)
        }

        /**
         * layoutPosition finds the entry shown at the tapped row. Taps are ignored unless that
         * entry has league details and live scoring, and the tapped matchup's id and the live
         * period are passed on.
         */
        override fun onClick(v: View?, matchup: MatchupEntry) {
            val leagueScore = mMyScores!!.leagueScoring.getOrNull(layoutPosition)
            if (leagueScore?.teamLeagueDetails != null && leagueScore.scores?.live_scoring != null) {
                val myFantasyTeam =
                    MyFantasyTeam.CREATOR.create(leagueScore.teamLeagueDetails!!)
                val intent = ActivityUtils.IntentBuilder(v!!.context, GameTrackerActivity::class.java)
                    .myFantasyTeam(myFantasyTeam)
                    .build()
                intent.putExtra("is_myteam_matchup", true)
                intent.putExtra("matchup_id", matchup.id)
                intent.putExtra("period", leagueScore.scores!!.live_scoring!!.period)
                // An existing GameTrackerActivity is brought forward instead of a new one being
                // stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                v.context.startActivity(intent)
            }
        }

        /**
         * The ranked row has no single matchup, so this sends the team id, and under matchup_id
         * the league details' team_id, together with the live period.
         */
        override fun onClick(v: View) {
            val leagueScore = mMyScores!!.leagueScoring.getOrNull(layoutPosition)
            if (leagueScore?.teamLeagueDetails != null && leagueScore.scores?.live_scoring != null) {
                val myFantasyTeam =
                    MyFantasyTeam.CREATOR.create(leagueScore.teamLeagueDetails!!)
                val intent = ActivityUtils.IntentBuilder(v.context, GameTrackerActivity::class.java)
                    .myFantasyTeam(myFantasyTeam)
                    .build()
                intent.putExtra("is_myteam_matchup", true)
                intent.putExtra("team_id", myFantasyTeam.teamId)
                intent.putExtra("matchup_id", leagueScore.teamLeagueDetails!!.team_id)
                intent.putExtra("period", leagueScore.scores!!.live_scoring!!.period)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                v.context.startActivity(intent)
            }
        }

        /**
         * With no league details, the icon is hidden and the name is cleared, so a reused view
         * does not keep the previous row's header. A sport outside the four listed also hides the
         * icon.
         */
        private fun bindCommon(leagueScore: MyScores.LeagueScore?) {
            val teamLeagueDetails = leagueScore!!.teamLeagueDetails
            if (teamLeagueDetails == null) {
                binding.sportsIcon.visibility = View.GONE
                binding.leagueName.text = ""
                return
            }
            binding.sportsIcon.visibility = View.VISIBLE
            when (teamLeagueDetails.sport ?: "") {
                "football" -> binding.sportsIcon.setImageResource(R.drawable.ov_nfl)
                "baseball" -> binding.sportsIcon.setImageResource(R.drawable.ov_mlb)
                "basketball" -> binding.sportsIcon.setImageResource(R.drawable.ov_nba)
                "hockey" -> binding.sportsIcon.setImageResource(R.drawable.ov_nhl)
                else -> binding.sportsIcon.visibility = View.GONE
            }
            binding.leagueName.text = teamLeagueDetails.league_name ?: ""
        }

        fun bindNoScoresAvailable(leagueScore: MyScores.LeagueScore?) {
            bindCommon(leagueScore)
            // Each binder sets all three sub-views, because a holder is reused across rows and
            // bindHeadToHeadScores can fall through to this binder.
            binding.h2h.visibility = View.GONE
            binding.rank.visibility = View.GONE
            binding.leagueMsg.visibility = View.VISIBLE
            var msg: String? = null
            // Only the first warning and the first exception are read; a null or empty result
            // falls back to the generic no-matchups text.
            if (leagueScore?.scores != null) {
                // An exception message takes precedence over a warning
                msg = if (leagueScore.scores!!.hasWarnings()) leagueScore.scores!!.warnings!![0].msg else null
                msg = if (leagueScore.scores!!.hasExceptions()) leagueScore.scores!!.exceptions!![0].msg else msg
            }
            if (msg.isNullOrEmpty()) {
                msg = binding.leagueMsg.context.getString(R.string.my_scores_no_matchups)
            }
            binding.leagueMsg.text = msg
        }

        fun bindHeadToHeadScores(leagueScore: MyScores.LeagueScore?) {
            bindCommon(leagueScore)
            // A head-to-head entry with no matchups is shown as the message card instead.
            if (leagueScore!!.matchupEntries.isEmpty()) {
                bindNoScoresAvailable(leagueScore)
                return
            }
            // The sport defaults to an empty string when the league details or their sport are
            // missing.
            binding.h2h.setMatchups(leagueScore.teamLeagueDetails?.sport?:"", leagueScore.matchupEntries)
            binding.h2h.visibility = View.VISIBLE
            binding.rank.visibility = View.GONE
            binding.leagueMsg.visibility = View.GONE
        }

        fun bindRanked(leagueScore: MyScores.LeagueScore?) {
            bindCommon(leagueScore)
            // The row receives both this team's scoring details and the league details, which may
            // be null.
            binding.rank.setRowData(leagueScore!!.myTeamScoringDetails, leagueScore.teamLeagueDetails)
            binding.h2h.visibility = View.GONE
            binding.rank.visibility = View.VISIBLE
            binding.leagueMsg.visibility = View.GONE
        }

    }

    companion object {
        /**
         * getItemViewType returns these values and onBindViewHolder switches on them, while
         * onCreateViewHolder ignores them.
         */
        private const val TYPE_H2H = 1
        private const val TYPE_RANKED_OR_ROTO = 3
        private const val TYPE_LEAGUE_MSG = 4
    }
}
