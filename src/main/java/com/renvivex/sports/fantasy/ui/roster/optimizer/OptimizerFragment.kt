/*
 * Dialog fragment that shows the lineup optimizer as a Compose screen on top of the parent
 * fragment's RosterViewModel. onCreate gets that shared model, asks it to fetch the optimizer and
 * watches its save state while the fragment is started. When the state turns SAVED, the dialog
 * closes, shows a success toast and resets the state in the model. Tracking reads team data from
 * the same model through a lambda.
 */
package com.renvivex.sports.fantasy.ui.roster.optimizer

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.ui.roster.RosterViewModel
import com.renvivex.sports.fantasy.util.OptimizerTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.showToast
import com.renvivex.sports.fantasy.view.ToastInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(FantasyDialogFragment::class)
class OptimizerFragment : Hilt_OptimizerFragment() {

    /**
     * Set in onCreate; the tracker lambda and the composable both read it, so neither may run
     * before onCreate.
     */
    lateinit var viewModel: RosterViewModel

    override val tabletDialogSize: TabletDialogSize = TabletDialogSize.Form

    /**
     * The spec lambda is given to the handler instead of a built spec, so viewModel is not read
     * while this field is being set up.
     */
    private val tracker = TrackingHandler(this) {
        OptimizerTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the parent fragment, so this dialog and its parent share one RosterViewModel
        // and its optimizer state.
        viewModel = ViewModelProvider(requireParentFragment())[RosterViewModel::class.java]

        lifecycleScope.launch {
            // Collection stops below STARTED and starts again on each return to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.optimizerSaveState.collect { checkForSaved(it) }
            }
        }

        lifecycle.addObserver(tracker)
        viewModel.fetchOptimizer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    OptimizerScreen(viewModel) {
                        navigateUp()
                    }
                }
            }
        }
    }

    private fun checkForSaved(saveState: LineupOptimizerSaveState) {
        when (saveState) {
            LineupOptimizerSaveState.SAVED -> {
                navigateUp()
                val message = requireContext().getString(R.string.manage_roster_save_successful)
                showToast(ToastInfo(message, true))
                // Resetting after handling keeps a later collection from seeing SAVED again and
                // closing and toasting a second time.
                viewModel.resetOptimizerSaveState()
            }

            else -> {
                // Do nothing
            }
        }
    }

    companion object {
        const val TAG = "OptimizerFragment"

        @JvmStatic
        fun newInstance() = OptimizerFragment()
    }
}
