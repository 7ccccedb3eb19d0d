/*
 * Hosts a live draft room. While the activity is started it binds to a draft service and a chat
 * service, and it turns their EventBus events into toolbar, pick-clock, sound, snackbar and
 * loading-view changes. Draft state arrives as DraftRoom snapshots in update(), whose change flags
 * decide which panels refresh, whether alert sounds play and whether the pick clock restarts.
 * Commands go the other way as bus posts, such as a keep-alive ping every 45 seconds and the
 * queue, pick or dequeue requests returned by the player profile or search screens. Service-backed
 * getters fall back to fixed defaults while nothing is bound, and the panels and tabs take their
 * league and team ids from the launching intent.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityDraftRoomBinding
import com.renvivex.sports.fantasy.model.draftroom.DraftRoom
import com.renvivex.sports.fantasy.model.draftroom.RankingSourceManifest
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.services.draftroom.DraftChatService
import com.renvivex.sports.fantasy.services.draftroom.DraftChatService.DraftChatInitializedEvent
import com.renvivex.sports.fantasy.services.draftroom.DraftChatService.UserVisibilityChangedEvent
import com.renvivex.sports.fantasy.services.draftroom.DraftRoomService
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.BaseAdActivity
import com.renvivex.sports.fantasy.ui.chat.data.ChatRoster
import com.renvivex.sports.fantasy.ui.draftroom.Events.BootstrapErrorEvent
import com.renvivex.sports.fantasy.ui.draftroom.Events.DequeuePlayerEvent
import com.renvivex.sports.fantasy.ui.draftroom.Events.DraftRoomNewStateEvent
import com.renvivex.sports.fantasy.ui.draftroom.Events.DraftRoomServerMessageEvent
import com.renvivex.sports.fantasy.ui.draftroom.Events.EnqueuePlayerEvent
import com.renvivex.sports.fantasy.ui.draftroom.Events.HideLoadingViewEvent
import com.renvivex.sports.fantasy.ui.draftroom.Events.LastPickEvent
import com.renvivex.sports.fantasy.ui.draftroom.Events.OnAutoPilotEvent
import com.renvivex.sports.fantasy.ui.draftroom.Events.OnTeamLogoClickEvent
import com.renvivex.sports.fantasy.ui.draftroom.Events.PickPlayerEvent
import com.renvivex.sports.fantasy.ui.draftroom.Events.PingEvent
import com.renvivex.sports.fantasy.ui.draftroom.Events.PlayerSearchEvent
import com.renvivex.sports.fantasy.ui.draftroom.Events.SetAutopilotEvent
import com.renvivex.sports.fantasy.ui.draftroom.Events.ShowLoadingViewEvent
import com.renvivex.sports.fantasy.ui.draftroom.Events.ShowPlayerProfileEvent
import com.renvivex.sports.fantasy.ui.draftroom.Events.UserOnTheClockEvent
import com.renvivex.sports.fantasy.ui.draftroom.Events.WebsocketDisconnectedEvent
import com.renvivex.sports.fantasy.ui.draftroom.chat.DraftRoomChatFragment
import com.renvivex.sports.fantasy.ui.draftroom.chat.Events as ChatEvents
import com.renvivex.sports.fantasy.ui.draftroom.pool.DraftRoomPlayerPoolFragment
import com.renvivex.sports.fantasy.ui.draftroom.search.PlayerPoolSearchActivity
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.util.ActivityUtils.IntentBuilder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the DraftRoomListener for the hosted panels. Several listener queries read the bound
 * DraftRoomService's current draftRoom and return a fixed default when there is no service or no
 * room yet. Preference queries go straight to shared prefs.
 */
