/*
 * Builds a view model from the application context and the current fantasy team, then lays out the
 * screen. It then hands the root view to the base class's navigation menu and toolbar binding
 * before configuring the toolbar. A ShowPlayerProfileEvent delivered through the event bus opens
 * the player profile for that event's player.
 */
package com.renvivex.sports.fantasy.ui.williamhill

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityWilliamHillOddsBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WilliamHillOddsActivity : BaseActivity() {
    private lateinit var viewModel: WilliamHillOddsViewModel
    override var isUsingDefaultOmnitureTracking = false
    private lateinit var binding: ActivityWilliamHillOddsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // myFantasyTeam must be non-null by now, or the assertion throws before any layout is set.
        val factory =
            WHOddsViewModelFactory(applicationContext, myFantasyTeam!!)
        viewModel = ViewModelProvider(this, factory)[WilliamHillOddsViewModel::class.java]


        binding = ActivityWilliamHillOddsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doNavMenuAndToolbarViewBinding(binding.root)
        setupToolbar()
    }

    /**
     * Runs after the base binding step because it reads mToolbar.
     */
    private fun setupToolbar() {

        setSupportActionBar(mToolbar)
        supportActionBar!!.title = getString(R.string.title_activity_william_hill_odds)

        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener { finish() }
        }
    }


    /**
     * Delivered on the main thread whatever thread posts the event, so starting an activity here
     * is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShowPlayerProfileEvent) {
        val intent = ActivityUtils.IntentBuilder(this, PlayerProfileActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .playerId(event.playerId)
            .startingTab(5)
            .build()
        // Extra is set to true on every launch from this screen.
        intent.putExtra("arg_disable_action_buttons", true)
        startActivity(intent)

    }


}
