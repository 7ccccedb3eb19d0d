/*
 * Declares a contract for objects that report a RecyclerView adapter being replaced, giving one
 * listener the old and new adapters.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewAdapterChangeObservable {
    fun setAdapterChangedListener(listener: OnAdapterChangedListener?)

    interface OnAdapterChangedListener {
        fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?)
    }
}
