/*
 * Hosts the player stats fragment under a toolbar with a search button and a banner ad. It relays
 * activity-start requests that arrive on EventBus and handles their results. A search result is
 * relaunched as a player-profile request. After a trade, add or drop, the screen either returns
 * RESULT_OK to the caller when it runs inside the my-team flow, or posts a sticky
 * RefreshPlayerStats event so the stats list reloads. The tracking state is sent by tagOmniture,
 * so default tracking is turned off.
 */
package com.renvivex.sports.fantasy.ui.playerstats

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityPlayerStatsBinding
import com.renvivex.sports.fantasy.ui.BaseAdActivity
import com.renvivex.sports.fantasy.ui.research.Events
import com.renvivex.sports.fantasy.ui.research.search.PlayerSearchActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayersStatsActivity : BaseAdActivity() {

    private lateinit var binding: ActivityPlayerStatsBinding
    var mDefaultTeamPosition: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerStatsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        setupNavDrawer(savedInstanceState)

        // This stays null when the extra is absent, and it is passed as-is to the fragment as its
        // starting position filter.
        mDefaultTeamPosition = intent.getStringExtra("extra_position_filter")

        setupToolbar()

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate; tracking is likewise sent only on first creation.
        if (savedInstanceState == null) {
            tagOmniture()

            val playerStatsFragment = PlayerStatsFragment.newInstance(myFantasyTeam, mDefaultTeamPosition)
            supportFragmentManager.beginTransaction()
                .add(R.id.player_stats_fragment, playerStatsFragment)
                .commit()
        }
        loadAd()
    }

    override fun shouldUseUpNavigation(): Boolean {
        return isMyTeamFlowActivity || super.shouldUseUpNavigation()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // In up-navigation mode the drawer toggle is replaced by a back arrow that finishes with
        // RESULT_CANCELED.
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            binding.toolbar.setNavigationOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setTitle(R.string.player_section_stats_only)
        binding.search.setOnClickListener {
            val searchIntent = ActivityUtils.IntentBuilder(this@PlayersStatsActivity, PlayerSearchActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .build()
            // 5: player search request code
            startActivityForResult(searchIntent, 5)
        }
    }

    private fun tagOmniture() {
        setOmnitureData(OmnitureOntology.sendOmnitureTrackState(this, "FragmentPlayerStats", myFantasyTeam))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.StartActivityForResultEvent) {
        // Each forwarded intent carries the flow flag, so the started screen knows whether it
        // belongs to the my-team flow.
        event.intent.putExtra("extra_my_team_flow_activity", isMyTeamFlowActivity)
        startActivityForResult(event.intent, event.requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            5 -> {
                // The search screen returns an intent that is itself relaunched, using the request
                // code stored in its extra; -1 means it wants no follow-up screen.
                if (data != null && data.getIntExtra("extra_player_profile_request_code", -1) != -1) {
                    val code: Int = data.getIntExtra("extra_player_profile_request_code", -1)
                    data.putExtra("extra_my_team_flow_activity", isMyTeamFlowActivity)
                    startActivityForResult(data, code)
                }
            }
            Constants.REQUEST_CODE_PROPOSE_TRADE,
            Constants.REQUEST_CODE_ADD_PLAYER -> {
                // Inside the my-team flow the change is reported back to the caller and this
                // screen closes. Otherwise a sticky event is posted so a subscriber that registers
                // later still receives the refresh.
                if (isMyTeamFlowActivity) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    EventBus.getDefault().postSticky(Events.RefreshPlayerStats())
                }
            }
            Constants.REQUEST_CODE_DROP_PLAYER -> {
                // Unlike trade and add, a drop reports RESULT_OK but keeps this screen open.
                if (isMyTeamFlowActivity) {
                    setResult(Activity.RESULT_OK)
                } else {
                    EventBus.getDefault().postSticky(Events.RefreshPlayerStats())
                }
            }
        }
    }

    private fun loadAd() {
        createBannerAd(binding.bannerAd, "stats")
    }

    /**
     * Tracking is sent explicitly by tagOmniture on first creation instead of through the default
     * mechanism.
     */
    override val isUsingDefaultOmnitureTracking: Boolean get() = false
}
