package com.renvivex.sports.fantasy.view.adapter

import android.database.Cursor
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over the rows of a Cursor. Each bind moves the cursor to the row's
 * position first. A null or closed cursor shows no rows.
 */
abstract class CursorRecyclerViewAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var cursor: Cursor? = null
        private set

    abstract fun onBindViewHolder(viewHolder: VH, cursor: Cursor?)

    override fun getItemCount(): Int {
        val c = cursor
        return if (c != null && !c.isClosed) c.count else 0
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val c = cursor
        if (c == null || !c.moveToPosition(position)) {
            onBindViewHolder(holder, null)
            return
        }
        onBindViewHolder(holder, c)
    }

    /**
     * Puts in a new cursor and returns the old one without closing it. The same cursor again
     * changes nothing and returns null.
     */
    fun swapCursor(newCursor: Cursor?): Cursor? {
        if (newCursor === cursor) {
            return null
        }
        val oldCursor = cursor
        cursor = newCursor
        notifyDataSetChanged()
        return oldCursor
    }

    /**
     * Puts in a new cursor and closes the old one.
     */
    fun changeCursor(newCursor: Cursor?) {
        swapCursor(newCursor)?.close()
    }
}
