/*
 * Builds the draft board grid for the draft room from four inputs: the team list and drafted picks
 * observed from the local repository, the draft order fetched once from the network, and the live
 * draft state pushed through EventBus. fetchDraftOrder runs at construction. It sets the format
 * flags and round count before it publishes the team order. onDraftStateUpdated turns each new
 * room state into a DraftBoardState. Whenever an input changes, draftBoardInfo builds one row per
 * round in pick order and marks each slot as active, upcoming, empty or skipped. It then overlays
 * drafted players and flips reversed rounds so the columns line up with the teams.
 */
package com.renvivex.sports.fantasy.ui.draftroom.draftboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.db.draftroom.DraftRoomRepository
import com.renvivex.sports.fantasy.db.draftroom.entity.DraftTeamEntity
import com.renvivex.sports.fantasy.db.draftroom.result.DraftBoardPicksResult
import com.renvivex.sports.fantasy.model.draftroom.DraftRoom
import com.renvivex.sports.fantasy.repository.DraftOrderRequest
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.ui.draftroom.Events
import com.renvivex.sports.fantasy.util.FantasyDataUtils

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * ViewModel for draft board UI
 */
class DraftBoardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: DraftRoomRepository,
    private val fantasyRepo: FantasyRepository,
) : ViewModel() {

    /**
     * These values are compared with the draft_order type string returned by the draft order
     * request.
     */
    companion object {
        private const val DRAFT_TYPE_SNAKE = "snake"
        private const val DRAFT_TYPE_THIRD_ROUND_REVERSAL = "third_round_reversal"
    }

    // nav args bundle
    private val team = savedStateHandle.get<FantasyTeam>("arg_param1")
    /**
     * A missing league id becomes an empty string, so the repository flows and the order request
     * still run.
     */
    private val leagueId = savedStateHandle.get<String>("arg_param2").orEmpty()
    private val sport = team?.sport.orEmpty()

    /**
     * The format flags and the round count are plain fields, not flows, so changing them does not
     * trigger a recompute. draftBoardInfo reads them only when it recomputes, and fetchDraftOrder
     * triggers that by publishing _draftOrder after setting them.
     */
    private var draftOrderSnake: Boolean = false

    private var draftOrderThirdRoundReversal: Boolean = false

    /**
     * This stays 0 until the order loads, and also when num_rounds is missing or not numeric,
     * which leaves the board with no rounds.
     */
    private var numRounds: Int = 0

    /**
     * Upstream collection stops 5 seconds after the last collector leaves, and an empty list is
     * served until the repository emits.
     */
    private val draftBoardPicks: StateFlow<List<DraftBoardPicksResult>> = repository.observeDraftBoardPicks(sport, leagueId).stateIn(
        viewModelScope,
        WhileSubscribed(5000),
        listOf()
    )

    private val teamList: StateFlow<List<DraftTeamEntity>> = repository.observeTeamList(sport, leagueId).stateIn(
        viewModelScope,
        WhileSubscribed(5000),
        listOf()
    )

    /**
     * Holds team ids in first-round pick order, one entry per team; its size is used as the number
     * of picks per round.
     */
    private val _draftOrder = MutableStateFlow<List<String?>>(emptyList())
    private val draftOrder: StateFlow<List<String?>> = _draftOrder

    /**
     * This stays null until the first DraftRoomNewStateEvent arrives, which keeps the board
     * hidden.
     */
    private val _draftState = MutableStateFlow<DraftBoardState?>(null)
    private val draftState: StateFlow<DraftBoardState?> = _draftState

    /** DraftBoardInfo to be consumed by UI */
    val draftBoardInfo: StateFlow<DraftBoardInfo?> = combine(
        teamList,
        draftOrder,
        draftState,
        draftBoardPicks
    ) { draftTeams, teamIds, draftState, draftedPicks ->
        if (teamIds.isEmpty() || draftState?.draftBoardEligible != true) {
            // The board stays null until a draft order has loaded and the room state is eligible.
            return@combine null
        }

        val numTeams = teamIds.size
        // draftState.curPick is normally reduced already, but an event that arrived before the
        // order loaded stored the raw overall pick, so it is reduced again here. For example,
        // overall pick 15 with 12 teams gives pick 3.
        val curPick = getPickInRoundFromOverallPick(draftState.curPick, numTeams)
        val customRoundOrderRegRound: MutableList<String?> = teamIds.toMutableList()
        // A reversed round walks the same teams from last to first.
        val customRoundOrderReversedRound: MutableList<String?> = teamIds.reversed().toMutableList()

        // specify team details
        val teamDetails: MutableList<DraftBoardTeamInfo> = mutableListOf()
        // Teams in the order that have no matching entity in teamList are skipped, so teamDetails
        // can be shorter than teamIds.
        teamIds.forEach { teamId ->
            val draftTeam = draftTeams.firstOrNull { it.teamId == teamId }
            draftTeam?.let { notNullTeam ->
                teamDetails.add(
                    DraftBoardTeamInfo(
                        teamName = notNullTeam.teamName.orEmpty(),
                        teamLogoUrl = notNullTeam.teamLogo,
                        isOnAutoPick = notNullTeam.teamAutoPilot == Constants.DRAFT_TEAM_AUTO_PILOT_ON,
                        this@DraftBoardViewModel.team?.teamId == notNullTeam.teamId,
                        draftState.onTheClockTeamId == notNullTeam.teamId && !draftState.waitingToStart,
                        draftState.isSuspended
                    )
                )
            }
        }

        var teamIdAtCurrentPick: String?
        // specify pick info
        val picksPerRound: MutableList<MutableList<DraftBoardPickInfo>> = mutableListOf()

        // Each row is built in the sequence picks are made, and rows are only flipped for display
        // after drafted picks are placed.
        for (i in 0 until numRounds) {
            val currentRound = i + 1
            val currentRoundIndex = i
            val currentRoundIsReversed = isReversedRound(currentRoundIndex)
            val currentRoundOrder = if (currentRoundIsReversed) customRoundOrderReversedRound else customRoundOrderRegRound
            val pickInfo: MutableList<DraftBoardPickInfo> = mutableListOf()
            currentRoundOrder.forEachIndexed { index, it ->
                teamIdAtCurrentPick = currentRoundOrder[index]
                // For example, round 2 (index 1), slot index 3 with 12 teams gives 1*12 + 4 = 16.
                val overallPickNumber = (currentRoundIndex * numTeams) + (index + 1)
                // specify if an arrow should be drawn and if so which direction
                val arrow = when {
                    // The arrow follows pick order. The arrow turns DOWN at the end of a round
                    // when the next round starts on the same side. Linear formats continue
                    // RIGHT. Reversing the rounds below makes LEFT point the right way on screen.
                    currentRound == numRounds && index + 1 == numTeams -> DraftBoardArrow.NONE
                    // With third round reversal, round 1 ends with DOWN because round 2 is
                    // reversed. Rounds 2 and 3 are both reversed, so the end of round 2 gets LEFT
                    // instead of DOWN.
                    index + 1 == numTeams -> if (isReversedRound(currentRoundIndex) != isReversedRound(currentRoundIndex + 1)) DraftBoardArrow.DOWN else if (currentRoundIsReversed) DraftBoardArrow.LEFT else DraftBoardArrow.RIGHT
                    currentRoundIsReversed -> DraftBoardArrow.LEFT
                    else -> DraftBoardArrow.RIGHT
                }
                val draftBoardRoundInfo = DraftBoardRoundInfo(
                    currentRound,
                    index + 1,
                    overallPickNumber,
                    arrow
                )
                // Slots before the current position are skipped, the current slot is active unless
                // the draft is waiting to start, and later slots are upcoming. Any of these can be
                // overwritten below by a drafted pick.
                val datePickInfo = when {
                    currentRound == draftState.curRound && index + 1 == curPick && !draftState.waitingToStart ->
                        DraftBoardPickInfo.ActivePick(draftBoardRoundInfo, draftState.pickDeadlineMillis, draftState.isSuspended, draftState.usesPickTimer)
                    currentRound >= draftState.curRound && (currentRound != draftState.curRound || index + 1 >= curPick) -> {
                        // upcoming pick: highlighted only for the team on the clock
                        if (teamIdAtCurrentPick == draftState.onTheClockTeamId && !draftState.waitingToStart) {
                            DraftBoardPickInfo.FuturePick(draftBoardRoundInfo, draftState.isSuspended)
                        } else {
                            DraftBoardPickInfo.Empty(draftBoardRoundInfo)
                        }
                    }
                    else -> {
                        // The first flag is set only when the draft is suspended and the slot
                        // belongs to the team on the clock; the second is set whenever the slot
                        // belongs to the team on the clock.
                        DraftBoardPickInfo.SkippedPick(
                            draftBoardRoundInfo,
                            draftState.isSuspended && draftState.onTheClockTeamId == teamIdAtCurrentPick,
                            draftState.onTheClockTeamId == teamIdAtCurrentPick
                        )
                    }
                }
                pickInfo.add(datePickInfo)
            }
            picksPerRound.add(pickInfo)
        }

        // layer in picks that have already happened
        draftedPicks.forEach {
            // Picks with any of these pick numbers are left off the board.
            if (it.pickNum !in listOf(9999998, 9999997, 9999999)) {
                // A missing round or pick number falls back to 1.
                val roundIndex = (it.roundNum ?: 1) - 1
                // This indexes the row in pick order, before the display flip. Pick 1 of a
                // reversed round therefore lands in the slot built for the last team.
                val pickInRound = getPickInRoundFromOverallPick(it.pickNum ?: 1, numTeams) - 1
                val playerFirstName = FantasyDataUtils.getShortenedOrTeamName(it.sport, it.firstName, it.lastName, it.fullName, it.proPos)
                val draftBoardPlayerInfo = DraftBoardPlayerInfo(
                    playerFirstName.orEmpty(),
                    it.autoPick == 1,
                    it.keeper == 1,
                    it.proTeam.orEmpty(),
                    it.byeWeek ?: "—",
                    it.proPos.orEmpty()
                )
                // Picks outside the built grid are dropped, for example any pick in a round past
                // numRounds.
                if (roundIndex >= 0 && roundIndex < numRounds && pickInRound >= 0 && pickInRound < numTeams) {
                    // The slot's round info, including its arrow, is kept so only the content
                    // changes.
                    val draftBoardRoundInfo = picksPerRound[roundIndex][pickInRound].roundInfo
                    picksPerRound[roundIndex][pickInRound] = DraftBoardPickInfo.DraftedPick(draftBoardRoundInfo, draftBoardPlayerInfo)
                }
            }
        }

        // reverse rounds that should be snaked based on the draft format
        picksPerRound.forEachIndexed { index, round -> if (isReversedRound(index)) round.reverse() }
        // At this point the reversed rounds have been flipped in place so each column matches
        // teamDetails. curPick is the pick within the round, not the overall pick.
        DraftBoardInfo(teamDetails, picksPerRound, draftState.curRound, curPick)
    }.stateIn(
        viewModelScope,
        WhileSubscribed(5000),
        null
    )

    init {
        // Registering lets onDraftStateUpdated receive room events, and onCleared unregisters so
        // the bus drops its reference to this ViewModel.
        EventBus.getDefault().register(this)
        fetchDraftOrder()
    }

    /**
     * Checks is passed in round is reversed
     * @param round pick round to check
     * @return true is passed in round is reversed else false
     */
    private fun isReversedRound(round: Int): Boolean {
        // The input is a zero-based round index. Snake reverses indexes 1, 3, 5 and so on. Third
        // round reversal reverses index 1, index 2, and then every second index from 4 on, which
        // means rounds 2, 3, 5, 7 and so on.
        return when {
            (draftOrderSnake) -> (round % 2 != 0)
            (draftOrderThirdRoundReversal) -> {
                when {
                    (round < 2) -> round % 2 != 0
                    (round == 2) -> true
                    (round > 2) -> ((round - 1) % 2 != 0)
                    else -> false
                }
            }
            else -> false
        }
    }

    private fun getPickInRoundFromOverallPick(overallPick: Int, numPicksPerRound: Int): Int {
        // With 12 picks per round, overall 13 gives 1, overall 12 gives 0 and becomes 12, and
        // overall 24 gives 12. With 0 per round the overall pick is returned as is, except that 0
        // stays 0.
        val pickInRound = if (numPicksPerRound != 0) overallPick % numPicksPerRound else overallPick
        return if (pickInRound == 0) numPicksPerRound else pickInRound
    }

    private fun fetchDraftOrder() {
        viewModelScope.launch {
            val draftOrderRequestModel = DraftOrderRequest(sport, leagueId, null)
            val res = fetchNetworkResource {
                fantasyRepo.getDraftOrder(draftOrderRequestModel)
            }
            // On error the order stays empty, so the board stays null; nothing here retries.
            if (res.hasError()) {
                return@launch
            }

            res.data?.draft_order?.let { draftOrder ->
                draftOrderSnake = draftOrder.type == DRAFT_TYPE_SNAKE
                draftOrderThirdRoundReversal = draftOrder.type == DRAFT_TYPE_THIRD_ROUND_REVERSAL
                numRounds = draftOrder.num_rounds?.toIntOrNull() ?: 0
                // This is set last, so when it emits, the flags and numRounds already hold the new
                // format. A null team id is kept as a null entry and still counts as a team.
                _draftOrder.value = draftOrder.manual_order?.map { it.team?.id }.orEmpty()
            }
        }
    }


    @Subscribe
    fun onDraftStateUpdated(event: Events.DraftRoomNewStateEvent) {
        // DraftRoomNewStateEvent is fired with pick num as overall and not in round
        val numPicksPerRound = draftOrder.value.size
        val draftRoom = event.draftRoom
        _draftState.value = DraftBoardState(
            draftRoom.onTheClockTeamId.get().toString(),
            draftRoom.isSuspended(),
            draftRoom.getCurRound(),
            getPickInRoundFromOverallPick(draftRoom.getCurPick(), numPicksPerRound),
            draftRoom.getDeadline(),
            draftRoom.isAwaitingStart(),
            draftRoom.isDraftBoardEligible,
            draftRoom.useRobot()
        )
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

}

// The board is shown once the server has put the draft in a known state: awaiting start, picking,
// suspended or completed.
private val DraftRoom.isDraftBoardEligible: Boolean
    get() = getState() != DraftRoom.DRAFT_ROOM_IDLE
