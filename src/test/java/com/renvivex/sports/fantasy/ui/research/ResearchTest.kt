/*
 * Checks the Research tab's tables against data from the stub server: stats and glossary,
 * rankings, trends, player news, depth charts, probable and two-start pitchers, and ADP.
 * openResearch signs in, opens the tab and can select a named sub-tab. tabTexts collects text from
 * the visible sub-tab, positions parses player rows out of those texts, and pick opens a filter's
 * popup and taps an entry in it. assertRowsAt then waits until every parsed row is at the chosen
 * position. One test instead checks the query of the request that the table sends.
 */
package com.renvivex.sports.fantasy.ui.research

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.LoggedInFragment
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.research.adp.ADPFragment
import com.renvivex.sports.fantasy.ui.research.playernews.NewsDetailsFragment
import com.renvivex.sports.fantasy.ui.research.playerstats.GlossaryFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.visibleTexts
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.view.filters.ToggleFilter
import com.renvivex.sports.fantasy.ui.shownTexts
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.tapIfShown
import fantasy.stubserver.JMap
import fantasy.stubserver.Store
import fantasy.stubserver.StubServer
import fantasy.stubserver.str
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** E4-E10: the Research tab's tables, each opened from its tab and computed from what the stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class ResearchTest {
    @get:Rule val app = AppRule()

    /**
     * Team 2 of roto baseball league 3102, used for the pitcher tabs.
     */
    private val baseball = FantasyTeam(sport = "baseball", league_id = "3102", team_id = "2", team_name = "Sam's Sluggers", scoring_type = "roto")

    private fun openResearch(tab: String? = null, team: FantasyTeam? = null): FragmentActivity {
        if (team == null) signIn() else signIn(team)
        val activity = app.startMain()
        assertTrue(waitFor { fragments(activity).any { it is LoggedInFragment } })
        activity.findViewById<View>(R.id.research_nav_graph).performClick()
        if (tab != null) {
            // The tab strip scrolls sideways; the user scrolls to the tab and taps it.
            var tabs: TabLayout? = null
            assertTrue(waitFor { tabs = activity.findViewById(R.id.view_pager_tabs); tabs?.tabCount ?: 0 > 0 })
            (0 until tabs!!.tabCount).map { tabs!!.getTabAt(it)!! }.single { it.text == tab }.select()
        }
        return activity
    }

    /** The texts of the tab shown (a tab hidden a moment ago may still be fading out). */
    private fun tabTexts(activity: FragmentActivity, tab: Class<*>? = null): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // isShown is false when the view or any ancestor is hidden, so a hidden subtree is
            // skipped at its root.
            if (!v.isShown) return
            // Blank texts are dropped and the rest are trimmed, so the list holds only readable
            // labels.
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString().trim()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // Only visible fragments whose parent is the tabbed Research fragment are walked,
        // optionally narrowed to instances of tab.
        fragments(activity).filter { it.parentFragment is ResearchTabbedFragment && it.isVisible && (tab == null || tab.isInstance(it)) }
            .forEach { walk(it.requireView()) }
        return out
    }

    /** The positions of the player rows shown ("WR,FLEX • STL" gives WR,FLEX). */
    private fun positions(activity: FragmentActivity, tab: Class<*>? = null): List<String> =
        tabTexts(activity, tab).mapNotNull { Regex("^([A-Z0-9,]+) • [A-Z]+$").find(it)?.groupValues?.get(1) }

    /** Waits until player rows show and every one is at [position]. */
    private fun assertRowsAt(activity: FragmentActivity, position: String) = assertTrue(position + " " + tabTexts(activity),
        waitFor { positions(activity).let { p -> p.isNotEmpty() && p.all { it.split(',').first() == position } } })

    /** Opens the filter [filterId] of the shown tab and picks [item] from its menu. */
    private fun pick(activity: FragmentActivity, filterId: Int, item: String) {
        // Yields a filter only when exactly one shown view with filterId exists in a visible tab;
        // none or several yield null and the wait goes on.
        fun filter() = fragments(activity).filter { it.parentFragment is ResearchTabbedFragment && it.isVisible }
            .mapNotNull { it.view?.findViewById<View>(filterId) }.singleOrNull { it.isShown }
        assertTrue(tabTexts(activity).toString(), waitFor { filter() != null })
        // The tap lands on the filter's button, the clickable view inside it.
        var button = filter()!!
        // Descends through first children until a clickable view is found, stopping at a leaf.
        while (!button.isClickable && button is ViewGroup && button.childCount > 0) button = button.getChildAt(0)
        // The popup from before the click is remembered, so the wait accepts only a new popup
        // window that is showing, not a menu left open earlier.
        val before = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        button.performClick()
        var menu: View? = null
        // The run block stores the popup's content view as a side effect and yields true.
        assertTrue(waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.let { it !== before && it?.isShowing == true && run { menu = it.contentView; true } } })
        // The item is searched for and tapped inside the menu's content view only.
        tap(item) { menu!! }
    }

    @Test
    fun statsTableFiltersByPositionAndShowsTheGlossary() {
        val activity = openResearch()
        assertTrue(tabTexts(activity).toString(), waitFor { positions(activity).isNotEmpty() })
        pick(activity, R.id.position_filter, "QB")
        assertRowsAt(activity, "QB")
        // The info action opens the glossary, which must list a stat's full name.
        activity.findViewById<View>(R.id.action_info).performClick()
        assertTrue(visibleTexts(activity).toString(), waitFor { fragments(activity).any { it is GlossaryFragment } && "Passing Yards" in visibleTexts(activity) })
    }

    @Test
    fun hockeyStatsFilterByGoalie() {
        // Hockey's G is its goalies' position, not a flex slot as basketball's guards' G is.
        val activity = openResearch(team = FantasyTeam(sport = "hockey", league_id = "3401", team_id = "1", team_name = "Sam's Slapshots"))
        assertTrue(tabTexts(activity).toString(), waitFor { positions(activity).isNotEmpty() })
        pick(activity, R.id.position_filter, "G")
        assertRowsAt(activity, "G")
    }

    @Test
    fun rankingsByPositionAndAuthor() {
        val activity = openResearch("Rankings")
        assertTrue(tabTexts(activity).toString(), waitFor { positions(activity).isNotEmpty() })
        pick(activity, R.id.positions_filter, "RB")
        assertRowsAt(activity, "RB")
        pick(activity, R.id.experts_filter, "D. Whitfield")
        // The expert choice is checked in the rankings request: source must be "whitfield" and the
        // earlier RB pick must still be sent as position.
        assertTrue(waitFor { StubServer.requests.any { it.path.endsWith("/tables/rankings") && it.query["source"] == "whitfield" && it.query["position"] == "RB" } })
    }

    @Test
    fun trendsByPosition() {
        val activity = openResearch("Trends")
        assertTrue(tabTexts(activity).toString(), waitFor { positions(activity).isNotEmpty() })
        pick(activity, R.id.positions_filter, "WR")
        assertRowsAt(activity, "WR")
    }

    @Test
    fun playerNewsOpensAnItemsDetails() {
        val activity = openResearch("Player News")
        // The titles come from the football news that the stub server holds, and the first one
        // found on screen is the one tapped.
        val news = (Store.list("news") as List<JMap>).filter { it.str("sport") == "football" }
        var shown: JMap? = null
        assertTrue(visibleTexts(activity).toString(), waitFor { shown = news.firstOrNull { it.str("title") in shownTexts() }; shown != null })
        assertTrue(tapIfShown(shown!!.str("title")!!))
        // The details screen must show that item's "news" body text.
        assertTrue(shownTexts().toString(), waitFor { fragments(activity).any { it is NewsDetailsFragment } && shown!!.str("news") in shownTexts() })
    }

    @Test
    fun depthChartsByPosition() {
        val activity = openResearch("Depth Charts")
        assertTrue(tabTexts(activity).toString(), waitFor { positions(activity).isNotEmpty() })
        // Depth charts start on QB with no filter pick, and the WR tab is then tapped by its text.
        assertRowsAt(activity, "QB")
        tap("WR")
        assertRowsAt(activity, "WR")
    }

    @Test
    fun probableAndTwoStartPitchers() {
        val activity = openResearch("Probable Pitchers", baseball)
        assertTrue(tabTexts(activity).toString(), waitFor { positions(activity).isNotEmpty() })
        assertRowsAt(activity, "SP")
        val tabs = activity.findViewById<TabLayout>(R.id.view_pager_tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "Two-Start Pitchers" }.select()
        // After switching to the two-start tab, rows are awaited again before checking that they
        // are all at SP.
        assertTrue(tabTexts(activity).toString(), waitFor { positions(activity).isNotEmpty() })
        assertRowsAt(activity, "SP")
    }

    @Test
    fun averageDraftPositionTable() {
        // Basketball has no ADP scoring formats, so its positions are toggles.
        val activity = openResearch("ADP", FantasyTeam(sport = "basketball", league_id = "3201", team_id = "1", team_name = "Sam's Swishers"))
        assertTrue(tabTexts(activity).toString(), waitFor { positions(activity).isNotEmpty() && "ADP" in tabTexts(activity) })
        // Recursively collects every ToggleFilter under the given view.
        fun toggles(v: View): List<ToggleFilter> = if (v is ToggleFilter) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { toggles(g.getChildAt(it)) } }.orEmpty()
        var pg: ToggleFilter? = null
        // Requiring a width above zero skips toggles that are not laid out yet, and exactly one
        // shown toggle labelled "PG" must exist.
        assertTrue(waitFor { toggles(fragments(activity).single { it is ADPFragment }.requireView()).singleOrNull { it.isShown && it.width > 0 && it.label == "PG" }.also { pg = it } != null })
        pg!!.performClick()
        // ADP rows pass when "PG" appears anywhere in their position list, not only first, and
        // only rows under the ADP fragment are read.
        assertTrue("PG " + tabTexts(activity), waitFor { positions(activity, ADPFragment::class.java).let { p -> p.isNotEmpty() && p.all { "PG" in it.split(',') } } })
    }
}
