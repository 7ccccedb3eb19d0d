/*
 * Shows a league schedule as header and match rows in a RecyclerView. The sticky-header library
 * pins header rows by sending its create and bind calls through the normal adapter paths. Each
 * time a view holder is created, the parent width in dp is resolved into result and period column
 * widths, which are kept in resolvedWidths and applied on every bind to header and match rows
 * alike. Match rows take their text colour from the result letter and their background from the
 * highlight flag. Team taps reach onTeamClick except on TBA or bye rows, and list updates are
 * diffed with matchDiffUtil.
 */
package com.renvivex.sports.fantasy.ui.league.schedule

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.ColumnWidth
import com.renvivex.sports.fantasy.data.datatable.DataTableSpacing
import com.renvivex.sports.fantasy.data.datatable.DataTableType
import com.renvivex.sports.fantasy.databinding.ListItemMatchCellBinding
import com.renvivex.sports.fantasy.databinding.ViewMatchHeaderBinding
import com.renvivex.sports.fantasy.ui.league.schedule.ScheduleViewItem.Match
import com.renvivex.sports.fantasy.ui.league.schedule.ScheduleViewItem.ScheduleHeader
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class ScheduleAdapter(
    val displayOptions: MatchDisplayOptions,
    val context: Context,
    val onTeamClick: (teamId: String) -> Unit
) :
    ListAdapter<ScheduleViewItem, RecyclerView.ViewHolder>(
        matchDiffUtil
    ), StickyHeaderAdapter {

    /** If a calculation for widths is needed based on available width.  */
    private var resolvedWidths: List<ColumnWidth.Pixel> = emptyList()

    /**
     * Only ScheduleHeader items stay pinned; match rows scroll normally.
     */
    override fun isItemSticky(position: Int): Boolean = getItem(position) is ScheduleHeader

    override fun getStickyViewType(position: Int): Int {
        return getItemViewType(position)
    }

    /**
     * The cast holds because only header positions are sticky, and their view type makes
     * onCreateViewHolder return a ScheduleHeaderViewHolder.
     */
    override fun onBindStickyViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(viewHolder as ScheduleHeaderViewHolder, position)

    /**
     * Sticky holders go through onCreateViewHolder too, so creating one also recomputes
     * resolvedWidths.
     */
    override fun onCreateStickyViewHolder(
        parent: ViewGroup,
        stickyViewType: Int
    ): RecyclerView.ViewHolder = onCreateViewHolder(parent, stickyViewType)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Converts pixels to dp; for example, a parent 1080 px wide at density 3.0 gives 360 dp,
        // which toInt then truncates.
        val parentWidthDP =
            parent.width / parent.context.resources.displayMetrics.density
        // Both widths must be set; otherwise the list is empty and the binds leave the inflated
        // layout widths alone. The result width comes first and the period width second, which is
        // the order the binds index by. The value is overwritten on every creation and shared by
        // all rows.
        resolvedWidths = if (displayOptions.resultColumnWidth != null &&
            displayOptions.periodColumnWidth != null
        ) ColumnWidth.resolveWidths(
            parentWidthDP.toInt(),
            DataTableType.FIXED,
            listOf(
                displayOptions.resultColumnWidth, displayOptions.periodColumnWidth
            ),
            DataTableSpacing()
        )
        else emptyList()
        return when (viewType) {
            TYPE_HEADER -> {
                val matchHeaderBinding =
                    ViewMatchHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ScheduleHeaderViewHolder(matchHeaderBinding)
            }
            else -> {
                val matchBinding =
                    ListItemMatchCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MatchViewHolder(matchBinding)
            }
        }
    }

    /**
     * The casts match because getItemViewType picked the holder type from the same item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ScheduleHeaderViewHolder -> bindScheduleHeader(holder, item as ScheduleHeader)
            is MatchViewHolder -> bindMatch(holder, item as Match)
        }
    }

    /**
     * Any item that is not a header is treated as a match row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ScheduleHeader -> TYPE_HEADER
            else -> TYPE_MATCH
        }
    }

    private fun bindScheduleHeader(
        holder: ScheduleHeaderViewHolder,
        item: ScheduleHeader
    ) {
        val matchHeaderBinding = holder.matchHeaderBinding
        // Index 0 is the result column and index 1 the period column, following the order passed
        // to resolveWidths.
        if (resolvedWidths.isNotEmpty()) {
            matchHeaderBinding.resultHeader.updateLayoutParams {
                width = resolvedWidths[0].getWidthInPxs(context)
            }
            matchHeaderBinding.periodHeader.updateLayoutParams {
                width = resolvedWidths[1].getWidthInPxs(context)
            }
        }
        matchHeaderBinding.periodHeader.text = item.period
        matchHeaderBinding.opponentHeader.text = item.opponent
        matchHeaderBinding.resultHeader.text = item.result
    }

    private fun bindMatch(holder: MatchViewHolder, item: Match) {
        val listItemMatchCellBinding = holder.listItemMatchCellBinding

        if (resolvedWidths.isNotEmpty()) {
            listItemMatchCellBinding.resultContainer.updateLayoutParams {
                width = resolvedWidths[0].getWidthInPxs(context)
            }
            listItemMatchCellBinding.period.updateLayoutParams {
                width = resolvedWidths[1].getWidthInPxs(context)
            }
        }
        listItemMatchCellBinding.teamCell.teamLogoUrl = item.logo
        listItemMatchCellBinding.teamCell.name = item.name
        listItemMatchCellBinding.teamCell.secondaryText = item.manager
        listItemMatchCellBinding.teamCell.showTeamImage = displayOptions.showAvatar
        listItemMatchCellBinding.teamCell.showSecondaryText = item.showSecondaryText
        listItemMatchCellBinding.period.text = item.period
        listItemMatchCellBinding.result.text = item.result
        // "W" uses the positive colour and "L" the negative one; any other result, such as a blank
        // one, falls back to the secondary colour.
        listItemMatchCellBinding.result.setTextColor(
            ColorStateList.valueOf(
                FantasyViewUtils.getThemeColor(
                    context, when (item.result) {
                        "W" -> R.attr.textPositive
                        "L" -> R.attr.textNegative
                        else -> R.attr.textSecondary
                    }
                )
            )
        )
        listItemMatchCellBinding.score.text = item.score
        listItemMatchCellBinding.record.text = item.record
        // INVISIBLE rather than GONE keeps the container's space, so the other columns stay in
        // place.
        listItemMatchCellBinding.resultContainer.visibility =
            if (item.showResultContainer) View.VISIBLE else View.INVISIBLE

        // The listener reads this item, so a rebind with another item replaces it; TBA or bye rows
        // ignore taps.
        listItemMatchCellBinding.teamCell.clickListener = {
            if (!item.isTBAorBye) {
                onTeamClick(item.teamId)
            }
        }
        // The background is set on every bind, so a recycled row never keeps another team's
        // highlight.
        listItemMatchCellBinding.root.setBackgroundColor(
            FantasyViewUtils.getThemeColor(
                context, when {
                    item.showMyTeamHighlight -> com.renvivex.sports.fantasy.R.attr.tableBodyBackgroundActive
                    else -> com.renvivex.sports.fantasy.R.attr.surfacePrimary
                }
            )
        )
    }

    class MatchViewHolder(
        val listItemMatchCellBinding: ListItemMatchCellBinding
    ) : RecyclerView.ViewHolder(listItemMatchCellBinding.root)

    class ScheduleHeaderViewHolder(
        val matchHeaderBinding: ViewMatchHeaderBinding
    ) : RecyclerView.ViewHolder(matchHeaderBinding.root)

    companion object {
        /**
         * Header rows use view type 0 and match rows use 1; the sticky library receives the same
         * values through getStickyViewType.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_MATCH = TYPE_HEADER + 1
    }
}

/**
 * Match rows are the same row when they are for the same period and team; there is one header.
 */
internal val matchDiffUtil: DiffUtil.ItemCallback<ScheduleViewItem> =
    object : DiffUtil.ItemCallback<ScheduleViewItem>() {
        // Two matches are the same row when period and team id agree. Any two headers count as one
        // row, so a changed header is updated in place, and a header never matches a match row.
        override fun areItemsTheSame(oldItem: ScheduleViewItem, newItem: ScheduleViewItem): Boolean {
            return when {
                oldItem is Match && newItem is Match ->
                    oldItem.period == newItem.period && oldItem.teamId == newItem.teamId
                else -> oldItem is ScheduleHeader && newItem is ScheduleHeader
            }
        }

        // Contents are compared with the items' own equals, so any changed field rebinds the row.
        override fun areContentsTheSame(oldItem: ScheduleViewItem, newItem: ScheduleViewItem): Boolean {
            return oldItem == newItem
        }
    }
