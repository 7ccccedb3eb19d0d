/*
 * Hosts the screen for editing a fantasy team's lineup. It builds a MyTeamViewModel from intent
 * extras, adds a LineupFragment, and forwards that listener's calls to the view model. Roster
 * loading starts by posting a LeagueRostersRequest to myTeamDataRequest, and results come back
 * through LiveData observers registered in setupViewModel. Saving first checks for injured-list
 * and minors players flagged by the lineup and may ask for confirmation, then posts a
 * SubmitLineupRequest; a clean response finishes with RESULT_OK. The submit button's look follows
 * lineup dirtiness and request loading states, and leaving with unsaved edits asks whether to save
 * or discard.
 */
package com.renvivex.sports.fantasy.ui.myteam

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.common.PlayerCommon
import com.renvivex.sports.fantasy.data.editlineup.SubmitLineupResponseBody
import com.renvivex.sports.fantasy.data.roster.RosterBody
import com.renvivex.sports.fantasy.databinding.ActivityEditLineupBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.roster.RosterSlot
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueRostersRequest
import com.renvivex.sports.fantasy.repository.MyTeamDataRequest2
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SubmitLineupRequest
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.util.format.OpponentStringFormatter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every EditLineupListener override here delegates straight to viewModel, except
 * startMoveSelectedPlayer and showPlayerLockedDialog, which open dialogs.
 */
class EditLineupActivity : BaseActivity(), EditLineupListener {
    private lateinit var viewModel: MyTeamViewModel

    private lateinit var binding: ActivityEditLineupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory gets myFantasyTeam with !!, so creation throws if no team is set.
        // ViewModelProvider hands back the same instance after a configuration change, so the
        // extras below are simply reassigned on recreation.
        viewModel = ViewModelProvider(
            this,
            MyTeamViewModelFactory(
                application,
                this,
                myFantasyTeam!!
            )
        )[MyTeamViewModel::class.java]
        // These extras may be null when absent; curTeamId and curPeriod are passed as-is into
        // LeagueRostersRequest.
        viewModel.curTeamId = intent.getStringExtra("extra_team_id")
        viewModel.curPeriod = intent.getStringExtra("extra_lineup_period")
        viewModel.isCommishToolFlow = intent.getBooleanExtra("extra_commish_tool_flow", false)
        viewModel.isInEditLineupMode = true

        binding = ActivityEditLineupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doNavMenuAndToolbarViewBinding(binding.root)

        setupToolBar()

        setupViewModel()

