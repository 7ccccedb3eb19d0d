/*
 * Shows a draft room's picks in two lists, one grouped by round and one for a single team's
 * roster, and lets the user move a player on their own team into another open slot. Four cursor
 * loaders feed the screen: team names for the filter spinner, picks by round, the selected team's
 * roster, and that team's open positions. A content observer on the draft pick URI restarts the
 * three pick loaders whenever picks change. Choosing a spinner entry stores the team id, restarts
 * the loaders that depend on it and flips the view switcher. Tapping a roster row posts an
 * EventBus event. The fragment filters the cached vacancies against the player's eligible
 * positions and shows either MoveToDialog or a message dialog. The dialog then posts the chosen
 * move as another event.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import androidx.fragment.app.Fragment
import android.app.Dialog
import android.content.DialogInterface
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import selvimex.sticky.widget.StickyHeaderAdapter
import selvimex.sticky.widget.StickyHeaderDecoration
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentDraftRoomSummaryBinding
import com.renvivex.sports.fantasy.databinding.ListItemDraftRoomSummaryByRoundBinding
import com.renvivex.sports.fantasy.databinding.ListItemDraftRoomSummaryByRoundHeaderBinding
import com.renvivex.sports.fantasy.databinding.ListItemDraftRoomSummaryByTeamBinding
import com.renvivex.sports.fantasy.databinding.ListItemDraftRoomSummaryByTeamHeaderBinding
import com.renvivex.sports.fantasy.provider.DraftPickContract
import com.renvivex.sports.fantasy.provider.DraftTeamContract
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hilt-injected fragment that is its own loader callback. It also observes the host activity's
 * lifecycle, only to start the loaders once. It must be built with newInstance, because onCreate
 * reads the three argument keys that method writes.
 */
