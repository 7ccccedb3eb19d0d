/*
 * Shows a player's statistics as rows in a list, built from profile data held in a view model
 * shared with the parent fragment. onCreate reads the player id, team and position mode from the
 * arguments. Once the view exists, a LiveData observer stores each usable profile result and calls
 * loadData. loadData turns up to three season entries and a three-year average into rows through
 * the subclass's buildRowData, and the subclass also decides whether fantasy trends appear. A
 * visible flag follows onResume and onPause and is kept in saved state, and a position-mode event
 * reloads every row.
 */
package com.renvivex.sports.fantasy.ui.profile.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerStats
import com.renvivex.sports.fantasy.data.profile.PlayerProfileBody
import com.renvivex.sports.fantasy.databinding.FragmentProfileStatsBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.profile.Events
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileData
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileViewModel
import com.renvivex.sports.fantasy.ui.profile.PositionMode

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class ProfileStatsFragment : BaseFragment() {

    private var _binding: FragmentProfileStatsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    protected var mPlayerId: String? = null
    protected var mMyFantasyTeam: MyFantasyTeam? = null
    protected var mPlayerProfileData: PlayerProfileData? = null

    /**
     * Starts as primary and is replaced by the argument or by a change event; getPosition reads it
     * to pick the primary or secondary position.
     */
    private var mPositionMode = PositionMode(PositionMode.MODE_PRIMARY)
    var mAdapter: ProfileStatsAdapter? = null
    /**
     * True between onResume and onPause, and passed to the adapter as the show-trends flag.
     */
    private var tabIsVisible = false

    /**
     * Scoped to the parent fragment, so sibling tabs share one instance and its profile data;
     * requireParentFragment throws if this fragment has no parent fragment.
     */
    val viewModel: PlayerProfileViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Skips null resources, wrappers that report an error, and results without data or a body, so
     * a failed emission leaves the stored data and rows unchanged.
     */
    var playerProfileLiveDataObserver: Observer<Resource<DataOrError<PlayerProfileData>>> = Observer { resource ->
        if (resource != null && (resource.data?.hasError() != true) && resource.data?.data != null && resource.data?.data?.playerProfileBody != null) {
            mPlayerProfileData = resource.data?.data
            loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the id and team stay null and the mode stays primary.
        val args = arguments ?: Bundle.EMPTY
        mPlayerId = args.getString("extra_player_id")
        mMyFantasyTeam = args.getParcelable("extra_my_fantasy_team")

        val positionMode = args.getParcelable<PositionMode>(ARG_POSITION_MODE)
        if (positionMode != null) {
            mPositionMode = positionMode
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentProfileStatsBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays visible until the first getRowData call; if the profile has no years and no
        // average, nothing hides it.
        showProgressIndicator(true)
        // Must run before observing, because loadData dereferences mAdapter with !!.
        setupRecyclerView()
        if (savedInstanceState != null) {
            tabIsVisible = savedInstanceState.getBoolean(STATE_IS_VISIBLE)
        }

        // Tied to the view lifecycle, so no emissions arrive after onDestroyView.
        viewModel.playerPlayerProfileLD.observe(
            viewLifecycleOwner,
            playerProfileLiveDataObserver
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_IS_VISIBLE, tabIsVisible)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun loadData() {
        if (mPlayerProfileData != null &&
            mPlayerProfileData!!.playerProfileBody != null) {

            // Index 0 is the current season and 1 and 2 are earlier ones; a list of two years
            // fills only the current and first rows. A missing entry skips its setter and does not
            // clear the row.
            val currentYear = mPlayerProfileData?.stats?.career_stats?.years?.getOrNull(0)
            if (currentYear != null) {
                mAdapter!!.setCurrentYear(
                    getRowData(currentYear.stats, getString(R.string.player_profile_ytd_stats, currentYear.season))
                )
            }

            val firstYear = mPlayerProfileData?.stats?.career_stats?.years?.getOrNull(1)
            if (firstYear != null) {
                mAdapter!!.setFirstYear(
                    getRowData(firstYear.stats, getString(R.string.player_profile_ytd_stats, firstYear.season))
                )
            }

            val secondYear = mPlayerProfileData?.stats?.career_stats?.years?.getOrNull(2)
            if (secondYear != null) {
                mAdapter!!.setSecondYear(
                    getRowData(secondYear.stats, getString(R.string.player_profile_ytd_stats, secondYear.season))
                )
            }

            val threeYearAvg = mPlayerProfileData?.stats?.career_stats?.threeYear
            if (threeYearAvg != null) {
                mAdapter!!.setThreeYearAvg(
                    getRowData(threeYearAvg.stats, getString(R.string.player_profile_yr_avg_stats, "3"))
                )
            }

            // Trends visibility uses the flag at load time, so data that arrives while paused
            // keeps trends hidden until onResume.
            if (shouldShowFantasyTrends()) {
                mAdapter!!.setFantasyTrends(mPlayerProfileData!!.fantasyTrends)
                mAdapter!!.setShowTrendsData(tabIsVisible)
            }
        }
    }

    // Hides the progress indicator once any row has been processed
    private fun getRowData(stats: PlayerStats?, title: String): ProfileStatsAdapter.RowData? {
        // Runs before stats is checked, so even a row with null stats hides the indicator.
        showProgressIndicator(false)
        return stats?.let { buildRowData(title, it) }
    }

    abstract fun shouldShowFantasyTrends(): Boolean
    abstract fun buildRowData(sectionTitle: String?, playerStats: PlayerStats?): ProfileStatsAdapter.RowData?

    override fun onResume() {
        super.onResume()
        tabIsVisible = true
        if (mPlayerProfileData != null) {
            // Enables trends only after some profile has loaded, whatever shouldShowFantasyTrends
            // returns.
            mAdapter!!.setShowTrendsData(true)
        }
    }

    override fun onPause() {
        super.onPause()
        tabIsVisible = false
    }

    /**
     * Returns an empty string when the body, nested profile, player or chosen position is missing;
     * any mode other than primary selects the secondary position.
     */
    protected fun getPosition(profile: PlayerProfileBody?): String {
        if (profile?.player_profile?.player != null) {
            val player = profile.player_profile?.player
            return if (mPositionMode.currentMode == PositionMode.MODE_PRIMARY) {
                player?.position ?: ""
            } else
                player?.positionSecondary ?: ""
        }
        return ""
    }

    fun setupRecyclerView() {
        mAdapter = ProfileStatsAdapter()
        binding.recyclerView.adapter = mAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.PositionModeChangeEvent?) {
        // Ignores null events and events without a mode; the reload rebuilds every row so that
        // subclasses can use the new mode through getPosition.
        if (hasValidBaseActivity() && event != null && event.positionMode != null) {
            mPositionMode = event.positionMode
            loadData()
        }
    }

    companion object {

        const val ARG_POSITION_MODE = "position_mode"
        const val STATE_IS_VISIBLE = "state_is_visible"
    }
}
