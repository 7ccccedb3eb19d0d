/*
 * Shows an add/drop screen as a table: the player being added, then the roster players who could
 * be dropped or moved, fed by the activity-scoped view model. When the compare info LiveData
 * delivers a success, handleAddDropCompareInfo builds the rows, applies stat filters, restores or
 * preselects a row and its action, and shows an optional effect message with bold parts.
 * selectedDropPlayerId and selectedAction read the choice back from the adapter and convert its
 * row actions into this class's constants. Arguments supply the team and an initial secondary
 * player and action. Saved state carries the adapter's selected position and action across
 * recreation.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import selvimex.datatable.widget.DataTableLayoutManager
import selvimex.datatable.widget.DataTableVerticalShadowsWithStickyHeaderDecoration
import selvimex.datatable.widget.enableDataTableScrollGestureDetection
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.adddrop.AddDropCompareInfo
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.databinding.FragmentAddPlayerBinding
import com.renvivex.sports.fantasy.model.roster.RosterSlot
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileBottomSheetFragment
import com.renvivex.sports.fantasy.util.StatFilterUtils
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView

class AddPlayerFragment : Fragment(), AddPlayerProfileHandler {
    private var _binding: FragmentAddPlayerBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Team from arguments; onViewCreated and showPlayerProfile both require it to be non-null.
     */
    private var mMyFantasyTeam: MyFantasyTeam? = null
    private var mSecondaryPlayerId: String? = null

    private var mSecondaryPlayerAction = ACTION_DROP
    /**
     * Hold the saved selection until data arrives, since rows are only set in
     * handleAddDropCompareInfo; UNKNOWN_ACTION means there is nothing to restore.
     */
    private var mRestoreSecondaryPlayerAction = UNKNOWN_ACTION
    private var mRestoreSecondaryPlayerPos = UNKNOWN_ACTION

    private var mAdapter: AddPlayerRecyclerAdapter? = null
    val viewModel: AddDropViewModel by activityViewModels()

    /**
     * Player id of the adapter's selected row, or null when no row is selected; only usable after
     * onViewCreated has created the adapter.
     */
    val selectedDropPlayerId: String?
        get() = mAdapter!!.selectedPlayer?.id

    // Maps the adapter's row action to this fragment's action constants
    val selectedAction: Int
        get() {
            val selectedAction = mAdapter!!.selectedAction
            when(selectedAction) {
                AddPlayerRosterSlot.ACTION_MOVE_TO_MINORS -> {
                    return ACTION_MOVE_TO_MINORS
                }
                // IL and IR both collapse to ACTION_MOVE_TO_INJURED; getAddPlayerLineupItemAction
                // uses the sport to decide which one to map back to.
                AddPlayerRosterSlot.ACTION_MOVE_TO_IL -> return ACTION_MOVE_TO_INJURED
                AddPlayerRosterSlot.ACTION_MOVE_TO_IR -> return ACTION_MOVE_TO_INJURED
                AddPlayerRosterSlot.ACTION_DROP -> return ACTION_DROP
            }
            // Any other adapter action falls back to a drop.
            return ACTION_DROP
        }

    companion object {
        const val ACTION_DROP = 0
        const val ACTION_MOVE_TO_INJURED = 1
        const val ACTION_MOVE_TO_MINORS = 2
        const val UNKNOWN_ACTION = -1
        const val STATE_SELECTED_PLAYER_POS = "state_selected_player_pos"

        /**
         * droppedPlayerId and selectedPlayerAction give the row and action to preselect the first
         * time data is shown; selectedPlayerAction uses this class's ACTION_ constants.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam, droppedPlayerId: String?, selectedPlayerAction: Int): AddPlayerFragment {
            return AddPlayerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_my_fantasy_team", myFantasyTeam)
                    putString("extra_secondary_player_id", droppedPlayerId)
                    putInt("extra_secondary_player_action", selectedPlayerAction)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMyFantasyTeam = arguments?.getParcelable("extra_my_fantasy_team")
        mSecondaryPlayerId = arguments?.getString("extra_secondary_player_id")
        // A missing action becomes UNKNOWN_ACTION and replaces the ACTION_DROP initializer;
        // getAddPlayerLineupItemAction later turns it into a drop.
        mSecondaryPlayerAction = arguments?.getInt("extra_secondary_player_action", UNKNOWN_ACTION) ?: UNKNOWN_ACTION
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAdapter = AddPlayerRecyclerAdapter(mMyFantasyTeam!!, this)
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.layoutManager = DataTableLayoutManager(requireActivity())
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        recyclerView.addItemDecoration(DataTableVerticalShadowsWithStickyHeaderDecoration(requireActivity(), 0, 0, 0, R.dimen.data_table_left_column_width))
        recyclerView.enableDataTableScrollGestureDetection()

        if(savedInstanceState==null) {
            mRestoreSecondaryPlayerPos = UNKNOWN_ACTION
            mRestoreSecondaryPlayerAction = UNKNOWN_ACTION
        } else {
            mRestoreSecondaryPlayerPos = savedInstanceState.getInt(STATE_SELECTED_PLAYER_POS)
            // This is the adapter's own row action, saved as is, so it is passed straight to
            // setSelectedItemAction without mapping.
            mRestoreSecondaryPlayerAction = savedInstanceState.getInt("extra_secondary_player_action", UNKNOWN_ACTION)
        }

        // Only Success results reach the table; other results leave the view unchanged.
        viewModel.addDropCompareInfoLD.observe(viewLifecycleOwner) {
            if(it is Resource.Success) {
                handleAddDropCompareInfo(it.data?.data)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The position indexes the full row list, header rows included.
        outState.putInt(STATE_SELECTED_PLAYER_POS, mAdapter!!.selectedPosition)
        outState.putInt("extra_secondary_player_action", mAdapter!!.selectedAction)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Preselects the first row whose playerId matches. The indices count the header rows at 0 and
     * 2, so the first drop candidate is index 3.
     */
    private fun selectWithPlayerId(teamLineupItems: List<RosterSlot>, playerId: String?) {
        if(teamLineupItems.isNotEmpty() && playerId!=null) {
            for (i in teamLineupItems.indices) {
                if(playerId==teamLineupItems[i].playerId) {
                    mAdapter!!.preSelectItem(i)
                    break
                }
            }
        }
    }

    private fun handleAddDropCompareInfo(info: AddDropCompareInfo?) {
        if(info?.addDropCompareBody == null) return

        val statFilter = StatFilterUtils.buildStatFilterArrayForOverviewDataTable(requireContext(), mMyFantasyTeam?.sport, mMyFantasyTeam?.leagueScoringType, info.addDropCompareBody?.add_drop_compare?.rules?.wildcards)
        mAdapter?.setStatFilter(statFilter, info.addDropCompareBody?.add_drop_compare?.rules?.wildcards)

        // Only the first added player is shown.
        val playerToAdd = info.addDropCompareBody!!.add_drop_compare!!.added_players[0]
        val playersToDrop = buildAddPlayerDropPlayersRoster(playerToAdd, info.addDropCompareBody?.add_drop_compare?.roster_players ?: emptyList())
        mAdapter?.setData(playersToDrop)

        // A restored selection takes precedence over the one from arguments, so a recreated
        // fragment keeps the user's choice rather than the initial one.
        if(mRestoreSecondaryPlayerPos > UNKNOWN_ACTION) {
            mAdapter?.preSelectItem(mRestoreSecondaryPlayerPos)
            if(mRestoreSecondaryPlayerAction!=UNKNOWN_ACTION) {
                mAdapter?.setSelectedItemAction(mRestoreSecondaryPlayerAction)
            }
        } else if(!mSecondaryPlayerId.isNullOrEmpty()) {
            selectWithPlayerId(playersToDrop, mSecondaryPlayerId)
            mAdapter?.setSelectedItemAction(getAddPlayerLineupItemAction(mSecondaryPlayerAction))
        }

        // Redraws after setData and preselection so the selected row and its action appear.
        mAdapter?.notifyDataSetChanged()
        var message: CharSequence? = null
        if (info?.effectMessage!=null && info.effectMessage!!.hasResponse()) {
            var rawMsg: String? = if(info.effectMessage!!.raw_msg==null) "" else info.effectMessage!!.raw_msg
            for (i in 0 until info.effectMessage!!.raw_msg_params.size) {
                val rawPlaceholder = info.effectMessage!!.raw_msg_params[i]
                // Each {i} token is replaced with its parameter in bold, e.g. "Drop {0} for {1}"
                // with params A and B becomes "Drop <b>A</b> for <b>B</b>"; escapeReplacement
                // keeps any $ or backslash in a parameter literal.
                rawMsg = rawMsg!!.replace(("\\{$i}").toRegex(), Regex.escapeReplacement("<b>$rawPlaceholder</b>"))
            }
            message = Html.fromHtml(rawMsg)
        }

        // The holder is hidden when there is no effect message or when it renders to empty text.
        binding.messageHolder.visibility = if(message.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.message.text = message
    }

    // Maps this fragment's action constants to the adapter's row action
    private fun getAddPlayerLineupItemAction(action: Int): Int {
        when(action) {
            ACTION_DROP -> return AddPlayerRosterSlot.ACTION_DROP
            // Baseball leagues use IL and other sports use IR, so ACTION_MOVE_TO_INJURED in a
            // non-baseball league becomes ACTION_MOVE_TO_IR.
            ACTION_MOVE_TO_INJURED -> return if("baseball" == mMyFantasyTeam?.leagueKey?.sport) AddPlayerRosterSlot.ACTION_MOVE_TO_IL else AddPlayerRosterSlot.ACTION_MOVE_TO_IR
            ACTION_MOVE_TO_MINORS -> return AddPlayerRosterSlot.ACTION_MOVE_TO_MINORS
        }
        // UNKNOWN_ACTION and any other value default to a drop.
        return AddPlayerRosterSlot.ACTION_DROP
    }

    /**
     * Rows come out as: a header of type 1, the added player, a header of type 2, then one drop
     * row per roster player; two roster players give five rows.
     */
    private fun buildAddPlayerDropPlayersRoster(playerToAdd: Player, playersToDrop: List<Player>) : List<AddPlayerRosterSlot> {
        val playerSlots: MutableList<AddPlayerRosterSlot> = ArrayList()

        //add add player star
        playerSlots.add(AddPlayerRosterSlot().apply { viewType = 1 })

        //add a player
        val addPlayerSlot = AddPlayerRosterSlot(playerToAdd, AddPlayerRosterSlot.ACTION_ADD).apply { setRosterPosition(playerToAdd.position) } //只有要add的球员才需要设置position，因为his position is resolved based on it. The rest of the player's positions are displaying raw one
        playerSlots.add(addPlayerSlot)

        //drop a player
        val dropPlayerStar = AddPlayerRosterSlot().apply { viewType = 2 }
        playerSlots.add(dropPlayerStar)
        for (player in playersToDrop) {
            // The second argument marks the row as a drop candidate (ACTION_DROP), versus the added
            // player (ACTION_ADD).
            playerSlots.add(AddPlayerRosterSlot(player, AddPlayerRosterSlot.ACTION_DROP))
        }
        return playerSlots
    }

    //region Player Profile
    override fun showCoachMarks(playerView: View, iconView: View) {
        // The showOnce keys make each coach mark appear only the first time; the queue shows the
        // profile hint before the selection hint.
        val addDropProfileShowCase: FancyShowCaseView = FancyShowCaseView.Builder(requireActivity())
                .focusOn(playerView)
                .title(getString(R.string.add_drop_show_profile_coachmark))
                .enableAutoTextPosition()
                .fitSystemWindows(true)
                .showOnce("add_drop_show_profile_showcase")
                .build()

        val positionSelectShowCase: FancyShowCaseView = FancyShowCaseView.Builder(requireActivity())
                .focusOn(iconView)
                .title(getString(R.string.add_drop_select_player_coachmark))
                .enableAutoTextPosition()
                .fitSystemWindows(true)
                .showOnce("add_drop_select_player_showcase")
                .build()

        // build queue
        FancyShowCaseQueue()
                .add(addDropProfileShowCase)
                .add(positionSelectShowCase)
                .show()
    }

    override fun showPlayerProfile(playerId: String) {
        // The sheet is opened in the child fragment manager, so it belongs to this fragment.
        PlayerProfileBottomSheetFragment.newInstance(playerId, mMyFantasyTeam!!, true)
                .show(childFragmentManager, "PlayerProfileFragment")
    }
    //endregion
}
