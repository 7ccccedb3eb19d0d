/*
 * Shows a roster as an editable data table inside a dialog fragment, where the user changes
 * players and then saves or discards. onCreate reads an optional commissioner team argument, which
 * decides who owns the RosterViewModel and which tracking spec is built. It then starts four
 * collectors that push the view model's roster, dirty, save and subtitle states into the view.
 * Each collector runs only while the fragment is STARTED, after onCreateView has created the
 * binding they use. Save passes through optional injured and minors alert dialogs before
 * saveRoster runs. Cancel and back press ask for confirmation only when the roster is dirty.
 */
package com.renvivex.sports.fantasy.ui.roster

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.StackedStickyHeaderBottomDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentManageRosterBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.ui.commishsettings.teamselection.CommishEditLineupTeam
import com.renvivex.sports.fantasy.ui.common.FantasyAlert
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.CommishToolsEditLineupTrackingSpec
import com.renvivex.sports.fantasy.util.EditRosterTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.showToast
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.view.ToastInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_ManageRosterFragment with FantasyDialogFragment as its superclass, which is
 * where the tabletDialogSize override applies.
 */
@AndroidEntryPoint(FantasyDialogFragment::class)
class ManageRosterFragment : Hilt_ManageRosterFragment() {

    companion object {
        const val TAG = "ManageRosterFragment"
        const val ARG_COMMISH_TOOL_TEAM = "arg_commish_tool_team"
        /**
         * Extra dp passed to addPaddingForNavigation for the list's bottom padding.
         */
        private const val BOTTOM_PADDING_EXTRA_DPS = 8f

        @JvmStatic
        fun newInstance(commishEditLineupTeam: CommishEditLineupTeam? = null) = ManageRosterFragment().apply {
            // A null team still stores the key, with a null value, so getParcelable later yields
            // null and the fragment takes the normal roster path.
            arguments = bundleOf(ARG_COMMISH_TOOL_TEAM to commishEditLineupTeam)
        }
    }

    private var _binding: FragmentManageRosterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because of the double bang.
     */
    private val binding get() = _binding!!

    lateinit var viewModel: RosterViewModel
    private var commishToolsTeam: CommishEditLineupTeam? = null
    private var rosterAdapter: RosterAdapter? = null
    private var tracker: TrackingHandler? = null
    private var trackingSpec: TrackingSpec? = null
    /**
     * Set in onViewStateRestored and read by onCreateAnimation to decide whether to suppress the
     * enter animation.
     */
    private var restoringState = false

