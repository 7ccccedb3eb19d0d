/*
 * Shows a fantasy league's standings in a tabbed pager with a banner ad, and reacts to EventBus
 * events. onCreate binds the views, builds the pager and toolbar, observes standingsLD, and then
 * posts a StandingsRequest built from myFantasyTeam. An error result opens a retry dialog tagged
 * with RETRY_TAG, and a matching sticky retry event posts the request again. Baseball roto teams
 * get a breakdown tab next to the standings tab. Roster navigation events open MyTeamActivity, and
 * interstitial ad requests are honoured only for baseball roto teams.
 */
package com.renvivex.sports.fantasy.ui.standings

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.standings.StandingsBody
import com.renvivex.sports.fantasy.databinding.ActivityStandingsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.StandingsRequest
import com.renvivex.sports.fantasy.ui.BaseAdActivity
import com.renvivex.sports.fantasy.ui.myteam.MyTeamActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StandingsActivity : BaseAdActivity() {

    private val standingsViewModel: StandingsViewModel by viewModels()
    private lateinit var binding: ActivityStandingsBinding

    /**
     * The same tag labels the banner ad and the retry dialog, so the retry event handler can tell
     * this screen's retries apart from other screens' retries.
     */
    internal val RETRY_TAG = "standings"
    override val omnitureName: String = "FragmentStandings"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStandingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        setupNavDrawer(savedInstanceState)
        setupViewPager()
        setupToolbar()
        // The observer is attached before the first request is posted, so every result from that
        // request reaches handleStandingsResponse.
        standingsViewModel.standingsLD.observe(this) {
            handleStandingsResponse(it)
        }

        postRequestStandings()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        createBannerAd(binding.advertisement, RETRY_TAG)
    }

    private fun handleStandingsResponse(response: Resource<DataOrError<StandingsBody>>) {
        when (response) {
            is Resource.Error -> {
                // The dialog appears only for a Resource.Error whose data is non-null and reports
                // hasError(). Every other resource, including an error with null data, is ignored
                // here.
                response.data?.takeIf {
                    it.hasError()
                }?.let {
                    showMsgDialogWithRetry(RETRY_TAG,
                            getString(R.string.error_dialog_title),
                            it.getErrorMessage(this))
                }
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        // Sticky delivery means a retry posted before this subscriber registered still arrives.
        // Removing the event after handling stops it from firing a second request on a later
        // registration. Events with other tags stay sticky.
        if (RETRY_TAG == event.tag) {
            postRequestStandings()
            EventBus.getDefault().removeStickyEvent(event)
        }

    }

    private fun postRequestStandings() {
        // myFantasyTeam must be non-null by this point, or the !! throws.
        standingsViewModel.standingsRequest.postValue(StandingsRequest(myFantasyTeam!!
            .sport, myFantasyTeam!!.leagueId))
    }

    private fun setupViewPager() {
        val adapter = StandingsPagerAdapter()
        binding.viewPager.adapter = adapter

        TabLayoutMediator(binding.viewPagerTabs, binding.viewPager
        ) { tab, position ->
            tab.setCustomView(R.layout.slidingtab_type_1)
            tab.text = adapter.getPageTitle(position)
        }.attach()
    }

    fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        // In up-navigation mode the drawer toggle is turned off. The toolbar's navigation button
        // then closes the screen with RESULT_CANCELED instead of opening the drawer.
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    inner class StandingsPagerAdapter : FragmentStateAdapter(this@StandingsActivity) {
        private val mAllSections: IntArray

        /**
         * For example, a baseball roto team gives [standings, breakdown], which is two tabs, and
         * any other team gives [standings], which is one tab. Kotlin's infix and evaluates both
         * sides, so myFantasyTeam is dereferenced twice.
         */
        init {
            // The order of this array controls the order of the tabs/sections
            if (myFantasyTeam!!.isBaseball and myFantasyTeam!!
                    .isRoto) {
                val arraySectionsForms = IntArray(
                    2)
                arraySectionsForms[0] = R.string.standings_section_standings
                arraySectionsForms[1] = R.string.standings_section_breakdown

                mAllSections = arraySectionsForms
            } else {
                val arraySectionsForms = IntArray(
                    1)
                arraySectionsForms[0] = R.string.standings_section_standings
                mAllSections = arraySectionsForms
            }
        }

        override fun createFragment(position: Int): Fragment {
            // The string resource ids serve both as section keys here and as tab titles in
            // getPageTitle. An id not handled below throws.
            return when (mAllSections[position]) {
                R.string.standings_section_breakdown -> BreakdownFragment.newInstance(
                    myFantasyTeam!!
                )
                R.string.standings_section_standings -> StandingsFragment.newInstance(
                    myFantasyTeam!!
                )
                else -> throw RuntimeException(
                    "Unknown Standings section type! pos: " + position)
            }
        }

        override fun getItemCount(): Int {
            return mAllSections.size
        }

        fun getPageTitle(position: Int): CharSequence {
            return getString(mAllSections[position])
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.NavigateToTeamRosterEvent) {
        // Tapping the user's own team opens MyTeamActivity with just the team. Any other team also
        // passes that team's id and name as the opponent.
        startActivity(
            if (event.teamId == myFantasyTeam!!
                    .teamId ) {
                ActivityUtils.IntentBuilder(
                    this@StandingsActivity,
                    MyTeamActivity::class.java).myFantasyTeam(
                    myFantasyTeam
                ).build()
            } else {
                ActivityUtils.IntentBuilder(
                    this@StandingsActivity,
                    MyTeamActivity::class.java).myFantasyTeam(
                    myFantasyTeam).opponentTeamId(
                    event.teamId).opponentTeamName(
                    event.teamName).build()
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RequestInterstitialAd) {
        // The check compares the sport and leagueScoringType strings, not the isBaseball and
        // isRoto flags used by the pager adapter. The request is posted 500 ms later on the
        // current thread's looper, which is the main thread under ThreadMode.MAIN.
        if ("baseball" == myFantasyTeam?.sport) {
            if ("roto" == myFantasyTeam?.leagueScoringType) {
                Handler().postDelayed({
                    requestInterstitialAd()
                }, 500)
            }
        }
    }
}
