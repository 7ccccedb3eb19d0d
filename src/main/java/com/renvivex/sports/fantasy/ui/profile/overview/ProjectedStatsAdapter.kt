/*
 * Shows a list of projected-stat cards, each laid out as a grid of at most two rows of prebuilt
 * cells. update replaces the whole list and refreshes it. Each view holder collects the cell views
 * of its two row layouts once. Binding hides every cell and then fills the needed cells in
 * row-major order.
 */
package com.renvivex.sports.fantasy.ui.profile.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileProjectedStatsCardBinding
import com.renvivex.sports.fantasy.ui.profile.overview.OverviewViewAdapter.CellHolder

class ProjectedStatsAdapter : RecyclerView.Adapter<ProjectedStatsAdapter.StatsViewHolder>() {
    /**
     * update clears this list and copies the entries into it, so later changes to the caller's
     * list are not shown here.
     */
    private val mStatsCards: MutableList<StatsCard> = ArrayList()

    fun update(statsCards: List<StatsCard>) {
        mStatsCards.clear()
        mStatsCards.addAll(statsCards)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder {
        val binding = ListItemPlayerProfileProjectedStatsCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StatsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        val statsCard = mStatsCards[position]
        holder.binding.title.text = statsCard.title
        // The second row and the divider appear only when the stats overflow the first row. For
        // example, 5 stats with 4 columns show both rows, while 4 stats show one row.
        if (statsCard.stats.size > statsCard.numOfColumns) {
            holder.rowDivider?.visibility = View.VISIBLE
            holder.rows[1].visibility = View.VISIBLE
        } else {
            holder.rowDivider?.visibility = View.GONE
            holder.rows[1].visibility = View.GONE
        }
        val statCount = statsCard.stats.size
        // Holders are reused, so every cell is hidden first. Otherwise cells from a previously
        // bound card with more stats would stay visible.
        for (cells in holder.rowsOfCells) {
            for (cell in cells) {
                cell.itemView!!.visibility = View.GONE
            }
        }
        // The row advances each time the index wraps to column 0. With 3 columns, i = 0..2 fill
        // row 0 and i = 3, 4 fill row 1 at columns 0 and 1. A stat count beyond the cells in two
        // rows throws IndexOutOfBoundsException, and zero columns throws ArithmeticException.
        var row = -1
        for (i in 0 until statCount) {
            val column = i % statsCard.numOfColumns
            if (i % statsCard.numOfColumns == 0) {
                row++
            }
            val cellHolder = holder.rowsOfCells[row][column]
            val stat = statsCard.stats[i]
            cellHolder.itemView!!.visibility = View.VISIBLE
            cellHolder.title!!.text = stat.first
            cellHolder.stat!!.text = stat.second
        }
    }

    override fun getItemCount(): Int {
        return mStatsCards.size
    }

    class StatsViewHolder(val binding: ListItemPlayerProfileProjectedStatsCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Nothing in this class assigns it, so while it is null the ?. calls in onBindViewHolder
         * skip it.
         */
        var rowDivider: View? = null
        val rows: List<ViewGroup>
        var rowsOfCells = ArrayList<ArrayList<CellHolder>>()

        /**
         * Each child of row1 and row2 becomes a CellHolder with its stat_title and stat_value
         * views. As a result, rowsOfCells[r][c] matches the layout's row r and column c.
         */
        init {
            rows = listOf(binding.row1.root, binding.row2.root)
            for (row in rows) {
                val cellHolders = ArrayList<CellHolder>()
                rowsOfCells.add(cellHolders)
                for (i in 0 until row.childCount) {
                    val cellHolder = CellHolder()
                    cellHolder.itemView = row.getChildAt(i)
                    cellHolder.title = cellHolder.itemView!!.findViewById(R.id.stat_title)
                    cellHolder.stat = cellHolder.itemView!!.findViewById(R.id.stat_value)
                    cellHolders.add(cellHolder)
                }
            }
        }
    }
}
