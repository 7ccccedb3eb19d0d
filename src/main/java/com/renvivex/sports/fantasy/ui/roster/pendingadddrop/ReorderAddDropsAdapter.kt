/*
 * Shows the reorder rows in a RecyclerView, with one ComposeView per row. An ItemTouchHelper
 * limits dragging to cards flagged canReorder and to drops onto other cards. It hands each move to
 * the caller with both positions. The caller sends the resulting list back through updateData.
 * DiffUtil then matches cards by add/drop id, so a drag shows up as a move plus a priority rebind.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.compose.FantasyTheme

/**
 * Cards match by add/drop id, so a renumbered card counts as the same item. Other rows match by
 * equality: every Spacer matches every other Spacer, and headers match only when their values are
 * equal.
 */
val reorderAddDropsDiffUtil: DiffUtil.ItemCallback<ReorderAddDropItem> = object : DiffUtil.ItemCallback<ReorderAddDropItem>() {
    override fun areItemsTheSame(oldItem: ReorderAddDropItem, newItem: ReorderAddDropItem): Boolean {
        return if (oldItem is ReorderAddDropItem.AddDrop && newItem is ReorderAddDropItem.AddDrop) {
            oldItem.addDropInfo.id == newItem.addDropInfo.id
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: ReorderAddDropItem, newItem: ReorderAddDropItem): Boolean {
        // Matched items are rebound when their contents, such as priority, change.
        return oldItem == newItem
    }
}

/**
 * The reorder list: a header or FAB message, FAB bid section headers, spacers and the add/drop
 * cards. Cards that may be reordered can be dragged by their handle or by a long press; a move
 * is reported through onMoveItem and the new order comes back through updateData.
 */
class ReorderAddDropsAdapter(
    private val onMoveItem: (item: ReorderAddDropItem, fromPosition: Int, toPosition: Int) -> Unit
) : ListAdapter<ReorderAddDropItem, ReorderAddDropsAdapter.ReorderViewHolder>(reorderAddDropsDiffUtil) {

    class ReorderViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)

    /**
     * Only UP and DOWN drag flags are ever set and swipe flags are always zero, so onSwiped has
     * nothing to do.
     */
    val itemTouchHelper: ItemTouchHelper? = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // When bindingAdapterPosition is NO_POSITION or out of range, getOrNull yields null
            // and the row gets no movement flags.
            val item = currentList.getOrNull(viewHolder.bindingAdapterPosition)
            return if (item is ReorderAddDropItem.AddDrop && item.canReorder) {
                makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            } else {
                makeMovementFlags(0, 0)
            }
        }

        /**
         * Keeps a dragged card from being dropped over headers, spacers or the FAB message. Bid
         * matching under FAB policy is left to moveItem.
         */
        override fun canDropOver(
            recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = currentList.getOrNull(target.bindingAdapterPosition) is ReorderAddDropItem.AddDrop

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.bindingAdapterPosition
            val toPosition = target.bindingAdapterPosition
            // Returning true reports the move to ItemTouchHelper. The adapter's own list changes
            // only when new data arrives through updateData.
            val item = currentList.getOrNull(fromPosition) ?: return false
            onMoveItem(item, fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    })

    fun updateData(items: List<ReorderAddDropItem>) {
        // submitList runs the diff asynchronously, so currentList shows the new order only after
        // the diff is applied.
        submitList(items)
    }

    /**
     * Returns false for out-of-range positions.
     */
    fun isSpacer(position: Int): Boolean = currentList.getOrNull(position) is ReorderAddDropItem.Spacer

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReorderViewHolder {
        val composeView = ComposeView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ReorderViewHolder(composeView)
    }

    override fun onBindViewHolder(holder: ReorderViewHolder, position: Int) {
        val item = getItem(position)
        // setContent replaces the row's composition on every bind, so a recycled ComposeView shows
        // only the newly bound item.
        holder.composeView.setContent {
            FantasyTheme {
                // A card shows the row's priority by getting a copy of AddDropInfo with that
                // priority. Pressing the handle starts a drag for this holder.
                when (item) {
                    is ReorderAddDropItem.AddDrop -> ReorderAddDropCard(
                        addDropInfo = item.addDropInfo.copy(priority = item.priority),
                        canDrag = item.canReorder,
                        onDragHandlePressed = { itemTouchHelper?.startDrag(holder) }
                    )
                    is ReorderAddDropItem.FabSectionHeader ->
                        ReorderAddDropsFabSectionHeader(item.bidAmount, item.addDropCountForSection)
                    is ReorderAddDropItem.PendingHeader -> PendingAddDropSectionHeader(item.pendingCount)
                    ReorderAddDropItem.FabMessage -> ReorderAddDropsFabMessage()
                    // A spacer row is a fixed 8 dp gap.
                    ReorderAddDropItem.Spacer -> Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }
}
