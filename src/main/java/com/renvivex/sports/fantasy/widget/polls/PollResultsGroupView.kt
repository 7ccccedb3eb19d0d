/*
 * Turns a list of poll answers into a vertical stack of `PollResultView` rows. `setAnswers` first
 * sums all votes into `totalVotes`, then builds one row per usable answer, using that total to
 * compute each answer's rounded percentage. Rows from the previous call are removed only when the
 * new list is non-empty.
 */
package com.renvivex.sports.fantasy.widget.polls

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.renvivex.sports.fantasy.data.league.Answer
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class PollResultsGroupView : LinearLayout {
    /**
     * Sum of votes from the last non-null list passed to `setAnswers`. It can be read publicly but
     * not set.
     */
    var totalVotes = 0
        private set

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        orientation = VERTICAL
    }

    /**
     * The total must be computed before the rows, since `getPercentage` divides by `totalVotes`.
     */
    fun setAnswers(answers: List<Answer?>?) {
        setTotalVotes(answers)
        populateResults(answers)
    }

    private fun populateResults(answers: List<Answer?>?) {
        // A null or empty list returns before `removeAllViews`, so the rows from the previous call
        // stay on screen.
        if (answers == null || answers.isEmpty()) {
            return
        }
        removeAllViews()
        for (answer in answers) {
            // An answer with votes but no value is skipped here, yet still counted in
            // `totalVotes`, so the visible percentages can add up to less than 100.
            if (answer == null || answer.votes == null || answer.value == null) {
                continue
            }
            // Uses the same conversion and fallback as `setTotalVotes`, so each row and the total
            // agree.
            val votes = FantasyDataUtils.defaultIfNotInteger(answer.votes, 0)
            val pollResultView = PollResultView(context, answer.value, getPercentage(votes))
            addView(pollResultView)
        }
    }

    private fun getPercentage(votes: Int): Int {
        // For example, 3 of 8 votes gives 37.5, which rounds to 38. Rounding can make the rows sum
        // to 99 or 101. With both values at 0, the float result is NaN and `Math.round` returns 0.
        return Math.round(votes.toFloat() / totalVotes * 100)
    }

    private fun setTotalVotes(answers: List<Answer?>?) {
        // A null list leaves the previous total untouched. Any other list resets the total to zero
        // before summing.
        if (answers == null) {
            return
        }
        totalVotes = 0
        for (answer in answers) {
            if (answer == null || answer.votes == null) {
                continue
            }
            totalVotes += FantasyDataUtils.defaultIfNotInteger(answer.votes, 0)
        }
    }
}
