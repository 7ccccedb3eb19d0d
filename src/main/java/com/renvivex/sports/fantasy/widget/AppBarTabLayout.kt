/*
 * Acts as an app bar that inflates a collapsing toolbar, a tab strip and a tab scrim image into
 * itself. Its background is a bitmap loaded with Glide, cropped vertically to the bar's
 * unconstrained measured height. A fallback resource is tried when a load fails. While the bar is
 * attached, an offset listener compares the collapse position with the scrim trigger height, using
 * values captured in onMeasure. When the position crosses that line, the scrim alpha is animated
 * between 0 and 255. A one-state StateListAnimator replaces the default elevation behaviour.
 */
package com.renvivex.sports.fantasy.widget

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Interpolator
import android.widget.ImageView

import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.glide.GlideApp
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout

class AppBarTabLayout : AppBarLayout {
    /**
     * Set from the inflated layout in initView. onMeasure asserts that it is non-null, so the
     * layout must contain collapsing_toolbar.
     */
    var mCollapsingToolbar: CollapsingToolbarLayout? = null
    private var mTabScrim: ImageView? = null
    private var tabLayout: TabLayout? = null
    private var mContext: Context? = null
    /**
     * Both setMarqueeImage overloads load into this single target, so a newer load replaces the
     * previous one on the same view.
     */
    var customViewTarget: CustomViewTarget<AppBarTabLayout, Bitmap> = object : CustomViewTarget<AppBarTabLayout, Bitmap>(this) {
        override fun onResourceCleared(placeholder: Drawable?) {}
        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            val finalBitmap = cutBitmapHeightToFit(bitmap)
            val finalDrawableBackground: Drawable = BitmapDrawable(resources, finalBitmap)
            background = finalDrawableBackground
        }

        // A supplied error drawable is used directly. Otherwise, the saved fallback resource is
        // loaded into this same target, with a transparent color as its error resource. A fallback
        // of 0 means nothing more is tried.
        override fun onLoadFailed(errorDrawable: Drawable?) {
            if (errorDrawable != null) {
                background = errorDrawable
            } else if (mDefaultMarqueeImage != 0) {
                GlideApp.with(context).asBitmap().load(mDefaultMarqueeImage).error(R.color.fantasy_app_transparent).into(this)
            }
        }

        // The current background is replaced only when a placeholder is actually given.
        override fun onResourceLoading(placeholder: Drawable?) {
            super.onResourceLoading(placeholder)
            if (placeholder != null) {
                background = placeholder
            }
        }
    }
    /**
     * Resource id of the fallback image; 0 means there is no fallback. It is stored before each
     * load, so onLoadFailed sees the value for the current request.
     */
    private var mDefaultMarqueeImage = 0
    /**
     * toolbarHeight, triggerHeight and duration stay 0 until the first onMeasure copies them from
     * the collapsing toolbar.
     */
    private var toolbarHeight = 0
    private var triggerHeight = 0
    private var mScrimAnimator: ValueAnimator? = null
    val FAST_OUT_LINEAR_IN_INTERPOLATOR: Interpolator = FastOutLinearInInterpolator()
    val LINEAR_OUT_SLOW_IN_INTERPOLATOR: Interpolator = LinearOutSlowInInterpolator()
    private var duration: Long = 0
    /**
     * Current scrim alpha, from 0 to 255. It starts at 0 (hidden), which matches scrimVisible
     * being false.
     */
    private var mScrimAlpha = 0
    private var scrimVisible = false

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        mContext = context
        // Attaching to this view makes the inflated children direct content of the app bar, so the
        // findViewById calls below can locate them.
        LayoutInflater.from(context).inflate(R.layout.widget_tab_app_bar, this)
        mCollapsingToolbar = findViewById(R.id.collapsing_toolbar)
        tabLayout = findViewById(R.id.view_pager_tabs)
        mTabScrim = findViewById<View>(R.id.tab_scrim) as ImageView
        val sla = StateListAnimator()
        val anim = ObjectAnimator.ofFloat(this, "elevation", context.resources
                .getDimension(R.dimen.design_appbar_elevation))
        // The single entry with an empty state set matches every state, so elevation is always
        // animated to design_appbar_elevation.
        sla.addState(IntArray(0), anim)
        stateListAnimator = sla
    }

    fun setMarqueeImage(imageUrl: String?, defaultMarqueeImage: Int) {
        mDefaultMarqueeImage = defaultMarqueeImage
        GlideApp.with(mContext!!).asBitmap().load(imageUrl).into(customViewTarget)
    }

    fun setMarqueeImage(imageResId: Int, defaultMarqueeImage: Int) {
        mDefaultMarqueeImage = defaultMarqueeImage
        GlideApp.with(mContext!!).asBitmap().load(imageResId).into(customViewTarget)
    }

    fun getTabLayout(): TabLayout? {
        return tabLayout
    }

    fun getFragmentLayoutId(): Int {
        return R.id.marquee_fragment_container
    }

    /**
     * Trims given bitmap's height on both sides to fit that of the current widget
     * @param bitmap source bitmap
     * @return if bitmap height > measured height of this widget, trims bitmap to fit, as described above.
     * else returns source bitmap.
     */
    internal fun cutBitmapHeightToFit(bitmap: Bitmap?): Bitmap? {
        // measure(0, 0) passes UNSPECIFIED specs, so the height used is the bar's natural content
        // height, not its laid-out height. This also runs onMeasure. Example: a bitmap 1000 px
        // tall with a measured height of 600 gives trimOffset 200 and keeps rows 200 to 799.
        measure(0, 0)
        val marqueeDesiredHeight = measuredHeight
        return if (bitmap != null && bitmap.height > marqueeDesiredHeight) {
            val trimOffset = (bitmap.height - marqueeDesiredHeight) / 2
            Bitmap.createBitmap(bitmap, 0, trimOffset, bitmap.width, marqueeDesiredHeight)
        } else {
            bitmap
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These are re-read on every measure, so the offset listener and later scrim animators use
        // the toolbar's latest values.
        triggerHeight = mCollapsingToolbar!!.scrimVisibleHeightTrigger
        toolbarHeight = mCollapsingToolbar!!.height
        duration = mCollapsingToolbar!!.scrimAnimationDuration
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is registered only while the bar is attached. On detach, it is removed
        // before super so it does not outlive the window.
        addOnOffsetChangedListener(mOffsetChangedListener)
    }

    override fun onDetachedFromWindow() {
        removeOnOffsetChangedListener(mOffsetChangedListener)
        super.onDetachedFromWindow()
    }

    /**
     * The verticalOffset is 0 when fully expanded and grows more negative while collapsing. With
     * toolbarHeight 500 and trigger 200, an offset of -350 gives 150 < 200, so the scrim is shown.
     */
    private val mOffsetChangedListener = OnOffsetChangedListener { appBarLayout, verticalOffset ->
        setScrimsShown(verticalOffset + toolbarHeight < triggerHeight)
    }

    /**
     * Check if we need to show or hide the scrim layout.
     *
     * @param shown Flag indicate whether to show the scrim layout or not
     */
    private fun setScrimsShown(shown: Boolean) {
        // Acting only on a change keeps repeated offset callbacks from restarting the fade on
        // every scroll step.
        if (scrimVisible != shown) {
            val newAlpha = if (shown) 255 else 0
            animateScrim(newAlpha)
            scrimVisible = shown
        }
    }

    /**
     * Show an animation that change the alpha of the scrim layout.
     *
     * @param targetAlpha Destination alpha
     */
    private fun animateScrim(targetAlpha: Int) {
        // The animator is built once. Its duration and interpolator are fixed at creation, from
        // the captured duration and from the direction of that first fade.
        if (mScrimAnimator == null) {
            mScrimAnimator = ValueAnimator()
            mScrimAnimator!!.duration = duration
            mScrimAnimator!!.interpolator = if (targetAlpha > mScrimAlpha) FAST_OUT_LINEAR_IN_INTERPOLATOR else LINEAR_OUT_SLOW_IN_INTERPOLATOR
            mScrimAnimator!!.addUpdateListener { animator: ValueAnimator -> setScrimAlpha(animator.animatedValue as Int) }
        } else if (mScrimAnimator!!.isRunning) {
            // Cancelling leaves mScrimAlpha where the animation stopped, so the new fade starts
            // from there; a fade-in stopped at 128 then runs from 128 down to 0.
            mScrimAnimator!!.cancel()
        }
        mScrimAnimator!!.setIntValues(mScrimAlpha, targetAlpha)
        mScrimAnimator!!.start()
    }

    /**
     * Method with the real alpha change logic.
     *
     * @param alpha New alpha value
     */
    private fun setScrimAlpha(alpha: Int) {
        if (alpha != mScrimAlpha) {
            // Converts the 0–255 value to View alpha from 0 to 1; for example, 128 gives about
            // 0.502.
            mTabScrim!!.alpha = alpha / MAX_ALPHA
            mScrimAlpha = alpha
        }
    }

    companion object {
        private const val MAX_ALPHA = 255f
    }
}
