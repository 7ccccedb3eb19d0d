/*
 * Drives a trade proposal from start to finish under Robolectric. It signs in, searches Research
 * for a player on another team and opens his profile. It then walks the pick-for, give-away and
 * review screens and sends the proposal. Each screen is tapped into and then awaited with shown,
 * and each list is read from the fragment currently on screen. The result is checked in the stub
 * server's trade records for league 3301, not in the UI. The review step also checks the
 * left-to-right layout of a compared player's row before sending.
 */
package com.renvivex.sports.fantasy.ui.player

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.research.ResearchTabbedFragment
import com.renvivex.sports.fantasy.ui.search.SearchFragment
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.tradeflow.TradeAdapter
import com.renvivex.sports.fantasy.ui.tradeflow.TradeAwayFragment
import com.renvivex.sports.fantasy.ui.tradeflow.TradeForFragment
import com.renvivex.sports.fantasy.ui.tradeflow.TradeReviewFragment
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar
import com.renvivex.sports.fantasy.ui.tapIfShown
import com.renvivex.sports.fantasy.ui.expect
import com.renvivex.sports.fantasy.ui.scrollUntil
import fantasy.stubserver.Db
import fantasy.stubserver.Store
import fantasy.stubserver.TransactionEndpoints
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D4: proposing a trade from another team's player's profile, which the stand-in then holds as an offer (reject and counter: TradeTrackerTest). */
@RunWith(RobolectricTestRunner::class)
class TradeTest {
    @get:Rule val app = AppRule()

    /**
     * Reads league 3301's trades while holding the Store monitor, so the read does not interleave
     * with other code that synchronizes on Store. The !! fails the test at once if Db has no such
     * league, and each trade becomes a map so fields can be compared by key.
     */
    private fun trades() = synchronized(Store) { TransactionEndpoints.trades(Db.league("3301")!!).map { it.toMap() } }

    @Test
    fun aTradeIsProposedFromAnotherTeamsPlayersProfile() {
        signIn()
        val activity = app.startMain()
        activity.findViewById<View>(R.id.research_nav_graph).performClick()
        shown(activity, ResearchTabbedFragment::class.java)
        // The search action is a menu item of the collapsible toolbar, so it is looked up through
        // the toolbar by resource id; !! fails fast if its view has not been created.
        fragments(activity).filterIsInstance<ResearchTabbedFragment>().single().requireView()
            .findViewById<FantasyCollapsibleToolbar>(R.id.toolbar).getMenuItemViewByResourceId(R.id.action_search)!!.performClick()
        shown(activity, SearchFragment::class.java)
        // Setting the input's text directly replaces typing, and the matching result row is then
        // awaited and tapped by its abbreviated name.
        fragments(activity).filterIsInstance<SearchFragment>().single().requireView().findViewById<EditText>(R.id.search_input).setText("Silas Brennan")
        expect { tapIfShown("S. Brennan") }
        shown(activity, PlayerFragment::class.java)
        expect { tapIfShown("Trade Player") }
        shown(activity, TradeForFragment::class.java)
        expect { tapIfShown("Next") }
        shown(activity, TradeAwayFragment::class.java)
        // The user gives away Owen Navarro (f008), a row below the screen.
        val list = fragments(activity).filterIsInstance<TradeAwayFragment>().single().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The position is looked up again on every call because the adapter's current list can
        // change as data arrives; -1 means there is no adapter, no list yet, or no row with that
        // player id.
        fun row() = (list.adapter as? TradeAdapter)?.currentList?.indexOfFirst { it is TradeViewItem.TradePlayerRow && it.rosterPlayer.player?.id == "f008" } ?: -1
        expect { row() >= 0 }
        // findViewHolderForAdapterPosition is null for rows that are not laid out, so the list is
        // scrolled until the row is bound, and the test fails if it never is.
        assertTrue(list.scrollUntil { list.findViewHolderForAdapterPosition(row()) != null })
        // The click goes to the row's trade icon container rather than the row itself, and it uses
        // a freshly computed position.
        list.findViewHolderForAdapterPosition(row())!!.itemView.findViewById<View>(R.id.trade_icon_container).performClick()
        expect { tapIfShown("Next") }
        shown(activity, TradeReviewFragment::class.java)
        // The user reads the compared players before sending.
        val review = fragments(activity).filterIsInstance<TradeReviewFragment>().single().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the review list is shown and at least one bound child holds a player cell,
        // meaning the compared players have been drawn.
        expect { review.isShown && (0 until review.childCount).any { review.getChildAt(it).findViewById<View>(R.id.player_cell) != null } }
        // With the rows shown, the review's fetch spinner is gone.
        assertFalse(fragments(activity).filterIsInstance<TradeReviewFragment>().single().requireView().findViewById<View>(R.id.fetchingFilteredProgress).isShown)
        // A compared player's row holds his trade icon, photo and name side by side, left to right.
        val row = (0 until review.childCount).map { review.getChildAt(it) }.first { it.findViewById<View>(R.id.player_cell) != null }
        // Window coordinates plus the view's size give each view's box in one shared frame. For
        // example, an icon at x 16 with width 40 has right edge 56, so the photo must start at x
        // 56 or later.
        val boxes = listOf(R.id.trade_icon, R.id.player_photo, R.id.player_name).map { id ->
            val v = row.findViewById<View>(id)
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)
        }
        // zipWithNext pairs icon with photo and photo with name. An overlap or a swapped order
        // makes a left box end past the next box's start, and the failure message prints all three
        // boxes.
        boxes.zipWithNext().forEach { (a, b) -> assertTrue("$boxes", a.right <= b.left) }
        expect { tapIfShown("Send Proposal") }
        // The sent proposal must be a trade from team "1" to team "2" in state "offer". Its player
        // entries are compared as a set, so their order does not matter but both exact strings
        // must be present and nothing else. expect keeps retrying until the server has handled the
        // request.
        expect { trades().any { it["from"] == "1" && it["to"] == "2" && it["state"] == "offer" && (it["players"] as List<*>).toSet() == setOf("f002:2:1", "f008:1:2") } }
    }
}
