/*
 * Shows the odds screen. onCreate builds an OddsViewModel through OddsViewModelFactory from the
 * application context and the current team, inflates the view binding, wires the nav menu and
 * toolbar, then sets up the toolbar. The activity also handles ShowPlayerProfileEvent on the main
 * thread by opening the player profile for the current team.
 */
package com.renvivex.sports.fantasy.ui.odds

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityOddsBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OddsActivity : BaseActivity() {
    private lateinit var binding: ActivityOddsBinding
    override var isUsingDefaultOmnitureTracking = false
    private lateinit var viewModel: OddsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // myFantasyTeam!! throws if the activity starts without a team, before any view is set.
        viewModel = ViewModelProvider(
            this,
            OddsViewModelFactory(applicationContext, myFantasyTeam!!)
        )[OddsViewModel::class.java]
        binding = ActivityOddsBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        doNavMenuAndToolbarViewBinding(view)
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.setTitle(getString(R.string.title_activity_odds))
        // With up navigation the drawer toggle is turned off and the toolbar's navigation icon
        // just finishes this activity.
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener { finish() }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShowPlayerProfileEvent) {
        val intent = ActivityUtils.IntentBuilder(this, PlayerProfileActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .playerId(event.playerId)
            .startingTab(5)
            .build()
        intent.putExtra("arg_disable_action_buttons", true)
        startActivity(intent)
    }
}
