/*
 * Holds the title text view of one draft-pick row, looked up once when the holder is built.
 */
package com.renvivex.sports.fantasy.ui.trade

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R

class DraftPickRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var title: TextView = itemView.findViewById<TextView>(R.id.title)
}
