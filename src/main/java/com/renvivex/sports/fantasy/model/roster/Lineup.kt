package com.renvivex.sports.fantasy.model.roster

import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.data.common.Wildcard
import com.renvivex.sports.fantasy.data.league.rules.Rules
import com.renvivex.sports.fantasy.data.roster.RosterBody
import com.renvivex.sports.fantasy.data.stats.players.StatsBody
import com.renvivex.sports.fantasy.data.team.assets.TeamAssetsAdapter
import com.renvivex.sports.fantasy.data.team.assets.TeamAssetsBody
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Collections

class Lineup() {

    val lineup: MutableList<RosterSlot> = ArrayList()
    /**
     * Position abbreviation to its index in the rules' position list; every slot's rosterId comes
     * from here.
     */
    private val mRosterPositionId = LinkedHashMap<String, Int>()

    var teamId: String? = null
        private set

    private var mRules: Rules? = null
    private var mRestrictIStatus: Boolean = false
    private var mRestrictMlStatus: Boolean = false

    var rosterWarning: String? = null

    var validationErrorMessage: String? = null

    // Variables for MIN/MAX positions on the team
    private val mInitialPositionCount = LinkedHashMap<String, Int>()
    /**
     * Status code to limits. A code is present only if the rules list its exact description, and
     * absent codes are never validated.
     */
    private val mRosterStatusMinMaxArrayMap = LinkedHashMap<String, MinMax>()
    private val mRosterPositionMinMaxArrayMap = LinkedHashMap<String, MinMax>()
    private val mPlayersInActiveRosterPosition = LinkedHashMap<String, Int>()

    var effectivePoint: String? = null

    var stateFarmStatus: String? = "off"
    var stateFarmPlayersList: List<String>? = null
    var showLineupOptimizer: Boolean = false

    var statFilter: Pair<Array<String?>?, Array<String?>?>? = null

    private val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

    var statsBody: StatsBody? = null
        private set

    constructor(teamId: String?, rosterBody: RosterBody?, statsBody: StatsBody?,
                statFilter: Pair<Array<String?>?, Array<String?>?>?) : this() {
        // Without a roster body or team id the lineup stays empty and teamId stays null.
        if (rosterBody == null || teamId == null) return

        this.teamId = teamId
        mRules = rosterBody.rules
        effectivePoint = rosterBody.rosters.point

        if (rosterBody.state_farm_players != null) {
            stateFarmStatus = rosterBody.state_farm_players.state
            stateFarmPlayersList = rosterBody.state_farm_players.players
        }
        // Only the exact string "1" turns the optimizer on.
        showLineupOptimizer = "1" == rosterBody.show_lineup_optimizer
        this.statsBody = statsBody
        this.statFilter = statFilter

        // Only the first team's players build the lineup.
        if (rosterBody.rosters.teams.isNotEmpty()) initLineup(rosterBody.rosters.teams[0].players)

        (if (rosterBody.rosters.teams.isEmpty()) null else rosterBody.rosters.teams)?.first()?.warning?.description?.let {
            rosterWarning = it
        }
    }

    // Needs rules for roster positions and statuses
    constructor(teamId: String?, teamAssetsBody: TeamAssetsBody?, rules: Rules?, point: String?): this() {
        if (teamId == null || teamAssetsBody == null || rules == null) {
            return
        }

        this.teamId = teamId
        mRules = rules
        effectivePoint = point

        initLineup(TeamAssetsAdapter.getPlayersFromTeamAssets(teamAssetsBody))
    }

    val lineupWithNoEmptySlots: List<RosterSlot>
        get() = lineup.filter { item -> !item.isEmpty }

    fun getLineupByPosition(rosterPos: List<String>): List<RosterSlot> {
        return lineup.filter { item -> rosterPos.contains(item.rosterPosition) }
    }

    fun getLineupWithoutPosition(rosterPos: List<String>): List<RosterSlot> {
        return lineup.filterNot { item -> rosterPos.contains(item.rosterPosition) }
    }

    /**
     * Throws IndexOutOfBoundsException for a slot number outside the list.
     */
    fun getRosterSlot(slotNum: Int): RosterSlot {
        return lineup[slotNum]
    }

    /**
     * Player ids match ignoring case. Returns -1 for a null or empty id, an empty lineup, or no
     * match.
     */
    fun getRosterSlotNumByPlayerId(playerId: String?): Int {
        if (playerId.isNullOrEmpty() || lineup.isEmpty())
            return -1

        return lineup
                .firstOrNull { rosterSlot -> rosterSlot.hasPlayer() && rosterSlot.playerId.equals(playerId, ignoreCase = true) }
                ?.slotNum ?: -1
    }

