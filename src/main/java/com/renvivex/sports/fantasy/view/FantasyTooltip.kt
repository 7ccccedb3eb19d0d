/*
 * Shows a fixed-width popup with a message, an optional title, up to two action buttons and an
 * arrow aimed at an anchor view. Construction fills the content first. It then records the
 * anchor's window and screen position, either now or after the anchor's next layout. Once the
 * popup content has a layout, it shifts the arrows toward the anchor's centre and moves the popup
 * to recomputed coordinates. show() places the popup using locationX and locationY, which combine
 * the recorded anchor position, the alignment, the placement, the content's padding and the
 * measured sizes, so they depend on layout having happened.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.transition.Fade
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.PopupWindow
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewFantasyTooltipBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class FantasyTooltip(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = R.style.Redesign_FantasySports_FilterPopupMenu,
        popupWidthDps: Float = DEFAULT_WIDTH_DPS,
        val title: String? = null,
        val message: String,
        val button1Text: String? = null,
        val button1Action: (() -> Unit)? = null,
        val button2Text: String? = null,
        val button2Action: (() -> Unit)? = null,
        val anchorView: View,
        val alignment: FantasyTooltipAlignment = FantasyTooltipAlignment.LEFT,
        val placement: FantasyTooltipPlacement = FantasyTooltipPlacement.BELOW,
        val overlapArrow: Boolean = false,
        onDismiss: () -> Unit
) : PopupWindow(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated without a parent; init makes it the popup's content view.
     */
    val binding = ViewFantasyTooltipBinding.inflate(LayoutInflater.from(context), null, false)

    private val popupWidthPixels: Int = FantasyViewUtils.convertDpToPx(context, popupWidthDps)

    /**
     * Both arrays stay at 0,0 until the anchor position is read, so any coordinates computed
     * earlier are relative to the window origin.
     */
    private val anchorWindowLoc = IntArray(2)
    private val anchorScreenLoc = IntArray(2)

    init {
        contentView = binding.root
        // With no popup background, the BACKGROUND outline provider clips the content to its own
        // background shape.
        setBackgroundDrawable(null)
        contentView.clipToOutline = true
        contentView.outlineProvider = ViewOutlineProvider.BACKGROUND
        // Being focusable and outside-touchable lets a touch outside the popup dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        isTouchModal = true
        setOverlapAnchor(false)

        enterTransition = Fade().apply { duration = FADE_IN_DURATION }
        exitTransition = Fade().apply { duration = FADE_OUT_DURATION }

        // The pixel width is also used by the CENTER and RIGHT offsets in locationX.
        width = popupWidthPixels

        // Configure content after width is set
        setupContent()

        // Get the location of the anchor view if available, or defer until the first time it is
        // laid out
        if (anchorView.isLaidOut && !anchorView.isLayoutRequested) {
            anchorView.getLocationInWindow(anchorWindowLoc)
            anchorView.getLocationOnScreen(anchorScreenLoc)
        } else {
            // The listener removes itself on the first layout pass, so the anchor position is
            // captured once and later anchor moves are not followed.
            anchorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    anchorView.removeOnLayoutChangeListener(this)
                    anchorView.getLocationInWindow(anchorWindowLoc)
                    anchorView.getLocationOnScreen(anchorScreenLoc)
                }
            })
        }

        // The arrow adjustment runs immediately only if the content already has a valid layout;
        // otherwise the listener below runs it once after the next layout.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            // Calculate and set the arrows' x position so they point to the anchor's center
            val anchorViewCenterX = (anchorScreenLoc[0] + (anchorView.measuredWidth / 2)).toFloat()
            val popupPadding = binding.root.paddingLeft
            // Get position of the arrows so they can be adjusted
            val upLocation = intArrayOf(0, 0)
            binding.arrowUp.getLocationOnScreen(upLocation)
            val buttonUpX = (upLocation[0] + (binding.arrowUp.measuredWidth / 2)).toFloat()
            // The arrow's x becomes the anchor centre plus the left padding minus the arrow's
            // current on-screen centre. For example, 200 + 16 - 100 = 116.
            binding.arrowUp.x = anchorViewCenterX + popupPadding - buttonUpX
            val downLocation = intArrayOf(0, 0)
            binding.arrowDown.getLocationOnScreen(downLocation)
            val buttonDownX = (downLocation[0] + (binding.arrowDown.measuredWidth / 2)).toFloat()
            binding.arrowDown.x = anchorViewCenterX + popupPadding - buttonDownX

            // Moves the popup to coordinates recomputed from the current measurements; -1 keeps
            // the current width and height.
            update(locationX, locationY, -1, -1)
        } else {
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                ) {
                    // Detaches on the first layout, so the arrow adjustment and update happen
                    // once.
                    binding.root.removeOnLayoutChangeListener(this)
                    // Calculate and set the arrows' x position so they point to the anchor's center
                    val anchorViewCenterX = (anchorScreenLoc[0] + (anchorView.measuredWidth / 2)).toFloat()
                    val popupPadding = binding.root.paddingLeft
                    // Get position of the arrows so they can be adjusted
                    val upLocation = intArrayOf(0, 0)
                    binding.arrowUp.getLocationOnScreen(upLocation)
                    val buttonUpX = (upLocation[0] + (binding.arrowUp.measuredWidth / 2)).toFloat()
                    binding.arrowUp.x = anchorViewCenterX + popupPadding - buttonUpX
                    val downLocation = intArrayOf(0, 0)
                    binding.arrowDown.getLocationOnScreen(downLocation)
                    val buttonDownX = (downLocation[0] + (binding.arrowDown.measuredWidth / 2)).toFloat()
                    binding.arrowDown.x = anchorViewCenterX + popupPadding - buttonDownX

                    update(locationX, locationY, -1, -1)
                }
            })
        }

        // onDismiss runs on every dismissal, including button taps and outside touches.
        setOnDismissListener { onDismiss() }
    }

    private fun setupContent() {
        binding.message.text = message

        if (title != null) {
            binding.title.text = title
        } else {
            binding.title.visibility = View.GONE
        }

        // The button row is hidden only when both labels are null. A label with a null action
        // still dismisses the popup when tapped.
        if (button1Text != null || button2Text != null) {

            if (button1Text != null) {
                binding.button1.text = button1Text
                // The action runs before the popup closes.
                binding.button1Container.setOnClickListener {
                    button1Action?.invoke()
                    dismiss()
                }
            } else {
                binding.button1.visibility = View.GONE
            }

            if (button2Text != null) {
                binding.button2.text = button2Text
                binding.button2Container.setOnClickListener {
                    button2Action?.invoke()
                    dismiss()
                }
            } else {
                binding.button2.visibility = View.GONE
            }
        } else {
            binding.buttonsContainer.visibility = View.GONE
        }

        // Show the appropriate arrow
        when (placement) {
            // ABOVE shows the down-pointing arrow and BELOW the up-pointing one. The unused arrow
            // is GONE, so it takes no space in the measured height.
            FantasyTooltipPlacement.ABOVE -> {
                binding.arrowUp.visibility = View.GONE
                binding.arrowDown.visibility = View.VISIBLE
            }
            FantasyTooltipPlacement.BELOW -> {
                binding.arrowUp.visibility = View.VISIBLE
                binding.arrowDown.visibility = View.GONE
            }
        }
    }

    fun show() {
        // NO_GRAVITY makes locationX and locationY the popup's top-left corner, relative to the
        // anchor's window; they are read at call time.
        showAtLocation(anchorView, Gravity.NO_GRAVITY, locationX, locationY)
    }

    /**
     * LEFT lines up the content's inner left edge with the anchor's left edge, and RIGHT does the
     * same for the right edges. CENTER centres the popup on the anchor: anchor x 100, width 600
     * and anchor width 200 give 100 - 300 + 100 = -100.
     */
    private val locationX: Int
        get() = when (alignment) {
            FantasyTooltipAlignment.LEFT -> anchorWindowLoc[0] - binding.root.paddingLeft
            FantasyTooltipAlignment.CENTER -> ((anchorWindowLoc[0] - (popupWidthPixels / 2))
                    + (anchorView.measuredWidth / 2))
            FantasyTooltipAlignment.RIGHT -> ((anchorWindowLoc[0] - popupWidthPixels
                    + anchorView.measuredWidth)
                    + binding.root.paddingRight)
        }

    /**
     * BELOW starts at the anchor's bottom and pulls up by the top padding and arrow height, once
     * more with overlapArrow. For example, anchor y 400, height 50, padding 8 and arrow 12 give
     * 430, or 418 with overlap. ABOVE subtracts the content's measured height, which is 0 before
     * layout.
     */
    private val locationY: Int
        get() = when (placement) {
            FantasyTooltipPlacement.ABOVE -> ((anchorWindowLoc[1] - binding.root.measuredHeight)
                    + binding.root.paddingBottom
                    + binding.arrowDown.measuredHeight
                    // With overlapArrow the arrow is drawn over the anchor's edge.
                    + (if (overlapArrow) binding.arrowDown.measuredHeight else 0))
            FantasyTooltipPlacement.BELOW -> ((anchorWindowLoc[1] + anchorView.measuredHeight)
                    - binding.root.paddingTop
                    - binding.arrowUp.measuredHeight
                    - (if (overlapArrow) binding.arrowUp.measuredHeight else 0))
        }

    companion object {
        private const val DEFAULT_WIDTH_DPS = 312f
        /**
         * Fade durations, in milliseconds.
         */
        private const val FADE_IN_DURATION = 150L
        private const val FADE_OUT_DURATION = 75L

        const val TAG_LOBBY_BUTTON = "lobby_button"
        const val TAG_SCOREBOARD_BUTTON = "scoreboard_button"
        const val TAG_LEAGUE_SETTINGS_BUTTON = "league_settings_button"
    }
}
