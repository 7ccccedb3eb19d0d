/*
 * Shows a dialog holding a segmented control of filter sections, and reports the chosen section
 * and item back to the caller. The caller passes sections and starting indices through setup
 * before the fragment is created. onCreate hands them to the view model. Two collectors then push
 * the view model's section list into a fresh adapter, and each selection into the listener and the
 * control, while the fragment is at least STARTED.
 */
package com.renvivex.sports.fantasy.view.filters

import androidx.fragment.app.DialogFragment
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentSegmentedControllerFilterBinding
import com.renvivex.sports.fantasy.view.filters.FilterSegmentedControllerViewModel.FilterSelectedIndex
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(DialogFragment::class)
class FilterSegmentedControllerFragment : Hilt_FilterSegmentedControllerFragment() {
    val viewModel by viewModels<FilterSegmentedControllerViewModel>()
    private var _binding: FragmentSegmentedControllerFilterBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView has assigned _binding.
     */
    private val binding: FragmentSegmentedControllerFilterBinding
        get() = checkNotNull(_binding)
    var filterSections: List<FilterSection> = emptyList()
    var initialSelectedSectionIndex: Int = 0
    var initialSelectedItemIndex: Int = 0
    var itemSelectedListener: ((Int, Int) -> Unit)? = null
    /**
     * A distinct JVM name is needed because the property's own setter already compiles to
     * setItemSelectedListener with the same signature.
     */
    @JvmName("setItemSelectedListenerMethod")
    fun setItemSelectedListener(value: ((Int, Int) -> Unit)?) { this.itemSelectedListener = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection runs only while STARTED, which comes after onCreateView, so
            // updateFilterSections and updateFilterSelection can read binding.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.filterSectionsFlow.collect {
                    updateFilterSections(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.filterSelectedIndexFlow.collect {
                    updateFilterSelection(it)
                }
            }
        }
        // After recreation these fields are back to their empty defaults, so seeding is skipped
        // and the view model keeps the state it already holds.
        if (filterSections.isNotEmpty()) {
            viewModel.setFilterSections(filterSections)
            viewModel.select(initialSelectedSectionIndex, initialSelectedItemIndex)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A null bundle means a fresh show; a restored dialog gets the separate Restore animation
        // style instead.
        if (savedInstanceState == null) {
            dialog.window?.setWindowAnimations(R.style.FilterSegmentedControllerTheme_Transitions)
        } else {
            dialog.window?.setWindowAnimations(R.style.FilterSegmentedControllerTheme_Transitions_Restore)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSegmentedControllerFilterBinding.inflate(inflater, container, false)
            .also {
                _binding = it
                setupToolbar()
            }
            .root

    private fun setupToolbar() {
        with(binding.toolbar) {
            setTitle(getString(R.string.sectioned_filter_title))
            setNavigationClickListener {
                dialog?.dismiss()
            }
        }
    }

    fun setup(
        sections: List<FilterSection>,
        selectedSectionIndex: Int,
        selectedItemIndex: Int
    ) {
        this.filterSections = sections
        this.initialSelectedSectionIndex = selectedSectionIndex
        this.initialSelectedItemIndex = selectedItemIndex
    }

    private fun updateFilterSections(sections: List<FilterSection>?) {
        sections ?: return
        with(binding.segmentedController) {
            // Each emission replaces the adapter, and child fragments go through
            // childFragmentManager so they are owned by this dialog.
            adapter = FilterSegmentedControllerAdapter(childFragmentManager, sections)
        }
    }

    private fun updateFilterSelection(selection: FilterSelectedIndex) {
        // For a selection of (1, 3), the listener receives both indices, but the control only
        // moves to section 1; the item index is not passed to it.
        itemSelectedListener?.invoke(selection.selectedSectionIndex, selection.selectedItemIndex)
        binding.segmentedController.setSelectedIndex(selection.selectedSectionIndex)
    }

    override fun getTheme() = R.style.FilterSegmentedControllerTheme

    companion object {
        /**
         * The returned fragment has no sections until setup is called, and that call must happen
         * before onCreate runs.
         */
        fun newInstance(): FilterSegmentedControllerFragment {
            return FilterSegmentedControllerFragment()
        }
    }
}
