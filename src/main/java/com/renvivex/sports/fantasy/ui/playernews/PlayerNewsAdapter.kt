/*
 * Feeds a RecyclerView with player news entries mixed with ad rows, plus an optional loading row
 * at the end. Pages of updates come in through setData or insert and are stored in
 * mPlayerUpdatesList. After each change, the combined data-and-ad count is recomputed with the
 * base adapter's getDataAndAdsCount, and itemCount adds one while the loading row is shown.
 * getItemViewType checks for the loading row first, then asks the base class whether a position
 * holds an ad. Data positions are mapped back to list indexes with indexInWrappedAdapter before
 * binding or handling clicks. Each story's expanded state is kept per list index, so a recycled
 * view shows the right state when it is rebound.
 */
package com.renvivex.sports.fantasy.ui.playernews

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.playerupdates.PlayerUpdate
import com.renvivex.sports.fantasy.data.playerupdates.PlayerUpdatesBody
import com.renvivex.sports.fantasy.databinding.ListItemAdRowBinding
import com.renvivex.sports.fantasy.databinding.ListItemCommonLoadingMoreRowBinding
import com.renvivex.sports.fantasy.databinding.ListItemPlayerNewsBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.view.adapter.BaseAdRecyclerViewAdapter

import org.greenrobot.eventbus.EventBus

