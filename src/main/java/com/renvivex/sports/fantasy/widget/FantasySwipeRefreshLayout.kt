/*
 * A SwipeRefreshLayout that applies the spinner color, end target and trigger distance from layout
 * attributes. It holds back setRefreshing calls until the first measure pass and then applies the
 * last value requested. Touch handling swallows IllegalArgumentException from the superclass and
 * reports the event as consumed.
 */
package com.renvivex.sports.fantasy.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renvivex.sports.fantasy.R

/**
 * SwipeRefreshLayout that reads its styling from layout attributes and defers refreshing until first measured.
 */
class FantasySwipeRefreshLayout : SwipeRefreshLayout {

    /**
     * Set once, in the first onMeasure; after that, setRefreshing goes straight to the superclass.
     */
    private var mMeasured = false
    /**
     * Only the last pre-measure request counts: setRefreshing(true) then false before layout
     * leaves false, so no spinner appears.
     */
    private var mPreMeasureRefreshing = false

    /**
     * Skips the offset and attribute setup, so SwipeRefreshLayout's defaults apply.
     */
    constructor(context: Context?) : super(context!!) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The spinner travels from 0 to 64dp; at density 2.0 that end is 128 px. An end-target
        // attribute below can replace it.
        setProgressViewOffset(false, 0, (DEFAULT_CIRCLE_TARGET * resources.displayMetrics.density).toInt())


        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.FantasySwipeRefreshLayout, 0, 0)
        if (styledAttributes.hasValue(R.styleable.FantasySwipeRefreshLayout_progressColor)) {
            setColorSchemeColors(styledAttributes.getColor(R.styleable.FantasySwipeRefreshLayout_progressColor, Color.BLACK))
        }
        if (styledAttributes.hasValue(R.styleable.FantasySwipeRefreshLayout_progressViewEndTarget)) {
            setProgressViewEndTarget(false, styledAttributes.getDimensionPixelSize(R.styleable.FantasySwipeRefreshLayout_progressViewEndTarget, 0))
        }
        if (styledAttributes.hasValue(R.styleable.FantasySwipeRefreshLayout_distanceToTriggerSync)) {
            setDistanceToTriggerSync(styledAttributes.getDimensionPixelSize(R.styleable.FantasySwipeRefreshLayout_distanceToTriggerSync, -1))
        }

        styledAttributes.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!mMeasured) {
            mMeasured = true
            // mMeasured is already true here, so this call reaches super.setRefreshing instead of
            // being stored again.
            this.isRefreshing = mPreMeasureRefreshing
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        if (mMeasured) {
            super.setRefreshing(refreshing)
        } else {
            mPreMeasureRefreshing = refreshing
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            // suppress the IllegalArgumentException SwipeRefreshLayout can throw on touch
            true
        }
    }

    companion object {
        private val DEFAULT_CIRCLE_TARGET = 64
    }


}
