/*
 * Adds a player to the user's fantasy team, optionally dropping or moving another player, and can
 * also change the FAAB bid on an existing pending transaction. onCreate reads the intent extras
 * and hosts AddPlayerFragment. onStart requests compare info, and the toolbar submit button is
 * wired only after that request succeeds. In FAAB leagues, submitting first opens FaabBidDialog,
 * whose OK button posts a SubmitFaabBidEvent that onEvent turns into a new add or an update. Both
 * request kinds end in handleSubmitResponse, which branches on the response status code.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.adddrop.AddDropBody
import com.renvivex.sports.fantasy.data.adddrop.AddDropCompareInfo
import com.renvivex.sports.fantasy.data.adddrop.AddDrops
import com.renvivex.sports.fantasy.databinding.ActivityAddPlayerBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.AddDropCompareInfoRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SubmitAddDropRequest
import com.renvivex.sports.fantasy.repository.UpdateAddDropRequest
import com.renvivex.sports.fantasy.repository.payload.FaabBidPayload
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.myteam.MyTeamActivity
import com.renvivex.sports.fantasy.ui.pendingtransactions.PendingTransactionsActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.ViewUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class AddPlayerActivity : BaseActivity(), DialogInterface.OnClickListener {
    private lateinit var binding: ActivityAddPlayerBinding

    private val mAddDropViewModel by viewModels<AddDropViewModel>()

    private var mIsSubmitting = false
    private var mIsUpdating = false

    private var mPlayerId: String? = null
    private var mTransactionId: String? = null
    private var mSecondaryPlayerId: String? = null

    /**
     * Starts as drop and can be replaced by the intent extra, by saved state, and by the
     * fragment's selection at submit time.
     */
    private var mSecondaryPlayerAction: String? = ACTION_DROP
    private var mSubmitAddPlayerCacheKey: String? = null
    private var mSubmitAddPlayerPayload: String? = null

    /**
     * Set only from SubmitFaabBidEvent; while it stays null or empty, submitAddPlayer leaves the
     * bid key out of the payload.
     */
    private var mFaabBidAmount: String? = null
    /**
     * Comes from the intent, but showFaabBidDialog overwrites it with the hybrid free-agent cost
     * when the bid is locked.
     */
    private var mInitialBidAmount: String? = null

    private val faabHybridFreeAgentCost: String
        get() {
            // Falls back to an empty string while the add/drop rules are not loaded.
            val addDropRules: AddDrops? = mAddDropViewModel.addDropRules
            return addDropRules?.faabHybridFreeAgentsCost ?: ""
        }

    //region Activity lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)

        setupToolbar()

        mPlayerId = intent.getStringExtra("extra_player_id")
        mTransactionId = intent.getStringExtra("extra_transaction_id")

        val secondaryPlayerId = intent.getStringExtra("extra_secondary_player_id")
        mInitialBidAmount = intent.getStringExtra("extra_bid_amount")
        // The default of drop is overridden only when the extra is present.
        if (intent.getStringExtra("extra_secondary_player_action") != null) {
            mSecondaryPlayerAction = intent.getStringExtra("extra_secondary_player_action")
        }
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the tagged fragment itself, and adding it again would stack a second
        // copy. The tag is what initSubmitAddPlayer uses to find it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.add_player_content, AddPlayerFragment.newInstance(
                        myFantasyTeam!!, secondaryPlayerId,
                        getAddPlayerFragmentAction(mSecondaryPlayerAction ?: "")
                    ),
                    "add_player_fragment"
                )
                .commit()
        } else {
            mIsSubmitting = savedInstanceState.getBoolean(STATE_IS_SUBMITTING)
            mIsUpdating = savedInstanceState.getBoolean(STATE_IS_UPDATING)
            mSecondaryPlayerId = savedInstanceState.getString(STATE_SECONDARY_PLAYER_ID)
            // Keeps the intent or default value when the saved bundle holds no action.
            mSecondaryPlayerAction =
                savedInstanceState.getString(STATE_SECONDARY_PLAYER_ACTION) ?: mSecondaryPlayerAction
        }

        setupViewModel()
    }

    private fun setupViewModel() {
        // Both submit and update results go to handleSubmitResponse, so a single status-code
        // branch handles new adds and bid updates alike.
        mAddDropViewModel.getAddDropCompareInfoLD().observe(this) {
            handleAddDropCompareResponse(it!!)
        }
        mAddDropViewModel.submitAddDropLD.observe(this) {
            handleSubmitResponse(it!!)
        }
        mAddDropViewModel.getUpdateAddDropLD().observe(this) {
            handleSubmitResponse(it!!)
        }
    }

    //endregion

    // Maps the secondary player action to the action index used by AddPlayerFragment
    private fun getAddPlayerFragmentAction(action: String): Int {
        // Any unrecognised action string, including an empty one, maps to the fragment's drop
        // action.
        return when (action) {
            ACTION_DROP -> AddPlayerFragment.ACTION_DROP
            ACTION_MOVE_TO_INJURED -> AddPlayerFragment.ACTION_MOVE_TO_INJURED
            ACTION_MOVE_TO_MINORS -> AddPlayerFragment.ACTION_MOVE_TO_MINORS
            else -> AddPlayerFragment.ACTION_DROP
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(STATE_SUBMIT_ADD_PLAYER_PAYLOAD, mSubmitAddPlayerPayload)
        outState.putString(STATE_SUBMIT_CACHE_KEY, mSubmitAddPlayerCacheKey)
        outState.putBoolean(STATE_IS_SUBMITTING, mIsSubmitting)
        outState.putBoolean(STATE_IS_UPDATING, mIsUpdating)
        outState.putString(STATE_SECONDARY_PLAYER_ID, mSecondaryPlayerId)
        outState.putString(STATE_SECONDARY_PLAYER_ACTION, mSecondaryPlayerAction)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setTitle(R.string.title_activity_add_player)

        binding.toolbar.setNavigationOnClickListener {
            // Cancelled result tells the caller that no transaction was made.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun initSubmitAddPlayer() {
        val addPlayerFragment =
            supportFragmentManager.findFragmentByTag("add_player_fragment") as AddPlayerFragment?
        if (addPlayerFragment != null) {
            // The fragment's current selection overrides any secondary player or action taken from
            // the intent. If the fragment is not found, the earlier values stay.
            mSecondaryPlayerId = addPlayerFragment.selectedDropPlayerId
            when (addPlayerFragment.selectedAction) {
                AddPlayerFragment.ACTION_DROP -> mSecondaryPlayerAction = ACTION_DROP
                AddPlayerFragment.ACTION_MOVE_TO_INJURED -> mSecondaryPlayerAction =
                    ACTION_MOVE_TO_INJURED
                AddPlayerFragment.ACTION_MOVE_TO_MINORS -> mSecondaryPlayerAction =
                    ACTION_MOVE_TO_MINORS
                else -> mSecondaryPlayerAction = ACTION_DROP
            }
        }

        val addDropRules: AddDrops? = mAddDropViewModel.addDropRules
        // FAAB leagues defer submission: the dialog posts the bid, and onEvent performs the actual
        // submit.
        if (addDropRules?.is_faab == true) {
            showFaabBidDialog(mAddDropViewModel.addDropRules?.budget_remaining ?: "")
        } else {
            submitAddPlayer()
        }
    }

    private fun submitAddPlayer() {
        // Disabling the buttons makes the submit listener ignore further taps until restoreInput
        // enables them again.
        isToolbarActionButtonsEnabled = false
        showProgressBar()

        // Example payload:
        // {"add_player_id":"p1","drop_player_id":"p2","action":"ir","faab_bid_amount":"15"}. The
        // drop and action keys appear only when a secondary player is set.
        val payload = JSONObject()
        try {
            payload.put("add_player_id", mPlayerId)
            if (!TextUtils.isEmpty(mSecondaryPlayerId)) {
                payload.put("drop_player_id", mSecondaryPlayerId)
                payload.put("action", mSecondaryPlayerAction)
            }
            if (!TextUtils.isEmpty(mFaabBidAmount)) {
                payload.put("faab_bid_amount", mFaabBidAmount)
            }
        } catch (ex: JSONException) {
            //ignore
        }

        // Kept as a string so onSaveInstanceState can store it.
        mSubmitAddPlayerPayload = payload.toString()

        mIsSubmitting = true

        mAddDropViewModel.submitAddDrop(SubmitAddDropRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId, mSubmitAddPlayerPayload))
    }

    //region Submit FAAB bid amount
    private fun submitUpdateFaabBid() {
        isToolbarActionButtonsEnabled = false
        showProgressBar()

        val payload = FaabBidPayload()
        payload.action = mSecondaryPlayerAction
        payload.id = mTransactionId
        payload.drop_player_id = mSecondaryPlayerId
        payload.bid_amount = mFaabBidAmount

        // Cleared again only on a Success resource in handleSubmitResponse.
        mIsUpdating = true

        mAddDropViewModel.updateAddDrop(UpdateAddDropRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId, payload.toJson()))
    }
    //endregion

    override fun onStart() {
        super.onStart()

        // Runs every time the activity becomes visible, so returning to the screen fetches compare
        // info again and shows the progress bar until handleAddDropCompareResponse hides it.
        fetchAddDropCompareBody()
    }

    private fun fetchAddDropCompareBody() {
        showProgressBar()

        mAddDropViewModel.getAddDropCompareInfoRequest().postValue(
            AddDropCompareInfoRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId, mPlayerId, null)
        )
    }

    private fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    private fun setupButtons() {
        // Setting the listener again on each successful compare response replaces the old one, so
        // taps never submit twice through duplicate listeners.
        binding.toolbarButtons.toolbarSubmitButton.setOnClickListener(View.OnClickListener {
            if (!isToolbarActionButtonsEnabled) {
                return@OnClickListener
            }
            initSubmitAddPlayer()
        })
        binding.toolbarButtons.toolbarSubmitButton.isClickable = true
    }

    //region Error handler and retry method
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_ADD_DROP_COMPARE_TAG == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            fetchAddDropCompareBody()
        }
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any dialog click delivered to this activity as listener re-enables the toolbar and hides
        // the progress bar.
        restoreInput()
    }
    //endregion

    private fun handleAddDropCompareResponse(resource: Resource<DataOrError<AddDropCompareInfo>>)
    {
        when (resource) {
            is Resource.Reset -> hideProgressBar()
            is Resource.Loading -> showProgressBar()
            is Resource.Error -> {
                hideProgressBar()
                showMsgDialogWithRetry(
                    RETRY_ADD_DROP_COMPARE_TAG,
                    getString(R.string.error_dialog_title),
                    resource.data?.errorMessage
                )
            }
            is Resource.Success -> {
                hideProgressBar()
                // The submit button becomes usable only after compare info has loaded.
                setupButtons()
            }
        }
    }

    private fun handleSubmitResponse(resource: Resource<DataOrError<AddDropBody>>) {

        when (resource) {
            is Resource.Reset -> hideProgressBar()
            is Resource.Loading -> showProgressBar()
            is Resource.Error -> {
                hideProgressBar()
                showMsgDialog(
                    getString(R.string.error_dialog_title),
                    resource.data?.errorMessage,
                    true
                )
            }
            is Resource.Success -> {
                hideProgressBar()

                // Both flags are cleared for any Success, whatever its status code.
                mIsSubmitting = false
                mIsUpdating = false

                val response: DataOrError<AddDropBody>? = resource.data
                val responsePayload: AddDropBody? = response?.data

                // The status code is compared as a string. A null response or code falls through
                // to the else branch.
                when (response?.statusCode?.toString()) {
                    "200" -> {
                        Toast.makeText(this, getString(R.string.waiver_updated), Toast.LENGTH_SHORT).show()
                        setResult(RESULT_OK)
                        finish()
                    }
                    "201" ->
                    {
                        Toast.makeText(this, getString(R.string.waiver_added), Toast.LENGTH_SHORT).show()

                        // CLEAR_TOP reuses an existing PendingTransactionsActivity in the back
                        // stack rather than stacking a new one.
                        val intent: Intent = ActivityUtils.IntentBuilder(this, PendingTransactionsActivity::class.java)
                            .myFantasyTeam(myFantasyTeam).build()
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        setResult(RESULT_OK)
                        finish()
                    }
                    "204" -> {
                        Toast.makeText(this, getString(R.string.player_added), Toast.LENGTH_SHORT).show()
                        setResult(RESULT_OK)

                        // When the flow did not start from the team screen, MyTeamActivity is
                        // opened so the user lands on the updated roster.
                        if (!isMyTeamFlowActivity) {
                            startActivity(ActivityUtils.IntentBuilder(this, MyTeamActivity::class.java)
                                .myFantasyTeam(myFantasyTeam).build()
                            )
                        }

                        finish()
                    }
                    "400" -> {
                        restoreInput()
                        // Exception details are shown only when the body parsed. Otherwise input
                        // is just restored without a message.
                        responsePayload?.let {
                            showApiMsgDialog(it.exceptions)
                        }
                    }
                    else -> {
                        restoreInput()
                        showApiMsgDialog(null)
                    }
                }
            }
        }
    }

    private fun restoreInput() {
        hideProgressBar()

        // The cache key is only cleared here. The main effect is turning the toolbar buttons back
        // on.
        mSubmitAddPlayerCacheKey = null
        isToolbarActionButtonsEnabled = true
    }

    //region Faab bid
    private fun showFaabBidDialog(budgetRemaining: String) {
        val shouldLockBidAmount = shouldLockFaabBid()
        // Example: in a hybrid league where the first added player is not on waivers, the bid is
        // locked to the free-agent cost and the intent bid is discarded.
        if (shouldLockBidAmount) {
            mInitialBidAmount = faabHybridFreeAgentCost
        }

        FaabBidDialog.newInstance(
            budgetRemaining,
            mInitialBidAmount,
            shouldLockBidAmount
        ).show(supportFragmentManager, "FaabBidDialogFragment")
    }

    private fun shouldLockFaabBid(): Boolean {
        val isFaabHybrid: Boolean = mAddDropViewModel.addDropRules?.is_faab_hybrid ?: false
        // Only the first added player is checked. A missing list or player counts as not on
        // waivers, so a hybrid league then locks the bid.
        val isOnWaivers: Boolean = mAddDropViewModel.addedPlayers?.getOrNull(0)?.isOnWaivers ?: false
        return isFaabHybrid && !isOnWaivers
    }

    @Subscribe
    fun onEvent(event: Events.SubmitFaabBidEvent) {
        mFaabBidAmount = event.bidAmount.toString()

        // A transaction id means an existing transaction is being edited, so the bid goes through
        // the update request instead of a new add.
        if (mTransactionId != null) {
            submitUpdateFaabBid()
        } else {
            submitAddPlayer()
        }
    }

    /**
     * Dialog for entering a bid amount, built from its arguments bundle so it can be recreated.
     * Its OK button reports the bid by posting an EventBus event.
     */
    class FaabBidDialog : DialogFragment() {
        private var mFaabBidAmountView: View? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
            mFaabBidAmountView = ViewUtils.inflateLayoutForDialog(context, R.layout.dialog_add_player_bid)
            val faabBidAmount = mFaabBidAmountView!!.findViewById<View>(R.id.add_player_faab_bid_amount) as EditText
            val initialBidAmount = requireArguments().getString(ARG_INITIAL_BID)
            if (initialBidAmount != null) {
                faabBidAmount.setText(initialBidAmount)
                // Puts the cursor after the prefilled amount.
                faabBidAmount.setSelection(initialBidAmount.length)
            }
            if (requireArguments().getBoolean(ARG_LOCK_BID_AMOUNT)) {
                // A locked bid shows the amount but cannot be edited, so OK always posts that
                // amount.
                faabBidAmount.isEnabled = false
            }

            builder.setTitle(R.string.enter_bid)
            builder.setView(mFaabBidAmountView)
            builder.setMessage(
                getString(
                    R.string.faab_budget_remaining,
                    requireArguments().getString(ARG_BUDGET_REMAINING)
                )
            )
            // Cancel posts nothing, so no submission happens.
            builder.setNeutralButton(android.R.string.cancel, null)
            builder.setPositiveButton(android.R.string.ok) { dialog, which ->
                try {
                    // Empty, non-numeric or out-of-range text throws, and the catch posts a bid of
                    // 0. Example: "abc" and "99999999999" both submit 0.
                    val bidAmount: Int = faabBidAmount.getText().toString().toInt()
                    EventBus.getDefault().post(Events.SubmitFaabBidEvent(bidAmount))
                } catch (ex: NumberFormatException) {
                    EventBus.getDefault().post(Events.SubmitFaabBidEvent(0))
                }
                dialog.dismiss()
            }
            return builder.create()
        }

        companion object {
            private const val ARG_BUDGET_REMAINING = "arg_budget_remaining"
            private const val ARG_INITIAL_BID = "arg_initial_bid"
            private const val ARG_LOCK_BID_AMOUNT = "arg_lock_bid_amount"

            /**
             * Arguments go into a bundle so the dialog can rebuild itself after recreation.
             */
            fun newInstance(
                budgetRemaining: String,
                initialBidAmount: String?,
                lockBidAmount: Boolean
            ): DialogFragment {
                val fragment = FaabBidDialog()
                val args = Bundle()
                args.putString(ARG_BUDGET_REMAINING, budgetRemaining)
                args.putString(ARG_INITIAL_BID, initialBidAmount)
                args.putBoolean(ARG_LOCK_BID_AMOUNT, lockBidAmount)
                fragment.arguments = args
                return fragment
            }
        }
    }

    //endregion

    companion object {
        private const val STATE_IS_SUBMITTING = "state_is_submitting"
        private const val STATE_IS_UPDATING = "state_is_updating"
        private const val STATE_SECONDARY_PLAYER_ID = "state_secondary_player_id"
        private const val STATE_SECONDARY_PLAYER_ACTION = "state_secondary_player_action"
        /**
         * These two keys are public, unlike the other state keys.
         */
        const val STATE_SUBMIT_ADD_PLAYER_PAYLOAD = "state_submit_add_player_payload"
        const val STATE_SUBMIT_CACHE_KEY = "state_submit_cache_key"

        /**
         * These strings are sent as the "action" value in the submit and update payloads.
         */
        private const val ACTION_DROP = "drop"
        private const val ACTION_MOVE_TO_INJURED = "ir"
        private const val ACTION_MOVE_TO_MINORS = "ml"

        private const val RETRY_ADD_DROP_COMPARE_TAG = "retry_add_drop_compare"
    }
}
