/*
 * Drives the add/drop flow of basketball league 3201 through the UI and checks the results in the
 * league data held by Db. The private helpers each cover one screen and are called in order.
 * openFromSearch reaches a player profile, chooseDrop picks the roster player to drop and confirms
 * into the review, bidAndSubmit types the bid and submits, and openPendingClaims opens the claim
 * list from the Roster tab. Each step waits with expect for the next fragment to be resumed before
 * touching its views, since screens open asynchronously. claims() gives the league's claims as
 * maps, so assertions compare string fields by key.
 */
package com.renvivex.sports.fantasy.ui.player

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.adddrop.AddDropAdapter
import com.renvivex.sports.fantasy.ui.adddrop.AddDropReviewFragment
import com.renvivex.sports.fantasy.ui.adddrop.AddDropSelectFragment
import com.renvivex.sports.fantasy.ui.adddrop.AddDropViewItem
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.research.ResearchTabbedFragment
import com.renvivex.sports.fantasy.ui.roster.RosterFragment
import com.renvivex.sports.fantasy.ui.search.SearchFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar
import com.renvivex.sports.fantasy.ui.shownTexts
import com.renvivex.sports.fantasy.ui.tapIfShown
import com.renvivex.sports.fantasy.ui.expect
import com.renvivex.sports.fantasy.ui.scrollUntil
import com.renvivex.sports.fantasy.ui.scrollComposeDown
import fantasy.stubserver.Db
import fantasy.stubserver.Store
import fantasy.stubserver.TransactionEndpoints
import fantasy.stubserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D2: adding a player in the user's basketball league, a FAAB league whose roster is full; editing a pending claim. */
@RunWith(RobolectricTestRunner::class)
class AddDropTest {
    @get:Rule val app = AppRule()

    /**
     * The team both tests sign in as; its league 3201 is the one whose claims claims() reads.
     */
    private val basketball = FantasyTeam(sport = "basketball", league_id = "3201", team_id = "1", team_name = "Sam's Swishers")

    /**
     * Reads under the Store monitor, as the other Db reads in this file do, and turns each claim
     * into a map; the !! fails if league 3201 is absent.
     */
    private fun claims() = synchronized(Store) { TransactionEndpoints.claims(Db.league("3201")!!).map { it.toMap() } }

    /** Opens the profile of the player the search for [name] shows as [shown], from the Research tab's toolbar. */
    private fun openFromSearch(activity: MainActivity, name: String, shown: String) {
        // Tapping the bottom navigation item switches to the Research tab; the fragment must be
        // resumed before its toolbar is looked up.
        activity.findViewById<View>(R.id.research_nav_graph).performClick()
        expect { fragments(activity).any { it is ResearchTabbedFragment && it.isResumed } }
        fragments(activity).filterIsInstance<ResearchTabbedFragment>().single().requireView()
            .findViewById<FantasyCollapsibleToolbar>(R.id.toolbar).getMenuItemViewByResourceId(R.id.action_search)!!.performClick()
        expect { fragments(activity).any { it is SearchFragment && it.isResumed } }
        // Setting the text starts the search. The row text to tap can differ from the query:
        // searching Hendrix shows O. Hendrix.
        fragments(activity).filterIsInstance<SearchFragment>().single().requireView().findViewById<EditText>(R.id.search_input).setText(name)
        // tapIfShown returns false until the row appears, so expect retries until the tap lands.
        expect { tapIfShown(shown) }
        expect { fragments(activity).any { it is PlayerFragment && it.isResumed } }
    }

    /** Picks the roster row of [playerId] on the add/drop selection screen for dropping. */
    private fun chooseDrop(activity: MainActivity, playerId: String) {
        expect { fragments(activity).any { it is AddDropSelectFragment && it.isResumed } }
        val list = fragments(activity).filterIsInstance<AddDropSelectFragment>().single().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Looks up the row's adapter position afresh on each call, because the list can be
        // resubmitted while it scrolls; gives -1 while the adapter or the row is not there yet.
        fun row() = (list.adapter as? AddDropAdapter)?.currentList?.indexOfFirst { it is AddDropViewItem.AddDropPlayerRow && it.rosterPlayer.player?.id == playerId } ?: -1
        expect { row() >= 0 }
        // A view holder exists only for a row that is laid out, so the list is scrolled until this
        // row is bound.
        assertTrue(list.scrollUntil { list.findViewHolderForAdapterPosition(row()) != null })
        // Clicking the row's trade_icon_container selects it, and Confirm then moves on to the
        // review.
        list.findViewHolderForAdapterPosition(row())!!.itemView.findViewById<View>(R.id.trade_icon_container).performClick()
        expect { tapIfShown("Confirm") }
        expect { fragments(activity).any { it is AddDropReviewFragment && it.isResumed } }
    }

