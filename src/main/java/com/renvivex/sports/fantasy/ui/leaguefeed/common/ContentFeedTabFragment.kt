/*
 * Base fragment for one league-feed tab. It inflates the layout, finds the recycler, view flipper,
 * error and empty views, and leaves recycler, refresh and LiveData setup to subclass hooks.
 * onViewCreated runs those hooks in a fixed order and resets the LeagueFeedViewModel feed when
 * state is being restored. The adapter a subclass creates receives the fragment's resume, pause
 * and destroy-view calls. The fantasy team comes from the arguments or, failing that, from the
 * hosting BaseActivity.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.common

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentLeagueFeedTopBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.leaguefeed.LeagueFeedViewModel

abstract class ContentFeedTabFragment : BaseFragment() {

    /**
     * Must be set by a subclass before onResume, because onResume, onPause and onDestroyView
     * dereference it with !!.
     */
    protected var mContentFeedAdapter: ContentFeedAdapter? = null
    /**
     * viewModels() scopes the LeagueFeedViewModel to this fragment and creates it lazily the first
     * time mViewModel is read.
     */
    private val mViewModelDelegate = viewModels<LeagueFeedViewModel>()

    protected val mViewModel: LeagueFeedViewModel
        get() = mViewModelDelegate.value

    private var mMyFantasyTeam: MyFantasyTeam? = null
    var mRecyclerView: RecyclerView? = null
    var viewFlipper: ViewFlipper? = null
    var errorMessage: TextView? = null
    var retryButton: Button? = null
    var emptyMessage: TextView? = null

    override fun onResume() {
        super.onResume()
        mContentFeedAdapter!!.resume()
        onBecomeUserVisible()
    }

    override fun onPause() {
        super.onPause()
        mContentFeedAdapter!!.pause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: Bundle.EMPTY
        mMyFantasyTeam = args.getParcelable("extra_my_fantasy_team")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mContentFeedAdapter!!.destroy()
        _binding = null
    }

    var _binding: ViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateBinding(inflater, container, false)
        // Subclasses may override inflateBinding. The ids looked up below must exist in whatever
        // layout it inflates, or findViewById returns null for them.
        doViewBinding(_binding!!.root)

        val view: View = _binding!!.getRoot()
        mRecyclerView = view.findViewById(R.id.recycler_view)
        viewFlipper = view.findViewById(R.id.view_flipper)
        errorMessage = view.findViewById(R.id.vf_error_message)
        retryButton = view.findViewById(R.id.vf_error_retry_button)
        emptyMessage = view.findViewById(R.id.empty_state_message)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressIndicator(true)
        setupRecyclerView()
        setupRefreshLayout()
        // Order matters here: the recycler view and refresh layout are set up before the LiveData
        // observers are registered.
        setupViewModel()
        if (null != savedInstanceState) {
            // A non-null bundle means the fragment is being recreated, so the view model's feed is
            // reset.
            mViewModel.resetLeagueFeed()
        }
    }

    private fun setupViewModel() {
        setupLiveDataObservers()
    }

    /**
     * Returns an instance of view-binding.
     *
     * @param inflater           [LayoutInflater]
     * @param container          [ViewGroup]
     * @param attachToRoot       [Boolean]
     *
     * @return [ViewBinding]
     */
    protected open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        return FragmentLeagueFeedTopBinding.inflate(inflater, container, attachToRoot)
    }

    protected val myFantasyTeam: MyFantasyTeam?
        get() {
            // Cached after the first successful lookup. If the host is not a BaseActivity, the
            // value stays null and the lookup repeats on the next call.
            if (null != mMyFantasyTeam) {
                return mMyFantasyTeam
            }

            val activity: Activity? = activity
            if (activity is BaseActivity) {
                mMyFantasyTeam = activity.myFantasyTeam
            }
            return mMyFantasyTeam
        }
    protected abstract fun setupLiveDataObservers()

    protected abstract fun setupRecyclerView()

    protected abstract fun setupRefreshLayout()

    protected abstract fun onBecomeUserVisible()

    companion object {
        // Child indexes of the ViewFlipper for the content, empty and error states.
        const val VIEW_FLIPPER_CONTENT_INDEX: Int = 0
        const val VIEW_FLIPPER_EMPTY_INDEX: Int = 1
        const val VIEW_FLIPPER_ERROR_INDEX: Int = 2
    }
}
