/*
 * Tests the pending trades reached through the Roster tab's trade button: accepting, rejecting and
 * countering offer tr2005 in baseball league 3101, and voting on tr2023 in basketball league 3201.
 * Each test signs in as one of two fixed teams and opens the review through reviewPendingTrade. It
 * then taps a decision and confirms it by finding the trade by id in the stub server's records.
 * Where the app moves on, the test also checks the screen that follows.
 */
package com.renvivex.sports.fantasy.ui.player

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.roster.RosterFragment
import com.renvivex.sports.fantasy.ui.roster.tradetracker.pending.ReviewPendingTradeFragment
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.tradeflow.TradeForFragment
import com.renvivex.sports.fantasy.ui.shownTexts
import com.renvivex.sports.fantasy.ui.tapIfShown
import com.renvivex.sports.fantasy.ui.expect
import fantasy.stubserver.Db
import fantasy.stubserver.Store
import fantasy.stubserver.TransactionEndpoints
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D5: the trade tracker's pending trades, from the Roster tab: accept, reject, vote; D4: reject with a counter. */
@RunWith(RobolectricTestRunner::class)
class TradeTrackerTest {
    @get:Rule val app = AppRule()

    /**
     * Both fixed teams are team "1", one in baseball league 3101 and one in basketball league
     * 3201, whose trades the tests read back by id.
     */
    private val baseball = FantasyTeam(sport = "baseball", league_id = "3101", team_id = "1", team_name = "Sam's Sluggers")
    private val basketball = FantasyTeam(sport = "basketball", league_id = "3201", team_id = "1", team_name = "Sam's Swishers")

    /**
     * Reads the given league's trades while holding the Store monitor and turns each into a map;
     * !! fails the test if Db does not know the league id.
     */
    private fun trades(league: String) = synchronized(Store) { TransactionEndpoints.trades(Db.league(league)!!).map { it.toMap() } }

    /**
     * Opens the trade tracker from the Roster tab and the review of the trade card whose button reads [button], and
     * waits for the trade's players, as a user reads them before deciding.
     */
    private fun reviewPendingTrade(activity: MainActivity, button: String) {
        // The Roster fragment can exist before its view holds the trade button, so the wait checks
        // for the view and not only the fragment.
        expect { fragments(activity).any { it is RosterFragment && it.view?.findViewById<View>(R.id.trade) != null } }
        fragments(activity).filterIsInstance<RosterFragment>().single().requireView().findViewById<View>(R.id.trade).performClick()
        expect { tapIfShown(button) }
        shown(activity, ReviewPendingTradeFragment::class.java)
        // A null adapter or an empty one counts as not ready; an item count above zero means the
        // trade's players have been bound.
        expect { fragments(activity).filterIsInstance<ReviewPendingTradeFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.recycler_view).adapter.let { it != null && it.itemCount > 0 } }
    }

    @Test
    fun anOfferedTradeIsAccepted() {
        signIn(baseball)
        val activity = app.startMain()
        reviewPendingTrade(activity, "Review Trade")
        // Accept is tapped twice, in two separate waits, so the second tap happens only when an
        // Accept text is shown again after the first.
        expect { tapIfShown("Accept") }
        expect { tapIfShown("Accept") }
        // The league's commissioner approves trades, so the accepted trade waits for him.
        expect { trades("3101").find { it["id"] == "tr2005" }?.get("state") == "approve" }
        // After the decision, the review fragment must be gone from the activity.
        expect { fragments(activity).none { it is ReviewPendingTradeFragment } }
    }

    @Test
    fun anOfferedTradeIsRejected() {
        signIn(baseball)
        val activity = app.startMain()
        reviewPendingTrade(activity, "Review Trade")
        expect { tapIfShown("Reject") }
        expect { tapIfShown("Reject") }
        expect { trades("3101").find { it["id"] == "tr2005" }?.get("state") == "rejected" }
        // With the only offer rejected, the tracker's empty-state text must appear.
        expect { "No Pending Trades" in shownTexts() }
    }

    @Test
    fun aLeagueVoteIsCast() {
        signIn(basketball)
        val activity = app.startMain()
        reviewPendingTrade(activity, "Review & Vote")
        expect { tapIfShown("Approve") }
        // The vote is read from the trade's votes map, keyed by the voting team's id. The cast
        // needs a null-safe find, because the cast fails if the trade or its votes are missing.
        expect { (trades("3201").find { it["id"] == "tr2023" }?.get("votes") as Map<*, *>)["1"] == "approve" }
        // Casting one vote does not move the trade on: once the vote is recorded, the state is
        // read once and must still be "vote".
        assertEquals("vote", trades("3201").find { it["id"] == "tr2023" }?.get("state"))
    }

    @Test
    fun anOfferedTradeIsRejectedAndCountered() {
        signIn(baseball)
        val activity = app.startMain()
        reviewPendingTrade(activity, "Review Trade")
        expect { tapIfShown("Counter") }
        expect { tapIfShown("Counter") }
        expect { trades("3101").find { it["id"] == "tr2005" }?.get("state") == "rejected" }
        // After the counter, the pick-for screen must open and show the awaited abbreviated player
        // name.
        shown(activity, TradeForFragment::class.java)
        expect { shownTexts().contains("B. Mercer") }
    }
}
