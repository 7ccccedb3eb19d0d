/*
 * A fullscreen overlay that relays taps from its inflated MediaControls, MediaSeekbar, close and
 * caption views to one Listener, and changes its own play or caption state only when the listener
 * returns true. An animated show fades the container in, and when that fade ends it starts a
 * coroutine timer that fades the container out after CONTROLS_ONSCREEN_MILLIS. Pausing or starting
 * a seek cancels that timer. Other actions restart it only when the listener reports playback.
 * Visibility flags are observable properties that toggle child views directly, and several
 * properties pass through to the same MediaControls or MediaSeekbar child.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewFullscreenMediaControlsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

// Fullscreen overlay with title, close, closed captions, playback controls and a seekbar.
// The controls fade out after a delay while media is playing.
class FullscreenMediaControls(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

  /**
   * The Boolean results mean acceptance: the overlay updates its play icon or caption icon only
   * when the call returns true. isPlaying is asked on show and after each action to decide whether
   * the hide timer restarts.
   */
  interface Listener {
    fun isPlaying(): Boolean
    fun playPressed(): Boolean
    fun pausePressed(): Boolean
    fun closePressed()
    fun closedCaptionsPressed(enabled: Boolean): Boolean
    fun rewindPressed(seconds: Int)
    fun forwardPressed(seconds: Int)
    fun onUserUpdatedSeekTime(seconds: Int)
  }
  private val binding = ViewFullscreenMediaControlsBinding.inflate(LayoutInflater.from(context), this, true)
  var listener: Listener? = null
  @JvmName("setListenerMethod")
  fun setListener(value: Listener?) { this.listener = value }
  // View Receivers
  private val showPlayButtonReceiver: MediaControls = binding.mediaControls
  /**
   * Like the field above, this field and the two amount fields point at the same
   * binding.mediaControls instance, so the pass-through properties below all act on one child
   * view.
   */
  private val showForwardAndRewindReceiver: MediaControls = binding.mediaControls
  private val seekbarTypeReceiver: MediaSeekbar = binding.mediaSeekbar
  private val forwardAmountReceiver: MediaControls = binding.mediaControls
  private val rewindAmountReceiver: MediaControls = binding.mediaControls
  // Completion Job
  private var hideControlsJob: Job? = null

  var title: String? by Delegates.observable<String?>(null) { _, _, value ->
    binding.mediaTitle.text = value
  }

  var showClosedCaptions by Delegates.observable(false) { _, _, value ->
    binding.closedCaptions.visibility = if (value) VISIBLE else GONE
  }

  var showLiveLabel by Delegates.observable(false) { _, _, value ->
    binding.liveLabel.visibility = if (value) VISIBLE else GONE
  }
  @JvmName("setShowLiveLabelMethod")
  fun setShowLiveLabel(value: Boolean) { this.showLiveLabel = value }

  /**
   * Only swaps the icon. The click handler sets this only after the listener accepts the new
   * value.
   */
  var closedCaptionsEnabled by Delegates.observable(false) { _, _, value ->
    val drawableId = if (value) R.drawable.closed_caption_on else R.drawable.closed_caption_off
    binding.closedCaptionsIcon.setImageResource(drawableId)
  }

  var showSeekbar by Delegates.observable(false) { _, _, value ->
    binding.mediaSeekbar.visibility = if (value) VISIBLE else GONE
  }
  @JvmName("setShowSeekbarMethod")
  fun setShowSeekbar(value: Boolean) { this.showSeekbar = value }

  var showPlaybackControls by Delegates.observable(false) { _, _, value ->
    binding.mediaControls.visibility = if (value) VISIBLE else GONE
  }
  @JvmName("setShowPlaybackControlsMethod")
  fun setShowPlaybackControls(value: Boolean) { this.showPlaybackControls = value }

  fun updateSeekbarTime(currentSeconds: Int, durationSeconds: Int) {
    binding.mediaSeekbar.updateTime(currentSeconds, durationSeconds)
  }

  /**
   * Checks visibility only, so it stays true during a fade-out until that animation's end action
   * sets GONE.
   */
  fun isShowing(): Boolean = binding.mediaControlsContainer.visibility == VISIBLE

  /**
   * With no listener the play icon is reset to not playing. A non-animated show cancels any
   * running fade so its end action cannot hide the container afterwards. It never schedules a
   * fade-out, whatever scheduleFadeOut says.
   */
  fun show(animate: Boolean = false, scheduleFadeOut: Boolean = true) {
    // Rebind playing state
    binding.mediaControls.isPlaying = listener?.isPlaying() ?: false
    cancelFadeOutControls()
    if (animate) {
      fadeInControls(scheduleFadeOut)
    } else {
      binding.mediaControlsContainer.animate().cancel()
      binding.mediaControlsContainer.alpha = 1f
      binding.mediaControlsContainer.visibility = VISIBLE
    }
  }

  fun hide(animate: Boolean = false) {
    if (animate) {
      fadeOutControls()
    } else {
      binding.mediaControlsContainer.visibility = GONE
    }
  }

  private fun cancelFadeOutControls() {
    hideControlsJob?.cancel()
  }

  /**
   * Each call cancels the previous job before launching a new one, so only the latest timer fades
   * the controls. For example, play at 0 s and forward at 2 s start the fade at 5 s.
   */
  private fun startTimerForFadeOutControls() {
    // Remove prior completion
    cancelFadeOutControls()
    // Initialize completion
    hideControlsJob = CoroutineScope(Dispatchers.Main).launch {
      delay(CONTROLS_ONSCREEN_MILLIS)
      // If the coroutine was cancelled then the controls will not be faded out.
      if (hideControlsJob?.isCancelled == true) {
        return@launch
      }
      fadeOutControls()
    }
  }

  private fun fadeInControls(scheduleFadeOut: Boolean) {
    // Alpha is set to 0 before the container becomes visible, so it appears transparent and rises
    // to 1 over 200 ms instead of flashing fully opaque.
    binding.mediaControlsContainer.alpha = 0f
    binding.mediaControlsContainer.visibility = VISIBLE
    // Fade in
    binding.mediaControlsContainer.animate()
      .alpha(1f)
      .setDuration(CONTROLS_FADE_DURATION_MILLIS)
      .withEndAction {
        // Runs only if the fade ends normally, so a show(animate = false) that cancels the
        // animator also skips this timer.
        binding.mediaControlsContainer.visibility = VISIBLE
        // Schedule a task to hide controls after a GRACE period
        if (scheduleFadeOut) {
          startTimerForFadeOutControls()
        }
      }
  }

  private fun fadeOutControls() {
    binding.mediaControlsContainer.animate()
      .alpha(0f)
      .setDuration(CONTROLS_FADE_DURATION_MILLIS)
      .withEndAction {
        // Leaves the container hidden at full alpha, the same resting state that a non-animated
        // hide produces.
        binding.mediaControlsContainer.visibility = GONE
        binding.mediaControlsContainer.alpha = 1f
      }
  }

  /**
   * Holds no state of its own; it reads and writes the MediaControls child.
   */
  var showPlayButton: Boolean
    get() = showPlayButtonReceiver.showPlayButton
    set(value) { showPlayButtonReceiver.showPlayButton = value }
  @JvmName("setShowPlayButtonMethod")
  fun setShowPlayButton(value: Boolean) { this.showPlayButton = value }

  var showForwardAndRewind: Boolean
    get() = showForwardAndRewindReceiver.showForwardAndRewind
    set(value) { showForwardAndRewindReceiver.showForwardAndRewind = value }
  @JvmName("setShowForwardAndRewindMethod")
  fun setShowForwardAndRewind(value: Boolean) { this.showForwardAndRewind = value }

  /**
   * Passes straight through to the seekbar child's type.
   */
  var seekbarType: MediaSeekbarType
    get() = seekbarTypeReceiver.type
    set(type) { seekbarTypeReceiver.type = type }
  @JvmName("setSeekbarTypeMethod")
  fun setSeekbarType(value: MediaSeekbarType) { this.seekbarType = value }

  var forwardAmount: MediaControls.ForwardAmount
    get() = forwardAmountReceiver.forwardAmount
    set(amount) { forwardAmountReceiver.forwardAmount = amount }

  var rewindAmount: MediaControls.RewindAmount
    get() = rewindAmountReceiver.rewindAmount
    set(amount) { rewindAmountReceiver.rewindAmount = amount }

  companion object {
    /**
     * An animated show that is left alone ends fully hidden 3400 ms later: 200 ms fade in, 3000 ms
     * wait, 200 ms fade out.
     */
    private const val CONTROLS_FADE_DURATION_MILLIS = 200L
    private const val CONTROLS_ONSCREEN_MILLIS = 3000L
  }

  init {
    // Setup initial
    binding.mediaControls.listener = object: MediaControls.Listener {
        // Once paused, the timer is cancelled so the controls stay on screen while playback is
        // stopped.
        override fun pausePressed() {
            if (listener?.pausePressed() == true) {
              binding.mediaControls.isPlaying = false
              cancelFadeOutControls()
            }
        }
        override fun playPressed() {
            if (listener?.playPressed() == true) {
              binding.mediaControls.isPlaying = true
              startTimerForFadeOutControls()
            }
        }
        // The seek request always goes to the listener. The timer restarts only if playback is
        // reported afterwards.
        override fun forwardPressed(seconds: Int) {
          listener?.forwardPressed(seconds)
          if (listener?.isPlaying() == true) {
            startTimerForFadeOutControls()
          }
        }
        override fun rewindPressed(seconds: Int) {
          listener?.rewindPressed(seconds)
          if (listener?.isPlaying() == true) {
            startTimerForFadeOutControls()
          }
        }
    }

    binding.mediaSeekbar.listener = object: MediaSeekbar.Listener {
        // Stops the fade while the user drags. onUserUpdatedTime restarts it when playing.
        override fun onUserBeganSeek() {
          cancelFadeOutControls()
        }
        override fun onUserUpdatedTime(seconds: Int) {
          listener?.onUserUpdatedSeekTime(seconds)
          if (listener?.isPlaying() == true) {
            startTimerForFadeOutControls()
          }
        }
    }

    binding.mediaClose.setOnClickListener {
      listener?.closePressed()
    }

    binding.closedCaptions.setOnClickListener {
      // Toggles from the current state and offers the listener the proposed value. If the listener
      // returns false, the icon stays as it was.
      val newValue = !closedCaptionsEnabled
      if (listener?.closedCaptionsPressed(newValue) == true) {
        closedCaptionsEnabled = newValue
        if (listener?.isPlaying() == true) {
          startTimerForFadeOutControls()
        }
      }
    }
  }
}
