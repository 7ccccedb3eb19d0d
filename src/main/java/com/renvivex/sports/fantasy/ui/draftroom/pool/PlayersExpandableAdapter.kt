/*
 * Binds a cursor of draft-pool players to a two-level list in which each cursor row is a group
 * with exactly one child. The group row shows rank, name, team, positions and one or two
 * sport-dependent stat columns. The child row shows a stat table parsed from the row's JSON
 * "stats" column, using titles picked by PoolStatsUtil, plus pick, enqueue and profile buttons
 * that post EventBus events. The cursor, rank source, draft-button flag and win-system flag are
 * adapter state passed into each holder's bind. Every setter except setRankSource triggers a full
 * rebind.
 */
package com.renvivex.sports.fantasy.ui.draftroom.pool

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemDraftRoomPlayerBinding
import com.renvivex.sports.fantasy.databinding.ListItemDraftRoomPlayerStatsBinding
import com.renvivex.sports.fantasy.ui.draftroom.Events
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.Logger
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.util.TreeMap
import org.greenrobot.eventbus.EventBus

class PlayersExpandableAdapter(
    context: Context,
    sport: String
) : AbstractExpandableItemAdapter<PlayersExpandableAdapter.GroupViewHolder, PlayersExpandableAdapter.ChildViewHolder>() {

    /**
     * Shared by every holder; each bind moves it to its own row, so its position is wherever the
     * last bind left it.
     */
    private var mCursor: Cursor? = null
    private var mRankSource: String? = null
    private var isDraftButtonEnabled = false
    private val mSport: String
    private val mNotDraftedColor: Int
    private val mDraftedColor: Int
    private val mBylineNotDraftedColor: Int
    private val mBylineDraftedColor: Int
    private var mIsPointsBasedWinSystem = false

    init {
        // Group ids are the group positions and child ids are always 0.
        setHasStableIds(true)

        mSport = sport

        mNotDraftedColor = FantasyViewUtils.getThemeColor(context, R.attr.textPrimary)
        mDraftedColor = FantasyViewUtils.getThemeColor(context, R.attr.textSecondary)
        // Both byline colors use the same theme attribute, so only the name color differs between
        // drafted and undrafted players.
        mBylineNotDraftedColor = FantasyViewUtils.getThemeColor(context, R.attr.textSecondary)
        mBylineDraftedColor = FantasyViewUtils.getThemeColor(context, R.attr.textSecondary)
    }

    fun isDraftButtonEnabled(): Boolean {
        return isDraftButtonEnabled
    }

    fun enableDraftButton(value: Boolean) {
        isDraftButtonEnabled = value
        // The rebind makes each expanded child re-evaluate whether its pick button is enabled.
        notifyDataSetChanged()
    }

    fun setIsPointsBasedWinSystem(value: Boolean) {
        mIsPointsBasedWinSystem = value
        notifyDataSetChanged()
    }

    fun swapCursor(newCursor: Cursor?) {
        // Passing the cursor already held does nothing. The replaced cursor is not closed here.
        if (newCursor === mCursor) {
            return
        }

        mCursor = newCursor
        notifyDataSetChanged()
    }

    /**
     * Does not notify, so the new source only shows as rows are next bound.
     */
    fun setRankSource(rankSource: String?) {
        mRankSource = rankSource
    }

    override fun getGroupCount(): Int {
        // A null or closed cursor yields zero groups.
        return if (mCursor != null && !mCursor!!.isClosed) mCursor!!.count else 0
    }

    override fun getChildCount(groupPosition: Int): Int {
        // Every player has exactly one child, the stats and actions panel.
        return 1
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupItemViewType(groupPosition: Int): Int {
        return 0
    }

    override fun getChildItemViewType(groupPosition: Int, childPosition: Int): Int {
        return 0
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, groupItemViewType: Int): GroupViewHolder {
        val binding = ListItemDraftRoomPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, childItemViewType: Int): ChildViewHolder {
        val binding = ListItemDraftRoomPlayerStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(binding)
    }

    override fun onBindGroupViewHolder(groupViewHolder: GroupViewHolder, groupPos: Int, groupItemViewType: Int) {
        groupViewHolder.bind(mCursor,
            groupPos,
            mRankSource,
            mNotDraftedColor,
            mDraftedColor,
            mBylineNotDraftedColor,
            mBylineDraftedColor,
            mSport,
            mIsPointsBasedWinSystem)
    }

    override fun onBindChildViewHolder(childViewHolder: ChildViewHolder, groupPos: Int, childPos: Int, childItemViewType: Int) {
        childViewHolder.bind(mCursor, groupPos, isDraftButtonEnabled)
    }

    /**
     * Expansion and collapse are allowed at any touch point.
     */
    override fun onCheckCanExpandOrCollapseGroup(groupViewHolder: GroupViewHolder, groupPosition: Int, x: Int, y: Int, expand: Boolean): Boolean {
        return true
    }

    inner class GroupViewHolder(val binding: ListItemDraftRoomPlayerBinding) :
        AbstractExpandableItemViewHolder(binding.root) {

        fun bind(
            cursor: Cursor?,
            position: Int,
            rankSource: String?,
            notDraftedColor: Int,
            draftedColor: Int,
            bylineNotDraftedColor: Int,
            bylineDraftedColor: Int,
            sport: String,
            isPointsBasedWinSystem: Boolean
        ) {
            // Throws if the cursor is null. With a null cursor the group count is 0, so no group
            // should be bound.
            cursor!!

            // An out-of-range position leaves the recycled holder showing its previous row.
            if (!cursor.moveToPosition(position)) {
                return
            }

            // A rank of "9999" displays as "-". Under the "adp" source the rank goes through the
            // "%.1f" pattern, and any other source shows it unchanged.
            var rank = cursor.getString(cursor.getColumnIndex("rank"))
            rank = if ("9999" == rank) {
                "-"
            } else if ("adp" == rankSource) {
                // ADP ranks are shown with one decimal place
                FantasyDataUtils.genericFormatter(rank, "%.1f")
            } else {
                rank
            }
            binding.playerRank.text = rank

            val playerName = cursor.getString(cursor.getColumnIndex("full_name"))
            binding.playerCell.setName(playerName)
            // A non-null pick_num marks the player as drafted, which dims the name.
            if (cursor.isNull(cursor.getColumnIndex("pick_num"))) {
                binding.playerCell.setNameColor(notDraftedColor)
                binding.playerCell.setBylineColor(bylineNotDraftedColor)
            } else {
                binding.playerCell.setNameColor(draftedColor)
                binding.playerCell.setBylineColor(bylineDraftedColor)
            }
            val team = cursor.getString(cursor.getColumnIndex("pro_team"))
            binding.playerCell.setTeam(team)
            val positions = cursor.getString(cursor.getColumnIndex("eligible_pos_display"))
            binding.playerCell.setPosition(positions)
            // Defaults to "-", but bindStat hides this column for all sports except football,
            // where it is replaced by the bye week.
            binding.playerStatSecondary.text = "-"

            // Raw fpts first, which bindStat may overwrite with a one-decimal format. For a sport
            // outside the four handled, this raw text stays.
            val fpts = cursor.getString(cursor.getColumnIndex("fpts"))
            binding.playerStatPrimary.text = fpts
            bindStat(sport, cursor, isPointsBasedWinSystem)

            val idIndex = cursor.getColumnIndex("player_id")
            // The player id is exposed as the row's content description.
            itemView.contentDescription = cursor.getString(idIndex)
        }

        private fun bindStat(sport: String, cursor: Cursor, isPointsBasedWinSystem: Boolean) {
            // Hidden up front so that only the football branch turns the secondary column back on.
            binding.playerStatSecondary.visibility = View.GONE
            when (sport) {
                "football" -> bindFootballStats(cursor)
                "baseball",
                "basketball",
                "hockey" -> bindStats(cursor, isPointsBasedWinSystem)
                else -> {
                }
            }
        }

        private fun bindFootballStats(cursor: Cursor) {
            binding.playerStatPrimary.visibility = View.VISIBLE
            binding.playerStatSecondary.visibility = View.VISIBLE
            val fpts = cursor.getString(cursor.getColumnIndex("fpts"))
            binding.playerStatPrimary.text = FantasyDataUtils.formatStatNumberOnePlaces(fpts)
            val bye = cursor.getString(cursor.getColumnIndex("bye_week"))
            binding.playerStatSecondary.text = bye
        }

        private fun bindStats(cursor: Cursor, isPointsBasedWinSystem: Boolean) {
            // Without a points-based win system, neither stat column appears for baseball,
            // basketball or hockey.
            if (!isPointsBasedWinSystem) {
                binding.playerStatSecondary.visibility = View.GONE
                binding.playerStatPrimary.visibility = View.GONE
            } else {
                binding.playerStatPrimary.visibility = View.VISIBLE
                binding.playerStatSecondary.visibility = View.GONE
                val fpts = cursor.getString(cursor.getColumnIndex("fpts"))
                binding.playerStatPrimary.text = FantasyDataUtils.formatStatNumberOnePlaces(fpts)
            }
        }
    }


    inner class ChildViewHolder(
        val binding: ListItemDraftRoomPlayerStatsBinding
    ) : AbstractExpandableItemViewHolder(binding.root) {
        /**
         * Filled from the layout's child order, so header i pairs with value i.
         */
        var statsHeaders = arrayListOf<TextView>()
        var statsValues = arrayListOf<TextView>()
        /**
         * These fields snapshot the bound row because the click handlers fire later, when the
         * shared cursor may point elsewhere.
         */
        private var mPlayerId: String? = null
        private var mSport: String? = null
        private var mPosition = 0
        private var mCanDraftPlayer = false
        private var mIsDrafted = false
        private var mIsInQueue = false
        private var teamAbbr: String? = null
        /**
         * Each holder builds its own Moshi instance.
         */
        var moshi: Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        init {
            // Throws if the inflated layout lacks stat_titles or stat_values.
            val statTitlesView = itemView.findViewById<ViewGroup>(R.id.stat_titles)!!
            val titleCount = statTitlesView.childCount
            for (i in 0 until titleCount) {
                statsHeaders.add(statTitlesView.getChildAt(i) as TextView)
            }
            val statValuesView = itemView.findViewById<ViewGroup>(R.id.stat_values)!!
            val valueCount = statValuesView.childCount
            for (i in 0 until valueCount) {
                statsValues.add(statValuesView.getChildAt(i) as TextView)
            }
            // Listeners are set once per holder and read the fields from the most recent bind.
            binding.draftEnqueuePlayer.setOnClickListener { enqueuePlayer() }
            binding.draftRoomPickPlayer.setOnClickListener { draftPlayer() }
            binding.draftViewPlayerProfile.setOnClickListener { viewPlayerProfile() }
        }

        fun hideStats() {
            val length = statsValues.size
            // Indexes headers by the value count, so the layout must have at least as many headers
            // as values.
            for (i in 0 until length) {
                statsValues[i].visibility = View.GONE
                statsHeaders[i].visibility = View.GONE
            }
        }

        fun bind(cursor: Cursor?, position: Int, draftButtonEnabled: Boolean) {
            cursor!!

            if (!cursor.moveToPosition(position)) {
                return
            }
            mCanDraftPlayer = draftButtonEnabled
            mPosition = position
            val playerIdIndex = cursor.getColumnIndex("player_id")
            mPlayerId = cursor.getString(playerIdIndex)
            mSport = cursor.getString(cursor.getColumnIndex("sport"))
            val pickNumIndex = cursor.getColumnIndex("pick_num")
            mIsDrafted = !cursor.isNull(pickNumIndex)
            teamAbbr = cursor.getString(cursor.getColumnIndex("pro_team"))
            // Picking needs both an undrafted player and the adapter-wide draft flag. Enqueueing,
            // just below, needs an undrafted player not already queued.
            binding.draftRoomPickPlayer.isEnabled = !mIsDrafted && mCanDraftPlayer
            val queueIndex = cursor.getColumnIndex("queue_pos")
            // If the cursor has no queue_pos column (index -1), the player counts as not queued.
            mIsInQueue = queueIndex != -1 && !cursor.isNull(queueIndex)
            binding.draftEnqueuePlayer.isEnabled = !mIsDrafted && !mIsInQueue
            bindStats(mSport, cursor)
        }

        private fun bindStats(sport: String?, cursor: Cursor) {
            // Clears every slot first, so stats from a previously bound row never linger,
            // including when parsing fails below.
            hideStats()
            val positions = cursor.getString(cursor.getColumnIndex("pro_pos"))
            val statsJson = cursor.getString(cursor.getColumnIndex("stats"))
            try {
                val mapType = Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java)
                var stats = moshi.adapter<Map<String, String>>(mapType).fromJson(statsJson)!!.toMutableMap()
                // Copied into a case-insensitive TreeMap, so a lookup for "ERA" also finds a key
                // stored as "era".
                stats = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).also{
                    it.putAll(stats)
                }
                val displayStats = PoolStatsUtil.statsFor(sport, positions)
                // Caps at the number of header slots. For example, 6 football titles with 5 slots
                // show only the first 5.
                val length = (displayStats.size).coerceAtMost(statsHeaders.size)

                for (i in 0 until length) {
                    val stat = displayStats[i]
                    // The display title is converted to the key used in the stats map.
                    val statName = FantasyDataUtils.convertStatTitleToStatName(mSport!!, positions, stat)

                    statsHeaders[i].text = displayStats[i]
                    statsHeaders[i].visibility = View.VISIBLE

                    // "W-L" is assembled from the separate W and L entries. Every other stat is
                    // looked up directly and formatted per sport.
                    val statValue = if (PoolStatsUtil.isCombinedStat(statName)) {
                        PoolStatsUtil.getCombinedStatValue(statName, stats)
                    } else {
                        FantasyDataUtils.formatStatForSport(sport, statName, stats[statName])
                    }
                    statsValues[i].text = statValue
                    statsValues[i].visibility = View.VISIBLE
                }
            } catch (e: IOException) {
                // When the JSON cannot be read, the table stays fully hidden because hideStats
                // already ran.
                Logger.d("Unable to convert from json")
            }
        }

        fun viewPlayerProfile() {
            // Each action posts its own event and then asks for this row, by its bound position,
            // to collapse.
            EventBus.getDefault().post(Events.ShowPlayerProfileEvent(mPlayerId, mIsDrafted, mIsInQueue, teamAbbr))
            EventBus.getDefault().post(Events.CollapsePlayerView(mPosition))
        }

        fun draftPlayer() {
            EventBus.getDefault().post(Events.PickPlayerEvent(mPlayerId))
            EventBus.getDefault().post(Events.CollapsePlayerView(mPosition))
        }

        fun enqueuePlayer() {
            EventBus.getDefault().post(Events.EnqueuePlayerEvent(mPlayerId))
            EventBus.getDefault().post(Events.CollapsePlayerView(mPosition))
        }
    }
}
