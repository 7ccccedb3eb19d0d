/*
 * Shows a league's teams as rank cards sorted from highest to lowest score, above the ad row and
 * alongside the no-data row that ScoresAdapter supplies. setData copies the teams out of a
 * LiveScoringBody into mData, sorts them with mComparator and refreshes the list. The inherited
 * row logic then treats positions below dataCount as data rows. Ranked leagues are scored by pts
 * and all others by total, both when sorting and in the big stat on each card. Tapping a card
 * posts a StartGameTrackerAction on the default EventBus.
 */
package com.renvivex.sports.fantasy.ui.scores

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoringBody
import com.renvivex.sports.fantasy.databinding.ListItemRankScoreCardBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasySharedPref

import org.greenrobot.eventbus.EventBus

class RankedScoresAdapter(context: Context, pref: FantasySharedPref?, team: MyFantasyTeam)
    : ScoresAdapter(context, pref!!, team)
{
    var mData: MutableList<Team> = mutableListOf()

    var mScoringSystem = ""

    /**
     * Fixed at construction from the team's leagueScoringType, and it picks pts over total
     * wherever a score is read.
     */
    var mIsRanked: Boolean = ("ranked" == team.leagueScoringType)

    /**
     * Sorts in descending order of score, with 0f passed as the fallback for values that are not
     * floats. For example, pts 10 against 12 gives scoreDiff 2, returns 1 and puts the 12-point
     * team first.
     */
    var mComparator = Comparator<Team>{ team1, team2 ->
        val score1 = FantasyDataUtils.defaultIfNotFloat(if (mIsRanked) team1.pts else team1.total, 0f)
        val score2 = FantasyDataUtils.defaultIfNotFloat(if (mIsRanked) team2.pts else team2.total, 0f)
        val scoreDiff = score2 - score1

        when {
            (scoreDiff == 0f) -> 0
            (scoreDiff > 0f) -> 1
            else -> -1
        }
    }

    override fun setData(scoringBody: LiveScoringBody) {
        // Clearing first means a body without teams leaves the list empty, so the no-data row
        // appears instead of stale teams.
        mData.clear()

        if (!hasTeams(scoringBody)) {
            notifyDataSetChanged()
            return
        }

        mScoringSystem = scoringBody.live_scoring?.system ?: ""

        mData.addAll(scoringBody.live_scoring?.teams!!)
        mData.sortWith(mComparator)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        lateinit var vh: RecyclerView.ViewHolder
        if (DATA_ROW == viewType) {
            val binding = ListItemRankScoreCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
            vh = RankViewHolder(binding)

        } else {
            vh = super.onCreateViewHolder(parent, viewType)

        }

        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (DATA_ROW == getItemViewType(position)) {
            bindDataRow(holder as RankViewHolder, position)
        } else {
            super.onBindViewHolder(holder, position)

        }
    }

    override val dataCount: Int
        get() = mData.size

    /**
     * Positions below dataCount are data rows, so position indexes mData directly, and the ad row
     * sits at index dataCount.
     */
    private fun bindDataRow(holder: RankViewHolder, position: Int) {
        val team: Team = mData[position]
        // Holders are recycled, so the previous team's text, image and click target are wiped
        // before rebinding.
        holder.clear()

        if (null == team) {
            return
        }

        holder.setTeam(team)
        holder.binding.scoreCard.title.text = team.name

        // For consistency, force 1 decimal place for this data
        holder.binding.scoreCard.bigStat.text = FantasyDataUtils.formatStatNumberOnePlaces(if (mIsRanked) team.pts else team.total)

        GlideApp.with(holder.itemView.context)
            .load(team.logo)
            .error(R.drawable.default_avatar)
            .into(holder.binding.scoreCard.icon)

        holder.binding.scoreCard.rank.text = team.rank

    }

    inner class RankViewHolder(val binding: ListItemRankScoreCardBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ), View.OnClickListener {
        private var team: Team? = null

        init {
            binding.cardView.setOnClickListener(this)
        }

        fun setTeam(team: Team?) {
            this.team = team
        }

        override fun onClick(v: View) {
            if (null == team) {
                return
            }

            // Sharing is requested only when the tapped team is the user's own team.
            val doShare = myFantasyTeam?.teamId == team?.id
            EventBus.getDefault().post(
                Events.StartGameTrackerAction(team!!.id, null,
                    doShare))
        }

        fun clear() {
            binding.scoreCard.title.text = ""
            binding.scoreCard.icon.setImageBitmap(null)
            binding.scoreCard.bigStat.text = ""
            binding.scoreCard.rank.text = ""

            team = null
        }

    }
}
