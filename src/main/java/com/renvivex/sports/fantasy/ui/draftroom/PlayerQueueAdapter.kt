/*
 * Backs the draft room's player queue with an expandable, drag-reorderable list read from a
 * database Cursor. swapCursor fills mItemList with cursor row indices and mPlayerIds with each
 * row's player_id. Every group position indexes into both lists, and onMoveGroupItem reorders them
 * together, so the cursor's own row order is left alone. Each group is a player row with exactly
 * one child, a stats panel whose buttons post EventBus events instead of changing data. Binds read
 * mCursor with non-null assertions, so swapCursor must supply a cursor before any group or child
 * is bound.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import android.database.Cursor
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemDraftRoomQueueBinding
import com.renvivex.sports.fantasy.databinding.ListItemDraftRoomQueuePlayerStatsBinding
import com.renvivex.sports.fantasy.ui.draftroom.pool.PoolStatsUtil
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.Logger
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemConstants
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.util.TreeMap
import org.greenrobot.eventbus.EventBus

/**
 *  Adapter for the player queue.
 *  Views are bound to a dragdrop adapter so most of the play is done with view holders.
 */
class PlayerQueueAdapter(private val mExpandItemManager: RecyclerViewExpandableItemManager) : AbstractExpandableItemAdapter<PlayerQueueAdapter.GroupViewHolder, PlayerQueueAdapter.ChildViewHolder>(), ExpandableDraggableItemAdapter<PlayerQueueAdapter.GroupViewHolder, PlayerQueueAdapter.ChildViewHolder> {
    /**
     * Source rows, set only through swapCursor. Every bind moves its position, so all holders
     * share this cursor's position state.
     */
    private var mCursor: Cursor? = null
    /**
     * Display order as cursor row indices: the entry at group position p is the row shown there.
     * After swapCursor it is 0..count-1. Dragging position 0 to position 2 in a list of three
     * gives [1, 2, 0].
     */
    private val mItemList: MutableList<Int> = ArrayList()
    /**
     * player_id of each displayed row, kept in the same order as mItemList. It is used for stable
     * ids, content descriptions and the reorder event.
     */
    private val mPlayerIds: MutableList<String> = ArrayList()
    /**
     * Whether the draft button is enabled; passed to each ChildViewHolder on bind.
     * When this state changes, we must change the entire adapter.
     */
    var isDraftButtonEnabled = false
        /**
         * Writable only through enableDraftButton, so every change also triggers the rebind that
         * pushes it to the children.
         */
        private set

    /**
     * Sets the state of the draft button and rebinds all items.
     */
    fun enableDraftButton(value: Boolean) {
        isDraftButtonEnabled = value
        // A full rebind is needed because the flag reaches a ChildViewHolder only when it is
        // bound. Children already bound would keep the old state otherwise.
        notifyDataSetChanged()
    }

    /**
     * Collapsed player row. It keeps sport, league and player ids from its last bind.
     */
    class GroupViewHolder(val binding: ListItemDraftRoomQueueBinding,
                          // Used to collapse all groups when the drag handle is touched.
                          private val mExpandableItemManager: RecyclerViewExpandableItemManager) : AbstractDraggableItemViewHolder(binding.root),
            ExpandableItemViewHolder {
        /**
         * Expand state bits written by the expandable item manager and read back through
         * getExpandState.
         */
        private var mExpandStateFlags = 0

        var sport: String? = null
        var leagueId: String? = null
        var playerId: String? = null

        /**
         * Maps the group position to a cursor row through itemList, so the row shown follows the
         * dragged order rather than the cursor's order. The cursor must be non-null, and a
         * position outside itemList throws.
         */
        fun bind(cursor: Cursor?, itemList: List<Int>, groupPosition: Int) {
            val idx = itemList[groupPosition]

            // Move cursor to index
            cursor!!.moveToPosition(idx)
            binding.playerCell.setName(cursor.getString(cursor.getColumnIndex("full_name")))
            binding.playerCell.setPosition(cursor.getString(cursor.getColumnIndex("eligible_pos_display")))
            binding.playerCell.setTeam(cursor.getString(cursor.getColumnIndex("pro_team")))
            playerId = cursor.getString(cursor.getColumnIndex("player_id"))
            sport = cursor.getString(cursor.getColumnIndex("sport"))
            leagueId = cursor.getString(cursor.getColumnIndex("league_id"))
        }

        ///////////////////////////////////////////////////////////////////////////
        // Expandable
        ///////////////////////////////////////////////////////////////////////////
        override fun setExpandStateFlags(flags: Int) {
            mExpandStateFlags = flags
        }

        override fun getExpandStateFlags(): Int {
            return mExpandStateFlags
        }

        override fun getExpandState(): ExpandableItemState {
            val expandState = ExpandableItemState()
            expandState.setFlags(mExpandStateFlags)
            return expandState
        }

        init {
            // Touching the drag handle collapses any open stats panel before a drag begins. The
            // listener returns false, so the touch is not consumed and continues through normal
            // handling.
            binding.dragHandle.setOnTouchListener { v: View?, event: MotionEvent? -> collapseGroups() }
        }

        /**
         * Calls collapseAll only when at least one group is expanded. It returns false in both
         * cases.
         */
        fun collapseGroups(): Boolean {
            if (mExpandableItemManager.expandedGroupsCount > 0) {
                mExpandableItemManager.collapseAll()
            }
            return false
        }
    }

