package com.renvivex.sports.fantasy.model.draftroom

import android.text.TextUtils
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.data.league.rules.Position
import com.renvivex.sports.fantasy.util.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds the draft room state taken from server updates. reset and onNewStateUpdate are
 * synchronized, but the getters read the atomics without locking, so a reader running during an
 * update can see some fields already changed and others not.
 */
class DraftRoom {
    companion object {
        /**
         * These constants are used for indicating a change in particular fields
         */
        private const val MASK_CUR_PICK_AND_ROUND = 1

        /**
         * Each mask is one bit in mFieldsUpdated. Pick and round share one bit, and so do the
         * on-the-clock and on-deck teams.
         */
        private const val MASK_ON_THE_CLOCK = 1 shl 1

        private const val MASK_USE_ROBOT = 1 shl 2

        private const val MASK_DEADLINE = 1 shl 3

        private const val MASK_SERVER_TIME = 1 shl 4

        private const val MASK_DRAFT_ROOM_STATE = 1 shl 5

        private const val LEAGUE_ROSTER_POSITIONS = "league_roster_positions"
        /**
         * Draft room states
         */
        const val DRAFT_ROOM_IDLE = 0

        const val DRAFT_ROOM_AWAITING_START = 1

        const val DRAFT_ROOM_PICKING = 2

        const val DRAFT_ROOM_SUSPENDED = 3

        const val DRAFT_ROOM_COMPLETED = 4

        const val AWAITING_START = "awaitingstart"

        const val PICKING = "picking"

        const val SUSPENDED = "suspended"

        const val COMPLETED = "completed"
    }

    var mTeams = ConcurrentHashMap<String, Team>()

    var mLeagueRosterPositions = ConcurrentHashMap<String, List<Position>>()

    /**
     * current draft room state
     */
    private var mState = AtomicInteger(DRAFT_ROOM_IDLE)

    /**
     * pick field
     */
    private var mCurPick = AtomicInteger(0)

    /**
     * round field
     */
    private var mCurRound = AtomicInteger(0)

    /**
     * upcomingorder field - number of picks until the user's team is up, -1 if unknown,
     * size of the upcoming order if the team is not in it
     */
    private var mUpInNPicks = AtomicInteger(-1)

    /**
     * onTheClockTeamId field
     */
    var onTheClockTeamId = AtomicInteger(0)

    /**
     * onTheDeckTeamId field
     */
    var onTheDeckTeamId = AtomicInteger(0)

    /**
     * currentTime field
     */
    private var mCurServerTimeMillis = AtomicLong(0)

    /**
     * local time when currentTime field set
     */
    private var mCurLocalTimeMillis = AtomicLong(0)

    /**
     * pickclockwasstartedtimestamp field
     */
    private var mCurPickClockStartedMillis = AtomicLong(0)

    /**
     * deadline field
     */
    private var mCurDeadline = AtomicLong(0)

    /**
     * deadline field as sent by the server, before the shift to the local clock
     */
    private var mCurServerDeadline = AtomicLong(0)

    private var mCurTotalClockIntervalMillis = AtomicLong(0)

    /**
     * whether autopilot is on
     */
    private var mOnAutopilot = AtomicBoolean(false)
    /**
     * useRobot field
     */
    private var mUseRobot = AtomicBoolean(false)
    /**
     * Set only by onNewStateUpdate, by comparing each team id in the update with draftTeamId.
     */
    private var mUserIsOnTheClock = AtomicBoolean(false)
    private var mUserIsOnTheDeck = AtomicBoolean(false)
    private var mUserIsInDraftOrder = AtomicBoolean(false)

    /**
     * tells what fields in this object have been updated
     */
    private var mFieldsUpdated = AtomicInteger(0)

    /**
     * maximum number of reserves
     */
    var maxReserves = 0

    /**
     * this map sets limit per roster position abbreviation
     */
    private val mRosterPosMax = HashMap<String,Int>()

