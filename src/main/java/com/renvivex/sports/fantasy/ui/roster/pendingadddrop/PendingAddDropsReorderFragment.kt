/*
 * Shows the pending add/drop items as a drag-to-reorder list in a full-screen dialog and saves the
 * new order through the shared view model. Four coroutines started in onCreate collect view model
 * flows while the fragment is at least STARTED: they feed items to the adapter, set the toolbar
 * save button's enabled and loading states, and handle reorder events. Each drag in the
 * RecyclerView calls moveAddDropItem. The view model holds the order and the dirty flag, and its
 * new state comes back through updateReorderItems. Both the toolbar button and the cancel dialog
 * call saveNewOrder. A ReorderSuccessful event, or cancelling with no changes, navigates up.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentPendingAddDropsReorderBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogAnim
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.ReorderWaiversTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.view.BetweenItemsDividerItemDecoration
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(FantasyDialogFragment::class)
class PendingAddDropsReorderFragment : Hilt_PendingAddDropsReorderFragment() {

    /**
     * The view model is scoped to the pending_add_drops_nav_graph back stack entry, so every
     * destination in that graph gets the same instance, and it outlives this fragment while the
     * graph stays on the back stack.
     */
    val viewModel by hiltNavGraphViewModels<PendingAddDropsViewModel>(
        R.id.pending_add_drops_nav_graph
    )

    /**
     * The spec is wrapped in a lambda so that viewModel is read only when the tracker calls it,
     * not when this property is initialised.
     */
    private val tracker = TrackingHandler(this, getTrackingSpec = {
        ReorderWaiversTrackingSpec(
            prefs = viewModel.fantasySharedPref,
            fantasyTeam = viewModel.fantasyTeam
        )
    })

    /**
     * This throws outside the span from onCreateView to onDestroyView, because _binding is null
     * there. The collectors in onCreate depend on STARTED being reached only after the view
     * exists.
     */
    private val binding
        get() = _binding!!

    override val dialogAnim = FantasyDialogAnim.FADE

    private var _binding: FragmentPendingAddDropsReorderBinding? = null
    private var reorderAdapter: ReorderAddDropsAdapter? = null
    /**
     * This is set in onViewStateRestored and read in onCreateAnimation to decide which enter
     * animation to use.
     */
    private var restoringState = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the fragment drops below STARTED and
            // restarts it on return, so no UI update runs while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.reorderAddDropsUiState.collect { updateReorderItems(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.reorderDirtyState.collect { updateSaveButtonEnabledState(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.reorderIsSaving.collect { updateSaveButtonLoadingState(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pendingAddDropEvents.collect { handleEvent(it) }
            }
        }

        // The tracker observes the fragment lifecycle, not the view lifecycle, so it spans view
        // recreation.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPendingAddDropsReorderBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        binding.recyclerView.addPaddingForNavigation()
        setupToolbar()
        setupRecyclerView()
        return binding.root
    }

    private fun setupToolbar() {
        // A waivers or FAB add/drop policy gets its own title string, and every other policy uses
        // the plain one.
        val title = if (FantasyDataUtils.isWaiversOrFabPolicy(viewModel.addDropPolicy)) {
            getString(R.string.title_reorder_pending_add_drops_waivers)
        } else {
            getString(R.string.title_reorder_pending_add_drops)
        }
        binding.toolbar.apply {
            setTitle(title)
            setNavigationClickListener { handleCancel() }
            setTextButtonOnClickListener {
                viewModel.saveNewOrder()
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter reports only positions, and the view model applies each move.
        reorderAdapter = ReorderAddDropsAdapter(
            onMoveItem = { _, fromPos, toPos -> viewModel.moveAddDropItem(fromPos, toPos) }
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = reorderAdapter
            // Draw a divider only between two items that are not spacers
            addItemDecoration(
                BetweenItemsDividerItemDecoration(context = context) { currentPosition ->
                    val adapter = reorderAdapter ?: return@BetweenItemsDividerItemDecoration false

                    // Take items A, spacer, B. Position 0 returns false because its next item is a
                    // spacer. Position 1 returns false because it is a spacer itself. Position 2
                    // is last, so only its own type counts, and it returns true.
                    val isSpacer = adapter.isSpacer(currentPosition)
                    // This bounds check keeps the last position from reading past the end of the
                    // adapter.
                    val isNextSpacer = if (currentPosition < adapter.itemCount - 1) {
                        adapter.isSpacer(currentPosition + 1)
                    } else {
                        false
                    }

                    !isSpacer && !isNextSpacer
                }
            )
        }
        reorderAdapter?.apply {
            // itemTouchHelper is nullable. When it is null, nothing is attached and the list
            // cannot be dragged.
            itemTouchHelper?.attachToRecyclerView(binding.recyclerView)
        }
    }

    internal fun updateReorderItems(data: ReorderAddDropViewData?) {
        // A null state is ignored, so the list keeps showing its current items.
        if (data != null) {
            reorderAdapter?.updateData(data.reorderItems)
        }
    }

    internal fun updateSaveButtonEnabledState(dirty: Boolean) {
        binding.toolbar.setTextButtonIsEnabled(dirty)
    }

    internal fun updateSaveButtonLoadingState(loading: Boolean) {
        binding.toolbar.setShowTextButtonLoading(loading)
    }

    internal fun handleEvent(event: PendingAddDropEvent) {
        when (event) {
            is PendingAddDropEvent.ReorderError -> showError(event.message)
            is PendingAddDropEvent.ReorderSuccessful -> {
                navigateUp()
            }
            else -> {
            }
        }
    }

    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(
            context = requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error
        )
    }

    private fun handleCancel() {
        // Reads the dirty flag's current value synchronously rather than waiting for the next
        // collected emission.
        if (viewModel.reorderDirtyState.value) {
            showCancelWarning()
        } else {
            navigateUp()
        }
    }

    private fun showCancelWarning() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.pending_add_drops_reorder_cancel_warning)
            .setPositiveButton(R.string.pending_add_drops_reorder_save) { dialog, _ ->
                viewModel.saveNewOrder()
                // Saving does not leave the screen. Navigation happens only when the
                // ReorderSuccessful event arrives.
                dialog.dismiss()
            }
            .setNegativeButton(R.string.pending_add_drops_reorder_discard) { dialog, _ ->
                dialog.dismiss()
                // The order is reset before leaving because the view model outlives this fragment.
                // Without the reset, the discarded order would still be held there.
                viewModel.resetReorderDataFromPendingData()
                navigateUp()
            }
            .create()
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so it is not held past the view's life, which is why binding throws
        // after this point.
        _binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This is true only when the fragment is recreated from saved state, not on first
        // creation.
        restoringState = savedInstanceState != null
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // On an enter after restoring state, R.anim.empty_amin is loaded in place of the usual
        // enter animation. Exits and first entries use the superclass animation.
        return if (enter && restoringState) {
            AnimationUtils.loadAnimation(requireContext(), R.anim.empty_amin)
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PendingAddDropsReorderFragment {
            return PendingAddDropsReorderFragment()
        }
    }
}
