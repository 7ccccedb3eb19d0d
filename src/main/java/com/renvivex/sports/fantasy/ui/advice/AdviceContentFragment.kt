/*
 * Hosts the advice tab: a Compose advice screen driven by AdviceViewModel, with a sticky video
 * player above it fed from the same UI state. While the fragment is STARTED, onCreate collects
 * adviceUiState and hands each successful state's sticky video list to updateStickyVideo, which
 * loads it into VideoQueueViewModel only when the player has nothing loaded yet. Player callbacks
 * advance the queue, open fullscreen playback, hide the player for the current league key and send
 * tracking actions built from trackingSpec. trackingSpec stays null until the TrackingHandler
 * callback builds it. Mute state and seek position carry across stop, saved state and the next
 * bind in two fields that are cleared once applied.
 */
package com.renvivex.sports.fantasy.ui.advice

import androidx.fragment.app.Fragment
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentAdviceContentBinding
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.account.AccountFragment
import com.renvivex.sports.fantasy.ui.advice.articles.AdviceArticleFeedFragmentArgs
import com.renvivex.sports.fantasy.ui.advice.articles.AdviceArticleFragmentArgs
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.podcast.FullscreenPodcastActivity
import com.renvivex.sports.fantasy.ui.video.FullscreenVideoActivity
import com.renvivex.sports.fantasy.ui.video.VideoInfo
import com.renvivex.sports.fantasy.ui.video.VideoQueueViewModel
import com.renvivex.sports.fantasy.util.AdviceCreateLeagueAction
import com.renvivex.sports.fantasy.util.AdviceFeaturePodcastAction
import com.renvivex.sports.fantasy.util.AdviceFeatureVideoCarouselAction
import com.renvivex.sports.fantasy.util.NewsHomeTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.StickyVideoMuteAdAction
import com.renvivex.sports.fantasy.util.StickyVideoMuteContentAction
import com.renvivex.sports.fantasy.util.StickyVideoSelectAdAction
import com.renvivex.sports.fantasy.util.StickyVideoSelectContentAction
import com.renvivex.sports.fantasy.util.StickyVideoUnmuteAdAction
import com.renvivex.sports.fantasy.util.StickyVideoUnmuteContentAction
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.VideoTrackingInfo
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.sendTrackAction
import com.renvivex.sports.fantasy.view.FantasyTabVisibilityListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

