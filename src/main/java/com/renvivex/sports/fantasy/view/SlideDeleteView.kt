package com.renvivex.sports.fantasy.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewSlideDeleteBinding
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A view providing slide-over actions to delete list items
 */
class SlideDeleteView : FrameLayout {
  constructor(context: Context): super(context)
  constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

  private var binding: ViewSlideDeleteBinding = ViewSlideDeleteBinding.inflate(
    LayoutInflater.from(context), this, true)

  var onDeleteClicked: (() -> Unit)? = null
  @JvmName("setOnDeleteClickedMethod")
  fun setOnDeleteClicked(value: (() -> Unit)?) { this.onDeleteClicked = value }
  var onItemClicked: (() -> Unit)? = null
  @JvmName("setOnItemClickedMethod")
  fun setOnItemClicked(value: (() -> Unit)?) { this.onItemClicked = value }
  var slideOffScreenOnDeleteClicked = true

  /**
   * Returns true if the swipe action is enabled
   */
  var swipeEnabled: Boolean
    get() = binding.slideDeleteMotionLayout.isInteractionEnabled
    set(value) {
      binding.slideDeleteMotionLayout.isInteractionEnabled = value
    }
  @JvmName("setSwipeEnabledMethod")
  fun setSwipeEnabled(value: Boolean) { this.swipeEnabled = value }

  /**
   * Gets or sets whether the delete button container is visible (open). Setting without animation.
   */
  var deleteOpen: Boolean
    get() = binding.slideDeleteMotionLayout.progress == 1f
    set(value) {
      // Selects the slide transition first, so the progress applies to it rather than to whichever
      // transition ran last, such as off_screen.
      binding.slideDeleteMotionLayout.setTransition(R.id.slide_transition)
      binding.slideDeleteMotionLayout.progress = if (value) 1f else 0f
    }
  @JvmName("setDeleteOpenMethod")
  fun setDeleteOpen(value: Boolean) { this.deleteOpen = value }

  override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
    // Inflating binding calls this before binding is assigned, so the id, not binding, must
    // decide. Every other child goes into the item container.
    if (child?.id == R.id.slide_delete_motion_layout) {
      // we're adding the inflated binding.root
      super.addView(child, index, params)
    } else {
      // we're being called in XML or programmatically to add to the item container
      binding.slideViewItemContainer.addView(child)
    }
  }

  private val transitionListener = object : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
      // Stops parents from intercepting the rest of the gesture while the swipe runs. The flag
      // also blocks the item click on ACTION_UP.
      motionLayout?.requestDisallowInterceptTouchEvent(true)
      inTransition = true
    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
      // The delete button accepts clicks only while fully open.
      binding.slideViewDeleteButton.isClickable = motionLayout?.progress == 1f
    }

    override fun onTransitionTrigger(
      motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float
    ) {}
  }

  private inner class TouchListener: View.OnTouchListener {
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    var downX = 0f
    var downY = 0f
    var handledEvent = false
    // Whether the delayed press should show the ripple on the item container.
    var showRippleAfterDelay = false

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
      when (event?.action) {
        MotionEvent.ACTION_DOWN -> {
          (binding.slideViewItemContainer.foreground as? RippleDrawable)?.setHotspot(event.x, event.y)
          inTransition = false
          downX = event.x
          downY = event.y
          handledEvent = false
          if (!swipeEnabled) {
            // If swipe isn't enabled, consume the events so the motion layout doesn't handle them.
            handledEvent = true
          }
          showRippleAfterDelay = true
        }
        MotionEvent.ACTION_MOVE -> {
          val delta = abs(event.x - downX)
          if (delta > touchSlop) {
            binding.slideViewItemContainer.isPressed = false
            showRippleAfterDelay = false
          }
        }
        MotionEvent.ACTION_UP -> {
          val delta = abs(event.x - downX)
          // A tap counts as an item click only when no transition started and the horizontal
          // movement stayed under the touch slop.
          if (!inTransition && delta < touchSlop) {
            onItemClicked?.invoke()
            inTransition = false
            handledEvent = true
          }
          // If we won't show ripple, make sure we wipe out already pressed state,
          // just in case our post is still pending.
          if (!binding.slideViewItemContainer.isPressed && showRippleAfterDelay) {
            binding.slideViewItemContainer.isPressed = true
          }
          binding.slideViewItemContainer.isPressed = false
          showRippleAfterDelay = false
        }
        MotionEvent.ACTION_CANCEL -> {
          inTransition = false
          binding.slideViewItemContainer.isPressed = false
          showRippleAfterDelay = false
        }
        else -> {
          binding.slideViewItemContainer.isPressed = false
          showRippleAfterDelay = false
        }
      }

      // If we're supposed to show the ripple, ensure it after a brief delay.
      if (showRippleAfterDelay) {
        // Runs in the view tree's lifecycle scope, so nothing runs if no owner is found. The flag
        // is read when the delay ends, so a release or slide before then leaves the item
        // unpressed.
        this@SlideDeleteView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.launch {
          delay(TOUCH_DELAY_MILLIS)
          binding.slideViewItemContainer.isPressed = showRippleAfterDelay
        }
      }

      // Returning true consumes the event, so the motion layout does not handle it.
      return handledEvent
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  private val onTouchListener = TouchListener()

  init {
    binding.slideDeleteMotionLayout.setTransitionListener(transitionListener)
    binding.slideDeleteMotionLayout.setOnTouchListener(onTouchListener)
    binding.slideViewDeleteButton.isClickable = binding.slideDeleteMotionLayout.progress == 1f
    binding.slideViewDeleteButton.setOnClickListener {
      if (slideOffScreenOnDeleteClicked) {
        slideOffScreen()
      }
      onDeleteClicked?.invoke()
    }
    binding.slideViewDeleteButton.isClickable = binding.slideDeleteMotionLayout.progress == 1f
  }

  private var inTransition = false
  /**
   * Slides the delete content off screen
   */
  private fun slideOffScreen() {
    binding.slideDeleteMotionLayout.transitionToState(R.id.off_screen)
  }

  /**
   * Resets the content to its start state
   */
  fun reset() {
    binding.slideDeleteMotionLayout.transitionToState(R.id.start)
  }

  companion object {
    // The time to wait before showing ripple. We do this because we don't know right away
    // if user to decide to slide-to-delete instead.
    private const val TOUCH_DELAY_MILLIS = 200L
  }
}
