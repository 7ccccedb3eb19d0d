/*
 * Shows the commissioner's pending claims and routes approve or reject choices to the host
 * activity. The host must implement PendingTransactionContract.Provider, which supplies the
 * initial pending body and carries out reviews. While resumed, the fragment listens on the default
 * EventBus in three ways. Refreshed pending data replaces the list. Action events from the adapter
 * are forwarded to the provider. Review results either show API messages in a dialog or remove the
 * reviewed claim.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions.commissioner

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
import com.renvivex.sports.fantasy.databinding.FragmentPendingCommissionerReviewBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.pendingtransactions.contract.PendingTransactionContract

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommissionerApproveTransactionsFragment : Fragment(), PendingTransactionContract.Consumer {

  /**
   * When this is null, every resume reloads the list from the provider.
   */
  var mAddDropList: List<AddDrop>? = null
  var mRecyclerAdapter: CommissionerApproveTransactionsAdapter? = null
  private var _binding: FragmentPendingCommissionerReviewBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
   */
  private val binding: FragmentPendingCommissionerReviewBinding
    get() = _binding!!

  var mPendingProvider: PendingTransactionContract.Provider? = null
  private var mMyFantasyTeam: MyFantasyTeam? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Only an implementing host is kept; onResume requires it to be set.
    if (context is PendingTransactionContract.Provider) {
      mPendingProvider = context
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    _binding =
        FragmentPendingCommissionerReviewBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Requires the argument bundle and a non-null team, as placed by newInstance.
    mMyFantasyTeam = requireArguments().getParcelable(ARG_MY_FANTASY_TEAM)
    mRecyclerAdapter = CommissionerApproveTransactionsAdapter(mMyFantasyTeam!!)
    setupRecyclerView()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropped so the fragment does not hold the destroyed view.
    _binding = null
  }

  override fun onResume() {
    super.onResume()
    if (mAddDropList == null) {
      // Data is loaded before registering, so the first event handled arrives after the initial
      // fill.
      setData(mPendingProvider!!.pendingBody)
    }
    // The subscription lasts only from onResume to onPause, so events posted while paused do not
    // reach this fragment.
    EventBus.getDefault().register(this)
  }

  override fun onPause() {
    EventBus.getDefault().unregister(this)
    super.onPause()
  }

  private fun setupRecyclerView() {
    binding.recyclerView.adapter = mRecyclerAdapter
    // Only move notifications act: a move to or from position 0 scrolls the list to the top.
    mRecyclerAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {}
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {}
      override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {}
      override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        if (toPosition == 0 || fromPosition == 0) {
          binding.recyclerView.scrollToPosition(0)
        }
      }

      override fun onChanged() {}
    })
    if (mAddDropList != null) {
      mRecyclerAdapter!!.setData(mAddDropList)
    }
  }

  fun setData(data: PendingBody?) {
    // A null body or a body without pending_transactions leaves the list as it is; otherwise the
    // adapter applies its own state filter.
    if (data?.pending_transactions != null) {
      mRecyclerAdapter!!.setData(data.pending_transactions!!.add_drops)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  override fun onEventMainThread(event: PendingTransactionContract.PendingTransactionEvent?) {
    // Events that carry no data are ignored.
    if (event!!.data != null) {
      setData(event.data)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: PendingTransactionContract.CommissionerReviewResultEvent) {
    val result = event.result ?: return
    // Exceptions take precedence over warnings, and only a result with neither and with an
    // add_drop removes a row.
    if (result.hasExceptions()) {
      ApiTypedMsgDialog.Builder()
          .messages(result.exceptions!!)
          .build()
          .show(parentFragmentManager, "APIMSGDIALOG")
    } else if (result.hasWarnings()) {
      ApiTypedMsgDialog.Builder()
          .messages(result.warnings!!)
          .build()
          .show(parentFragmentManager, "APIMSGDIALOG")
    } else if (result.add_drop != null) {
      // The row is removed by the id returned in the result, not the id that was sent.
      mRecyclerAdapter!!.delete(result.add_drop?.id!!)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: PendingTransactionContract.CommissionerReviewActionEvent) {
    // Without a provider, the action is dropped.
    if (mPendingProvider != null) {
      mPendingProvider!!.commissionerReviewClaim(event.transactionId, event.action)
    }
  }

  companion object {
    const val ARG_MY_FANTASY_TEAM = "fragment.arg.myteam"

    fun newInstance(fantasyTeam: MyFantasyTeam?): CommissionerApproveTransactionsFragment {
      val arguments = Bundle()
      // A null team is stored as given, but onViewCreated then needs a non-null value.
      arguments.putParcelable(ARG_MY_FANTASY_TEAM, fantasyTeam)
      return CommissionerApproveTransactionsFragment().also { it.arguments = arguments }
    }
  }
}
