/*
 * Caches the views of one player row and gives index-based access to its stat column, whose first
 * child is not a stat.
 */
package com.renvivex.sports.fantasy.ui.trade

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.widget.PlayerCell

class PlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var playerCell: PlayerCell = itemView.findViewById<PlayerCell>(R.id.player_cell)
    var playerPos: TextView = itemView.findViewById<TextView>(R.id.player_roster_pos)
    private var statsLayout: ViewGroup = itemView.findViewById<ViewGroup>(R.id.data_table_stat_col)
    var rippleView: View = itemView.findViewById<View>(R.id.selvimex_ripple_view_id)
    var playerContainer: View = itemView.findViewById<View>(R.id.trade_player_container_view)

    /**
     * Hides only the children between the first and last of the stat column, so with six children
     * indices 1 to 4 become GONE and 0 and 5 keep their visibility.
     */
    fun hideStats() {
        val lastIndex = statsLayout.childCount - 1
        for (i in 1 until lastIndex) {
            statsLayout.getChildAt(i).visibility = View.GONE
        }
    }

    /**
     * Stat position 0 maps to child 1, because the column's first child is skipped.
     */
    fun getStat(position: Int): TextView {
        return statsLayout.getChildAt(position + 1) as TextView
    }
}
