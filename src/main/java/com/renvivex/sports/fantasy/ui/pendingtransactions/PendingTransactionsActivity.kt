/*
 * Hosts a league's pending transactions screen: a view flipper switches between an add/drop tab
 * pager and a trades page, and the pages' fragments get their data through contract events posted
 * on EventBus. Loading runs as a chain started from onResume: pending transactions are requested
 * through the view model, a successful result requests the league rules, and only waiver or FAAB
 * leagues then request the waiver order before updateUiWhenReady builds the tabs and posts the
 * bodies to the fragments. Fragments call back through the contract providers to cancel, clear,
 * move, edit or review claims. Each such request sets an in-flight flag, its LiveData handler
 * clears it and posts a result event, and most of them then ask for a fresh load. Errors in the
 * load chain show dialogs whose tags are answered by sticky retry or cancel events.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.adddrop.AddDropBody
import com.renvivex.sports.fantasy.data.league.rules.LeagueRulesBody
import com.renvivex.sports.fantasy.data.transactions.pending.PendingBody
import com.renvivex.sports.fantasy.data.transactions.pending.PendingTransactions
import com.renvivex.sports.fantasy.data.transactions.pending.Trade
import com.renvivex.sports.fantasy.data.transactions.waivers.WaiverOrderBody
import com.renvivex.sports.fantasy.databinding.ActivityPendingTransactionsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.CancelClaimRequest
import com.renvivex.sports.fantasy.repository.ChangePendingClaimPriorityRequest
import com.renvivex.sports.fantasy.repository.ClearAddDropRequest
import com.renvivex.sports.fantasy.repository.CommissionerReviewRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueRulesRequest
import com.renvivex.sports.fantasy.repository.PendingTransactionsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.WaiverOrderRequest
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.adddrop.AddPlayerActivity
import com.renvivex.sports.fantasy.ui.pendingtransactions.claims.PendingClaimFragment
import com.renvivex.sports.fantasy.ui.pendingtransactions.commissioner.CommissionerApproveTransactionsFragment
import com.renvivex.sports.fantasy.ui.pendingtransactions.completed.CompletedTransactionsFragment
import com.renvivex.sports.fantasy.ui.pendingtransactions.contract.PendingTransactionContract
import com.renvivex.sports.fantasy.ui.pendingtransactions.contract.WaiverFaabContract
import com.renvivex.sports.fantasy.ui.pendingtransactions.order.OrderFragment
import com.renvivex.sports.fantasy.ui.pendingtransactions.trades.PendingTradeFragment
import com.renvivex.sports.fantasy.ui.pendingtransactions.trades.review.ReviewPendingTradeActivity
import com.renvivex.sports.fantasy.ui.pendingtransactions.trades.review.ReviewPendingTradeContract
import com.renvivex.sports.fantasy.ui.playerstats.PlayersStatsActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.KFreezerBag
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Activity which hosts other fragments related to a league's transactions
 */
