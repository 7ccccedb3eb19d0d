/*
 * Swaps the fragment shown in a container as tabs in a TabLayout are selected. It builds one tab
 * per adapter item and hands each fragment change to FantasyTabViewSwitcherAdapter. It registers
 * itself as a lifecycle observer when constructed. onStart adds the selection listener and selects
 * the starting tab only the first time, and onStop removes the listener. The tab layout and
 * container are held weakly, so each callback returns quietly once a view is gone. An optional
 * callback receives the position of every selection that reached the adapter.
 */
package com.renvivex.sports.fantasy.view

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.google.android.material.tabs.TabLayout
import java.lang.ref.WeakReference

class FantasyTabViewSwitcher(
    tabLayout: TabLayout,
    fragmentContainerView: FragmentContainerView,
    val adapter: FantasyTabViewSwitcherAdapter,
    lifecycle: Lifecycle,
    val startingTabPosition: Int = 0,
    val customTabHorizontalPadding: Float = 0f
) : DefaultLifecycleObserver {
    private val tabLayoutRef = WeakReference(tabLayout)
    private val fragmentContainerRef = WeakReference(fragmentContainerView)
    /**
     * Cleared once the starting tab has been selected, so later onStart calls leave the current
     * tab as it is.
     */
    private var selectStartingTab = true

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val container = fragmentContainerRef.get() ?: return
            tab?.let {
                adapter.showFragmentAtPosition(it.position, container)
                onTabSelectedListener?.invoke(it.position)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        // If the starting tab is already selected, selectTab reports a reselection rather than a
        // selection. Because shownFragmentPosition starts at -1, this branch still shows that
        // tab's fragment. Reselecting the tab whose fragment is already shown is ignored.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let {
                if (adapter.shownFragmentPosition != it.position) {
                    onTabSelected(tab)
                }
            }
        }
    }

    var onTabSelectedListener: ((Int) -> Unit)? = null
    /**
     * The function gets its own JVM name so it does not clash with the setter of the same
     * signature that the property generates.
     */
    @JvmName("setOnTabSelectedListenerMethod")
    fun setOnTabSelectedListener(value: ((Int) -> Unit)?) { this.onTabSelectedListener = value }

    init {
        lifecycle.addObserver(this)
        tabLayoutRef.get()?.apply {
            // Tabs are created in adapter order, so each tab's position equals its adapter index.
            for (index in 0 until adapter.getItemCount()) {
                val newTab = this.newTab()
                newTab.setCustomView(R.layout.tablayout_tab_item)
                // The dp padding is converted to pixels and replaces only the left and right
                // padding of the custom view. The top and bottom padding are copied back
                // unchanged.
                FantasyViewUtils.convertDpToPx(newTab.view.context, customTabHorizontalPadding).also {
                    newTab.customView?.setPadding(
                        it,
                        newTab.customView?.paddingTop ?: 0,
                        it,
                        newTab.customView?.paddingBottom ?: 0
                    )
                }
                // The first tab gets a 16 dp start margin and the last tab a 16 dp end margin, so
                // with a single item that tab gets both. Every other edge keeps whatever margin
                // its params already carry.
                val startMargin = if (index == 0) {
                    FantasyViewUtils.convertDpToPx(newTab.view.context, 16f)
                } else {
                    (newTab.view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
                }
                val endMargin = if (index == adapter.getItemCount() - 1) {
                    FantasyViewUtils.convertDpToPx(newTab.view.context, 16f)
                } else {
                    (newTab.view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
                }
                newTab.text = adapter.getTitleForPosition(index)
                addTab(newTab)

                // Unlike the safe casts above, this cast throws if the params are missing or are
                // not margin params. It runs after addTab, once the tab view has been added to the
                // layout.
                val layoutParams = newTab.view.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(
                    startMargin,
                    (newTab.view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    endMargin,
                    (newTab.view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
                // Assigning the params again makes the view apply the new margins.
                newTab.view.layoutParams = layoutParams
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        tabLayoutRef.get()?.addOnTabSelectedListener(tabSelectedListener)
        if (selectStartingTab) {
            tabLayoutRef.get()?.apply {
                // A hidden tab layout won't lay out, so select right away; otherwise wait for the first layout pass
                if (visibility == View.GONE) {
                    selectTab(getTabAt(startingTabPosition))
                    selectStartingTab = false
                } else {
                    // The listener removes itself on its first call, so the starting tab is
                    // selected once, after the tab layout first lays out.
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            tabLayoutRef.get()?.removeOnLayoutChangeListener(this)
                            tabLayoutRef.get()?.let { it.selectTab(it.getTabAt(startingTabPosition)) }
                            selectStartingTab = false
                        }
                    })
                }
            }
        }
    }

    /**
     * While stopped, tab selections no longer swap fragments; onStart adds the listener back.
     */
    override fun onStop(owner: LifecycleOwner) {
        tabLayoutRef.get()?.removeOnTabSelectedListener(tabSelectedListener)
        super.onStop(owner)
    }
}
