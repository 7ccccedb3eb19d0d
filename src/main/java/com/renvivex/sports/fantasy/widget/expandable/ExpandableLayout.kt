/*
 * Builds a clickable LinearLayout that shows and hides one CollapsableSectionLayout child, with an
 * animation when the layout itself is clicked. Every addView overload passes such a child to
 * registerCollapsableView, which stores it and reads the expanded state from its visibility.
 * Clicks reach ToggleOnClickListener first, because setOnClickListener stores the caller's
 * listener inside it instead of replacing it. Collapsing keeps the section visible until the
 * conceal animation ends, while setExpanded changes the state at once and detaches that end
 * callback.
 */
package com.renvivex.sports.fantasy.widget.expandable

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.renvivex.sports.fantasy.R

class ExpandableLayout : LinearLayout {

    var mRevealAnimation: Animation? = null
    var mConcealAnimation: Animation? = null
    var mIsExpanded: Boolean = false
    var mCollapsableSection: CollapsableSectionLayout? = null

    var mToggleClickListener: ToggleOnClickListener = ToggleOnClickListener()

    /**
     * Hides the section only when the conceal animation finishes, so the shrinking content stays
     * drawn while it animates.
     */
    var mConcealAnimationListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            mCollapsableSection?.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Both XML inflation and code add children through these overloads, so the type check in each
     * one is how the section gets found.
     */
    override fun addView(child: View) {
        if (child is CollapsableSectionLayout) {
            registerCollapsableView(child)
        }
        super.addView(child)
    }

    override fun addView(child: View, index: Int) {
        if (child is CollapsableSectionLayout) {
            registerCollapsableView(child)
        }
        super.addView(child, index)
    }

    override fun addView(child: View, width: Int, height: Int) {
        if (child is CollapsableSectionLayout) {
            registerCollapsableView(child)
        }
        super.addView(child, width, height)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (child is CollapsableSectionLayout) {
            registerCollapsableView(child)
        }
        super.addView(child, params)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is CollapsableSectionLayout) {
            registerCollapsableView(child)
        }
        super.addView(child, index, params)
    }

    private fun registerCollapsableView(collapsableView: CollapsableSectionLayout) {
        // Only add and register this view if one of them does not exist.
        for (i in 0..childCount - 1) {
            if (getChildAt(i) is CollapsableSectionLayout) {
                throw RuntimeException("Only one CollapsableSectionLayout can be added to this viewgroup")
            }
        }

        mCollapsableSection = collapsableView
        // A section added as VISIBLE starts expanded, while one added as GONE or INVISIBLE starts
        // collapsed.
        mIsExpanded = mCollapsableSection?.visibility == View.VISIBLE
    }

    private fun init(context: Context) {
        mRevealAnimation = AnimationUtils.loadAnimation(context, R.anim.expand)
        mConcealAnimation = AnimationUtils.loadAnimation(context, R.anim.contract)

        isClickable = true
        // Calls super because this class's setOnClickListener only stores into the toggle
        // listener; the toggle is installed once and stays for the life of the view.
        super.setOnClickListener(mToggleClickListener)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Passing null removes only the extra callback, and toggling keeps working.
        mToggleClickListener.mClickListener = listener
    }

    /**
     *
     *  Returns true or false depending on if we are expanded or not.
     *
     * @return true if current state is expanded, false otherwise
     */
    val isExpanded: Boolean
        get() = mIsExpanded

    /**
     *
     *  Set the expanded state to true if you want to shown the expanded layout
     *  or false if you want to collapse the expansion
     */
    fun setExpanded(expand: Boolean) {
        // Without a registered section there is nothing to show or hide, so the state flag also
        // stays unchanged.
        if (mCollapsableSection == null) {
            return
        }
        // The end listener is detached before the animation is cleared, so a conceal still in
        // progress cannot later set the section GONE against the requested state.
        mConcealAnimation?.setAnimationListener(null)
        mCollapsableSection?.clearAnimation()
        mCollapsableSection?.visibility = if (expand) View.VISIBLE else View.GONE
        mIsExpanded = expand
    }

    /**
     * The flag flips at once, so a click during the animation starts an expand. The listener is
     * attached again here because setExpanded may have removed it.
     */
    private fun collapse() {
        mIsExpanded = false
        mConcealAnimation!!.setAnimationListener(mConcealAnimationListener)
        mCollapsableSection!!.startAnimation(mConcealAnimation)
    }

    private fun expand() {
        mIsExpanded = true
        // Visibility must be set before the reveal starts, because a GONE view is not drawn and
        // the animation would not be seen.
        mCollapsableSection!!.visibility = View.VISIBLE
        mCollapsableSection!!.startAnimation(mRevealAnimation)
    }

    /**
     * Inner class to handle toggling the collapsable section.
     */
    inner class ToggleOnClickListener : View.OnClickListener {
        var mClickListener: View.OnClickListener? = null

        /**
         * With no section, a click only reaches the caller's listener. Otherwise the state toggles
         * first, so an expanded layout starts collapsing before mClickListener runs.
         */
        override fun onClick(view: View) {
            if (mCollapsableSection != null) {
                if (mIsExpanded) {
                    collapse()
                } else {
                    expand()
                }
            }
            if (null != mClickListener) {
                mClickListener!!.onClick(view)
            }
        }
    }
}
