/*
 * Shows a game log as a RecyclerView table whose row count and rows both come from a GamelogStats
 * instance. Each position holds either a GamelogHeaderRow, drawn as a column-header row that the
 * sticky-header library can also pin, or a GamelogStatsRow of game values. Both row kinds spread
 * their string list the same way: index 0 goes to the period cell, index 1 to the opponent cell,
 * and later indexes go into the stat column container.
 */
package com.renvivex.sports.fantasy.ui.profile.gamelog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import selvimex.datatable.widget.DataTableAdapter
import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.databinding.ListItemGamelogRowBinding
import com.renvivex.sports.fantasy.databinding.ListItemGamelogStickyHeaderRowBinding
import com.renvivex.sports.fantasy.ui.profile.gamelog.stats.GamelogHeaderRow
import com.renvivex.sports.fantasy.ui.profile.gamelog.stats.GamelogStats
import com.renvivex.sports.fantasy.ui.profile.gamelog.stats.GamelogStatsRow

class GamelogViewAdapter(private val mGamelogStats: GamelogStats) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataTableAdapter, StickyHeaderAdapter {

    override fun getItemViewType(row: Int): Int {
        // The type is read from the row object itself, so headers may appear at any position.
        // isItemSticky and onBindViewHolder both rely on this same check.
        return if (mGamelogStats.getRow(row) is GamelogHeaderRow) VIEW_TYPE_STICKY_HEADER_ROW else VIEW_TYPE_DATA_ROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Header rows are built through the sticky factory, so the inline header and its pinned
        // copy share one layout.
        return if (viewType == VIEW_TYPE_STICKY_HEADER_ROW) {
            onCreateStickyViewHolder(parent, viewType)
        } else {
            GamelogViewHolder(
                ListItemGamelogRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return mGamelogStats.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, row: Int) {
        // The casts below hold only while getRow at this position returns the same kind of row it
        // did when the holder was created.
        if (getItemViewType(row) == VIEW_TYPE_STICKY_HEADER_ROW) {
            onBindStickyViewHolder(holder, row)
        } else {
            bindGamelogViewHolder(holder as GamelogViewHolder, row)
        }
    }

    /**
     * Stat index i goes to child i - 1 of dataTableStatCol, so stat 2 lands in child 1 and stat 17
     * in child 16. An index past the last child makes getChildAt return null, and that index is
     * skipped, as is a child that is not a TextView. Written cells are made visible, and the other
     * cells keep whatever visibility they already had.
     */
    private fun bindGamelogViewHolder(holder: GamelogViewHolder, row: Int) {
        (mGamelogStats.getRow(row) as GamelogStatsRow).stats.forEachIndexed { index, stat ->
            when (index) {
                STAT_COLUMN_PERIOD -> holder.binding.period.text = stat
                STAT_COLUMN_OPPONENT -> holder.binding.opponent.text = stat
                else -> (holder.binding.dataTableStatCol.getChildAt(index - 1) as? TextView)?.apply {
                    text = stat
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Every pinned view uses the header type, which is the only type isItemSticky accepts.
     */
    override fun getStickyViewType(position: Int): Int {
        return VIEW_TYPE_STICKY_HEADER_ROW
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GamelogStickyHeaderViewHolder(
            ListItemGamelogStickyHeaderRowBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindStickyViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val holder = vh as GamelogStickyHeaderViewHolder
        val headerRow = mGamelogStats.getRow(position) as GamelogHeaderRow
        headerRow.statHeaders.forEachIndexed { index, stat ->
            when (index) {
                STAT_COLUMN_PERIOD -> holder.binding.period.text = stat
                STAT_COLUMN_OPPONENT -> holder.binding.opponent.text = stat
                else -> (holder.binding.dataTableStatCol.getChildAt(index - 1) as? TextView)?.apply {
                    text = stat
                    visibility = View.VISIBLE
                }
            }
        }

        // The year and its ripple view are shown only when the stats object asks for year titles.
        // Otherwise they stay as inflated or as an earlier bind left them.
        if (mGamelogStats.showYearTitles) {
            holder.binding.year.text = headerRow.year.toString()
            holder.binding.year.visibility = View.VISIBLE
            holder.binding.selvimexRippleViewId.visibility = View.VISIBLE
        }
    }

    /**
     * Every row reports that it can scroll sideways and has a vertical shadow, so the data table
     * treats all rows alike.
     */
    override fun canScrollHorizontally(position: Int): Boolean {
        return true
    }

    override fun isItemSticky(position: Int): Boolean {
        return getItemViewType(position) == VIEW_TYPE_STICKY_HEADER_ROW
    }

    override fun hasVerticalShadow(position: Int): Boolean {
        return true
    }

    /**
     * The view-type values are public so that other code can recognise header rows.
     */
    companion object {
        const val VIEW_TYPE_DATA_ROW = 0
        const val VIEW_TYPE_STICKY_HEADER_ROW = 1
        private const val STAT_COLUMN_PERIOD = 0
        private const val STAT_COLUMN_OPPONENT = 1
    }

}

/**
 * Holds one game row of the game log table.
 */
class GamelogViewHolder(val binding: ListItemGamelogRowBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Holds a column-header row; the same holder serves the inline row and its pinned copy.
 */
class GamelogStickyHeaderViewHolder(val binding: ListItemGamelogStickyHeaderRowBinding) :
    RecyclerView.ViewHolder(binding.root)
