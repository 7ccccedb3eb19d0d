package com.renvivex.sports.fantasy.ui.roster

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.waitFor
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shown fragment of type [F] once its view exists. */
inline fun <reified F : Fragment> shown(activity: FragmentActivity): F {
    assertTrue(F::class.simpleName, waitFor { fragments(activity).any { it is F && it.isResumed && it.view != null } })
    return fragments(activity).filterIsInstance<F>().last { it.isResumed }
}

/** A roster list (the tab's or the lineup editor's) once it holds player rows. */
fun rosterList(fragment: Fragment): RecyclerView {
    val list = { fragment.view?.findViewById<RecyclerView>(R.id.recycler_view) }
    assertTrue(waitFor { (list()?.adapter as? RosterAdapter)?.currentList?.any { it is RosterViewItem.RosterPlayerRow } == true })
    return list()!!
}

fun RecyclerView.items(): List<RosterViewItem> = (adapter as RosterAdapter).currentList

/**
 * Scrolls the list to the first item that [matches] and gives its view, as the user sees it there (a row the list has
 * not laid out within half a second is bound as the list would bind it).
 */
fun RecyclerView.scrollToItem(matches: (RosterViewItem) -> Boolean): View {
    var i = -1
    assertTrue(waitFor { i = items().indexOfFirst(matches); i >= 0 })
    scrollToPosition(i)
    waitFor(java.time.Duration.ofMillis(500)) { findViewHolderForAdapterPosition(i) != null }
    findViewHolderForAdapterPosition(i)?.let { return it.itemView }
    val a = adapter!!
    return a.createViewHolder(this, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView
}

/** The row of the player with [id] in a roster list. */
fun RecyclerView.rowOf(id: String): View =
    scrollToItem { it is RosterViewItem.RosterPlayerRow && it.rosterPlayer.player?.id == id }

/** The texts shown inside [view]. */
fun texts(view: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString().trim()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
    return out
}

/** Taps the shown view under [root] whose text is [text] (its nearest clickable parent takes the tap), once it shows. */
fun clickText(root: View, text: String) = clickText({ root }, text)

/** The shown TextView under [v] whose text is [text]. */
fun findText(v: View, text: String): View? {
    if (v.visibility != View.VISIBLE) return null
    if (v is TextView && v.text?.toString()?.trim() == text) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
    return null
}

fun clickText(root: () -> View, text: String) {
    var v: View? = null
    if (!waitFor { findText(root(), text)?.also { v = it } != null }) throw AssertionError("no \"$text\" in ${texts(root())}")
    while (v != null && !v!!.isClickable) v = v!!.parent as? View
    v!!.performClick()
}

/** The content of the popup window shown last (a dropdown's menu). */
fun latestPopup(): () -> View = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView }

/**
 * What a device's frame does and Robolectric's legacy graphics does not: Compose lays out pending changes when its
 * view is drawn, and no window is drawn here.
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
fun frame(activity: FragmentActivity) = composeRoots(activity).forEach { it.measureAndLayoutForTest() }

/** What the user sees once the screen has settled. */
fun seen(activity: FragmentActivity): List<String> = frame(activity).let { allWindows().flatMap { seenIn(it) } }

/** What the user sees inside [root]: shown TextViews and Compose text (a text field's content too), in layout order. */
fun seenIn(root: View): List<String> {
    val out = mutableListOf<String>()
    fun compose(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text.trim() }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text.trim() }
        node.children.forEach { compose(it) }
    }
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString().trim()
        if (v is ViewRootForTest) runCatching { compose(v.semanticsOwner.unmergedRootSemanticsNode) }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out.filter { it.isNotEmpty() }
}

/**
 * Every window the app shows, bottom to top: the activity's, its dialogs (alert dialogs too) and popups (Compose
 * menus, list popups), as the window manager holds them.
 */
@Suppress("UNCHECKED_CAST")
fun allWindows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
    return views.toList()
}

/** Waits until the screen shows every text of [texts]; fails with what it shows. */
fun waitForTexts(activity: FragmentActivity, vararg texts: String) {
    assertTrue("${texts.toList()} in ${seen(activity)}", waitFor { seen(activity).containsAll(texts.toList()) })
}

private fun composeRoots(activity: FragmentActivity): List<ViewRootForTest> {
    val out = mutableListOf<ViewRootForTest>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is ViewRootForTest) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    allWindows().forEach { walk(it) }
    return out
}

private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/** The Compose node showing [text] (or described by it), in the topmost window that has one. */
private fun composeNode(activity: FragmentActivity, text: String): SemanticsNode? {
    for (root in composeRoots(activity).reversed()) {
        val nodes = root.semanticsOwner.unmergedRootSemanticsNode.all()
        (nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text }?.trim() == text }
            ?: nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true })
            ?.let { return it }
    }
    return null
}

/** The user taps the Compose text (or icon description) [text], or a shown TextView with it, in the topmost window. */
fun tap(activity: FragmentActivity, text: String) {
    assertTrue("'$text' in ${seen(activity)}", waitFor {
        frame(activity)
        var n = composeNode(activity, text)
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true ||
            allWindows().reversed().firstNotNullOfOrNull { findText(it, text) }?.let { v ->
                var c: View? = v
                while (c != null && !c.isClickable) c = c.parent as? View
                (c ?: v).performClick()
            } == true
    })
    waitFor(java.time.Duration.ofMillis(500)) { false }
    frame(activity)
}

/** The user types [text] into the Compose text field labelled [label] (its text replaced). */
fun typeInto(activity: FragmentActivity, label: String, text: String) {
    var n: SemanticsNode? = null
    assertTrue("field '$label' in ${seen(activity)}", waitFor {
        frame(activity)
        n = composeNode(activity, label)
        while (n != null && n!!.config.getOrNull(SemanticsActions.SetText) == null) n = n!!.parent
        n != null
    })
    n!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    waitFor(java.time.Duration.ofMillis(300)) { false }
    frame(activity)
}

/** Taps the entry [text] of the list popup shown last (an overflow menu), as its list reports a tap on a row. */
fun tapPopupItem(text: String) {
    var list: android.widget.ListView? = null
    var row: View? = null
    assertTrue("popup entry '$text'", waitFor {
        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView ?: return@waitFor false
        fun listOf(v: View): android.widget.ListView? = v as? android.widget.ListView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listOf(g.getChildAt(it)) } }
        list = listOf(content)
        row = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { findText(it, text) != null } }
        row != null
    })
    list!!.performItemClick(row, list!!.getPositionForView(row), 0)
}

/** The user taps the button [text] of the dialog on top (an alert's OK). */
fun tapDialogButton(text: String) {
    val button = listOf(android.R.id.button1, android.R.id.button2, android.R.id.button3).firstNotNullOfOrNull { id ->
        allWindows().reversed().firstNotNullOfOrNull { it.findViewById<TextView>(id) }?.takeIf { it.isShown && it.text.toString().equals(text, true) }
    }
    assertTrue("button '$text'", button != null)
    button!!.performClick()
    waitFor(java.time.Duration.ofMillis(300)) { false }
}
