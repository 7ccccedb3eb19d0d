/*
 * Shows a review screen for a single pending trade and sends the user's chosen trade action to the
 * server. The trade and a commissioner flag come from the Intent and are handed to a
 * ReviewTradeFragment. A TradeActionEvent from the event bus is mapped to one action method, which
 * builds a JSON payload and submits it through the view model. The view model's result LiveData is
 * turned into a TradeActionResultEvent and posted on the bus. This activity's own subscriber then
 * finishes the activity with RESULT_OK or shows the API messages.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions.trades.review

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.trade.TradeBody
import com.renvivex.sports.fantasy.data.transactions.pending.Trade
import com.renvivex.sports.fantasy.databinding.ActivityPendingTransactionsReviewTradeBinding
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.PendingTradeActionRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.pendingtransactions.PendingTransactionsViewModel
import com.renvivex.sports.fantasy.util.KFreezerBag
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as both the provider of trade actions and the consumer of their results, so one object
 * handles the whole request and response cycle.
 */
class ReviewPendingTradeActivity : BaseActivity(), ReviewPendingTradeContract.ReviewActionProvider,
    ReviewPendingTradeContract.ReviewActionResultConsumer {

    /**
     * The trade under review, taken from the Intent extras.
     */
    var mTrade: Trade? = null

    /**
     * Set to true when a request is submitted and cleared once a final resource arrives; Reset and
     * Loading leave it unchanged. It is saved in the instance state so it survives recreation.
     */
    private var mIsSubmittingTradeAction = false

    private lateinit var binding: ActivityPendingTransactionsReviewTradeBinding
    /**
     * Scoped to this activity, so the same view model and its pending LiveData outlive
     * configuration changes.
     */
    private val mViewModel: PendingTransactionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityPendingTransactionsReviewTradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)

        // The extra is a KFreezerBag wrapping the Trade; if the extra is absent, freezerBag is
        // null and mTrade stays null.
        val freezerBag = intent.getParcelableExtra<KFreezerBag<Trade>>(BUNDLE_ARG_TRADE)
        mTrade = freezerBag?.item as Trade?
        val isCommish = intent.getBooleanExtra(BUNDLE_ARG_IS_COMMISSIONER, false)

        // A null bundle means first creation. On recreation the fragment manager restores the
        // fragment itself, so adding it again would stack a second copy.
        if (null == savedInstanceState) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    ReviewTradeFragment.newInstance(
                        myFantasyTeam,
                        mTrade,
                        isCommish
                    )
                )
                .commit()
        } else {
            mIsSubmittingTradeAction = savedInstanceState.getBoolean(STATE_IS_SUBMITTING_TRADE_ACTION)
        }

        setupToolbar()
        setupViewModel()
    }

    private fun setupViewModel() {
        // The observer is tied to this activity's lifecycle, and the non-null assertion assumes
        // the LiveData never emits null.
        mViewModel.submitTradeActionLD.observe(this) {
            handleTradeActionResponse(it!!)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_IS_SUBMITTING_TRADE_ACTION, mIsSubmittingTradeAction)
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Routes the toolbar's up arrow to the normal back handling.
        mToolbar!!.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override val omnitureName: String get() = "FragmentPendingTransactions_Trade_Review"

    private fun handleTradeActionResponse(response: Resource<DataOrError<TradeBody>>) {
        // Reset and Loading are not final states, so they return early and keep the submitting
        // flag; every other resource type clears it.
        when (response) {
            is Resource.Reset -> {
                return
            }
            is Resource.Loading -> {
                return
            }
            else -> {
                mIsSubmittingTradeAction = false
            }
        }
        when (response) {
            is Resource.Error -> {
                // TODO:  Error impl
            }
            is Resource.Success -> {
                // Success without data returns without posting anything, so the screen stays open.
                val tradeActionResponse: DataOrError<TradeBody> = response.data ?: return
                // The event id comes from the Intent's trade, not from the tradeId passed to the
                // action; this throws if mTrade or its id is null.
                val evt = ReviewPendingTradeContract.TradeActionResultEvent(
                    mTrade!!.id!!
                )
                evt.result = tradeActionResponse.data
                // Delivered on the main thread to this activity's TradeActionResultEvent
                // subscriber, and to any other registered subscriber.
                EventBus.getDefault().post(evt)
            }
            else -> {}
        }
    }

    /**
     * Do the trade action.
     *
     * @param action See [ReviewPendingTradeContract.TradeActionEvent]
     */
    private fun doTradeAction(tradeId: String, action: Int) {
        // An unknown action yields an empty payload, and it is still submitted.
        val payload = buildPayloadForAction(tradeId, action)
        mIsSubmittingTradeAction = true
        // Sport and league come from myFantasyTeam, which must be non-null here.
        mViewModel.submitTradeAction(
            PendingTradeActionRequest(
                myFantasyTeam!!.sport,
                myFantasyTeam!!.leagueId,
                payload
            )
        )
    }

    override fun rejectTrade(tradeId: String) {
        doTradeAction(tradeId, ReviewPendingTradeContract.TradeActionEvent.REJECT)
    }

    override fun approveTrade(tradeId: String) {
        doTradeAction(tradeId, ReviewPendingTradeContract.TradeActionEvent.APPROVE)
    }

    override fun withdrawTrade(tradeId: String) {
        doTradeAction(tradeId, ReviewPendingTradeContract.TradeActionEvent.WITHDRAW)
    }

    override fun acceptTrade(tradeId: String) {
        doTradeAction(tradeId, ReviewPendingTradeContract.TradeActionEvent.ACCEPT)
    }

    override fun objectToTrade(tradeId: String) {
        doTradeAction(tradeId, ReviewPendingTradeContract.TradeActionEvent.OBJECT)
    }

    override fun commishRejectTrade(tradeId: String) {
        doTradeAction(tradeId, ReviewPendingTradeContract.TradeActionEvent.COMMISH_REJECT)
    }

    override fun commishApproveTrade(tradeId: String) {
        doTradeAction(tradeId, ReviewPendingTradeContract.TradeActionEvent.COMMISH_APPROVE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: ReviewPendingTradeContract.TradeActionEvent?) {
        // A null event throws; action codes outside the seven known constants are ignored.
        when (event!!.action) {
            ReviewPendingTradeContract.TradeActionEvent.APPROVE -> approveTrade(event.tradeId)
            ReviewPendingTradeContract.TradeActionEvent.REJECT -> rejectTrade(event.tradeId)
            ReviewPendingTradeContract.TradeActionEvent.WITHDRAW -> withdrawTrade(event.tradeId)
            ReviewPendingTradeContract.TradeActionEvent.ACCEPT -> acceptTrade(event.tradeId)
            ReviewPendingTradeContract.TradeActionEvent.OBJECT -> objectToTrade(event.tradeId)
            ReviewPendingTradeContract.TradeActionEvent.COMMISH_REJECT -> commishRejectTrade(
                event.tradeId
            )
            ReviewPendingTradeContract.TradeActionEvent.COMMISH_APPROVE -> commishApproveTrade(
                event.tradeId
            )
            else -> {}
        }
    }

    /**
     * Json payload, or an empty string for an unknown action or on failure.
     */
    private fun buildPayloadForAction(transactionId: String, action: Int): String {
        // Stays empty when the action matches no branch or when a JSONException is thrown before
        // assignment.
        var result = ""
        try {
            val payload = JSONObject()
            // common for all
            payload.put("id", transactionId)
            // For example, transactionId "t9" with COMMISH_APPROVE gives a JSON object with id
            // "t9" and action "commissioner_approve".
            when (action) {
                ReviewPendingTradeContract.TradeActionEvent.APPROVE -> {
                    payload.put("action", "approve")
                    result = payload.toString()
                }
                ReviewPendingTradeContract.TradeActionEvent.REJECT -> {
                    payload.put("action", "reject")
                    result = payload.toString()
                }
                ReviewPendingTradeContract.TradeActionEvent.WITHDRAW -> {
                    payload.put("action", "withdraw")
                    result = payload.toString()
                }
                ReviewPendingTradeContract.TradeActionEvent.ACCEPT -> {
                    payload.put("action", "accept")
                    result = payload.toString()
                }
                ReviewPendingTradeContract.TradeActionEvent.OBJECT -> {
                    payload.put("action", "object")
                    result = payload.toString()
                }
                ReviewPendingTradeContract.TradeActionEvent.COMMISH_REJECT -> {
                    payload.put("action", "commissioner_reject")
                    result = payload.toString()
                }
                ReviewPendingTradeContract.TradeActionEvent.COMMISH_APPROVE -> {
                    payload.put("action", "commissioner_approve")
                    result = payload.toString()
                }
            }
        } catch (e: JSONException) {
            // The exception is only logged, and the method returns whatever result holds at that
            // point.
            Logger.d("Trouble creating JSON. WTF?!", e)
        }
        return result
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: ReviewPendingTradeContract.TradeActionResultEvent?) {
        // The checks run in priority order: a response finishes the activity, otherwise exceptions
        // are shown, otherwise warnings. A null result, or one with none of these, leaves the
        // screen unchanged.
        val result = event!!.result
        if (result != null) {
            if (result.hasResponse()) {
                // Lets the caller that started this activity for a result know that the trade
                // action went through.
                setResult(Activity.RESULT_OK)
                finish()
            } else if (result.hasExceptions()) {
                showApiMsgDialog(result.exceptions)
            } else if (result.hasWarnings()) {
                showApiMsgDialog(result.warnings)
            }
        }
    }

    companion object {
        /**
         * Intent extra keys; callers must use these to pass the commissioner flag and the wrapped
         * trade.
         */
        const val BUNDLE_ARG_IS_COMMISSIONER = "ReviewPendingTradeActivity.is_commish"
        const val BUNDLE_ARG_TRADE = "ReviewPendingTradeActivity.trade"
        /**
         * Bundle key used in both onSaveInstanceState and onCreate to restore the submitting flag.
         */
        private const val STATE_IS_SUBMITTING_TRADE_ACTION = "state_is_submitting_trade_action"

        private const val APPROVE = ReviewPendingTradeContract.TradeActionEvent.APPROVE
        private const val REJECT = ReviewPendingTradeContract.TradeActionEvent.REJECT
        private const val WITHDRAW = ReviewPendingTradeContract.TradeActionEvent.WITHDRAW
        private const val ACCEPT = ReviewPendingTradeContract.TradeActionEvent.ACCEPT
        private const val OBJECT = ReviewPendingTradeContract.TradeActionEvent.OBJECT
        private const val COMMISH_REJECT = ReviewPendingTradeContract.TradeActionEvent.COMMISH_REJECT
        private const val COMMISH_APPROVE = ReviewPendingTradeContract.TradeActionEvent.COMMISH_APPROVE
    }
}
