package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children
import androidx.core.view.isVisible

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewFantasyCollapsibleToolbarBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.getEnumIntValueOrNull
import com.renvivex.sports.fantasy.util.navigationIconView
import com.renvivex.sports.fantasy.util.getResourceIdOrNull
import com.google.android.material.appbar.AppBarLayout

import kotlin.math.max

/**
 * This is a collapsible toolbar meant to be used inside of an [AppBarLayout]. There are three possible collapse modes that change the behavior of the toolbar
 * when collapsing and expanding. See [ToolbarCollapseMode] for more info.
 */
class FantasyCollapsibleToolbar(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context,
    attrs,
), AppBarLayout.OnOffsetChangedListener {

    /**
     * Specifies different option for collapsing the toolbar
     */
    @Suppress("UNUSED")
    enum class ToolbarCollapseMode(
        val value: Int
    ) {
        /**
         * No custom collapsing behavior
         */
        NONE(0),

        /**
         * This has custom behavior for expanding and collapsing that includes hiding/showing various elements inside of the toolbar. It changes size based
         * on the current scroll of the child view. [ToolbarCollapseMode] uses [MotionLayout] for custom collapsing behavior. Check the xml for how it functions.
         */
        EXPAND_COLLAPSE(1),

        /**
         * This will simply hide the toolbar when collapsing and show when settled in a expanded (or unscrolled) position.
         */
        HIDE(2);

        companion object {
            /**
             * Returns null for any value that matches no mode.
             */
            fun fromValue(v: Int): ToolbarCollapseMode? = ToolbarCollapseMode.values().find { v == it.value }
        }
    }

    companion object {
        private const val HIDE_FADE_SCALE = 2f
        private const val ACTION_ICON_WIDTH_DPS = 48f
    }

    private val binding = ViewFantasyCollapsibleToolbarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * If set, this will use animations to show/hide the text button. If not set the text button will not animate in or out.
     */
    var animateTextButtonVisibility = false
    @JvmName("setAnimateTextButtonVisibilityMethod")
    fun setAnimateTextButtonVisibility(value: Boolean) { this.animateTextButtonVisibility = value }

    /**
     * The on click listener for the toolbar. Note that this will only be triggered if tapped on a space in the toolbar that does not have any child
     * views (too small, basically).
     */
    var toolbarClickListener: OnClickListener? = null
        set(value) {
            // This listener is set on the inner toolbar, so taps caught by child views never reach
            // it.
            binding.childToolbar.setOnClickListener(value)
            field = value
        }
    @JvmName("setToolbarClickListenerMethod")
    fun setToolbarClickListener(value: OnClickListener?) { this.toolbarClickListener = value }

    /**
     * The navigation click listener. This is the back arrow at the top left of the toolbar.
     */
    var navigationClickListener: ((View) -> Unit)? = null
        set(value) {
            // The lambda is wrapped in an OnClickListener, and null clears the toolbar's
            // navigation listener.
            binding.childToolbar.setNavigationOnClickListener(value?.let { listener -> OnClickListener { listener(it) } })
            field = value
        }
    @JvmName("setNavigationClickListenerMethod")
    fun setNavigationClickListener(value: ((View) -> Unit)?) { this.navigationClickListener = value }

    /**
     * This callback is fired whenever a menu item is clicked.
     */
    var menuItemClickListener: ((MenuItem) -> Boolean)? = null
        set(value) {
            binding.childToolbar.setOnMenuItemClickListener(value?.let { listener -> Toolbar.OnMenuItemClickListener { listener(it) } })
            field = value
        }
    @JvmName("setMenuItemClickListenerMethod")
    fun setMenuItemClickListener(value: ((MenuItem) -> Boolean)?) { this.menuItemClickListener = value }

    /**
     * Whether or not to show the text button. If [animateTextButtonVisibility] is set, will animate in or out (if value is changed).
     */
    var showTextButton = false
        set(value) {
            if (animateTextButtonVisibility && value != field) {
                binding.textButton.apply {
                    // The fade always starts from the opposite end, and the view is made VISIBLE
                    // first so that both the fade-in and the fade-out can be seen. GONE is applied
                    // only after the fade finishes; a new fade cancels a running one and its end action.
                    alpha = if (value) 0f else 1f
                    val targetAlpha = if (value) 1f else 0f
                    this.visibility = View.VISIBLE
                    animate()
                        .alpha(targetAlpha)
                        .setDuration(200)
                        .withEndAction {
                            this.visibility = if (value) View.VISIBLE else View.GONE
                        }
                }
            } else {
                binding.textButton.visibility = if (!value) View.GONE else View.VISIBLE
            }
            field = value
        }
    @JvmName("setShowTextButtonMethod")
    fun setShowTextButton(value: Boolean) { this.showTextButton = value }

    /**
     * The title text for the toolbar
     */
    var title: String? = null
        set(value) {
            binding.collapsedTitle.text = value
            binding.expandedTitle.text = value
            field = value
        }
    @JvmName("setTitleMethod")
    fun setTitle(value: String?) { this.title = value }

    /**
     * The color of the title text, as a [ColorStateList]
     */
    var titleTextColor: ColorStateList? = null
        set(value) {
            // A null color leaves the current text colors unchanged.
            value?.let {
                binding.collapsedTitle.setTextColor(it)
                binding.expandedTitle.setTextColor(it)
            }
            field = value
        }
    @JvmName("setTitleTextColorMethod")
    fun setTitleTextColor(value: ColorStateList?) { this.titleTextColor = value }

    /**
     * The color of the navigation icon, as a [ColorStateList]. Only the default color of the list is applied.
     */
    var iconTint: ColorStateList? = null
        set(value) {
            // Only the default color is used, so pressed and disabled states in the list have no
            // effect.
            value?.let { binding.childToolbar.setNavigationIconTint(it.defaultColor) }
            field = value
        }
    @JvmName("setIconTintMethod")
    fun setIconTint(value: ColorStateList?) { this.iconTint = value }

    /**
     * The subtitle text for the toolbar
     */
    var subtitle: String? = null
        set(value) {
            binding.subtitle.text = value
            // While the logo is shown the subtitle stays hidden, and the showLogo setter decides
            // its visibility.
            if (!showLogo) {
                binding.subtitle.isVisible = !value.isNullOrBlank() || reserveSpaceForSubtitle
            }
            field = value
        }
    @JvmName("setSubtitleMethod")
    fun setSubtitle(value: String?) { this.subtitle = value }

    /**
     * Whether or not to reserve space for subtitle, keeping the subtitle view visible even when its text is blank.
     */
    var reserveSpaceForSubtitle: Boolean = false
    @JvmName("setReserveSpaceForSubtitleMethod")
    fun setReserveSpaceForSubtitle(value: Boolean) { this.reserveSpaceForSubtitle = value }

    /**
     * The color of the subtitle text as a [ColorStateList]
     */
    var subtitleTextColor: ColorStateList? = null
        set(value) {
            value?.let { binding.subtitle.setTextColor(it) }
            field = value
        }
    @JvmName("setSubtitleTextColorMethod")
    fun setSubtitleTextColor(value: ColorStateList?) { this.subtitleTextColor = value }

    /**
     * This is a resource id to an image to show in the toolbar (to the left of the title). Note that setting this as null will just hide the view.
     */
    @DrawableRes
    var titleIconRes: Int? = null
        set(value) {
            val iconView = binding.collapsedTitleIcon
            if (value != null) {
                iconView.setImageResource(value)
                iconView.visibility = View.VISIBLE
            } else {
                iconView.visibility = View.GONE
            }
            field = value
        }
    @JvmName("setTitleIconResMethod")
    fun setTitleIconRes(value: Int?) { this.titleIconRes = value }

    /**
     * This will tint the [titleIconRes] icon returns as a [ColorStateList]
     */
    var titleIconTint: ColorStateList? = null
        set(value) {
            value?.let { binding.collapsedTitleIcon.imageTintList = it }
            field = value
        }
    @JvmName("setTitleIconTintMethod")
    fun setTitleIconTint(value: ColorStateList?) { this.titleIconTint = value }

    /**
     * This is the id for a menu resource if intended to be used (NOTE: This should be a toolbar menu, not "generic" one, i.e. will show up in
     * the toolbar as opposed to a overflow menu, unless the toolbar forces it to become a overflow option).
     *
     * NOTE: If not intending to use this, do not set (or use null).
     */
    @MenuRes
    var menuRes: Int? = null
        set(value) {
            // The menu is cleared first so that setting a new resource replaces the previous items
            // instead of adding to them.
            binding.childToolbar.menu?.clear()
            if (value != null) {
                binding.childToolbar.inflateMenu(value)
                val menuCount = binding.childToolbar.menu.size()
                // This reserves ACTION_ICON_WIDTH_DPS at the end of the layout for each inflated
                // item. For example, 2 items reserve 96dp, converted to pixels.
                val end = menuCount * FantasyViewUtils.convertDpToPx(context, ACTION_ICON_WIDTH_DPS)
                binding.guidelineEnd.setGuidelineEnd(end)
            }
            field = value
        }
    @JvmName("setMenuResMethod")
    fun setMenuRes(value: Int?) { this.menuRes = value }

    /**
     * This is the resource id for the navigation icon (usually back arrow). If not intending to use, set as null (or don't set at all).
     */
    @DrawableRes
    var navigationIconRes: Int? = null
        set(value) {
            // A null value leaves any icon already set in place.
            value?.let { binding.childToolbar.setNavigationIcon(it) }
            field = value
        }
    @JvmName("setNavigationIconResMethod")
    fun setNavigationIconRes(value: Int?) { this.navigationIconRes = value }

    /**
     * This shows/hides the divider at the bottom of the toolbar.
     */
    var showDivider = true
        set(value) {
            binding.divider.isVisible = value
            field = value
        }

    /**
     * The text for the Button view.
     */
    var buttonText: String? = null
        set(value) {
            binding.textButton.text = value
            field = value
        }
    @JvmName("setButtonTextMethod")
    fun setButtonText(value: String?) { this.buttonText = value }

    /**
     * The color of the button text, as a [ColorStateList]
     */
    var buttonTextColor: ColorStateList? = null
        set(value) {
            value?.let { binding.textButton.textColor = it }
            field = value
        }

    /**
     * The click listener for the text button
     */
    var textButtonOnClickListener: (() -> Unit)? = null
        set(value) {
            binding.textButton.onClick = value
            field = value
        }
    @JvmName("setTextButtonOnClickListenerMethod")
    fun setTextButtonOnClickListener(value: (() -> Unit)?) { this.textButtonOnClickListener = value }

    /**
     * Serves the same function as [ViewGroup.setEnabled], but specific for button.
     */
    var textButtonIsEnabled: Boolean = true
        set(value) {
            binding.textButton.isEnabled = value
            field = value
        }
    @JvmName("setTextButtonIsEnabledMethod")
    fun setTextButtonIsEnabled(value: Boolean) { this.textButtonIsEnabled = value }

    /**
     * Whether or not to show the text button loading state, as specified by the child button's functionality.
     */
    var showTextButtonLoading: Boolean = false
        set(value) {
            binding.textButton.showLoading = value
            field = value
        }
    @JvmName("setShowTextButtonLoadingMethod")
    fun setShowTextButtonLoading(value: Boolean) { this.showTextButtonLoading = value }

    /**
     * This is whether or not to show a logo image to left of the title. Note that the title is hidden while the logo is shown.
     */
    var showLogo: Boolean = false
        set(value) {
            binding.collapsedLogo.isVisible = value
            // Expanded-state views are shown only in EXPAND_COLLAPSE, so the collapseMode setter
            // reapplies these same rules.
            binding.expandedLogo.isVisible = value && collapseMode == ToolbarCollapseMode.EXPAND_COLLAPSE
            binding.expandedTitle.isVisible = !value && collapseMode == ToolbarCollapseMode.EXPAND_COLLAPSE
            binding.collapsedTitle.isVisible = !value
            binding.subtitle.isVisible = !value && !subtitle.isNullOrBlank()
            field = value
        }
    @JvmName("setShowLogoMethod")
    fun setShowLogo(value: Boolean) { this.showLogo = value }

    /**
     * This is used to specify behavior for collapsing the toolbar, which determines how it behaves when used with a [AppBarLayout] or [CoordinatorLayout].
     */
    var collapseMode: ToolbarCollapseMode = ToolbarCollapseMode.NONE
        set(value) {
            binding.expandedLogo.isVisible = value == ToolbarCollapseMode.EXPAND_COLLAPSE && showLogo
            binding.expandedTitle.isVisible = value == ToolbarCollapseMode.EXPAND_COLLAPSE && !showLogo
            if (value != ToolbarCollapseMode.EXPAND_COLLAPSE) {
                // Outside EXPAND_COLLAPSE, the motion layout is pinned to its collapsed end state
                // (progress 1), because onOffsetChanged no longer drives it.
                binding.motionLayout.progress = 1f
            }
            // With EXIT_UNTIL_COLLAPSED, AppBarLayout scrolls this view only down to its minimum
            // height, so HIDE uses 0 to let it leave entirely. The other modes stop at the
            // toolbar's height.
            minimumHeight = if (value == ToolbarCollapseMode.HIDE) 0 else binding.childToolbar.minimumHeight
            requestLayout()
            field = value
        }
    @JvmName("setCollapseModeMethod")
    fun setCollapseMode(value: ToolbarCollapseMode) { this.collapseMode = value }

    /**
     *
     * Specific helpers for [AppBarLayout.OnOffsetChangedListener]
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        when (collapseMode) {
            ToolbarCollapseMode.EXPAND_COLLAPSE -> {
                // verticalOffset is 0 when fully expanded and falls to -totalScrollRange when
                // fully scrolled, so progress runs from 0 (expanded) to 1 (collapsed). For
                // example, an offset of -60 with a range of 120 gives 0.5.
                binding.motionLayout.progress = (-verticalOffset).toFloat() / appBarLayout!!.totalScrollRange
            }
            ToolbarCollapseMode.HIDE -> {
                // HIDE_FADE_SCALE makes the fade finish halfway through the scroll range, and
                // max() keeps alpha at 0 after that. For example, with a range of 120, an offset
                // of -30 gives 1 - 0.25 * 2 = 0.5, and -60 or beyond gives 0.
                binding.root.alpha = max(
                    0f,
                    1f - (-verticalOffset).toFloat() / appBarLayout!!.totalScrollRange * HIDE_FADE_SCALE,
                )
            }
            ToolbarCollapseMode.NONE -> {
                // Nothing to do
            }
        }
    }

    /**
     * The listener is registered only when the direct parent is an AppBarLayout; with any other
     * parent, onOffsetChanged is never called.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }

    /**
     * Removing the listener on detach stops the AppBarLayout from keeping and calling a detached
     * view. The removal happens before super, mirroring the order used on attach.
     */
    override fun onDetachedFromWindow() {
        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(this)
        super.onDetachedFromWindow()
    }

    data class SaveState(
        val superSaveState: Parcelable?,
        val isExpanded: Boolean
    ) : BaseSavedState(superSaveState)

    /**
     * Scroll flags are rewritten from collapseMode on every measure, so a mode change takes effect
     * after the requestLayout() in its setter. They apply only when this view's layoutParams are
     * AppBarLayout.LayoutParams.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val params = layoutParams as? AppBarLayout.LayoutParams
        val flags = when (collapseMode) {
            ToolbarCollapseMode.EXPAND_COLLAPSE -> AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            // ENTER_ALWAYS brings the hidden toolbar back on any downward scroll, not only when
            // the content returns to the top.
            ToolbarCollapseMode.HIDE -> AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            // In NONE mode the toolbar stays fixed and never scrolls with the content.
            ToolbarCollapseMode.NONE -> AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }

        params?.scrollFlags = flags
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // Only a fully expanded state (progress exactly 0) restores as expanded; any partial
        // progress restores as collapsed. Outside EXPAND_COLLAPSE the progress is pinned at 1, so
        // there a fully shown toolbar (alpha 1, which NONE never changes) restores as expanded.
        val isExpanded = if (collapseMode == ToolbarCollapseMode.EXPAND_COLLAPSE) binding.motionLayout.progress == 0f else binding.root.alpha == 1f
        return SaveState(superState, isExpanded)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SaveState) {
            super.onRestoreInstanceState(state.superSaveState)
            (parent as? AppBarLayout)?.setExpanded(state.isExpanded)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Initialize the view with defaults (and attr).
     */
    init {
        // collapseMode is still NONE at this point, so this takes the toolbar's height. The
        // collapseMode setter below recomputes it from the attribute.
        minimumHeight = if (collapseMode == ToolbarCollapseMode.HIDE) 0 else binding.childToolbar.minimumHeight

        /**
         * Use [TypedArray] to inflate in xml
         */
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ViewFantasyCollapsibleToolbar,
            0,
            0,
        ).run {
            // subtitle is set before showLogo, and the showLogo setter then re-evaluates subtitle
            // visibility. showLogo and collapseMode each reapply the expanded logo and title
            // visibility, so their order does not matter.
            try {
                title = getString(R.styleable.ViewFantasyCollapsibleToolbar_fantasyCToolbarTitle)
                subtitle = getString(R.styleable.ViewFantasyCollapsibleToolbar_fantasyCToolbarSubTitle)
                showLogo = getBoolean(R.styleable.ViewFantasyCollapsibleToolbar_fantasyCToolbarShowLogo, false)
                // A missing attribute or an unknown enum value falls back to NONE.
                collapseMode = getEnumIntValueOrNull(R.styleable.ViewFantasyCollapsibleToolbar_fantasyCToolbarCollapseMode)?.let { ToolbarCollapseMode.fromValue(it) }
                    ?: ToolbarCollapseMode.NONE
                navigationIconRes = getResourceIdOrNull(R.styleable.ViewFantasyCollapsibleToolbar_fantasyCToolbarNavigationIcon)
                iconTint = getColorStateList(R.styleable.ViewFantasyCollapsibleToolbar_fantasyCToolbarIconTint)
                menuRes = getResourceIdOrNull(R.styleable.ViewFantasyCollapsibleToolbar_fantasyCToolbarMenu)
                titleTextColor = getColorStateList(R.styleable.ViewFantasyCollapsibleToolbar_fantasyCToolbarTitleTextColor)
                subtitleTextColor = getColorStateList(R.styleable.ViewFantasyCollapsibleToolbar_fantasyCToolbarSubtitleTextColor)
                showDivider = getBoolean(R.styleable.ViewFantasyCollapsibleToolbar_fantasyCToolbarShowDivider, true)
                buttonText = getString(R.styleable.ViewFantasyCollapsibleToolbar_fantasyCToolbarButtonText)
                buttonTextColor = getColorStateList(R.styleable.ViewFantasyCollapsibleToolbar_fantasyCToolbarButtonTextColor)
                showTextButton = getBoolean(R.styleable.ViewFantasyCollapsibleToolbar_fantasyCToolbarShowButton, false)
                textButtonIsEnabled = getBoolean(R.styleable.ViewFantasyCollapsibleToolbar_fantasyCToolbarButtonIsEnabled, true)
            } finally {
                // The typed array is recycled even if reading an attribute throws.
                recycle()
            }
        }
    }

    /**
     * Gets the navigation icon view (back arrow).
     */
    fun getNavigationIconView(): View? = binding.childToolbar.navigationIconView

    /**
     * Gets all the menu items in the toolbar as a list
     */
    fun getMenuItems(): List<MenuItem> = binding.childToolbar.menu.children.toList()

    /**
     * Retrieves the menu item from toolbar that has [resourceId] id
     */
    fun getMenuItemByResourceId(resourceId: Int): MenuItem = binding.childToolbar.menu.findItem(resourceId)

    /**
     * Gets the [View] associated with a menu item, as specified by [resourceId]
     */
    fun getMenuItemViewByResourceId(resourceId: Int): View? = binding.childToolbar.findViewById(resourceId)
}
