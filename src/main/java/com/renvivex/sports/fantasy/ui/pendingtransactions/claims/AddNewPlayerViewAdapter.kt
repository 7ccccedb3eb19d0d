/*
 * Wraps another RecyclerView adapter and puts one extra "add new" row at position 0, ahead of all
 * wrapped items. Positions from RecyclerView are shifted down by one before they reach the wrapped
 * adapter. A registered observer shifts the wrapped adapter's change notifications up by one.
 * Tapping the extra row posts an AddPlayerAction on the default EventBus.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions.claims

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemPendingClaimsAddNewBinding
import com.renvivex.sports.fantasy.ui.pendingtransactions.Events
import org.greenrobot.eventbus.EventBus

class AddNewPlayerViewAdapter(
    var mWrappedAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Must differ from every view type the wrapped adapter returns, or those rows would be
         * routed to the add-new holder and cast to it.
         */
        private const val VIEW_TYPE_ADD_NEW_PLAYER = 9999
    }

    // Forwards wrapped adapter changes, shifted by one for the leading "add new" row
    var mObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            notifyItemRangeChanged(positionStart + 1, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            notifyItemRangeChanged(positionStart + 1, itemCount, payload)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            notifyItemRangeInserted(positionStart + 1, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            // A move is reported as a full refresh rather than as shifted move notifications.
            notifyDataSetChanged()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            notifyItemRangeRemoved(positionStart + 1, itemCount)
        }
    }

    init {
        mWrappedAdapter.registerAdapterDataObserver(mObserver)
        // Runs in init, before this adapter has any observers, because RecyclerView rejects a
        // change to stable ids after observers are registered.
        setHasStableIds(mWrappedAdapter.hasStableIds())
    }

    override fun getItemCount(): Int {
        // An empty wrapped adapter still gives one row, the add-new entry.
        return mWrappedAdapter.itemCount + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_ADD_NEW_PLAYER else mWrappedAdapter.getItemViewType(position - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (VIEW_TYPE_ADD_NEW_PLAYER == viewType) {
            val view = ListItemPendingClaimsAddNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            AddNewPlayerViewHolder(
                view
            )
        } else {
            mWrappedAdapter.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_ADD_NEW_PLAYER) {
            bindAddNewClaimView(holder as AddNewPlayerViewHolder)
        } else {
            // Subtracting one maps this adapter's position to the wrapped item; for example,
            // position 3 binds wrapped item 2.
            mWrappedAdapter.onBindViewHolder(holder, position - 1)
        }
    }

    private fun bindAddNewClaimView(holder: AddNewPlayerViewHolder) {
        // Each click posts a new AddPlayerAction with no payload, so subscribers get no position
        // or item.
        holder.itemView.setOnClickListener {
            EventBus.getDefault().post(
                Events.AddPlayerAction()
            )
        }
    }

    private class AddNewPlayerViewHolder(binding: ListItemPendingClaimsAddNewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
