/*
 * Shows a dialog-style screen where the user reorders, hides and re-shows their fantasy teams,
 * then saves or discards the changes. The fragment collects two flows from ManageTeamsViewModel.
 * One carries the loading flag, the dirty flag and the row list, which goes to ManageTeamsAdapter;
 * the other carries save progress and the save result. User input goes the other way: drags and
 * add or remove taps call the view model, and its next emission redraws the list. The toolbar
 * buttons and back press either save or run the unsaved-changes check.
 */
package com.renvivex.sports.fantasy.ui.manageteams

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentManageTeamsBinding
import com.renvivex.sports.fantasy.databinding.ListItemDividerWithBottomLineBinding
import com.renvivex.sports.fantasy.databinding.ListItemManageTeamsDescriptionBinding
import com.renvivex.sports.fantasy.databinding.ListItemManageTeamsTeamBinding
import com.renvivex.sports.fantasy.databinding.ViewListSubheaderBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.ui.manageteams.ManageTeamsItem.Description
import com.renvivex.sports.fantasy.ui.manageteams.ManageTeamsItem.Divider
import com.renvivex.sports.fantasy.ui.manageteams.ManageTeamsItem.Header
import com.renvivex.sports.fantasy.ui.manageteams.ManageTeamsItem.Team
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.ReorderTeamsTrackingSpec
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.renvivex.sports.fantasy.util.parseBoolean
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment, with FantasyDialogFragment as the real superclass behind the Hilt_
 * base.
 */
@AndroidEntryPoint(FantasyDialogFragment::class)
class ManageTeamsFragment : Hilt_ManageTeamsFragment() {

