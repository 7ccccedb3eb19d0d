package com.renvivex.sports.fantasy.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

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

/**
 * Draws every window once, as a device does each frame: Robolectric's legacy graphics draws none, and Compose lays out
 * what changed (a tab's content that arrived later) when it draws.
 */
fun drawWindows() = roots().filter { it.width > 0 && it.height > 0 }
    .forEach { runCatching { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) } }

/** The texts shown in every window (Compose text included), once drawn. */
fun shownTexts(): List<String> {
    drawWindows()
    val out = mutableListOf<String>()
    fun compose(n: SemanticsNode) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.children.forEach { compose(it) }
    }
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
        if (v is ViewRootForTest) runCatching { compose(v.semanticsOwner.unmergedRootSemanticsNode) }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    roots().forEach { walk(it) }
    return out.map { it.trim() }.filter { it.isNotEmpty() }
}

/**
 * Taps what shows [label] (its text or content description), topmost window first: the innermost clickable Compose
 * node that holds it (the first of several), or a shown view that carries it (or its nearest clickable parent).
 * False when nothing shows it.
 */
fun tap(label: String): Boolean {
    drawWindows()
    fun labels(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + n.children.flatMap { labels(it) }
    for (root in roots().reversed()) {
        var node: SemanticsNode? = null
        var view: View? = null
        fun find(n: SemanticsNode): Boolean {
            if (node != null || !labels(n).contains(label)) return false
            if (n.children.any { find(it) }) return true
            if (n.config.getOrNull(SemanticsActions.OnClick) == null) return false
            node = n
            return true
        }
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is ViewRootForTest) runCatching { find(v.semanticsOwner.unmergedRootSemanticsNode) }
            if ((v is TextView && v.text?.toString() == label) || v.contentDescription?.toString() == label) view = view ?: v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        node?.let { return it.config[SemanticsActions.OnClick].action?.invoke() ?: false }
        var v = view
        while (v != null && !v.isClickable) v = v.parent as? View
        if (v != null) return v.performClick()
    }
    return false
}

/** Waits for [done] as [waitFor] does; on a timeout fails with the texts shown then. */
fun expect(done: () -> Boolean) {
    if (!waitFor(done = done)) throw AssertionError("not seen; shown: ${shownTexts()}")
}

/** Scrolls the list down half a screen at a time until [done] holds; false when it never does. */
fun androidx.recyclerview.widget.RecyclerView.scrollUntil(done: () -> Boolean): Boolean =
    waitFor { done() || false.also { scrollBy(0, height / 2) } }

/** Scrolls the first scrollable Compose list of the topmost window that has one down by [px] pixels, as a swipe does. */
fun scrollComposeDown(px: Float = 400f): Boolean {
    fun find(n: SemanticsNode): SemanticsNode? =
        if (n.config.getOrNull(SemanticsActions.ScrollBy) != null) n else n.children.firstNotNullOfOrNull { find(it) }
    fun walk(v: View): SemanticsNode? {
        if (!v.isShown) return null
        if (v is ViewRootForTest) runCatching { find(v.semanticsOwner.unmergedRootSemanticsNode) }.getOrNull()?.let { return it }
        return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
    }
    val node = roots().reversed().firstNotNullOfOrNull { walk(it) } ?: return false
    return node.config[SemanticsActions.ScrollBy].action?.invoke(0f, px) ?: false
}

/** Scrolls the screen's scrollable Compose list down, as a user swipes, until [label] shows; false if it never does. */
fun scrollTo(label: String): Boolean {
    repeat(20) {
        if (label in shownTexts()) return true
        fun scrollable(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.ScrollBy) != null) n else n.children.firstNotNullOfOrNull { scrollable(it) }
        val list = roots().filterIsInstance<ViewGroup>().flatMap { composeRoots(it) }
            .firstNotNullOfOrNull { scrollable(it.semanticsOwner.unmergedRootSemanticsNode) } ?: return false
        list.config[SemanticsActions.ScrollBy].action?.invoke(0f, 300f)
        waitFor(java.time.Duration.ofMillis(300)) { false }
    }
    return label in shownTexts()
}

private fun composeRoots(v: View): List<ViewRootForTest> = when {
    !v.isShown -> emptyList()
    v is ViewRootForTest -> listOf(v)
    v is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
    else -> emptyList()
}
