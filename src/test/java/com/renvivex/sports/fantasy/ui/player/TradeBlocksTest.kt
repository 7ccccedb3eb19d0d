/*
 * Tests the trade blocks in the trade tracker of league 3301: the league's blocks are listed, the
 * user's own block is edited and saved, and a player on another team's block opens his profile.
 * openTradeBlocks reaches the screen through the roster's trade button and the Trade Block tab.
 * myBlock reads team 1's saved block from Db under the Store monitor, to check what the save
 * stored.
 */
package com.renvivex.sports.fantasy.ui.player

import android.view.View
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.expect
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.roster.RosterFragment
import com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock.ManageTradeBlockFragment
import com.renvivex.sports.fantasy.ui.shownTexts
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.tapIfShown
import fantasy.stubserver.Db
import fantasy.stubserver.Store
import fantasy.stubserver.TradeBlockEndpoints
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trade tracker's trade blocks: the league's blocks, and the user's own block edited and saved. */
@RunWith(RobolectricTestRunner::class)
class TradeBlocksTest {
    @get:Rule val app = AppRule()

    /**
     * Gives null when team 1 has no block, since the cast is to a nullable Map.
     */
    private fun myBlock() = synchronized(Store) { (TradeBlockEndpoints.blocks(Db.league("3301")!!)["1"] as Map<*, *>?)?.toMap() }

    /** The user's roster, its trade tracker, then the league's trade blocks. */
    private fun openTradeBlocks(): MainActivity {
        signIn()
        val activity = app.startMain()
        // Waits for the trade button to exist in the roster's view before tapping it.
        expect { fragments(activity).any { it is RosterFragment && it.view?.findViewById<View>(R.id.trade) != null } }
        fragments(activity).filterIsInstance<RosterFragment>().single().requireView().findViewById<View>(R.id.trade).performClick()
        expect { tapIfShown("Trade Block") }
        return activity
    }

    @Test
    fun theLeaguesTradeBlocksShowAndMyBlockIsSaved() {
        val activity = openTradeBlocks()
        // Gridiron Gang offers its receivers in the stand-in's data.
        expect { shownTexts().containsAll(listOf("Gridiron Gang", "X. Nolan")) }
        expect { tapIfShown("Manage") }
        expect { fragments(activity).any { it is ManageTradeBlockFragment && it.isResumed } }
        // Selecting Ben Holloway must leave f012 as the only offered player after the save.
        expect { tapIfShown("Ben Holloway") }
        expect { tapIfShown("Save") }
        expect { (myBlock()?.get("offered") as List<*>?) == listOf("f012") }
        // Saving closes the manage screen before the block is shown again.
        expect { fragments(activity).none { it is ManageTradeBlockFragment } }
        // Back on the blocks list, he is shown by his short name.
        expect { "B. Holloway" in shownTexts() }
    }

    @Test
    fun aPlayerOnAnotherTeamsBlockOpensWithHisProTeam() {
        val activity = openTradeBlocks()
        expect { tapIfShown("X. Nolan") }
        expect { fragments(activity).any { it is PlayerFragment } }
        // Reads the navigation arguments the profile was opened with.
        val info = PlayerFragmentArgs.fromBundle(fragments(activity).filterIsInstance<PlayerFragment>().single().requireArguments()).playerInfo
        // X. Nolan must open as f027 with pro team STL, so the arguments carry the pro team as
        // well as the id.
        assertEquals("f027" to "STL", info.playerId to info.proTeamAbbr)
    }
}
