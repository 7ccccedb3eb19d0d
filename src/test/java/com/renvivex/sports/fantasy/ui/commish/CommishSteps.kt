package com.renvivex.sports.fantasy.ui.commish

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.league.LeagueFragment
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.windows
import fantasy.stubserver.Db
import fantasy.stubserver.League
import fantasy.stubserver.Store
import org.junit.Assert.assertTrue
import java.time.Duration

/** Sam's football team in Sunday Showdown, where he is the commissioner, stored as a login leaves it. */
val COMMISH_TEAM = FantasyTeam(sport = "football", league_id = "3301", team_id = "1", team_name = "Sam's Blitz",
    league_name = "Sunday Showdown", commissioner = "1")

/** The League tab, then its settings icon and the menu's Commissioner Tools. */
fun openCommishTools(activity: MainActivity) {
    activity.findViewById<View>(R.id.league_nav_graph).performClick()
    assertTrue(waitFor { fragments(activity).any { it is LeagueFragment && it.isResumed } })
    tap(activity, "League Settings")
    tap(activity, "Commissioner Tools")
    waitForTexts(activity, "Teams & Managers")
}

/** A league of the stand-in's data, as it holds it now. */
fun <T> stored(leagueId: String, read: (League) -> T): T = synchronized(Store) { read(Db.league(leagueId)!!) }

/** The roots of every window the app shows: the activity, its dialogs and popups (menus), bottom to top. */
private fun roots(activity: FragmentActivity): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    return (windows(activity) + views).distinct()
}

private fun composeRoots(activity: FragmentActivity): List<ViewRootForTest> {
    val out = mutableListOf<ViewRootForTest>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is ViewRootForTest) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    roots(activity).forEach { walk(it) }
    return out
}

/**
 * What a device's frame does and Robolectric's legacy graphics does not: Compose lays out pending changes when its
 * view is drawn, and no window is drawn here.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
fun frame(activity: FragmentActivity) = composeRoots(activity).forEach { runCatching { it.measureAndLayoutForTest() } }

private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

private fun textOf(n: SemanticsNode): String? =
    n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }?.trim()

/** What the user sees once the screen has settled: shown TextViews and Compose text of every window, in order. */
fun seen(activity: FragmentActivity): List<String> {
    frame(activity)
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
        if (v is ViewRootForTest) runCatching { v.semanticsOwner.unmergedRootSemanticsNode.all().mapNotNullTo(out) { textOf(it) } }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    roots(activity).forEach { walk(it) }
    return out.map { it.trim() }.filter { it.isNotEmpty() }
}

/** Waits until the screen shows every text of [texts]; fails with what it shows. */
fun waitForTexts(activity: FragmentActivity, vararg texts: String) {
    assertTrue("${texts.toList()} in ${seen(activity)}", waitFor { seen(activity).containsAll(texts.toList()) })
}

/** The resumed fragment of [type], once shown. */
fun <F : Fragment> shown(activity: FragmentActivity, type: Class<F>): F {
    val found = waitFor { fragments(activity).any { type.isInstance(it) && it.isResumed } }
    assertTrue("${type.simpleName} in ${fragments(activity).map { it.javaClass.simpleName + (if (it.isResumed) "" else "(paused)") }}: ${seen(activity)}", found)
    return type.cast(fragments(activity).last { type.isInstance(it) && it.isResumed })
}

/** Lets the app run on for [ms] (a screen opening, a request answered). */
fun settle(activity: FragmentActivity, ms: Long = 500) {
    waitFor(Duration.ofMillis(ms)) { false }
    frame(activity)
}

/** The user taps [text] (Compose text or description, a TextView or a described view), scrolling lists on to it. */
fun tap(activity: FragmentActivity, text: String, timeout: Duration = Duration.ofSeconds(20)) {
    var done = false
    assertTrue("'$text' in ${seen(activity)}", waitFor(timeout) {
        if (!done) done = tapOnce(activity, text)
        done
    })
    settle(activity)
}

