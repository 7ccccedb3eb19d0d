package com.renvivex.sports.fantasy.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

@Deprecated("")
abstract class BaseRecyclerViewAdapter<T : RecyclerView.ViewHolder?> : RecyclerView.Adapter<T>() {
    protected fun notifyDataUpdate(oldDataSize: Int, newDataSize: Int) {
        notifyDataUpdateFromIndex(0, oldDataSize, newDataSize)
    }

    protected fun notifyDataUpdateFromIndex(index: Int, oldDataSize: Int, newDataSize: Int) {
        // Both empty: nothing to notify.
        if (oldDataSize == newDataSize && oldDataSize == 0) {
            return
        } else if (oldDataSize == 0 && newDataSize > 0) { // added data
            notifyItemRangeInserted(index, newDataSize)
            notifyItemRangeChanged(index, newDataSize)
        } else if (newDataSize == 0 && oldDataSize > 0) {    // remove data
            notifyItemRangeRemoved(index, oldDataSize)
            notifyItemRangeChanged(index, newDataSize)
        } else if (oldDataSize == newDataSize) {
            notifyItemRangeChanged(index, newDataSize)
        } else if (newDataSize > oldDataSize) { // data added
            // i need to reFill all items from start of updated index as well
            notifyItemRangeChanged(index, oldDataSize)

            // how many items added = total - current size
            notifyItemRangeInserted(oldDataSize, (newDataSize - oldDataSize))

            // need to re-distribute views | this change will
            // be visible on holder per item
            notifyItemRangeChanged(index, newDataSize)
        } else if (oldDataSize > newDataSize) {
            notifyItemRangeChanged(index, newDataSize)

            // to remove extra blank Views
            notifyItemRangeRemoved(newDataSize, (oldDataSize - newDataSize))
            notifyItemRangeChanged(index, newDataSize) //redistribute all views
        }
    }

    protected fun inflate(parent: ViewGroup, id: Int): View {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is passed
        // only so the layout params are resolved.
        return LayoutInflater.from(parent.context).inflate(id, parent, false)
    }
}
