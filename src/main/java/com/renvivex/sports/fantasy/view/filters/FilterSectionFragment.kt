package com.renvivex.sports.fantasy.view.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvivex.sports.fantasy.databinding.FragmentFilterSectionBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_FilterSectionFragment as this class's base, and that base performs the field
 * injection before onCreate runs.
 */
@AndroidEntryPoint(Fragment::class)
class FilterSectionFragment : Hilt_FilterSectionFragment() {
    companion object {
        private const val ARG_SECTION_INDEX = "arg_section_index"
        /**
         * The index goes into the arguments bundle, so a recreated fragment shows the same
         * section; newInstance(2) renders the third section of the shared list.
         */
        fun newInstance(sectionIndex: Int): Fragment {
            val fragment = FilterSectionFragment()
            fragment.arguments = bundleOf(ARG_SECTION_INDEX to sectionIndex)
            return fragment
        }
    }

    private var _binding: FragmentFilterSectionBinding? = null
    /**
     * Throws if read before onCreateView; the collectors below only touch it once the fragment is
     * STARTED, which comes after the view is created.
     */
    private val binding: FragmentFilterSectionBinding get() = _binding!!
    // Shared with the parent fragment that hosts all filter sections.
    val viewModel: FilterSegmentedControllerViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private var sectionIndex: Int = 0
    // Only the first selection update scrolls the list to the selected item.
    private var scrollToSelection = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to section 0.
        sectionIndex = arguments?.getInt(ARG_SECTION_INDEX) ?: 0

        // Collection is launched in onCreate but runs only while STARTED, is cancelled on stop and
        // restarted on the next start, so the view exists whenever updates arrive.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.filterSectionsFlow.collect {
                    // getOrNull turns both a null list and an out-of-range index into null, which
                    // updateFilterOptions ignores; with two sections, index 3 shows nothing.
                    updateFilterOptions(it?.getOrNull(sectionIndex))
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A separate coroutine, so selection changes are handled independently of section
                // emissions.
                viewModel.filterSelectedIndexFlow.collect {
                    updateFilterSelection(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFilterSectionBinding.inflate(inflater, container, false)
        setupRecyclerView()
        return binding.root
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = null
    }

    private fun updateFilterOptions(filterSection: FilterSection?) {
        if (filterSection == null) return
        // Every section emission builds a new adapter, seeded with the view model's current
        // selection; a tap reports this section's index and the tapped position.
        binding.recyclerView.adapter = FilterSectionAdapter(requireContext()) { itemIndex, sectionItem ->
            viewModel.select(sectionIndex, itemIndex)
        }.also {
            it.setItems(sectionIndex, filterSection.items, viewModel.selectedSectionIndex, viewModel.selectedItemIndex)
        }
    }

    private fun updateFilterSelection(selection: FilterSegmentedControllerViewModel.FilterSelectedIndex) {
        (binding.recyclerView.adapter as? FilterSectionAdapter)?.setItems(sectionIndex, viewModel.getFilterSection(sectionIndex)?.items ?: emptyList(), selection.selectedSectionIndex, selection.selectedItemIndex)
        // Selection (1, 7) scrolls only section 1's list, to position 7, and only once per
        // fragment instance.
        if (scrollToSelection && sectionIndex == selection.selectedSectionIndex) {
            binding.recyclerView.scrollToPosition(selection.selectedItemIndex)
            scrollToSelection = false
        }
    }
}

internal val filterSectionDiffUtil = object : DiffUtil.ItemCallback<FilterSectionAdapter.FilterItemInfo>() {
    override fun areItemsTheSame(oldItem: FilterSectionAdapter.FilterItemInfo, newItem: FilterSectionAdapter.FilterItemInfo) =
        oldItem.item == newItem.item
    // Contents compare only the selected flag, so an existing row is rebound only when its
    // selection changes.
    override fun areContentsTheSame(oldItem: FilterSectionAdapter.FilterItemInfo, newItem: FilterSectionAdapter.FilterItemInfo) =
        oldItem.selected == newItem.selected
}
