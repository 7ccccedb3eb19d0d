/*
 * Hosts the settings screens in one container, starting with general preferences and able to push
 * the manage-notifications list or a per-league push notification fragment onto the back stack.
 * The push fragment is found again by its tag, so the toolbar Up button, the back key, the save
 * menu item and the save dialog all act on the same instance. If that fragment reports unsaved
 * changes, leaving asks whether to save first. Saving shows the progress bar and calls the
 * fragment's save. EventBus events, delivered on the main thread, then reveal the save item when
 * settings change, or hide progress, show a toast and go back once settings are saved.
 */
package com.renvivex.sports.fantasy.ui.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivitySettingsBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.orhanobut.logger.Logger
import com.urbanairship.UAirship
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingsActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingsBinding
    /**
     * Set in onCreateOptionsMenu; goBack hides it and the settings-changed event shows it again.
     */
    var saveNotificationsButton: MenuItem? = null

    // This value is returned by UAirship.shared().getChannel().getId()
    var deviceId: String? = null

    companion object {
        private const val NOTIFICATION_FRAGMENT_TAG = "PushNotificationsFragment"
        const val EXTRA_GO_TO_MANAGE_NOTIFICATIONS = "extra_go_to_manage_notifications"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        setupToolbar()

        hideProgressBar()

        // The Airship channel id is read once here and passed to every PushNotificationsFragment
        // that showPushNotificationSettings creates.
        deviceId = UAirship.shared().channel.id
        Logger.d("Device ID: %s", deviceId)

        // Only on first creation: after recreation the fragment manager restores the container and
        // back stack itself, and adding again would stack a second GeneralPrefsFragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, GeneralPrefsFragment())
                    .commit()
        }

        // If intent gives go to manage notifications, let's do that now
        if(savedInstanceState == null && intent.getBooleanExtra(EXTRA_GO_TO_MANAGE_NOTIFICATIONS, false)) {
            // Pushed on top of the general prefs, so back returns to them.
            showManageNotifications()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        // Up runs the same unsaved-changes check as onBackPressed, so both ways out prompt before
        // leaving the push settings.
        mToolbar!!.setNavigationOnClickListener(View.OnClickListener {
            val pushNotificationsFragment: PushNotificationsFragment? = notificationsFragment
            if (pushNotificationsFragment != null && pushNotificationsFragment.pushSettingsAreDirty()) {
                showSaveNotificationSettingsDialog()
                return@OnClickListener
            }
            goBack()
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.notifications_menu, menu)
        saveNotificationsButton = menu.findItem(R.id.action_save)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // When no push fragment is present, the save item falls through to the default handling
        // and returns its result.
        if (item.itemId == R.id.action_save) {
            val pushNotificationsFragment: PushNotificationsFragment? = notificationsFragment
            if (pushNotificationsFragment != null) {
                // The bar stays visible until the saved event or a ToggleProgressBarEvent hides
                // it.
                showProgressBar()
                pushNotificationsFragment.saveNotificationSettings()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun showManageNotifications() {
        val manageNotificationPrefsFragment = ManageNotificationPrefsFragment.newInstance()
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.container, manageNotificationPrefsFragment)
                .addToBackStack(null)
                .commit()
    }

    /**
     * Each call replaces the container's content and adds a back stack entry, so back returns to
     * whatever was shown before.
     */
    fun showPushNotificationSettings(sport: String?, leagueId: String?) {
        // Nothing to show without a league id
        if (leagueId.isNullOrEmpty()) return
        // The tag is what notificationsFragment looks up; without it the dirty check and save
        // could not find this fragment.
        val pushNotificationsFragment = PushNotificationsFragment.newInstance(deviceId, leagueId, sport)
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.container, pushNotificationsFragment, NOTIFICATION_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit()
    }

    /**
     * Null when nothing carries the tag or the tagged fragment is of another type, because the as?
     * cast yields null.
     */
    private val notificationsFragment: PushNotificationsFragment?
        get() = supportFragmentManager.findFragmentByTag(NOTIFICATION_FRAGMENT_TAG) as? PushNotificationsFragment

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val pushNotificationsFragment = notificationsFragment
        if (pushNotificationsFragment != null && pushNotificationsFragment.pushSettingsAreDirty()) {
            showSaveNotificationSettingsDialog()
            return
        }
        goBack()
    }

    /**
     * Pops one level, for example from push settings back to the manage list; with an empty back
     * stack it falls to the default back behaviour, which leaves the activity.
     */
    private fun goBack() {
        saveNotificationsButton!!.isVisible = false
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            hideProgressBar()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Yes saves and leaves once the saved event arrives; No goes back without saving, so the
     * changes in the popped fragment are dropped.
     */
    private fun showSaveNotificationSettingsDialog() {
        val settingsActivity = this
        MaterialAlertDialogBuilder(this)
                .setMessage(getString(R.string.manage_notifications_would_you_like_to_save))
                .setPositiveButton(getString(R.string.yes)) { _: DialogInterface?, _: Int ->
                    val pushNotificationsFragment = settingsActivity.notificationsFragment
                    if (pushNotificationsFragment != null) {
                        settingsActivity.showProgressBar()
                        pushNotificationsFragment.saveNotificationSettings()
                    }
                }
                .setNegativeButton(getString(R.string.no)) { _: DialogInterface?, _: Int -> settingsActivity.goBack() }
                .show()
    }

    private fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    // region EventBus
    //
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.PushSettingsChangedEvent?) {
        saveNotificationsButton!!.isVisible = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.PushSettingsSavedEvent?) {
        // goBack then pops the push fragment that was just saved.
        hideProgressBar()
        Toast.makeText(this, getString(R.string.manage_notifications_settings_saved), Toast.LENGTH_LONG).show()
        goBack()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.ToggleProgressBarEvent) {
        if (event.enabled)
            showProgressBar()
        else
            hideProgressBar()
    }
    //
    // endregion

    override val omnitureName: String get() {
        return "FragmentSettings"
    }

}
