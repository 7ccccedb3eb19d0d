/*
 * Shows an already answered poll by handing its answer list to the pollResults view; a null poll
 * leaves the row unchanged, and clear empties the results view after the base clear.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.poll.details

import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomePollDetailsResultsBinding

/**
 * A [AbstractPollViewHolder] for the poll that has already been answered.
 */
class PollResultsViewHolder(private val binding: ListItemLeagueHomePollDetailsResultsBinding) :
        AbstractPollViewHolder(binding.root) {
    override fun setupPolls(poll: Content?) {
        if (poll == null) {
            return
        }
        binding.pollResults.setAnswers(poll.answers)
    }

    override fun clear() {
        super.clear()
        binding.pollResults.removeAllViews()
    }
}