    /**
     * Requires mRules and its roster to be non-null. Fills lineup with active players per
     * position, empty placeholders, then bench groups, and validates.
     */
    private fun initLineup(players: List<PlayerCommon>) {
        val roster = mRules!!.roster
        val statusList = roster!!.statuses
        val positions = roster.positions

        for (statusPosition in statusList) {
            // Descriptions must match exactly; any other status in the rules is ignored.
            when (statusPosition.description) {
                "Reserve Players" -> {
                    mRosterStatusMinMaxArrayMap["RS"] = MinMax(statusPosition.min, statusPosition.max)
                }

                "Injured Players" -> {
                    mRosterStatusMinMaxArrayMap["I"] = MinMax(statusPosition.min, statusPosition.max)
                }
                "Minors Players" -> {
                    mRosterStatusMinMaxArrayMap["ML"] = MinMax(statusPosition.min, statusPosition.max)
                }
                "Practice Players" -> {
                    mRosterStatusMinMaxArrayMap["PR"] = MinMax(statusPosition.min, statusPosition.max)
                }

                "Active Players" -> {
                    mRosterStatusMinMaxArrayMap["A"] = MinMax(statusPosition.min, statusPosition.max)
                }
            }
        }

        mRestrictIStatus = false
        mRestrictMlStatus = false

        mRules?.transactions?.let {
            if (it.lineup_restrict_i_status != null) {
                try {
                    // Any positive number turns the restriction on. A value that is not a number
                    // leaves it off.
                    mRestrictIStatus = it.lineup_restrict_i_status.valueAsString!!.toInt() > 0
                } catch (e: NumberFormatException) {
                    // No sane behavior for this
                }
            }

            if (it.lineup_restrict_ml_status != null) {
                try {
                    mRestrictMlStatus = it.lineup_restrict_ml_status.valueAsString!!.toInt() > 0
                } catch (e: NumberFormatException) {
                    // No sane behavior for this
                }
            }
        }

        var idc = 0
        // idc advances only for positions that have an abbreviation, so ids run 0, 1, 2 and so on
        // in the rules' order with no gaps.
        for (pos in positions) {
            val abbr = pos.abbr ?: continue
            mInitialPositionCount[abbr] = 0
            mRosterPositionId[abbr] = idc

            mRosterPositionMinMaxArrayMap[abbr] = MinMax(pos.min_active, pos.max_active)
            idc++

            mPlayersInActiveRosterPosition[abbr] = 0
        }

        for (pos in positions) {
            val rosterPos = pos.abbr ?: continue
            val rosterId = mRosterPositionId[rosterPos]!!
            var count = mInitialPositionCount[rosterPos]!!
            val minMax = mRosterPositionMinMaxArrayMap[rosterPos]

            for (playerItem in players) {
                if (rosterPos == playerItem.rosterPos) {
                    if ("A" == playerItem.rosterStatus) {
                        val rosterSlot = RosterSlot(playerItem, "A",
                                rosterPos, rosterId)
                        lineup.add(rosterSlot)
                        // decrease the empty slot
                        count++
                    }

                }
            }

            // Store the counts
            mPlayersInActiveRosterPosition[rosterPos] = count

            // Save the starting total for the position
            // Because we want to know if we used some of the empty slots
            mInitialPositionCount[rosterPos] = count

            // if we have no players or fewer than the minimum for the position
            if (count == 0 || count < minMax!!.min) {
                // Add the empty slots
                // obviously for an unlimited max... we add only needed slots
                if (minMax!!.hasRange()) {
                    // This is how we add the "empty" or "missing" slots
                    val emptySlot = RosterSlot()
                    emptySlot.rosterStatus = "A"
                    emptySlot.setRosterPosition(rosterPos, rosterId)

                    lineup.add(emptySlot)
                }
            }
        }

        // Reserve, injured, practice and minors players follow the active ones
        val statusToSort = arrayOf("RS", "I", "PR", "ML")
        for (status in statusToSort) {
            for (pos in positions) {
                val rosterPos = pos.abbr
                for (playerItem in players) {
                    if (rosterPos == playerItem.rosterPos) {
                        if (playerItem.rosterStatus == status) {
                            val rosterId = mRosterPositionId[rosterPos]!!
                            val rosterSlot = RosterSlot(playerItem, status, rosterPos, rosterId)
                            setStateFarmPlayerFlag(rosterSlot)
                            lineup.add(rosterSlot)
                        }
                    }
                }
            }
        }

        // slotNum is numbered only after every slot is added, so it matches the list index.
        // swapPlayer can remove an empty slot, and after that slotNum and index disagree until
        // rebuildLineup renumbers them. The slot-number overloads index into lineup directly.
        var i = 0
        for (rosterSlot in lineup) {
            rosterSlot.slotNum = i++
        }
        validate()
    }


    //***************************************************************************
    // Move/Swap zone
    //***************************************************************************

    fun swapPlayer(srcSlotNum: Int, dstSlotNum: Int, ignoreEligibility: Boolean) {
        swapPlayer(lineup[srcSlotNum], lineup[dstSlotNum], ignoreEligibility)
    }

