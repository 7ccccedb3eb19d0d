package com.renvivex.sports.fantasy.ui

import android.os.Looper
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
import com.renvivex.sports.fantasy.hilt.fantasySettingsDataStore
import com.renvivex.sports.fantasy.hilt.globalDataStore
import com.renvivex.sports.fantasy.hilt.lobbyDataStore
import com.renvivex.sports.fantasy.hilt.notificationsDataStore
import com.renvivex.sports.fantasy.hilt.proTeamsDataStore
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
}

/** Runs the main looper (and time) on until [done] holds or [timeout] passes, as the app waits for the stand-in server. */
fun waitFor(timeout: Duration = Duration.ofSeconds(20), done: () -> Boolean): Boolean {
    val end = System.nanoTime() + timeout.toNanos()
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** The texts a user sees on the activity's screen: shown TextViews and Compose text, in layout order. */
fun visibleTexts(activity: FragmentActivity): List<String> {
    val out = mutableListOf<String>()
    fun compose(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { compose(it) }
    }
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
        if (v is ViewRootForTest) runCatching { compose(v.semanticsOwner.unmergedRootSemanticsNode) }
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
