/*
 * Shows a pending trade for review. newInstance packs the team, the trade and a commissioner flag
 * into arguments, and onCreate unpacks them. Once the view exists, the list adapter and a status
 * message are filled from them. The message depends on the trade's state string: an open offer,
 * one awaiting the commissioner, or one in a voting period.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions.trades.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.transactions.pending.Trade
import com.renvivex.sports.fantasy.databinding.FragmentPendingTradeReviewBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.KFreezerBag

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class ReviewTradeFragment : Fragment() {

    /**
     * Set only in onCreate; the setup methods unwrap it with !!, so a null trade given to
     * newInstance fails once the view is created.
     */
    var mTrade: Trade? = null
    var mIsCommissioner = false
    var mMyFantasyTeam: MyFantasyTeam? = null

    var mRecyclerViewAdapter: ReviewTradesAdapter? = null
    private var _binding: FragmentPendingTradeReviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which is why all setup runs from
     * onViewCreated.
     */
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()

        // The trade travels wrapped in a KFreezerBag; item returns the wrapped value, and mTrade
        // stays null if the bag is absent.
        val freezerBag = args.getParcelable<KFreezerBag<Trade>>(ARG_TRADE)
        mTrade = freezerBag?.item
        mIsCommissioner = args.getBoolean(ARG_IS_COMMISSIONER)
        // This key is a literal here and in newInstance, so both must change together.
        mMyFantasyTeam = args.getParcelable("extra_my_fantasy_team")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPendingTradeReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupMessage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupMessage() {
        // Any state other than these three leaves the message section as the layout inflated it.
        when (mTrade!!.state) {
            "offer" -> setupOwnersTradeMessage()
            "approve" -> setupCommishMessage()
            "vote" -> setupVotingPeriodMessage()
        }
    }

    private fun setupVotingPeriodMessage() {
        // With no deadline the whole section is hidden, so the vote counts are skipped too.
        if (mTrade!!.vote_deadline.isNullOrEmpty()) {
            binding.messageSection.visibility = View.GONE
            return
        }
        val parsedDate = mTrade!!.vote_deadline

        // BASIC_ISO_DATE expects the compact yyyyMMdd form, so a deadline in any other form makes
        // parse throw.
        val dateFromString = LocalDate.parse(parsedDate, DateTimeFormatter.BASIC_ISO_DATE)

        // The string resource is used as a formatter pattern, so any literal words in it must be
        // quoted for ofPattern to accept them.
        val pattern = getString(R.string.pending_trans_message_in_voting_period_until)
        val finalDate = dateFromString.format(DateTimeFormatter.ofPattern(pattern))

        binding.messageHead.text = finalDate
        binding.messageHead.visibility = View.VISIBLE

        if (mTrade!!.votes == null) {
            binding.message.visibility = View.GONE
        } else {
            // Both counts go through defaultIfNotInteger with 0 as the fallback, so the format
            // always gets two numbers.
            val approves = FantasyDataUtils.defaultIfNotInteger(mTrade!!.votes!!.approvals, 0)
            val objects = FantasyDataUtils.defaultIfNotInteger(mTrade!!.votes!!.objections, 0)
            binding.message.text = getString(R.string.pending_trans_message_in_voting_period_votes, approves, objects)
        }
    }

    private fun setupCommishMessage() {
        binding.message.setText(R.string.pending_trans_message_waiting_on_commissioner)
    }

    private fun setupOwnersTradeMessage() {
        val offeredByTeamId = mTrade!!.offered_by_team_id
        val offeredToTeams = mTrade!!.offered_to_teams
        // Only the first offered-to team is compared, with an empty string as the fallback when
        // the list is empty.
        val firstTeamId = offeredToTeams.firstOrNull() ?: ""

        // The receiving team is told the trade waits on them, and the offering team sees no
        // message. Any other team keeps the layout's default.
        if (mMyFantasyTeam!!.teamId == firstTeamId) {
            binding.message.setText(R.string.pending_trans_message_waiting_on_you)
        } else if (mMyFantasyTeam!!.teamId == offeredByTeamId) {
            binding.messageSection.visibility = View.GONE
        }
    }

    private fun setupRecyclerView() {
        mRecyclerViewAdapter = ReviewTradesAdapter()
        mRecyclerViewAdapter!!.setData(
                mMyFantasyTeam!!,
                mIsCommissioner,
                mTrade!!
        )
        binding.recyclerView.adapter = mRecyclerViewAdapter
    }

    companion object {
        const val ARG_TEAM_ID = "fragment.arg.team.id"

        const val ARG_TRADE = "fragment.arg.trade"
        const val ARG_IS_COMMISSIONER = "fragment.arg.is_commish"

        fun newInstance(myFantasyTeam: MyFantasyTeam?, trade: Trade?, isCommissioner: Boolean): ReviewTradeFragment {
            val fragment = ReviewTradeFragment()

            val args = Bundle()

            val tradeBag = KFreezerBag(Trade::class.java, trade)

            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            args.putParcelable(ARG_TRADE, tradeBag)
            args.putBoolean(ARG_IS_COMMISSIONER, isCommissioner)

            fragment.arguments = args
            return fragment
        }
    }
}
