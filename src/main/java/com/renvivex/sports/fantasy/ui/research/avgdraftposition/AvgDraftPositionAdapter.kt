/*
 * RecyclerView adapter that lists players by average draft position under one sticky header row.
 * Adapter position 0 is always the header, and position p shows list entry p-1, so binding and
 * click handling both subtract one. For example, three players give four rows. setData and
 * clearData replace the backing list and refresh the whole view, and an empty list gives zero
 * rows, with no header either. Tapping a data row posts an EventBus event that carries a
 * player-profile intent instead of starting the activity directly.
 */
package com.renvivex.sports.fantasy.ui.research.avgdraftposition

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import selvimex.sticky.widget.StickyHeaderAdapter
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.avgdraftpos.AvgDraftPosBody
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.databinding.ListItemAvgDraftPositionHeaderBinding
import com.renvivex.sports.fantasy.databinding.ListItemCommonDataRowBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.ui.research.Events
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils
import org.greenrobot.eventbus.EventBus

class AvgDraftPositionAdapter(private val myFantasyTeam: MyFantasyTeam?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {

    /**
     * Backing list read by both binding and click handling; entries may be null, and null entries
     * render as blank rows.
     */
    val mAvgDraftPosPlayersList: ArrayList<Player?> = arrayListOf()

    fun clearData() {
        mAvgDraftPosPlayersList.clear()
        notifyDataSetChanged()
    }

    /**
     * The list is always cleared first, so a null or empty body empties the adapter just like
     * clearData.
     */
    fun setData(avgDraftPosBody: AvgDraftPosBody?) {
        mAvgDraftPosPlayersList.clear()

        if (avgDraftPosBody?.average_draft_position?.players.isNullOrEmpty()) {
            notifyDataSetChanged()
        } else {
            mAvgDraftPosPlayersList.addAll(avgDraftPosBody!!.average_draft_position!!.players!!)
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Header rows reuse onCreateStickyViewHolder, so normal and sticky paths inflate the same
        // header layout.
        if (viewType == STICKY_HEADER_ROW) return this.onCreateStickyViewHolder(parent, viewType)

        val binding = ListItemCommonDataRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return AverageDraftPositionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        when(viewType) {
            STICKY_HEADER_ROW -> this.onBindStickyViewHolder(holder, position)
            // Subtracting one converts the adapter position to the list index, skipping the
            // header.
            DATA_ROW -> bindDataRow(holder as AverageDraftPositionViewHolder, position - 1)
        }

    }

    // one extra row for the sticky header
    override fun getItemCount(): Int = if (mAvgDraftPosPlayersList.isEmpty()) 0 else (mAvgDraftPosPlayersList.size+1)

    private fun bindDataRow(vh: AverageDraftPositionViewHolder, position: Int) {
        val player = mAvgDraftPosPlayersList[position]

        if (player == null) {
            vh.binding.position.text = ""
            vh.binding.indicator.visibility = View.INVISIBLE

        } else {
            // Rank is list index plus one, so index 0 shows "1". A null entry shows no rank, but
            // later players keep their own index-based number.
            vh.binding.position.text = (position + 1).toString()
            // The indicator shows only when this team has a non-empty teamId equal to the player's
            // ownedByTeamId.
            vh.binding.indicator.visibility = if (!myFantasyTeam!!.teamId.isNullOrEmpty() && myFantasyTeam.teamId == player.ownedByTeamId) View.VISIBLE else View.INVISIBLE
            // Colour is set on every bind so a recycled holder never keeps a colour from an
            // earlier use.
            vh.binding.statValue.setTextColor(ContextCompat.getColor(vh.itemView.context, R.color.text_color_default))
            // Average draft position is shown with the "%.2f" pattern, two decimal places.
            vh.binding.statValue.text = FantasyDataUtils.genericFormatter(player.avgDraftPos, "%.2f")
        }
        // Runs for null entries too, so the cell is given a null player.
        ViewUtils.populatePlayerCell(vh.binding.playerCell, player)
    }

    /**
     * statValue is made visible once when the holder is created, not on each bind.
     */
    inner class AverageDraftPositionViewHolder(val binding: ListItemCommonDataRowBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
            binding.statValue.visibility = View.VISIBLE
        }

        /**
         * A tap that maps to index -1 or to a null entry yields null from getOrNull and does
         * nothing.
         */
        override fun onClick(v: View) {
            // data rows are offset by one because of the header row
            mAvgDraftPosPlayersList.getOrNull(layoutPosition - 1)?.let { player ->
                    val intent = ActivityUtils.IntentBuilder(v.context, PlayerProfileActivity::class.java)
                            .myFantasyTeam(myFantasyTeam)
                            .playerId(player.id)
                            .build()

                    // REQUEST_CODE_PLAYER_PROFILE travels with the intent so a subscriber can
                    // start the profile for a result.
                    EventBus.getDefault().post(Events.StartActivityForResultEvent(intent, Constants.REQUEST_CODE_PLAYER_PROFILE))
            }
        }
    }


    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemAvgDraftPositionHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return AverageDraftPositionHeaderViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; every other position is a data row.
        return if (position == 0) STICKY_HEADER_ROW else DATA_ROW
    }

    /**
     * Every position reports the header sticky type, but isItemSticky limits stickiness to
     * position 0.
     */
    override fun getStickyViewType(position: Int): Int = STICKY_HEADER_ROW

    override fun isItemSticky(position: Int): Boolean = position == 0

    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // the header row has nothing to bind
    }

    /**
     * Holds only the header binding; onBindStickyViewHolder fills nothing.
     */
    class AverageDraftPositionHeaderViewHolder(val binding: ListItemAvgDraftPositionHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * View type ids: 0 for the header and 1 for data rows, used by both getItemViewType and
         * the sticky callbacks.
         */
        private const val STICKY_HEADER_ROW: Int = 0
        private const val DATA_ROW: Int = 1
    }
}
