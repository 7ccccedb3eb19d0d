/*
 * Shows one content item as a list header row, with its summary rendered as HTML in a web view.
 * The init block sets up the web view once per holder: a fixed default font size, force-dark
 * settings that follow the device night mode, a transparent background, and a custom web view
 * client when the host is a BaseActivity with a team. bind fills the subject, the author line, the
 * friendly time and the HTML body, then hands off to bindImageAndCaption for the photo and
 * optional caption. A null content blanks the row through clear.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.common.details

import android.content.res.Configuration
import android.view.View
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeDefaultDetailsHeaderBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.web.SimpleFantasyWebViewClient

/**
 * This class is to have webView as content instead of image
 */
open class DetailsHeaderViewHolder( private val binding: ListItemLeagueHomeDefaultDetailsHeaderBinding) : RecyclerView.ViewHolder(binding.root), LeagueDetailsHeader {
    companion object {
        private const val WEBVIEW_DEFAULT_FONT_SIZE = 14
    }

    init {
        // The summary web view's settings are set here in init, so every later bind reuses the
        // same font size and dark-mode setup.
        val ws: WebSettings = binding.summary.settings
        ws.defaultFontSize = WEBVIEW_DEFAULT_FONT_SIZE
        setupDarkMode()
        // The client is attached only when the context is a BaseActivity and its team is non-null;
        // otherwise the web view keeps whatever client it already has.
        if (itemView.context is BaseActivity) { //SimpleFantasyWebViewClient uses myFantasyTeam, which BaseActivity serves
            (itemView.context as BaseActivity).myFantasyTeam?.let {
                binding.summary.webViewClient = SimpleFantasyWebViewClient(it)
            }
        }
    }

    private fun setupDarkMode(){
        // Masking with UI_MODE_NIGHT_MASK keeps only the night bits, so the UI mode type does not
        // change the match. A value outside these three cases changes no force-dark setting but
        // still gets the transparent background.
        when (itemView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_UNDEFINED, Configuration.UI_MODE_NIGHT_NO -> {
                // Night mode is not active on device
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    // Turning force dark off explicitly keeps the HTML from being darkened in
                    // light mode. Each call sits behind a feature check because WebView builds
                    // without the feature do not support it.
                    WebSettingsCompat.setForceDark(binding.summary.settings, WebSettingsCompat.FORCE_DARK_OFF)
                }
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                // Night mode is active on device
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(binding.summary.settings, WebSettingsCompat.FORCE_DARK_ON)
                }
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    // User-agent darkening only means WebView darkens the page with its own
                    // algorithm and does not use a dark theme the page itself declares.
                    WebSettingsCompat.setForceDarkStrategy(binding.summary.settings, WebSettingsCompat.DARK_STRATEGY_USER_AGENT_DARKENING_ONLY)
                }
            }
        }
        //Use a transparent background in both modes
        binding.summary.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.fantasy_app_transparent))
    }

    fun clear(){
        binding.subject.text=""
        binding.author.text=""
        binding.date.text=""
        binding.caption.text=""
        binding.caption.visibility=View.GONE
        // Loading empty HTML replaces the previous body, so a recycled row does not show another
        // item's text.
        binding.summary.loadData("","text/html", null)
    }

    override fun bind(content: Content?){
        if (content==null){
            clear()
            return
        }
        with(binding){
            subject.text= content.subject
            // The joined author-and-team string is wrapped in an array and spread into getString
            // as the single format argument of the author-line resource.
            val objs = arrayOf<Any?>(FantasyDataUtils.formatDelimiterSeparatedValues(" - ", content.author_name, content.author_team))
            author.text= itemView.context.resources.getString(R.string.league_home_talk_details_author_line, *objs)

            date.text= FantasyDataUtils.formatToFriendlyTime(itemView.context,content.created)
            // A null body loads empty HTML, the same state clear leaves.
            summary.loadData(content.body ?:"","text/html", null)
        }
        bindImageAndCaption(content)
    }

    private fun bindImageAndCaption(content: Content){
        // The photo is made visible on every bind, whatever clear or an earlier bind left.
        binding.photo.visibility=View.VISIBLE
        GlideApp.with(binding.photo.context)
                .load(content.photo)
                .into(binding.photo)

        // The caption is shown only when it is non-null and non-empty. Otherwise its text is
        // cleared as well as hidden, so a recycled row keeps no old caption.
        if(!content.caption.isNullOrEmpty()) {
            binding.caption.visibility=View.VISIBLE
            binding.caption.text=content.caption
        } else {
            binding.caption.text=""
            binding.caption.visibility=View.GONE
        }
    }
}
