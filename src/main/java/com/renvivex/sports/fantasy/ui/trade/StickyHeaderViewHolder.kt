/*
 * Binds a section header whose stat column shows one label per stat filter in player sections and
 * no labels in draft-pick sections.
 */
package com.renvivex.sports.fantasy.ui.trade

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R

class StickyHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var headerTextView: TextView = itemView.findViewById<TextView>(R.id.header_title)
    private var statsLayout: ViewGroup = itemView.findViewById<ViewGroup>(R.id.data_table_stat_col)

    /**
     * Hides old labels first, then shows one per statFilters entry; with three filters, children 1
     * to 3 get them in order.
     */
    fun bindPlayer(tradeContext: TradeContext, title: String?) {
        headerTextView.text = title
        hideStats()

        val numStats = tradeContext.statFilters.size
        (0 until numStats).forEach { i ->
            with(getStat(i)) {
                text = tradeContext.statFilters[i]
                visibility = View.VISIBLE
            }
        }
    }

    fun bindDraftPick(title: String?) {
        hideStats()
        headerTextView.text = title
    }

    /**
     * The column's first and last children keep their visibility.
     */
    private fun hideStats() {
        val lastIndex = statsLayout.childCount - 1
        for (i in 1 until lastIndex) {
            statsLayout.getChildAt(i).visibility = View.GONE
        }
    }

    private fun getStat(position: Int): TextView {
        return statsLayout.getChildAt(position + 1) as TextView
    }

}
