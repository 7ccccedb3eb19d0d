/*
 * Shows a fantasy team's lineup as a scrolling data table, reading the team and two flags from the
 * fragment arguments and rebuilding the table each time the activity-scoped view model publishes
 * lineup data. Loading states from the team-data and submit-lineup streams show or hide the
 * progress indicator. setupRecyclerView must run before any lineup data is handled, because that
 * observer uses the adapter and sticky-header decoration it creates; LiveData delivers values only
 * once the view lifecycle is started. In edit mode, row taps go to the host activity's
 * EditLineupListener; otherwise they post a player-click event on the default EventBus.
 */
package com.renvivex.sports.fantasy.ui.myteam

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.DataTableVerticalShadowsWithStickyHeaderDecoration
import selvimex.datatable.widget.enableDataTableScrollGestureDetection
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentLineupBinding
import com.renvivex.sports.fantasy.model.roster.RosterSlot
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment
import org.greenrobot.eventbus.EventBus

class LineupFragment : BaseFragment() {

    // === Companion Objects ===
    companion object {
        const val TAG = "LineupFragment"
        const val EXTRA_EDIT_LINEUP_MODE_ENABLED = "EXTRA_EDIT_LINEUP_MODE_ENABLED"
        const val EXTRA_IGNORE_PLAYER_LOCKS = "EXTRA_IGNORE_PLAYER_LOCKS"

        fun newInstance(
            myFantasyTeam: MyFantasyTeam,
            editLineupModeEnabled: Boolean = false,
            ignorePlayerLocks: Boolean = false
        ): LineupFragment {
            return LineupFragment().apply {
                // The team key is a literal that must match the one read back with getParcelable
                // in onViewCreated.
                arguments = bundleOf(
                    "extra_my_fantasy_team" to myFantasyTeam,
                    EXTRA_EDIT_LINEUP_MODE_ENABLED to editLineupModeEnabled,
                    EXTRA_IGNORE_PLAYER_LOCKS to ignorePlayerLocks
                )
            }
        }
    }

    // === UI Components ===
    private var _binding: FragmentLineupBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    lateinit var adapter: LineupRecyclerAdapter
    /**
     * Both lateinit fields are assigned in setupRecyclerView; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stickyHeaderDecoration: DataTableVerticalShadowsWithStickyHeaderDecoration

    // === ViewModels ===
    private val viewModel: MyTeamViewModel by activityViewModels()

    // === Interfaces ===
    protected var editLineupListener: EditLineupListener? = null

    // === Data Members ===
    private var myFantasyTeam: MyFantasyTeam? = null
    private var editLineupModeEnabled: Boolean = false
    private var ignorePlayerLocks: Boolean = false
    var statFilter: String? = null

    // === Lifecycle Methods ===
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements EditLineupListener; otherwise it stays
        // null and edit-mode taps do nothing because of the safe calls.
        if (context is EditLineupListener) {
            editLineupListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentLineupBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        // Null when the argument is missing, in which case the adapter gets an empty sport string.
        myFantasyTeam = arguments.getParcelable("extra_my_fantasy_team")
        editLineupModeEnabled = arguments.getBoolean(EXTRA_EDIT_LINEUP_MODE_ENABLED, false)
        ignorePlayerLocks = arguments.getBoolean(EXTRA_IGNORE_PLAYER_LOCKS, false)

        // Observe my team data
        viewModel.myTeamDataLD.observe(viewLifecycleOwner, Observer { data ->
            when(data){
                is Resource.Reset -> showProgressIndicator(false)
                is Resource.Loading -> showProgressIndicator(true)
                is Resource.Success -> showProgressIndicator(false)
                is Resource.Error -> showProgressIndicator(false)
            }
        })

        // Observe lineup data
        viewModel.lineupDataLD.observe(viewLifecycleOwner, Observer { data ->
            data?.let { lineupData ->
                // Reinitialize the adapter with updated DataTableLayoutManager
                binding.recyclerView.layoutManager = null
                // The old layout manager and adapter are detached before a fresh
                // DataTableLayoutManager is attached, so each emission builds the table from
                // scratch.
                binding.recyclerView.adapter = null
                // Drops the decoration's header views before the rebuild so they are recreated for
                // the new data.
                stickyHeaderDecoration.clearHeaderViews()
                binding.recyclerView.layoutManager = DataTableLayoutManager(requireContext())
                binding.recyclerView.adapter = adapter
                adapter.setLineupData(lineupData)
                // Runs on every emission, after the new layout manager and adapter are in place.
                binding.recyclerView.enableDataTableScrollGestureDetection()
            }
        })

        // Observe SubmitLineup API call
        viewModel.submitLineupLD.observe(viewLifecycleOwner, Observer { data ->
            if (data is Resource.Loading) {
                showProgressIndicator(true)
            } else {
                // Any value other than Loading, including null, hides the indicator.
                showProgressIndicator(false)
            }
        })

        setupRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    // === Private Methods ===
    private fun setupRecyclerView() {
        adapter = LineupRecyclerAdapter(myFantasyTeam?.sport ?: "")
        adapter.ignorePlayerLocks = ignorePlayerLocks

        // The click behaviour is fixed once per view creation from the edit-mode argument.
        adapter.rosterSlotOnClickListener = if (editLineupModeEnabled) {
            EditTeamLineupItemOnClickListener()
        } else {
            ViewTeamLineupItemOnClickListener()
        }

        // Decorations are added to the newly inflated RecyclerView, so a recreated view does not
        // stack duplicates.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        stickyHeaderDecoration = DataTableVerticalShadowsWithStickyHeaderDecoration(
            requireContext(),
            verticalShadowOffsetResId = R.dimen.data_table_left_column_width,
        )
        binding.recyclerView.addItemDecoration(stickyHeaderDecoration)
    }

    // === Inner Classes ===
    private inner class EditTeamLineupItemOnClickListener : RosterSlot.OnClickListener {
        override fun onClick(slot: RosterSlot, position: Int) {
            // An occupied, locked slot with ignorePlayerLocks false opens the lock dialog. With
            // ignorePlayerLocks true, or for an empty slot, the move starts instead, passing the
            // slot number and the player id, or an empty string when there is none.
            if (slot.hasPlayer() && !ignorePlayerLocks && slot.isPlayerLocked) {
                editLineupListener?.showPlayerLockedDialog()
            } else {
                editLineupListener?.startMoveSelectedPlayer(slot.slotNum, slot.playerId ?: "")
            }
        }

        override fun onLongPress(slot: RosterSlot, position: Int) {
            // Do nothing
        }
    }

    private inner class ViewTeamLineupItemOnClickListener : RosterSlot.OnClickListener {
        override fun onClick(slot: RosterSlot, position: Int) {
            // Both conditions must hold: the slot is not empty and it has a non-empty player id,
            // so the following !! cannot fail.
            if (!slot.isEmpty && !slot.playerId.isNullOrEmpty()) {
                EventBus.getDefault().post(Events.OnPlayerClickEvent(slot.playerId!!))
            }
        }

        override fun onLongPress(slot: RosterSlot, position: Int) {
            // Do nothing
        }
    }

    override fun registerOnEventBus(): Boolean {
        return false
    }
}