    /**
     * Returns every field to its initial value. mLeagueRosterPositions is not cleared here, so it
     * keeps the positions from the last setLeagueRosterPositions call.
     */
    @Synchronized
    fun reset() {
        Logger.d("@@@@@@ DRAFT ROOM RESET @@@@@@")
        mState.set(DRAFT_ROOM_IDLE)
        mCurPick.set(0)
        mCurRound.set(0)
        mUpInNPicks.set(-1)
        onTheClockTeamId.set(0)
        onTheDeckTeamId.set(0)
        mOnAutopilot.set(false)
        mUseRobot.set(false)
        mUserIsOnTheClock.set(false)
        mUserIsOnTheDeck.set(false)
        mUserIsInDraftOrder.set(false)
        mCurServerTimeMillis.set(0)
        mCurLocalTimeMillis.set(0)
        mCurPickClockStartedMillis.set(0)
        mCurDeadline.set(0)
        mCurServerDeadline.set(0)
        mCurTotalClockIntervalMillis.set(0)
        mFieldsUpdated.set(0)
        mTeams.clear()
        mRosterPosMax.clear()
        maxReserves = 0
    }

    fun hasRoundAndPickUpdate(): Boolean {
        return (mFieldsUpdated.get() and MASK_CUR_PICK_AND_ROUND) != 0
    }

    fun hasOnTheClockUpdate(): Boolean {
        return (mFieldsUpdated.get() and MASK_ON_THE_CLOCK) != 0
    }

    fun hasUseRobotUpdate(): Boolean {
        return (mFieldsUpdated.get() and MASK_USE_ROBOT) != 0
    }

    fun hasDeadlineUpdate(): Boolean {
        return (mFieldsUpdated.get() and MASK_DEADLINE) != 0
    }

    fun hasServerTimeUpdate(): Boolean {
        return (mFieldsUpdated.get() and MASK_SERVER_TIME) != 0
    }

    fun hasDraftRoomStateUpdate(): Boolean {
        return (mFieldsUpdated.get() and MASK_DRAFT_ROOM_STATE) != 0
    }

    fun getUpInNPicks(): Int {
        return mUpInNPicks.get()
    }

    fun isUserInDraftOrder(): Boolean {
        return mUserIsInDraftOrder.get()
    }

