/*
 * Shows the trade under review in a scrolling data table, with a free-text comment field above or
 * beside it. The trade itself is not passed in: on resume the fragment asks for it over the event
 * bus, and the reply event hands the trade context to the table's adapter. When the ledger has
 * assets on both sides, it posts an event that enables submitting. The fantasy team from the
 * arguments is used only to open player profiles, and the comment text is kept across recreation
 * through the saved state.
 */
package com.renvivex.sports.fantasy.ui.trade.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.DataTableVerticalShadowsWithStickyHeaderDecoration
import selvimex.datatable.widget.enableDataTableScrollGestureDetection
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentReviewTradeBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.model.trade.TradeLedger
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileBottomSheetFragment
import com.renvivex.sports.fantasy.ui.trade.Events
import com.renvivex.sports.fantasy.ui.trade.TradeContext
import com.renvivex.sports.fantasy.ui.trade.TradePlayerProfileHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReviewTradeFragment: BaseFragment(), TradePlayerProfileHandler {
    companion object {
        val TAG = "ReviewTradeFragment"
        /**
         * The team is stored under "extra_my_fantasy_team", the same key onViewCreated reads back,
         * so the two strings must stay equal.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam): ReviewTradeFragment {
            val fragment = ReviewTradeFragment()
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            fragment.arguments = args
            return fragment
        }
    }
    private var _binding: FragmentReviewTradeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * and this includes the comment getter.
     */
    private val binding get() = _binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentReviewTradeBinding.inflate(inflater, container, false)
        return binding.root
    }

    private var mTradeContext: TradeContext? = null
    private var mMyFantasyTeam: MyFantasyTeam? =null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing this stays null, and showPlayerProfile will then throw on its
        // non-null assertion.
        mMyFantasyTeam = requireArguments().getParcelable("extra_my_fantasy_team") as MyFantasyTeam?

        binding.recyclerView.apply {
            val context = binding.recyclerView.context
            layoutManager = DataTableLayoutManager(context)
            adapter = ReviewTradeAdapter(this@ReviewTradeFragment)
            // Only a recreated fragment has saved state; it restores the comment stored under
            // "KEY_ONE" in onSaveInstanceState.
            if (savedInstanceState != null) {
                binding.reviewTradeComment.setText(savedInstanceState.getString("KEY_ONE"))
            }
            addItemDecoration(DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL))
            addItemDecoration(
                    DataTableVerticalShadowsWithStickyHeaderDecoration(
                            requireContext(),
                            verticalShadowOffsetResId = R.dimen.data_table_left_column_width
                    )
            )
            enableDataTableScrollGestureDetection()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // From here on the binding getter throws, so updateReviewUI and comment must only run
        // while the view exists.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // A request is posted on every resume until a context has arrived; the answer comes back
        // through onEvent.
        if (mTradeContext == null) {
            EventBus.getDefault().post(Events.TradeContextRequestEvent())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This reads the nullable field rather than binding because state can be saved after the
        // view is gone, in which case no comment is stored.
        _binding?.let { outState.putString("KEY_ONE", it.reviewTradeComment.text.toString()) }
    }

    @Subscribe
    fun onEvent(event: Events.TradeContextUpdatedEvent) {
        mTradeContext = event.tradeContext
        updateReviewUI();
    }

    /**
     * The adapter is refreshed first. Submit is enabled only when both sides are non-empty:
     * offering one player and acquiring none posts nothing, and no event here ever disables it
     * again.
     */
    private fun updateReviewUI() {
        (binding.recyclerView.adapter as ReviewTradeAdapter).setTradeContext(mTradeContext)
        // This assumes the delivered context always carries a ledger; a null context or ledger
        // throws.
        val tradeLedger = mTradeContext!!.tradeLedger!!
        if (tradeLedger.hasAssetsToOffer() && tradeLedger.hasAssetsToAcquire()) {
            EventBus.getDefault().post(Events.EnableSubmitEvent())
        }
    }

    val comment: String
        get() = binding.reviewTradeComment.text.toString()

    override fun showPlayerProfile(playerId: String) {
        // The sheet is shown in the child fragment manager, so it belongs to this fragment; the
        // team must not be null here.
        PlayerProfileBottomSheetFragment.newInstance(playerId, mMyFantasyTeam!!, true).show(childFragmentManager, "PlayerProfileFragment")
    }

    /**
     * Coach marks are not shown on this screen, so the call does nothing.
     */
    override fun showCoachMarks(playerView: View, iconView: View) { }
}
