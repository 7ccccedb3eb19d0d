/*
 * A RecyclerView that sets itself up as a linear list from XML attributes and reports adapter
 * replacements to a registered listener. The constructors that take attributes read the
 * orientation and an optional divider with insets first, then build a LinearLayoutManager with
 * that orientation. That order matters because initLinearLayoutManager reads mOrientation. The
 * single-argument constructor reads no attributes, so it always gives a vertical list with no
 * divider. setAdapter and swapAdapter pass the old and new adapter to the listener before
 * delegating to RecyclerView.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R

@Deprecated("")
class ListRecyclerView : RecyclerView, RecyclerViewAdapterChangeObservable {
    /**
     * Public, and also assignable through setAdapterChangedListener; null means no notifications.
     */
    var mAdapterChangedListener: RecyclerViewAdapterChangeObservable.OnAdapterChangedListener? =
        null
    /**
     * DividerItemDecoration and LinearLayoutManager share the same orientation constant values, so
     * this one int configures both the divider and the layout manager.
     */
    private var mOrientation = DividerItemDecoration.VERTICAL

    constructor(context: Context) : super(context) {
        initLinearLayoutManager(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // initAttrs must run before initLinearLayoutManager so that the layout manager uses the
        // orientation read from XML.
        initAttrs(context, attrs)
        initLinearLayoutManager(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle) {
        initAttrs(context, attrs)
        initLinearLayoutManager(context)
    }

    // Styleable indices: 0 orientation, 1 divider, 2..5 divider paddings (bottom, left, right, top)
    private fun initAttrs(context: Context,
                          attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ListRecyclerView, 0, 0)
        try {
            mOrientation = a.getInt(R.styleable.ListRecyclerView_android_orientation,
                DividerItemDecoration.VERTICAL)
            val drawable = a.getDrawable(R.styleable.ListRecyclerView_android_divider)
            // A divider decoration is added only when a drawable is given; each missing padding
            // defaults to 0, and InsetDrawable takes its insets in the order left, top, right,
            // bottom.
            if (drawable != null) {
                val left = a.getDimensionPixelSize(R.styleable.ListRecyclerView_dividerPaddingLeft,
                    0)
                val right = a.getDimensionPixelSize(R.styleable.ListRecyclerView_dividerPaddingRight,
                    0)
                val top = a.getDimensionPixelSize(R.styleable.ListRecyclerView_dividerPaddingTop, 0)
                val bottom =
                    a.getDimensionPixelSize(R.styleable.ListRecyclerView_dividerPaddingBottom, 0)
                val insetDrawable = InsetDrawable(drawable, left, top, right, bottom)
                val divider = DividerItemDecoration(context, mOrientation)
                divider.setDrawable(insetDrawable)
                addItemDecoration(divider)
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle()
        }
    }

    private fun initLinearLayoutManager(context: Context) {
        val manager = LinearLayoutManager(context, mOrientation, false)
        layoutManager = manager
    }

    override fun setAdapterChangedListener(listener: RecyclerViewAdapterChangeObservable.OnAdapterChangedListener?) {
        mAdapterChangedListener = listener
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        if (mAdapterChangedListener != null) {
            // Called before super so that getAdapter() still returns the adapter being replaced.
            mAdapterChangedListener!!.onAdapterChanged(getAdapter(), adapter)
        }
        super.setAdapter(adapter)
    }

    override fun swapAdapter(adapter: Adapter<*>?, removeAndRecycleExistingViews: Boolean) {
        if (mAdapterChangedListener != null) {
            mAdapterChangedListener!!.onAdapterChanged(getAdapter(), adapter)
        }
        super.swapAdapter(adapter, removeAndRecycleExistingViews)
    }
}
