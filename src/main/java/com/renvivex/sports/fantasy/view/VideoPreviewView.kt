/*
 * Hosts a SportsVideoView inside a FrameLayout and acts as its StateListener, turning player
 * callbacks into UI state (spinner, thumbnail, status label, ad countdown, elapsed bar, close
 * button) and into the public callback properties. bind() is the entry point: it tears down any
 * configured playback, stores the video and tracking spec, shows the thumbnail and spinner, then
 * starts play with a config carrying the current mute state. onPlayerReady hides the thumbnail and
 * applies any pause requested before a player existed. Window focus loss pauses playback and
 * regaining focus resumes it, but only if the focus loss was what paused it. The fields videoInfo,
 * isPlayingAd, shouldPause and isMuted are shared between the click handlers, the focus listener
 * and the callbacks.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewVideoPreviewBinding
import com.renvivex.sports.fantasy.ui.video.TealiumTrackerHelper
import com.renvivex.sports.fantasy.ui.video.VideoInfo
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.formatMediaDuration
import com.renvivex.sports.fantasy.util.getVideoWithSeek
import com.cydevia.uvpvideowrapper.IPlayVideoConfig
import com.cydevia.uvpvideowrapper.IVideoPlayer
import com.cydevia.uvpvideowrapper.Logger
import com.cydevia.uvpvideowrapper.SportsVideoView

class VideoPreviewView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SportsVideoView.StateListener {

    companion object {
        // Delay before the close button reappears while an ad is playing
        private const val CLOSE_BUTTON_APPEAR_DELAY_MILLIS = 3000L
        private const val TAG = "VideoPreviewView"
    }

    /**
     * Assigned as the first step of init; every other member reads it, so nothing that touches
     * binding can run before that line.
     */
    private lateinit var binding: ViewVideoPreviewBinding

    /**
     * Invoked only from the root click, with the bound VideoInfo and the player's current
     * position, and only while content (not an ad) is playing.
     */
    var onFullScreenClicked: ((videoInfo: VideoInfo, progress: Int) -> Unit)? = null
    /**
     * JvmName gives the Java-visible method a name that differs from the property's generated
     * setter, which has the same JVM signature and would otherwise clash.
     */
    @JvmName("setOnFullScreenClickedMethod")
    fun setOnFullScreenClicked(value: ((videoInfo: VideoInfo, progress: Int) -> Unit)?) { this.onFullScreenClicked = value }
    /**
     * Invoked from onPlaybackComplete after the player has already been destroyed.
     */
    var onVideoPlaybackComplete: (() -> Unit)? = null
    @JvmName("setOnVideoPlaybackCompleteMethod")
    fun setOnVideoPlaybackComplete(value: (() -> Unit)?) { this.onVideoPlaybackComplete = value }
    /**
     * Fed from onContentProgress with the content position in milliseconds.
     */
    var onVideoProgressChanged: ((progress: Int) -> Unit)? = null
    @JvmName("setOnVideoProgressChangedMethod")
    fun setOnVideoProgressChanged(value: ((progress: Int) -> Unit)?) { this.onVideoProgressChanged = value }
    /**
     * Fired by the isMuted setter on every assignment, even when the value does not change.
     */
    var onMuteStateChanged: ((isMute: Boolean) -> Unit)? = null
    @JvmName("setOnMuteStateChangedMethod")
    fun setOnMuteStateChanged(value: ((isMute: Boolean) -> Unit)?) { this.onMuteStateChanged = value }
    var onCloseClicked: (() -> Unit)? = null
    @JvmName("setOnCloseClickedMethod")
    fun setOnCloseClicked(value: (() -> Unit)?) { this.onCloseClicked = value }

    /**
     * Starts true. The initializer does not run the setter, so the player first learns the state
     * through the config built in bind; each later assignment pushes it to the player, notifies
     * the listener and refreshes the icon.
     */
    var isMuted: Boolean = true
        set(value) {
            field = value
            binding.videoView.setIsMuted(value)
            onMuteStateChanged?.invoke(value)
            setMuteIcon()
        }
    /**
     * Routes through the setter so the player, the listener and the icon all update.
     */
    @JvmName("setMutedMethod")
    fun setMuted(value: Boolean) { this.isMuted = value }

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = ViewVideoPreviewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.videoView.setStateListener(this)
        binding.closeButton.setOnClickListener {
            binding.videoView.destroy(true)
            onCloseClicked?.invoke()
        }
        binding.root.setOnClickListener {
            // Taps are ignored while paused, during an ad, or before any bind.
            if (binding.videoView.isPlaying() && !binding.videoView.isAdPlaying()) {
                videoInfo?.let { video ->
                    onFullScreenClicked?.invoke(
                        video,
                        binding.videoView.getCurrentPosition()
                    )
                }
            }
        }
        binding.muteContainer.setOnClickListener {
            isMuted = !isMuted
            // The setter has already applied the new value through the one-argument call; this
            // repeats it with the extra true argument.
            binding.videoView.setIsMuted(isMuted, true)
            setMuteIcon()
        }
    }

    private fun setMuteIcon() {
        val iconResId = if (isMuted) {
            R.drawable.volume_off_fill
        } else {
            R.drawable.volume_on_fill
        }
        binding.muteIcon.setImageResource(iconResId)
    }

    /**
     * findViewTreeLifecycleOwner walks up the parent chain, so the owner is looked up here, when
     * the view has parents, rather than in init.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.videoView.setLifecycleOwner(this.findViewTreeLifecycleOwner())
        viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
    }

    override fun onDetachedFromWindow() {
        // Removes the listener added in onAttachedToWindow, keeping the add and remove calls
        // paired across attach cycles.
        viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusListener)
        super.onDetachedFromWindow()

    }

    private fun setTitle(title: String?) {
        binding.title.text = title
        this.title = title
    }

    private fun setThumbnailUrl(thumbnailUrl: String?) {
        Glide.with(context).load(thumbnailUrl).into(binding.thumbnail)
        this.thumbnailUrl = thumbnailUrl
    }

    /**
     * True only while playback is paused by the focus listener, so regaining focus resumes that
     * pause but not one made by the user.
     */
    private var pausedFromWindowFocusChange: Boolean = false

    /**
     * If no player exists yet, sets shouldPause instead, and onPlayerReady calls this again once
     * it exists.
     */
    fun pauseVideoPlayback() {

        val player = binding.videoView.getPlayer()
        if (player != null) {
            player.pauseVideo(true)
            shouldPause = false
        } else {
            // No player yet; pause once it is ready (see onPlayerReady)
            shouldPause = true
        }
    }

    fun resumeVideoPlayback() {
        // Clearing the flag cancels a pause still pending for a player that is not ready yet.
        shouldPause = false
        val player = binding.videoView.getPlayer()
        player?.resumeVideo(false)
        if (videoInfo?.isLive == true) {
            // For live streams, playback also jumps to the live edge after resuming.
            binding.videoView.seekToLive()
        }
    }

    /**
     * True once bind has run; nothing shown here sets videoInfo back to null.
     */
    fun hasLoadedVideo(): Boolean {
        return videoInfo != null
    }

    fun getCurrentSeekPosition(): Int {
        return binding.videoView.getCurrentPosition()
    }

    fun isAdPlaying(): Boolean {
        return isPlayingAd
    }


    /**
     * Example: a dialog takes focus while video plays, so playback pauses and the flag is set;
     * when the dialog closes, playback resumes and the flag clears. If the video was already
     * paused on focus loss, the flag stays false and nothing resumes.
     */
    private val windowFocusListener =
        ViewTreeObserver.OnWindowFocusChangeListener { hasWindowFocus ->
            if (hasWindowFocus) {
                if (pausedFromWindowFocusChange) {
                    resumeVideoPlayback()
                    pausedFromWindowFocusChange = false
                }
            } else {
                if (binding.videoView.isPlaying()) {
                    pauseVideoPlayback()
                    pausedFromWindowFocusChange = true
                }
            }
        }

    fun bind(
        video: VideoInfo,
        seekToPosition: Int = 0,
        tracking: TrackingSpec? = null
    ) {
        // Stored first so the page view GUID below and getTrackingContextMap both see the new
        // spec.
        trackingSpec = tracking
        if (binding.videoView.isConfiguredToPlay()) {
            binding.videoView.destroy(true)
        }
        videoInfo = video
        setTitle(video.title)
        setThumbnailUrl(video.thumbnailUrl)
        binding.thumbnail.visibility = View.VISIBLE
        setMuteIcon()
        // A start from zero hides the button; a resume from a position (for example 15000) shows
        // it at once.
        binding.closeButton.visibility = if (seekToPosition <= 0) View.GONE else View.VISIBLE
        // The current mute state is copied into the config (a silent start) so new playback starts muted or unmuted
        // to match the icon. If getVideoWithSeek yields null, null is passed to play.
        val videoConfig = getVideoWithSeek(videoInfo, seekToPosition)?.videoConfig?.copy(isSilentAutoPlay = isMuted)
            ?.also { it.updatePageViewGuid(trackingSpec?.pageViewGuid) }
        // Stays visible until onBuffer, onPlayerReady, onContentStarted, onPlaybackComplete or
        // onPlayerDestroyed hides it.
        showProgressBar(true)
        binding.videoView.play(videoConfig)
    }

    /**
     * Either way the button ends up visible: at once for content, or 3000 ms after an ad starts.
     * Each ad call posts its own runnable on the main looper.
     */
    private fun updateCloseButtonVisibility(isAdPlaying: Boolean) {
        if (isAdPlaying) {
            binding.closeButton.visibility = View.GONE
            Handler(Looper.getMainLooper()).postDelayed({
                binding.closeButton.visibility = View.VISIBLE
            }, CLOSE_BUTTON_APPEAR_DELAY_MILLIS)
        } else {
            binding.closeButton.visibility = View.VISIBLE
        }
    }

    private fun showProgressBar(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Returns a list of Views that will be shown above any Ad from the UVP.
     */
    override fun getObstructions(view: SportsVideoView?): MutableList<View>? {
        // A null view or a failed cast to ArrayList makes this return null; otherwise the core
        // list, with nulls removed, gets the countdown text and the elapsed bar added.
        return (view?.coreAdObstructionList?.filterNotNull() as? ArrayList<View>)?.apply {
            // Keep the countdown views visible above the ad
            add(binding.timeRemaining)
            add(binding.elapsedTimeBar)
        }
    }

    /**
     * Status is updated before the close button, so isPlayingAd already holds the new state.
     */
    override fun onVideoAdStateChanged(isAdPlaying: Boolean) {
        Logger.d(TAG, "onVideoAdStateChanged - isAdPlaying: $isAdPlaying")
        updateStatus(isAdPlaying)
        updateCloseButtonVisibility(isAdPlaying)
    }

    private var isPlayingAd = false

    /**
     * Label priority is ad, then live, then now playing. During an ad the countdown is shown with
     * empty text until the first onAdTimeUpdated. For content the countdown is hidden, and the bar
     * is hidden for live or reset to zero for non-live.
     */
    private fun updateStatus(isAdPlaying: Boolean) {
        isPlayingAd = isAdPlaying
        binding.status.text = when {
            isAdPlaying -> context.getString(R.string.video_up_next)
            videoInfo?.isLive == true -> context.getString(R.string.video_live_flag)
            else -> context.getString(R.string.video_now_playing)
        }

        // Live content uses the theme's alert color, otherwise the primary action link color
        val themeAttr =
            if (videoInfo?.isLive == true && !isAdPlaying) R.attr.textAlert else R.attr.textActionLinkPrimary
        binding.status.setTextColor(FantasyViewUtils.getThemeColor(context, themeAttr))
        if (isAdPlaying) {
            // Reset State
            binding.let {
                it.timeRemaining.visibility = View.VISIBLE
                it.timeRemaining.text = null
                it.elapsedTimeBar.visibility = View.VISIBLE
                it.elapsedTimeBar.setFillColor(
                    ContextCompat.getColor(context, R.color.ucp_yellow_30)
                )
            }
        } else {
            binding.timeRemaining.visibility = View.GONE
            if (videoInfo?.isLive == true) {
                binding.elapsedTimeBar.visibility = View.GONE
            } else {
                binding.elapsedTimeBar.visibility = View.VISIBLE
                binding.elapsedTimeBar.setFillColor(
                    ContextCompat.getColor(
                        context,
                        R.color.ucp_blue_30
                    )
                )
                // Resetting to zero keeps the ad's last fill from showing until the first content
                // progress arrives.
                binding.elapsedTimeBar.setFillRatio(0.0f)
            }
        }
    }


    override fun onContentProgress(currentPositionMs: Int, durationMs: Long) {
        super.onContentProgress(currentPositionMs, durationMs)
        onVideoProgressChanged?.invoke(currentPositionMs)
        // Example: 30000 of 120000 ms gives 0.25. A duration of 0 makes the float division yield
        // NaN or Infinity.
        binding.elapsedTimeBar.setFillRatio(currentPositionMs.toFloat().div(durationMs.toFloat()))
    }

    override fun onBuffer(isBuffering: Boolean) {
        Logger.d(TAG, "onBuffer - isBuffering: $isBuffering")
        showProgressBar(isBuffering)
    }

    override fun onAdTimeUpdated(
        adLengthInMilli: Long,
        adCurrentTimeInMilli: Long,
        formattedTimeRemaining: String?
    ) {
        Logger.d(
            TAG,
            "onAdTimeUpdated - adLength: $adLengthInMilli adCurrentTime: $adCurrentTimeInMilli adTimeRemaining: $formattedTimeRemaining"
        )
        // Computed from the raw times, not the formatted string; integer division truncates, so
        // 15000 minus 3400 gives 11 seconds.
        val timeRemainingInSeconds = (adLengthInMilli - adCurrentTimeInMilli).div(1000).toInt()
        if (timeRemainingInSeconds > 0) {
            val mediaTime = formatMediaDuration(timeRemainingInSeconds)
            // The text changes only when the player supplies a non-null string, although that
            // string itself is not shown.
            if (formattedTimeRemaining != null) {
                binding.timeRemaining.text =
                    context.getString(R.string.ad_time_remaining, mediaTime)
            }
        } else {
            // Below one second the countdown is hidden, and only updateStatus(true) shows it
            // again.
            binding.timeRemaining.visibility = View.GONE
        }
        // Example: 3400 of 15000 ms fills about 0.227 of the bar.
        val adPosition = adCurrentTimeInMilli.toFloat().div(adLengthInMilli.toFloat())
        binding.elapsedTimeBar.setFillRatio(adPosition)
    }

    /**
     * Errors are only logged; the spinner and thumbnail stay as they are.
     */
    override fun onError(errorMsg: String?) {
        Logger.d(TAG, "onError - errorMsg: $errorMsg")
    }

    override fun onPlayerReady() {
        Logger.d(TAG, "onPlayerReady... isAttached: ${binding.videoView.isAttached()}")
        showProgressBar(false)
        binding.thumbnail.visibility = View.GONE
        // If getPlayer still returns null here, pauseVideoPlayback leaves shouldPause set.
        if (shouldPause) {
            pauseVideoPlayback()
        }
    }

    override fun onPlaybackComplete() {
        Logger.d(TAG, "onPlaybackComplete...")
        showProgressBar(false)
        // The player is destroyed before the completion callback runs.
        binding.videoView.destroy(true)
        onVideoPlaybackComplete?.invoke()
    }

    override fun onPlayerDestroyed() {
        Logger.d(TAG, "onPlayerDestroyed ...")
        showProgressBar(false)
    }

    override fun onAudioFocusLost() {
        // Calls the view's pause directly, so shouldPause and the focus flag are left untouched.
        binding.videoView.pause()
    }

    override fun onContentStarted() {
        Logger.d(TAG, "onContentStarted...")
        showProgressBar(false)
        // Sets the label, colour and bar back to content state and shows the close button at once.
        updateStatus(false)
        updateCloseButtonVisibility(false)
    }

    override fun onPauseVideo(userRequested: Boolean) {
        Logger.d(TAG, "onPauseVideo - userPaused: $userRequested")
    }

    override fun onResumeVideo(userRequested: Boolean) {
        Logger.d(TAG, "onResumeVideo - userResumed: $userRequested")
    }

    override fun onPlayerRecreated(player: IVideoPlayer) {
        Logger.d(TAG, "onPlayerRecreated")
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so these run after init
     * and would overwrite any value assigned there.
     */
    private var videoInfo: VideoInfo? = null
    private var thumbnailUrl: String? = null
    private var title: String? = null
    /**
     * A pause waiting for the player to exist: set by pauseVideoPlayback, and cleared by a
     * successful pause or by resumeVideoPlayback.
     */
    private var shouldPause: Boolean = false
    /**
     * Replaced on every bind and may be null.
     */
    private var trackingSpec: TrackingSpec? = null

    /**
     * Return a Map with the player tracking context values. This map could be whatever the SportsVideoView needs for
     * any kind of tracking (usually view tracking).
     */
    override fun getTrackingContextMap(config: IPlayVideoConfig): Map<String, Any?> {
        // A new helper is created per call, and a null trackingSpec is passed through unchanged.
        return TealiumTrackerHelper().getTrackingMap(context, config, trackingSpec)
    }

}
