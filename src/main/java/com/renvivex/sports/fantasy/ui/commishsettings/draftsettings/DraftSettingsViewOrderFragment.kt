/*
 * Shows a read-only draft order as a list of teams, each with its pick number, inside a dialog
 * fragment. It shares DraftSettingsViewModel with the rest of the draft settings navigation graph
 * and collects its draftOrderUiState while the fragment is at least STARTED. Each state toggles
 * the progress indicator, then either hands the view model's draftOrderTeams to the list adapter
 * or shows an error dialog. The view binding exists only from onCreateView until onDestroyView.
 * The inner ListAdapter inflates one row per team and fills in its name, owners and order.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentDraftSettingsViewOrderBinding
import com.renvivex.sports.fantasy.databinding.ListItemViewDraftOrderTeamBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint(FantasyDialogFragment::class)
class DraftSettingsViewOrderFragment : Hilt_DraftSettingsViewOrderFragment() {
    /**
     * Scoped to the draft settings navigation graph, so this screen reads the same view model
     * instance as the other destinations in that graph.
     */
    private val draftSettingsViewModel: DraftSettingsViewModel by hiltNavGraphViewModels(R.id.draft_settings_nav_graph)
    private var _binding: FragmentDraftSettingsViewOrderBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentDraftSettingsViewOrderBinding get() = _binding!!

    val draftOrderDiffUtil = object : DiffUtil.ItemCallback<DraftOrderItem.Team>() {
        override fun areItemsTheSame(
            oldItem: DraftOrderItem.Team,
            newItem: DraftOrderItem.Team
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: DraftOrderItem.Team,
            newItem: DraftOrderItem.Team
        ): Boolean {
            return oldItem.team.team?.id == newItem.team.team?.id
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repeatOnLifecycle starts collection each time the fragment reaches STARTED and cancels
        // it when the fragment drops below, so no updates are applied while it is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                draftSettingsViewModel.draftOrderUiState.collect { uiState ->
                    updateDraftOrderUiState(uiState)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDraftSettingsViewOrderBinding.inflate(inflater, container, false)

        binding.appbar.addPaddingForStatusBar()
        setupToolbar()
        setupRecyclerView()

        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationClickListener { navigateUp() }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = ViewDraftOrderAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Adds 8 dp on top of the navigation padding; with clipToPadding off, rows scroll into
        // that padded area instead of being cut off at its edge.
        binding.recyclerView.addPaddingForNavigation(BOTTOM_PADDING_EXTRA_DPS)
        binding.recyclerView.clipToPadding = false
    }

    private fun updateDraftOrderUiState(draftOrderUiState: DraftOrderUiState) {
        binding.progress.isVisible = draftOrderUiState.loading

        // When draftOrderItems is null, only the progress indicator changes. Both isSuccessful and
        // hasData must hold, so a successful response with no data also leads to the error dialog.
        draftOrderUiState.draftOrderItems?.let { responseUiModel ->
            if (responseUiModel.isSuccessful && responseUiModel.hasData()) {
                (binding.recyclerView.adapter as ViewDraftOrderAdapter).submitList(
                    draftSettingsViewModel.draftOrderTeams
                )
            } else {
                // Shown again on every emission that carries a failed or empty result.
                RedesignUtils.showDialogWithOk(
                    requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = responseUiModel.errorMessage
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment stops holding the destroyed view hierarchy.
        _binding = null
    }

    /**
     * Declared inner so it can use the fragment's draftOrderDiffUtil and layoutInflater.
     */
    inner class ViewDraftOrderAdapter :
        ListAdapter<DraftOrderItem.Team, ViewDraftOrderAdapter.TeamViewHolder>(draftOrderDiffUtil) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): TeamViewHolder {
            val binding = ListItemViewDraftOrderTeamBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            return TeamViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TeamViewHolder, position: Int) {
            bindTeam(holder, getItem(position))
        }

        private fun bindTeam(viewHolder: TeamViewHolder, draftTeam: DraftOrderItem.Team) {
            // The nested team can be null, and then the title and description both receive null.
            val team = draftTeam.team.team
            viewHolder.binding.teamInfo.setTitle(team?.name)
            viewHolder.binding.teamInfo.setDescription(team?.ownerNames)
            // The order is shown as its string form, so an order of 3 displays as "3".
            viewHolder.binding.order.text = draftTeam.order.toString()
        }

        inner class TeamViewHolder(
            val binding: ListItemViewDraftOrderTeamBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Asks for the Form size when this fragment is shown as a dialog on tablets.
     */
    override val tabletDialogSize: TabletDialogSize
        get() = TabletDialogSize.Form

    companion object {
        /**
         * Extra bottom padding in dp, added to the navigation bar padding of the list.
         */
        private const val BOTTOM_PADDING_EXTRA_DPS = 8f
    }
}