    /** Enters [bid] on the review screen and submits. */
    private fun bidAndSubmit(activity: MainActivity, bid: String) {
        val review = fragments(activity).filterIsInstance<AddDropReviewFragment>().single().requireView()
        // A function, so the search for the bid field is repeated after each scroll step.
        fun input() = findEdit(review.findViewById(R.id.recycler_view))
        // scrollUntil returns false if the end is reached without finding an EditText, which fails
        // the test.
        assertTrue(review.findViewById<RecyclerView>(R.id.recycler_view).scrollUntil { input() != null })
        input()!!.setText(bid)
        // Either label is accepted for the submit button.
        expect { tapIfShown("Submit") || tapIfShown("Add & Drop") }
    }

    /**
     * Depth-first search that returns the first EditText among the descendants, in child order, or
     * null if there is none.
     */
    private fun findEdit(v: android.view.ViewGroup): EditText? = (0 until v.childCount).firstNotNullOfOrNull { i ->
        val c = v.getChildAt(i); c as? EditText ?: (c as? android.view.ViewGroup)?.let { findEdit(it) }
    }

    /** Opens the pending claims from the Roster tab. */
    private fun openPendingClaims(activity: MainActivity) {
        // Waits for the pending button to exist in the roster view, not just for the fragment to
        // be resumed.
        expect { fragments(activity).any { it is RosterFragment && it.isResumed && it.view?.findViewById<View>(R.id.pending) != null } }
        fragments(activity).filterIsInstance<RosterFragment>().single().requireView().findViewById<View>(R.id.pending).performClick()
    }

    @Test
    fun aFreeAgentIsClaimedWithABidDroppingABenchPlayer() {
        signIn(basketball)
        val activity = app.startMain()
        openFromSearch(activity, "Hendrix", "O. Hendrix")
        expect { tapIfShown("Add Player") }
        // k037 is the player dropped to make room, as the league's roster is full.
        chooseDrop(activity, "k037")
        // Each player of the review under his positions and pro team.
        val players = synchronized(Store) { listOf("k040", "k037").map { Db.league("3201")!!.player(it)!! } }
        // Each expected line is the player's elig and team values joined by the unicode_bullet
        // string, with a space on each side.
        expect { shownTexts().containsAll(players.map { "${it.str("elig")} ${activity.getString(R.string.unicode_bullet)} ${it.str("team")}" }) }
        // Once the review's rows are in, its fetch spinner is gone.
        val review = fragments(activity).filterIsInstance<AddDropReviewFragment>().single().requireView()
        expect { (review.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0) > 0 }
        // isShown is false once the spinner or any of its ancestors is not visible.
        assertFalse(review.findViewById<View>(R.id.fetchingFilteredProgress).isShown)
        bidAndSubmit(activity, "9")
        // The claim must record both players, the bid as the string 9, and the state pending.
        expect { claims().any { it["add"] == "k040" && it["drop"] == "k037" && it["bid"] == "9" && it["state"] == "pending" } }
        // After the submit, both the review and the profile are gone.
        expect { fragments(activity).none { it is AddDropReviewFragment || it is PlayerFragment } }
        activity.findViewById<View>(R.id.roster_nav_graph).performClick()
        openPendingClaims(activity)
        // scrollComposeDown runs only while the name is not shown; false.also keeps expect
        // retrying after each scroll.
        expect { "Omar Hendrix" in shownTexts() || false.also { scrollComposeDown() } }
    }

    @Test
    fun aPendingClaimsBidIsEdited() {
        signIn(basketball)
        val activity = app.startMain()
        openPendingClaims(activity)
        // The list must have loaded before More is tapped, because the assertTrue below makes a
        // single tap attempt.
        expect { "Luis Jessup" in shownTexts() }
        assertTrue(tapIfShown("More"))
        expect { tapIfShown("Edit Claim") }
        expect { fragments(activity).any { it is AddDropSelectFragment && it.isResumed } }
        // The claim's roster loads first, as a user sees it; the review's bid is offered only once it has.
        val list = fragments(activity).filterIsInstance<AddDropSelectFragment>().single().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        expect { (list.adapter as? AddDropAdapter)?.currentList?.any { it is AddDropViewItem.AddDropPlayerRow } == true }
        // Confirm is tapped with no new drop chosen, so the claim keeps its drop.
        expect { tapIfShown("Confirm") }
        expect { fragments(activity).any { it is AddDropReviewFragment && it.isResumed } }
        bidAndSubmit(activity, "15")
        // Waits for claim c2022 to hold the new bid of 15.
        expect { claims().find { it["id"] == "c2022" }?.get("bid") == "15" }
        // Editing the bid must leave the claim's dropped player, k036, unchanged.
        assertEquals("k036", claims().find { it["id"] == "c2022" }?.get("drop"))
    }
}
