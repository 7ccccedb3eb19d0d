/*
 * Feeds a RecyclerView that shows one power-rankings post as a single list: a header at position
 * 0, one row per ranking, then one row per reply, and an attribution row last. setData copies the
 * rankings and replies out of the Content and works out each block's position range and the item
 * count. getItemViewType maps positions to row types by those ranges, and onBindViewHolder
 * subtracts the block's start from the position to get the list index. Team names and logos come
 * from a separate team-id index.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.powerrankings.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.data.league.PowerRanking
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeCommon1Binding
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomePowerRankingsHeaderBinding
import com.renvivex.sports.fantasy.databinding.ListItemPowerRankingBinding
import com.renvivex.sports.fantasy.databinding.ListItemPowerRankingsAttributionBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.ui.leaguefeed.common.details.DetailsAdapter
import com.renvivex.sports.fantasy.ui.leaguefeed.common.details.RepliesViewHolder
import com.renvivex.sports.fantasy.util.FantasyDataUtils

import kotlin.math.abs

import kotlin.ranges.IntRange

class PowerRankingsDetailsAdapter : DetailsAdapter() {
    var mTeamsIndex: Map<String, Team>? = null
    var mPowerRankingsRange: IntRange = IntRange.EMPTY
    var mRepliesRange: IntRange = IntRange.EMPTY
    var mItemCount = 0
    var mPowerRankingsList: MutableList<PowerRanking> = ArrayList()

    companion object {
        // These view type ids must stay distinct from DetailsAdapter.REPLY_ROW (1) and
        // DetailsAdapter.HEADER_ROW (2).
        private const val FANTASY_ADVICE_ATTRIBUTION_ROW: Int = 20
        private const val RANKINGS_ROW: Int = 10
    }

    /**
     * Does not notify the RecyclerView, so a new index only shows on rows bound afterwards, for
     * example by the next setData.
     */
    fun setTeamIndex(teams: Map<String, Team>?) {
        mTeamsIndex = teams
    }

    override fun setData(content: Content?) {
        // Both lists are cleared first so a second call replaces the previous content instead of
        // appending to it.
        mReplyList.clear()
        mPowerRankingsList.clear()
        mContent = content
        // With no content the count drops to 0 and the old ranges are left as they were; no
        // position is requested, so they are never read.
        if (mContent == null) {
            mItemCount = 0
            notifyDataSetChanged()
            return
        }

        mReplyList.addAll(mContent!!.replies ?: emptyList())
        mPowerRankingsList.addAll(mContent!!.power_rankings ?: emptyList())

        // Rankings start at 1 because position 0 is the header. With 5 rankings and 2 replies,
        // rankings map to 1..5 and replies to 6..7. With no rankings the range is 1..0, which
        // contains nothing.
        mPowerRankingsRange = IntRange(1, mPowerRankingsList.size);
        mRepliesRange =
            IntRange(mPowerRankingsList.size + 1, mPowerRankingsList.size + mReplyList.size)
        // abs keeps the count non-negative when the range is empty. No rankings give abs(0 + 1 -
        // 1) = 0. Five rankings give 5.
        mItemCount = abs(mPowerRankingsRange.last + 1 - mPowerRankingsRange.first)
        // Replies are counted the same way; with 5 rankings and 2 replies the total below becomes
        // 5 + 2 + 2 = 9, leaving position 8 for the attribution row.
        val repliesCount = abs(mRepliesRange.last + 1 - mRepliesRange.first)
        // One extra row each for the header and the attribution.
        mItemCount += repliesCount + 2
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        var vh: RecyclerView.ViewHolder

        when (viewType) {
            // header row
            DetailsAdapter.HEADER_ROW -> {
                val binding = ListItemLeagueHomePowerRankingsHeaderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                vh = PowerRankingsHeaderViewHolder(binding)
            }

            RANKINGS_ROW -> {
                val binding = ListItemPowerRankingBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                vh = PowerRankingViewHolder(binding)
            }

            FANTASY_ADVICE_ATTRIBUTION_ROW -> {
                val binding = ListItemPowerRankingsAttributionBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                vh = FantasyAdviceAttributionViewHolder(binding)
            }

            else -> {
                val binding = ListItemLeagueHomeCommon1Binding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                vh = RepliesViewHolder(binding)
            }
        }
        return vh
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // header row
            DetailsAdapter.HEADER_ROW -> {
                (vh as PowerRankingsHeaderViewHolder).bind(
                    mTeamsIndex,
                    mContent
                )
            }

            // reply row
            DetailsAdapter.REPLY_ROW -> {
                // Reply positions start right after the last ranking, so with 5 rankings position
                // 6 gives index 0. getOrNull passes null to bind instead of throwing when the
                // index is outside the list.
                val indexInList: Int = position - mRepliesRange.first
                (vh as RepliesViewHolder).bind(
                    mReplyList.getOrNull(indexInList),
                    leagueSportBaseUrl
                )
            }

            RANKINGS_ROW -> {
                val indexInList: Int = position - mPowerRankingsRange.first
                (vh as PowerRankingViewHolder).bind(
                    mTeamsIndex,
                    mPowerRankingsList.getOrNull(indexInList)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return mItemCount
    }

    /**
     * Binds one ranking row: plain-text analysis, rank, size of the move, an arrow with a matching
     * color, and the team. Holders are recycled, so a bind with a non-null ranking sets or hides
     * every view again.
     */
    class PowerRankingViewHolder(private val binding: ListItemPowerRankingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once from the inflated layout so rows without movement can return to the
         * layout's own colors after a recycled holder was tinted green or red.
         */
        private val defaultChangeColors = binding.rankingChange.textColors

        fun bind(
            teamsIndex: Map<String, Team>?,
            ranking: PowerRanking?
        ) {
            if (ranking == null) {
                return
            }

            // Flag 0 is legacy HTML mode; toString drops the spans, so only plain text is shown. A
            // null analysis gives an empty summary.
            binding.summary.text = HtmlCompat.fromHtml(ranking.analysis ?: "", 0).toString()
            if(null == ranking.last_week) {
                binding.rankingChange.visibility = View.GONE
            } else {
                binding.rankingChange.visibility = View.VISIBLE

                val oldVal = FantasyDataUtils.defaultIfNotInteger(ranking.last_week, 0)
                val newVal = FantasyDataUtils.defaultIfNotInteger(ranking.rank, 0)
                // Only the size of the move is shown; direction comes from movement below. If
                // last_week gives 7 and rank gives 4, diff is 3 and the text is "3"; an unchanged
                // rank shows empty text.
                val diff = abs(newVal - oldVal)
                binding.rankingChange.text = if (diff > 0) diff.toString() else ""
            }
            binding.position.text = ranking.rank

            // Only the exact strings "up" and "down" show an arrow; null or any other value hides
            // it and restores the default colors.
            val rankingStatus: String? = ranking.movement
            if (rankingStatus == "up") {
                binding.indicator.visibility = View.VISIBLE
                binding.indicator.setImageResource(R.drawable.ranking_increase)
                binding.rankingChange.setTextColor(ContextCompat.getColor(binding.rankingChange.context, R.color.text_color_green))
            } else if (rankingStatus == "down") {
                binding.indicator.visibility = View.VISIBLE
                binding.indicator.setImageResource(R.drawable.ranking_decrease)
                binding.rankingChange.setTextColor(ContextCompat.getColor(binding.rankingChange.context, R.color.text_color_red))
            } else {
                binding.indicator.visibility = View.GONE
                binding.rankingChange.setTextColor(defaultChangeColors)
            }

            bindTeam(teamsIndex?.get(ranking.team_id))
        }

        /**
         * Clearing the Glide target when there is no team or logo cancels any pending load and
         * removes the logo a recycled holder would otherwise keep showing.
         */
        private fun bindTeam(team: Team?) {
            if (team == null) {
                binding.teamName.text = ""
                GlideApp.with(itemView.context).clear(binding.teamLogo)
                return
            }
            binding.teamName.text = team.name
            val teamLogo = team.logo
            if (!teamLogo.isNullOrEmpty()) {
                GlideApp.with(itemView.context)
                    .load(team.logo)
                    .into(binding.teamLogo)
            } else {
                GlideApp.with(itemView.context).clear(binding.teamLogo)
            }
        }
    }

    class FantasyAdviceAttributionViewHolder(private val binding: ListItemPowerRankingsAttributionBinding) :
        RecyclerView.ViewHolder(binding.root) {
             fun getText(): TextView {
                 return binding.text
            }
    }

    /**
     * Position 0 is checked first because it lies outside both ranges; with 5 rankings and 2
     * replies, positions 1 to 5 are rankings, 6 and 7 are replies, and 8 falls through to the
     * attribution row.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> DetailsAdapter.HEADER_ROW
        mPowerRankingsRange.contains(position) -> RANKINGS_ROW
        mRepliesRange.contains(position) -> DetailsAdapter.REPLY_ROW
        else -> FANTASY_ADVICE_ATTRIBUTION_ROW
    }
}
