/*
 * Shows a fantasy league's rules and schedule, either as two tabbed pages or as one page chosen by
 * an integer intent extra. onCreate reads that mode before building the toolbar and the pager,
 * because the title, the page count, the fragment made at each position and the tab visibility all
 * branch on it. The adapter, the page-change callback and the tracking helper each map a mode and
 * position to rules or schedule by the same test, so changing one means changing all three.
 * Selecting a page sends a tracking state and shows or removes the banner ad, and a
 * roster-navigation event opens the team screen.
 */
package com.renvivex.sports.fantasy.ui.leaguedetails

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityLeagueDetailsBinding
import com.renvivex.sports.fantasy.ui.BaseAdActivity
import com.renvivex.sports.fantasy.ui.myteam.MyTeamActivity
import com.renvivex.sports.fantasy.ui.standings.Events
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * For displaying League Details (rules, schedule, etc.).
 */
class LeagueDetailsActivity : BaseAdActivity() {

    /**
     * Returned by isUsingDefaultOmnitureTracking and not reassigned anywhere in this class.
     */
    private var usingDefaultOmnitureTracking = false

    private lateinit var binding: ActivityLeagueDetailsBinding

    internal var displayMode = DISPLAY_MODE_FULL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeagueDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        setupNavDrawer(savedInstanceState)

        // A missing extra gives the full two-tab view. An unrecognised value such as 5 gets the
        // details title but only one page, which is built and tracked as the schedule and shown
        // with no banner ad.
        displayMode = intent.getIntExtra(ARG_DISPLAY_MODE, DISPLAY_MODE_FULL)
        setupToolbar()
        setupViewPager()

        // Tag the first page only on a fresh start
        if (savedInstanceState == null) {
            tagOmniture(0)
        }
    }

    fun setupToolbar() {
        setSupportActionBar(mToolbar)

        // When up navigation applies, the drawer toggle is replaced by an up arrow that finishes
        // with RESULT_CANCELED instead of opening the drawer.
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        supportActionBar?.setDisplayShowTitleEnabled(true)
        val titleRes = when (displayMode) {
            DISPLAY_MODE_RULES -> R.string.title_activity_league_rules
            DISPLAY_MODE_SCHEDULE -> R.string.title_activity_league_schedule
            DISPLAY_MODE_FULL -> R.string.title_activity_league_details
            else -> R.string.title_activity_league_details
        }
        supportActionBar?.setTitle(titleRes)
    }

    fun setupViewPager() {
        if (displayMode != DISPLAY_MODE_FULL) {
            // Single-page modes don't show the tabs
            binding.viewPagerTabs.visibility = View.GONE
        }

        val viewPagerAdapter = object : FragmentStateAdapter(this@LeagueDetailsActivity) {

            override fun getItemCount(): Int {
                // Full mode puts rules at position 0 and schedule at position 1, and any other
                // mode has only position 0.
                return if (displayMode == DISPLAY_MODE_FULL) 2 else 1
            }

            // createFragment and getItemCount values must be kept in sync
            override fun createFragment(position: Int): Fragment {
                // In rules mode position 0 is rules, while in schedule mode the else branch makes
                // position 0 the schedule. Both branches throw if myFantasyTeam is null.
                return if (displayMode == DISPLAY_MODE_RULES ||
                    (displayMode == DISPLAY_MODE_FULL && position == LEAGUE_RULES_INDEX)
                ) {
                    LeagueRulesFragment.newInstance(myFantasyTeam!!)
                } else {
                    ScheduleFragment.newInstance(myFantasyTeam!!)
                }
            }

            // Only the tab mediator calls this. Tabs are hidden outside full mode, so the titles
            // that show belong to positions 0 and 1 in full mode.
            fun getPageTitle(position: Int): CharSequence {
                return if (position == LEAGUE_RULES_INDEX) {
                    getString(R.string.league_details_rules)
                } else {
                    getString(R.string.league_details_schedule)
                }
            }
        }

        binding.viewPager.adapter = viewPagerAdapter
        val tabLayoutMediator = TabLayoutMediator(
            binding.viewPagerTabs, binding.viewPager
        ) { tab, position ->
            tab.setCustomView(R.layout.slidingtab_type_1)
            tab.text = viewPagerAdapter.getPageTitle(position)
        }
        // Attaching links tab selection to pager scrolling and creates one tab for each item the
        // adapter counts.
        tabLayoutMediator.attach()
    }

    override fun onStart() {
        super.onStart()
        // The callback is registered only while the activity is started, so page changes made
        // while stopped are neither tracked nor touch the ad. onStop removes it to match.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onStop() {
        super.onStop()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    var pageChangeListener: OnPageChangeCallback = object : OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // In full mode, swiping to position 1 tags FragmentSchedule and creates the "schedule"
            // banner, and going back to 0 tags the rules and removes the banner.
            tagOmniture(position)
            val adView = binding.bannerAd
            // Only the schedule page shows the banner ad
            if (displayMode == DISPLAY_MODE_SCHEDULE ||
                (displayMode == DISPLAY_MODE_FULL && position == SCHEDULE_INDEX)
            ) {
                createBannerAd(adView, "schedule")
            } else {
                removeBannerAd(adView)
            }
        }
    }

    private fun tagOmniture(position: Int) {
        // This uses the same mode and position test as createFragment, so the tracked name matches
        // the fragment on screen.
        val fragmentName = if (displayMode == DISPLAY_MODE_RULES ||
            (displayMode == DISPLAY_MODE_FULL && position == LEAGUE_RULES_INDEX)
        ) {
            "FragmentLeagueRules"
        } else {
            "FragmentSchedule"
        }
        setOmnitureData(
            OmnitureOntology.sendOmnitureTrackState(
                this, fragmentName, myFantasyTeam
            )
        )
    }

    /**
     * Reports the private flag, so this screen's own tagOmniture calls do the tracking whenever
     * the flag is false.
     */
    override val isUsingDefaultOmnitureTracking: Boolean get() {
        return usingDefaultOmnitureTracking
    }

    /**
     * EventBus delivers this on the main thread, so starting an activity here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.NavigateToTeamRosterEvent) {
        // If the id matches the user's own team, the roster opens with no opponent extras, and any
        // other id passes that team's id and name as the opponent. The check throws if
        // myFantasyTeam is null.
        val teamIntent = if (event.teamId == myFantasyTeam!!.teamId) {
            ActivityUtils.IntentBuilder(this, MyTeamActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .build()
        } else {
            ActivityUtils.IntentBuilder(this, MyTeamActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .opponentTeamId(event.teamId)
                .opponentTeamName(event.teamName)
                .build()
        }

        startActivity(teamIntent)
    }

    companion object {
        const val DISPLAY_MODE_FULL = 0
        const val DISPLAY_MODE_RULES = 1
        const val DISPLAY_MODE_SCHEDULE = 2
        const val ARG_DISPLAY_MODE = "arg_display_mode"
        /**
         * These tab positions apply only in full mode.
         */
        private const val LEAGUE_RULES_INDEX = 0
        private const val SCHEDULE_INDEX = 1
    }
}
