/*
 * Shows one journalist article in a fragment, picking a web page or native Compose content from
 * the content type passed in its navigation arguments. onCreateView inflates the binding and pads
 * the app bar and content for the system bars. It then sets the toolbar title for the type and
 * either sets up the web view and loads the article URL, or shows the Compose power rankings
 * screen. The binding exists only between onCreateView and onDestroyView, which is why the web
 * client's page-finished callback reads it with null checks. Player links inside a page open the
 * player screen.
 */
package com.renvivex.sports.fantasy.ui.fantasyjournalist

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentFantasyJournalistArticleBinding
import com.renvivex.sports.fantasy.ui.fantasyjournalist.powerrankingsarticle.PowerRankingsScreen
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.FantasyWebViewClient
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class FantasyJournalistArticleFragment : Hilt_FantasyJournalistArticleFragment() {

    private var _binding: FragmentFantasyJournalistArticleBinding? = null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private val args by navArgs<FantasyJournalistArticleFragmentArgs>()

    /**
     * Set by injection; if it stays null, loadArticle shows the progress bar but loads nothing.
     */
    @set:Inject
    var fantasyTeam: FantasyTeam? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFantasyJournalistArticleBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        binding.content.addPaddingForNavigation()

        // Types are matched by exact string against the companion constants. Any other value falls
        // through to the default title and still loads as a web article. The weekly, season and
        // game recaps share one title string.
        when (args.contentType) {
            CONTENT_TYPE_WEEKLY_RECAP -> {
                setupToolbar(requireContext().getString(R.string.fantasy_journalist_article_recap))
                setupWebview()
                loadArticle(args.contentId, args.contentType)
            }

            CONTENT_TYPE_GAME_PREVIEW -> {
                setupToolbar(requireContext().getString(R.string.fantasy_journalist_article_preview))
                setupWebview()
                loadArticle(args.contentId, args.contentType)
            }

            // The only branch that renders natively; contentId is not used here.
            CONTENT_TYPE_POWER_RANKINGS -> {
                setupToolbar(requireContext().getString(R.string.fantasy_journalist_article_power_rankings))
                setupNativeContent()
            }

            CONTENT_TYPE_DRAFT_RECAP -> {
                setupToolbar(requireContext().getString(R.string.fantasy_journalist_article_draft_recap))
                setupWebview()
                loadArticle(args.contentId, args.contentType)
            }

            CONTENT_TYPE_SEASON_RECAP -> {
                setupToolbar(requireContext().getString(R.string.fantasy_journalist_article_recap))
                setupWebview()
                loadArticle(args.contentId, args.contentType)
            }

            CONTENT_TYPE_GAME_RECAP -> {
                setupToolbar(requireContext().getString(R.string.fantasy_journalist_article_recap))
                setupWebview()
                loadArticle(args.contentId, args.contentType)
            }

            else -> {
                setupToolbar(requireContext().getString(R.string.fantasy_journalist_article_default_title))
                setupWebview()
                loadArticle(args.contentId, args.contentType)
            }
        }

        return binding.root
    }

    private fun setupToolbar(type: String) {
        binding.toolbar.setNavigationClickListener { findNavController().navigateUp() }
        binding.toolbar.setTitle(type)
    }

    /**
     * Every web branch calls this before loadArticle, so the client and the JavaScript setting are
     * in place when loading starts.
     */
    private fun setupWebview() {
        binding.composeView.isVisible = false
        binding.webview.isVisible = true

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.isHorizontalScrollBarEnabled = false
        binding.webview.webViewClient = object : FantasyWebViewClient(requireContext()) {
            // Builds profile info from the player id and team abbreviation, either of which may be
            // null, and opens the player screen through safeNavigate with it as arguments.
            override fun handlePlayerProfile(webview: WebView, playerId: String?, teamAbbr: String?) {
                val playerProfileInfo = PlayerProfileInfo.buildPlayerProfileInfo(playerId, teamAbbr)
                findNavController().safeNavigate(
                    R.id.action_showPlayerFragment,
                    PlayerFragmentArgs(playerProfileInfo).toBundle()
                )
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Uses ?. because the page can finish loading after onDestroyView has cleared
                // _binding.
                _binding?.progress?.isVisible = false
            }
        }
    }

    private fun loadArticle(contentId: String, contentType: String) {
        // The progress bar is hidden only in onPageFinished, so if no page is loaded it stays
        // visible.
        binding.progress.isVisible = true
        fantasyTeam?.let {
            // The team's league id and sport form the host, and the content type and id form the
            // path. For example, content type fantasy_journalist_game_recap with id 42 gives the
            // path /content/fantasy_journalist_game_recap/42 plus the webview=1 query.
            val url = "https://${it.leagueId}.${it.sport}.league-portal.example/content/$contentType/$contentId?webview=1"
            binding.webview.loadUrl(url)
        }
    }

    private fun setupNativeContent() {
        binding.composeView.isVisible = true
        binding.webview.isVisible = false

        binding.composeView.apply {
            // Ties disposal of the composition to the view tree's lifecycle, that is, to the
            // fragment's view rather than to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    PowerRankingsScreen()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed while the fragment may still live.
        _binding = null
    }

    /**
     * These strings are compared with args.contentType and also used as a path segment of the
     * article URL.
     */
    companion object {
        const val CONTENT_TYPE_WEEKLY_RECAP = "fantasy_journalist_weekly_recap"
        const val CONTENT_TYPE_GAME_PREVIEW = "fantasy_journalist_game_preview"
        const val CONTENT_TYPE_POWER_RANKINGS = "fantasy_journalist_power_rankings"
        const val CONTENT_TYPE_DRAFT_RECAP = "fantasy_journalist_draft_recap"
        const val CONTENT_TYPE_SEASON_RECAP = "fantasy_journalist_season_recap"
        const val CONTENT_TYPE_GAME_RECAP = "fantasy_journalist_game_recap"
    }
}
