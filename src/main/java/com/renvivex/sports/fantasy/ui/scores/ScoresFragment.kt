/*
 * Shows live league scoring for one fantasy team. The team arrives as a Parcelable argument.
 * Requests go to the view model through leagueScoringRequest, and results come back through
 * leagueScoringLD into handleLeagueScoringResponse. The first result with live_scoring fills a
 * newest-first period dropdown and sets mSelectedPeriod. Every result is handed to a ranked or
 * points adapter, chosen by the league's scoring type, whose resume, pause and destroy follow the
 * fragment lifecycle. Refresh, resume, period picks and a tagged retry event all send a request
 * with the current period, and a game tracker event opens GameTrackerActivity.
 */
package com.renvivex.sports.fantasy.ui.scores

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.scoring.LiveScoringBody
import com.renvivex.sports.fantasy.databinding.FragmentScoresBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueScoringRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.gametracker.GameTrackerActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScoresFragment : BaseFragment() {
    private var _binding: FragmentScoresBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val mScoresViewModel: ScoresViewModel by viewModels()

    private var mMyFantasyTeam: MyFantasyTeam? = null
    /**
     * Stays null until the dropdown is first filled, so the first request carries a null period.
     */
    var mSelectedPeriod: String? = null
    /**
     * Once this and mSelectedPeriod are set, updatePeriodsIfNecessary never rebuilds the dropdown
     * again.
     */
    var mCurrentPeriodForLeague: String? = null
    var mLiveScoringBody: LiveScoringBody? = null

    var mPeriodAdapter: ArrayAdapter<String>? = null
    var mScoresAdapter: ScoresAdapter? = null

    val RETRY_TAG: String = "retry_scores"

    companion object {
        const val CONTENT_LOADED_TAG = "content_loaded_avg_draft_position"
        fun newInstance(myFantasyTeam: MyFantasyTeam?): ScoresFragment {
            val bundle = Bundle().apply {
                // The key must match the one read in onCreate.
                putParcelable("extra_my_fantasy_team", myFantasyTeam)
            }

            return ScoresFragment().apply { arguments = bundle }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMyFantasyTeam = requireArguments().getParcelable("extra_my_fantasy_team")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle so results stop arriving after onDestroyView, when binding
        // would throw.
        mScoresViewModel.leagueScoringLD.observe(viewLifecycleOwner) { leagueScoringLiveData ->
            this.handleLeagueScoringResponse(
                leagueScoringLiveData
            )
        }
    }

    /**
     * Sticky delivery hands over a retry posted while unregistered; only this tag is handled and
     * then removed, so it runs once and other tags stay sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG == event.tag) {
            requestLeagueLiveScoringInfo()
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    fun handleLeagueScoringResponse(response: Resource<DataOrError<LiveScoringBody>>) {

        when (response) {
            is Resource.Success -> {
                showProgressIndicator(false)
                // A null body hides the period layout and leaves the adapter untouched.
                mLiveScoringBody = response.data?.data
                updatePeriodsIfNecessary()
                mLiveScoringBody?.let { mScoresAdapter?.setData(it) }
            }

            is Resource.Error -> {
                showProgressIndicator(false)
                // requireContext throws when detached, hence the guard; the cast expects the host
                // to be a BaseActivity.
                if (activity != null && !isDetached) {
                    val errorMsg: String? = response.data?.getErrorMessage(requireContext())
                    (activity as BaseActivity).showMsgDialogWithRetry(
                        RETRY_TAG,
                        getString(R.string.error_dialog_title), errorMsg
                    )
                }
            }

            is Resource.Loading -> {
                showProgressIndicator(true)
            }

            is Resource.Reset -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        mScoresAdapter?.resume()
        // Every resume fetches fresh scores.
        requestLeagueLiveScoringInfo()
    }

    override fun onPause() {
        mScoresAdapter?.pause()
        super.onPause()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentScoresBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        showProgressIndicator(true)

        setupRefreshLayout()
        setupPeriodDropdown()
        // Needs binding assigned and mMyFantasyTeam read in onCreate.
        updateRecyclerAdapter()
        return binding.root
    }

    override fun onDestroyView() {
        mScoresAdapter?.destroy()
        _binding = null
        super.onDestroyView()
    }

    private fun updateRecyclerAdapter() {
        // Releases the old adapter first; if team or activity is missing, the recycler gets no
        // adapter.
        mScoresAdapter?.destroy()
        if (mMyFantasyTeam == null) {
            return
        }
        if (baseActivity == null) {
            return
        }

        val fantasySharedPref = baseActivity!!.fantasySharedPref
        mScoresAdapter =
            if ((mMyFantasyTeam!!.leagueScoringType ?: "") == "ranked"
                || (mMyFantasyTeam!!.leagueScoringType ?: "") == "roto"
            ) {
                RankedScoresAdapter(requireContext(), fantasySharedPref, mMyFantasyTeam!!)
            } else {
                PointsScoresAdapter(requireContext(), fantasySharedPref, mMyFantasyTeam!!)
            }
        binding.recyclerView.adapter = mScoresAdapter

        mScoresAdapter?.setupAd("scores/")
        mScoresAdapter?.resume()
    }

    private fun setupRefreshLayout() {
        // A pull-to-refresh reissues the request with the current period.
        refreshLayout!!.setOnRefreshListener { requestLeagueLiveScoringInfo() }
    }

    /**
     * Entries run newest first, so the period is count minus index: with 4 entries, index 0 gives
     * "4" and index 3 gives "1". max only stops a negative result.
     */
    private fun updateSelectedPeriod(spinnerIndex: Int) {
        //get period by changing spinnerIndex to int value
        mSelectedPeriod = max(
            0, (
                    mPeriodAdapter!!.count - spinnerIndex)
        ).toString()
    }

    fun setupPeriodDropdown() {
        //label to show Period 4/3 etc
        mPeriodAdapter = ArrayAdapter(
            requireContext(),
            R.layout.dropdown_item_scores_period_selected,
            R.id.title
        )
        mPeriodAdapter!!.setDropDownViewResource(R.layout.dropdown_item_scores_period)
        binding.periods.setAdapter(mPeriodAdapter)
        binding.periods.setOnTouchListener(mPeriodDropdownListener)
        binding.periods.setOnItemSelectedListener(mPeriodDropdownListener)
        // Hidden until a response supplies periods.
        binding.periods.visibility = View.INVISIBLE
    }

    var mPeriodDropdownListener: DropdownItemSelectedListener =
        object : DropdownItemSelectedListener() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // updatePeriodsIfNecessary locks the listener before it fills and selects entries,
                // so those programmatic changes send no extra request.
                if (isLocked) {
                    return
                }
                updateSelectedPeriod(position)
                requestLeagueLiveScoringInfo()
            }
        }

    private fun updatePeriodsIfNecessary() {
        val liveScoring: LiveScoringBody? = mLiveScoringBody
        // Without live_scoring the whole period row is hidden.
        if (liveScoring?.live_scoring == null) {
            binding.periodsLayout.visibility = View.GONE
            return
        }
        // Runs only until both values are set, so later responses keep the user's choice.
        if (mSelectedPeriod == null || mCurrentPeriodForLeague == null) {
            mCurrentPeriodForLeague = mLiveScoringBody!!.live_scoring!!.period
            val periodCount: Int =
                FantasyDataUtils.defaultIfNotInteger(mCurrentPeriodForLeague, 0)
            val periodStrings: Array<String?> =
                arrayOfNulls<String>(periodCount)

            run {
                var i = 0
                while (i < periodCount) {
                    //set period value to strings dynamically
                    periodStrings[i] = getString(R.string.scores_period, periodCount - i)
                    i++
                }
            }
            //Show period layout only when periodCount greater than zero
            if (periodCount > 0) {
                binding.periodsLayout.visibility = View.VISIBLE
            } else {
                binding.periodsLayout.visibility = View.GONE
            }
            // The spinner is shown even when its parent layout is gone.
            binding.periods.visibility = View.VISIBLE
            mPeriodDropdownListener.lock()
            mPeriodAdapter!!.clear()
            mPeriodAdapter!!.addAll(*periodStrings)
            if (periodCount > 0) {
                binding.periods.setSelection(0)
                // Index 0 is the current period, so mSelectedPeriod becomes periodCount as a
                // string.
                updateSelectedPeriod(0)
            }
            mPeriodAdapter!!.notifyDataSetChanged()
        }
    }

    private fun requestLeagueLiveScoringInfo() {
        // Without a team there is nothing to request, so only the spinner is cleared.
        if (mMyFantasyTeam == null) {
            showProgressIndicator(false)
            return
        }
        showProgressIndicator(true)
        // postValue is allowed off the main thread; rapid posts before dispatch keep only the
        // latest request.
        mScoresViewModel.leagueScoringRequest.postValue(
            LeagueScoringRequest(
                mMyFantasyTeam!!.sport,
                mMyFantasyTeam!!.leagueId, mSelectedPeriod
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.StartGameTrackerAction) {
        // The sport comes from leagueKey, not from the team's sport used in requests; a missing or
        // empty value means no launch.
        val sport: String? = if (mMyFantasyTeam != null && mMyFantasyTeam!!.leagueKey != null) {
            mMyFantasyTeam!!.leagueKey!!.sport
        } else null

        if (!sport.isNullOrEmpty()) {
            val intent = ActivityUtils.IntentBuilder(activity, GameTrackerActivity::class.java)
                .myFantasyTeam(mMyFantasyTeam).build()
            intent.putExtra("team_id", event.teamId)
            intent.putExtra("matchup_id", event.matchupId)
            intent.putExtra("is_myteam_matchup", event.isMyTeamMatchup)
            // Can be null if no period list has been loaded yet.
            intent.putExtra("period", mSelectedPeriod)
            val ctx: Context = requireContext()
            ctx.startActivity(intent)
        }
    }
}
