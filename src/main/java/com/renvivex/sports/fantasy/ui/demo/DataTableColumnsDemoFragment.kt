/*
 * Shows a demo data table with several columns. The fragment collects table UI states from a
 * ViewModel shared across the component demo navigation graph and renders each state through its
 * view binding. Collection starts in onCreate but runs only while the fragment is STARTED, which
 * falls between onCreateView setting the binding and onDestroyView clearing it, so state updates
 * find a live binding. A button opens the column options screen, and the toolbar navigation icon
 * navigates up.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.databinding.FragmentDataTableColumnDemoBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableAdapter
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.addPaddingForSideNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Fragment to load a data table with multiple columns
 */
@AndroidEntryPoint(Fragment::class)
class DataTableColumnsDemoFragment : Hilt_DataTableColumnsDemoFragment() {

    /**
     * Factory for creating the fragment without arguments.
     */
    companion object {

        @JvmStatic
        fun newInstance(): DataTableColumnsDemoFragment = DataTableColumnsDemoFragment()
    }


    private var _binding: FragmentDataTableColumnDemoBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Scoped to the component demo nav graph, so one instance lives as long as that graph's back
     * stack entry and is shared by its destinations.
     */
    internal val viewModel by hiltNavGraphViewModels<DemoViewModel>(R.id.component_demo_nav_graph)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collect the data table state while the lifecycle is at least STARTED
        lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on each later start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dataTableColumnUiState.collect { state ->
                    updateDataTableUiState(state)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout
        _binding = FragmentDataTableColumnDemoBinding.inflate(inflater, container, false)

        // Apply padding for status bar and side navigation
        binding.appbar.addPaddingForStatusBar()
        binding.container.addPaddingForSideNavigation()

        // Setup toolbar
        setupToolbar()

        // Apply button listener to go to the data table options page
        binding.button.setOnClickListener {
            val action =
                DataTableColumnsDemoFragmentDirections.actionDataTableColumnsToDataTableColumnsOptions()
            findNavController().safeNavigate(action)
        }

        return binding.root
    }

    /**
     * Setup toolbar navigation
     */
    private fun setupToolbar() {
        binding.toolbar.setNavigationClickListener {
            findNavController().navigateUp()
        }
    }

    internal fun updateDataTableUiState(state: UiState<DataTable>) {
        // The progress indicator shows only while loading; every other state hides it.
        binding.progress.visibility = if (state is UiState.Loading) {
            View.VISIBLE
        } else {
            View.GONE
        }
        when (state) {
            is UiState.Success -> {
                // A Success without data keeps whatever adapter is already set.
                state.data?.apply {
                    // Each Success emission builds a new adapter, with the sport fixed to
                    // baseball.
                    binding.dataTable.adapter = StructuredDataTableAdapter(
                        this,
                        binding.dataTable,
                        sport = "baseball"
                    )
                }
            }
            is UiState.Error -> {
                // Every Error emission opens its own OK dialog showing the state's message.
                RedesignUtils.showDialogWithOk(
                    requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = state.errorMessage
                )
            }
            else -> {
                // Ignore other states
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
    }
}
