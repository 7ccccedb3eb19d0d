/*
 * Supplies four ViewPager2 pages, one DraftAdviceFragment per position, matching tabs 0 to 3 in
 * DraftAdviceViewModel.
 */
package com.renvivex.sports.fantasy.ui.draftadvice

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DraftAdviceViewPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount() = 4

    override fun createFragment(position: Int): Fragment = DraftAdviceFragment.getInstance(position)
}
