/*
 * A player control bar that shows play/pause, rewind and forward buttons and reports taps to one
 * nullable Listener. Each property setter updates its button's icon or visibility before storing
 * the value. The click handlers read the stored isPlaying, rewindAmount and forwardAmount at tap
 * time, so each callback reflects whatever the caller last set. A tap with no listener does
 * nothing.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewMediaControlsBinding

class MediaControls(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewMediaControlsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each amount carries the seconds passed to forwardPressed, and the forwardAmount setter maps
     * each one to its own icon.
     */
    sealed class ForwardAmount(val seconds: Int) {
        data object Seconds10 : ForwardAmount(10)

        data object Seconds30 : ForwardAmount(30)
    }
    sealed class RewindAmount(val seconds: Int) {
        data object Seconds10 : RewindAmount(10)
    }

    interface Listener {
        fun playPressed()
        fun pausePressed()
        fun rewindPressed(amountSeconds: Int)
        fun forwardPressed(amountSeconds: Int)
    }

    var listener: Listener? = null

    /**
     * Only swaps the icon and starts or stops nothing, so the caller must update it when playback
     * changes or a tap reports the opposite press.
     */
    var isPlaying: Boolean = false
        set(value) {
            val drawable = if (value) {
                R.drawable.pause_player
            } else {
                R.drawable.play_player
            }
            binding.playPause.setImageResource(drawable)
            field = value
        }
    var showPlayButton: Boolean = true
        set(value) {
            if (value) {
                binding.playPause.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the button's space in the layout, whereas the forward and rewind
                // buttons below collapse with GONE.
                binding.playPause.visibility = View.INVISIBLE
            }
            field = value
        }
    var showForwardAndRewind = true
        set(value) {
            if (value) {
                binding.forward.visibility = View.VISIBLE
                binding.rewind.visibility = View.VISIBLE
            } else {
                binding.forward.visibility = View.GONE
                binding.rewind.visibility = View.GONE
            }
            field = value
        }
    /**
     * Property defaults are stored without running their setters, so the initial icons here and
     * for rewindAmount come from the layout until a value is assigned.
     */
    var forwardAmount: ForwardAmount = ForwardAmount.Seconds10
        set(value) {
            when (value) {
                ForwardAmount.Seconds10 -> binding.forward.setImageResource(
                    R.drawable.forward_10
                )
                ForwardAmount.Seconds30 -> binding.forward.setImageResource(
                    R.drawable.forward_30
                )
            }
            field = value
        }
    var rewindAmount: RewindAmount = RewindAmount.Seconds10
        set(value) {
            when (value) {
                RewindAmount.Seconds10 -> binding.rewind.setImageResource(
                    R.drawable.replay_10
                )
            }
            field = value
        }

    init {
        binding.playPause.setOnClickListener {
            // Chooses the callback from isPlaying at the moment of the tap; the view never flips
            // isPlaying itself.
            if (isPlaying) listener?.pausePressed() else listener?.playPressed()
        }
        binding.rewind.setOnClickListener {
            listener?.rewindPressed(rewindAmount.seconds)
        }
        binding.forward.setOnClickListener {
            listener?.forwardPressed(forwardAmount.seconds)
        }
    }
}
