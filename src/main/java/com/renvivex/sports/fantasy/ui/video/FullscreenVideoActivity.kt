/*
 * Plays one video, or a queue of videos, fullscreen over a SportsVideoView with a custom control
 * overlay, reading what to play from intent extras built by the companion's two factory methods.
 * setup reads those extras, hands any queue to VideoQueueViewModel and passes the first video to
 * bindVideo, which loads its thumbnail and starts the player. The activity is the view's
 * StateListener, so player callbacks drive the overlay: ad, live or normal control layouts,
 * seekbar times in whole seconds, buffering spinner and thumbnail visibility. On playback
 * completion the player is destroyed and the next queued video is bound, or the activity closes.
 * The closedCaptionsEnabled field carries the caption choice from one bound video to the next.
 */
package com.renvivex.sports.fantasy.ui.video

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityFullscreenVideoBinding
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.VideoTrackingInfo
import com.renvivex.sports.fantasy.util.getVideoWithSeek
import com.renvivex.sports.fantasy.view.FullscreenMediaControls
import com.renvivex.sports.fantasy.view.MediaSeekbarType
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.Logger
import com.cydevia.uvpvideowrapper.SportsVideoView
import com.google.android.exoplayer2.text.CueGroup
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max
import kotlin.math.min

/**
 * Activity that plays a single video or a queue of videos fullscreen, with its own media controls over a SportsVideoView.
 *
 * This Activity should be launched with an intent from either of the two methods in its companion object:
 *  - getIntentForVideo, returns an intent to play a single video, optionally starting at a seek position
 *  - getIntentForVideoQueue, returns an intent to play a queue of videos, optionally starting at a given video and seek position
 */
@AndroidEntryPoint(StateAwareVideoActivity::class)
class FullscreenVideoActivity : Hilt_FullscreenVideoActivity(), SportsVideoView.StateListener {

    companion object {
        const val RESULT_VIDEO = "result_video"
        private const val TAG = "FullscreenVideoActivity"

        private const val EXTRA_VIDEO = "extra_video"
        private const val EXTRA_VIDEO_QUEUE = "extra_video_queue"
        private const val EXTRA_SEEK_POSITION = "extra_seek_position"
        private const val EXTRA_VIDEO_TRACKING_INFO = "extra_video_tracking_info"
        private const val EXTRA_LOOP_QUEUE = "extra_loop_queue"

        /**
         * Builds the launch intent for queue playback; startingVideo picks where in the queue to
         * begin, and when it is null setup starts at index 0 and ignores seekPosition.
         */
        fun getIntentForVideoQueue(
            context: Context,
            startingVideo: VideoInfo? = null,
            videoQueue: List<VideoInfo>,
            seekPosition: Int = 0,
            videoTrackingInfo: VideoTrackingInfo?,
            loopQueue: Boolean = false
        ): Intent {
            val intent = Intent(context, FullscreenVideoActivity::class.java)
            // The cast pins the Parcelable overload of putExtra, matching the getParcelableExtra
            // read in setup.
            intent.putExtra(EXTRA_VIDEO, startingVideo as Parcelable?)
            intent.putExtra(EXTRA_SEEK_POSITION, seekPosition)
            intent.putExtra(EXTRA_VIDEO_TRACKING_INFO, videoTrackingInfo)
            // putParcelableArrayListExtra accepts only an ArrayList, so the list is copied into
            // one.
            intent.putParcelableArrayListExtra(EXTRA_VIDEO_QUEUE, ArrayList(videoQueue))
            intent.putExtra(EXTRA_LOOP_QUEUE, loopQueue)
            return intent
        }

        /**
         * Sets no queue or loop extras, so setup reads a null queue and loopQueue false and takes
         * the single-video branch.
         */
        fun getIntentForVideo(
            context: Context,
            video: VideoInfo? = null,
            seekPosition: Int = 0,
            videoTrackingInfo: VideoTrackingInfo?
        ): Intent {
            val intent = Intent(context, FullscreenVideoActivity::class.java)
            intent.putExtra(EXTRA_VIDEO, video as Parcelable?)
            intent.putExtra(EXTRA_SEEK_POSITION, seekPosition)
            intent.putExtra(EXTRA_VIDEO_TRACKING_INFO, videoTrackingInfo)
            return intent
        }
    }

