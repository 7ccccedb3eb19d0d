/*
 * Runs a demo screen that fetches a data table from DemoViewModel and shows it in a RecyclerView
 * through StructuredDataTableAdapter. onCreate starts collecting the view model's table state.
 * onCreateView inflates the binding, pads the views for system bars, wires the toolbar and the
 * four radio groups, and asks for an initial table. Each radio group writes a string into one
 * public field, and the button passes all four fields to fetchDataTable. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.demo

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.databinding.FragmentDataTableDemoBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableAdapter
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForSideNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.RedesignUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DataTableDemoFragment : Hilt_DataTableDemoFragment() {

    private var _binding: FragmentDataTableDemoBinding? = null
    /**
     * Non-null view of _binding that throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: DemoViewModel by viewModels()

    /**
     * These four fields hold the options chosen in the radio groups, or null when nothing matching
     * is checked, and are read only when the button is clicked.
     */
    var tableType: String? = null
    var tableName: String? = null
    var tableTitle: String? = null
    var playerVariant: String? = null

    companion object {

        @JvmStatic
        fun newInstance() = DataTableDemoFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED, which comes after
            // onCreateView, so binding is set whenever a state is handled; the block is cancelled
            // on stop and restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dataTableUiState.collect {
                    updateDataTableUiState(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDataTableDemoBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        binding.content.addPaddingForNavigation()
        binding.container.addPaddingForSideNavigation()

        setupToolbar()
        setupOptions()

        // Sends the current selections in the order variant, type, name, title, and any group left
        // unselected contributes null.
        binding.button.setOnClickListener {
            viewModel.fetchDataTable(
                playerVariant,
                tableType,
                tableName,
                tableTitle)
        }

        // Requests a table with no options every time the view is created, before any radio choice
        // is made.
        viewModel.fetchDataTable()

        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationClickListener {
            findNavController().navigateUp()
        }
    }

    private fun setupOptions() {
        // For example, checking variant3 stores "playercell3", and a cleared group (checked id -1)
        // falls to the else branch and stores null.
        binding.playerVariantRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            playerVariant = when (checkedId) {
                R.id.variant1 -> "playercell1"
                R.id.variant2 -> "playercell2"
                R.id.variant3 -> "playercell3"
                R.id.variant4 -> "playercell4"
                R.id.variant5 -> "playercell5"
                R.id.variant6 -> "playercell6"
                R.id.variant7 -> "playercell7"
                R.id.variant8 -> "playercell8"
                else -> null
            }
        }

        binding.tableTypeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            tableType = when (checkedId) {
                R.id.type_fade -> "playerfade"
                R.id.type_fixed -> "fixed"
                R.id.type_sticky1 -> "sticky1"
                R.id.type_sticky2 -> "sticky2"
                else -> null
            }
        }

        binding.tableNameRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            tableName = when (checkedId) {
                R.id.name_rankings -> "rankings"
                R.id.name_stats -> "stats"
                else -> null
            }
        }

        binding.tableTitleRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            tableTitle = when (checkedId) {
                R.id.title_expert -> "expert"
                R.id.title_icon -> "icon"
                else -> null
            }
        }
    }

    private fun updateDataTableUiState(state: UiState<DataTable>) {
        // The spinner is visible only for Loading, and every other state hides it.
        binding.progress.setVisibility(if (state is UiState.Loading) View.VISIBLE else View.GONE)

        if (state is UiState.Success) {
            // A Success whose data is null changes nothing, so the previously set adapter stays.
            state.data?.run {
                val sport = viewModel.fantasyTeam?.sport
                // Each successful table replaces the adapter with a new one, and sport is null
                // when the view model has no fantasy team.
                binding.recyclerView.adapter = StructuredDataTableAdapter(this, binding.recyclerView, sport)
            }
        } else if (state is UiState.Error) {
            // On error the list keeps its current adapter and only a dialog with the state's
            // message is shown.
            RedesignUtils.showDialogWithOk(requireContext(), null, R.string.error_dialog_title, state.errorMessage)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, so any later read of binding
        // throws.
        _binding = null
    }
}
