/*
 * Hosts a four-tab league feed (Top, Talk, Transactions, News) in a ViewPager2, with each tab a
 * fragment built for the current fantasy team. onCreate inflates the binding and reads the
 * start-in-transactions extra, then sets up the drawer, pager and toolbar in that order. A
 * page-change callback is registered in onResume and removed in onPause, and it sends a tracking
 * state whenever a swipe settles. The create action opens CreateMessageActivity for a result. An
 * OK result sets a flag that onPostResume consumes by posting one RefreshActionEvent.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityLeagueFeedBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.leaguefeed.message.CreateMessageActivity
import com.renvivex.sports.fantasy.ui.leaguefeed.news.NewsFragment
import com.renvivex.sports.fantasy.ui.leaguefeed.talk.TalkFragment
import com.renvivex.sports.fantasy.ui.leaguefeed.top.TopFragment
import com.renvivex.sports.fantasy.ui.leaguefeed.transactions.TransactionsFragment
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus

class LeagueFeedActivity : BaseActivity() {

    private lateinit var binding: ActivityLeagueFeedBinding

    /**
     * Set only by an OK result from the create-message screen and cleared once the refresh event
     * has been posted.
     */
    private var mForceReload = false

    private var mStartInTransactions = false

    /**
     * Holds the scroll state from the previous callback so a settle-to-idle transition can be
     * detected; it starts at 0, which is the idle state.
     */
    var mPreviousPageViewerState = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetLiveScoringPID()

        binding = ActivityLeagueFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doNavMenuAndToolbarViewBinding(binding.root)

        // Must be read before setupViewPager, which uses it to choose the first page.
        mStartInTransactions = intent.getBooleanExtra(ARG_START_IN_TRANSACTIONS, false)

        setupNavDrawer(savedInstanceState)
        setupViewPager()
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Pairing this with the unregister in onPause keeps the callback attached only while the
        // activity is in the foreground and never adds it twice.
        binding.viewPager.registerOnPageChangeCallback(mPageChangeListener)
    }

    override fun onPostResume() {
        super.onPostResume()

        // onActivityResult is delivered before onResume, so a flag set there is already visible
        // here on the same return.
        if (mForceReload) {
            EventBus.getDefault().post(Events.RefreshActionEvent())
            mForceReload = false
        }
    }

    override fun onPause() {
        binding.viewPager.unregisterOnPageChangeCallback(mPageChangeListener)
        super.onPause()
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_league_home, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_create) {
            val intent = ActivityUtils.IntentBuilder(this, CreateMessageActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .build()
            // Request code 8 must match the check in onActivityResult, or the reload flag is never
            // set.
            startActivityForResult(intent, 8)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (8 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                mForceReload = true
            }
        }
    }

    var mPageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Track the page once a swipe has settled
            if (mPreviousPageViewerState == ViewPager2.SCROLL_STATE_SETTLING && state == ViewPager2.SCROLL_STATE_IDLE) {
                val item: Int = binding.viewPager.currentItem
                var omnitureState: String = ""
                when (item) {
                    LEAGUE_HOME_TOP_INDEX -> omnitureState = "FragmentLeagueFeed_Top"
                    LEAGUE_HOME_TALK_INDEX -> omnitureState = "FragmentLeagueFeed_Talk"
                    LEAGUE_HOME_TRANSACTION -> omnitureState = "FragmentLeagueFeed_Trans"
                    LEAGUE_HOME_NEWS_INDEX -> omnitureState = "FragmentLeagueFeed_News"
                }
                OmnitureOntology.sendOmnitureTrackState(
                        this@LeagueFeedActivity,
                    omnitureState,
                        myFantasyTeam
                )
            }
            // Updated on every callback, including the one that triggers tracking.
            mPreviousPageViewerState = state
        }
    }


    fun setupViewPager() {
        val adapter: LeagueHomePagerAdapter = LeagueHomePagerAdapter()
        binding.viewPager.setAdapter(adapter)
        // Keeps two pages on each side alive, so from Top (0) the Talk and Transactions fragments
        // stay built while News (3) does not.
        binding.viewPager.setOffscreenPageLimit(2)

        if (mStartInTransactions) {
            // Runs after the adapter is set, since the pager needs a non-zero item count before it
            // accepts index 2.
            binding.viewPager.setCurrentItem(LEAGUE_HOME_TRANSACTION)
        }

        // The mediator creates one tab per adapter item and labels it with the adapter's title for
        // that position.
        TabLayoutMediator(binding.viewPagerTabs, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.setCustomView(R.layout.slidingtab_type_1)
            tab.setText(adapter.getPageTitle(position))
        }.attach()
    }

    fun setupToolbar() {
        setSupportActionBar(mToolbar)
        // The non-null assertion relies on setSupportActionBar above having installed the toolbar.
        val actionBar: ActionBar = getSupportActionBar()!!
        actionBar.setDisplayShowTitleEnabled(true)

        // In up-navigation mode the drawer toggle is replaced by a back arrow that closes the
        // screen with RESULT_CANCELED.
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)

            binding.toolbar.setNavigationOnClickListener(View.OnClickListener { v: View? ->
                setResult(RESULT_CANCELED)
                finish()
            })
        }
    }

    /**
     * Always names the Top page; tab changes are reported separately by the page callback.
     */
    override val omnitureName: String
        get() = "FragmentLeagueFeed_Top"

    /**
     * Positions map through mAllSections, so its order must match the index constants in the
     * companion that tracking uses.
     */
    inner class LeagueHomePagerAdapter : FragmentStateAdapter(this@LeagueFeedActivity) {
        // TODO: create a class to hold this
        private val mAllSections: IntArray = intArrayOf(
            R.string.league_home_top,
            R.string.league_home_talk,
            R.string.league_home_transactions,
            R.string.league_home_news
        )

        override fun createFragment(position: Int): Fragment {
            var fragment: Fragment? = null

            // Dispatches on the string id, so reordering the array moves each fragment together
            // with its title; every listed id has a branch, which lets fragment!! hold for
            // positions 0 to 3.
            when (mAllSections[position]) {
                R.string.league_home_top -> fragment = TopFragment.newInstance(myFantasyTeam)
                R.string.league_home_talk -> fragment = TalkFragment.newInstance(myFantasyTeam)
                R.string.league_home_transactions -> fragment =
                    TransactionsFragment.newInstance(myFantasyTeam)

                R.string.league_home_news -> fragment = NewsFragment.newInstance(myFantasyTeam)
            }

            return fragment!!
        }

        override fun getItemCount(): Int {
            return mAllSections.size
        }

        fun getPageTitle(position: Int): CharSequence {
            return getString(mAllSections.get(position))
        }
    }

    companion object {
        /**
         * These values must follow the order of mAllSections in the adapter.
         */
        private const val LEAGUE_HOME_TOP_INDEX = 0
        private const val LEAGUE_HOME_TALK_INDEX = 1
        private const val LEAGUE_HOME_TRANSACTION = 2
        private const val LEAGUE_HOME_NEWS_INDEX = 3

        /**
         * Intent extra key; true makes onCreate open the pager on the Transactions tab.
         */
        const val ARG_START_IN_TRANSACTIONS: String = "LeagueFeedActivity.startInTransactions"
    }
}
