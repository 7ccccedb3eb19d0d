/*
 * Flattens a ScoutTeamModel into one list of sticky header rows and player rows for a horizontally
 * scrollable stat table. updateScoutTeamModel rebuilds that list and records the widest header
 * set, and both view holders use that width to fill, pad with dashes or hide their stat columns so
 * every row stays aligned. Player rows post bus events when tapped: a profile click, or an add,
 * trade or remove request depending on actionMode and on whether another team owns the player.
 */
package com.renvivex.sports.fantasy.ui.scout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import selvimex.datatable.widget.DataTableAdapter
import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemScoutTeamHeaderBinding
import com.renvivex.sports.fantasy.databinding.ListItemScoutTeamPlayerBinding

import org.greenrobot.eventbus.EventBus

class ScoutTeamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataTableAdapter, StickyHeaderAdapter {
    var model: ScoutTeamModel? = null
    /**
     * Mixed list of ScoutTeamStickyHeader and ScoutedPlayer items; its order is the display order.
     */
    val data: MutableList<Any>
    /**
     * Largest stat header count among the groups that produced a header; rows are padded out to
     * this many columns.
     */
    var maxNumberOfStats = 0
    /**
     * Read both when a row is bound and when its action icon is clicked.
     */
    var actionMode = ACTION_MODE_ADD_OR_TRADE

    fun clear() {
        data.clear()
        maxNumberOfStats = 0
        notifyDataSetChanged()
    }

    fun updateScoutTeamModel(model: ScoutTeamModel) {
        data.clear()
        maxNumberOfStats = 0
        this.model = model
        // An empty model leaves the list empty and the width at zero.
        if (model.numPlayers > 0) {
            var title: String? = null
            for (group in model.scoutPlayerGroups) {
                // A header is added only when the title differs from the previous group's, so
                // consecutive groups with the same title share one header: titles A, A, B give
                // header A, both A groups' players, header B, B's players. The width is only
                // checked for groups that start a header.
                if (title != group.title) {
                    title = group.title
                    val stickyHeader = ScoutTeamStickyHeader(
                        group.sport, group.title,
                        group.statsHeaders
                    )
                    if (maxNumberOfStats < group.statsHeaders.size) {
                        maxNumberOfStats = group.statsHeaders.size
                    }
                    data.add(stickyHeader)
                }
                data.addAll(group.scoutedPlayers)
            }
        }
    }

    override fun getStickyViewType(position: Int): Int {
        return VIEW_TYPE_STICKY_HEADER
    }