    /**
     * Scoped to this fragment, so the view model and its unsaved edits survive view recreation.
     */
    private val viewModel: ManageTeamsViewModel by viewModels()
    /**
     * The spec is built from a lambda that reads the view model's shared preferences.
     */
    private val tracker = TrackingHandler(this) {
        ReorderTeamsTrackingSpec(viewModel.fantasySharedPref)
    }
    private var _binding: FragmentManageTeamsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override val tabletDialogSize: TabletDialogSize get() {
        // On tablets the dialog uses the Form size.
        return TabletDialogSize.Form
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so the tracker follows the fragment lifecycle, not the shorter
        // view lifecycle.
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before setupRecyclerView, which reads binding.recyclerView.
        _binding = FragmentManageTeamsBinding.inflate(inflater, container, false)

        setupRecyclerView()

        binding.toolbar.apply {
            navigationClickListener = {
                handleCancel()
            }

            textButtonOnClickListener = {
                saveTeams()
            }
        }

        // The back callback is tied to this fragment's lifecycle, so it is only active while the
        // fragment is started. If no modal host is found, back press does not go through
        // handleCancel.
        findModalFlowHostFragment()?.apply {
            onBackPressedDispatcher?.addCallback(this@ManageTeamsFragment) {
                handleCancel()
            }
        }

        binding.appbar.addPaddingForStatusBar()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the view is at least started and ends with the view, so
        // updates never touch a null binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Update UI when UI state flow emits
            viewModel.manageTeamsUiState.collect { updateManageTeamsUiState(it) }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.saveManageTeamsUiState.collect { updateSaveManageTeamsUiState(it) }
        }
    }

    private fun updateManageTeamsUiState(manageTeamsUiState: ManageTeamsUiState) {
        binding.progress.isVisible = manageTeamsUiState.loading
        // Save is enabled only once the view model reports unsaved changes.
        binding.toolbar.textButtonIsEnabled = manageTeamsUiState.isDirty

        // A null info means nothing has loaded yet, so the current list is left as it is.
        if (manageTeamsUiState.manageTeamsInfo != null) {
            if (manageTeamsUiState.manageTeamsInfo.isSuccessful && manageTeamsUiState.manageTeamsInfo.data != null) {
                (binding.recyclerView.adapter as ManageTeamsAdapter).submitList(manageTeamsUiState.manageTeamsInfo.data!!.fullData)
            } else {
                // A failed load, or a successful one with null data, shows the error message in an
                // OK dialog.
                RedesignUtils.showDialogWithOk(
                    requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = manageTeamsUiState.manageTeamsInfo.errorMessage
                )
            }
        }
    }

    private fun setupRecyclerView() {
        val adapter = ManageTeamsAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Attaching the adapter's ItemTouchHelper is what enables dragging the team rows.
        adapter.itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addPaddingForNavigation(BOTTOM_PADDING_EXTRA_DPS)
        // Lets rows scroll under the navigation padding instead of being clipped above it.
        binding.recyclerView.clipToPadding = false
    }

    private fun handleCancel() {
        // If user has made any change, then show dialog
        val uiState = viewModel.manageTeamsUiState.value
        // If nothing changed, the screen closes at once with no prompt.
        if (uiState.isDirty) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.manage_teams_changes_not_saved)
                .setPositiveButton(R.string.manage_teams_save) { dialog, _ ->
                    dialog.dismiss()
                    // Saving does not close the screen here. It closes only when a successful
                    // result arrives in updateSaveManageTeamsUiState.
                    saveTeams()
                }
                .setNegativeButton(R.string.manage_teams_discard) { dialog, _ ->
                    dialog.dismiss()
                    // Discard simply leaves. The unsaved order in the view model is dropped along
                    // with the screen.
                    navigateUp()
                }
                .create()
                .show()
        } else {
            navigateUp()
        }
    }

    private fun saveTeams() {
        // The outcome comes back through saveManageTeamsUiState, not as a return value.
        viewModel.save()
    }

    /**
     * Each field is nullable, and a null field leaves the matching part of the UI unchanged.
     */
    private fun updateSaveManageTeamsUiState(saveManageTeamsUiState: SaveManageTeamsUiState) {
        // If UI state has any info about loading, pass it along to show loading state of save button
        saveManageTeamsUiState.loading?.let {
            binding.toolbar.showTextButtonLoading = it
        }

        // If UI state has any info about manage team save, handle what to display in response
        saveManageTeamsUiState.manageTeamsSaved?.let {
            if (it.isSuccessful) {
                // On failure the screen stays open with its edits, so the user can retry or
                // cancel.
                navigateUp()
            } else {
                RedesignUtils.showDialogWithOk(
                    requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = it.errorMessage
                )
            }
        }
    }

    /**
     * Inner so it can reach viewModel, layoutInflater and requireContext of the fragment.
     */
    inner class ManageTeamsAdapter : ListAdapter<ManageTeamsItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<ManageTeamsItem>() {
            override fun areItemsTheSame(
                oldItem: ManageTeamsItem,
                newItem: ManageTeamsItem
            ): Boolean = oldItem == newItem

            /**
             * Description and divider rows always match their own kind, headers match by title,
             * and teams match by team key alone.
             */
            override fun areContentsTheSame(
                oldItem: ManageTeamsItem,
                newItem: ManageTeamsItem
            ): Boolean = when (oldItem) {
                is Description -> newItem is Description
                is Header -> (newItem as? Header)?.title == oldItem.title
                is Team -> (newItem as? Team)?.team?.key == oldItem.team.key
                is Divider -> { newItem is Divider }
            }
        }
    ) {
        // Lazy, so one helper is created on first use in setupRecyclerView and then shared by
        // every team holder's drag icon.
        val itemTouchHelper by lazy {
            // Reorders shown teams while a drag is in progress
            val itemTouchCallback = object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                0
            ) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // Positions count every row, including description, header and divider rows,
                    // and are passed to the view model unchanged. Returning true tells
                    // ItemTouchHelper the move was accepted; the list itself changes only when the
                    // view model emits and submitList runs.
                    moveShownLeague(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
                    return true
                }

                // The swipe directions passed to the constructor are 0, so this never fires.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

                // Only shown teams can be dragged; description, header, divider and hidden-team
                // rows stay in place.
                override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
                    if ((currentList.getOrNull(viewHolder.bindingAdapterPosition) as? Team)?.isShowTeam == true) {
                        // For a shown team at position 2 in [Description, Header, Team, …], this
                        // returns the UP or DOWN flags given to the constructor; any other row
                        // gets 0.
                        super.getDragDirs(recyclerView, viewHolder)
                    } else 0
            }
            ItemTouchHelper(itemTouchCallback)
        }

        override fun getItemViewType(position: Int): Int {
            // These view type ids must match the branches in onCreateViewHolder and
            // onBindViewHolder.
            return when (getItem(position)) {
                is Description -> VIEW_TYPE_DESCRIPTION
                is Header -> VIEW_TYPE_HEADER
                is Team -> VIEW_TYPE_TEAM
                is Divider -> VIEW_TYPE_DIVIDER
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                VIEW_TYPE_DESCRIPTION -> DescriptionViewHolder(
                    ListItemManageTeamsDescriptionBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
                VIEW_TYPE_HEADER -> HeaderViewHolder(
                    ViewListSubheaderBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
                VIEW_TYPE_TEAM -> TeamViewHolder(
                    ListItemManageTeamsTeamBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
                VIEW_TYPE_DIVIDER -> DividerViewHolder(
                    ListItemDividerWithBottomLineBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                // Description and divider rows have nothing to bind.
                VIEW_TYPE_DESCRIPTION -> {}
                VIEW_TYPE_HEADER -> {
                    holder as HeaderViewHolder

                    val header = getItem(position) as Header
                    holder.binding.title.setText(header.title)
                }
                VIEW_TYPE_TEAM -> {
                    bindTeam(holder as TeamViewHolder, getItem(position) as Team)
                }
                VIEW_TYPE_DIVIDER -> {}
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }

        fun moveShownLeague(fromPosition: Int, toPosition: Int) {
            viewModel.moveShownLeague(fromPosition, toPosition)
        }

        // Only wired to a shown team's remove icon.
        private fun moveToHideTeams(manageTeam: Team) {
            viewModel.moveToHideTeams(manageTeam)
        }

        // Only wired to a hidden team's add icon.
        private fun moveToShowTeams(manageTeam: Team) {
            viewModel.moveToShowTeams(manageTeam)
        }

        private fun bindTeam(
            viewHolder: TeamViewHolder,
            manageTeam: ManageTeamsItem.Team
        ) {
            val team = manageTeam.team
            viewHolder.binding.apply {
                teamInfo.title = team.team_name
                teamInfo.description = team.league_name

                // An expired team gets a secondary title color and a secondary-tinted sport icon.
                val textColorAttr = if (team.expired.parseBoolean()) {
                    R.attr.textSecondary
                } else {
                    R.attr.textPrimary
                }

                teamInfo.titleTextColor = ColorStateList.valueOf(FantasyViewUtils.getThemeColor(requireContext(), textColorAttr))

                expiredAlertContainer.isVisible = team.expired.parseBoolean()
                pendingAlertContainer.isVisible = team.isPending()

                // A null sport is passed as an empty string.
                sportIcon.setImageResource(FantasyViewUtils.getSportIconResource(team.sport ?: "", team.expired.parseBoolean()))
                if (team.expired.parseBoolean()) {
                    sportIcon.imageTintList = ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            binding.root.context,
                            R.attr.iconSecondary
                        )
                    )
                } else {
                    // The tint is cleared because a recycled holder may still carry the tint from
                    // an expired team.
                    sportIcon.imageTintList = null
                }
            }

            // Both branches set all three views' visibility and rebind listeners, because holders
            // are reused across shown and hidden teams.
            if (manageTeam.isShowTeam) {
                viewHolder.binding.apply {
                    removeIconContainer.isVisible = true
                    addIconContainer.isVisible = false
                    dragIcon.isVisible = true

                    dragIcon.setOnTouchListener { _, event ->
                        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                            // Dragging starts on touch-down of the handle, so there is no long
                            // press. Returning false leaves the event unconsumed.
                            itemTouchHelper.startDrag(viewHolder)
                        }
                        false
                    }

                    removeIconContainer.setOnClickListener {
                        moveToHideTeams(manageTeam)
                    }
                }
            } else {
                viewHolder.binding.apply {
                    removeIconContainer.isVisible = false
                    addIconContainer.isVisible = true
                    dragIcon.isVisible = false

                    addIconContainer.setOnClickListener {
                        moveToShowTeams(manageTeam)
                    }
                }
            }
        }
    }

    /**
     * Holds no binding reference, since the description row is never rebound.
     */
    private class DescriptionViewHolder(binding: ListItemManageTeamsDescriptionBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class HeaderViewHolder(val binding: ViewListSubheaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Internal, not private, unlike the other holders; its binding is read in bindTeam.
     */
    internal class TeamViewHolder(val binding: ListItemManageTeamsTeamBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class DividerViewHolder(binding: ListItemDividerWithBottomLineBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Extra bottom padding in dp, added to the navigation-bar padding on the list.
         */
        private const val BOTTOM_PADDING_EXTRA_DPS = 8f
        private const val VIEW_TYPE_DESCRIPTION = 0
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_TEAM = 2
        private const val VIEW_TYPE_DIVIDER = 3
    }
}
