/*
 * Shows the teams' waiver order in a Material alert dialog with a single OK button. newInstance
 * packs the teams into a KFreezerBag stored in the fragment arguments. onCreateDialog unpacks
 * them, inflates the dialog layout and attaches a WaiverOrderAdapter backed by that list to its
 * recycler view.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.adddrop.waiverorder

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.transactions.waivers.Team
import com.renvivex.sports.fantasy.util.KFreezerBag
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.widget.ListRecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class WaiverOrderDialog : DialogFragment() {

    private var teams: MutableList<Team>? = null
    private var adapter: WaiverOrderAdapter? = null
    private var recyclerView: ListRecyclerView? = null
    private var waiverOrderView: View? = null

    companion object {
        const val TAG = "WaiverOrderDialog"
        private const val ARG_TEAMS = "arg_teams"

        /**
         * The teams travel through the arguments Bundle as a parcelable, so they are rebuilt from
         * the arguments whenever onCreateDialog runs.
         */
        fun newInstance(teams: List<Team>?): DialogFragment {
            return WaiverOrderDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TEAMS, KFreezerBag(Team::class.java, teams))
                }
            }
        }
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val bag: KFreezerBag<Team>? = arguments?.getParcelable(ARG_TEAMS)
        // The unpacked list becomes the adapter's backing list. Without the argument, teams stays
        // null and the adapter shows no rows.
        teams = bag?.let { it.list as MutableList<Team> }

        val builder = MaterialAlertDialogBuilder(requireContext())

        waiverOrderView = ViewUtils.inflateLayoutForDialog(context, R.layout.dialog_waiver_order)
        recyclerView = waiverOrderView?.findViewById(R.id.recycler_view)
        adapter = WaiverOrderAdapter(teams)
        recyclerView?.adapter = adapter

        builder.apply {
            setTitle(R.string.commish_tools_waiver_order)
            setView(waiverOrderView)
            // The null listener leaves the OK button with only the default dialog behaviour of
            // dismissing.
            setPositiveButton(android.R.string.ok, null)
        }
        return builder.create()
    }

}