    /**
     * This will swap two slots.  It changes both the positions and the statuses of the slots.  You
     * might be able to send both players to active status legally.

     * @param srcSlot This should be the slot that is dragged.
     * *
     * @param dstSlot This should be the slot that is selected.
     * *
     * @param ignoreEligibility This will allow you to move players around where previously
     * * it would not honor player eligibility.  This is good for MOVE vs SWAP
     */
    fun swapPlayer(srcSlot: RosterSlot, dstSlot: RosterSlot, ignoreEligibility: Boolean) {
        // Save local swapping vars for position and status swapping
        val sourceStatus = srcSlot.rosterStatus
        val targetStatus = dstSlot.rosterStatus

        val sourcePosition = srcSlot.rosterPosition
        val targetPosition = dstSlot.rosterPosition

        if (srcSlot.hasPlayer() && dstSlot.hasPlayer()) {
            // If we have two players
            // Honor the eligibility stuff

            if (ignoreEligibility || srcSlot.player!!.eligiblePositions?.contains(targetPosition) == true) {
                // Source slot player eligible... send him over
                srcSlot.rosterStatus = targetStatus
                val rosterId = mRosterPositionId[targetPosition]!!
                srcSlot.setRosterPosition(targetPosition, rosterId)
            } else {
                // Benching sets status RS and keeps the slot's current position.
                sendToBenchPlayers(srcSlot)
            }

            // Need to test the target player
            var isTargetEligible = false

            if ((dstSlot.player != null
                            ) // Target Player has Data
                    && dstSlot.player!!.eligiblePositions != null
                    && dstSlot.player!!.eligiblePositions!!.contains(sourcePosition)
                    && sourceStatus != null) {

                // The target must fit both the source position and the source status. A source
                // status of RS falls to false, so the target is benched but keeps its own current
                // position.
                isTargetEligible = when (sourceStatus) {
                    "A" -> true
                    "I" -> isPlayerEligibleForInjuredStatus(dstSlot)
                    "PR" -> isPlayerEligibleForPractice(dstSlot)
                    "ML" -> isPlayerEligibleForMinorsStatus(dstSlot)
                    else -> false
                }
            }

            // Honor the eligibility stuff
            if (isTargetEligible) {
                // Target player eligible... send him over
                dstSlot.rosterStatus = sourceStatus
                val rosterId = mRosterPositionId[sourcePosition]!!
                dstSlot.setRosterPosition(sourcePosition, rosterId)
            } else {
                sendToBenchPlayers(dstSlot)
            }

        } else if (srcSlot.player == null) {
            // An empty slot was dragged:
            // the target player takes the source slot's status and position

            dstSlot.rosterStatus = sourceStatus
            val rosterId = mRosterPositionId[sourcePosition]!!
            dstSlot.setRosterPosition(sourcePosition, rosterId)

            // Delete the empty slot
            lineup.remove(srcSlot)
        } else if (dstSlot.player == null) {

            // The target slot is empty:
            // the source player takes the target slot's status and position

            srcSlot.rosterStatus = targetStatus
            val rosterId = mRosterPositionId[targetPosition]!!
            srcSlot.setRosterPosition(targetPosition, rosterId)

            // Delete the empty slot
            lineup.remove(dstSlot)
        }

        srcSlot.setDirtyIfRowChanged()
        dstSlot.setDirtyIfRowChanged()
    }

    fun setPlayerRosterPos(slotNum: Int, rosterPos: String) {
        setPlayerRosterPos(lineup[slotNum], rosterPos)
    }

    /**
     * Sets the position of the roster slot.  This has to be one of the roster positions or
     * the world will melt.
     * @param rosterSlot This is the roster slot to modify.
     * *
     * @param rosterPos Must be one of the roster positions.  Will set dirty flag.  Will melt if invalid roster position requested.
     */
    private fun setPlayerRosterPos(rosterSlot: RosterSlot, rosterPos: String) {
        // Throws NullPointerException if rosterPos is not one of the rules' positions.
        val rosterPositionId = mRosterPositionId[rosterPos]!!
        rosterSlot.setRosterPosition(rosterPos, rosterPositionId)
        rosterSlot.setDirtyIfRowChanged()
    }

    fun sendToActivePlayers(slotNum: Int) {
        sendToActivePlayers(lineup[slotNum])
    }

    /**
     * This will set the status of a player to active
     * @param rosterSlot This is the slot to modify the active status.
     * *
     * @throws RuntimeException If this row is empty
     */
    private fun sendToActivePlayers(rosterSlot: RosterSlot) {
        if (!rosterSlot.hasPlayer()) {
            throw RuntimeException("ONLY ROW WITH A PLAYER CAN BE SENT TO ACTIVE")
        }

        // An empty active slot at the same position is preferred and filled through swapPlayer,
        // which removes that slot. Otherwise the status becomes A directly, without checking the
        // position's max.
        for (rosterSlotMine in lineup) {
            // Only check for empty active slots
            // For the same position with this player that wants to be in the starter
            if ("A" == rosterSlotMine.rosterStatus && rosterSlotMine.isEmpty
                    && rosterSlot.rosterPosition == rosterSlotMine.rosterPosition) {
                // Call swap code in this method
                swapPlayer(rosterSlot, rosterSlotMine, false)
                return
            }
        }

        // No empty active slot found: set the status and mark dirty
        rosterSlot.rosterStatus = "A"
        rosterSlot.setDirtyIfRowChanged()
    }

