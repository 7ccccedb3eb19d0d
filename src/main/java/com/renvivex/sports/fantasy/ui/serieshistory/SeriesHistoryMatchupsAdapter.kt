/*
 * Shows a two-sided matchup history as a list: five fixed header rows come first, then one row per
 * past matchup. The headers are a title and a value pair for current streak, a title and a value
 * pair for points scored, and a title for previous meetings. setData stores the history and
 * redraws every row. getItemViewType maps each position to one of three row kinds,
 * onCreateViewHolder inflates the matching binding for that kind, and onBindViewHolder sends each
 * row to a bind method that reads its text from the stored history.
 */
package com.renvivex.sports.fantasy.ui.serieshistory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemSeriesHistoryMatchupBinding
import com.renvivex.sports.fantasy.databinding.ListItemSeriesHistoryOverallValuesBinding
import com.renvivex.sports.fantasy.databinding.ListItemSeriesHistoryTitleBinding

class SeriesHistoryMatchupsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setData first stores a history, or after it is given null. The !! calls in the
     * bind methods rely on onBindViewHolder returning early while this is null.
     */
    private var mMatchupHistory: MatchupHistory? = null

    init {
        // getItemId returns the position itself, so a row's id changes only when its index
        // changes.
        setHasStableIds(true)
    }

    internal fun setData(matchupHistory: MatchupHistory?) {
        mMatchupHistory = matchupHistory
        // A new history can change both the row count and every row's text, so the whole list is
        // rebound rather than compared item by item.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TITLE -> createTitleViewHolder(parent)
            VIEW_TYPE_OVERALL_VALUES -> createOverallValuesViewHolder(parent)
            VIEW_TYPE_MATCHUP -> createMatchupViewHolder(parent)
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    private fun createTitleViewHolder(parent: ViewGroup): TitleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemSeriesHistoryTitleBinding.inflate(inflater, parent, false)
        return TitleViewHolder(binding)
    }

    private fun createOverallValuesViewHolder(parent: ViewGroup): OverallValuesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemSeriesHistoryOverallValuesBinding.inflate(inflater, parent, false)
        return OverallValuesViewHolder(binding)
    }

    private fun createMatchupViewHolder(parent: ViewGroup): MatchupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemSeriesHistoryMatchupBinding.inflate(inflater, parent, false)
        return MatchupViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Header rows exist only when a history is set: with matchupCount 3 this gives 5 + 3 = 8
        // rows, and with no history it gives 0 rows, headers included.
        return mMatchupHistory?.let {
            NUM_HEADER_ROWS + it.matchupCount
        } ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no history there is nothing to read, and getItemCount already reports 0 in that
        // case.
        mMatchupHistory ?: return

        when (getItemViewType(position)) {
            VIEW_TYPE_TITLE -> bindTitle(holder as TitleViewHolder, position)
            VIEW_TYPE_OVERALL_VALUES -> bindOverallValues(holder as OverallValuesViewHolder, position)
            VIEW_TYPE_MATCHUP -> bindMatchup(holder as MatchupViewHolder, position)
        }
    }

    private fun bindTitle(holder: TitleViewHolder, position: Int) {
        // Three of the five header positions are titles, and the heading is chosen by position, so
        // changing a POSITION constant changes which heading appears where.
        val title = when (position) {
            POSITION_CURRENT_STREAK_TITLE ->
                holder.itemView.context.getString(R.string.series_history_current_streak)
            POSITION_POINTS_SCORED_TITLE ->
                holder.itemView.context.getString(R.string.series_history_points_scored)
            POSITION_PREVIOUS_MEETINGS_TITLE ->
                holder.itemView.context.getString(R.string.series_history_previous_meetings)
            else -> ""
        }

        holder.binding.title.text = title
    }

    private fun bindOverallValues(holder: OverallValuesViewHolder, position: Int) {
        // Only positions 1 and 3 are value rows; for any other position the views keep whatever
        // text they already had.
        if (position == POSITION_CURRENT_STREAK_VALUES) {
            holder.binding.leftValue.text =
                mMatchupHistory!!.getStreakLeft(holder.itemView.context)
            holder.binding.rightValue.text =
                mMatchupHistory!!.getStreakRight(holder.itemView.context)
        } else if (position == POSITION_POINTS_SCORED_VALUES) {
            holder.binding.leftValue.text =
                mMatchupHistory!!.getPointsLeft(holder.itemView.context)
            holder.binding.rightValue.text =
                mMatchupHistory!!.getPointsRight(holder.itemView.context)
        }
    }

    private fun bindMatchup(holder: MatchupViewHolder, position: Int) {
        // Matchup rows start after the headers, so position 7 maps to matchup index 2.
        val normalizedPosition = position - NUM_HEADER_ROWS
        // An index outside the history is not bound, and the recycled holder then keeps its
        // earlier text.
        if (normalizedPosition in 0 until mMatchupHistory!!.matchupCount) {
            holder.binding.leftScores.text =
                mMatchupHistory!!.getLeftMatchupScores(normalizedPosition)
            holder.binding.leftOutcome.text =
                mMatchupHistory!!.getLeftMatchupOutcome(holder.itemView.context, normalizedPosition)
            holder.binding.matchupDate.text =
                mMatchupHistory!!.getMatchupDate(normalizedPosition)
            holder.binding.rightOutcome.text =
                mMatchupHistory!!.getRightMatchupOutcome(holder.itemView.context, normalizedPosition)
            holder.binding.rightScores.text =
                mMatchupHistory!!.getRightMatchupScores(normalizedPosition)
        }
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Every position from 5 upward is a matchup row. The view type decides both which layout
     * onCreateViewHolder inflates and which cast onBindViewHolder makes, so these two methods and
     * this one must stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            POSITION_CURRENT_STREAK_TITLE -> VIEW_TYPE_TITLE
            POSITION_CURRENT_STREAK_VALUES -> VIEW_TYPE_OVERALL_VALUES
            POSITION_POINTS_SCORED_TITLE -> VIEW_TYPE_TITLE
            POSITION_POINTS_SCORED_VALUES -> VIEW_TYPE_OVERALL_VALUES
            POSITION_PREVIOUS_MEETINGS_TITLE -> VIEW_TYPE_TITLE
            else -> VIEW_TYPE_MATCHUP
        }
    }

    class TitleViewHolder(val binding: ListItemSeriesHistoryTitleBinding) :
            RecyclerView.ViewHolder(binding.root)

    class OverallValuesViewHolder(val binding: ListItemSeriesHistoryOverallValuesBinding) :
            RecyclerView.ViewHolder(binding.root)

    class MatchupViewHolder(val binding: ListItemSeriesHistoryMatchupBinding) :
            RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_OVERALL_VALUES = 1
        private const val VIEW_TYPE_MATCHUP = 2

        private const val POSITION_CURRENT_STREAK_TITLE = 0
        private const val POSITION_CURRENT_STREAK_VALUES = 1
        private const val POSITION_POINTS_SCORED_TITLE = 2
        private const val POSITION_POINTS_SCORED_VALUES = 3
        private const val POSITION_PREVIOUS_MEETINGS_TITLE = 4
        /**
         * Must be one more than the last header POSITION constant, because getItemCount adds it
         * and bindMatchup subtracts it.
         */
        private const val NUM_HEADER_ROWS = 5
    }
}
