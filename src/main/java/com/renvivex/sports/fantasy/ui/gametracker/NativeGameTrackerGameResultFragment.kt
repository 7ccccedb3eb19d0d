/*
 * Shows one game tracker page (today, this period or categories) as a list, and switches to an
 * empty message when the adapter has no rows. The scoring type, page position and team come from
 * arguments set by newInstance, and together they fix the adapter's list type when the view is
 * created. The host activity must implement NativeGameTracker.NativeGameTrackerResultListener. In
 * onViewCreated the fragment pulls the host's current data and progress state once. Between
 * onStart and onStop it is registered with the host, which can push later results through
 * setGametrackerData and showProgressIndicator. Pull-to-refresh posts an OnRefreshEvent on the
 * default EventBus instead of calling the host directly.
 */
package com.renvivex.sports.fantasy.ui.gametracker

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import selvimex.sticky.widget.StickyHeaderDecoration
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.gametracker.NativeGameTrackerResult
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import org.greenrobot.eventbus.EventBus

class NativeGameTrackerGameResultFragment : Fragment(), NativeGameTracker.DataConsumer {
    private var mNativeGameTrackerResultListener: NativeGameTracker.NativeGameTrackerResultListener? = null
    var mRefreshLayout: SwipeRefreshLayout? = null

    var mRecyclerView: RecyclerView? = null
    var mViewFlipper: ViewFlipper? = null
    var mEmptyMessage: TextView? = null
    var mAdapter: NativeGameTrackerAdapter? = null
    /**
     * Last progress state requested, kept so it can be applied once the view exists.
     */
    private var mShowProgressIndicator = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the listener fails here, at attach time.
        mNativeGameTrackerResultListener = try {
            context as NativeGameTracker.NativeGameTrackerResultListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                    "Context must implement NativeGameTrackerResultListener"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_native_gametracker_game_result, container, false)
        mRefreshLayout = view.findViewById(R.id.refresh_layout)
        mRecyclerView = view.findViewById(R.id.recycler_view)
        mViewFlipper = view.findViewById(R.id.view_pager)
        mEmptyMessage = view.findViewById(R.id.empty_state_message)

