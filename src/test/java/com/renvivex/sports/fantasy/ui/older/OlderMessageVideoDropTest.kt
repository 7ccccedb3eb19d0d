/*
 * Robolectric tests start the message, video and drop screens directly, with intents from
 * ActivityUtils.IntentBuilder or from the video player's builder. Each test signs in first so the
 * screen loads for that team. The results are checked on the stub server: a stored message, a
 * recorded POST payload, a requested video file or a changed roster. Every check polls with
 * waitFor, because the screens load and post while the test runs.
 */
package com.renvivex.sports.fantasy.ui.older

import android.app.Activity
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Owner
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.adddrop.DropPlayerActivity
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.leaguefeed.message.CreateMessageActivity
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.video.FantasyVideoPlayer
import com.renvivex.sports.fantasy.ui.video.VideoActivity
import com.renvivex.sports.fantasy.ui.visibleTexts
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.waitForTexts
import com.renvivex.sports.fantasy.util.ActivityUtils
import fantasy.stubserver.ContentEndpoints
import fantasy.stubserver.Db
import fantasy.stubserver.JMap
import fantasy.stubserver.MessageEndpoints
import fantasy.stubserver.Store
import fantasy.stubserver.StubServer
import fantasy.stubserver.fullName
import fantasy.stubserver.payload
import fantasy.stubserver.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The older app's message, video and drop screens, each started by the intent its callers build, for the user's football team. */
@RunWith(RobolectricTestRunner::class)
class OlderMessageVideoDropTest {
    @get:Rule val app = AppRule()

    private val team = FantasyTeam(sport = "football", league_id = "3301", team_id = "1", team_name = "Sam's Blitz")

    @Test
    fun createMessageSendsTheMessageToTheOwnerPicked() {
        signIn(team)
        val activity = app.start(CreateMessageActivity::class.java, ActivityUtils.IntentBuilder(
            RuntimeEnvironment.getApplication(), CreateMessageActivity::class.java).myFantasyTeam(MyFantasyTeam.create(team)).build())
        val sendTo = activity.findViewById<Spinner>(R.id.send_to)
        // Index 1 is selected below, so the adapter must hold more than one item, which happens
        // only once the owners have loaded.
        assertTrue(waitFor { sendTo.adapter.count > 1 })
        sendTo.setSelection(1)
        val owner = sendTo.getItemAtPosition(1) as Owner
        // The owner's name is looked up on the server by id and must appear on screen after the
        // selection.
        assertTrue(visibleTexts(activity).toString(), waitFor { Db.owner(owner.id)!!.str("name") in visibleTexts(activity) })
        activity.findViewById<EditText>(R.id.subject).setText("Trade talk")
        activity.findViewById<EditText>(R.id.comments).setText("Want my tight end?")
        // The post menu item is clicked only after it becomes enabled with subject and body filled
        // in.
        assertTrue(waitFor { activity.mPostMessageMenu!!.isEnabled })

        shadowOf(activity).clickMenuItem(R.id.action_post)
        assertTrue(waitFor { activity.isFinishing })
        // Finishing marks the post as done. The league's last stored message must carry the
        // subject, the body and the picked owner's id as its recipient.
        val sent = MessageEndpoints.messages(Db.league("3301")!!).last()
        assertEquals(listOf("Trade talk", "Want my tight end?", owner.id), listOf(sent.str("subject"), sent.str("body"), sent.str("to")))
    }

    @Test
    fun createMessageWithNoOwnersLoadedPostsToAll() {
        // the stand-in knows no league 9999: the owners do not load and the list has no row to pick
        val lost = team.copy(league_id = "9999")
        signIn(lost)
        val activity = app.start(CreateMessageActivity::class.java, ActivityUtils.IntentBuilder(
            RuntimeEnvironment.getApplication(), CreateMessageActivity::class.java).myFantasyTeam(MyFantasyTeam.create(lost)).build())
        // This error text confirms that the owner load failed before the message is composed.
        waitForTexts("No such league: 9999")
        activity.findViewById<EditText>(R.id.subject).setText("Trade talk")
        activity.findViewById<EditText>(R.id.comments).setText("Want my tight end?")
        assertTrue(waitFor { activity.mPostMessageMenu!!.isEnabled })

        shadowOf(activity).clickMenuItem(R.id.action_post)
        assertTrue(waitFor { StubServer.requests.any { it.method == "POST" && it.path == "/fantasy/league/content" } })
        val sent = StubServer.requests.last { it.method == "POST" && it.path == "/fantasy/league/content" }.payload()
        // With no owner picked, the payload's owner_recipient_list is null while the subject is
        // still sent.
        assertEquals(listOf("Trade talk", null), listOf(sent.str("subject"), sent["owner_recipient_list"]))
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun videoPlaysTheStandInsFile() {
        signIn(team)
        // This takes the first stored football video; its JSON holds the phone MP4 URL under
        // mediaUrl.
        val video = ContentEndpoints.videoJson((Store.list("videos") as List<JMap>).first { it.str("sport") == "football" })
        val url = ((video["mediaUrl"] as JMap)["MP4"] as JMap).str("PHONE")
        // The player starts the screen from the caller's activity; here the intent it sends is taken as it leaves.
        var started: Intent? = null
        // Overriding startActivity captures the intent instead of launching it; app.start then
        // launches VideoActivity with it.
        val caller = object : ContextWrapper(RuntimeEnvironment.getApplication()) { override fun startActivity(intent: Intent) { started = intent } }
        FantasyVideoPlayer.Builder(caller).contentUrl(url).title(video.str("title"))
            .duration(video.str("duration")!!.toLong() * 1000).build().play()
        val activity = app.start(VideoActivity::class.java, started)
        // The clip plays to its end and the screen closes; a file the player cannot play would close it with a toast of the error.
        assertTrue(waitFor(Duration.ofSeconds(40)) { activity.isFinishing })
        assertNull(ShadowToast.getTextOfLatestToast())
        // The server must have received a request whose path is the part of the URL after
        // ".example".
        assertTrue(StubServer.requests.any { it.path == url!!.substringAfter(".example") })
    }

    @Test
    fun dropPlayerTakesThePlayerOffTheRoster() {
        signIn(team)
        val league = Db.league("3301")!!
        // The player is the first roster entry of team 1 whose second field is "RS".
        val player = league.player(league.team("1")!!.roster.first { it[1] == "RS" }[0])!!
        val intent = ActivityUtils.IntentBuilder(RuntimeEnvironment.getApplication(), DropPlayerActivity::class.java)
            .myFantasyTeam(MyFantasyTeam.create(team)).playerId(player.str("id")).build()
        // The player's name is added as an extra outside the builder.
        intent.putExtra("extra_player_name", fullName(player))
        val activity = app.start(DropPlayerActivity::class.java, intent)
        // This waits for one text that holds both the current period's label and the player's
        // name.
        assertTrue(waitFor { visibleTexts(activity).any { league.periodLabel(league.current) in it && fullName(player) in it } })

        // single() requires exactly one DialogFragment on the activity; its positive button
        // confirms the drop.
        val dialog = fragments(activity).filterIsInstance<DialogFragment>().single().dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // RESULT_OK tells the caller the drop went through, and the stored team no longer holds
        // the player.
        assertTrue(Db.league("3301")!!.team("1")!!.entry(player.str("id")) == null)
    }
}
