package com.renvivex.sports.fantasy.ui.commish

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.composeNode
import com.renvivex.sports.fantasy.ui.expect
import com.renvivex.sports.fantasy.ui.findView
import com.renvivex.sports.fantasy.ui.frame
import com.renvivex.sports.fantasy.ui.league.openLeagueTab
import com.renvivex.sports.fantasy.ui.roots
import com.renvivex.sports.fantasy.ui.scrollComposeDown
import com.renvivex.sports.fantasy.ui.settle
import com.renvivex.sports.fantasy.ui.subtree
import com.renvivex.sports.fantasy.ui.tap
import com.renvivex.sports.fantasy.ui.waitForTexts
import fantasy.stubserver.Db
import fantasy.stubserver.League
import fantasy.stubserver.Store

/** Sam's football team in Sunday Showdown, where he is the commissioner, stored as a login leaves it. */
val COMMISH_TEAM = FantasyTeam(sport = "football", league_id = "3301", team_id = "1", team_name = "Sam's Blitz",
    league_name = "Sunday Showdown", commissioner = "1")

/** The League tab, then its settings icon and the menu's Commissioner Tools. */
fun openCommishTools(activity: MainActivity) {
    openLeagueTab(activity)
    tap("League Settings")
    tap("Commissioner Tools")
    waitForTexts("Teams & Managers")
}

/** A league of the stand-in's data, as it holds it now. */
fun <T> stored(leagueId: String, read: (League) -> T): T = synchronized(Store) { read(Db.league(leagueId)!!) }

/**
 * The user taps the row that shows [text] where the row's own part [marker] (an icon's description) is, as the row's
 * texts take taps of their own.
 */
fun tapRow(text: String, marker: String) {
    fun isRow(n: SemanticsNode) = n.config.contains(SemanticsActions.OnClick) &&
        n.subtree().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(marker) == true }
    expect { frame(); composeNode(text, has = ::isRow)?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true || false.also { scrollComposeDown() } }
    settle()
}

/** The user taps the first part [marker] (an icon's description) after [text], as each card of a list has its own. */
fun tapIn(text: String, marker: String) {
    fun marked(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(marker) == true
    expect {
        frame()
        val t = composeNode(text)
        var n = t
        while (n != null && n.subtree().none(::marked)) n = n.parent
        var m = n?.subtree()?.let { all -> all.drop(all.indexOfFirst { it.id == t!!.id }).firstOrNull(::marked) }
        while (m != null && m.config.getOrNull(SemanticsActions.OnClick) == null) m = m.parent
        m?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true || false.also { scrollComposeDown() }
    }
    settle()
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
fun viewWithText(text: String): View {
    var v: View? = null
    expect { frame(); v = roots().reversed().firstNotNullOfOrNull { findView(it, text) }; v != null }
    return v!!
}

/** The user taps the back arrow of [fragment]'s toolbar. */
fun backFrom(fragment: Fragment) {
    fragment.requireView().findViewById<com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar>(R.id.toolbar)
        .getNavigationIconView()!!.performClick()
    settle()
}
