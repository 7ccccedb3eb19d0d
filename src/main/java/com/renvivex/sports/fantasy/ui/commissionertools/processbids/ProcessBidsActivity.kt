/*
 * Hosts the bid-processing fragment in a screen that has a toolbar and back navigation, and closes
 * itself once a bids-unlocked event arrives.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.processbids

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityProcessBidsBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProcessBidsActivity : BaseActivity() {
    private lateinit var binding: ActivityProcessBidsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProcessBidsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val view = binding.root
        doNavMenuAndToolbarViewBinding(view)
        // The fragment manager restores the fragment after recreation, so it is added only on
        // first creation; adding it every time would stack duplicates. myFantasyTeam!! throws if
        // the base activity left it null.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, ProcessBidsFragment.newInstance(myFantasyTeam!!)).commit()
        }
        setupToolBar()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    private fun setupToolBar() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mToolbar!!.setNavigationOnClickListener { _ ->
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Runs on the main thread, so finish() is safe to call here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: Events.FaabBidsUnlockedEvent) {
        finish()
    }
}
