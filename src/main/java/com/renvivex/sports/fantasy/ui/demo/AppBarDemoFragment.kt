/*
 * Shows a demo screen for the app bar component: a toolbar with an up action above a scrollable
 * row of five tabs, each showing a placeholder fragment. setupTabs hands the tab layout, the
 * fragment container and a child-fragment adapter to FantasyTabViewSwitcher. The last selected tab
 * is kept in selectedTabIndex so that a rebuilt view opens on that tab.
 */
package com.renvivex.sports.fantasy.ui.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.databinding.FragmentAppbarDemoBinding
import com.renvivex.sports.fantasy.ui.placeholder.PlaceHolderFragment
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.FantasyTabViewSwitcher
import com.renvivex.sports.fantasy.view.FantasyTabViewSwitcherAdapter
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

/**
 * Demo of app bar component
 */
@AndroidEntryPoint(Fragment::class)
class AppBarDemoFragment : Hilt_AppBarDemoFragment() {

    private var _binding: FragmentAppbarDemoBinding? = null
    private val binding: FragmentAppbarDemoBinding
        get() = _binding!!

    /**
     * Lives on the fragment rather than on its view, so it survives onDestroyView and seeds the
     * switcher when the view is rebuilt; it is not written to savedInstanceState, so a newly
     * created fragment starts at 0.
     */
    var selectedTabIndex = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAppbarDemoBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        setupToolbar()
        setupTabs()

        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setupTabs() {
        // Uses childFragmentManager so the tab fragments are children owned by this fragment.
        val adapter = AppBarDemoTabAdapter(childFragmentManager)
        binding.viewPagerTabs.tabMode = TabLayout.MODE_SCROLLABLE
        binding.viewPagerTabs.tabIndicatorAnimationMode = TabLayout.INDICATOR_ANIMATION_MODE_ELASTIC
        FantasyTabViewSwitcher(binding.viewPagerTabs, binding.fragmentContainer, adapter, lifecycle, selectedTabIndex).setOnTabSelectedListener {
            selectedTabIndex = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    class AppBarDemoTabAdapter(fragmentManager: FragmentManager) : FantasyTabViewSwitcherAdapter(fragmentManager) {
        override fun createFragment(position: Int): Fragment = PlaceHolderFragment.newInstance()

        /**
         * Positions are zero-based, so position 0 is titled "Tab 1" and position 4 "Tab 5".
         */
        override fun getTitleForPosition(position: Int): String = "Tab ${position + 1}"

        override fun getItemCount(): Int = 5
    }
}
