/*
 * A full-screen search dialog that debounces what is typed in the toolbar, asks SearchViewModel
 * for results, and renders the view model's UiState stream as a progress indicator, an empty view,
 * an error dialog or a structured data table. State is collected from onCreate only while the
 * fragment is at least STARTED, so each update lands while the binding exists, between
 * onCreateView and onDestroyView. Tapping a player either hands the player id back to the previous
 * back stack entry (draft room) or opens that player's profile. The keyboard is shown on start and
 * hidden on stop, and leaving through the toolbar hides it before navigating up.
 */
package com.renvivex.sports.fantasy.ui.search

import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.databinding.FragmentSearchBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogAnim
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableAdapter
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.DraftRoomSearchTrackingSpec
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.PlayerSearchTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.addMarginForKeyboard
import com.renvivex.sports.fantasy.util.addPaddingForKeyboard
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(FantasyDialogFragment::class)
class SearchFragment : Hilt_SearchFragment() {

    private var _binding: FragmentSearchBinding? = null
    /**
     * Set on the first navigation tap and never reset here, so every later tap is ignored.
     */
    private var exitingScreen = false
    /**
     * True only when the view was rebuilt from a saved bundle; onCreateAnimation reads it to skip
     * the enter animation.
     */
    private var restoringState = false

    val viewModel: SearchViewModel by viewModels()
    val args: SearchFragmentArgs by navArgs()

    /**
     * Picks the draft-room tracking spec when args.inDraftRoom is set and the player search spec
     * otherwise, both built from the view model's shared prefs and team.
     */
    private val tracker = TrackingHandler(this) {
        if (args.inDraftRoom) DraftRoomSearchTrackingSpec(
            viewModel.fantasySharedPref,
            viewModel.fantasyTeam
        ) else PlayerSearchTrackingSpec(
            viewModel.fantasySharedPref,
            viewModel.fantasyTeam
        )
    }

    override val tabletDialogSize: TabletDialogSize
        get() = TabletDialogSize.FullScreen

    override val dialogAnim: FantasyDialogAnim
        get() = FantasyDialogAnim.FADE

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding: FragmentSearchBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to the fragment lifecycle rather than the view's, so collection is cancelled when
        // the fragment drops below STARTED and relaunched when it starts again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchUiState.collect {
                    updateSearchResultsTableUi(it)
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
        // The fragment manager attaches the root itself, hence attachToParent is false.
        _binding = FragmentSearchBinding.inflate(inflater, container, false)

        with(binding) {
            appbar.addPaddingForStatusBar()
            recyclerView.addPaddingForKeyboard()
            emptyContainer.addMarginForKeyboard()
            progress.addMarginForKeyboard()

            setupToolbar()
            setupListeners()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with hideKeyboard in onStop, so the keyboard follows the visible period of the
        // screen.
        binding.toolbar.showKeyboard()
    }

    override fun onStop() {
        super.onStop()
        binding.toolbar.hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; any later binding access throws.
        _binding = null
    }

    private fun setupToolbar() {
        binding.toolbar.navigationClickListener = navigationClickListener@{

            // Drops repeated taps while the delayed navigation is still pending.
            if (exitingScreen) return@navigationClickListener

            exitingScreen = true
            binding.toolbar.hideKeyboard()
            // navigate up shortly after hiding the keyboard
            lifecycle.coroutineScope.launch {
                // Runs in the fragment lifecycle scope, so navigation is cancelled if the fragment
                // is destroyed during the 200 ms wait.
                delay(200)
                navigateUp()
            }
        }
    }

    private fun setupListeners() {
       // The SupervisorJob is a child of the view lifecycle job, so destroying the view cancels
       // pending searches, while one failing search does not cancel the scope; searches start on
       // the IO dispatcher.
       val scope = CoroutineScope(
           Dispatchers.IO + SupervisorJob(viewLifecycleOwner.lifecycleScope.coroutineContext[Job])
       )
        // Holds the pending search; each text change cancels it, so typing "a" then "b" within 200
        // ms searches only "ab".
        var job: Job? = null
        binding.toolbar.textChangedListener = {
            job?.cancel()
            job = scope.launch {
                delay(200) // debounce text changes before searching
                viewModel.fetchSearchResults(it.text.toString())
            }
        }
    }

    private fun updateSearchResultsTableUi(
        searchDataTableUiState: UiState<SearchViewData>
    ) {

        // Visibility follows the state directly, so both views hide on Success and Error.
        binding.progress.isVisible = searchDataTableUiState is UiState.Loading
        binding.emptyContainer.isVisible = searchDataTableUiState is UiState.Empty

        if (searchDataTableUiState is UiState.Success) {
            val data = searchDataTableUiState.data
            if (data != null) {
                // A null table leaves the current adapter in place, so previous results stay
                // shown.
                data.searchDataTable?.let { searchDataTable ->
                    val adapter = StructuredDataTableAdapter(
                        sport = viewModel.fantasyTeam?.sport,
                        recyclerView = binding.recyclerView,
                        dataTable = searchDataTable,
                        clickListener = object : StructuredDataTableClickListener {
                            override fun onPlayerClicked(player: DataTablePlayer) {
                                if (args.inDraftRoom) {
                                    val navController = findNavController()
                                    // The id is stored in the caller's saved state under
                                    // KEY_SEARCH_PLAYER_ID before navigating up, so the previous
                                    // screen can read it when it resumes.
                                    navController.previousBackStackEntry?.savedStateHandle?.set(
                                        KEY_SEARCH_PLAYER_ID,
                                        player.id
                                    )
                                    navController.navigateUp()
                                } else {
                                    // This local shadows the fragment's args property within this
                                    // branch.
                                    val args = PlayerFragmentArgs(
                                        PlayerProfileInfo.buildPlayerProfileInfo(player)
                                    )
                                    findNavController().safeNavigate(
                                        R.id.action_search_showPlayerProfile,
                                        args = args.toBundle()
                                    )
                                }
                            }
                        }
                    )
                    binding.recyclerView.adapter = adapter
                }
            } else {
                binding.recyclerView.adapter = null
            }
        } else if (searchDataTableUiState is UiState.Error) {
            // The adapter is left untouched, so earlier results remain visible behind the dialog.
            showError(searchDataTableUiState.errorMessage)
        } else if (searchDataTableUiState is UiState.Loading) {
            binding.recyclerView.adapter = null
        } else if (searchDataTableUiState is UiState.Empty) {
            Logger.d("empty")
            binding.recyclerView.adapter = null
        }
    }

    private fun showError(error: String?) {
        RedesignUtils.showDialogWithOk(
            requireContext(),
            message = error,
            titleResId = R.string.error_dialog_title
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle on first creation leaves this false, so only a restored view skips the
        // animation.
        restoringState = savedInstanceState != null
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Exit transitions and first-time entries fall through to the default animation.
        return if (enter && restoringState) {
            // use an empty animation when entering from a restored state
            AnimationUtils.loadAnimation(requireContext(), R.anim.empty_amin)
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = SearchFragment()

        /**
         * The key under which the selected player id is written to the previous entry's saved
         * state handle.
         */
        const val KEY_SEARCH_PLAYER_ID = "key_search_player_id"
    }
}