class PlayerNewsAdapter(
    context: Context,
    pref: FantasySharedPref?,
    myFantasyTeam: MyFantasyTeam?
) : BaseAdRecyclerViewAdapter<RecyclerView.ViewHolder>(context, pref, myFantasyTeam) {

    companion object {
        /**
         * View type codes; all three must differ because onCreateViewHolder and onBindViewHolder
         * both branch on them.
         */
        private const val AD_ROW = -1000
        private const val DATA_ROW = 1
        private const val LOADING_MORE_ROW = 2
        /**
         * One shared fallback for updates whose player is null, so binding reads its fields
         * instead of dereferencing null.
         */
        private val EMPTY_PLAYER = Player()
    }

    /**
     * Cached count of data rows plus ad rows; getItemCount reads it, so it is refreshed before
     * every notify call that follows a list change.
     */
    var mDataAndAdsCount = 0
    var mShowLoadingRow = false
    /**
     * Entries may be null: a null marks a slot padded by insert that no page has filled yet.
     */
    val mPlayerUpdatesList: ArrayList<PlayerUpdate?> = ArrayList()
    /**
     * Keyed by list index, not adapter position, so ads shifting positions do not move the state;
     * only setData clears it.
     */
    var mExpandedStateList = SparseBooleanArray()

    init {
        setFantasySharedPref(pref)
        createAdView("news")
    }

    private fun updateDataAndAdsCount() {
        mDataAndAdsCount = getDataAndAdsCount(mPlayerUpdatesList)
    }

    fun setShowLoadingRow(show: Boolean) {
        mShowLoadingRow = show
        // A full refresh is needed because adding or removing the last row changes the item count
        // and the type of the final position.
        notifyDataSetChanged()
    }

    fun setData(playerUpdatesBody: PlayerUpdatesBody?) {
        mPlayerUpdatesList.clear()
        mExpandedStateList.clear()
        // Null or empty input leaves the list empty, hides the loading row and recomputes the
        // count, which becomes whatever the base class gives for an empty list.
        if (playerUpdatesBody?.player_updates.isNullOrEmpty()) {
            setShowLoadingRow(false)
            updateDataAndAdsCount()
            notifyDataSetChanged()
            return
        }
        playerUpdatesBody?.player_updates?.let { mPlayerUpdatesList.addAll(it) }
        updateDataAndAdsCount()
        notifyDataSetChanged()
    }

    /**
     * Writes a page at list offset start and returns how many updates were placed; a null or empty
     * body returns 0 and changes nothing. Entries already at those indexes are overwritten.
     */
    fun insert(playerUpdatesBody: PlayerUpdatesBody?, start: Int): Int {
        var start = start
        val oldEnd = mPlayerUpdatesList.size
        val playerUpdates: List<PlayerUpdate> = playerUpdatesBody?.player_updates ?: return 0
        if (playerUpdates.isEmpty()) return 0
        val newSize = start + playerUpdates.size
        // pad with empty slots so the page can be placed at its offset
        if (mPlayerUpdatesList.size < newSize) {
            for (i in mPlayerUpdatesList.size until newSize) {
                mPlayerUpdatesList.add(null)
            }
        }
        for (v in playerUpdates) {
            mPlayerUpdatesList[start++] = v
        }
        updateDataAndAdsCount()
        // notifyDataUpdate receives the list size before the insert and the size after it.
        notifyDataUpdate(oldEnd, mPlayerUpdatesList.size)
        return playerUpdates.size
    }

    override fun getItemViewType(position: Int): Int {
        // The loading check runs first so the last position is never treated as an ad or a data
        // row while the loading row is shown.
        return if (mShowLoadingRow && position == itemCount - 1) {
            LOADING_MORE_ROW
        } else {
            if (isAdPosition(position)) AD_ROW else DATA_ROW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            AD_ROW -> {
                val viewBinding = ListItemAdRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = BaseAdRecyclerViewAdapter.AdViewHolder(viewBinding.root)
            }
            LOADING_MORE_ROW -> {
                val viewBinding = ListItemCommonLoadingMoreRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = LoadingRowViewHolder(viewBinding)
            }
            else -> {
                val binding = ListItemPlayerNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = PlayerNewsViewHolder(binding)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            AD_ROW -> setUpAdBanner(holder as BaseAdRecyclerViewAdapter.AdViewHolder)
            LOADING_MORE_ROW -> (holder as LoadingRowViewHolder).binding.progressBar.show()
            // Converts the adapter position, which counts ad rows, into an index in
            // mPlayerUpdatesList.
            DATA_ROW -> bindDataRow(holder as PlayerNewsViewHolder, indexInWrappedAdapter(position))
        }
    }

    private fun bindDataRow(vh: PlayerNewsViewHolder, position: Int) {
        val playerNews = mPlayerUpdatesList[position]
        // Padded slots show a blanked row until their page arrives.
        if (playerNews == null) {
            vh.clear()
            return
        }
        val player = playerNews.player ?: EMPTY_PLAYER
        val resId = FantasyDataUtils.getResourceForTeam(myFantasyTeam?.sport, player.proTeam)
        // A resource id of 0 means no team drawable was found; INVISIBLE keeps the icon's space so
        // the row layout stays put.
        if (resId == 0) {
            vh.binding.icon.setImageDrawable(null)
            vh.binding.icon.visibility = View.INVISIBLE
        } else {
            vh.binding.icon.setImageResource(resId)
            vh.binding.icon.visibility = View.VISIBLE
        }
        vh.binding.playerName.text = player.fullname
        vh.binding.playerPosition.text = player.position
        vh.binding.shortSummary.text = playerNews.title
        val author = playerNews.author
        // Missing name parts become empty strings; an author with only a first name yields that
        // name followed by a trailing space.
        val byLine = String.format("%s %s", author?.first_name ?: "", author?.last_name ?: "")
        vh.binding.byLine.text = FantasyDataUtils.formatNewsByLine(vh.itemView.context, byLine, playerNews.timestamp)
        vh.binding.longStory.text = playerNews.news
        // SparseBooleanArray returns false for keys it does not hold, so stories start collapsed.
        vh.binding.expandableLayout.setExpanded(mExpandedStateList[position])
    }

    override fun getItemCount(): Int {
        return if (mShowLoadingRow) mDataAndAdsCount + 1 else mDataAndAdsCount
    }

    /**
     * Counts list slots, including null padded slots, not rows on screen.
     */
    val dataCount: Int
        get() = mPlayerUpdatesList.size

    inner class LoadingRowViewHolder(val binding: ListItemCommonLoadingMoreRowBinding) : RecyclerView.ViewHolder(binding.root)

    inner class PlayerNewsViewHolder(
        val binding: ListItemPlayerNewsBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
            binding.expandableLayout.setOnClickListener(this)
            binding.playerProfileLink.setOnClickListener(this)
        }

        /**
         * Resets every text and the icon so a recycled view shows no leftover data from an earlier
         * row.
         */
        fun clear() {
            binding.playerName.text = ""
            binding.playerPosition.text = ""
            binding.shortSummary.text = ""
            binding.byLine.text = ""
            binding.longStory.text = ""
            binding.playerProfileLink.text = ""
            binding.icon.visibility = View.INVISIBLE
            binding.expandableLayout.setExpanded(false)
        }

        override fun onClick(v: View) {
            // The layout position includes ad rows, so it is mapped to a list index before reading
            // the list or saving state.
            val position = indexInWrappedAdapter(layoutPosition)
            if (R.id.player_profile_link == v.id) {
                val context = v.context
                val playerNews = mPlayerUpdatesList[position]
                val playerId = playerNews?.player?.id
                // The profile opens only when the player id is non-empty; the intent is posted on
                // EventBus for another component to start.
                if (!playerId.isNullOrEmpty()) {
                    val intent = ActivityUtils.IntentBuilder(context, PlayerProfileActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .playerId(playerNews?.player?.id)
                        .build()
                    EventBus.getDefault().post(Events.PlayerProfileAction(intent))
                }
            } else if (R.id.expandable_layout == v.id) {
                // Saves the layout's current isExpanded value under this list index, so rebinding
                // restores what the user sees.
                mExpandedStateList.put(position, binding.expandableLayout.isExpanded)
            }
        }
    }
}
