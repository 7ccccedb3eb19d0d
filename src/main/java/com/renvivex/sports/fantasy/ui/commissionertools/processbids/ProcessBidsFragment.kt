/*
 * Shows a commissioner the league's pending FAAB bids and lets them approve, reject or unlock
 * them. requestBids posts a FaabBidsRequest to the activity-scoped view model, and faabBidsLD
 * returns a FaabBidsBody. bindWithFaabBidsBody turns that body into an Auction of players, bids
 * and tiebreakers, and updateBids turns the Auction into AuctionedPlayerModel rows for the
 * adapter. Approve and reject arrive as EventBus events and unlock comes from the button; each
 * sets updateAction and clears hasUpdatedFaabBid before calling updateFaabBid, and the result
 * comes back through updateFaabBidLD. The child index shown by binding.switcher, taken from the
 * VIEW_ constants, is the screen's visible state.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.processbids

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.faabbids.BidToProcess
import com.renvivex.sports.fantasy.data.faabbids.FaabBid
import com.renvivex.sports.fantasy.data.faabbids.FaabBidsBody
import com.renvivex.sports.fantasy.data.faabbids.Tiebreaker
import com.renvivex.sports.fantasy.databinding.FragmentProcessBidsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.auction.Auction
import com.renvivex.sports.fantasy.model.auction.AuctionedPlayer
import com.renvivex.sports.fantasy.model.auction.Bid
import com.renvivex.sports.fantasy.model.auction.Bidder
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FaabBidsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.UpdateFaabBidRequest
import com.renvivex.sports.fantasy.repository.payload.FaabBidPayload
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.commissionertools.processbids.models.AuctionedPlayerModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProcessBidsFragment : BaseFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment does not keep a destroyed
     * view; binding throws if it is used outside that window.
     */
    private var _binding: FragmentProcessBidsBinding? = null
    private val binding get() = _binding!!

    private val viewModel: ProcessBidsViewModel by activityViewModels()

    /**
     * Lets each update result be handled only once. It is saved in onSaveInstanceState because a
     * recreated view's observer receives the last LiveData value again.
     */
    private var hasUpdatedFaabBid = false
    /**
     * Records whether the pending update is an approve (0), reject (1) or unlock (2). The success
     * handler uses it to choose between posting an event and showing a confirmation child.
     */
    private var updateAction: Int = 0
    private var mProcessBidsAdapter: ProcessBidsAdapter? = null
    /**
     * Rows backing the adapter, rebuilt by updateBids. onResume checks whether this list is empty
     * to decide whether to fetch again.
     */
    private val mProcessBidsListItems: MutableList<AuctionedPlayerModel> = ArrayList()
    private var mAuction: Auction? = null
    private var mMyFantasyTeam: MyFantasyTeam? = null

    /**
     * Reads mAuction when it runs, not when it is created, so it shows the auction bound from the
     * latest update response.
     */
    var mFadeRunnable: Runnable = Runnable { updateBids(mAuction) }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Supplies the sport and leagueId for every request, under the same key that newInstance
        // writes; the later !! calls throw if it is absent.
        mMyFantasyTeam = requireArguments().getParcelable("extra_my_fantasy_team")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProcessBidsBinding.inflate(inflater, container, false)
        doViewBinding(binding.root)
        setupRecyclerView(binding.root)
        binding.unlockButton.setOnClickListener {
            showProgressIndicator(true)
            unlockBids()
        }

        // Observers are tied to viewLifecycleOwner and receive nothing until the view is started,
        // so the flags restored below are already in place when a stored value is delivered again.
        setupViewModel()
        savedInstanceState?.let {
            hasUpdatedFaabBid = it.getBoolean(STATE_HAS_UPDATED_FAAB_BID)
            updateAction = it.getInt(ARG_UPDATE_ACTION)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_HAS_UPDATED_FAAB_BID, hasUpdatedFaabBid)
        outState.putInt(ARG_UPDATE_ACTION, updateAction)
    }

    private fun setupViewModel() {
        viewModel.faabBidsLD.observe(viewLifecycleOwner) { resource ->
            handleFaabBidsResponse(resource)
        }

        viewModel.updateFaabBidLD.observe(viewLifecycleOwner) { resource ->
            handleUpdateFaabBidResponse(resource)
        }
    }

    /**
     * Sticky, so a retry posted before this subscriber registered still arrives. Removing the
     * event stops it from firing again the next time the fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        // Only retries tagged for the bids fetch are handled here; other tags are ignored.
        if (RETRY_TAG_GET_BIDS == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            requestBids()
        }
    }

    private fun handleFaabBidsResponse(response: Resource<DataOrError<FaabBidsBody>>) {
        when (response) {
            is Resource.Reset -> showProgressIndicator(false)
            is Resource.Loading -> showProgressIndicator(true)
            is Resource.Error -> {
                showProgressIndicator(false)
                if (hasValidBaseActivity()) {
                    // The dialog carries RETRY_TAG_GET_BIDS, which comes back through the
                    // RetryApiRequestEvent handler above.
                    getBaseActivity()!!.showMsgDialogWithRetry(
                        RETRY_TAG_GET_BIDS,
                        getString(R.string.error_dialog_title),
                        response.data?.errorMessage
                    )
                }
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                // Populate local data cache to show the bids
                mAuction = Auction()
                bindWithFaabBidsBody(mAuction!!, response.data?.data)
                updateBids(mAuction)
            }
        }
    }

    private fun handleUpdateFaabBidResponse(response: Resource<DataOrError<FaabBidsBody>>) {
        when (response) {
            is Resource.Reset -> showProgressIndicator(false)
            is Resource.Loading -> showProgressIndicator(true)
            is Resource.Error -> {
                showProgressIndicator(false)
                if (hasUpdatedFaabBid) // Ignore a result that was already handled
                    return

                // The handled flag is set before the dialog appears, so a repeated delivery of
                // this error returns early instead of showing a second dialog.
                hasUpdatedFaabBid = true
                viewModel.clearUpdateFaabBid()
                if (hasValidBaseActivity()) {
                    getBaseActivity()!!.showMsgDialog(
                        getString(R.string.error_dialog_title),
                        response.data?.errorMessage,
                        true
                    )
                }
            }
            is Resource.Success -> {
                showProgressIndicator(false)
                if (hasUpdatedFaabBid) // Ignore a result that was already handled
                    return

                hasUpdatedFaabBid = true
                viewModel.clearUpdateFaabBid()
                // The Auction is rebuilt from the update response, but the list is not redrawn
                // until mFadeRunnable calls updateBids.
                mAuction = Auction()
                bindWithFaabBidsBody(mAuction!!, response.data?.data)

                // Unlock posts FaabBidsUnlockedEvent and leaves the switcher unchanged. Approve
                // shows VIEW_BID_APPROVED (4) and reject shows VIEW_TRANSACTION_CANCELED (5); then
                // scheduleFadeToBids switches back to the list.
                if (updateAction == UPDATE_ACTION_UNLOCK) {
                    EventBus.getDefault().post(Events.FaabBidsUnlockedEvent())
                } else {
                    val childToDisplay = if (updateAction == UPDATE_ACTION_APPROVE) VIEW_BID_APPROVED else VIEW_TRANSACTION_CANCELED
                    binding.switcher.displayedChild = childToDisplay
                    scheduleFadeToBids()
                }
            }
        }
    }

    private fun setupRecyclerView(view: View) {
        val context: Context = requireContext()
        mProcessBidsAdapter = ProcessBidsAdapter(context, view, binding.recyclerView)
        binding.recyclerView.adapter = mProcessBidsAdapter
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The !! assumes the divider drawable resource resolves.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_thick)!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    override fun onResume() {
        super.onResume()
        // If rows already exist, the list is shown without a fetch. With no rows and a locked
        // auction, the unlock view is shown. Otherwise bids are fetched, as on the first resume,
        // when mAuction is still null.
        if (mProcessBidsListItems.isNotEmpty())
            binding.switcher.displayedChild = VIEW_BIDS
        else if (mAuction != null && mAuction!!.isLocked)
            binding.switcher.displayedChild = VIEW_UNLOCK
        else
            requestBids()
    }

    private fun requestBids() {
        // The loading child is shown first; the showProgressIndicator override then skips its own
        // indicator while the request runs.
        binding.switcher.displayedChild = VIEW_LOADING
        viewModel.faabBidsRequest.postValue(
            FaabBidsRequest(mMyFantasyTeam!!.sport, mMyFantasyTeam!!.leagueId)
        )
    }

    private fun updateBids(auction: Auction?) {
        if (auction == null)
            return

        mProcessBidsListItems.clear()
        for (auctionedPlayer in auction.auctionedPlayers) {
            // Entries for which getViewModel gives null are dropped by addToProcessBidsItems.
            addToProcessBidsItems(AuctionedPlayerModel.getViewModel(auctionedPlayer))
        }
        // toList passes a copy, so clearing mProcessBidsListItems on the next rebuild does not
        // change the list the adapter holds.
        mProcessBidsAdapter!!.setData(mProcessBidsListItems.toList())
        if (mProcessBidsListItems.isEmpty()) {
            // Show locked view only if no more bids to be processed otherwise show a message "No Bids to process"
            binding.switcher.displayedChild = if (auction.isLocked) VIEW_UNLOCK else VIEW_NO_DATA
        } else {
            binding.switcher.displayedChild = VIEW_BIDS
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.FaabProcessBidEvent) {
        val faabBidPayload = FaabBidPayload()
        faabBidPayload.action = "process"
        faabBidPayload.id = event.bidId
        faabBidPayload.player_id = event.playerId
        // The override amounts are sent only when both are present; if either is missing, neither
        // is sent.
        if (event.originalBid != null && event.overrideBid != null) {
            faabBidPayload.orig_bid = event.originalBid
            faabBidPayload.override_bid = event.overrideBid
        }
        // Clears the flag so that the response to this new request is handled.
        hasUpdatedFaabBid = false
        updateAction = UPDATE_ACTION_APPROVE
        viewModel.updateFaabBid(
            UpdateFaabBidRequest(
                mMyFantasyTeam!!.sport,
                mMyFantasyTeam!!.leagueId, faabBidPayload.toJson()
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.FaabRejectBidsEvent) {
        showProgressIndicator(true)
        val faabBidPayload = FaabBidPayload()
        faabBidPayload.action = "reject"
        faabBidPayload.player_id = event.playerId
        hasUpdatedFaabBid = false
        updateAction = UPDATE_ACTION_REJECT
        viewModel.updateFaabBid(
            UpdateFaabBidRequest(
                mMyFantasyTeam!!.sport,
                mMyFantasyTeam!!.leagueId, faabBidPayload.toJson()
            )
        )
    }

    private fun unlockBids() {
        val faabBidPayload = FaabBidPayload()
        faabBidPayload.action = "unlock"
        // Unlock sends only the action. The button handler has already shown the progress
        // indicator.
        hasUpdatedFaabBid = false
        updateAction = UPDATE_ACTION_UNLOCK
        viewModel.updateFaabBid(
            UpdateFaabBidRequest(
                mMyFantasyTeam!!.sport,
                mMyFantasyTeam!!.leagueId, faabBidPayload.toJson()
            )
        )
    }

    private fun scheduleFadeToBids() {
        // The delay is one second plus the switcher's in-animation duration. For example, a 300 ms
        // animation gives 1300 ms, so the confirmation finishes animating and then stays up for
        // about a second.
        binding.switcher.postDelayed(mFadeRunnable, 1000 + binding.switcher.inAnimation.duration)
    }

    override fun onStop() {
        // Removing the pending runnable keeps updateBids from touching the view after the fragment
        // stops.
        binding.switcher.removeCallbacks(mFadeRunnable)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.ShowTieBreakerOrderEvent) {
        // Needs an Auction to have been bound already; mAuction!! throws otherwise.
        TieBreakerDialog.newInstance(mAuction!!.tieBreakerOrder).show(parentFragmentManager, "TieBreakerDialogFragment")
    }

    private fun addToProcessBidsItems(processBidsViewModel: AuctionedPlayerModel?) {
        if (processBidsViewModel == null)
            return
        mProcessBidsListItems.add(processBidsViewModel)
    }

    // Skip the progress indicator while the loading view is already shown
    override fun showProgressIndicator(show: Boolean) {
        // Calls that hide the indicator always pass through, so an indicator shown earlier is
        // still cleared.
        if (show && binding.switcher.displayedChild == VIEW_LOADING)
            return
        super.showProgressIndicator(show)
    }

    fun bindWithFaabBidsBody(auction: Auction, faabBidsBody: FaabBidsBody?) {
        // When the body or faab_bids is null, returns at once and leaves the auction with its
        // defaults.
        faabBidsBody?.faab_bids ?: return
        addAuctionedPlayers(auction, faabBidsBody.faab_bids?.bids_to_process)
        // A missing faab_transactions_open flag counts as closed. For example, null gives false,
        // so isLocked becomes true.
        auction.isLocked = !(faabBidsBody.faab_bids?.faab_transactions_open ?: false)
        addTieBreakerOrder(auction, faabBidsBody.faab_bids!!.tiebreakers)
    }

    private fun addAuctionedPlayers(auction: Auction, bidsToProcess: List<BidToProcess>?) {
        if (bidsToProcess.isNullOrEmpty())
            return

        bidsToProcess.forEach { bidToProcess ->
            bidToProcess ?: return@forEach
            // Null entries and entries with no player are skipped; missing player fields become
            // empty strings.
            val player = bidToProcess.player ?: return@forEach

            val auctionedPlayer = AuctionedPlayer()
            auctionedPlayer.headshotUrl = player.photo ?: ""
            auctionedPlayer.name = player.fullname ?: ""
            auctionedPlayer.playerId = player.id ?: ""
            auctionedPlayer.teamAbbr = player.proTeam ?: ""
            auctionedPlayer.position = player.position ?: ""

            addBids(auctionedPlayer, bidToProcess.bids)
            auction.addToAuctionedPlayers(auctionedPlayer)
        }
    }

    private fun addTieBreakerOrder(auction: Auction, tiebreakers: List<Tiebreaker?>?) {
        if (tiebreakers.isNullOrEmpty())
                return

        tiebreakers.forEach { tiebreaker ->
            tiebreaker?.team ?: return@forEach
                val bidder = Bidder()
                bidder.name = tiebreaker.team?.name ?: ""
                // Budgets arrive as strings and are parsed with toLongOrNull. "45" gives 45, while
                // a missing value or "12.5" gives null and so becomes -1.
                bidder.budget = tiebreaker.budget?.toLongOrNull() ?: -1L
                auction.addToTieBreakerOrder(bidder)
        }
    }
    private fun addBids(auctionedPlayer: AuctionedPlayer, faabBids: List<FaabBid?>?) {
        if (faabBids.isNullOrEmpty())
            return

        faabBids.forEach { faabBid ->
            faabBid?.team ?: return@forEach
            val bid = Bid()
            bid.id = faabBid.id ?: ""
                bid.bidder.name = faabBid.team!!.name ?: ""
                bid.bidder.budget = faabBid.team!!.budget?.toLongOrNull() ?: -1L
            // The amount follows the same rule as the budgets: an unparsable or missing amount
            // becomes -1.
            bid.amount = faabBid.bid_amount?.toLongOrNull() ?: -1L
            auctionedPlayer.addToBids(bid)
        }
    }

    companion object {
        private const val ARG_UPDATE_ACTION = "arg_update_action"
        private const val RETRY_TAG_GET_BIDS = "retry_tag_get_bids"
        private const val STATE_HAS_UPDATED_FAAB_BID = "state_has_updated_faab_bid"
        /**
         * Action codes stored in updateAction and saved across recreation under ARG_UPDATE_ACTION.
         */
        private const val UPDATE_ACTION_APPROVE = 0
        private const val UPDATE_ACTION_REJECT = 1
        private const val UPDATE_ACTION_UNLOCK = 2
        /**
         * Child indices for binding.switcher.displayedChild; they must match the order of the
         * switcher's children in the layout.
         */
        const val VIEW_BIDS = 1
        const val VIEW_BID_APPROVED = 4
        const val VIEW_LOADING = 0
        const val VIEW_NO_DATA = 2
        const val VIEW_TRANSACTION_CANCELED = 5
        const val VIEW_UNLOCK = 3

        /**
         * Puts the team under the key that onCreate reads back.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam): ProcessBidsFragment {
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            val fragment = ProcessBidsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
