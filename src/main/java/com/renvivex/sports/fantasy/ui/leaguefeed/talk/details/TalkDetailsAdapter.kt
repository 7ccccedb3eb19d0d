/*
 * Supplies rows for the talk details screen, creating a dedicated header for view type 2 and
 * deferring every other type to the shared details adapter. The header shows subject, author line
 * and friendly date, and renders the post in a WebView from HTML assembled out of the optional
 * photo, optional video and body. On construction the header matches WebView forced-dark to the
 * current night mode. When the context is a BaseActivity with a team, it also installs a web
 * client built from that team.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.talk.details

import android.content.res.Configuration
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeTalkDetailsHeaderBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.leaguefeed.common.details.DetailsAdapter
import com.renvivex.sports.fantasy.ui.leaguefeed.common.details.LeagueDetailsHeader
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.web.SimpleFantasyWebViewClient
import java.util.Locale

class TalkDetailsAdapter : DetailsAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // view type 2 is the header
        holder = if (2 == viewType) {
            // Create a new View
            val binding = ListItemLeagueHomeTalkDetailsHeaderBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
            HeaderViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
        return holder
    }

    /**
     * Implements LeagueDetailsHeader, whose bind receives the post. Null content clears the header
     * instead.
     */
    class HeaderViewHolder(private val binding: ListItemLeagueHomeTalkDetailsHeaderBinding)
        : RecyclerView.ViewHolder(binding.root), LeagueDetailsHeader {

        init {
            setupDarkMode()
            // The web client is replaced only when the view's context is a BaseActivity with a
            // non-null team. Otherwise the WebView's client is left unchanged.
            if (itemView.context is BaseActivity) {
                val myFantasyTeam = (itemView.context as BaseActivity).myFantasyTeam
                if (myFantasyTeam != null) {
                    binding.summary.webViewClient = SimpleFantasyWebViewClient(myFantasyTeam)
                }
            }
        }

        private fun setupDarkMode() {
            // Masking uiMode keeps only the night bits, so a night-yes configuration maps to
            // UI_MODE_NIGHT_YES whatever other mode flags are set. Any other masked value matches
            // no branch and leaves dark settings untouched.
            val currentUiMode = itemView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            when (currentUiMode) {
                Configuration.UI_MODE_NIGHT_UNDEFINED, Configuration.UI_MODE_NIGHT_NO -> {
                    // Turn forced dark mode off if it's supported.
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                        WebSettingsCompat.setForceDark(binding.summary.settings, WebSettingsCompat.FORCE_DARK_OFF)
                    }
                }
                Configuration.UI_MODE_NIGHT_YES -> {
                    // Set DARK_MODE to 'On' if it's supported.
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                        WebSettingsCompat.setForceDark(binding.summary.settings, WebSettingsCompat.FORCE_DARK_ON)
                    }
                    // Checked separately because a WebView may support forcing dark without
                    // supporting strategy selection.
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                        // An algorithm is used to invert web contents.
                        WebSettingsCompat.setForceDarkStrategy(binding.summary.settings,
                                WebSettingsCompat.DARK_STRATEGY_USER_AGENT_DARKENING_ONLY)
                    }
                }
            }
            // A transparent background lets the row's own background show through the WebView in
            // either mode.
            binding.summary.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.fantasy_app_transparent))
        }

        fun clear() {
            binding.subject.text = ""
            binding.author.text = ""
            binding.date.text = ""
            // Loading empty HTML blanks a recycled header instead of leaving the previous post
            // rendered.
            binding.summary.loadData("", "text/html", null)
        }

        override fun bind(content: Content?) {
            if (content == null) {
                clear()
                return
            }
            val subject = content.subject
            binding.subject.text = subject
            // Name comes before team here, the reverse of the list row's by-line.
            val author = FantasyDataUtils.formatDelimiterSeparatedValues(" - ", content.author_name, content.author_team)
            val authorLine = itemView.context.resources.getString(R.string.league_home_talk_details_author_line, author)
            binding.author.text = authorLine
            binding.date.text = FantasyDataUtils.formatToFriendlyTime(itemView.context, content.created)
            binding.summary.loadDataWithBaseURL("https://www.league.example", getHtmlContent(content), "text/html", "UTF-8", null)
        }

        /**
         * Builds HTML in order: a centered image plus a break if photo is non-empty, then the
         * video string plus two breaks if non-empty, then the body. The photo URL and body are
         * HTML-encoded first, and newlines are replaced after encoding. For example, body "a\nb"
         * with no media yields "a<br>b".
         */
        private fun getHtmlContent(content: Content): String {
            val sb = StringBuilder()
            if (!content.photo.isNullOrEmpty()) {
                val html = String.format(
                        Locale.US,
                        "<img src=\"%s\" style=\"margin-bottom:10px;display:block;margin-left:auto;margin-right:auto\" /><br/>",
                        TextUtils.htmlEncode(content.photo))
                sb.append(html)
            }
            if (!content.video.isNullOrEmpty()) {
                sb.append(content.video)
                sb.append("<br/><br/>")
            }
            val label = TextUtils.htmlEncode(content.body.orEmpty())
            sb.append(label.replace("\n", "<br>"))
            return sb.toString()
        }
    }
}
