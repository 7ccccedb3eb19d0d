/*
 * Lists pending add/drop claims awaiting commissioner approval, one row each, showing the added
 * player, the dropped player, a "requested at" line and an action icon. setData replaces the whole
 * list and keeps only entries whose state is "approve". delete removes one entry by id once a
 * review has gone through. Tapping a row's actions button opens a popup, and the chosen approve or
 * reject is posted on the default EventBus with that row's transaction id. View holders are inner
 * classes so they read the adapter's current list by layout position.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions.commissioner

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.transactions.pending.AddDrop
import com.renvivex.sports.fantasy.databinding.ListItemPendingClaimsBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.pendingtransactions.contract.PendingTransactionContract
import com.renvivex.sports.fantasy.util.FantasyDataUtils

import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class CommissionerApproveTransactionsAdapter(myFantasyTeam: MyFantasyTeam) :
    RecyclerView.Adapter<CommissionerApproveTransactionsAdapter.AddDropViewHolder>() {

  /**
   * The list object is reused and changed in place; binding, delete and the holders' id lookup all
   * index into it.
   */
  var mAddDropList: ArrayList<AddDrop> = ArrayList()
  /**
   * Empty when the league key is null; consulted only to choose the injured icon.
   */
  private val mSport: String = myFantasyTeam.leagueKey?.sport ?: ""

  /**
   * Keeps input order. For example, claims with states approve, pending, approve produce two rows,
   * and a null list leaves the adapter empty.
   */
  fun setData(data: List<AddDrop>?) {
    mAddDropList.clear()
    if (data != null) {
      for (ad in data) {
        if (ad.state == "approve") {
          mAddDropList.add(ad)
        }
      }
    }
    // A full refresh is used because added and removed rows are not tracked individually.
    notifyDataSetChanged()
  }

  /**
   * Removes the first entry whose id matches; an unknown id changes nothing and sends no
   * notification.
   */
  fun delete(transactionId: String) {
    val itemCount = mAddDropList.size
    for (i in 0 until itemCount) {
      val ad = mAddDropList[i]
      if (ad.id == transactionId) {
        mAddDropList.removeAt(i)
        notifyItemRemoved(i)
        if (mAddDropList.size > 0) {
          // Rebinds the remaining rows so their shown numbers (position + 1) close the gap;
          // deleting row 2 of 4 renumbers old rows 3 and 4 to 2 and 3.
          notifyItemRangeChanged(0, mAddDropList.size)
        }
        // Returning at once stops the loop from indexing past the shortened list, since itemCount
        // was read before removal.
        return
      }
    }
  }

  inner class AddDropViewHolder(val binding: ListItemPendingClaimsBinding) :
      RecyclerView.ViewHolder(binding.root),
      View.OnClickListener,
      PopupMenu.OnMenuItemClickListener {

    init {
      binding.actionsButton.setOnClickListener(this)
    }

    // show the approve/reject actions menu
    override fun onClick(v: View) {
      val popupMenu = PopupMenu(v.context, v)
      popupMenu.setOnMenuItemClickListener(this)
      popupMenu.inflate(R.menu.menu_pending_commissioner)
      popupMenu.show()
    }

    private val transactionId: String?
      get() {
        // Resolved on every access from the current layout position, so it follows deletions; it
        // is null when the holder sits at no valid index.
        val addDrop = mAddDropList.getOrNull(layoutPosition)
        return addDrop?.id
      }

    override fun onMenuItemClick(item: MenuItem): Boolean {
      // The click is consumed without posting anything when no id resolves.
      val id = transactionId ?: return true

      // review action codes: 1 = approve, 2 = reject
      when (item.itemId) {
        // The event goes to whatever subscriber is registered; the adapter never contacts the
        // server itself.
        R.id.action_approve ->
            EventBus.getDefault()
                .post(
                    PendingTransactionContract.CommissionerReviewActionEvent(
                        id, PendingTransactionContract.APPROVE))
        R.id.action_reject ->
            EventBus.getDefault()
                .post(
                    PendingTransactionContract.CommissionerReviewActionEvent(
                        id, PendingTransactionContract.REJECT))
      }

      // Reports the click as handled for every menu item, matched or not.
      return true
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddDropViewHolder {
    return AddDropViewHolder(
        ListItemPendingClaimsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBindViewHolder(holder: AddDropViewHolder, position: Int) {
    val addDrop = mAddDropList[position]
    // Only the first add player and the first drop player are shown; any further entries are
    // ignored.
    val player1 = addDrop.add_players.getOrNull(0)

    // rows are hidden when the claim has no such player
    holder.binding.position.text = String.format(Locale.US, "%d", position + 1)
    holder.binding.playerToAddRow.visibility = if (player1 == null) View.GONE else View.VISIBLE
    player1?.run {
      holder.binding.player1Name.text = FantasyDataUtils.shortenPlayerName(firstname, lastname)
      holder.binding.player1PosAndTeam.text =
          FantasyDataUtils.formatPipeSeparatedValues(this.position, proTeam)
    }
    val player2 = addDrop.drop_players.getOrNull(0)
    holder.binding.playerToDropRow.visibility = if (player2 == null) View.GONE else View.VISIBLE
    player2?.run {
      holder.binding.player2Name.text = FantasyDataUtils.shortenPlayerName(firstname, lastname)
      holder.binding.player2PosAndTeam.text =
          FantasyDataUtils.formatPipeSeparatedValues(this.position, proTeam)
    }

    // update submit timestamp
    val context = holder.itemView.context
    // A null or empty message hides the line.
    val message = createProcessMessage(addDrop, context)
    if (message.isNullOrEmpty()) {
      holder.binding.processMessage.visibility = View.GONE
    } else {
      holder.binding.processMessage.text = message
      holder.binding.processMessage.visibility = View.VISIBLE
    }

    // The drop icon is the default and is also used for any action value not matched below.
    var iconId = R.drawable.ic_drop_player
    when (addDrop.action) {
      ACTION_DROP -> {}
      ACTION_MOVE_TO_MINORS -> iconId = R.drawable.ic_move_to_minors
      // Baseball leagues get the injured-list icon; every other sport, including an empty one,
      // gets injured-reserve.
      ACTION_MOVE_TO_INJURED ->
          iconId =
              when {
                "baseball" == mSport -> R.drawable.player_status_icon_injured_list
                else -> R.drawable.player_status_icon_injured_reserve
              }
    }

    // Loads the drawable resource through Glide into the action image.
    GlideApp.with(holder.binding.dropPlayerAction.context)
        .load(iconId)
        .into(holder.binding.dropPlayerAction)
  }

  private fun createProcessMessage(addDrop: AddDrop, context: Context): String? {
    // A null or empty timestamp yields no message.
    if (addDrop.timestamp?.isNotEmpty() != true) {
      return null
    }

    // Non-numeric text becomes the Long.MIN_VALUE sentinel and also yields no message; valid
    // values are read as epoch seconds and shown in the device's time zone.
    val ts = addDrop.timestamp?.toLongOrNull() ?: Long.MIN_VALUE
    if (ts == Long.MIN_VALUE) {
      return null
    }

    val sentDate =
        LocalDateTime.ofInstant(Instant.ofEpochSecond(ts), ZoneId.systemDefault())
            .format(PROCESS_TIMESTAMP_FORMATTER)
    // A claim without a team is labelled "?".
    return context.getString(
        R.string.pending_trans_requested_at, addDrop.team?.name ?: "?", sentDate)
  }

  override fun getItemCount(): Int = mAddDropList.size

  companion object {
    /**
     * Produces an abbreviated month, an unpadded day, a four-digit year, and 12-hour time with an
     * AM/PM marker, all in the default locale.
     */
    val PROCESS_TIMESTAMP_FORMATTER: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MMM d, yyyy 'at' h:mm a")
    private const val ACTION_MOVE_TO_MINORS = "ml"
    private const val ACTION_MOVE_TO_INJURED = "ir"
    private const val ACTION_DROP = "drop"
  }
}
