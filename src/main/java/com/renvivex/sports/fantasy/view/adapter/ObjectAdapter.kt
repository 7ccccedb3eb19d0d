/*
 * Feeds a list of items of type T to Android adapter views, inflating one layout per row and
 * leaving the work of filling each row to two callbacks supplied by the caller. A Builder gathers
 * the context, the layouts and the callbacks, and builds the adapter only when the required ones
 * are set. For each newly inflated view the provider makes a holder, which is stored in the view's
 * tag. When a view is reused, the holder is read back from that tag, and the binder then writes
 * the item at that position into it.
 */
package com.renvivex.sports.fantasy.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

@Deprecated("")
class ObjectAdapter<T> private constructor(
    context: Context,
    binder: ViewHolderBinder<T>,
    provider: ViewHolderProvider,
    layout: Int,
    selectedLayout: Int? = null
) : BaseAdapter() {

    private val mObjects: MutableList<T> = ArrayList()
    private val mLayoutInflater: LayoutInflater
    private val mBinder: ViewHolderBinder<T>
    private val mProvider: ViewHolderProvider
    private val mLayout: Int
    /**
     * Only read when mHasDropdown is true, so its default of 0 is never used as a layout.
     */
    private var mSelectedLayout: Int = 0
    private var mHasDropdown: Boolean = false

    init {
        mLayoutInflater = LayoutInflater.from(context)
        mBinder = binder
        mProvider = provider
        mLayout = layout
        // Passing a selected layout makes getView use it, while getDropDownView keeps the normal
        // layout.
        if (selectedLayout != null) {
            mSelectedLayout = selectedLayout
            mHasDropdown = true
        }
    }

    /**
     * Copies the entries into the adapter's own list, replacing the old ones, so later edits to
     * the caller's list are not seen until the next call; notifyDataSetChanged makes attached
     * views ask for their rows again.
     */
    fun setData(data: List<T>?) {
        mObjects.clear()
        mObjects.addAll(data!!)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): T = mObjects[position]

    override fun getCount(): Int = mObjects.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (mHasDropdown) {
            createView(position, convertView, parent, mSelectedLayout)
        } else {
            createView(position, convertView, parent, mLayout)
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent, mLayout)
    }

    private fun createView(position: Int, convertView: View?, parent: ViewGroup, resource: Int): View {
        val view: View
        val holder: ViewHolder

        // A new view is inflated with attachToRoot false, so it takes the parent's layout params
        // without being added to the parent; the resource is passed on so the provider can build a
        // holder for that exact layout.
        if (convertView == null) {
            view = mLayoutInflater.inflate(resource, parent, false)
            holder = mProvider.createViewHolder(view, resource)
            view.tag = holder
        } else {
            view = convertView
            // Reused views must carry the ViewHolder stored in the branch above.
            holder = view.tag as ViewHolder
        }

        // Runs for new and reused views alike, so the binder must overwrite everything a previous
        // item set.
        mBinder.bind(holder, getItem(position))

        return view
    }

    /**
     * Ids are just positions, so they change whenever setData reorders the items.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    class Builder<T> {
        private var mContext: Context? = null
        private var mBinder: ViewHolderBinder<T>? = null
        private var mProvider: ViewHolderProvider? = null
        private var mLayoutResource: Int = UNKNOWN_RESOURCE
        private var mSelectedLayoutResource: Int = UNKNOWN_RESOURCE

        fun context(context: Context): Builder<T> {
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

        fun viewHolderBinder(binder: ViewHolderBinder<T>): Builder<T> {
            mBinder = binder
            return this
        }

        fun viewHolderProvider(provider: ViewHolderProvider): Builder<T> {
            mProvider = provider
            return this
        }

        // Returns null instead of throwing when the context, binder, provider or main layout is
        // missing; the selected layout is optional. For example, setting only those four gives an
        // adapter whose getView and getDropDownView both use the main layout.
        fun build(): ObjectAdapter<T>? {
            val context = mContext
            val binder = mBinder
            val provider = mProvider

            return if (context == null || binder == null || provider == null || mLayoutResource == UNKNOWN_RESOURCE) {
                null
            } else if (mSelectedLayoutResource == UNKNOWN_RESOURCE) {
                ObjectAdapter(context, binder, provider, mLayoutResource)
            } else {
                ObjectAdapter(context, binder, provider, mLayoutResource, mSelectedLayoutResource)
            }
        }

        companion object {

            /**
             * Marks a layout as not set; build checks against it.
             */
            private const val UNKNOWN_RESOURCE = -1
        }
    }

    interface ViewHolderProvider {

        /**
         * Called once per inflated view, with the resource it came from.
         */
        fun createViewHolder(view: View, layoutResource: Int): ViewHolder
    }

    interface ViewHolderBinder<T> {

        /**
         * Called on every getView and getDropDownView call.
         */
        fun bind(viewHolder: ViewHolder, data: T)
    }

    interface ViewHolder
}