    fun sendToBenchPlayers(slotNum: Int) {
        sendToBenchPlayers(lineup[slotNum])
    }

    /**
     * Set the roster status for a slot to reserve status.
     * @param rosterSlot This is the roster slot to send to bench.
     * *
     * @throws RuntimeException If this row is empty
     */
    private fun sendToBenchPlayers(rosterSlot: RosterSlot) {
        if (!rosterSlot.hasPlayer()) {
            throw RuntimeException("ONLY ROW WITH A PLAYER CAN BE SENT TO BENCH")
        }

        rosterSlot.rosterStatus = "RS"
        rosterSlot.setDirtyIfRowChanged()
    }

    fun sendToInjuredPlayers(slotNum: Int) {
        sendToInjuredPlayers(lineup[slotNum])
    }

    /**
     * Set the roster status of a slot to injured.
     * @param rosterSlot This is the roster slot that will have roster status modified.
     * *
     * @throws RuntimeException If this row is empty.
     */
    private fun sendToInjuredPlayers(rosterSlot: RosterSlot) {
        if (!rosterSlot.hasPlayer()) {
            throw RuntimeException("ONLY ROW WITH A PLAYER CAN BE SENT TO INJURED")
        }

        rosterSlot.rosterStatus = "I"
        rosterSlot.setDirtyIfRowChanged()
    }

    fun sendToPracticePlayers(slotNum: Int) {
        sendToPracticePlayers(lineup[slotNum])
    }

    /**
     * Set the roster status of a slot to practice.
     * @param rosterSlot This is the roster slot that will have status changed for.
     * *
     * @throws RuntimeException If this row is empty.
     */
    private fun sendToPracticePlayers(rosterSlot: RosterSlot) {
        if (!rosterSlot.hasPlayer()) {
            throw RuntimeException("ONLY ROW WITH A PLAYER CAN BE SENT TO PRACTICE")
        }

        rosterSlot.rosterStatus = "PR"
        rosterSlot.setDirtyIfRowChanged()
    }

    fun sendToMinorsPlayers(slotNum: Int) {
        sendToMinorsPlayers(lineup[slotNum])
    }

    /**
     * Set the roster status to minors.
     * @param rosterSlot This is the slot to change the roster status within.
     * *
     * @throws RuntimeException IF this row is empty
     */
    private fun sendToMinorsPlayers(rosterSlot: RosterSlot) {
        if (!rosterSlot.hasPlayer()) {
            throw RuntimeException("ONLY ROW WITH A PLAYER CAN BE SENT TO MINORS")
        }

        rosterSlot.rosterStatus = "ML"
        rosterSlot.setDirtyIfRowChanged()
    }

    /**
     * Call this after moves. Each position short of its minimum gets back at most one empty active
     * slot. The active counts that isPlayerEligibleForActiveStatus reads are refreshed here, so
     * they stay stale between a move and the next rebuild.
     */
    fun rebuildLineup() {
        // Fill the holes after people move around

        // This will loop thru the positions and fill any holes
        // Dirty only for those the user moved from active

        // If the lineup has an Active roster status
        if (lineupHasRosterStatus("A")) {
            for (pos in mRules!!.roster!!.positions) {
                val rosterPos = pos.abbr ?: continue
                var emptyOnActive: RosterSlot? = null
                var count = 0

                for (rosterSlot in lineup) {
                    if ("A" == rosterSlot.rosterStatus && rosterPos == rosterSlot.rosterPosition) {
                        if (rosterSlot.isEmpty) {
                            // Use it only the first one found
                            if (emptyOnActive == null) {
                                emptyOnActive = rosterSlot
                            }
                        } else {
                            // Counting active players
                            count++
                        }
                    }
                }

                // Save count so we know values
                mPlayersInActiveRosterPosition[rosterPos] = count

                val minMax = mRosterPositionMinMaxArrayMap[rosterPos]

                if (count < minMax!!.min) {
                    // DIRTY only IF the original start was larger
                    // Than the current active line that we have
                    val currDirty = count < mInitialPositionCount[rosterPos]!!

                    if (emptyOnActive != null) {
                        emptyOnActive.isDirty = currDirty
                    } else {
                        val rosterSlot = RosterSlot()
                        rosterSlot.rosterStatus = "A"
                        val rosterId = mRosterPositionId[rosterPos]!!
                        rosterSlot.setRosterPosition(rosterPos, rosterId)

                        rosterSlot.isDirty = currDirty

                        lineup.add(rosterSlot)
                    }
                }
            }
        }

        // Sort by position, then by status
        lineup.sortWith(RosterSlot.rosterPositionComparator)
        lineup.sortWith(RosterSlot.rosterStatusComparator)

        var i = 0
        for (rosterSlot in lineup) {
            // Set State Farm
            setStateFarmPlayerFlag(rosterSlot)
            rosterSlot.slotNum = i++
        }

        rosterWarning = null

        validate()
    }

