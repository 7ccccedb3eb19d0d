/*
 * Shows the players in a commissioner add/drop transaction as one flat RecyclerView list of
 * section headers and players, with the headers kept sticky. The added and dropped players live in
 * the shared AddDropData. The adapter also keeps its own copy of the full roster, plus a filtered
 * copy that leaves out dropped players. Callers pass the roster through setTeamPlayers. After
 * that, each row tap moves the player between sections, rebuilds the flat list and posts the new
 * counts on the EventBus. getAddedPlayerIds and getDroppedPlayerIds read the ids back out of
 * AddDropData.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.adddrop.dropplayers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.AddDropData
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.Events
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.widget.PlayerCell

import org.greenrobot.eventbus.EventBus

/**
 * getItemViewType returns this for the Int header entries in data, returns VIEW_TYPE_PLAYER for
 * players, and returns -1 for anything else.
 */
private const val VIEW_TYPE_STICKY_HEADER = 0

private const val VIEW_TYPE_PLAYER = 1

class CommishDropPlayerAdapter(
    private var addDropData: AddDropData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {

    // Header string resource ids, each followed by the players of its section
    private val data: MutableList<Any> = mutableListOf()
    /**
     * Holds the roster exactly as passed to setTeamPlayers, so removeFromDropped can rebuild the
     * filtered list from it.
     */
    private var fullTeamPlayersList: MutableList<PlayerCommon> = mutableListOf()
    /**
     * Holds the roster minus every player whose id is in dropPlayers; it is shown under the
     * current team header.
     */
    private var currentTeamPlayersList: MutableList<PlayerCommon> = mutableListOf()

    init {
        // getItemId returns the position, so an id belongs to a slot in the list, not to a player.
        setHasStableIds(true)

        // The event is posted sticky so a subscriber that registers later still gets the starting
        // count. It is posted only when the transaction already has added players, and it carries
        // only the added count.
        if (addDropData.addPlayers.isNotEmpty()) {
            EventBus.getDefault()
                .postSticky(
                    Events.PlayersInTransactionCountChanged(
                        addDropData.addPlayers.size
                    )
                )
        }
    }

    /**
     * Replaces both lists, then filters the current list by dropped ids, so a player dropped
     * earlier stays in the dropped section.
     */
    fun setTeamPlayers(players: List<PlayerCommon>) {
        currentTeamPlayersList.clear()
        fullTeamPlayersList.clear()

        fullTeamPlayersList.addAll(players)
        currentTeamPlayersList.addAll(filterTeamPlayers(fullTeamPlayersList))

        buildPlayerList()
    }

    fun getAddedPlayerIds(): List<String> {
        // The `!!` throws NullPointerException if any player has a null id.
        return addDropData.addPlayers.map { it.id!! }
    }

    fun getDroppedPlayerIds(): List<String> {
        return addDropData.dropPlayers.map { it.id!! }
    }

    override fun getItemCount() = data.size

    override fun getItemId(position: Int) = position.toLong()

    override fun getItemViewType(position: Int): Int {
        // Headers are stored as Int string resource ids, so the view type is chosen from the
        // runtime class of each entry.
        return when (data[position]) {
            is Int -> VIEW_TYPE_STICKY_HEADER
            is PlayerCommon -> VIEW_TYPE_PLAYER
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_STICKY_HEADER -> onCreateStickyViewHolder(parent, viewType)
            VIEW_TYPE_PLAYER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_commish_add_drop_player, parent, false)
                PlayerViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unkonwn viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_STICKY_HEADER -> onBindStickyViewHolder(holder, position)
            VIEW_TYPE_PLAYER -> {
                // This cast holds because onCreateViewHolder builds a PlayerViewHolder for this
                // view type.
                holder as PlayerViewHolder

                val playerCommon = data[position] as PlayerCommon

                ViewUtils.populatePlayerCell(holder.playerCell, playerCommon, false, null, null)

                // Membership is checked by id, so a different instance with the same id still
                // counts as added or dropped.
                holder.itemView.isActivated = (isAddedPlayer(playerCommon) || isDroppedPlayer(playerCommon))
                holder.actionIcon.setImageResource(
                    if (isAddedPlayer(playerCommon) || isDroppedPlayer(playerCommon))
                        R.drawable.ic_cancel_white_24dp
                    else
                        R.drawable.ic_drop_player
                )

                // An added player is removed from the added list. A dropped player is removed from
                // the dropped list and the roster is refiltered. Any other player is moved to
                // dropped. For example, tapping roster player P moves P under the dropped header
                // and takes P out of the current team section.
                holder.itemView.setOnClickListener {
                    if (this.isAddedPlayer(playerCommon)) {
                        removeFromAdded(playerCommon)
                    } else if (this.isDroppedPlayer(playerCommon)) {
                        removeFromDropped(playerCommon)
                    } else {
                        moveToDropped(playerCommon)
                    }

                    // Posted after every tap with both counts and not sticky, unlike the post in
                    // init.
                    EventBus.getDefault()
                        .post(
                            Events.PlayersInTransactionCountChanged(
                                addDropData.addPlayers.size,
                                addDropData.dropPlayers.size
                            )
                        )
                }
            }
        }
    }

    private fun moveToDropped(player: PlayerCommon?) {
        player?.let {
            addDropData.dropPlayers.add(it)
            // Removes by equals rather than by id, unlike the filtering in filterTeamPlayers.
            currentTeamPlayersList.remove(it)
        }
        buildPlayerList()
    }

    private fun removeFromAdded(player: PlayerCommon?) {
        player?.let {
            addDropData.addPlayers.remove(it)
        }
        buildPlayerList()
    }

    private fun removeFromDropped(player: PlayerCommon?) {
        player?.let {
            addDropData.dropPlayers.remove(it)
        }

        // The list is refiltered from the full roster, so a player taken back out of dropped
        // returns to its original roster position.
        currentTeamPlayersList.clear()
        currentTeamPlayersList.addAll(filterTeamPlayers(fullTeamPlayersList))

        buildPlayerList()
    }

    /**
     * Sections go in the order added, dropped, current team, and a header is written only for a
     * section that has players. For example, 1 added, 0 dropped and 3 roster players give [added
     * header, A, team header, P1, P2, P3], which is 6 items.
     */
    private fun buildPlayerList() {
        data.clear()

        if (addDropData.addPlayers.isNotEmpty()) {
            data.add(R.string.commish_add_drop_added_players_header)
            data.addAll(addDropData.addPlayers)
        }
        if (addDropData.dropPlayers.isNotEmpty()) {
            data.add(R.string.commish_add_drop_dropped_players_header)
            data.addAll(addDropData.dropPlayers)
        }
        if (currentTeamPlayersList.isNotEmpty()) {
            data.add(R.string.commish_add_drop_current_team_header)
            data.addAll(currentTeamPlayersList)
        }

        // Every position can shift, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    private fun isAddedPlayer(player: PlayerCommon?): Boolean {
        return addDropData.addPlayers.map { it.id }.contains(player?.id)
    }

    private fun isDroppedPlayer(player: PlayerCommon?): Boolean {
        return addDropData.dropPlayers.map { it.id }.contains(player?.id)
    }

    private fun filterTeamPlayers(players: List<PlayerCommon>): List<PlayerCommon> {
        val list = mutableListOf<PlayerCommon>()
        for (player in players) {
            // Rebuilds the list of dropped ids for each player, so the cost is roster size times
            // dropped count.
            if (!addDropData.dropPlayers.map { it.id }.contains(player.id)) {
                list.add(player)
            }
        }

        return list
    }

    /**
     * Only header positions stick.
     */
    override fun isItemSticky(position: Int) =
        getItemViewType(position) == VIEW_TYPE_STICKY_HEADER

    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StickyHeaderViewHolder).title.setText(data[position] as Int)
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_commish_add_drop_row_header, parent, false)
            .run {
                StickyHeaderViewHolder(this)
            }
    }

    /**
     * Returns the header type for every position.
     */
    override fun getStickyViewType(position: Int) = VIEW_TYPE_STICKY_HEADER

    class PlayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both child views are looked up once, when the holder is created.
         */
        internal var playerCell: PlayerCell = itemView.findViewById(R.id.player_cell)
        internal var actionIcon: ImageView = itemView.findViewById(R.id.action_icon)
    }

    class StickyHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
    }
}
