/*
 * Tests the pending claims screen of basketball league 3201. One test reorders, withdraws and
 * clears claims through the UI, and checks each change in the league's claims read from Db. The
 * other test drives PendingAddDropsFragment directly to check the visibility of its Reorder
 * button. openPendingClaims signs in, starts MainActivity and taps the roster's pending button, so
 * both tests start from the same list. The steps of the first test depend on each other: the
 * withdraw acts on the claim the reorder moved to the top.
 */
package com.renvivex.sports.fantasy.ui.player

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.roster.RosterFragment
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.PendingAddDropsFragment
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.PendingAddDropsReorderFragment
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.ReorderAddDropItem
import com.renvivex.sports.fantasy.ui.roster.pendingadddrop.ReorderAddDropsAdapter
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.shownTexts
import com.renvivex.sports.fantasy.ui.tapIfShown
import com.renvivex.sports.fantasy.ui.expect
import com.renvivex.sports.fantasy.ui.scrollComposeDown
import fantasy.stubserver.Db
import fantasy.stubserver.Store
import fantasy.stubserver.TransactionEndpoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** C8: the pending claims of the user's basketball team (a FAAB league): reorder, withdraw, clear the processed. */
@RunWith(RobolectricTestRunner::class)
class PendingClaimsTest {
    @get:Rule val app = AppRule()

    /**
     * Reads under the Store monitor and turns each claim into a map; the !! fails if league 3201
     * is absent.
     */
    private fun claims() = synchronized(Store) { TransactionEndpoints.claims(Db.league("3201")!!).map { it.toMap() } }

    /** Signs in to the basketball team and opens its pending claims from the roster. */
    private fun openPendingClaims(): MainActivity {
        signIn(FantasyTeam(sport = "basketball", league_id = "3201", team_id = "1", team_name = "Sam's Swishers"))
        val activity = app.startMain()
        // Waits until the pending button is in the roster's view; unlike the other waits here, it
        // does not check that the fragment is resumed.
        expect { fragments(activity).any { it is RosterFragment && it.view?.findViewById<View>(R.id.pending) != null } }
        fragments(activity).filterIsInstance<RosterFragment>().single().requireView().findViewById<View>(R.id.pending).performClick()
        return activity
    }

    @Test
    fun pendingClaimsAreReorderedWithdrawnAndCleared() {
        val activity = openPendingClaims()
        expect { shownTexts().containsAll(listOf("Luis Jessup", "Isaac Vance")) }
        // Before the reorder, Luis Jessup is listed above Isaac Vance.
        assertTrue(shownTexts().indexOf("Luis Jessup") < shownTexts().indexOf("Isaac Vance"))

        // Reorder: drag the second claim above the first and save; the stand-in keeps the new priorities.
        expect { tapIfShown("Reorder") }
        expect { fragments(activity).any { it is PendingAddDropsReorderFragment && it.isResumed } }
        val list = fragments(activity).filterIsInstance<PendingAddDropsReorderFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as ReorderAddDropsAdapter
        // Keeps only the positions of claim cards, as the list holds other kinds of item too.
        val cards = adapter.currentList.indices.filter { adapter.currentList[it] is ReorderAddDropItem.AddDrop }
        // Every card must be bound, so that its view holder can be passed to onMove.
        expect { cards.all { list.findViewHolderForAdapterPosition(it) != null } }
        // Reads ItemTouchHelper's private mCallback field by reflection, so the drag callback can
        // be called directly instead of through a touch gesture.
        val drag = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(adapter.itemTouchHelper) as ItemTouchHelper.Callback
        // Moves the second card onto the first card's position, the same call ItemTouchHelper
        // makes when one dragged card passes another.
        drag.onMove(list, list.findViewHolderForAdapterPosition(cards[1])!!, list.findViewHolderForAdapterPosition(cards[0])!!)
        assertTrue(tapIfShown("Save"))
        // After the save, c2301 gets priority 1 and c2022 gets priority 2; together with the check
        // on order below, this makes c2301 Isaac Vance's claim.
        expect { claims().find { it["id"] == "c2301" }?.get("priority") == "1" }
        assertEquals("2", claims().find { it["id"] == "c2022" }?.get("priority"))
        // Isaac's index must fall in 0 until Luis's index; if either name is missing, the range
        // check fails.
        expect { shownTexts().let { it.indexOf("Isaac Vance") in 0 until it.indexOf("Luis Jessup") } }

        // Withdraw the claim now first, from its menu.
        assertTrue(tapIfShown("More"))
        // The menu item opens a confirmation, whose Withdraw button is tapped next.
        expect { tapIfShown("Withdraw Claim") }
        expect { tapIfShown("Withdraw") }
        // A withdrawn claim is removed from the data entirely.
        expect { claims().none { it["id"] == "c2301" } }
        expect { "Isaac Vance" !in shownTexts() && "Luis Jessup" in shownTexts() }

        // Clear the processed claim, below the pending ones.
        val seen = mutableSetOf<String>()
        // seen gathers texts across scroll positions, since only part of the list is on screen at
        // a time. Clear is tapped only after both the player and the outcome text have been seen.
        expect { seen.addAll(shownTexts()); (seen.containsAll(listOf("Marco Voss", "Outbid by another team")) && tapIfShown("Clear")) || false.also { scrollComposeDown() } }
        // A cleared claim stays in the data with cleared set to 1; unlike the withdrawn one, it is
        // not removed.
        expect { claims().find { it["id"] == "c2302" }?.get("cleared") == "1" }
        expect { "Marco Voss" !in shownTexts() }
    }

    @Test
    fun reorderButtonHiddenAndShownAgainDuringItsFadeStaysShown() {
        val activity = openPendingClaims()
        expect { "Reorder" in shownTexts() }
        // Runs the main looper for 500 ms, so any pending animation or load settles before the
        // state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val pending = shown(activity, PendingAddDropsFragment::class.java)
        // The cast fails the test if the screen's state has not reached Success.
        val loaded = (pending.viewModel.pendingAddDropsUiState.value as UiState.Success).data!!
        // Hidden and shown again before the hide's 200 ms fade ends.
        pending.updateForPendingAddDrops(UiState.Success(loaded.copy(canReorder = false)))
        pending.updateForPendingAddDrops(UiState.Success(loaded))
        // Idling past the 200 ms fade lets the stale hide finish; the button must still be shown
        // afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue("Reorder" in shownTexts())
    }
}
