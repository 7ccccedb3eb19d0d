/*
 * Stacks BidItemViews vertically and keeps at most one selected: a child reporting itself selected
 * runs bidSelected, which clears the previous choice, records the new one and passes its index to
 * the BidEventsListener.
 */
package com.renvivex.sports.fantasy.widget.bids

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class BidGroup : LinearLayout, BidItemView.BidItemListener {

    private var mSelectedBid: BidItemView? = null

    private var mListener: BidEventsListener? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        orientation = LinearLayout.VERTICAL
        showDividers = 0
    }

    fun addBid(bid: BidItemView) {
        // The listener is set and the view added before selecting, so the resulting callback finds
        // the child and reports index 0 rather than -1.
        bid.setBidItemListener(this)
        addView(bid)

        // The first bid added is selected by default.
        if (childCount == 1) {
            bid.isSelected = true
        }
    }

    fun clear() {
        removeAllViews()
        mSelectedBid = null
    }

    fun setBidEventsListener(l: BidEventsListener?) {
        mListener = l
    }

    override fun bidSelected(bid: BidItemView?) {
        mSelectedBid?.let {
            if (it !== bid) {
                // Deselecting does not call back, because BidItemView notifies only on true, so
                // this does not recurse.
                it.isSelected = false
            }
        }
        mSelectedBid = bid
        mListener?.bidSelectedAtIndex(getSelectedBidIndex())
    }

    /**
     * Gives -1 when nothing is selected, including after clear.
     */
    fun getSelectedBidIndex(): Int = indexOfChild(mSelectedBid)

    fun selectBid(index: Int) {
        if (index in 0 until childCount) {
            (getChildAt(index) as BidItemView).isSelected = true
        }
    }

    val selectedBidAmount: Long
        get() = mSelectedBid?.currentBidValue ?: -1

    interface BidEventsListener {
        fun bidSelectedAtIndex(index: Int)
    }
}