    /**
     * Anything other than the two row types yields -1, which onCreateViewHolder rejects with an
     * exception.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return if (item is ScoutedPlayer) {
            VIEW_TYPE_PLAYER
        } else if (item is ScoutTeamStickyHeader) {
            VIEW_TYPE_STICKY_HEADER
        } else {
            -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_PLAYER -> {
                val binding = ListItemScoutTeamPlayerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ScoutPlayerViewHolder(binding)
            }
            // Header rows reuse the sticky holder factory, so both get the same header layout and
            // binding.
            VIEW_TYPE_STICKY_HEADER -> return onCreateStickyViewHolder(parent, viewType)
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_PLAYER -> {
                val playerViewHolder = holder as ScoutPlayerViewHolder
                val item = data[position]
                playerViewHolder.bind(item as ScoutedPlayer)
            }
            VIEW_TYPE_STICKY_HEADER -> onBindStickyViewHolder(holder, position)
        }
    }

    override fun canScrollHorizontally(position: Int): Boolean {
        return true
    }

    override fun hasVerticalShadow(position: Int): Boolean {
        return true
    }

    /**
     * Only header rows stick to the top while scrolling.
     */
    override fun isItemSticky(position: Int): Boolean {
        return getItemViewType(position) == VIEW_TYPE_STICKY_HEADER
    }

    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val headerHolder = holder as StickyHeaderViewHolder
        headerHolder.bind(data[position] as ScoutTeamStickyHeader)
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val header = ListItemScoutTeamHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StickyHeaderViewHolder(header)
    }

    inner class StickyHeaderViewHolder(binding: ListItemScoutTeamHeaderBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val binding: ListItemScoutTeamHeaderBinding

        init {
            this.binding = binding
        }

        fun bind(header: ScoutTeamStickyHeader) {
            binding.headerTitle.text = header.title
            // Child 0 of the stat row is left alone, because the pre-increment puts the first stat
            // at child 1. With 3 stats, maxNumberOfStats 5 and 8 children: children 1 to 3 show
            // stats, 4 and 5 show a dash, 6 and 7 are hidden.
            var i = 0
            for (s in header.stats) {
                val textView =
                    binding.dataTableStatCol.getChildAt(++i) as TextView
                textView.text = s
                // Visibility is set on every bind because a recycled holder may have had this
                // column hidden by an earlier bind.
                textView.visibility = View.VISIBLE
            }
            // stats occupy columns 1..size, pad the remaining columns up to the widest group
            if (header.stats.size < maxNumberOfStats) {
                for (k in (header.stats.size + 1)..maxNumberOfStats) {
                    val textView =
                        binding.dataTableStatCol.getChildAt(k) as TextView
                    textView.text = "-"
                    textView.visibility = View.VISIBLE
                }
            }
            // Hides everything past the used width, so columns left from a wider earlier bind
            // disappear.
            for (k in (maxOf(header.stats.size, maxNumberOfStats) + 1) until binding.dataTableStatCol.childCount) {
                binding.dataTableStatCol.getChildAt(k).visibility = View.GONE
            }
        }
    }

    inner class ScoutPlayerViewHolder(val binding: ListItemScoutTeamPlayerBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(player: ScoutedPlayer) {
            // Another team owns the player when ownedByTeamId is non-empty; that picks trade over
            // add.
            val ownedByTeamId: String? = player.ownedByTeamId
            val isOwnedPlayer = !ownedByTeamId.isNullOrEmpty()
            if (actionMode == ACTION_MODE_ADD_OR_TRADE) {
                binding.actionIcon.setImageResource(
                    if (isOwnedPlayer) R.drawable.ic_trade_player_white else R.drawable.ic_add_player
                )
            } else {
                binding.actionIcon.setImageResource(R.drawable.ic_drop_player_red)
            }
            // Listeners are replaced on every bind, so a recycled holder never posts a previous
            // player's id.
            binding.selvimexRippleViewId.setOnClickListener { view: View? ->
                EventBus.getDefault().post(Events.OnPlayerClickEvent(player.playerId))
            }
            // actionMode is read at click time while isOwnedPlayer was fixed at bind time, so
            // changing the mode without rebinding changes what a click posts but not the icon.
            binding.actionIcon.setOnClickListener { view: View ->
                when (actionMode) {
                    ACTION_MODE_ADD_OR_TRADE -> {
                        if (isOwnedPlayer) {
                            EventBus.getDefault()
                                .post(Events.TradeScoutPlayerAction(player.ownedByTeamId, player.playerId))
                        } else {
                            EventBus.getDefault().post(Events.AddScoutPlayerAction(player.playerId))
                        }
                    }
                    // Carries the player's display name along with the id.
                    ACTION_MODE_DELETE -> {
                        EventBus.getDefault().post(
                            Events.RemoveScoutPlayerRequest(
                                player.playerId, player.getName()
                            )
                        )
                    }
                }
            }
            val playerCell = binding.playerCell
            // Called before the show and set calls below, so the cell starts from a hidden state
            // on each bind.
            playerCell.hideAllStatusIcons()
            playerCell.setName(player.getShortenedName())
            playerCell.showNewsStatus(player.shouldShowNewsIcon())
            playerCell.setPosition(player.position)
            playerCell.setTeam(player.team)
            // The minors icon takes precedence: when it shows, the injury text and icon are not
            // set at all.
            if (player.shouldShowMinorsIcon()) {
                playerCell.showMinorStatus(true)
            } else {
                val injuryStatus: String? = player.injuryStatus
                if (!injuryStatus.isNullOrEmpty()) {
                    playerCell.setInjuryStatus(injuryStatus)
                    playerCell.showInjuryStatus(true)
                } else {
                    // Cleared explicitly so a recycled cell does not keep the last player's injury
                    // text.
                    playerCell.setInjuryStatus("")
                    playerCell.showInjuryStatus(false)
                }
            }
            playerCell.showColdStatus(player.shouldShowColdIcon())
            playerCell.showHotStatus(player.shouldShowHotIcon())
            playerCell.showInactiveStatus(player.shouldShowInactiveIcon())
            playerCell.showVideoStatus(player.shouldShowVideoIcon())
            // Same column layout as the header: stats from child 1, dashes up to maxNumberOfStats,
            // the rest hidden, so values sit under their header titles.
            var i = 0
            for (s in player.stats) {
                val textView =
                    binding.dataTableStatCol.getChildAt(++i) as TextView
                textView.text = s
                textView.visibility = View.VISIBLE
            }
            // stats occupy columns 1..size, pad the remaining columns up to the widest group
            if (player.stats.size < maxNumberOfStats) {
                for (k in (player.stats.size + 1)..maxNumberOfStats) {
                    val textView =
                        binding.dataTableStatCol.getChildAt(k) as TextView
                    textView.text = "-"
                    textView.visibility = View.VISIBLE
                }
            }
            for (k in (maxOf(player.stats.size, maxNumberOfStats) + 1) until binding.dataTableStatCol.childCount) {
                binding.dataTableStatCol.getChildAt(k).visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Modes for the row action icon: add or trade depending on ownership, or delete for every
         * row.
         */
        const val ACTION_MODE_ADD_OR_TRADE = 0
        const val ACTION_MODE_DELETE = 1
    }

    init {
        data = ArrayList()
    }
}
