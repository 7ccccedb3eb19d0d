/*
 * Backs a team screen: posting a request to myTeamDataRequest starts a fetch of league rosters
 * plus optional teams, stat time frames and player stats, and the combined result is published as
 * myTeamDataLD. A mediator turns each successful result into a Lineup, decorated by LineupUtil, in
 * lineupDataLD. The EditLineupListener callbacks read that lineup or change it in place and
 * publish it again. Lineup submission goes through its own request LiveData in the same way.
 * curTeamId must be set before any lineup is built, because getLineupUtil dereferences it with !!.
 */
package com.renvivex.sports.fantasy.ui.myteam

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.editlineup.SubmitLineupResponseBody
import com.renvivex.sports.fantasy.model.roster.Lineup
import com.renvivex.sports.fantasy.model.roster.RosterSlot
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.MyTeamDataRequest2
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SubmitLineupRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.util.StatFilterUtils
import com.renvivex.sports.fantasy.util.format.OpponentStringFormatter
import com.orhanobut.logger.Logger
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Gets its repository by injection rather than from the constructor, so repo stays unset until the
 * init block has run.
 */
class MyTeamViewModel(
    val app: Application,
    private val state: SavedStateHandle,
    val myFantasyTeam: MyFantasyTeam
) : AndroidViewModel(app), EditLineupListener {

    @Inject
    lateinit var repo: FantasyRepository

    var curTeamId: String? = null

    /**
     * Compares directly with the owner's team id, so a null curTeamId counts as viewing an
     * opponent unless myFantasyTeam.teamId is null too.
     */
    val isViewingOpponentRoster: Boolean
        get() = curTeamId != myFantasyTeam.teamId

    var curPeriod: String? = null

    val myTeamDataRequest = MutableLiveData<MyTeamDataRequest2?>()
    /**
     * switchMap drops the previous source on every new request. A null request emits
     * Resource.Reset instead of calling the network, which clears what observers show.
     */
    val myTeamDataLD: LiveData<Resource<DataOrError<MyTeamData>>> = myTeamDataRequest.switchMap { request ->
        if (request == null) {
            MutableLiveData<Resource<DataOrError<MyTeamData>>>(Resource.Reset())
        } else {
            fetchNetworkResource() { fetchMyTeamData(request) }
        }
    }

    /**
     * Declared after myTeamDataLD and before the init block, because initializers and init blocks
     * run in source order and the init block adds myTeamDataLD as a source.
     */
    private val _lineupDataLD = MediatorLiveData<LineupData?>()
    val lineupDataLD: LiveData<LineupData?> = _lineupDataLD

    var curStatsTimeFrameLabel: String?

    var curStatsTimeFramePeriod: String?
    var curStatsTimeFrameTimeframe: String?
    var curStatsTimeFrameStatsType: String?

    init {
        // Must run first so that repo is set before any fetch can call it.
        FantasyApp.from(app).appComponent.inject(this)

        Logger.d(myFantasyTeam)

        // Only the label gets a default; period, timeframe and stats type stay null until a time
        // frame is picked.
        curStatsTimeFrameLabel = app.getString(R.string.my_team_default_time_frame)

        curStatsTimeFramePeriod = null
        curStatsTimeFrameTimeframe = null
        curStatsTimeFrameStatsType = null

        // when receive a non null roster response body without errors then build Lineup
        _lineupDataLD.addSource(myTeamDataLD) { resource ->
            if (resource is Resource.Success) {
                // Unwraps Resource, then DataOrError, then MyTeamData, then the roster result down
                // to its body; any null link along the way counts as having no roster.
                val rosterBody = resource.data?.data?.roster?.data
                if (rosterBody != null && !rosterBody.hasErrors()) {
                    val statsBody = resource.data?.data?.stats?.data
                    // With no stats body, the overview filters are built from the roster's
                    // wildcards (empty if the rules are missing). Otherwise the time-frame filters
                    // are built from the stats type chosen last.
                    val statFilterArray = if (statsBody == null) {
                        StatFilterUtils.buildStatFilterArrayForOverviewDataTable(
                            app,
                            myFantasyTeam.sport,
                            myFantasyTeam.leagueScoringType,
                            rosterBody.rules?.wildcards ?: emptyList()
                        )
                    } else {
                        StatFilterUtils.buildStatFilterArrayForTimeFrameDataTable(
                            app,
                            myFantasyTeam.sport,
                            myFantasyTeam.leagueScoringType,
                            curStatsTimeFrameStatsType
                        )
                    }
                    // The lineup records curTeamId as it is when the data arrives, not as it was
                    // when the request was made.
                    val newLineup = Lineup(
                        curTeamId,
                        rosterBody,
                        statsBody,
                        statFilterArray
                    )
                    _lineupDataLD.value = getLineupUtil().updateRosterViews(newLineup)
                } else {
                    // A missing or failed roster still yields a decorated empty Lineup, so
                    // observers get a non-null value and isLineupAvailable becomes true.
                    _lineupDataLD.value = getLineupUtil().updateRosterViews(Lineup())
                }
            } else {
                // Loading, error and reset states all clear the lineup to null.
                _lineupDataLD.value = null
            }
        }
    }

    val submitLineupRequest = MutableLiveData<SubmitLineupRequest?>()
    /**
     * Uses the same null-means-Reset pattern as myTeamDataLD, but calls repo.submitLineup
     * directly.
     */
    val submitLineupLD: LiveData<Resource<DataOrError<SubmitLineupResponseBody>>> = submitLineupRequest.switchMap { request ->
        if (request == null) {
            MutableLiveData<Resource<DataOrError<SubmitLineupResponseBody>>>(Resource.Reset())
        } else {
            fetchNetworkResource() { repo.submitLineup(request) }
        }
    }

    /**
     * Builds a fresh LineupUtil on each call, reading the current isInEditLineupMode, so a change
     * of edit mode shows from the next rebuild on. Throws NullPointerException if curTeamId is
     * null, and a missing sport, league id or scoring type becomes an empty string.
     */
    fun getLineupUtil(): LineupUtil {
        return LineupUtil(
            app,
            myFantasyTeam.sport ?: "",
            myFantasyTeam.leagueId ?: "",
            curTeamId!!,
            myFantasyTeam.leagueScoringType ?: "",
            isInEditLineupMode
        )
    }

    /**
     * Rosters are fetched first. Each optional part is started with async and awaited at once, so
     * the four calls run one after another rather than in parallel, and a null sub-request skips
     * its call.
     */
    internal suspend fun fetchMyTeamData(request: MyTeamDataRequest2): DataOrError<MyTeamData> {
        val rostersResult = withContext(viewModelScope.coroutineContext) {
            repo.getLeagueRosters(request.rosters)
        }

        val teamsResult = if (request.teams != null) {
            viewModelScope.async {
                repo.getLeagueTeams(request.teams!!)
            }.await()
        } else null

        val statsTimeFramesResult = if (request.timeFrames != null) {
            viewModelScope.async {
                repo.getStatsTimeFrames(request.timeFrames!!)
            }.await()
        } else null

        val statsPlayersResult = if (request.stats != null) {
            viewModelScope.async {
                repo.getMyTeamPlayerStats(request.stats!!)
            }.await()
        } else null

        // Checks failures in a fixed order: rosters, teams, time frames, stats. Only the first
        // failure is reported; for example, if teams fail with 500 and stats with 404, the 500
        // from teams is returned.
        val bgTasksFailed =
            if (!rostersResult.isSuccessful()) rostersResult
            else if (teamsResult != null && !teamsResult.isSuccessful()) teamsResult
            else if (statsTimeFramesResult != null && !statsTimeFramesResult.isSuccessful()) statsTimeFramesResult
            else if (statsPlayersResult != null && !statsPlayersResult.isSuccessful()) statsPlayersResult
            else null

        if (bgTasksFailed != null) {
            return DataOrError(fantasyApiError = bgTasksFailed.fantasyApiError, statusCode = bgTasksFailed.statusCode)
        }

        // The timestamp records when the parts were combined, after all the calls have finished.
        val data = MyTeamData(
            rostersResult,
            teamsResult,
            statsTimeFramesResult,
            statsPlayersResult,
            System.currentTimeMillis()
        )
        // On success the status is always 200, whatever the parts themselves returned.
        return DataOrError(data, statusCode = HttpURLConnection.HTTP_OK)
    }

    /**
     * Mutates the lineup instance that lineupDataLD already holds, rebuilds it on the main
     * thread, then sets the result, so successive moves are applied one after another.
     */
    private fun rebuildLineup(newLineup: Lineup) {
        newLineup.rebuildLineup()
        _lineupDataLD.value = getLineupUtil().updateRosterViews(newLineup)
    }

    /**
     * Both flags are read at call time: edit mode through getLineupUtil, and the commissioner flag
     * through swap eligibility and swapPlayer.
     */
    var isInEditLineupMode = false
    var isCommishToolFlow = false

    override fun isLineupAvailable(): Boolean {
        // Needs both a successful fetch and a published lineup; lineupDataLD can lag behind
        // myTeamDataLD until it has an observer.
        return (myTeamDataLD.value is Resource.Success) && _lineupDataLD.value != null
    }

    override fun isLineupDirty(): Boolean {
        // Is false whenever the lineup is unavailable, whatever the held lineup reports.
        return isLineupAvailable() && (_lineupDataLD.value?.lineup?.isDirty() == true)
    }

    override fun getOpponentFormat(): OpponentStringFormatter? {
        return _lineupDataLD.value?.opponentFormatter
    }

    override fun getExtraInfoFormat(): OpponentStringFormatter? {
        return _lineupDataLD.value?.extraInfoFormatter
    }

    /**
     * This lookup and the eligibility lookups below return null while no lineup is held.
     */
    override fun getRosterSlot(slotNum: Int): RosterSlot? {
        return _lineupDataLD.value?.lineup?.getRosterSlot(slotNum)
    }

    override fun getEligiblePlayersForPosition(slotNum: Int): List<RosterSlot>? {
        return _lineupDataLD.value?.lineup?.getEligiblePlayersForSwap(slotNum, isCommishToolFlow)
    }

    override fun getEligibleRosterStatusForPlayer(slotNum: Int): Bundle? {
        return _lineupDataLD.value?.lineup?.getEligibleRosterStatusForPlayer(slotNum)
    }

    override fun startMoveSelectedPlayer(slotNum: Int, playerId: String) {
    }

    /**
     * Changes the held Lineup in place and then republishes it. Does nothing if no lineup is held,
     * so a move made during loading is dropped.
     */
    override fun swapPlayer(srcSlot: Int, dstSlot: Int) {
        val newLineup = _lineupDataLD.value?.lineup
        if (newLineup != null) {
            newLineup.swapPlayer(srcSlot, dstSlot, isCommishToolFlow)
            rebuildLineup(newLineup)
        }
    }

    override fun setPlayerRosterPos(slotNum: Int, rosterPosition: String) {
        val newLineup = _lineupDataLD.value?.lineup
        if (newLineup != null) {
            newLineup.setPlayerRosterPos(slotNum, rosterPosition)
            rebuildLineup(newLineup)
        }
    }

    /**
     * Each send-to method below follows the pattern of swapPlayer: change the same instance in
     * place, rebuild it, then publish it.
     */
    override fun sendPlayerToActive(slotNum: Int) {
        val newLineup = _lineupDataLD.value?.lineup
        if (newLineup != null) {
            newLineup.sendToActivePlayers(slotNum)
            rebuildLineup(newLineup)
        }
    }

    override fun sendPlayerToBench(slotNum: Int) {
        val newLineup = _lineupDataLD.value?.lineup
        if (newLineup != null) {
            newLineup.sendToBenchPlayers(slotNum)
            rebuildLineup(newLineup)
        }
    }

    override fun sendPlayerToInjured(slotNum: Int) {
        val newLineup = _lineupDataLD.value?.lineup
        if (newLineup != null) {
            newLineup.sendToInjuredPlayers(slotNum)
            rebuildLineup(newLineup)
        }
    }

    override fun sendPlayerToPractice(slotNum: Int) {
        val newLineup = _lineupDataLD.value?.lineup
        if (newLineup != null) {
            newLineup.sendToPracticePlayers(slotNum)
            rebuildLineup(newLineup)
        }
    }

    /**
     * Like the other moves, this leaves myTeamDataLD untouched; only the lineup changes until a
     * submission is made.
     */
    override fun sendPlayerToMinors(slotNum: Int) {
        val newLineup = _lineupDataLD.value?.lineup
        if (newLineup != null) {
            newLineup.sendToMinorsPlayers(slotNum)
            rebuildLineup(newLineup)
        }
    }

    override fun showPlayerLockedDialog() {
    }
}
