/*
 * Checks the message board of league 3301, reached from the League tab. It covers the thread list,
 * a thread with its photo and a reply, a new thread, a poll vote, and an empty board. messages()
 * reads the league's messages list from Db on every call. Each test can therefore compare what the
 * screens show with what the server stored after a send or a vote. The empty-board test clears
 * that list before sign-in, so the board first loads with no messages.
 */
package com.renvivex.sports.fantasy.ui.league

import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.league.messages.LeagueMessagesFragment
import com.renvivex.sports.fantasy.ui.league.messages.create.ComposeMessageFragment
import com.renvivex.sports.fantasy.ui.league.messages.messagethread.FullScreenImageFragment
import com.renvivex.sports.fantasy.ui.league.messages.messagethread.LeagueMessageThreadFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.scrollTo
import com.renvivex.sports.fantasy.ui.shown
import com.renvivex.sports.fantasy.ui.shownTexts
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.typeInto
import com.renvivex.sports.fantasy.ui.waitForTexts
import fantasy.stubserver.Db
import fantasy.stubserver.maps
import fantasy.stubserver.obj
import fantasy.stubserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** G6: the league's message board: threads, a thread with its photo, a reply, a new thread, a poll. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class LeagueMessagesTest {
    @get:Rule val app = AppRule()

    /**
     * Returns the stored list of message maps itself, so callers can both read it and clear it.
     */
    private fun messages() = Db.league("3301")!!.m.maps("messages")

    @Test
    fun readAThreadSeeItsPhotoReplyAndStartANewThread() {
        signIn()
        val activity = app.startMain()
        openLeagueTab(activity)
        tap("Message Board")
        shown(activity, LeagueMessagesFragment::class.java)
        // The thread list shows subjects and senders, and a reply count for the welcome thread.
        waitForTexts("Trade talk", "Riley Chen to Me", "How many teams make the playoffs?", "Welcome to Sunday Showdown!", "1 Reply")

        tap("Welcome to Sunday Showdown!")
        shown(activity, LeagueMessageThreadFragment::class.java)
        waitForTexts("Me to League", "Rosters lock at the first game of each week. Keep it friendly and good luck!")
        // The photo is tapped by its label, and the full-screen image screen is expected.
        tap("Message Photo")
        shown(activity, FullScreenImageFragment::class.java)
        back(activity)
        shown(activity, LeagueMessageThreadFragment::class.java)

        // Scrolls down to the existing reply before the reply field is typed into.
        scrollTo("Let's go!")
        typeInto("Reply...", "See you all on Sunday")
        tap("Send Button")
        waitForTexts("See you all on Sunday", "2 Replies")
        // m2041 is the welcome thread; the new reply must be the last one stored on it.
        assertEquals("See you all on Sunday", messages().single { it.str("id") == "m2041" }.maps("replies").last().str("body"))
        back(activity)

        tap("New Message")
        shown(activity, ComposeMessageFragment::class.java)
        typeInto("Subject", "Bye weeks")
        typeInto("Message", "Who needs a kicker this week?")
        tap("Send")
        waitForTexts("Bye weeks")
        // The new thread is stored with the subject and body that were typed.
        assertEquals("Who needs a kicker this week?", messages().single { it.str("subject") == "Bye weeks" }.str("body"))

        // What was posted is still there when the board loads again.
        back(activity)
        shown(activity, LeagueFragment::class.java)
        tap("Message Board")
        waitForTexts("Bye weeks", "Welcome to Sunday Showdown!", "2 Replies")
    }

    @Test
    fun votingInAPollCountsTheVote() {
        signIn()
        val activity = app.startMain()
        openLeagueTab(activity)
        tap("Message Board")
        tap("How many teams make the playoffs?")
        shown(activity, LeagueMessageThreadFragment::class.java)
        waitForTexts("Poll", "Two teams", "All four teams")
        tap("All four teams")
        tap("Submit Vote")
        waitForTexts("Thanks for voting!")
        // The vote is stored in the poll's votes map under own-1 as "2".
        assertEquals("2", messages().single { it.str("id") == "m2043" }.obj("votes").str("own-1"))
    }

    @Test
    fun anEmptyBoardSaysSo() {
        // Emptied before signIn and startMain, so the board's first load finds no messages.
        messages().clear()
        signIn()
        val activity = app.startMain()
        openLeagueTab(activity)
        tap("Message Board")
        shown(activity, LeagueMessagesFragment::class.java)
        waitForTexts("No Messages", "Start a conversation with your league.")
        // Even when empty, the board still offers New Message.
        assertTrue(waitFor { shownTexts().contains("New Message") })
    }
}
