/*
 * Runs the commissioner tools screen and passes league setup status and transaction rules between
 * its view model and other EventBus subscribers. Subscribers ask for data by posting request
 * events. The activity turns each one into a request value on the view model, then watches the
 * view model's LiveData results. Each result shows a warning, exception or retry dialog, and is
 * then posted again as a response event. Because EventBus registration is tied to onResume and
 * onPause, events are handled only while the activity is resumed.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.tools

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.commissionertools.TransactionsRulesBody
import com.renvivex.sports.fantasy.databinding.ActivityCommishToolsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueSetupStatusRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.TransactionsRulesRequest
import com.renvivex.sports.fantasy.ui.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommishToolsActivity : BaseActivity() {

    companion object {
        private const val RETRY_TAG_SETUP_STATUS = "retry_tag_setup_status"
        private const val RETRY_TAG_TRANSACTION_RULES = "retry_tag_transaction_rules"
    }

    private lateinit var binding: ActivityCommishToolsBinding
    private val viewModel: CommishToolsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommishToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        setupNavDrawer(savedInstanceState)
        setupToolbar()

        setupViewModel()
    }

    /**
     * Both observers use the same rule. On success, a dialog appears only if there are warnings.
     * On error, the body's exceptions are shown if there are any; otherwise a retry dialog tagged
     * for that request shows the error message. Any other Resource state shows no dialog.
     */
    private fun setupViewModel() {
        viewModel.leagueSetupStatusLD.observe(this, { response ->
            if (response is Resource.Success) {
                if (response.data?.data?.hasWarnings() == true) {
                    showApiMsgDialog(response.data?.data?.warnings)
                }
            } else if (response is Resource.Error) {
                if (response.data?.data?.hasExceptions() == true) {
                    showApiMsgDialog(response.data?.data?.exceptions)
                } else {
                    showMsgDialogWithRetry(RETRY_TAG_SETUP_STATUS,
                        getString(R.string.error_dialog_title), response.data?.errorMessage)
                }
            }
            // This is posted for every state the observer receives, including errors, so
            // subscribers can get a null payload and must handle it.
            EventBus.getDefault().post(Events.LeagueSetupStatusResponseEvent(response.data?.data))
        })


        viewModel.transactionRulesLD.observe(this, { response: Resource<DataOrError<TransactionsRulesBody>> ->
            if (response is Resource.Success) {
                if (response.data?.data?.hasWarnings() == true) {
                    showApiMsgDialog(response.data?.data?.warnings)
                }
            } else if (response is Resource.Error) {
                if (response.data?.data?.hasExceptions() == true) {
                    showApiMsgDialog(response.data?.data?.exceptions)
                } else {
                    showMsgDialogWithRetry(RETRY_TAG_TRANSACTION_RULES,
                        getString(R.string.error_dialog_title), response.data?.errorMessage)
                }
            }
            EventBus.getDefault().post(Events.TransactionsRulesResponseEvent(response.data?.data))
        })
    }

    // This activity registers itself in onResume and unregisters in onPause.
    override fun baseActivityShouldRegisterOnEventBus(): Boolean {
        // Returning false stops the base class from also registering, which would register the
        // activity twice alongside onResume.
        return false
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        // With up navigation, the drawer toggle is swapped for a back arrow that just finishes the
        // activity.
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener { view: View? -> finish() }
        }
    }

    private fun getLeagueSetupStatus() {
        // myFantasyTeam must be set before any request event or retry arrives, because it is
        // dereferenced with !!.
        viewModel.leagueSetupStatusRequest.postValue(LeagueSetupStatusRequest(
            myFantasyTeam!!.sport, myFantasyTeam!!.leagueId))
    }

    private fun getTransactionRules() {
        viewModel.transactionRulesRequest.postValue(TransactionsRulesRequest(
            myFantasyTeam!!.sport, myFantasyTeam!!.leagueId))
    }

    /**
     * Because this subscription is sticky, a retry posted while the activity was paused is
     * delivered when onResume registers again. The sticky event is removed only when its tag
     * matches one of this activity's tags, so retries meant for other screens stay pending.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG_SETUP_STATUS == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            getLeagueSetupStatus()
        } else if (RETRY_TAG_TRANSACTION_RULES == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            getTransactionRules()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.RefreshUserTeamsEvent) {
        refreshUserTeams()
        // Clearing the sticky event stops the refresh from running again on every later onResume.
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * This subscription is not sticky, so a request posted while the activity is paused is never
     * handled here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.LeagueSetupStatusRequestEvent) {
        getLeagueSetupStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.TransactionsRulesRequestEvent) {
        getTransactionRules()
    }
}
