/*
 * Screen for editing a team's name and abbreviation, backed by a TeamsAndManagersViewModel shared
 * across the teams-and-managers navigation graph. onCreate starts collectors that feed the view
 * model's team info state, save-enabled flag and events into the view while the fragment is
 * started. A Success state fills the two text fields and attaches watchers that strip whitespace
 * from the abbreviation and report both values through setSaveState, which in turn enables or
 * disables the toolbar button. Tapping that button calls changeTeamInfo; a saving event shows the
 * button spinner and a saved event navigates back.
 */
package com.renvivex.sports.fantasy.ui.teamsandmanagers.editteaminfo

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentEditTeamInfoBinding
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.teamsandmanagers.TeamsAndManagersEvent
import com.renvivex.sports.fantasy.ui.teamsandmanagers.TeamsAndManagersViewModel
import com.renvivex.sports.fantasy.ui.teamsandmanagers.teaminfo.TeamInfoViewData
import com.renvivex.sports.fantasy.util.CommishToolsEditTeamInfoTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class EditTeamInfoFragment : Hilt_EditTeamInfoFragment() {

    /**
     * Scoped to the nav graph, so screens in that graph share one instance and its state.
     */
    val viewModel: TeamsAndManagersViewModel by hiltNavGraphViewModels(R.id.teams_and_managers_nav_graph)

    private var _binding: FragmentEditTeamInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the null backing field.
     */
    private val binding get() = _binding!!


    /**
     * The spec is built lazily in a lambda, so viewModel is read only when the tracker asks for
     * it, not while the fragment is being constructed.
     */
    private val tracker =
        TrackingHandler(this, getTrackingSpec = { CommishToolsEditTeamInfoTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam) })

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // The collectors touch binding, which onCreateView sets before the fragment reaches
            // STARTED; they are cancelled when the fragment drops below STARTED and restarted on
            // the next start.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        viewModel.teamInfoUiState.collect {
                            updateEditTeamInfoUiState(it)
                        }
                    }
                    launch {
                        viewModel.saveState.collect {
                            updateEditTeamInfoSaveState(it)
                        }
                    }
                    launch {
                        viewModel.teamsAndManagersEvents.collect { event ->
                            handleEvent(event)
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
        ): View? {
            // attachToRoot is false because the fragment manager adds the returned root to the
            // container itself.
            _binding = FragmentEditTeamInfoBinding.inflate(inflater, container, false)
            binding.appbar.addPaddingForStatusBar()
            setupToolbar()
            return binding.root
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Drops the binding so the destroyed view hierarchy is not kept alive while the
            // fragment lives on.
            _binding = null
        }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setNavigationClickListener {
                this.findNavController().navigateUp()
            }
            setTextButtonOnClickListener {
                viewModel.changeTeamInfo(
                    binding.teamName.editText?.text.toString(),
                    binding.teamAbbreviation.editText?.text.toString()
                )
            }
        }
    }

    private fun setupTextFields(currentName: String, currentAbbrev: String) {
        binding.teamName.editText?.setText(currentName)
        binding.teamAbbreviation.editText?.setText(currentAbbrev)

        // On the first call, setText runs before the watchers are attached, so filling in the
        // current values does not trigger setSaveState.
        binding.teamName.editText?.addTextChangedListener(buildTextWatcher())
        binding.teamAbbreviation.editText?.addTextChangedListener(buildTextWatcher())
    }

    /**
     * One watcher type serves both fields; it ignores s and rereads both fields, so an edit in
     * either field cleans the abbreviation and recomputes the save state.
     */
    private fun buildTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* NO-OP */
            }

            override fun afterTextChanged(s: Editable?) {
                //This is to avoid an infinite loop since I have to setText for the stripped Whitespace
                val strippedNewString = binding.teamAbbreviation.editText?.text?.filterNot {
                    it.isWhitespace()
                }
                // For "A B" the stripped text is "AB", so setText runs and fires afterTextChanged
                // again; that time the text already equals its stripped form, the branch is
                // skipped and the recursion ends.
                if (binding.teamAbbreviation.editText?.text.toString() != strippedNewString.toString()) {
                    binding.teamAbbreviation.editText?.setText(strippedNewString)
                    // Moves the cursor to the end, because setText resets the selection.
                    binding.teamAbbreviation.editText?.setSelection(strippedNewString!!.length)
                }

                // The view model decides whether saving is allowed, and the answer comes back
                // through saveState to updateEditTeamInfoSaveState.
                viewModel.setSaveState(
                    binding.teamName.editText?.text.toString(),
                    binding.teamAbbreviation.editText?.text.toString()
                )
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /* NO-OP */
            }
        }
    }

    internal fun updateEditTeamInfoUiState(uiState: UiState<TeamInfoViewData>) {
        binding.progress.isVisible = uiState is UiState.Loading
        // Each new team info state clears the save button's spinner, which TeamInfoSavingEvent
        // turned on.
        binding.toolbar.setShowTextButtonLoading(false)
        when (uiState) {
            is UiState.Loading -> {
                binding.progress.isVisible = true
            }
            is UiState.Error -> {
                binding.progress.isVisible = false
                RedesignUtils.showDialogWithOk(
                    requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = uiState.errorMessage
                )
            }
            is UiState.Success -> {
                binding.progress.isVisible = false
                // Null data leaves the fields as they are.
                uiState.data?.run {
                    setupTextFields(teamName, teamAbbrev)
                }
            }
            else -> {}
        }
    }

    internal fun updateEditTeamInfoSaveState(saveState: Boolean) {
        binding.toolbar.setTextButtonIsEnabled(saveState)
    }

    internal fun handleEvent(event: TeamsAndManagersEvent) {
        when (event) {
            is TeamsAndManagersEvent.TeamInfoSavedEvent -> {
                // Once the save succeeds, the screen closes by returning to the previous
                // destination.
                findNavController().navigateUp()
            }
            is TeamsAndManagersEvent.TeamInfoSavingEvent -> {
                binding.toolbar.setShowTextButtonLoading(true)
            }
            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): EditTeamInfoFragment {
            return EditTeamInfoFragment()
        }
    }
}
