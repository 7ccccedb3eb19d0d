/*
 * Hosts the trade block editor as a dialog whose content is a Compose screen backed by a view
 * model shared across the trade tracker navigation graph. While the dialog is at least started, it
 * collects the view model's events: a save shows a checkmark toast and closes the dialog, and an
 * error opens an OK alert. The back button, the screen's own close callback and a successful save
 * all leave through close, which resets the shared state before navigating up. A
 * lifecycle-observing tracking handler is registered in onCreate.
 */
package com.renvivex.sports.fantasy.ui.roster.tradetracker.tradeblock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeBlockEvent
import com.renvivex.sports.fantasy.ui.roster.tradetracker.TradeTrackerViewModel
import com.renvivex.sports.fantasy.util.AlertUtils
import com.renvivex.sports.fantasy.util.ManageTradeBlockTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.showToast
import com.renvivex.sports.fantasy.view.ToastInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(FantasyDialogFragment::class)
class ManageTradeBlockFragment : Hilt_ManageTradeBlockFragment() {

    private var trackingSpec: TrackingSpec? = null
    /**
     * Scoped to the tradetracker navigation graph rather than to this fragment, so its state
     * outlives the dialog; this is why close has to reset it.
     */
    val viewModel: TradeTrackerViewModel by hiltNavGraphViewModels(R.id.tradetracker_nav_graph)

    /**
     * The spec is built only when the handler asks for it, reading the view model at that moment,
     * and the built spec is also kept in trackingSpec.
     */
    private val tracker = TrackingHandler(this, getTrackingSpec = {
        ManageTradeBlockTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam).also {
            trackingSpec = it
        }
    })

    override val tabletDialogSize: TabletDialogSize = TabletDialogSize.Form
    /**
     * Taps outside the dialog do not dismiss it, so leaving goes through close and the shared
     * state is reset.
     */
    override val dismissOnClickOutside: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts when it is
            // started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is TradeBlockEvent.Saved -> {
                            val toast = ToastInfo(
                                message = requireContext().getString(R.string.manage_trade_block_saved),
                                showCheckmark = true
                            )
                            showToast(toast)
                            close()
                        }
                        is TradeBlockEvent.Error -> showError(event.message)
                    }
                }
            }
        }
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sends back presses through close instead of the default dismissal; the callback is tied
        // to this fragment's lifecycle.
        onBackPressedDispatcher?.addCallback(
            owner = this,
            onBackPressed = {
                close()
            }
        )
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    ManageTradeBlockScreen(viewModel = viewModel) { close() }
                }
            }
        }
    }

    private fun close() {
        // Reset runs before navigating up, so the shared view model does not still hold this
        // dialog's state afterwards.
        viewModel.resetManageTradeBlockState()
        navigateUp()
    }

    private fun showError(error: String) {
        // Uses the child fragment manager, so the alert belongs to this dialog.
        AlertUtils.showAlertDialogWithOk(
            context = requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error,
            fragmentManager = childFragmentManager
        )
    }
}
