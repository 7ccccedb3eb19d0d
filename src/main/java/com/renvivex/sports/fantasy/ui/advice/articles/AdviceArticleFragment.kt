/*
 * Shows one advice or news article as HTML in a WebView, with a toolbar that can share the article
 * and a collapsible sticky video player above the content. onCreate restores the sticky video's
 * closed, seek and mute state from the saved bundle and starts two collectors that run only while
 * the fragment is at least STARTED. One collector renders each Success article state into the
 * WebView and the sticky video, and the other handles player-profile events raised by links in the
 * article. The three restore fields are shared by the video callbacks, updateStickyVideo and
 * onSaveInstanceState. They carry playback state across recreation and are each consumed once on
 * the first bind.
 */
package com.renvivex.sports.fantasy.ui.advice.articles

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentAdviceArticleBinding
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.ui.advice.AdviceArticleType
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.video.FullscreenVideoActivity
import com.renvivex.sports.fantasy.ui.video.VideoInfo
import com.renvivex.sports.fantasy.ui.video.VideoQueueViewModel
import com.renvivex.sports.fantasy.util.ArticleTrackingSpec
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.FantasyWebViewClient
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.StickyVideoMuteAdAction
import com.renvivex.sports.fantasy.util.StickyVideoMuteContentAction
import com.renvivex.sports.fantasy.util.StickyVideoSelectAdAction
import com.renvivex.sports.fantasy.util.StickyVideoSelectContentAction
import com.renvivex.sports.fantasy.util.StickyVideoUnmuteAdAction
import com.renvivex.sports.fantasy.util.StickyVideoUnmuteContentAction
import com.renvivex.sports.fantasy.util.TaboolaUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.sendTrackAction
import com.google.android.material.appbar.AppBarLayout
import com.taboola.android.Taboola
import com.taboola.android.listeners.TBLWebListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(MvvmFragment::class)
class AdviceArticleFragment : Hilt_AdviceArticleFragment() {
    private val viewModel: AdviceArticleViewModel by viewModels()
    private val videoViewModel: VideoQueueViewModel by viewModels()
    private val args: AdviceArticleFragmentArgs by navArgs()

    private var _binding: FragmentAdviceArticleBinding? = null
    /**
     * Throws NullPointerException outside the span from onCreateView to onDestroyView, so only
     * view-time code may use it.
     */
    private val binding: FragmentAdviceArticleBinding get() = _binding!!

    /**
     * Restored in onCreate, kept current by the sticky video callbacks, and written back in
     * onSaveInstanceState.
     */
    private var restoreStickyVideoIsClosed: Boolean = false
    private var restoreStickyVideoSeekPos: Int = 0
    /**
     * Null means there is no pending mute state to apply; updateStickyVideo applies a non-null
     * value once and then clears it.
     */
    private var restoreStickyVideoIsMuted: Boolean? = null

