/*
 * Shows a player profile's stats as a RecyclerView list, with an optional fantasy trends chart
 * card at the top. Callers fill four RowData slots through the year and average setters. Each
 * setter rebuilds mRowsList in slot order 0 to 3 and refreshes the whole list. When
 * fantasyTrendsBody is non-null, position 0 becomes the trends card and every stats row moves down
 * by one. The adapter keeps the trends holder so that setShowTrendsData can hide, reveal or
 * animate the chart after binding.
 */
package com.renvivex.sports.fantasy.ui.profile.stats

import android.util.Pair
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.trends.FantasyTrendsBody
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileFantasyTrendsCardBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerProfileStatsBinding

class ProfileStatsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val FANTASY_TRENDS_ROW = 0
        private const val STATS_ROW = 1
    }

    class ProfileStatsViewHolder(val binding: ListItemPlayerProfileStatsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * There are always exactly two cell rows from the layout, so one RowData can fill at most
         * two rows of cells.
         */
        val rows: List<ViewGroup> = listOf(binding.row1.root, binding.row2.root)
        var rowsOfCells = ArrayList<ArrayList<CellHolder>>()

        /**
         * Builds one CellHolder per child view of each row, so rowsOfCells[y][column] matches the
         * on-screen grid. The text views come from the ids stat_title and stat_value.
         */
        init {
            for (row in rows) {
                val rowList = ArrayList<CellHolder>()
                rowsOfCells.add(rowList)
                for (i in 0 until row.childCount) {
                    CellHolder().apply {
                        itemView = row.getChildAt(i)
                        title = itemView?.findViewById(R.id.stat_title)
                        stat = itemView?.findViewById(R.id.stat_value)
                        rowList.add(this)
                    }
                }
            }
        }
    }

    class CellHolder {
        var itemView: View? = null
        var title: TextView? = null
        var stat: TextView? = null
    }

    interface TrendDataListener {
        fun onTrendDataSet()
    }

    var mRowsList = ArrayList<RowData>()
    var mAllRows: SparseArray<RowData> = SparseArray()
    var fantasyTrendsBody: FantasyTrendsBody? = null
    /**
     * Holds the trends holder created most recently, and stays null until RecyclerView creates
     * one. updateTrendsVisibility and getTrendsItemView read it.
     */
    private var trendsViewHolder: FantasyTrendsViewHolder? = null
    /**
     * Set after the first animation and never cleared, so any later show only reveals the graph.
     */
    private var hasAnimatedTrends: Boolean = false
    private var showTrendsData: Boolean = false

    class RowData {
        var title: String? = null
        /**
         * bindStatsRow divides by this, so it must be positive. Each row layout also needs at
         * least this many child cells.
         */
        var numOfColumns: Int = 0
        var statsList: List<Pair<String, String>>? = null
    }

    /**
     * Adds one item for the trends card when trends data is present.
     */
    override fun getItemCount(): Int {
        return if (fantasyTrendsBody == null) {
            mRowsList.size
        } else {
            mRowsList.size + 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == FANTASY_TRENDS_ROW) {
            val binding = ListItemPlayerProfileFantasyTrendsCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            FantasyTrendsViewHolder(binding).also { trendsViewHolder = it }
        } else {
            val binding = ListItemPlayerProfileStatsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ProfileStatsViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == FANTASY_TRENDS_ROW) {
            bindFantasyTrends(holder as FantasyTrendsViewHolder, fantasyTrendsBody)
            return
        }

        // Example: with trends present, position 2 maps to mRowsList[1].
        val statsRowPosition = if (fantasyTrendsBody == null) position else position - 1
        bindStatsRow(holder as ProfileStatsViewHolder, mRowsList[statsRowPosition])
    }

    override fun getItemViewType(position: Int): Int {
        return if (fantasyTrendsBody != null && position == 0) {
            FANTASY_TRENDS_ROW
        } else {
            STATS_ROW
        }
    }

    private fun bindFantasyTrends(holder: FantasyTrendsViewHolder, trendsBody: FantasyTrendsBody?) {
        holder.binding.trendsChart.setData(trendsBody)
        updateTrendsVisibility()
    }

    private fun bindStatsRow(vh: ProfileStatsViewHolder, rowData: RowData) {
        vh.binding.title.text = rowData.title

        // Example: with 3 columns and 5 stats, the size is greater than the column count, so the
        // divider and the second row are made visible.
        if (rowData.statsList!!.size > rowData.numOfColumns) { // only show second row if data exists
            vh.binding.rowDivider.visibility = View.VISIBLE
            vh.rows[1].visibility = View.VISIBLE
        }

        // Starts at -1 so that index 0 moves it to row 0. Example: with 3 columns, index 4 gives
        // y=1 and column 1.
        var y = -1
        for ((x, statPair) in rowData.statsList!!.withIndex()) {
            if (x % rowData.numOfColumns == 0) {
                y++
            }
            vh.rowsOfCells[y][x % rowData.numOfColumns].apply {
                itemView!!.visibility = View.VISIBLE
                title!!.text = statPair.first
                stat!!.text = statPair.second
            }
        }
    }

    fun setFantasyTrends(trendsBody: FantasyTrendsBody?) {
        fantasyTrendsBody = trendsBody
        notifyDataSetChanged()
    }

    fun getTrendsItemView(): View? {
        return trendsViewHolder?.itemView
    }

    fun setShowTrendsData(show: Boolean) {
        showTrendsData = show
        updateTrendsVisibility()
    }

    private fun updateTrendsVisibility() {
        // Does nothing before the card's holder exists. bindFantasyTrends calls this again on
        // binding, which applies the stored flag at that point.
        val holder = trendsViewHolder ?: return
        if (!showTrendsData) {
            holder.binding.trendsChart.showGraphData(false)
            return
        }
        if (!hasAnimatedTrends) {
            holder.binding.trendsChart.animateTrends()
            hasAnimatedTrends = true
        } else {
            holder.binding.trendsChart.showGraphData(true)
        }
    }

    fun setCurrentYear(rowData: RowData?) {
        // Slot 0 is listed first whatever order the setters are called in.
        mAllRows.put(0, rowData)
        updateDisplayRows()
    }

    private fun updateDisplayRows() {
        mRowsList.clear()
        // Walks the slots in fixed order and skips any slot that is unset, null or has a null
        // statsList. This keeps the !! in bindStatsRow from meeting null.
        repeat(4) { index ->
            if (mAllRows[index] != null && mAllRows[index].statsList != null) {
                mRowsList.add(mAllRows[index])
            }
        }
        notifyDataSetChanged()
    }

    fun setFirstYear(rowData: RowData?) {
        // Slot 1 follows the current year in the displayed list.
        mAllRows.put(1, rowData)
        updateDisplayRows()
    }

    fun setSecondYear(rowData: RowData?) {
        mAllRows.put(2, rowData)
        updateDisplayRows()
    }

    fun setThreeYearAvg(rowData: RowData?) {
        // Slot 3 is always placed last among the present rows.
        mAllRows.put(3, rowData)
        updateDisplayRows()
    }

    inner class FantasyTrendsViewHolder(val binding: ListItemPlayerProfileFantasyTrendsCardBinding) :
        RecyclerView.ViewHolder(binding.root)
}
