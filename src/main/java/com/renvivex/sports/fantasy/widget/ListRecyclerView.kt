/*
 * A RecyclerView that comes with a LinearLayoutManager whose orientation, and an optional inset
 * divider, are read from layout attributes. Attributes must be read before the manager is built,
 * because the manager takes mOrientation. Each adapter replacement made through setAdapter or
 * swapAdapter is reported to one listener, with the old and new adapters, before the change is
 * applied.
 */
package com.renvivex.sports.fantasy.widget

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.view.RecyclerViewAdapterChangeObservable
import com.renvivex.sports.fantasy.view.RecyclerViewAdapterChangeObservable.OnAdapterChangedListener

/**
 * RecyclerView implementation used to mimic the same functionality of ListView.
 */
@Deprecated("")
class ListRecyclerView : RecyclerView, RecyclerViewAdapterChangeObservable {


    /**
     * One value serves both DividerItemDecoration and LinearLayoutManager, which share
     * LinearLayout's HORIZONTAL and VERTICAL values.
     */
    private var mOrientation: Int = DividerItemDecoration.VERTICAL

    /**
     * Reads no attributes, so this list is always vertical with no divider.
     */
    constructor(context: Context) : super(context) {
        initLinearLayoutManager(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // initAttrs runs first so that mOrientation is set before the layout manager uses it.
        initAttrs(context, attrs)
        initLinearLayoutManager(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initAttrs(context, attrs)
        initLinearLayoutManager(context)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ListRecyclerView, 0, 0)
        try {
            // A horizontal android:orientation gives 0, which makes both the divider and the
            // manager horizontal.
            mOrientation = styledAttributes.getInt(R.styleable.ListRecyclerView_android_orientation, DividerItemDecoration.VERTICAL)

            val divider = styledAttributes.getDrawable(R.styleable.ListRecyclerView_android_divider)
            if (divider != null) {
                val insetLeft = styledAttributes.getDimensionPixelSize(R.styleable.ListRecyclerView_dividerPaddingLeft, 0)
                val insetRight = styledAttributes.getDimensionPixelSize(R.styleable.ListRecyclerView_dividerPaddingRight, 0)
                val insetTop = styledAttributes.getDimensionPixelSize(R.styleable.ListRecyclerView_dividerPaddingTop, 0)
                val insetBottom = styledAttributes.getDimensionPixelSize(R.styleable.ListRecyclerView_dividerPaddingBottom, 0)

                val insetDivider = InsetDrawable(divider, insetLeft, insetTop, insetRight, insetBottom)

                // The divider's orientation matches the list's orientation.
                val dividerItemDecoration = DividerItemDecoration(context, mOrientation)
                dividerItemDecoration.setDrawable(insetDivider)
                addItemDecoration(dividerItemDecoration)
            }
        } finally {
            styledAttributes.recycle()
        }
    }

    // Will default to setup as a VERTICAL LinearLayoutManager if no attrs are set
    private fun initLinearLayoutManager(context: Context) {
        // Not reversed, so the first item sits at the start.
        val linearLayoutManager = LinearLayoutManager(context, mOrientation, false)
        layoutManager = linearLayoutManager
    }

    /**
     * Holds a single listener; setting a new one replaces the previous one.
     */
    var mAdapterChangedListener : OnAdapterChangedListener? = null
    override fun setAdapterChangedListener(listener: OnAdapterChangedListener?) {
        mAdapterChangedListener = listener
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        if(mAdapterChangedListener != null)
            // Runs before super, so getAdapter() still returns the old adapter. Either adapter may
            // be null, and the call also fires when the same adapter is set again.
            mAdapterChangedListener!!.onAdapterChanged(getAdapter(), adapter)
        super.setAdapter(adapter)
    }

    override fun swapAdapter(adapter: Adapter<*>?, removeAndRecycleExistingViews: Boolean) {
        if(mAdapterChangedListener != null)
            // swapAdapter reports the change the same way, before the swap.
            mAdapterChangedListener!!.onAdapterChanged(getAdapter(), adapter)
        super.swapAdapter(adapter, removeAndRecycleExistingViews)
    }
}
