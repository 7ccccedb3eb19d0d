/*
 * Shows a team's pending add/drop transactions: the toolbar and error dialogs live in a view-bound
 * layout, and the list itself is a Compose screen inside that layout. The view model is scoped to
 * the pending add/drops nav graph, and its UI-state and event flows drive toolbar updates and
 * error dialogs. A lifecycle-observing tracker builds the page tracking spec and then sets up the
 * ad, which needs that spec's page view id. The Compose callbacks and the toolbar's text button
 * navigate to the waiver order, add/drop edit, commissioner review and reorder screens.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentPendingAddDropsBinding
import com.renvivex.sports.fantasy.ui.adddrop.AddDropFlowHostFragmentArgs
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.PendingWaiversTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class PendingAddDropsFragment : Hilt_PendingAddDropsFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws a
     * NullPointerException if it is read outside that window.
     */
    private var _binding: FragmentPendingAddDropsBinding? = null
    private val binding get() = _binding!!

    /**
     * Every destination inside that nav graph shares this one view model instance.
     */
    val viewModel by hiltNavGraphViewModels<PendingAddDropsViewModel>(R.id.pending_add_drops_nav_graph)

    /**
     * Set in onViewStateRestored and read in onCreateAnimation to decide whether to suppress the
     * enter animation.
     */
    private var restoringState: Boolean = false

    val args: PendingAddDropsFragmentArgs by navArgs()

    private var trackingSpec: TrackingSpec? = null

    /**
     * The spec is assigned before setupAd runs because the ad reads its pageViewGuid; the lambda
     * then hands the same spec back to the handler.
     */
    private val tracker: TrackingHandler = TrackingHandler(this) {
        trackingSpec = PendingWaiversTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
        setupAd()
        trackingSpec
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED and
        // starts a fresh collection on each start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pendingAddDropsUiState.collect(::updateForPendingAddDrops)
            }
        }

        // Runs as a separate coroutine so that a slow state handler cannot hold up event delivery,
        // and the reverse.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pendingAddDropEvents.collect(::handleEvent)
            }
        }

        // Registered in onCreate, so the tracker receives this fragment's later lifecycle
        // callbacks.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentPendingAddDropsBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        binding.adView.addPaddingForNavigation()

        // Sets the initial title from the nav argument; a Success state later replaces it with the
        // view data's title.
        setupToolbar(args.addDropPolicy)

        setupContent()

        return binding.root
    }

    private fun setupToolbar(addDropPolicy: String?) {
        // For example, a waivers or FAB policy gives the waivers title, and any other policy,
        // including null, gives the plain title.
        val title = if (FantasyDataUtils.isWaiversOrFabPolicy(addDropPolicy)) {
            getString(R.string.title_pending_add_drops_waivers)
        } else {
            getString(R.string.title_pending_add_drops)
        }
        binding.toolbar.apply {
            setTitle(title)
            setNavigationClickListener {
                findNavController().navigateUp()
            }
        }
    }

    private fun setupAd() {
        binding.adView.apply {
            // This return leaves setupAd itself, not just the apply block, so a repeated tracker
            // callback does not set up the ad again.
            if (adHasBeenSetup) {
                return
            }

            setup(
                viewModel.fantasyTeam,
                AdPage.Transactions,
                trackingSpec?.pageViewGuid,
                viewModel.fantasySharedPref
            )
        }
    }

    private fun setupContent() {
        binding.composeView.apply {
            // Disposing the composition with the view tree lifecycle ties it to the same lifetime
            // as the binding.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    // Keeping the lambda in remember hands the screen the same callback on every
                    // recomposition.
                    val onWaiverOrder = remember(this) {
                        {
                            val waiverOrder = PendingAddDropsFragmentDirections.actionPendingAddDropsToWaiverOrder()
                            val navController = findNavController()
                            navController.safeNavigate(waiverOrder)
                        }
                    }

                    val onEditInfo = remember(this) {
                        { editAddDropInfo: EditAddDropInfo ->
                            if (editAddDropInfo.transactionId != null && editAddDropInfo.addPlayerId != null) {
                                val addDropSelect = AddDropFlowHostFragmentArgs(
                                    editAddDropInfo.addPlayerId,
                                    editAddDropInfo.dropPlayerId,
                                    editAddDropInfo.dropType?.stringValue,
                                    editAddDropInfo.transactionId,
                                    editAddDropInfo.bid,
                                    editAddDropInfo.isWaiversOrFab
                                )
                                // This destination is reached by action id with an explicit args
                                // bundle rather than through a generated Directions object.
                                val destinationId: Int = R.id.action_add_drop_select
                                val navController = findNavController()
                                navController.safeNavigate(destinationId, addDropSelect.toBundle())
                            }
                        }
                    }

                    val onCommishReview = remember(this) {
                        {
                            val commishReview = PendingAddDropsFragmentDirections.actionPendingAddDropsToCommishReview()
                            val navController = findNavController()
                            navController.safeNavigate(commishReview)
                        }
                    }

                    PendingAddDropsScreen(
                        viewModel = viewModel,
                        onWaiverOrderClicked = onWaiverOrder,
                        onEditTransactionClicked = onEditInfo,
                        onCommishReviewClicked = onCommishReview
                    )
                }
            }
        }
    }

    @VisibleForTesting
    internal fun updateForPendingAddDrops(uiState: UiState<PendingAddDropsViewData>) {
        // Any state other than Success or Error, such as loading, leaves the toolbar as it is.
        if (uiState is UiState.Success) {
            binding.toolbar.apply {
                setTitle(uiState.data?.title)
                // The subtitle is set only when one is present, so a subtitle from an earlier
                // state stays on screen when the new one is null.
                uiState.data?.subtitle?.let(::setSubtitle)
                setTextButtonOnClickListener {
                    val reorderFragment = PendingAddDropsFragmentDirections.actionPendingAddDropsToReorderFragment()
                    findNavController().safeNavigate(reorderFragment)
                }
                setAnimateTextButtonVisibility(true)
                // The button shows only when canReorder is exactly true; null data or a null flag
                // hides it.
                setShowTextButton(uiState.data?.canReorder == true)
            }
        } else if (uiState is UiState.Error) {
            showError(uiState.errorMessage)
        }
    }

    @VisibleForTesting
    internal fun handleEvent(event: PendingAddDropEvent) {
        // Only the two error events are handled here; every other event type is ignored by this
        // fragment.
        when (event) {
            is PendingAddDropEvent.WithdrawError -> showError(event.message)
            is PendingAddDropEvent.ClearProcessedError -> showError(event.message)
            else -> Unit
        }
    }

    /**
     * requireContext throws if the fragment is no longer attached when an error arrives.
     */
    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A non-null bundle means the view is being recreated from saved state rather than opened
        // fresh.
        restoringState = savedInstanceState != null
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // On a restored entry, the empty animation stops the enter transition from replaying;
        // exits and fresh entries keep the default behaviour.
        return if (enter && restoringState) {
            AnimationUtils.loadAnimation(requireContext(), R.anim.empty_amin)
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    companion object {
        /**
         * Builds the fragment with no arguments bundle.
         */
        @JvmStatic
        fun newInstance() = PendingAddDropsFragment()
    }
}
