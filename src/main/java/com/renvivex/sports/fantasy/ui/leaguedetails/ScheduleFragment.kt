/*
 * Shows a league's schedule for one team, which the user picks from a dropdown of the league's
 * teams, in a list with dividers and sticky headers. Requests go to the activity-scoped view model
 * by posting to its request LiveData. The results come back through two observers: the teams
 * result fills the dropdown and selects a team, and the schedule result fills the adapter.
 * Choosing a team in the dropdown clears the list and asks for that team's schedule. A failed
 * request shows a retry dialog, and its sticky retry event reissues the matching request once the
 * fragment is started.
 */
package com.renvivex.sports.fantasy.ui.leaguedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import selvimex.sticky.widget.StickyHeaderDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.data.schedule.ScheduleBody
import com.renvivex.sports.fantasy.databinding.FragmentScheduleBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueTeamsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.ScheduleRequest
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScheduleFragment : BaseFragment() {

    private val mViewModel: LeagueDetailsViewModel by activityViewModels()
    /**
     * Null means the teams have not loaded yet, or the last response had no teams; onStart checks
     * this to choose between fetching the teams and reusing them.
     */
    private var mLeagueTeams: List<Team?>? = null
    private var mMyFantasyTeam: MyFantasyTeam? = null
    /**
     * Starts null and is filled from saved state or, in initializeFragment, from the user's own
     * team; every schedule request sends this id.
     */
    var mSelectedTeamId: String? = null
    val STATE_SELECTED_TEAM_ID = "state_selected_team_id"
    /**
     * The dialog and onEventMainThread compare these tags, so the text passed to
     * showMsgDialogWithRetry must match the text checked in the handler.
     */
    val RETRY_TAG_FETCH_TEAMS = "retry_tag_fetch_teams"
    val RETRY_TAG_FETCH_SCHEDULE = "retry_tag_fetch_schedule"
    /**
     * Held by the fragment rather than the view, so a new view reuses the same adapter through
     * updateAdapter.
     */
    var mScheduleAdapter: ScheduleAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws unless the fragment was built with the bundle from newInstance,
        // and most methods then use this team with !!.
        mMyFantasyTeam =
            requireArguments().getParcelable(ARG_MY_FANTASY_TEAM)
        savedInstanceState?.let {
            // A restored id wins over the own-team default that initializeFragment applies.
            mSelectedTeamId = it.getString(STATE_SELECTED_TEAM_ID)
        }
    }

    private var _binding: FragmentScheduleBinding? = null
    private val binding: FragmentScheduleBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScheduleBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressIndicator(true)
        // initFilters has to run before anything calls restoreSelectedTeam, which casts the
        // spinner's adapter to ArrayAdapter, and initializeFragment creates the adapter that
        // handleScheduleResponse dereferences.
        initFilters()
        initializeFragment()
        // Both observers are tied to the view lifecycle, so they detach in onDestroyView; the !!
        // assumes these LiveData never hold null.
        mViewModel.leagueTeamsLD.observe(
            viewLifecycleOwner
        ) { stringLeagueTeamsBodyResource ->
            handleLeagueTeamsResponse(
                stringLeagueTeamsBodyResource!!
            )
        }
        mViewModel.scheduleLD.observe(
            viewLifecycleOwner
        ) { stringScheduleBodyResource ->
            handleScheduleResponse(
                stringScheduleBodyResource!!
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_SELECTED_TEAM_ID, mSelectedTeamId)
    }

    /**
     * This fragment registers and unregisters itself in onStart and onStop instead.
     */
    override fun registerOnEventBus(): Boolean {
        return false
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        // On the first start the teams are fetched; when the fragment returns with its teams kept,
        // the dropdown is refilled and the schedule is requested again without another teams call.
        if (mLeagueTeams == null) {
            fetchTeams()
        } else {
            restoreSelectedTeam()
            fetchSchedule()
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Being sticky, a retry event posted while the fragment was stopped is still delivered when
     * onStart registers it; removing the event stops it from being delivered again on a later
     * registration.
     */
    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        // The two tags are checked separately, so each tag triggers only its own request.
        if (RETRY_TAG_FETCH_TEAMS == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            showProgressIndicator(true)
            fetchTeams()
        }
        if (RETRY_TAG_FETCH_SCHEDULE == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            showProgressIndicator(true)
            fetchSchedule()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun handleLeagueTeamsResponse(response: Resource<DataOrError<LeagueTeamsBody>>) {
        when (response) {
            is Resource.Loading -> {}
            is Resource.Reset -> {}
            is Resource.Error -> {
                showProgressIndicator(false)
                if (hasValidBaseActivity()) {
                    getBaseActivity()!!.showMsgDialogWithRetry(
                        RETRY_TAG_FETCH_TEAMS,
                        getString(R.string.error_dialog_title),
                        response.data?.getErrorMessage(requireContext())
                    )
                }
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                // A success whose body or team list is null takes the toast branch of
                // resetFiltersAndUpdateScheduleTeams.
                resetFiltersAndUpdateScheduleTeams(
                    response.data?.data
                )
            }
        }
    }

    /**
     * Handles the schedule response
     */
    private fun handleScheduleResponse(response: Resource<DataOrError<ScheduleBody>>) {
        when (response) {
            is Resource.Loading -> {}
            is Resource.Reset -> {}
            is Resource.Error -> {
                showProgressIndicator(false)
                if (hasValidBaseActivity()) {
                    getBaseActivity()!!.showMsgDialogWithRetry(
                        RETRY_TAG_FETCH_SCHEDULE,
                        getString(R.string.error_dialog_title),
                        response.data?.getErrorMessage(requireContext())
                    )
                }
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                mScheduleAdapter!!.setData(response.data?.data)
                // Brings each newly loaded schedule into view from its first item rather than the
                // scroll position of the previous team.
                if (mScheduleAdapter!!.itemCount > 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        }
    }

    private val mPositionSelectedListener: DropdownItemSelectedListener = object :
        DropdownItemSelectedListener() {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // While the listener reports itself locked, the selection is ignored and nothing is
            // fetched.
            if (isLocked) {
                return
            }
            // The old team's rows are dropped at once, so they do not stay visible while the new
            // request is in flight.
            mScheduleAdapter!!.clearData()
            if (!mLeagueTeams.isNullOrEmpty()) {
                // Dropdown positions match list indexes because getTeamNames makes one label per
                // team, in order.
                if (position < mLeagueTeams!!.size) {
                    mSelectedTeamId = mLeagueTeams?.get(position)?.id
                    mScheduleAdapter!!.updateAdapter(
                        mMyFantasyTeam!!,
                        mSelectedTeamId
                    )
                }
            }
            // The request is sent even when no teams are loaded, in which case it uses the current
            // selected id.
            fetchSchedule()
        }
    }

    fun initializeFragment() {
        // For example, after recreation with a saved id, that id is kept; on a fresh start it
        // becomes the own team's teamId.
        mSelectedTeamId = mSelectedTeamId ?: mMyFantasyTeam!!.teamId
        if (mScheduleAdapter == null) {
            mScheduleAdapter = ScheduleAdapter(
                mMyFantasyTeam!!,
                mSelectedTeamId
            )
        } else {
            mScheduleAdapter!!.updateAdapter(
                mMyFantasyTeam!!,
                mSelectedTeamId!!
            )
        }
        // The value 1 is the vertical orientation for the divider; the decorations go on a freshly
        // inflated RecyclerView each time the view is created.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, 1))
        binding.recyclerView.addItemDecoration(StickyHeaderDecoration(requireContext()))
        binding.recyclerView.setAdapter(mScheduleAdapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
    }

    private fun initFilters() {
        /*
         * Setup filter drop downs
         */
        binding.scheduleTeamSpinner.setOnItemSelectedListener(mPositionSelectedListener)
        binding.scheduleTeamSpinner.setOnTouchListener(mPositionSelectedListener)
        // Starts empty; restoreSelectedTeam fills it with team labels once the teams arrive.
        val adapter = ArrayAdapter<String>(
            requireContext(),
            R.layout.dropdown_filter_item_selected,
            R.id.dropdown_text
        )
        adapter.setDropDownViewResource(R.layout.dropdown_filter_item)
        binding.scheduleTeamSpinner.setAdapter(adapter)
    }

    private fun getTeamNames(teams: List<Team?>?): List<String> {
        // Each team gets exactly one label: a null team gives an empty string, a team with no
        // owner name gives its name, the own team gives "Hawks (My Team)", and any other team
        // gives "Hawks (Sam)" from its first owner.
        return if (teams.isNullOrEmpty()) emptyList() else teams.map { team ->
            if (team == null) {
                ""
            } else {
                val name: String?
                val owners = team.owners
                val owner = owners?.firstOrNull()
                name = owner?.name
                if (name.isNullOrEmpty()) {
                    String.format(Locale.US, "%s", team.name)
                } else {
                    if (team.id == mMyFantasyTeam!!.teamId) {
                        String.format(
                            Locale.US,
                            "%s (My Team)",
                            team.name
                        )
                    } else {
                        String.format(
                            Locale.US,
                            "%s (%s)",
                            team.name,
                            name
                        )
                    }
                }
            }
        }
    }

    private fun resetFiltersAndUpdateScheduleTeams(leagueTeamsBody: LeagueTeamsBody?) {
        if (leagueTeamsBody?.teams != null) {
            mLeagueTeams = leagueTeamsBody.teams
            restoreSelectedTeam()
            // A schedule is requested here only if the list is still empty, such as on the first
            // load; a list that is already filled is kept.
            if (mScheduleAdapter!!.itemCount < 1) {
                /* Nothing loaded yet: fetch the schedule for the selected team
                 * so the adapter is populated
                 */
                fetchSchedule()
            }
        } else {
            // Clearing the list makes the next onStart fetch the teams again rather than reuse
            // stale ones.
            mLeagueTeams = null
            if (context != null) {
                Toast.makeText(
                    requireContext().applicationContext,
                    R.string.empty_teams_and_schedule,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Rebuilds the dropdown labels from mLeagueTeams and moves the selection to the matching team;
     * with no teams, the spinner is left untouched.
     */
    private fun restoreSelectedTeam() {
        if (!mLeagueTeams.isNullOrEmpty()) {
            val adapter: ArrayAdapter<String> =
                binding.scheduleTeamSpinner.getAdapter() as ArrayAdapter<String>
            adapter.clear()
            adapter.addAll(getTeamNames(mLeagueTeams))
            binding.scheduleTeamSpinner.setVisibility(View.VISIBLE)
            // If no team has this id, the loop finds no match and the spinner keeps its current
            // selection.
            val selectedTeamId = (mSelectedTeamId ?: mMyFantasyTeam!!.teamId)!!
            for (index in 0 until mLeagueTeams!!.size) {
                if (mLeagueTeams!!.get(index)?.id == selectedTeamId) {
                    binding.scheduleTeamSpinner.setSelection(index)
                    break
                }
            }
        }
    }

    /**
     * Posts the request to the shared view model; the answer is handled by the scheduleLD observer
     * set up in onViewCreated.
     */
    private fun fetchSchedule() {
        showProgressIndicator(true)
        mViewModel.scheduleRequest
            .postValue(
                ScheduleRequest(
                    mMyFantasyTeam!!.sport,
                    mMyFantasyTeam!!.leagueId,
                    mSelectedTeamId
                )
            )
    }

    /**
     * Shows no progress indicator itself; onViewCreated and the retry handler show it before this
     * runs.
     */
    private fun fetchTeams() {
        mViewModel.leagueTeamsRequest
            .postValue(
                LeagueTeamsRequest(
                    mMyFantasyTeam!!.sport,
                    mMyFantasyTeam!!.leagueId
                )
            )
    }

    companion object {
        const val ARG_MY_FANTASY_TEAM = "arg_my_fantasy_team"

        /**
         * @param myFantasyTeam the team whose league schedule is shown
         * @return A new instance of fragment ScheduleFragment.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam): ScheduleFragment {
            // The team travels in the arguments bundle, which outlives recreation of the fragment,
            // so onCreate can always read it back.
            val fragment = ScheduleFragment()
            val args = Bundle()
            args.putParcelable(ARG_MY_FANTASY_TEAM, myFantasyTeam)
            fragment.arguments = args
            return fragment
        }
    }
}
