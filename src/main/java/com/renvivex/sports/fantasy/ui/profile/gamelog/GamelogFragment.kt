/*
 * Shows a player's game log as a scrolling data table. onCreate reads the team and position mode
 * from arguments, and onCreateView picks a sport-specific GamelogStats. Each profile emission from
 * the shared view model caches the body and rebuilds the rows. A PositionModeChangeEvent replaces
 * the mode and rebuilds from the cached body.
 */
package com.renvivex.sports.fantasy.ui.profile.gamelog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.DataTableVerticalShadowsWithStickyHeaderDecoration
import selvimex.datatable.widget.enableDataTableScrollGestureDetection
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentProfileGamelogBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.data.profile.PlayerProfileBody
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.profile.Events
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileData
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileViewModel
import com.renvivex.sports.fantasy.ui.profile.PositionMode
import com.renvivex.sports.fantasy.ui.profile.gamelog.stats.BaseballGamelogStats
import com.renvivex.sports.fantasy.ui.profile.gamelog.stats.BasketballGamelogStats
import com.renvivex.sports.fantasy.ui.profile.gamelog.stats.FootballGamelogStats
import com.renvivex.sports.fantasy.ui.profile.gamelog.stats.GamelogHeaderRow
import com.renvivex.sports.fantasy.ui.profile.gamelog.stats.GamelogStats
import com.renvivex.sports.fantasy.ui.profile.gamelog.stats.HockeyGamelogStats
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GamelogFragment : BaseFragment() {
    /**
     * Scoped to the parent fragment, so this fragment shares the parent's PlayerProfileViewModel
     * and its LiveData.
     */
    val viewModel: PlayerProfileViewModel by viewModels({ requireParentFragment() })

    private var _binding: FragmentProfileGamelogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentProfileGamelogBinding get() = _binding!!

    private var mAdapter: GamelogViewAdapter? = null
    private var mGamelogStats: GamelogStats? = null
    private var mTeam: MyFantasyTeam? = null
    private var mPlayerProfileBody: PlayerProfileBody? = null
    /**
     * Primary mode is the fallback when the arguments carry no mode.
     */
    private var mPositionMode = PositionMode(PositionMode.MODE_PRIMARY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the team stays null and the default mode is kept.
        val args = arguments ?: Bundle.EMPTY
        mTeam = args.getParcelable("extra_my_fantasy_team")
        mPositionMode = args.getParcelable(ARG_POSITION_MODE) ?: mPositionMode
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentProfileGamelogBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        // Set initial value to true since we assume we want to show the progress spinner until
        // we know otherwise.
        showProgressIndicator(true)
        // A null team or league key gives "", which falls through to the football stats, as does
        // any sport string not matched exactly.
        val sport = mTeam?.leagueKey?.sport.orEmpty()
        mGamelogStats = when (sport) {
            "baseball" -> {
                // Only the baseball stats receive the position mode, and only the basketball stats
                // receive the team.
                BaseballGamelogStats(context, mPositionMode)
            }
            "hockey" -> {
                HockeyGamelogStats(context)
            }
            "basketball" -> {
                BasketballGamelogStats(context, mTeam)
            }
            else -> {
                FootballGamelogStats(requireContext())
            }
        }
        binding.recyclerView.apply {
            layoutManager = DataTableLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            // The vertical shadow is offset by the table's left column width.
            addItemDecoration(DataTableVerticalShadowsWithStickyHeaderDecoration(requireContext(),
                    verticalShadowOffsetResId = R.dimen.gamelog_table_left_column_width))
            enableDataTableScrollGestureDetection()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so no emission reaches the binding after onDestroyView.
        viewModel.playerProfileDataLD.observe(viewLifecycleOwner, { data: PlayerProfileData? -> handleProfileInfoLD(data) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun handleProfileInfoLD(playerProfileData: PlayerProfileData?) {
        // The spinner is hidden even on a null emission, which leaves the cached body and current
        // table untouched.
        showProgressIndicator(false)
        playerProfileData?.let {
            mPlayerProfileBody = it.playerProfileBody
            updateGamelogStats(mPlayerProfileBody)
        }
    }

    override fun onResume() {
        super.onResume()
        // The spinner shows again only if no body has arrived yet, for example when resuming
        // before the first emission.
        when (mPlayerProfileBody) {
            null -> showProgressIndicator(true)
            else -> showProgressIndicator(false)
        }
    }

    private fun updateGamelogStats(body: PlayerProfileBody?) {
        var position = body?.player_profile?.player?.position
        // The empty check uses the primary position even in secondary mode.
        if (body == null || position == null) {
            binding.viewFlipper.displayedChild= EMPTY_PAGE
            return
        } else if (body.gamelog.isNullOrEmpty()) {
            binding.viewFlipper.displayedChild = EMPTY_PAGE
            return
        } else {
            binding.viewFlipper.displayedChild = DATA_PAGE
        }
        // A missing position becomes "", so secondary mode with no positionSecondary formats stats
        // for "".
        position = when (mPositionMode.currentMode == PositionMode.MODE_PRIMARY) {
            true -> body.player_profile?.player?.position ?: ""
            false -> body.player_profile?.player?.positionSecondary ?: ""
        }
        mGamelogStats?.run {
            // Rows are cleared first, because this runs again on every emission and mode change
            // and would otherwise duplicate sections.
            clear()
            var year = FantasyDataUtils.defaultIfNotInteger(body.year_for_gamelog, 0)
            // The same header titles serve both the current-year and previous-year sections.
            val headerStats = getStatTitlesForPosition(position)
            addGameLogHeader(GamelogHeaderRow(year, headerStats))
            addGameLogStats(formatStatsForPosition(position,
                    body.gamelog.filterNotNull()))

            // A previous-year section with its own header is appended after the current year, and
            // year titles are switched on only in that case.
            val prevYearStats = body.prev_year_gamelog
            if (prevYearStats != null) {
                year = FantasyDataUtils.defaultIfNotInteger(body.year_for_prev_gamelog, 0)
                addGameLogHeader(GamelogHeaderRow(year, headerStats))
                addGameLogStats(formatStatsForPosition(position,
                        prevYearStats.filterNotNull()))
                showYearTitles = true
            }
        }

        // A fresh adapter is built on each rebuild; mGamelogStats is always set in onCreateView
        // before data can arrive.
        mAdapter = GamelogViewAdapter(mGamelogStats!!)
        binding.recyclerView.adapter = mAdapter

        // This is posted only after a table is built, never on the empty-page paths, and the tag
        // lets subscribers tell which content finished.
        EventBus.getDefault().post(CommonEvents.ContentLoadedEvent(CONTENT_LOADED_TAG))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.PositionModeChangeEvent?) {
        // Events are ignored without a valid base activity or without a mode. Otherwise the table
        // is rebuilt from the cached body, which shows the empty page if no body has arrived.
        if (!hasValidBaseActivity()) {
            return
        }
        if (event == null || event.positionMode == null) {
            return
        }
        mPositionMode = event.positionMode!!
        updateGamelogStats(mPlayerProfileBody)
    }

    companion object {
        /**
         * onCreate reads back the same key, and the team uses the literal key
         * "extra_my_fantasy_team" in both places.
         */
        protected const val ARG_POSITION_MODE = "position_mode"
        const val CONTENT_LOADED_TAG = "content_loaded_gamelog"
        private const val DATA_PAGE = 0
        private const val EMPTY_PAGE = 1

        /**
         * Either argument may be null: a null mode falls back to primary in onCreate, and a null
         * team selects football stats.
         */
        fun newInstance(team: MyFantasyTeam?,
                        positionMode: PositionMode?): GamelogFragment {
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", team)
            args.putParcelable(ARG_POSITION_MODE, positionMode)
            val fragment = GamelogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
