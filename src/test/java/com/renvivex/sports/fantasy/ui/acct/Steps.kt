package com.renvivex.sports.fantasy.ui.acct

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.account.AccountFragment
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.visibleTexts
import com.renvivex.sports.fantasy.ui.lobby.LobbyFragment
import com.renvivex.sports.fantasy.ui.research.ResearchTabbedFragment
import com.renvivex.sports.fantasy.ui.roster.RosterFragment
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.windows
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

// The steps a user takes in the account area's tests: toolbar icons, dialog rows, buttons by their text.

inline fun <reified T : Fragment> FragmentActivity.findFragment(): T = fragments(this).filterIsInstance<T>().last()

fun Fragment.toolbar(): FantasyCollapsibleToolbar = requireView().findViewById(R.id.toolbar)

/** The lobby icon of the shown tab root's toolbar: the research tab's logged out, the roster tab's logged in. */
fun openLobby(activity: FragmentActivity) {
    val root = { fragments(activity).lastOrNull { (it is ResearchTabbedFragment || it is RosterFragment) && it.isResumed } }
    assertTrue(waitFor { root() != null })
    root()!!.toolbar().getNavigationIconView()!!.performClick()
    assertTrue(waitFor { fragments(activity).any { it is LobbyFragment && it.isResumed } })
}

/** The lobby's account item. */
fun openAccount(activity: FragmentActivity) {
    activity.findFragment<LobbyFragment>().toolbar().getMenuItemViewByResourceId(R.id.action_account)!!.performClick()
    assertTrue(waitFor { fragments(activity).any { it is AccountFragment && it.isResumed } })
}

fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** Taps row [index] of the list the latest dialog shows. */
fun latestDialogItem(index: Int) {
    val list = (latestDialog() as AlertDialog).listView
    list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
}

fun latestDialogTexts(): List<String> = latestDialog()?.window?.decorView?.let { texts(it) }.orEmpty()

fun closeLatestDialog() = latestDialog()!!.dismiss()

fun texts(v: View): List<String> = when {
    !v.isShown -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** Clicks the shown view or Compose node (or its clickable parent) whose text is [text], in the activity or a dialog. */
fun clickText(activity: FragmentActivity, text: String) {
    val roots = windows(activity) + listOfNotNull(latestDialog()?.window?.decorView)
    for (root in roots.reversed()) if (click(root, text)) return
    throw AssertionError("nothing shows \"$text\"")
}

/** Clicks what shows [text] inside [root] (a fragment's view), as [clickText] does. */
fun clickIn(root: View, text: String) {
    if (!click(root, text)) throw AssertionError("nothing in $root shows \"$text\"")
}

private fun click(v: View, text: String): Boolean {
    if (!v.isShown) return false
    if (v is TextView && v.text.toString() == text) {
        var c: View? = v
        while (c != null && !c.isClickable) c = c.parent as? View
        (c ?: v).performClick()
        return true
    }
    if (v is ViewRootForTest) {
        val node = find(v.semanticsOwner.unmergedRootSemanticsNode, text)
        if (node != null) {
            var n: SemanticsNode? = node
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            n!!.config[SemanticsActions.OnClick].action!!.invoke()
            return true
        }
    }
    return v is ViewGroup && (v.childCount - 1 downTo 0).any { click(v.getChildAt(it), text) }
}

private fun find(node: SemanticsNode, text: String): SemanticsNode? {
    if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return node
    return node.children.firstNotNullOfOrNull { find(it, text) }
}

/** Waits until the screen shows every one of [texts]; fails with what it shows instead. */
fun assertShows(activity: FragmentActivity, vararg texts: String) {
    if (!waitFor { visibleTexts(activity).containsAll(texts.toList()) }) {
        throw AssertionError("${texts.toList()} not among ${visibleTexts(activity)}")
    }
}