        // Worked cases: h2hcats at position 2 gets the category list, while h2hcats at position 0
        // or 1 and h2hpts get the two-player list. Ranked, roto and unknown types get the
        // one-player list. A missing scoring type throws at the adapter construction below.
        val gameScoringType = requireArguments().getString(GAMETRACKER_SCORING_TYPE_PARAM)
        val position = requireArguments().getInt(GAMETRACKER_POSITION_PARAM)
        // list type for the adapter; the categories tab of an h2hcats league gets its own
        val listType = when (gameScoringType) {
            "ranked", "roto" -> NativeGameTrackerAdapter.VIEW_TYPE_ONE_PLAYER
            "h2hcats" -> if (position == NativeGameTrackerStatePagerAdapter.ITEM_CATS) NativeGameTrackerAdapter.VIEW_TYPE_CATEGORY else NativeGameTrackerAdapter.VIEW_TYPE_TWO_PLAYERS
            "h2hpts" -> NativeGameTrackerAdapter.VIEW_TYPE_TWO_PLAYERS
            else -> NativeGameTrackerAdapter.VIEW_TYPE_ONE_PLAYER
        }
        // True only on the this-period tab: position 1 gives true, and positions 0 and 2 give
        // false.
        val period = position == NativeGameTrackerStatePagerAdapter.ITEM_THIS_PERIOD
        // The team argument is required; if it is absent the !! throws.
        val myTeam = requireArguments().getParcelable<Parcelable>(GAMETRACKER_MYTEAM_PARAM)!! as MyFantasyTeam
        mAdapter = NativeGameTrackerAdapter(myTeam, gameScoringType!!, period, listType)
        mRecyclerView!!.adapter = mAdapter
        mRecyclerView!!.layoutManager = LinearLayoutManager(activity)
        // Sticky headers are added on every tab except the categories tab.
        if (position != NativeGameTrackerStatePagerAdapter.ITEM_CATS) mRecyclerView!!.addItemDecoration(StickyHeaderDecoration(requireContext()))
        // Refresh goes through the event bus. The spinner state afterwards is driven only through
        // showProgressIndicator.
        mRefreshLayout!!.setOnRefreshListener { EventBus.getDefault().post(Events.OnRefreshEvent(true)) }
        return view;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages can be created after the host already holds data, so the current result and
        // progress state are read here instead of waiting for a push.
        if (null != mNativeGameTrackerResultListener) {
            mShowProgressIndicator = mNativeGameTrackerResultListener!!.showProgressIndicator()
            setGametrackerData(mNativeGameTrackerResultListener!!.data)
        }
        // Runs even without a listener, applying the stored value, which defaults to false.
        showProgressIndicator(mShowProgressIndicator)
    }

    override fun onStart() {
        super.onStart()
        // The host pushes updates only to registered pages, so a stopped page stops receiving them
        // until its next start.
        if (null != mNativeGameTrackerResultListener) mNativeGameTrackerResultListener!!.onRegisterResultFragment(this)
    }

    override fun onStop() {
        if (null != mNativeGameTrackerResultListener) mNativeGameTrackerResultListener!!.onUnregisterResultFragment(this)
        super.onStop()
    }

    /**
     * The value is stored even while the refresh layout is not visible; the spinner is changed
     * only when it is visible.
     */
    fun showProgressIndicator(value: Boolean) {
        mShowProgressIndicator = value
        if (mRefreshLayout!!.visibility == View.VISIBLE) mRefreshLayout!!.isRefreshing = value
    }

    /**
     * Calls made before onCreateView find no adapter and are ignored. Null data is passed to the
     * adapter as is. An adapter reporting zero items flips to the empty child (index 1); otherwise
     * the content child (index 0) is shown.
     */
    override fun setGametrackerData(data: NativeGameTrackerResult?) {
        if (null != mAdapter) {
            with(mAdapter) {
                if (null != this) {
                    this.setData(data)
                    if (itemCount == 0) {
                        mViewFlipper?.displayedChild = VIEW_FLIPPER_EMPTY_INDEX
                        mEmptyMessage?.text = getString(R.string.gametracker_empty_view)
                    } else {
                        mViewFlipper?.displayedChild = VIEW_FLIPPER_CONTENT_INDEX
                    }
                }
            }
        }
    }

    /**
     * Read from the arguments on each access; it matches the pager position this page was created
     * for.
     */
    val position: Int
        get() = requireArguments().getInt(GAMETRACKER_POSITION_PARAM)

    companion object {
        // Argument keys shared by newInstance and the reads in onCreateView.
        private const val GAMETRACKER_MYTEAM_PARAM = "arg_param3"
        private const val GAMETRACKER_SCORING_TYPE_PARAM = "arg_param1"
        private const val GAMETRACKER_POSITION_PARAM = "arg_param2"
        // Child order inside the layout's ViewFlipper: the list comes first, the empty message
        // second.
        private const val VIEW_FLIPPER_CONTENT_INDEX = 0
        private const val VIEW_FLIPPER_EMPTY_INDEX = 1
        fun newInstance(
                myTeam: MyFantasyTeam?,
                leagueScoringType: String?,
                position: Int
        ): NativeGameTrackerGameResultFragment {
            val fragment = NativeGameTrackerGameResultFragment()
            val args = Bundle()
            args.putString(GAMETRACKER_SCORING_TYPE_PARAM, leagueScoringType)
            args.putInt(GAMETRACKER_POSITION_PARAM, position)
            args.putParcelable(GAMETRACKER_MYTEAM_PARAM, myTeam)
            fragment.arguments = args
            return fragment
        }
    }
}
