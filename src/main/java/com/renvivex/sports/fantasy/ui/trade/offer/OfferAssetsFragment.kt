/*
 * Shows the offering team's name and the assets it can offer in a data-table RecyclerView, and
 * gets its trade context over EventBus. The team comes from the fragment arguments written by
 * newInstance. The trade context arrives in TradeContextUpdatedEvent, and onResume posts a request
 * event until one has been received. Each context received is pushed into OfferAssetsAdapter by
 * updateOfferUI, which also posts EnableSubmitEvent. Tapping a player opens a profile bottom sheet
 * through the TradePlayerProfileHandler callbacks.
 */
package com.renvivex.sports.fantasy.ui.trade.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration

import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.DataTableVerticalShadowsWithStickyHeaderDecoration
import selvimex.datatable.widget.enableDataTableScrollGestureDetection

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentOfferPlayersBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileBottomSheetFragment
import com.renvivex.sports.fantasy.ui.trade.Events
import com.renvivex.sports.fantasy.ui.trade.TradeContext
import com.renvivex.sports.fantasy.ui.trade.TradePlayerProfileHandler

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OfferAssetsFragment : BaseFragment(), TradePlayerProfileHandler {

    private var _binding: FragmentOfferPlayersBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var mMyFantasyTeam: MyFantasyTeam
    private var mTradeContext: TradeContext? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentOfferPlayersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The key must match the one newInstance writes. A missing argument throws here.
        mMyFantasyTeam = requireArguments().getParcelable<MyFantasyTeam>("extra_my_fantasy_team")!!

        binding.teamName.text = getString(R.string.offer_players_team_name, mMyFantasyTeam.teamName)

        binding.recyclerView.apply {
            layoutManager = DataTableLayoutManager(context)
            // The fragment passes itself as the handler, so player taps in the adapter reach
            // showPlayerProfile.
            adapter = OfferAssetsAdapter(requireContext(), this@OfferAssetsFragment)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // Vertical shadows are offset by the left column width dimension.
            addItemDecoration(DataTableVerticalShadowsWithStickyHeaderDecoration(requireContext(),
                verticalShadowOffsetResId = R.dimen.data_table_left_column_width))
            enableDataTableScrollGestureDetection()
        }

        // On first creation the context is usually still null, so this returns at once. When the
        // view is recreated, the retained context fills the new adapter straight away.
        updateOfferUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // The request is sent only while no context is held, so resuming after one has arrived
        // posts nothing.
        if (mTradeContext == null) {
            // ask anybody that is listening for the trade context to share it with us
            EventBus.getDefault().post(Events.TradeContextRequestEvent())
        }
    }

    /**
     * Events are delivered on the main thread, so the binding and adapter are only touched on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.TradeContextUpdatedEvent) {
        // A null context is ignored, so any context already held stays in use.
        if (event.tradeContext == null) return
        mTradeContext = event.tradeContext
        updateOfferUI()
    }

    // region Data Update

    private fun updateOfferUI() {
        // Without a context the adapter is left empty and the submit button is not enabled.
        if (mTradeContext == null) return

        (binding.recyclerView.adapter as OfferAssetsAdapter).setTradeContext(mTradeContext)

        // enable the submit button
        EventBus.getDefault().post(Events.EnableSubmitEvent())
    }

    // endregion Data Update

    // region TradePlayerProfileHandler

    override fun showPlayerProfile(playerId: String) {
        val profile = PlayerProfileBottomSheetFragment.newInstance(playerId, mMyFantasyTeam, true)
        // The tag identifies the bottom sheet within the child fragment manager.
        profile.show(childFragmentManager, "PlayerProfileFragment")
    }

    override fun showCoachMarks(playerView: View, iconView: View) {
        // no coach marks on this screen
    }

    // endregion TradePlayerProfileHandler

    companion object {

        val TAG = "OfferAssetsFragment"

        fun newInstance(myFantasyTeam: MyFantasyTeam): OfferAssetsFragment {
            val fragment = OfferAssetsFragment()
            val bundle = Bundle()
            // Uses the same key that onViewCreated reads back.
            bundle.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            fragment.arguments = bundle
            return fragment
        }
    }
}
