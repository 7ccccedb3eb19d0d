/*
 * Shows a league's transaction list with team and type filters, driven by state flows from a view
 * model shared across a navigation graph. onCreate starts three collectors, and each one passes
 * every UiState it receives to the matching update method, which shows, hides or fills views
 * through the binding. Filter selections go back to the view model through the dropdown listeners.
 * Tapping a row opens the details screen with that transaction as its argument. The tracking
 * handler builds its spec when it asks for one, and the banner ad is set up at that same moment.
 */
package com.renvivex.sports.fantasy.ui.league.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentTransactionsBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.league.transactions.details.TransactionDetailsFragmentArgs
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.TransactionsTrackingSpec
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.BetweenItemsDividerItemDecoration
import kotlinx.coroutines.launch

class TransactionsFragment : Fragment() {
    /**
     * Scoped to the league transactions nav graph, so every fragment in that graph gets the same
     * instance, and it lives as long as the graph's back stack entry.
     */
    val viewModel: TransactionsViewModel by hiltNavGraphViewModels(R.id.league_transactions_nav_graph)
    private var _binding: FragmentTransactionsBinding? = null
    /**
     * Non-null accessor that is only valid between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!
    private var trackingSpec: TrackingSpec? = null
    /**
     * Each call builds a new spec, stores it and then sets up the ad, so setupAd can read this
     * spec's page view guid; it touches the binding, so it must only run while the view exists.
     */
    private val tracker = TrackingHandler(this, getTrackingSpec = {
        trackingSpec = TransactionsTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
        setupAd()

        trackingSpec
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle cancels collection on stop and restarts it on start; since
        // onCreateView runs before onStart, the binding exists whenever these collectors call into
        // the view.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.transactionTeamsFilterUiState.collect { updateTeamsFilterUi(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.transactionTypesFilterUiState.collect { updateTypesFilterUi(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.transactionsUiState.collect {
                    updateTableView(it)
                }
            }
        }

        // Lets the tracker react to this fragment's lifecycle events, which is when it asks for
        // the tracking spec.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTransactionsBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        setupToolbar()
        setupRecyclerView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment, which can outlive its view, does not keep
        // destroyed views alive.
        _binding = null
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationClickListener {
            binding.toolbar.findNavController().navigateUp()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val divider = BetweenItemsDividerItemDecoration(requireContext())
        binding.recyclerView.addItemDecoration(divider)
    }

    @VisibleForTesting
    internal fun updateTeamsFilterUi(teamsFilterUiState: UiState<TransactionTeamsFilterViewData>) {
        if (teamsFilterUiState is UiState.Success<TransactionTeamsFilterViewData>) {
            // Success with null data changes nothing, and Loading and Empty states are ignored for
            // the filters.
            teamsFilterUiState.data?.run {
                updateTeamsFilter(this)
            }
        } else if (teamsFilterUiState is UiState.Error<TransactionTeamsFilterViewData>) {
            showError(teamsFilterUiState.errorMessage)
        }
    }

    @VisibleForTesting
    internal fun updateTypesFilterUi(typesFilterUiState: UiState<TransactionTypesFilterViewData>) {
        if (typesFilterUiState is UiState.Success<TransactionTypesFilterViewData>) {
            typesFilterUiState.data?.run {
                updateTypesFilter(this)
            }
        } else if (typesFilterUiState is UiState.Error<TransactionTypesFilterViewData>) {
            showError(typesFilterUiState.errorMessage)
        }
    }

    private fun updateTeamsFilter(data: TransactionTeamsFilterViewData) {
        binding.teamsFilter.apply {
            setItems(data.filters)
            // The listener is set before the stored selection is restored, and it forwards the
            // position and item to the view model.
            setOnItemSelected { position, newItem ->
                viewModel.teamFilterSelected(newItem, position)
            }
            selectItemAtIndex(data.selectedFilterIndex, false)
        }
    }

    private fun updateTypesFilter(data: TransactionTypesFilterViewData) {
        binding.typesFilter.apply {
            setItems(data.filters)
            setOnItemSelected { position, newItem ->
                viewModel.typeFilterSelected(newItem, position)
            }
            selectItemAtIndex(data.selectedFilterIndex, false)
        }
    }

    @VisibleForTesting
    internal fun updateTableView(transactionsUiState: UiState<TransactionsViewData>) {
        // Loading, Success and Empty each show exactly one of the three views; Error hides all
        // three and shows only the dialog.
        binding.progress.visibility =
            if (transactionsUiState is UiState.Loading) View.VISIBLE else View.GONE
        binding.recyclerView.visibility =
            if (transactionsUiState is UiState.Success) View.VISIBLE else View.GONE
        binding.emptyContainer.visibility =
            if (transactionsUiState is UiState.Empty) View.VISIBLE else View.GONE

        if (transactionsUiState is UiState.Success<TransactionsViewData>) {
            transactionsUiState.data?.run {
                // A new adapter is built for every Success emission instead of updating the list
                // in the current one.
                val adapter = TransactionsAdapter(
                    requireContext(),
                    sport,
                ) { goToTransactionDetails(it) }
                adapter.submitList(transactions)
                binding.recyclerView.adapter = adapter
            }
        } else if (transactionsUiState is UiState.Error<TransactionsViewData>) {
            showError(transactionsUiState.errorMessage)
        } else if (transactionsUiState is UiState.Loading) {
            // Detaches the old adapter so the hidden list keeps no rows from the previous result.
            binding.recyclerView.adapter = null
        } else if (transactionsUiState is UiState.Empty) {
            binding.emptyContainer.description = transactionsUiState.msg
        }
    }

    private fun goToTransactionDetails(transaction: TransactionListItem) {
        // The whole transaction travels in the Safe Args bundle, so the details screen needs no
        // lookup.
        val bundle = TransactionDetailsFragmentArgs(transaction).toBundle()
        findNavController().safeNavigate(
            R.id.action_goTo_transactionDetailsFragment,
            bundle
        )
    }

    /**
     * The message may be null and is passed to the dialog as it is.
     */
    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(
            context = requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error
        )
    }

    private fun setupAd(){
        // The tracker may ask for a spec more than once; this guard keeps the ad set up only once,
        // with the guid of the first spec.
        if (binding.adView.adHasBeenSetup) return

        binding.adView.setup(viewModel.fantasyTeam,
            AdPage.Transactions,
            trackingSpec?.pageViewGuid,
            viewModel.fantasySharedPref
        )
    }
}
