/*
 * Shows a fantasy team's finished add/drop claims in a RecyclerView list, one row per claim.
 * setData keeps only claims whose state is won, lost, granted or denied. onBindViewHolder draws
 * each row's first added and first dropped player, its comment, its colored state and its action
 * icon. Tapping a row's clear control posts a clear-claim event on the default EventBus, and
 * delete later removes that row by transaction id.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions.completed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.transactions.pending.AddDrop
import com.renvivex.sports.fantasy.databinding.ListItemPendingCompletedBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.pendingtransactions.contract.PendingTransactionContract
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import java.util.Locale
import java.util.Objects
import org.greenrobot.eventbus.EventBus

class CompletedTransactionsAdapter(myFantasyTeam: MyFantasyTeam) :
    RecyclerView.Adapter<CompletedTransactionsAdapter.AddDropViewHolder>() {
    /**
     * Sport of the team's league, read once in init; only the injured action icon depends on it.
     */
    private val mSport: String
    /**
     * Backing list for all rows; after setData it holds only claims in one of the four finished
     * states.
     */
    var mAddDropList: ArrayList<AddDrop> = ArrayList<AddDrop>()

    val data: MutableList<AddDrop>
        get() = mAddDropList

    /**
     * Replaces the rows with the finished claims from data; e.g. claims in states won, pending and
     * denied leave two rows. A claim with a null state or any other state is skipped, and null
     * data leaves the list empty. The full refresh lets the fragment's observer pick the empty or
     * results page.
     */
    fun setData(data: MutableList<AddDrop>?) {
        val oldSize = mAddDropList.size
        mAddDropList.clear()
        if (data == null) {
            notifyDataSetChanged()
            return
        }
        for (addDrop in data) {
            val state: String = addDrop.state ?: continue
            when (state) {
                "won", "lost", "granted", "denied" -> mAddDropList.add(addDrop)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Removes the first row whose id equals transactionId; an unknown id changes nothing.
     */
    fun delete(transactionId: String) {
        val size = mAddDropList.size
        var i = 0
        while (i < size) {
            val addDrop: AddDrop = mAddDropList.get(i)
            if (addDrop.id != transactionId) {
                i++
                continue
            }

            mAddDropList.removeAt(i)
            notifyItemRemoved(i)

            // Rows after the removed one shift up, so the remaining rows are rebound to renumber
            // their 1-based labels; e.g. deleting row 2 of 4 makes the old row 3 show 2.
            if (mAddDropList.isNotEmpty()) {
                notifyItemRangeChanged(0, mAddDropList.size)
            }
            // Stopping right after the removal keeps the loop from indexing past the now shorter
            // list with the old size.
            break
        }
    }

    /**
     * Row holder that also listens for taps on its clear-claim control.
     */
    inner class AddDropViewHolder(val binding: ListItemPendingCompletedBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
        init {
            binding.clearClaim.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // getOrNull guards against a position outside the list, such as
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            val data: AddDrop? = mAddDropList.getOrNull(getLayoutPosition())
            if (data != null) {
                // Claims without an id post nothing, since the clear request is keyed by id.
                if (!data.id.isNullOrEmpty()) {
                    EventBus.getDefault().post(
                        PendingTransactionContract.ClearClaimActionEvent(
                            data.id!!
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddDropViewHolder {
        val binding = ListItemPendingCompletedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return AddDropViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddDropViewHolder, position: Int) {
        val addDrop = mAddDropList.get(position)

        // Show the player to add
        var player = if (addDrop.add_players.size > 0) {
            addDrop.add_players.get(0)
        } else {
            null
        }
        // Label is 1-based with fixed US digits, e.g. position 0 shows 1.
        holder.binding.position.text = String.format(Locale.US, "%d", position + 1)

        // Only the first player to add is shown; with none, the whole row is hidden.
        holder.binding.playerToAddRow.visibility = if (Objects.isNull(player)) View.GONE else View.VISIBLE
        if (!Objects.isNull(player)) {
            holder.binding.player1Name.text = FantasyDataUtils.shortenPlayerName(player!!.firstname, player.lastname)
            holder.binding.player1PosAndTeam.text = FantasyDataUtils.formatPipeSeparatedValues(player.position, player.proTeam)
        }

        // Show the player to drop
        player = if (addDrop.drop_players.size > 0) {
            addDrop.drop_players!!.get(0)
        } else {
            null
        }
        // Likewise only the first player to drop is shown, and an empty drop list hides the row.
        holder.binding.playerToDropRow.visibility = if (Objects.isNull(player)) View.GONE else View.VISIBLE
        if (!Objects.isNull(player)) {
            holder.binding.player2Name.text = FantasyDataUtils.shortenPlayerName(player!!.firstname, player.lastname)
            holder.binding.player2PosAndTeam.text = FantasyDataUtils.formatPipeSeparatedValues(player.position, player.proTeam)
        }

        // If the claim has a message
        if (addDrop.comment.isNullOrEmpty()) {
            holder.binding.processMessage.visibility = View.GONE
        } else {
            holder.binding.processMessage.text = addDrop.comment
            holder.binding.processMessage.visibility = View.VISIBLE
        }

        // Set the state of the claim
        val context = holder.itemView.context
        holder.binding.state.setText(addDrop.state)
        // won and granted are colored as success, lost and denied as rejected; setData lets only
        // these four states into the list.
        when (addDrop.state) {
            "won" -> holder.binding.state.setTextColor(ContextCompat.getColor(context, R.color.success))
            "lost" -> holder.binding.state.setTextColor(ContextCompat.getColor(context, R.color.rejected))
            "granted" -> holder.binding.state.setTextColor(ContextCompat.getColor(context, R.color.success))
            "denied" -> holder.binding.state.setTextColor(ContextCompat.getColor(context, R.color.rejected))
        }

        // Set the drop action icon
        var resource = R.drawable.ic_drop_player
        // The icon starts as the drop icon, so unknown actions show it too; "ir" picks the
        // injured-list icon for baseball and the injured-reserve icon for every other sport.
        when (addDrop.action) {
            ACTION_MOVE_TO_MINORS -> resource = R.drawable.ic_move_to_minors
            ACTION_MOVE_TO_INJURED -> resource = if ("baseball" == mSport) R.drawable.player_status_icon_injured_list else R.drawable.player_status_icon_injured_reserve
            ACTION_DROP -> resource = R.drawable.ic_drop_player
        }

        GlideApp.with(holder.binding.dropPlayerAction.context)
            .load(resource)
            .into(holder.binding.dropPlayerAction)
    }

    override fun getItemCount(): Int {
        return mAddDropList.size
    }

    init {
        // Without a league key or sport, injured actions use the injured-reserve icon.
        mSport = myFantasyTeam.leagueKey?.sport ?: ""
    }

    /**
     * Action codes compared against each claim's action to choose the row icon.
     */
    companion object {
        private const val ACTION_DROP = "drop"
        private const val ACTION_MOVE_TO_INJURED = "ir"
        private const val ACTION_MOVE_TO_MINORS = "ml"
    }
}
