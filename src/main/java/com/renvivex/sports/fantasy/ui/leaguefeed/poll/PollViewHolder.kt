/*
 * Binds one poll item of a league feed list. The reply count goes into the badge, the question
 * into its text view, and the non-null answer values, joined by newlines, into the short summary.
 * The by-line is built from the author team, the author name and a friendly creation time. A null
 * content blanks every view through clear, so a recycled holder never shows a stale poll.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.poll

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Answer
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.widget.badge.NumericBadge
import android.view.View

open class PollViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var icon: ImageView? = itemView.findViewById(R.id.icon)
    var question: TextView? = itemView.findViewById(R.id.question)
    var shortSummary: TextView? = itemView.findViewById(R.id.short_summary)
    var byLine: TextView? = itemView.findViewById(R.id.by_line)
    var badge: NumericBadge? = itemView.findViewById(R.id.badge)

    /**
     * Resets all five views. Each one must exist in the item layout, because the !! turns a
     * missing view into a NullPointerException.
     */
    fun clear() {
        icon!!.setImageBitmap(null)
        badge!!.setValue(0)
        question!!.text = ""
        shortSummary!!.text = ""
        byLine!!.text = ""
    }

    fun bindContent(content: Content?) {
        if (content == null) {
            clear()
        } else {
            badge!!.setValue(FantasyDataUtils.defaultIfNotInteger(content.num_replies, 0))

            question!!.text = content.question
            shortSummary!!.text = createAnswers(content.answers.orEmpty())

            val context = itemView.context
            // The by-line string resource gets two format arguments: the team and author joined by
            // " - ", then the friendly creation time.
            val strByLine = context.resources.getString(
                R.string.league_home_poll_by_line,
                FantasyDataUtils.formatDelimiterSeparatedValues(" - ", content.author_team, content.author_name),
                FantasyDataUtils.formatToFriendlyTime(context, content.created))
            byLine!!.text = strByLine
        }
    }

    private fun createAnswers(answers: List<Answer>?): String? {
        if (answers == null) {
            return null
        }

        // Answers whose value is null are skipped, so the values "Yes", null, "No" give "Yes\nNo".
        val list: MutableList<String> = ArrayList()
        for (answer in answers) {
            if (answer.value == null) {
                continue
            }
            list.add(answer.value!!)
        }
        return ViewUtils.join("\n", list).toString()
    }
}
