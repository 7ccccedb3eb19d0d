/*
 * Shows a list of roster slots for moving a selected player, drawing each slot as a player row, an
 * action row or a header according to the slot's own view type. Callers fill the backing list
 * through add, addAll and clear, none of which notifies the RecyclerView, so callers must trigger
 * the refresh themselves. Header rows double as sticky headers through StickyHeaderAdapter. Taps
 * on player and action rows, and long presses on player rows, are posted to the default EventBus
 * as OnTeamLineupItemClickEvent carrying the row position, which a subscriber can resolve with
 * getItem.
 */
package com.renvivex.sports.fantasy.ui.myteam

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import selvimex.sticky.widget.StickyHeaderAdapter
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Opponent
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.model.roster.RosterSlot
import com.renvivex.sports.fantasy.model.roster.RosterStatus
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.util.format.OpponentStringFormatter
import com.renvivex.sports.fantasy.widget.PlayerCell
import org.greenrobot.eventbus.EventBus

class MoveSelectedPlayerAdapter(
    myFantasyTeam: MyFantasyTeam,
    private val mPlayerRosterPos: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {
    protected var mMyFantasyTeam: MyFantasyTeam
    var opponentFormat: OpponentStringFormatter? = ViewUtils.DEFAULT_OPPONENT_FORMATTER
    var extraInfoFormat: OpponentStringFormatter? = null
    protected var teamLineupItems: MutableList<RosterSlot> = ArrayList()
    /**
     * Passed unchanged to every player row's bind; a non-empty value turns on the pitching-status
     * check for that point.
     */
    private var mDailyBaseballPoint: String? = null
    private var mIsDailyBaseball = false
    /**
     * False by default, so onBindViewHolder asks player rows to dim locked players unless this is
     * set.
     */
    private var mIgnorePlayerLocks = false

    init {
        mMyFantasyTeam = myFantasyTeam
    }

    val sport: String
        get() = mMyFantasyTeam.sport.orEmpty()
    val leagueScoringType: String
        get() = mMyFantasyTeam.leagueScoringType.orEmpty()

    fun add(slot: RosterSlot) {
        teamLineupItems.add(slot)
    }

    fun addAll(slots: List<RosterSlot>?) {
        // Requires a non-null list: the !! throws NullPointerException on null before anything is
        // added.
        teamLineupItems.addAll(slots!!)
    }

    fun clear() {
        teamLineupItems.clear()
    }

    fun getItem(position: Int): RosterSlot {
        return teamLineupItems[position]
    }

    override fun getItemId(position: Int): Long {
        return teamLineupItems[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return teamLineupItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each slot carries its own view type, so the list order alone decides where player,
        // action and header rows appear.
        return getItem(position).viewType
    }

    // View types: 0 = player data row, 1 = action row, 3 = sticky header
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RosterSlot.VIEW_TYPE_ROSTER_SLOT -> PlayerRowViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_move_selected_player_data_row,
                    parent,
                    false
                ), sport
            )
            RosterSlot.VIEW_TYPE_STICKY_HEADER -> onCreateStickyViewHolder(parent, viewType)
            RosterSlot.VIEW_TYPE_ACTION_BUTTON -> createActionRowViewHolder(parent)
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlayerRowViewHolder) {
            val item = getItem(position)
            // Both formatters are set before bind because bind passes them into
            // ViewUtils.populatePlayerCell.
            holder.setOpponentFormatter(opponentFormat)
            holder.setExtraInfoFormatter(extraInfoFormat)
            // The slot's dirty flag becomes the row's activated state, and lock dimming is
            // requested whenever locks are not ignored.
            holder.bind(
                position,
                item,
                item.isDirty,
                !mIgnorePlayerLocks,
                mDailyBaseballPoint,
                mIsDailyBaseball
            )
            holder.itemView.contentDescription = item.playerId
            // Must follow bind, because bind restores the default position badge and would
            // otherwise erase this red highlight.
            if (item.isStateFarmPlayer) holder.highlightPlayer()
        } else if (holder is StickyHeaderViewHolder) {
            onBindStickyViewHolder(holder, position)
        } else if (holder is ActionViewHolder) {
            bindActionButton(holder, position)
        }
    }

    private fun bindActionButton(holder: RecyclerView.ViewHolder, position: Int) {
        val actionViewHolder = holder as ActionViewHolder
        val item = getItem(position)
        val context = holder.itemView.context
        val actionButton = item.actionButton
        // Known action keys map to fixed labels; any other value is treated as a position and
        // formatted into the change-position label, so an unexpected key still yields a row
        // instead of an error.
        val text = when (actionButton) {
            "bench" -> context.getString(R.string.send_to_bench)
            "active" -> context.getString(
                R.string.activate_in_slot,
                mPlayerRosterPos
            )
            "practice" -> context.getString(R.string.send_to_practice)
            "minors" -> context.getString(R.string.send_to_minors)
            "injured" -> context.getString(R.string.send_to_injured)
            else -> context.getString(R.string.change_position_to, item.actionButton)
        }
        actionViewHolder.bind(position, text)
    }

    private fun createActionRowViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ActionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_move_selected_player_action_row,
                parent,
                false
            )
        )
    }

    override fun isItemSticky(position: Int): Boolean {
        // A row is sticky exactly when its slot's view type is the header type, matching what
        // onCreateViewHolder builds for that type.
        return getItemViewType(position) == RosterSlot.VIEW_TYPE_STICKY_HEADER
    }

    // Sticky header ids: 0 = roster status header, 3 = "move selected player" header
    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val headerHolder = holder as StickyHeaderViewHolder
        // The header text comes from the slot's sticky header id: roster-status headers describe
        // the slot's rosterStatus, the move header uses a fixed string, and any other id throws.
        when (item.stickyHeaderId) {
            RosterSlot.STICKY_HEADER_ID_ROSTER_STATUS -> headerHolder.bind(
                RosterStatus.getRosterStatusDescription(
                    item.rosterStatus
                )
            )
            RosterSlot.STICKY_HEADER_ID_MOVE_PLAYER -> headerHolder.bind(holder.itemView.context.getString(R.string.move_selected_player))
            else -> throw IllegalArgumentException("Unknown sticky header id: " + item.stickyHeaderId)
        }
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StickyHeaderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_move_selected_player_header,
                parent,
                false
            )
        )
    }

    override fun getStickyViewType(position: Int): Int {
        // Every sticky view is a header, so the header type is returned whatever the position.
        return RosterSlot.VIEW_TYPE_STICKY_HEADER
    }

    inner class StickyHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var headerTextView: TextView

        init {
            headerTextView = itemView.findViewById(R.id.my_team_lineup_header_text)
        }

        fun bind(headerText: String?) {
            headerTextView.text = headerText
            headerTextView.contentDescription = headerText
        }
    }

    inner class ActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        private val actionText: TextView
        /**
         * Holds the adapter position recorded at the last bind; a click reports this value, so
         * after the list changes rows must be rebound for clicks to point at the right slot.
         */
        var actionPos = 0

        init {
            actionText = itemView.findViewById(R.id.move_selected_player_action_text_view)
            itemView.setOnClickListener(this)
        }

        fun bind(position: Int, text: String?) {
            actionPos = position
            actionText.text = text
        }

        override fun onClick(v: View) {
            // Action rows post the same ITEM_CLICK event as player rows; the subscriber tells them
            // apart by looking up the slot at the reported position.
            EventBus.getDefault().post(
                Events.OnTeamLineupItemClickEvent(
                    Events.OnTeamLineupItemClickEvent.ITEM_CLICK,
                    actionPos,
                    true
                )
            )
        }
    }

    inner class PlayerRowViewHolder(itemView: View, sport: String) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {
        var playerCell: PlayerCell
        var playerPos: TextView
        var rowPosition = 0
        private var mOpponentFormatter: OpponentStringFormatter? = null
        private var mExtraInfoFormatter: OpponentStringFormatter? = null
        private val mSport: String
        /**
         * Saved so bind can undo highlightPlayer on a recycled view; newDrawable yields a fresh
         * copy each time instead of sharing one drawable between states.
         */
        private val defaultPosBackground: Drawable?
        private val defaultPosTextColors: ColorStateList

        init {
            mSport = sport
            playerCell = itemView.findViewById(R.id.player_cell_cell)
            playerPos = itemView.findViewById(R.id.player_cell_pos)
            defaultPosBackground = playerPos.background?.constantState?.newDrawable()
            // Captured once at creation, before any highlight, so it holds the layout's original
            // colors.
            defaultPosTextColors = playerPos.textColors
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        fun setExtraInfoFormatter(formatter: OpponentStringFormatter?) {
            mExtraInfoFormatter = formatter
        }

        fun setOpponentFormatter(formatter: OpponentStringFormatter?) {
            mOpponentFormatter = formatter
        }

        @JvmOverloads
        fun bind(
            position: Int,
            rosterSlot: RosterSlot,
            activated: Boolean,
            shouldDimForLockedPlayers: Boolean = false,
            currentPoint: String? = null,
            isDailyBaseball: Boolean = false
        ) {
            rowPosition = position
            val player = rosterSlot.player as Player?
            itemView.isActivated = activated
            // With dimming on, the cell stays enabled for an empty slot or an unlocked player and
            // is disabled only for a slot holding a locked player.
            if (shouldDimForLockedPlayers) {
                playerCell.isEnabled = !rosterSlot.hasPlayer() || !rosterSlot.isPlayerLocked
            }
            // Each hyphen becomes a line break, so a position like "A-B" is shown as two stacked
            // lines.
            playerPos.text = rosterSlot.rosterPosition?.replace("-".toRegex(), "\n")
            // A recycled row may still carry the highlight; the adapter reapplies it after bind.
            playerPos.background = defaultPosBackground?.constantState?.newDrawable()
            playerPos.setTextColor(defaultPosTextColors)
            ViewUtils.populatePlayerCell(
                playerCell,
                player,
                false,
                mOpponentFormatter,
                mExtraInfoFormatter,
                isDailyBaseball
            )
            // Runs after populatePlayerCell so the pitching indicator reflects the current point
            // rather than whatever that call left.
            setPitchingStatusForPoint(currentPoint, playerCell, player)
        }

        fun highlightPlayer() {
            playerPos.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.action_red
                )
            )
            playerPos.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.fantasy_app_white
                )
            )
        }

        private fun setPitchingStatusForPoint(
            point: String?,
            playerCell: PlayerCell,
            player: Player?
        ) {
            // With no point or no player the indicator is left untouched; otherwise it is shown
            // only if some opponent's date equals the point and marks a starting pitcher. For
            // example, with point "X" and opponents dated "X" (not starting) and "Y" (starting),
            // nothing matches and the indicator is hidden.
            if (!point.isNullOrEmpty() && player != null) {
                // A null opponents list is treated as empty, which leads straight to hiding the
                // indicator.
                val opponents = player.opponents ?: emptyList<Opponent>()
                for (opponent in opponents) {
                    if (point == opponent.date && opponent.isStartingPitcher) {
                        playerCell.showPitchingStatus(true)
                        return
                    }
                }
                playerCell.showPitchingStatus(false)
            }
        }

        override fun onClick(v: View) {
            EventBus.getDefault().post(
                Events.OnTeamLineupItemClickEvent(
                    Events.OnTeamLineupItemClickEvent.ITEM_CLICK,
                    rowPosition,
                    true
                )
            )
        }

        override fun onLongClick(v: View): Boolean {
            EventBus.getDefault().post(
                Events.OnTeamLineupItemClickEvent(
                    Events.OnTeamLineupItemClickEvent.ITEM_LONG_CLICK,
                    rowPosition,
                    true
                )
            )
            // Returning true consumes the long press, so a normal click is not also delivered for
            // the same gesture.
            return true
        }
    }
}