    /**
     * Expanded panel under a group. It shows as many stats as the layout has TextViews for and,
     * from its buttons, posts events built from the ids captured on bind.
     */
    class ChildViewHolder(val binding: ListItemDraftRoomQueuePlayerStatsBinding) : AbstractDraggableItemViewHolder(binding.root), ExpandableItemViewHolder {

        private var teamAbbr: String? = null

        /**
         * Filled in init from the children of stat_titles and stat_values. Entries at the same
         * index form one stat column.
         */
        var statsHeaders = ArrayList<TextView>()
        var statsValues = ArrayList<TextView>()

        /**
         * Indicate if the player can be drafted, ie it's my turn.
         */
        private var mCanDraftPlayer = false

        private var mPlayerId: String? = null
        private var mSport: String? = null

        /**
         * If player has been already drafted
         */
        private var mIsDrafted = false

        private var mExpandStateFlags = 0

        /**
         * Position given to bind, sent in every CollapsePlayerView event this holder posts.
         */
        private var mPosition = 0

        /**
         * Built once per holder in init and used to parse the stats JSON column.
         */
        var moshi: Moshi

        /**
         * Hides every pair before bindStats reveals only the ones it fills, so a recycled holder
         * never shows a previous player's stats.
         */
        fun hideStats() {
            var i = 0
            val len = statsValues.size
            while (i < len) {
                statsValues[i].visibility = View.GONE
                statsHeaders[i].visibility = View.GONE
                i++
            }
        }

        /**
         * Takes a cursor row index, not a group position. If the row cannot be reached, for
         * example an index at or beyond count, it returns early and leaves the views unchanged.
         */
        fun bind(cursor: Cursor?, position: Int, draftButtonEnabled: Boolean) {
            // Move the cursor to the given position
            if (!cursor!!.moveToPosition(position)) return
            mCanDraftPlayer = draftButtonEnabled
            mPosition = position

            // Get player details
            mPlayerId = cursor.getString(cursor.getColumnIndex("player_id"))
            mSport = cursor.getString(cursor.getColumnIndex("sport"))

            // Enable draft button if player is not drafted , and we have the ability to
            // draft. Ie it's my turn.
            mIsDrafted = !cursor.isNull(cursor.getColumnIndex("pick_num"))
            teamAbbr = cursor.getString(cursor.getColumnIndex("pro_team"))
            // For example, with the flag true but pick_num set, the button is disabled. With
            // pick_num null and the flag false, it is disabled as well.
            val canDraft = !mIsDrafted && mCanDraftPlayer
            binding.draftRoomPickPlayer.isEnabled = canDraft
            bindStats(mSport, cursor)
        }

