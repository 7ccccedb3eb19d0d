package com.renvivex.sports.fantasy.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.FragmentActivity
import com.google.firebase.FirebaseApp
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.hilt.fantasySettingsDataStore
import com.renvivex.sports.fantasy.hilt.globalDataStore
import com.renvivex.sports.fantasy.hilt.lobbyDataStore
import com.renvivex.sports.fantasy.hilt.notificationsDataStore
import com.renvivex.sports.fantasy.hilt.proTeamsDataStore
import com.renvivex.sports.fantasy.ui.whatsnew.WhatsNewFragment
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar
import fantasy.stubserver.Store
import fantasy.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Around each screen test: the server stand-in running with its data as shipped, a fresh install, and at the end the
 * activities the test started closed. A screen left open (the League tab's tooltip asks for frames without end) keeps
 * a frame pending in Compose's main dispatcher, which outlives the test, and the next test's Compose screens would
 * not draw.
 */
class AppRule : ExternalResource() {
    private val started = mutableListOf<ActivityController<out Activity>>()

    override fun before() {
        StubServer.start()
        Store.reset()
        StubServer.requests.clear()
        freshInstall()
    }

    /** Starts [type] as the launcher, or [intent] where given, does. */
    fun <A : Activity> start(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).setup().also { started += it }.get()

    /** Starts MainActivity from the launcher; on a first start What's New opens over the main screen, and the user closes it. */
    fun startMain(): MainActivity {
        val activity = start(MainActivity::class.java)
        assertTrue(waitFor { fragments(activity).any { it is WhatsNewFragment } })
        fragments(activity).filterIsInstance<WhatsNewFragment>().single().requireView()
            .findViewById<FantasyCollapsibleToolbar>(R.id.toolbar).getNavigationIconView()!!.performClick()
        assertTrue(waitFor { fragments(activity).none { it is WhatsNewFragment } })
        return activity
    }

    override fun after() {
        started.filterNot { it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        waitFor(Duration.ofSeconds(1)) { shadowOf(Looper.getMainLooper()).isIdle }
    }
}

/** The stand-in's user, sam.rivera, logged in with [team] (his football team unless told) stored as a login leaves it. */
fun signIn(team: FantasyTeam = FantasyTeam(sport = "football", league_id = "3301", team_id = "1", team_name = "Sam's Blitz")) {
    val prefs = (RuntimeEnvironment.getApplication() as FantasyApp).fantasySharedPref
    prefs.accessToken = "tok-sam-rivera-613"
    FantasyDataUtils.saveUserFantasyTeamsToCache(prefs, listOf(team))
    prefs.setFantasyTeam(team)
}

/**
 * What a device gives the app on a fresh install that Robolectric does not: the manifest's FirebaseInitProvider
 * run before the first activity, and empty preference stores (the app's DataStores are process-wide singletons,
 * so they would otherwise carry one test's user into the next).
 */
fun freshInstall() {
    val app = RuntimeEnvironment.getApplication()
    if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    runBlocking {
        listOf(app.fantasySettingsDataStore, app.lobbyDataStore, app.proTeamsDataStore, app.notificationsDataStore,
            app.globalDataStore).forEach { store -> store.edit { it.clear() } }
    }
    // Crashlytics' handler, set up with Firebase, ends the whole test JVM on an uncaught exception; [waitFor]
    // fails the test with it instead. The JDK's keep-alive cleaner (HttpURLConnection, which Glide's image loads
    // use) is not the app's thread: it can meet a TLS socket that Robolectric's Conscrypt has already closed.
    uncaught = null
    Thread.setDefaultUncaughtExceptionHandler { t, e -> if (t.name != "Keep-Alive-SocketCleaner") uncaught = e }
}

/** The exception a background thread of the app left uncaught in this test, if any. */
@Volatile private var uncaught: Throwable? = null

/**
 * Runs the main looper (and time) on until [done] holds or [timeout] passes, as the app waits for the stand-in server.
 * Time moves in steps of 100 ms; a step runs the tasks due in it for at most 200 ms of real time, so a task that
 * posts itself again at once (a popup polling for frames) cannot hold the wait.
 */
fun waitFor(timeout: Duration = Duration.ofSeconds(20), done: () -> Boolean): Boolean {
    val looper = shadowOf(Looper.getMainLooper())
    val end = System.nanoTime() + timeout.toNanos()
    while (System.nanoTime() < end) {
        val stepEnd = SystemClock.uptimeMillis() + 100
        val stepBudget = System.nanoTime() + 200_000_000
        while (System.nanoTime() < stepBudget && looper.nextScheduledTaskTime.toMillis() in 1..stepEnd) looper.runOneTask()
        if (SystemClock.uptimeMillis() < stepEnd) ShadowSystemClock.advanceBy(Duration.ofMillis(stepEnd - SystemClock.uptimeMillis()))
        uncaught?.let { throw AssertionError("uncaught on a background thread", it) }
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/**
 * The texts a user sees on the activity's screen, in layout order: shown TextViews and Compose text. With [onScreen],
 * only text with some part inside the window and its parents' bounds (not laid out off screen or in a view of no
 * height); without it, text that a scroll brings on screen counts too.
 */
fun visibleTexts(activity: FragmentActivity, onScreen: Boolean = false): List<String> {
    val out = mutableListOf<String>()
    fun compose(node: SemanticsNode, visible: Rect) {
        val b = node.boundsInWindow
        if (!onScreen || b.width > 0 && b.height > 0 && b.left < visible.right && b.right > visible.left &&
            b.top < visible.bottom && b.bottom > visible.top) node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { compose(it, visible) }
    }
    fun walk(v: View) {
        if (!v.isShown) return
        val visible = Rect()
        if (!v.getGlobalVisibleRect(visible) && onScreen) return
        if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
        if (v is ViewRootForTest) runCatching { compose(v.semanticsOwner.unmergedRootSemanticsNode, visible) }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    windows(activity).forEach { walk(it) }
    return out.map { it.trim() }.filter { it.isNotEmpty() }
}

/** The activity's window and, over it, the windows of the dialogs its fragments show, bottom to top. */
fun windows(activity: FragmentActivity): List<View> = listOf(activity.window.decorView) +
    fragments(activity).mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }

/** Every fragment the activity holds, nested ones included. */
fun fragments(activity: FragmentActivity): List<androidx.fragment.app.Fragment> {
    fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    return all(activity.supportFragmentManager)
}
