/*
 * Shows the user's own pending waiver or FAAB claims in a RecyclerView list, and lets each row's
 * overflow menu ask to move, edit or cancel a claim. setData keeps only transactions in the claim,
 * approve or bid states that belong to mTeamId. In FAAB mode it also orders them by bid amount,
 * highest first, keeping input order among equal bids. Each row shows a 1-based number, the first
 * added and dropped player, a process or request-time message, the bid in FAAB mode and an action
 * icon. Menu choices don't change the list; they post events to the default EventBus. The list
 * changes only when move or delete is called, and both renotify so row numbers and captured click
 * positions are rebound.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions.claims

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemPendingClaimsBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.pendingtransactions.contract.PendingTransactionContract
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import org.greenrobot.eventbus.EventBus
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import java.util.TreeMap

class PendingClaimsAdapter(myFantasyTeam: MyFantasyTeam) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Becomes an empty string when the team has no id, so no transaction team id will match unless
     * it is also empty.
     */
    var mTeamId: String = myFantasyTeam.teamId ?: ""
    /**
     * An empty sport falls through to the injured-reserve icon in onBindViewHolder.
     */
    private val mSport: String = myFantasyTeam.leagueKey?.sport ?: ""
    var mAddDropList: MutableList<com.renvivex.sports.fantasy.data.transactions.pending.AddDrop> = mutableListOf()
    var mIsFaab: Boolean = false
    /**
     * Sorts bid strings by integer value, highest first; anything that isn't an integer counts as
     * 0. For example "10" against "5" gives -(10 - 5) = -5, so "10" comes first. Because the
     * TreeMap uses this comparator, keys of equal value such as "", "abc" and "0" share one group.
     */
    private val mFaabComparator: Comparator<String> =
            Comparator{ lhs, rhs -> -1 * (FantasyDataUtils.defaultIfNotInteger(lhs, 0) - FantasyDataUtils.defaultIfNotInteger(rhs, 0)) }

    /**
     * Rebuilds the whole list from data, replacing whatever was shown before, and redraws
     * everything with notifyDataSetChanged.
     */
    fun setData(isFaab: Boolean, data: List<com.renvivex.sports.fantasy.data.transactions.pending.AddDrop>) {
        mIsFaab = isFaab
        mAddDropList.clear()
        // Empty input still needs a notify so previously shown rows disappear.
        if (data.isEmpty()) {
            notifyDataSetChanged()
            return
        }
        if (isFaab) {
            // The TreeMap keys are bid amounts in descending order, and each value list keeps the
            // input order of claims with that bid. Flattening the map therefore yields bid-sorted
            // rows with stable order inside each bid.
            val map = TreeMap<String, MutableList<com.renvivex.sports.fantasy.data.transactions.pending.AddDrop>>(mFaabComparator)
            for (addDrop in data) {
                when (addDrop.state) {
                    "claim", "approve", "bid" -> {
                        addDrop.team?.let {
                            if (mTeamId == it.id) {
                                // A missing bid becomes "", which the comparator treats as 0, so
                                // it sorts after all positive bids.
                                val bidAmount = addDrop.bid_amount ?: ""
                                if (!map.containsKey(bidAmount)) {
                                    map[bidAmount] = mutableListOf()
                                }
                                map[bidAmount]?.add(addDrop)
                            }
                        }
                    }
                }
            }

            for (group in map.values) {
                mAddDropList.addAll(group)
            }
        } else {
            // Waiver mode keeps the input order unchanged and applies the same state and team
            // filter as FAAB mode.
            for (addDrop in data) {
                when (addDrop.state) {
                    "claim", "approve", "bid" -> {
                        addDrop.team?.let {
                            if (mTeamId == it.id) {
                                mAddDropList.add(addDrop)
                            }
                        }
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Removes only the first row whose id matches; an unknown id changes nothing.
     */
    fun delete(transactionId: String) {
        for (i in 0 until mAddDropList.size) {
            if (mAddDropList[i].id == transactionId) {
                mAddDropList.removeAt(i)
                notifyItemRemoved(i)
                if (mAddDropList.size > 0) {
                    // Every remaining row is rebound because the shown numbers and each row's
                    // ActionsClickListener depend on position; without this they would show stale
                    // numbers and act on the wrong claim.
                    notifyItemRangeChanged(0, mAddDropList.size)
                }
                break
            }
        }
    }

    // direction 0 moves the claim up, 1 moves it down
    fun move(transactionId: String, direction: Int) {
        var fromIndex = Int.MIN_VALUE
        for (i in 0 until mAddDropList.size) {
            if (mAddDropList[i].id == transactionId) {
                fromIndex = i
                break
            }
        }
        // The id was not found, so there is nothing to move.
        if (fromIndex == Int.MIN_VALUE) {
            return
        }
        // Any direction other than MOVE_UP or MOVE_DOWN yields Int.MIN_VALUE, which fails the
        // indices check below and makes the call a no-op.
        val toIndex = when (direction) {
            PendingTransactionContract.MOVE_UP -> fromIndex - 1
            PendingTransactionContract.MOVE_DOWN -> fromIndex + 1
            else -> Int.MIN_VALUE
        }
        // Stops moves past either end: moving up from index 0 gives -1, and moving down from the
        // last index gives size; both are skipped.
        if (mAddDropList.indices.contains(fromIndex) && mAddDropList.indices.contains(toIndex)) {
            Collections.swap(mAddDropList, fromIndex, toIndex)
            notifyItemMoved(fromIndex, toIndex)
            // Both swapped rows are rebound so their numbers and captured positions match their
            // new places.
            notifyItemChanged(fromIndex)
            notifyItemChanged(toIndex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemPendingClaimsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddDropViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as AddDropViewHolder
        val addDrop = mAddDropList[position]

        // Only the first added player and the first dropped player are shown; a row with no such
        // player hides that part.
        val addPlayer = addDrop.add_players.getOrNull(0)
        // Row numbers start at 1, so position 0 shows "1".
        viewHolder.binding.position.text = String.format(Locale.US, "%d", position + 1)
        viewHolder.binding.playerToAddRow.visibility = if (null == addPlayer) View.GONE else View.VISIBLE
        addPlayer?.let {
            viewHolder.binding.player1Name.text = FantasyDataUtils.shortenPlayerName(it.firstname, it.lastname)
            viewHolder.binding.player1PosAndTeam.text = FantasyDataUtils.formatPipeSeparatedValues(it.position, it.proTeam)
            viewHolder.binding.player1Name.contentDescription = "${it.id} - add"
        }

        val dropPlayer = addDrop.drop_players.getOrNull(0)
        viewHolder.binding.playerToDropRow.visibility = if (null == dropPlayer) View.GONE else View.VISIBLE
        dropPlayer?.let {
            viewHolder.binding.player2Name.text = FantasyDataUtils.shortenPlayerName(it.firstname, it.lastname)
            viewHolder.binding.player2PosAndTeam.text = FantasyDataUtils.formatPipeSeparatedValues(it.position, it.proTeam)
            viewHolder.binding.player2Name.contentDescription = "${it.id} - drop"
        }

        val processMessage = viewHolder.binding.processMessage
        val message = createProcessMessage(addDrop, processMessage.context)
        if (message.isNullOrEmpty()) {
            viewHolder.binding.processMessage.visibility = View.GONE
        } else {
            viewHolder.binding.processMessage.text = message
            viewHolder.binding.processMessage.visibility = View.VISIBLE
        }
        // The FAAB mode chosen at the last setData decides whether the bid amount is shown.
        if (mIsFaab) {
            bindForFaab(viewHolder, viewHolder.layoutPosition, addDrop)
        } else {
            bindForWaivers(viewHolder, viewHolder.layoutPosition, addDrop)
        }

        // The drop icon is the default for any action other than the three known codes.
        @DrawableRes
        var icon = R.drawable.ic_drop_player
        when (addDrop.action) {
            ACTION_MOVE_TO_INJURED -> {
                icon = when (mSport) {
                    "baseball" -> R.drawable.player_status_icon_injured_list
                    else -> R.drawable.player_status_icon_injured_reserve
                }
            }
            ACTION_MOVE_TO_MINORS -> {
                icon = R.drawable.ic_move_to_minors
            }
            ACTION_DROP -> {
                icon = R.drawable.ic_drop_player
            }
        }
        GlideApp.with(viewHolder.binding.dropPlayerAction.context)
                .load(icon)
                .into(viewHolder.binding.dropPlayerAction)

        // The listener captures this bind-time position, which is why delete and move rebind the
        // affected rows.
        viewHolder.binding.actionsButton.setOnClickListener(ActionsClickListener(position))
    }

    /**
     * Picks the first message that applies. A process_date equal to the literal checked here gives
     * the not-set string. Any other non-empty process_date is parsed in BASIC_ISO_DATE form, and a
     * value not in that form makes parse throw. With no process_date, a numeric epoch-second
     * timestamp gives a requested-at message. If none apply, it returns null and the row hides the
     * message view.
     */
    private fun createProcessMessage(addDrop: com.renvivex.sports.fantasy.data.transactions.pending.AddDrop, context: Context): String? {
        val processDate = addDrop.process_date
        if (!processDate.isNullOrEmpty() && "20991231" == addDrop.process_date) {
            return context.getString(R.string.pending_trans_waivers_not_set)
        } else if (!processDate.isNullOrEmpty()) {
            val message = org.threeten.bp.LocalDate.parse(processDate, org.threeten.bp.format.DateTimeFormatter.BASIC_ISO_DATE)
                    .format(PROCESS_DATE_FORMATTER)

            return context.getString(R.string.pending_trans_will_be_processed, message)
        }
        val timestamp = addDrop.timestamp
        if (!timestamp.isNullOrEmpty()) {
            // A timestamp that isn't a number becomes Long.MIN_VALUE and falls through to null.
            val time = timestamp.toLongOrNull() ?: Long.MIN_VALUE
            if (time != Long.MIN_VALUE) {
                // Converts epoch seconds to local time in the device's default zone before
                // formatting.
                val requestedAt = org.threeten.bp.LocalDateTime.ofInstant(
                        org.threeten.bp.Instant.ofEpochSecond(time),
                        org.threeten.bp.ZoneId.systemDefault()
                ).format(PROCESS_TIMESTAMP_FORMATTER)
                // Uses "?" when the claim has no team name.
                return context.getString(R.string.pending_trans_requested_at, addDrop.team?.name ?: "?", requestedAt)
            }
        }
        return null
    }

    private fun bindForWaivers(holder: AddDropViewHolder, position: Int, addDrop: com.renvivex.sports.fantasy.data.transactions.pending.AddDrop) {
        holder.binding.faabAmount.visibility = View.GONE
    }

    private fun bindForFaab(holder: AddDropViewHolder, position: Int, addDrop: com.renvivex.sports.fantasy.data.transactions.pending.AddDrop) {
        holder.binding.faabAmount.visibility = View.VISIBLE
        // A bid of "12" shows as "$12", and a missing bid shows as "$0".
        holder.binding.faabAmount.text = String.format(Locale.US, "\$%s", addDrop.bid_amount ?: "0")
    }

    override fun getItemCount(): Int {
        return mAddDropList.size
    }

    inner class AddDropViewHolder(val binding: ListItemPendingClaimsBinding) : ViewHolder(binding.root)

    /**
     * Each instance handles one row's actions button and the popup it opens, using the adapter
     * position captured when the row was bound.
     */
    private inner class ActionsClickListener(private val position: Int)
        : View.OnClickListener, PopupMenu.OnMenuItemClickListener {

        val NO_MOVES = -1
        val UP_DOWN = 0
        val UP_ONLY = 1
        val DOWN_ONLY = 2

        /**
         * Gives the moves for a row based on its place in the list. For example, with 3 rows, row
         * 0 gets DOWN_ONLY, row 1 gets UP_DOWN and row 2 gets UP_ONLY. A single row at position 0
         * gets NO_MOVES.
         */
        fun allowedMovesForWaivers(): Int {
            var allowedMoves = UP_DOWN
            if (position == 0) {
                allowedMoves = if (mAddDropList.size > 1) DOWN_ONLY else NO_MOVES
            } else if (position == mAddDropList.size - 1) {
                allowedMoves = UP_ONLY
            }
            return allowedMoves
        }

        /**
         * Allows a move only toward a neighbour with the same bid string, so claims stay inside
         * their bid group. Bids are compared as strings, so "05" and "5" count as different. For
         * example, with bids [10, 10, 5], row 0 gets DOWN_ONLY, row 1 gets UP_ONLY and row 2 gets
         * NO_MOVES.
         */
        fun allowedMovesForFaab(): Int {
            // A stale position outside the current list offers no moves rather than failing on the
            // lookup below.
            if (!mAddDropList.indices.contains(position)) {
                return NO_MOVES
            }
            val currentAddDrop = mAddDropList[position]
            val prevAddDrop = mAddDropList.getOrNull(position - 1)
            val nextAddDrop = mAddDropList.getOrNull(position + 1)
            val currentBidAmount = currentAddDrop.bid_amount ?: ""
            val prevBidAmount = prevAddDrop?.bid_amount ?: ""
            val nextBidAmount = nextAddDrop?.bid_amount ?: ""

            var allowedMoves = NO_MOVES
            if (prevAddDrop == null) {
                if (nextAddDrop != null && currentBidAmount == nextBidAmount) {
                    allowedMoves = DOWN_ONLY
                }
            } else if (nextAddDrop == null) {
                if (currentBidAmount == prevBidAmount) {
                    allowedMoves = UP_ONLY
                }
            } else {
                // We have both prev and next. If all 3 are the same, move in either direction.
                // Otherwise, movement is restrained.
                if (currentBidAmount == prevBidAmount && currentBidAmount == nextBidAmount) {
                    allowedMoves = UP_DOWN
                } else if (currentBidAmount == prevBidAmount) {
                    allowedMoves = UP_ONLY
                } else if (currentBidAmount == nextBidAmount) {
                    allowedMoves = DOWN_ONLY
                }
            }
            return allowedMoves
        }

        /**
         * Builds a fresh popup on each tap and hides the move items that the current list order
         * doesn't allow.
         */
        override fun onClick(v: View) {
            val popupMenu = PopupMenu(v.context, v)
            popupMenu.setOnMenuItemClickListener(this)
            popupMenu.inflate(R.menu.menu_pending_move)
            popupMenu.menu.findItem(R.id.action_move_up).setTitle(R.string.pending_transaction_move_up)
            popupMenu.menu.findItem(R.id.action_move_down).setTitle(R.string.pending_transaction_move_down)
            popupMenu.menu.findItem(R.id.action_edit_claim).setTitle(R.string.pending_transaction_edit_claim)
            popupMenu.menu.findItem(R.id.action_cancel_claim).setTitle(R.string.pending_transaction_cancel_claim)

            // EDIT is only allowed for FAAB claims
            if (!mIsFaab) {
                popupMenu.menu.findItem(R.id.action_edit_claim).setVisible(false)
            }

            val allowedMoves = if (mIsFaab) allowedMovesForFaab() else allowedMovesForWaivers()
            if (allowedMoves == UP_ONLY) {
                popupMenu.menu.findItem(R.id.action_move_down).isVisible = false
            } else if (allowedMoves == DOWN_ONLY) {
                popupMenu.menu.findItem(R.id.action_move_up).isVisible = false
                popupMenu.menu.findItem(R.id.action_move_up).setTitle(R.string.pending_transaction_move_up)
            } else if (allowedMoves == NO_MOVES) {
                popupMenu.menu.findItem(R.id.action_move_up).isVisible = false
                popupMenu.menu.findItem(R.id.action_move_down).isVisible = false
            }
            popupMenu.show()
        }

        /**
         * These getters read the list at click time, so they reflect the row now at the captured
         * position.
         */
        private val transactionId: String?
            get() = mAddDropList[position].id

        private val addedPlayerId: String?
            get() = mAddDropList[position].add_players?.getOrNull(0)?.id

        private val droppedPlayerId: String?
            get() = mAddDropList[position].drop_players?.getOrNull(0)?.id

        private val bidAmount: String?
            get() = mAddDropList[position].bid_amount

        private val action: String?
            get() = mAddDropList[position].action

        override fun onMenuItemClick(item: MenuItem): Boolean {
            // A row without a valid position consumes the click and does nothing.
            if (position == RecyclerView.NO_POSITION) {
                return true
            }
            val transactionId: String? = transactionId
            val eventBus = EventBus.getDefault()
            val event: Any
            // Each choice only posts an event; the list is changed later, if at all, through move
            // or delete.
            when (item.itemId) {
                R.id.action_move_down -> {
                    event = PendingTransactionContract.MoveClaimActionEvent(transactionId!!, PendingTransactionContract.MOVE_DOWN)
                    eventBus.post(event)
                }
                R.id.action_move_up -> {
                    event = PendingTransactionContract.MoveClaimActionEvent(transactionId!!, PendingTransactionContract.MOVE_UP)
                    eventBus.post(event)
                }
                R.id.action_edit_claim -> {
                    // Unlike the move and cancel events, the edit event is built from values that
                    // may be null.
                    val editClaimEvent = PendingTransactionContract.EditClaimActionEvent.Builder()
                            .transactionId(transactionId)
                            .addedPlayerId(addedPlayerId)
                            .bidAmount(bidAmount)
                            .droppedPlayerId(droppedPlayerId)
                            .action(action)
                            .build()
                    EventBus.getDefault().post(editClaimEvent)
                }
                R.id.action_cancel_claim -> {
                    event = PendingTransactionContract.CancelClaimActionEvent(transactionId!!)
                    eventBus.post(event)
                }
            }
            // Returning true marks the menu click as handled.
            return true
        }
    }

    companion object {

        /**
         * Used for the requested-at message: abbreviated month, day, year, the word "at", then
         * 12-hour time. ofPattern without a locale formats with the default locale.
         */
        val PROCESS_TIMESTAMP_FORMATTER = org.threeten.bp.format.DateTimeFormatter.ofPattern("MMM d, yyyy 'at' h:mm a")
        /**
         * Used for the will-be-processed message: full weekday, full month, day and year.
         */
        val PROCESS_DATE_FORMATTER = org.threeten.bp.format.DateTimeFormatter.ofPattern("EEEE MMMM d, yyyy")

        /**
         * These codes are compared with addDrop.action to pick the row's action icon.
         */
        private val ACTION_MOVE_TO_INJURED = "ir"
        private val ACTION_MOVE_TO_MINORS = "ml"
        private val ACTION_DROP = "drop"
    }
}
