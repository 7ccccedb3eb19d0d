/*
 * Hosts a team-info editing screen as a full-screen dialog fragment: an inflated layout supplies
 * the toolbar, and a Compose view renders the form from a navigation-graph-scoped view model.
 * While the fragment is at least STARTED, onCreate collects the view model's save-button state,
 * which drives the toolbar's enabled and loading state, and its events, which either show an error
 * dialog or navigate up after a successful save. The Compose screen calls back into the fragment
 * to show errors or to start UCrop, and the cropped image's URI returns through an activity-result
 * launcher to the view model as a logo preview.
 */
package com.renvivex.sports.fantasy.ui.roster.myteaminfo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.databinding.FragmentMyTeamInfoBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.EditTeamInfoTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForKeyboard
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.yalantis.ucrop.UCrop

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint(FantasyDialogFragment::class)
class MyTeamInfoFragment : Hilt_MyTeamInfoFragment() {

    private var _binding: FragmentMyTeamInfoBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the myTeamInfoFragment graph entry, so its state outlives this fragment's view.
     */
    val viewModel : MyTeamInfoViewModel by hiltNavGraphViewModels(R.id.myTeamInfoFragment)

    /**
     * The lambda defers reading viewModel until the tracker builds the spec.
     */
    private val tracker = TrackingHandler(this) {
        EditTeamInfoTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started.
     */
    private var imageCropperLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the intent is assumed present; if UCrop yields no output URI, nothing
            // is previewed.
            val resultUri = UCrop.getOutput(result.data!!)
            resultUri?.let {
                viewModel.previewCustomLogo(it)
            }
        }
    }

    override val tabletDialogSize = TabletDialogSize.FullScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // repeatOnLifecycle stops collecting when the fragment stops and restarts on STARTED,
        // after onCreateView has set the binding that updateSaveButton uses.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.saveButtonUiState.collect {
                    updateSaveButton(it)
                }
            }
        }

        // Collected in its own coroutine so events are handled independently of save-button
        // updates.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.myTeamInfoEvents.collect {
                    handleEvent(it)
                }
            }
        }

        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMyTeamInfoBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        binding.root.addPaddingForKeyboard()
        setupToolbar()
        setupComposeView()
        return binding.root
    }

    private fun setupToolbar() = with(binding) {
        toolbar.setNavigationClickListener {
            // An enabled text button stands in for unsaved changes, so only then does leaving ask
            // for confirmation.
            if (toolbar.textButtonIsEnabled) {
                val unsavedChangesDialog = MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.draft_settings_not_saved)
                    .setPositiveButton(R.string.cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.discard) { dialog, _ ->
                        dialog.dismiss()
                        navigateUp()
                    }
                    .create()
                unsavedChangesDialog.show()
            } else {
                navigateUp()
            }
        }

        toolbar.setTextButtonOnClickListener {
            viewModel.handleSave()
        }
    }

    /**
     * Waiting(true) gives an enabled button, Waiting(null or false) a disabled one, and Loading an
     * enabled button with a spinner; any other state disables it with no spinner.
     */
    private fun updateSaveButton(state: UiState<Boolean>) {
        binding.toolbar.setShowTextButtonLoading(state is UiState.Loading)
        binding.toolbar.setTextButtonIsEnabled(
            when {
                state is UiState.Waiting -> state.data ?: false
                state is UiState.Loading -> true
                else -> false
            }
        )
    }

    private fun buildImageCropper(sourceUri: Uri): Intent {
        // UCrop writes the cropped image to this fresh file, and its URI is what getOutput later
        // returns.
        val destinationUri = Uri.fromFile(viewModel.getNewAvatarFile())
        val options = UCrop.Options().apply {
            setStatusBarColor(Color.parseColor("#FF21242E"))
            setToolbarTitle(getString(R.string.ucrop_title_rotate_and_scale))
            setToolbarColor(Color.parseColor("#FF21242E"))
            setToolbarWidgetColor(requireContext().getColor(R.color.ucp_neutral_0))

            setShowCropGrid(false)
            setShowCropFrame(false)

            // A 1:1 crop under a circular dim layer previews the logo as a circle; the file is
            // saved as JPEG.
            withAspectRatio(1f, 1f)
            setCircleDimmedLayer(true)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
        }

        return UCrop.of(sourceUri, destinationUri)
            .withOptions(options)
            .getIntent(requireContext())
    }

    private fun launchImageCropper(sourceUri: Uri) {
        val cropImageIntent = buildImageCropper(sourceUri)

        imageCropperLauncher.launch(cropImageIntent)
    }

    private fun setupComposeView() = with(binding.composeView) {
        // Ties disposal of the composition to the fragment's view lifecycle rather than the
        // fragment's own.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            FantasyTheme {
                MyTeamInfoScreen(
                    viewModel = viewModel,
                    showError = ::showError,
                    launchImageCropper = ::launchImageCropper
                )
            }
        }
    }

    private fun handleEvent(event: MyTeamInfoEvent) {
        when(event) {
            is MyTeamInfoEvent.TeamInfoSaveError -> showError(event.title, event.message)
            // A successful save leaves the screen the same way discarding does.
            MyTeamInfoEvent.TeamInfoSaveSuccess -> findNavController().navigateUp()
        }
    }

    private fun showError(title: String?, error: String?) {
        // Title and message may be null and are passed through unchanged.
        RedesignUtils.showDialogWithOk(requireContext(), title, message = error)
    }
}
