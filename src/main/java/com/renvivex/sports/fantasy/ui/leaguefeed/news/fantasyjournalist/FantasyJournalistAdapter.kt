package com.renvivex.sports.fantasy.ui.leaguefeed.news.fantasyjournalist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.data.league.Content
import com.renvivex.sports.fantasy.databinding.ListItemFantasyJournalistHeaderBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.leaguefeed.common.details.DetailsAdapter
import com.renvivex.sports.fantasy.ui.leaguefeed.common.details.LeagueDetailsHeader
import com.renvivex.sports.fantasy.web.SimpleFantasyWebViewClient

/**
 * A Fantasy Journalist article: the article page in a web view as the header row, then the
 * comments as reply rows.
 */
class FantasyJournalistAdapter(private val myFantasyTeam: MyFantasyTeam) : DetailsAdapter() {

    private var url: String? = null

    fun setUrl(url: String?) {
        this.url = url
    }

    /**
     * Replaces the rows; replies link to pages of the league's own sport site.
     */
    fun setData(content: Content?, leagueUrl: String?) {
        leagueSportBaseUrl = leagueUrl
        setData(content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER_ROW) {
            val binding = ListItemFantasyJournalistHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            HeaderViewHolder(binding)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    inner class HeaderViewHolder(private val binding: ListItemFantasyJournalistHeaderBinding) :
        RecyclerView.ViewHolder(binding.root), LeagueDetailsHeader {

        init {
            binding.webview.settings.javaScriptEnabled = true
            binding.webview.webViewClient = SimpleFantasyWebViewClient(myFantasyTeam)
        }

        /**
         * The article is loaded once; later binds of the same page keep it.
         */
        override fun bind(content: Content?) {
            val articleUrl = url ?: return
            if (binding.webview.url != articleUrl) {
                binding.webview.loadUrl(articleUrl)
            }
        }
    }
}
