/*
 * Models one row of a roster list: an optional player plus the status and position assigned to
 * that row. It also keeps the first assigned status and position, so an edit can be detected
 * later. The setters record an initial value only while it is still null, and setDirtyIfRowChanged
 * compares the current values against those initial ones. The companion supplies the codes that
 * stickyHeaderId and viewType carry. It also supplies two comparators: one ranks rows by status
 * through RosterStatus, the other by position id, then by player name with empty rows last.
 */
package com.renvivex.sports.fantasy.model.roster

import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.common.PlayerCommon

open class RosterSlot {

    private var playerCommon: PlayerCommon? = null

    var slotNum: Int = 0
    var isDirty: Boolean = false
    var isStateFarmPlayer: Boolean = false
    var stickyHeaderId: Int = 0
    var viewType: Int = 0
    var actionButton: String? = null
    var statFilter: MutableList<String?> = ArrayList()
    var statLabel: MutableList<String?> = ArrayList()
    var lineupValidationErrorMessage: String? = null
    /**
     * These hold the first non-null status and position; setDirtyIfRowChanged compares the current
     * values against them.
     */
    private var mInitialRosterStatus: String? = null
    private var mInitialRosterPosition: String? = null
    private var mRosterStatus: String? = null
    private var mRosterPosition: String? = null
    private var mRosterPositionId: Int = 0

    /**
     * This is true only when a player is present and flagged, so an empty row yields false.
     */
    val isNoLongerEligibleForIL: Boolean
        get() = if (player != null && player!!.isNoLongerEligibleForIL) {
            true
        } else false


    val isNoLongerEligibleForML: Boolean
        get() = if (player != null && player!!.isNoLongerEligibleForML) {
            true
        } else false

    val player: PlayerCommon?
        get() = playerCommon

    val playerId: String?
        get() = player?.id

    val isPlayerLocked: Boolean
        get() = player?.isLocked ?: false

    val isEmpty: Boolean
        get() = !hasPlayer()

    var rosterStatus: String?
        get() = mRosterStatus
        set(rosterStatus) {
            this.mRosterStatus = rosterStatus
            // Only the first non-null assignment becomes the initial status; assigning null while
            // the initial status is still null leaves it null.
            if (mInitialRosterStatus == null) {
                mInitialRosterStatus = rosterStatus
            }
        }

    // Falls back to the player's own roster position when no position has been assigned
    val rosterPosition: String?
        get() = if (player == null || mRosterPosition != null && mRosterPosition!!.isNotEmpty()) mRosterPosition else player!!.rosterPos

    constructor() {
        init()
    }

    constructor(playerData: PlayerCommon?) {
        init()

        this.playerCommon = playerData
    }

    /**
     * The initial and current values are both taken from the arguments, so a row built this way
     * starts out not dirty until its status or position changes.
     */
    constructor(player: PlayerCommon?, rosterStatus: String?, rosterPosition: String?, rosterPositionId: Int) {
        init()

        this.playerCommon = player
        this.mInitialRosterStatus = rosterStatus
        this.mInitialRosterPosition = rosterPosition
        this.mRosterStatus = rosterStatus
        this.mRosterPosition = rosterPosition
        this.mRosterPositionId = rosterPositionId
    }

    /**
     * The position goes through setRosterPosition, so it also becomes the initial position and its
     * id is set to -1.
     */
    protected constructor(rosterPosition: String?) {
        init()
        setRosterPosition(rosterPosition)
    }

    /**
     * Every constructor calls this first, so slotNum and the position id start at -1 unless a
     * later step overwrites them.
     */
    private fun init() {
        mRosterPositionId = -1
        slotNum = -1
        isDirty = false
        stickyHeaderId = 0
        viewType = 0
    }

    /**
     * This form resets the id to -1, which makes rosterPositionComparator place this row ahead of
     * rows with non-negative ids.
     */
    fun setRosterPosition(rosterPosition: String?) {
        setRosterPosition(rosterPosition, -1)
    }

