package com.renvivex.sports.fantasy.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.time.Duration

// The steps a user takes on any screen, over every window the app shows: what he reads, taps, types and scrolls.

/**
 * The app's windows as the window manager holds them, bottom to top: the activity, its dialogs and the popups
 * (menus, Compose dialogs) that Screen.kt's windows() does not list.
 */
fun roots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
    return views.filterIsInstance<View>().filter { it.isShown }
}

/** The Compose roots shown in [windows] (every window unless told), bottom to top. */
fun composeRoots(windows: List<View> = roots()): List<ViewRootForTest> {
    val out = mutableListOf<ViewRootForTest>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is ViewRootForTest) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    windows.forEach { walk(it) }
    return out
}

fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

/**
 * Draws every window once, as a device does each frame: Robolectric's legacy graphics draws none, and Compose lays out
 * what changed (a tab's content that arrived later, a screen alone in a dialog window) when it draws.
 */
fun frame() = roots().filter { it.width > 0 && it.height > 0 }
    .forEach { runCatching { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) } }

/** Lets the app run on for [ms] (a screen opening, a request answered), then draws a frame. */
fun settle(ms: Long = 500) {
    waitFor(Duration.ofMillis(ms)) { false }
    frame()
}

/** The texts shown in every window, bottom to top, once drawn. */
fun shownTexts(): List<String> = frame().let { roots().flatMap { texts(it) } }

/** The texts shown inside [view] (a row its list has not attached too): TextViews and Compose text (a text field's content too), in layout order. */
fun texts(view: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView) out += v.text.toString()
        if (v is ViewRootForTest) runCatching {
            v.semanticsOwner.unmergedRootSemanticsNode.subtree().forEach { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
    return out.map { it.trim() }.filter { it.isNotEmpty() }
}

/** Waits for [done] as [waitFor] does; on a timeout fails with the texts shown then. */
fun expect(done: () -> Boolean) {
    if (!waitFor(done = done)) throw AssertionError("not seen; shown: ${shownTexts()}")
}

/** Waits until the screen shows every one of [texts]; fails with what it shows. */
fun waitForTexts(vararg texts: String) = expect { shownTexts().containsAll(texts.asList()) }

/** The resumed fragment of [type], once shown. */
fun <F : Fragment> shown(activity: FragmentActivity, type: Class<F>): F {
    if (!waitFor { fragments(activity).any { type.isInstance(it) && it.isResumed } })
        throw AssertionError("${type.simpleName} in ${fragments(activity).map { it.javaClass.simpleName + (if (it.isResumed) "" else "(paused)") }}: ${shownTexts()}")
    return type.cast(fragments(activity).last { type.isInstance(it) && it.isResumed })
}

/** The shown view under [root] whose text or content description is [text]. */
fun findView(root: View, text: String): View? {
    if (root.visibility != View.VISIBLE) return null
    if ((root is TextView && root.text?.toString()?.trim() == text) || root.contentDescription?.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), text)?.let { return it }
    return null
}

/**
 * The Compose node in [windows] (every window unless told; the topmost that has one) that shows [text], by its text or
 * else its description, or its nearest holder for which [has] holds (a clickable row, a text field).
 */
fun composeNode(text: String, windows: List<View> = roots(), has: (SemanticsNode) -> Boolean = { true }): SemanticsNode? {
    for (root in composeRoots(windows).reversed()) {
        val nodes = root.semanticsOwner.unmergedRootSemanticsNode.subtree()
        val shows = nodes.filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text }?.trim() == text } +
            nodes.filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }
        shows.firstNotNullOfOrNull { generateSequence(it) { n -> n.parent }.firstOrNull(has) }?.let { return it }
    }
    return null
}

/**
 * Taps what shows [text] in [windows] (every window unless told), topmost first: the nearest clickable holder of the
 * Compose node or of the shown view that shows it (a row of a list is the list's to take). False when nothing enabled
 * shows it.
 */
fun tapIfShown(text: String, windows: List<View> = roots()): Boolean {
    frame()
    for (root in windows.reversed()) {
        composeNode(text, listOf(root)) { it.config.contains(SemanticsActions.OnClick) }?.let {
            return !it.config.contains(SemanticsProperties.Disabled) && it.config[SemanticsActions.OnClick].action?.invoke() != null
        }
        var v = findView(root, text)
        while (v != null && !v.isClickable) {
            val list = v.parent as? AdapterView<*>
            if (list != null) { val at = list.getPositionForView(v); list.performItemClick(v, at, list.getItemIdAtPosition(at)); return true }
            v = v.parent as? View
        }
        if (v != null) return v.isEnabled.also { if (it) v.performClick() }
    }
    return false
}

/**
 * The user taps [text] once it shows, inside [root] where given, else in any window, scrolling the Compose lists on to
 * it; then the screen settles.
 */
fun tap(text: String, timeout: Duration = Duration.ofSeconds(20), root: (() -> View)? = null) {
    val tapped = waitFor(timeout) { tapIfShown(text, root?.let { listOf(it()) } ?: roots()) || false.also { if (root == null) scrollComposeDown() } }
    if (!tapped) throw AssertionError("nothing enabled shows '$text'; shown: ${shownTexts()}")
    settle()
}

/** The user types [text] into the Compose text field showing [label] (its label or placeholder), once it shows. */
fun typeInto(label: String, text: String) {
    var field: SemanticsNode? = null
    expect { frame(); field = composeNode(label) { it.config.contains(SemanticsActions.SetText) }; field != null }
    field!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    settle(300)
}

/** Scrolls the list down half a screen at a time until [done] holds; false when it never does. */
fun androidx.recyclerview.widget.RecyclerView.scrollUntil(done: () -> Boolean): Boolean =
    waitFor { done() || false.also { scrollBy(0, height / 2) } }

/** Scrolls every Compose list shown down a little, as a swipe does. */
fun scrollComposeDown() = composeRoots().forEach { root ->
    root.semanticsOwner.unmergedRootSemanticsNode.subtree().forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 150f) }
}

/** The user scrolls the Compose lists down until [text] shows. */
fun scrollTo(text: String) = expect { text in shownTexts() || false.also { scrollComposeDown() } }
