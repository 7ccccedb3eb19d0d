/*
 * Flips between a single RecyclerView child and an optional empty-state child with id
 * android.R.id.empty, showing the empty one whenever the adapter reports zero items. addView
 * records each child's index as it is added. When the RecyclerView implements
 * RecyclerViewAdapterChangeObservable, adapter swaps move the inner DataObserver from the old
 * adapter to the new one, and every data callback rechecks the item count. The empty view's
 * message comes from a caller-set string or else the emptyMessage XML attribute, and the displayed
 * child index is saved and restored through SwitcherState.
 */
package com.renvivex.sports.fantasy.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AndroidRuntimeException
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.view.RecyclerViewAdapterChangeObservable

@Deprecated("")
class RecyclerViewSwitcher : ViewFlipper, RecyclerViewAdapterChangeObservable.OnAdapterChangedListener {

    /**
     * While non-null, the message from setEmptyMessage takes priority over the XML default.
     */
    var mCurrentEmptyStateMessage: String? = null
    var mDefaultEmptyStateMessage: String? = null

    var mRecyclerView: RecyclerView? = null
    /**
     * -1 means no such child has been added yet; showEmptyView and showRecyclerView return early
     * in that case.
     */
    var mRecyclerViewIndex = -1
    var mEmptyViewIndex = -1
    var mObserver = DataObserver()

    constructor(context: Context) : super(context) {
        // With this off, children hidden by the flipper are not measured, so the switcher sizes to
        // whichever child is displayed.
        setMeasureAllChildren(false)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(context, attrs)
        setMeasureAllChildren(false)
    }

    /**
     * Lets callers register this same observer on an adapter themselves, which is the only way the
     * switcher follows a RecyclerView that does not implement RecyclerViewAdapterChangeObservable.
     */
    fun getAdapterDataObserver(): RecyclerView.AdapterDataObserver {
        return mObserver
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {
        val array = context.theme
                .obtainStyledAttributes(attrs, R.styleable.RecyclerViewSwitcher, 0, 0)
        try {
            // Only emptyMessage is read; recycling in finally returns the array even if reading
            // throws.
            mDefaultEmptyStateMessage = array.getString(R.styleable.RecyclerViewSwitcher_emptyMessage)
        } finally {
            array.recycle()
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // The super call comes first so indexOfChild can find the child; the stored index is its
        // position at the moment it is added.
        super.addView(child, index, params)
        if (child is RecyclerView) {
            if (mRecyclerView != null) {
                // Rejecting a second RecyclerView keeps mRecyclerView and mRecyclerViewIndex
                // pointing at one child.
                throw AndroidRuntimeException("Only one recycler view is allowed.")
            }
            mRecyclerView = child
            if (child is RecyclerViewAdapterChangeObservable) {
                child.setAdapterChangedListener(this)
            }
            mRecyclerViewIndex = indexOfChild(child)
        } else if (android.R.id.empty == child.id) {
            // An empty child is recognised only by the framework id android.R.id.empty, and its
            // message is filled once here from emptyMessageToUse.
            mEmptyViewIndex = indexOfChild(child)

            // If we have a custom string set
            val emptyView = child.findViewById<View>(R.id.empty_state_message)
            val stringToUse = emptyMessageToUse

            // and the empty view actually has a message text view (maybe someone else's id is "empty" and is not our special case)
            if (emptyView != null && emptyView is TextView) {

                // and we have a message to set
                if (!TextUtils.isEmpty(stringToUse)) {

                    // Set the message!
                    emptyView.text = stringToUse
                }
            }
        }
    }

    override fun canScrollVertically(direction: Int): Boolean {
        // Scroll checks go to the displayed child, so a parent asking about scrolling sees the
        // recycler's or empty view's own position rather than this container's.
        return if (currentView == null)
            super.canScrollVertically(direction)
        else
            currentView.canScrollVertically(direction)
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return if (currentView == null)
            super.canScrollHorizontally(direction)
        else
            currentView.canScrollHorizontally(direction)
    }

    private fun showEmptyView() {
        if (mEmptyViewIndex == -1) {
            return
        }
        // The equality check keeps repeated adapter callbacks from reselecting the child that is
        // already shown.
        if (displayedChild != mEmptyViewIndex) {
            displayedChild = mEmptyViewIndex
        }
    }

    private fun showRecyclerView() {
        if (mRecyclerViewIndex == -1) {
            return
        }
        if (displayedChild != mRecyclerViewIndex) {
            displayedChild = mRecyclerViewIndex
        }
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        // Unregistering from the old adapter first stops a replaced adapter from still switching
        // views; either adapter may be null when one is first set or removed.
        oldAdapter?.unregisterAdapterDataObserver(mObserver)
        newAdapter?.registerAdapterDataObserver(mObserver)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val newState = SwitcherState(superState)
        // Only the displayed index is saved, for example 1 when the empty view was added second
        // and was showing.
        newState.currentDisplayedChild = displayedChild
        return newState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // State not written by this class goes to the superclass unchanged.
        if (state !is SwitcherState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        displayedChild = state.currentDisplayedChild
    }

    private val emptyMessageToUse: String?
        get() = mCurrentEmptyStateMessage ?: mDefaultEmptyStateMessage

    fun setEmptyMessage(message: String?) {
        mCurrentEmptyStateMessage = message
        findAndUpdateEmptyViewMessage()
    }

    fun resetEmptyMessage() {
        // With no custom message set there is nothing to reset, so the children are not rewritten.
        if (mCurrentEmptyStateMessage == null) {
            return
        }
        mCurrentEmptyStateMessage = null
        findAndUpdateEmptyViewMessage()
    }

    /**
     * Unlike addView, this writes the message even when it is null or empty, which clears the
     * text, and it updates every child with id android.R.id.empty.
     */
    private fun findAndUpdateEmptyViewMessage() {
        // Find it and update it
        var i = 0
        val childCount = childCount
        while (i < childCount) {
            val view = getChildAt(i)
            if (view.id == android.R.id.empty) {
                val message = view.findViewById<View>(R.id.empty_state_message)
                val stringToUse = emptyMessageToUse
                if (message != null && message is TextView) {
                    message.text = stringToUse
                }
            }
            i++
        }
    }

    /**
     * Every kind of change, including moves and in-place changes that cannot alter the count, runs
     * the same item-count check.
     */
    inner class DataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            updateView()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            updateView()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            updateView()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            updateView()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            updateView()
        }

        private fun updateView() {
            val recyclerView = mRecyclerView
            val adapter = recyclerView!!.adapter
            // Removing the last item gives itemCount 0, below 1, so the empty view is shown;
            // inserting one item then gives 1 and switches back to the recycler.
            if (adapter!!.itemCount < 1) {
                showEmptyView()
            } else {
                showRecyclerView()
            }
        }
    }

    /**
     * The parcel holds the super state followed by one int, and the private Parcel constructor
     * reads them back in the order writeToParcel wrote them.
     */
    class SwitcherState : BaseSavedState {
        var currentDisplayedChild = 0

        constructor(superState: Parcelable?) : super(superState) {}
        private constructor(`in`: Parcel) : super(`in`) {
            currentDisplayedChild = `in`.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(currentDisplayedChild)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SwitcherState?> = object : Parcelable.Creator<SwitcherState?> {
                override fun createFromParcel(`in`: Parcel): SwitcherState {
                    return SwitcherState(`in`)
                }

                override fun newArray(size: Int): Array<SwitcherState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
