/*
 * Reorders and hides teams on the Manage Teams screen, saves, and starts MainActivity again to
 * check that the lobby keeps the change. The tall screen qualifier lets the lobby and the Manage
 * Teams list lay out many rows at once, so rows are found among laid-out children without
 * scrolling. The save is verified both in the stub server's user record and in the new lobby's
 * team list.
 */
package com.renvivex.sports.fantasy.ui.acct

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.lobby.LobbyMyTeamsAdapter
import com.renvivex.sports.fantasy.ui.manageteams.ManageTeamsFragment
import com.renvivex.sports.fantasy.ui.manageteams.ManageTeamsItem
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.texts
import fantasy.stubserver.Db
import fantasy.stubserver.obj
import fantasy.stubserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** B5: reorder and hide teams in Manage Teams; the lobby keeps the new order after a restart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class ManageTeamsTest {
    @get:Rule val app = AppRule()

    @Test
    fun aMovedTeamLeadsTheLobbyAndAHiddenOneIsGoneAfterARestart() {
        signIn()
        val activity = app.startMain()
        openLobby(activity)
        // More than nine cards means the full team list has loaded before it is changed.
        assertTrue(waitFor { lobbyTeamCards(activity).adapter!!.itemCount > 9 })
        tap(activity.getString(R.string.lobby_my_teams_manage))
        assertTrue(waitFor { fragments(activity).any { it is ManageTeamsFragment && it.isResumed } })

        val list = activity.findFragment<ManageTeamsFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as ManageTeamsFragment.ManageTeamsAdapter
        val position = { league: String -> adapter.currentList.indexOfFirst { (it as? ManageTeamsItem.Team)?.team?.league_name == league } }
        // Index 2 is where the move below puts the first shown team, so the team must sit after it
        // for the move to be a change.
        assertTrue(waitFor { position("Rink Rats") > 2 })
        // A drag of the team's handle to the top of the shown teams (ItemTouchHelper's onMove).
        adapter.moveShownLeague(position("Rink Rats"), 2)
        assertTrue(waitFor { position("Rink Rats") == 2 })
        // Only laid-out children are searched, and the tall qualifier makes enough of them to
        // include this team's row.
        val backyard = { (0 until list.childCount).map { list.getChildAt(it) }.singleOrNull { "Backyard Roto" in texts(it) } }
        assertTrue(waitFor { backyard() != null })
        backyard()!!.findViewById<View>(R.id.remove_icon_container).performClick()
        tap(activity.getString(R.string.manage_teams_save))
        assertTrue(waitFor { fragments(activity).none { it is ManageTeamsFragment } })
        // Hiding is stored as visible "0" under the team's sport and league key in the user's
        // record.
        assertEquals("0", Db.user.obj("spoe").obj("baseball:3102").str("visible"))
        activity.finish()

        // A new activity reads the saved order back through the app instead of from the first
        // activity's state.
        val again = app.start(MainActivity::class.java)
        openLobby(again)
        val shown = { (lobbyTeamCards(again).adapter as LobbyMyTeamsAdapter).currentList.mapNotNull { it.league_name } }
        // One of the nine teams is hidden, which leaves eight, with the moved team first.
        assertTrue(waitFor { shown().size == 8 })
        assertEquals("Rink Rats", shown().first())
        assertTrue(shown().toString(), "Backyard Roto" !in shown())
    }
}
