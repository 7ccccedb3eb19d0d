/*
 * Shows the league home list of section cards for the selected fantasy team, with its data coming
 * from the LeagueHomeViewModel shared with the host activity. onViewCreated builds the adapter and
 * its click handlers, reads the team from the arguments, then observes two LiveData streams: team
 * changes, which clear the list, and app home responses, which pick the switcher page and pass the
 * cards to the adapter. Pull to refresh, and a stale response on resume, both post an
 * AppHomeRequestEvent on EventBus instead of fetching data here. Most "more" handlers open another
 * screen for the current team, and they do nothing until a team has arrived.
 */
package com.renvivex.sports.fantasy.ui.leaguehome.all

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.leaguehome.AppHomeBody
import com.renvivex.sports.fantasy.data.leaguehome.sections.HeadlinesSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.PlayerUpdatesSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.RosterTrendsSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.TransactionsSection
import com.renvivex.sports.fantasy.data.leaguehome.sections.VodSection
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.FragmentLeagueHomeAllSectionsBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.ui.draftadvice.DraftAdviceActivity
import com.renvivex.sports.fantasy.ui.leaguefeed.LeagueFeedActivity
import com.renvivex.sports.fantasy.ui.leaguehome.Events
import com.renvivex.sports.fantasy.ui.leaguehome.LeagueHomeViewModel
import com.renvivex.sports.fantasy.ui.playernews.PlayerNewsActivity
import com.renvivex.sports.fantasy.ui.research.ResearchActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllSectionsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws outside that
     * span.
     */
    private var _binding: FragmentLeagueHomeAllSectionsBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so its team and response data outlive this fragment's view.
     */
    private val leagueHomeViewModel: LeagueHomeViewModel by activityViewModels()
    private var mAdapter: AllSectionsRecyclerViewAdapter? = null
    private var mMyFantasyTeam: MyFantasyTeam? = null
    private var mCurrentTeam: FantasyTeam? = null
    /**
     * Updated from each successful response; it decides whether the advice "more" link opens
     * research or draft advice.
     */
    private var isDraftCompleted = false
    /**
     * Set only when the host context implements the listener; when it is null, the videos "more"
     * click does nothing.
     */
    private var mFantasyVideosSectionClickListener: FantasyVideosSectionClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentLeagueHomeAllSectionsBinding.inflate(layoutInflater, container, false)
        doViewBinding(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Written by newInstance and may be null; in that case the expired check below is skipped
        // until handleTeamChanged supplies a team.
        mMyFantasyTeam = requireArguments().getParcelable("extra_my_fantasy_team")
        refreshLayout?.setOnRefreshListener(this)

        mMyFantasyTeam?.let {
            if (it.isLeagueExpired) {
                showExpiredMessage()
            }
        }
        // Both observers follow the view lifecycle, so they stop before onDestroyView clears the
        // binding they write to.
        leagueHomeViewModel.currentTeamLD.observe(viewLifecycleOwner) { team -> handleTeamChanged(team) }

        leagueHomeViewModel.appHomeLD.observe(viewLifecycleOwner) { response -> handleAppHomeResponse(response) }
    }

    private fun setupRecyclerView() {
        // Throws if the base activity or its shared preferences are null, because the adapter
        // needs them when it is built.
        mAdapter = AllSectionsRecyclerViewAdapter(getBaseActivity()!!.fantasySharedPref!!).also {
            it.setFantasyAdviceClickHandler(mFantasyAdviceClickHandler)
            it.setPlayerNewsClickHandler(mPlayerNewsClickHandler)
            it.setRosterTrendsClickHandler(mRosterTrendsClickHandler)
            it.setFantasyVideosClickHandler(mFantasyVideosClickHandler)
            it.setFantasyVideoCardClickHandler(mFantasyVideoCardClickHandler)
            it.setFantasyLiveVideoCardClickHandler(mFantasyLiveVideoCardClickHandler)
            it.setTransactionsClickHandler(mTransactionsClickHandler)
        }
        binding.recyclerView.adapter = mAdapter
    }

    private val mFantasyAdviceClickHandler = object : FantasyAdviceSectionViewHolder.FantasyAdviceClickHandler {
        override fun moreClicked(section: HeadlinesSection?) {
            if (mCurrentTeam == null) return

            // A dummy league or hockey skips the draft check and always opens research.
            val isDummyLeague = "dummy-league" == mMyFantasyTeam?.leagueId
            val isHockey = "hockey" == mMyFantasyTeam?.sport

            var intent: Intent
            // For example, a baseball team in a real league before its draft opens
            // DraftAdviceActivity; after the draft it opens research with articles and videos,
            // while a basketball team after its draft gets research with advice only.
            if (isDraftCompleted || isDummyLeague || isHockey) {
                intent = ActivityUtils.IntentBuilder(activity, ResearchActivity::class.java)
                    .myFantasyTeam(MyFantasyTeam.CREATOR.create(mCurrentTeam!!)).build()
                // Only baseball and football get articles and videos; any other sport, including
                // hockey or a null sport, gets advice only.
                if ("baseball" != mMyFantasyTeam?.sport && "football" != mMyFantasyTeam?.sport) {
                    intent.putExtra("extra_display_mode", ResearchActivity.MODE_FANTASY_ADVICE_ONLY)
                } else {
                    intent.putExtra("extra_display_mode", ResearchActivity.MODE_FANTASY_ADVICE_ARTICLES_AND_VIDEOS)
                }
            } else {
                intent = ActivityUtils.IntentBuilder(activity, DraftAdviceActivity::class.java)
                    .myFantasyTeam(MyFantasyTeam.CREATOR.create(mCurrentTeam!!)).build()
            }
            startActivity(intent)
        }
    }

    private val mPlayerNewsClickHandler = object : PlayerNewsSectionViewHolder.PlayerNewsClickHandler {
        override fun moreClicked(section: PlayerUpdatesSection?) {
            if (mCurrentTeam == null) return

            val intent = ActivityUtils.IntentBuilder(activity, PlayerNewsActivity::class.java)
                .myFantasyTeam(MyFantasyTeam.CREATOR.create(mCurrentTeam!!)).build()
            // This checks the league id of mCurrentTeam, while the advice handler checks
            // mMyFantasyTeam; handleTeamChanged sets both from the same team.
            if ("dummy-league" == mCurrentTeam?.league_id) {
                intent.putExtra("PlayerNewsActivity.display.mode", PlayerNewsActivity.MODE_ALL_PLAYER_NEWS_ONLY)
            } else {
                intent.putExtra("PlayerNewsActivity.display.mode", PlayerNewsActivity.MODE_FULL)
            }
            startActivity(intent)
        }
    }

    private val mTransactionsClickHandler = object : TransactionsSectionViewHolder.TransactionsClickHandler {
        override fun moreClicked(section: TransactionsSection?) {
            if (mCurrentTeam == null) return

            val intent = ActivityUtils.IntentBuilder(activity, LeagueFeedActivity::class.java)
                .myFantasyTeam(MyFantasyTeam.CREATOR.create(mCurrentTeam!!)).build()
            // Tells the feed screen to open on the transactions tab instead of its default.
            intent.putExtra("LeagueFeedActivity.startInTransactions", true)
            startActivity(intent)
        }
    }

    private val mRosterTrendsClickHandler = object : RosterTrendsSectionViewHolder.RosterTrendsClickHandler {
        override fun moreClicked(section: RosterTrendsSection?) {
            if (mCurrentTeam == null) return

            val intent = ActivityUtils.IntentBuilder(activity, ResearchActivity::class.java)
                .myFantasyTeam(MyFantasyTeam.CREATOR.create(mCurrentTeam!!)).build()
            intent.putExtra("extra_display_mode", ResearchActivity.MODE_ROSTER_TRENDS_ONLY)
            startActivity(intent)
        }
    }

    private val mFantasyVideosClickHandler = object : FantasyVideosSectionViewHolder.FantasyVideosClickHandler {
        override fun moreClicked(section: VodSection?) {
            // Handled by the host activity; the section argument is ignored.
            mFantasyVideosSectionClickListener?.onAllVideosClicked()
        }
    }

    /**
     * Video card taps need no fragment state; these handlers only post PlayVideoAction on
     * EventBus.
     */
    private val mFantasyVideoCardClickHandler = FantasyVideoCardClickHandler()

    private val mFantasyLiveVideoCardClickHandler = FantasyLiveVideoCardClickHandler()

    /**
     * With no team there is nothing to request, so the spinner stops at once; otherwise
     * handleAppHomeResponse turns it off when the next response arrives.
     */
    override fun onRefresh() {
        if (mCurrentTeam != null) {
            val event = Events.AppHomeRequestEvent(mCurrentTeam!!)
            EventBus.getDefault().post(event)
        } else {
            showProgressIndicator(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FantasyVideosSectionClickListener) {
            mFantasyVideosSectionClickListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mFantasyVideosSectionClickListener = null
    }

    override fun onResume() {
        super.onResume()

        // Ads follow the fragment lifecycle: resumed here, paused in onPause and destroyed with
        // the view.
        mAdapter?.resumeAds()

        // if response is stale then post AppHomeRequest event
        if (leagueHomeViewModel.isAppHomeResponseStale() && mCurrentTeam != null) {
            // Nothing is posted until handleTeamChanged has set a team.
            val event = Events.AppHomeRequestEvent(mCurrentTeam!!)
            EventBus.getDefault().post(event)
        }
    }

    override fun onPause() {
        mAdapter?.pauseAds()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Destroy all the ads
        mAdapter?.destroyAds()

        // setupRecyclerView builds a new adapter on the next onViewCreated, so the old one is
        // dropped along with the view.
        mAdapter = null
        _binding = null
    }

    // ======================================================================================================
    // HANDLER METHODS
    // ======================================================================================================
    private fun handleAppHomeResponse(response: Resource<DataOrError<AppHomeBody>>) {
        // stop refresh indicator
        refreshLayout?.let {
            // Refresh stays disabled while a request is loading or the league is expired;
            // otherwise it is re-enabled after FantasyTeamChanging disabled it.
            it.isEnabled = response !is Resource.Loading && mMyFantasyTeam?.isLeagueExpired != true
            it.isRefreshing = false
        }
        // Loading shows progress, Error shows the empty page, and Success shows the content page
        // with the cards.
        if (response is Resource.Loading) {
            showProgressIndicator(true)
        } else if (response is Resource.Error) {
            showProgressIndicator(false)
            binding.switcher.displayedChild = SWITCHER_EMPTY_PAGE
            with(response) {
                with(data?.data) {
                    if (this?.hasExceptions() == true) {
                        // Only the first server exception's message is shown; with no exceptions,
                        // the text set by the last Success stays.
                        binding.empty.emptyStateMessage.text = response.data?.data?.exceptions!![0].msg
                    }
                }
            }
            // Null sections empty the list, and the draft flag is passed as false.
            mAdapter?.setSectionsAndFantasyTeam(null, mCurrentTeam, false)
        } else if (response is Resource.Success) {
            showProgressIndicator(false)
            binding.switcher.displayedChild = SWITCHER_CONTENT_PAGE
            // Puts back the default message in case an earlier error replaced it.
            binding.empty.emptyStateMessage.text = getString(R.string.no_data_found_msg)

            val sections = response.data?.data?.app_home?.cards
            // A missing app_home counts as a league that has not drafted.
            isDraftCompleted = response.data?.data?.app_home?.isDraftCompleted() ?: false
            mAdapter!!.setSectionsAndFantasyTeam(sections, mCurrentTeam, isDraftCompleted)
        }
    }

    private fun handleTeamChanged(team: FantasyTeam?) {
        // Throws on a null team; the new team replaces the one read from the arguments.
        mMyFantasyTeam = MyFantasyTeam.CREATOR.create(team!!)
        mCurrentTeam = team
        if (mMyFantasyTeam!!.isLeagueExpired) {
            showExpiredMessage()
        }

        // Clear existing view
        mAdapter?.clear()
    }

    /**
     * Runs on the main thread; refresh stays off until handleAppHomeResponse turns it back on for
     * a response that is not Loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.FantasyTeamChanging) {
        // Disable refresh until a new response is received
        // Prevents an ApiRequest during this time
        refreshLayout!!.isEnabled = false
        refreshLayout!!.isRefreshing = false
    }

    private fun showExpiredMessage() {
        // handleAppHomeResponse also keeps refresh off while the league is expired, so it stays
        // disabled after later responses.
        binding.switcher.displayedChild = SWITCHER_EXPIRED_PAGE
        refreshLayout!!.isEnabled = false
        refreshLayout!!.isRefreshing = false
    }

    /**
     * Implemented by the host activity to open the full video list.
     */
    interface FantasyVideosSectionClickListener {
        fun onAllVideosClicked()
    }

    companion object {
        /**
         * Indexes of the switcher's children; they must match the child order in the layout.
         */
        private const val SWITCHER_CONTENT_PAGE = 0

        private const val SWITCHER_EXPIRED_PAGE = 1

        private const val SWITCHER_EMPTY_PAGE = 2

        private const val SWITCHER_LOADING_PAGE = 3

        /**
         * The team may be null; onViewCreated then skips the expired check.
         */
        fun newInstance(myFantasyTeam: MyFantasyTeam?): AllSectionsFragment {
            val args = Bundle()
            args.putParcelable("extra_my_fantasy_team", myFantasyTeam)
            val frag = AllSectionsFragment()
            frag.arguments = args
            return frag
        }
    }
}
