/*
 * Shows a keeper-selection screen inside a dialog fragment. A Compose view draws
 * KeeperSelectionScreen from the view model, and the toolbar shows the selected count against the
 * limit next to a save button. While the fragment is started, it collects keeperSelectionEvent and
 * rebuilds the toolbar from each change event. A save calls viewModel.saveSelections. An Updated
 * event then shows a toast and navigates up, while an Error shows a dialog and restores the
 * toolbar from the view model's data.
 */
package com.renvivex.sports.fantasy.ui.roster.keeperselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentKeeperSelectionBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.util.KeeperSelectionTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.showToast
import com.renvivex.sports.fantasy.view.ToastInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(FantasyDialogFragment::class)
class KeeperSelectionFragment : Hilt_KeeperSelectionFragment() {

    private var _binding: FragmentKeeperSelectionBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding: FragmentKeeperSelectionBinding
        get() = _binding!!

    val viewModel: KeeperSelectionViewModel by viewModels()
    val args: KeeperSelectionFragmentArgs by navArgs()
    /**
     * The spec is built through a lambda, so the view model's values are read each time the
     * tracker asks, not when the fragment is constructed.
     */
    private val tracker: TrackingHandler = TrackingHandler(
        fragment = this,
        getTrackingSpec = {
            KeeperSelectionTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
        },
    )

    override val tabletDialogSize: TabletDialogSize
        get() = TabletDialogSize.Form

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection runs only while STARTED, which comes after onCreateView, so handleEvent
            // can reach binding. It is cancelled on stop and restarts on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.keeperSelectionEvent
                    .collect { event ->
                        handleEvent(event)
                    }
            }
        }
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentKeeperSelectionBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        setupToolbar()
        binding.composeView.apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than to the
            // window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FantasyTheme {
                    KeeperSelectionScreen(viewModel)
                }
            }
        }

        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title = getString(R.string.title_keeper_selection)
            // The first subtitle comes from the navigation arguments, for example selected 2 and
            // limit 3, until a change event replaces it with the live count.
            subtitle = getString(R.string.keeper_selection_selected, args.selected, args.limit)
            setNavigationClickListener {
                findNavController().navigateUp()
            }
            showTextButton = true
            // Save starts disabled with an empty listener; only a KeeperSelectionChange enables it
            // and connects saveSelections.
            textButtonIsEnabled = false
            buttonText = getString(R.string.keeper_selection_save)
            setTextButtonOnClickListener {}
        }
    }

    private fun handleEvent(event: KeeperSelectionEvent?) {
        when (event) {
            is KeeperSelectionEvent.KeeperSelectionChange -> {
                binding.toolbar.apply {
                    title = getString(R.string.title_keeper_selection)
                    subtitle = getString(R.string.keeper_selection_selected, event.selectionSize, args.limit)
                    setNavigationClickListener {
                        // Each event rebinds the listeners with its own isSaving value, so back
                        // and save do nothing during a save until a later event arrives with
                        // isSaving false.
                        if (!event.isSaving) findNavController().navigateUp()
                    }
                    showTextButton = true
                    textButtonIsEnabled = event.canSave
                    buttonText = getString(R.string.keeper_selection_save)
                    showTextButtonLoading = event.isSaving
                    setTextButtonOnClickListener {
                        if (!event.isSaving) {
                            viewModel.saveSelections()
                        }
                    }
                }
                // When a save is possible, tapping outside does not dismiss the dialog; for
                // example, canSave true gives setCanceledOnTouchOutside(false).
                dialog?.setCanceledOnTouchOutside(!event.canSave)
            }
            is KeeperSelectionEvent.Error -> {
                showError(event.message)
                // A failed save ends the saving state, so back and save work again.
                viewModel.keeperSelectionViewData?.let {
                    // Reuses the change branch to rebuild the toolbar from the count of
                    // tempSelectedKeepers. If keeperSelectionViewData is null, the toolbar keeps
                    // its last state.
                    handleEvent(KeeperSelectionEvent.KeeperSelectionChange(it.tempSelectedKeepers.size.toString(), true, false))
                }
            }
            is KeeperSelectionEvent.Updated -> {
                showToast(ToastInfo(getString(R.string.keeper_selections_saved), true))
                // Closes the dialog only after a successful save.
                findNavController().navigateUp()
            }
            else -> Unit // No-op
        }
    }

    private fun showError(error: String?) {
        // The message may be null; the dialog still shows the error title with an OK button.
        RedesignUtils.showDialogWithOk(
            requireContext(),
            titleResId = R.string.error_dialog_title,
            message = error,
        )
    }
}
