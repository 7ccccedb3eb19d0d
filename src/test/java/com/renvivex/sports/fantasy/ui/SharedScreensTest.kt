package com.renvivex.sports.fantasy.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.advice.AdviceHostFragment
import com.renvivex.sports.fantasy.ui.matchup.MatchupFragment
import com.renvivex.sports.fantasy.ui.research.ResearchTabbedFragment
import com.renvivex.sports.fantasy.ui.roster.RosterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The collapsing toolbar keeps to its own height and every tab's content gets the space below it. */
@RunWith(RobolectricTestRunner::class)
class SharedScreensTest {
    @get:Rule val app = AppRule()

    /** The shown fragment of type [type], once it has its view. */
    private fun shown(activity: MainActivity, type: Class<out Fragment>): View {
        assertTrue(type.simpleName, waitFor { fragments(activity).any { type.isInstance(it) && it.isResumed } })
        return fragments(activity).single { type.isInstance(it) && it.isResumed }.requireView()
    }

    /** The screen's content [contentId], once laid out, has a height and starts where the fragment's app bar ends. */
    private fun assertContentBelowAppBar(screen: View, contentId: Int) {
        val appBar = screen.findViewById<View>(R.id.appbar)
        val content = screen.findViewById<View>(contentId)
        val box = Rect()
        assertTrue("content ${content.height}px", waitFor { content.getGlobalVisibleRect(box) && box.height() > 0 })
        val bar = Rect().also { appBar.getGlobalVisibleRect(it) }
        assertTrue("app bar $bar, content $box", box.top >= bar.bottom && bar.height() < box.height())
    }

    private fun onScreen(root: View, text: String): Boolean = when {
        root is TextView && root.text.toString() == text -> root.isShown && root.getGlobalVisibleRect(Rect())
        root is ViewGroup -> (0 until root.childCount).any { onScreen(root.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun loggedInTabsShowTheirContentBelowTheToolbar() {
        signIn()
        val activity = app.startMain()

        // Roster: the list fills the space below the toolbar, and scrolling it brings the team's quarterback on screen.
        val roster = shown(activity, RosterFragment::class.java)
        val list = roster.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(waitFor { (list.adapter?.itemCount ?: 0) > 0 })
        assertContentBelowAppBar(roster, R.id.recycler_view)
        assertTrue(waitFor { onScreen(list, "A. Ashby") || false.also { list.scrollBy(0, list.height / 2) } })

        // Advice, Matchup and Research, opened from the bottom navigation.
        activity.findViewById<View>(R.id.advice_nav_graph).performClick()
        assertContentBelowAppBar(shown(activity, AdviceHostFragment::class.java), R.id.advice_content)
        assertTrue(waitFor { visibleTexts(activity, onScreen = true).contains("Fantasy Football Today: week 14 preview") })
        activity.findViewById<View>(R.id.matchup_nav_graph).performClick()
        assertContentBelowAppBar(shown(activity, MatchupFragment::class.java), R.id.fragment_container)
        activity.findViewById<View>(R.id.research_nav_graph).performClick()
        assertContentBelowAppBar(shown(activity, ResearchTabbedFragment::class.java), R.id.fragment_container)
    }

    @Test
    fun loggedOutSportTabsShowTheirContentAndTheToolbarCollapses() {
        val activity = app.startMain()
        var research = shown(activity, ResearchTabbedFragment::class.java)
        assertContentBelowAppBar(research, R.id.fragment_container)
        assertTrue(waitFor { visibleTexts(activity, onScreen = true).contains("Fantasy Baseball Today: week 7 preview") })

        // Expanded over the content at first; collapsed to the toolbar row when the app bar scrolls away.
        val toolbar = research.findViewById<MotionLayout>(R.id.motion_layout)
        val expanded = toolbar.height
        research.findViewById<AppBarLayout>(R.id.appbar).setExpanded(false, false)
        waitFor { true }
        // MotionLayout applies a new progress when it draws.
        frame()
        waitFor { true }
        assertEquals(1f, toolbar.progress)
        assertTrue("expanded $expanded, collapsed ${toolbar.height}", toolbar.height < expanded)
        assertContentBelowAppBar(research, R.id.fragment_container)

        activity.findViewById<View>(R.id.football_nav_graph).performClick()
        assertTrue(waitFor { visibleTexts(activity, onScreen = true).contains("Fantasy Football Today: week 14 preview") })
        research = shown(activity, ResearchTabbedFragment::class.java)
        assertContentBelowAppBar(research, R.id.fragment_container)
    }
}
