/*
 * A NestedScrollView that expects one ViewGroup child stacking RecyclerViews among other views,
 * and passes scrolling between itself and those lists. After each layout it records the first and
 * last visible RecyclerView. Pre-scroll moves the container until the dragged list is flush with
 * its edge. Leftover scroll is pushed into the first or last list once the container reaches its
 * top or bottom. Overscroll past a recorded list's top is turned into scrolling inside that list.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewStackContainer(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    /**
     * Both fields are set only in onLayout. They stay null before the first layout or when no
     * visible RecyclerView exists.
     */
    private var firstRecyclerView: RecyclerView? = null
    private var lastRecyclerView: RecyclerView? = null

    /**
     * Always reports OVER_SCROLL_ALWAYS, whatever mode was set on the view.
     */
    override fun getOverScrollMode() = OVER_SCROLL_ALWAYS

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        var adjustedDyConsumed = dyConsumed
        var adjustedDyUnconsumed = dyUnconsumed

        if (dyUnconsumed > 0) {
            // This is the distance left to the content bottom. For example, a 2000 px child with
            // scrollY 1200 and height 800 gives 0, meaning the container is fully scrolled down.
            val diff = getChildAt(0).height - (scrollY + this.height)
            Math.max(dyUnconsumed, diff)

            // The last list must differ from the source, so a list's own leftover is never fed
            // back into it.
            if (diff == 0 && lastRecyclerView?.id != target.id) {
                lastRecyclerView?.also {
                    it.scrollBy(0, dyUnconsumed)
                    // The scroll is recorded as consumed so super and outer parents do not apply
                    // it again.
                    consumed[1] += dyUnconsumed
                    adjustedDyConsumed += dyUnconsumed
                    adjustedDyUnconsumed = 0
                }
            }
        } else if (dyUnconsumed < 0 && scrollY == 0 && firstRecyclerView?.id != target.id) {
            // When the container is at its top, upward leftover goes into the first list.
            // dyUnconsumed is negative here, so consumed[1] decreases.
            firstRecyclerView?.also {
                it.scrollBy(0, dyUnconsumed)
                consumed[1] += dyUnconsumed
                adjustedDyConsumed += dyUnconsumed
                adjustedDyUnconsumed = 0
            }
        }

        // super gets the adjusted values, so a list that took the leftover leaves nothing to
        // dispatch further.
        super.onNestedScroll(
            target,
            dxConsumed,
            adjustedDyConsumed,
            dxUnconsumed,
            adjustedDyUnconsumed,
            type,
            consumed
        )
    }

    private fun findFirstRecyclerView(): RecyclerView? {
        // A search happens only when there is exactly one ViewGroup child. Any other arrangement
        // yields null.
        if (childCount == 1 && getChildAt(0) is ViewGroup) {
            return (getChildAt(0) as ViewGroup)
                .children
                .filterIsInstance<RecyclerView>()
                .firstOrNull { it.visibility == View.VISIBLE }
        }
        return null
    }

    /**
     * The children are reversed so the bottom-most visible RecyclerView is found first.
     */
    private fun findLastRecyclerView(): RecyclerView? {
        if (childCount == 1 && getChildAt(0) is ViewGroup) {
            return (getChildAt(0) as ViewGroup)
                .children
                .filterIsInstance<RecyclerView>()
                .toList()
                .asReversed()
                .firstOrNull { it.visibility == View.VISIBLE }
        }
        return null
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // For example, with the list top at 300 and scrollY at 250, the container is pinned at 300
        // and the list scrolls by -50.
        if (firstRecyclerView != null && scrollY < firstRecyclerView!!.top) {
            scrollTo(scrollX, firstRecyclerView!!.top)
            firstRecyclerView!!.scrollBy(0, scrollY - firstRecyclerView!!.top)
        } else if (lastRecyclerView?.id != firstRecyclerView?.id
            && lastRecyclerView != null
            && scrollY > lastRecyclerView!!.top) {
            // This branch is reached only when the last list differs from the first. For example,
            // with the top at 900 and scrollY at 950, the container pins at 900 and the list
            // scrolls by 50.
            scrollTo(scrollX, lastRecyclerView!!.top)
            lastRecyclerView!!.scrollBy(0, scrollY - lastRecyclerView!!.top)
        } else {
            // Otherwise the container simply moves to the requested position.
            scrollTo(scrollX, scrollY)
        }
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Only RecyclerView targets are intercepted. Other targets go straight to super.
        val recyclerView = target as? RecyclerView?

        recyclerView?.also {
            // Moving down
            val topDiff = recyclerView.top - scrollY
            // For example, with the list top at 400, scrollY at 100 and dy at 500, topDiff is 300.
            // The container scrolls 300 and the list keeps the remaining 200.
            if (dy > 0 && topDiff > 0) {
                // recyclerview top is below the nested scroller top
                // consume as much of the dy as we can
                val consumedValue = Math.min(dy, topDiff)
                scrollBy(0, consumedValue)
                consumed[1] = consumedValue
                return
            }
            // Moving up
            val bottomDiff = recyclerView.bottom - (scrollY + height)
            // For example, with bottom 700, scrollY 200 and height 800, bottomDiff is -300. A dy
            // of -100 is then consumed entirely by the container.
            if (dy < 0 && bottomDiff < 0) {
                // recyclerview bottom is above the nested scroller bottom
                // consume as much of the dy as we can
                val consumedValue = Math.max(dy, bottomDiff)
                scrollBy(0, consumedValue)
                consumed[1] = consumedValue
                // Returning early skips super, so outer parents are not offered this pre-scroll.
                return
            }
        }

        super.onNestedPreScroll(target, dx, dy, consumed, type)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Recomputing on every layout picks up visibility changes at the next layout pass.
        firstRecyclerView = findFirstRecyclerView()
        lastRecyclerView = findLastRecyclerView()
    }
}
