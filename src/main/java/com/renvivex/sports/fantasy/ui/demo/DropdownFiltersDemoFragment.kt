/*
 * Shows the dropdown filter widgets on one screen. onCreateView inflates the layout and pads it
 * for the status bar and navigation. It then fills seven plain filters and seven sectioned filters
 * with generated options at four menu widths, sets up a two-section page filter and adds two
 * Compose dropdowns. Picking an option in a plain or sectioned filter only logs its label. The
 * binding exists from onCreateView until onDestroyView clears it, and every setup step runs inside
 * that window.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController

import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentFiltersDemoBinding
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForSideNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.filters.DropdownFilter
import com.renvivex.sports.fantasy.view.filters.DropdownFilterMenuWidth
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.renvivex.sports.fantasy.view.filters.FilterSection
import com.renvivex.sports.fantasy.view.filters.SectionedDropdownFilter

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class DropdownFiltersDemoFragment : Hilt_DropdownFiltersDemoFragment() {

    private var _binding: FragmentFiltersDemoBinding? = null
    /**
     * Throws if read before onCreateView assigns the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFiltersDemoBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        binding.content.addPaddingForNavigation()
        binding.container.addPaddingForSideNavigation()

        // These steps run after inflation and padding because each one reads views from the
        // binding.
        setupToolbar()
        setupFilters()
        setupSectionedFilters()
        setupSectionedPageFilter()
        setupComposeDropdown()

        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setupFilters() {
        binding.filter1.let { setupFilter(it, "Small", DropdownFilterMenuWidth.SMALL, 3) }
        binding.filter2.let { setupFilter(it, "Medium", DropdownFilterMenuWidth.MEDIUM, 5) }
        binding.filter3.let { setupFilter(it, "Large", DropdownFilterMenuWidth.LARGE, 7) }
        binding.filter4.let { setupFilter(it, "Extra Large", DropdownFilterMenuWidth.EXTRA_LARGE, 9) }
        binding.filter5.let { setupFilter(it, "Large", DropdownFilterMenuWidth.LARGE, 15) }
        binding.filter6.let { setupFilter(it, "Medium", DropdownFilterMenuWidth.MEDIUM, 20) }
        binding.filter7.let { setupFilter(it, "Small", DropdownFilterMenuWidth.SMALL, 25) }
    }

    /**
     * Labels count from 1 but keys count from 0: an itemCount of 3 with the text Small gives Small
     * 1 to Small 3 with keys value_0 to value_2. Each call replaces the filter's items, menu width
     * and selection callback.
     */
    private fun setupFilter(filter: DropdownFilter, text: String, size: DropdownFilterMenuWidth, itemCount: Int) {
        val items = ArrayList<FilterItem>()
        repeat(itemCount) {
            val item = FilterItem("$text ${it + 1}", keys = mapOf("key" to "value_$it"))
            items.add(item)
        }
        filter.items = items
        filter.menuWidth = size
        filter.onItemSelected = { _, item ->
            Logger.d("${item.label} selected")
        }
    }

    private fun setupSectionedFilters() {
        binding.sectionedFilter1.let { setupSectionedFilter(it, "Small", DropdownFilterMenuWidth.SMALL, 3) }
        binding.sectionedFilter2.let { setupSectionedFilter(it, "Medium", DropdownFilterMenuWidth.MEDIUM, 5) }
        binding.sectionedFilter3.let { setupSectionedFilter(it, "Large", DropdownFilterMenuWidth.LARGE, 7) }
        binding.sectionedFilter4
            .let { setupSectionedFilter(it, "Extra Large", DropdownFilterMenuWidth.EXTRA_LARGE, 9) }
        binding.sectionedFilter5.let { setupSectionedFilter(it, "Large", DropdownFilterMenuWidth.LARGE, 15) }
        binding.sectionedFilter6.let { setupSectionedFilter(it, "Medium", DropdownFilterMenuWidth.MEDIUM, 20) }
        binding.sectionedFilter7.let { setupSectionedFilter(it, "Small", DropdownFilterMenuWidth.SMALL, 25) }
    }

    /**
     * Splits itemCount options into sections of at most five, rounding the section count up. For
     * 7, 7 / 5 is 1 and the remainder raises it to 2. Section 1 takes options 1 to 5, and section
     * 2, with its limit capped at 7, takes 6 and 7. Labels continue across sections, but every
     * option carries its section's zero-based index as its key, so keys repeat within a section.
     */
    private fun setupSectionedFilter(
        filter: SectionedDropdownFilter,
        text: String,
        size: DropdownFilterMenuWidth,
        itemCount: Int
    ) {
        val sections = ArrayList<FilterSection>()
        var sectionCount = itemCount / 5
        if (itemCount % 5 != 0) {
            sectionCount++
        }
        repeat(sectionCount) {
            val items = ArrayList<FilterItem>()
            var counter = it * 5
            val limit = if ((counter + 5) >= itemCount) itemCount else counter + 5
            while (counter < limit) {
                val item = FilterItem("$text ${++counter}", keys = mapOf("key" to "value_$it"))
                items.add(item)
            }
            sections.add(FilterSection("Section ${it + 1}", items))
        }
        filter.sections = sections
        filter.menuWidth = size
        filter.onItemSelected = { _, _, item ->
            Logger.d("${item.label} selected")
        }
    }

    /**
     * Same split as setupSectionedFilter, with a fixed total of 27 and sections of up to 20:
     * Option 1 to 20, then Option 21 to 27. setData receives childFragmentManager along with the
     * sections.
     */
    private fun setupSectionedPageFilter() {
        val sections = ArrayList<FilterSection>()
        repeat(2) {
            val items = ArrayList<FilterItem>()
            var counter = it * 20
            val limit = if ((counter + 20) >= 27) 27 else counter + 20
            while (counter < limit) {
                val item = FilterItem("Option ${++counter}", keys = mapOf("key" to "value_$it"))
                items.add(item)
            }
            sections.add(FilterSection("Section ${it + 1}", items))
        }
        binding.sectionedPageFilter.setData(childFragmentManager, sections)
    }

    /**
     * Each composition is disposed when the view tree's lifecycle is destroyed, so it does not
     * outlive the fragment's view. The second dropdown is given 27 items.
     */
    private fun setupComposeDropdown() {
        binding.composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent { FantasyTheme { FantasySimpleDropdown(fixed = true) } }
        }

        binding.composeView2.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent { FantasyTheme { FantasySimpleDropdown(fixed = true, itemCount = 27) } }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the inflated views be released while the fragment instance
        // itself lives on.
        _binding = null
    }
}
