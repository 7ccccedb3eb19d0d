/*
 * Defines what the sticky header decoration asks of the list's adapter: which positions are
 * headers, their view type, and how to create and bind the holder drawn over the list.
 */
package selvimex.sticky.widget

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

interface StickyHeaderAdapter {

    fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder?
    fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    fun getStickyViewType(position: Int): Int
    fun isItemSticky(position: Int): Boolean

}
