/*
 * Shows the draft format choices while draft settings are being edited, and sends the user to the
 * details screen once one is picked. The view model comes from the enclosing modal flow host, so
 * the chosen format is stored in state that the whole flow shares. UI state is collected from
 * onCreate but only while the fragment is STARTED. Format rows are filled in from the view model's
 * item list when a successful, non-empty load arrives. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentDraftSettingsFormatBinding
import com.renvivex.sports.fantasy.databinding.ListItemDraftFormatBinding
import com.renvivex.sports.fantasy.util.DraftFormatTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.safeNavigate

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DraftSettingsFormatFragment : Hilt_DraftSettingsFormatFragment() {

    /**
     * The spec is passed as a lambda, so the view model is reached only when the handler calls it,
     * not when the field is created.
     */
    private val tracker = TrackingHandler(this) {
        DraftFormatTrackingSpec(draftSettingsViewModel.fantasySharedPref, draftSettingsViewModel.fantasyTeam)
    }

    /**
     * The host is looked up again on every access. The cast throws if the host is not
     * EditDraftSettingsFlowHostFragment.
     */
    private val draftSettingsViewModel: DraftSettingsViewModel
        get() = (findModalFlowHostFragment() as EditDraftSettingsFlowHostFragment).draftSettingsViewModel

    private var _binding: FragmentDraftSettingsFormatBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The fragment reaches STARTED only after its view exists and leaves it before
            // onDestroyView, so every emission here can use binding.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                draftSettingsViewModel.draftSettingsUiState.collect {
                    updateDraftSettingsUiState(it)
                }
            }
        }
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDraftSettingsFormatBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        binding.content.addPaddingForNavigation()
        setupToolbar()
        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationClickListener {
            // With no host found, the safe call makes this click do nothing.
            findModalFlowHostFragment()?.navigateUp()
        }
    }

    /**
     * A null draftSettingsData only updates the spinner. A failed or empty result shows the
     * server's error message in a dialog instead of binding the rows.
     */
    private fun updateDraftSettingsUiState(uiState: DraftSettingsUiState) {
        binding.progress.isVisible = uiState.loading
        if (uiState.draftSettingsData != null) {
            if (uiState.draftSettingsData.isSuccessful && uiState.draftSettingsData.hasData()) {
                bindDraftFormatData()
            } else {
                RedesignUtils.showDialogWithOk(
                    requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = uiState.draftSettingsData.errorMessage,
                )
            }
        }
    }

    private fun bindDraftFormatData() {
        // Format values are mapped to fixed rows, for example "auction" to salaryCap and "live" to
        // online. Unknown values are skipped, and a row whose value is missing from the list stays
        // unbound.
        draftSettingsViewModel.getDraftFormatItems().forEach {
            when (it.value) {
                "extended" -> bindDraftFormat(binding.extended, it)
                "offline" -> bindDraftFormat(binding.offline, it)
                "auction" -> bindDraftFormat(binding.salaryCap, it)
                "auto" -> bindDraftFormat(binding.auto, it)
                "live" -> bindDraftFormat(binding.online, it)
            }
        }

        // The listener is set again on each successful emission, replacing the earlier one.
        binding.learnMore.textContainer.setOnClickListener {
            findNavController().safeNavigate(
                DraftSettingsFormatFragmentDirections.actionDraftFormatToDraftFormatDescriptions()
            )
        }
    }

    /**
     * title and description are string resource ids, resolved here through the context.
     */
    private fun bindDraftFormat(itemBinding: ListItemDraftFormatBinding, item: DraftFormatItem) {
        itemBinding.teamInfo.setTitle(requireContext().getString(item.title))
        itemBinding.teamInfo.setDescription(requireContext().getString(item.description))
        itemBinding.teamInfo.setIconResource(item.iconResource)

        itemBinding.root.setOnClickListener {
            // The selection is recorded before navigating. The directions use the default
            // isUpdatingSettings of false.
            draftSettingsViewModel.selectDraftFormat(item.value)
            val directions = DraftSettingsFormatFragmentDirections.actionDraftFormatToDraftDetails()
            findNavController().safeNavigate(directions)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view is not held while the fragment lives on.
        _binding = null
    }
}
