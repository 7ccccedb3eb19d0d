/*
 * Shows the draft room's player pool as an expandable list that the user can filter by position,
 * ranking source and drafted status, plus rookies for football. newInstance supplies the team and
 * league id. onViewCreated builds the list and filters, then starts a ManagedRankedPlayersPool
 * whose PlayerPoolChangeListener callbacks feed cursors to the adapter and spinners. Every filter
 * change goes through doPlayerPoolUpdate, which asks the pool to requery. Between onStart and
 * onStop, EventBus events and a ContentObserver trigger requeries, source reloads or header
 * refreshes, and keep the draft button in step with the parent DraftRoomListener.
 */
package com.renvivex.sports.fantasy.ui.draftroom.pool

import androidx.fragment.app.Fragment
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentDraftRoomPlayerPoolBinding
import com.renvivex.sports.fantasy.model.draftroom.DraftRoom
import com.renvivex.sports.fantasy.provider.DraftLeagueRulesContract
import com.renvivex.sports.fantasy.provider.DraftPlayerPoolContract
import com.renvivex.sports.fantasy.provider.DraftRankingSourceContract
import com.renvivex.sports.fantasy.provider.query.RankedPlayersPoolQuery
import com.renvivex.sports.fantasy.ui.draftroom.DraftRoomListener
import com.renvivex.sports.fantasy.ui.draftroom.Events
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.view.filters.FilterItem
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils

