/*
 * Shows pending drafts as rows in a RecyclerView, each with league name, pick number out of team
 * count, and a countdown or date until the draft starts. setData replaces the backing list and
 * redraws everything. bindDataRow fills each row and uses getCountDownString both for the text and
 * to decide whether the room can be entered. The holder's canEnterRoom flag is set during binding
 * and read on click, which posts an EnterPendingDraftEvent on the default EventBus.
 */
package com.renvivex.sports.fantasy.ui.draftcentral.pendingdrafts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.draftcentral.pendingdrafts.PendingDraft
import com.renvivex.sports.fantasy.data.draftcentral.pendingdrafts.PendingDraftsBody
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.draftcentral.Events
import com.renvivex.sports.fantasy.util.FantasyDataUtils

import org.greenrobot.eventbus.EventBus

class PendingDraftsAdapter(private val mMyFantasyTeam: MyFantasyTeam) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val mPendingDraftsList: MutableList<PendingDraft> = ArrayList()

    /**
     * The list is cleared first, so a null body or a null pending_drafts leaves the adapter empty.
     * Both paths notify so the view redraws.
     */
    fun setData(pendingDraftsBody: PendingDraftsBody?) {
        mPendingDraftsList.clear()
        val list = pendingDraftsBody?.pending_drafts
        if (list == null) {
            notifyDataSetChanged()
            return
        }
        mPendingDraftsList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_pending_drafts_row, parent, false)
        return MockDraftViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == DATA_ROW) {
            bindDataRow(holder as MockDraftViewHolder, position)
        }
    }

    override fun getItemCount(): Int {
        return mPendingDraftsList.size
    }

    private fun bindDataRow(vh: MockDraftViewHolder, position: Int) {
        val currentPendingDraft = mPendingDraftsList[position]
        // The row is filled only when all four fields are present. Otherwise the else branch
        // blanks every field and disables clicks, which matters because holders are recycled and
        // would otherwise keep a previous row's text and canEnterRoom.
        if (currentPendingDraft?.league_name != null && currentPendingDraft.start_utime != null && currentPendingDraft.num_teams != null && currentPendingDraft.pick_number != null) {
            // start_utime is treated as epoch seconds and compared with the current time in
            // seconds. For example, a draft 100000 seconds away is over 86400, so the second line
            // shows its time of day beside the "MMMM d" date.
            val secondsUntilNextPick = currentPendingDraft.start_utime!!.toLong() - System.currentTimeMillis() / 1000

            if (secondsUntilNextPick > SECONDS_IN_A_DAY) {
                vh.date2TextView!!.visibility = View.VISIBLE
                vh.date2TextView!!.text = FantasyDataUtils.formatEpochTime(currentPendingDraft.start_utime?.toLong().toString(), "h:mm a", "")
            } else {
                vh.date2TextView!!.visibility = View.GONE
            }
            val spanStatus = getCountDownString(currentPendingDraft.start_utime!!.toLong(), vh.itemView.context)

            // An empty countdown means the start is under a minute away or already past, which is
            // the only case where the row becomes clickable.
            vh.canEnterRoom = "" == spanStatus
            vh.itemView.isClickable = vh.canEnterRoom

            if (vh.canEnterRoom) {
                vh.dateTextView!!.text = vh.itemView.context.resources.getString(R.string.enter_pending_drafts)
                vh.dateTextView!!.setTextColor(ContextCompat.getColor(vh.itemView.context, R.color.blue_solid))
            } else {
                vh.dateTextView!!.text = spanStatus
                vh.dateTextView!!.setTextColor(ContextCompat.getColor(vh.itemView.context, R.color.grey3))
            }

            vh.leagueNameTextView!!.text = if (currentPendingDraft.league_name != null) currentPendingDraft.league_name else ""

            val draftPositionString = String.format(vh.itemView.resources.getString(R.string.draft_poistion_pending_drafts), currentPendingDraft.pick_number, currentPendingDraft.num_teams)
            vh.draftPositionTextView!!.text = draftPositionString

        } else {
            vh.leagueNameTextView!!.text = ""
            vh.dateTextView!!.text = ""
            vh.draftPositionTextView!!.text = ""
            vh.date2TextView!!.text = ""
            vh.canEnterRoom = false
            vh.itemView.isClickable = false
        }
    }

    // An empty result means the draft room can be entered.
    private fun getCountDownString(draftDateInSeconds: Long, context: Context): String {
        val currentTimeInSeconds = System.currentTimeMillis() / 1000
        var spanStatus = ""
        val secondDiff = draftDateInSeconds - currentTimeInSeconds
        // The branch order decides the text. Under 60 seconds, including negative values, it stays
        // empty. Over a day it shows the month and day. Under an hour it shows minutes plus one,
        // so 150 s gives 2+1 = 3. Anything else shows hours plus one, so 7200 s gives 3 and
        // exactly 86400 s gives 25.
        if (secondDiff < SECONDS_IN_A_MINUTE) {
            // Display nothing
        } else if (secondDiff > SECONDS_IN_A_DAY) {
            spanStatus = FantasyDataUtils.formatEpochTime(draftDateInSeconds.toString(), "MMMM d", "") ?: ""
        } else if (secondDiff < SECONDS_IN_AN_HOUR) {
            spanStatus = String.format(context.resources.getString(R.string.min_pending_drafts), (secondDiff / SECONDS_IN_A_MINUTE).toInt() + 1)
        } else if (secondDiff <= SECONDS_IN_A_DAY) {
            spanStatus = String.format(context.resources.getString(R.string.hours_pending_drafts), (secondDiff / SECONDS_IN_AN_HOUR + 1))
        }
        return spanStatus
    }

    /**
     * Every position reports DATA_ROW, so the check in onBindViewHolder always passes and every
     * holder is a MockDraftViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return DATA_ROW
    }

    /**
     * The holder is inner so that onClick can read the adapter's current list.
     */
    inner class MockDraftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var leagueNameTextView: TextView?
        var dateTextView: TextView?
        var date2TextView: TextView?
        var draftPositionTextView: TextView?
        var canEnterRoom = false

        init {
            // Views are looked up once per holder and reused on every rebind.
            leagueNameTextView = itemView.findViewById<View>(R.id.league_name) as TextView?
            dateTextView = itemView.findViewById<View>(R.id.date) as TextView?
            date2TextView = itemView.findViewById<View>(R.id.date2) as TextView?
            draftPositionTextView = itemView.findViewById<View>(R.id.draft_position) as TextView?
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // After a data change, layoutPosition can fall outside the list or be -1. In that case
            // getOrNull returns null and the click is ignored.
            val currentPendingDraft: PendingDraft? = mPendingDraftsList.getOrNull(layoutPosition)
            if (currentPendingDraft != null) {
                if (canEnterRoom)
                    EventBus.getDefault().post(Events.EnterPendingDraftEvent(currentPendingDraft))
            }
        }
    }

    companion object {
        private const val DATA_ROW = 1

        private const val SECONDS_IN_AN_HOUR = 3600
        /**
         * 86400 seconds; a countdown exactly this long still falls in the hours branch, not the
         * date branch.
         */
        private const val SECONDS_IN_A_DAY = 3600 * 24
        private const val SECONDS_IN_A_MINUTE = 60
    }

}