    private lateinit var binding: ActivityFullscreenVideoBinding
    private var videoInfo: VideoInfo? = null
    private var videoTrackingInfo: VideoTrackingInfo? = null
    private var closedCaptionsEnabled = false

    private val viewModel: VideoQueueViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContentView; on Android 14 and later both the open and close animations
        // are registered here, while older versions only get the open one here and the close one
        // in close().
        setupTransitions()
        startImmersiveMode()

        binding = ActivityFullscreenVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back goes through close() so the slide-down exit animation also runs before Android 14.
        onBackPressedDispatcher.addCallback {
            close()
        }

        setup()
    }

    private fun setupTransitions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                R.anim.enter_from_bottom,
                0
            )
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE,
                0,
                R.anim.exit_to_bottom
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(
                R.anim.enter_from_bottom,
                0
            )
        }
    }

    private fun close() {
        finish()
        // overridePendingTransition must follow finish() for the exit animation to apply on these
        // versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            @Suppress("DEPRECATION") // there is no new alternative API for pre U
            overridePendingTransition(
                0,
                R.anim.exit_to_bottom
            )
        }
    }

    private fun setup() {
        binding.videoView.setLifecycleOwner(this)
        binding.videoView.setStateListener(this)

        // These locals shadow the videoInfo field; the field is only set through bindVideo.
        var videoInfo : VideoInfo? = null
        var videoQueue: List<VideoInfo>? = null
        var seekTime = 0
        var loopQueue = false

        with(intent) {
            // With no extras every local keeps its default, so the final else branch closes the
            // activity.
            if (extras != null) {
                videoInfo = IntentCompat.getParcelableExtra(this, EXTRA_VIDEO, VideoInfo::class.java)
                videoQueue = IntentCompat.getParcelableArrayListExtra(
                    this, EXTRA_VIDEO_QUEUE, VideoInfo::class.java
                )?.toList()
                seekTime = getIntExtra(EXTRA_SEEK_POSITION, 0)
                loopQueue = getBooleanExtra(EXTRA_LOOP_QUEUE, false)
                videoTrackingInfo = IntentCompat.getParcelableExtra(
                    this, EXTRA_VIDEO_TRACKING_INFO, VideoTrackingInfo::class.java
                )
            }
        }

        // A non-empty queue takes priority; an empty or missing queue falls through to the
        // single-video branch.
        if (videoQueue?.isNotEmpty() == true) {
            viewModel.setVideoQueue(videoQueue!!, loopQueue)
            if (videoInfo != null) {
                // Positions the view model's index at the starting video so later getNextVideo
                // calls continue after it.
                viewModel.setCurrentIndexToVideo(videoInfo!!)
            }

            val videoToPlay = if (videoInfo == null) {
                viewModel.getVideoAtIndex(0)
            } else {
                // Only a positive seek is applied here; in the single-video branch below any
                // non-zero value is passed to getVideoWithSeek.
                if (seekTime > 0) {
                    getVideoWithSeek(
                        videoInfo!!,
                        seekTime
                    )
                } else {
                    videoInfo
                }
            }

            bindVideo(videoToPlay)
        } else if (videoInfo != null) {
            val videoToPlay = if (seekTime != 0) {
                getVideoWithSeek(videoInfo!!, seekTime)
            } else {
                videoInfo
            }
            bindVideo(videoToPlay)
        } else {
            // close() only finishes the activity; execution still continues to setupControls
            // below.
            close()
        }

        setupControls()
    }

    /**
     * A null video is stored but nothing is loaded or played.
     */
    private fun bindVideo(videoInfo: VideoInfo?) {
        this.videoInfo = videoInfo
        if (this.videoInfo != null) {
            Glide.with(this)
                .load(this.videoInfo?.thumbnailUrl)
                .into(binding.videoPhoto)
            // The spinner stays up until onPlayerReady or onBuffer(false) hides it.
            showProgressBar(true)

            val config = this.videoInfo!!.videoConfig.copy()
            config.updatePageViewGuid(videoTrackingInfo?.pageViewGuid)
            binding.videoView.play(config)
            // Re-applies the saved caption choice so it carries over to each queued video.
            binding.videoView.setClosedCaptionsEnabled(closedCaptionsEnabled)
        }
    }

    private fun startImmersiveMode() {
        val windowInsets = WindowCompat.getInsetsController(window, window.decorView)
        // System bars are hidden; a swipe shows them briefly and they hide again.
        windowInsets.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsets.hide(WindowInsetsCompat.Type.systemBars())
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a configuration change isFinishing is false, so the player is kept; it is only
        // destroyed when the activity is really leaving.
        if (isFinishing) {
            binding.videoView.destroy(true)
        }
    }

    override fun onVideoAdStateChanged(isAdPlaying: Boolean) {
        Logger.d(TAG, "onVideoAdStateChanged - isAdPlaying: $isAdPlaying")
        // Ads get a layout without playback controls and a fixed title; once the ad ends the
        // layout is picked from isLive and the video title comes back.
        if (isAdPlaying) {
            setupControlsVisibilityForAds()
            binding.controls.title = getString(R.string.video_ad_playing)
        } else {
            if (this.videoInfo?.isLive == true) {
                setupControlsVisibilityForLiveVideo()
            } else {
                setupControlsVisibilityForVideo()
            }

            binding.controls.title = videoInfo?.title
        }
    }

    override fun onBuffer(isBuffering: Boolean) {
        Logger.d(TAG, "onBuffer - isBuffering: $isBuffering")
        showProgressBar(isBuffering)
    }

    override fun onAdTimeUpdated(
        adLengthInMilli: Long,
        adCurrentTimeInMilli: Long,
        formattedTimeRemaining: String
    ) {
        Logger.d(
            TAG,
            "onAdTimeUpdated - adLength: $adLengthInMilli adCurrentTime: $adCurrentTimeInMilli adTimeRemaining: $formattedTimeRemaining"
        )
        // Integer division truncates, e.g. 15999 ms becomes 15 s.
        updateSeekbarValues(
            adCurrentTimeInMilli.div(1000).toInt(),
            adLengthInMilli.div(1000).toInt()
        )
        showHeroImage(false)
    }

    override fun onContentProgress(currentPositionMs: Int, durationMs: Long) {
        super.onContentProgress(currentPositionMs, durationMs)

        // E.g. 125400 ms and 3599 ms give a duration of 125 s and a position of 3 s.
        val durationInSeconds = (durationMs / 1000).toInt()
        updateSeekbarValues(currentPositionMs / 1000, durationInSeconds)
        showHeroImage(false)
    }

    override fun onError(errorMsg: String) {
        Logger.d(TAG, "onError - errorMsg: $errorMsg")
        // The dialog's OK closes the activity; stopPlayback brings back the thumbnail behind it.
        showMediaPlayerError()
        stopPlayback()
    }

    override fun onHandleCaptionCue(group: CueGroup): Boolean {
        return super.onHandleCaptionCue(group)
    }

    override fun getTrackingContextMap(config: IPlayVideoConfig): Map<String, Any?>? {
        return TealiumTrackerHelper().getTrackingMap(this, config, videoTrackingInfo)
    }

    /***   SPORTS VIDEO VIEW STATE LISTENERS   ***/
    override fun onPlayerReady() {
        showProgressBar(false)

        Logger.d(TAG, "onPlayerReady... isAttached: ${binding.videoView.isAttached()}")
    }

    override fun onPlaybackComplete() {
        Logger.d(TAG, "onPlaybackComplete...")
        // The thumbnail shows between videos; the player is destroyed before the next bindVideo
        // call starts a new one.
        stopPlayback()
        binding.videoView.destroy(true)

        if (viewModel.canPlayNextVideo()) {
            val nextVideo = viewModel.getNextVideo()
            // When the view model reports a next video but returns null, nothing is bound and the
            // activity stays open.
            if (nextVideo != null) {
                bindVideo(nextVideo)
            }
        } else {
            close()
        }
    }

    override fun onPlayerDestroyed() {
        Logger.d(TAG, "onPlayerDestroyed ...")
        stopPlayback()
    }

    override fun onAudioFocusLost() {
        // Only pauses; playback resumes through the play button or the player itself.
        binding.videoView.pause()
    }

    override fun onContentStarted() {
        Logger.d(TAG, "onContentStarted...")
        startPlayback()
        binding.controls.title = videoInfo?.title
    }

    override fun onPauseVideo(userRequested: Boolean) {
        Logger.d(TAG, "onPauseVideo - userPaused: $userRequested")
    }

    override fun onResumeVideo(userRequested: Boolean) {
        Logger.d(TAG, "onResumeVideo - userResumed: $userRequested")
    }

    override fun getObstructions(view: SportsVideoView?): MutableList<View>? {
        // Returns null, adding nothing, when the view or its list is null or the filtered result
        // is not an ArrayList; otherwise the controls and progress bar are appended to the view's
        // own obstruction list.
        val obstructions = view?.coreAdObstructionList?.filterNotNull() as? ArrayList
            ?: return null
        obstructions.add(binding.controls)
        obstructions.add(binding.progress)
        return obstructions
    }

    override fun onPlayerRecreated(player: IVideoPlayer) {
        Logger.d(TAG, "Video Player Recreated")
    }

    private fun startPlayback() {
        if (videoInfo?.isLive == true) {
            setupControlsVisibilityForLiveVideo()
        } else {
            setupControlsVisibilityForVideo()
        }
        binding.controls.title = videoInfo?.title
    }

    private fun stopPlayback() {
        showProgressBar(false)
        showHeroImage(true)
    }

    private fun showProgressBar(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.progress.visibility = visibility
        // While loading, the play button is hidden so it doesn't sit under the spinner.
        binding.controls.showPlayButton = !show
    }

    private fun showHeroImage(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.videoPhoto.visibility = visibility
    }

    /***   AD MANAGERS VIDEO VIEW STATE LISTENERS    ***/
    override fun onPrerollAdRequested(adUrlToAvia: String) {
        super.onPrerollAdRequested(adUrlToAvia)

        Logger.d(TAG, "Preroll Ad Requested")
    }

    override fun onDaiAdRequested(paramMap: MutableMap<String, String>) {
        super.onDaiAdRequested(paramMap)

        Logger.d(TAG, "DAI Ad Requested")
    }

    /***   CONTROLS CODE   ***/
    private fun setupControls() {
        // The listener converts between the overlay's seconds and the player's milliseconds.
        binding.controls.listener = object : FullscreenMediaControls.Listener {
            override fun playPressed(): Boolean {
                binding.videoView.start()

                return true
            }

            override fun pausePressed(): Boolean {
                binding.videoView.pause()

                return true
            }

            override fun rewindPressed(seconds: Int) {
                // Clamped at zero, e.g. 4000 ms minus 10 s gives max(0, -6000) = 0.
                val time = max(0, binding.videoView.currentPosition - (seconds * 1000))
                seekTo(time)
            }

            override fun forwardPressed(seconds: Int) {
                // Clamped to the duration, e.g. 55000 + 10000 with a 60000 ms duration seeks to
                // 60000.
                val time = min(
                    binding.videoView.currentPosition + (seconds * 1000),
                    binding.videoView.duration
                )
                seekTo(time)
            }

            override fun closePressed() {
                close()
            }

            override fun closedCaptionsPressed(enabled: Boolean): Boolean {
                // Stored so bindVideo re-applies it to later videos in the queue.
                closedCaptionsEnabled = enabled
                binding.videoView.setClosedCaptionsEnabled(closedCaptionsEnabled)

                return true
            }

            override fun onUserUpdatedSeekTime(seconds: Int) {
                // we need to convert the seconds to milliseconds for the video player before sending it back in
                seekTo(seconds * 1000)
            }

            override fun isPlaying(): Boolean = binding.videoView.isPlaying
        }
    }

    private fun seekTo(timeMillis: Int) {
        // Read before seeking so a user-paused video is paused again after the seek; when player
        // is null no re-pause happens.
        val wasPausedBeforeSeek = binding.videoView.isUserPaused
        binding.videoView.seekTo(timeMillis)
        // The seekbar jumps to the target at once rather than waiting for the next progress
        // callback, e.g. 65432 ms shows 65 s.
        val currentSeconds = timeMillis / 1000
        updateSeekbarValues(
            currentSeconds,
            binding.videoView.duration / 1000
        )

        if (wasPausedBeforeSeek) {
            binding.videoView.player?.pauseVideo(false)
        }
    }

    private fun updateSeekbarValues(currentSeconds: Int, durationSeconds: Int) {
        binding.controls.updateSeekbarTime(currentSeconds, durationSeconds)
    }

    private fun setupControlsVisibilityForVideo() {
        // Tapping the root toggles the overlay; rewind, forward and the seekbar are enabled for
        // on-demand video.
        binding.controls.hide(false)
        binding.controls.showLiveLabel = false
        binding.controls.showSeekbar = true
        binding.controls.seekbarType = MediaSeekbarType.VIDEO
        binding.controls.showPlaybackControls = true
        binding.controls.showForwardAndRewind = true
        binding.root.setOnClickListener { toggleControls() }
    }

    private fun setupControlsVisibilityForAds() {
        // The tap listener is cleared, so the overlay cannot be toggled during an ad, and
        // play/pause and captions are hidden.
        binding.controls.show(false, false)
        binding.controls.showLiveLabel = false
        binding.controls.showSeekbar = true
        binding.controls.seekbarType = MediaSeekbarType.AD
        binding.controls.showPlaybackControls = false
        binding.controls.showClosedCaptions = false
        binding.root.setOnClickListener(null)
    }

    private fun setupControlsVisibilityForLiveVideo() {
        binding.controls.hide(false)
        binding.controls.showLiveLabel = true
        // Live video shows the live label instead of a seekbar, and forward and rewind are turned
        // off.
        binding.controls.showSeekbar = false
        binding.controls.showPlaybackControls = true
        binding.controls.showForwardAndRewind = false
        binding.root.setOnClickListener { toggleControls() }
    }

    private fun updateClosedCaptionsIcon() {
        // The captions button only appears when the current stream has captions, and its state
        // mirrors the saved choice.
        binding.controls.showClosedCaptions = binding.videoView.hasClosedCaption()
        binding.controls.closedCaptionsEnabled = closedCaptionsEnabled
    }

    private fun toggleControls() {
        // The captions icon is refreshed each time before showing, since the available tracks can
        // change between videos.
        if (!binding.controls.isShowing()) {
            updateClosedCaptionsIcon()

            // The play button is shown unless the user paused, in which case the overlay shows the
            // resume state.
            val showPlayButton = !binding.videoView.isUserPaused
            binding.controls.show(true, showPlayButton)
        } else {
            binding.controls.hide(true)
        }
    }

    private fun showMediaPlayerError() {
        RedesignUtils.showDialogWithOk(
            this,
            null,
            R.string.advice_media_unable_to_play_title,
            null,
            R.string.advice_media_unable_to_play_description,
            null,
            { close() },
            false
        )
    }
}
