/*
 * Shows, for one selected roster slot, a list of choices: swap with an eligible player, move to
 * another roster position, or send the player to a status group. The host context must implement
 * EditLineupListener, which supplies the slot, the eligible players and the allowed statuses, and
 * receives the chosen action. setupViews builds the list in a fixed order: a sticky header, a copy
 * of the selected slot at index 1, the players grouped under status headers, then the action
 * buttons. Clicks arrive as EventBus events only between onStart and onStop. Each click is matched
 * to an adapter position, forwarded to the listener, and then the dialog closes.
 */
package com.renvivex.sports.fantasy.ui.myteam

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import selvimex.sticky.widget.StickyHeaderDecoration

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.roster.RosterSlot
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MoveSelectedPlayerDialog : DialogFragment() {
    private var mEditLineupListener: EditLineupListener? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var mAdapter: MoveSelectedPlayerAdapter
    /**
     * Set only by setupViews; onEvent reads its slotNum to know which slot the chosen action
     * applies to.
     */
    private var mSelectedSlot: RosterSlot? = null

    @Throws(ClassCastException::class)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rethrows the failed cast with a message that names the context, so a host that lacks the
        // interface fails at attach time.
        mEditLineupListener = try {
            context as EditLineupListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement EditLineupListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_move_selected_player, container)
        // Written under this key by newInstance and read with !!, so the dialog must be built
        // through newInstance with a non-null team.
        val myFantasyTeam = requireArguments().getParcelable<MyFantasyTeam>("extra_my_fantasy_team")!!
        // Removes the title bar; this runs before DialogFragment sets the returned view as the
        // dialog content.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val pos = requireArguments().getString(ARG_ROSTER_POS)!!
        recyclerView = view.findViewById(R.id.recycler_view)
        // The listener's opponent and extra-info formats are copied into the adapter before any
        // rows are added.
        mAdapter = MoveSelectedPlayerAdapter(myFantasyTeam, pos).apply {
            opponentFormat = mEditLineupListener?.getOpponentFormat()
            extraInfoFormat = mEditLineupListener?.getExtraInfoFormat()
        }

        recyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        recyclerView.addItemDecoration(StickyHeaderDecoration(requireContext()))
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = mAdapter
        // If the lineup is not yet available, the list stays empty until the public setupViews()
        // is called.
        if (mEditLineupListener!!.isLineupAvailable()) {
            setupViews()
        }
        return view
    }

    /**
     * Looks up the eligible players for the slot number in the arguments, then rebuilds the whole
     * list.
     */
    fun setupViews() {
        val playerSlotNum = requireArguments().getInt(ARG_SLOT_NUM)
        val availablePlayersForSlot = mEditLineupListener!!.getEligiblePlayersForPosition(playerSlotNum)
        setupViews(availablePlayersForSlot)
    }

    // View types used here: 0 = player row, 1 = action button, 3 = header
    private fun setupViews(eligiblePlayers: List<RosterSlot>?) {
        // Clearing first means repeated calls rebuild the list instead of appending duplicate
        // rows.
        mAdapter.clear()
        val headerSlot = RosterSlot().apply {
            viewType = RosterSlot.VIEW_TYPE_STICKY_HEADER
            stickyHeaderId = RosterSlot.STICKY_HEADER_ID_MOVE_PLAYER
        }
        mAdapter.add(headerSlot)
        val playerSlotNum = requireArguments().getInt(ARG_SLOT_NUM)
        mSelectedSlot = mEditLineupListener!!.getRosterSlot(playerSlotNum)
        // A fresh copy of the selected slot's player, status, position and dirty flag sits at
        // index 1, the position onEvent ignores.
        val headerTitle = RosterSlot(mSelectedSlot!!.player).apply {
            rosterStatus = mSelectedSlot!!.rosterStatus
            setRosterPosition(mSelectedSlot!!.rosterPosition)
            isDirty = mSelectedSlot!!.isDirty
        }
        mAdapter.add(headerTitle)
        val items = mutableListOf<RosterSlot>()
        if (eligiblePlayers != null) {
            var previousRosterStatus: String? = null
            for (player in eligiblePlayers) {
                // A status header is added whenever the status differs from the previous player's.
                // For example, statuses A, A, RS, A give: header A, p1, p2, header RS, p3, header
                // A, p4. Groups merge only if the input is already ordered by status.
                if (previousRosterStatus != player.rosterStatus) {
                    previousRosterStatus = player.rosterStatus
                    val label = RosterSlot().apply {
                        viewType = RosterSlot.VIEW_TYPE_STICKY_HEADER
                        stickyHeaderId = RosterSlot.STICKY_HEADER_ID_ROSTER_STATUS
                        rosterStatus = player.rosterStatus
                    }
                    items.add(label)
                }
                items.add(player)
            }
        }
        mAdapter.addAll(items)
        // Position buttons appear only when the slot's status is not "A". There is one for each
        // eligible position except the current one: eligible C and 1B with current C gives a
        // single 1B button.
        if ("A" != mSelectedSlot!!.rosterStatus) {
            val availableRosterPositions = mSelectedSlot!!.player?.eligiblePositions
            if (availableRosterPositions != null) {
                for (pos in availableRosterPositions) {
                    if (mSelectedSlot!!.rosterPosition == pos) continue
                    val actionSlot = RosterSlot().apply {
                        viewType = RosterSlot.VIEW_TYPE_ACTION_BUTTON
                        actionButton = pos
                    }
                    mAdapter.add(actionSlot)
                }
            }
        }
        // The Bundle is keyed by status code. Each true flag adds a SendPlayerTo button in the
        // order A, RS, I, PR, ML, and a missing key reads as false.
        val rosterStatusBooleans = mEditLineupListener!!.getEligibleRosterStatusForPlayer(playerSlotNum)
        if (rosterStatusBooleans!!.getBoolean("A")) {
            val actionSlot = RosterSlot().apply {
                viewType = RosterSlot.VIEW_TYPE_ACTION_BUTTON
                actionButton = SendPlayerTo.ACTIVE
            }
            mAdapter.add(actionSlot)
        }
        if (rosterStatusBooleans.getBoolean("RS")) {
            val actionSlot = RosterSlot().apply {
                viewType = RosterSlot.VIEW_TYPE_ACTION_BUTTON
                actionButton = SendPlayerTo.BENCH
            }
            mAdapter.add(actionSlot)
        }
        if (rosterStatusBooleans.getBoolean("I")) {
            val actionSlot = RosterSlot().apply {
                viewType = RosterSlot.VIEW_TYPE_ACTION_BUTTON
                actionButton = SendPlayerTo.INJURED
            }
            mAdapter.add(actionSlot)
        }
        if (rosterStatusBooleans.getBoolean("PR")) {
            val actionSlot = RosterSlot().apply {
                viewType = RosterSlot.VIEW_TYPE_ACTION_BUTTON
                actionButton = SendPlayerTo.PRACTICE
            }
            mAdapter.add(actionSlot)
        }
        if (rosterStatusBooleans.getBoolean("ML")) {
            val actionSlot = RosterSlot().apply {
                viewType = RosterSlot.VIEW_TYPE_ACTION_BUTTON
                actionButton = SendPlayerTo.MINORS
            }
            mAdapter.add(actionSlot)
        }
        // A single full refresh after all the adds, since the adds above are not notified one by
        // one.
        mAdapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means click events are handled only while
        // the dialog is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onEvent(event: Events.OnTeamLineupItemClickEvent) {
        // Only clicks flagged as coming from this dialog and as item clicks are handled; anything
        // else is ignored without dismissing.
        if (event.isFromDialog && event.isItemClick) {
            // Position 1 is the selected player itself
            if (event.position == 1) {
                return
            }
            // The event position indexes the adapter list in the order setupViews built it.
            val item = mAdapter.getItem(event.position)
            when (item.viewType) {
                RosterSlot.VIEW_TYPE_ROSTER_SLOT -> {
                    mEditLineupListener!!.swapPlayer(mSelectedSlot!!.slotNum, item.slotNum)
                }
                RosterSlot.VIEW_TYPE_ACTION_BUTTON -> {
                    // The five status constants map to their send calls. Any other action string
                    // came from the eligible-positions loop and is passed on as a roster position.
                    when (item.actionButton) {
                        SendPlayerTo.ACTIVE -> mEditLineupListener!!.sendPlayerToActive(mSelectedSlot!!.slotNum)
                        SendPlayerTo.PRACTICE -> mEditLineupListener!!.sendPlayerToPractice(mSelectedSlot!!.slotNum)
                        SendPlayerTo.MINORS -> mEditLineupListener!!.sendPlayerToMinors(mSelectedSlot!!.slotNum)
                        SendPlayerTo.BENCH -> mEditLineupListener!!.sendPlayerToBench(mSelectedSlot!!.slotNum)
                        SendPlayerTo.INJURED -> mEditLineupListener!!.sendPlayerToInjured(mSelectedSlot!!.slotNum)
                        else -> mEditLineupListener!!.setPlayerRosterPos(mSelectedSlot!!.slotNum, item.actionButton!!)
                    }
                }
                else -> {
                }
            }
            // Runs for every handled click except position 1, including header rows, which make no
            // listener call.
            dismiss()
        }
    }

    companion object {
        const val ARG_ROSTER_POS = "arg_roster_pos"
        const val ARG_SLOT_NUM = "arg_slot_num"
        const val ARG_IS_COMMISH_TOOL_FLOW = "arg_is_commish_tool_flow"
        /**
         * onCreateView reads the team and position with !!, so both must be non-null here. The
         * slot number picks the slot that the listener is asked about.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam?, playerSlotNum: Int, pos: String?, isCommishToolFlow: Boolean): DialogFragment {
            val dialog: DialogFragment = MoveSelectedPlayerDialog()
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            args.putInt(ARG_SLOT_NUM, playerSlotNum)
            args.putString(ARG_ROSTER_POS, pos)
            args.putBoolean(ARG_IS_COMMISH_TOOL_FLOW, isCommishToolFlow)
            dialog.arguments = args
            return dialog
        }
    }
}
