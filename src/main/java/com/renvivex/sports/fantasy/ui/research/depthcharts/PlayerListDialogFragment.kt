/*
 * Shows a Material alert dialog that lists player names. Tapping a name closes the dialog and
 * opens the player profile screen for the id at the same index. newInstance packs the names, the
 * ids and an optional team into the fragment arguments, onCreate reads them back into fields, and
 * onCreateDialog builds the list from those fields. The names and ids must therefore be parallel
 * arrays in the same order.
 */
package com.renvivex.sports.fantasy.ui.research.depthcharts

import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PlayerListDialogFragment : DialogFragment() {
    lateinit var mPlayerNames:Array<String>
    lateinit var mPlayerIds:Array<String>
    var mTeam: MyFantasyTeam? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // If the arguments or either array are missing, the field falls back to an empty array, so
        // both lateinit fields are set before onCreateDialog reads them.
        mPlayerNames = args?.getStringArray(KEY_ONE)?:arrayOf()
        mPlayerIds = args?.getStringArray(KEY_TWO)?: arrayOf()
        mTeam = args?.getParcelable(KEY_THREE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(
            requireContext()
        )
        builder.setTitle(R.string.depth_chart_dialog_title_choose_player)
            .setItems(mPlayerNames) { _, which ->
                dismiss()
                // `which` is the index of the tapped row in mPlayerNames and is used directly on
                // mPlayerIds, so the ids array must be at least as long as the names array.
                val intent = ActivityUtils.IntentBuilder(
                    context,
                    PlayerProfileActivity::class.java
                )
                    .myFantasyTeam(mTeam)
                    .playerId(mPlayerIds[which])
                    .build()
                startActivity(intent)
            }
        return builder.create()
    }

    companion object {
        private const val KEY_ONE = "KEY_ONE"
        private const val KEY_TWO = "KEY_TWO"
        private const val KEY_THREE = "KEY_THREE"

        fun newInstance(myTeam: MyFantasyTeam?, playerNames:Array<String>?, playerIds:Array<String>?): PlayerListDialogFragment {
            val args = Bundle()
            args.putStringArray(KEY_ONE, playerNames)
            args.putStringArray(KEY_TWO, playerIds)
            args.putParcelable(KEY_THREE, myTeam)
            val fragment = PlayerListDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
