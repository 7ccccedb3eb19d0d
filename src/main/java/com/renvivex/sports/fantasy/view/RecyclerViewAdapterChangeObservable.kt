/*
 * Contract for a view that reports a swap of its RecyclerView adapter to one listener.
 */
package com.renvivex.sports.fantasy.view

import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewAdapterChangeObservable {
    interface OnAdapterChangedListener {
        fun onAdapterChanged(
            oldAdapter: RecyclerView.Adapter<*>?,
            newAdapter: RecyclerView.Adapter<*>?
        )
    }

    /**
     * The listener may be null, and either adapter passed to it may be null.
     */
    fun setAdapterChangedListener(listener: OnAdapterChangedListener?)
}