        // Only on first creation: after recreation the fragment manager restores the existing
        // LineupFragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.lineup_fragment, LineupFragment.newInstance(myFantasyTeam!!, true, viewModel.isCommishToolFlow)).commit()
        }

        // A view model that already holds a lineup, such as one kept across rotation, skips the
        // roster request.
        if (!viewModel.isLineupAvailable()) {
            fetchLeagueRosters()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onLeaveEditLineup()
    }

    override fun startMoveSelectedPlayer(rosterSlotNum: Int, playerId: String) {
        // Keeps a repeated tap from opening a second move dialog while one with this tag is
        // attached.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_MOVE_SELECTED_PLAYER_DIALOG) != null) {
            // already shown
            return
        }
        if (!viewModel.isLineupAvailable()) {
            return
        }
        var slotNum = rosterSlotNum
        val lineupData = viewModel.lineupDataLD.value

        // The player's actual slot in the current lineup wins over the slot passed in, with -1
        // meaning not found or no lineup; for example, a call with slot 3 for a player sitting in
        // slot 5 opens the dialog for slot 5.
        val slot = lineupData?.lineup?.getRosterSlotNumByPlayerId(playerId) ?: -1
        if (slot > -1) {
            slotNum = slot
        }
        // Null when the view model has no slot for this number; it is passed on to the dialog
        // unchanged.
        val rosterPosition = viewModel.getRosterSlot(slotNum)?.rosterPosition

        supportFragmentManager.beginTransaction()
                .let {
                    MoveSelectedPlayerDialog.newInstance(myFantasyTeam, slotNum, rosterPosition, viewModel.isCommishToolFlow)
                            .show(it, FRAGMENT_TAG_MOVE_SELECTED_PLAYER_DIALOG)
                }
    }

    override fun showPlayerLockedDialog() {
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.player_is_locked_message)
            .setNeutralButton(android.R.string.ok, null)
            .create().show()
    }

    override fun getRosterSlot(num: Int): RosterSlot? {
        return viewModel.getRosterSlot(num)
    }

    override fun getEligiblePlayersForPosition(position: Int): List<RosterSlot>? {
        return viewModel.getEligiblePlayersForPosition(position)
    }

    override fun getEligibleRosterStatusForPlayer(rosterSlotNum: Int): Bundle? {
        return viewModel.getEligibleRosterStatusForPlayer(rosterSlotNum)
    }

    override fun swapPlayer(srcSlotNum: Int, dstSlotNum: Int) {
        viewModel.swapPlayer(srcSlotNum, dstSlotNum)
    }

    override fun setPlayerRosterPos(rosterSlot: Int, position: String) {
        viewModel.setPlayerRosterPos(rosterSlot, position)
    }

    override fun sendPlayerToActive(rosterSlot: Int) {
        viewModel.sendPlayerToActive(rosterSlot)
    }

    override fun sendPlayerToBench(rosterSlot: Int) {
        viewModel.sendPlayerToBench(rosterSlot)
    }

    override fun sendPlayerToInjured(rosterSlot: Int) {
        viewModel.sendPlayerToInjured(rosterSlot)
    }

    override fun sendPlayerToPractice(rosterSlot: Int) {
        viewModel.sendPlayerToPractice(rosterSlot)
    }

    override fun sendPlayerToMinors(rosterSlot: Int) {
        viewModel.sendPlayerToMinors(rosterSlot)
    }

    override fun isLineupAvailable(): Boolean {
        return viewModel.isLineupAvailable()
    }

    override fun isLineupDirty(): Boolean {
        return viewModel.isLineupDirty()
    }

    override fun getOpponentFormat(): OpponentStringFormatter? {
        return viewModel.getOpponentFormat()
    }

    override fun getExtraInfoFormat(): OpponentStringFormatter? {
        return viewModel.getExtraInfoFormat()
    }

    /**
     * Used on first load and on retry. postValue delivers the request asynchronously, and the
     * response arrives in the myTeamDataLD observer.
     */
    private fun fetchLeagueRosters() {
        val request = LeagueRostersRequest(
            myFantasyTeam!!.sport,
            myFantasyTeam!!.leagueId,
            viewModel.curTeamId,
            viewModel.curPeriod
        )

        viewModel.myTeamDataRequest.postValue(
            MyTeamDataRequest2(
                rosters = request
            )
        )
    }

    /**
     * Sticky, so a retry event posted before this subscriber was registered is still delivered.
     * Only events with this screen's tag are consumed and removed; other tags stay sticky for
     * other subscribers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(retryEvent: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG_MY_TEAM_DATA == retryEvent.tag) {
            EventBus.getDefault().removeStickyEvent(retryEvent)
            fetchLeagueRosters()
        }
    }

    /**
     * Both the system back action and the toolbar navigation icon end up here.
     */
    private fun onLeaveEditLineup() {
        if (viewModel.isLineupDirty()) {
            showSaveLineupDialog()
        } else {
            finish()
        }
    }

    /**
     * Payload is null if no lineup is loaded. The forced team refresh flag is set before the
     * request is posted, whatever the submit result.
     */
    private fun saveLineup() {
        val lineupData = viewModel.lineupDataLD.value
        val lineup = lineupData?.lineup
        val payload = lineup?.createSaveLineupPayload(viewModel.isCommishToolFlow)
        fantasySharedPref!!.setForceMyTeamsRefresh(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId, viewModel.curTeamId)
        viewModel.submitLineupRequest.postValue(SubmitLineupRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId, payload))
    }

    /**
     * Only the first server message is shown; an empty list falls back to the generic
     * unknown-error string.
     */
    private fun showServerErrorDialog(errors: List<ApiResponseBody.ApiTypedMsg>?) {
        val message = if (errors!!.isEmpty()) {
            getString(R.string.unknown_server_error)
        } else {
            errors[0].msg
        }

        MaterialAlertDialogBuilder(this)
            .setMessage(message)
            .setNeutralButton(android.R.string.ok, null)
            .create().show()
    }

    /**
     * Save repeats the submit button's check: with no flagged players it saves at once, otherwise
     * the enforcement confirmation decides. Discard finishes without saving, so the edits held in
     * the view model are dropped.
     */
    private fun showSaveLineupDialog() {
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.edit_lineup_save_roster_changes)
            .setPositiveButton(R.string.save) { dialog, _ ->
                dialog.dismiss()
                val lineupData = viewModel.lineupDataLD.value
                val enforceILPlayers = lineupData?.lineup?.getEnforceILPlayers().orEmpty()
                val enforceMLPlayers = viewModel.lineupDataLD.value?.lineup?.getEnforceMLPlayers().orEmpty()
                if (enforceILPlayers.isEmpty() && enforceMLPlayers.isEmpty()) {
                    Toast.makeText(applicationContext, R.string.edit_line_up_saving_changes, Toast.LENGTH_SHORT).show()
                    saveLineup()
                } else {
                    showEnforceLineupMessage(enforceILPlayers, enforceMLPlayers)
                }
            }
            .setNegativeButton(R.string.discard) { dialog, _ ->
                dialog.dismiss()
                Toast.makeText(applicationContext, R.string.changes_discarded, Toast.LENGTH_SHORT).show()
                finish()
            }
            .create().show()
    }

    /**
     * Lists each flagged player as "- name position | team" under its section, formatted with
     * Locale.US. "No" here does not return to editing: it discards all changes and finishes.
     */
    private fun showEnforceLineupMessage(ilPlayers: List<PlayerCommon>, mlPlayers: List<PlayerCommon>) {
        val msgBuilder = StringBuilder(getString(R.string.enforce_lineup_message)).append("\n")
        if (ilPlayers.isNotEmpty()) {
            msgBuilder.append("\nInjured Players: \n")
            for (item in ilPlayers) {
                msgBuilder.append(String.format(Locale.US, "- %s %s | %s\n", item.fullname, item.position, item.proTeam))
            }
        }
        if (mlPlayers.isNotEmpty()) {
            msgBuilder.append("\nMinors Players: \n")
            for (item in mlPlayers) {
                msgBuilder.append(String.format(Locale.US, "- %s %s | %s\n", item.fullname, item.position, item.proTeam))
            }
        }
        msgBuilder.append("\nWould you like to continue?")

        MaterialAlertDialogBuilder(this)
            .setMessage(msgBuilder.toString())
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                Toast.makeText(applicationContext, R.string.edit_line_up_saving_changes, Toast.LENGTH_SHORT).show()
                saveLineup()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
                Toast.makeText(applicationContext, R.string.changes_discarded, Toast.LENGTH_SHORT).show()
                finish()
            }
            .create().show()
    }

    private fun setupToolBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Routes through onBackPressed so the unsaved-changes check runs.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.toolbarSubmitButton.setOnClickListener {
            // Ignores taps before any lineup has loaded.
            if (!isLineupAvailable()) {
                return@setOnClickListener
            }
            val lineupData = viewModel.lineupDataLD.value
            val enforceILPlayers = lineupData?.lineup?.getEnforceILPlayers().orEmpty()
            val enforceMLPlayers = viewModel.lineupDataLD.value?.lineup?.getEnforceMLPlayers().orEmpty()
            if (enforceILPlayers.isEmpty() && enforceMLPlayers.isEmpty()) {
                // Disabled before posting so repeated taps cannot send a second request; the
                // submit observer re-enables it on failure.
                enableSubmitButton(false)
                saveLineup()
            } else {
                showEnforceLineupMessage(enforceILPlayers, enforceMLPlayers)
            }
        }
        // Initial state only; afterwards the lineupDataLD observer keeps it in step with isDirty.
        enableSubmitButton(viewModel.isLineupDirty())
        // In the commissioner flow the team name from the extra replaces the toolbar title;
        // otherwise the team name view is hidden.
        if (viewModel.isCommishToolFlow) {
            binding.teamName.text = intent.getStringExtra("extra_team_name")
            binding.toolbarTitle.visibility = View.GONE
        } else {
            binding.teamName.visibility = View.GONE
        }
    }

    /**
     * Only isClickable and alpha change, so a "disabled" button stays enabled but ignores taps and
     * appears at half opacity.
     */
    private fun enableSubmitButton(enable: Boolean) {
        binding.toolbarSubmitButton.isClickable = enable
        binding.toolbarSubmitButton.alpha = if (enable) 1f else 0.5f
    }

    override val omnitureName: String get() {
        return "FragmentRosterEdit"
    }

    private fun setupViewModel() {
        // Loading disables submit. Success passes the roster part on, substituting an empty
        // DataOrError when it is missing. Any other state shows a retry dialog tagged with the
        // same constant that onEventMainThread matches, which closes the retry loop.
        viewModel.myTeamDataLD.observe(this) { result ->
            when (result) {
                is Resource.Loading -> {
                    enableSubmitButton(false)
                }
                is Resource.Success -> {
                    handleLeagueRostersResponse(result.data?.data?.roster ?: DataOrError())
                }
                else -> {
                    // The wrapped error's own message is used only when hasError reports true;
                    // otherwise the generic unknown-error string is shown.
                    val errorMsg = result.data?.let {
                        it.takeIf { doe -> doe.hasError() }
                            ?.getErrorMessage(this)
                    }
                        ?: getString(R.string.unknown_server_error)
                    showMsgDialogWithRetry(
                        RETRY_TAG_MY_TEAM_DATA,
                        getString(R.string.error_dialog_title),
                        errorMsg
                    )
                }
            }
        }

        // Any lineup change, such as a swap or a roster status move, re-evaluates dirtiness and
        // toggles submit.
        viewModel.lineupDataLD.observe(this) {
            enableSubmitButton(it?.lineup?.isDirty() == true)
        }

        // Reset is ignored, and Error re-enables submit so the user can try again.
        viewModel.submitLineupLD.observe(this) { result ->
            when (result) {
                is Resource.Reset -> {}
                is Resource.Loading -> {
                    enableSubmitButton(false)
                }
                is Resource.Success -> {
                    handleSubmitLineupResponse(result.data ?: DataOrError())
                }
                is Resource.Error -> {
                    enableSubmitButton(true)
                    val errorMsg = result.data?.let {
                        it.takeIf { doe -> doe.hasError() }
                            ?.getErrorMessage(this)
                    }
                        ?: getString(R.string.unknown_server_error)
                    showMsgDialog(
                        getString(R.string.error_dialog_title),
                        errorMsg
                    )
                }
            }
        }
    }

    /**
     * Missing data or errors make the lineup uneditable: a toast is shown and the screen finishes
     * with RESULT_OK. Exceptions alone are not fatal; they are shown in a dialog while editing
     * continues.
     */
    private fun handleLeagueRostersResponse(response: DataOrError<RosterBody>) {
        val rostersData = response.data
        if (rostersData == null || rostersData.hasErrors()) {
            Toast.makeText(applicationContext, R.string.edit_line_up_unable_to_edit_lineup, Toast.LENGTH_SHORT).show()
            setResult(RESULT_OK)
            finish()
            return
        }

        if (rostersData.hasExceptions()) {
            showApiMsgDialog(rostersData.exceptions)
        }
    }

    private fun handleSubmitLineupResponse(response: DataOrError<SubmitLineupResponseBody>) {
        val lineupData = response.data
        // Exceptions keep the user on the screen with submit re-enabled. Anything else, including
        // a response with no data, is treated as saved and finishes with RESULT_OK.
        if (lineupData?.hasExceptions() == true) {
            enableSubmitButton(true)
            showServerErrorDialog(lineupData.exceptions)
        } else {
            Toast.makeText(applicationContext, R.string.edit_line_up_lineup_changes_saved, Toast.LENGTH_SHORT).show()
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        /**
         * Tag shared by the duplicate check and show() in startMoveSelectedPlayer.
         */
        private const val FRAGMENT_TAG_MOVE_SELECTED_PLAYER_DIALOG = "fragment_move_selected_player_dialog"

        /**
         * Links the error dialog raised in setupViewModel to the retry event handled in
         * onEventMainThread.
         */
        private const val RETRY_TAG_MY_TEAM_DATA = "retry_tag_my_team_data"
    }
}