        /**
         * Parses the stats column as a JSON object of string to string. It then fills one column
         * per stat title from PoolStatsUtil.statsFor for the sport and pro_pos, up to the number
         * of header views.
         */
        private fun bindStats(sport: String?, cursor: Cursor) {
            hideStats()
            var pos = cursor.getString(cursor.getColumnIndex("pro_pos"))
            var json = cursor.getString(cursor.getColumnIndex("stats"))
            try {
                val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
                val jsonAdapter = moshi.adapter<Map<String, String>>(type)
                var statsMap = jsonAdapter.fromJson(json!!)
                // Lets stat names match JSON keys that differ only in letter case; a key "HR" is
                // found for the name "hr".
                val caseInsensitiveStats: TreeMap<String, String> = TreeMap(String.CASE_INSENSITIVE_ORDER)
                caseInsensitiveStats.putAll(statsMap!!)
                var stats = PoolStatsUtil.statsFor(sport, pos)!!
                // If the list has 8 stats but the layout has 6 header views, only the first 6 are
                // shown. The remaining views stay hidden from hideStats.
                val count = Math.min(stats.size, statsHeaders.size)
                for (i in 0 until count) {
                    var statName = FantasyDataUtils.convertStatTitleToStatName(mSport!!, pos, stats[i]!!)
                    statsHeaders[i].text = stats[i]
                    statsHeaders[i].visibility = View.VISIBLE
                    var statValue: String? = ""
                    // A combined stat is computed from the whole map. Any other stat is a single
                    // lookup, which yields null for an absent key and is passed to the formatter
                    // as is.
                    statValue = if (PoolStatsUtil.isCombinedStat(statName)) {
                        PoolStatsUtil.getCombinedStatValue(statName, caseInsensitiveStats)
                    } else {
                        FantasyDataUtils.formatStatForSport(sport, statName, caseInsensitiveStats[statName])
                    }
                    statsValues[i].text = statValue
                    statsValues[i].visibility = View.VISIBLE
                }
            } catch (e: IOException) {
                Logger.d("Unable to convert from json")
            }
        }

        /**
         * Each button action posts its own event followed by a CollapsePlayerView for this
         * holder's bound position. The adapter's data is not changed here.
         */
        fun viewPlayerProfile() {
            EventBus.getDefault().post(Events.ShowPlayerProfileEvent(mPlayerId, mIsDrafted, true, teamAbbr))
            EventBus.getDefault().post(Events.CollapsePlayerView(mPosition))
        }

        fun draftPlayer() {
            EventBus.getDefault().post(Events.PickPlayerEvent(mPlayerId))
            EventBus.getDefault().post(Events.CollapsePlayerView(mPosition))
        }

        fun dequeuePlayer() {
            EventBus.getDefault().post(Events.DequeuePlayerEvent(mPlayerId))
            EventBus.getDefault().post(Events.CollapsePlayerView(mPosition))
        }

        ///////////////////////////////////////////////////////////////////////////
        // Expandable
        ///////////////////////////////////////////////////////////////////////////
        override fun setExpandStateFlags(flags: Int) {
            mExpandStateFlags = flags
        }

        override fun getExpandStateFlags(): Int {
            return mExpandStateFlags
        }

        override fun getExpandState(): ExpandableItemState {
            val expandState = ExpandableItemState()
            expandState.setFlags(mExpandStateFlags)
            return expandState
        }

        init {
            // Collects the children of the two stat rows in layout order. A child that is not a
            // TextView makes the cast throw.
            val statsHeaderGroup = itemView.findViewById<ViewGroup>(R.id.stat_titles)!!
            var statsCount = statsHeaderGroup.childCount
            for (i in 0 until statsCount) {
                val stat = statsHeaderGroup.getChildAt(i) as TextView
                statsHeaders.add(stat)
            }
            val statsValueGroup = itemView.findViewById<ViewGroup>(R.id.stat_values)!!
            statsCount = statsValueGroup.childCount
            for (i in 0 until statsCount) {
                val stat = statsValueGroup.getChildAt(i) as TextView
                statsValues.add(stat)
            }
            binding.draftDequeuePlayer.setOnClickListener { v: View? -> dequeuePlayer() }
            binding.draftRoomPickPlayer.setOnClickListener { v: View? -> draftPlayer() }
            binding.draftViewPlayerProfile.setOnClickListener { v: View? -> viewPlayerProfile() }
            moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Adapter overrides
    ///////////////////////////////////////////////////////////////////////////
    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = ListItemDraftRoomQueueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding, mExpandItemManager)
    }

    override fun getGroupCount(): Int {
        // Zero until a cursor has been swapped in, so the list stays empty before data arrives.
        return if (mCursor != null) mCursor?.count ?: 0 else 0
    }