    @Synchronized
    fun onNewStateUpdate(draftTeamId: String, newState: NewState): Boolean {
        var previousValue = -1
        var newValue: Int
        // Flags are cleared on every call, so the has*Update methods report only what changed in
        // the most recent update.
        mFieldsUpdated.set(0)

        //opick
        try {
            if (!TextUtils.isEmpty(newState.opick)) {
                newValue = Integer.parseInt(newState.opick!!)
                previousValue = mCurPick.getAndSet(newValue)
                if (previousValue != newValue) {
                    mFieldsUpdated.set(mFieldsUpdated.get() or MASK_CUR_PICK_AND_ROUND)
                }
            }
        } catch (ignored: NumberFormatException) {

        }

        //round
        try {
            if (!TextUtils.isEmpty(newState.round)) {
                newValue = Integer.parseInt(newState.round!!)
                previousValue = mCurRound.getAndSet(newValue)
                if (previousValue != newValue) {
                    mFieldsUpdated.set(mFieldsUpdated.get() or MASK_CUR_PICK_AND_ROUND)
                }
            }
        } catch (ignored: NumberFormatException) {

        }

        //onclockteamid
        try {
            // An empty or "0" team id leaves the previous on-the-clock team and the user flag
            // unchanged. The user match compares the raw strings, so "07" does not match "7".
            if (!TextUtils.isEmpty(newState.onclockteamid) && ("0" != newState.onclockteamid)) {
                newValue = Integer.parseInt(newState.onclockteamid!!)
                previousValue = onTheClockTeamId.getAndSet(newValue)
                if (previousValue != newValue) {
                    mFieldsUpdated.set(mFieldsUpdated.get() or MASK_ON_THE_CLOCK)
                }

                if (draftTeamId == newState.onclockteamid) {
                    mUserIsOnTheClock.set(true)
                } else {
                    mUserIsOnTheClock.set(false)
                }
            }
        } catch (ignored: NumberFormatException) {

        }

        //ondeckteamid
        try {
            if (!TextUtils.isEmpty(newState.ondeckteamid) && ("0" != newState.ondeckteamid)) {
                newValue = Integer.parseInt(newState.ondeckteamid!!)
                previousValue = onTheDeckTeamId.getAndSet(newValue)
                if (previousValue != newValue) {
                    // A change of the on-deck team raises the same bit as the on-the-clock team.
                    mFieldsUpdated.set(mFieldsUpdated.get() or MASK_ON_THE_CLOCK)
                }

                if (draftTeamId == newState.ondeckteamid) {
                    mUserIsOnTheDeck.set(true)
                } else {
                    mUserIsOnTheDeck.set(false)
                }
            }
        } catch (ignored: NumberFormatException) {

        }

        //currenttime
        try {
            if (!TextUtils.isEmpty(newState.currenttime)) {
                // The server sends seconds; this multiplies by 1000 to get millis.
                var newMillis = newState.currenttime!!.toLong() * 1000 //to millis
                val previousMillis = mCurServerTimeMillis.getAndSet(newMillis)
                if (previousMillis != newMillis) {
                    mCurLocalTimeMillis.set(System.currentTimeMillis())
                    mFieldsUpdated.set(mFieldsUpdated.get() or MASK_SERVER_TIME)
                }
            }
        } catch (ignored: NumberFormatException) {

        }

        //timestamp_current_pick_clock_was_started
        if (!TextUtils.isEmpty(newState.timestamp_current_pick_clock_was_started)) {
            try {
                var newMillis = newState.timestamp_current_pick_clock_was_started!!.toLong() * 1000 //to millis
                val previousMillis = mCurPickClockStartedMillis.getAndSet(newMillis)
                if (previousMillis != newMillis) {
                    // A new clock start time raises the server-time bit too, which triggers the
                    // interval and deadline update below.
                    mFieldsUpdated.set(mFieldsUpdated.get() or MASK_SERVER_TIME)
                }
            } catch (ignored: NumberFormatException) {

            }
        }

        //deadline
        if (!TextUtils.isEmpty(newState.deadline)) {
            try {
                var newMillis = newState.deadline!!.toLong() * 1000   //to millis
                val previousMillis = mCurServerDeadline.getAndSet(newMillis)
                if (previousMillis != newMillis) {
                    mFieldsUpdated.set(mFieldsUpdated.get() or MASK_DEADLINE)
                }
            } catch (ignored: NumberFormatException) {

            }
        }

        //update the clock interval if necessary
        if (hasServerTimeUpdate() || hasDeadlineUpdate()) {
            // Computed from the raw server deadline before it is shifted below, so the interval
            // stays in server terms. Example: clock started at 1000 s (1,000,000 ms) and deadline
            // 1090 s (1,090,000 ms) give 90,000 ms.
            mCurTotalClockIntervalMillis.set(mCurServerDeadline.get() - mCurPickClockStartedMillis.get())

            val currentTime = mCurLocalTimeMillis.get()

            //shift the deadline by the offset between the local clock and the server time
            val adjustedDeadline = mCurServerDeadline.get() + (currentTime - getCurTime())

            // The stored deadline is now in local clock terms. Example: server time 1,000,000 ms,
            // local time 1,002,000 ms and deadline 1,060,000 ms store 1,062,000 ms. This shift
            // runs when this update set MASK_SERVER_TIME or MASK_DEADLINE, always from the raw
            // server deadline.
            mCurDeadline.set(adjustedDeadline)
        }

        //use robot
        if (mUseRobot.getAndSet(newState.useRobot()) != newState.useRobot()) {
            mFieldsUpdated.set(mFieldsUpdated.get() or MASK_USE_ROBOT)
        }

        //state
        if (!TextUtils.isEmpty(newState.state)) {
            when (newState.state) {
                AWAITING_START -> newValue = DRAFT_ROOM_AWAITING_START
                PICKING -> newValue = DRAFT_ROOM_PICKING
                SUSPENDED -> newValue = DRAFT_ROOM_SUSPENDED
                COMPLETED -> newValue = DRAFT_ROOM_COMPLETED
                else -> newValue = -1
            }

            Logger.d("###### UPDATE DRAFT ROOM STATE FIELD -> $newValue")

            // An unrecognised state string leaves mState as it was and raises no flag.
            if (newValue != -1) {

                previousValue = mState.getAndSet(newValue)

                Logger.d("###### UPDATE DRAFT ROOM STATE FIELD - PREV VALUE -> $previousValue")

                if (previousValue != newValue) {
                    mFieldsUpdated.set(mFieldsUpdated.get() or MASK_DRAFT_ROOM_STATE)
                }
            }
        }

        //upcoming order
        if (!TextUtils.isEmpty(newState.upcomingorder)) {

            // Example with draftTeamId "7": "12,7,5" gives placement 1. "7,12,7" skips the head
            // match and gives 2. "7,12" gives 2, the list size, and marks the user as not in the
            // order.
            val upcomingTeamIds: List<String> = newState.upcomingorder!!.split(",")

            //get the placement
            var placement = 0
            var userIsInDraftOrder = false
            for (index in upcomingTeamIds.indices) {
                //a match at the head of the order is not counted
                if ((index == 0) && (draftTeamId == upcomingTeamIds[index])) {
                    continue
                }
                if (upcomingTeamIds[index] == draftTeamId) {
                    placement = index
                    userIsInDraftOrder = true
                    break
                }
            }
            mUserIsInDraftOrder.set(userIsInDraftOrder)

            //user is not in draft order
            if (!userIsInDraftOrder) {
                placement = upcomingTeamIds.size
            }

            mUpInNPicks.getAndSet(placement)
        }
        // return whether any fields were updated
        Logger.d("mFieldsUpdated: ${Integer.toBinaryString(mFieldsUpdated.get())}")
        // True only when a masked field changed. Changes to the upcoming order or to the
        // user-on-clock and user-on-deck flags alone return false.
        return mFieldsUpdated.get() != 0
    }

