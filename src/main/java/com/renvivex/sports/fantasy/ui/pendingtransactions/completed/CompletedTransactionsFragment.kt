/*
 * Hosts the list of completed add/drop claims and switches between an empty page and a results
 * page as the list changes. A host activity that implements the pending-transaction Provider
 * supplies the initial pending body and carries out clear requests. While resumed, the fragment
 * listens on the default EventBus. New pending data refreshes the adapter, and a clear tap from a
 * row is forwarded to the provider. A clear result either opens a message dialog or deletes the
 * row.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions.completed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.app.ApiTypedMsgDialog
import com.renvivex.sports.fantasy.data.transactions.pending.AddDrop
import com.renvivex.sports.fantasy.data.transactions.pending.PendingBody
import com.renvivex.sports.fantasy.databinding.FragmentPendingCompletedClaimsBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.pendingtransactions.contract.PendingTransactionContract
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompletedTransactionsFragment : Fragment(), PendingTransactionContract.Consumer {
    private var _binding: FragmentPendingCompletedClaimsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is cleared so the
     * destroyed view is not held.
     */
    private val binding: FragmentPendingCompletedClaimsBinding get() = _binding!!

    private var mMyFantasyTeam: MyFantasyTeam? = null
    var mPendingProvider: PendingTransactionContract.Provider? = null
    var mRecyclerAdapter: CompletedTransactionsAdapter? = null
    var mAddDropList: MutableList<AddDrop>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any other host leaves the provider null, so clear taps are dropped.
        if (context is PendingTransactionContract.Provider) {
            mPendingProvider = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentPendingCompletedClaimsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The team argument set by newInstance must be present here for the adapter to be built.
        mMyFantasyTeam = requireArguments().getParcelable<MyFantasyTeam>(ARG_MY_FANTASY_TEAM)

        mRecyclerAdapter = CompletedTransactionsAdapter(mMyFantasyTeam!!)

        setupRecyclerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // When no list is held, rows are loaded from the provider's current pending body, which
        // needs a host that implements the Provider.
        if (mAddDropList == null) {
            setData(mPendingProvider!!.pendingBody)
        }

        // Registering here and unregistering in onPause limits events to the resumed state and
        // keeps the calls paired, since EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)

        super.onPause()
    }

    private fun setupRecyclerView() {
        binding.recyclerView!!.adapter = mRecyclerAdapter

        // Keeps the empty or results page in step with the adapter on full refreshes, inserts and
        // removals.
        mRecyclerAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateFlipper()
            }

            // Range changes leave the count unchanged, so the page stays as it is; the renumbering
            // done by delete lands here.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {}

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                updateFlipper()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                updateFlipper()
            }

            // A move from or to the top position scrolls the list back to the top.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                if ((toPosition == 0) || (fromPosition == 0)) {
                    binding.recyclerView!!.scrollToPosition(0)
                }
            }
        })


        // Reapplies a held list to the adapter of a newly created view.
        if (mAddDropList != null) {
            mRecyclerAdapter!!.setData(mAddDropList)
        }
    }

    /**
     * Shows NOTHING_PAGE when the adapter has no rows and RESULTS_PAGE otherwise, calling
     * setDisplayedChild only when the displayed page differs.
     */
    private fun updateFlipper() {
        if (mRecyclerAdapter!!.itemCount == 0) {
            if (binding.flipper!!.displayedChild != NOTHING_PAGE) {
                binding.flipper!!.setDisplayedChild(NOTHING_PAGE)
            }
        } else {
            if (binding.flipper!!.displayedChild != RESULTS_PAGE) {
                binding.flipper!!.setDisplayedChild(RESULTS_PAGE)
            }
        }
    }

    /**
     * A missing body or missing pending transactions is ignored and keeps the current rows;
     * otherwise all add/drops are handed over and the adapter keeps only the finished ones.
     */
    fun setData(data: PendingBody?) {
        if (data == null || data.pending_transactions == null) {
            return
        }

        mRecyclerAdapter!!.setData(data.pending_transactions!!.add_drops.toMutableList())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: PendingTransactionContract.PendingTransactionEvent?) {
        // Events without data are ignored.
        if (event!!.data != null) {
            setData(event.data)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PendingTransactionContract.ClearClaimActionEvent) {
        // Forwards a row's clear tap to the host; without a provider the tap does nothing.
        if (mPendingProvider != null) {
            mPendingProvider!!.clearClaim(event.transactionId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PendingTransactionContract.ClearClaimResultEvent) {
        // Results without a transaction id are ignored, because the row to delete is found by that
        // id.
        if (event.transactionId == null) {
            return
        }

        // Exceptions take precedence over warnings, and either one opens a dialog and keeps the
        // row. With no result, or a result with neither, the row is deleted.
        if (event.result != null) {
            if (event.result!!.hasExceptions()) {
                // Show Error/Warning Dialog
                val msgDialogBuilder = ApiTypedMsgDialog.Builder()
                msgDialogBuilder.messages(event.result!!.exceptions!!).build().show(getParentFragmentManager(), "APIMSGDIALOG")
                return
            } else if (event.result!!.hasWarnings()) {
                // Show Error/Warning Dialog
                val msgDialogBuilder = ApiTypedMsgDialog.Builder()
                msgDialogBuilder.messages(event.result!!.warnings!!).build().show(getParentFragmentManager(), "APIMSGDIALOG")
                return
            }
        }

        mRecyclerAdapter!!.delete(event.transactionId!!)
    }

    companion object {
        const val ARG_MY_FANTASY_TEAM: String = "arg_my_fantasy_team"

        /**
         * Child indices of the flipper for the empty page and the results page.
         */
        const val NOTHING_PAGE = 0
        const val RESULTS_PAGE = 1

        /**
         * Puts the team into the arguments, where onViewCreated reads it.
         */
        fun newInstance(fantasyTeam: MyFantasyTeam?): CompletedTransactionsFragment {
            val args = Bundle()
            args.putParcelable(ARG_MY_FANTASY_TEAM, fantasyTeam)

            val fragment = CompletedTransactionsFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
