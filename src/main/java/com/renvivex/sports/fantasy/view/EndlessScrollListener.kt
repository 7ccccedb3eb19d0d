/*
 * Scroll listener that calls requestMore once the last item is completely visible, then waits for
 * the item count to grow before it asks again.
 */
package com.renvivex.sports.fantasy.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {
    /**
     * True from a request until the item count grows past mPreviousTotal.
     */
    private var mLoading: Boolean = false
    private var mPreviousTotal: Int = 0
    private var mTotalItemCount: Int = 0
    private var mLastVisibleItem: Int = 0
    private var mCanAskForMore: Boolean = false

    init {
        mCanAskForMore = true
    }

    /**
     * Passing false stops all further requests until reset or another call.
     */
    fun setCanRequestMore(canRequestMore: Boolean) {
        mCanAskForMore = canRequestMore
    }

    /**
     * Keeps mPreviousTotal, so the next request still needs the last item fully visible.
     */
    fun reset() {
        mLoading = false
        mCanAskForMore = true
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        super.onScrolled(recyclerView, dx, dy)

        if (recyclerView.layoutManager is LinearLayoutManager && mCanAskForMore) {
            val llm = recyclerView.layoutManager as LinearLayoutManager
            mTotalItemCount = llm.itemCount
            mLastVisibleItem = llm.findLastCompletelyVisibleItemPosition()
            // Holds a position, not a count, and is -1 when no item is completely visible.
            val visibleItemCount = mLastVisibleItem

            // Example: a request made at 20 items clears once the adapter holds 40, and
            // mPreviousTotal becomes 40.
            if (mLoading && mTotalItemCount > mPreviousTotal) {
                mLoading = false
                mPreviousTotal = mTotalItemCount
            }

            // With 20 items, this fires when position 19 is completely visible.
            if (!mLoading && visibleItemCount == mTotalItemCount - 1) {
                mLoading = true
                mPreviousTotal = mTotalItemCount
                requestMore()
            }
        } else {
            mLoading = false
        }
    }

    abstract fun requestMore()
}
