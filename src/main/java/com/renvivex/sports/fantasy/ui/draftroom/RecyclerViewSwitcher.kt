/*
 * Switches a ViewFlipper between a single RecyclerView child and a child with the id
 * android.R.id.empty that shows an empty state. addView records each child's index as it is added
 * and fills in the empty view's message TextView. A RecyclerView that implements
 * RecyclerViewAdapterChangeObservable reports adapter swaps, and these move the DataObserver to
 * the new adapter. After that, every adapter notification checks the item count: at zero items the
 * empty view is shown, otherwise the list. The empty message is a per-instance override that falls
 * back to the XML default, and the displayed child survives state save and restore.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import android.annotation.SuppressLint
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

/**
 * This class is a ViewFlipper that is specifically used with the
 * recycler view and displays either the recycler view or an
 * empty state view.
 *
 *
 * In order to use this class with the recycler view, you must have an
 * EmptyView as a direct child of this ViewFlipper. You must have only one
 * EmptyView defined within this ViewFlipper. Also, the ViewFlipper must have
 * only a single direct descendent that is a RecyclerView.
 *
 *
 * The EmptyView must have an R.id.empty_state_message id set on a TextView
 * in order to populate the "No items message" using [mDefaultEmptyStateMessage].
 */
@Deprecated("")
class RecyclerViewSwitcher : ViewFlipper, RecyclerViewAdapterChangeObservable.OnAdapterChangedListener {
    /**
     * Set once by addView; adding a second RecyclerView child throws AndroidRuntimeException.
     */
    var mRecyclerView: RecyclerView? = null
    /**
     * A single observer instance, so the same object can be unregistered from an old adapter and
     * registered on a new one.
     */
    var mObserver = DataObserver()
    /**
     * Holds the child index recorded in addView; -1 means no such child has been added, and the
     * show methods then leave the display as it is.
     */
    var mRecyclerViewIndex = -1
    var mEmptyViewIndex = -1
    /**
     * Read from the emptyMessage XML attribute and used whenever no override has been set through
     * setEmptyMessage.
     */
    var mDefaultEmptyStateMessage: String? = null
    var mCurrentEmptyStateMessage: String? = null

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(context, attrs)
        // With false, the flipper measures only the shown child, so its size follows whichever of
        // the list or the empty view is displayed.
        measureAllChildren = false
    }

    constructor(context: Context) : super(context) {
        measureAllChildren = false
    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {
        // The TypedArray is recycled in finally, so it goes back to the pool even if reading the
        // string throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RecyclerViewSwitcher, 0, 0)
        try {
            mDefaultEmptyStateMessage = typedArray.getString(R.styleable.RecyclerViewSwitcher_emptyMessage)
        } finally {
            typedArray.recycle()
        }
    }

    fun getAdapterDataObserver(): RecyclerView.AdapterDataObserver {
        return mObserver
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // super.addView runs first so that indexOfChild below returns the child's real position.
        super.addView(child, index, params)
        if (child is RecyclerView) {
            if (mRecyclerView != null) {
                throw AndroidRuntimeException("Only one recycler view is allowed.")
            }
            mRecyclerView = child
            // Only RecyclerViews that implement the observable interface report adapter changes;
            // for any other RecyclerView the observer can be registered through
            // getAdapterDataObserver.
            if (mRecyclerView is RecyclerViewAdapterChangeObservable) {
                (child as RecyclerViewAdapterChangeObservable).setAdapterChangedListener(this)
            }
            mRecyclerViewIndex = indexOfChild(child)
        } else if (android.R.id.empty == child.id) {
            mEmptyViewIndex = indexOfChild(child)
            val emptyMessage = child.findViewById<View>(R.id.empty_state_message)
            val msg = emptyMessageToUse
            // Unlike findAndUpdateEmptyViewMessage, here a null or empty message leaves the
            // layout's own text in place.
            if (emptyMessage != null && emptyMessage is TextView && !TextUtils.isEmpty(msg)) {
                emptyMessage.text = msg
            }
        }
    }

    override fun canScrollVertically(direction: Int): Boolean {
        // Scroll checks are answered by the displayed child, so a parent sees whether the visible
        // list can scroll rather than the flipper itself.
        return if (currentView == null) {
            super.canScrollVertically(direction)
        } else currentView.canScrollVertically(direction)
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return if (currentView == null) {
            super.canScrollHorizontally(direction)
        } else currentView.canScrollHorizontally(direction)
    }

    private fun showEmptyView() {
        if (mEmptyViewIndex != -1) {
            // Reassigning displayedChild only when it differs avoids re-running the flip animation
            // on every notification when the right child is already shown.
            if (displayedChild != mEmptyViewIndex) {
                displayedChild = mEmptyViewIndex
            }
        }
    }

    private fun showRecyclerView() {
        if (mRecyclerViewIndex != -1) {
            if (displayedChild != mRecyclerViewIndex) {
                displayedChild = mRecyclerViewIndex
            }
        }
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        // Moves the observer from the old adapter to the new one; a null on either side is
        // skipped, which covers setting the first adapter and clearing it.
        oldAdapter?.unregisterAdapterDataObserver(mObserver)
        newAdapter?.registerAdapterDataObserver(mObserver)
    }

    /**
     * Every kind of notification funnels into updateView, which looks only at the total item
     * count, not at the range that changed.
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
            // Expects both the RecyclerView child and its adapter to exist when a notification
            // arrives. Example: removing the last item leaves itemCount at 0, so the empty view
            // shows; inserting one item brings the list back.
            val adapter = mRecyclerView!!.adapter
            if (adapter!!.itemCount < 1) {
                this@RecyclerViewSwitcher.showEmptyView()
            } else {
                this@RecyclerViewSwitcher.showRecyclerView()
            }
        }
    }

    /**
     * Only the displayed child index is added to the parent state; it is written after the super
     * state and read back in the same order by the Parcel constructor.
     */
    public override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = SwitcherState(superState)
        ss.currentDisplayedChild = displayedChild
        return ss
    }

    public override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is SwitcherState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        displayedChild = state.currentDisplayedChild
    }

    class SwitcherState : BaseSavedState {
        var currentDisplayedChild = 0

        constructor(superState: Parcelable?) : super(superState)
        private constructor(source: Parcel) : super(source) {
            currentDisplayedChild = source.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(currentDisplayedChild)
        }

        companion object CREATOR : Parcelable.Creator<SwitcherState> {
            override fun createFromParcel(`in`: Parcel): SwitcherState {
                return SwitcherState(`in`)
            }

            override fun newArray(size: Int): Array<SwitcherState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The override from setEmptyMessage wins and the XML default applies when it is null. Example:
     * with a default of "No players", setEmptyMessage("Queue empty") gives "Queue empty", and
     * resetEmptyMessage returns to "No players".
     */
    private val emptyMessageToUse: String?
        private get() {
            var msg = mCurrentEmptyStateMessage
            if (msg == null) {
                msg = mDefaultEmptyStateMessage
            }
            return msg
        }

    fun setEmptyMessage(message: String?) {
        mCurrentEmptyStateMessage = message
        findAndUpdateEmptyViewMessage()
    }

    fun resetEmptyMessage() {
        // With no override set there is nothing to undo, so the child scan is skipped.
        if (mCurrentEmptyStateMessage == null) {
            return
        }
        mCurrentEmptyStateMessage = null
        findAndUpdateEmptyViewMessage()
    }

    private fun findAndUpdateEmptyViewMessage() {
        // Scans every child with the empty id instead of using mEmptyViewIndex, and sets the text
        // even when it is null, which clears it if no default exists.
        for (i in 0 until childCount) {
            val currentView = getChildAt(i)
            if (currentView.id == android.R.id.empty) {
                val message = currentView.findViewById<View>(R.id.empty_state_message)
                val msg = emptyMessageToUse
                if (message != null && message is TextView) {
                    message.text = msg
                }
            }
        }
    }
}
