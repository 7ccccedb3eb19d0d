/*
 * Shows one data table supplied by a parent in a recycler view, opens a player's profile on tap,
 * and reports page tracking alongside an ad. A parent calls setData before the fragment is
 * created, and onCreate then hands the table to TabbedDataTableViewModel. While the fragment is
 * started, it collects the view model's dataTableFlow and rebuilds the adapter on each emission.
 * The stored tracking type picks a tracking spec when the TrackingHandler asks for one, and that
 * same callback sets up the ad once using the spec's page view GUID. Showing the tab asks the
 * tracker to send again.
 */
package com.renvivex.sports.fantasy.view.tabbeddatatable

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.DataTable
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.databinding.FragmentTabbedDataTableBinding
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableAdapter
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.util.AdPage
import com.renvivex.sports.fantasy.util.DraftResultsByRoundTrackingSpec
import com.renvivex.sports.fantasy.util.DraftResultsByTeamTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.addMarginForNavigation
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.view.FantasyTabVisibilityListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class TabbedDataTableFragment : Hilt_TabbedDataTableFragment(), FantasyTabVisibilityListener {

    companion object {
        /**
         * These are the only tracking type strings that map to a tracking spec; any other value,
         * including null, yields no spec.
         */
        private const val TRACKING_TYPE_DRAFT_RESULTS_BY_ROUND = "draft results by round"
        private const val TRACKING_TYPE_DRAFT_RESULTS_BY_TEAM = "draft results by team"

        @JvmStatic
        fun newInstance() = TabbedDataTableFragment()
    }

    private var _binding: FragmentTabbedDataTableBinding? = null
    /**
     * Throws if read while _binding is still null, that is, before onCreateView has run.
     */
    private val binding get() = _binding!!

    val viewModel: TabbedDataTableViewModel by viewModels()

    private var dataTable: DataTable? = null
    private var trackingType: String? = null
    private var trackingSpec: TrackingSpec? = null
    /**
     * The callback builds the spec from whatever trackingType holds when it runs, so setData must
     * come first. It also triggers the ad setup, which reads the binding.
     */
    private val tracker: TrackingHandler = TrackingHandler(this, false) {
        trackingSpec = when (trackingType) {
            TRACKING_TYPE_DRAFT_RESULTS_BY_ROUND -> DraftResultsByRoundTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
            TRACKING_TYPE_DRAFT_RESULTS_BY_TEAM  -> DraftResultsByTeamTrackingSpec(viewModel.fantasySharedPref, viewModel.fantasyTeam)
            else -> null
        }
        setupAd()

        return@TrackingHandler trackingSpec
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection stops when the fragment drops below STARTED and begins again on the next
        // start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dataTableFlow.collect { updateDataTableUi(it) }
            }
        }

        // Only a table given through setData before onCreate reaches the view model here; one set
        // later is stored but never pushed.
        dataTable?.let { viewModel.setTable(it) }

        lifecycle.addObserver(tracker)
    }

    override fun onFragmentTabHidden() {
        // nothing for now
    }

    override fun onFragmentTabShown() {
        // Lets the tracker report again each time a parent switches back to this tab.
        tracker.trySendTrackingInfo()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTabbedDataTableBinding.inflate(inflater, container, false)

        binding.emptyContainer.addMarginForNavigation()

        return binding.root
    }

    fun setData(table: DataTable, trackingType: String?) {
        dataTable = table
        this.trackingType = trackingType
    }

    fun updateDataTableUi(table: DataTable?) {
        // Null emissions leave the current adapter and rows in place.
        table ?: return

        // Each emission replaces the adapter with a fresh one.
        binding.recyclerView.adapter = StructuredDataTableAdapter(table, binding.recyclerView,
            viewModel.fantasyTeam?.sport,
            clickListener = object : StructuredDataTableClickListener {
                override fun onPlayerClicked(player: DataTablePlayer) {
                    // Players without a profile get an OK dialog naming them instead of
                    // navigation.
                    if (player.playerHasProfile) {
                        val bundle = PlayerFragmentArgs(PlayerProfileInfo.buildPlayerProfileInfo(player)).toBundle()
                        findNavController().safeNavigate(R.id.action_showPlayerFragment, bundle)
                    } else {
                        RedesignUtils.showDialogWithOk(requireContext(), getString(R.string.error_profile_not_available_title), message = getString(R.string.error_player_no_longer_in_pool_message, player.fullName))
                    }
                }
            })
    }

    private fun setupAd() {
        // This guard keeps repeated tracker callbacks from setting the ad up more than once. When
        // no spec was chosen, the GUID passed is null.
        if (binding.adView.adHasBeenSetup) {
            return
        }
        binding.adView.setup(viewModel.fantasyTeam, AdPage.Draft, trackingSpec?.pageViewGuid, viewModel.fantasySharedPref)
    }
}