private fun tapOnce(activity: FragmentActivity, text: String): Boolean {
    frame(activity)
    // The topmost window that shows the text gets the tap.
    for (root in roots(activity).reversed()) {
        findView(root, text)?.let { v ->
            // The nearest clickable view takes the tap; a row of a list (a menu, a dialog's choices) is the list's to take.
            var c: View? = v
            while (c != null && !c.isClickable) {
                val list = c.parent as? android.widget.AdapterView<*>
                if (list != null) {
                    val at = list.getPositionForView(c)
                    return list.performItemClick(c, at, list.getItemIdAtPosition(at)).let { true }
                }
                c = c.parent as? View
            }
            (c ?: v).performClick()
            return true
        }
        composeNode(root, text)?.let { node ->
            var n: SemanticsNode? = node
            while (n != null) {
                n.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return true }
                n = n.parent
            }
        }
    }
    scrollOn(activity)
    return false
}

/** Not in view: the user scrolls the Compose lists on. */
private fun scrollOn(activity: FragmentActivity) = composeRoots(activity).forEach { root ->
    root.semanticsOwner.unmergedRootSemanticsNode.all()
        .mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }
        .forEach { it(0f, 150f) }
}

private fun findView(v: View, text: String): View? {
    if (!v.isShown) return null
    if ((v is TextView && v.text?.toString()?.trim() == text) || v.contentDescription?.toString() == text) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) findView(v.getChildAt(i), text)?.let { return it }
    return null
}

private fun composeNode(root: View, text: String): SemanticsNode? {
    val out = mutableListOf<ViewRootForTest>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is ViewRootForTest) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    for (r in out.reversed()) {
        val nodes = r.semanticsOwner.unmergedRootSemanticsNode.all()
        (nodes.firstOrNull { textOf(it) == text }
            ?: nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true })
            ?.let { return it }
    }
    return null
}

/** The user types [text] into the Compose text field showing [label] (its placeholder or current text). */
fun typeInto(activity: FragmentActivity, label: String, text: String) {
    frame(activity)
    var n = roots(activity).reversed().firstNotNullOfOrNull { composeNode(it, label) }
    while (n != null && n.config.getOrNull(SemanticsActions.SetText) == null) n = n.parent
    assertTrue("field '$label' in ${seen(activity)}", n != null)
    n!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    settle(activity, 300)
}

/**
 * The user taps the row that shows [text] where the row's own part [marker] (an icon's description) is, as the row's
 * texts take taps of their own.
 */
fun tapRow(activity: FragmentActivity, text: String, marker: String) {
    fun hasMarker(n: SemanticsNode) = n.all().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(marker) == true }
    assertTrue("row '$text' in ${seen(activity)}", waitFor {
        frame(activity)
        var n = roots(activity).reversed().firstNotNullOfOrNull { composeNode(it, text) }
        while (n != null && !(n.config.getOrNull(SemanticsActions.OnClick) != null && hasMarker(n))) n = n.parent
        n?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true || false.also { scrollOn(activity) }
    })
    settle(activity)
}

/** The user taps the first part [marker] (an icon's description) after [text], as each card of a list has its own. */
fun tapIn(activity: FragmentActivity, text: String, marker: String) {
    fun marked(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(marker) == true
    assertTrue("'$marker' by '$text' in ${seen(activity)}", waitFor {
        frame(activity)
        val t = roots(activity).reversed().firstNotNullOfOrNull { composeNode(it, text) }
        var n = t
        while (n != null && n.all().none(::marked)) n = n.parent
        var m = n?.all()?.let { all -> all.drop(all.indexOfFirst { it.id == t!!.id }).firstOrNull(::marked) }
        while (m != null && m.config.getOrNull(SemanticsActions.OnClick) == null) m = m.parent
        m?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true || false.also { scrollOn(activity) }
    })
    settle(activity)
}

/** The user's finger goes down on [view] and up again where it went down (views that read touches, not clicks). */
fun touch(view: View) {
    val t = android.os.SystemClock.uptimeMillis()
    val down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0)
    val up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0)
    view.dispatchTouchEvent(down)
    view.dispatchTouchEvent(up)
    down.recycle(); up.recycle()
}

/** The shown view whose text is [text], in the topmost window that has one. */
fun viewWithText(activity: FragmentActivity, text: String): View {
    var v: View? = null
    assertTrue("'$text' in ${seen(activity)}", waitFor { frame(activity); v = roots(activity).reversed().firstNotNullOfOrNull { findView(it, text) }; v != null })
    return v!!
}

/** The user taps the back arrow of [fragment]'s toolbar. */
fun backFrom(fragment: Fragment) {
    fragment.requireView().findViewById<com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar>(R.id.toolbar)
        .getNavigationIconView()!!.performClick()
    settle(fragment.requireActivity())
}
