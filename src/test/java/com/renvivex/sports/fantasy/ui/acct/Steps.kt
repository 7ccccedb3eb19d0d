package com.renvivex.sports.fantasy.ui.acct

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.account.AccountFragment
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.lobby.LobbyFragment
import com.renvivex.sports.fantasy.ui.research.ResearchTabbedFragment
import com.renvivex.sports.fantasy.ui.tapIfShown
import com.renvivex.sports.fantasy.ui.texts
import com.renvivex.sports.fantasy.ui.roster.RosterFragment
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.impl.WorkManagerImpl
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.lobby.LobbyMyTeamsAdapter

// The steps a user takes in the account area's tests: toolbar icons, dialog rows, the lobby's team cards.

inline fun <reified T : Fragment> FragmentActivity.findFragment(): T = fragments(this).filterIsInstance<T>().last()

fun Fragment.toolbar(): FantasyCollapsibleToolbar = requireView().findViewById(R.id.toolbar)

/** The lobby icon of the shown tab root's toolbar: the research tab's logged out, the roster tab's logged in. */
fun openLobby(activity: FragmentActivity) {
    val root = { fragments(activity).lastOrNull { (it is ResearchTabbedFragment || it is RosterFragment) && it.isResumed } }
    assertTrue(waitFor { root() != null })
    root()!!.toolbar().getNavigationIconView()!!.performClick()
    assertTrue(waitFor { fragments(activity).any { it is LobbyFragment && it.isResumed } })
}

/** The lobby's account item. */
fun openAccount(activity: FragmentActivity) {
    activity.findFragment<LobbyFragment>().toolbar().getMenuItemViewByResourceId(R.id.action_account)!!.performClick()
    assertTrue(waitFor { fragments(activity).any { it is AccountFragment && it.isResumed } })
}

fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** Taps row [index] of the list the latest dialog shows. */
fun latestDialogItem(index: Int) {
    val list = (latestDialog() as AlertDialog).listView
    list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
}

/** Taps the row of the latest dialog's list whose text contains [text]. */
fun latestDialogItemShowing(text: String) {
    assertTrue(waitFor { latestDialog() is AlertDialog })
    val list = (latestDialog() as AlertDialog).listView
    val index = (0 until list.adapter.count).first { i -> texts(list.adapter.getView(i, null, list)).any { text in it } }
    list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
}

fun latestDialogTexts(): List<String> = latestDialog()?.window?.decorView?.let { texts(it) }.orEmpty()

fun closeLatestDialog() = latestDialog()!!.dismiss()

fun lobbyTeamCards(activity: FragmentActivity): RecyclerView {
    // The row is a section of the lobby's list, bound once the lobby's data is in.
    val row = { activity.findFragment<LobbyFragment>().view?.findViewById<RecyclerView>(R.id.lobby_my_teams_recyclerview) }
    assertTrue(waitFor { row() != null })
    return row()!!
}

/**
 * Swipes the lobby's row of team cards to the card at [index] of the list it shows (the lobby scrolls the row back to
 * the selected team while its data refreshes, so the swipe is repeated until the card stays on screen), until [text]
 * shows.
 */
fun swipeToTeamCard(activity: FragmentActivity, text: String, index: (List<FantasyTeam>) -> Int) {
    // The lobby binds its team row anew as its data changes, so the row is looked up each time.
    val shown = { (lobbyTeamCards(activity).adapter as LobbyMyTeamsAdapter).currentList }
    assertTrue(shown().toString(), waitFor { index(shown()) >= 0 })
    if (!waitFor { (text in texts(lobbyTeamCards(activity))).also { if (!it) lobbyTeamCards(activity).scrollToPosition(index(shown())) } }) {
        throw AssertionError("\"$text\" not among ${texts(lobbyTeamCards(activity))}")
    }
}

/** Swipes to the team card at [index] as [swipeToTeamCard] does and taps [text] on it, in one step, as a refresh may rebind the row between the two. */
fun clickTeamCard(activity: FragmentActivity, text: String, index: (List<FantasyTeam>) -> Int) {
    val shown = { (lobbyTeamCards(activity).adapter as LobbyMyTeamsAdapter).currentList }
    assertTrue(shown().toString(), waitFor { index(shown()) >= 0 })
    if (!waitFor { tapIfShown(text, listOf(lobbyTeamCards(activity))).also { if (!it) lobbyTeamCards(activity).scrollToPosition(index(shown())) } }) {
        throw AssertionError("\"$text\" not among ${texts(lobbyTeamCards(activity))}")
    }
}

/** The lobby, then the card of the user's team in league [league], tapped to open that team. */
fun openTeamFromLobby(activity: FragmentActivity, league: String) {
    openLobby(activity)
    clickTeamCard(activity, league) { teams -> teams.indexOfFirst { it.league_name == league } }
}

/**
 * What a device gives the app's background work and Robolectric does not: a WorkManager of this start's own (a device
 * starts the app in a new process; Robolectric keeps the first test's, bound to that test's Application and its
 * network), and a validated network, without which WorkManager runs no work that needs a connection (MainActivity's
 * lobby refresh). Call before the activity starts.
 */
fun deviceBackgroundWork() {
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}