    /**
     * Only a slot that is not active and whose player id is in the list is flagged. A null or
     * empty list leaves the flag as it was.
     */
    private fun setStateFarmPlayerFlag(rosterSlot: RosterSlot) {
        stateFarmPlayersList?.let {
            for (id in it) {
                if (TextUtils.equals(rosterSlot.playerId, id) && "A" != rosterSlot.rosterStatus) {
                    rosterSlot.isStateFarmPlayer = true
                    break
                } else {
                    rosterSlot.isStateFarmPlayer = false
                }
            }
        }
    }

    fun getEligiblePlayersForSwap(slotNum: Int, ignorePlayerLock: Boolean): List<RosterSlot> {
        return getEligiblePlayersForSwap(lineup[slotNum],
                if (lineup[slotNum].player == null) null else lineup[slotNum].player!!.eligiblePositions, ignorePlayerLock)
    }

    /**
     *  @param selectedRow Moving from position
     * *
     *  @param selectedPlayerEligiblePositions Moving to position.
     * *
     *  @param ignorePlayerLock
     * *
     *
     * *
     * @return The slots the selected row can be swapped with, sorted by
     * * roster position and then by roster status.
     */
    fun getEligiblePlayersForSwap(
            selectedRow: RosterSlot,
            selectedPlayerEligiblePositions: List<String>?,
            ignorePlayerLock: Boolean): List<RosterSlot> {

        val sourceRosterPos = selectedRow.rosterPosition
        val resultList = ArrayList<RosterSlot>()

        // For an empty selected slot, candidates are other occupied slots whose players can play
        // this slot's position. Slots with the same status and position are excluded, and so are
        // locked players unless ignorePlayerLock is set.
        if (!selectedRow.hasPlayer()) {
            // Address empty slots
            for (rosterSlot in lineup) {
                if (selectedRow != rosterSlot && !rosterSlot.isEmpty) {
                    // no point in adding rows with the same roster status
                    // and roster position
                    // won't add roster players who are locked
                    // and don't have players
                    if (selectedRow.rosterStatus == rosterSlot.rosterStatus
                            && selectedRow.rosterPosition == rosterSlot.rosterPosition ||
                            !rosterSlot.hasPlayer() || rosterSlot.isPlayerLocked && !ignorePlayerLock) {
                        continue
                    }

                    // Check to see if this row's player is eligible for this row
                    // If so - this is a possible position for him to be used
                    if (rosterSlot.player!!.eligiblePositions != null &&
                            rosterSlot.player!!.eligiblePositions!!.contains(sourceRosterPos)) {
                        resultList.add(rosterSlot)
                    }
                }
            }

            Collections.sort(resultList, RosterSlot.rosterPositionComparator)
            Collections.sort(resultList, RosterSlot.rosterStatusComparator)

            return resultList
        }

        // A player with no eligible positions has nothing to swap with.
        if (selectedPlayerEligiblePositions.isNullOrEmpty()) {
            // This check makes sure we don't pass empty data along
            // with eligibility
            return resultList
        }

        for (rosterSlot in lineup) {
            // no point in adding rows with the same roster status
            // and roster position
            if (selectedRow == rosterSlot ||
                    selectedRow.rosterStatus == rosterSlot.rosterStatus
                    && selectedRow.rosterPosition == rosterSlot.rosterPosition) {
                continue
            }

            // An active selected player may go to active slots only at positions he can play.
            // Non-active slots qualify only if their player can play the selected position.
            if ("A" == selectedRow.rosterStatus) {
                if ("A" == rosterSlot.rosterStatus) {
                    if (selectedPlayerEligiblePositions.contains(rosterSlot.rosterPosition) &&
                            (rosterSlot.isEmpty || rosterSlot.hasPlayer() && (!rosterSlot.isPlayerLocked || ignorePlayerLock))) {
                        resultList.add(rosterSlot)
                    }
                } else if (rosterSlot.hasPlayer() && (!rosterSlot.isPlayerLocked || ignorePlayerLock) &&
                        // Test for rosterSlot player
                        rosterSlot.player!!.eligiblePositions != null &&
                        rosterSlot.player!!.eligiblePositions!!.contains(selectedRow.rosterPosition)) {
                    resultList.add(rosterSlot)
                }
            } else {
                if (selectedPlayerEligiblePositions.contains(rosterSlot.rosterPosition) &&
                        (rosterSlot.isEmpty || rosterSlot.hasPlayer() && (!rosterSlot.isPlayerLocked || ignorePlayerLock))) {
                    resultList.add(rosterSlot)
                }
            }
        }

        Collections.sort(resultList, RosterSlot.rosterPositionComparator)
        Collections.sort(resultList, RosterSlot.rosterStatusComparator)

        return resultList
    }


    //***************************************************************************
    // Validation
    //***************************************************************************

    class MinMax(min: String?, max: String?) {
        var min: Int = 0
        var max: Int = 0
        var isUnlimitedMax = false

        init {
            this.min = min?.toIntOrNull() ?: 0
            this.max = max?.toIntOrNull() ?: 0
            // A null, empty or "No Limit" max is unlimited, and the max value is then 0.
            // Non-numeric text reads as 0. For example, ("1", "No Limit") gives min 1, max 0,
            // unlimited.
            this.isUnlimitedMax = max == null || max.isEmpty() || "No Limit" == max
        }

