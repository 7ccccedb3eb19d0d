/*
 * Displays a team's pending waiver claims in a list and passes the user's claim actions to a
 * Provider that the host activity supplies. Claim data comes either from the provider's pending
 * body on resume or from a PendingTransactionEvent posted on the EventBus. Each update goes
 * through setData, which fills PendingClaimsAdapter and switches the view between the empty page
 * and the list page. Move, cancel and edit requests arrive as EventBus events and are forwarded to
 * the provider. Their results come back as further events that either show API exceptions or
 * warnings in a dialog or update the adapter's rows.
 */
package com.renvivex.sports.fantasy.ui.pendingtransactions.claims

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
import com.renvivex.sports.fantasy.databinding.FragmentPendingClaimsBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.pendingtransactions.Events
import com.renvivex.sports.fantasy.ui.pendingtransactions.contract.PendingTransactionContract
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the pending waiver claims of a fantasy team.
 */
class PendingClaimFragment : Fragment(),
    PendingTransactionContract.Consumer {

    private var _binding: FragmentPendingClaimsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    var mRecyclerAdapter: PendingClaimsAdapter? = null

    var mPendingProvider: PendingTransactionContract.Provider? = null

    var mAddDropList: List<AddDrop>? = null

    var mIsFaab: Boolean = false

    var mMyFantasyTeam: MyFantasyTeam? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The provider is set only when the host activity implements the contract; otherwise it
        // stays null and the forced dereferences below will throw.
        if (context is PendingTransactionContract.Provider) {
            mPendingProvider = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without arguments; newInstance supplies both the FAAB
        // flag and the team.
        val args = requireArguments()
        mIsFaab = args.getBoolean(ARG_IS_FAAB)
        mMyFantasyTeam = args.getParcelable(ARG_MY_FANTASY_TEAM)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPendingClaimsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        binding.addPlayerRow.addPlayerRow.setOnClickListener {
            EventBus.getDefault().post(Events.AddPlayerAction())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Loads from the provider only while no list is held, and does so before subscribing, so
        // the first fill comes from the provider rather than from an event.
        if (mAddDropList == null) {
            setData(mIsFaab, mPendingProvider!!.pendingBody)
        }
        // Registration lasts only from here to onPause, so events posted while the fragment is
        // paused are not delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainThread(event: PendingTransactionContract.PendingTransactionEvent?) {
        // An event with null data leaves the current list unchanged instead of clearing it.
        if (event!!.data != null) {
            setData(mIsFaab, event.data)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PendingTransactionContract.MoveClaimActionEvent) {
        // 0 and 1 move the claim, 2 clears it
        when (event.action) {
            PendingTransactionContract.MOVE_UP, PendingTransactionContract.MOVE_DOWN -> mPendingProvider!!.moveClaimPosition(
                event.transactionId,
                event.action
            )
            2 -> mPendingProvider!!.clearClaim(event.transactionId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PendingTransactionContract.CancelClaimActionEvent) {
        if (mPendingProvider != null) mPendingProvider!!.cancelClaim(event.transactionId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PendingTransactionContract.EditClaimActionEvent?) {
        if (mPendingProvider != null) mPendingProvider!!.editClaim(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PendingTransactionContract.CancelClaimResultEvent) {
        // The null check runs first so that the forced unwrap at the delete cannot fail.
        if (event.transactionId == null)
            return
        val result = event.result
        if (result != null) {
            // Exceptions take priority: if a result has both exceptions and warnings, only the
            // exceptions dialog is shown. Either dialog returns early, so the row is kept.
            if (result.hasExceptions()) {
                val dialog = ApiTypedMsgDialog.Builder()
                    .messages(result.exceptions!!)
                    .build()
                dialog.show(parentFragmentManager, "APIMSGDIALOG")
                return
            }
            if (result.hasWarnings()) {
                val dialog = ApiTypedMsgDialog.Builder()
                    .messages(result.warnings!!)
                    .build()
                dialog.show(parentFragmentManager, "APIMSGDIALOG")
                return
            }
        }

        // Reached when there is no result or the result has no messages; the row for the cancelled
        // transaction is removed.
        mRecyclerAdapter!!.delete(event.transactionId!!)

        // When the last claim is cancelled, for example when the count drops from 1 to 0, the
        // switcher shows the empty page.
        if (mRecyclerAdapter!!.itemCount == 0) binding.viewSwitcher.displayedChild =
            NO_CLAIMS_PAGE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PendingTransactionContract.MoveClaimResultEvent) {
        if (event.result == null)
            return

        if (event.result!!.hasExceptions()) {
            val dialog = ApiTypedMsgDialog.Builder()
                .messages(event.result!!.exceptions!!)
                .build()
            dialog.show(parentFragmentManager, "APIMSGDIALOG")
            return
        }

        if (event.result!!.hasWarnings()) {
            val dialog = ApiTypedMsgDialog.Builder()
                .messages(event.result!!.warnings!!)
                .build()
            dialog.show(parentFragmentManager, "APIMSGDIALOG")
            return
        }

        // The row to move is identified by the id of the returned add/drop, not by an id carried
        // on the event.
        if (event.result!!.add_drop != null) {
            mRecyclerAdapter!!.move(
                event.result!!.add_drop?.id!!,
                event.direction
            )
        }
    }

    private fun setupRecyclerView() {
        mRecyclerAdapter = PendingClaimsAdapter(mMyFantasyTeam!!)
        // The list shown is the claims adapter wrapped by AddNewPlayerViewAdapter, while the
        // observer and all row edits target the inner claims adapter.
        binding.recyclerView.adapter = AddNewPlayerViewAdapter(mRecyclerAdapter!!)
        mRecyclerAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {}
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {}
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {}
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                // Scrolls to the top whenever a move touches position 0, for example moving a
                // claim from 1 to 0, so the claim at the top stays visible.
                if (toPosition == 0 || fromPosition == 0) binding.recyclerView.scrollToPosition(0)
            }

            override fun onChanged() {}
        })

        // If a list is already held, it is applied to the new adapter because the adapter is
        // rebuilt each time the view is created.
        if (mAddDropList != null)
            mRecyclerAdapter!!.setData(mIsFaab, mAddDropList!!)
    }

    fun setData(isFaab: Boolean, data: PendingBody?) {
        mRecyclerAdapter!!.setData(
            isFaab,
            data?.pending_transactions?.add_drops ?: emptyList()
        )
        // Uses the nullable binding, so when the view is destroyed only the adapter is updated.
        _binding?.viewSwitcher?.displayedChild =
            if (mRecyclerAdapter!!.itemCount == 0) NO_CLAIMS_PAGE else CLAIMS_PAGE
    }

    companion object {
        const val ARG_IS_FAAB: String = "arg_is_faab"
        const val ARG_MY_FANTASY_TEAM: String = "arg_my_fantasy_team"

        /**
         * Child indices of viewSwitcher: 0 is the empty-state page and 1 is the list page.
         */
        const val NO_CLAIMS_PAGE = 0
        const val CLAIMS_PAGE = 1

        /**
         * Creates a claims fragment for the given team.
         * @return A new instance of PendingClaimFragment.
         */
        fun newInstance(isFaab: Boolean, fantasyTeam: MyFantasyTeam): PendingClaimFragment {
            val args = Bundle()
            args.putBoolean(ARG_IS_FAAB, isFaab)
            args.putParcelable(ARG_MY_FANTASY_TEAM, fantasyTeam)

            // Arguments are set before the fragment is attached, which the requireArguments call
            // in onCreate depends on.
            return PendingClaimFragment().apply {
                arguments = args
            }
        }
    }
}
