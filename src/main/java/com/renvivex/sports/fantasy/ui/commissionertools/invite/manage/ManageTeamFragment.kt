/*
 * Shows one fantasy team's details and its owner list to a commissioner, talking to the rest of
 * the app only through EventBus events. When it resumes with no cached page info, it posts a
 * request. The response handler picks the team whose id was given to setup, gathers that team's
 * pending owner-invite responses, merges both into OwnerEntry rows and passes them to the adapter.
 * Tapping the name or abbreviation opens an edit dialog. The dialog's result goes into mPayload
 * and is posted as an update request, and the update response rebuilds the rows the same way.
 * setup must run before the first response arrives, because mTeamId decides which team is shown.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.invite.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import selvimex.sticky.widget.StickyHeaderDecoration

import com.renvivex.sports.fantasy.data.league.manage.Team
import com.renvivex.sports.fantasy.data.league.manage.owners.Option
import com.renvivex.sports.fantasy.data.league.manage.teams.Response
import com.renvivex.sports.fantasy.databinding.FragmentManageTeamBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.manage.teams.ManageTeamPageInfo
import com.renvivex.sports.fantasy.repository.payload.ManageTeamPayload
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.commissionertools.invite.Events

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ManageTeamFragment : BaseFragment() {

    companion object {
        private const val TEAM_INFO_DIALOG_TAG = "TeamInfoFragment"
    }

    /**
     * Non-null once a page response has arrived, which stops onResume from requesting the data
     * again.
     */
    var mManageTeamPageInfo: ManageTeamPageInfo? = null
    var mTeam: Team? = null
    var mOwnerActions: Map<String, List<Option>>? = null
    var mAddOwnerResponses = ArrayList<Response>()
    var mSport: String? = null
    var mLeagueId: String? = null
    var mTeamId: String? = null
    /**
     * Holds the editable team fields. updateTeamInfoUI copies them from mTeam, and dialog results
     * change them before each save.
     */
    var mPayload = ManageTeamPayload()
    /**
     * Rows handed to the adapter: the team's owners first, then one row per pending invite.
     */
    var mOwners = ArrayList<OwnerEntry>()

    // RecyclerView
    var mRecyclerAdapter: ManageTeamAdapter? = null

    private var _binding: FragmentManageTeamBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; it throws if used outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManageTeamBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        setupRecyclerView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep destroyed views alive.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The request is posted only until the first response is cached; later resumes reuse the
        // cached data.
        if (mManageTeamPageInfo == null) {
            requestTeamInfo()
        }
    }

    // region RecyclerView
    private fun setupRecyclerView() {
        mRecyclerAdapter = ManageTeamAdapter()
        binding.recyclerView.adapter = mRecyclerAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            StickyHeaderDecoration(requireContext())
        )

        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
    }
    // endregion

    /**
     * Optional setup to use when starting fragment
     * @param sport
     * @param leagueId
     * @param teamId Optional value. When used, this fragment will lookup the team data
     */
    fun setup(sport: String?, leagueId: String?, teamId: String?) {
        mSport = sport
        mLeagueId = leagueId
        mTeamId = teamId
    }

    private fun requestTeamInfo() {
        showProgressIndicator(true)
        // The progress indicator stays on until a response event or a ToggleProgressBarEvent turns
        // it off.
        EventBus.getDefault().post(Events.ManageTeamsRequestEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.ManageTeamsResponseEvent) {
        showProgressIndicator(false)
        // The progress indicator is hidden before the null check, so an empty response still stops
        // it.
        if (event.manageTeamPageInfo == null) return

        mManageTeamPageInfo = event.manageTeamPageInfo
        mOwnerActions = event.manageTeamPageInfo.ownerActions
        // These steps must run in this order, because reconcileOwnerEntries reads the mTeam,
        // mAddOwnerResponses and mOwnerActions values set just before it.
        updateTeam(event.manageTeamPageInfo)
        updateResponse(event.manageTeamPageInfo)
        reconcileOwnerEntries()
        updateTeamInfoUI()
    }

    private fun updateTeam(data: ManageTeamPageInfo?) {
        // The first team with a non-empty id equal to mTeamId wins. If none matches, mTeam keeps
        // its earlier value, which is null at first, and the later steps return early.
        data?.teams?.forEach { team ->
            if (!team.id.isNullOrEmpty() && team.id == mTeamId) {
                mTeam = team
                return
            }
        }
    }

    /**
     * Collects the pending add, co-owner and replace owner responses assigned to this team. A page
     * info with no responses list, as the owner writes answer, keeps the current ones; an empty
     * list clears them.
     */
    private fun updateResponse(data: ManageTeamPageInfo?) {
        if (data?.responses == null) return

        mAddOwnerResponses.clear()
        data?.responses?.forEach { response ->
            if ((mTeamId ?: "") == response.assigned_team_id) {
                when (response.action) {
                    "add_owner", "add_co_owner", "replace_owner" -> mAddOwnerResponses.add(response)
                }
            }
        }
    }

    /**
     * Use the owners list from mTeam, and add any entries from the mAddOwnerResponses
     * to build the complete list for display.
     */
    private fun reconcileOwnerEntries() {
        if (mTeam == null) return

        mOwners.clear()

        // Example: owners A (accepted) and B (not_invited) plus one pending response give the rows
        // A and then the invitee. With no responses, both A and B are shown.
        val hasPendingInvites = mAddOwnerResponses.size > 0
        mTeam!!.owners.forEach { owner ->
            val entry = OwnerEntry()
            entry.name = owner.name
            entry.email = owner.email
            entry.id = owner.id
            entry.inviteState = owner.invitation_state

            //If the team has pending invites, then skip over the owners that are not invited
            if (!hasPendingInvites || (owner.invitation_state != "not_invited")) {
                mOwnerActions?.let {
                    // Actions are looked up by owner id; an owner with no key gets null options.
                    entry.actionOptions = it[owner.id]
                }
                mOwners.add(entry)
            }
        }

        //Add in the pending invites
        mAddOwnerResponses.forEach { response ->
            val entry = OwnerEntry()
            // Pending rows carry only the invitee's email and the pending flag; name and id stay
            // unset.
            entry.email = response.email
            entry.pending = true
            mOwners.add(entry)
        }
    }

    private fun updateTeamInfoUI() {
        if (mTeam == null) return

        // Refreshed from the server's team on every response, so the payload always matches the
        // last team received.
        mPayload.long_abbr = mTeam!!.long_abbr
        mPayload.name = mTeam!!.name
        mPayload.division = mTeam!!.division
        mPayload.id = mTeam!!.id

        mRecyclerAdapter!!.setData(mTeam, mOwners)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ManageTeamAdapter.TeamInfoClickedEvent) {
        when (event.infoType) {
            ManageTeamAdapter.TeamInfoClickedEvent.NAME -> {
                // The dialog opens prefilled with the current payload value. Both dialogs share
                // one tag.
                val dlgFragment = EditTeamInfoDialog.newTeamNameDialog(mPayload.name)
                dlgFragment.isCancelable = true
                dlgFragment.show(childFragmentManager, TEAM_INFO_DIALOG_TAG)
            }

            ManageTeamAdapter.TeamInfoClickedEvent.ABBREV -> {
                val dlgFragment = EditTeamInfoDialog.newTeamAbbrevDialog(mPayload.long_abbr)
                dlgFragment.isCancelable = true
                dlgFragment.show(childFragmentManager, TEAM_INFO_DIALOG_TAG)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EditTeamInfoDialog.TeamInfoDialogEvent) {
        when (event.infoType) {
            EditTeamInfoDialog.TeamInfoDialogEvent.TEAM_NAME_EVENT -> {
                // The other payload fields keep the team's values, so each save sends the full
                // team info with a single field changed.
                mPayload.name = event.value
                saveTeamInfo()
            }

            EditTeamInfoDialog.TeamInfoDialogEvent.TEAM_ABBREV_EVENT -> {
                mPayload.long_abbr = event.value
                saveTeamInfo()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.UpdateTeamResponseEvent) {
        showProgressIndicator(false)
        if (event.manageTeamPageInfo == null) return

        // Rebuilds the team, responses and owner rows in the same order as the initial page
        // response.
        mOwnerActions = event.manageTeamPageInfo.ownerActions
        updateTeam(event.manageTeamPageInfo)
        updateResponse(event.manageTeamPageInfo)
        reconcileOwnerEntries()
        updateTeamInfoUI()
    }

    private fun saveTeamInfo() {
        showProgressIndicator(true)
        // The UpdateTeamResponseEvent handler turns the progress indicator off again.
        EventBus.getDefault().post(Events.UpdateTeamRequestEvent(mPayload))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.ToggleProgressBarEvent) {
        // Lets other screens turn this fragment's progress indicator on and off.
        showProgressIndicator(event.enabled)
    }
}
