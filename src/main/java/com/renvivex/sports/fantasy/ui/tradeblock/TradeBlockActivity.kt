/*
 * Hosts the trade block screens in a navigation host and ties the drawer and action bar to its nav
 * controller. It also reacts to roster navigation events by opening MyTeamActivity, and it sends
 * Omniture track states for the view and edit screens.
 */
package com.renvivex.sports.fantasy.ui.tradeblock

import android.content.Intent
import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityTradeBlockBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.myteam.MyTeamActivity
import com.renvivex.sports.fantasy.ui.standings.Events
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TradeBlockActivity : BaseActivity() {
    /**
     * Set in onCreate. It is read later by the destination listener and by onSupportNavigateUp, so
     * neither can run before onCreate.
     */
    private lateinit var binding: ActivityTradeBlockBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTradeBlockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // The cast throws if nav_host_fragment is missing or is not a NavHostFragment.
        val navController =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment).let { fragment ->
                (fragment as NavHostFragment).findNavController()
            }

        // The drawer can only be opened on the trade block screen itself
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.trade_block_fragment -> binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                else -> binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
        // Passing the drawer layout makes the up button open the drawer on top-level destinations.
        setupActionBarWithNavController(navController, binding.drawerLayout)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // At a top-level destination this opens the drawer; otherwise it pops back one step.
        return navController.navigateUp(binding.drawerLayout)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so startActivity runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.NavigateToTeamRosterEvent) {
        val intent: Intent
        // The !! throws if myFantasyTeam is null. If event.teamId equals the user's own team id,
        // the roster opens without opponent extras; any other id adds the opponent's id and name.
        if (event.teamId == myFantasyTeam!!.teamId) {
            intent = ActivityUtils.IntentBuilder(this, MyTeamActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .build()
        } else {
            intent = ActivityUtils.IntentBuilder(
                this,
                MyTeamActivity::class.java
            )
                .myFantasyTeam(myFantasyTeam)
                .opponentTeamId(event.teamId)
                .opponentTeamName(event.teamName)
                .build()
        }
        startActivity(intent)
    }

    fun sendViewTradeBlockOmniture() {
        Logger.d("@#@ - sendViewTradeBlockOmniture")
        setOmnitureData(OmnitureOntology.sendOmnitureTrackState(this, "TradeBlock", myFantasyTeam))
    }

    fun sendEditTradeBlockOmniture() {
        Logger.d("@#@ - sendEditTradeBlockOmniture")
        setOmnitureData(OmnitureOntology.sendOmnitureTrackState(this, "EditTradeBlock", myFantasyTeam))
    }

    /**
     * Reads the private flag, which starts false and is not changed in this class.
     */
    override val isUsingDefaultOmnitureTracking: Boolean get() = _isUsingDefaultOmnitureTracking
    private var _isUsingDefaultOmnitureTracking = false
}