    /**
     * @return time interval in millis that represents how long you have to pick
     */
    fun getClockInterval(): Long {
        // Reads the raw server deadline, so both values are in server time.
        return mCurServerDeadline.get() - mCurServerTimeMillis.get()
    }

    /**
     * @return start time of the current pick clock in millis
     */
    fun getCurPickStartTime(): Long {
        return mCurPickClockStartedMillis.get()
    }

    /**
     * @return the most recent server time in millis
     */
    fun getCurTime(): Long {
        return mCurServerTimeMillis.get()
    }

    /**
     * @return the most recent clock deadline in millis
     */
    fun getDeadline(): Long {
        return mCurDeadline.get()
    }

    /**
     * @return the total clock interval in millis, ie. deadline - start time of clock, in millis
     */
    fun getTotalClockInterval(): Long {
        return mCurTotalClockIntervalMillis.get()
    }

    fun setTeams(teams: List<Team>) {
        mTeams.clear()
        // Throws if a team id is null. A later team with the same id replaces an earlier one.
        for (team in teams) mTeams[team.id!!] = team
    }

    fun setLeagueRosterPositions(positions: List<Position>) {
        mLeagueRosterPositions.clear()
        mLeagueRosterPositions[LEAGUE_ROSTER_POSITIONS] = positions
    }

    fun getLeagueRosterPositions(): List<Position> {
        // Throws if setLeagueRosterPositions has not been called since this object was created.
        return mLeagueRosterPositions[LEAGUE_ROSTER_POSITIONS]!!
    }

    fun getTeamOnTheClock(): Team? {
        // With no team on the clock the id is 0, so the lookup uses key "0" and returns null
        // unless a team has that id.
        return mTeams[onTheClockTeamId.get().toString()]
    }

    fun getTeamOnTheDeck(): Team? {
        return mTeams[onTheDeckTeamId.get().toString()]
    }

    fun isAwaitingStart(): Boolean {
        return mState.get() == DRAFT_ROOM_AWAITING_START
    }

    fun isCompleted(): Boolean {
        return mState.get() == DRAFT_ROOM_COMPLETED
    }

    fun isPicking(): Boolean {
        return mState.get() == DRAFT_ROOM_PICKING
    }

    fun isSuspended(): Boolean {
        return mState.get() == DRAFT_ROOM_SUSPENDED
    }

    fun isUserOnTheClock(): Boolean {
        return mUserIsOnTheClock.get()
    }

    fun isUserOnTheDeck(): Boolean {
        return mUserIsOnTheDeck.get()
    }

    fun isOnAutopilot(): Boolean {
        return mOnAutopilot.get()
    }

    fun setOnAutopilot(enabled: Boolean) {
        mOnAutopilot.set(enabled)
    }

    fun useRobot(): Boolean {
        return mUseRobot.get()
    }

    fun getState(): Int {
        return mState.get()
    }

    fun setRosterPosMax(abbr: String, max: Int) {
        mRosterPosMax[abbr] = max
    }

    fun getRosterPosMax(abbr: String): Int {
        // An abbreviation that was never set reads as 0.
        return if (!mRosterPosMax.containsKey(abbr)) {
            0
        } else mRosterPosMax[abbr]!!

    }

    fun getCurRound(): Int {
        return mCurRound.get()
    }

    fun getCurPick(): Int {
        return mCurPick.get()
    }
}
