/*
 * Shows a sectioned list for a commissioner add/drop transaction: players already added, then
 * search results, each section under a sticky header row. The flat `players` list mixes Int string
 * resource ids for headers, PlayerCommon rows and a NoPlayersRow placeholder, and getItemViewType
 * picks the row kind by runtime type. setSearchResults rebuilds both sections from
 * addDropData.addPlayers and the search body. Tapping a player row moves it between the sections,
 * then posts a sticky count event on EventBus.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.adddrop.addplayers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.data.search.PlayersSearchBody
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.AddDropData
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.Events
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.widget.PlayerCell

import org.greenrobot.eventbus.EventBus

class CommishAddPlayerAdapter(private var addDropData: AddDropData) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {
    // Rows are header string resource ids, players, or a NoPlayersRow placeholder
    private val players = mutableListOf<Any>()
    /**
     * Search results minus added players; moveToAdded edits it directly instead of re-filtering
     * the body.
     */
    private var searchPlayersList = mutableListOf<Player>()
    /**
     * Kept so removeFromAdded can rebuild through setSearchResults, which lets a removed player
     * reappear among the results.
     */
    private var searchBody: PlayersSearchBody? = null

    init {
        setHasStableIds(true)
        if (!addDropData.addPlayers.isEmpty()) {
            // Sticky, so a subscriber that registers later still receives the starting count;
            // nothing is posted while the list is empty.
            EventBus.getDefault().postSticky(Events.PlayersInTransactionCountChanged(addDropData.addPlayers.size))
        }
    }

    fun setSearchResults(data: PlayersSearchBody?) {
        searchBody = data
        searchPlayersList.clear()
        players.clear()
        // Example: 2 added players and 3 results, one of them already added, give [added header,
        // A1, A2, search header, R1, R2], which is 6 rows.
        if (!addDropData.addPlayers.isEmpty()) {
            players.add(R.string.commish_add_drop_added_players_header)
            players.addAll(addDropData.addPlayers)
        }
        val searchPlayers = data?.players
        when {
            !searchPlayers.isNullOrEmpty() -> {
                // If every result is already added, the filtered list is empty and this section
                // shows only its header, without the placeholder.
                searchPlayersList.addAll(filterSearchPlayers(searchPlayers))
                players.add(R.string.commish_add_drop_search_results_header)
                players.addAll(searchPlayersList)
            }
            else -> {
                players.add(R.string.commish_add_drop_search_results_header)
                players.add(NoPlayersRow())
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Throws a NullPointerException if any added player has a null id.
     */
    fun getAddedPlayerIds(): List<String> = addDropData.addPlayers.map { it.id!! }

    fun getAddedPlayers() = addDropData.addPlayers

    override fun getItemCount() = players.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        VIEW_TYPE_STICKY_HEADER -> onCreateStickyViewHolder(parent, viewType)
        VIEW_TYPE_PLAYER -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_commish_add_drop_player, parent, false)
            PlayerViewHolder(view)
        }
        VIEW_TYPE_NO_PLAYERS -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_no_players_found, parent, false)
            NoPlayersViewHolder(view)
        }
        else -> throw IllegalStateException("Unkonwn viewType: $viewType")
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // NoPlayersRow rows need no binding because their layout is static.
        when (getItemViewType(position)) {
            VIEW_TYPE_STICKY_HEADER -> {
                onBindStickyViewHolder(viewHolder, position)
            }
            VIEW_TYPE_PLAYER -> {
                bindPlayer(viewHolder as PlayerViewHolder, players[position] as PlayerCommon)
            }
        }
    }

    /**
     * Header rows are exactly the Int entries, since the list stores string resource ids for them.
     */
    override fun getItemViewType(position: Int) = when (players[position]) {
        is Int -> {
            VIEW_TYPE_STICKY_HEADER
        }
        is PlayerCommon -> {
            VIEW_TYPE_PLAYER
        }
        is NoPlayersRow -> {
            VIEW_TYPE_NO_PLAYERS
        }
        else -> -1
    }

    private fun bindPlayer(holder: PlayerViewHolder, player: PlayerCommon) {
        ViewUtils.populatePlayerCell(holder.playerCell, player, false, null, null)
        // Added rows are marked activated and get the cancel icon; search rows get the add icon.
        holder.itemView.isActivated = isAddedPlayer(player)
        holder.actionIcon.setImageResource(if (isAddedPlayer(player)) R.drawable.ic_cancel_white_24dp else R.drawable.ic_add_player)
        holder.itemView.setOnClickListener {
            // Membership is decided by id, so a different object with the same id counts as added.
            if (isAddedPlayer(player)) {
                removeFromAdded(player)
            } else {
                moveToAdded(player)
            }
            // The count is posted after the change, so subscribers see the new size. This post is
            // sticky, like the one in init.
            EventBus.getDefault().postSticky(Events.PlayersInTransactionCountChanged(addDropData.addPlayers.size))
        }
    }

    /**
     * Rebuilds the list locally rather than calling setSearchResults, so the search header stays
     * and a NoPlayersRow fills in once the last result is moved.
     */
    private fun moveToAdded(player: PlayerCommon?) {
        if (player != null) {
            addDropData.addPlayers.add(player)
            searchPlayersList.remove(player)
        }
        players.clear()
        if (!addDropData.addPlayers.isEmpty()) {
            players.add(R.string.commish_add_drop_added_players_header)
            players.addAll(addDropData.addPlayers)
        }
        players.add(R.string.commish_add_drop_search_results_header)
        if (searchPlayersList.isEmpty()) {
            players.add(NoPlayersRow())
        } else {
            players.addAll(searchPlayersList)
        }
        notifyDataSetChanged()
    }

    private fun removeFromAdded(player: PlayerCommon?) {
        // Removes by equality, then rebuilds everything from the stored searchBody.
        if (player != null) addDropData.addPlayers.remove(player)
        setSearchResults(searchBody)
    }

    private fun isAddedPlayer(player: PlayerCommon?) = addDropData.addPlayers.map { it.id }.contains(player?.id)

    private fun filterSearchPlayers(players: List<Player>): List<Player> {
        // Keeps each player whose id is absent from the added players' ids.
        return players.filter { player -> !addDropData.addPlayers.map { it.id }.contains(player.id) }
    }

    /**
     * Only header rows are sticky, so the current section title stays pinned while scrolling.
     */
    override fun isItemSticky(position: Int) = getItemViewType(position) == VIEW_TYPE_STICKY_HEADER

    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val headerViewHolder = holder as StickyHeaderViewHolder
        // The stored Int is passed to setText as a string resource id.
        headerViewHolder.title.setText((players[position] as Int))
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_commish_add_drop_row_header, parent, false)
        return StickyHeaderViewHolder(view)
    }

    /**
     * Every sticky header uses the same view type, whatever its position.
     */
    override fun getStickyViewType(position: Int) = VIEW_TYPE_STICKY_HEADER

    /**
     * The id is simply the row position, so it changes whenever rows are inserted above.
     */
    override fun getItemId(position: Int) = position.toLong()

    class StickyHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<View>(R.id.title) as TextView
    }

    class PlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var playerCell: PlayerCell = itemView.findViewById(R.id.player_cell)
        internal var actionIcon: ImageView = itemView.findViewById(R.id.action_icon)
    }

    class NoPlayersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Marker type with no fields; only its class is checked in getItemViewType.
     */
    class NoPlayersRow
}

/**
 * These values link getItemViewType to onCreateViewHolder, which throws for any other view type.
 */
private const val VIEW_TYPE_STICKY_HEADER = 0

private const val VIEW_TYPE_PLAYER = 1

private const val VIEW_TYPE_NO_PLAYERS = 2
