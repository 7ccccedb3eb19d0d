/*
 * Plays a podcast audio stream from a URL passed in intent extras, on an immersive full-screen
 * page that shows a thumbnail and overlay controls. onCreate builds the audio attributes and a
 * focus request, then creates a MediaPlayer that prepares asynchronously while a coroutine waits
 * up to ten seconds for onPrepared. Once the player is prepared, audio focus is requested and the
 * controls are wired. Playback starts either on an immediate focus grant or later from the
 * AUDIOFOCUS_GAIN callback. The flags mediaPlayerIsPrepared, playbackAuthorized and
 * userPausedPodcast coordinate the focus callbacks, lifecycle callbacks and control listener,
 * while close and onDestroy release the player and abandon focus.
 */
package com.renvivex.sports.fantasy.ui.podcast

import androidx.appcompat.app.AppCompatActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.media.MediaPlayer
import android.media.MediaPlayer.OnBufferingUpdateListener
import android.media.MediaPlayer.OnErrorListener
import android.media.MediaPlayer.OnPreparedListener
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityFullscreenPodcastBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.view.FullscreenMediaControls
import com.renvivex.sports.fantasy.view.MediaControls
import com.renvivex.sports.fantasy.view.MediaSeekbarType
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Podcast Activity that shows a full-screen podcast controls, backed by MediaPlayer.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class FullscreenPodcastActivity : Hilt_FullscreenPodcastActivity(), OnPreparedListener,
    OnErrorListener, OnBufferingUpdateListener, OnAudioFocusChangeListener {

    private lateinit var binding: ActivityFullscreenPodcastBinding
    /**
     * Null until a non-empty source is given, and set back to null each time it is released, so
     * every use goes through a safe call.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set only by onPrepared; it ends the timeout polling loop and gates the focus request in
     * onResume.
     */
    private var mediaPlayerIsPrepared = false
    /**
     * Set only by the AUDIOFOCUS_GAIN callback and cleared on focus loss; playPressed starts the
     * player directly only while it is true, and otherwise asks for focus again.
     */
    private var playbackAuthorized = false
    /**
     * Set by the pause button and cleared by play, so neither a focus gain nor onResume restarts
     * audio the user paused.
     */
    private var userPausedPodcast = false
    private var podcastTitle: String? = null
    private var audioFocusRequest: AudioFocusRequest? = null
    private var audioManager: AudioManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupTransitions()
        startImmersiveMode()
        setOrientationOverride()

        binding = ActivityFullscreenPodcastBinding.inflate(layoutInflater)
        // The play button stays hidden until updateLoadingIndicator(false) runs, because that
        // method sets showPlayButton to the inverse of the spinner.
        binding.controls.showPlayButton = false
        setContentView(binding.root)

        // Back closes the player
        onBackPressedDispatcher.addCallback {
            close()
        }

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        // Accepting delayed gain lets requestAudioFocus return AUDIOFOCUS_REQUEST_DELAYED, and
        // since this activity is the listener the later grant arrives in onAudioFocusChange.
        audioFocusRequest =
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(
                audioAttributes
            ).setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(this)
                .build()

        val intent = intent
        // Without extras no player is created and no dialog is shown, so the screen stays with the
        // play button hidden.
        if (intent.extras != null) {
            val podcastSourceUrl = intent.getStringExtra(EXTRA_PODCAST)
            val podcastThumbnail = intent.getStringExtra(EXTRA_THUMBNAIL)
            podcastTitle = intent.getStringExtra(EXTRA_PODCAST_TITLE)

            setupPodcastView(podcastThumbnail)
            // The same attributes object is used by the focus request and the player, so both
            // describe the same media usage.
            setupMediaPlayer(podcastSourceUrl, audioAttributes)
        }
    }

    private fun setupTransitions() {
        // For SDK 34, we can define different animations for destination entering and exiting.
        // For older SDKs, we will override the scene transitions to bottom entering and exiting
        val isSdk34 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        if (isSdk34) {
            // On SDK 34 and above both the open and close animations are registered here, which is
            // why close() only applies its exit animation on older versions.
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.enter_from_bottom,
                0
            )
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                0,
                R.anim.exit_to_bottom
            )
        } else {
            // Older versions get only the entering animation here, and the exit animation is
            // applied in close() right after finish().
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.enter_from_bottom, 0)
        }
    }

    private fun close() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null

        audioFocusRequest?.also { request -> audioManager?.abandonAudioFocusRequest(request) }
        finish()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // overridePendingTransition has to follow finish() for the exit animation to take
            // effect.
            overridePendingTransition(0, R.anim.exit_to_bottom)
        }
    }

    private fun startImmersiveMode() {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // Hidden bars can still be shown temporarily with a swipe.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    private fun setOrientationOverride() {
        // Tablets follow the sensor, while phones are locked to portrait.
        requestedOrientation = if (FantasyViewUtils.isTablet(this)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplied on every configuration change so the requested orientation is kept.
        setOrientationOverride()
    }

    private fun setupPodcastView(podcastThumbnail: String?) {
        Glide.with(this)
            .load(podcastThumbnail)
            .into(binding.podcastPhoto)
    }

    private fun setupMediaPlayer(podcastSourceUrl: String?, audioAttributes: AudioAttributes) {
        if (!podcastSourceUrl.isNullOrEmpty()) {
            // Polls every 100 ms for at most 10000 ms, which is about 100 checks; the loop
            // suspends at delay before the player below is created.
            lifecycleScope.launch { // Ensure we don't loop forever waiting for the player to prepare
                val completed = withTimeoutOrNull(10000) {
                    while (!mediaPlayerIsPrepared) {
                        delay(100)
                    }
                }
                // A null result means the timeout expired. A null player means onError already
                // released it and showed the dialog, so no second dialog appears.
                if (completed == null && mediaPlayer != null) {
                    mediaPlayer?.release()
                    mediaPlayer = null
                    showMediaPlayerError()
                }
            }

            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(audioAttributes)
                setOnPreparedListener(this@FullscreenPodcastActivity)
                setOnErrorListener(this@FullscreenPodcastActivity)
                setOnBufferingUpdateListener(this@FullscreenPodcastActivity)
                setDataSource(podcastSourceUrl)

                // Returns at once; onPrepared or onError follows on the player's callbacks.
                prepareAsync()
            }
        } else { // No source provided error
            showMediaPlayerError()
        }
    }

    /**
     * Called only from onPrepared, so the controls get a listener only after the player is ready.
     */
    private fun setupControls() {
        binding.controls.listener = object : FullscreenMediaControls.Listener {
            override fun playPressed(): Boolean {
                userPausedPodcast = false
                if (playbackAuthorized) {
                    mediaPlayer?.start()
                    startProgressListener()
                } else {
                    requestAudioFocus()
                }
                return true
            }

            override fun pausePressed(): Boolean {
                mediaPlayer?.pause()
                userPausedPodcast = true
                return true
            }

            override fun rewindPressed(seconds: Int) {
                // Positions are in milliseconds and clamped at zero, so rewinding 30 s from 12,000
                // ms gives max(0, -18,000) = 0.
                mediaPlayer?.also{ player ->
                    seekTo(max(0, player.currentPosition - (seconds * 1000)))
                }
            }

            override fun forwardPressed(seconds: Int) {
                // Clamped to the duration: forwarding 30 s from 580,000 ms in a 600,000 ms track
                // gives min(610,000, 600,000) = 600,000.
                mediaPlayer?.also { player ->
                    seekTo(min(player.currentPosition + (seconds * 1000), player.duration))
                }
            }

            override fun closedCaptionsPressed(enabled: Boolean): Boolean {
                // No-op
                return true
            }

            override fun closePressed() {
                close()
            }

            override fun onUserUpdatedSeekTime(seconds: Int) {
                // The seekbar reports whole seconds, but the player seeks in milliseconds.
                seekTo(seconds * 1000)
            }

            override fun isPlaying(): Boolean {
                return mediaPlayer?.isPlaying ?: false
            }
        }
        binding.controls.hide(false)
        binding.controls.apply {
            showLiveLabel = false
            showSeekbar = true
            seekbarType = MediaSeekbarType.PODCAST
            showPlaybackControls = true
            showForwardAndRewind = true
            title = podcastTitle
            forwardAmount = MediaControls.ForwardAmount.Seconds30
        }
        // Tapping anywhere on the page shows or hides the overlay.
        binding.root.setOnClickListener {
            toggleControls()
        }
    }

    /**
     * A delayed grant waits for the AUDIOFOCUS_GAIN callback, and any other result except
     * AUDIOFOCUS_REQUEST_GRANTED shows the error dialog. Only an immediate grant starts playback
     * and clears the spinner.
     */
    private fun requestAudioFocus() {
        // If audioManager is null, the result is null, which matches neither DELAYED nor GRANTED,
        // so the error dialog is shown.
        audioFocusRequest?.also { request ->
            val focusRequest = audioManager?.requestAudioFocus(request)
            if (focusRequest == AudioManager.AUDIOFOCUS_REQUEST_DELAYED) {
                // Playback starts from the AUDIOFOCUS_GAIN callback once focus is granted.
            } else if (focusRequest != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                showMediaPlayerError()
            } else {
                mediaPlayer?.start()
                startProgressListener()
                updateLoadingIndicator(false)
            }
        }
    }

    override fun onPrepared(mp: MediaPlayer) {
        mediaPlayerIsPrepared = true
        // Focus is requested before the controls are built. An immediate grant therefore starts
        // audio while the controls are still being configured.
        requestAudioFocus()
        setupControls()
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Released and nulled so the timeout coroutine and other callers skip the dead player;
        // returning true marks the error as handled.
        mediaPlayer?.release()
        mediaPlayer = null
        showMediaPlayerError()
        updateLoadingIndicator(false)
        return true
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        mp?.also { mediaPlayer ->
            val duration = mediaPlayer.duration
            // The zero check avoids dividing by zero while the duration is still unknown.
            if (duration != 0) {
                // The playback position is a percentage, so 30,000 ms of 120,000 ms gives 25. If
                // only 20 percent is buffered, the spinner shows.
                val progress = mediaPlayer.currentPosition * 100 / duration
                updateLoadingIndicator(progress > percent)
            }
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                // A gain also undoes any ducking by restoring full volume, then resumes playback
                // unless the user paused.
                playbackAuthorized = true
                mediaPlayer?.setVolume(1.0f, 1.0f)
                if (!userPausedPodcast) {
                    mediaPlayer?.start()
                    startProgressListener()
                }
            }
            // Clearing authorization makes the next play press request focus again instead of
            // starting directly.
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                mediaPlayer?.pause()
                playbackAuthorized = false
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Ducking lowers the volume to 20 percent until a gain restores it.
                mediaPlayer?.setVolume(0.2f, 0.2f)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // userPausedPodcast is not set here, so onResume asks for focus again and playback can
        // resume.
        mediaPlayer?.pause()
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        audioFocusRequest?.also { request -> audioManager?.abandonAudioFocusRequest(request) }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Don't continue playing if the user manually hit the "pause" button to override autoplay
        // OR if the mediaplayer isn't prepared
        if (!userPausedPodcast && mediaPlayerIsPrepared) {
            // Playback resumes through the focus request, which starts the player on a grant or
            // waits for the gain callback.
            requestAudioFocus()
        }
    }

    private fun startProgressListener() {
        // The loop ends by itself once isPlaying turns false or the player is null, so it is
        // relaunched each time playback starts.
        lifecycleScope.launch {
            while (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.also { player ->
                    val currentSeconds = player.currentPosition / 1000
                    // Integer division truncates, so 65,400 ms shows as 65 seconds.
                    val durationSeconds = player.duration / 1000
                    updateSeekBarValues(currentSeconds, durationSeconds)
                }
                delay(1000)
            }
        }
    }

    private fun seekTo(newValue: Int) {
        mediaPlayer?.also { player ->
            player.seekTo(newValue)
            // The seekbar is updated at once instead of waiting for the next one-second tick.
            updateSeekBarValues(newValue / 1000, player.duration / 1000)
        }
    }

    private fun updateSeekBarValues(currentSeconds: Int, durationSeconds: Int) {
        binding.controls.updateSeekbarTime(currentSeconds, durationSeconds)
    }

    private fun toggleControls() {
        if (binding.controls.isShowing()) {
            binding.controls.hide(true)
        } else {
            val isPlaying = mediaPlayer?.isPlaying ?: false
            binding.controls.show(true, isPlaying)
        }
    }

    private fun updateLoadingIndicator(show: Boolean) {
        binding.progress.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The spinner and play button are never shown together.
        binding.controls.showPlayButton = !show
    }

    private fun showMediaPlayerError() {
        // Confirming the dialog calls close(), so every error path ends by releasing the player
        // and leaving the screen.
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

    companion object {
        private const val TAG = "FullscreenPodcastActivity"
        private const val EXTRA_PODCAST = "extra_podcast"
        private const val EXTRA_THUMBNAIL = "extra_thumbnail"
        private const val EXTRA_PODCAST_TITLE = "extra_title"

        /**
         * Builds the intent with the three extras that onCreate reads back.
         */
        fun getIntentForPodcast(
            context: Context,
            podcastSourceUrl: String,
            podcastThumbnail: String,
            podcastTitle: String
        ): Intent {
            return Intent(context, FullscreenPodcastActivity::class.java).apply {
                putExtra(EXTRA_PODCAST, podcastSourceUrl)
                putExtra(EXTRA_THUMBNAIL, podcastThumbnail)
                putExtra(EXTRA_PODCAST_TITLE, podcastTitle)
            }
        }
    }
}