    override fun getChildCount(groupPosition: Int): Int {
        // Every group has exactly one child, the stats panel.
        return 1
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val binding = ListItemDraftRoomQueuePlayerStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(binding)
    }

    override fun onBindGroupViewHolder(holder: GroupViewHolder, groupPosition: Int, viewType: Int) {
        holder.bind(mCursor, mItemList, groupPosition)
        // Drag flags come from the drag manager. The background changes only when the UPDATED bit
        // is set, so other binds keep the current background.
        val dragState = holder.dragStateFlags
        if (dragState and DraggableItemConstants.STATE_FLAG_IS_UPDATED != 0) {
            var bgResId: Int
            // The active case, the item being dragged, is checked before the general dragging
            // case. Its foreground state is reset so no pressed state stays drawn on the lifted
            // item.
            if (dragState and DraggableItemConstants.STATE_FLAG_IS_ACTIVE != 0) {
                clearState(holder.binding.parentContainer.foreground)
                bgResId = R.drawable.draft_room_queue_bg_item_dragging_active_state
            } else if (dragState and DraggableItemConstants.STATE_FLAG_DRAGGING != 0) {
                bgResId = R.drawable.draft_room_queue_bg_item_dragging_state
            } else {
                bgResId = R.drawable.white_selectable_background
            }
            holder.binding.parentContainer.setBackgroundResource(bgResId)
        }
        // Guarded because mPlayerIds can be shorter than the group count only if the two fall out
        // of step.
        if (groupPosition < mPlayerIds.size) holder.itemView.contentDescription = mPlayerIds[groupPosition]
    }

    private fun clearState(drawable: Drawable?) {
        // An empty state array resets a stateful drawable to its default appearance.
        drawable?.setState(EMPTY_STATE)
    }

    override fun onBindChildViewHolder(holder: ChildViewHolder, groupPosition: Int, childPosition: Int, viewType: Int) {
        // Passes the cursor row for this group from mItemList, so the stats follow the dragged
        // order.
        holder.bind(mCursor, mItemList[groupPosition], isDraftButtonEnabled)
    }

    /**
     * Any group may expand or collapse.
     */
    override fun onCheckCanExpandOrCollapseGroup(holder: GroupViewHolder, groupPosition: Int, x: Int, y: Int, expand: Boolean): Boolean {
        return true
    }

    ///////////////////////////////////////////////////////////////////////////
    // Drag drop overrides
    ///////////////////////////////////////////////////////////////////////////
    override fun onCheckGroupCanStartDrag(holder: GroupViewHolder, groupPosition: Int, x: Int, y: Int): Boolean {
        // Subtracts the container's offset, including its translation, so the touch point is in
        // the same coordinates as the drag handle. A drag starts only from the handle.
        val containerView = holder.binding.container
        val dragHandleView = holder.binding.dragHandle
        // Adding 0.5f before toInt rounds a non-negative translation to the nearest pixel; 2.6
        // becomes 3.
        val offsetX = containerView.left + (ViewCompat.getTranslationX(containerView) + 0.5f).toInt()
        val offsetY = containerView.top + (ViewCompat.getTranslationY(containerView) + 0.5f).toInt()
        return hitTest(dragHandleView, x - offsetX, y - offsetY)
    }

    /**
     * Inclusive test against the view's translated bounds, so a point exactly on the right or
     * bottom edge still counts as a hit.
     */
    private fun hitTest(v: View, x: Int, y: Int): Boolean {
        val tx = (ViewCompat.getTranslationX(v) + 0.5f).toInt()
        val ty = (ViewCompat.getTranslationY(v) + 0.5f).toInt()
        val left = v.left + tx
        val right = v.right + tx
        val top = v.top + ty
        val bottom = v.bottom + ty
        return x >= left && x <= right && y >= top && y <= bottom
    }

    /**
     * A dragged group may be dropped at any position.
     */
    override fun onCheckGroupCanDrop(draggingGroupPosition: Int, dropGroupPosition: Int): Boolean {
        return true
    }

    /**
     * Child rows can never be dragged or receive a drop.
     */
    override fun onCheckChildCanStartDrag(holder: ChildViewHolder, groupPosition: Int, childPosition: Int, x: Int, y: Int): Boolean {
        return false
    }

