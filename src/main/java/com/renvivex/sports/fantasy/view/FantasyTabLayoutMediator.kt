/*
 * Wraps a TabLayoutMediator that links a TabLayout to a ViewPager2. Each tab first gets the shared
 * custom tab layout, and then the caller's strategy sets it up. Nothing is linked until attach is
 * called.
 */
package com.renvivex.sports.fantasy.view

import androidx.viewpager2.widget.ViewPager2
import com.renvivex.sports.fantasy.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class FantasyTabLayoutMediator(
    val tabLayout: TabLayout,
    viewPager2: ViewPager2,
    tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy,
) {
    val tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
        tab.setCustomView(R.layout.tablayout_tab_item)
        tabConfigurationStrategy.onConfigureTab(tab, position)
    }

    fun attach() {
        tabLayoutMediator.attach()
    }
}
