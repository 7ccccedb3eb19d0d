/*
 * A playback progress slider with current-time and end-time labels. The owner pushes positions
 * through updateTime, which is ignored while the user drags. During a drag the change listener
 * converts the slider fraction back to seconds, and on release onUserUpdatedTime receives that
 * time. Changing type enables or disables dragging and resets the position to zero. The slider
 * callbacks are registered only while the view is attached to a window.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewMediaSeekbarBinding
import com.renvivex.sports.fantasy.util.formatMediaDuration
import com.google.android.material.slider.Slider
import kotlin.math.max
import kotlin.math.min

class MediaSeekbar(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewMediaSeekbarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The VIDEO default does not run this setter, so the slider keeps its layout state until type
     * is assigned; AD disables the slider and sets its thumb width to 0.
     */
    var type: MediaSeekbarType = MediaSeekbarType.VIDEO
        set(value) {
            when (value) {
                MediaSeekbarType.VIDEO, MediaSeekbarType.PODCAST -> binding.seekbar.apply {
                    isEnabled = true
                    setThumbWidthResource(R.dimen.media_seekbar_thumb_size)
                }
                MediaSeekbarType.AD -> binding.seekbar.apply {
                    isEnabled = false
                    thumbWidth = 0
                }
            }
            // Any type change resets to 0; for example, going from VIDEO at 95s to AD shows 0 and
            // an empty bar, while the duration label keeps its old value.
            if (currentTimeSeconds != 0) {
                setCurrentTimeSeconds(0)
            }
            field = value
        }

    interface Listener {
        fun onUserBeganSeek()
        fun onUserUpdatedTime(timeSeconds: Int)
    }

    var listener: Listener? = null

    private var userIsSeeking: Boolean = false
    /**
     * The last time shown, whether it came from playback or from a drag; it is sent to the
     * listener when the drag ends.
     */
    private var currentTimeSeconds: Int = 0
    private var durationSeconds: Int = 0

    private fun setCurrentTimeSeconds(value: Int) {
        binding.currentTime.text = formatMediaDuration(value)
        // A duration of 0 would divide by zero, so progress stays 0 until a duration is known; the
        // clamp caps overruns, e.g. 130s of 120s gives about 1.08 and is shown as 1.
        val progress = if (durationSeconds == 0) {
            0f
        } else {
            value.toFloat() / durationSeconds
        }
        binding.seekbar.value = (min(max(0f, progress), 1f))
        currentTimeSeconds = value
    }

    private fun setDurationSeconds(value: Int) {
        binding.endTime.text = formatMediaDuration(value)
        durationSeconds = value
    }

    fun updateTime(currentSeconds: Int, durationSeconds: Int) {
        // Playback updates are ignored while the user drags the seekbar
        if (userIsSeeking) {
            return
        }
        // The duration must be stored first because setCurrentTimeSeconds divides by it; reversing
        // the order would compute progress against the previous duration.
        setDurationSeconds(durationSeconds)
        setCurrentTimeSeconds(currentSeconds)
    }

    /**
     * Setting the slider value in setCurrentTimeSeconds also fires this listener with fromUser
     * false, so those calls are skipped; user drags map the fraction to whole seconds, e.g. 0.5 of
     * 300s gives 150.
     */
    private val onSeekChangeListener = Slider.OnChangeListener { _, value, fromUser ->
        if (!fromUser) {
            return@OnChangeListener
        }
        val elapsedSeconds = (value * durationSeconds).toInt()
        setCurrentTimeSeconds(elapsedSeconds)
    }
    private val onSeekTouchListener = object : Slider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: Slider) {
            // Set before notifying, so any updateTime call made from inside the callback is
            // already ignored.
            userIsSeeking = true
            listener?.onUserBeganSeek()
        }

        override fun onStopTrackingTouch(slider: Slider) {
            userIsSeeking = false
            listener?.onUserUpdatedTime(currentTimeSeconds)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on attach and removed on detach in matching pairs, so each re-attach registers the
        // listeners exactly once again.
        binding.seekbar.addOnChangeListener(onSeekChangeListener)
        binding.seekbar.addOnSliderTouchListener(onSeekTouchListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.seekbar.removeOnChangeListener(onSeekChangeListener)
        binding.seekbar.removeOnSliderTouchListener(onSeekTouchListener)
    }
}
