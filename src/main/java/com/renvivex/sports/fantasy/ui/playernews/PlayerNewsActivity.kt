/*
 * Shows player news in a ViewPager2 whose pages come from the display mode in the launching
 * intent. In full mode there are my-player and all-player pages with tabs; the other modes show a
 * single page and hide the tabs. While resumed, a page callback sends a tracking state each time a
 * scroll settles. PlayerProfileAction bus events have their intent launched for a result, and that
 * result is handed to ActivityUtils.
 */
package com.renvivex.sports.fantasy.ui.playernews

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityPlayerNewsBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import com.google.android.material.tabs.TabLayoutMediator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayerNewsActivity : BaseActivity() {

    private lateinit var binding: ActivityPlayerNewsBinding

    /**
     * The last scroll state seen by mPageChangeListener, compared on the next change to detect a
     * settle-to-idle transition.
     */
    var mPreviousPageViewerState = 0
    var mDisplayMode = MODE_FULL

    /**
     * Registered while the activity is constructed, as the result API requires before it starts.
     * The returned data, possibly null, is passed on whatever the result code.
     */
    private val startForPlayerProfileResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            ActivityUtils.handlePlayerProfileResult(
                this,
                result.data
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlayerNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)

        // Read before setupViewPager, which builds the pages from it; a missing extra means
        // MODE_FULL.
        mDisplayMode = intent.getIntExtra(BUNDLE_ARG_DISPLAY_MODE, MODE_FULL)

        setupNavDrawer(savedInstanceState)
        setupViewPager()
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so tracking is sent only while this activity is
        // resumed.
        binding.viewPager.registerOnPageChangeCallback(mPageChangeListener)
    }

    override fun onPause() {
        binding.viewPager.unregisterOnPageChangeCallback(mPageChangeListener)
        super.onPause()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar!!
        actionBar.setDisplayShowTitleEnabled(true)

        // Here the drawer toggle gives way to an up arrow that cancels and finishes.
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            actionBar.setDisplayHomeAsUpEnabled(true)
            binding.toolbar.setNavigationOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun setupViewPager() {
        val pagerAdapter = PlayerNewsPagerAdapter(mDisplayMode)
        binding.viewPager.adapter = pagerAdapter
        if (MODE_FULL == mDisplayMode) {
            // With both full-mode pages, this keeps them created while off screen.
            binding.viewPager.offscreenPageLimit = 2
        } else {
            binding.viewPagerTabs.visibility = View.GONE
        }

        TabLayoutMediator(
            binding.viewPagerTabs, binding.viewPager
        ) { tab, position ->
            tab.setCustomView(R.layout.slidingtab_type_1)
            tab.text = pagerAdapter.getPageTitle(position)
        }.attach()
    }

    // Tracks the newly shown page once a settling scroll comes to rest
    var mPageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Requiring settling then idle sends the state once per finished scroll rather
                // than on every state change.
                if (mPreviousPageViewerState == ViewPager2.SCROLL_STATE_SETTLING && state == ViewPager2.SCROLL_STATE_IDLE) {
                    val currentItem = binding.viewPager.currentItem
                    var omnitureKey = ""
                    when (currentItem) {
                        MY_PLAYER_NEWS_INDEX -> omnitureKey =
                            "FragmentPlayerNews_My"
                        ALL_PLAYER_NEWS_INDEX -> omnitureKey =
                            "FragmentPlayerNews_All"
                    }
                    OmnitureOntology.sendOmnitureTrackState(this@PlayerNewsActivity, omnitureKey, myFantasyTeam)
                }
                // Stored after the check so the next callback compares against this state.
                mPreviousPageViewerState = state
            }
        }

    inner class PlayerNewsPagerAdapter(mode: Int) :
        FragmentStateAdapter(this@PlayerNewsActivity) {
        /**
         * Resource ids double as page keys, and their order sets page positions. An unknown mode
         * gives an empty array and zero pages.
         */
        private val mAllSections: IntArray = when (mode) {
            MODE_FULL -> intArrayOf(
                R.string.player_news_my_players,
                R.string.player_news_all_players
            )
            MODE_MY_PLAYER_NEWS_ONLY -> intArrayOf(R.string.player_news_my_players)
            MODE_ALL_PLAYER_NEWS_ONLY -> intArrayOf(R.string.player_news_all_players)
            else -> intArrayOf()
        }


        override fun getItemCount(): Int {
            return mAllSections.size
        }

        fun getPageTitle(position: Int): CharSequence {
            return getString(mAllSections[position])
        }

        /**
         * The boolean is true for the all-players page and false for my-players; no id in
         * mAllSections reaches the else branch.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment: Fragment?
            when (mAllSections[position]) {
                R.string.player_news_all_players -> fragment =
                    PlayerNewsFragment.newInstance(myFantasyTeam, true)
                R.string.player_news_my_players -> fragment =
                    PlayerNewsFragment.newInstance(myFantasyTeam, false)
                else -> fragment = null
            }
            return fragment!!
        }
    }

    /**
     * The dummy-league id maps to the all-players name and any other league to the my-players
     * name; myFantasyTeam must be non-null.
     */
    override val omnitureName: String get() {
        return if ("dummy-league" == myFantasyTeam!!.leagueId) {
            "FragmentPlayerNews_All"
        } else {
            "FragmentPlayerNews_My"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.PlayerProfileAction) {
        startForPlayerProfileResult.launch(event.target)
    }

    companion object {
        const val BUNDLE_ARG_DISPLAY_MODE = "PlayerNewsActivity.display.mode"
        const val MODE_FULL = 1
        const val MODE_MY_PLAYER_NEWS_ONLY = 2
        const val MODE_ALL_PLAYER_NEWS_ONLY = 3

        /**
         * Page positions in MODE_FULL order, matched against currentItem when tracking.
         */
        private const val MY_PLAYER_NEWS_INDEX = 0
        private const val ALL_PLAYER_NEWS_INDEX = 1
    }
}
