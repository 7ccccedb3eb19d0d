/*
 * Binds one league talk post into a list row: headline, synopsis, a by-line built from author
 * team, author name and friendly creation time, and a numeric reply badge. Views are looked up
 * once at construction. bindContent fills them, and falls back to clear when there is no content
 * so a recycled row shows no stale data.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.talk

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.widget.badge.NumericBadge

open class TalkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var icon: ImageView? = itemView.findViewById(R.id.icon)
    var badge: NumericBadge? = itemView.findViewById(R.id.badge)
    var headline: TextView? = itemView.findViewById(R.id.headline)
    var shortSummary: TextView? = itemView.findViewById(R.id.short_summary)
    var byLine: TextView? = itemView.findViewById(R.id.by_line)
    /**
     * Resets every view to empty. The non-null assertions assume the row layout contains all five
     * ids.
     */
    fun clear() {
        icon!!.setImageBitmap(null)
        badge!!.setValue(0)
        headline!!.text = ""
        shortSummary!!.text = ""
        byLine!!.text = ""
    }

    fun bindContent(content: Content?) {
        if (content == null) {
            clear()
            return
        }
        headline!!.text = content.subject
        val synopsis = content.synopsis
        shortSummary!!.text = synopsis ?: ""
        val resources = itemView.context.resources
        // Team comes before name here, joined by " - ". The details header uses the opposite
        // order.
        val values = FantasyDataUtils.formatDelimiterSeparatedValues(" - ", content.author_team, content.author_name)
        val time = FantasyDataUtils.formatToFriendlyTime(itemView.context, content.created)
        val byLineText = resources.getString(R.string.league_home_talk_by_line, values, time)
        byLine!!.text = byLineText
        badge!!.setValue(FantasyDataUtils.defaultIfNotInteger(content.num_replies, 0))
    }
}