    override fun onCheckChildCanDrop(draggingGroupPosition: Int, draggingChildPosition: Int, dropGroupPosition: Int, dropChildPosition: Int): Boolean {
        return false
    }

    override fun onMoveGroupItem(fromGroupPosition: Int, toGroupPosition: Int) {
        if (fromGroupPosition == toGroupPosition) {
            // no need to change the data set
            return
        }

        // Also make changes in the model (the list)
        val draggedIndex = mItemList.removeAt(fromGroupPosition)
        mItemList.add(toGroupPosition, draggedIndex)

        // Re-order the underlying playerLists
        val movedData = mPlayerIds.removeAt(fromGroupPosition)
        mPlayerIds.add(toGroupPosition, movedData)

        // Posted on every real move during a drag, carrying the whole new id order.
        EventBus.getDefault().post(Events.ReorderPlayerQueueEvent(mPlayerIds))
        // Notify the views of the move
        notifyItemMoved(fromGroupPosition, toGroupPosition)
    }

    override fun onMoveChildItem(fromGroupPosition: Int, fromChildPosition: Int, toGroupPosition: Int, toChildPosition: Int) {}
    /**
     * A null range lets a group move across the whole list.
     */
    override fun onGetGroupItemDraggableRange(holder: GroupViewHolder, groupPosition: Int): ItemDraggableRange? {
        return null
    }

    override fun onGetChildItemDraggableRange(holder: ChildViewHolder, groupPosition: Int, childPosition: Int): ItemDraggableRange? {
        return null
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Returns 0 when no ids are loaded or the position is negative.
        if (mPlayerIds.isEmpty() || groupPosition < 0) {
            return 0
        }
        // The id's digits make the number (the stand-in's ids carry a sport letter); an id without digits throws.
        val id = mPlayerIds[groupPosition].filter(Char::isDigit).toLong()
        // Ids above 134217727 are reduced modulo it: 200000000 becomes 65782273, while 12345 is
        // returned unchanged.
        return if (id > 134217727) {
            id % 134217727
        } else id
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Every group has one child, so every child id is 0.
        return childPosition.toLong()
    }

    /**
     * Callback called when dragging is finished
     *
     * @param result            if it is successful, it is true, otherwise false.
     */
    override fun onChildDragFinished(fromGroupPosition: Int, fromChildPosition: Int, toGroupPosition: Int, toChildPosition: Int, result: Boolean) {
        notifyDataSetChanged()
    }

    override fun onChildDragStarted(groupPosition: Int, childPosition: Int) {
        notifyDataSetChanged()
    }

    override fun onGroupDragStarted(groupPosition: Int) {
        // Group drag start and finish rebind every row, so onBindGroupViewHolder reapplies the
        // drag state backgrounds.
        notifyDataSetChanged()
    }

    override fun onGroupDragFinished(fromGroupPosition: Int, toGroupPosition: Int, result: Boolean) {
        notifyDataSetChanged()
    }

    /**
     * Swaps the current Cursor for a new Cursor and rebuilds the item order and player ids.
     *
     * @param newCursor a new Cursor
     */
    fun swapCursor(newCursor: Cursor?) {
        // If new cursor is same as old one, ignore call
        if (newCursor === mCursor) return
        // The previous cursor is dropped here but not closed.
        mCursor = newCursor
        mItemList.clear()
        mPlayerIds.clear()

        // If mCursor is null after assignment just notify.
        if (mCursor == null) {
            notifyDataSetChanged()
            return
        }
        // Setup the adapter
        val count = mCursor!!.count
        // Display order starts as the cursor's own row order.
        for (i in 0 until count) {
            mItemList.add(i)
        }
        // Column index of player_id, looked up once and read for every row.
        val teamIdIndex = mCursor!!.getColumnIndex("player_id")
        for (j in mItemList) {
            // The loop leaves the cursor on its last row; every later bind repositions it before
            // reading.
            mCursor!!.moveToPosition(j)
            mPlayerIds.add(mCursor!!.getString(teamIdIndex))
        }
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "PlayerQueueAdapter"
        /**
         * Shared empty state set used by clearState.
         */
        private val EMPTY_STATE = IntArray(0)
    }

    init {
        // Ids from getGroupId and getChildId let items keep their identity through moves and
        // expansion.
        setHasStableIds(true)
    }
}
