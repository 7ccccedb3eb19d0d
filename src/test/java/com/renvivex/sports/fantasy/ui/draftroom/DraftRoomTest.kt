/*
 * Tests the draft room of league 3303 under Robolectric, signed in as team 1, with a fixed screen
 * size. Robolectric does not bind services itself, so serve creates DraftRoomService and
 * DraftChatService and registers their binders. It keeps each controller in services so that
 * stopServices can destroy them after the test, or in the middle of one to model leaving the room.
 * openDraftRoom registers the services, signs in and calls enter, which reaches the room through
 * the League tab and waits for it to finish loading. fingerTap, drag and clickRowAction send raw
 * MotionEvents to the lists, so each row's touch handling sees a finger. The assertions poll the
 * draft object stored for the league in Db.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.media.SoundPool
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.visibleTexts
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.waitForTexts
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.services.draftroom.DraftChatService
import com.renvivex.sports.fantasy.services.draftroom.DraftRoomService
import fantasy.stubserver.Db
import fantasy.stubserver.arr
import fantasy.stubserver.fullName
import fantasy.stubserver.maps
import fantasy.stubserver.obj
import fantasy.stubserver.str
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import java.time.Duration

/** G9: the draft room of the stand-in's pending football league, opened from the League tab's draft card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DraftRoomTest {
    @get:Rule val app = AppRule()

    private val services = mutableListOf<ServiceController<out Service>>()

    /** What Android's service manager does and Robolectric does not: a bound service is created and its binder handed over. */
    private fun <S : Service> serve(type: Class<S>) {
        // This local app is the Application, and it shadows the rule property of the same name
        // inside this function.
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildService(type).create().also { services += it }
        val intent = Intent(app, type)
        // Hands the service's onBind result to any bind with an intent for this class, so the
        // app's bindService call receives a live binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, type), controller.get().onBind(intent))
    }

    @After
    fun stopServices() = services.forEach { it.destroy() }.also { services.clear() }

    private fun openDraftRoom(): FragmentActivity {
        // Both services are registered before the activity starts, so they are in place when the
        // room binds.
        serve(DraftRoomService::class.java)
        serve(DraftChatService::class.java)
        // the stand-in's league 3303 has team 1 as its commissioner
        signIn(FantasyTeam(sport = "football", league_id = "3303", team_id = "1", team_name = "Sam's Blitz", commissioner = "1"))
        return enter(app.startMain())
    }

    private fun enter(activity: FragmentActivity): FragmentActivity {
        tap("League")
        // On failure, the message lists the texts that were visible.
        assertTrue(visibleTexts(activity).toString(), waitFor { "Draft Room" in visibleTexts(activity) })
        tap("Draft Room")
        assertTrue(waitFor { fragments(activity).any { it is DraftRoomFragment } })
        // the room shows once the stand-in's socket has answered the subscribe
        assertTrue(waitFor(Duration.ofSeconds(40)) { activity.findViewById<View>(R.id.loading_view)?.visibility == View.GONE })
        return activity
    }

    /**
     * A getter with no backing field reads the draft again on each access, so every waitFor poll
     * sees its current state; the !! fails if league 3303 is missing.
     */
    private val draft get() = Db.league("3303")!!.m.obj("draft")

    /**
     * The tests use tab 0 for the players list, 1 for the queue and 2 for the summary.
     */
    private fun tab(activity: FragmentActivity, index: Int) = activity.findViewById<TabLayout>(R.id.view_pager_tabs).getTabAt(index)!!.select()

    /** Opens the room's settings from its toolbar and, as commissioner, starts the draft. */
    private fun startDraft(activity: FragmentActivity) {
        activity.findViewById<View>(R.id.action_settings).performClick()
        tap("Start Draft")
        // The draft has started once the stored state reads in_progress; the settings are then
        // closed to uncover the room.
        assertTrue(waitFor { Db.league("3303")!!.m.obj("draft").str("state") == "in_progress" })
        activity.findViewById<View>(R.id.close_button).performClick()
    }

    @Test
    fun beforeTheStartTheUserQueuesReordersAndDropsPlayersAndTheQueueOutlastsLeavingTheRoom() {
        var activity = openDraftRoom()
        // the order after the team on the clock, the best ranked players, the user's open roster slots
        waitForTexts("Scheduled", "Gridiron Gang", "Derek Oakes", "Ramon Kimball")
        tab(activity, 2)
        // On the summary tab, QB and DST appear among the user's open roster slots.
        summaryShows(activity, "QB", "DST")
        tab(activity, 0)
        clickRowAction(activity, "Ramon Kimball", R.id.draft_enqueue_player)
        clickRowAction(activity, "Derek Oakes", R.id.draft_enqueue_player)
        // The queue keeps enqueue order: the first player tapped is f053 and the second is f058.
        assertTrue(waitFor { queue() == listOf("f053", "f058") })
        // leaving ends the room's services (as Android does a stopped, unbound service); entering starts new ones
        activity.onBackPressedDispatcher.onBackPressed()
        tap("Yes")
        assertTrue(waitFor { fragments(activity).none { it is DraftRoomFragment } })
        // Stopping and re-serving gives the room new service instances, so a queue that survives
        // can only have come back from the server.
        stopServices()
        serve(DraftRoomService::class.java)
        serve(DraftChatService::class.java)
        activity = enter(activity)
        tab(activity, 1)
        // Dragging the second queue row onto the first swaps the two ids.
        drag(activity, "Derek Oakes", "Ramon Kimball")
        assertTrue(waitFor { queue() == listOf("f058", "f053") })
        // The dequeue action is looked up in the queue list, not in the players list, which is the
        // default.
        clickRowAction(activity, "Ramon Kimball", R.id.draft_dequeue_player, R.id.draft_room_queue_list)
        assertTrue(waitFor { queue() == listOf("f058") })
    }

    /**
     * Queues are keyed by team id; the cast yields null while team 1 has none.
     */
    private fun queue() = draft.obj("queues")["1"] as List<*>?

    @Test
    fun onTheUsersTurnTheRoomSoundsAndDraftingSendsThePickThatTheSummaryShows() {
        val activity = openDraftRoom()
        waitForTexts("Derek Oakes")
        startDraft(activity)
        waitForTexts("You're on the Clock!")
        val room = fragments(activity).first { it is DraftRoomFragment }
        // Reads the fragment's private mSoundPool by reflection, so Robolectric's shadow can
        // report which sound resources were played.
        val sounds = DraftRoomFragment::class.java.getDeclaredField("mSoundPool").apply { isAccessible = true }.get(room) as SoundPool
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.snd_you_are_on_the_clock))
        clickRowAction(activity, "Derek Oakes", R.id.draft_room_pick_player)
        // Each pick is a list; index 2 holds the team and index 3 the player id, as the autopilot
        // test reads them, so this checks team 1 took f058 with the first pick.
        assertTrue(waitFor { (draft.arr("picks").firstOrNull() as List<*>?)?.take(4) == listOf("1", "1", "1", "f058") })
        // the stand-in's robots then pick for the other teams in turn
        assertTrue(waitFor { draft.arr("picks").size >= 4 })
        tab(activity, 2)
        summaryShows(activity, "Derek Oakes")
    }

    @Test
    fun onAutopilotTheStandInDraftsTheUsersTeamToTheEnd() {
        val activity = openDraftRoom()
        waitForTexts("Derek Oakes")
        activity.findViewById<View>(R.id.action_settings).performClick()
        activity.findViewById<View>(R.id.switch_autopilot).findViewById<View>(R.id.toggle).performClick()
        assertTrue(waitFor { draft.arr("autopilot") == listOf("1") })
        activity.findViewById<View>(R.id.close_button).performClick()
        startDraft(activity)
        assertTrue(waitFor(Duration.ofSeconds(90)) { draft.str("state") == "completed" })
        // Keeps the picks whose team entry is "1"; each must carry autopick at index 4.
        val mine = draft.arr("picks").map { it as List<*> }.filter { it[2] == "1" }
        assertTrue(mine.all { it[4] == "autopick" })
        waitForTexts("Completed")
        tab(activity, 2)
        // Turns each picked id into the player's full name from the football player list, then
        // expects every name in the summary.
        summaryShows(activity, *mine.map { fullName(Db.players("football").first { p -> p.str("id") == it[3] }) }.toTypedArray())
    }

    @Test
    fun aChatMessageGoesToTheDraftChat() {
        val activity = openDraftRoom()
        waitForTexts("Derek Oakes")
        activity.findViewById<View>(R.id.action_chat).performClick()
        val input = activity.findViewById<EditText>(R.id.chat_text_to_post)
        assertTrue(waitFor { input.isShown })
        input.setText("Good luck all")
        // Sends through the end icon of the chat field's TextInputLayout.
        activity.findViewById<TextInputLayout>(R.id.chat_field).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        // The message lands in the league's draft chat list in Db before the test checks that it
        // appears on screen.
        assertTrue(waitFor { Db.league("3303")!!.m.obj("chat").maps("draft").any { it.str("body") == "Good luck all" } })
        waitForTexts("Good luck all")
    }

    /** Scrolls the summary's list down, as a finger does, until each of [texts] has shown in it. */
    private fun summaryShows(activity: FragmentActivity, vararg texts: String) {
        val list = activity.findViewById<RecyclerView>(R.id.first_view)
        val seen = mutableSetOf<String>()
        // Depth-first walk that adds the text of every TextView under v, including views that are
        // not shown.
        fun collect(v: View) { if (v is TextView) seen += v.text.toString() else (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { collect(g.getChildAt(it)) } } }
        // Each poll collects and then scrolls down by half the list's height; seen keeps texts
        // from earlier polls, so rows that were recycled away still count.
        assertTrue(seen.toString(), waitFor { collect(list); list.scrollBy(0, list.height / 2); seen.containsAll(texts.toList()) })
    }

    /** Taps the row of [list] whose text is [text] and clicks the action [id] it expands to. */
    private fun clickRowAction(activity: FragmentActivity, text: String, id: Int, list: Int = R.id.draft_room_players_list) {
        // Depth-first search for the first shown view with id [id], skipping hidden subtrees
        // entirely.
        fun find(v: View): View? = if (!v.isShown) null else if (v.id == id) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fingerTap(activity, text, activity.findViewById(list))
        var target: View? = null
        // The expanded row's action is searched for across the whole window until it exists and is
        // enabled; the message lists the visible texts on failure.
        assertTrue(visibleTexts(activity).toString(), waitFor { find(activity.window.decorView)?.also { target = it }?.isEnabled == true })
        target!!.performClick()
    }

    /** A finger's long press on the drag handle of the queue's row [from], then its move up onto the row [to]. */
    private fun drag(activity: FragmentActivity, from: String, to: String) {
        val list = activity.findViewById<RecyclerView>(R.id.draft_room_queue_list)
        // Waits for the text to be shown, then takes the list item that contains it; the !! fails
        // if the view sits in no item.
        fun row(text: String) = waitFor { shown(list, text) != null }.let { list.findContainingItemView(shown(list, text)!!)!! }
        val handle = row(from).findViewById<View>(R.id.drag_handle)
        val x = handle.left + handle.width / 2f
        // With the row at top 200 and the handle at top 10 with height 40, the finger lands at y =
        // 230.
        var y = row(from).top + handle.top + handle.height / 2f
        val toY = row(to).top.toFloat()
        // One down time is shared by every event of the gesture, which ties them into a single
        // touch stream.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        send(MotionEvent.ACTION_DOWN)
        // A condition that never holds makes waitFor wait out the full second, holding the finger
        // down as a long press.
        waitFor(Duration.ofSeconds(1)) { false }
        // Moves up in 10 px steps, 50 ms apart, until y reaches toY; from 230 to 0 that is 23
        // moves, the last at 0.
        while (y > toY) { y -= 10; send(MotionEvent.ACTION_MOVE); waitFor(Duration.ofMillis(50)) { false } }
        send(MotionEvent.ACTION_UP)
    }

    /**
     * Depth-first search for the first shown TextView whose text equals [text] exactly; hidden
     * subtrees are skipped.
     */
    private fun shown(v: View, text: String): View? = if (!v.isShown) null else if (v is TextView && v.text?.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), text) } }

    /** A finger's tap on the shown view whose text is [text]: down and up at its centre, as its list's item touch helpers see it. */
    private fun fingerTap(activity: FragmentActivity, text: String, root: View = activity.window.decorView) {
        lateinit var target: View
        // Keeps polling until a shown view with the text exists, and captures it in target.
        assertTrue("no '$text' in ${visibleTexts(activity)}", waitFor { shown(root, text)?.also { target = it } != null })
        var list = target.parent as View
        // The nearest RecyclerView ancestor receives the events, so its touch handling sees them.
        while (list !is RecyclerView) list = list.parent as View
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        // Turns window positions into list coordinates: a target at (40, 600) that is 200 by 60,
        // in a list at (0, 400), is touched at (140, 230).
        val x = at[0] - origin[0] + target.width / 2f
        val y = at[1] - origin[1] + target.height / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up event follows 50 ms after the down at the same point, which makes a tap and not a
        // press.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}