    fun setRosterPosition(rosterPosition: String?, rosterPositionId: Int) {
        this.mRosterPosition = rosterPosition
        this.mRosterPositionId = rosterPositionId
        if (mInitialRosterPosition == null) {
            mInitialRosterPosition = rosterPosition
        }
    }

    fun setPlayer(player: Player?) {
        // A null argument empties the row, but a Player that is not a PlayerCommon throws
        // ClassCastException.
        this.playerCommon = player as PlayerCommon?
    }

    /**
     * A row counts as filled only when its player has a non-null id, so a player object with a
     * null id still reads as empty.
     */
    fun hasPlayer(): Boolean {
        return playerId != null
    }

    /**
     * For example, changing a row from BENCH to ACTIVE sets isDirty, and changing it back to BENCH
     * clears it again.
     */
    fun setDirtyIfRowChanged() {
        isDirty = true
        if (mInitialRosterStatus == mRosterStatus && mInitialRosterPosition == mRosterPosition) {
            isDirty = false
        }
    }

    override fun toString(): String {
        val sb = StringBuilder("[ROSTER ROW] STATUS: ").append(mRosterStatus).append(" POS: ").append(mRosterPosition)
                .append(" POS_ID: ").append(mRosterPositionId)
        if (player != null) {
            sb.append(" NAME: ").append(player!!.fullname)
        } else {
            sb.append(" NAME: -")
        }

        return sb.toString()
    }

    interface OnClickListener {
        fun onClick(rosterRow: RosterSlot, adapterPosition: Int)
        fun onLongPress(rosterRow: RosterSlot, adapterPosition: Int)
    }

    companion object {

        /**
         * These codes go in stickyHeaderId and viewType; init resets both fields to 0.
         */
        const val STICKY_HEADER_ID_ROSTER_STATUS = 0
        const val STICKY_HEADER_ID_ADD_PLAYER = 1
        const val STICKY_HEADER_ID_DROP_PLAYER = 2
        const val STICKY_HEADER_ID_MOVE_PLAYER = 3

        const val VIEW_TYPE_ROSTER_SLOT = 0
        const val VIEW_TYPE_ACTION_BUTTON = 1
        const val VIEW_TYPE_STICKY_HEADER = 3
        const val VIEW_TYPE_LINEUP_VALIDATION_ERROR_MESSAGE = 4
        const val VIEW_TYPE_STATE_FARM_AD = 5
        const val VIEW_TYPE_STATE_FARM_LINEUP_OPTIMIZER = 6

        /**
         * The comparator subtracts the ranks from getRosterStatusOrder, so ACTIVE (0) comes before
         * BENCH (1), and a null or unknown status (-1) comes before both.
         */
        val rosterStatusComparator = Comparator<RosterSlot> { row1, row -> RosterStatus.getRosterStatusOrder(row1.mRosterStatus) - RosterStatus.getRosterStatusOrder(row.mRosterStatus) }

        val rosterPositionComparator = Comparator<RosterSlot> { row1, row ->

            val compare = row1.mRosterPositionId - row.mRosterPositionId

            if (compare == 0) {

                if (row1.player == null && row.player == null) {
                    return@Comparator 0
                }

                // Returning 1 places an empty row after a filled one, so empty slots gather at the
                // end of each position-id group.
                if (row1.player == null) {
                    return@Comparator 1
                }

                if (row.player == null) {
                    return@Comparator -1
                }

                // Sort by last name, or by full name when no last name is present
                val firstLastname = row1.player?.lastname ?: ""
                val first = if (firstLastname.isNotEmpty()) firstLastname else row1.player?.fullname ?: ""

                val secondLastname = row.player?.lastname ?: ""
                val second = if (secondLastname.isNotEmpty()) secondLastname else row.player?.fullname ?: ""

                // Plain String.compareTo is case-sensitive, so "adams" sorts after "Zeller".
                first.compareTo(second)

            } else {
                compare
            }

        }
    }

}
