package com.renvivex.sports.fantasy.ui.leaguefeed.poll.details

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import com.renvivex.sports.fantasy.data.league.Answer
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomePollDetailsQuestionBinding
import com.renvivex.sports.fantasy.ui.leaguefeed.Events

import org.greenrobot.eventbus.EventBus

/**
 * A [AbstractPollViewHolder] for the poll that has NOT been answered yet.
 */
class PollQuestionViewHolder(
        private val binding: ListItemLeagueHomePollDetailsQuestionBinding
) : AbstractPollViewHolder(binding.root) {
    /**
     * Any check change, including the first, reveals the Vote button; only clear() hides it again,
     * so a recycled holder starts hidden until a choice is made.
     */
    private var mOnCheckChangedListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        // Just reveal the Vote Button
        binding.voteButton.visibility = View.VISIBLE
    }

    /**
     * What happens when the user hits the Vote button
     */
    private var mVoteClickListener = View.OnClickListener {
        // Post the position of the selected Answer choice
        EventBus.getDefault()
                .post(Events.LeagueSendVoteRequestEvent(getSelectedAnswerPosition().toString()))
    }

    init {
        binding.pollAnswers.setOnCheckedChangeListener(mOnCheckChangedListener)
        binding.voteButton.setOnClickListener(mVoteClickListener)
    }

    override fun setupPolls(poll: Content?) {
        if (poll == null) {
            return
        }
        setupAnswerRadioButtons(poll.answers)
    }

    /**
     * Sets up the [RadioButton]s according to the list of Answer choices
     *
     * @param answersList List of available Answer choices
     */
    private fun setupAnswerRadioButtons(answersList: List<Answer?>?) {
        if (answersList != null && !answersList.isEmpty()) {
            // Old buttons are removed before adding so a rebound holder shows no duplicates. With
            // a null or empty list, the previous buttons stay as they are.
            binding.pollAnswers.removeAllViews()
            for ((index, answer) in answersList.withIndex()) {
                // Skipped answers get no button; each button keeps the 1-based position of its
                // answer in the full list as its tag.
                if (answer!!.value == null) {
                    // Skip answers without a value
                    continue
                }
                val radioButton = RadioButton(binding.pollAnswers.context)
                radioButton.text = answer.value
                radioButton.tag = index + 1
                binding.pollAnswers.addView(radioButton)
            }
        }
    }

    /**
     * Grabs the position of the selected Radio Button from the Radio Group
     *
     * @return the 1-based position of the selected answer
     */
    private fun getSelectedAnswerPosition(): Int {
        val radioButtonID = binding.pollAnswers.checkedRadioButtonId
        val radioButton = binding.pollAnswers.findViewById<View>(radioButtonID)
        // The result is 1-based: the third answer in the list gives 3. With nothing checked, the
        // id is -1, no child matches and the result is 0.
        return (radioButton?.tag as? Int) ?: 0
    }

    override fun clear() {
        super.clear()
        binding.voteButton.visibility = View.GONE
        binding.pollAnswers.removeAllViews()
    }
}
