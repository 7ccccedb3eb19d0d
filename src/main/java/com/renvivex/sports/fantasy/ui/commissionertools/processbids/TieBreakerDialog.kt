/*
 * Shows the tie-breaker order of bidders in a Material alert dialog. newInstance stores the
 * ordered list in the arguments bundle inside a parcelable KFreezerBag, so the same list is
 * available when the dialog is rebuilt. onCreateDialog unpacks the list, maps each Bidder to a
 * BidderModel, and passes the rows to a TieBreakerAdapter inside the dialog's custom view.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.processbids

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.auction.Bidder
import com.renvivex.sports.fantasy.ui.commissionertools.processbids.models.BidderModel
import com.renvivex.sports.fantasy.util.KFreezerBag
import com.renvivex.sports.fantasy.widget.ListRecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class TieBreakerDialog : DialogFragment() {
    private var mTieBreakerView: View? = null
    private var mRecyclerView: ListRecyclerView? = null
    private var mAdapter: TieBreakerAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if no arguments were set, and !! throws if the bag is missing,
        // so the dialog must be created through newInstance.
        val bag = requireArguments().getParcelable<KFreezerBag<Bidder>>(ARG_BIDDERS)!!
        @Suppress("UNCHECKED_CAST")
        val bidders = buildBidders(bag.item as? List<Bidder>)
        val builder = MaterialAlertDialogBuilder(requireContext())
        // Inflated with no parent because the alert dialog supplies the container for its view.
        mTieBreakerView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_tie_breaker_order, null)
        mRecyclerView = mTieBreakerView!!.findViewById<View>(R.id.recycler_view) as ListRecyclerView
        mAdapter = TieBreakerAdapter()
        mRecyclerView!!.setAdapter(mAdapter)
        mAdapter!!.updateData(bidders)
        builder.setTitle(R.string.commissioner_tools_tie_breaker_order)
        builder.setView(mTieBreakerView)
        // A null listener means OK only dismisses the dialog.
        builder.setPositiveButton(android.R.string.ok, null)
        return builder.create()
    }

    /**
     * Keeps the input order and skips bidders that BidderModel.from maps to null; for example,
     * three bidders with one null result give two rows ranked "1." and "2.".
     */
    private fun buildBidders(bidders: List<Bidder>?): List<BidderModel> {
        val models: MutableList<BidderModel> = mutableListOf()
        for (bidder in bidders!!) {
            val item = BidderModel.from(bidder)
            item?.let { models.add(it) }
        }
        return models
    }

    companion object {
        private const val ARG_BIDDERS = "arg_bidders"
        /**
         * Keeping the list in arguments rather than in a field lets the dialog rebuild the same
         * list after recreation.
         */
        fun newInstance(biddersInOrder: List<Bidder>): DialogFragment {
            val dialog = TieBreakerDialog()
            val bundle = Bundle().apply {
                putParcelable(ARG_BIDDERS, KFreezerBag(Bidder::class.java, biddersInOrder))
            }
            dialog.arguments = bundle
            return dialog
        }
    }
}
