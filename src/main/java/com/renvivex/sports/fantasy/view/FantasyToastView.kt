/*
 * A drop-down toast banner. show sets the message and the checkmark icon, then slides the view
 * down into place while fading it in. It holds for two seconds, then slides up and fades out,
 * ending GONE. The hidden position lies as far above rest as the root's top padding. Touching the
 * root cancels any running animation and lets the user drag the toast upward, fading it as it
 * moves; lifting or cancelling animates it out at once.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.databinding.ViewFantasyToastBinding
import kotlin.math.min

class FantasyToastView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * The initial values of these properties skip their setters, so the binding declared below is
     * not touched during construction.
     */
    private var message: String? = null
        set(value) {
            binding.message.text = value
            field = value
        }
    private var showIcon = false
        set(value) {
            binding.icon.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }
    private val binding: ViewFantasyToastBinding =
        ViewFantasyToastBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * For example, a top padding of 24 px gives -24, so the hidden toast sits 24 px above its
     * resting place.
     */
    private val yOffset = -binding.root.paddingTop.toFloat()
    private val interpolator = AccelerateDecelerateInterpolator()
    private val touchListener = object : OnTouchListener {
        // Gap between the view's y and the finger's raw screen y at touch-down, so the grabbed
        // point stays under the finger while moving.
        var dY = 0f

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    this@FantasyToastView.animate().cancel()
                    dY = view.y - motionEvent.rawY
                }

                MotionEvent.ACTION_MOVE -> {
                    // Capped at 0, so the toast can be dragged up but never below its resting
                    // place.
                    val newY = min(0f, dY + motionEvent.rawY)
                    this@FantasyToastView.translationY = newY
                    // Alpha falls as the toast rises: with yOffset -24 and translation -12, alpha
                    // is 1 - 0.5 = 0.5.
                    this@FantasyToastView.alpha = 1 - translationY / yOffset
                }

                MotionEvent.ACTION_UP -> {
                    animateOut()
                }

                MotionEvent.ACTION_CANCEL -> {
                    animateOut()
                }
            }
            // Consuming every event, the down event included, keeps the move and up events coming.
            return true
        }
    }

    init {
        binding.root.setOnTouchListener(touchListener)
    }

    fun show(toastInfo: ToastInfo) {
        showIcon = toastInfo.showCheckmark
        message = toastInfo.message
        alpha = 0f
        visibility = View.VISIBLE
        translationY = yOffset
        animateIn()
    }

    private fun animateIn() {
        animate()
            .alpha(1f)
            .translationY(0f)
            .setStartDelay(0)
            .setDuration(TOAST_FADE_DURATION_MILLIS)
            .setInterpolator(interpolator)
            .withEndAction {
                // Once the fade-in ends, the fade-out waits 2000 ms, so a toast lasts 200 + 2000 +
                // 200 = 2400 ms.
                animateOut(startDelayMillis = TOAST_SHOW_DURATION_MILLIS)
            }
            .start()
    }

    private fun animateOut(startDelayMillis: Long = 0) {
        animate()
            .alpha(0f)
            .translationY(yOffset)
            .setStartDelay(startDelayMillis)
            .setDuration(TOAST_FADE_DURATION_MILLIS)
            .setInterpolator(interpolator)
            .withEndAction {
                // Translation resets to 0 while GONE; show sets it back to yOffset before the next
                // appearance.
                translationY = 0f
                alpha = 0f
                visibility = View.GONE
            }
            .start()
    }


    companion object {
        private const val TOAST_SHOW_DURATION_MILLIS = 2000L
        private const val TOAST_FADE_DURATION_MILLIS = 200L
    }
}
