/*
 * Binds one reply to a list row: author name as the headline, the body HTML flattened to trimmed
 * plain text, a friendly creation time, and an avatar loaded with Glide. A null reply resets the
 * row through clear.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.common.details

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Reply
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeCommon1Binding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class RepliesViewHolder(private val binding: ListItemLeagueHomeCommon1Binding) : RecyclerView.ViewHolder(binding.root){
    fun clear(){
        binding.apply {
            // The pending Glide request is cancelled before the bitmap is nulled, so a late load
            // cannot refill a row that has been reset.
            GlideApp.with(itemView.context).clear(icon)
            icon.setImageBitmap(null)
            headline.text=""
            shortSummary.text=""
            byLine.text=""
        }
    }

    fun bind(reply: Reply?, leagueSportBaseUrl: String?) {

        if (reply==null){
            clear()
            return
        }

        val context= itemView.context

        binding.headline.text=reply.authorName

        // fromHtml drops the markup, and the trim predicate removes leading and trailing
        // characters at or below a space, control characters included. For example, "<p> Hi
        // </p>\n" becomes "Hi".
        binding.shortSummary.text=HtmlCompat.fromHtml(reply.body ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim { it <= ' ' }

        binding.byLine.text=FantasyDataUtils.formatToFriendlyTime(context,reply.created)

        // The avatar URL is the base URL followed directly by the logo path. It is used only when
        // both are non-empty; otherwise the default avatar is loaded, and it also serves as the
        // error fallback.
        if (reply.authorLogo.isNullOrEmpty()||leagueSportBaseUrl.isNullOrEmpty()){
            GlideApp.with(context)
                    .load(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .into(binding.icon)
        }else{
            GlideApp.with(context)
                    .load("${leagueSportBaseUrl}${reply.authorLogo}")
                    .error(R.drawable.default_avatar)
                    .into(binding.icon)
        }
    }
}
