/*
 * Lets the user choose one of five draft formats, each shown as a row with a radio button, using a
 * view model taken from the enclosing flow host fragment so that the choice is shared with the
 * rest of that flow. While the fragment is at least STARTED, it collects UI state, shows or hides
 * the progress indicator, and either fills the rows and radio buttons or shows an error dialog.
 * Tapping a row records that format in the view model, refreshes the radio buttons and navigates
 * back. The binding exists only between onCreateView and onDestroyView.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentDraftSettingsUpdateFormatBinding
import com.renvivex.sports.fantasy.databinding.ListItemUpdateDraftFormatBinding
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class DraftSettingsUpdateFormatFragment : Hilt_DraftSettingsUpdateFormatFragment() {

  /**
   * Throws if used before onCreateView or after onDestroyView, because the backing field is null
   * then.
   */
  private val binding get() = _binding!!
  private var _binding: FragmentDraftSettingsUpdateFormatBinding? = null

  // The view model is owned by the enclosing flow host fragment
  internal val draftSettingsViewModel: DraftSettingsViewModel
    get() = (findModalFlowHostFragment() as EditDraftSettingsFlowHostFragment).draftSettingsViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycleScope.launch {
      // Collection runs only while the fragment is STARTED, which comes after its view is created,
      // so binding is set whenever a state arrives.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        draftSettingsViewModel.draftSettingsUiState.collect { uiState ->
          updateDraftSettingsUiState(uiState)
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentDraftSettingsUpdateFormatBinding.inflate(inflater, container, false)

    binding.appbar.addPaddingForStatusBar()
    binding.content.addPaddingForNavigation()
    setupToolbar()

    return binding.root
  }

  private fun setupToolbar() {
    binding.toolbar.setNavigationClickListener {
      findNavController().navigateUp()
    }
  }

  @VisibleForTesting
  internal fun updateDraftSettingsUiState(uiState: DraftSettingsUiState) {
    binding.progress.isVisible = uiState.loading
    // When the data is null, only the progress indicator changes and the rows keep their last
    // values.
    uiState.draftSettingsData?.let { data ->
      if (data.isSuccessful && data.hasData()) {
        bindDraftFormatData()
        updateRadioButtons()
      } else {
        // Shown for every emission that carries failed or empty data, so repeated emissions can
        // show repeated dialogs.
        RedesignUtils.showDialogWithOk(
          requireContext(),
          titleResId = R.string.error_dialog_title,
          message = data.errorMessage
        )
      }
    }
  }

  private fun bindDraftFormatData() {
    // Items whose value is not one of the five matched strings are skipped, and a row with no
    // matching item keeps its layout defaults.
    draftSettingsViewModel.getDraftFormatItems().forEach { draftFormat ->
      when (draftFormat.value) {
        "live" -> bindDraftFormat(binding.online, draftFormat)
        "extended" -> bindDraftFormat(binding.extended, draftFormat)
        "auction" -> bindDraftFormat(binding.salaryCap, draftFormat)
        "auto" -> bindDraftFormat(binding.auto, draftFormat)
        "offline" -> bindDraftFormat(binding.offline, draftFormat)
      }
    }

    binding.learnMore.textContainer.setOnClickListener {
      findNavController().safeNavigate(
        DraftSettingsUpdateFormatFragmentDirections.actionDraftUpdateFormatToDraftFormatDescriptions()
      )
    }
  }

  private fun updateRadioButtons() {
    val currentlySelectedFormat = draftSettingsViewModel.currentFormat
    // Exactly one button is checked when currentFormat matches a known value; with any other
    // value, such as null, all five are cleared.
    binding.online.radioButton.isChecked = currentlySelectedFormat == "live"
    binding.extended.radioButton.isChecked = currentlySelectedFormat == "extended"
    binding.salaryCap.radioButton.isChecked = currentlySelectedFormat == "auction"
    binding.auto.radioButton.isChecked = currentlySelectedFormat == "auto"
    binding.offline.radioButton.isChecked = currentlySelectedFormat == "offline"
  }

  private fun bindDraftFormat(
    formatBinding: ListItemUpdateDraftFormatBinding,
    draftFormatItem: DraftFormatItem
  ) {
    formatBinding.teamInfo.title = requireContext().getString(draftFormatItem.title)
    formatBinding.teamInfo.description = requireContext().getString(draftFormatItem.description)
    formatBinding.teamInfo.iconResource = draftFormatItem.iconResource

    // Records the selection before updating the radio buttons so they read the new currentFormat,
    // then returns to the previous screen.
    formatBinding.root.setOnClickListener {
      draftSettingsViewModel.selectDraftFormat(draftFormatItem.value)
      updateRadioButtons()
      findNavController().navigateUp()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the binding so the fragment does not hold the destroyed view.
    _binding = null
  }
}
