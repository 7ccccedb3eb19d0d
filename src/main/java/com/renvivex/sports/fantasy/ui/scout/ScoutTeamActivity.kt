/*
 * Hosts the scout team screen: it sets up the toolbar, places the scout list fragment for the
 * current fantasy team and turns the list's bus events into navigation. Add, trade and
 * player-click events posted by rows arrive on the main thread and start the add, trade or profile
 * screen, each carrying myFantasyTeam.
 */
package com.renvivex.sports.fantasy.ui.scout

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityScoutTeamBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.adddrop.AddPlayerActivity
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.ui.trade.TradePlayersActivity
import com.renvivex.sports.fantasy.util.ActivityUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScoutTeamActivity : BaseActivity() {
    private lateinit var binding: ActivityScoutTeamBinding
    override val omnitureName = "FragmentScoutTeam"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScoutTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val root: View = binding.root
        doNavMenuAndToolbarViewBinding(root)
        setupToolbar()
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment: Fragment = ScoutTeamFragment.Companion.newInstance(myFantasyTeam)
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.setTitle(getString(R.string.title_activity_scout_team))
        // With up navigation the drawer toggle is turned off and the arrow just finishes this
        // activity, returning to the previous screen.
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener { view: View? -> finish() }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.AddScoutPlayerAction) {
        // A null or empty player id is ignored, so such a row starts nothing.
        if (!event.playerId.isNullOrEmpty()) {
            startActivity(
                ActivityUtils.IntentBuilder(this, AddPlayerActivity::class.java)
                    .myFantasyTeam(myFantasyTeam)
                    .playerId(event.playerId)
                    .build()
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.TradeScoutPlayerAction) {
        // Both the player id and the owning team id must be non-empty; otherwise the event is
        // dropped.
        if (!event.playerId.isNullOrEmpty()) {
            if (!event.teamId.isNullOrEmpty()) {
                startActivity(
                    TradePlayersActivity.Companion.createIntent(
                        this,
                        myFantasyTeam,
                        event.teamId,
                        event.playerId
                    )
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.OnPlayerClickEvent) {
        // Unlike the add and trade handlers, the id is not checked here; the profile opens with
        // isMyTeamFlowActivity set, for a result under PROFILE_SCREEN_REQUEST_CODE.
        startActivityForResult(
            ActivityUtils.IntentBuilder(this, PlayerProfileActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .playerId(event.playerId)
                .isMyTeamFlowActivity(true)
                .build(),
            PROFILE_SCREEN_REQUEST_CODE
        )
    }

    /**
     * Returning true asks the base activity to register this instance on the bus, which the
     * handlers above need in order to receive anything.
     */
    override fun baseActivityShouldRegisterOnEventBus(): Boolean {
        return true
    }

    companion object {
        private const val PROFILE_SCREEN_REQUEST_CODE = 5
    }
}
