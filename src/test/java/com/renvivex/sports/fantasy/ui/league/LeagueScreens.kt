package com.renvivex.sports.fantasy.ui.league

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.data.team.UserSpoeBody
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.visibleTexts
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.windows
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertTrue
import org.robolectric.util.ReflectionHelpers
import java.net.URL
import java.time.Duration

/**
 * The stand-in's user logged in with his team in league [leagueId] stored as the login stores it: the teams the
 * server lists for him (GET /fantasy/users/spoe, as LobbyRepository.refreshUserTeams asks), read by the app's own
 * model and FantasyTeam.buildFantasyTeam.
 */
fun signInTo(leagueId: String) {
    val conn = URL("https://api.fantasy.example/fantasy/users/spoe?fantasy_only=1").openConnection()
    conn.setRequestProperty("Authorization", "tok-sam-rivera-613")
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val envelope = moshi.adapter(Map::class.java).fromJson(conn.getInputStream().use { String(it.readBytes()) })!!
    val spoe = moshi.adapter(UserSpoeBody::class.java).fromJsonValue(envelope["body"])!!
    signIn(spoe.sports.orEmpty().flatMap { it.teams.orEmpty() }.map { FantasyTeam.buildFantasyTeam(it) }.single { it.leagueId == leagueId })
}

/** The user taps the League tab; the league home shows its cards. */
fun openLeagueTab(activity: FragmentActivity) {
    activity.findViewById<View>(R.id.league_nav_graph).performClick()
    assertTrue(waitFor { fragments(activity).any { it is LeagueFragment && it.isResumed } })
}

/**
 * What a device's frame does and Robolectric's legacy graphics does not: Compose lays out pending changes when its
 * view is drawn, and no window is drawn here, so a Compose screen alone in a dialog window would keep its old layout.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
fun frame(activity: FragmentActivity) = composeRoots(activity).forEach { it.measureAndLayoutForTest() }

/** What the user sees once the screen has settled. */
fun seen(activity: FragmentActivity): List<String> = frame(activity).let { visibleTexts(activity) }

/** Waits until the screen shows every text of [texts]; fails with what it shows. */
fun waitForTexts(activity: FragmentActivity, vararg texts: String) {
    assertTrue("${texts.toList()} in ${visibleTexts(activity)}", waitFor { seen(activity).containsAll(texts.toList()) })
}

/** The resumed fragment of [type], once shown. */
fun <F : Fragment> shown(activity: FragmentActivity, type: Class<F>): F {
    assertTrue(type.simpleName, waitFor { fragments(activity).any { type.isInstance(it) && it.isResumed } })
    return type.cast(fragments(activity).last { type.isInstance(it) && it.isResumed })
}

/** The roots of the popup windows shown (a dropdown filter's menu), newest last; the app's windows are in windows(). */
private fun popups(): List<View> {
    val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
    return ReflectionHelpers.getField<List<View>>(global, "mViews").filter { it.javaClass.name.contains("PopupDecorView") }
}

private fun composeRoots(activity: FragmentActivity): List<ViewRootForTest> {
    val out = mutableListOf<ViewRootForTest>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is ViewRootForTest) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    windows(activity).forEach { walk(it) }
    return out
}

private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

private fun textOf(n: SemanticsNode): String? =
    n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }?.trim()

/** The Compose node showing [text], or described by it (an icon), in the topmost window that has one. */
private fun composeNode(activity: FragmentActivity, text: String): SemanticsNode? {
    for (root in composeRoots(activity).reversed()) {
        val nodes = root.semanticsOwner.unmergedRootSemanticsNode.all()
        (nodes.firstOrNull { textOf(it) == text }
            ?: nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true })
            ?.let { return it }
    }
    return null
}

/** The user taps the text [text] (Compose text, an icon's description or a TextView), scrolling a list down to it. */
fun tap(activity: FragmentActivity, text: String, timeout: Duration = Duration.ofSeconds(20)) {
    var done = false
    assertTrue("'$text' in ${visibleTexts(activity)}", waitFor(timeout) {
        if (!done) done = tapOnce(activity, text)
        done
    })
    waitFor(Duration.ofMillis(500)) { false }
    frame(activity)
}

private fun tapOnce(activity: FragmentActivity, text: String): Boolean {
    frame(activity)
    composeNode(activity, text)?.let { node ->
        var n: SemanticsNode? = node
        while (n != null) {
            n.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return true }
            n = n.parent
        }
    }
    fun find(v: View): View? {
        if (!v.isShown) return null
        if (v is TextView && v.text?.toString()?.trim() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    (windows(activity) + popups()).reversed().firstNotNullOfOrNull { find(it) }?.let { v ->
        var c: View? = v
        while (c != null && !c.isClickable) c = c.parent as? View
        (c ?: v).performClick()
        return true
    }
    // Not in view: scroll the Compose lists on.
    scrollOn(activity)
    return false
}

/** The user scrolls the Compose lists down until [text] shows. */
fun scrollTo(activity: FragmentActivity, text: String) {
    assertTrue("'$text' in ${visibleTexts(activity)}", waitFor {
        seen(activity).contains(text) || false.also { scrollOn(activity) }
    })
}

private fun scrollOn(activity: FragmentActivity) = composeRoots(activity).forEach { root ->
    root.semanticsOwner.unmergedRootSemanticsNode.all()
        .mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }
        .forEach { it(0f, 150f) }
}

/** The user types [text] into the Compose text field that shows the placeholder [placeholder]. */
fun typeInto(activity: FragmentActivity, placeholder: String, text: String) {
    frame(activity)
    var n = composeNode(activity, placeholder)
    while (n != null && n.config.getOrNull(SemanticsActions.SetText) == null) n = n.parent
    assertTrue("field '$placeholder' in ${visibleTexts(activity)}", n != null)
    n!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    waitFor(Duration.ofMillis(300)) { false }
    frame(activity)
}

/** The user goes back: a shown dialog closes, else the activity's back press pops the screen. */
fun back(activity: FragmentActivity) {
    val dialog = fragments(activity).filterIsInstance<DialogFragment>()
        .lastOrNull { it.isResumed && it.dialog?.isShowing == true }?.dialog as? androidx.activity.ComponentDialog
    if (dialog != null) dialog.onBackPressedDispatcher.onBackPressed() else activity.onBackPressedDispatcher.onBackPressed()
    waitFor(Duration.ofMillis(500)) { false }
}