import dagger.hilt.android.AndroidEntryPoint

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(Fragment::class)
class DraftRoomPlayerPoolFragment : Hilt_DraftRoomPlayerPoolFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentDraftRoomPlayerPoolBinding? = null

    private val binding: FragmentDraftRoomPlayerPoolBinding
        get() = _binding!!

    /**
     * Created in setupPlayerPoolData and deactivated in onDestroyView, so it lives with the view
     * rather than with the fragment.
     */
    private var mManagedRankedPlayersPool: ManagedRankedPlayersPool? = null
    private var mListener: DraftRoomListener? = null
    private var mMyFantasyTeam: FantasyTeam? = null
    /**
     * Starts false and changes only in refreshStatHeaderAndPlayerPoolAdapter; it controls both the
     * header columns and the adapter's stat display.
     */
    private var mIsPointsBasedWinSystem = false
    private var mDraftLeagueId: String? = null
    /**
     * Index into the ranking source spinner, defaulting to 1; it is saved in onSaveInstanceState
     * and restored in onCreate so a recreated fragment selects the same source again.
     */
    private var selectedRankingSourceIndex = RANKING_SOURCE_CBS

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast if the parent fragment is not a DraftRoomListener, because most methods here
        // call the listener.
        mListener = try {
            parentFragment as DraftRoomListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$parentFragment must implement DraftRoomListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values come from the bundle written by newInstance; requireArguments throws if the
        // fragment was built without one.
        mMyFantasyTeam = requireArguments().getParcelable(ARG_MY_FANTASY_TEAM)
        mDraftLeagueId = requireArguments().getString(ARG_DRAFT_LEAGUE_ID)
        // Without saved state, the index keeps its default of 1.
        if (savedInstanceState != null) {
            selectedRankingSourceIndex = savedInstanceState.getInt(SELECTED_RANKING_SOURCE, RANKING_SOURCE_CBS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDraftRoomPlayerPoolBinding.inflate(inflater, container, false)
        binding.draftRoomPlayersSearchButton.setOnClickListener { doPlayerSearch() }
        binding.draftRoomPlayersList.addPaddingForNavigation()
        binding.draftRoomPlayersList.clipToPadding = false
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_RANKING_SOURCE, selectedRankingSourceIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter must exist before setupPlayerPoolData, because the pool's
        // callbacks call mPlayerPoolAdapter!!. setupPlayerPoolData also creates mContentObserver,
        // which onStart needs.
        setupStatTitles()
        setupPlayerPoolRecyclerView()
        setupFilterCheckBoxes()
        setupPlayerPositionSpinner()
        setupRankingSourceSpinner()
        setupPlayerPoolData()
    }

    override fun onStart() {
        super.onStart()
        // Events are received only while started, so state or clock events sent while stopped are
        // missed; the draft button sync below covers that gap.
        EventBus.getDefault().register(this)
        val resolver = requireActivity().contentResolver
        // Passing true for notifyForDescendants means changes to URIs under the pool or league
        // rules roots also reach onChange.
        resolver.registerContentObserver(
            DraftPlayerPoolContract.CONTENT_URI, true, mContentObserver!!
        )
        resolver.registerContentObserver(
            DraftLeagueRulesContract.CONTENT_URI, true, mContentObserver!!
        )
        // Re-derives the draft button state on every start, since clock changes may have happened
        // while the fragment was stopped.
        mListener?.let { mPlayerPoolAdapter!!.enableDraftButton(shouldEnableDraftingOption(it.isUserOnTheClock())) }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        // A single unregister call removes the observer from both URIs registered in onStart.
        requireActivity().contentResolver.unregisterContentObserver(mContentObserver!!)
        super.onStop()
    }

    override fun onDestroyView() {
        // Releases the expandable manager and the wrapper chain, then drops every view-bound
        // reference. The pool is deactivated before binding is nulled, because its listener
        // callbacks read binding.
        if (null != mRecyclerViewExpandableItemManager) {
            mRecyclerViewExpandableItemManager!!.release()
            mRecyclerViewExpandableItemManager = null
        }
        mWrappedAdapter?.let { WrapperAdapterUtils.releaseAll(it) }
        mWrappedAdapter = null
        mPlayerPoolAdapter = null
        mLayoutManager = null
        mManagedRankedPlayersPool!!.deactivate()
        mManagedRankedPlayersPool = null
        _binding = null
        super.onDestroyView()
    }

    private fun refreshStatHeaderAndPlayerPoolAdapter() {
        // Rereads the win system from the listener, for example after a league rules change, and
        // passes it to both the adapter and the header.
        mIsPointsBasedWinSystem = mListener!!.isPointsBasedWinSystem()
        mPlayerPoolAdapter!!.setIsPointsBasedWinSystem(mIsPointsBasedWinSystem)
        setupStatTitles()
    }

    // config stats titles based on sport
    private fun setupStatTitles() {
        // Example: a football team always shows the bye and projected points columns. Hockey shows
        // only projected points when the league is points-based, and no columns otherwise. Any
        // other sport leaves the header as the layout defines it.
        when (mMyFantasyTeam!!.sport ?: "") {
            "football" -> {
                binding.statSecondary.setText(R.string.stat_BYE)
                binding.statPrimary.setText(R.string.stat_PROJ_FPTS)
                binding.statPrimary.setVisibility(View.VISIBLE)
                binding.statSecondary.setVisibility(View.VISIBLE)
            }
            "basketball" -> {
                if (!mIsPointsBasedWinSystem) {
                    binding.statSecondary.setVisibility(View.GONE)
                    binding.statPrimary.setVisibility(View.GONE)
                } else {
                    binding.statPrimary.setText(R.string.stat_PROJ_FPTS)
                    binding.statPrimary.setVisibility(View.VISIBLE)
                    binding.statSecondary.setVisibility(View.GONE)
                }
            }
            "baseball" -> {
                if (!mIsPointsBasedWinSystem) {
                    binding.statSecondary.setVisibility(View.GONE)
                    binding.statPrimary.setVisibility(View.GONE)
                } else {
                    binding.statPrimary.setText(R.string.stat_PROJ_FPTS)
                    binding.statPrimary.setVisibility(View.VISIBLE)
                    binding.statSecondary.setVisibility(View.GONE)
                }
            }
            "hockey" -> {
                if (!mIsPointsBasedWinSystem) {
                    binding.statSecondary.setVisibility(View.GONE)
                    binding.statPrimary.setVisibility(View.GONE)
                } else {
                    binding.statPrimary.setText(R.string.stat_PROJ_FPTS)
                    binding.statPrimary.setVisibility(View.VISIBLE)
                    binding.statSecondary.setVisibility(View.GONE)
                }
            }
        }
    }

    // fetch the custom loaders that load and filter the players data
    private fun setupPlayerPoolData() {
        // The pool runs on this fragment's LoaderManager and reports through
        // mPlayerPoolChangeListener.
        mManagedRankedPlayersPool = ManagedRankedPlayersPool.startPool(
            activity,
            LoaderManager.getInstance(this),
            mMyFantasyTeam,
            mDraftLeagueId,
            mPlayerPoolChangeListener
        )
        // Bound to the main looper, so onChange may touch views directly.
        mContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                // Guards against callbacks that arrive after the fragment has left its activity.
                if (activity == null || isDetached) return
                // Matching uses the exact URI. Pool and rank-view changes requery the players,
                // ranking source changes reload the spinner sources, and rules changes refresh the
                // header. A null or unmatched URI is ignored.
                if (DraftPlayerPoolContract.CONTENT_URI == uri || RankedPlayersPoolQuery.CONTENT_URI_VIEW_OVERALL_PLAYERS_RANK == uri || RankedPlayersPoolQuery.CONTENT_URI_VIEW_POSITION_PLAYERS_RANK == uri) {
                    doPlayerPoolUpdate()
                } else if (DraftRankingSourceContract.CONTENT_URI == uri) {
                    mManagedRankedPlayersPool!!.queryForRankingsSources()
                } else if (DraftLeagueRulesContract.CONTENT_URI == uri) {
                    refreshStatHeaderAndPlayerPoolAdapter()
                }
            }
        }
    }

    private fun setupPlayerPoolRecyclerView() {
        // adapter / decorator for player pool recycler view
        mPlayerPoolAdapter = PlayersExpandableAdapter(requireContext(), mMyFantasyTeam?.sport ?: "")
        mPlayerPoolAdapter!!.setIsPointsBasedWinSystem(mIsPointsBasedWinSystem)

        //  expandable view manager and wrapper adapter
        mRecyclerViewExpandableItemManager = RecyclerViewExpandableItemManager(null).also {
            mWrappedAdapter = it.createWrappedAdapter(mPlayerPoolAdapter!!) // wrap with expandable members adapter
        }

        // define animator for players pool expandable listview
        val animator: GeneralItemAnimator = RefactoredDefaultItemAnimator()
        // Disables change animations so rows updated in place don't cross-fade.
        animator.supportsChangeAnimations = false

        // setup recycler view for players recycler view
        mLayoutManager = LinearLayoutManager(activity)
        binding.draftRoomPlayersList.layoutManager = mLayoutManager
        binding.draftRoomPlayersList.adapter = mWrappedAdapter
        binding.draftRoomPlayersList.itemAnimator = animator
        binding.draftRoomPlayersList.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // Must run after the adapter is set, so that the manager can drive expand and collapse on
        // this list.
        mRecyclerViewExpandableItemManager!!.attachRecyclerView(binding.draftRoomPlayersList)
    }

    private fun setupFilterCheckBoxes() {
        // The rookies filter is shown and wired only for football; for other sports its unchecked
        // state is still read in doPlayerPoolUpdate.
        if ((mMyFantasyTeam?.sport ?: "") == "football") {
            binding.rookiesOnlyCheckbox.setVisibility(View.VISIBLE)
            binding.rookiesOnlyCheckbox.setOnCheckedChangeListener(mItemCheckChangedListener)
        }
        binding.showDraftedCheckbox.setOnCheckedChangeListener(mItemCheckChangedListener)
    }


    private fun setupRankingSourceSpinner() {
        binding.draftRoomPlayersProjectionsSpinner.also {
            // Remembers the chosen index for onSaveInstanceState and requeries with the new
            // source.
            it.setOnItemSelected { index, item ->
                selectedRankingSourceIndex = index
                doPlayerPoolUpdate()
            }
            // Applies the remembered index now; onRankingSourcesAvailable applies it again once
            // sources load.
            it.selectItemAtIndex(selectedRankingSourceIndex, false)
        }
    }

    private fun setupPlayerPositionSpinner() {
        // Any position choice requeries; the selected key is read back from the spinner in
        // doPlayerPoolUpdate.
        binding.draftRoomPlayersPosSpinner.setOnItemSelected { position, item ->
            doPlayerPoolUpdate()
        }
    }

    /**
     * Adapter chain and layout manager, all set in setupPlayerPoolRecyclerView and nulled in
     * onDestroyView.
     */
    var mPlayerPoolAdapter: PlayersExpandableAdapter? = null
    var mRecyclerViewExpandableItemManager: RecyclerViewExpandableItemManager? = null
    var mWrappedAdapter: RecyclerView.Adapter<*>? = null
    var mLayoutManager: RecyclerView.LayoutManager? = null
    private var mContentObserver: ContentObserver? = null

    /**
     * Receives the pool's load and reset results and pushes them into the adapter and the two
     * spinners.
     */
    var mPlayerPoolChangeListener: ManagedRankedPlayersPool.PlayerPoolChangeListener = object : ManagedRankedPlayersPool.PlayerPoolChangeListener {
        override fun onPlayersReset() {
            // A reset clears the list by giving the adapter no cursor.
            mPlayerPoolAdapter!!.swapCursor(null)
        }

        override fun onRosterPositionsReset() {
            binding.draftRoomPlayersPosSpinner.items = emptyList()
        }

        override fun onRankingSourcesReset() {
            binding.draftRoomPlayersProjectionsSpinner.items = emptyList()
        }

        override fun onPlayersAvailable(cursor: Cursor?) {
            mPlayerPoolAdapter!!.swapCursor(cursor)
        }

        override fun onRosterPositionsAvailable(cursor: Cursor?) {
            val listData = ArrayList<String>()
            if (cursor != null) {
                // Collects the "abbr" column of every row; a null cursor leaves the spinner empty.
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val abbr = cursor.getString(cursor.getColumnIndex("abbr"))
                    listData.add(abbr)
                    cursor.moveToNext()
                }
            }
            // Example: "QB" is shown with the listener's label for it, or as "QB" if none is
            // returned, while the filter key keeps the raw "QB".
            binding.draftRoomPlayersPosSpinner.items = listData.map { pos ->
                FilterItem(mListener?.getPositionLabel(pos) ?: pos, keys = mapOf(POSITION_FILTER_KEY to pos))
            }
        }

        override fun onRankingSourcesAvailable(cursor: Cursor) {
            val listData = ArrayList<FilterItem>()
            // Each row becomes a spinner item with a non-null label and its ranking key stored
            // under RANKING_SOURCE_FILTER_KEY.
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val labelIndex = cursor.getColumnIndex("ranking_label")
                val keyIndex = cursor.getColumnIndex("ranking_key")
                val label = cursor.getString(labelIndex)
                val key = cursor.getString(keyIndex)
                listData.add(FilterItem(label!!, keys = mapOf(RANKING_SOURCE_FILTER_KEY to key)))
                cursor.moveToNext()
            }
            binding.draftRoomPlayersProjectionsSpinner.items = listData
            // Example: with 3 sources and a saved index of 1, item 1 is selected again; with only
            // 1 source the saved index is out of range and is not applied.
            if (cursor.count > selectedRankingSourceIndex) {
                binding.draftRoomPlayersProjectionsSpinner.selectItemAtIndex(selectedRankingSourceIndex)
            }
        }
    }

    /**
     * True only when the user is on the clock and the room is in DRAFT_ROOM_PICKING; false when
     * there is no listener.
     */
    private fun shouldEnableDraftingOption(isUserOnTheClock: Boolean) = mListener?.let {
        isUserOnTheClock && it.getDraftRoomState() == DraftRoom.DRAFT_ROOM_PICKING
    } ?: false

    fun doPlayerSearch() {
        // The search itself is handled by whichever EventBus subscriber takes PlayerSearchEvent.
        EventBus.getDefault().post(Events.PlayerSearchEvent())
    }

    /**
     * Example: "adp" always has a ranking. Another source key with "ALL PLAYERS" needs an overall
     * ranking in the manifest, and with "QB" it needs that position to be ranked. With no manifest
     * the answer is false.
     */
    private fun hasRankingForSelection(rankingSourceKey: String, positionKey: String): Boolean {
        val isAdpOrDefaultRank = "default_rank" == rankingSourceKey
                || "adp" == rankingSourceKey
                || "my_rank" == rankingSourceKey

        return if (isAdpOrDefaultRank) {
            true
        } else {
            val rankingSourceManifest = mListener!!.getRankingSourceManifest()
            if (rankingSourceManifest == null) {
                false
            } else if ("ALL PLAYERS" == positionKey) {
                rankingSourceManifest.hasOverallRanking(rankingSourceKey)
            } else {
                rankingSourceManifest.isPositionRanked(rankingSourceKey, positionKey)
            }
        }
    }

    private fun doPlayerPoolUpdate() {
        // Spinner or checkbox callbacks can fire before the adapter exists or after the view is
        // gone.
        if (isDetached || mPlayerPoolAdapter == null) return
        val showDrafted = binding.showDraftedCheckbox.isChecked
        val rookiesOnly = binding.rookiesOnlyCheckbox.isChecked
        // Empty spinners, or a selection out of range, give null, which counts as no filter for
        // that field.
        val rankSource = if (binding.draftRoomPlayersProjectionsSpinner.items.isNotEmpty()) {
            binding.draftRoomPlayersProjectionsSpinner.items.getOrNull(binding.draftRoomPlayersProjectionsSpinner.selectedItemIndex)?.keys?.get(RANKING_SOURCE_FILTER_KEY)
        } else null
        val draftRoomPositionFilter = if (binding.draftRoomPlayersPosSpinner.items.isNotEmpty()) {
            binding.draftRoomPlayersPosSpinner.items.getOrNull(binding.draftRoomPlayersPosSpinner.selectedItemIndex)?.keys?.get(POSITION_FILTER_KEY)
        } else null

        // The adapter learns the source even when no query follows, so that it can show the
        // correct rank column.
        mPlayerPoolAdapter!!.setRankSource(rankSource)
        // check and notify user of no ranking for the selected rank source and position
        if (rankSource == null || draftRoomPositionFilter == null ||
                hasRankingForSelection(rankSource, draftRoomPositionFilter)) {
            // show the loading page
            binding.switcher.displayedChild = SWITCHER_PAGE_LOADING
            // Sets the message shown if the query returns no players.
            binding.switcher.setEmptyMessage(getString(R.string.draft_room_no_players_found))

            // update pool with new params : show drafted, show rookies..
            mManagedRankedPlayersPool!!.queryForPlayers(
                draftRoomPositionFilter,
                rankSource,
                showDrafted,
                rookiesOnly
            )
        } else {
            // The selection has no analyst ranking, so the list is cleared and this message is
            // shown instead of querying.
            binding.switcher.setEmptyMessage(getString(R.string.draft_room_no_analyst_rank))
            mPlayerPoolAdapter!!.swapCursor(null)
        }
    }

    /**
     * Shared by both checkboxes; either one changing requeries with the current state of both.
     */
    var mItemCheckChangedListener: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean -> doPlayerPoolUpdate() }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMainThread(event: Events.DraftRoomNewStateEvent?) {
        Logger.d("DraftRoomPlayerPoolFragment.onEvent - NEW STATE...")
        mListener?.let {
            mPlayerPoolAdapter!!.enableDraftButton(shouldEnableDraftingOption(it.isUserOnTheClock()))
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMainThread(event: Events.CollapsePlayerView) {
        // Does nothing once the view is destroyed and the manager is null.
        mRecyclerViewExpandableItemManager?.collapseGroup(event.position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMainThread(event: Events.UserOnTheClockEvent) {
        if (isDetached || mPlayerPoolAdapter == null) return
        Logger.d("Events.UserOnTheClockEvent -- enable draft: " + event.enableDraft)
        // Recomputes only when the adapter's current state differs from the event. Example: the
        // button is disabled and enableDraft is true; the button turns on only if the room is also
        // picking.
        if (mPlayerPoolAdapter!!.isDraftButtonEnabled() != event.enableDraft) {
            mPlayerPoolAdapter!!.enableDraftButton(shouldEnableDraftingOption(event.enableDraft))
        }
    }

    companion object {
        private val TAG = "DraftRoomPlayerPoolFragment"
        private const val ARG_MY_FANTASY_TEAM = "arg_param1"
        private const val ARG_DRAFT_LEAGUE_ID = "arg_param2"

        /**
         * The arguments written here are read back in onCreate.
         */
        fun newInstance(myFantasyTeam: FantasyTeam?, draftLeagueId: String?): DraftRoomPlayerPoolFragment {
            return DraftRoomPlayerPoolFragment().also {
                val args = Bundle()
                args.putParcelable(ARG_MY_FANTASY_TEAM, myFantasyTeam)
                args.putString(ARG_DRAFT_LEAGUE_ID, draftLeagueId)
                it.arguments = args
            }
        }

        /**
         * Default spinner index used when no source was saved.
         */
        private const val RANKING_SOURCE_CBS = 1
        private const val RANKING_SOURCE_FILTER_KEY = "ranking_source_key"
        private const val POSITION_FILTER_KEY = "position_key"
        /**
         * Index of the loading child inside the switcher.
         */
        private const val SWITCHER_PAGE_LOADING = 0
        private const val SELECTED_RANKING_SOURCE = "selected_ranking_source"
    }
}
