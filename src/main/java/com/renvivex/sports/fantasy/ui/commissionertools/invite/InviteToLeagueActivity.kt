/*
 * Runs a commissioner screen that loads a league's teams and owners, adds a team from the floating
 * button, and deletes teams picked in a contextual action mode. Results come from three ViewModel
 * LiveData streams, each routed to a handler that re-posts the body on EventBus for other
 * subscribers and shows dialogs or toasts. User actions arrive as EventBus events and start
 * ViewModel requests. The add and delete handlers use a handled flag, reset only when a new
 * request starts and kept across recreation, so each result is acted on once.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.invite

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.view.ActionMode
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityInviteOwnersBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.manage.teams.ManageTeamPageInfo
import com.renvivex.sports.fantasy.repository.AddTeamRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DeleteTeamRequest
import com.renvivex.sports.fantasy.repository.ManageTeamsAndOwnersRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.commissionertools.tools.Events.RefreshUserTeamsEvent
import com.renvivex.sports.fantasy.data.league.manage.ManageTeamsAndOwnersBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InviteToLeagueActivity : BaseActivity() {
    /**
     * Set by the START selection event; finished by a delete result, a cancelled confirmation, or
     * the selection becoming empty.
     */
    internal var mActionMode: ActionMode? = null
    private val mViewModel: CommishManageTeamsViewModel by viewModels()
    /**
     * Ids of the teams selected in action mode; the set ignores duplicate selections, its size
     * drives the title and dialog count, and it is cleared when the action mode is destroyed.
     */
    private val mTeamIds = HashSet<String>()
    /**
     * Last teams-and-owners body received on success or null if none yet; an error response leaves
     * it unchanged.
     */
    internal var mTeamsAndOwners: ManageTeamsAndOwnersBody? = null
    /**
     * Becomes true once an add result has been consumed, so a redelivered LiveData value, such as
     * after recreation, is ignored until the next add request resets it.
     */
    private var hasHandledAddTeam = false
    private var hasHandledDeleteTeam = false
    private lateinit var binding: ActivityInviteOwnersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteOwnersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doNavMenuAndToolbarViewBinding(binding.root)

        setupNavDrawer(savedInstanceState)
        setupToolbar()
        setupFab()
        // Flags are restored before the observers are attached, so a result consumed before
        // recreation is skipped when it is delivered again.
        if (savedInstanceState != null) {
            hasHandledAddTeam = savedInstanceState.getBoolean(STATE_HAS_HANDLED_ADD_TEAM)
            hasHandledDeleteTeam = savedInstanceState.getBoolean(STATE_HAS_HANDLED_DELETE_TEAM)
        }
        setupViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_HAS_HANDLED_ADD_TEAM, hasHandledAddTeam)
        outState.putBoolean(STATE_HAS_HANDLED_DELETE_TEAM, hasHandledDeleteTeam)
    }

    /**
     * Only add and delete results are guarded by flags; every teams-and-owners emission, including
     * a redelivered one, is handled.
     */
    private fun setupViewModel() {
        mViewModel.manageTeamsAndOwnersLD.observe(this) { response: Resource<DataOrError<ManageTeamsAndOwnersBody>> ->
            handleTeamsAndOwnersResponse(
                response
            )
        }
        mViewModel.addNewTeamToLeagueLD.observe(this) { response: Resource<DataOrError<ManageTeamPageInfo>> ->
            handleAddTeamResponse(
                response
            )
        }
        mViewModel.deleteTeamFromLeagueLD.observe(this) { response: Resource<DataOrError<ManageTeamPageInfo>> ->
            handleDeleteTeamResponse(
                response
            )
        }
    }

    private fun setupFab() {
        // The button only posts AddTeamActionEvent; the add request itself is sent when an
        // AddTeamRequestEvent arrives.
        binding.fab.setOnClickListener { EventBus.getDefault().post(Events.AddTeamActionEvent()) }
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        // With up navigation the drawer toggle is disabled and the navigation icon closes the
        // screen.
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener { finish() }
        }
    }

    /**
     * Reset and Loading do nothing; on error the body carried by the error, possibly null, is
     * still posted, and the retry dialog's tag is matched by the retry subscriber below.
     */
    private fun handleTeamsAndOwnersResponse(response: Resource<DataOrError<ManageTeamsAndOwnersBody>>) {
        when (response) {
            is Resource.Reset, is Resource.Loading -> {}
            is Resource.Error -> {
                EventBus.getDefault().post(Events.ManageLeagueOwnersResponseEvent(response.data?.data))
                showMsgDialogWithRetry(
                    RETRY_TAG_MANAGE_TEAMS_AND_OWNERS,
                    getString(R.string.error_dialog_title),
                    response.data?.errorMessage
                )
            }
            is Resource.Success -> {
                val data = response.data
                val teamsAndOwners = data?.data
                EventBus.getDefault().post(Events.ManageLeagueOwnersResponseEvent(teamsAndOwners))

                mTeamsAndOwners = teamsAndOwners
                showAddFabIfNecessary()
            }
        }
    }

    private fun handleAddTeamResponse(response: Resource<DataOrError<ManageTeamPageInfo>>) {
        // The flag is checked first, and Reset or Loading returns without setting it, so the first
        // finished result after a request is the one handled.
        if (hasHandledAddTeam) return

        if (response is Resource.Reset || response is Resource.Loading) return

        // The flag is set before clearAddTeam runs, so any emission that call causes returns at
        // the first check.
        hasHandledAddTeam = true
        mViewModel.clearAddTeam()

        val data = response.data
        val manageTeamPageInfo = data?.data
        EventBus.getDefault().post(Events.AddTeamResponseEvent(manageTeamPageInfo))
        // Re-enabled for both error and success after being disabled when the request was sent.
        binding.fab.isEnabled = true
        when (response) {
            is Resource.Error<*> -> {
                // try to display exceptions from the API response
                val exceptions = manageTeamPageInfo?.exceptions
                // API exceptions are shown when present; otherwise the generic error message from
                // the wrapper is used.
                if (!exceptions.isNullOrEmpty()) {
                    showApiMsgDialog(exceptions)
                } else {
                    showMsgDialog(getString(R.string.error_dialog_title),
                        response.data?.errorMessage)
                }
            }
            is Resource.Success<*> -> {
                val warnings = manageTeamPageInfo?.warnings
                // Warnings end the handling here, skipping the toast, the refresh event and the
                // reload.
                if (!warnings.isNullOrEmpty()) {
                    showApiMsgDialog(warnings)
                    return
                }

                Toast.makeText(applicationContext, R.string.team_added_message, Toast.LENGTH_SHORT)
                    .show()
                // also refresh the user's teams
                EventBus.getDefault().postSticky(RefreshUserTeamsEvent)
                // Reloading updates the team count used to decide whether the add button stays
                // visible.
                requestLeagueOwnersInfo()
            }
            else -> {}
        }
    }

    /**
     * Follows the add handler, but it also closes the selection, replaces a missing body with an
     * empty one so the posted event never carries null, and does not reload teams and owners.
     */
    private fun handleDeleteTeamResponse(response: Resource<DataOrError<ManageTeamPageInfo>>) {
        if (hasHandledDeleteTeam) return

        if (response is Resource.Reset || response is Resource.Loading) return

        hasHandledDeleteTeam = true
        mViewModel.clearDeleteTeam()
        // finish the selection toolbar
        if (mActionMode != null) {
            // Finishing runs onDestroyActionMode, which clears the selected ids and re-evaluates
            // the add button.
            mActionMode!!.finish()
        }
        val data = response.data
        val manageTeamPageInfo = data?.data ?: ManageTeamPageInfo()
        EventBus.getDefault().post(Events.DeleteTeamResponseEvent(manageTeamPageInfo))
        when (response) {
            is Resource.Error<*> -> {
                // try to display exceptions from the API response
                val exceptions = manageTeamPageInfo.exceptions
                if (!exceptions.isNullOrEmpty()) {
                    showApiMsgDialog(exceptions)
                } else {
                    showMsgDialog(getString(R.string.error_dialog_title),
                        response.data?.errorMessage)
                }
            }
            is Resource.Success<*> -> {
                val warnings = manageTeamPageInfo.warnings
                if (!warnings.isNullOrEmpty()) {
                    showApiMsgDialog(warnings)
                    return
                }
                // also refresh the user's teams
                EventBus.getDefault().postSticky(RefreshUserTeamsEvent)
            }
            else -> {}
        }
    }


    /**
     * Event that tells us to try the API request again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        // The sticky retry event is removed only when its tag matches, so retries with other tags
        // stay posted.
        if (RETRY_TAG_MANAGE_TEAMS_AND_OWNERS == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            requestLeagueOwnersInfo()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.ManageLeagueOwnersRequestEvent) {
        requestLeagueOwnersInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.AddTeamRequestEvent) {
        // The button stays disabled until an add result is handled, and the flag is reset so that
        // result is processed.
        binding.fab.isEnabled = false
        hasHandledAddTeam = false
        mViewModel.addNewTeamToLeague(
            AddTeamRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId)
        )
    }

    private fun requestLeagueOwnersInfo() {
        // The result of this request is delivered through the teams-and-owners observer.
        mViewModel.manageTeamsAndOwnersRequest.postValue(
            ManageTeamsAndOwnersRequest(
                myFantasyTeam!!.sport,
                myFantasyTeam!!.leagueId
            )
        )
    }

    private fun showAddFabIfNecessary() {
        // Null data hides the button, a null or empty team list leaves it as it is, and otherwise
        // it shows below 30 teams, e.g. 29 shows it and 30 hides it.
        if (mTeamsAndOwners == null) {
            binding.fab.visibility = View.GONE
            return
        }
        val teams = mTeamsAndOwners!!.league?.teams
        if (teams.isNullOrEmpty()) {
            return
        }
        val teamCount = teams.size
        binding.fab.visibility = if (teamCount < 30) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.TeamCabActionEvent) {
        when (event.state) {
            Events.TeamCabActionEvent.ACTION_STATE_START -> {
                // The add button is hidden while teams are being selected and restored when the
                // mode ends.
                mActionMode = startSupportActionMode(mTeamsActionMode)
                binding.fab.visibility = View.GONE
            }

            Events.TeamCabActionEvent.ACTION_STATE_TEAM_ID -> {
                if (event.selected) {
                    // Selecting requires a non-null id; a duplicate selection leaves the set
                    // unchanged.
                    mTeamIds.add(event.teamId!!)
                } else {
                    mTeamIds.remove(event.teamId)
                }
                // no teams selected, finish the action mode
                if (mTeamIds.isEmpty()) mActionMode?.finish()
                if (mActionMode != null && mTeamIds.size > 0) {
                    mActionMode!!.title = resources.getQuantityString(
                        R.plurals.selected_teams,
                        mTeamIds.size, mTeamIds.size
                    )
                }
            }
        }
    }

    /**
     * Callback for the selection toolbar that reads and clears the shared selected ids.
     */
    internal var mTeamsActionMode: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.menu_cab_manage_teams, menu)
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            if (R.id.action_delete_team == item.itemId) {
                // confirm action first
                val dialog = WarnDeleteDialogFragment.newInstance(mTeamIds.size)
                dialog.isCancelable = true
                dialog.show(supportFragmentManager, "WarnDelete")
                item.isEnabled = false
            }
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Posting END tells other subscribers the selection is over, and the button is
            // re-evaluated because START hid it.
            mTeamIds.clear()
            EventBus.getDefault().post(Events.TeamCabActionEvent(Events.TeamCabActionEvent.ACTION_STATE_END))
            showAddFabIfNecessary()
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Returning false reports that the menu was not changed.
            return false
        }
    }

    /**
     * The ids are copied when the request is built, and the action mode stays open so they remain
     * intact until the result closes it.
     */
    private fun deleteTeams() {
        hasHandledDeleteTeam = false
        mViewModel.deleteTeamFromLeague(
            DeleteTeamRequest(
                myFantasyTeam!!.sport,
                myFantasyTeam!!.leagueId,
                mTeamIds.toList()
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.DeleteTeamsConfirmationActionEvent) {
        // A confirmed delete does nothing here; only a cancel closes the selection.
        if (!event.delete) {
            mActionMode?.finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.DeleteTeamRequestEvent) {
        deleteTeams()
    }

    companion object {
        /**
         * Tag for the retry dialog and keys for the two handled flags in the saved state bundle.
         */
        private const val RETRY_TAG_MANAGE_TEAMS_AND_OWNERS = "retry_tag_manage_teams_and_owners"
        private const val STATE_HAS_HANDLED_ADD_TEAM = "state_has_handled_add_team"
        private const val STATE_HAS_HANDLED_DELETE_TEAM = "state_has_handled_delete_team"
    }
}
