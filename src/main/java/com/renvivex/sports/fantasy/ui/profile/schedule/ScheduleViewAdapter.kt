/*
 * Turns a PlayerProfileBody's schedule into a list of one header marker followed by game rows, and
 * also acts as the StickyHeaderAdapter for that header. setData rebuilds mData and records whether
 * the player is a pitcher. That flag decides whether the starter column and its header cell are
 * shown. The view type comes from the item's class: a ScheduleHeader gets the sticky header type,
 * and any other item is cast to Schedule when bound.
 */
package com.renvivex.sports.fantasy.ui.profile.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selvimex.sticky.widget.StickyHeaderAdapter
import com.renvivex.sports.fantasy.data.profile.PlayerProfileBody
import com.renvivex.sports.fantasy.data.profile.Schedule
import com.renvivex.sports.fantasy.databinding.ListItemProfileScheduleBinding
import com.renvivex.sports.fantasy.databinding.ListItemProfileScheduleHeaderBinding
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ScheduleViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {
    /**
     * Holds a ScheduleHeader at index 0 followed by Schedule items when there is data; any other
     * item type would fail the cast in onBindViewHolder.
     */
    var mData = ArrayList<Any>()
    /**
     * Set only when the body has a schedule; a null or empty body keeps the previous value.
     */
    var mIsPitcher = false

//region Models
fun setData(data: PlayerProfileBody?) {
    mData.clear()
    // A null body or empty schedule leaves an empty list with no header row.
    if (data == null || data.schedule.isNullOrEmpty()) {
        notifyDataSetChanged()
        return
    }
    val position = data.player_profile?.player?.position
    mIsPitcher = FantasyDataUtils.isPitcher(position)
    // The header goes in before the rows, so with three games the list has four items and the
    // header is at position 0.
    mData.add(ScheduleHeader())
    val rosterItems = data.schedule
    rosterItems?.let {
        // Null entries are dropped, so a schedule of [g1, null, g2] gives the header plus two
        // rows.
        mData.addAll(it.filterNotNull())
    }
    notifyDataSetChanged()
}
//endregion

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_STICKY_HEADER_ROW) {
            return onCreateStickyViewHolder(parent, viewType)
        }

        val binding = ListItemProfileScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScheduleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_STICKY_HEADER_ROW) {
            onBindStickyViewHolder(holder, position)
            return
        }

        val viewHolder = holder as ScheduleViewHolder
        val item = mData[position] as Schedule

        viewHolder.binding.date.text = formatDate(item.game_date)

        // Home games show the opponent as given, and away games go through formatOpponentString.
        viewHolder.binding.opposingTeam.text = if (item.isHomeGame()) item.opponent else FantasyDataUtils.formatOpponentString(item.opponent)
        if (mIsPitcher) {
            viewHolder.binding.isStarter.text = if (item.isStarter()) "Yes" else ""
        } else {
            viewHolder.binding.isStarter.visibility = View.GONE
        }
        // A missing opposing pitcher shows as blank text.
        viewHolder.binding.opposingPitcher.text = if (item.opposing_pitcher != null) item.opposing_pitcher?.fullname else ""
    }

    override fun getItemViewType(position: Int): Int {
        return if (mData[position] is ScheduleHeader) VIEW_TYPE_STICKY_HEADER_ROW else VIEW_TYPE_DATA_ROW
    }

    override fun getItemCount(): Int {
        return mData.size
    }

//region Widgeting
    private fun formatDate(date: String?): String {
        if (date.isNullOrEmpty()) return ""
        // BASIC_ISO_DATE expects compact eight-digit yyyyMMdd text; text in any other form makes
        // parse throw DateTimeParseException.
        val localDate = LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE)
        return localDate.format(FantasyDataUtils.MONTH_YEAR_FORMATTER)
    }
//endregion

//region StickyHeader
    override fun isItemSticky(position: Int): Boolean {
        // Only the header row pins, since it is the only item with the header view type.
        return getItemViewType(position) == VIEW_TYPE_STICKY_HEADER_ROW
    }

    /**
     * {@inheritDoc}
     */
    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ScheduleHeaderViewHolder
        // Matches the data rows, which fill the starter cell only for pitchers.
        viewHolder.binding.starter.visibility = if (mIsPitcher) View.VISIBLE else View.GONE
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemProfileScheduleHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScheduleHeaderViewHolder(binding)
    }

    /**
     * {@inheritDoc}
     */
    override fun getStickyViewType(position: Int): Int {
        // Returns the header type for every position, because the list has only one kind of sticky
        // row.
        return VIEW_TYPE_STICKY_HEADER_ROW
    }
//endregion

    companion object {
        /**
         * onCreateViewHolder and onBindViewHolder route on these values: 0 goes to the sticky
         * header path, and 1 inflates a game row.
         */
        const val VIEW_TYPE_DATA_ROW = 1
        const val VIEW_TYPE_STICKY_HEADER_ROW = 0
    }
}

/**
 * Holds one game row of the schedule table.
 */
class ScheduleViewHolder(val binding: ListItemProfileScheduleBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Holds the schedule's column-header row; the same holder serves the inline row and its pinned
 * copy.
 */
class ScheduleHeaderViewHolder(val binding: ListItemProfileScheduleHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)
