/*
 * Feeds a RecyclerView with roster slots that render either as player rows or as sticky "add" and
 * "drop" headers, and fills the data-table and sticky-header contracts it implements. setData
 * replaces the slot list. setStatFilter stores the stat keys that player rows are bound with, plus
 * a parallel list of header labels. Selection lives in three fields (holder, slot, position) that
 * tap handlers change through select, setSelected and clear, while onBindViewHolder re-applies
 * them via setupViewHolderState whenever rows are rebound. preSelectItem and setSelectedItemAction
 * change that state and then rebind every row; callers read the result through selectedAction and
 * selectedPlayer.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import selvimex.datatable.widget.DataTableAdapter
import selvimex.sticky.widget.StickyHeaderAdapter
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.data.common.Wildcard
import com.renvivex.sports.fantasy.databinding.ListItemAddDropPlayerDataTableRowBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam

class AddPlayerRecyclerAdapter(
        myFantasyTeam: MyFantasyTeam,
        val profileViewHandler: AddPlayerProfileHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataTableAdapter, StickyHeaderAdapter {

    /**
     * Falls back to an empty string when the team has no sport; the value is handed to every
     * player view holder.
     */
    private val sport: String = myFantasyTeam.sport ?: ""

    private val data = ArrayList<AddPlayerRosterSlot>()
    /**
     * Raw stat keys with nulls removed, passed to each player row's bind.
     */
    private val statFilter = ArrayList<String>()
    /**
     * Same size and order as statFilter, but used as header text, with wildcard keys swapped for
     * their display label.
     */
    private val statLabel = ArrayList<String>()

    /**
     * Limits coach marks to the first bound player row whose action is not ACTION_ADD, once per
     * adapter instance.
     */
    private var hasShownCoachMark = false

    /**
     * Can be null while a selection exists, because preSelect clears it; setupViewHolderState
     * captures the holder again when the selected position is bound.
     */
    private var selectedViewHolder : AddPlayerViewHolder? = null
    private var selectedPlayerItem : AddPlayerRosterSlot? = null
    var selectedPosition = NO_SELECTED_PLAYER

    /**
     * Yields UNKNOWN_ACTION (-1) when nothing is selected.
     */
    val selectedAction: Int
        get() = selectedPlayerItem?.action ?: AddPlayerRosterSlot.UNKNOWN_ACTION

    val selectedPlayer: PlayerCommon?
        get() = selectedPlayerItem?.player

    init {
        // Ids are the adapter position itself (see getItemId), not anything taken from the slot.
        setHasStableIds(true)
        selectedPosition = NO_SELECTED_PLAYER
    }

    override fun getItemId(position: Int) = position.toLong()

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PLAYER -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ListItemAddDropPlayerDataTableRowBinding.inflate(inflater, parent, false)
                // Each new player holder gets its own SelectPlayerListener instance.
                AddPlayerViewHolder(binding, SelectPlayerListener(), sport)
            }
            VIEW_TYPE_STICKY_HEADER_ADD, VIEW_TYPE_STICKY_HEADER_DROP -> onCreateStickyViewHolder(parent, viewType)
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A slot viewType of VIEW_TYPE_PLAYER marks a player row; any other value is a sticky header,
        // resolved by getStickyViewType.
        return if (data[position].viewType == VIEW_TYPE_PLAYER) {
            VIEW_TYPE_PLAYER
        } else {
            // For example, a slot with viewType 1 maps to the add header, and any value other than
            // 0 or 1 maps to the drop header.
            getStickyViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            VIEW_TYPE_PLAYER -> {
                val item = data[position]
                val playerHolder = holder as AddPlayerViewHolder
                playerHolder.bind(item, statFilter, position)
                setupViewHolderState(playerHolder, item, position)
                // Rows with ACTION_ADD are skipped, so the coach marks land on a roster player.
                if(!hasShownCoachMark && item.action != AddPlayerRosterSlot.ACTION_ADD) {
                    profileViewHandler.showCoachMarks(playerHolder.playerCell, playerHolder.playerAction)
                    hasShownCoachMark = true
                }
            }
            VIEW_TYPE_STICKY_HEADER_ADD, VIEW_TYPE_STICKY_HEADER_DROP -> onBindStickyViewHolder(holder, position)
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    fun preSelectItem(position : Int) {
        // Only an empty list returns early; any other position must be within the list or the
        // lookup throws.
        if (data.isEmpty()) return
        val item = data[position]
        preSelect(item, position)
        // Rebinding every row lets setupViewHolderState activate the preselected row and
        // re-capture its holder.
        notifyDataSetChanged()
    }

    fun setSelectedItemAction(action: Int) {
        // Does nothing without a selection; the action is written into the slot object itself.
        val selectedItem = selectedPlayerItem ?: return
        selectedItem.action = action
        notifyDataSetChanged()
    }

    fun setData(items: List<AddPlayerRosterSlot>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Only the first array of the pair is read, and null entries are dropped. For example, ["HR",
     * null, "X"] with a wildcard keyed "X" whose display_label is null gives keys ["HR", "X"] and
     * labels ["HR", "-"].
     */
    fun setStatFilter(filter: Pair<Array<String?>?, Array<String?>?>, wildcards: List<Wildcard>?) {
        statFilter.clear()
        filter.first?.let { statFilter.addAll(it.filterNotNull()) }
        statLabel.clear()
        filter.first?.let { statLabel.addAll(it.filterNotNull()) }

        if (wildcards != null) {
            for (w in wildcards) {
                // Bounded by statFilter's size, which matches statLabel because both were filled
                // from the same array.
                for (i in 0..<statFilter.size) {
                    if (statLabel[i].equals(w.key)) {
                        val dashLabel = w.display_label
                        statLabel[i] = if (dashLabel == null) "-" else dashLabel
                    }
                }
            }
        }
    }

    override fun canScrollHorizontally(position: Int): Boolean {
        return true
    }

    override fun isItemSticky(position: Int): Boolean {
        return getItemViewType(position) != VIEW_TYPE_PLAYER
    }

    override fun getStickyViewType(position: Int): Int {
        // Any slot type other than the add header, a player type included, reports the drop
        // header.
        return if (data[position].viewType == VIEW_TYPE_STICKY_HEADER_ADD) {
            VIEW_TYPE_STICKY_HEADER_ADD
        } else {
            VIEW_TYPE_STICKY_HEADER_DROP
        }
    }

    override fun hasVerticalShadow(position: Int): Boolean {
        return true
    }

    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StickyHeaderViewHolder
        if (getStickyViewType(position) == VIEW_TYPE_STICKY_HEADER_ADD) {
            viewHolder.title.setText(R.string.header_add_player)
        } else {
            viewHolder.title.setText(R.string.header_drop_player)
        }
        // Labels start at child index 1. The stats container must have more than statLabel.size
        // children, or the cast of the missing child fails. Children past the labels are not
        // hidden here.
        for (i in 0 until statLabel.size) {
            val v = viewHolder.stats.getChildAt(i + 1) as TextView
            v.text = statLabel[i]
            v.visibility = View.VISIBLE
        }
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_add_drop_player_sticky_header_row, parent, false)
        return StickyHeaderViewHolder(view)
    }

    /**
     * Drops the holder reference, because which holder will show this position is unknown until it
     * is bound.
     */
    private fun preSelect(item: AddPlayerRosterSlot, position: Int) {
        selectedPlayerItem = item
        selectedPosition = position
        selectedViewHolder = null
    }

    private fun setupViewHolderState(viewHolder: AddPlayerViewHolder, item: AddPlayerRosterSlot, position: Int) {
        // ACTION_ADD rows are always highlighted, the selected position is highlighted and shows
        // its action choices when a move is possible, and every other row is reset.
        if (item.action == AddPlayerRosterSlot.ACTION_ADD) {
            viewHolder.itemView.isActivated = true
        } else if (position == selectedPosition) {
            viewHolder.itemView.isActivated = true
            if (item.canBeMovedToInjured() || item.canBeMovedToMinors()) {
                viewHolder.actionsRadioGroup.visibility = View.VISIBLE
            }
            selectedViewHolder = viewHolder
        } else {
            viewHolder.actionsRadioGroup.visibility = View.GONE
            viewHolder.itemView.isActivated = false
        }
    }

    /**
     * Tapping the selected row again clears the selection, and tapping another row moves it there.
     */
    private fun select(holder: AddPlayerViewHolder, item: AddPlayerRosterSlot, position: Int) {
        if (item.action == AddPlayerRosterSlot.ACTION_ADD) {
            // the player being added stays highlighted and can't be selected
            return
        }
        if (position == selectedPosition) {
            clear()
        } else {
            setSelected(item, holder, position)
        }
    }

    private fun setSelected(item: AddPlayerRosterSlot, holder: AddPlayerViewHolder, position: Int) {
        // The previous holder is reset first so that only one row stays highlighted.
        selectedViewHolder?.actionsRadioGroup?.visibility = View.GONE
        selectedViewHolder?.itemView?.isActivated = false
        holder.itemView.isActivated = true
        if (item.canBeMovedToInjured() || item.canBeMovedToMinors()) {
            holder.actionsRadioGroup.visibility = View.VISIBLE
        }
        selectedViewHolder = holder
        selectedPosition = position
        selectedPlayerItem = item
    }

    /**
     * Changes only the remembered holder directly and issues no notify call.
     */
    fun clear() {
        selectedViewHolder?.actionsRadioGroup?.visibility = View.GONE
        selectedViewHolder?.itemView?.isActivated = false
        selectedViewHolder = null
        selectedPlayerItem = null
        selectedPosition = NO_SELECTED_PLAYER
    }

    fun isSelected(position: Int) = position == selectedPosition

    /**
     * Holds the slot and position a holder currently shows. bind must run before any click or
     * check event, because reading the lateinit fields earlier throws.
     */
    inner class SelectPlayerListener : View.OnClickListener, RadioGroup.OnCheckedChangeListener {
        lateinit var viewHolder: AddPlayerViewHolder
        lateinit var player: AddPlayerRosterSlot
        var position = -1

        fun bind(holder: AddPlayerViewHolder, item: AddPlayerRosterSlot, position: Int) {
            viewHolder = holder
            player = item
            this.position = position
        }

        override fun onClick(v: View) {
            if (v.id == R.id.add_player_container_view) {
                // Taps on the player container open the profile, and any other tap toggles
                // selection; a null playerId throws here.
                profileViewHandler.showPlayerProfile(player.playerId!!)
            } else {
                select(viewHolder, player, position)
            }
        }

        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            // The chosen radio button becomes the slot's action, so selectedAction reports it.
            player.action = viewHolder.findSelectedAction(checkedId)
            viewHolder.setupSelectedActionIcon(player.action)
        }
    }

    class StickyHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.title)
        val stats: ViewGroup = view.findViewById<ViewGroup>(R.id.data_table_stat_col)
    }

    companion object {

        private const val VIEW_TYPE_PLAYER = 0
        private const val VIEW_TYPE_STICKY_HEADER_ADD = 1
        private const val VIEW_TYPE_STICKY_HEADER_DROP = 2

        /**
         * Position value meaning no row is selected.
         */
        private const val NO_SELECTED_PLAYER = -1
    }
}
