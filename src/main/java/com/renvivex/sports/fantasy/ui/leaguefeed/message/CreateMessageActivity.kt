/*
 * Hosts the message-composing fragment and drives its post action from the toolbar menu through
 * EventBus. On a fresh start it adds a CreateMessageFragment for the current team. On recreation
 * it adds no fragment and restores only the cached key string from the saved bundle. Choosing post
 * broadcasts a CreateMessageActionEvent. CreateMessageReadyAction events enable or dim the menu
 * item. A response event whose body has a response finishes the activity with RESULT_OK.
 */
package com.renvivex.sports.fantasy.ui.leaguefeed.message

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.app.NavUtils
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityLeagueFeedCreateMessageBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.leaguefeed.Events
import com.renvivex.sports.fantasy.util.ActivityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * This activity creates new league message/comment.
 */
class CreateMessageActivity : BaseActivity() {
    // The key used to store temporary data to handle configuration changes.
    private val KEY_ONE = "KEY_ONE"
    /**
     * Assigned in onCreate before any other use.
     */
    private lateinit var binding: ActivityLeagueFeedCreateMessageBinding
    /**
     * Null until onCreateOptionsMenu runs. The ready-event handler dereferences it with !!, so it
     * relies on the menu existing before that event arrives.
     */
    var mPostMessageMenu: MenuItem? = null
    var mLastCacheKeyRequest: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeagueFeedCreateMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)

        // The fragment is added only on a fresh start, because on recreation the fragment manager
        // restores the existing one and adding another would stack a duplicate into the container.
        if (savedInstanceState != null) {
            mLastCacheKeyRequest = savedInstanceState.getString(KEY_ONE)
        } else {
            val fragment = CreateMessageFragment.newInstance(myFantasyTeam)
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit()
        }

        setupToolbar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onCreate reads back when savedInstanceState is non-null.
        outState.putString(KEY_ONE, mLastCacheKeyRequest)
    }

    fun setupToolbar() {
        setSupportActionBar(mToolbar)

        //setup navigation back button in toolbar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        mToolbar!!.setNavigationOnClickListener {
            // Up navigation builds an explicit intent to the declared parent activity and carries
            // the current team along. The !! requires a parent activity to be declared for this
            // activity.
            NavUtils.navigateUpTo(this, ActivityUtils.IntentBuilder(NavUtils.getParentActivityIntent(this)!!.component)
                    .myFantasyTeam(myFantasyTeam)
                    .build())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_league_home_create_message, menu)
        // Post option starts disabled
        mPostMessageMenu = menu.findItem(R.id.action_post)
        // The post item starts disabled and dimmed to alpha 150 out of 255, the same look the
        // ready handler uses when the message is not ready.
        mPostMessageMenu!!.isEnabled = false
        //change menu icon alpha
        mPostMessageMenu!!.icon?.alpha = 150
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_post) {
            // Only the event is broadcast here; returning true marks the item as handled, so the
            // superclass never sees it.
            EventBus.getDefault().post(Events.CreateMessageActionEvent())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.CreateMessageReadyAction) {
        // Enablement and alpha move together: 255 when ready, 150 otherwise, so the icon's look
        // always matches whether it can be tapped.
        mPostMessageMenu!!.isEnabled = event.isReady
        //change menu icon alpha
        mPostMessageMenu!!.icon?.alpha = if (event.isReady) 255 else 150
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.LeagueCreateMessageResponseEvent) {
        //only continues when new content was sent, else keeps editing
        if (event.leagueContentBody != null && event.leagueContentBody.hasResponse()) {
            // RESULT_OK tells the calling activity that a message was posted before this one
            // closes.
            setResult(RESULT_OK)
            finish()
        }
    }
}
