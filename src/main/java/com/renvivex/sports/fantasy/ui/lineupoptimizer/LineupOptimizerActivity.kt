/*
 * Hosts the lineup optimizer screen: it builds its view model through a factory from the
 * application context and the current fantasy team, inflates the layout and sets up the toolbar.
 * The submit menu item's enabled state lives in submitButtonEnabled. EventBus events update that
 * flag, and the saved-state bundle keeps it across recreation. Tapping submit only broadcasts an
 * event. A later success event closes the screen with RESULT_OK.
 */
package com.renvivex.sports.fantasy.ui.lineupoptimizer

import android.app.Activity
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityLineupOptimizerBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LineupOptimizerActivity : BaseActivity() {

    private lateinit var binding: ActivityLineupOptimizerBinding
    private lateinit var viewModel: LineupOptimizerViewModel
    var submitButtonEnabled = false
    private val STATE_SUBMIT_BUTTON = "STATE_SUBMIT_BUTTON"

    override val isUsingDefaultOmnitureTracking = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bundle is null on first launch, so submit starts disabled; getBoolean also yields
        // false when the key is absent.
        if (savedInstanceState != null) {
            // We're recreating the activity. Restore it's UI state
            submitButtonEnabled = savedInstanceState.getBoolean(STATE_SUBMIT_BUTTON)
        }

        // Initialize the view model
        val factory = LineupOptimizerViewModelFactory(applicationContext, myFantasyTeam!!)
        // ViewModelProvider hands back the same instance across configuration changes.
        viewModel = ViewModelProvider(this, factory).get(LineupOptimizerViewModel::class.java)

        // Initialize the views
        binding = ActivityLineupOptimizerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        setupToolbar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back.
        outState.putBoolean(STATE_SUBMIT_BUTTON, this.submitButtonEnabled)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // The persistable overload also writes the flag into the ordinary bundle, so onCreate
        // finds it either way.
        outState.putBoolean(STATE_SUBMIT_BUTTON, this.submitButtonEnabled)
    }


    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.setTitle(getString(R.string.title_activity_lineup_optimizer))

        // With up navigation, the drawer toggle is disabled and the navigation icon finishes the
        // activity.
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener { finish() }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_lineup_optimizer, menu)
        // The item state is read from the flag each time the menu is built.
        menu?.findItem(R.id.action_submit_lineup_optimizer)?.isEnabled = this.submitButtonEnabled
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_submit_lineup_optimizer) {
            // Submission is handled by whoever receives this event; returning true consumes the
            // tap.
            EventBus.getDefault().post(SubmitLineupOptimizerEvent())
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ToggleSubmitButtonEvent) {
        this.submitButtonEnabled = event.enabled
        // Forces onCreateOptionsMenu to run again so the item picks up the new flag.
        invalidateOptionsMenu()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SubmitLineupSuccessfulEvent) {
        // The result is set before finish so the caller receives success.
        setResult(Activity.RESULT_OK)
        finish()
    }

}
