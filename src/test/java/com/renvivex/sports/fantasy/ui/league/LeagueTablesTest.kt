package com.renvivex.sports.fantasy.ui.league

import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.league.draftresults.DraftResultsFragment
import com.renvivex.sports.fantasy.ui.league.schedule.ScheduleFragment
import com.renvivex.sports.fantasy.ui.league.standings.PowerRankingsFragment
import com.renvivex.sports.fantasy.ui.league.standings.StandingsCategoriesFragment
import com.renvivex.sports.fantasy.ui.league.standings.StandingsFragment
import com.renvivex.sports.fantasy.ui.league.transactions.TransactionsFragment
import com.renvivex.sports.fantasy.ui.league.transactions.details.TransactionDetailsFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import org.junit.Assert.assertFalse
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
        tap(activity, "Standings")
        shown(activity, StandingsFragment::class.java)
        waitForTexts(activity, "Overall", "Power Rankings", "W", "L", "T", "Gridiron Gang", "Sam's Blitz")
        tap(activity, "Power Rankings")
        shown(activity, PowerRankingsFragment::class.java)
        waitForTexts(activity, "Last", "Record", "Red Zone Raiders", "0-12-1")
    }

    /** G2: a rotisserie league's category breakdown, one table per category. */
    @Test
    fun aRotoLeagueBreaksStandingsDownByCategory() {
        signInTo("3102")
        val activity = app.startMain()
        openLeagueTab(activity)
        tap(activity, "Standings")
        shown(activity, StandingsFragment::class.java)
        tap(activity, "Categories")
        shown(activity, StandingsCategoriesFragment::class.java)
        waitForTexts(activity, "R", "HR", "SB", "Bullpen Bandits", "Sam's Sluggers")
    }

    /** G3: my schedule, week by week, with results. */
    @Test
    fun scheduleListsMyMatchupsWithResults() {
        signIn()
        val activity = app.startMain()
        openLeagueTab(activity)
        tap(activity, "Schedule")
        shown(activity, ScheduleFragment::class.java)
        // Week 1 against Fourth and Long, lost 132.0 to 142.0.
        waitForTexts(activity, "Fourth and Long", "L", "132.0-142.0")
    }

    /** G4: the league's transactions, a filter by type, and one transaction's details. */
    @Test
    fun transactionsListFilterAndOpenDetails() {
        signIn()
        val activity = app.startMain()
        openLeagueTab(activity)
        tap(activity, "See All")
        shown(activity, TransactionsFragment::class.java)
        waitForTexts(activity, "Transactions", "Trade", "Theo Maddox", "Xavier Jansen", "Grant Mercer")
        // Adds and drops only: the trade goes from the list.
        tap(activity, "All Transactions")
        tap(activity, "Adds & Drops")
        assertTrue(waitFor { seen(activity).let { "Grant Mercer" in it && "Theo Maddox" !in it } })
        tap(activity, "Grant Mercer")
        shown(activity, TransactionDetailsFragment::class.java)
        waitForTexts(activity, "Transaction Details", "Red Zone Raiders", "Grant Mercer", "Emil Kessler")
    }

    /** G5: the draft's picks by round, and by team. */
    @Test
    fun draftResultsShowPicksByRoundAndByTeam() {
        signIn()
        val activity = app.startMain()
        openLeagueTab(activity)
        tap(activity, "View Draft Results")
        shown(activity, DraftResultsFragment::class.java)
        waitForTexts(activity, "Round 1", "Pick", "Drafted By", "1.1", "Sam's Blitz")
        // By team: my team's picks, round by round.
        tap(activity, "By Team")
        waitForTexts(activity, "Derek Oakes", "2.4", "Aaron Jansen", "3.1")
        assertFalse(seen(activity).contains("1.2"))
    }
}
