/*
 * Turns a list of filter sections into pager pages: the page count follows the list size, and each
 * position gets a fragment built from its index and a title from the matching section.
 */
package com.renvivex.sports.fantasy.view.filters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renvivex.sports.fantasy.view.SegmentedControllerAdapter

/**
 * Supplies one pager fragment per filter section, titled by the section title
 */
internal class FilterSegmentedControllerAdapter(
    fragmentManager: FragmentManager,
    val filterSections: List<FilterSection>
) : SegmentedControllerAdapter(fragmentManager) {

    /**
     * A position outside the list gets an empty title instead of throwing.
     */
    override fun getTitleForPosition(position: Int) = filterSections.getOrNull(position)?.title ?: ""

    override fun createFragment(position: Int): Fragment = FilterSectionFragment.newInstance(position)

    override val itemCount: Int get() = filterSections.size
}
