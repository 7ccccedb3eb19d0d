/*
 * Runs the game tracker tabs by wiring the host activity's own ViewPager2 and tab layout rather
 * than inflating a view of its own. newInstance packs the team, team id, matchup id and period
 * into arguments, and onCreate reads them back. onCreateView then builds a
 * NativeGameTrackerStatePagerAdapter from the team and binds tabs to pages with a
 * TabLayoutMediator. The host activity must implement NativeGameTrackerListener, and each onStart
 * asks it to fetch tracker data without a progress dialog.
 */
package com.renvivex.sports.fantasy.ui.gametracker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.widget.AppBarTabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.orhanobut.logger.Logger

class NativeGameTrackerFragment  : Fragment() {

    /**
     * Parceled team handed to the pager adapter; it must be present by onCreateView, where it is
     * unwrapped with !!.
     */
    private var mMyTeam: MyFantasyTeam? = null

    private var mNativeGameTrackerListener: NativeGameTrackerListener? = null

    var mViewPager: ViewPager2? = null
    private var mAdapter: NativeGameTrackerStatePagerAdapter? = null
    var mAppBarTabLayout: AppBarTabLayout? = null
    var mTeamId: String? = null
    var mMatchupId: String? = null
    var mPeriod: String? = null


    /**
     * Implemented by the host activity, which does the actual loading; this fragment only triggers
     * it.
     */
    interface NativeGameTrackerListener {
        fun fetchGameTrackerData(showProgressDialog: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the listener fails at attach time, with a message naming
        // the interface, instead of failing later in onStart.
        mNativeGameTrackerListener = try {
            context as NativeGameTrackerListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Context must implement NativeGameTrackerListener")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With Bundle.EMPTY every read falls back: the team becomes null, the team and matchup ids
        // become "", and the period becomes "0". The same defaults apply when newInstance stored a
        // null string.
        val args = arguments ?: Bundle.EMPTY

        mMyTeam = args.getParcelable("extra_my_fantasy_team")
        mTeamId = args.getString(ARG_TEAM_ID, "")
        mMatchupId = args.getString(ARG_MATCHUP_ID, "")
        mPeriod = args.getString(ARG_PERIOD, "0")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // the pager and tabs live in the host activity's layout
        mViewPager = requireActivity().findViewById(R.id.view_pager)
        mAppBarTabLayout = requireActivity().findViewById(R.id.appbar)

        // The adapter is tied to this fragment's lifecycle, so its page fragments are child
        // fragments of this one.
        mAdapter = NativeGameTrackerStatePagerAdapter(
                requireActivity(),
                this,
                mMyTeam!!
        )
        // With at most three pages, a limit of three keeps every page alive, so swiping never
        // recreates a result fragment or drops its data.
        mViewPager!!.offscreenPageLimit = 3
        mViewPager!!.adapter = mAdapter

        // The mediator makes one tab per adapter item and takes each title from getPageTitle; the
        // activity layout must contain both views, or the !! unwraps throw.
        TabLayoutMediator(mAppBarTabLayout?.getTabLayout()!!, mViewPager!!) { tab, position ->
            tab.setCustomView(R.layout.slidingtab_type_1)
            tab.text = mAdapter?.getPageTitle(position)
        }.attach()

        // Returning null leaves this fragment without a view; everything it shows lives in the
        // activity's pager.
        return null
    }

    override fun onStart() {
        super.onStart()
        Logger.d("NativeGameTrackerFraagment.onStart...")
        // Runs on every start, including a return from the background, so the data is re-fetched
        // each time the screen becomes visible.
        mNativeGameTrackerListener?.fetchGameTrackerData(false)
    }

    private fun isFragmentAvailable(): Boolean {
        return activity != null && !isDetached
    }

    companion object {

        val TAG = "NativeGameTrackerFragment"
        private const val ARG_TEAM_ID = "team_id"
        private const val ARG_MATCHUP_ID = "matchup_id"
        private const val ARG_PERIOD = "period"

        /**
         * Any argument may be null; for example, a null matchupId is read back in onCreate as "".
         */
        fun newInstance(
                myTeam: MyFantasyTeam?,
                teamId: String?,
                matchupId: String?,
                period: String?
        ): NativeGameTrackerFragment {
            val fragment = NativeGameTrackerFragment()
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myTeam)
            args.putString(ARG_TEAM_ID, teamId)
            args.putString(ARG_MATCHUP_ID, matchupId)
            args.putString(ARG_PERIOD, period)
            fragment.arguments = args
            return fragment
        }
    }

}
