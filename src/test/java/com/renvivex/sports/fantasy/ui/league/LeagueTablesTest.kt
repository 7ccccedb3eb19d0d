package com.renvivex.sports.fantasy.ui.league

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.league.draftresults.DraftResultsFragment
import com.renvivex.sports.fantasy.ui.league.schedule.ScheduleFragment
import com.renvivex.sports.fantasy.ui.league.standings.PowerRankingsFragment
import com.renvivex.sports.fantasy.ui.league.standings.StandingsCategoriesFragment
import com.renvivex.sports.fantasy.ui.league.standings.StandingsFragment
import com.renvivex.sports.fantasy.ui.league.transactions.TransactionsFragment
import com.renvivex.sports.fantasy.ui.league.transactions.details.TransactionDetailsFragment
import com.renvivex.sports.fantasy.ui.findView
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.shownTexts
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.waitForTexts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** G2-G5: the league's tables the league home opens, from the stand-in's Sunday Showdown (and Backyard Roto). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class LeagueTablesTest {
    @get:Rule val app = AppRule()

    /** G2: overall standings with the head-to-head columns, then power rankings. */
    @Test
    fun standingsShowTheOverallTableAndPowerRankings() {
        signIn()
        val activity = app.startMain()
        openLeagueTab(activity)
        tap("Standings")
        shown(activity, StandingsFragment::class.java)
        waitForTexts("Overall", "Power Rankings", "W", "L", "T", "Gridiron Gang", "Sam's Blitz")
        tap("Power Rankings")
        shown(activity, PowerRankingsFragment::class.java)
        waitForTexts("Last", "Record", "Red Zone Raiders", "0-12-1")
    }

    /** G2: a standings row is a fantasy team row, built from its own layout, not a player row's (which has a fade view). */
    @Test
    fun standingsTeamRowsUseTheFantasyTeamRowLayout() {
        signIn()
        val activity = app.startMain()
        openLeagueTab(activity)
        tap("Standings")
        val standings = shown(activity, StandingsFragment::class.java)
        waitForTexts("Gridiron Gang")
        val row = generateSequence(findView(standings.requireView(), "Gridiron Gang")) { it.parent as? View }.first { it.parent is RecyclerView }
        assertNull(row.findViewById<View>(R.id.fade_view))
    }

    /** G2: a rotisserie league's category breakdown, one table per category. */
    @Test
    fun aRotoLeagueBreaksStandingsDownByCategory() {
        signInTo("3102")
        val activity = app.startMain()
        openLeagueTab(activity)
        tap("Standings")
        shown(activity, StandingsFragment::class.java)
        tap("Categories")
        shown(activity, StandingsCategoriesFragment::class.java)
        waitForTexts("R", "HR", "SB", "Bullpen Bandits", "Sam's Sluggers")
    }

    /** G3: my schedule, week by week, with results. */
    @Test
    fun scheduleListsMyMatchupsWithResults() {
        signIn()
        val activity = app.startMain()
        openLeagueTab(activity)
        tap("Schedule")
        shown(activity, ScheduleFragment::class.java)
        // Week 1 against Fourth and Long, lost 132.0 to 142.0.
        waitForTexts("Fourth and Long", "L", "132.0-142.0")
    }

    /** G4: the league's transactions, a filter by type, and one transaction's details. */
    @Test
    fun transactionsListFilterAndOpenDetails() {
        signIn()
        val activity = app.startMain()
        openLeagueTab(activity)
        tap("See All")
        shown(activity, TransactionsFragment::class.java)
        waitForTexts("Transactions", "Trade", "Theo Maddox", "Xavier Jansen", "Grant Mercer")
        // Adds and drops only: the trade goes from the list.
        tap("All Transactions")
        tap("Adds & Drops")
        assertTrue(waitFor { shownTexts().let { "Grant Mercer" in it && "Theo Maddox" !in it } })
        tap("Grant Mercer")
        shown(activity, TransactionDetailsFragment::class.java)
        waitForTexts("Transaction Details", "Red Zone Raiders", "Grant Mercer", "Emil Kessler")
    }

    /** G5: the draft's picks by round, and by team. */
    @Test
    fun draftResultsShowPicksByRoundAndByTeam() {
        signIn()
        val activity = app.startMain()
        openLeagueTab(activity)
        tap("View Draft Results")
        shown(activity, DraftResultsFragment::class.java)
        waitForTexts("Round 1", "Pick", "Drafted By", "1.1", "Sam's Blitz")
        // By team: my team's picks, round by round.
        tap("By Team")
        waitForTexts("Derek Oakes", "2.4", "Aaron Jansen", "3.1")
        assertFalse(shownTexts().contains("1.2"))
    }
}
