/*
 * Shows the lobby of one mock draft and lets the user join it, quit it and move into the draft
 * room when it starts. The host calls initializeFragment to supply the team, draft id and labels.
 * Lobby details are then requested through the shared activity view model on resume and every 30
 * seconds, and LiveData observers feed each response into the header, the member list adapter and
 * the joined flag. Join and quit requests arrive as EventBus events, go out through the same view
 * model, and on success trigger a fresh lobby request. A countdown, restarted from each successful
 * lobby response that carries one, drives the clock and, for a joined user, opens the draft room
 * when it ends.
 */
package com.renvivex.sports.fantasy.ui.draftcentral.draftlobbydetails

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.DraftLobbyDetailsBody
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.JoinMockDraftBody
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.Member
import com.renvivex.sports.fantasy.data.draftcentral.draftlobbydetails.QuitMockDraftBody
import com.renvivex.sports.fantasy.databinding.FragmentDraftLobbyDetailsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DraftLobbyDetailsRequest
import com.renvivex.sports.fantasy.repository.JoinMockDraftRequest
import com.renvivex.sports.fantasy.repository.QuitMockDraftRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.draftcentral.DraftCentralViewModel
import com.renvivex.sports.fantasy.ui.draftcentral.Events
import com.renvivex.sports.fantasy.ui.draftroom.DraftRoomActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.orhanobut.logger.Logger
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DraftLobbyDetailsFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the lobby, join and quit LiveData and their request holders are
     * shared with the other fragments of that activity.
     */
    private val mViewModel by activityViewModels<DraftCentralViewModel>()
    private var _binding: FragmentDraftLobbyDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Set by initializeFragment and sent with every lobby, join and quit request.
     */
    private var mMockDraftId: String? = null
    /**
     * Created in onCreate and used on the main thread to schedule the periodic lobby refresh.
     */
    var mHandler: Handler? = null
    private var mMockDraftLeagueId: String? = null
    /**
     * Pick slot used as the draft team id; written by setMockDraftTeamId from a joined member, a
     * join event or the last join request, and required by startDraftRoom.
     */
    private var mMockDraftTeamId: String? = null
    private var mMockTeamName: String? = null
    var mCountDownTimer: CountDownTimer? = null

    var mDraftLobbyDetailsAdapter: DraftLobbyDetailsAdapter? = null

    /**
     * Recomputed from every successful lobby response and read by the countdown to decide whether
     * to show Enter Draft or open the draft room.
     */
    var mMockDraftJoined = false
    private var mMyFantasyTeam: MyFantasyTeam? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = Handler()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDraftLobbyDetailsBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        binding.enterDraftButton.setOnClickListener {
            startDraftRoom()
        }
        showProgressIndicator(true)
        setupViewModel()
    }

    /**
     * Holds the current self-rescheduling refresh task so onPause can remove it from the handler.
     */
    var mRunnable: Runnable? = null
    override fun onResume() {
        super.onResume()

        // One fetch right away, then the runnable repeats every DRAFT_LOBBY_DETAILS_REFRESH_TIMER
        // ms (30000, so every 30 seconds) by posting itself again after each fetch.
        postRequestForDraftLobbyDetails()
        // A new runnable replaces the previous one on each resume; onPause removes whichever one
        // is current, so only one refresh chain should be pending at a time.
        mRunnable = Runnable {
            postRequestForDraftLobbyDetails()
            mHandler!!.postDelayed(mRunnable!!, DRAFT_LOBBY_DETAILS_REFRESH_TIMER.toLong())
        }
        mHandler!!.postDelayed(mRunnable!!, DRAFT_LOBBY_DETAILS_REFRESH_TIMER.toLong())
    }

    /**
     * Cancels and clears the countdown if one exists; does nothing when none is running.
     */
    private fun cancelCountdownTimerSafely() {
        mCountDownTimer?.let {
            it.cancel()
            mCountDownTimer = null
        }
    }

    /**
     * Stops both the countdown and the refresh chain so no UI updates or requests happen while
     * paused; onResume restarts the refresh.
     */
    override fun onPause() {
        cancelCountdownTimerSafely()
        mRunnable?.let {
            mHandler!!.removeCallbacks(it)
        }
        super.onPause()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed; each
     * non-null response is routed to its handler.
     */
    private fun setupViewModel() {
        //Observe response from Draft Lobby Details call
        mViewModel.draftLobbyDetailsLD.observe(viewLifecycleOwner, { response -> handleDraftLobbyResponse(response!!) })

        //Observe join mock draft call
        mViewModel.joinMockDraftLD.observe(viewLifecycleOwner, { resource -> handleJoinDraftResponse(resource!!) })

        //Observe quit mock draft call
        mViewModel.quitMockDraftLD.observe(viewLifecycleOwner, { response ->
            handleQuitDraftResponse(response!!)
        })
    }

    private fun startDraftRoom() {
        // Opens the draft room only when the user has joined and a pick slot is known, passing the
        // team, the prefixed league id and the pick slot, then finishes the current activity;
        // otherwise it only logs.
        if (mMockDraftJoined && !TextUtils.isEmpty(mMockDraftTeamId)) {
            startActivity(ActivityUtils.IntentBuilder(activity, DraftRoomActivity::class.java).myFantasyTeam(mMyFantasyTeam).draftLeagueId(mMockDraftLeagueId).draftTeamId(mMockDraftTeamId).build())
            activity?.finish()
        } else {
            Logger.d("FUCKING DRAFT LOBBY FUCKED UP AGAIN!")
        }
    }

    private fun setupRecyclerView() {
        mDraftLobbyDetailsAdapter = DraftLobbyDetailsAdapter()
        binding.recyclerView.adapter = mDraftLobbyDetailsAdapter
    }

    /**
     * Uses binding, so it must run after the view exists; postRequestForDraftLobbyDetails
     * dereferences mMyFantasyTeam with !!, so it throws if this has not been called first.
     */
    fun initializeFragment(myFantasyTeam: MyFantasyTeam?, mockDraftId: String?, playerPool: String?, type: String?) {
        binding.draftLobbyDetailsPlayerPoolValue.text = playerPool
        binding.draftLobbyDetailsTypeValue.text = type
        mMockDraftId = mockDraftId
        mMyFantasyTeam = myFantasyTeam
        // For example a mockDraftId of "42" gives the league id "mockdraft_42".
        mMockDraftLeagueId = MOCK_DRAFT_LEAGUE_ID_PREFIX + mockDraftId
    }

    fun setMockDraftTeamId(mockDraftTeamId: String?) {
        mMockDraftTeamId = mockDraftTeamId
    }

    /**
     * Called with a non-null body from a successful response; the !! throws otherwise.
     */
    private fun populateHeader(draftLobbyDetailsBody: DraftLobbyDetailsBody?) {
        val draftData = draftLobbyDetailsBody!!.draft_data
        val memberCount = draftData?.member_count
        val memberLimit = draftData?.member_limit
        val draftStartsIn = draftData?.start_pretty
        val mockName = draftData?.name
        val countDownSeconds = draftData?.countdown_seconds
        binding.draftLobbyDetailsDraftStartsIn.setText(R.string.draft_starts_in)
        binding.draftLobbyDetailsPlayerPool.setText(R.string.player_pool)
        binding.draftLobbyDetailsJoined.setText(R.string.members)
        binding.draftLobbyDetailsEnterDraft.setText(R.string.enter_draft)
        // The old countdown is cancelled before any new one starts, so each 30-second refresh
        // restarts the clock from the server value instead of stacking timers; when
        // countdown_seconds is null no timer runs afterwards.
        cancelCountdownTimerSafely()

        // For example 8 of 10 is shown in green and 10 of 10 in red, marking a full lobby.
        if (null != memberCount && null != memberLimit) {
            binding.draftLobbyDetailsJoinedValue.text = "$memberCount of $memberLimit"
            if (memberCount == memberLimit) {
                binding.draftLobbyDetailsJoinedValue.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.text_color_red))
            } else {
                binding.draftLobbyDetailsJoinedValue.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.text_color_green))
            }
        }
        if (null != draftStartsIn) {
            // Drops " ET" first, then turns each remaining space into " - "; for example "Sat 7:00
            // PM ET" becomes "Sat - 7:00 - PM".
            val draftStartsInTrimmed = draftStartsIn.replace(" ET", "").replace(" ", " - ")
            binding.draftLobbyDetailsDraftDate.text = draftStartsInTrimmed
        }
        if (null != mockName) {
            binding.draftLobbyDetailsFantasyTitle.text = mockName
        }
        if (null != countDownSeconds) {
            val countDownSecondsInMillis = 1000 * countDownSeconds.toLong()
            // Ticks once per second for countdown_seconds seconds.
            mCountDownTimer = object : CountDownTimer(countDownSecondsInMillis, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Ticks can arrive after the fragment leaves its activity, so UI updates are
                    // skipped then.
                    if (activity == null || isDetached) {
                        return
                    }
                    // Pads minutes and seconds to two digits; for example 125000 ms left gives 125
                    // seconds, 2 minutes and 5 seconds, shown as "02:05".
                    val currentSeconds = millisUntilFinished / 1000
                    val minutes = currentSeconds / 60
                    val secondsLeft = currentSeconds % 60
                    if (minutes < 10L && secondsLeft < 10L) {
                        binding.draftLobbyDetailsDraftCountdown.text = "0$minutes:0$secondsLeft"
                    } else if (minutes < 10L) {
                        binding.draftLobbyDetailsDraftCountdown.text = "0$minutes:$secondsLeft"
                    } else if (secondsLeft < 10L) {
                        binding.draftLobbyDetailsDraftCountdown.text = "$minutes:0$secondsLeft"
                    } else {
                        binding.draftLobbyDetailsDraftCountdown.text = "$minutes:$secondsLeft"
                    }
                    // Enter Draft appears only for a joined user in the last 60 seconds; in every
                    // other case it stays hidden.
                    if (currentSeconds < 60 && mMockDraftJoined) {
                        binding.draftLobbyDetailsEnterDraft.visibility = View.VISIBLE
                    } else if (mMockDraftJoined) {
                        binding.draftLobbyDetailsEnterDraft.visibility = View.GONE
                    } else {
                        binding.draftLobbyDetailsEnterDraft.visibility = View.GONE
                    }
                }

                override fun onFinish() {
                    if (activity == null || isDetached) {
                        return
                    }
                    // A joined user is moved into the draft room; others see "NOW" with no entry
                    // button.
                    if (mMockDraftJoined) {
                        startDraftRoom()
                    } else {
                        binding.draftLobbyDetailsDraftCountdown.text = "NOW"
                        binding.draftLobbyDetailsEnterDraft.visibility = View.GONE
                    }
                    // Runs in both branches, so the member list is told the draft has started
                    // whether or not the user joined.
                    mDraftLobbyDetailsAdapter!!.startDraft()
                }
            }.start()
        }
    }

    /**
     * Returns true at the first member whose can_quit is "Y" and, as a side effect, stores that
     * member's pick_number as the team id; a null or empty list gives false and leaves the team id
     * unchanged.
     */
    private fun isMockDraftJoined(members: List<Member>?): Boolean {
        var joined = false
        if (null == members || 0 >= members.size) {
            return joined
        }
        for (member in members) {
            if ("Y" == member.can_quit) {
                joined = true
                setMockDraftTeamId(member.pick_number)
                break
            }
        }
        return joined
    }

    /**
     * Always returns a URL-encoded name; for example "Blue Sox" becomes "Blue+Sox", and an empty
     * or null input is replaced by "dummy_team_name" before encoding.
     */
    private fun validateAndEncodeTeamName(teamName: String?): String {
        // Falls back to the dummy name when the team name is empty or cannot be encoded
        var encodedTeamName = "dummy_team_name"
        val teamNameToEncode = if (TextUtils.isEmpty(teamName)) "dummy_team_name" else teamName
        try {
            encodedTeamName = URLEncoder.encode(teamNameToEncode, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return encodedTeamName
    }

    /**
     * Shown when joining fails because the user has no team name; submitting re-enters the join
     * flow by posting a JoinMockDraftsRequestEvent with the same pick slot.
     */
    private fun showEnterTeamNameDialog(mockTeamId: String?) {
        val mockTeamNameDialog = MaterialAlertDialogBuilder(requireContext())
        mockTeamNameDialog.setTitle("Please Enter Team Name")
        val teamNameEditText = EditText(activity)
        mockTeamNameDialog.setView(teamNameEditText)
        mockTeamNameDialog.setPositiveButton("SUBMIT") { _, _ ->
            val teamName = teamNameEditText.text.toString()
            val encodedTeamName = validateAndEncodeTeamName(teamName)
            val event = Events.JoinMockDraftsRequestEvent(mockTeamId!!, encodedTeamName)
            EventBus.getDefault().post(event)
        }
        mockTeamNameDialog.setNegativeButton(android.R.string.cancel) { _, _ -> }
        mockTeamNameDialog.show()
    }

    /**
     * Being sticky, the event is delivered even when it was posted before this subscriber
     * registered; each matching branch repeats its request and removes the event so it is not
     * replayed, while an unknown tag leaves it in place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG_DRAFT_LOBBY == event.tag) {
            showProgressIndicator(true)
            postRequestForDraftLobbyDetails()
            EventBus.getDefault().removeStickyEvent(event)
        } else if (RETRY_TAG_JOIN_DRAFT == event.tag) {
            showProgressIndicator(true)
            joinDraft()
            EventBus.getDefault().removeStickyEvent(event)
        } else if (RETRY_TAG_QUIT_DRAFT == event.tag) {
            showProgressIndicator(true)
            quitDraft()
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    /**
     * Posting to the request LiveData hands the call to the view model; the result comes back
     * through draftLobbyDetailsLD to handleDraftLobbyResponse.
     */
    private fun postRequestForDraftLobbyDetails() {
        mViewModel.draftLobbyDetailsRequest.postValue(
            DraftLobbyDetailsRequest(mMyFantasyTeam!!.sport, "dummy-league", mMockDraftId)
        )
    }

    private fun handleDraftLobbyResponse(response: Resource<DataOrError<DraftLobbyDetailsBody>>) {
        when (response) {
            is Resource.Reset, is Resource.Loading -> {
            }
            is Resource.Error -> {
                showProgressIndicator(false)
                if (hasValidBaseActivity()) {
                    getBaseActivity()!!.showMsgDialogWithRetry(RETRY_TAG_DRAFT_LOBBY, getString(R.string.error_dialog_title), response.data?.errorMessage)
                }
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                // The joined flag is set before populateHeader, so the new countdown reads the
                // current membership.
                mMockDraftJoined = isMockDraftJoined(response.data?.data?.draft_data?.members)
                populateHeader(response.data?.data)
                mDraftLobbyDetailsAdapter!!.setData(response.data?.data)
            }
        }
    }

    /**
     * Records the pick slot and team name, then joins with them; joinDraft reads both fields, so
     * they must be set first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.JoinMockDraftsRequestEvent) {
        setMockDraftTeamId(event.mockTeamId)
        mMockTeamName = event.teamName
        joinDraft()
    }

    private fun joinDraft() {
        showProgressIndicator(true)
        mViewModel.joinMockDraftRequest.postValue(
            JoinMockDraftRequest(
                mMyFantasyTeam!!.sport,
                "dummy-league",
                mMockDraftId,
                mMockDraftTeamId,
                mMockTeamName
            )
        )
    }

    /**
     * Ignores results that arrive once the fragment has no activity or is detached.
     */
    private fun handleJoinDraftResponse(response: Resource<DataOrError<JoinMockDraftBody>>) {
        if (activity == null || isDetached) {
            return
        }
        when (response) {
            is Resource.Reset, is Resource.Loading -> {
            }
            is Resource.Error -> {
                showProgressIndicator(false)
                // Restores the team id from the pick slot of the join request currently held by
                // the view model.
                val request = mViewModel.joinMockDraftRequest.value as JoinMockDraftRequest
                setMockDraftTeamId(request.pickSlot)
                val apiError = response.data?.fantasyApiError
                // The return inside forEach leaves handleJoinDraftResponse entirely, so when the
                // not-registered error is found the team name dialog replaces the retry dialog.
                run {
                    apiError?.exceptions?.forEach { exceptionItem ->
                        val msg = exceptionItem?.msg ?: ""
                        val type = exceptionItem?.type ?: ""
                        if ("User is not registered and 'team_name' parameter missing." == msg && USER_NOT_REGISTERED == type) {
                            showEnterTeamNameDialog(request.pickSlot)
                            return
                        }
                    }
                }
                if (hasValidBaseActivity()) {
                    getBaseActivity()!!.showMsgDialogWithRetry(RETRY_TAG_JOIN_DRAFT, getString(R.string.error_dialog_title), response.data?.errorMessage)
                }
            }
            is Resource.Success -> {
                val request = mViewModel.joinMockDraftRequest.value as JoinMockDraftRequest
                setMockDraftTeamId(request.pickSlot)
                showProgressIndicator(false)
                // Any value other than "Y" means the server did not join the user; the lobby is
                // still refreshed to show the current state.
                if ("Y" != response.data?.data?.joined_mockdraft) {
                    Toast.makeText(activity, getString(R.string.unable_to_join_draft_room_until_current_mock_draft_has_completed), Toast.LENGTH_SHORT).show()
                }
                postRequestForDraftLobbyDetails()
            }
        }
    }

    /**
     * Quitting takes no parameters from the event; it reuses the stored sport and draft id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.QuitMockDraftsRequestEvent?) {
        quitDraft()
    }

    private fun quitDraft() {
        showProgressIndicator(true)
        mViewModel.quitMockDraftRequest.postValue(
            QuitMockDraftRequest(mMyFantasyTeam!!.sport, "dummy-league", mMockDraftId)
        )
    }

    /**
     * On success it refreshes the lobby, so the joined flag and team id come from the new member
     * list.
     */
    fun handleQuitDraftResponse(response: Resource<DataOrError<QuitMockDraftBody>>) {
        when (response) {
            is Resource.Reset, is Resource.Loading -> {
            }
            is Resource.Error -> {
                showProgressIndicator(false)
                if (hasValidBaseActivity()) {
                    getBaseActivity()!!.showMsgDialogWithRetry(RETRY_TAG_QUIT_DRAFT, getString(R.string.error_dialog_title), response.data?.errorMessage)
                }
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                postRequestForDraftLobbyDetails()
            }
        }
    }

    companion object {
        /**
         * Refresh period in milliseconds, used by the handler in onResume.
         */
        const val DRAFT_LOBBY_DETAILS_REFRESH_TIMER = 30000
        /**
         * Prepended to the mock draft id to build the league id passed to the draft room.
         */
        private const val MOCK_DRAFT_LEAGUE_ID_PREFIX = "mockdraft_"
        /**
         * Retry tags link a failed call's dialog to the sticky RetryApiRequestEvent that repeats
         * it.
         */
        private const val RETRY_TAG_DRAFT_LOBBY = "retry_tag_draft_lobby"
        private const val RETRY_TAG_JOIN_DRAFT = "retry_tag_join_draft"
        private const val RETRY_TAG_QUIT_DRAFT = "retry_tag_quit_draft"
        private const val USER_NOT_REGISTERED = "user_not_registered"
    }
}