    override val tabletDialogSize: TabletDialogSize = TabletDialogSize.FullScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 added the type-safe getParcelable overload; older versions fall back to the
        // untyped one.
        commishToolsTeam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_COMMISH_TOOL_TEAM, CommishEditLineupTeam::class.java)
        } else {
            arguments?.getParcelable(ARG_COMMISH_TOOL_TEAM)
        }

        // In commissioner mode the view model is scoped to this fragment. Otherwise the parent's
        // instance is shared, and it outlives this screen, so the cancel paths call
        // clearRosterChanges before leaving. requireParentFragment throws if there is no parent
        // fragment.
        val viewModelOwner = if (commishToolsTeam != null) { this } else { requireParentFragment() }
        viewModel = ViewModelProvider(viewModelOwner)[RosterViewModel::class.java]

        // The spec is built inside the lambda, so it reads viewModel.fantasyTeam whenever the
        // handler asks for it rather than now, and each call also stores the result in
        // trackingSpec.
        tracker = TrackingHandler(this, getTrackingSpec = {
            val spec: TrackingSpec = if (commishToolsTeam != null) {
                CommishToolsEditLineupTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
            } else {
                EditRosterTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
            }
            trackingSpec = spec
            spec
        })

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.manageRosterUiState.collect { updateRosterUi(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The save button follows the dirty flag; it starts disabled in setupToolbar until
                // the flow emits true.
                viewModel.manageRosterDirtyState.collect { binding.toolbar.setTextButtonIsEnabled(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.manageRosterSaveState.collect { updateUiForSave(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // setupToolbar sets the first subtitle synchronously; later values arrive through
                // this flow.
                viewModel.manageRosterSubtitleState.collect {
                    binding.toolbar.setSubtitle(it)
                }
            }
        }

        // The non-null assertion holds because tracker was assigned a few lines above.
        lifecycle.addObserver(tracker!!)
        viewModel.resetEditLineupWarning()
        if (!viewModel.isCommishEditLineup()) {
            viewModel.fetchManageRosterPlayersIfNeeded()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentManageRosterBinding.inflate(inflater, container, false)
        // The system back press uses the same discard-confirmation path as the close icon. The
        // callback is bound to this fragment's view lifecycle, so it is removed with the view.
        onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            handleCancel()
        }
        binding.appbar.addPaddingForStatusBar()
        binding.recyclerView.addPaddingForNavigation(BOTTOM_PADDING_EXTRA_DPS)
        setupToolbar()
        setupRecyclerView()
        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            // The commissioner team's name overrides the default title when that team is present.
            val toolbarTitle = commishToolsTeam?.teamName ?: getString(R.string.title_manage_roster)
            setTitle(toolbarTitle)
            setReserveSpaceForSubtitle(true)
            setSubtitle(viewModel.getManageRosterSubtitle())
            setNavigationIconRes(R.drawable.close)
            setNavigationClickListener {
                handleCancel()
            }
            setShowTextButton(true)
            setButtonText(getString(R.string.manage_roster_save))
            setTextButtonIsEnabled(false)
            setTextButtonOnClickListener {
                handleSave()
            }
        }
    }

    /**
     * Both alerts are fetched before any dialog opens, so they reflect the roster at the moment
     * Save was tapped. With both present, the injured dialog shows first, its Save opens the
     * minors dialog, and that Save calls saveRoster. Cancelling either dialog ends the chain
     * without saving. With only one alert, a single dialog guards the save.
     */
    private fun handleSave() {
        val injuredWarning = viewModel.getPlayersComingOffInjuredAlert()
        val minorsWarning = viewModel.getPlayersComingOffMinorsAlert()
        when {
            injuredWarning != null -> {
                showPlayersComingOffDialog(injuredWarning) {
                    when {
                        minorsWarning != null -> showPlayersComingOffDialog(minorsWarning) { viewModel.saveRoster() }
                        else -> viewModel.saveRoster()
                    }
                }
            }
            minorsWarning != null -> showPlayersComingOffDialog(minorsWarning) { viewModel.saveRoster() }
            else -> viewModel.saveRoster()
        }
    }

    private fun setupRecyclerView() {
        val manager = DataTableLayoutManager(requireContext(), 5)
        binding.recyclerView.apply {
            layoutManager = manager
            // The sticky header decoration is given the same manager instance that was just set as
            // the layout manager.
            addItemDecoration(StackedStickyHeaderBottomDecoration(requireContext(), manager, R.drawable.divider,
                R.dimen.data_table_sticky_header_divider_height)
            )
        }
    }

    /**
     * Loading shows the progress bar, hides the list and detaches the adapter, so the next Success
     * builds a fresh adapter in updateRosterData. A Success with null data changes nothing beyond
     * visibility. An Error shows a dialog while the list stays visible.
     */
    internal fun updateRosterUi(state: UiState<ManageRosterViewData>) {
        val isLoading = state is UiState.Loading
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (isLoading) View.GONE else View.VISIBLE

        when (state) {
            is UiState.Success<*> -> {
                (state.data as ManageRosterViewData?)?.let { data ->
                    updateRosterData(data.rosterItems, data.playerRowColumnInfo)
                }
            }
            is UiState.Error -> showError(state.errorMessage)
            is UiState.Loading -> binding.recyclerView.adapter = null
            else -> Unit
        }
    }

    internal fun updateUiForSave(state: UiState<Boolean>) {
        // The toolbar button shows its loading indicator exactly while the save state is Loading.
        binding.toolbar.setShowTextButtonLoading(state is UiState.Loading)
        when (state) {
            is UiState.Success<*> -> {
                (state.data as Boolean?)?.let {
                    navigateUp()
                    showToast(ToastInfo(requireContext().getString(R.string.manage_roster_save_successful), true))
                }
                // The save state is reset after both Success and Error.
                viewModel.resetSaveState()
            }
            is UiState.Error -> {
                showError(state.errorMessage)
                viewModel.resetSaveState()
            }
            else -> Unit
        }
    }

    private fun updateRosterData(rosterItems: List<RosterViewItem>, columnInfo: List<RosterColumnInfo>) {
        // Only initialize the adapter once.
        if (binding.recyclerView.adapter == null) {
            rosterAdapter = getNewRosterAdapter()
            binding.recyclerView.adapter = rosterAdapter
        }
        rosterAdapter?.updateList(
            rosterItems = rosterItems,
            sport = viewModel.fantasyTeam?.sport,
            lockTeam = true,
            warningExpanded = viewModel.getEditRosterWarningExpanded(),
            rosterPlayerColumnInfo = columnInfo,
            resetPlayerRows = false
        )
    }

    private fun getNewRosterAdapter() = RosterAdapter(
        object : RosterAdapterCallbacks {
            override fun onPlayerClicked(playerRow: RosterViewItem.RosterPlayerRow) {
                val rosterPlayer = playerRow.rosterPlayer
                // Navigation happens only when the row has a player and that player has an id;
                // otherwise the click is ignored.
                rosterPlayer.player?.let { player ->
                    if(player.id != null) {
                        val args = PlayerFragmentArgs(
                            PlayerProfileInfo.buildPlayerProfileInfo(rosterPlayer), false).toBundle()
                        findNavController().safeNavigate(R.id.action_showPlayerFragment, args)
                    }
                }
            }

            override fun onPlayerSelected(playerRow: RosterViewItem.RosterPlayerRow) {
                viewModel.handlePlayerSelected(playerRow.rosterPlayer)
            }

            override fun onAdditionalOptionSelected(optionItem: RosterViewItem.AdditionalOption) {
                viewModel.handleAdditionalOptionSelected(optionItem.option)
            }

            override fun warningExpandedStateChanged(expanded: Boolean) {
                viewModel.setEditRosterWarningExpanded(expanded)
            }
        },
        getSelectedDate = { viewModel.selectedDate },
        isEditMode = true
    )

    /**
     * The close icon and the system back press both arrive here. A clean roster is still cleared
     * before navigating up.
     */
    private fun handleCancel() {
        if (viewModel.rosterIsDirty()) {
            showDiscardChangesDialog()
        } else {
            viewModel.clearRosterChanges()
            navigateUp()
        }
    }

    /**
     * Keep editing sits on the positive button and simply dismisses. Only the negative Discard
     * button clears the changes and closes the screen.
     */
    private fun showDiscardChangesDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.manage_roster_discard_changes_desc)
            .setPositiveButton(R.string.manage_roster_keep_editing) { dialog, _ -> dialog.dismiss() }
            .setNegativeButton(R.string.manage_roster_discard) { dialog, _ ->
                dialog.dismiss()
                viewModel.clearRosterChanges()
                navigateUp()
            }
            .create()
            .show()
    }

    /**
     * onSaveClicked runs after the dialog is dismissed, which lets handleSave open the next alert
     * dialog. Cancel only dismisses, so nothing further is called.
     */
    private fun showPlayersComingOffDialog(alert: FantasyAlert, onSaveClicked: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setCustomTitle(RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(requireContext(), alert.title))
            .setMessage(alert.message)
            .setPositiveButton(R.string.manage_roster_alert_save) { dialog, _ ->
                dialog.dismiss()
                onSaveClicked()
            }
            .setNegativeButton(R.string.manage_roster_alert_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * A null error message is passed through unchanged to showDialogWithOk.
     */
    private fun showError(error: String?) = RedesignUtils.showDialogWithOk(
        requireContext(),
        null,
        R.string.error_dialog_title,
        error
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; the onBackPressed callback is removed along with the view
        // lifecycle.
        _binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // True only when a saved bundle exists, as happens when the fragment is recreated from
        // saved state.
        restoringState = savedInstanceState != null
    }

    /**
     * When entering while restoring, R.anim.empty_amin replaces the requested nextAnim, so the
     * restored screen does not replay its entrance animation. Exit animations always use the
     * default path.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter && restoringState) {
            // Skip the enter animation while the fragment's state is being restored.
            AnimationUtils.loadAnimation(requireContext(), R.anim.empty_amin)
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }
}
