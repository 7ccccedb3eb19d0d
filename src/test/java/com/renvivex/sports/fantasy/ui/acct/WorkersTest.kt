/*
 * Checks work that the app enqueues through WorkManager. It reads the states of jobs under a tag
 * and what the jobs leave in shared preferences, the lobby data store and StubServer's request
 * log. Both tests call signIn, then deviceBackgroundWork, then start the activity, in that order.
 * The first follows the lobby, FMS and audience workers in turn, and the second expires the access
 * token so that the lobby job fails.
 */
package com.renvivex.sports.fantasy.ui.acct

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.hilt.lobbyDataStore
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.LoggedOutFragment
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.lobby.LobbyPref
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.worker.AudienceManagerUpdateWorker
import fantasy.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** I3: the app's background work runs through its HiltWorkerFactory against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    @get:Rule val app = AppRule()
    private val context get() = RuntimeEnvironment.getApplication() as FantasyApp
    private val prefs get() = context.fantasySharedPref
    /**
     * Blocks on the future for work under [tag] and keeps only the states. An empty list means
     * nothing was enqueued, and comparing with a one-element list also asserts that exactly one
     * job exists.
     */
    private fun states(tag: String) = WorkManager.getInstance(context).getWorkInfosByTag(tag).get().map { it.state }

    @Test
    fun theLobbyFmsAndAudienceWorkersDoTheirWorkAgainstTheStandIn() {
        signIn()
        deviceBackgroundWork()
        val activity = app.start(MainActivity::class.java)
        // LobbyWorker (MainActivity.requestLobby): the sports season and the user's teams and scores, cached for the lobby.
        val lobbyDone = waitFor { states("lobby-worker") == listOf(WorkInfo.State.SUCCEEDED) }
        // The message lists the states and every path StubServer received, showing on failure
        // which calls the worker made.
        assertTrue(states("lobby-worker").toString() + StubServer.requests.map { it.path }, lobbyDone)
        // A positive timestamp shows that the successful run recorded its update; the failure test
        // expects it to stay 0.
        assertTrue(prefs.getLobbyWorkerLastUpdateTimestamp() > 0)
        assertTrue(LobbyPref(context.lobbyDataStore).getSportSeasonJson()!!.contains("Commissioner"))
        // FMSUpdateWorker (FantasyApp start): the proxy's identifiers and their time to live.
        assertTrue(waitFor { !prefs.getFmsUid2().isNullOrEmpty() })
        assertEquals(86400L, prefs.fmsTtl)
        // The FMS call must reach its proxy path carrying a non-empty x-api-key header.
        assertTrue(StubServer.requests.any { it.path == "/vms/fms/proxy/v1" && !it.headers["x-api-key"].isNullOrEmpty() })
        // AudienceManagerUpdateWorker (log out): built by the Hilt factory, which alone knows its constructor.
        activity.doLogout()
        // The tag is the worker's class name, and contains lets other states under that tag pass.
        assertTrue(waitFor { states(AudienceManagerUpdateWorker::class.java.name).contains(WorkInfo.State.SUCCEEDED) })
        assertTrue(waitFor { fragments(activity).any { it is LoggedOutFragment } })
    }

    @Test
    fun aFailedLobbyRefreshIsNotRecordedAsAnUpdate() {
        signIn()
        // The server rejects this token, so the lobby job is expected to end FAILED.
        prefs.accessToken = "an-expired-token"
        deviceBackgroundWork()
        app.start(MainActivity::class.java)
        val failed = waitFor { states("lobby-worker") == listOf(WorkInfo.State.FAILED) }
        assertTrue(states("lobby-worker").toString(), failed)
        // A failed run must leave the timestamp at 0.
        assertEquals(0L, prefs.getLobbyWorkerLastUpdateTimestamp())
    }
}
