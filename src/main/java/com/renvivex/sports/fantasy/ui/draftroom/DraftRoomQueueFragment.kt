/*
 * Shows the user's draft queue for one sport and league as an expandable, drag-reorderable list,
 * loaded from the draft queue content provider through a cursor loader. Arguments from newInstance
 * are read in onCreate, and the loader is started once the hosting activity reports ON_CREATE. The
 * view is built in onViewCreated, where the adapter is wrapped first for expansion and then for
 * dragging. Between onStart and onStop, a ContentObserver restarts the loader when provider data
 * changes, and an EventBus subscription switches the adapter's draft button. An adapter observer
 * swaps between the empty view and the list, and onDestroyView releases the managers and wrapped
 * adapters.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import androidx.fragment.app.Fragment
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.graphics.drawable.NinePatchDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentDraftRoomQueueBinding
import com.renvivex.sports.fantasy.provider.DraftQueueContract
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(Fragment::class)
class DraftRoomQueueFragment : Hilt_DraftRoomQueueFragment(), LoaderManager.LoaderCallbacks<Cursor>, LifecycleObserver {

    // region Member variables

    private var _binding: FragmentDraftRoomQueueBinding? = null
    /**
     * Non-null view binding, valid only between onCreateView and onDestroyView; reading it outside
     * that window throws.
     */
    private val binding: FragmentDraftRoomQueueBinding get() = _binding!!

    private var mAdapter: PlayerQueueAdapter? = null
    private var mAdapterDataObserver: RecyclerView.AdapterDataObserver? = null
    private var mContentObserver: ContentObserver? = null
    private var mDraftLeagueId: String? = null
    private var mDraftTeamId: String? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private var mListener: DraftRoomListener? = null
    private var mMyFantasyTeam: FantasyTeam? = null
    private var mRecyclerViewDragDropManager: RecyclerViewDragDropManager? = null
    private var mRecyclerViewExpandManager: RecyclerViewExpandableItemManager? = null
    private var mWrappedAdapter: RecyclerView.Adapter<*>? = null

    // endregion Member variables

    // region Activity/Fragment lifecycle overrides

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment must implement DraftRoomListener, which supplies the on-the-clock
        // state read in onStart.
        mListener = try {
            parentFragment as DraftRoomListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$parentFragment must implement DraftRoomListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-argument Handler binds to the looper of the calling thread, so onChange runs on
        // the main thread that calls onCreate.
        val handler = Handler()
        mContentObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                // Skips the restart once the fragment has no activity or has been detached, since
                // LoaderManager needs a live host.
                if (activity == null || isDetached) {
                    return
                }
                // Restart the player loader now that there are new draft player items
                LoaderManager.getInstance(this@DraftRoomQueueFragment)
                    .restartLoader(QUEUE_LOADER_ID, null, this@DraftRoomQueueFragment)
            }
        }

        // These keys are filled by newInstance; the team's sport and the league id later become
        // the loader's selection arguments.
        mMyFantasyTeam = requireArguments().getParcelable(ARG_MY_FANTASY_TEAM)
        mDraftLeagueId = requireArguments().getString(ARG_DRAFT_LEAGUE_ID)
        mDraftTeamId = requireArguments().getString(ARG_DRAFT_TEAM_ID)

        // Trigger lifecycle event annotation to init loaders
        requireActivity().lifecycle.addObserver(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDraftRoomQueueBinding.inflate(inflater, container, false)

        binding.draftRoomQueueList.addPaddingForNavigation()
        binding.draftRoomQueueList.setClipToPadding(false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recycler View Manager
        mLayoutManager = LinearLayoutManager(activity)
        mRecyclerViewDragDropManager = RecyclerViewDragDropManager().also {
            // start dragging after long press
            it.setInitiateOnLongPress(true)
        }
        // A null saved state means expansion state is not restored after recreation.
        mRecyclerViewExpandManager = RecyclerViewExpandableItemManager(null)

        // Drag & Drop
        mRecyclerViewDragDropManager!!.setDraggingItemShadowDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.horizontal_shadow
            ) as NinePatchDrawable?
        )

        // Adapter
        // Create the PlayerQueueAdapter and wrap
        mAdapter = PlayerQueueAdapter(mRecyclerViewExpandManager!!)

        // Wrap order matters: the expandable wrapper is innermost and the drag wrapper outermost,
        // and only the outermost adapter is given to the RecyclerView.
        mWrappedAdapter = mRecyclerViewExpandManager!!.createWrappedAdapter(mAdapter!!) // wrap for Expanding
        mWrappedAdapter = mRecyclerViewDragDropManager!!.createWrappedAdapter(mWrappedAdapter!!) // wrap for Dragging

        // Animation
        val animator = RefactoredDefaultItemAnimator()

        // Set the LayoutManager, Adapter, Item Animator and the Recycler View managers
        binding.draftRoomQueueList.setLayoutManager(mLayoutManager)
        binding.draftRoomQueueList.setAdapter(mWrappedAdapter!!) // requires *wrapped* adapter
        binding.draftRoomQueueList.setItemAnimator(animator)
        binding.draftRoomQueueList.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        // Both managers attach after the wrapped adapter is set on the list.
        mRecyclerViewDragDropManager!!.attachRecyclerView(binding.draftRoomQueueList)
        mRecyclerViewExpandManager!!.attachRecyclerView(binding.draftRoomQueueList)

        // The list starts hidden and is shown only after the data observer sees at least one
        // group.
        binding.draftRoomQueueList.setVisibility(View.GONE)
        // Toggle between the empty view and the list whenever the adapter data changes
        mAdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            // Only the full-change callback is overridden, so item-range notifications leave the
            // empty or list visibility unchanged.
            override fun onChanged() {
                super.onChanged()
                if (activity == null || isDetached) {
                    return
                }
                // For example, a query returning no queued players gives groupCount 0, so the
                // empty view is shown and the list is hidden.
                if (mAdapter!!.groupCount == 0) {
                    binding.empty.setVisibility(View.VISIBLE)
                    binding.draftRoomQueueList.setVisibility(View.GONE)
                } else {
                    binding.empty.setVisibility(View.GONE)
                    binding.draftRoomQueueList.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    // endregion Activity/Fragment lifecycle overrides

    // region Loader callbacks

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initLoadersOnActivityCreated() {
        // initLoader reuses an existing loader with id 20 if one exists, such as after a
        // configuration change, instead of querying again.
        LoaderManager.getInstance(this).initLoader(QUEUE_LOADER_ID, null, this)
        // Only needed once, so stop observing the activity lifecycle.
        requireActivity().lifecycle.removeObserver(this)
    }

    // endregion Loader callbacks

    override fun onStart() {
        super.onStart()
        // Each registration here has a matching unregistration in onStop, so no callbacks arrive
        // while the fragment is stopped.
        EventBus.getDefault().register(this)
        requireActivity().contentResolver
            .registerContentObserver(DraftQueueContract.CONTENT_URI, true, mContentObserver!!)
        mAdapter!!.registerAdapterDataObserver(mAdapterDataObserver!!)
        // Events posted while stopped are missed, so the draft button state is refreshed from the
        // listener on each start.
        if (mListener != null) {
            mAdapter!!.enableDraftButton(mListener!!.isUserOnTheClock())
        }
    }

    override fun onPause() {
        // Cancels any drag in progress so that a drag is not left half-done when the fragment
        // leaves the foreground.
        if (null != mRecyclerViewDragDropManager) {
            mRecyclerViewDragDropManager!!.cancelDrag()
        }
        super.onPause()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        requireActivity().contentResolver.unregisterContentObserver(mContentObserver!!)
        mAdapter!!.unregisterAdapterDataObserver(mAdapterDataObserver!!)
        super.onStop()
    }

    /**
     * The managers are released before the wrappers and the binding is cleared last, so nothing
     * keeps the destroyed view alive.
     */
    override fun onDestroyView() {
        if (null != mRecyclerViewDragDropManager) {
            mRecyclerViewDragDropManager!!.release()
            mRecyclerViewDragDropManager = null
        }

        if (null != mRecyclerViewExpandManager) {
            mRecyclerViewExpandManager!!.release()
            mRecyclerViewExpandManager = null
        }

        if (null != mWrappedAdapter) {
            // Releases every wrapper layer around the base adapter in one call.
            WrapperAdapterUtils.releaseAll(mWrappedAdapter)
            mWrappedAdapter = null
        }

        mAdapter = null
        mLayoutManager = null
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        Logger.d("DraftRoomQueue onCreateLoader id: $id select: sport=? AND league_id=?")
        Logger.d("DraftRoomQueue onCreateLoader sport: " + mMyFantasyTeam!!.sport + " leagueId: " + mDraftLeagueId)
        // A null projection returns all columns, and a null sort order leaves ordering to the
        // provider; the two placeholders take sport and league id in that order.
        return CursorLoader(requireActivity(), DraftQueueContract.CONTENT_VIEW_URI, null, "sport=? AND league_id=?",
            arrayOf(mMyFantasyTeam!!.sport, mDraftLeagueId), null
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        // Data is ignored if the view was already destroyed and mAdapter is null, or if the loader
        // id is not the queue loader.
        if (mAdapter != null && loader.id == QUEUE_LOADER_ID) {
            mAdapter!!.swapCursor(data)
        }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        // Drops the adapter's cursor so that the closed or reset cursor is no longer read.
        mAdapter?.swapCursor(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.UserOnTheClockEvent) {
        // Runs on the main thread through ThreadMode.MAIN, and calls enableDraftButton only when
        // the requested state differs from the current one.
        if (!isDetached && mAdapter != null) {
            Logger.d("Events.UserOnTheClockEvent -- enable draft: " + event.enableDraft)
            if (mAdapter!!.isDraftButtonEnabled != event.enableDraft) {
                mAdapter!!.enableDraftButton(event.enableDraft)
            }
        }
    }

    companion object {

        /**
         * Bundle keys shared by newInstance and onCreate.
         */
        private const val ARG_MY_FANTASY_TEAM = "arg_param1"
        private const val ARG_DRAFT_LEAGUE_ID = "arg_param2"
        private const val ARG_DRAFT_TEAM_ID = "arg_param3"
        /**
         * LoaderManager id for the queue cursor, checked again in onLoadFinished.
         */
        private const val QUEUE_LOADER_ID = 20

        /** Use this factory method to create a new instance of
         * this fragment using the provided mParameters.
         *
         * @param myFantasyTeam my fantasy team.
         * @param draftLeagueId my draft league id.
         * @param draftTeamId my draft team id.
         * @return A new instance of fragment DraftRoomQueueFragment.
         */
        fun newInstance(myFantasyTeam: FantasyTeam?, draftLeagueId: String?, draftTeamId: String?): DraftRoomQueueFragment {
            // Creates the fragment with its arguments set, because onCreate reads them with
            // requireArguments and throws if they are missing.
            val fragment = DraftRoomQueueFragment()
            val args = Bundle()
            args.putParcelable(ARG_MY_FANTASY_TEAM, myFantasyTeam)
            args.putString(ARG_DRAFT_LEAGUE_ID, draftLeagueId)
            args.putString(ARG_DRAFT_TEAM_ID, draftTeamId)
            fragment.setArguments(args)
            return fragment
        }
    }
}
