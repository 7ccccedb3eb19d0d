/*
 * Runs the commissioner screen for one team. It reads the team id from the launching intent and
 * passes it to ManageTeamFragment. It also turns EventBus requests into calls on
 * CommishManageTeamsViewModel. Each operation's result returns through its own LiveData, observed
 * in setupViewModel and routed to a handle*Response method that toggles the progress bar, shows
 * errors or warnings and posts result events. A successful teams load triggers a fetch of allowed
 * team actions, whose body decides which overflow-menu items are visible. Each mutating operation
 * keeps a hasHandled flag, cleared before its request, set on the first final result and saved
 * across recreation.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.invite.manage

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.activity.viewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.manage.Owner
import com.renvivex.sports.fantasy.data.league.manage.Team
import com.renvivex.sports.fantasy.data.league.manage.owners.TeamActionMenuBody
import com.renvivex.sports.fantasy.databinding.ActivityManageTeamBinding
import com.renvivex.sports.fantasy.event.CommonEvents.RetryApiRequestEvent
import com.renvivex.sports.fantasy.event.CommonEvents.ToggleProgressBarEvent
import com.renvivex.sports.fantasy.model.manage.teams.ManageTeamPageInfo
import com.renvivex.sports.fantasy.repository.AddCoOwnerRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DeleteTeamRequest
import com.renvivex.sports.fantasy.repository.GetAllowedTeamActionsRequest
import com.renvivex.sports.fantasy.repository.GetTeamsRequest
import com.renvivex.sports.fantasy.repository.ReplaceOwnerRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.UpdateOwnerRequest
import com.renvivex.sports.fantasy.repository.UpdateTeamRequest
import com.renvivex.sports.fantasy.repository.payload.InvitesAndContactsPayload
import com.renvivex.sports.fantasy.repository.payload.ManageOwnerPayload
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.commissionertools.invite.CommishManageTeamsViewModel
import com.renvivex.sports.fantasy.ui.commissionertools.invite.Events.DeleteTeamsConfirmationActionEvent
import com.renvivex.sports.fantasy.ui.commissionertools.invite.Events.ManageTeamsRequestEvent
import com.renvivex.sports.fantasy.ui.commissionertools.invite.Events.ManageTeamsResponseEvent
import com.renvivex.sports.fantasy.ui.commissionertools.invite.Events.UpdateOwnerActionEvent
import com.renvivex.sports.fantasy.ui.commissionertools.invite.Events.UpdateTeamRequestEvent
import com.renvivex.sports.fantasy.ui.commissionertools.invite.Events.UpdateTeamResponseEvent
import com.renvivex.sports.fantasy.ui.commissionertools.invite.WarnDeleteDialogFragment
import com.renvivex.sports.fantasy.ui.commissionertools.invite.manage.OwnerActionDialog.OwnerActionDialogEvent
import com.renvivex.sports.fantasy.ui.commissionertools.tools.Events.RefreshUserTeamsEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ManageTeamActivity : BaseActivity() {

    /**
     * Scoped to this activity by viewModels(), so it and its LiveData outlive configuration
     * changes; an observer attached after recreation receives the last value again, which the
     * hasHandled flags guard against.
     */
    private val mViewModel: CommishManageTeamsViewModel by viewModels()

    /**
     * The overflow parent item from R.menu.menu_manage_team_actions; null until
     * onCreateOptionsMenu runs, and every menu helper returns early while it is null.
     */
    private var mTeamActionsMenuItem: MenuItem? = null

    /**
     * Last allowed-actions body that had options; kept so prepOverflowMenu can apply it again when
     * the menu is built or re-prepared after the response arrived.
     */
    private var mTeamMenuActionBody: TeamActionMenuBody? = null
    private lateinit var binding: ActivityManageTeamBinding
    /**
     * Id of the managed team from the intent extra; used as the team id in requests and to pick
     * this team out of a teams response. Null when the extra was not set.
     */
    var mTeamToManageId: String? = null
    /**
     * First owner's id of the managed team, refreshed on each successful teams response that
     * carries a team list.
     */
    var mOwnerId: String? = null
    /**
     * The flags are restored before setupViewModel, so a result replayed to the new observers is
     * already marked as handled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        setupNavDrawer(savedInstanceState)
        setupToolbar()
        mTeamToManageId = intent.getStringExtra(TEAM_TO_MANAGE_ID)
        // Only runs on recreation; on a fresh start every flag keeps its false default.
        savedInstanceState?.also {
            hasHandledDeleteTeam = it.getBoolean(STATE_HAS_HANDLED_DELETE_TEAM)
            hasHandledUpdateTeam = it.getBoolean(STATE_HAS_HANDLED_UPDATE_TEAM)
            hasHandledReplaceOwner = it.getBoolean(STATE_HAS_HANDLED_REMOVE_OWNER)
            hasHandledAddCoOwner = it.getBoolean(STATE_HAS_HANDLED_ADD_CO_OWNER)
            hasHandledUpdateOwner = it.getBoolean(STATE_HAS_HANDLED_UPDATE_OWNER)
        }

        (supportFragmentManager.findFragmentById(R.id.fragment) as ManageTeamFragment?)?.setup(
            myFantasyTeam!!.sport,
            myFantasyTeam!!.leagueId,
            mTeamToManageId
        )
        // Observing starts here; values are delivered once the activity is started.
        setupViewModel()
    }

    /**
     * Saves the five hasHandled flags so a result consumed before the activity was destroyed is
     * not acted on again after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_HAS_HANDLED_DELETE_TEAM, hasHandledDeleteTeam)
        outState.putBoolean(STATE_HAS_HANDLED_UPDATE_TEAM, hasHandledUpdateTeam)
        outState.putBoolean(STATE_HAS_HANDLED_REMOVE_OWNER, hasHandledReplaceOwner)
        outState.putBoolean(STATE_HAS_HANDLED_ADD_CO_OWNER, hasHandledAddCoOwner)
        outState.putBoolean(STATE_HAS_HANDLED_UPDATE_OWNER, hasHandledUpdateOwner)
    }

    /**
     * The handlers take a non-null value; each observer applies !! before forwarding, so a null
     * posted to any of these LiveData throws.
     */
    private fun setupViewModel() {
        mViewModel.getManagedTeamsLD.observe(this, { resource ->
            handleGetTeamsResponse(resource!!)
        })
        mViewModel.deleteTeamFromLeagueLD.observe(this, {
            handleDeleteTeamResponse(it!!)
        })
        mViewModel.updateTeamLD.observe(this, {
            handleUpdateTeamResponse(it!!)
        })
        mViewModel.replaceOwnerLD.observe(this, {
            handleReplaceOwnerResponse(it!!)
        })
        mViewModel.addCoOwnerLD.observe(this, {
            handleAddCoOwnerResponse(it!!)
        })
        mViewModel.updateOwnerLD.observe(this, {
            handleUpdateOwnerResponse(it!!)
        })
        mViewModel.getAllowedTeamActionsLD.observe(this, {
            handleGetAllowedTeamActionsResponse(it!!)
        })
    }

    /**
     * Loading and Reset leave the progress bar as it is. On success it stops the progress bar,
     * records mOwnerId and posts the page info as ManageTeamsResponseEvent (posted even when that
     * data is null). It then requests allowed actions, so the menu is only set up after teams have
     * loaded. On error it shows a retry dialog tagged RETRY_TAG_GET_TEAMS, which
     * onEventMainThread(RetryApiRequestEvent) maps back to requestTeams.
     */
    private fun handleGetTeamsResponse(response: Resource<DataOrError<ManageTeamPageInfo>>) {
        when (response) {
            is Resource.Reset, is Resource.Loading -> {
            }
            is Resource.Success -> {
                EventBus.getDefault().post(ToggleProgressBarEvent(false))
                response.data?.also {
                    // A response without a team list keeps the previous mOwnerId.
                    if (it.data?.teams != null) {
                        mOwnerId = getOwnerId(it.data?.teams)
                    }
                }
                EventBus.getDefault()
                    .post(ManageTeamsResponseEvent(response.data?.data))
                // Chained here so allowed actions are fetched after every successful teams load,
                // including one started by a retry.
                requestTeamActions()
            }
            is Resource.Error -> {
                EventBus.getDefault().post(ToggleProgressBarEvent(false))
                showMsgDialogWithRetry(
                    RETRY_TAG_GET_TEAMS,
                    getString(R.string.error_dialog_title),
                    response.data?.errorMessage
                )
            }
        }
    }

    /**
     * Applies the allowed-actions result to the menu. An empty or unanswered body returns without
     * replacing mTeamMenuActionBody, so the menu keeps its current visibility.
     */
    private fun handleGetAllowedTeamActionsResponse(response: Resource<DataOrError<TeamActionMenuBody>>) {
        when (response) {
            is Resource.Reset, is Resource.Loading -> return
            is Resource.Success -> {
                // check if info returned for allowed actions
                val info = response.data ?: return

                // check if main body replied before trying to prep the menu
                if (info.data?.hasResponse() == false || info.data?.options.isNullOrEmpty()) {
                    // Also reached when info.data is null: the hasResponse check is then null ==
                    // false, which is false, but options.isNullOrEmpty() is true.
                    return
                }

                // Stored before prepOverflowMenu so onPrepareOptionsMenu can reapply the same body
                // if the menu did not exist yet.
                mTeamMenuActionBody = info.data
                prepOverflowMenu()
            }
            is Resource.Error -> {
                // Tagged separately so a retry re-runs only requestTeamActions, not the teams
                // load.
                showMsgDialogWithRetry(
                    RETRY_TAG_ALLOWED_TEAM_ACTIONS, getString(R.string.error_dialog_title),
                    response.data?.errorMessage
                )

            }
        }
    }


    /**
     * False while a delete request is pending; set true on the first final result so a replayed
     * value is skipped.
     */
    private var hasHandledDeleteTeam: Boolean = false
    private fun handleDeleteTeamResponse(response: Resource<DataOrError<ManageTeamPageInfo>>) {
        // Runs before the flag check, so even a Loading or already-handled value turns the
        // progress bar off.
        EventBus.getDefault().post(ToggleProgressBarEvent(false))
        if (hasHandledDeleteTeam) {
            return
        }
        when (response) {
            is Resource.Reset, is Resource.Loading -> return
            else -> {
                // Marked handled before any early return below, so the dialog-only error and
                // warning paths also count as consumed.
                hasHandledDeleteTeam = true
                mViewModel.clearDeleteTeam()
                val respInfo = response.data?.data
                when (response) {
                    is Resource.Error -> {
                        // API exceptions take priority: when present they are shown instead of the
                        // generic error message.
                        respInfo?.also {
                            if (!it.exceptions.isNullOrEmpty()) {
                                showApiMsgDialog(it.exceptions)
                                return
                            }
                        }
                        showMsgDialog(
                            getString(R.string.error_dialog_title),
                            response.data?.errorMessage
                        )
                    }
                    is Resource.Success -> {
                        // Warnings keep the user on this screen; only a warning-free success
                        // refreshes and closes the activity.
                        respInfo?.also {
                            if (!it.warnings.isNullOrEmpty()) {
                                showApiMsgDialog(it.warnings)
                                EventBus.getDefault().post(ToggleProgressBarEvent(false))
                                return
                            }
                        }
                        // Sticky, so a subscriber that registers after this activity finishes
                        // still receives the refresh.
                        EventBus.getDefault().postSticky(RefreshUserTeamsEvent)
                        finish()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Same handled-once scheme as hasHandledDeleteTeam, reset in
     * onEventMainThread(UpdateTeamRequestEvent).
     */
    private var hasHandledUpdateTeam: Boolean = false
    private fun handleUpdateTeamResponse(response: Resource<DataOrError<ManageTeamPageInfo>>) {
        EventBus.getDefault().post(ToggleProgressBarEvent(false))
        if (hasHandledUpdateTeam) {
            return
        }
        when (response) {
            is Resource.Reset, is Resource.Loading -> return
            else -> {
                hasHandledUpdateTeam = true
                mViewModel.clearUpdateTeam()
                val respInfo = response.data?.data
                when (response) {
                    is Resource.Error -> {
                        respInfo?.also {
                            if (!it.exceptions.isNullOrEmpty()) {
                                showApiMsgDialog(it.exceptions)
                                return
                            }
                        }
                        showMsgDialog(
                            getString(R.string.error_dialog_title),
                            response.data?.errorMessage
                        )
                    }
                    is Resource.Success -> {
                        // Unlike delete, warnings here do not stop the flow: they are shown, and
                        // the update is still broadcast and the actions re-fetched.
                        if (!respInfo!!.warnings.isNullOrEmpty()) {
                            showApiMsgDialog(respInfo.warnings)
                        }
                        EventBus.getDefault().postSticky(RefreshUserTeamsEvent)
                        // Posted after the sticky refresh; subscribers receive the page info
                        // returned by this update.
                        EventBus.getDefault().post(UpdateTeamResponseEvent(respInfo))
                        // request update
                        requestTeamActions()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Reset in doReplaceOwner just before its request.
     */
    private var hasHandledReplaceOwner: Boolean = false
    private fun handleReplaceOwnerResponse(response: Resource<DataOrError<ManageTeamPageInfo>>) {
        EventBus.getDefault().post(ToggleProgressBarEvent(false))
        if (hasHandledReplaceOwner) {
            return
        }
        when (response) {
            is Resource.Reset, is Resource.Loading -> return
            else -> {
                hasHandledReplaceOwner = true
                mViewModel.clearReplaceOwner()
                // Re-enables the menu that doReplaceOwner disabled; placed before the result
                // branches so it happens on success and on error.
                enableActionsMenu(true)
                val respInfo = response.data?.data
                when (response) {
                    is Resource.Error -> {
                        respInfo?.also {
                            if (!it.exceptions.isNullOrEmpty()) {
                                showApiMsgDialog(it.exceptions)
                                return
                            }
                        }
                        showMsgDialog(
                            getString(R.string.error_dialog_title),
                            response.data?.errorMessage
                        )
                    }
                    is Resource.Success -> {
                        if (!respInfo?.warnings.isNullOrEmpty()) {
                            showApiMsgDialog(respInfo?.warnings)
                        }
                        // No RefreshUserTeamsEvent here, unlike delete and update team; only the
                        // page info is broadcast before actions are re-fetched.
                        EventBus.getDefault().post(UpdateTeamResponseEvent(respInfo))
                        // request update
                        requestTeamActions()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Reset in doAddCoOwner; the menu is not disabled for this request, unlike replace owner.
     */
    private var hasHandledAddCoOwner: Boolean = false
    private fun handleAddCoOwnerResponse(response: Resource<DataOrError<ManageTeamPageInfo>>) {
        EventBus.getDefault().post(ToggleProgressBarEvent(false))
        if (hasHandledAddCoOwner) {
            return
        }
        when (response) {
            is Resource.Reset, is Resource.Loading -> return
            else -> {
                hasHandledAddCoOwner = true
                mViewModel.clearAddCoOwner()
                val respInfo = response.data?.data
                when (response) {
                    is Resource.Error -> {
                        respInfo?.also {
                            if (!it.exceptions.isNullOrEmpty()) {
                                showApiMsgDialog(it.exceptions)
                                return
                            }
                        }
                        showMsgDialog(
                            getString(R.string.error_dialog_title),
                            response.data?.errorMessage
                        )
                    }
                    is Resource.Success -> {
                        if (!respInfo?.warnings.isNullOrEmpty()) {
                            showApiMsgDialog(respInfo?.warnings)
                        }
                        EventBus.getDefault().post(UpdateTeamResponseEvent(respInfo))
                        // request update
                        requestTeamActions()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Shared by doDeleteOwner and doUpdateOwner because both go through updateOwner and
     * updateOwnerLD; one result is handled per request of either kind.
     */
    private var hasHandledUpdateOwner: Boolean = false
    private fun handleUpdateOwnerResponse(response: Resource<DataOrError<ManageTeamPageInfo>>) {
        EventBus.getDefault().post(ToggleProgressBarEvent(false))
        if (hasHandledUpdateOwner) {
            return
        }
        when (response) {
            is Resource.Reset, is Resource.Loading -> return
            else -> {
                hasHandledUpdateOwner = true
                mViewModel.clearUpdateOwner()
                val respInfo = response.data?.data
                when (response) {
                    is Resource.Error -> {
                        respInfo?.also {
                            if (!it.exceptions.isNullOrEmpty()) {
                                showApiMsgDialog(it.exceptions)
                                return
                            }
                        }
                        showMsgDialog(
                            getString(R.string.error_dialog_title),
                            response.data?.errorMessage
                        )
                    }
                    is Resource.Success -> {
                        if (!respInfo?.warnings.isNullOrEmpty()) {
                            showApiMsgDialog(respInfo?.warnings)
                        }
                        EventBus.getDefault().post(UpdateTeamResponseEvent(respInfo))
                        // request update
                        requestTeamActions()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Hides both action children; the parent's visibility is settled afterwards by
     * showTeamActionsIfNecessary.
     */
    private fun hideAllTeamActions() {
        if (mTeamActionsMenuItem == null) {
            return
        }

        val actionKeys = intArrayOf(R.id.action_delete_team, R.id.action_add_coowner)
        actionKeys.indices.forEach { inx ->
            val item =
                mTeamActionsMenuItem!!.subMenu?.findItem(actionKeys[inx])
            item?.isVisible = false
        }
    }

    /**
     * Shows the overflow parent if at least one child is visible; otherwise hides it, so the
     * parent is hidden when its submenu would be empty.
     */
    private fun showTeamActionsIfNecessary() {
        if (mTeamActionsMenuItem == null) {
            return
        }
        val actionKeys = intArrayOf(R.id.action_delete_team, R.id.action_add_coowner)
        for (actionKey in actionKeys) {
            val item =
                mTeamActionsMenuItem!!.subMenu?.findItem(actionKey)
            if (item != null && item.isVisible) {
                mTeamActionsMenuItem!!.isVisible = true
                return
            }
        }
        mTeamActionsMenuItem!!.isVisible = false
    }

    /**
     * Resets, then applies: each call starts with both items hidden, so an action missing from the
     * latest body disappears. Example: options [delete_team available=false, add_co_owner
     * available=true] hide delete, show add co-owner, and the parent stays visible. Keys other
     * than the two handled are ignored.
     */
    private fun prepOverflowMenu() {
        hideAllTeamActions()

        // check we have menu
        mTeamActionsMenuItem ?: return

        // check we have api actions
        val teamActionBody = mTeamMenuActionBody ?: return

        for (index in 0 until teamActionBody.options.size) {
            val option = teamActionBody.options[index]
            // A null key becomes an empty string, which matches neither branch, so that option is
            // skipped.
            val optKey = option.key ?: ""
            when (optKey) {
                "delete_team" -> {
                    val item = mTeamActionsMenuItem!!.subMenu?.findItem(R.id.action_delete_team)
                    item?.isVisible = option.available
                }
                "add_co_owner" -> {
                    val item = mTeamActionsMenuItem!!.subMenu?.findItem(R.id.action_add_coowner)
                    item?.isVisible = option.available
                }
            }
        }

        // Runs even when no option matched, which then hides the parent.
        showTeamActionsIfNecessary()
    }

    /**
     * Goes through a request LiveData rather than a direct call; postValue may be called off the
     * main thread, and if two values are posted before delivery only the latest is dispatched.
     */
    private fun requestTeamActions() {
        mViewModel.getAllowedTeamActionsRequest.postValue(
            GetAllowedTeamActionsRequest(
                myFantasyTeam!!.sport,
                myFantasyTeam!!.leagueId, mTeamToManageId
            )
        )
    }

    /**
     * With up navigation, the drawer toggle is replaced by an up arrow whose click only finishes
     * this activity.
     */
    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener { finish() }
        }
    }

    /**
     * Captures the overflow parent and tints the two action icons blue; DrawableCompat.wrap lets
     * setTintList apply on older API levels too. Returning true makes the menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_manage_team_actions, menu)
        mTeamActionsMenuItem = menu.findItem(R.id.action_overflow)
        val actionKeys = intArrayOf(R.id.action_delete_team, R.id.action_add_coowner)
        for (actionKey in actionKeys) {
            val item = menu.findItem(actionKey)
            val icon = item?.icon
            if (item != null && icon != null) {
                val wrapped = DrawableCompat.wrap(icon)!!
                DrawableCompat.setTintList(
                    wrapped,
                    AppCompatResources.getColorStateList(this, R.color.text_color_blue)
                )
                item.icon = wrapped
            }
        }
        return true
    }

    /**
     * Called each time the menu is invalidated or about to be shown, so the stored body is
     * reapplied every time.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        prepOverflowMenu()
        return true
    }

    /**
     * Returns true for every item, so no selection is passed on to the superclass or to fragments.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete_team -> {
                deleteTeam()
            }

            R.id.action_add_coowner -> {
                addOwner()
            }
        }
        return true
    }

    /**
     * Any ManageTeamsRequestEvent, even a null one, triggers a fresh teams load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ManageTeamsRequestEvent?) {
        requestTeams()
    }

    private fun requestTeams() {
        mViewModel.getManagedTeamsRequest.postValue(
            GetTeamsRequest(
                myFantasyTeam!!.sport,
                myFantasyTeam!!.leagueId, mTeamToManageId
            )
        )
    }

    /**
     * Returns the first owner's id of the team whose id equals mTeamToManageId. Example: teams [A,
     * B] with mTeamToManageId equal to B's id and B.owners [o1, o2] gives o1's id; if B has no
     * owners the loop continues and ends with null. A null element in the list throws on the !!.
     */
    private fun getOwnerId(teams: List<Team?>?): String? {
        if (teams.isNullOrEmpty()) {
            return null
        }
        for (i in teams.indices) {
            if (mTeamToManageId == teams[i]!!.id) {
                val owner: Owner? = teams[i]?.owners?.firstOrNull()
                if (owner != null) {
                    return owner.id
                }
            }
        }
        return null
    }

    /**
     * The team id comes from the payload, not from mTeamToManageId; the flag is reset before the
     * call so the coming result is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateTeamRequestEvent) {
        hasHandledUpdateTeam = false
        val request = UpdateTeamRequest(
            myFantasyTeam!!.sport,
            myFantasyTeam!!.leagueId,
            event.payload.id,
            event.payload
        )
        mViewModel.updateTeam(request)
    }

    /**
     * Only opens the warning dialog; the deletion itself starts in
     * onEventMainThread(DeleteTeamsConfirmationActionEvent) when that event has delete = true.
     */
    fun deleteTeam() {
        val warnDialog: DialogFragment = WarnDeleteDialogFragment.newInstance(1)
        warnDialog.isCancelable = true
        warnDialog.show(supportFragmentManager, "WarnDelete")
    }

    /**
     * Only opens the dialog; the request is sent from doAddCoOwner when an OwnerActionDialogEvent
     * with ADD_CO_OWNER arrives.
     */
    fun addOwner() {
        val addDialog: DialogFragment = OwnerActionDialog.newAddCoOwnerDialogInstance()
        addDialog.isCancelable = true
        addDialog.show(supportFragmentManager, "AddOwner")
    }


    /**
     * Opened from UpdateOwnerActionEvent; like the other owner dialogs it has its own fragment
     * tag, so the fragment manager can tell them apart.
     */
    fun replaceOwner(ownerId: String?) {
        val replaceDialog: DialogFragment =
            OwnerActionDialog.newReplaceOwnerDialogInstance(ownerId)
        replaceDialog.isCancelable = true
        replaceDialog.show(supportFragmentManager, "ReplaceOwner")
    }

    fun deleteOwner(ownerId: String?) {
        val deleteDialog: DialogFragment = OwnerActionDialog.newDeleteOwnerDialogInstance(ownerId)
        deleteDialog.isCancelable = true
        deleteDialog.show(supportFragmentManager, "DeleteOwner")
    }


    fun modifyOwner(ownerId: String?, name: String?, email: String?) {
        val modifyDialog: DialogFragment =
            OwnerActionDialog.newModifyOwnerDialogInstance(ownerId, name, email)
        modifyDialog.isCancelable = true
        modifyDialog.show(supportFragmentManager, "ModifyOwner")
    }

    /**
     * Sticky, so a retry posted while this activity was not subscribed is delivered when it
     * registers. Only the two tags owned here are consumed and removed; events with other tags
     * stay sticky for their own subscribers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RetryApiRequestEvent) {
        if (RETRY_TAG_GET_TEAMS == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            requestTeams()
        } else if (RETRY_TAG_ALLOWED_TEAM_ACTIONS == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            requestTeamActions()
        }
    }

    /**
     * An event with delete = false does nothing; the progress bar was not turned on for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeleteTeamsConfirmationActionEvent) {
        if (event.delete) {
            EventBus.getDefault().post(ToggleProgressBarEvent(true))
            // The API takes a list of team ids. Here it holds just this one id, or none if the
            // intent had no extra.
            val teams = listOfNotNull(mTeamToManageId)
            // Reset right before the request so its result passes the guard in
            // handleDeleteTeamResponse.
            hasHandledDeleteTeam = false
            val request = DeleteTeamRequest(
                myFantasyTeam!!.sport,
                myFantasyTeam!!.leagueId,
                teams
            )
            mViewModel.deleteTeamFromLeague(request)
        }
    }

    /**
     * Does nothing while the menu has not been created yet.
     */
    private fun enableActionsMenu(enable: Boolean) {
        if (mTeamActionsMenuItem != null) {
            (mTeamActionsMenuItem)!!.isEnabled = enable
        }
    }

    /**
     * Each dialog result goes to the matching do* method; an infoType outside the four constants
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OwnerActionDialogEvent) {
        // 0 = replace owner, 1 = add co-owner, 2 = delete owner, 3 = update owner
        when (event.infoType) {
            OwnerActionDialogEvent.REPLACE_OWNER -> {
                doReplaceOwner(event.ownerId, event.email, event.keepHistory)
            }
            OwnerActionDialogEvent.ADD_CO_OWNER -> {
                doAddCoOwner(event.email)
            }
            OwnerActionDialogEvent.DELETE_OWNER -> {
                doDeleteOwner(event.ownerId)
            }
            OwnerActionDialogEvent.UPDATE_OWNER -> {
                doUpdateOwner(event.ownerId, event.name, event.email)
            }
        }
    }

    /**
     * Each action only opens the matching owner dialog; no request is sent here, and unknown
     * actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateOwnerActionEvent) {
        // 2 = delete owner, 3 = modify owner, 4 = replace owner
        when (event.action) {
            UpdateOwnerActionEvent.DELETE_OWNER -> {
                deleteOwner(event.ownerId)
            }
            UpdateOwnerActionEvent.REPLACE_OWNER -> {
                replaceOwner(event.ownerId)
            }
            UpdateOwnerActionEvent.MODIFY_OWNER -> {
                modifyOwner(event.ownerId, event.name, event.email)
            }
        }
    }

    /**
     * Disables the overflow menu until handleReplaceOwnerResponse re-enables it.
     */
    private fun doReplaceOwner(ownerId: String?, email: String?, keepHistory: Boolean) {
        EventBus.getDefault().post(ToggleProgressBarEvent(true))
        enableActionsMenu(false)
        val invitesPayload = InvitesAndContactsPayload()
        // The payload takes a list of emails; exactly one entry is sent, even when email is null.
        invitesPayload.emails = listOf(email ?: "")
        invitesPayload.owner_id = ownerId
        invitesPayload.team_id = mTeamToManageId
        invitesPayload.keep_history = keepHistory
        invitesPayload.action = "replace_owner"

        hasHandledReplaceOwner = false
        val request = ReplaceOwnerRequest(
            myFantasyTeam!!.sport,
            myFantasyTeam!!.leagueId, mTeamToManageId, invitesPayload
        )
        mViewModel.replaceOwner(request)
    }

    private fun doAddCoOwner(ownerEmail: String?) {
        EventBus.getDefault().post(ToggleProgressBarEvent(true))
        val invitesPayload = InvitesAndContactsPayload()
        invitesPayload.emails = listOf(ownerEmail ?: "")
        invitesPayload.team_id = mTeamToManageId
        invitesPayload.action = "add_co_owner"

        hasHandledAddCoOwner = false
        val request = AddCoOwnerRequest(
            myFantasyTeam!!.sport,
            myFantasyTeam!!.leagueId, mTeamToManageId, invitesPayload
        )
        mViewModel.addCoOwner(request)
    }

    /**
     * Delete and update share UpdateOwnerRequest; delete_owner = "1" marks this payload as a
     * removal.
     */
    private fun doDeleteOwner(ownerId: String?) {
        EventBus.getDefault().post(ToggleProgressBarEvent(true))
        val deleteMemberPayload = ManageOwnerPayload()
        deleteMemberPayload.delete_owner = "1"
        deleteMemberPayload.team_id = mTeamToManageId
        deleteMemberPayload.id = ownerId

        hasHandledUpdateOwner = false
        val request = UpdateOwnerRequest(
            myFantasyTeam!!.sport,
            myFantasyTeam!!.leagueId,
            mTeamToManageId, deleteMemberPayload
        )
        mViewModel.updateOwner(request)
    }

    /**
     * Same request type and flag as doDeleteOwner, but marked with update_owner = "1" and carrying
     * the new name and email.
     */
    private fun doUpdateOwner(ownerId: String?, name: String?, email: String?) {
        EventBus.getDefault().post(ToggleProgressBarEvent(true))
        val deleteMemberPayload = ManageOwnerPayload()
        deleteMemberPayload.update_owner = "1"
        deleteMemberPayload.team_id = mTeamToManageId
        deleteMemberPayload.email = email
        deleteMemberPayload.name = name
        deleteMemberPayload.id = ownerId

        hasHandledUpdateOwner = false
        val request = UpdateOwnerRequest(
            myFantasyTeam!!.sport,
            myFantasyTeam!!.leagueId,
            mTeamToManageId, deleteMemberPayload
        )
        mViewModel.updateOwner(request)
    }

    /**
     * TEAM_TO_MANAGE_ID is the intent extra key that callers set. The retry tags link error
     * dialogs to the retry subscriber, and the STATE keys name the saved flags.
     */
    companion object {
        const val TEAM_TO_MANAGE_ID = "ManageTeamActivity.team_id"
        private const val RETRY_TAG_GET_TEAMS = "retry_tag_get_teams"
        private const val RETRY_TAG_ALLOWED_TEAM_ACTIONS = "retry_tag_allowed_team_actions"

        private const val STATE_HAS_HANDLED_DELETE_TEAM = "state_has_handled_delete_team"
        private const val STATE_HAS_HANDLED_UPDATE_TEAM = "state_has_handled_update_team"
        private const val STATE_HAS_HANDLED_REMOVE_OWNER = "state_has_handled_modify_owner"
        private const val STATE_HAS_HANDLED_ADD_CO_OWNER = "state_has_handled_add_co_owner"
        private const val STATE_HAS_HANDLED_UPDATE_OWNER = "state_has_handled_update_owner"
    }
}