        /**
         * False only when min and max are both 0 or less and max is bounded, e.g. ("0", "0"). Such
         * a status or position is treated as not allowed.
         */
        fun hasRange(): Boolean {
            return isUnlimitedMax || min > 0 || max > 0
        }

        /**
         * An unlimited max accepts every value, including ones below min.
         */
        operator fun contains(value: Int): Boolean {
            return if (isUnlimitedMax) {
                true
            } else !(value > max || min > value)
        }

        /**
         * @param value - The value to compare against the range
         * *
         * @return -1 if below min, 1 if above max, 0 otherwise
         */
        operator fun compareTo(value: Int): Int {
            if (value < min) {
                return -1
            } else if (value > max) {
                return 1
            }

            return 0
        }
    }

    fun isDirty(): Boolean {
        for (rosterSlot in lineup) {
            if (rosterSlot.isDirty) {
                return true
            }
        }

        return false
    }

    private fun validate() {

        var activeCount = 0
        var reserveCount = 0
        var injuredCount = 0
        var practiceCount = 0
        var minorsCount = 0
        var activeNoLongerEligibleForIL = 0
        var activeNoLongerEligibleForML = 0

        val errorMessages = StringBuilder()
        val activePositionCounts = LinkedHashMap<String?, Int>()

        validationErrorMessage = null

        // Every known position starts at 0, so positions with no active players are still checked
        // against their minimum.
        for (pos in mRosterPositionMinMaxArrayMap.keys) {
            activePositionCounts[pos] = 0
        }

        for (rosterSlot in lineup) {
            if (rosterSlot.isEmpty) {
                continue
            }

            when (rosterSlot.rosterStatus) {
                "A" -> activeCount++

                "RS" -> reserveCount++

                "I" -> {
                    injuredCount++
                    if (rosterSlot.isNoLongerEligibleForIL) {
                        activeNoLongerEligibleForIL++
                    }
                }
                "PR" -> practiceCount++

                "ML" -> {
                    minorsCount++
                    if (rosterSlot.isNoLongerEligibleForML) {
                        activeNoLongerEligibleForML++
                    }
                }
            }

            if ("A" == rosterSlot.rosterStatus) {
                val rosterPos = rosterSlot.rosterPosition
                activePositionCounts[rosterPos] = activePositionCounts[rosterPos]!! + 1
            }
        }

        var validActive = true
        var validReserve = true
        var validInjured = true
        var validPractice = true
        var validMinors = true

        if (mRosterStatusMinMaxArrayMap.containsKey("A")) {
            val activeMinMax = mRosterStatusMinMaxArrayMap["A"]!!
            validActive = activeMinMax.contains(activeCount)
            if (!validActive) buildRosterStatusValidationErrorMsg(errorMessages, activeMinMax, activeCount, "active players")
        }

        if (mRosterStatusMinMaxArrayMap.containsKey("RS")) {
            val reserveMinMax = mRosterStatusMinMaxArrayMap["RS"]!!
            validReserve = reserveMinMax.contains(reserveCount)
            if (!validReserve) buildRosterStatusValidationErrorMsg(errorMessages, reserveMinMax, reserveCount, "bench players")
        }

        if (mRosterStatusMinMaxArrayMap.containsKey("I")) {
            val injuredMinMax = mRosterStatusMinMaxArrayMap["I"]!!
            validInjured = injuredMinMax.contains(injuredCount)
            if (!validInjured) buildRosterStatusValidationErrorMsg(errorMessages, injuredMinMax, injuredCount, "injured players")
        }

        if (mRosterStatusMinMaxArrayMap.containsKey("PR")) {
            val practiceMinMax = mRosterStatusMinMaxArrayMap["PR"]!!
            validPractice = practiceMinMax.contains(practiceCount)
            if (!validPractice) buildRosterStatusValidationErrorMsg(errorMessages, practiceMinMax, practiceCount, "practice players")
        }

        if (mRosterStatusMinMaxArrayMap.containsKey("ML")) {
            val minorsMinMax = mRosterStatusMinMaxArrayMap["ML"]!!
            validMinors = minorsMinMax.contains(minorsCount)
            if (!validMinors) buildRosterStatusValidationErrorMsg(errorMessages, minorsMinMax, minorsCount, "minors players")
        }

        val allIsValid = validActive && validReserve && validInjured && validPractice && validMinors

        for ((key, minMax) in mRosterPositionMinMaxArrayMap) {
            if (!activePositionCounts.containsKey(key)) {
                buildPositionValidationErrorMsg(errorMessages, minMax, minMax.min - 1, key)
            } else {
                val activePosCount = activePositionCounts[key]!!
                buildPositionValidationErrorMsg(errorMessages, minMax, activePosCount, "active $key")
            }
        }

        buildEnforceLineupErrorMsg(errorMessages, activeNoLongerEligibleForIL, activeNoLongerEligibleForML)

        // Null only when every status count is in range, no position message was written and no IL
        // or ML player must come off. Any problem gives text starting with "WARNING: \n".
        validationErrorMessage = if (allIsValid && errorMessages.isEmpty()
                && activeNoLongerEligibleForIL <= 0 && activeNoLongerEligibleForML <= 0) {
            null//Valid
        } else {
            "WARNING: \n" + errorMessages
        }
    }

