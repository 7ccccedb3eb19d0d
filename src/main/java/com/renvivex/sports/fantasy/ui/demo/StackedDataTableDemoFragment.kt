/*
 * Hosts a demo screen that fills two stacked data tables from a view model shared across the
 * component demo nav graph. A toggle switches between the first table with a basic view and the
 * first table with the second table. Collection of the view model's table state starts in onCreate
 * but runs only while the fragment is started. Inflation sets the binding, and onDestroyView
 * clears it.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.databinding.FragmentStackedDataTableDemoBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableAdapter
import com.renvivex.sports.fantasy.util.addPaddingForSideNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.RedesignUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * This Fragment demonstrates usage of the [StructuredDataTableAdapter].
 * A second table can be toggled on below the first one. See [showingTwoTables].
 */
@AndroidEntryPoint(Fragment::class)
class StackedDataTableDemoFragment : Hilt_StackedDataTableDemoFragment()
{
  /**
   * Non-null only from onCreateView until onDestroyView.
   */
  private var _binding: FragmentStackedDataTableDemoBinding? = null
  /**
   * Throws if read outside that window, so callers must run only while the view exists.
   */
  private val binding get() = _binding!!

  /**
   * Starts false on each new instance: the first table and the basic view show, and the second
   * table stays hidden.
   */
  var showingTwoTables: Boolean = false

  // VM is scoped to the component demo nav graph.
  private val viewModel: DemoViewModel by hiltNavGraphViewModels(R.id.component_demo_nav_graph)

  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)
    // Collection stops at STOPPED and restarts at STARTED. Because onStart follows onCreateView,
    // the binding is set whenever updateDataTableUiState runs.
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.dataTableColumnUiState.collect(::updateDataTableUiState)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View
  {
    _binding = FragmentStackedDataTableDemoBinding.inflate(inflater, container, false)
    binding.appbar.addPaddingForStatusBar()
    binding.container.addPaddingForSideNavigation()
    setupToolbar()

    binding.switchViewButton.setOnClickListener {
      showingTwoTables = !showingTwoTables
      updateViewVisibilities()
    }
    // Applies the starting visibility before the view is returned, so the first frame already
    // matches showingTwoTables.
    updateViewVisibilities()
    return binding.root
  }

  private fun updateViewVisibilities()
  {
    // For example, true shows dataTable2 and hides basicView.
    binding.dataTable2.isVisible = showingTwoTables
    binding.basicView.isVisible = !showingTwoTables
  }

  private fun setupToolbar()
  {
    binding.toolbar.setNavigationClickListener {
      findNavController().navigateUp()
    }
  }

  private fun updateDataTableUiState(state: UiState<DataTable>)
  {
    // The spinner shows only in Loading and is hidden for every other state.
    binding.progress.isVisible = state is UiState.Loading
    // Both tables get fresh adapters over the same DataTable. A Success with null data leaves the
    // current adapters in place.
    if (state is UiState.Success && state.data != null)
    {
      binding.dataTable.adapter = StructuredDataTableAdapter(state.data, binding.dataTable, "baseball")
      binding.dataTable2.adapter = StructuredDataTableAdapter(
        state.data,
        binding.dataTable2,
        "baseball"
      )
    }
    else if (state is UiState.Error)
    {
      // Each Error emission opens one dialog with the state's message.
      RedesignUtils.showDialogWithOk(
        requireContext(),
        titleResId = R.string.error_dialog_title,
        message = state.errorMessage
      )
    }
  }

  override fun onDestroyView()
  {
    super.onDestroyView()
    // Dropping the binding lets the destroyed view be freed, and any later read of binding throws.
    _binding = null
  }

  companion object {
    @JvmStatic
    fun newInstance() = StackedDataTableDemoFragment()
  }
}
