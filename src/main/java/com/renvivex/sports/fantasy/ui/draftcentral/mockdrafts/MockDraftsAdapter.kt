/*
 * Shows a list of mock drafts in a RecyclerView and opens a draft lobby details screen when a row
 * is tapped. setData replaces the backing list and forces a full rebind. Each bound row is checked
 * against the team's sport before its text is filled in. The fantasy team given to the constructor
 * decides which fields are required, which views are shown and which extras the launch intent
 * carries. Binding and the click handler both read the same list by position.
 */
package com.renvivex.sports.fantasy.ui.draftcentral.mockdrafts

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.draftcentral.mockdrafts.MockDraft
import com.renvivex.sports.fantasy.data.draftcentral.mockdrafts.MockDraftsBody
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.draftcentral.draftlobbydetails.DraftLobbyDetailsActivity
import com.renvivex.sports.fantasy.util.ActivityUtils

class MockDraftsAdapter(private val mMyFantasyTeam: MyFantasyTeam) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing rows for the adapter. setData clears and refills it, and binding and clicks index
     * into it, so its size must match what getItemCount last reported.
     */
    val mMockDraftsList: MutableList<MockDraft>

    init {
        mMockDraftsList = ArrayList()
    }

    /**
     * A null body or a null mockdrafts list still ends with an empty list and a notify, so stale
     * rows from an earlier load disappear instead of lingering.
     */
    fun setData(mockDraftsBody: MockDraftsBody?) {
        mMockDraftsList.clear()
        if (mockDraftsBody?.mockdrafts == null) {
            notifyDataSetChanged()
            return
        }
        mMockDraftsList.addAll(mockDraftsBody.mockdrafts)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mockViewHolder = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_mock_drafts_row, parent, false)
        return MockDraftViewHolder(mockViewHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = getItemViewType(position)
        when (itemType) {
            // getItemViewType returns DATA_ROW for every position, so every row reaches
            // bindDataRow; any other type value would leave the holder unbound.
            DATA_ROW -> bindDataRow(holder as MockDraftViewHolder, position)
        }
    }

    // Football drafts need a roster; the other supported sports need scoring and pool.
    private fun validateMockDraft(mockDraft: MockDraft?): Boolean {
        if (mockDraft == null || mockDraft.time == null || mockDraft.member_limit == null || mockDraft.filled_slots == null) {
            return false
        }
        // A team with no sport, or with a sport outside the four listed, makes every draft
        // invalid, so every row is shown blank.
        val sport = mMyFantasyTeam.sport ?: return false
        when (sport) {
            "football" -> {
                if (mockDraft.roster == null)
                    return false
            }

            "baseball", "hockey", "basketball" -> {
                if (mockDraft.scoring == null || mockDraft.pool == null)
                    return false
            }

            else -> return false
        }
        return true
    }

    override fun getItemCount(): Int {
        return mMockDraftsList.size
    }

    inner class MockDraftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var roster: TextView?
        var pool: TextView?
        var scoring: TextView?
        var draftTime: TextView?
        var membersJoined: TextView?

        init {
            roster = itemView.findViewById(R.id.roster)
            pool = itemView.findViewById(R.id.pool)
            scoring = itemView.findViewById(R.id.scoring)
            draftTime = itemView.findViewById(R.id.draft_time)
            membersJoined = itemView.findViewById(R.id.members_joined)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // getOrNull makes a tap on a position outside the list do nothing, such as
            // RecyclerView's -1 for a holder with no position, or a row past the end after setData
            // shrank the list.
            val mockDraft = mMockDraftsList.getOrNull(layoutPosition) ?: return
            val intent = ActivityUtils.IntentBuilder(v.context, DraftLobbyDetailsActivity::class.java)
                .myFantasyTeam(mMyFantasyTeam)
                .build()

            // Id and pool are added for every sport even when null. Roster is added only for
            // football when present. Scoring is added for the other three sports only when scoring
            // and pool are both non-null.
            intent.putExtra("extra_mock_draft_id", mockDraft.id)
            intent.putExtra("extra_mock_draft_pool", mockDraft.pool)
            when (mMyFantasyTeam.sport) {
                "football" -> {
                    if (mockDraft.roster != null) {
                        intent.putExtra("extra_mock_draft_roster", mockDraft.roster)
                    }
                }
                "baseball", "hockey", "basketball" -> {
                    if (mockDraft.scoring != null && mockDraft.pool != null) {
                        intent.putExtra("extra_mock_draft_scoring", mockDraft.scoring)
                    }
                }
            }

            v.context.startActivity(intent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return DATA_ROW
    }

    private fun bindDataRow(vh: MockDraftViewHolder, position: Int) {
        val mockDraft = mMockDraftsList[position]
        // Invalid rows are blanked rather than skipped because holders are recycled and would
        // otherwise keep the previous row's text. Visibility and text colour are left as they
        // were.
        if (!validateMockDraft(mockDraft)) {
            vh.roster!!.text = ""
            vh.scoring!!.text = ""
            vh.pool!!.text = ""
            vh.draftTime!!.text = ""
            vh.membersJoined!!.text = ""
        } else {
            when (mMyFantasyTeam.sport) {
                "football" -> {
                    vh.roster!!.visibility = View.VISIBLE
                    vh.scoring!!.visibility = View.GONE
                    vh.pool!!.visibility = View.GONE
                    vh.roster!!.text = if ((mockDraft.roster == null)) "" else (mockDraft.roster)
                }
                "baseball", "hockey", "basketball" -> {
                    vh.roster!!.visibility = View.GONE
                    vh.scoring!!.visibility = View.VISIBLE
                    vh.pool!!.visibility = View.VISIBLE
                    vh.scoring!!.text = if ((mockDraft.scoring == null)) "" else (mockDraft.scoring)
                    vh.pool!!.text = if (mockDraft.pool == null) "" else (mockDraft.pool)

                }
            }
            // A full draft shows the count in red, for example 10 filled of a limit of 10. A draft
            // at 9 of 10 shows it in green.
            if (mockDraft.filled_slots != null && mockDraft.filled_slots == mockDraft.member_limit) {
                vh.membersJoined!!.setTextColor(
                    ContextCompat.getColor(vh.itemView.context, R.color.action_red)
                )
            } else {
                vh.membersJoined!!.setTextColor(
                    ContextCompat.getColor(vh.itemView.context, R.color.green2)
                )
            }
            vh.draftTime!!.text = (if (mockDraft.time == null) "" else (mockDraft.time))
            // Validation has already passed, so filled_slots and member_limit are non-null here
            // and fill the two arguments of the joined-count string in that order.
            vh.membersJoined!!.text = String.format(
                vh.itemView.resources.getString(R.string.mock_draft_joined),
                if (mockDraft.filled_slots == null) "" else (mockDraft.filled_slots),
                if (mockDraft.member_limit == null) "" else (mockDraft.member_limit)
            )
        }
    }

    companion object {
        /**
         * The only view type this adapter produces.
         */
        private const val DATA_ROW = 1
    }
}