    private fun buildEnforceLineupErrorMsg(sb: StringBuilder, numComingOffIL: Int, numComingOffML: Int) {

        if (numComingOffIL > 0) {
            sb.append("You have ").append(numComingOffIL).append( if (numComingOffIL == 1) " player " else " players ") .append("no longer eligible for IL and will be moved to reserves the next time you set your lineup. ")
        }

        if (numComingOffML > 0) {
            sb.append("You have ").append(numComingOffML).append( if (numComingOffML == 1) " player " else " players ").append("no longer eligible in Minors and will be moved to reserves the next time you set your lineup. ")
        }
    }

    private fun buildPositionValidationErrorMsg(
            sb: StringBuilder,
            minMax: MinMax,
            count: Int,
            rosterStatusOrPos: String) {
        if (minMax.contains(count)) {
            return
        }

        sb.append("You have ").append(count).append(" ").append(rosterStatusOrPos).append(". ")

        if (minMax.compareTo(count) < 0) {
            sb.append("You must have at least ").append(minMax.min).append(". ")
        } else if (minMax.compareTo(count) > 0) {
            sb.append("At most ").append(minMax.max).append(" are allowed. ")
        }
    }

    private fun buildRosterStatusValidationErrorMsg(
            sb: StringBuilder,
            minMax: MinMax?,
            count: Int,
            rosterStatusOrPos: String) {
        if (minMax == null || minMax.contains(count)) {
            return
        }

        sb.append("You have ").append(count).append(" ").append(rosterStatusOrPos).append(". ")

        // When min and max are both positive and differ, the "Between" form is used whether the
        // count is too low or too high. For example, min 2, max 5 and 7 reserves give "You have 7
        // bench players. Between 2 and 5 are allowed."
        if (minMax.min > 0 && minMax.max > 0 && minMax.min != minMax.max) {
            sb.append("Between ").append(minMax.min).append(" and ").append(minMax.max).append(" are allowed.")
        } else if (minMax.compareTo(count) < 0) {
            sb.append("You must have at least ").append(minMax.min).append(". ")
        } else if (minMax.compareTo(count) > 0) {
            sb.append("At most ").append(minMax.max).append(" are allowed. ")
        }
    }

    class PositionChange {
        var pos: String? = null
    }

    /**
     * Produces JSON. Each status with a range and a payload key maps to an object keyed by player
     * id, holding the new position of each dirty, occupied slot in that status. A status with no
     * changes is still sent as an empty object. Then come team, point and, for commissioners,
     * commish_action "1".
     */
    fun createSaveLineupPayload(isCommish: Boolean): String {
        val mapPayload = LinkedHashMap<String, Any?>()

        for ((key, statusMinMax) in mRosterStatusMinMaxArrayMap) {

            if (!statusMinMax.hasRange()) {
                // Don't process or send down keys for statuses we can not have
                // We will send down roster for Active, Bench (reserve), injured...
                // all data will be empty unless there is a change!
                continue
            }

            val lineupChanges = LinkedHashMap<String?, PositionChange>()
            val category = RosterStatus.getLineupChangesPayloadJsonKey(key)

            if (category != null) {
                mapPayload[category] = lineupChanges
                for (rosterSlot in lineup) {
                    // A player id seen twice in one status keeps only the later slot's position.
                    if (rosterSlot.isDirty && rosterSlot.hasPlayer() && key == rosterSlot.rosterStatus) {
                        val changes = PositionChange()
                        changes.pos = rosterSlot.rosterPosition
                        lineupChanges[rosterSlot.playerId] = changes
                    }
                }
            }
        }

        mapPayload["team"] = teamId
        mapPayload["point"] = effectivePoint

        if (isCommish) {
            // Adding this only if we need and the backend stuff is for commish actions
            mapPayload["commish_action"] = "1"
        }

        val type = Types.newParameterizedType(MutableMap::class.java, String::class.java,
                Any::class.java)
        val jsonAdapter = moshi.adapter<MutableMap<String, Any?>>(type)

        return jsonAdapter.toJson(mapPayload)
    }

    fun getEnforceILPlayers(): List<PlayerCommon> {
        val ilPlayers = ArrayList<PlayerCommon>()
        for (rosterSlot in lineup) {
            // Only injured slots whose player is no longer IL-eligible are listed; validate counts
            // the same players.
            if (rosterSlot.hasPlayer() && "I" == rosterSlot.rosterStatus) {
                if (rosterSlot.isNoLongerEligibleForIL) {
                    ilPlayers.add(rosterSlot.player as PlayerCommon)
                }
            }
        }

        return ilPlayers
    }

