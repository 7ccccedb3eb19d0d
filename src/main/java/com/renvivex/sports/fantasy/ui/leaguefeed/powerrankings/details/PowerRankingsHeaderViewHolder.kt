/*
 * Fills a power-rankings header row from a Content item. The subject, body and caption are reduced
 * from HTML to plain text, the author name and team are joined with " - ", and the creation time
 * is turned into a friendly date. The photo is loaded with Glide only when its URL is non-empty. A
 * null item clears every field instead.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.powerrankings.details

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomePowerRankingsHeaderBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class PowerRankingsHeaderViewHolder(private val binding: ListItemLeagueHomePowerRankingsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Blanks every text view and the image so that a recycled holder shows nothing left over from
     * an earlier item.
     */
    fun clear() {
        binding.subject.text = ""
        binding.author.text = ""
        binding.date.text = ""
        binding.summary.text = ""
        binding.caption.text = ""
        binding.photo.setImageDrawable(null)
    }

    fun bind(teamsIndex: Map<String, Team>?, content: Content?) {
        if (content == null) {
            clear()
            return
        }

        val context = itemView.context
        binding.subject.text = normalizeText(content.subject)
        binding.author.text = FantasyDataUtils.formatDelimiterSeparatedValues(" - ", content.author_name, content.author_team)
        binding.date.text = FantasyDataUtils.formatToFriendlyTime(context, content.created)
        binding.summary.text = normalizeText(content.body)
        binding.caption.text = normalizeText(content.caption)
        if (!content.photo.isNullOrEmpty()) {
            GlideApp.with(context)
                .load(content.photo)
                .into(binding.photo)
        }
    }

    /**
     * Null becomes "" before parsing, and toString drops any spans. For example, "<b>Hi</b> &amp;
     * bye" comes out as "Hi & bye".
     */
    private fun normalizeText(text: String?): CharSequence {
        return HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    }
}