class DraftRoomActivity : BaseAdActivity(), DraftRoomListener {
    /**
     * The sound ids come from SoundPool.load in initSounds and stay 0 before it runs. The pool is
     * released in onDestroy.
     */
    private var mSoundPool: SoundPool? = null
    private var mYouAreOnTheClockSndId = 0
    private var mYouAreOnTheDeckSndId = 0
    private var mNewChatMessagePopSndId = 0
    /**
     * Both ids are read from the launching intent in preInit and are asserted non-null when the
     * draft service connects. A league id that contains "mock" switches the toolbar title.
     */
    private var mDraftLeagueId: String? = null
    private var mDraftTeamId: String? = null
    private var mDraftRoomService: DraftRoomService? = null
    /**
     * Holds the result of bindService, so unbindDraftRoomService only unbinds a binding that was
     * made. It is cleared on unbind and when the service disconnects.
     */
    private var mDraftRoomServiceBound = false
    /**
     * Set and cleared by mDraftChatServiceConnection. The chat request handlers below return early
     * while the handle is null.
     */
    var mChatService: DraftChatService? = null
    var mChatServiceBound = false
    /**
     * On a fresh launch these side panels are created in onCreate. After recreation they are
     * looked up by tag, so the fragment manager's restored instances are reused and no second copy
     * is added.
     */
    private var mDraftRoomDraftOrderFragment: DraftRoomDraftOrderFragment? = null
    private var mDraftRoomSettingsFragment: DraftRoomSettingsFragment? = null
    private var mDraftRoomChatFragment: DraftRoomChatFragment? = null
    /**
     * Captured in onCreateOptionsMenu and toggled by the chat, settings and loading paths. Those
     * paths use !!, so they expect the menu to exist already.
     */
    var mChatMenuItem: MenuItem? = null
    var mSettingsMenuItem: MenuItem? = null
    /**
     * Becomes true at the end of onCreate, after which a back press opens the leave dialog.
     * Confirming that dialog with finishActivityOnConfirm false clears the flag, so the repeated
     * onBackPressed takes the stop-and-exit path.
     */
    private var mOnBackPressedShowLeaveDraftRoomDialog = false
    /**
     * Holds an enqueue, pick or dequeue event built from a profile or search result. onResume
     * posts it and clears it, so each result is posted once.
     */
    var activityResultEvent: Any? = null
    private var mShortAnimationDuration = 0
    /**
     * Holds the chat users and the visibility of each one, filled from the chat service and handed
     * out on ChatRosterRequest.
     */
    var mChatRoster: ChatRoster = ChatRoster()
    private lateinit var binding: ActivityDraftRoomBinding
    /**
     * On connect the service is told which user, sport, league and team to join. Its status then
     * selects one branch: connected refreshes and pings at once, disconnected refreshes and shows
     * the lost-connection snackbar, and an API error refreshes and shows the bad-data snackbar.
     * Any other status skips the refresh, and refreshObservers runs in every case.
     */
    private val mDraftRoomServiceConnection: ServiceConnection? =
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                val binder: DraftRoomService.LocalBinder = service as DraftRoomService.LocalBinder
                mDraftRoomService = binder.service
                mDraftRoomServiceBound = true
                // The !! asserts mean that the prefs, the team sport and both intent ids must be
                // present before the first bind completes.
                mDraftRoomService!!.connect(
                    accessToken, fantasySharedPref!!.prefUserDetailsUserId, myFantasyTeam!!.sport!!,
                    mDraftLeagueId!!, mDraftTeamId!!
                )
                if (mDraftRoomService!!.isConnected()) {
                    update(mDraftRoomService!!.draftRoom)
                    EventBus.getDefault().post(PingEvent())
                } else if (mDraftRoomService!!.isDisconnected()) {
                    update(mDraftRoomService!!.draftRoom)
                    showServerConnectionLostSnackbar()
                } else if (mDraftRoomService!!.hasApiError()) {
                    update(mDraftRoomService!!.draftRoom)
                    showServerApiErrorSnackbar()
                }
                mDraftRoomService!!.refreshObservers()
            }

            // Android calls this when the service's process dies, not after unbindService.
            // Clearing the handle makes the listener getters return their defaults.
            override fun onServiceDisconnected(className: ComponentName) {
                mDraftRoomService = null
                mDraftRoomServiceBound = false
            }
        }

    // Keep-alive ping, re-posted every PING_DELAY_IN_MILLIS
    private val pingRunnable: Runnable = object : Runnable {
        override fun run() {
            EventBus.getDefault().post(PingEvent())
            // The next run is scheduled on the root view's handler, so the loop keeps going until
            // onDestroy removes the callback.
            binding.root.postDelayed(this, PING_DELAY_IN_MILLIS.toLong())
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While the flag is set, back only asks for confirmation. Stopping the service and leaving
        // happen in the else path, which the dialog reaches again through LeaveDraftRoomEvent.
        if (mOnBackPressedShowLeaveDraftRoomDialog) {
            showLeaveDraftRoomDialog(false)
        } else {
            stopDraftRoomService()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDraftRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        initSounds()
        // preInit must set mDraftLeagueId and mDraftTeamId before setupViewPager and the panel
        // factories below read them.
        preInit()
        setupNavDrawer(savedInstanceState)
        setupViewPager()
        // The first ping fires PING_DELAY_IN_MILLIS after creation. An earlier ping is posted by
        // the draft connection callback when the service is already connected.
        setupKeepAlivePing()
        // Panels are added only when nothing was restored. After recreation the same three tags
        // are used to find the restored fragments.
        if (savedInstanceState == null) {
            mDraftRoomDraftOrderFragment = DraftRoomDraftOrderFragment.newInstance(
                myFantasyTeam.toFantasyTeam(),
                mDraftLeagueId,
                mDraftTeamId
            )
            mDraftRoomSettingsFragment = DraftRoomSettingsFragment.newInstance(
                myFantasyTeam.toFantasyTeam(),
                mDraftLeagueId,
                mDraftTeamId
            )
            mDraftRoomChatFragment = DraftRoomChatFragment.newInstance(
                myFantasyTeam.toFantasyTeam(),
                mDraftLeagueId,
                mDraftTeamId
            )
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.draft_order_fragment_container,
                    mDraftRoomDraftOrderFragment as DraftRoomDraftOrderFragment,
                    "draft_room_draft_order"
                )
                .add(
                    R.id.settings_container,
                    mDraftRoomSettingsFragment as DraftRoomSettingsFragment,
                    "draft_room_settings"
                )
                .add(
                    R.id.chat_container,
                    mDraftRoomChatFragment as DraftRoomChatFragment,
                    DraftRoomChatFragment.TAG
                )
                .commit()
            // Starting the service as well as binding it keeps it running through onStop's unbind.
            // Only stopDraftRoomService ends it. The service is started on a fresh launch only.
            startService(Intent(this, DraftRoomService::class.java))
        } else {
            mDraftRoomDraftOrderFragment =
                supportFragmentManager.findFragmentByTag("draft_room_draft_order") as DraftRoomDraftOrderFragment?
            mDraftRoomSettingsFragment =
                supportFragmentManager.findFragmentByTag("draft_room_settings") as DraftRoomSettingsFragment?
            mDraftRoomChatFragment =
                supportFragmentManager.findFragmentByTag(DraftRoomChatFragment.TAG) as DraftRoomChatFragment?
        }
        setupToolBarAndActionButtons()
        mShortAnimationDuration =
            resources.getInteger(android.R.integer.config_shortAnimTime)
        mOnBackPressedShowLeaveDraftRoomDialog = true
    }

    override fun onResume() {
        super.onResume()
        // Posts any result that was captured while the profile or search screen was in front.
        doActivityResultActionsIfNecessary()
    }

    override fun onStart() {
        super.onStart()
        // Both services are bound on every start and unbound on every stop, so service state is
        // read only while the activity is started.
        bindDraftRoomService()
        bindChatService()
        // A sticky HideLoadingViewEvent may have been posted while the activity was stopped. It is
        // replayed only when its sport and league match this team, and otherwise it is removed so
        // an event for another draft is not applied here.
        val stickyEvent =
            EventBus.getDefault().getStickyEvent(Events.HideLoadingViewEvent::class.java)
        if (stickyEvent != null) {
            if (stickyEvent.sport == myFantasyTeam!!.sport &&
                stickyEvent.leagueId == myFantasyTeam!!.leagueId
            ) {
                onEventMainThread(stickyEvent)
            } else {
                EventBus.getDefault().removeStickyEvent(stickyEvent)
            }
        }
    }

    override fun onStop() {
        // Only the bindings end here. The started draft service keeps running.
        unbindDraftRoomService()
        unbindChatService()
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the ping loop and frees the sound pool. update() and playChatPopSound reach the
        // pool with !! and rely on it existing until this point.
        binding.root.removeCallbacks(pingRunnable)
        mSoundPool?.release()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_draft_room, menu)
        mChatMenuItem = menu.findItem(R.id.action_chat)
        mSettingsMenuItem = menu.findItem(R.id.action_settings)
        return true
    }

    /**
     * Opening chat hides both menu items and switches the chat switcher to child 1, while opening
     * settings hides only its own item. A tap while the panel is already open is consumed with no
     * change, and closeChat and closeSettings restore the items.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_chat) {
            if (binding.chatViewSwitcher.displayedChild == 1) {
                return true
            }
            mSettingsMenuItem!!.isVisible = false
            item.isVisible = false
            binding.chatViewSwitcher.displayedChild = 1
            return true
        } else if (id == R.id.action_settings) {
            if (binding.settingsViewSwitcher.displayedChild == 1) {
                return true
            }
            item.isVisible = false
            binding.settingsViewSwitcher.displayedChild = 1
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupKeepAlivePing() {
        binding.root.postDelayed(pingRunnable, PING_DELAY_IN_MILLIS.toLong())
    }

    /**
     * With up navigation the drawer toggle is replaced by a close icon. Tapping it asks for
     * confirmation, and a yes finishes the activity directly and skips the back-press path.
     */
    private fun setupToolBarAndActionButtons() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.title = getDraftLeagueName()
        supportActionBar!!.subtitle = ""
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener { v: View? -> showLeaveDraftRoomDialog(true) }
            mToolbar!!
                .setNavigationIcon(R.drawable.ic_close_white_24dp)
        }
    }

    private fun getDraftLeagueName(): String? {
        // Any league id that contains "mock" gets the fixed mock-draft title in place of the
        // team's league name. A null id throws here.
        return if (mDraftLeagueId!!.contains("mock")) getString(
            R.string.fantasy_mock_draft
        ) else myFantasyTeam!!.leagueName
    }

    /**
     * The flag travels as a dialog argument, so it survives recreation of the dialog, and it comes
     * back inside LeaveDraftRoomEvent.
     */
    private fun showLeaveDraftRoomDialog(finishActivityOnConfirm: Boolean) {
        val fragment =
            LeaveDraftRoomDialogFragment.newInstance(finishActivityOnConfirm)
        fragment.show(supportFragmentManager, "LeaveDraftRoomDialogFragment")
    }

    /**
     * A true flag (the close icon) stops the service and finishes. A false flag (back press)
     * clears the dialog flag and calls onBackPressed again, which then stops the service and runs
     * the default back handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LeaveDraftRoomEvent) {
        if (event.finishActivityOnConfirm) {
            stopDraftRoomService()
            finish()
        } else {
            mOnBackPressedShowLeaveDraftRoomDialog = false
            onBackPressed()
        }
    }

    private fun bindDraftRoomService() {
        // The bound flag is seeded from bindService's result, so a failed bind is not unbound
        // later.
        mDraftRoomServiceBound = bindService(
            Intent(this, DraftRoomService::class.java),
            mDraftRoomServiceConnection!!,
            Context.BIND_AUTO_CREATE
        )
    }

    private fun unbindDraftRoomService() {
        if (mDraftRoomServiceBound) {
            mDraftRoomServiceConnection?.let {
                unbindService(it)
                mDraftRoomServiceBound = false
            }
        }
    }

    private fun stopDraftRoomService() {
        // Unbinding comes first because Android keeps a service that was bound with
        // BIND_AUTO_CREATE alive while the binding remains, even after stopService.
        unbindDraftRoomService()
        stopService(Intent(this, DraftRoomService::class.java))
    }

    private fun preInit() {
        val intent = intent
        // A missing extra leaves the id null. Later code asserts these ids with !!, for example
        // getDraftLeagueName.
        mDraftLeagueId = intent.getStringExtra("extra_draft_id")
        mDraftTeamId = intent.getStringExtra("extra_team_id")
        Logger.d(
            "DraftRoomActivity sport: " + myFantasyTeam!!.sport + " leagueId: " +
                mDraftLeagueId + " teamid: " + mDraftTeamId
        )
    }

    /**
     * The offscreen limit of 4 is more than the three positions that createFragment builds, so
     * every tab stays alive while switching. Each tab title comes from the adapter's string array
     * by position.
     */
    private fun setupViewPager() {
        val adapter = DraftRoomStatePagerAdapter(this, myFantasyTeam!!, mDraftLeagueId, mDraftTeamId)
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = 4
        TabLayoutMediator(
            binding.viewPagerTabs, binding.viewPager, { tab: TabLayout.Tab, position: Int ->
                tab.setCustomView(R.layout.slidingtab_type_1)
                tab.text = adapter.getPageTitle(position)
            }
        ).attach()
    }

    private fun initSounds() {
        val audioAttributes =
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                .build()
        // Up to three sounds can play at once. SoundPool loads asynchronously, so a play call made
        // before loading finishes can be silent.
        mSoundPool = SoundPool.Builder().setMaxStreams(3).setAudioAttributes(audioAttributes).build()
        mYouAreOnTheClockSndId =
            mSoundPool!!.load(this, R.raw.snd_you_are_on_the_clock, 1)
        mYouAreOnTheDeckSndId = mSoundPool!!.load(this, R.raw.snd_you_are_on_deck, 1)
        mNewChatMessagePopSndId = mSoundPool!!.load(this, R.raw.snd_pop, 1)
    }

    override fun getLoginId(): String? {
        return fantasySharedPref!!.loginUserId
    }

    /**
     * Returns false while unbound or before the service has a draft room.
     */
    override fun isAutopilotOn(): Boolean {
        return (
            if (mDraftRoomService != null && mDraftRoomService!!.draftRoom != null)
                mDraftRoomService!!.draftRoom!!.isOnAutopilot()
            else
                false
            )
    }

    override fun setDraftSoundsEnabled(value: Boolean) {
        fantasySharedPref!!.setDraftSoundsEnabled(value)
    }

    override fun areDraftSoundsEnabled(): Boolean {
        return fantasySharedPref!!.areDraftSoundsEnabled()
    }

    override fun setDraftChatSoundsEnabled(value: Boolean) {
        fantasySharedPref!!.setDraftChatSoundsEnabled(value)
    }

    override fun areDraftChatSoundsEnabled(): Boolean {
        return fantasySharedPref!!.areDraftChatSoundsEnabled()
    }

    /**
     * Returns 0 while there is no service or no draft room.
     */
    override fun getDraftRoomState(): Int {
        return if (mDraftRoomService != null && mDraftRoomService!!.draftRoom != null) {
            mDraftRoomService!!.draftRoom!!.getState()
        } else 0
    }

    override fun isUserOnTheClock(): Boolean {
        return if (mDraftRoomService != null && mDraftRoomService!!.draftRoom != null) {
            mDraftRoomService!!.draftRoom!!.isUserOnTheClock()
        } else false
    }

    /**
     * Compares the service's winning determination with "points". While unbound it assumes the
     * points-based system.
     */
    override fun isPointsBasedWinSystem(): Boolean {
        return if (mDraftRoomService != null) {
            "points" == mDraftRoomService!!.getWinningDetermination()
        } else {
            true
        }
    }

    /**
     * Both menu items come back only if the settings panel was actually open.
     */
    override fun closeSettings() {
        if (binding.settingsViewSwitcher.displayedChild == 1) {
            binding.settingsViewSwitcher.displayedChild = 0
            mChatMenuItem!!.isVisible = true
            mSettingsMenuItem!!.isVisible = true
        }
    }

    /**
     * Opening chat also hid the settings item, so that item is restored only when the settings
     * panel is closed too.
     */
    override fun closeChat() {
        if (binding.chatViewSwitcher.displayedChild == 1) {
            binding.chatViewSwitcher.displayedChild = 0
            mChatMenuItem!!.isVisible = true
            if (binding.settingsViewSwitcher.displayedChild == 0) {
                mSettingsMenuItem!!.isVisible = true
            }
        }
    }

    override fun playChatPopSound() {
        if (!areDraftChatSoundsEnabled()) {
            return
        }
        // Plays at full volume on both channels with priority 0, no loop and normal rate, and only
        // after the chat-sound preference check.
        mSoundPool!!.play(mNewChatMessagePopSndId, 1f, 1f, 0, 0, 1f)
    }

    override fun getRankingSourceManifest(): RankingSourceManifest? {
        // Unlike the nearby getters, this one has no fallback while unbound.
        return mDraftRoomService!!.rankingSourceManifest
    }

    override fun getPositionLabel(position: String): String? {
        return if (mDraftRoomService == null) {
            null
        } else mDraftRoomService!!.getPositionLabel(position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OnTeamLogoClickEvent?) {
        // Jumps the pager to the summary tab.
        binding.viewPager.currentItem = DraftRoomStatePagerAdapter.ITEM_SUMMARY
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DraftRoomNewStateEvent) {
        Logger.d("DraftRoomActivity.onEvent - NEW STATE...")
        update(event.draftRoom)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DraftRoomServerMessageEvent) {
        Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OnAutoPilotEvent) {
        // Redraws the toolbar and keeps the settings switch in step with the room's autopilot
        // flag.
        val onAutopilot = event.draftRoom.isOnAutopilot()
        setToolbarTextAndColor(event.draftRoom)
        mDraftRoomSettingsFragment?.setAutopilotSwitch(onAutopilot)
    }

    /**
     * Attached to the toolbar only while autopilot is on. A tap posts a request to turn autopilot
     * off and is ignored while unbound.
     */
    var mToolbarAutopilotOnClickListener: View.OnClickListener = View.OnClickListener { v: View? ->
        if (mDraftRoomService == null) {
            return@OnClickListener
        }
        EventBus.getDefault().post(SetAutopilotEvent(false))
    }

    /**
     * Title and color follow a priority order: suspended (red) beats autopilot (red, tap to turn
     * off) beats the league name. Unless the draft is completed, the user being on the clock while
     * picking with autopilot off then overrides this with the on-the-clock title in green. For
     * example, a user who is not up, with getUpInNPicks returning 3, gets the n-picks plural for 3
     * when in the draft order and the plus-picks plural otherwise.
     */
    private fun setToolbarTextAndColor(draftRoom: DraftRoom?) {
        Logger.d("setToolbarTextAndColor...")
        // A null room, as during loading, shows the plain title with no subtitle and leaves the
        // background color as it was.
        if (draftRoom == null) {
            mToolbar!!.title = getDraftLeagueName()
            mToolbar!!.subtitle = ""
            return
        }
        var toolbarText: String?
        var backgroundColor = ContextCompat.getColor(
            this,
            android.R.color.transparent
        )
        val autopilotOn = draftRoom.isOnAutopilot()
        // The listener is cleared on each call, so it stays attached only while autopilot is on.
        mToolbar!!.setOnClickListener(null)
        toolbarText =
            if (draftRoom.isSuspended()) {
                backgroundColor = ContextCompat.getColor(this, R.color.draft_room_red)
                resources.getString(R.string.draft_room_is_suspended)
            } else if (draftRoom.isOnAutopilot()) {
                backgroundColor = ContextCompat.getColor(this, R.color.draft_room_red)
                mToolbar!!.setOnClickListener(mToolbarAutopilotOnClickListener)
                getString(R.string.draft_room_tap_to_turn_off_autopick)
            } else {
                getDraftLeagueName()
            }
        var upInCaption = ""
        if (!draftRoom.isCompleted()) {
            if (draftRoom.isUserOnTheClock()) {
                if (!autopilotOn && draftRoom.isPicking()) {
                    toolbarText = getString(R.string.draft_room_you_are_on_the_clock)
                    backgroundColor = ContextCompat.getColor(this, R.color.draft_room_green)
                }
                upInCaption = resources.getString(R.string.draft_room_your_are_up_now)
            } else {
                val upInNPicks =
                    draftRoom.getUpInNPicks()
                if (draftRoom.isUserInDraftOrder()) {
                    upInCaption = resources.getQuantityString(
                        R.plurals.draft_room_your_are_up_in_n_picks,
                        upInNPicks, upInNPicks
                    )
                } else {
                    upInCaption = resources.getQuantityString(
                        R.plurals.draft_room_your_are_up_in_plus_picks,
                        upInNPicks, upInNPicks
                    )
                }
            }
        }
        mToolbar!!.title = toolbarText
        mToolbar!!.subtitle = upInCaption
        mToolbar!!.setBackgroundColor(backgroundColor)
        mToolbar!!.contentDescription = toolbarText
    }

    /**
     * Shared by the profile and search screens. A RESULT_OK result whose action extra matches
     * queue, draft or dequeue and that carries a player id becomes the matching event in
     * activityResultEvent. A missing id or any other action, including the default 0, leaves the
     * pending event unchanged.
     */
    val startForPlayerProfileResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: androidx.activity.result.ActivityResult ->
        if ((result.resultCode != RESULT_OK) || result.data == null) {
            return@registerForActivityResult
        }
        val data = result.data
        val action =
            data?.getIntExtra(
                "extra_draft_player_profile_action",
                0
            )
        if (action != null && action == Constants.ACTION_DRAFT_ROOM_PLAYER_PROFILE_QUEUE_PLAYER) {
            result.data?.getStringExtra("extra_player_id")?.let {
                activityResultEvent = EnqueuePlayerEvent(it)
            }
        } else if (action != null && action == Constants.ACTION_DRAFT_ROOM_PLAYER_PROFILE_DRAFT_PLAYER) {
            result.data?.getStringExtra("extra_player_id")?.let {
                activityResultEvent = PickPlayerEvent(it)
            }
        } else if (action != null && action == Constants.ACTION_DRAFT_ROOM_PLAYER_PROFILE_DEQUEUE_PLAYER) {
            result.data?.getStringExtra("extra_player_id")?.let {
                activityResultEvent = DequeuePlayerEvent(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShowPlayerProfileEvent) {
        // The profile receives a minimal team that carries only the sport and this draft's league
        // id.
        val team = MyFantasyTeam()
        team.setSport(myFantasyTeam!!.sport)
        team.setLeagueId(mDraftLeagueId)
        val intent = IntentBuilder(this, PlayerProfileActivity::class.java)
            .myFantasyTeam(team)
            .playerId(event.playerId!!)
            .build()
        intent.putExtra(
            "PlayerProfileActivity.use_draft_actions", true
        )
        intent.putExtra("PlayerProfileActivity.is_drafted", event.isDrafted)
        intent.putExtra("PlayerProfileActivity.is_queued", event.isInQueue)
        // Drafting is offered only when the user is on the clock and the room is picking. The
        // chosen action comes back through startForPlayerProfileResult.
        intent.putExtra(
            "PlayerProfileActivity.user_can_draft",
            isUserOnTheClock() && getDraftRoomState() == DraftRoom.DRAFT_ROOM_PICKING
        )
        startForPlayerProfileResult.launch(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LastPickEvent) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(event.text)) {
            Toast.makeText(applicationContext, event.text, Toast.LENGTH_LONG).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShowLoadingViewEvent?) {
        // Resets the toolbar to the plain title and hides both menu items until the loading view
        // finishes fading out.
        setToolbarTextAndColor(null)
        mChatMenuItem!!.isVisible = false
        mSettingsMenuItem!!.isVisible = false
        binding.loadingText.setText(R.string.loading_draft_room)
        binding.progressBar.visibility = View.VISIBLE
        binding.loadingView.alpha = 1f
        binding.loadingView.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HideLoadingViewEvent?) {
        val curSport = myFantasyTeam?.leagueKey?.sport
        // Only the "football" sport refills the ad container with a fresh banner.
        if ("football" == curSport) {
            binding.advertisement.removeAllViews()
            putAdParam("tidoa", getTidoaValue())
            createBannerAd(binding.advertisement, "draftroom")
        }
        binding.chatViewSwitcher.alpha = 0f
        binding.chatViewSwitcher.visibility = View.VISIBLE
        binding.chatViewSwitcher.animate()
            .alpha(1f)
            .setDuration(mShortAnimationDuration.toLong())
            .setListener(null)
        // The chat panel fades in while the loading view fades out. The menu items return, and the
        // view leaves the layout, only when the fade ends.
        binding.loadingView.animate()
            .alpha(0f)
            .setDuration(mShortAnimationDuration.toLong())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.loadingView.visibility = View.GONE
                    mChatMenuItem!!.isVisible = true
                    mSettingsMenuItem!!.isVisible = true
                }
            })
        // Removing the sticky copy keeps onStart from replaying it.
        EventBus.getDefault().removeStickyEvent(HideLoadingViewEvent::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BootstrapErrorEvent) {
        // Keeps the loading view up, replaces the spinner with an error text and offers a retry
        // snackbar.
        binding.loadingText.setText(R.string.unable_to_connect_to_draft_room)
        binding.progressBar.visibility = View.INVISIBLE
        showSnackbar(event.reasonMsg, R.string.snackbar_action_retry)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebsocketDisconnectedEvent?) {
        showServerConnectionLostSnackbar()
    }

    private fun showServerConnectionLostSnackbar() {
        // Stops and disables the pick clock before offering a reconnect. This path and the
        // API-error path use !! on the draft-order panel.
        mDraftRoomDraftOrderFragment!!.stopClock()
        mDraftRoomDraftOrderFragment!!.setOnTheClockTimerEnabled(false)
        showSnackbar(
            R.string.error_msg_server_connection_lost,
            R.string.snackbar_action_reconnect
        )
    }

    private fun showServerApiErrorSnackbar() {
        mDraftRoomDraftOrderFragment!!.stopClock()
        mDraftRoomDraftOrderFragment!!.setOnTheClockTimerEnabled(false)
        showSnackbar(
            R.string.error_msg_bad_data_from_server,
            R.string.snackbar_action_reconnect
        )
    }

    private fun showSnackbar(snackBarTextResId: Int, actionTextResId: Int) {
        showSnackbar(getString(snackBarTextResId), actionTextResId)
    }

    /**
     * Shows an indefinite snackbar on the content view and returns silently if that view is
     * missing. Whatever the action label says, the tap posts RetryDraftRoomConnectEvent and
     * dismisses.
     */
    private fun showSnackbar(snackBarText: String?, actionTextResId: Int) {
        val view = window.decorView.findViewById<View>(android.R.id.content) ?: return
        val snackbar = Snackbar.make(
            view,
            snackBarText!!,
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(getString(actionTextResId), SnackbarDismisser(snackbar))
        snackbar.setActionTextColor(
            ContextCompat.getColor(
                this,
                R.color.text_color_blue
            )
        )
        snackbar.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RetryDraftRoomConnectEvent?) {
        // Ignored while unbound. Otherwise it hides the ad, closes any open panel and asks the
        // service to reconnect.
        if (mDraftRoomService != null) {
            binding.advertisement.visibility = View.GONE
            closeSettings()
            closeChat()
            mDraftRoomService!!.reConnect()
        }
    }

    /**
     * Applies a DraftRoom snapshot by its change flags. A state change refreshes the draft-order
     * and settings panels, and it marks suspended or completed as clock-stopping and picking as
     * alert-worthy. An on-the-clock change updates the clock team and broadcasts whether the user
     * is up. For example, a state change to picking while the user is on deck plays only the
     * on-deck sound, and the toolbar is redrawn.
     */
    private fun update(draftRoom: DraftRoom?) {
        var state = 0
        var doAlert = false
        var updateToolbar = false
        var stopClock = false
        // The snapshot is asserted non-null. Callers pass the service's room or an event's room.
        if (draftRoom!!.hasDraftRoomStateUpdate()) {
            state = draftRoom.getState()
            mDraftRoomDraftOrderFragment?.setDraftState(state, draftRoom.useRobot())
            mDraftRoomSettingsFragment?.update()
            if (state == DraftRoom.DRAFT_ROOM_SUSPENDED || state == DraftRoom.DRAFT_ROOM_COMPLETED) {
                stopClock = true
            }
            if (state == DraftRoom.DRAFT_ROOM_PICKING) {
                doAlert = true
            }
            updateToolbar = true
        }
        if (draftRoom.hasRoundAndPickUpdate()) {
            mDraftRoomDraftOrderFragment?.setCurRoundAndPick(draftRoom.getCurRound(), draftRoom.getCurPick())
            updateToolbar = true
        }
        if (draftRoom.hasOnTheClockUpdate()) {
            // The team details come from the service's own room, not from the passed snapshot.
            val serviceDraftRoom = mDraftRoomService!!.draftRoom
            val teamOnTheClock = serviceDraftRoom?.getTeamOnTheClock()
            mDraftRoomDraftOrderFragment!!.setOnTheClockTeam(
                teamOnTheClock?.id, teamOnTheClock?.name, teamOnTheClock?.logo
            )
            val youOnTheClock = draftRoom.isUserOnTheClock()
            EventBus.getDefault().post(UserOnTheClockEvent(youOnTheClock))
            doAlert = true
            updateToolbar = true
        }
        // The picking check reads the service's room through getDraftRoomState, while the
        // on-the-clock and on-deck checks read the snapshot.
        if (doAlert && areDraftSoundsEnabled() && getDraftRoomState() == DraftRoom.DRAFT_ROOM_PICKING) {
            if (draftRoom.isUserOnTheClock()) {
                mSoundPool!!.play(mYouAreOnTheClockSndId, 1f, 1f, 0, 0, 1f)
            }
            if (draftRoom.isUserOnTheDeck()) {
                mSoundPool!!.play(mYouAreOnTheDeckSndId, 1f, 1f, 0, 0, 1f)
            }
        }
        if (updateToolbar) {
            setToolbarTextAndColor(draftRoom)
        }
        // Clock changes need the draft-order panel. Without it the method ends after the toolbar
        // update.
        if (mDraftRoomDraftOrderFragment == null) {
            return
        }
        if (stopClock) {
            mDraftRoomDraftOrderFragment!!.stopClock()
            mDraftRoomDraftOrderFragment!!.setOnTheClockTimerEnabled(false)
        } else if (!draftRoom.isSuspended() && draftRoom.hasServerTimeUpdate()) {
            mDraftRoomDraftOrderFragment!!.initDraftRoomClock(
                draftRoom.getDeadline(), draftRoom.getTotalClockInterval()
            )
            if (draftRoom.isPicking()) {
                mDraftRoomDraftOrderFragment!!.setOnTheClockTimerEnabled(true)
            }
            mDraftRoomDraftOrderFragment!!.startDraftRoomClock()
        }
    }

    /**
     * On connect it posts status 1, joins the league chat and, if the client already reports
     * connected, posts status 0 and the initialized event so the roster loads at once.
     */
    var mDraftChatServiceConnection: ServiceConnection =
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                Logger.d("Connected to chat service")
                postConnectionStatus(1)
                mChatService = (service as DraftChatService.LocalBinder).service
                mChatServiceBound = true
                mChatService!!.connect(
                    accessToken, myFantasyTeam!!.sport, mDraftLeagueId
                )
                val clientState =
                    mChatService!!.curState
                // A null curState only logs null.
                Logger.d("Chat service state is: %s", clientState?.get())
                if (mChatService!!.isConnected()) {
                    postConnectionStatus(0)
                    postDraftInitialized()
                }
            }

            override fun onServiceDisconnected(className: ComponentName) {
                Logger.d("Disconnected to chat service")
                mChatService = null
                mChatServiceBound = false
            }
        }

    private fun bindChatService() {
        val intent = Intent(this, DraftChatService::class.java)
        // Same pattern as the draft service: the bindService result seeds the bound flag.
        mChatServiceBound = bindService(intent, mDraftChatServiceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun unbindChatService() {
        if (mChatServiceBound) {
            unbindService(mDraftChatServiceConnection)
            mChatServiceBound = false
        }
    }

    private fun postConnectionStatus(status: Int) {
        EventBus.getDefault().post(ChatEvents.ConnectionStatus(status))
    }

    private fun postDraftInitialized() {
        EventBus.getDefault().post(DraftChatInitializedEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatEvents.ReconnectRequest?) {
        // Ignored while unbound. Otherwise it posts status 3 and forces a chat reconnect.
        if (mChatService == null) {
            return
        }
        postConnectionStatus(3)
        mChatService!!.reConnect(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DraftChatInitializedEvent?) {
        // Fills the roster from the service's users and then applies each user's visibility. A
        // null visibility map applies nothing.
        if (mChatService == null) {
            return
        }
        val users =
            mChatService!!.users
        mChatRoster.addChatUsers(users)
        val userVisibility =
            mChatService!!.allUsersVisibility
        for ((key, value) in userVisibility ?: emptyMap()) {
            Logger.d("USER VISIBILITY SET id: %s visibility: %s", key, value)
            mChatRoster.changeVisibilityForUser(key, value!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatEvents.ChatRosterRequest?) {
        // Answers each roster request with the activity's roster, even while the chat service is
        // unbound.
        EventBus.getDefault().post(
            ChatEvents.ChatRosterResponse(
                mChatRoster
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatEvents.PublicChatMessagesRequest?) {
        // The public and private message requests get an answer only while the chat service is
        // bound. Otherwise nothing is posted back.
        if (mChatService == null) {
            return
        }
        EventBus.getDefault().post(
            ChatEvents.PublicChatMessagesResponse(
                mChatService!!.getPublicChatsDescending()
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatEvents.PrivateChatMessagesRequest?) {
        if (mChatService == null) {
            return
        }
        EventBus.getDefault().post(
            ChatEvents.PrivateChatMessagesResponse(
                mChatService!!.getPrivateChatsDescending()
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UserVisibilityChangedEvent) {
        Logger.d(
            "USER VISIBILITY CHANGED id: %s visibility: %s", event.userId, event.visible
        )
        // Keeps the roster in step with live visibility changes.
        mChatRoster.changeVisibilityForUser(event.userId, event.visible)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PlayerSearchEvent?) {
        // Search results return through the profile launcher, so the same queue, pick and dequeue
        // handling applies. The on-the-clock flag is captured at launch.
        val intent = IntentBuilder(
            this,
            PlayerPoolSearchActivity::class.java
        )
            .myFantasyTeam(myFantasyTeam)
            .draftLeagueId(mDraftLeagueId)
            .build()
        intent.putExtra("PlayerPoolSearchActivity.isOnTheClock", isUserOnTheClock())
        startForPlayerProfileResult.launch(intent)
    }

    @Subscribe
    fun onEvent(event: Events.Empty?) {
        // ignore
    }

    private fun doActivityResultActionsIfNecessary() {
        if (activityResultEvent != null) {
            EventBus.getDefault().post(activityResultEvent)
            // Clearing the event after posting stops a later resume from posting it again.
            activityResultEvent = null
        }
    }

    override fun getScreenHasQualtrics(): Boolean {
        return false
    }

    /**
     * Posted by the dialog's yes button. True means finish directly, and false means continue the
     * back press.
     */
    class LeaveDraftRoomEvent(val finishActivityOnConfirm: Boolean)

    /**
     * The retry action for every snackbar here. It does not reconnect by itself but posts an event
     * that the activity handles.
     */
    private class SnackbarDismisser(private val mSnackbar: Snackbar) : View.OnClickListener {
        override fun onClick(v: View) {
            EventBus.getDefault().post(RetryDraftRoomConnectEvent())
            mSnackbar.dismiss()
        }
    }

    class RetryDraftRoomConnectEvent

    /**
     * Builds the draft tabs by position. The item count comes from the title array, and
     * createFragment supports only positions 0 to 2.
     */
    private class DraftRoomStatePagerAdapter constructor(
        context: BaseActivity,
        private val mMyFantasyTeam: MyFantasyTeam,
        private val mDraftLeagueId: String?,
        private val mDraftTeamId: String?
    ) : FragmentStateAdapter(context) {
        private val mPageTitles: Array<String>

        init {
            mPageTitles = context.resources.getStringArray(R.array.draft_room_tab_titles)
        }

        override fun createFragment(position: Int): Fragment {
            val fragment: Fragment? = when (position) {
                ITEM_PLAYER_POOL -> DraftRoomPlayerPoolFragment.newInstance(
                    mMyFantasyTeam.toFantasyTeam(),
                    mDraftLeagueId
                )
                ITEM_QUEUE -> DraftRoomQueueFragment.newInstance(
                    mMyFantasyTeam.toFantasyTeam(),
                    mDraftLeagueId,
                    mDraftTeamId
                )
                ITEM_SUMMARY -> DraftRoomSummaryFragment.newInstance(
                    mMyFantasyTeam.toFantasyTeam(),
                    mDraftLeagueId,
                    mDraftTeamId
                )
                else -> null
            }
            return fragment!!
        }

        override fun getItemCount(): Int {
            return mPageTitles.size
        }

        fun getPageTitle(position: Int): CharSequence {
            return mPageTitles[position]
        }

        companion object {
            const val ITEM_PLAYER_POOL = 0
            const val ITEM_QUEUE = 1
            const val ITEM_SUMMARY = 2
        }
    }

    /**
     * Confirm dialog. Yes reads the finish flag from the arguments and posts LeaveDraftRoomEvent,
     * and no only dismisses.
     */
    class LeaveDraftRoomDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.leave_draft_room))
                .setMessage(R.string.are_you_sure)
                .setPositiveButton(R.string.yes) { dialog: DialogInterface, _: Int ->
                    val finish = requireArguments().getBoolean("arg_param1")
                    EventBus.getDefault().post(LeaveDraftRoomEvent(finish))
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.no) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .create()
        }

        companion object {
            fun newInstance(finish: Boolean): DialogFragment {
                val fragment = LeaveDraftRoomDialogFragment()
                val args = Bundle()
                args.putBoolean("arg_param1", finish)
                fragment.arguments = args
                return fragment
            }
        }
    }

    companion object {
        /**
         * Delay between keep-alive pings, in milliseconds.
         */
        private const val PING_DELAY_IN_MILLIS = 45000
    }
}

/**
 * The draft room tabs take the data-layer team; only the ids, names and logo they read are copied.
 */
private fun MyFantasyTeam?.toFantasyTeam(): FantasyTeam? {
    // A null team maps to null, which the panel and tab factories receive unchanged.
    if (this == null) return null
    return FantasyTeam(
        sport = sport,
        league_id = leagueId,
        team_id = teamId,
        league_name = leagueName,
        team_name = teamName,
        logo = teamLogo
    )
}