class PendingTransactionsActivity : BaseActivity(), PendingTransactionContract.Provider, WaiverFaabContract.Provider,
    ReviewPendingTradeContract.RequestReviewTradeActionProvider {
    private lateinit var binding: ActivityPendingTransactionsBinding
    /**
     * Scoped to the activity through viewModels(), so the view model and its LiveData outlive a
     * configuration change; the observers are attached again in setupViewModel.
     */
    private val mViewModel: PendingTransactionsViewModel by viewModels()
    /**
     * In-flight flags for the four claim actions: each is set when its request is sent, cleared
     * only when its handler sees Error or Success, and saved in onSaveInstanceState so it survives
     * recreation.
     */
    private var mIsClearingAddDrop = false
    private var mIsSubmittingCommishReview = false
    private var mIsChangingClaimPriority = false
    private var mIsCancellingClaim = false
    /**
     * Not saved with the instance state, so a recreated activity starts with false and
     * restoreOrInitialize reloads everything.
     */
    private var mIsReadyForUser = false // ready based on if we've gotten pending body back from net or not
    /**
     * Tags passed to showMsgDialogWithRetry; the sticky retry and cancel subscribers compare event
     * tags against these to decide which request to repeat or whether to leave the screen.
     */
    val RETRY_TAG_PENDING_TRANSACTIONS = "retry_tag_pending_transactions"
    val RETRY_TAG_LEAGUE_RULES = "retry_tag_league_rules"
    val RETRY_TAG_WAIVER_OVER = "retry_tag_waiver_over"
    /**
     * Set from the pending transactions response and exposed through the contract provider;
     * onActivityResult nulls it so that updateUiWhenReady waits for a fresh copy.
     */
    override var pendingBody: PendingBody? = null
    var mLeagueRulesBody: LeagueRulesBody? = null
    /**
     * Fetched only for waiver and FAAB leagues and stays null otherwise; updateUiWhenReady
     * requires it only for those two policies.
     */
    override var waiverFaabBody: WaiverOrderBody? = null
    /**
     * Created once in setupAddDropViewPager; its tab list is rebuilt by firstTimeUiSetup each time
     * loading completes.
     */
    var mViewPagerAdapter: AddDropPagerAdapter? = null
    /**
     * Kept so it can be detached before a new mediator is attached after the tab list changes.
     */
    private var mTabLayoutMediator: TabLayoutMediator? = null
    /**
     * Last scroll state seen by mPageChangeListener, used to detect the settling-to-idle
     * transition.
     */
    var mPreviousPageViewerState = ViewPager2.SCROLL_STATE_IDLE

    // Default state to reference that the league's drop policy has not yet been fetched or
    // the activity has just been created.
    var mAddDropPolicy = UNKNOWN_ADD_DROP
    /**
     * Taken from the pending transactions response; it decides whether the commissioner approval
     * tab can show and is passed to the trade review screen.
     */
    var mIsUserCommissioner = false
    /**
     * Set by setLeagueRulesBody for the approve and faab_approve policies.
     */
    var mIsCommissionerApproveLeague = false
    /**
     * Read from ARG_START_IN_TRADES_MODE and used only to pick the first view flipper child when
     * there is no saved state.
     */
    private var mStartInTradesMode = false

    // Used to mark if the user switched the page from add/drop to waiver order before and then navigates back
    private var mTaggedWaiverOrder = false
    /**
     * Order matters here: the binding must exist before the toolbar, buttons and pager are set up,
     * and the view model observers are attached last, after the pager adapter they feed into
     * exists. Nothing is fetched here; the first request goes out from onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPendingTransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        mTaggedWaiverOrder = false
        mStartInTradesMode = intent.getBooleanExtra(ARG_START_IN_TRADES_MODE, false)
        // The trades fragment is added only on a fresh start, because after recreation the
        // fragment manager restores it and adding it again would put a second copy in trades_page.
        if (savedInstanceState == null) {
            val fragments = PendingTradeFragment.newInstance(myFantasyTeam)
            supportFragmentManager.beginTransaction().add(R.id.trades_page, fragments).commit()
        } else {
            // Restores the in-flight action flags; the view flipper child is restored separately
            // in setupBottomButtons.
            mIsClearingAddDrop = savedInstanceState.getBoolean(STATE_IS_CLEARING_ADD_DROP)
            mIsSubmittingCommishReview = savedInstanceState.getBoolean(STATE_IS_SUBMITTING_COMMISH_REVIEW)
            mIsChangingClaimPriority = savedInstanceState.getBoolean(STATE_IS_CHANGING_CLAIM_PRIORITY)
            mIsCancellingClaim = savedInstanceState.getBoolean(STATE_IS_CANCELLING_CLAIM)
        }
        setupToolbar()
        setupBottomButtons(savedInstanceState)
        setupAddDropViewPager()
        setupViewModel()
    }

    /**
     * Saves the in-flight flags and the visible view flipper child so that setupBottomButtons can
     * show the same page after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_IS_CLEARING_ADD_DROP, mIsClearingAddDrop)
        outState.putBoolean(STATE_IS_SUBMITTING_COMMISH_REVIEW, mIsSubmittingCommishReview)
        outState.putBoolean(STATE_IS_CHANGING_CLAIM_PRIORITY, mIsChangingClaimPriority)
        outState.putBoolean(STATE_IS_CANCELLING_CLAIM, mIsCancellingClaim)
        outState.putInt(STATE_DISPLAYED_VIEW_FLIPPER_CHILD, binding.viewFlipper.displayedChild)
    }

    /**
     * Each LiveData drives one handler. Because observe is tied to this activity, handlers run
     * only while it is at least started, and re-observing after recreation delivers each
     * LiveData's latest value again.
     */
    private fun setupViewModel() {
        mViewModel.pendingTransactionsLD.observe(this, Observer { resource -> handlePendingTransactionsResponse(resource) })
        mViewModel.leagueRulesLD.observe(this, Observer { resource -> handleLeagueRulesResponse(resource) })
        mViewModel.waiverOrderLD.observe(this, Observer { resource -> handleWaiverOrderResponse(resource) })
        mViewModel.clearAddDropLD.observe(this, Observer { resource -> handleClearAddDropResponse(resource) })
        mViewModel.commissionerReviewLD.observe(this, Observer { resource -> handleCommishReviewResponse(resource) })
        mViewModel.changePendingClaimPriorityLD.observe(this, Observer { resource -> handleChangeClaimPriorityResponse(resource) })
        mViewModel.cancelClaimLD.observe(this, Observer { resource -> handleCancelClaimResponse(resource) })
    }

    private fun fetchPendingTransactions() {
        // myFantasyTeam is force-unwrapped here and in every other request builder, so the team
        // must be set before any request is made.
        mViewModel.pendingTransactionsRequest.postValue(PendingTransactionsRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId))
    }

    /**
     * If it's successful, fetches league rules. If not, shows error dialog.
     *
     * @param response from the network
     */
    private fun handlePendingTransactionsResponse(response: Resource<DataOrError<PendingBody>>) {
        // First link of the load chain. Reset and Loading only toggle the progress bar, Error
        // shows a dialog tagged RETRY_TAG_PENDING_TRANSACTIONS, and Success with no data shows a
        // toast and leaves the screen.
        when (response) {
            is Resource.Reset -> showProgressIndicator(false)
            is Resource.Loading -> showProgressIndicator(true)
            is Resource.Error -> {
                showProgressIndicator(false)
                showMsgDialogWithRetry(RETRY_TAG_PENDING_TRANSACTIONS, getString(R.string.error_dialog_title), response.data?.getErrorMessage(this), true, true)
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                val serverResponseData = response.data
                if (serverResponseData == null) {
                    Toast.makeText(applicationContext, R.string.error_msg_bad_data_from_server, Toast.LENGTH_LONG).show()
                    Logger.d("Invalid Pending Transactions Response.")
                    onBackPressed()
                    return
                }
                //pending transaction came back
                pendingBody = serverResponseData.data
                // The commissioner flag keeps its previous value when pending_transactions is
                // absent. The progress bar was hidden above and the rules request does not show it
                // again.
                val pendingTransactions: PendingTransactions? = pendingBody!!.pending_transactions
                if (pendingTransactions != null) mIsUserCommissioner = pendingTransactions.is_user_commissioner
                //Fetch league rules
                fetchLeagueRules()
            }
        }
    }

    private fun fetchLeagueRules() {
        Logger.d("FETCH LEAGUE RULES...")
        mViewModel.leagueRulesRequest.postValue(LeagueRulesRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId))
    }

    private fun handleLeagueRulesResponse(response: Resource<DataOrError<LeagueRulesBody>>) {
        // Reset and Loading are ignored, so the progress bar does not reflect this request.
        when (response) {
            is Resource.Reset, is Resource.Loading -> {}
            is Resource.Error -> showMsgDialogWithRetry(RETRY_TAG_LEAGUE_RULES, getString(R.string.error_dialog_title), response.data?.getErrorMessage(this), true, true)
            is Resource.Success -> {
                val serverResponseData = response.data
                if (serverResponseData == null) {
                    Toast.makeText(applicationContext, R.string.error_msg_bad_data_from_server, Toast.LENGTH_LONG).show()
                    Logger.d("Invalid League Rules Response.")
                    onBackPressed()
                    return
                }
                //league rules body came back
                setLeagueRulesBody(serverResponseData.data)
                // The policy was just set by setLeagueRulesBody. For example, the policy string
                // waivers maps to LEAGUE_ADD_DROP_WAIVERS and requests the order, while an
                // unrecognised string maps to LEAGUE_ADD_DROP_DEFAULT and goes straight to the
                // readiness check.
                if (mAddDropPolicy == LEAGUE_ADD_DROP_FAAB || mAddDropPolicy == LEAGUE_ADD_DROP_WAIVERS) {
                    fetchWaiverOrder()
                } else {
                    updateUiWhenReady()
                }
            }
        }
    }

    private fun fetchWaiverOrder() {
        mViewModel.waiverOrderRequest.postValue(WaiverOrderRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId))
    }

    /**
     * Stores the waiver/FAAB order and updates the UI once everything is loaded.
     */
    private fun handleWaiverOrderResponse(response: Resource<DataOrError<WaiverOrderBody>>) {
        // Reset and Loading match neither branch and do nothing.
        if (response is Resource.Error) {
            showMsgDialogWithRetry(RETRY_TAG_WAIVER_OVER, getString(R.string.error_dialog_title), response.data?.getErrorMessage(this), true, true)
        } else if (response is Resource.Success) {
            val serverResponseData = response.data
            if (serverResponseData == null) {
                Toast.makeText(applicationContext, R.string.error_msg_bad_data_from_server, Toast.LENGTH_LONG).show()
                Logger.d("Invalid Waiver Order Response.")
                onBackPressed()
                return
            }
            //waive order came back
            waiverFaabBody = serverResponseData.data

            // Last link of the load chain for waiver and FAAB leagues.
            updateUiWhenReady()
        }
    }

    /**
     * Result of the request started by cancelClaim. The flag is cleared only after the Reset and
     * Loading early returns, so it stays set while the request is pending.
     */
    private fun handleClearAddDropResponse(response: Resource<DataOrError<AddDropBody>>) {
        if (response is Resource.Reset) {
            showProgressIndicator(false)
            return
        }
        if (response is Resource.Loading) {
            showProgressIndicator(true)
            return
        }
        mIsClearingAddDrop = false
        if (response is Resource.Error) {
            showProgressIndicator(false)
            showMsgDialog(getString(R.string.error_dialog_title), response.data?.getErrorMessage(this))
        } else if (response is Resource.Success) {
            showProgressIndicator(false)
            val serverResponseData = response.data
            if (serverResponseData == null) {
                showMsgDialog(getString(R.string.error_msg_bad_data_from_server), response.data?.getErrorMessage(this))
                return
            }

            //clear result came back
            val clearAddDropRequest = mViewModel.clearAddDropRequest.value
            // The transaction id is read back from the request LiveData rather than from the
            // response, so the event names the claim that was sent; it is null when no request
            // value is held.
            val transactionId = clearAddDropRequest?.transactionId
            val event = PendingTransactionContract.ClearClaimResultEvent()
            event.transactionId = transactionId
            event.result = serverResponseData.data
            EventBus.getDefault().post(event)
            // Asks this activity, through its own subscriber, to reload pending transactions. That
            // reload runs the whole chain again and ends in firstTimeUiSetup rebuilding the tabs.
            postForcePendingTransUpdate()
        }
    }

    /**
     * Same shape as the clear handler, but for submitCommissionerReview; the result event carries
     * no transaction id.
     */
    private fun handleCommishReviewResponse(response: Resource<DataOrError<AddDropBody>>) {
        if (response is Resource.Reset) {
            showProgressIndicator(false)
            return
        }
        if (response is Resource.Loading) {
            showProgressIndicator(true)
            return
        }
        mIsSubmittingCommishReview = false
        if (response is Resource.Error) {
            showProgressIndicator(false)
            showMsgDialog(getString(R.string.error_dialog_title), response.data?.getErrorMessage(this))
        } else if (response is Resource.Success) {
            showProgressIndicator(false)
            val serverResponseData = response.data
            if (serverResponseData == null) {
                showMsgDialog(getString(R.string.error_msg_bad_data_from_server), response.data?.getErrorMessage(this))
                return
            }

            //commish review create result came back
            val event = PendingTransactionContract.CommissionerReviewResultEvent()
            event.result = serverResponseData.data
            EventBus.getDefault().post(event)
            postForcePendingTransUpdate()
        }
    }

    /**
     * Unlike the other action handlers, a successful move only posts the result event and requests
     * no reload.
     */
    private fun handleChangeClaimPriorityResponse(response: Resource<DataOrError<AddDropBody>>) {
        if (response is Resource.Reset) {
            showProgressIndicator(false)
            return
        }
        if (response is Resource.Loading) {
            showProgressIndicator(true)
            return
        }
        mIsChangingClaimPriority = false
        if (response is Resource.Error) {
            showProgressIndicator(false)
            showMsgDialog(getString(R.string.error_dialog_title), response.data?.getErrorMessage(this))
        } else if (response is Resource.Success) {
            showProgressIndicator(false)
            val serverResponseData = response.data
            if (serverResponseData == null) {
                showMsgDialog(getString(R.string.error_msg_bad_data_from_server), response.data?.getErrorMessage(this))
                return
            }

            //change priority result came back
            val changePendingClaimPriorityRequest = mViewModel._changePendingClaimPriorityRequest.value
            // Falls back to PendingTransactionContract.INVALID when no request is held, so the
            // event always carries a direction value.
            val direction = if (changePendingClaimPriorityRequest != null) changePendingClaimPriorityRequest.direction else PendingTransactionContract.INVALID
            val event = PendingTransactionContract.MoveClaimResultEvent()
            event.result = serverResponseData.data
            event.direction = direction
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Result of the request started by clearClaim. The progress bar is hidden before the
     * branching, so every terminal state removes it, including the no-data case.
     */
    private fun handleCancelClaimResponse(response: Resource<DataOrError<AddDropBody>>) {
        if (response is Resource.Reset) {
            showProgressIndicator(false)
            return
        }
        if (response is Resource.Loading) {
            showProgressIndicator(true)
            return
        }
        mIsCancellingClaim = false
        showProgressIndicator(false)
        if (response is Resource.Error) {
            showMsgDialog(getString(R.string.error_dialog_title), response.data?.getErrorMessage(this))
        } else if (response is Resource.Success) {
            val serverResponseData = response.data
            if (serverResponseData == null) {
                showMsgDialog(getString(R.string.error_msg_bad_data_from_server), response.data?.getErrorMessage(this))
                return
            }

            //cancel claim result came back
            val cancelClaimRequest = mViewModel._cancelClaimRequest.value
            // As in the clear handler, the id comes from the last request value held by the view
            // model.
            val transactionId = cancelClaimRequest?.transactionId
            val event = PendingTransactionContract.CancelClaimResultEvent()
            event.transactionId = transactionId
            event.result = serverResponseData.data
            EventBus.getDefault().post(event)
            postForcePendingTransUpdate()
        }
    }

    /**
     * Sends a tracking state only when the pager goes from SETTLING to IDLE, which happens once
     * per completed page change rather than on every scroll state callback.
     */
    var mPageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(position: Int) {
            if (mPreviousPageViewerState == ViewPager2.SCROLL_STATE_SETTLING && position == ViewPager2.SCROLL_STATE_IDLE) {
                // Looks up the tab id at the settled position. The pending tab is tracked only
                // when the user comes back from a waiver or FAAB order page, which
                // mTaggedWaiverOrder marks. Example: pending, then waiver (tracked, flag set),
                // then pending (tracked, flag cleared), then completed (nothing sent).
                when (mViewPagerAdapter!!.mTabIds[binding.addDropViewPager.currentItem]) {
                    R.string.pending_trans_add_drop_pending -> if (mTaggedWaiverOrder) {
                        omnitureData = OmnitureOntology.sendOmnitureTrackState(this@PendingTransactionsActivity, "FragmentPendingTransactions_AddDrop", myFantasyTeam)
                        mTaggedWaiverOrder = false
                    }
                    R.string.pending_trans_add_drop_waiver, R.string.pending_trans_add_drop_faab -> {
                        omnitureData = OmnitureOntology.sendOmnitureTrackState(this@PendingTransactionsActivity, "FragmentPendingTransactions_Waiver_Order", myFantasyTeam)
                        mTaggedWaiverOrder = true
                    }
                    else -> {}
                }
            }
            // Updated on every callback so that the next call can compare against it.
            mPreviousPageViewerState = position
        }
    }

    /**
     * Pages are keyed by the string resource id of their tab title, which also serves as the
     * stable item id.
     */
    inner class AddDropPagerAdapter : FragmentStateAdapter(this@PendingTransactionsActivity) {
        /**
         * Ordered tab ids. The init block seeds it with the pending tab, so the pager has one page
         * before loading completes.
         */
        var mTabIds = ArrayList<Int>()

        //Used for tracking the league's policy when transitioning between claims and a specific
        //policy order page
        var mAddDropPolicy = LEAGUE_ADD_DROP_DEFAULT
        /**
         * Rebuilds the tab list in a fixed order: pending, then completed if any exist, then at
         * most one of commissioner approval, waiver order or FAAB order, so there are one to three
         * tabs. Example: a commissioner in an approve league with completed claims gets pending,
         * completed, approval; a commissioner in a faab_approve league gets the approval tab and
         * no FAAB order tab.
         */
        fun setData(isCommish: Boolean, isCommissionerApproveLeague: Boolean, hasCompletedClaims: Boolean, addDropPolicy: Int) {
            mTabIds.clear()
            mTabIds.add(R.string.pending_trans_add_drop_pending)
            if (hasCompletedClaims) {
                mTabIds.add(R.string.pending_trans_add_drop_completed)
            }
            mAddDropPolicy = addDropPolicy
            if (isCommish && isCommissionerApproveLeague) {
                mTabIds.add(R.string.pending_trans_add_drop_commissioner_approve)
            } else {
                if (addDropPolicy == LEAGUE_ADD_DROP_WAIVERS) {
                    mTabIds.add(R.string.pending_trans_add_drop_waiver)
                } else if (addDropPolicy == LEAGUE_ADD_DROP_FAAB) {
                    mTabIds.add(R.string.pending_trans_add_drop_faab)
                }
            }
            // notifyDataSetChanged makes the adapter check the item ids again, so tabs whose ids
            // remain keep their fragments even when their positions shift.
            notifyDataSetChanged()
        }

        fun getPageTitle(position: Int): CharSequence {
            return getString(mTabIds[position])
        }

        /**
         * Using the resource id as the item id lets FragmentStateAdapter match pages across
         * setData calls. containsItem must agree with it, so that fragments whose tab was removed
         * are dropped.
         */
        override fun getItemId(position: Int): Long {
            return mTabIds[position].toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return mTabIds.contains(itemId.toInt())
        }

        /**
         * Fragments read the policy stored by the last setData when they are created. A page that
         * already exists keeps its fragment, since its item id is unchanged. Any id outside the
         * four handled cases throws.
         */
        override fun createFragment(position: Int): Fragment {
            when (mTabIds[position]) {
                R.string.pending_trans_add_drop_pending -> {
                    val isFaab = mAddDropPolicy == LEAGUE_ADD_DROP_FAAB
                    return PendingClaimFragment.newInstance(isFaab, myFantasyTeam)
                }
                R.string.pending_trans_add_drop_completed -> {
                    return CompletedTransactionsFragment.newInstance(myFantasyTeam)
                }
                R.string.pending_trans_add_drop_commissioner_approve -> {
                    return CommissionerApproveTransactionsFragment.newInstance(myFantasyTeam)
                }
                R.string.pending_trans_add_drop_faab, R.string.pending_trans_add_drop_waiver -> {
                    val isFaabTransaction = mAddDropPolicy == LEAGUE_ADD_DROP_FAAB
                    return OrderFragment.newInstance(myFantasyTeam, isFaabTransaction)
                }
                else -> throw NullPointerException()
            }
        }

        override fun getItemCount(): Int {
            return mTabIds.size
        }

        init {
            mTabIds.add(R.string.pending_trans_add_drop_pending)
        }
    }

    /**
     * Guarded so the adapter and the first mediator are made once per activity instance; this
     * mediator labels only the single initial tab.
     */
    private fun setupAddDropViewPager() {
        if (mViewPagerAdapter != null) {
            return
        }
        mViewPagerAdapter = AddDropPagerAdapter()
        binding.addDropViewPager.adapter = mViewPagerAdapter
        // With at most three tabs, a limit of three keeps every page alive, so each fragment
        // exists when firstTimeUiSetup posts its events.
        binding.addDropViewPager.offscreenPageLimit = 3
        mTabLayoutMediator = TabLayoutMediator(binding.addDropViewPagerTabs, binding.addDropViewPager) { tab: TabLayout.Tab, i: Int -> tab.setCustomView(R.layout.slidingtab_type_2); tab.text = mViewPagerAdapter?.getPageTitle(i) }.apply { attach() }
    }

    /**
     * The page callback is registered here and removed in onPause, so it fires only while the
     * activity is in front. restoreOrInitialize either starts the load chain or refreshes from
     * data already held. Because onActivityResult runs before onResume, a reset there makes this
     * call fetch again.
     */
    override fun onResume() {
        super.onResume()
        binding.addDropViewPager.registerOnPageChangeCallback(mPageChangeListener)
        restoreOrInitialize()
    }

    override fun onPause() {
        binding.addDropViewPager.unregisterOnPageChangeCallback(mPageChangeListener)
        super.onPause()
    }

    /**
     * Shows a close icon or the up arrow depending on shouldUseClose; both go through
     * onBackPressed, which sets RESULT_OK.
     */
    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.title = getString(R.string.title_activity_pending_transactions)
        setSupportActionBar(mToolbar)
        if (shouldUseClose()) {
            mToolbar!!.setNavigationIcon(R.drawable.ic_close_white_24dp)
        } else {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        mToolbar!!.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Picks the initial child: the saved one after recreation, otherwise trades when
     * ARG_START_IN_TRADES_MODE was true, otherwise add/drop. Each button ignores a tap on the
     * child already shown, so tracking is not sent twice.
     */
    private fun setupBottomButtons(savedInstanceState: Bundle?) {
        val displayedChildIndex = if (savedInstanceState == null) {
            if (mStartInTradesMode) PENDING_TRADES_INDEX else PENDING_ADD_DROP_INDEX
        } else {
            savedInstanceState.getInt(STATE_DISPLAYED_VIEW_FLIPPER_CHILD)
        }
        if (displayedChildIndex == PENDING_ADD_DROP_INDEX) {
            binding.addDropsButton.isChecked = true
            binding.tradesButton.isChecked = false
        } else {
            binding.addDropsButton.isChecked = false
            binding.tradesButton.isChecked = true
        }
        binding.addDropsButton.setOnClickListener { view: View? ->
            if (binding.viewFlipper.displayedChild == 0) {
                return@setOnClickListener
            }
            binding!!.addDropsButton.isChecked = true
            binding.tradesButton.isChecked = false
            selectViewFlipperChild(0)
        }
        binding.tradesButton.setOnClickListener { view: View? ->
            if (binding.viewFlipper.displayedChild == 1) {
                return@setOnClickListener
            }
            binding.tradesButton.isChecked = true
            binding.addDropsButton.isChecked = false
            selectViewFlipperChild(1)
        }
        selectViewFlipperChild(displayedChildIndex)
    }

    override val isUsingDefaultOmnitureTracking: Boolean
        get() = false

    /**
     * Every exit through back reports RESULT_OK to the caller, including the bad-data and cancel
     * paths.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Populates the league policy based off of the league rules response
     */
    private fun setLeagueRulesBody(leagueRulesBody: LeagueRulesBody?) {
        mLeagueRulesBody = leagueRulesBody
        // A null policy string leaves both the policy and the approve flag unchanged. faab_auto
        // and faab_approve both give FAAB, with the approve flag true only for faab_approve.
        // approve sets only the flag and leaves mAddDropPolicy as it was. waivers sets the policy
        // without touching the flag, and anything else falls back to LEAGUE_ADD_DROP_DEFAULT.
        val addDropPolicy: String? = leagueRulesBody?.rules?.transactions?.add_drop_policy?.valueAsString
        if (addDropPolicy != null) {
            when (addDropPolicy) {
                "waivers" -> mAddDropPolicy = LEAGUE_ADD_DROP_WAIVERS
                "faab_auto", "faab_approve" -> {
                    mAddDropPolicy = LEAGUE_ADD_DROP_FAAB
                    mIsCommissionerApproveLeague = addDropPolicy == "faab_approve"
                }
                "approve" -> mIsCommissionerApproveLeague = true
                else -> mAddDropPolicy = LEAGUE_ADD_DROP_DEFAULT
            }
        }
    }

    // Makes sure pendingBody, leagueRules, and waiver order are not null so we know not to do
    // anything yet. Otherwise, updates the UI with team info
    private fun updateUiWhenReady() {
        // Reached from both the league rules and the waiver order handlers. Each call checks every
        // required body, so the UI is built only once the set needed for the current policy is
        // present.
        if (mLeagueRulesBody == null || pendingBody == null) {
            return
        }
        if ((mAddDropPolicy == LEAGUE_ADD_DROP_FAAB || mAddDropPolicy == LEAGUE_ADD_DROP_WAIVERS) && waiverFaabBody == null) {
            return
        }
        //Success! We can set to display to the user
        mIsReadyForUser = true
        //Update displayed counts and other UI elements
        updateCounts()
        firstTimeUiSetup()
    }

    // Based on the 'mAddDropPolicy'/'mIsCommissionerApproveLeague', the approve transactions tab(if the user is a commissioner), and the waivers page will be added or removed
    // Everytime this function is called, the available tabs adapter will be updated first and then the sliding tabs will be rebuilt and attached again. Otherwise, the tabs will remain forever
    private fun firstTimeUiSetup() {
        // If the user is a commissioner then us their league commissioner status, else, they won't see the approve transactions tab
        mViewPagerAdapter!!.setData(mIsUserCommissioner, mIsCommissionerApproveLeague, hasCompletedClaims(), mAddDropPolicy)
        mTabLayoutMediator?.detach()
        mTabLayoutMediator = TabLayoutMediator(binding.addDropViewPagerTabs, binding.addDropViewPager) { tab: TabLayout.Tab, i: Int -> tab.setCustomView(R.layout.slidingtab_type_2); tab.text = mViewPagerAdapter?.getPageTitle(i) }.apply { attach() }
        // The pending body event is always posted and the waiver event only when an order was
        // loaded. Both are plain, non-sticky posts, so only subscribers registered at this moment
        // receive them.
        EventBus.getDefault().post(PendingTransactionContract.PendingTransactionEvent(pendingBody))
        if (waiverFaabBody != null) {
            EventBus.getDefault().post(WaiverFaabContract.WaiverFaabEvent(waiverFaabBody!!))
        }
        showProgressIndicator(false)
    }

    // Returns if the user or commissioner has completed any transactions
    private fun hasCompletedClaims(): Boolean {
        // Returns true on the first add_drop whose action is completed. It returns false when the
        // body, its pending_transactions or add_drops is null, or when the list is empty.
        val addDrops = pendingBody?.pending_transactions?.add_drops
        if (addDrops != null) {
            for (addDrop in addDrops) {
                if ("completed" == addDrop.action) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The add/drop badge counts entries whose state is claim, approve or bid, and the trades badge
     * is the list size, or 0 when the list is null. Example: states claim, bid, completed and null
     * with two trades give badges of 2 and 2. Nothing changes when pending_transactions is null,
     * so the badges keep their earlier values.
     */
    private fun updateCounts() {
        if (pendingBody == null) {
            return
        }
        val pendingTransactionsBody = pendingBody!!.pending_transactions
        if (pendingTransactionsBody != null) {
            //Add/Drops
            val addDropBodies = pendingTransactionsBody.add_drops!!
            var pendingClaims = 0
            for (i in addDropBodies.indices) {
                val addDrop = addDropBodies[i]
                val state = addDrop.state
                if (state != null) {
                    when (state) {
                        "claim", "approve", "bid" -> pendingClaims++
                    }
                }
            }
            //Trades
            val trades = pendingTransactionsBody.trades
            val tradeCount = trades?.size ?: 0
            binding.addDropsButtonBadge.setValue(pendingClaims)
            binding.tradesButtonBadge.setValue(tradeCount)
        }
    }

    /**
     * Sends a CancelClaimRequest through the view model and marks mIsCancellingClaim; the result
     * arrives in handleCancelClaimResponse.
     */
    override fun clearClaim(transactionId: String?) {
        mIsCancellingClaim = true
        mViewModel.cancelClaim(CancelClaimRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId, transactionId))
    }

    /**
     * Sends a ClearAddDropRequest with the given id and marks mIsClearingAddDrop; the result
     * arrives in handleClearAddDropResponse.
     */
    override fun cancelClaim(claimId: String?) {
        mIsClearingAddDrop = true
        mViewModel.clearAddDrop(ClearAddDropRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId, claimId))
    }

    override fun editClaim(actionEvent: PendingTransactionContract.EditClaimActionEvent?) {
        // Opens AddPlayerActivity for the added player, with the claim's transaction id, secondary
        // player, bid and action as extras. A RESULT_OK with REQUEST_CODE_UPDATE_CLAIM makes
        // onActivityResult force a reload.
        val i: Intent = ActivityUtils.IntentBuilder(applicationContext, AddPlayerActivity::class.java).myFantasyTeam(myFantasyTeam).playerId(actionEvent!!.addedPlayerId).build()
        i.putExtra("extra_transaction_id", actionEvent.transactionId)
        i.putExtra("extra_secondary_player_id", actionEvent.secondaryPlayerId)
        i.putExtra("extra_bid_amount", actionEvent.bidAmount)
        i.putExtra("extra_secondary_player_action", actionEvent.action)

        startActivityForResult(i, Constants.REQUEST_CODE_UPDATE_CLAIM)
    }

    override fun commissionerReviewClaim(transactionId: String?, action: Int) {
        // Builds a body with transaction_id, an action of commissioner_action, and a state of
        // reject when action equals REJECT and approve for any other value. If building throws, it
        // logs and returns without setting the flag or sending anything.
        var body: JSONObject
        try {
            body = JSONObject()
            body.put("transaction_id", transactionId)
            body.put("action", "commissioner_action")
            body.put("state", if (action == PendingTransactionContract.REJECT) "reject" else "approve")
        } catch (e: JSONException) {
            Logger.d("ERROR commissionerReviewClaim: $e")
            return
        }
        mIsSubmittingCommishReview = true
        mViewModel.submitCommissionerReview(CommissionerReviewRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId, body.toString(), transactionId))
    }

    /**
     * Method to move the priority up or down depending on action chosen in the popup.
     * After priorities moved, the list needs to be updated too.
     *
     * @param transactionId The transaction id
     * @param direction     1 to move down, anything else to move up
     */
    override fun moveClaimPosition(transactionId: String?, direction: Int) {
        // The raw direction is sent along with the JSON so that handleChangeClaimPriorityResponse
        // can read it back from the request LiveData. Only MOVE_DOWN maps to down; any other value
        // maps to up.
        val payloadJsonStr: String
        try {
            val json = JSONObject()
            json.put("transaction_id", transactionId)
            json.put("action", "move")
            json.put("direction", if (direction == PendingTransactionContract.MOVE_DOWN) "down" else "up")
            payloadJsonStr = json.toString()
        } catch (e: JSONException) {
            Logger.d("ERROR moveClaimPosition: $e")
            return
        }

        mIsChangingClaimPriority = true
        mViewModel.changePendingClaimPriority(ChangePendingClaimPriorityRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId, transactionId, direction, payloadJsonStr))
    }

    /**
     * Runs on every resume. The first resume fetches; a later resume with nothing reset reuses the
     * loaded bodies and rebuilds counts and tabs without a network call.
     */
    private fun restoreOrInitialize() {
        //if not ready, refresh
        if (!mIsReadyForUser) {
            fetchPendingTransactions()
            return
        }

        //if returning, show latest state of things
        updateCounts()
        firstTimeUiSetup()
    }

    /**
     * Sticky, so a retry posted while this activity is not subscribed is still delivered once it
     * registers. Each matched event is removed so it is handled once; events with other tags are
     * left in place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG_PENDING_TRANSACTIONS == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            fetchPendingTransactions()
        } else if (RETRY_TAG_LEAGUE_RULES == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            fetchLeagueRules()
        } else if (RETRY_TAG_WAIVER_OVER == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            fetchWaiverOrder()
        }
    }

    /**
     * A cancel on any of the three load-chain dialogs leaves the screen, because the tabs cannot
     * be built without that data.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.CancelApiRequestEvent) {
        val tags = arrayOf(RETRY_TAG_PENDING_TRANSACTIONS, RETRY_TAG_LEAGUE_RULES, RETRY_TAG_WAIVER_OVER)
        for (tag in tags) {
            if (tag == event.tag) {
                EventBus.getDefault().removeStickyEvent(event)
                onBackPressed()
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: ReviewPendingTradeContract.RequestReviewTradeActionEvent?) {
        // The trade is wrapped in KFreezerBag and passed as a Parcelable extra together with the
        // commissioner flag; results for REQUEST_CODE_TRADE_ACTION are handled in
        // onActivityResult.
        val i: Intent = ActivityUtils.IntentBuilder(this, ReviewPendingTradeActivity::class.java).myFantasyTeam(myFantasyTeam).build()
        i.putExtra("ReviewPendingTradeActivity.is_commish", mIsUserCommissioner)
        i.putExtra("ReviewPendingTradeActivity.trade", KFreezerBag(Trade::class.java, event!!.trade) as Parcelable)
        startActivityForResult(i, Constants.REQUEST_CODE_TRADE_ACTION)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.AddPlayerAction?) {
        // Opens PlayersStatsActivity for the current team; the event's contents are not used.
        startActivity(ActivityUtils.IntentBuilder(this, PlayersStatsActivity::class.java).myFantasyTeam(myFantasyTeam).build())
    }

    private fun postForcePendingTransUpdate() {
        // Goes through EventBus rather than calling the fetch directly, so every subscriber of
        // PendingTransactionsRequestEvent receives it, including this activity.
        EventBus.getDefault().post(Events.PendingTransactionsRequestEvent(true))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(request: Events.PendingTransactionsRequestEvent?) {
        // Starts only the first link; handlePendingTransactionsResponse then requests the league
        // rules and the waiver order again.
        mViewModel.pendingTransactionsRequest.postValue(PendingTransactionsRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId))
    }

    // Could be a transaction changed to waivers, to claims pending, etc, but we don't know what has changed
    // so we have to restart to make sure we have the appropriate activity/pages/etc
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.d("Request Code: %s, Result Code: %s", requestCode, resultCode)
        //if a trade review or a claim edit came back successful
        if (resultCode == RESULT_OK && (requestCode == Constants.REQUEST_CODE_TRADE_ACTION || requestCode == Constants.REQUEST_CODE_UPDATE_CLAIM)) {
            // Clearing the ready flag and the body makes the following onResume run
            // restoreOrInitialize as a full reload, and keeps updateUiWhenReady from using the old
            // body in the meantime.
            mIsReadyForUser = false
            pendingBody = null
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showProgressIndicator(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Sends the tracking state for the chosen child before switching the flipper; index 0 is
     * add/drop and 1 is trades, matching the literals used by the button listeners.
     */
    fun selectViewFlipperChild(index: Int) {
        var omnitureTrackingState: String? = ""
        if (index == PENDING_ADD_DROP_INDEX) {
            omnitureTrackingState = "FragmentPendingTransactions_AddDrop"
        } else if (index == PENDING_TRADES_INDEX) {
            omnitureTrackingState = "FragmentPendingTransactions_Trades"
        }
        omnitureData = OmnitureOntology.sendOmnitureTrackState(this, omnitureTrackingState, myFantasyTeam)
        binding.viewFlipper.displayedChild = index
    }

    /**
     * The policy constants are distinct ints, and UNKNOWN_ADD_DROP at -1 matches none of them, so
     * neither waiver nor FAAB handling applies until league rules set a policy.
     */
    companion object {
        const val ARG_START_IN_TRADES_MODE = "startWithTrades"
        private val PENDING_ADD_DROP_INDEX = 0
        private val PENDING_TRADES_INDEX = 1
        private val STATE_DISPLAYED_VIEW_FLIPPER_CHILD = "state_cur_view_flipper_screen"
        private val STATE_IS_CLEARING_ADD_DROP = "state_is_clearing_add_drop"
        private val STATE_IS_SUBMITTING_COMMISH_REVIEW = "state_is_submitting_commish_review"
        private val STATE_IS_CHANGING_CLAIM_PRIORITY = "state_is_changing_claim_priority"
        private val STATE_IS_CANCELLING_CLAIM = "state_is_cancelling_claim"

        // The policy([LEAGUE_ADD_DROP_DEFAULT]) of the league if it's not a faab or waiver league
        private const val LEAGUE_ADD_DROP_DEFAULT = 0

        // The policy([LEAGUE_ADD_DROP_WAIVERS]) of the league if the league is a waiver league
        private const val LEAGUE_ADD_DROP_WAIVERS = 1

        // The policy([LEAGUE_ADD_DROP_FAAB]) of the league if the league is a faab(free agent acquisition budget) league
        private const val LEAGUE_ADD_DROP_FAAB = 2

        // Class default state to reference that the league's drop policy has not yet been fetched or
        // the activity has just been created
        private const val UNKNOWN_ADD_DROP = -1
    }
}
