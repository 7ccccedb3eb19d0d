/*
 * A fragment that shows the waiver or FAAB order through OrderAdapter. Its arguments, set by
 * newInstance, supply the user's MyFantasyTeam, whose team id highlights the user's row, and
 * whether to show the FAAB headers. On resume it takes the order body from the host's
 * WaiverFaabContract.Provider if none is cached, passes it to the adapter, and listens on the
 * EventBus for WaiverFaabEvent updates until pause. It relies on the lifecycle order, because the
 * adapter created in onViewCreated must exist before onResume uses it.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions.order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.transactions.waivers.WaiverOrderBody
import com.renvivex.sports.fantasy.databinding.FragmentPendingOrderBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.pendingtransactions.contract.WaiverFaabContract

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderFragment : Fragment(), WaiverFaabContract.Consumer {

    var mAdapter: OrderAdapter? = null

    var mWaiverFaabBody: WaiverOrderBody? = null

    private var _binding: FragmentPendingOrderBinding? = null

    /**
     * Throws if used outside the span from onCreateView to onDestroyView, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    private var mMyFantasyTeam : MyFantasyTeam? = null

    var mIsFaab = false

    var mWaiverProvider: WaiverFaabContract.Provider? = null

    /**
     * Only a host context that implements WaiverFaabContract.Provider is kept. Otherwise
     * mWaiverProvider stays null and onResume throws on its first read of the body.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is WaiverFaabContract.Provider) {
            mWaiverProvider = context
        }


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, which newInstance
        // always supplies.
        val bundle = requireArguments()
        mMyFantasyTeam = bundle.getParcelable("extra_my_fantasy_team")
        mIsFaab = bundle.getBoolean(ARG_IS_FAAB)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPendingOrderBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(mIsFaab) {
            binding.order.text = getString(R.string.pending_trans_waiver_header_order)
            binding.budget.text = getString(R.string.pending_trans_waiver_header_budget)
            binding.budget.visibility = View.VISIBLE
        } else {
            binding.order.text = getString(R.string.pending_trans_waiver_header_rank)
            binding.budget.visibility = View.GONE
        }

        setupRecyclerView()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Once a body is cached it is reused, so later changes reach this fragment only through
        // WaiverFaabEvent while it is registered.
        if (mWaiverFaabBody == null) {
            mWaiverFaabBody = mWaiverProvider!!.waiverFaabBody
        }
        mAdapter!!.setData(mWaiverFaabBody)


        // Registering here and unregistering in onPause means that events posted while the
        // fragment is paused are not delivered.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    private fun setupRecyclerView() {

        // Needs the team from the arguments, so a missing extra_my_fantasy_team throws here.
        mAdapter = OrderAdapter(mMyFantasyTeam!!.teamId)
        binding.recyclerView.adapter = mAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: WaiverFaabContract.WaiverFaabEvent) {
        mWaiverFaabBody = event.data
        mAdapter!!.setData(mWaiverFaabBody)

    }


    companion object {

        const val ARG_IS_FAAB = "arg_is_faab"

        fun newInstance(myFantasyTeam: MyFantasyTeam, isFaab: Boolean): OrderFragment {

            val args = Bundle()
            args.putBoolean(ARG_IS_FAAB, isFaab)
            args.putParcelable("extra_my_fantasy_team",myFantasyTeam)

            val fragment = OrderFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
