/*
 * Rebuilds the local draft tables, then opens the draft room web socket, blocking the thread that
 * runs it. run sets the service to connecting, calls bootstrap, asks the pre-connect API for a
 * host and port, and stores the new socket on the service. A false bootstrap, a failed or empty
 * response and any thrown exception each set the state to API error and post a BootstrapErrorEvent
 * on the default EventBus.
 */
package com.renvivex.sports.fantasy.services.draftroom

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.provider.DraftLeagueRulesContract
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.ui.draftroom.Events
import com.renvivex.sports.fantasy.util.Logger
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.greenrobot.eventbus.EventBus

class DraftRoomPreconnectRunnable(val service: DraftRoomService) : Runnable {
    override fun run() {
        runBlocking {
            service.mCurState!!.set(DraftRoomService.STATE_CONNECTING)
            try {
                // The tables must be built before the socket opens, so a false result returns
                // early and no connection is attempted.
                val success = bootstrap()
                if (!success) {
                    service.mCurState!!.set(DraftRoomService.STATE_API_ERROR)
                    val errorMsg = service.getString(R.string.error_msg_bad_data_from_server)
                    EventBus.getDefault().post(Events.BootstrapErrorEvent(errorMsg))
                    return@runBlocking
                }

                val params = HashMap<String, String>()
                val response = service.ktFantasyService.getDraftPreConnect(service.mSport,
                        service.mLeagueId, params)
                if (response.isSuccessful && response.body() != null) {
                    val data = response.body()!!.body!!.payload
                    var host = data?.server_config?.host
                    var port = data?.server_config?.port

                    val schema = if (null != port && port.startsWith("443")) "wss" else "ws"
                    host = "$schema://$host:$port"

                    Logger.d("draft pre-connect host uri: $host")

                    val request = Request.Builder().url(host).build()
                    val ws = service.okhttpClient.newWebSocket(request, service.mWebSocketListener)
                    // Stored on the service; this runnable keeps no reference of its own to the
                    // socket.
                    service.webSocket = ws
                } else {
                    service.mCurState!!.set(DraftRoomService.STATE_API_ERROR)
                    val errorMsg = service.getString(R.string.error_msg_bad_data_from_server)
                    EventBus.getDefault().post(Events.BootstrapErrorEvent(errorMsg))
                }
            } catch (e: Exception) {
                service.mCurState!!.set(DraftRoomService.STATE_API_ERROR)
                // This path takes its message from the exception, not the fixed bad-data string
                // used by the other two failure paths.
                val errorMsg = DataOrError.getExceptionMessage(e)
                EventBus.getDefault().post(Events.BootstrapErrorEvent(errorMsg))
            }
        }
    }

    @Throws(InterruptedException::class)
    fun bootstrap(): Boolean {
        var isSuccess = true
        Logger.d("### BOOTSTRAP START ####")

        val cr = service.contentResolver

        // Starts from empty tables so rows from an earlier bootstrap are not mixed in.
        service.clearAllTables(cr)

        val teams = service.buildLeagueTeamsTable(cr)
        // Build League Rules Table and get positions into memory
        val positions = service.buildLeagueRulesTable(cr)
        val hasRanklist = service.buildPlayerPoolAndRankingsTables(cr)
        // Runs after the teams build because it takes the teams result as input.
        var hasRosterOrdering = service.buildRosterOrderingAndDraftVacanciesTable(cr, teams)

        // All four builds must succeed, and the null checks are what make the later !! on teams
        // and positions hold.
        if (!hasRosterOrdering || !hasRanklist || teams == null || positions == null) {
            isSuccess = false
        }

        if (isSuccess) {
            service.rankingSourceManifest = service.retrieveOverallAndPositionsRankedBySources(service.contentResolver)
            service.draftRoom!!.setTeams(teams!!)
            service.draftRoom!!.setLeagueRosterPositions(positions!!)
            service.contentResolver.notifyChange(DraftLeagueRulesContract.CONTENT_URI, null)
            Logger.d("### BOOTSTRAP END ####")
        } else {
            Logger.d("*** ERROR with bootstrap " +
                    " hasRosterOrdering: " + hasRosterOrdering +
                    " hasRanklist: " + hasRanklist +
                    " teams: " + (teams == null) + " positions: " + (positions == null))
            // Clears the tables again so a partial build is not left behind after a failure.
            service.clearAllTables(cr)
        }
        return isSuccess
    }

}
