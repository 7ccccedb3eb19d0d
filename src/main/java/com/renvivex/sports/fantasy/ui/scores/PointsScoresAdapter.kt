/*
 * Turns a live scoring payload into a list of distinct matchup cards for a points league, with
 * games that involve the user's team sorted first. setData clears mData, rebuilds it through
 * sortDataForPoints and then notifies the RecyclerView. dataCount reports the size of mData to the
 * ScoresAdapter base class. DATA_ROW rows are created and bound here, and every other view type
 * goes to the base class. Each card fills its away and home halves with stat columns chosen by
 * sport, and a tap posts a game tracker event on the default EventBus.
 */
package com.renvivex.sports.fantasy.ui.scores

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoring
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoringBody
import com.renvivex.sports.fantasy.databinding.IncludeScoresLineBinding
import com.renvivex.sports.fantasy.databinding.ListItemPointsScoreCardBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.model.scores.MatchupEntry
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasySharedPref
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * The constructor force-unwraps pref and team, so passing null for either throws a
 * NullPointerException at construction, even though the parameter types allow null.
 */
class PointsScoresAdapter(context: Context, pref: FantasySharedPref?, team: MyFantasyTeam?) :
    ScoresAdapter(context, pref!!, team!!) {

    /**
     * Holds one entry per distinct matchup and is rebuilt from scratch on every setData call.
     */
    var mData: ArrayList<MatchupEntry> = ArrayList()

    override fun setData(scoringBody: LiveScoringBody) {
        // Clearing first means a payload with no teams leaves an empty list rather than stale
        // rows.
        mData.clear()
        if (!hasTeams(scoringBody)) {
            notifyDataSetChanged()
            return
        }
        scoringBody.apply {
            sortDataForPoints(live_scoring)
        }
        notifyDataSetChanged()
    }

    /**
     * Assumes hasTeams has already passed, because live_scoring and its teams are force-unwrapped.
     * The first pass builds an id-to-Team map so each entry can look up the other side. Teams with
     * a null or empty id are left out of the map, and for a duplicated id the last team wins.
     */
    private fun sortDataForPoints(liveScoring: LiveScoring?) {

        val idMap = HashMap<String, Team>()
        for (team in liveScoring!!.teams!!) {
            if (!team.id.isNullOrEmpty()) {
                idMap[team.id!!] = team
            }
        }

        for (team in liveScoring.teams!!) {
            val matchups = team.matchups ?: emptyList()
            for (m in matchups) {
                if (!m.id.isNullOrEmpty()) {
                    // Every team's matchups are visited, so a game between two teams in the
                    // payload is reached once from each side. For example, teams A and B sharing
                    // matchup 7 produce two candidate entries. contains is a linear scan that uses
                    // MatchupEntry.equals, so only one of them is kept only as far as that equals
                    // treats the two entries as equal.
                    val matchupEntry = MatchupEntry().apply { setup(liveScoring.matchup_status, team, m, idMap) }
                    // only add one instance of a matchup/game
                    if (!mData.contains(matchupEntry)) {
                        mData.add(matchupEntry)
                    }
                }
            }
        }
        // Collections.sort is stable, so entries the comparator ties keep the payload's team
        // order.
        Collections.sort(mData, mPointsLeagueComparator)
    }

    /**
     * Example: o1 lacks my team (0) and o2 has it (1), so 1 - 0 = 1 and o2 sorts ahead of o1. With
     * no team id every pair compares as 0, and the stable sort leaves the order unchanged.
     */
    var mPointsLeagueComparator: Comparator<MatchupEntry> = Comparator<MatchupEntry> { o1, o2 ->
        val teamId = myFantasyTeam?.teamId ?: ""
        if (teamId.isNotEmpty()) {
            val o1HasMyTeam = if (hasMyTeamId(o1)) 1 else 0
            val o2HasMyTeam = if (hasMyTeamId(o2)) 1 else 0
            // matchups involving my team sort first
            o2HasMyTeam - o1HasMyTeam
        } else {
            0
        }
    }

    /**
     * Returns false for a null entry, or for one whose home and away sides are both null.
     */
    private fun hasMyTeamId(game: MatchupEntry?): Boolean {
        val teamId = myFantasyTeam?.teamId ?: ""
        if (game != null && (game.home != null || game.away != null)) {
            if (game.home != null && teamId == game.home?.teamId) {
                return true
            }
            if (game.away != null && teamId == game.away?.teamId) {
                return true
            }
        }
        return false
    }

    override val dataCount: Int
        get() = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1000: points score card row
        return if (ScoresAdapter.DATA_ROW == viewType) {
            val itemBinding = ListItemPointsScoreCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            PointsViewHolder(itemBinding)
        } else {
            // Non-data view types, such as any headers the base class defines, are created by
            // ScoresAdapter.
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ScoresAdapter.DATA_ROW) {
            // The cast holds because onCreateViewHolder above builds a PointsViewHolder for every
            // DATA_ROW.
            bindDataRow(holder as PointsViewHolder, position)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    private fun bindDataRow(vh: PointsViewHolder, position: Int) {

        val game = mData[position]
        // Clearing resets both halves to empty and GONE, so a recycled holder never shows the
        // previous game. A side whose TeamInfo or team is null stays hidden.
        vh.clear()
        vh.setGame(game)
        // A null or unknown sport falls through to the default layout, which has no extra columns.
        when (myFantasyTeam?.sport ?: "") {
            "football" -> {
                bindFootballPointsSection(vh.binding.scoreCard.awayTeamScore, game.away)
                bindFootballPointsSection(vh.binding.scoreCard.homeTeamScore, game.home)
            }
            "baseball" -> {
                bindBaseballPointsSection(vh.binding.scoreCard.awayTeamScore, game.away)
                bindBaseballPointsSection(vh.binding.scoreCard.homeTeamScore, game.home)
            }
            else -> {
                bindDefaultPointsSection(vh.binding.scoreCard.awayTeamScore, game.away)
                bindDefaultPointsSection(vh.binding.scoreCard.homeTeamScore, game.home)
            }
        }
    }

    /**
     * Fills col1 and col3 only, so col2 keeps the empty text set by clear.
     */
    private fun bindBaseballPointsSection(holder: IncludeScoresLineBinding, teamInfo: MatchupEntry.TeamInfo?) {
        if (teamInfo != null && teamInfo.team != null) {
            val team = teamInfo.team!!
            holder.root.visibility = View.VISIBLE
            holder.title.text = team.name
            holder.bigStat.text = teamInfo.points
            holder.col1.text = FantasyDataUtils.formatWinLossTies(
                team.wins, team.loss, team.ties
            )
            holder.col3.text=String.format(Locale.US, "PSR: %s",FantasyDataUtils.formatStatNumberOnePlaces(team.psr))
            GlideApp.with(holder.root.context)
                .load(team.logo).error(R.drawable.default_avatar).into(holder.icon)
        }
    }

    /**
     * Fills all three columns. A null pmr renders as "PMR: " with nothing after it.
     */
    private fun bindFootballPointsSection(holder: IncludeScoresLineBinding, teamInfo: MatchupEntry.TeamInfo?) {
        if (teamInfo != null && teamInfo.team != null) {
            val team = teamInfo.team!!
            holder.root.visibility = View.VISIBLE
            holder.title.text = team.name
            holder.bigStat.text = teamInfo.points
            holder.col1.text = FantasyDataUtils.formatWinLossTies(
                team.wins, team.loss, team.ties
            )
            holder.col2.text=String.format(Locale.US, "PMR: %s",team.pmr ?: "")
            holder.col3.text=String.format(Locale.US, "PROJ: %s",FantasyDataUtils.formatStatNumberTwoPlaces(team.projectedPts))
            GlideApp.with(holder.root.context)
                .load(team.logo).error(R.drawable.default_avatar).into(holder.icon)
        }
    }

    private fun bindDefaultPointsSection(holder: IncludeScoresLineBinding, teamInfo: MatchupEntry.TeamInfo?) {
        if (teamInfo != null && teamInfo.team != null) {
            val team = teamInfo.team!!
            holder.root.visibility = View.VISIBLE
            holder.title.text = team.name
            holder.bigStat.text = teamInfo.points
            holder.col1.text = FantasyDataUtils.formatWinLossTies(
                team.wins, team.loss, team.ties
            )
            // These columns are hidden rather than emptied.
            holder.col2.visibility = View.GONE
            holder.col3.visibility = View.GONE

            GlideApp.with(holder.root.context)
                .load(team.logo).error(R.drawable.default_avatar).into(holder.icon)
        }
    }

    /**
     * Keeps the bound game so that a tap can report which matchup was chosen.
     */
    inner class PointsViewHolder(val binding: ListItemPointsScoreCardBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private var game: MatchupEntry? = null

        init {
            binding.cardView.setOnClickListener(this)
        }

        fun setGame(game: MatchupEntry?) {
            this.game = game
        }

        /**
         * The flag is true when the user's team id equals either side's teamId. The event carries
         * null as its first argument, then the game id and that flag.
         */
        override fun onClick(v: View) {
            if (game == null) {
                return
            }
            val myTeamId = myFantasyTeam?.teamId
            val meAwayOrHome = (myTeamId == game?.home?.teamId || myTeamId == game?.away?.teamId)
            EventBus.getDefault().post(Events.StartGameTrackerAction(null, game!!.id, meAwayOrHome))
        }

        /**
         * Also nulls game, so a tap after clear and before setGame does nothing.
         */
        fun clear() {
            binding.scoreCard.awayTeamScore.title.text = ""
            binding.scoreCard.awayTeamScore.icon.setImageBitmap(null)
            binding.scoreCard.awayTeamScore.bigStat.text = ""
            binding.scoreCard.awayTeamScore.col1.text = ""
            binding.scoreCard.awayTeamScore.col2.text = ""
            binding.scoreCard.awayTeamScore.col3.text = ""
            binding.scoreCard.awayTeamScore.root.visibility = View.GONE

            binding.scoreCard.homeTeamScore.title.text = ""
            binding.scoreCard.homeTeamScore.icon.setImageBitmap(null)
            binding.scoreCard.homeTeamScore.bigStat.text = ""
            binding.scoreCard.homeTeamScore.col1.text = ""
            binding.scoreCard.homeTeamScore.col2.text = ""
            binding.scoreCard.homeTeamScore.col3.text = ""
            binding.scoreCard.homeTeamScore.root.visibility = View.GONE
            game = null
        }
    }
}
