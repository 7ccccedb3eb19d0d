/*
 * Lays out a poll's detail list: position 0 is the poll and each later position is a reply.
 * getItemViewType chooses results or question for the poll row from the first answer's votes,
 * onCreateViewHolder turns that type into a holder, and onBindViewHolder fills the shared subject,
 * author and date before the holder sets up its answers.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.poll.details

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeCommon1Binding
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomePollDetailsQuestionBinding
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomePollDetailsResultsBinding
import com.renvivex.sports.fantasy.ui.leaguefeed.common.details.DetailsAdapter
import com.renvivex.sports.fantasy.ui.leaguefeed.common.details.RepliesViewHolder
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class PollsAdapter : DetailsAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only position 0 gets 101 or 102; any other type, such as the 1 used for replies, falls
        // through to a reply row.
        if (POLL_UNANSWERED_ROW == viewType) {
            val binding = ListItemLeagueHomePollDetailsQuestionBinding.inflate(inflater, parent, false)
            return PollQuestionViewHolder(binding)
        } else if (POLL_RESULTS_ROW == viewType) {
            val binding = ListItemLeagueHomePollDetailsResultsBinding.inflate(inflater, parent, false)
            return PollResultsViewHolder(binding)
        }
        val binding = ListItemLeagueHomeCommon1Binding.inflate(inflater, parent, false)
        return RepliesViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // The first row holds the poll: results if it has already been answered,
        // otherwise the question; all other rows are replies
        return if (position == 0) {
            if (hasAnsweredPoll()) POLL_RESULTS_ROW else POLL_UNANSWERED_ROW
        } else {
            1
        }
    }

    /**
     * Determines if we have already answered the poll or not.
     *
     * @return true when the first answer carries a vote count
     */
    private fun hasAnsweredPoll(): Boolean {
        return if (mContent != null) {
            // getOrNull(0) stops the chain at null for an empty list; otherwise it reads the first
            // answer's votes, which may also be null.
            val votes = mContent!!.answers?.getOrNull(0).takeIf { mContent!!.answers != null }?.let {
                mContent!!.answers?.get(0)?.votes
            }
            // Null and empty votes both count as unanswered.
            !TextUtils.isEmpty(votes)
        } else {
            false
        }
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (POLL_RESULTS_ROW == viewType || POLL_UNANSWERED_ROW == viewType) {
            val pollViewHolder = vh as AbstractPollViewHolder
            // With null content hasAnsweredPoll gives false, so row 0 is still a poll row and is
            // emptied instead of filled.
            if (mContent == null) {
                // No content; just clear it out and return
                pollViewHolder.clear()
                return
            }

            // Always reveal the Question
            pollViewHolder.subject!!.text = mContent!!.question
            val author = vh.itemView.context.resources
                    .getString(
                            R.string.league_home_talk_details_author_line,
                            FantasyDataUtils.formatDelimiterSeparatedValues(" - ", mContent!!.author_name, mContent!!.author_team)
                    )
            pollViewHolder.author!!.text = author
            pollViewHolder.date!!.text = (FantasyDataUtils.formatToFriendlyTime(
                    pollViewHolder.itemView.context,
                    mContent!!.created
            ))
            // The concrete holder fills the answers, as radio buttons or as results.
            pollViewHolder.setupPolls(mContent)
        } else {
            val replyViewHolder = vh as RepliesViewHolder
            // Position n holds reply n-1 since row 0 is the poll: position 3 reads mReplyList[2],
            // and past the end getOrNull gives null.
            replyViewHolder.bind(mReplyList.getOrNull(position - 1), leagueSportBaseUrl)
        }
    }

    companion object {

        private const val POLL_UNANSWERED_ROW = 101
        private const val POLL_RESULTS_ROW = 102
    }
}
