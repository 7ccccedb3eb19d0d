/*
 * Shows the push notification settings screen for one fantasy team. onCreate reads the team from
 * the intent, reads the Airship channel id and hands both to a PushNotificationsFragment. The
 * toolbar's up arrow closes the activity. The save menu action is passed to that fragment, which
 * it looks up by a fixed tag. The fragment is added only on a fresh start, so the same tag must be
 * used both when adding it and when looking it up.
 */
package com.renvivex.sports.fantasy.ui.chat

import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ActivitySettingsBinding
import com.renvivex.sports.fantasy.ui.settings.PushNotificationsFragment
import com.renvivex.sports.fantasy.util.Logger
import com.urbanairship.UAirship
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class LeagueChatSettingsActivity : Hilt_LeagueChatSettingsActivity() {
    private lateinit var binding: ActivitySettingsBinding
    var mDeviceId: String? = null
    var saveNotificationsButton: MenuItem? = null
    var myFantasyTeam: FantasyTeam? = null
    private val chatViewModel: ChatViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        // The team extra may be absent, so league id and sport reach the fragment as null in that
        // case.
        myFantasyTeam = intent.getParcelableExtra("extra_my_fantasy_team")
        hideProgressBar()
        // The channel id is typed as nullable and is passed on unchanged, even when it is null.
        mDeviceId = UAirship.shared().channel.id
        Logger.d("Device ID: %s", mDeviceId)
        // On recreation the fragment manager restores the fragment under its tag, so adding it
        // again here would stack a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, PushNotificationsFragment.newInstance(mDeviceId, myFantasyTeam?.league_id, myFantasyTeam?.sport), NOTIFICATION_FRAGMENT_TAG)
                .commit()
        }
    }

    private fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    private fun setupToolbar() {

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        // The navigation icon ends the activity directly rather than going to a parent activity.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.notifications_menu, menu)
        saveNotificationsButton = menu.findItem(R.id.action_save)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The safe cast gives null when no fragment with the tag exists, so the save item then
        // falls through to the default handling.
        val pushNotificationsFragment = supportFragmentManager.findFragmentByTag(NOTIFICATION_FRAGMENT_TAG) as? PushNotificationsFragment
        if (item.itemId == R.id.action_save && pushNotificationsFragment != null) {
            pushNotificationsFragment.saveNotificationSettings()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * This tag is used both for adding the fragment and for finding it again, so the two must
         * stay the same.
         */
        private const val NOTIFICATION_FRAGMENT_TAG = "PushNotificationsFragment"
    }
}