// Advice tab content: a Compose advice screen with a sticky video player above it.
@AndroidEntryPoint(Fragment::class)
class AdviceContentFragment : Hilt_AdviceContentFragment(), FantasyTabVisibilityListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentAdviceContentBinding? = null
    private val binding get() = _binding!!

    /**
     * Null until TrackingHandler runs its callback; clicks before then either skip tracking or
     * pass null.
     */
    private var trackingSpec: TrackingSpec? = null
    private var tracker: TrackingHandler? = null

    /**
     * Scoped to the parent fragment, so this fragment must be nested: requireParentFragment throws
     * otherwise.
     */
    private val hostViewModel: TrackingHostViewModel by viewModels(ownerProducer = { requireParentFragment() })
    internal val viewModel: AdviceViewModel by viewModels()
    private val videoViewModel: VideoQueueViewModel by viewModels()
    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is created. The result code is ignored; on return the next queued video,
     * if any, is bound muted from position 0.
     */
    private val fullscreenVideoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (videoViewModel.canPlayNextVideo()) {
            videoViewModel.getNextVideo()?.let {
                binding.stickyVideo.isMuted = true
                binding.stickyVideo.bind(it, 0, trackingSpec)
            }
        }
    }

    /**
     * Null means no pending mute state; updateStickyVideo applies a non-null value once and then
     * clears it.
     */
    private var restoreStickyVideoIsMuted: Boolean? = null
    /**
     * Start position for the next bind in updateStickyVideo, reset to 0 after use so later binds
     * start at the beginning.
     */
    private var restoreStickyVideoSeekPos: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            restoreStickyVideoSeekPos = savedInstanceState.getInt(SAVE_STATE_STICKY_VIDEO_SEEK, 0)
            // getBoolean returns false when the key is absent, but onSaveInstanceState always
            // writes this key, defaulting it to true.
            restoreStickyVideoIsMuted = savedInstanceState.getBoolean(SAVE_STATE_STICKY_VIDEO_MUTED)
        }

        // The flag is false when arguments are missing. The callback builds the spec from prefs
        // and the fantasy team, keeps it here and in the host view model, and returns it.
        tracker = TrackingHandler(this, arguments?.getBoolean(ARG_TRACK_ON_START) ?: false) {
            val spec = NewsHomeTrackingSpec(viewModel.prefs, viewModel.fantasyTeam)
            trackingSpec = spec
            hostViewModel.updateTrackingSpec(spec)
            trackingSpec
        }
        // The observer is removed in onDestroy, which relies on tracker being set here.
        lifecycle.addObserver(tracker!!)

        // repeatOnLifecycle restarts collection each time the fragment reaches STARTED and cancels
        // it on stop. Non-success states are ignored. A null data or sticky video becomes an empty
        // list, which hides the player.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.adviceUiState.collect { uiState ->
                    if (uiState is UiState.Success) {
                        updateStickyVideo(uiState.data?.stickyVideo?.videos ?: listOf())
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = FragmentAdviceContentBinding.inflate(inflater, container, false)

        setupComposeView()
        setupStickyVideo()

        return binding.root
    }

    override fun onFragmentTabHidden() {
        // Pauses the player when another tab is selected, so it doesn't keep playing out of sight.
        binding.stickyVideo.pauseVideoPlayback()
    }

    override fun onFragmentTabShown() {
        binding.stickyVideo.resumeVideoPlayback()
        // The tracker may send now that the tab is visible; onStart alone doesn't cover tab
        // switches.
        tracker?.trySendTrackingInfo()
        viewModel.forceRefreshIfNeeded()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start as well as on tab show, so returning from another activity can
        // refresh too.
        viewModel.forceRefreshIfNeeded()
    }

    private fun setupComposeView() {
        binding.composeView.apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view detaches, matching the binding's lifetime.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                FantasyTheme {
                    // Each callback is remembered with the fragment as its key, so recomposition
                    // reuses the same lambda instead of creating a new one.
                    AdviceScreen(
                        model = viewModel,
                        onCreateLeagueClicked = remember(this@AdviceContentFragment) {
                            { data ->
                                trackingSpec?.let { sendTrackAction(AdviceCreateLeagueAction(it)) }
                                // The tracking action is sent before the click is handled, and
                                // only once a spec exists.
                                handleCreateLeagueClick(data)
                            }
                        },
                        goToAdviceArticleFeed = remember(this@AdviceContentFragment) {
                            { key, headline ->
                                findNavController().safeNavigate(
                                    R.id.action_adviceHostFragment_to_adviceArticleFeed,
                                    AdviceArticleFeedFragmentArgs(key, headline).toBundle(),
                                )
                            }
                        },
                        onVideoClicked = remember(this@AdviceContentFragment) {
                            { video, index, videos ->
                                trackingSpec?.let { trackingSpec -> sendTrackAction(
                                    AdviceFeatureVideoCarouselAction(
                                        trackingSpec,
                                        index,
                                        video.id,
                                        video.title,
                                        viewModel.fantasyTeam?.league_arena ?: ""
                                    )
                                ) }

                                // The clicked index goes only into the tracking action. The
                                // tracking info is built even when trackingSpec is still null.
                                val vti = VideoTrackingInfo.fromTrackingSpec(trackingSpec)

                                startActivity(
                                    FullscreenVideoActivity.getIntentForVideoQueue(
                                        requireContext(), video, videos, 0, vti, true
                                    )
                                )
                            }
                        },
                        onPodcastClicked = remember(this@AdviceContentFragment) {
                            { podcast, index ->
                                trackingSpec?.let { trackingSpec -> sendTrackAction(
                                    AdviceFeaturePodcastAction(
                                        trackingSpec,
                                        index,
                                        viewModel.fantasyTeam?.league_arena ?: "",
                                        podcast.id,
                                        podcast.title,
                                        podcast.podcastSourceUrl,
                                    )
                                ) }

                                // The podcast opens in its own activity from its source URL, image
                                // and title; nothing comes back to this fragment.
                                startActivity(
                                    FullscreenPodcastActivity.getIntentForPodcast(
                                        requireContext(), podcast.podcastSourceUrl,
                                        podcast.podcastImage, podcast.title
                                    )
                                )
                            }
                        },
                        goToArticle = remember(this@AdviceContentFragment) {
                            { slug, headline ->
                                findNavController().safeNavigate(
                                    R.id.action_goTo_adviceArticle,
                                    AdviceArticleFragmentArgs(slug, headline).toBundle()
                                )
                            }
                        },
                        onOutlookClicked = remember {{_, _ ->
                            // Pro team outlook clicks have no action.
                        }},
                    )
                }
            }
        }
    }

    private fun setupStickyVideo() {
        // When a video ends, the next one in the queue plays from the start. Unlike a return from
        // fullscreen, the mute state is left as it is.
        binding.stickyVideo.setOnVideoPlaybackComplete {
            if (videoViewModel.canPlayNextVideo()) {
                videoViewModel.getNextVideo()?.let {
                    binding.stickyVideo.bind(it, 0, trackingSpec)
                }
            }
        }

        // Whether an ad is playing at the moment of the click picks the ad or content tracking
        // action.
        binding.stickyVideo.setOnFullScreenClicked { video, index ->
            val isPlayingAd = binding.stickyVideo.isAdPlaying()
            val leagueArena = viewModel.fantasyTeam?.league_arena ?: ""
            sendTrackAction(
                if (isPlayingAd) StickyVideoSelectAdAction(trackingSpec, video.id, video.title, leagueArena)
                else StickyVideoSelectContentAction(trackingSpec, video.id, video.title, leagueArena)
            )
            val vti = VideoTrackingInfo.fromTrackingSpec(trackingSpec)
            // Passes the whole queue and the current index; the result is handled by
            // fullscreenVideoLauncher.
            val intent = FullscreenVideoActivity.getIntentForVideoQueue(
                requireContext(), video, videoViewModel.videoQueue, index, vti, true
            )
            fullscreenVideoLauncher.launch(intent)
        }

        binding.stickyVideo.setOnCloseClicked {
            // The key goes into a companion-level list, so after a close every instance keeps the
            // player hidden for this league. A null key is stored too and then matches any team
            // without a key.
            stickyPlayerHiddenLeagueKeys.add(viewModel.fantasyTeam?.spoeKey)
            // While disappearing, the container slides up by its own height over 300 ms. Example:
            // a 200 px tall container animates translationY from 0 to -200.
            val animation = LayoutTransition().apply {
                setAnimator(
                    LayoutTransition.DISAPPEARING, ObjectAnimator().apply {
                        setPropertyName("translationY")
                        setFloatValues(binding.stickyVideoContainer.run { -height.toFloat() })
                    }
                )
                setDuration(300L)
            }
            // The transition must be on the parent before the visibility change, or the container
            // vanishes without animating.
            binding.root.layoutTransition = animation
            binding.stickyVideoContainer.visibility = View.GONE
        }

        // Keeps the latest position on record. onStop still overwrites it from the player.
        binding.stickyVideo.setOnVideoProgressChanged { progress ->
            restoreStickyVideoSeekPos = progress
        }

        binding.stickyVideo.setOnMuteStateChanged { isMuted ->
            restoreStickyVideoIsMuted = isMuted
            // Tracking uses empty strings for the ID and title when the queue has no current
            // video.
            val video = videoViewModel.getCurrentVideo()
            val videoId = video?.id ?: ""
            val videoTitle = video?.title ?: ""
            val leagueArena = viewModel.fantasyTeam?.league_arena ?: ""
            sendTrackAction(
                if (binding.stickyVideo.isAdPlaying() == true) {
                    if (isMuted) StickyVideoMuteAdAction(trackingSpec, videoId, videoTitle, leagueArena)
                    else StickyVideoUnmuteAdAction(trackingSpec, videoId, videoTitle, leagueArena)
                } else {
                    if (isMuted) StickyVideoMuteContentAction(trackingSpec, videoId, videoTitle, leagueArena)
                    else StickyVideoUnmuteContentAction(trackingSpec, videoId, videoTitle, leagueArena)
                }
            )
        }
    }

    override fun onStop() {
        super.onStop()

        // The view still exists at onStop, so the player's live state is captured here for
        // onSaveInstanceState and the next bind.
        restoreStickyVideoIsMuted = binding.stickyVideo.isMuted
        restoreStickyVideoSeekPos = binding.stickyVideo.getCurrentSeekPosition()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(SAVE_STATE_STICKY_VIDEO_SEEK, restoreStickyVideoSeekPos)
        // With no recorded mute state, the saved state defaults to muted.
        outState.putBoolean(SAVE_STATE_STICKY_VIDEO_MUTED, restoreStickyVideoIsMuted ?: true)

        super.onSaveInstanceState(outState)
    }

    internal fun updateStickyVideo(videoQueue: List<VideoInfo>) {
        // Hides the player when the queue is empty or this league's key was closed. Example: if
        // key K was closed earlier, the player stays gone for K even when videos arrive.
        if (videoQueue.isEmpty() || viewModel.fantasyTeam?.spoeKey in stickyPlayerHiddenLeagueKeys) {
            binding.stickyVideoContainer.visibility = View.GONE
        } else {
            binding.stickyVideoContainer.visibility = View.VISIBLE
            // Only load the queue when the player has no video yet.
            if (!binding.stickyVideo.hasLoadedVideo()) {
                videoViewModel.setVideoQueue(videoQueue, true)
                videoViewModel.getCurrentVideo()?.let {
                    // A pending mute state is applied only on this first load, then cleared so
                    // later state updates don't reapply it.
                    restoreStickyVideoIsMuted?.let {
                        binding.stickyVideo.isMuted = it
                        restoreStickyVideoIsMuted = null
                    }
                    // Binds at the restored position, then resets the position so later binds
                    // start at 0.
                    binding.stickyVideo.bind(it, restoreStickyVideoSeekPos, trackingSpec)
                    restoreStickyVideoSeekPos = 0
                }
            }
        }
    }

    /**
     * A logged-in user goes straight to create league, and nothing happens if the host isn't
     * MainActivity. Anyone else gets the login or sign-up dialog.
     */
    internal fun handleCreateLeagueClick(data: AdviceComponent.CreateLeague) {
        if (viewModel.isUserLoggedIn()) {
            (activity as? MainActivity)?.showCreateLeague(data.sport, data.leagueType)
        } else {
            showLogInOrSignUpDialogForCreateLeague(data.sport, data.leagueType)
        }
    }

    /**
     * Sport and league type pass through login or sign-up so create league can continue
     * afterwards.
     */
    private fun showLogInOrSignUpDialogForCreateLeague(sport: String, leagueType: String) {
        val dialogItems = arrayOf(
            AccountFragment.LogInOrSignUpData(
                R.drawable.login_24x24,
                resources.getString(R.string.account_login_dialog_action_login)
            ),
            AccountFragment.LogInOrSignUpData(
                R.drawable.add_24x24,
                resources.getString(R.string.account_login_dialog_action_signup)
            )
        )
        // Row 0 is login and row 1 is sign-up; the click handler below depends on this order.
        val dialogAdapter = AccountFragment.LogInOrSignUpArrayAdapter(requireContext(), dialogItems.toList())
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
            .setCustomTitle(
                RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
                    requireContext(),
                    titleResId = R.string.account_login_dialog_action_title
                )
            )
            .setAdapter(dialogAdapter) { dialog, index ->
                if (index == 0) {
                    (requireActivity() as? MainActivity)?.showLogin(true, sport, leagueType)
                } else if (index == 1) {
                    (requireActivity() as? MainActivity)?.showSignUp(true, sport, leagueType)
                }
                // Dismisses after either choice, since an adapter click does not close the dialog
                // by itself.
                dialog.dismiss()
            }
            .setPositiveButton(resources.getString(R.string.account_dialog_action_cancel)) { dialog, which -> }
        // The cancel button has no handler because the dialog button dismisses the dialog on its
        // own.
        dialogBuilder.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view is gone but the fragment can stay alive, for example on the back stack, so the
        // binding is dropped.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with addObserver in onCreate.
        lifecycle.removeObserver(tracker!!)
    }

    companion object {
        private const val SAVE_STATE_STICKY_VIDEO_SEEK = "save_state_sticky_video_seek"
        private const val SAVE_STATE_STICKY_VIDEO_MUTED = "save_state_sticky_video_muted"
        private const val ARG_TRACK_ON_START = "arg_track_on_start"

        /**
         * Held in the companion, so it is shared by all instances and kept until the process ends;
         * it only grows.
         */
        private val stickyPlayerHiddenLeagueKeys = mutableListOf<String?>()

        @JvmStatic
        fun newInstance(trackOnStart: Boolean) = AdviceContentFragment().apply {
            // The flag reaches the TrackingHandler through arguments, which are restored when the
            // fragment is recreated.
            arguments = bundleOf(ARG_TRACK_ON_START to trackOnStart)
        }
    }
}
