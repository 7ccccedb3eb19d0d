/*
 * Turns a list of objects into rows for an Android adapter view, so the caller never handles
 * inflation or recycling. A Builder gathers the context, binder, provider and layouts, and returns
 * null unless the required ones are set. When a selected layout is also given, the five-argument
 * constructor is used: getView then uses that layout and getDropDownView uses the main one.
 * createView inflates a row only when no recycled view is passed, keeps the provider's holder in
 * the view tag, and has the binder fill it from the item at that position.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

@Deprecated("")
class ObjectAdapter<T> private constructor(
    context: Context,
    private val mBinder: ViewHolderBinder<T>,
    private val mProvider: ViewHolderProvider,
    private val mLayout: Int
) : BaseAdapter() {
    /**
     * setData replaces this whole list, and getItem, getCount and createView index straight into
     * it.
     */
    private val mObjects: MutableList<T> = mutableListOf()
    private val mLayoutInflater: LayoutInflater
    /**
     * Set only by the secondary constructor; otherwise it stays 0 and mHasDropdown stays false.
     */
    private var mSelectedLayout = 0
    private var mHasDropdown = false

    interface ViewHolder

    /**
     * Adapters often perform processing that only needs to happen 1 time.
     * Cheap view lookups might seem insignificant now, but can grow over time.
     * ViewHolder lets us minimize the number of view lookups we do.
     */
    interface ViewHolderBinder<T> {
        fun bind(viewHolder: ViewHolder, data: T)
    }

    interface ViewHolderProvider {
        fun createViewHolder(view: View, layoutResource: Int): ViewHolder
    }

    fun setData(data: List<T>?) {
        mObjects.clear()
        // Null input throws here, after clear() has already emptied the list.
        mObjects.addAll(data!!)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): T {
        return mObjects[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are plain positions, so the same id can point to a different item after setData.
        return position.toLong()
    }

    override fun getCount(): Int {
        return mObjects.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (mHasDropdown) {
            createView(position, convertView, parent, mSelectedLayout)
        } else createView(position, convertView, parent, mLayout)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent, mLayout)
    }

    private fun createView(position: Int, convertView: View?, parent: ViewGroup, layout: Int): View {
        val view: View
        val viewHolder: ViewHolder
        if (convertView == null) {
            view = mLayoutInflater.inflate(layout, parent, false)
            viewHolder = mProvider.createViewHolder(view, layout)
            view.tag = viewHolder
        } else {
            view = convertView
            // A recycled view is assumed to carry a ViewHolder in its tag, as set when it was
            // inflated above.
            viewHolder = view.tag as ViewHolder
        }
        // Binding runs for fresh and recycled rows alike, so bind must set every field the holder
        // shows.
        mBinder.bind(viewHolder, getItem(position))
        return view
    }

    @Suppress("unused")
    class Builder<T> {
        private var mContext: Context? = null
        private var mBinder: ViewHolderBinder<T>? = null
        private var mProvider: ViewHolderProvider? = null
        private var mLayoutResource = UNKNOWN_RESOURCE
        private var mSelectedLayoutResource = UNKNOWN_RESOURCE
        fun context(context: Context?): Builder<T> {
            mContext = context
            return this
        }

        fun layoutResource(layoutResource: Int): Builder<T> {
            mLayoutResource = layoutResource
            return this
        }

        fun selectedLayoutResource(selectedLayoutResource: Int): Builder<T> {
            mSelectedLayoutResource = selectedLayoutResource
            return this
        }

        fun viewHolderBinder(binder: ViewHolderBinder<T>?): Builder<T> {
            mBinder = binder
            return this
        }

        fun viewHolderProvider(provider: ViewHolderProvider?): Builder<T> {
            mProvider = provider
            return this
        }

        /**
         * Returns null instead of throwing. For example, with context, binder and provider set but
         * layoutResource left at -1, the result is null; the selected layout is optional.
         */
        fun build(): ObjectAdapter<T>? {
            if (mContext != null
                    && mBinder != null
                    && mProvider != null
                    && mLayoutResource != UNKNOWN_RESOURCE) {
                return if (mSelectedLayoutResource == UNKNOWN_RESOURCE) {
                    ObjectAdapter(
                        mContext!!, mBinder!!, mProvider!!, mLayoutResource
                    )
                } else ObjectAdapter(
                    mContext!!, mBinder!!, mProvider!!, mLayoutResource, mSelectedLayoutResource
                )
            }
            return null
        }

        companion object {
            /**
             * -1 means not set, so passing -1 explicitly counts as not set too.
             */
            private const val UNKNOWN_RESOURCE = -1
        }
    }

    private constructor(
        context: Context,
        binder: ViewHolderBinder<T>,
        provider: ViewHolderProvider,
        layout: Int,
        selectedLayout: Int
    ) : this(context, binder, provider, layout) {
        mSelectedLayout = selectedLayout
        mHasDropdown = true
    }

    init {
        // The primary constructor's init runs before the secondary constructor body, so the
        // inflater exists on both paths.
        mLayoutInflater = LayoutInflater.from(context)
    }
}
