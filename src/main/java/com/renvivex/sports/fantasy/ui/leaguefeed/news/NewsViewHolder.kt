/*
 * Fills one league-news row of a RecyclerView from a Content item. The child views are looked up
 * once in init, bindContent copies the item's fields into them, and a null item falls back to
 * clear so a recycled row does not keep the previous item's text, badge or marker.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.news

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.widget.badge.NumericBadge

open class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var icon: ImageView?
    var badge: NumericBadge?
    var headline: TextView?
    var shortSummary: TextView?
    var byLine: TextView?
    var commissionerMessage: TextView?
    fun clear() {
        // Zero matches what bindContent shows when the reply count is missing or not a number.
        badge!!.setValue(0)
        headline!!.text = ""
        shortSummary!!.text = ""
        byLine!!.text = ""
        commissionerMessage!!.visibility = View.GONE
    }

    fun bindContent(content: Content?) {
        if (content == null) {
            clear()
            return
        }
        icon!!.setImageResource(R.drawable.ic_league_news)
        headline!!.text = content.subject
        // A null synopsis becomes empty, and this trim strips every character at or below the
        // space code, control characters included.
        shortSummary!!.text = (content.synopsis ?: "").trim { it <= ' ' }
        val context = itemView.context
        val resources = context.resources
        // The helper joins author team and name with " - ", and the creation time becomes a
        // friendly string; both fill the league_home_news_by_line format.
        byLine!!.text = resources.getString(
            R.string.league_home_news_by_line,
            FantasyDataUtils.formatDelimiterSeparatedValues(
                " - ", content.author_team, content.author_name
            ),
            FantasyDataUtils.formatToFriendlyTime(context, content.created)
        )
        // num_replies is text, so a null or non-integer value such as "12a" shows as 0.
        badge!!.setValue(content.num_replies?.toIntOrNull() ?: 0)
        commissionerMessage!!.visibility =
            if ("commissioner_message" == content.type) View.VISIBLE else View.GONE
    }

    /**
     * Any id missing from the row layout leaves its field null, and the !! uses above would then
     * throw when a row is bound.
     */
    init {
        icon = itemView.findViewById(R.id.icon)
        badge = itemView.findViewById(R.id.badge)
        headline = itemView.findViewById(R.id.headline)
        shortSummary = itemView.findViewById(R.id.short_summary)
        byLine = itemView.findViewById(R.id.by_line)
        commissionerMessage = itemView.findViewById(R.id.commish_message)
    }
}
