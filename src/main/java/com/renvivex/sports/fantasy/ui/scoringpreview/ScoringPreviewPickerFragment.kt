/*
 * Lets the user pick a scoring period and a matchup for a fantasy team, and asks the shared
 * activity view model for a scoring preview for that choice. On its first start it posts a preview
 * request using the matchup and period ids from its arguments. The first successful preview gives
 * the highest period number and the default matchup, and these trigger a schedule request. The
 * schedule response fills the period dropdown with periods up to that number, selects the last one
 * and fills the matchups. Dropdown selections post new preview requests, and
 * isFetchingScoringPreview blocks further ones until a response or a retry event clears it.
 */
package com.renvivex.sports.fantasy.ui.scoringpreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.activityViewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.schedule.MatchUp
import com.renvivex.sports.fantasy.data.schedule.Period
import com.renvivex.sports.fantasy.data.schedule.ScheduleBody
import com.renvivex.sports.fantasy.data.scoringpreview.ScoringPreviewBody
import com.renvivex.sports.fantasy.databinding.FragmentScoringPreviewPickerBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.ScheduleRequest
import com.renvivex.sports.fantasy.repository.ScoringPreviewRequest
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class ScoringPreviewPickerFragment : BaseFragment() {
    private var _binding: FragmentScoringPreviewPickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * While true, fetchScoringPreview returns at once; it is cleared by every preview success or
     * error and by the retry event.
     */
    private var isFetchingScoringPreview = false
    val STATE_IS_FETCHING_SCORING_PREVIEW = "state_is_fetching_scoring_preview"
    val RETRY_TAG = "retry_tag_scoring_preview"
    /**
     * Set only when there is no saved state, and never reset to false here, so each onStart posts
     * a preview request, subject to the isFetchingScoringPreview guard.
     */
    var isFirstFetch = false

    /**
     * Scoped to the activity, so its LiveData can still hold a response from an earlier view and
     * redeliver it when observed again.
     */
    private val mViewModel: ScoringPreviewViewModel by activityViewModels()
    var mScheduleBody: ScheduleBody? = null
    var mMyFantasyTeam: MyFantasyTeam? = null
    /**
     * Period number taken from the preview, or -1 when it is missing or not an integer;
     * updatePeriods does nothing while this is negative.
     */
    var mMaxPeriod = 0
    var mDefaultMatchUpId: String? = null
    var mDefaultPeriodId: String? = null

    var mSelectedPeriod: Period? = null
    var mSelectedMatchup: MatchUp? = null
    var mPeriodAdapter: PeriodsAdapter? = null
    var mMatchupsAdapter: MatchupsAdapter? = null

    /**
     * Passing true sends only the chosen period with no matchup id, so the matchup in the response
     * becomes the new default.
     */
    var mPeriodDropdownListener: DropdownItemSelectedListener = object : DropdownItemSelectedListener() {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (isLocked()) return

            mSelectedPeriod = mPeriodAdapter!!.getItem(position)
            fetchScoringPreview(true)
        }
    }

    var mMatchupDropdownListener: DropdownItemSelectedListener = object : DropdownItemSelectedListener() {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Selections that arrive while the listener reports itself locked are ignored and post
            // no request.
            if (isLocked()) return

            mSelectedMatchup = mMatchupsAdapter!!.getItem(position)
            fetchScoringPreview()
        }
    }

    companion object {
        private const val ARG_MATCHUP_ID = "matchup_id"
        private const val ARG_PERIOD_ID = "period_id"

        /**
         * Either id may be null; they become mDefaultMatchUpId and mDefaultPeriodId and are used
         * by the first request.
         */
        fun newInstance(matchupId: String?, periodId: String?): ScoringPreviewPickerFragment {
            val fragment = ScoringPreviewPickerFragment()
            val args = Bundle()
            args.putString(ARG_MATCHUP_ID, matchupId)
            args.putString(ARG_PERIOD_ID, periodId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentScoringPreviewPickerBinding.inflate(inflater, container, false)

        doViewBinding(binding.root)

        setupPeriodDropdown()
        setupMatchupDropdown()

        // After recreation only the fetch flag is restored and isFirstFetch stays false, so no new
        // request is made and the screen relies on the view model redelivering its last values.
        if (savedInstanceState != null) {
            isFetchingScoringPreview =
                savedInstanceState.getBoolean(STATE_IS_FETCHING_SCORING_PREVIEW, false)
        } else {
            // start fetching
            isFirstFetch = true
        }
        // LiveData delivers to viewLifecycleOwner only once it is started, which is after this
        // method returns, so the argument ids below are read before any response is handled.
        setupViewModel()

        arguments?.apply {
            mDefaultMatchUpId = getString(ARG_MATCHUP_ID)
            mDefaultPeriodId = getString(ARG_PERIOD_ID)
        }

        // Resolved through the getter below, which caches the team taken from a BaseActivity.
        mMyFantasyTeam = myFantasyTeam

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * EventBus registration for this fragment is done in onStart and onStop below.
     */
    override fun registerOnEventBus() = false

    private fun setupViewModel() {
        mViewModel.scoringPreviewLD.observe(viewLifecycleOwner) { resource ->
            handleScoringPreviewResponse(resource!!)
        }

        // observe periods, matchups
        mViewModel.scheduleLD.observe(viewLifecycleOwner) { resource ->
            handleScheduleResponse(resource!!)
        }
    }

    private fun handleScoringPreviewResponse(response: Resource<DataOrError<ScoringPreviewBody>>) {
        when (response) {
            // here i don't want to show loading indicator
            is Resource.Reset, is Resource.Loading -> {}
            is Resource.Success -> {
                isFetchingScoringPreview = false

                // successfully fetch scoring preview
                if (response.data == null) return
                val data = response.data!!.data

                // no period selected yet -> fetch periods, matchups
                if (mSelectedPeriod == null) {
                    mMaxPeriod = getMaxPeriod(data)
                    mDefaultMatchUpId = getDefaultMatchUpId(data)

                    // fetch periods and matchups
                    mViewModel.scheduleRequest.postValue(
                        ScheduleRequest(
                            sport = mMyFantasyTeam!!.sport,
                            leagueId = mMyFantasyTeam!!.leagueId,
                            teamId = null
                        )
                    )
                }

                // Locks the matchup listener so the setSelection call made by selectDefaultMatchup
                // is ignored and does not post another preview request.
                mMatchupDropdownListener.lock()
                mDefaultMatchUpId = getDefaultMatchUpId(data)
                // On the first preview the period is still null, so this returns at once and the
                // matchups are filled later by updatePeriods.
                updateMatchups(mSelectedPeriod)

                // hide this card in screen if all data is being blocked
                if (data == null || (data.hasExceptions() && view != null)) {
                    requireView().visibility = View.GONE
                }
            }
            is Resource.Error -> {
                isFetchingScoringPreview = false

                // The retry button comes back as a RetryApiRequestEvent carrying RETRY_TAG, which
                // onEventMainThread handles.
                if (activity != null && !isDetached) {
                    (activity as BaseActivity?)!!.showMsgDialogWithRetry(
                        RETRY_TAG,
                        getString(R.string.error_dialog_title),
                        response.data?.getErrorMessage(requireContext())
                    )
                }
            }
        }
    }

    private fun handleScheduleResponse(response: Resource<DataOrError<ScheduleBody>>) {
        when (response) {
            is Resource.Reset, is Resource.Loading -> {}
            is Resource.Success -> {
                showProgressIndicator(false)

                if (response.data == null) return
                // A null body is stored as well; updatePeriods then finds no periods and returns.
                mScheduleBody = response.data!!.data

                updatePeriods()
            }
            is Resource.Error -> {
                showProgressIndicator(false)

                if (activity != null && !isDetached) {
                    (activity as BaseActivity?)!!.showMsgDialogWithRetry(
                        RETRY_TAG,
                        getString(R.string.error_dialog_title),
                        response.data?.getErrorMessage(requireContext())
                    )
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(
            STATE_IS_FETCHING_SCORING_PREVIEW, isFetchingScoringPreview
        )
    }

    override fun onStart() {
        super.onStart()
        // The subscriber is sticky, so a retry event posted while the fragment was stopped is
        // delivered as soon as it registers here.
        EventBus.getDefault().register(this)

        if (isFirstFetch) fetchScoringPreview()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        // Other screens use the same event type, so only this fragment's tag is handled.
        if (RETRY_TAG != event.tag) return
        // Removing the sticky event stops it from being delivered again on the next onStart.
        EventBus.getDefault().removeStickyEvent(event)

        isFetchingScoringPreview = false
        fetchScoringPreview()
    }

    /**
     * Chooses the ids in this order: selected period alone when noMatchup is true; else selected
     * period and matchup when both are set; else the default ids, as on the first fetch.
     */
    private fun fetchScoringPreview(noMatchup: Boolean = false) {
        if (isFetchingScoringPreview) {
            return
        }
        isFetchingScoringPreview = true

        var periodId: String? = null
        var matchupId: String? = null

        when {
            mSelectedPeriod != null && noMatchup -> {
                periodId = mSelectedPeriod!!.id
            }
            mSelectedPeriod != null && mSelectedMatchup != null -> {
                periodId = mSelectedPeriod!!.id
                matchupId = mSelectedMatchup!!.id
            }
            else -> {
                periodId = mDefaultPeriodId
                matchupId = mDefaultMatchUpId
            }
        }

        mViewModel.scoringPreviewRequest.postValue(
            ScoringPreviewRequest(
                sport = mMyFantasyTeam!!.sport,
                leagueId = mMyFantasyTeam!!.leagueId,
                period = periodId,
                matchupId = matchupId
            )
        )
    }

    fun setupPeriodDropdown() {
        mPeriodAdapter = PeriodsAdapter(requireContext())
        binding.periodSpinner.setAdapter(mPeriodAdapter)
        binding.periodSpinner.setOnTouchListener(mPeriodDropdownListener)
        binding.periodSpinner.onItemSelectedListener = mPeriodDropdownListener
    }

    fun setupMatchupDropdown() {
        mMatchupsAdapter = MatchupsAdapter(requireContext())
        binding.matchupSpinner.setAdapter(mMatchupsAdapter)
        binding.matchupSpinner.setOnTouchListener(mMatchupDropdownListener)
        binding.matchupSpinner.onItemSelectedListener = mMatchupDropdownListener
    }

    private fun updatePeriods() {
        try {
            val periods = mScheduleBody?.schedule?.periods
            // A missing schedule or a maximum of -1 leaves the dropdowns unchanged.
            if (periods == null || mMaxPeriod < 0) return

            val newPeriods: MutableList<Period> = filterPeriods(periods, mMaxPeriod)

            mPeriodAdapter!!.updateData(newPeriods)
            // This is -1 when the adapter holds no periods after the update.
            val lastIndex = mPeriodAdapter!!.getCount() - 1

            // adapter came out empty although periods were filtered in -> log state
            if (newPeriods.size > 0 && lastIndex == -1) {
                val current = LocalDateTime.now()
                val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")
                FirebaseCrashlytics.getInstance()
                    .log("timestamp: ${current.format(formatter)} periods.size = ${newPeriods.size}, lastIndex = $lastIndex")
            }

            // Selects the last period, the highest one allowed; any exception from these calls is
            // recorded by the catch below instead of ending the method abruptly.
            mSelectedPeriod = mPeriodAdapter!!.getItem(lastIndex)
            binding.periodSpinner.setSelection(lastIndex)
            updateMatchups(mSelectedPeriod)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun updateMatchups(period: Period?) {
        // A null period or a null matchup list leaves the matchup adapter unchanged.
        val matchups = period?.matchups ?: return
        // If no id matches the default, mSelectedMatchup and the spinner keep their previous
        // values.
        selectDefaultMatchup(matchups)
        mMatchupsAdapter!!.updateData(matchups)
    }

    private fun selectDefaultMatchup(matchUps: List<MatchUp>) {
        for (index in 0 until matchUps.size) {
            val matchup = matchUps[index]
            if (matchup.id == null) continue

            // Example: default "12" with ids [null, "7", "12"] skips the null, passes "7" and
            // selects index 2.
            if (mDefaultMatchUpId == matchup.id) {
                mSelectedMatchup = matchup
                binding.matchupSpinner.setSelection(index)
                break
            }
        }
    }

    /**
     * Example: period "5" gives 5, while null or a value that defaultIfNotInteger does not accept
     * gives the fallback -1.
     */
    private fun getMaxPeriod(scoringPreview: ScoringPreviewBody?) =
        if (scoringPreview?.matchup_preview?.period == null) {
            -1
        } else {
            FantasyDataUtils.defaultIfNotInteger(scoringPreview.matchup_preview!!.period, -1)
        }

    private fun getDefaultMatchUpId(scoringPreview: ScoringPreviewBody?) =
        if (scoringPreview?.matchup_preview?.matchup?.id == null) {
            null
        } else {
            scoringPreview.matchup_preview!!.matchup!!.id
        }

    /**
     * Keeps order and drops periods whose id is null or not an integer; example: ids
     * ["1","2","x","4"] with a maximum of 2 give ["1","2"].
     */
    private fun filterPeriods(periods: List<Period>, maxPeriod: Int): MutableList<Period> {
        val ret = mutableListOf<Period>()
        for (index in periods.indices) {
            val period = periods[index]

            if (period.id == null) continue
            val periodIndex = FantasyDataUtils.defaultIfNotInteger(period.id, -1)

            if (periodIndex != -1 && periodIndex <= maxPeriod) {
                ret.add(period)
            }
        }

        return ret
    }

    /**
     * Returns the cached team when one is set; otherwise it reads the team from a BaseActivity and
     * caches it, and it stays null for any other host, which the !! uses elsewhere would throw on.
     */
    private val myFantasyTeam: MyFantasyTeam?
        get() {
            if (mMyFantasyTeam != null) {
                return mMyFantasyTeam
            }
            val activity = activity
            if (activity is BaseActivity) {
                mMyFantasyTeam = activity.myFantasyTeam
            }
            return mMyFantasyTeam
        }
}