    fun getEnforceMLPlayers(): List<PlayerCommon> {
        val mlPlayers = ArrayList<PlayerCommon>()
        for (rosterSlot in lineup) {
            if (rosterSlot.hasPlayer() && "ML" == rosterSlot.rosterStatus) {
                if (rosterSlot.isNoLongerEligibleForML) {
                    mlPlayers.add(rosterSlot.player as PlayerCommon)
                }
            }
        }

        return mlPlayers
    }

    val wildcards: List<Wildcard>
        get() = mRules?.wildcards ?: emptyList()

    /**
     * Matches case-sensitively, unlike getRosterSlotNumByPlayerId.
     */
    fun getTeamLineupItemForPlayerId(playerId: String?): RosterSlot? {
        if (playerId == null) return null
        for (rosterSlot in lineup) {
            // NOTE: This compares pure text
            if (playerId == rosterSlot.playerId) {
                return rosterSlot
            }
        }
        return null
    }

    private fun lineupHasRosterStatus(rosterStatus: String): Boolean {
        // A status absent from the rules, or one with no range, counts as not in use.
        return mRosterStatusMinMaxArrayMap.containsKey(rosterStatus) &&
                mRosterStatusMinMaxArrayMap[rosterStatus]!!.hasRange()
    }

    /**
     * Keys are the status codes, and each value says whether the slot may move to that status.
     */
    fun getEligibleRosterStatusForPlayer(slotNum: Int): Bundle {
        val bundle = Bundle()
        val rosterSlot = getRosterSlot(slotNum)

        bundle.putBoolean("A", isPlayerEligibleForActiveStatus(rosterSlot))
        bundle.putBoolean("RS", isPlayerEligibleForBenchStatus(rosterSlot))
        bundle.putBoolean("I", isPlayerEligibleForInjuredStatus(rosterSlot))
        bundle.putBoolean("PR", isPlayerEligibleForPractice(rosterSlot))
        bundle.putBoolean("ML", isPlayerEligibleForMinorsStatus(rosterSlot))

        return bundle
    }

    /**
     * Uses active counts from the last initLineup or rebuildLineup. A position missing from the
     * rules gives false, and an unlimited max gives true.
     */
    private fun isPlayerEligibleForActiveStatus(rosterSlot: RosterSlot): Boolean {
        if (!rosterSlot.hasPlayer() || "A" == rosterSlot.rosterStatus) {
            return false
        }

        val rosterPos = rosterSlot.rosterPosition
        val minMax = mRosterPositionMinMaxArrayMap[rosterPos]

        if (minMax != null) {
            if (minMax.isUnlimitedMax) {
                return true
            }

            val actualCount = mPlayersInActiveRosterPosition[rosterPos]!!
            return actualCount < minMax.max
        }

        return false
    }

    private fun isPlayerEligibleForBenchStatus(rosterSlot: RosterSlot): Boolean {
        return rosterSlot.hasPlayer() && mRosterStatusMinMaxArrayMap.containsKey("RS") &&
                mRosterStatusMinMaxArrayMap["RS"]!!.hasRange() &&
                "RS" != rosterSlot.rosterStatus
    }

    private fun isPlayerEligibleForInjuredStatus(rosterSlot: RosterSlot): Boolean {
        if (!rosterSlot.hasPlayer() || !mRosterStatusMinMaxArrayMap.containsKey("I") ||
                !mRosterStatusMinMaxArrayMap["I"]!!.hasRange()) {
            return false
        }

        if ("I" == rosterSlot.rosterStatus) {
            return false
        }

        val isILEligible = rosterSlot.player?.let {
            it.proStatus == "IL" || it.proStatus == "IR"
        } ?: false

        // With the restriction off, any occupied slot not already injured qualifies. With it on,
        // the player's pro status must be IL or IR.
        return !mRestrictIStatus || isILEligible
    }

    private fun isPlayerEligibleForPractice(rosterSlot: RosterSlot): Boolean {
        return rosterSlot.hasPlayer() && mRosterStatusMinMaxArrayMap.containsKey("PR") &&
                mRosterStatusMinMaxArrayMap["PR"]!!.hasRange() &&
                "PR" != rosterSlot.rosterStatus
    }

    private fun isPlayerEligibleForMinorsStatus(rosterSlot: RosterSlot): Boolean {
        if (!rosterSlot.hasPlayer() || !mRosterStatusMinMaxArrayMap.containsKey("ML") ||
                !mRosterStatusMinMaxArrayMap["ML"]!!.hasRange()) {
            return false
        }

        // With the restriction on, only a pro status of "M" qualifies.
        return "ML" != rosterSlot.rosterStatus && (!mRestrictMlStatus || "M" == rosterSlot.player!!.proStatus)
    }

    override fun toString(): String {
        val sb = StringBuilder("[TEAM LINEUP]\n")
        for (rosterSlot in lineup) {
            sb.append(rosterSlot.toString()).append("\n")
        }
        return sb.toString()
    }

    val isLineupInDailyLeague: Boolean
        get() = mRules?.isDailyLeague ?: false

    fun rollingLocksEnabled(): Boolean = mRules?.hasRollingLocks() ?: false
}