    /**
     * Assigned only inside the tracker's spec lambda below, so video binds made before that lambda
     * runs get null tracking.
     */
    private var trackingSpec: TrackingSpec? = null
    /**
     * The lambda returns null until the view model has an article title. Once it does, it builds
     * an ArticleTrackingSpec and caches it in trackingSpec for the video tracking actions.
     */
    private val tracker = TrackingHandler(this) {
        return@TrackingHandler viewModel.let {
            val articleTitle = it.articleTitle
            if (articleTitle != null) {
                ArticleTrackingSpec(it.prefs, it.fantasyTeam, articleTitle)
                    .also { spec -> trackingSpec = spec }
            } else {
                null
            }
        }
    }

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment is created. The callback ignores the result code and, on return from fullscreen,
     * moves the sticky player to the next queued video, muted.
     */
    private val fullscreenVideoLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (videoViewModel.canPlayNextVideo()) {
                videoViewModel.getNextVideo()?.let {
                    binding.stickyVideo.setMuted(true)
                    binding.stickyVideo.bind(it, tracking = trackingSpec)
                }
            }
        }

    override val tabletDialogSize: TabletDialogSize
        get() = TabletDialogSize.Page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a saved bundle, playback starts at position 0, unmuted state is left unknown
        // (null), and the player is treated as not closed.
        restoreStickyVideoSeekPos =
            savedInstanceState?.getInt(SAVE_STATE_STICKY_VIDEO_SEEK) ?: 0
        restoreStickyVideoIsMuted =
            savedInstanceState?.getBoolean(SAVE_STATE_STICKY_VIDEO_MUTED)
        restoreStickyVideoIsClosed =
            savedInstanceState?.getBoolean(SAVE_STATE_STICKY_VIDEO_CLOSED) ?: false

        lifecycle.addObserver(tracker)

        // repeatOnLifecycle cancels collection when the fragment stops and starts it again on the
        // next start, so updateArticleView can run more than once for the same article.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.articleUiState.collect {
                    updateArticleView(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.articleEvents.collect {
                    // Null events are skipped; handleEvent clears events after acting on one.
                    it?.let {
                        handleEvent(it)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAdviceArticleBinding.inflate(inflater, container, false)
        val appbar: AppBarLayout = binding.appbar
        appbar.addPaddingForStatusBar()
        // All four setups run after the binding is inflated, so the WebView client, Taboola unit
        // and video callbacks exist before any article state arrives.
        setupToolbar(args.type)
        setupTaboola()
        setupWebview()
        setupStickyVideo()
        return binding.root
    }

    private fun setupToolbar(articleType: AdviceArticleType) {
        val title: String = when (articleType) {
            AdviceArticleType.NEWS -> getString(R.string.advice_articles_type_news_label)
            AdviceArticleType.ADVICE -> getString(R.string.advice_articles_type_advice_label)
            AdviceArticleType.DRAFT_PREP -> getString(R.string.advice_articles_type_draft_prep_label)
        }
        // NEWS uses the league icon for the view model's sport, and an unrecognised sport gets no
        // icon; every other type uses the fantasy icon.
        val iconRes: Int? = if (articleType == AdviceArticleType.NEWS) {
            when (viewModel.sport) {
                "baseball" -> R.drawable.mlb_league
                "hockey" -> R.drawable.nhl_league
                "football" -> R.drawable.nfl_league
                "basketball" -> R.drawable.nba_league
                else -> null
            }
        } else {
            R.drawable.fantasy_f_fill
        }
        var iconTint: ColorStateList? = null
        // Only the non-NEWS fantasy icon is tinted, with the theme's uiElementActive colour;
        // league icons keep their own colours.
        if (articleType != AdviceArticleType.NEWS) {
            iconTint = ColorStateList.valueOf(
                FantasyViewUtils.getThemeColor(
                    requireContext(), R.attr.uiElementActive
                )
            )
        }
        binding.toolbar.apply {
            this.title = title
            titleIconRes = iconRes
            titleTextColor =
                ColorStateList.valueOf(
                    FantasyViewUtils.getThemeColor(
                        requireContext(), R.attr.textPrimary
                    )
                )
            titleIconTint = iconTint
            navigationClickListener = {
                navigateUp()
            }
            menuRes = R.menu.menu_article
            // Shares only when the view model has a share link, through a system chooser with no
            // title; the listener returns true whether or not a link exists.
            menuItemClickListener = {
                viewModel.shareLink?.let { link ->
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(Intent.EXTRA_TEXT, link)
                    sendIntent.type = "text/plain"
                    startActivity(Intent.createChooser(sendIntent, null))
                }
                true
            }
        }
    }

    private fun updateArticleView(res: UiState<ArticleViewData>) {
        when (res) {
            is UiState.Success -> {
                // A Success with null data does nothing. Tracking is attempted before the video is
                // bound so a spec built by the tracker can reach the bind calls.
                res.data?.let {
                    tracker.trySendTrackingInfo()
                    updateStickyVideo(it.video)
                    loadArticle(it.htmlBody, it.url, it.css)
                }
            }
            is UiState.Error -> {
                showError(res.errorMessage)
            }
            else -> {}
        }
    }

    private fun setupWebview() {
        binding.webview.apply {
            // JavaScript is needed for the Taboola head and body scripts that constructHtml puts
            // into the page.
            settings.javaScriptEnabled = true
            isHorizontalScrollBarEnabled = false
            webViewClient = object : FantasyWebViewClient(requireContext()) {
                override fun handlePlayerProfile(
                    webview: WebView,
                    playerId: String?,
                    teamAbbr: String?
                ) {
                    // Links without a player id are ignored; handleEvent answers a
                    // PlayerInfoLoaded event by opening the profile or showing an alert.
                    playerId?.let {
                        viewModel.fetchPlayerInfo(playerId)
                    }
                }

                // Opens the link in a Custom Tab and returns true; if launching throws, it returns
                // false instead.
                override fun handleUrl(webview: WebView, url: String): Boolean {
                    val customTabsIntent = CustomTabsIntent.Builder().build()
                    try {
                        customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
                    } catch (ex: Exception) {
                        return false
                    }
                    return true
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    // Uses the nullable binding because a page can finish loading after the view
                    // has been destroyed.
                    _binding?.progressIndicator?.let { progressBar ->
                        progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun setupTaboola() {
        Taboola.getWebPage().build(binding.webview, object : TBLWebListener() {}).apply {
            // Masks the night bits of uiMode so only the night setting is compared, then asks the
            // Taboola unit for dark mode.
            if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                setUnitExtraProperties(mapOf("darkMode" to "true"))
            }
        }
    }

    private fun loadArticle(content: String, url: String, css: String) {
        val html = constructHtml(content, url, css)
        // A fixed base URL is given so that relative links and scripts in the article resolve
        // against one origin instead of a blank page.
        binding.webview.loadDataWithBaseURL("https://www.sports-news.example", html, "text/html", "UTF-8", null)
    }

    /**
     * The stylesheet link comes before the Taboola head script, and the body script is placed
     * after the article content so it runs once that content is in the page.
     */
    private fun constructHtml(article: String, url: String, cssUrl: String): String {
        val headScript = TaboolaUtils.getTaboolaHeadScript()
        val bodyScript = TaboolaUtils.getTaboolaBodyScript(url)
        val stylesheet = "<link href='${cssUrl}' rel='stylesheet' type='text/css' />"
        return """
            <html>
                <head>
                    $stylesheet
                    $headScript
                </head>
                <body>
                    $article
                    $bodyScript
                </body>
            </html>
        """.trimIndent()
    }

    private fun setupStickyVideo() {
        binding.stickyVideo.apply {
            // When a video ends, the next queued video plays if the queue allows it; otherwise the
            // player's close callback runs.
            setOnVideoPlaybackComplete {
                if (videoViewModel.canPlayNextVideo()) {
                    videoViewModel.getNextVideo()?.let {
                        binding.stickyVideo.bind(it, tracking = trackingSpec)
                    }
                } else {
                    onCloseClicked?.invoke()
                }
            }
            setOnFullScreenClicked { videoInfo: VideoInfo, seekPos: Int ->
                val isPlayingAd: Boolean = binding.stickyVideo.isAdPlaying()
                // An empty string is sent as tenant when no fantasy team is loaded.
                val tenantId: String = viewModel.fantasyTeam?.league_arena ?: ""
                sendTrackAction(
                    if (isPlayingAd) {
                        StickyVideoSelectAdAction(trackingSpec, videoInfo.id, videoInfo.title, tenantId)
                    } else {
                        StickyVideoSelectContentAction(trackingSpec, videoInfo.id, videoInfo.title, tenantId)
                    }
                )
                val intent =
                    FullscreenVideoActivity.getIntentForVideo(requireContext(), videoInfo, seekPos, null)
                fullscreenVideoLauncher.launch(intent)

                // Mark the sticky video closed so it is not shown again when returning
                // to the article screen
                restoreStickyVideoIsClosed = true
            }
            setOnCloseClicked {
                // The container is translated off screen while it disappears
                val translationY: Float = -binding.stickyVideoContainer.height.toFloat()
                val transition = LayoutTransition()
                val customAnimator: ObjectAnimator = ObjectAnimator()
                customAnimator.setPropertyName("translationY")
                customAnimator.setFloatValues(translationY)
                transition.setAnimator(LayoutTransition.DISAPPEARING, customAnimator)
                transition.setDuration(300)
                // The transition must be set on the parent before the visibility change, so the
                // DISAPPEARING animator runs for 300 ms when the container is hidden.
                binding.contentContainer.layoutTransition = transition

                binding.stickyVideoContainer.isVisible = false
                restoreStickyVideoIsClosed = true
            }
            // Keeps the latest position so onSaveInstanceState can save where playback was.
            setOnVideoProgressChanged { pos: Int ->
                restoreStickyVideoSeekPos = pos
            }
            // Records the new mute state for restoration and sends one of four actions, chosen by
            // ad versus content and muted versus unmuted.
            setOnMuteStateChanged { isMuted: Boolean ->
                restoreStickyVideoIsMuted = isMuted
                val videoItem = videoViewModel.getCurrentVideo()
                val videoId = videoItem?.id ?: ""
                val videoTitle = videoItem?.title ?: ""
                val tenantId = viewModel.fantasyTeam?.league_arena ?: ""
                val action = if (binding.stickyVideo.isAdPlaying()) {
                    if (isMuted) {
                        StickyVideoMuteAdAction(trackingSpec, videoId, videoTitle, tenantId)
                    } else {
                        StickyVideoUnmuteAdAction(trackingSpec, videoId, videoTitle, tenantId)
                    }
                } else {
                    if (isMuted) {
                        StickyVideoMuteContentAction(trackingSpec, videoId, videoTitle, tenantId)
                    } else {
                        StickyVideoUnmuteContentAction(trackingSpec, videoId, videoTitle, tenantId)
                    }
                }
                sendTrackAction(action)
            }
        }
    }

    private fun updateStickyVideo(video: VideoInfo?) {
        // Wraps the optional article video in a list of at most one item for the queue.
        val webviewVideoList = video?.let {
            listOf(it)
        } ?: listOf()
        // The container stays hidden when there is no video, or when the user closed the player or
        // went to fullscreen.
        if (webviewVideoList.isNotEmpty() && !restoreStickyVideoIsClosed) {
            binding.stickyVideoContainer.visibility = View.VISIBLE
            // Binding happens only if nothing is loaded yet, so a repeated Success for the same
            // article does not restart playback.
            if (!binding.stickyVideo.hasLoadedVideo()) {
                videoViewModel.setVideoQueue(webviewVideoList, false)
                videoViewModel.getCurrentVideo()?.let { currentVideo ->
                    restoreStickyVideoIsMuted?.let { isMuted ->
                        binding.stickyVideo.setMuted(isMuted)
                        // The restored mute state is applied once and then cleared, so later binds
                        // keep whatever state the player already has.
                        restoreStickyVideoIsMuted = null
                    }
                    binding.stickyVideo.bind(currentVideo, restoreStickyVideoSeekPos, trackingSpec)
                    // The saved position is used once; for example, a saved 42000 starts the first
                    // bind there and then resets to 0.
                    restoreStickyVideoSeekPos = 0
                }
            }
        } else {
            binding.stickyVideoContainer.visibility = View.GONE
        }
    }

    private fun handleEvent(event: ArticleEvent) {
        when (event) {
            is ArticleEvent.PlayerInfoLoaded -> {
                if (event.unknownPlayer) {
                    // An unknown player produces an alert naming them, while a known player opens
                    // the player screen with the loaded profile.
                    showUnknownPlayerAlert(event.playerProfileInfo.fullName)
                } else {
                    val args = PlayerFragmentArgs(event.playerProfileInfo, false, true).toBundle()
                    findNavController().safeNavigate(R.id.action_showPlayerFragment, args)
                }
            }
        }
        // Runs after every event, whichever branch was taken.
        viewModel.clearEvents()
    }

    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error
        )
    }

    private fun showUnknownPlayerAlert(playerName: String?) {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            titleResId = R.string.error_profile_not_available_title,
            message = getString(R.string.error_player_not_in_pool_message, playerName)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(SAVE_STATE_STICKY_VIDEO_CLOSED, restoreStickyVideoIsClosed)
        outState.putInt(SAVE_STATE_STICKY_VIDEO_SEEK, restoreStickyVideoSeekPos)
        // An unknown mute state is saved as true, so a recreated fragment always restores the
        // player muted in that case.
        outState.putBoolean(SAVE_STATE_STICKY_VIDEO_MUTED, restoreStickyVideoIsMuted ?: true)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    companion object {
        private const val SAVE_STATE_STICKY_VIDEO_CLOSED = "save_state_sticky_video_closed"
        private const val SAVE_STATE_STICKY_VIDEO_SEEK = "save_state_sticky_video_seek"
        private const val SAVE_STATE_STICKY_VIDEO_MUTED = "save_state_sticky_video_muted"
    }
}
