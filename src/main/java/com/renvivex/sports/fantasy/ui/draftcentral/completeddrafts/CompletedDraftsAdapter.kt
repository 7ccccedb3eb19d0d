/*
 * Shows a list of completed drafts, one row per draft with its league name and formatted start
 * time, and opens DraftResultsActivity for a draft when its row is tapped. setData refills the
 * shared mCompletedDraftsList and redraws the whole list. Binding and click handling both read
 * rows from that same list by position, so its contents must match what the RecyclerView was last
 * notified of.
 */
package com.renvivex.sports.fantasy.ui.draftcentral.completeddrafts

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.draftcentral.completeddrafts.CompletedDraft
import com.renvivex.sports.fantasy.data.draftcentral.completeddrafts.CompletedDraftsBody
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.draftresults.DraftResultsActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class CompletedDraftsAdapter(
    private val mMyFantasyTeam: MyFantasyTeam
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * The only view type: getItemViewType returns it for every position, so onBindViewHolder
         * always takes the DATA_ROW branch.
         */
        private const val DATA_ROW = 1
    }

    /**
     * Backing list for getItemCount, bindDataRow and the holder's click handler; setData clears
     * and refills it in place.
     */
    val mCompletedDraftsList: MutableList<CompletedDraft> = mutableListOf()
    /**
     * Clearing first means a null body or null completed_drafts leaves an empty list, so itemCount
     * 0 lets the caller show its empty state. Otherwise every draft is copied and the list is
     * refreshed once.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(completedDraftsBody: CompletedDraftsBody?) {
        mCompletedDraftsList.clear()
        if (completedDraftsBody?.completed_drafts == null) {
            notifyDataSetChanged()
            return
        }

        completedDraftsBody.completed_drafts?.let {
            mCompletedDraftsList.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_completed_drafts_row, parent, false)
        return MockDraftViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (getItemViewType(position)) {
            DATA_ROW -> {
                bindDataRow(holder as MockDraftViewHolder, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return mCompletedDraftsList.size
    }

    private fun bindDataRow(
        vh: MockDraftViewHolder,
        position: Int
    ) {
        val completedDraft = mCompletedDraftsList[position]
        // If either value is missing, both fields are blanked, so a draft with a name but no start
        // time shows no name.
        if (completedDraft.league_name == null || completedDraft.start_utime == null) {
            vh.leagueName.text = ""
            vh.date.text = ""
        } else {
            vh.leagueName.text = completedDraft.league_name ?: ""
            val dateTime = completedDraft.start_utime
            // The pattern gives the full month name, day and 12-hour time with AM/PM.
            val date = FantasyDataUtils.formatEpochTime(dateTime, "MMMM d, h:mm a", "")
            vh.date.text = date
        }
    }

    override fun getItemViewType(position: Int): Int {
        return DATA_ROW
    }

    inner class MockDraftViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * Views are looked up once per holder; recycled holders only have their text reset in
         * bindDataRow.
         */
        var leagueName: TextView = itemView.findViewById(R.id.league_name)!!
        var date: TextView = itemView.findViewById(R.id.date)!!

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // layoutPosition can be -1 or past the end after setData shrinks the list; getOrNull
            // turns that into a silent no-op instead of a crash.
            val completedDraft = mCompletedDraftsList.getOrNull(layoutPosition) ?: return
            // The intent carries the team passed to the adapter plus this draft's id and team_id.
            val intent = ActivityUtils.IntentBuilder(
                view.context,
                DraftResultsActivity::class.java
            )
                .myFantasyTeam(mMyFantasyTeam)
                .draftLeagueId(completedDraft.id)
                .draftTeamId(completedDraft.team_id)
                .build()
            view.context.startActivity(intent)
        }
    }
}
