package com.renvivex.sports.fantasy.ui.roster

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.waitFor
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

/** The content of the popup window shown last (a dropdown's menu). */
fun latestPopup(): () -> View = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView }
