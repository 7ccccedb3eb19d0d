/*
 * Shows a player's overview cards, built from profile data that the parent fragment publishes
 * through a shared PlayerProfileViewModel. onCreate reads the fantasy team and position mode from
 * the arguments. onViewCreated creates the adapter and then starts observing the ViewModel, so the
 * adapter exists before any response arrives. Each response either fills the adapter or switches
 * to the empty page. A visibility flag, kept across onResume/onPause and saved state, tells the
 * adapter whether to show trend data. A delivered position-mode event updates the adapter's mode.
 */
package com.renvivex.sports.fantasy.ui.profile.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.renvivex.sports.fantasy.databinding.FragmentProfileOverviewBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.profile.Events
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileData
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileViewModel
import com.renvivex.sports.fantasy.ui.profile.PositionMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * This fragment is used to show Player overview data.
 */
class PlayerOverviewFragment : BaseFragment() {
    private var _binding: FragmentProfileOverviewBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    var mOverviewAdapter: OverviewViewAdapter? = null
    var mOverview: Overview? = null
    private var mPlayerProfileData: PlayerProfileData? = null
    var mMyFantasyTeam: MyFantasyTeam? = null
    private var mPositionMode: PositionMode? = null

    /**
     * Using ViewModel to share the variables between the parent fragment and
     * its child [PlayerOverviewFragment].
     */
    val viewModel: PlayerProfileViewModel by viewModels(
            ownerProducer = { requireParentFragment() }
    )
    /**
     * True only while the fragment is resumed. It is saved with the instance state and passed to
     * the adapter to decide whether trend data is shown.
     */
    private var tabIsVisible = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both fields stay null and are passed on as null to Overview and the
        // adapter.
        arguments?.let {
            mMyFantasyTeam = it
                    .getParcelable("extra_my_fantasy_team")
            mPositionMode = it
                    .getParcelable(EXTRA_POSITION_MODE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProfileOverviewBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    /**
     * Wire up all views after the view is created.
     *
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.switcher.isNestedScrollingEnabled = true
        showProgressIndicator(true)
        setupRecyclerView()
        // Only restores the saved flag after recreation; onResume sets it to true again once the
        // fragment resumes.
        savedInstanceState?.let {
            tabIsVisible = it.getBoolean(STATE_IS_VISIBLE)
        }

        // Both observers are tied to the view lifecycle, so they stop together with the view whose
        // binding they use.
        viewModel.playerProfileDataLD.observe(viewLifecycleOwner) { handleProfileInfoResponse(it) }
        // Each new request shows the progress indicator again until handleProfileInfoResponse
        // hides it.
        viewModel.playerProfileRequest.observe(viewLifecycleOwner) { showProgressIndicator(true) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_IS_VISIBLE, tabIsVisible)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * NOTE: Response failure is already handled in this method.
     */
    fun handleProfileInfoResponse(playerProfileData: PlayerProfileData?) {
        showProgressIndicator(false)

        // A null response and a response without a playerProfile are handled alike and both show
        // the empty page.
        if (playerProfileData?.playerProfile != null) {
            mPlayerProfileData = playerProfileData
            mOverview = Overview(
                requireActivity().applicationContext, mPlayerProfileData!!, mMyFantasyTeam, mPositionMode
            )
            // With zero cards the adapter is not updated, so it keeps whatever data it held
            // before.
            if (mOverview!!.getCardCount() == 0) {
                binding.switcher.displayedChild = SWITCHER_EMPTY_PAGE
            } else {
                binding.switcher.displayedChild = SWITCHER_CONTENT_PAGE
                // The adapter is non-null here because setupRecyclerView runs in onViewCreated
                // before the observers are registered.
                mOverviewAdapter!!.setData(mOverview!!)
                mOverviewAdapter!!.setShowTrendsData(tabIsVisible)
            }
        } else {
            binding.switcher.displayedChild = SWITCHER_EMPTY_PAGE
        }
    }

    private fun setupRecyclerView() {
        mOverviewAdapter = OverviewViewAdapter(activity, mPositionMode)
        binding.recyclerView.adapter = mOverviewAdapter
    }

    override fun onResume() {
        super.onResume()
        tabIsVisible = true
        // The adapter is only told once data has arrived. Data that arrives later picks up
        // tabIsVisible in handleProfileInfoResponse.
        if (mPlayerProfileData != null) {
            mOverviewAdapter!!.setShowTrendsData(true)
        }
    }

    override fun onPause() {
        super.onPause()
        tabIsVisible = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.PositionModeChangeEvent?) {
        // Events without a position mode are ignored. notifyDataSetChanged rebinds every row so
        // that each one uses the new mode.
        if (hasValidBaseActivity() && event != null && event.positionMode != null) {
            mPositionMode = event.positionMode
            mOverviewAdapter!!.setPositionMode(mPositionMode)
            mOverviewAdapter!!.notifyDataSetChanged()
        }
    }

    companion object {
        /*
         * View pages
         */
        private const val SWITCHER_CONTENT_PAGE = 0
        private const val SWITCHER_EMPTY_PAGE = 1
        private const val STATE_IS_VISIBLE = "state_is_visible"

        const val CONTENT_LOADED_TAG = "content_loaded_avg_draft_position"
        private const val EXTRA_POSITION_MODE = "position_mode"

        fun newInstance(
            myFantasyTeam: MyFantasyTeam?,
            positionMode: PositionMode?
        ): PlayerOverviewFragment {
            val fragment = PlayerOverviewFragment()
            val bundle = Bundle()
            // onCreate reads both values back under the same keys. Null values are allowed.
            bundle.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            bundle.putParcelable(EXTRA_POSITION_MODE, positionMode)
            fragment.arguments = bundle
            return fragment
        }
    }
}
