/*
 * Builds the navigation drawer as an expandable RecyclerView and keeps it in step with menu data.
 * onViewCreated creates the prefs, a MenuEntryProvider and a NavMenu built from the default sport
 * order, then wires the expandable item manager, adapter, state manager and section manager. One
 * Observer watches both NavMenu and MenuEntryProvider. A NavMenu change updates the provider, and
 * a provider change refreshes the adapter and expands the current league's group. The section and
 * state managers run only between onStart and onStop, and onDestroyView removes the observers and
 * releases the adapter and item manager.
 */
package com.renvivex.sports.fantasy.ui.navmenu

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.settings.LeagueChat
import com.renvivex.sports.fantasy.ui.navmenu.adapter.MenuActionClickHandler
import com.renvivex.sports.fantasy.ui.navmenu.adapter.MenuEntryProvider
import com.renvivex.sports.fantasy.ui.navmenu.adapter.NavDrawerAdapter
import com.renvivex.sports.fantasy.ui.navmenu.managers.NavDrawerSectionManager
import com.renvivex.sports.fantasy.ui.navmenu.managers.NavDrawerStateManager
import com.renvivex.sports.fantasy.ui.navmenu.menu.NavMenu
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.util.ViewUtils
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import java.util.Observer

class NavDrawerFragment : Fragment() {

    companion object {
        val TAG: String = "NavDrawerFragment"
    }

    /**
     * Holds the expand and collapse state. It is restored from and saved to the "KEY_ONE" bundle
     * entry, and released and nulled in onDestroyView.
     */
    private var mRecyclerViewExpandableItemManager: RecyclerViewExpandableItemManager? = null
    private var mNavDrawerAdapter: NavDrawerAdapter? = null
    /**
     * The item manager's wrapper around mNavDrawerAdapter. The RecyclerView shows this wrapper,
     * not the raw adapter.
     */
    private var mWrappedAdapter: RecyclerView.Adapter<*>? = null
    private var mStateManager: NavDrawerStateManager? = null
    private var mEntryProvider: MenuEntryProvider? = null
    private var mFantasySharedPref: FantasySharedPref? = null
    private var mLeagueChatPref: LeagueChat? = null
    private var mDrawerSectionManager: NavDrawerSectionManager? = null
    private var mNavMenu: NavMenu? = null
    var mRecyclerView: RecyclerView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_nav_menu, container, false)
        mRecyclerView = view.findViewById(R.id.nav_menu_recycler_view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These must exist before setupRecyclerView, which dereferences them with !!.
        mFantasySharedPref = FantasySharedPref(requireContext())
        mLeagueChatPref = LeagueChat(requireContext())
        mEntryProvider = MenuEntryProvider()
        mNavMenu = NavMenu(mFantasySharedPref!!.getDefaultSportOrder())
        setupRecyclerView(savedInstanceState)

    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        //noinspection ConstantConditions
        val state = savedInstanceState?.getParcelable<Parcelable>("KEY_ONE")
        mRecyclerViewExpandableItemManager = RecyclerViewExpandableItemManager(state)
        mNavDrawerAdapter = NavDrawerAdapter(
            mRecyclerViewExpandableItemManager!!, mEntryProvider!!,
            MenuActionClickHandler().apply {
                setFantasySharedPrefs(mFantasySharedPref)
            })
        mWrappedAdapter =
            mRecyclerViewExpandableItemManager!!.createWrappedAdapter(mNavDrawerAdapter!!)
        mRecyclerView!!.adapter = mWrappedAdapter
        mRecyclerView!!.itemAnimator = RefactoredDefaultItemAnimator()
        mStateManager = NavDrawerStateManager(
            mEntryProvider!!,
            mRecyclerViewExpandableItemManager!!,
            mRecyclerView!!, mFantasySharedPref!!
        )
        // Expand events go to the state manager; the item manager is attached only after the
        // wrapped adapter is set on the RecyclerView.
        mRecyclerViewExpandableItemManager!!.setOnGroupExpandListener(mStateManager)
        mRecyclerViewExpandableItemManager!!.attachRecyclerView(mRecyclerView!!)
        mDrawerSectionManager = NavDrawerSectionManager(
            requireContext(), mFantasySharedPref!!, mLeagueChatPref!!,
            mNavMenu!!
        )

        // Update all data driven sections.
        val dataChange = Observer { observable, _ ->
            when (observable) {
                is NavMenu -> {
                    // A NavMenu change goes into the entry provider, not straight to the adapter.
                    mEntryProvider!!.update(observable)
                }
                is MenuEntryProvider -> {
                    // A provider change redraws the whole list, then opens the current league's
                    // group again.
                    mNavDrawerAdapter!!.notifyDataSetChanged()
                    mStateManager!!.expandGroupForCurrentLeague()
                }
            }

        }
        // Both sources share this single observer until onDestroyView deletes it.
        mNavMenu!!.addObserver(dataChange)
        mEntryProvider!!.addObserver(dataChange)

    }

    override fun onStart() {
        super.onStart()
        // Started here and stopped in onStop, so the managers work only while the fragment is
        // started.
        mDrawerSectionManager!!.start()
        mStateManager!!.start()
        registerDrawerLayoutListenerIfPossible()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Null after onDestroyView. Then nothing is saved, and the next setupRecyclerView starts
        // without state.
        if (mRecyclerViewExpandableItemManager != null) {
            outState.putParcelable(
                "KEY_ONE",
                mRecyclerViewExpandableItemManager!!.savedState
            )
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        mDrawerSectionManager!!.stop()
        mStateManager!!.stop()
        // Removes the listener added in onStart, so each start and stop pair leaves no extra
        // listener behind.
        unregisterDrawerLayoutListenerIfPossible()
        super.onStop()
    }

    /**
     * The observers are deleted before the fields are nulled, because a later notification would
     * reach the observer's !! dereferences of those fields and throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mEntryProvider != null) {
            mEntryProvider!!.deleteObservers()
            mEntryProvider = null
        }
        if (mNavMenu != null) {
            mNavMenu!!.deleteObservers()
            mNavMenu = null
        }
        if (mNavDrawerAdapter != null) {
            mNavDrawerAdapter = null
        }
        if (mWrappedAdapter != null) {
            // Frees the wrapper chain first, then the item manager is released below.
            WrapperAdapterUtils.releaseAll(mWrappedAdapter)
            mWrappedAdapter = null
        }
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager!!.release()
            mRecyclerViewExpandableItemManager = null
        }
    }

    /**
     * Every slide offset change, including partial drags, calls ViewUtils.dismissKeyboard on the
     * drawer view.
     */
    private val mDrawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            ViewUtils.dismissKeyboard(drawerView)
        }
    }

    // The drawer listener is added in onStart and removed in onStop, only when this
    // fragment's view sits directly in a [DrawerLayout].
    private fun registerDrawerLayoutListenerIfPossible() {
        // takeIf yields null when there is no view or its direct parent is not a DrawerLayout, so
        // the cast inside apply always succeeds.
        view?.takeIf { it.parent is DrawerLayout }?.apply {
            (parent as DrawerLayout).addDrawerListener(mDrawerListener)
        }
    }

    private fun unregisterDrawerLayoutListenerIfPossible() {
        // Uses the same parent check as registration, so removal only targets the DrawerLayout the
        // listener could have been added to.
        view?.takeIf { it.parent is DrawerLayout }?.apply {
            (parent as DrawerLayout).removeDrawerListener(mDrawerListener)
        }
    }


}
