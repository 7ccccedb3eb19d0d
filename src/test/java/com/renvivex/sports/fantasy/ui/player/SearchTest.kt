/*
 * Checks player search, reached through the search action on the Research tab's toolbar, with one
 * query that has several matches and one that has none. Results are collected into a set while the
 * list scrolls, because only the rows on screen can be read at any time. The second query must
 * replace those results with the empty state.
 */
package com.renvivex.sports.fantasy.ui.player

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.research.ResearchTabbedFragment
import com.renvivex.sports.fantasy.ui.search.SearchFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar
import com.renvivex.sports.fantasy.ui.shownTexts
import com.renvivex.sports.fantasy.ui.expect
import com.renvivex.sports.fantasy.ui.scrollUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D6: player search from the Research tab's toolbar. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule val app = AppRule()

    @Test
    fun searchFindsPlayersByNameAndANameWithNoMatchShowsTheEmptyState() {
        signIn()
        val activity = app.startMain()
        // The Research tab must be resumed before its toolbar is looked up for the search action.
        activity.findViewById<View>(R.id.research_nav_graph).performClick()
        expect { fragments(activity).any { it is ResearchTabbedFragment && it.isResumed } }
        fragments(activity).filterIsInstance<ResearchTabbedFragment>().single().requireView()
            .findViewById<FantasyCollapsibleToolbar>(R.id.toolbar).getMenuItemViewByResourceId(R.id.action_search)!!.performClick()
        expect { fragments(activity).any { it is SearchFragment && it.isResumed } }
        val search = fragments(activity).filterIsInstance<SearchFragment>().single().requireView()
        val input = search.findViewById<EditText>(R.id.search_input)

        // The results are read as the user scrolls through them.
        input.setText("Kimball")
        val seen = mutableSetOf<String>()
        // scrollUntil stops once all three Kimballs have been seen; texts read at earlier scroll
        // positions stay in seen.
        assertTrue(search.findViewById<RecyclerView>(R.id.recycler_view).scrollUntil { seen.addAll(shownTexts()); seen.containsAll(listOf("S. Kimball", "L. Kimball", "R. Kimball")) })
        input.setText("Zzqx")
        // The old rows must also be gone, so the empty state is not passed while stale results are
        // still shown.
        expect { "No players found" in shownTexts() && "R. Kimball" !in shownTexts() }
    }
}