@AndroidEntryPoint(Fragment::class)
class DraftRoomSummaryFragment : Hilt_DraftRoomSummaryFragment(),
    LoaderManager.LoaderCallbacks<Cursor>, LifecycleObserver {

    /**
     * View binding, set in onCreateView and cleared in onDestroyView so the fragment holds no
     * views after its view is destroyed.
     */
    private var _binding: FragmentDraftRoomSummaryBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    /** Parameters */
    private var mMyFantasyTeam: FantasyTeam? = null
    /**
     * League id from the arguments, bound into every loader selection.
     */
    private var mDraftLeagueId: String? = null
    /**
     * The user's own draft team id. It is the first selected team and the only team whose rows can
     * open the move dialog.
     */
    private var mDraftTeamId: String? = null

    /**
     * Adapter for the by-round list. Its data observer switches between the list and the empty
     * view.
     */
    private var mByRoundAdapter: ByRoundAdapter? = null
    private var mByRoundAdapterDataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Adapter for the by-team list, built with the sport so bye weeks show only for football.
     */
    private var mByTeamAdapter: ByTeamAdapter? = null

    /** Team Filter */
    private var mCurSelectedTeamId: String? = null

    /** Loaders */
    private var mContentObserver: ContentObserver? = null

    /**
     * Open roster positions of the selected team, one per row from column 0 of the vacancies
     * loader. The list is replaced on every load and read when a row tap asks for the move dialog.
     */
    private val mTeamDraftVacancies = ArrayList<String>()
    /**
     * Positions offered in the move dialog, rebuilt from mTeamDraftVacancies on each
     * ShowMoveToDialogEvent.
     */
    var mPlayerVacancies = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keys match those written by newInstance; requireArguments throws if the fragment was
        // created without arguments.
        mMyFantasyTeam = requireArguments().getParcelable("arg_param1")
        mDraftLeagueId = requireArguments().getString("arg_param2")
        mDraftTeamId = requireArguments().getString("arg_param3")

        // Start with the user's own team selected, so the first by-team and vacancies queries are
        // for that team.
        setSelectedTeamId(mDraftTeamId)

        // The handler on the main looper makes onChange run on the main thread, where loaders must
        // be restarted.
        mContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                if (activity != null && !isDetached) {
                    // draft pick table updated and draft pick summary data changed
                    if (DraftPickContract.CONTENT_URI.compareTo(uri) == 0) {
                        // Only a change reported on exactly the base pick URI restarts loaders.
                        // The observer is registered for descendants too, so changes on child URIs
                        // reach onChange but are ignored here. The team spinner loader is not
                        // restarted, because it reads the team table rather than picks.
                        LoaderManager.getInstance(this@DraftRoomSummaryFragment)
                            .restartLoader(SUMMARY_BY_ROUND_LOADER_ID, null, this@DraftRoomSummaryFragment)
                        LoaderManager.getInstance(this@DraftRoomSummaryFragment)
                            .restartLoader(SUMMARY_BY_TEAM_LOADER_ID, null, this@DraftRoomSummaryFragment)
                        LoaderManager.getInstance(this@DraftRoomSummaryFragment)
                            .restartLoader(DRAFT_VACANCIES_LOADER_ID, null, this@DraftRoomSummaryFragment)
                    }
                }
            }
        }

        // The activity lifecycle observer fires initLoadersOnActivityCreated when the host
        // activity reaches its created state. That method then removes this observer, so the
        // loaders are initialised once.
        requireActivity().lifecycle.addObserver(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // to the container itself.
        _binding = FragmentDraftRoomSummaryBinding.inflate(inflater, container, false)
        // Both lists get extra padding from addPaddingForNavigation. Turning off clip-to-padding
        // lets rows draw inside that padding while scrolling instead of being cut off at its edge.
        binding.firstView.draftRoomSummaryByTeamList.addPaddingForNavigation()
        binding.firstView.draftRoomSummaryByTeamList.setClipToPadding(false)
        binding.secondView.draftRoomSummaryByRoundList.addPaddingForNavigation()
        binding.secondView.draftRoomSummaryByRoundList.setClipToPadding(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // by team
        mByTeamAdapter = ByTeamAdapter(mMyFantasyTeam?.sport ?: "")
        // The adapter built above gets the team's sport, or an empty string when there is no team,
        // which turns bye week text off.
        binding.firstView.draftRoomSummaryByTeamList.adapter = mByTeamAdapter
        binding.firstView.draftRoomSummaryByTeamList.layoutManager = LinearLayoutManager(activity)
        binding.firstView.draftRoomSummaryByTeamList.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // The sticky header decoration relies on the adapter's StickyHeaderAdapter methods:
        // isItemSticky, getStickyViewType and the sticky view holder calls.
        binding.firstView.draftRoomSummaryByTeamList.addItemDecoration(StickyHeaderDecoration(requireContext(), false))

        // by round
        mByRoundAdapter = ByRoundAdapter()
        binding.secondView.draftRoomSummaryByRoundList.adapter = mByRoundAdapter
        binding.secondView.draftRoomSummaryByRoundList.layoutManager = LinearLayoutManager(activity)
        binding.secondView.draftRoomSummaryByRoundList.addItemDecoration(StickyHeaderDecoration(requireContext(), false))
        binding.secondView.draftRoomSummaryByRoundList.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // The by-round list stays hidden until the adapter data observer sees at least one row.
        binding.secondView.draftRoomSummaryByRoundList.visibility = View.GONE
        // Registered in onStart and removed in onStop. Each swapCursor ends in
        // notifyDataSetChanged, which calls onChanged: zero rows shows byRoundEmptyView, and any
        // rows show the list.
        mByRoundAdapterDataObserver = object : RecyclerView.AdapterDataObserver() {

            override fun onChanged() {
                super.onChanged()
                if (activity != null && !isDetached) {
                    if (mByRoundAdapter!!.itemCount == 0) {
                        binding.secondView.byRoundEmptyView.visibility = View.VISIBLE
                        binding.secondView.draftRoomSummaryByRoundList.visibility = View.GONE
                    } else {
                        binding.secondView.byRoundEmptyView.visibility = View.GONE
                        binding.secondView.draftRoomSummaryByRoundList.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Child 0 is SHOW_BY_TEAM_VIEW, so the screen opens on the by-team summary of the user's
        // own team.
        binding.draftRoomSummarySwitcher.displayedChild = 0

        // Each spinner choice stores its team id, then restarts the loaders for the chosen
        // summary. Example: an item keyed "0" reloads the by-round summary and shows child 1. An
        // item keyed with a real team id reloads that team's roster and vacancies and shows child
        // 0.
        binding.draftRoomSummarySpinner.setOnItemSelected { _: Int, item: FilterItem ->
            var child = DraftRoomSummaryFragment.SHOW_BY_ROUND_VIEW
            // The id comes from the map built in the spinner branch of onLoadFinished; a missing
            // key gives null.
            val teamId = item.keys[TEAM_FILTER_KEY] as String?
            setSelectedTeamId(teamId)
            if ("0" == teamId) {
                // team id "0" shows the by-round summary
                LoaderManager.getInstance(this).restartLoader(SUMMARY_BY_ROUND_LOADER_ID, null, this)
            } else {
                child = DraftRoomSummaryFragment.SHOW_BY_TEAM_VIEW
                LoaderManager.getInstance(this).restartLoader(SUMMARY_BY_TEAM_LOADER_ID, null, this)
                LoaderManager.getInstance(this).restartLoader(DRAFT_VACANCIES_LOADER_ID, null, this)
            }
            binding.draftRoomSummarySwitcher.displayedChild = child
        }
    }

    /**
     * Runs on the activity's ON_CREATE event, after onCreate registered this fragment as an
     * observer. initLoader reuses an existing loader with the same id, so loaders that survived a
     * configuration change deliver their last cursor instead of querying again.
     */
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initLoadersOnActivityCreated() {
        LoaderManager.getInstance(this).initLoader(DraftRoomSummaryFragment.SUMMARY_BY_ROUND_LOADER_ID, null, this)
        LoaderManager.getInstance(this).initLoader(DraftRoomSummaryFragment.DRAFT_VACANCIES_LOADER_ID, null, this)
        LoaderManager.getInstance(this).initLoader(DraftRoomSummaryFragment.SUMMARY_BY_TEAM_LOADER_ID, null, this)
        LoaderManager.getInstance(this).initLoader(DraftRoomSummaryFragment.SUMMARY_TEAM_SPINNER_LOADER_ID, null, this)
        // Removing the observer at once means later activity events never call this again.
        requireActivity().lifecycle.removeObserver(this)
    }

    override fun onStart() {
        super.onStart()
        // EventBus, the content observer and the adapter observer are all registered here and
        // removed in onStop. Row taps, team logo taps and pick changes are therefore handled only
        // while the fragment is started.
        EventBus.getDefault().register(this)
        requireActivity().getContentResolver()
            .registerContentObserver(DraftPickContract.CONTENT_URI, true, mContentObserver!!)
        // mByRoundAdapter is created in onViewCreated, which runs before onStart, so the non-null
        // assertion holds while the view exists.
        mByRoundAdapter!!.registerAdapterDataObserver(mByRoundAdapterDataObserver!!)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        requireActivity().getContentResolver()
            .unregisterContentObserver(mContentObserver!!)
        mByRoundAdapter!!.unregisterAdapterDataObserver(mByRoundAdapterDataObserver!!)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on binding throws, so code that can run without a view uses _binding, as
        // onLoaderReset does.
        _binding = null
    }

    /**
     * Builds the cursor loader for each of the four ids. The spinner loader queries the draft team
     * table. The other three share one two-entry selection table, indexed by summaryType.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        val loader: Loader<Cursor>
        if (DraftRoomSummaryFragment.SUMMARY_TEAM_SPINNER_LOADER_ID == id) {
            loader = CursorLoader(
                requireActivity(),
                DraftTeamContract.CONTENT_URI,
                null,
                "sport=? AND league_id=?",
                arrayOf(mMyFantasyTeam!!.sport, mDraftLeagueId),
                null
            )
        } else {
            // selection index: 0 = sport and league, 1 = sport, league and selected team
            var summaryType = 1
            // The default is the roster-ordered by-team view, which is what
            // SUMMARY_BY_TEAM_LOADER_ID uses.
            var uri = DraftPickContract.CONTENT_URI_VIEW_BY_TEAM_WITH_ROSTER_ORDERING
            if (DraftRoomSummaryFragment.SUMMARY_BY_ROUND_LOADER_ID == id) {
                uri = DraftPickContract.CONTENT_URI_VIEW_BY_ROUND
                summaryType = 0
            } else if (DraftRoomSummaryFragment.DRAFT_VACANCIES_LOADER_ID == id) {
                summaryType = 1
                uri = DraftPickContract.CONTENT_URI_VIEW_TEAM_DRAFT_VACANCIES
            }
            // Every pick loader binds the team's sport, so mMyFantasyTeam must have been passed in
            // the arguments.
            val myFantasyTeam = mMyFantasyTeam!!
            // Example: for SUMMARY_BY_ROUND_LOADER_ID, summaryType is 0, so the query is "sport=?
            // AND league_id=?" with [sport, league]. For the by-team or vacancies ids it is 1,
            // which adds team_id bound to mCurSelectedTeamId as it stands now. Because the value
            // is captured here, a team change only takes effect through restartLoader.
            var sportLeagueIdArgs = arrayOf<Array<String?>>(
                arrayOf(myFantasyTeam.sport, mDraftLeagueId),
                arrayOf(myFantasyTeam.sport, mDraftLeagueId, mCurSelectedTeamId)
            )
            val selections =
                arrayOf("sport=? AND league_id=?", "sport=? AND league_id=? AND team_id=?")
            loader = CursorLoader(
                requireActivity(),
                uri,
                null,
                selections[summaryType],
                sportLeagueIdArgs.get(summaryType),
                null
            )
        }
        return loader
    }

    /**
     * Routes each finished cursor by loader id. The adapter branches skip delivery while their
     * adapter has not been built.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        if (DraftRoomSummaryFragment.DRAFT_VACANCIES_LOADER_ID == loader.id) {
            Logger.d("%%% DRAFT VACANCIES LOADER FINISHED...")
            // The list is cleared first so it always matches the latest cursor; an empty cursor
            // leaves it empty.
            mTeamDraftVacancies.clear()
            if (data.moveToFirst()) {
                while (!data.isAfterLast) {
                    mTeamDraftVacancies.add(data.getString(0))
                    data.moveToNext()
                }
            }
        } else if (mByTeamAdapter != null && DraftRoomSummaryFragment.SUMMARY_BY_TEAM_LOADER_ID == loader.id) {
            // The adapter keeps the cursor without closing it, because the CursorLoader owns and
            // closes it.
            mByTeamAdapter!!.swapCursor(data)
        } else if (mByRoundAdapter != null && DraftRoomSummaryFragment.SUMMARY_BY_ROUND_LOADER_ID == loader.id) {
            mByRoundAdapter!!.swapCursor(data)
        } else if (DraftRoomSummaryFragment.SUMMARY_TEAM_SPINNER_LOADER_ID == loader.id) {
            // Each team row becomes a FilterItem labelled with team_name_and_owners and keyed by
            // team_id under TEAM_FILTER_KEY. The name column is asserted non-null.
            val teamSpinnerItems = ArrayList<FilterItem>()

            data.moveToFirst()
            while (!data.isAfterLast) {
                val columnIndex = data.getColumnIndex("team_name_and_owners")
                val columnTeamIndex = data.getColumnIndex("team_id")
                val draftTeamNameText = data.getString(columnIndex)!!
                val teamId = data.getString(columnTeamIndex)
                teamSpinnerItems.add(
                    FilterItem(
                        draftTeamNameText,
                        keys = mapOf(TEAM_FILTER_KEY to teamId)
                    )
                )
                data.moveToNext()
            }
            binding.draftRoomSummarySpinner.setItems(teamSpinnerItems)
            // After the items are replaced, the entry for mCurSelectedTeamId is reselected so a
            // reload keeps the current team. When no entry matches, the index stays -1 and nothing
            // is selected.
            var selectedTeamIndex = -1
            for (i in teamSpinnerItems.indices) {
                if (teamSpinnerItems[i].keys[TEAM_FILTER_KEY] == mCurSelectedTeamId) {
                    selectedTeamIndex = i
                    break
                }
            }
            if (selectedTeamIndex >= 0) {
                binding.draftRoomSummarySpinner.selectItemAtIndex(selectedTeamIndex)
            }
        }
    }

    /**
     * Adapters drop the cursor being reset so they never read it again. The vacancy list is left
     * as it is.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {
        if (DraftRoomSummaryFragment.DRAFT_VACANCIES_LOADER_ID == loader.id) {
            Logger.d("%%%% onLoaderReset - reset DRAFT VACANCIES...")
        } else if (mByTeamAdapter != null && DraftRoomSummaryFragment.SUMMARY_BY_TEAM_LOADER_ID == loader.id) {
            mByTeamAdapter!!.swapCursor(null)
        } else if (mByRoundAdapter != null && DraftRoomSummaryFragment.SUMMARY_BY_ROUND_LOADER_ID == loader.id) {
            mByRoundAdapter!!.swapCursor(null)
        } else if (DraftRoomSummaryFragment.SUMMARY_TEAM_SPINNER_LOADER_ID == loader.id) {
            // Uses _binding, because a reset can arrive after onDestroyView has cleared it.
            _binding?.draftRoomSummarySpinner?.setItems(emptyList())
        }
    }

    /**
     * Selects the spinner entry whose team id matches the tapped logo's team; an unknown id
     * selects nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.OnTeamLogoClickEvent) {
        if (activity != null && !isDetached) {
            // set the dropdown item
            val items = ArrayList(binding.draftRoomSummarySpinner.items)
            var selectedIndex = -1
            for (i in items.indices) {
                if (items[i].keys[TEAM_FILTER_KEY] == event.teamId) {
                    selectedIndex = i
                    break
                }
            }
            if (selectedIndex >= 0) {
                binding.draftRoomSummarySpinner.selectItemAtIndex(selectedIndex)
            }
        }
    }

    /**
     * Builds and shows the move dialog for a tapped roster row, but only when the selected team is
     * the user's own draft team. Example: vacancies are [A, B, R], R is the reserves abbreviation,
     * event.pos is A and eligiblePos is "A,B". A is skipped as the current slot, B is kept as
     * eligible and R is kept as reserves, giving [B, R].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.ShowMoveToDialogEvent) {
        if (activity != null && !isDetached) {
            // only handling taps when viewing your own team
            if (null != mDraftTeamId && mDraftTeamId == mCurSelectedTeamId) {
                val reservesPositionAbbr = getString(R.string.draft_room_reserves_pos_abbr)
                mPlayerVacancies.clear()
                // Eligible positions are split on commas and compared exactly, so an entry with
                // spaces around it would not match a vacancy.
                val eligiblePositions = event.eligiblePos.split(",").toTypedArray()
                for (vacancy in mTeamDraftVacancies) {
                    if (vacancy == event.pos) {
                        continue
                    } else {
                        var add = false
                        if (eligiblePositions.contains(vacancy)) {
                            add = true
                        } else if (reservesPositionAbbr == vacancy) {
                            add = true
                        }
                        if (add) {
                            mPlayerVacancies.add(vacancy)
                        }
                    }
                }
                // When no slot matches, a plain message dialog is shown instead of an empty list.
                var moveToDialog = if (mPlayerVacancies.isEmpty()) {
                    ApiTypedMsgDialog.Builder()
                        .title(getString(R.string.move_to))
                        .defaultMsg(getString(R.string.no_positions_available))
                        .build()
                } else {
                    // The dialog gets the selected team, the player and the player's current
                    // roster position, which is used when reserves is chosen.
                    MoveToDialog.newInstance(
                        mPlayerVacancies.toTypedArray(),
                        mCurSelectedTeamId,
                        event.playerId,
                        event.rosterPos
                    )
                }
                // Both dialog kinds are shown under MoveToDialog.TAG.
                moveToDialog.show(requireFragmentManager(), DraftRoomSummaryFragment.MoveToDialog.TAG)
            }
        }
    }

    /**
     * The only place the selected team id changes. onCreateLoader reads it when the by-team and
     * vacancies loaders are created or restarted.
     */
    private fun setSelectedTeamId(teamId: String?) {
        mCurSelectedTeamId = teamId
    }

    /**
     * Lists the offered positions and, on a tap, posts a MoveToEvent with the move. All its data
     * comes from the arguments set by newInstance, which the fragment framework restores when it
     * recreates the dialog.
     */
    class MoveToDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val reservesPositionAbbr = requireActivity().getString(R.string.draft_room_reserves_pos_abbr)
            val activeStatus = requireActivity().getString(R.string.status_active)
            val reservesStatus = requireActivity().getString(R.string.status_reserves)
            val builder: AlertDialog.Builder
            builder = MaterialAlertDialogBuilder(requireContext())
            val vacancies = requireArguments().getStringArray("arg_param1")
            builder.setTitle(getString(R.string.move_to))
            // This adds the List of data.  Takes an array of CharSequences
            // and the OnClickListener.
            builder.setItems(vacancies) { di: DialogInterface, i: Int ->
                val vacancies = requireArguments().getStringArray("arg_param1")
                val teamId = requireArguments().getString("arg_param2")
                val playerId = requireArguments().getString("arg_param3")
                // Picking the reserves abbreviation gives reserves status and keeps the original
                // roster position from arg_param4. Any other entry gives active status and uses
                // that entry as the new position. Example with [B, R]: index 0 gives active and B,
                // and index 1 gives reserves and the player's current rosterPos.
                var status = reservesStatus
                var pos = requireArguments().getString("arg_param4")
                if (reservesPositionAbbr != vacancies!![i]) {
                    status = activeStatus
                    pos = vacancies[i]
                }
                EventBus.getDefault()
                    .post(Events.MoveToEvent(teamId, playerId, status, pos))
                // The dialog closes after one choice.
                di.dismiss()
            }
            return builder.create()
        }

        companion object {
            const val TAG = "MoveToDialogFragment"
            /**
             * Packs the four values under the keys onCreateDialog reads back, so the keys must
             * stay in step with it.
             */
            fun newInstance(
                vacancies: Array<String>,
                teamId: String?,
                playerId: String?,
                rosterPos: String?
            ): DialogFragment {
                val moveToDialogFragment = MoveToDialog()
                val b = Bundle()
                b.putStringArray("arg_param1", vacancies)
                b.putString("arg_param2", teamId)
                b.putString("arg_param3", playerId)
                b.putString("arg_param4", rosterPos)
                moveToDialogFragment.arguments = b
                return moveToDialogFragment
            }
        }
    }

    /**
     * Shared cursor handling for both lists: the item count is the cursor's row count, and item
     * ids are positions.
     */
    abstract class SummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        protected var mCursor: Cursor? = null

        init {
            // Stable ids let RecyclerView match views to rows across notifyDataSetChanged. Because
            // the ids are positions, they stay stable only while row order does.
            setHasStableIds(true)
        }

        /**
         * Returns the position itself when the cursor has that row. It returns NO_ID when there is
         * no cursor or the position is out of range.
         */
        override fun getItemId(position: Int): Long {
            if (mCursor != null) {
                if (mCursor!!.moveToPosition(position)) {
                    return position.toLong()
                }
            }
            return RecyclerView.NO_ID
        }

        /**
         * The same cursor instance is ignored, so a repeated delivery does not redraw the list.
         * Any other cursor, null included, ends in notifyDataSetChanged, which also drives the
         * by-round empty view observer. The old cursor is never closed here.
         */
        fun swapCursor(newCursor: Cursor?) {
            if (newCursor === mCursor) {
                return
            }
            mCursor = newCursor
            if (newCursor != null) {
                Logger.d("@#@ - number results - " + mCursor!!.count)
            }
            notifyDataSetChanged()
        }

        /**
         * A null cursor counts as zero rows.
         */
        override fun getItemCount(): Int {
            return if (mCursor == null) 0 else mCursor!!.count
        }
    }

    /**
     * By-round list: the cursor mixes round header rows with pick rows, and each position's view
     * type is read from its own row.
     */
    class ByRoundAdapter : SummaryAdapter(), StickyHeaderAdapter {
        private var VIEW_TYPE_DATA = 0
        private val VIEW_TYPE_STICKY_HEADER = 1
        /**
         * Moves the cursor to the row, where a pick_num of 9999999 marks a header. With no cursor
         * or an out-of-range position it returns -1, which onCreateViewHolder rejects.
         */
        override fun getItemViewType(position: Int): Int {
            if (mCursor != null) {
                if (mCursor!!.moveToPosition(position)) {
                    val pickColIndex = mCursor!!.getColumnIndex("pick_num")
                    // pick number 9999999 marks a round header
                    return if (9999999 == mCursor!!.getInt(pickColIndex)) VIEW_TYPE_STICKY_HEADER else VIEW_TYPE_DATA
                }
            }
            return -1
        }

        /**
         * Data rows get ByRoundViewHolder and header rows the sticky holder; any other view type
         * throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder: RecyclerView.ViewHolder?
            if (viewType == VIEW_TYPE_DATA) {
                val inflater = LayoutInflater.from(parent.context)
                holder = ByRoundViewHolder(
                    ListItemDraftRoomSummaryByRoundBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            } else if (viewType == VIEW_TYPE_STICKY_HEADER) {
                holder = onCreateStickyViewHolder(parent, viewType)
            } else {
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
            return holder
        }

        /**
         * The view type is worked out again from the cursor so the holder cast matches the row. A
         * type of -1 binds nothing.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            if (viewType == VIEW_TYPE_DATA) {
                (holder as ByRoundViewHolder).bind(mCursor, position)
            } else if (viewType == VIEW_TYPE_STICKY_HEADER) {
                onBindStickyViewHolder(holder, position)
            }
        }

        override fun getStickyViewType(position: Int): Int {
            return VIEW_TYPE_STICKY_HEADER
        }

        /**
         * A position is sticky when its cursor row is a round header.
         */
        override fun isItemSticky(position: Int): Boolean {
            val viewType = getItemViewType(position)
            return viewType == VIEW_TYPE_STICKY_HEADER
        }

        /**
         * Reads round_num from the header row and formats it with draft_room_round_marker. If the
         * row cannot be reached, the round shown is 0.
         */
        override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val stickyViewHolder = holder as ByRoundStickyHeaderViewHolder
            var roundNum = 0
            if (mCursor != null) {
                if (mCursor!!.moveToPosition(position)) {
                    val colIndex = mCursor!!.getColumnIndex("round_num")
                    roundNum = mCursor!!.getInt(colIndex)
                }
            }
            val roundNumber = stickyViewHolder.binding
                .draftRoomByRoundRoundNumber.context.getString(R.string.draft_room_round_marker, roundNum)

            stickyViewHolder.bind(roundNumber)
        }

        override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ByRoundStickyHeaderViewHolder(
                ListItemDraftRoomSummaryByRoundHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        class ByRoundStickyHeaderViewHolder(val binding: ListItemDraftRoomSummaryByRoundHeaderBinding) :
            RecyclerView.ViewHolder(
                binding.root
            ) {
            fun bind(roundNumber: String) {
                binding.draftRoomByRoundRoundNumber.text = roundNumber
            }
        }

        /**
         * Binds one pick row: the pick number, the drafting team, the player, and the player's
         * position and pro team.
         */
        class ByRoundViewHolder(val binding: ListItemDraftRoomSummaryByRoundBinding) :
            RecyclerView.ViewHolder(
                binding.root
            ) {

            /**
             * Both strings are read once per holder; the autopick string is a format that takes
             * the player name.
             */
            private var mPlayerSkippedText: String = itemView.context.getString(R.string.draft_room_skipped)
            private var mAutopickPlayerNameText: String = itemView.context.getString(R.string.player_name_w_autopick_prefix)

            /**
             * Returns without binding when the cursor cannot reach the position, so the holder
             * keeps what it showed before.
             */
            fun bind(cursor: Cursor?, position: Int) {
                if (!cursor!!.moveToPosition(position)) {
                    return
                }
                var columnIndex = cursor.getColumnIndex("pick_num")
                binding.pickNumber.text = "" + cursor.getInt(columnIndex)
                columnIndex = cursor.getColumnIndex("team_name")
                binding.teamName.text = cursor.getString(columnIndex)
                val playerId = cursor.getString(cursor.getColumnIndex("player_id"))

                // if player id is not 0, load the data for player cell
                if ("0" == playerId) {
                    // handle skipped player
                    binding.playerCell.setName(mPlayerSkippedText)
                } else {
                    // Player name
                    var columnAutopickIndex = cursor.getColumnIndex("auto_pick")
                    // auto_pick is an integer flag, and any non-zero value counts as autopicked.
                    // Example: auto_pick 1 with full_name X shows the autopick format filled with
                    // X, while auto_pick 0 shows X unchanged.
                    var isAutopicked = false
                    if (cursor.getInt(columnAutopickIndex) != 0) {
                        isAutopicked = true
                    }
                    columnAutopickIndex = cursor.getColumnIndex("full_name")
                    if (isAutopicked) {
                        binding.playerCell
                            .setName(String.format(mAutopickPlayerNameText, cursor.getString(columnAutopickIndex)))
                    } else {
                        binding.playerCell
                            .setName(cursor.getString(columnAutopickIndex))
                    }
                }

                // position
                columnIndex = cursor.getColumnIndex("roster_pos")
                // Roster position and pro team are set for every row, skipped picks included.
                binding.playerCell.setPosition(cursor.getString(columnIndex))
                val teamColumnIndex = cursor.getColumnIndex("pro_team")
                binding.playerCell.setTeam(cursor.getString(teamColumnIndex))

                // The content description carries the player id, which is "0" for a skipped pick.
                itemView.contentDescription = playerId
            }
        }
    }

    /**
     * By-team list: one fixed header at position 0, then one row per cursor row, so each later
     * position maps to cursor row position - 1. Example: a 15-row cursor gives 16 items, and
     * position 5 binds cursor row 4.
     */
    class ByTeamAdapter(var mSport : String) : SummaryAdapter(), StickyHeaderAdapter {

        private var VIEW_TYPE_DATA = 0
        private val VIEW_TYPE_STICKY_HEADER = 1

        /**
         * Only the header type gets the sticky holder; every other type gets a roster row holder
         * with the sport.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == VIEW_TYPE_STICKY_HEADER) {
                return onCreateStickyViewHolder(parent, viewType)
            }
            return ByTeamAdapter.ViewHolder(
                ListItemDraftRoomSummaryByTeamBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                mSport
            )
        }

        /**
         * Only position 0 is the header, whatever the cursor holds.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 0) VIEW_TYPE_STICKY_HEADER else VIEW_TYPE_DATA
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewType = getItemViewType(position)
            val isStickyHeader = (viewType == VIEW_TYPE_STICKY_HEADER)
            if (isStickyHeader) {
                onBindStickyViewHolder(holder, position)
            } else {
                (holder as ByTeamAdapter.ViewHolder).bind(
                    mCursor,
                    position - 1 /* header row */
                )
            }
        }

        override fun getItemCount(): Int {
            // The extra item is the header, added only when a cursor exists; a null cursor gives
            // zero items, header included.
            return if (mCursor == null) 0 else mCursor!!.count + 1 /* header row */
        }

        /**
         * The header gets Long.MAX_VALUE so it cannot clash with row ids, which are cursor
         * positions starting at 0. Example: position 1 gets id 0, and position 3 gets id 2.
         */
        override fun getItemId(position: Int): Long {
            return if (position == 0) Long.MAX_VALUE else super.getItemId(position - 1)
        }

        override fun getStickyViewType(position: Int): Int {
            return VIEW_TYPE_STICKY_HEADER
        }

        override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ByTeamAdapter.HeaderViewHolder(
                ListItemDraftRoomSummaryByTeamHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun isItemSticky(position: Int): Boolean {
            return (position == 0)
        }

        override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // the header has no data to bind
        }

        class HeaderViewHolder(val binding: ListItemDraftRoomSummaryByTeamHeaderBinding) : RecyclerView.ViewHolder(binding.getRoot())

        /**
         * Roster row for the by-team list. Its row container carries the player's values in view
         * tags, so a tap can post ShowMoveToDialogEvent without going back to the cursor.
         */
        class ViewHolder(val binding: ListItemDraftRoomSummaryByTeamBinding, sport: String?) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * The bye format is loaded only when the sport is "football". Otherwise it is null and
             * the bye text is cleared on bind.
             */
            var mByeWeekFormat = if ((sport ?: "") == "football") itemView.context
                .getString(R.string.player_profile_bye) else null

            /**
             * Binds either a placeholder for an empty roster slot or a full player row. All four
             * tags are reset each time because holders are reused for other rows.
             */
            fun bind(cursor: Cursor?, position: Int) {

                if (!cursor!!.moveToPosition(position)) {
                    return
                }

                val playerId = cursor.getString(cursor.getColumnIndex("player_id"))

                // position:
                val pos = cursor.getString(cursor.getColumnIndex("pos"))
                // For display, each hyphen in pos becomes a line break, so "A-B" shows on two
                // lines. The raw value is kept for the tags.
                val rosterPos = pos!!.replace("-", "\n")
                val rawRosterPos = cursor.getString(cursor.getColumnIndex("pos"))

                val roundNum = cursor.getInt(cursor.getColumnIndex("round_num"))
                // round_num DUMMY_ROUND_STILL_FITS marks a roster slot with no player in it.
                if (roundNum == Constants.DUMMY_ROUND_STILL_FITS) {
                    // marker row: roster position only, no player
                    binding.playerRosterPos.text = rosterPos
                    binding.playerEligibility.text = ""
                    binding.playerCell.setName("")
                    binding.playerCell.setPosition("")
                    binding.playerCell.setTeam("")
                    binding.playerCell.setBye("")
                    // Clearing the tags makes onClick ignore taps on this slot, even if the holder
                    // showed a player before.
                    binding.playerRoserRowContainer.setTag(R.id.key_player_id, null)
                    binding.playerRoserRowContainer.setTag(R.id.key_pos, null)
                    binding.playerRoserRowContainer.setTag(R.id.key_roster_pos, null)
                    binding.playerRoserRowContainer.setTag(R.id.key_eligible_pos, null)
                } else {
                    binding.playerRosterPos.text = rosterPos

                    // eligibility comes from eligible_pos_display
                    val eligiblePos = cursor.getString(cursor.getColumnIndex("eligible_pos_display"))
                    // eligible_pos_display is shown one position per line. The comma form is
                    // stored in the key_eligible_pos tag, where the move dialog handler splits it.
                    binding.playerEligibility.text = eligiblePos!!.replace(",", "\n")

                    // Player name
                    var columnIndex = cursor.getColumnIndex("full_name")
                    binding.playerCell.setName(cursor.getString(columnIndex))
                    columnIndex = cursor.getColumnIndex("pro_pos")
                    binding.playerCell.setPosition(cursor.getString(columnIndex))
                    columnIndex = cursor.getColumnIndex("pro_team")
                    binding.playerCell.setTeam(cursor.getString(columnIndex))
                    if (mByeWeekFormat != null) {
                        columnIndex = cursor.getColumnIndex("bye_week")
                        // Locale.ENGLISH fixes the number formatting, and a null bye_week fills
                        // the format with an empty string.
                        binding.playerCell.setBye(
                            String.format(
                                Locale.ENGLISH,
                                mByeWeekFormat!!,
                                cursor.getString(columnIndex) ?: ""
                            )
                        )
                    } else {
                        binding.playerCell.setBye(null)
                    }

                    binding.playerRoserRowContainer.setTag(R.id.key_player_id, playerId)
                    // key_pos and key_roster_pos both hold the pos column value; they become the
                    // event's pos and rosterPos.
                    binding.playerRoserRowContainer.setTag(R.id.key_pos, pos)
                    binding.playerRoserRowContainer.setTag(R.id.key_roster_pos, rawRosterPos)
                    binding.playerRoserRowContainer.setTag(R.id.key_eligible_pos, eligiblePos)
                }

                // The content description is set to the player id for both kinds of row.
                itemView.contentDescription = playerId
            }

            /**
             * The listener is set once per holder, and each tap reads the tags of whatever row is
             * bound at that moment.
             */
            init {
                binding.playerRoserRowContainer.setOnClickListener {
                    onClick()
                }
            }

            /**
             * Posts ShowMoveToDialogEvent only when a player id tag is set, which only the full
             * player branch of bind does. The other three tags are set in that same branch from
             * non-null values, so the String casts find values.
             */
            fun onClick() {
                val playerId =
                    binding.playerRoserRowContainer.getTag(R.id.key_player_id) as String?
                if (!playerId.isNullOrEmpty()) {
                    val pos = binding.playerRoserRowContainer.getTag(R.id.key_pos) as String
                    val rosterPos =
                        binding.playerRoserRowContainer.getTag(R.id.key_roster_pos) as String
                    val eligiblePos =
                        binding.playerRoserRowContainer.getTag(R.id.key_eligible_pos) as String
                    EventBus.getDefault().post(
                        Events.ShowMoveToDialogEvent(
                            playerId,
                            pos,
                            rosterPos,
                            eligiblePos
                        )
                    )
                }
            }

        }

    }

    companion object {

        /**
         * Key under which each spinner FilterItem stores its team id.
         */
        private const val TEAM_FILTER_KEY = "team_key"

        /**
         * Stores the team, league id and draft team id under the keys onCreate reads.
         */
        fun newInstance(myFantasyTeam: FantasyTeam?, draftLeagueId: String?, draftTeamId:String?): DraftRoomSummaryFragment {
            val frag = DraftRoomSummaryFragment()
            val b = Bundle()
            b.putParcelable("arg_param1", myFantasyTeam)
            b.putString("arg_param2", draftLeagueId)
            b.putString("arg_param3", draftTeamId)
            frag.arguments = b
            return frag
        }

        /** Loader Registry  */
        private const val SUMMARY_BY_ROUND_LOADER_ID = 30
        /**
         * Loader ids must stay distinct within this fragment's LoaderManager, because
         * onCreateLoader, onLoadFinished and onLoaderReset all route on them.
         */
        private const val SUMMARY_BY_TEAM_LOADER_ID = 31
        private const val SUMMARY_TEAM_SPINNER_LOADER_ID = 32
        private const val DRAFT_VACANCIES_LOADER_ID = 33

        /**
         * Indices of the view switcher children that the spinner callback chooses between.
         */
        private const val SHOW_BY_TEAM_VIEW = 0
        private const val SHOW_BY_ROUND_VIEW = 1

    }

}
