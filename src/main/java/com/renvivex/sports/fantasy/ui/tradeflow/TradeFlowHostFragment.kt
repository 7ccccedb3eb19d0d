package com.renvivex.sports.fantasy.ui.tradeflow

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.FantasyDialogFlowHostFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.util.showToast
import kotlinx.coroutines.launch

/**
 * Host fragment for the Trade Player flow.
 * Shown full screen on tablet and hosts trade_flow_nav_graph.
 */
class TradeFlowHostFragment : FantasyDialogFlowHostFragment() {

    private val flowViewModel: TradeFlowViewModel by viewModels()
    private val args: TradeFlowHostFragmentArgs by navArgs()

    override val navGraphId: Int get() = R.navigation.trade_flow_nav_graph

    /**
     * The start destination receives the same keys this host was opened with.
     */
    override val startDestinationArgs: Bundle get() = args.toBundle()

    override val tabletDialogSize: TabletDialogSize get() = TabletDialogSize.FullScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and restarts on each
            // start, so navigateUp is never called while stopped; launching from onCreate keeps a
            // single collector.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                flowViewModel.events.collect { event ->
                    when (event) {
                        is TradeFlowEvent.TransactionSubmitted -> {
                            // On trade success: show the submit toast, then dismiss the flow.
                            event.toastInfo?.let { showToast(it) }
                            // Tell the previous back stack entry a trade was submitted, then dismiss.
                            findNavController().apply {
                                // Written before navigateUp so the entry that becomes current can
                                // read the flag; with no previous entry the flag is dropped.
                                previousBackStackEntry?.savedStateHandle?.set(KEY_TRADE_SUBMITTED, true)
                                navigateUp()
                            }
                        }
                        is TradeFlowEvent.Close -> {
                            findNavController().navigateUp()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /** SavedStateHandle key set on the previous back stack entry after a trade is submitted. */
        const val KEY_TRADE_SUBMITTED = "key_trade_submitted"
    }
}
