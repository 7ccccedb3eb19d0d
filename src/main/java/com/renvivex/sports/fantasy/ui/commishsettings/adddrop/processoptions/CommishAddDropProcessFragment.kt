/*
 * Dialog fragment for the commissioner add/drop flow that shows a Compose screen beneath a toolbar
 * whose text button submits the transaction through a view model shared across the flow's
 * navigation graph. The Compose screen reports the chosen process type through a callback, and the
 * toolbar's label and click action are rebuilt to match it. A collector started in onCreate
 * watches the view model's submission flag and turns the button's loading state on or off. The
 * view binding is only valid between onCreateView and onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.processoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentCommishSettingsAddDropProcessBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogAnim
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.CommishAddDropSummaryViewModel
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(FantasyDialogFragment::class)
class CommishAddDropProcessFragment : Hilt_CommishAddDropProcessFragment() {

    private var _binding: FragmentCommishSettingsAddDropProcessBinding? = null
    /**
     * Throws if read while no view exists, so it must only be used between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the add/drop navigation graph, so other fragments in that graph get this same
     * instance and its state outlives this fragment.
     */
    val sharedViewModel: CommishAddDropSummaryViewModel by hiltNavGraphViewModels(R.id.commish_tools_add_drop_flow)

    override val tabletDialogSize: TabletDialogSize = TabletDialogSize.Form

    override val dialogAnim: FantasyDialogAnim = FantasyDialogAnim.PUSH

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts from the latest value when the fragment
            // is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.submissionInProgress.collect { isLoading ->
                    setToolbarLoadingState(isLoading)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCommishSettingsAddDropProcessBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()

        // Runs before the Compose content exists, so the toolbar starts with the immediate-process
        // label and action until the screen reports a process type.
        setupToolbar()
        setupContent()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setNavigationClickListener {
                navigateUp()
            }

            setButtonText(requireContext().getString(R.string.commish_tools_add_drop_process))
            setShowTextButton(true)
            setTextButtonIsEnabled(true)
            // The default action passes true, the same flag updateToolbar derives for
            // PROCESS_IMMEDIATELY.
            setTextButtonOnClickListener { sharedViewModel.submitAddDropTransaction(true) }
        }
    }

    /**
     * Example: ADD_TO_PENDING_WAIVERS sets the submit label, and a later tap calls
     * submitAddDropTransaction(false).
     */
    private fun updateToolbar(processType: ProcessType) {
        val buttonText = when (processType) {
            ProcessType.PROCESS_IMMEDIATELY -> {
                requireContext().getString(R.string.commish_tools_add_drop_process)
            }
            ProcessType.ADD_TO_PENDING_WAIVERS -> {
                requireContext().getString(R.string.commish_tools_add_drop_submit)
            }
        }

        binding.toolbar.apply {
            setButtonText(buttonText)
            // Each call replaces the previous listener, so a tap always uses the most recently
            // reported process type.
            setTextButtonOnClickListener {
                val shouldProcessImmediately = processType == ProcessType.PROCESS_IMMEDIATELY
                sharedViewModel.submitAddDropTransaction(shouldProcessImmediately)
            }
        }
    }

    private fun setToolbarLoadingState(isLoading: Boolean) {
        binding.toolbar.setShowTextButtonLoading(isLoading)
    }

    private fun setupContent() {
        binding.composeView.apply {
            // Keeps the composition alive until the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    CommishSettingsAddDropProcessScreen(
                        viewModel = sharedViewModel,
                        onProcessTypeChanged = ::updateToolbar
                    )
                }
            }
        }
    }
}
