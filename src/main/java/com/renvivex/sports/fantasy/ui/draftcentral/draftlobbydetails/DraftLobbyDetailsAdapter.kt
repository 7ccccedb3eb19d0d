/*
 * Shows one row per draft lobby seat, with its pick number, team name or an empty-seat
 * placeholder, and a Join or Leave action. Data comes in through setData, and startDraft later
 * flips a flag that hides every action and rebinds all rows. Tapping an action posts to the
 * default EventBus: joining sends the seat's 1-based number right away, while leaving first asks
 * for confirmation in a dialog and posts the quit event only if the user confirms.
 */
package com.renvivex.sports.fantasy.ui.draftcentral.draftlobbydetails

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.DraftLobbyDetailsBody
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.Member
import com.renvivex.sports.fantasy.ui.draftcentral.Events
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.greenrobot.eventbus.EventBus

class DraftLobbyDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var members: MutableList<Member> = ArrayList()
    /**
     * Once true it is never reset here, so the actions stay hidden until a new adapter is created.
     */
    var mDraftStarted = false

    fun setData(draftLobbyDetailsBody: DraftLobbyDetailsBody?) {
        // The list is cleared first, so a null body or an empty member list leaves the lobby with
        // no rows.
        members.clear()

        if (draftLobbyDetailsBody?.draft_data?.members?.isNotEmpty() == true) {
            draftLobbyDetailsBody?.draft_data?.members?.let { members.addAll(it) }
            notifyDataSetChanged()
        } else {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftLobbyDetailsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_draft_lobby_details_data_row, parent, false);

        return DraftLobbyDetailsViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val member = members[position]
        (holder as DraftLobbyDetailsViewHolder).empty()

        // Pick numbers come from list order, so index 0 shows "1".
        holder.pickNumberTextView!!.text = (position + 1).toString()

        val filled = if (member.filled != null) member.filled as String else ""
        val teamName = if (member.team_name != null) member.team_name as String else ""
        val canQuit = if (member.can_quit != null) member.can_quit as String else ""

        // An open seat before the draft shows the placeholder in grey italics with a blue Join.
        // After the draft starts, an open seat goes to the else branch and shows its team name,
        // which may be blank, in normal style.
        if (filled != "Y" && !mDraftStarted) {
            holder.teamNameTextView!!.setTypeface(null, Typeface.ITALIC);
            holder.teamNameTextView!!.text = holder.itemView.context.resources.getString(R.string.empty);

            holder.actionTextView!!.text =
                holder.itemView.context.resources.getString(R.string.join);
            holder.actionTextView!!.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.text_color_blue
                )
            );
            holder.teamNameTextView!!.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.text_color_grey
                )
            );
        } else {
            holder.teamNameTextView!!.text = teamName;
            holder.teamNameTextView!!.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.text_color_default
                )
            );
            holder.teamNameTextView!!.setTypeface(null, Typeface.NORMAL);

            // Only the user's own seat is expected to have can_quit "Y"; it gets a red Leave
            // label.
            if (canQuit == "Y") {
                holder.actionTextView!!.text =
                    holder.itemView.context.resources.getString(R.string.leave_draft);
                holder.actionTextView!!.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.text_color_red
                    )
                );
            }
        }

        // Examples: draft started gives invisible; filled "Y" with can_quit "N" gives invisible;
        // filled "" before the start gives visible Join. INVISIBLE keeps the column width so the
        // rows stay aligned.
        if (mDraftStarted || (filled == "Y" && canQuit != "Y")) {
            holder.actionTextView!!.visibility = View.INVISIBLE;
        } else {
            holder.actionTextView!!.visibility = View.VISIBLE;
        }
    }

    override fun getItemCount(): Int {
        return members.size
    }

    /**
     * This rebinds every row so the visibility rule above hides all actions.
     */
    fun startDraft() {
        mDraftStarted = true
        notifyDataSetChanged()
    }


    inner class DraftLobbyDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        var pickNumberTextView: TextView? = null
        var teamNameTextView: TextView? = null
        var actionTextView: TextView? = null

        init {
            pickNumberTextView = itemView.findViewById<View>(R.id.pick_number) as TextView?
            teamNameTextView = itemView.findViewById<View>(R.id.team_name) as TextView?
            actionTextView = itemView.findViewById<View>(R.id.action) as TextView

            actionTextView!!.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The seat id sent to join is the same 1-based number shown as the pick, so row 2
            // (index 2) sends "3".
            val mockTeamId = (layoutPosition + 1).toString()
            val member = members[layoutPosition]

            joinMockDraft(v.context, member, mockTeamId)
        }

        fun empty() {
            pickNumberTextView!!.text = ""
            teamNameTextView!!.text = ""
            actionTextView!!.text = ""
        }

        /**
         * A positive answer posts the quit request and a negative one does nothing. The dialog is
         * cancelled in both cases.
         */
        var mLeaveDraftListener =
            DialogInterface.OnClickListener { di, id ->
                when (id) {
                    DialogInterface.BUTTON_POSITIVE -> EventBus.getDefault()
                        .post(Events.QuitMockDraftsRequestEvent())
                    DialogInterface.BUTTON_NEGATIVE -> {}
                }
                di.cancel()
            }

        private fun joinMockDraft(context: Context, member: Member?, mockTeamId: String) {
            if (member == null)
                return;

            // A seat the user can quit opens the leave confirmation, and any other tapped seat is
            // treated as a join.
            if ("Y" == member.can_quit) {
                val dialog =
                    MaterialAlertDialogBuilder(context)
                        .setTitle(context.resources.getString(R.string.removing_you_from_mockdraft))
                        .setPositiveButton(R.string.confirm_leave_draft, mLeaveDraftListener)
                        .setNegativeButton(R.string.deny_leave_draft, mLeaveDraftListener)
                        .create()
                dialog.show()
            } else {
                // The join event carries the 1-based seat number, and its second argument is left
                // null.
                EventBus.getDefault().post(Events.JoinMockDraftsRequestEvent(mockTeamId, null))
            }
        }
    }
}
