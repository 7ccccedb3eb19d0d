/*
 * Shows the header of a fantasy game tracker screen for one team's matchup. newInstance stores the
 * team and matchup id in the arguments, and onCreate reads them back. onAttach requires the host
 * Context to implement NativeGameTrackerResultListener. Between onStart and onStop the fragment is
 * registered with that host. The host hands it results through setGametrackerData, which fills
 * whichever header view the chosen layout provided.
 */
package com.renvivex.sports.fantasy.ui.gametracker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renvivex.sports.fantasy.model.gametracker.NativeGameTrackerResult
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.widget.gametracker.HeadToHeadHeaderView
import com.renvivex.sports.fantasy.widget.gametracker.RankRotoHeaderView

class HeroFragment : Fragment(), NativeGameTracker.DataConsumer {

    var mHeadToHeadHeaderView: HeadToHeadHeaderView? = null
    var mRankRotoHeaderView: RankRotoHeaderView? = null

    private var mMyTeam: MyFantasyTeam? = null
    private var mMatchupId: String? = null
    private var mNativeGameTrackerResultListener: NativeGameTracker.NativeGameTrackerResultListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty Bundle, so both fields stay null instead of
        // throwing here.
        val args = arguments ?: Bundle.EMPTY
        mMyTeam = args.getParcelable("extra_my_fantasy_team")
        mMatchupId = args.getString("arg_param1")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the listener fails at attach time, with a clearer
            // message than the plain cast would give.
            mNativeGameTrackerResultListener = context as NativeGameTracker.NativeGameTrackerResultListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Context must implement NativeGameTrackerResultListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val layoutResId: Int
        // "h2hpts" and "h2hcats" pick the head-to-head layout; "roto", "ranked", null or any other
        // value picks the ranked/roto layout.
        when (mMyTeam!!.leagueScoringType) {
            "h2hpts", "h2hcats" ->
                layoutResId = com.renvivex.sports.fantasy.R.layout.fragment_native_gt_hero_h2h_fragment
            "roto", "ranked", null ->
                layoutResId = com.renvivex.sports.fantasy.R.layout.fragment_native_gt_hero_ranked_roto_fragment
            else ->
                layoutResId = com.renvivex.sports.fantasy.R.layout.fragment_native_gt_hero_ranked_roto_fragment
        }

        val rootView = inflater.inflate(layoutResId, container, false)
        // Either lookup can yield null if the inflated layout lacks that id; setGametrackerData
        // skips any header that is null.
        mHeadToHeadHeaderView = rootView.findViewById(com.renvivex.sports.fantasy.R.id.gametracker_h2h_header)
        mRankRotoHeaderView = rootView.findViewById(com.renvivex.sports.fantasy.R.id.gametracker_rank_roto_header)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // The fragment is registered only while started; onStop unregisters it before calling
        // super.
        mNativeGameTrackerResultListener?.onRegisterResultFragment(this)
    }

    override fun onStop() {
        mNativeGameTrackerResultListener?.onUnregisterResultFragment(this)
        super.onStop()
    }

    /**
     * Nothing happens on null data or missing live scoring. With a single team, the head-to-head
     * header stays as it was and only the rank/roto header shows teams[0].
     */
    override fun setGametrackerData(data: NativeGameTrackerResult?) {
        val liveScoring = data?.liveScoringBody?.live_scoring
        if (liveScoring != null) {
            val teams = liveScoring.teams
            if (mHeadToHeadHeaderView != null && teams != null) {
                // The head-to-head header needs two teams: teams[0] and teams[1].
                if (teams.indices.contains(1)) {
                    mHeadToHeadHeaderView!!.visibility = View.VISIBLE
                    mHeadToHeadHeaderView!!.setTeams(mMyTeam?.leagueScoringType, teams[0], teams[1], mMatchupId!!)
                }
            }

            if (mRankRotoHeaderView != null) {
                if (teams != null && !teams.isEmpty()) {
                    mRankRotoHeaderView?.visibility = View.VISIBLE
                    // The flag is true only when the scoring type is exactly "ranked".
                    mRankRotoHeaderView?.setTeam(teams[0], "ranked" == mMyTeam!!.leagueScoringType)
                }
            }
        }
    }

    companion object {

        fun newInstance(team: MyFantasyTeam?, matchupId: String?): HeroFragment {
            val fragment = HeroFragment()
            val args = Bundle()
            // These keys must match the ones read in onCreate.
            args.putParcelable("extra_my_fantasy_team", team)
            args.putString("arg_param1", matchupId)
            fragment.arguments = args
            return fragment
        }
    }
}
