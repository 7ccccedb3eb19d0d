/*
 * Runs the live draft room screen. It binds to a draft service and a chat service while started,
 * and turns their updates into toolbar text and colours, draft clock control and alert sounds.
 * Those updates arrive through the service connection callbacks and EventBus events. The fragment
 * hosts child fragments for draft order, settings and chat, plus a tabbed pager of player pool,
 * queue and summary pages. Those children read draft state through the DraftRoomListener methods,
 * which return defaults until the draft service is connected. EventBus registration and both
 * service bindings follow onStart and onStop, so events and service calls only reach this fragment
 * between those two callbacks.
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
import android.content.res.ColorStateList
import android.media.AudioAttributes
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ActivityDraftRoomBinding
import com.renvivex.sports.fantasy.model.draftroom.DraftRoom
import com.renvivex.sports.fantasy.model.draftroom.RankingSourceManifest
import com.renvivex.sports.fantasy.services.draftroom.DraftChatService
import com.renvivex.sports.fantasy.services.draftroom.DraftRoomService
import com.renvivex.sports.fantasy.ui.chat.data.ChatRoster
import com.renvivex.sports.fantasy.ui.draftroom.chat.DraftRoomChatFragment
import com.renvivex.sports.fantasy.ui.draftroom.chat.Events as ChatEvents
import com.renvivex.sports.fantasy.ui.draftroom.pool.DraftRoomPlayerPoolFragment
import com.renvivex.sports.fantasy.ui.player.PlayerDraftInfo
import com.renvivex.sports.fantasy.ui.player.PlayerFragment
import com.renvivex.sports.fantasy.ui.player.PlayerFragmentArgs
import com.renvivex.sports.fantasy.ui.player.PlayerProfileInfo
import com.renvivex.sports.fantasy.ui.search.SearchFragmentArgs
import com.renvivex.sports.fantasy.util.DraftRoomChatTrackingSpec
import com.renvivex.sports.fantasy.util.DraftRoomOptionsTrackingSpec
import com.renvivex.sports.fantasy.util.DraftRoomPlayersTabTrackingSpec
import com.renvivex.sports.fantasy.util.DraftRoomQueueTabTrackingSpec
import com.renvivex.sports.fantasy.util.DraftRoomResultsTabTrackingSpec
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.TrackingSpec
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.showToast
import com.renvivex.sports.fantasy.view.FantasyTabLayoutMediator
import com.renvivex.sports.fantasy.view.ToastInfo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * fantasySharedPref is injected by the generated Hilt base class when the fragment attaches, so
 * nothing that reads it, including the tracker lambda and the listener getters, may run before
 * attachment.
 */
@AndroidEntryPoint(Fragment::class)
class DraftRoomFragment : Hilt_DraftRoomFragment(), DraftRoomListener {

    /**
     * Navigation arguments; fantasyTeam is read as non-null both here and in preInit, so the
     * destination must always be reached with a team.
     */
    private val args: DraftRoomFragmentArgs by navArgs()
    /**
     * These child fragment references are either freshly created or looked up again by tag in
     * onCreateView, so they stay null until that has run.
     */
    private var mDraftRoomDraftOrderFragment: DraftRoomDraftOrderFragment? = null
    /**
     * Set only while bound and cleared in onServiceDisconnected; every listener getter checks it
     * first and falls back to a default value when it is null.
     */
    private var mDraftRoomService: DraftRoomService? = null
    private var mDraftRoomSettingsFragment: DraftRoomSettingsFragment? = null
    private var mDraftRoomChatFragment: DraftRoomChatFragment? = null

    /**
     * Set to true at the end of onCreateView, so the first back press asks for confirmation. It is
     * cleared only after the user confirms leaving, which lets the second pass through handleBack
     * really exit.
     */
    private var mOnBackPressedShowLeaveDraftRoomDialog = false
    /**
     * Holds the system short animation time in milliseconds, used for the loading view fade-out
     * and the chat panel fade-in.
     */
    private var mShortAnimationDuration = 0
    private var mSoundPool: SoundPool? = null
    /**
     * Sound ids are returned by SoundPool.load in initSounds and stay 0 until then; SoundPool.play
     * ignores an id it does not know.
     */
    private var mYouAreOnTheClockSndId = 0
    private var mYouAreOnTheDeckSndId = 0
    private var mNewChatMessagePopSndId = 0
    /**
     * Records whether unbindService may be called; it is set from bindService's return value and
     * by both connection callbacks.
     */
    private var mDraftRoomServiceBound = false
    /**
     * Both menu items are assigned in setupToolBarAndActionButtons and are mostly read with !!, so
     * they are usable only after onCreateView.
     */
    var mSettingsMenuItem: MenuItem? = null
    var mChatMenuItem: MenuItem? = null
    /**
     * Chat binding state follows the same rules as the draft service pair above: set on bind and
     * connect, cleared on unbind and disconnect.
     */
    var mChatServiceBound = false
    var mChatService: DraftChatService? = null

    private var myFantasyTeam: FantasyTeam? = null
    /**
     * The access token is read once per view creation and passed to both services on every
     * connect.
     */
    private var accessToken: String? = null
    private var mDraftLeagueId: String? = null
    private var mDraftTeamId: String? = null
    /**
     * This is the last spec chosen by the tracker lambda, cached so it stays available after the
     * lambda returns.
     */
    private var trackingSpec: TrackingSpec? = null

    @Inject
    lateinit var fantasySharedPref: FantasySharedPref

    private var _binding: ActivityDraftRoomBinding? = null
    /**
     * Valid only between onCreateView and view destruction; it throws if read while _binding is
     * null.
     */
    private val binding get() = _binding!!

    /**
     * Chooses the analytics spec from whatever is currently on screen. An open chat panel wins
     * over an open settings panel, and the selected pager tab decides otherwise. For example, with
     * chat showing, the chat spec is used even if settings is also open. An unknown tab position
     * yields null.
     */
    private val tracker = TrackingHandler(this, false) {
        val spec = if (binding.chatViewSwitcher.displayedChild == 1) {
            DraftRoomChatTrackingSpec(fantasySharedPref, myFantasyTeam)
        } else if (binding.settingsViewSwitcher.displayedChild == 1) {
            DraftRoomOptionsTrackingSpec(fantasySharedPref, myFantasyTeam)
        } else {
            when (binding.viewPagerTabs.selectedTabPosition) {
                DraftRoomStatePagerAdapter.ITEM_PLAYER_POOL -> {
                    DraftRoomPlayersTabTrackingSpec(fantasySharedPref, myFantasyTeam)
                }
                DraftRoomStatePagerAdapter.ITEM_QUEUE -> {
                    DraftRoomQueueTabTrackingSpec(fantasySharedPref, myFantasyTeam)
                }
                DraftRoomStatePagerAdapter.ITEM_SUMMARY -> {
                    DraftRoomResultsTabTrackingSpec(fantasySharedPref, myFantasyTeam)
                }
                else -> {
                    null
                }
            }
        }
        trackingSpec = spec
        spec
    }

    /**
     * This callback is registered in onStart and removed in onStop, so each page change while
     * visible resends tracking for the newly selected tab.
     */
    private val tabChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            tracker.trySendTrackingInfo()
        }
    }

    /**
     * The runnable reschedules itself after each post, giving a PingEvent every 45 seconds for as
     * long as it stays queued on the root view. It posts whether or not the draft service is
     * bound.
     */
    private val pingRunnable: Runnable = object : Runnable {
        override fun run() {
            EventBus.getDefault().post(Events.PingEvent())
            binding.root.postDelayed(this, PING_DELAY_IN_MILLIS.toLong())
        }
    }

    override fun getLoginId(): String? {
        return fantasySharedPref.loginUserId
    }

    /**
     * Returns false while the service is unbound or its draft room is not loaded yet.
     */
    override fun isAutopilotOn(): Boolean {
        return if (mDraftRoomService != null && mDraftRoomService!!.draftRoom != null) {
            mDraftRoomService!!.draftRoom!!.isOnAutopilot()
        } else false
    }

    override fun setDraftSoundsEnabled(value: Boolean) {
        fantasySharedPref.draftSoundsEnabled = value
    }

    override fun areDraftSoundsEnabled(): Boolean {
        return fantasySharedPref.draftSoundsEnabled
    }

    override fun setDraftChatSoundsEnabled(value: Boolean) {
        fantasySharedPref.draftChatSoundsEnabled = value
    }

    override fun areDraftChatSoundsEnabled(): Boolean {
        return fantasySharedPref.draftChatSoundsEnabled
    }

    /**
     * Returns 0 as the fallback state when the service or its draft room is unavailable.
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
     * Returns true while unbound. Once bound, only an exact "points" winning determination gives
     * true; a null value from the service gives false.
     */
    override fun isPointsBasedWinSystem(): Boolean {
        return if (mDraftRoomService != null) {
            "points" == mDraftRoomService!!.getWinningDetermination()
        } else true
    }

    /**
     * Acts only when the settings panel is showing. It brings back both menu items and resends
     * tracking, because the tracking spec depends on which panel is open.
     */
    override fun closeSettings() {
        if (binding.settingsViewSwitcher.displayedChild == 1) {
            binding.settingsViewSwitcher.displayedChild = 0
            mChatMenuItem!!.isVisible = true
            mSettingsMenuItem!!.isVisible = true
            tracker.trySendTrackingInfo()
        }
    }

    /**
     * The settings item comes back only when the settings panel is not also open underneath,
     * keeping it hidden while settings is showing.
     */
    override fun closeChat() {
        if (binding.chatViewSwitcher.displayedChild == 1) {
            binding.chatViewSwitcher.displayedChild = 0
            mChatMenuItem!!.isVisible = true
            if (binding.settingsViewSwitcher.displayedChild == 0) {
                mSettingsMenuItem!!.isVisible = true
            }
            tracker.trySendTrackingInfo()
        }
    }

    /**
     * Uses full volume on both channels, priority 0, no looping and normal rate. Nothing plays
     * when chat sounds are turned off in preferences.
     */
    override fun playChatPopSound() {
        if (!areDraftChatSoundsEnabled()) {
            return
        }
        mSoundPool!!.play(mNewChatMessagePopSndId, 1f, 1f, 0, 0, 1f)
    }

    override fun getRankingSourceManifest(): RankingSourceManifest? {
        return if (mDraftRoomService != null) {
            mDraftRoomService!!.rankingSourceManifest
        } else null
    }

    override fun getPositionLabel(position: String): String? {
        return if (mDraftRoomService == null) {
            null
        } else mDraftRoomService!!.getPositionLabel(position)
    }

    /**
     * The tracker observes the fragment lifecycle rather than the view lifecycle, so it is
     * attached once per fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(tracker)
    }

    /**
     * Call order matters. preInit must run before setupViewPager, the child fragment creation and
     * the toolbar setup, because all of them read mDraftLeagueId and mDraftTeamId, and
     * getDraftLeagueName dereferences the league id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivityDraftRoomBinding.inflate(layoutInflater)
        myFantasyTeam = args.fantasyTeam
        accessToken = fantasySharedPref.accessToken
        binding.appbar.addPaddingForStatusBar()
        initSounds()
        preInit()
        setupViewPager()
        setupKeepAlivePing()
        val fm = childFragmentManager
        // No tagged draft order fragment means this is a first creation. After recreation, the
        // FragmentManager restores all three child fragments itself, so they are only looked up by
        // tag and the service is not started again.
        if (fm.findFragmentByTag("draft_room_draft_order") == null) {
            mDraftRoomDraftOrderFragment = DraftRoomDraftOrderFragment.newInstance(
                myFantasyTeam,
                mDraftLeagueId,
                mDraftTeamId
            )
            mDraftRoomSettingsFragment = DraftRoomSettingsFragment.newInstance(
                myFantasyTeam,
                mDraftLeagueId,
                mDraftTeamId
            )
            mDraftRoomChatFragment = DraftRoomChatFragment.newInstance(
                myFantasyTeam,
                mDraftLeagueId,
                mDraftTeamId
            )
            // All three children are added in one transaction, under the same tags that the else
            // branch and later lookups use.
            fm.beginTransaction()
                .add(R.id.draft_order_fragment_container, mDraftRoomDraftOrderFragment!!, "draft_room_draft_order")
                .add(R.id.settings_container, mDraftRoomSettingsFragment!!, "draft_room_settings")
                .add(R.id.chat_container, mDraftRoomChatFragment!!, DraftRoomChatFragment.TAG)
                .commit()
            // Starting the service, not just binding to it, keeps it alive across the unbind in
            // onStop. It runs until stopDraftRoomService is called.
            val service = Intent(requireContext(), DraftRoomService::class.java)
            requireContext().startService(service)
        } else {
            mDraftRoomDraftOrderFragment = (fm.findFragmentByTag("draft_room_draft_order") as DraftRoomDraftOrderFragment?)
            mDraftRoomSettingsFragment = (fm.findFragmentByTag("draft_room_settings") as DraftRoomSettingsFragment?)
            mDraftRoomChatFragment = (fm.findFragmentByTag(DraftRoomChatFragment.TAG) as DraftRoomChatFragment?)
        }
        setupToolBarAndActionButtons()
        mShortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)
        mOnBackPressedShowLeaveDraftRoomDialog = true

        // Tied to the view lifecycle owner, so the back interception is removed with the view and
        // re-added when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBack()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores which panels were open. The chat item is hidden while chat shows, and the
        // settings item is hidden while either panel shows, matching the menu click rules.
        if (savedInstanceState != null) {
            binding.chatViewSwitcher.displayedChild = savedInstanceState.getInt(STATE_DISPLAYED_CHAT_SWITCHER_VIEW, 0)
            binding.settingsViewSwitcher.displayedChild =
                savedInstanceState.getInt(STATE_DISPLAYED_SETTINGS_SWITCHER_VIEW, 0)
            mChatMenuItem?.isVisible = !getChatIsVisible()
            mSettingsMenuItem?.isVisible = !getSettingsAreVisible() && !getChatIsVisible()
        }

        // A player picked in search comes back under this key in the current back stack entry's
        // saved state. It is removed first, because LiveData replays the latest value to a new
        // observer and would otherwise reopen the profile.
        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<String>("key_search_player_id")
            ?.observe(viewLifecycleOwner) { playerId ->
                findNavController().currentBackStackEntry?.savedStateHandle?.apply {
                    remove<String>("key_search_player_id")
                }
                val uri = buildPlayerQueryUri(playerId)

                // Looks up the player's pool row for this league and sport, and acts only when
                // exactly one row matches. A missing or null column gives a null team
                // abbreviation, and false for drafted and queued, because null compared with 1 is
                // false.
                requireContext().contentResolver.query(uri, null, null, null, null)!!.use { cursor ->
                    if (cursor.count == 1) {
                        cursor.moveToFirst()
                        val teamAbbr = cursor.getColumnIndex("pro_team").takeIf { index ->
                            !cursor.isNull(index)
                        }?.let { index -> cursor.getString(index) }

                        val playerIsDrafted = cursor.getColumnIndex("isPicked").takeIf { index ->
                            !cursor.isNull(index)
                        }?.let { index -> cursor.getInt(index) } == 1

                        val playerIsQueued = cursor.getColumnIndex("isQueued").takeIf { index ->
                            !cursor.isNull(index)
                        }?.let { index -> cursor.getInt(index) } == 1

                        EventBus.getDefault().post(
                            Events.ShowPlayerProfileEvent(playerId, playerIsDrafted, playerIsQueued, teamAbbr)
                        )
                    }
                }
            }
    }

    /**
     * Only the two panel switcher positions are saved; everything else is rebuilt from the service
     * after rebinding.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_DISPLAYED_CHAT_SWITCHER_VIEW, binding.chatViewSwitcher.displayedChild)
        outState.putInt(STATE_DISPLAYED_SETTINGS_SWITCHER_VIEW, binding.settingsViewSwitcher.displayedChild)
    }

    /**
     * The page callback, the EventBus subscription and both bindings are set up here and undone in
     * onStop in the same order.
     */
    override fun onStart() {
        super.onStart()
        binding.viewPager.registerOnPageChangeCallback(tabChangeListener)
        EventBus.getDefault().register(this)
        bindDraftRoomService()
        bindChatService()
        // The HideLoadingViewEvent subscriber is not declared sticky, so a sticky event is checked
        // by hand. It is applied only when it matches this team's sport and league; a leftover one
        // from another draft is discarded.
        val stickyEvent = EventBus.getDefault().getStickyEvent(
            Events.HideLoadingViewEvent::class.java
        )
        if (stickyEvent != null) {
            if (stickyEvent.sport == myFantasyTeam!!.sport && stickyEvent.leagueId == myFantasyTeam!!.leagueId) {
                onEventMainThread(stickyEvent)
            } else {
                EventBus.getDefault().removeStickyEvent(stickyEvent)
            }
        }
    }

    /**
     * Unbinding leaves the started draft service running, so the draft stays connected while this
     * screen is in the background.
     */
    override fun onStop() {
        binding.viewPager.unregisterOnPageChangeCallback(tabChangeListener)
        EventBus.getDefault().unregister(this)
        unbindDraftRoomService()
        unbindChatService()
        super.onStop()
    }

    /**
     * The SoundPool is released together with the view and recreated by initSounds the next time a
     * view is created.
     */
    override fun onDestroyView() {
        mSoundPool?.release()
        mSoundPool = null
        super.onDestroyView()
    }

    /**
     * The ping is removed only here, so it keeps firing while the fragment is stopped or its view
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.root.removeCallbacks(pingRunnable)
    }

    /**
     * Builds a path of the form base, then draft_player_pool_info, id, the league id, the sport,
     * and the player id, in that order.
     */
    private fun buildPlayerQueryUri(playerId: String): Uri {
        return Constants.BASE_CONTENT_URI
            .buildUpon()
            .appendPath("draft_player_pool_info")
            .appendPath("id")
            .appendPath(mDraftLeagueId)
            .appendPath(myFantasyTeam!!.sport)
            .appendPath(playerId)
            .build()
    }

    /**
     * The first ping comes 45000 ms after view creation; pingRunnable schedules each ping after
     * that.
     */
    private fun setupKeepAlivePing() {
        binding.root.postDelayed(pingRunnable, PING_DELAY_IN_MILLIS.toLong())
    }

    private fun setupToolBarAndActionButtons() {
        binding.toolbar.title = getDraftLeagueName()
        binding.toolbar.subtitle = ""

        binding.toolbar.setNavigationIconRes(R.drawable.close)
        binding.toolbar.setNavigationClickListener {
            handleBack()
        }

        binding.toolbar.setMenuRes(R.menu.menu_draft_room)
        mChatMenuItem = binding.toolbar.getMenuItemByResourceId(R.id.action_chat)
        mSettingsMenuItem = binding.toolbar.getMenuItemByResourceId(R.id.action_settings)

        // Opening chat hides both menu items, while opening settings hides only its own. This way
        // chat can still be opened over settings, but not the other way round. Returning true
        // marks every click as handled.
        binding.toolbar.setMenuItemClickListener {
            val menuItemId = it.itemId
            if (menuItemId == R.id.action_chat) {
                if (binding.chatViewSwitcher.displayedChild != 1) {
                    mSettingsMenuItem!!.isVisible = false
                    it.isVisible = false
                    binding.chatViewSwitcher.displayedChild = 1
                    tracker.trySendTrackingInfo()
                }
            }
            if (menuItemId == R.id.action_settings) {
                if (binding.settingsViewSwitcher.displayedChild != 1) {
                    it.isVisible = false
                    binding.settingsViewSwitcher.displayedChild = 1
                    tracker.trySendTrackingInfo()
                }
            }
            true
        }
    }

    private fun getChatIsVisible(): Boolean {
        return binding.chatViewSwitcher.displayedChild == 1
    }

    private fun getSettingsAreVisible(): Boolean {
        return binding.settingsViewSwitcher.displayedChild == 1
    }

    /**
     * A league id containing "mock" gets the generic mock draft title; any other league shows the
     * team's league name.
     */
    private fun getDraftLeagueName(): String? {
        return if (mDraftLeagueId!!.contains("mock")) {
            getString(R.string.fantasy_mock_draft)
        } else myFantasyTeam!!.leagueName
    }

    /**
     * First pass shows the confirmation dialog. After the user confirms, the flag is false and a
     * second pass stops the service and navigates up.
     */
    private fun handleBack() {
        if (mOnBackPressedShowLeaveDraftRoomDialog) {
            showLeaveDraftRoomDialog(false)
        } else {
            stopDraftRoomService()
            findNavController().navigateUp()
        }
    }

    private fun showLeaveDraftRoomDialog(finishActivityOnConfirm: Boolean) {
        LeaveDraftRoomDialogFragment.newInstance(finishActivityOnConfirm)
            .show(childFragmentManager, "LeaveDraftRoomDialogFragment")
    }

    /**
     * Both branches end by stopping the service and navigating up. The false branch gets there by
     * clearing the flag and going back through handleBack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LeaveDraftRoomEvent) {
        if (event.finishActivityOnConfirm) {
            stopDraftRoomService()
            findNavController().navigateUp()
        } else {
            mOnBackPressedShowLeaveDraftRoomDialog = false
            handleBack()
        }
    }

    /**
     * The bound flag guards the call, because unbindService throws IllegalArgumentException for a
     * connection that is not registered.
     */
    private fun unbindDraftRoomService() {
        if (mDraftRoomServiceBound) {
            requireContext().unbindService(mDraftRoomServiceConnection)
            mDraftRoomServiceBound = false
        }
    }

    /**
     * The service is unbound before stopService is called, so this fragment holds no binding when
     * the service is told to stop.
     */
    private fun stopDraftRoomService() {
        unbindDraftRoomService()
        requireContext().stopService(Intent(requireContext(), DraftRoomService::class.java))
    }

    /**
     * The league and team ids come from the navigation argument's team, the same object held in
     * myFantasyTeam.
     */
    private fun preInit() {
        mDraftLeagueId = args.fantasyTeam.leagueId
        mDraftTeamId = args.fantasyTeam.teamId
        Logger.d(
            "DraftRoomActivity sport: " + myFantasyTeam!!.sport
                + " leagueId: " + mDraftLeagueId + " teamid: " + mDraftTeamId
        )
    }

    /**
     * Tab titles come from the adapter, so their count and order match the pages. The offscreen
     * limit of 4 keeps every page alive instead of recreating it on each swipe.
     */
    private fun setupViewPager() {
        val pagerAdapter = DraftRoomStatePagerAdapter(
            this,
            myFantasyTeam!!,
            mDraftLeagueId,
            mDraftTeamId
        )
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.offscreenPageLimit = 4
        FantasyTabLayoutMediator(binding.viewPagerTabs, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = pagerAdapter.getPageTitle(position)
        }.attach()
    }

    /**
     * Allows at most three sounds at once, tagged as game audio. SoundPool.load decodes in the
     * background, so a sound played very early may be skipped.
     */
    private fun initSounds() {
        val audioAttributes = AudioAttributes.Builder().setUsage(
            AudioAttributes.USAGE_GAME
        ).build()
        mSoundPool = SoundPool.Builder()
            .setMaxStreams(3)
            .setAudioAttributes(audioAttributes)
            .build()
        mYouAreOnTheClockSndId = mSoundPool!!.load(requireContext(), R.raw.snd_you_are_on_the_clock, 1)
        mYouAreOnTheDeckSndId = mSoundPool!!.load(requireContext(), R.raw.snd_you_are_on_deck, 1)
        mNewChatMessagePopSndId = mSoundPool!!.load(requireContext(), R.raw.snd_pop, 1)
    }

    /**
     * On connect, the service is stored, connected with the user and draft ids, and the UI is
     * refreshed from its current connection state. A connected service also gets an immediate
     * ping. If none of the three states apply, only connect and refreshObservers run.
     */
    private val mDraftRoomServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as DraftRoomService.LocalBinder
            mDraftRoomService = binder.service
            mDraftRoomServiceBound = true
            mDraftRoomService!!.connect(accessToken, fantasySharedPref.prefUserDetailsUserId, myFantasyTeam!!.sport!!,
                mDraftLeagueId!!, mDraftTeamId!!)
            if (mDraftRoomService!!.isConnected()) {
                update(mDraftRoomService!!.draftRoom)
                EventBus.getDefault().post(Events.PingEvent())
            } else if (mDraftRoomService!!.isDisconnected()) {
                update(mDraftRoomService!!.draftRoom)
                showServerConnectionLostSnackbar()
            } else if (mDraftRoomService!!.hasApiError()) {
                update(mDraftRoomService!!.draftRoom)
                showServerApiErrorSnackbar()
            }
            mDraftRoomService!!.refreshObservers()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            mDraftRoomService = null
            mDraftRoomServiceBound = false
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. The return value says whether a
     * connection callback can follow, and it becomes the bound flag.
     */
    private fun bindDraftRoomService() {
        mDraftRoomServiceBound = requireContext().bindService(
            Intent(requireContext(), DraftRoomService::class.java),
            mDraftRoomServiceConnection, Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Tapping a team logo anywhere jumps the pager to the summary tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.OnTeamLogoClickEvent?) {
        binding.viewPager.setCurrentItem(DraftRoomStatePagerAdapter.ITEM_SUMMARY)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.DraftRoomNewStateEvent) {
        Logger.d("DraftRoomActivity.onEvent - NEW STATE...")
        update(event.draftRoom)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.DraftRoomServerMessageEvent) {
        showToast(ToastInfo(event.message))
    }

    /**
     * Keeps the toolbar styling and the settings autopilot switch in step with the new autopilot
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.OnAutoPilotEvent) {
        val isAutoOn = event.draftRoom.isOnAutopilot()
        setToolbarTextAndColor(event.draftRoom)
        mDraftRoomSettingsFragment?.setAutopilotSwitch(isAutoOn)
    }

    /**
     * A null room only resets the title and subtitle and leaves the colours as they were.
     * Otherwise theme defaults are picked first, then overridden by suspended, which wins over
     * autopilot, and finally by being on the clock while picking without autopilot. For a
     * completed draft the subtitle stays empty.
     */
    private fun setToolbarTextAndColor(draftRoom: DraftRoom?) {
        Logger.d("setToolbarTextAndColor...")
        var titleText: String? = ""
        var subtitle: String? = ""
        if (draftRoom == null) {
            binding.toolbar.title = getDraftLeagueName()
            binding.toolbar.subtitle = ""
        } else {
            var background = FantasyViewUtils.getThemeColor(requireContext(), R.attr.surfacePrimary)
            var textColor = FantasyViewUtils.getThemeColor(requireContext(), R.attr.brandPrimary)
            var subTextColor = FantasyViewUtils.getThemeColor(requireContext(), R.attr.textSecondary)
            var iconsColor = FantasyViewUtils.getThemeColor(requireContext(), R.attr.iconPrimary)
            val isOnAutopilot = draftRoom.isOnAutopilot()
            // The click listener is cleared on every restyle, so a tap on the toolbar does
            // something only while autopilot is showing.
            binding.toolbar.setToolbarClickListener(null)
            if (draftRoom.isSuspended()) {
                titleText = resources.getString(R.string.draft_room_is_suspended)
                background = FantasyViewUtils.getThemeColor(requireContext(), R.attr.graphicAlert)
                textColor = FantasyViewUtils.getThemeColor(requireContext(), R.attr.dynamicTextPrimary)
                subTextColor = FantasyViewUtils.getThemeColor(requireContext(), R.attr.dynamicTextSecondary)
                iconsColor = FantasyViewUtils.getThemeColor(requireContext(), R.attr.dynamicIconPrimary)
            } else if (draftRoom.isOnAutopilot()) {
                background = FantasyViewUtils.getThemeColor(requireContext(), R.attr.graphicAlert)
                titleText = getString(R.string.draft_room_tap_to_turn_off_autopick)
                binding.toolbar.setToolbarClickListener(mToolbarAutopilotOnClickListener)
                textColor = FantasyViewUtils.getThemeColor(requireContext(), R.attr.dynamicTextPrimary)
                subTextColor = FantasyViewUtils.getThemeColor(requireContext(), R.attr.dynamicTextSecondary)
                iconsColor = FantasyViewUtils.getThemeColor(requireContext(), R.attr.dynamicIconPrimary)
            } else {
                titleText = getDraftLeagueName()
            }
            // When the user is on the clock with autopilot on, the autopilot title and colours
            // stay, and only the subtitle changes to the up-now text.
            if (!draftRoom.isCompleted()) {
                if (draftRoom.isUserOnTheClock()) {
                    if (!isOnAutopilot && draftRoom.isPicking()) {
                        titleText = getString(R.string.draft_room_you_are_on_the_clock)
                        background = FantasyViewUtils.getThemeColor(requireContext(), R.attr.graphicPositive)
                        textColor = FantasyViewUtils.getThemeColor(requireContext(), R.attr.dynamicTextPrimary)
                        subTextColor = FantasyViewUtils.getThemeColor(requireContext(), R.attr.dynamicTextSecondary)
                        iconsColor = FantasyViewUtils.getThemeColor(requireContext(), R.attr.dynamicIconPrimary)
                    }
                    subtitle = resources.getString(R.string.draft_room_your_are_up_now)
                } else {
                    // The same count picks the plural form and fills it. For example, a value of 3
                    // for a team in the draft order gives the up-in-n-picks text for 3.
                    val upsAway = draftRoom.getUpInNPicks()
                    subtitle = if (draftRoom.isUserInDraftOrder()) {
                        resources.getQuantityString(R.plurals.draft_room_your_are_up_in_n_picks, upsAway, upsAway)
                    } else {
                        resources.getQuantityString(R.plurals.draft_room_your_are_up_in_plus_picks, upsAway, upsAway)
                    }
                }
            }

            // The icon tint is also applied to both menu items so they stay readable on the alert
            // or positive backgrounds.
            binding.appbar.setBackgroundColor(background)
            binding.toolbar.title = titleText
            binding.toolbar.subtitle = subtitle
            binding.toolbar.contentDescription = titleText
            binding.toolbar.setTitleTextColor(ColorStateList.valueOf(textColor))
            binding.toolbar.setSubtitleTextColor(ColorStateList.valueOf(subTextColor))
            val iconsColorStateList = ColorStateList.valueOf(iconsColor)
            binding.toolbar.setIconTint(iconsColorStateList)
            mChatMenuItem?.setIconTintList(iconsColorStateList)
            mSettingsMenuItem?.setIconTintList(iconsColorStateList)
        }
    }

    /**
     * Tapping the autopilot toolbar posts a request to turn autopilot off, and only while the
     * draft service is bound.
     */
    var mToolbarAutopilotOnClickListener: View.OnClickListener = View.OnClickListener {
        if (mDraftRoomService != null) {
            EventBus.getDefault().post(Events.SetAutopilotEvent(false))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.ShowPlayerProfileEvent) {
        // The user may draft only when on the clock and the room is in the picking state; both are
        // read from the bound service.
        val draftInfo = PlayerDraftInfo(
            /* isDrafted = */
            event.isDrafted,
            /* isInQueue = */
            event.isInQueue,
            /* userCanDraft = */
            isUserOnTheClock() && getDraftRoomState() == DraftRoom.DRAFT_ROOM_PICKING
        )

        val profileInfo = PlayerProfileInfo.buildPlayerProfileInfo(event.playerId, event.teamAbbr)
        val args = PlayerFragmentArgs(profileInfo, draftInfo = draftInfo)
        PlayerFragment.newInstance(args).show(childFragmentManager, "player_profile")
    }

    /**
     * An empty pick text is ignored, so only real pick announcements raise a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.LastPickEvent) {
        if (event.text.length == 0) {
            return
        }
        showToast(ToastInfo(event.text))
    }

    /**
     * Hides both menu items so no panel can be opened while loading. HideLoadingViewEvent shows
     * them again once its fade ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.ShowLoadingViewEvent?) {
        setToolbarTextAndColor(null)
        mChatMenuItem!!.isVisible = false
        mSettingsMenuItem!!.isVisible = false
        binding.loadingText.setText(R.string.loading_draft_room)
        binding.progressBar.setVisibility(View.VISIBLE)
        binding.loadingView.setAlpha(1.0f)
        binding.loadingView.setVisibility(View.VISIBLE)
    }

    /**
     * The chat panel fades in while the loading view fades out over the same short duration. The
     * menu items come back only when the fade-out ends. For football, the advertisement container
     * is cleared first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.HideLoadingViewEvent?) {
        if ("football" == myFantasyTeam?.sport) {
            binding.advertisement.removeAllViews()
        }
        binding.chatViewSwitcher.alpha = 0f
        binding.chatViewSwitcher.visibility = View.VISIBLE
        binding.chatViewSwitcher.animate()
            .alpha(1f)
            .setDuration(mShortAnimationDuration.toLong())
            .setListener(null)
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
        // The sticky event is removed once handled, so a later onStart does not replay it.
        EventBus.getDefault().removeStickyEvent(
            Events.HideLoadingViewEvent::class.java
        )
    }

    /**
     * The progress spinner is made invisible, and a retry snackbar appears carrying the server's
     * reason text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.BootstrapErrorEvent) {
        binding.loadingText.setText(R.string.unable_to_connect_to_draft_room)
        binding.progressBar.setVisibility(View.INVISIBLE)
        showSnackbar(event.reasonMsg, R.string.snackbar_action_retry)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.WebsocketDisconnectedEvent?) {
        showServerConnectionLostSnackbar()
    }

    /**
     * Stops and disables the draft clock first, so the countdown does not keep running while the
     * connection is down.
     */
    private fun showServerConnectionLostSnackbar() {
        mDraftRoomDraftOrderFragment!!.stopClock()
        mDraftRoomDraftOrderFragment!!.setOnTheClockTimerEnabled(false)
        showSnackbar(R.string.error_msg_server_connection_lost, R.string.snackbar_action_reconnect)
    }

    private fun showServerApiErrorSnackbar() {
        mDraftRoomDraftOrderFragment!!.stopClock()
        mDraftRoomDraftOrderFragment!!.setOnTheClockTimerEnabled(false)
        showSnackbar(R.string.error_msg_bad_data_from_server, R.string.snackbar_action_reconnect)
    }

    private fun showSnackbar(snackBarTextResId: Int, actionTextResId: Int) {
        showSnackbar(getString(snackBarTextResId), actionTextResId)
    }

    /**
     * The snackbar stays until its action is tapped. The action posts a retry request and
     * dismisses it.
     */
    private fun showSnackbar(snackBarText: String?, actionTextResId: Int) {
        val snackbar = Snackbar.make(
            binding.root,
            snackBarText!!,
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(getString(actionTextResId), SnackbarDismisser(snackbar))
        snackbar.setActionTextColor(
            FantasyViewUtils
                .getThemeColor(requireContext(), R.attr.textActionLinkPrimary)
        )
        snackbar.show()
    }

    /**
     * A retry does nothing while unbound. Otherwise the advertisement is hidden and both panels
     * are closed before asking the service to reconnect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RetryDraftRoomConnectEvent?) {
        if (mDraftRoomService != null) {
            binding.advertisement.visibility = View.GONE
            closeSettings()
            closeChat()
            mDraftRoomService!!.reConnect()
        }
    }

    /**
     * Each has-update flag on the room drives one part of the screen. Toolbar work is batched into
     * a single restyle at the end, and sounds play at most once per call. For example, an
     * on-the-clock update during picking, with the user on the clock, plays the on-the-clock
     * sound.
     */
    private fun update(draftRoom: DraftRoom?) {
        draftRoom!!
        var updateToolbar = false
        var clockExpired = false
        var playSounds = false
        if (draftRoom.hasDraftRoomStateUpdate()) {
            val state = draftRoom.getState()
            // States 3 and 4 stop the clock; state 2 is the active draft
            if (state == DraftRoom.DRAFT_ROOM_SUSPENDED || state == DraftRoom.DRAFT_ROOM_COMPLETED) {
                clockExpired = true
            } else if (state == DraftRoom.DRAFT_ROOM_PICKING) {
                playSounds = true
            }
            updateToolbar = true
            mDraftRoomDraftOrderFragment?.setDraftState(state, draftRoom.useRobot())
            mDraftRoomSettingsFragment?.update()
        }
        if (draftRoom.hasRoundAndPickUpdate()) {
            mDraftRoomDraftOrderFragment?.setCurRoundAndPick(draftRoom.getCurRound(), draftRoom.getCurPick())
            updateToolbar = true
        }
        if (draftRoom.hasOnTheClockUpdate()) {
            // The team is read from the service's current room rather than the room passed in.
            val team = mDraftRoomService!!.draftRoom?.getTeamOnTheClock()
            mDraftRoomDraftOrderFragment!!.setOnTheClockTeam(team?.id, team?.name, team?.logo)
            updateToolbar = true
            playSounds = true
            EventBus.getDefault().post(Events.UserOnTheClockEvent(draftRoom.isUserOnTheClock()))
        }
        // getDraftRoomState reads the service's room, so the sounds follow the service's state
        // even when the passed room differs.
        if (playSounds && areDraftSoundsEnabled() && getDraftRoomState() == DraftRoom.DRAFT_ROOM_PICKING) {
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
        // Clock handling below needs the draft order fragment, so it stops here if that fragment
        // is missing.
        if (mDraftRoomDraftOrderFragment == null) {
            return
        }
        // An expired clock is stopped and disabled. Otherwise a new server time resets the
        // deadline and starts the clock, but the on-the-clock timer is enabled only while picking.
        if (clockExpired) {
            mDraftRoomDraftOrderFragment!!.stopClock()
            mDraftRoomDraftOrderFragment!!.setOnTheClockTimerEnabled(false)
        } else if (!draftRoom.isSuspended() && draftRoom.hasServerTimeUpdate()) {
            val deadline = draftRoom.getDeadline()
            val totalInterval = draftRoom.getTotalClockInterval()
            mDraftRoomDraftOrderFragment!!.initDraftRoomClock(deadline, totalInterval)
            if (draftRoom.isPicking()) {
                mDraftRoomDraftOrderFragment!!.setOnTheClockTimerEnabled(true)
            }
            mDraftRoomDraftOrderFragment!!.startDraftRoomClock()
        }
    }

    /**
     * This is the snackbar action for both the retry and reconnect messages: it posts the retry
     * event and then closes the snackbar.
     */
    private class SnackbarDismisser(private val mSnackbar: Snackbar) : View.OnClickListener {
        override fun onClick(view: View) {
            EventBus.getDefault().post(RetryDraftRoomConnectEvent())
            mSnackbar.dismiss()
        }
    }

    /**
     * Each pager position builds a new page fragment from the team and ids held here, so pages
     * recreated by the adapter get the same inputs.
     */
    private class DraftRoomStatePagerAdapter(
        fragment: Fragment,
        private val mMyFantasyTeam: FantasyTeam,
        private val mDraftLeagueId: String?,
        private val mDraftTeamId: String?
    ) : FragmentStateAdapter(fragment) {

        companion object {
            const val ITEM_PLAYER_POOL = 0
            const val ITEM_QUEUE = 1
            const val ITEM_SUMMARY = 2
        }

        private val mPageTitles: Array<String>

        /**
         * Read once when the adapter is built; this array fixes both the tab titles and the number
         * of pages.
         */
        init {
            mPageTitles = fragment.resources.getStringArray(R.array.draft_room_tab_titles)
        }

        override fun createFragment(position: Int): Fragment {
            when (position) {
                ITEM_PLAYER_POOL -> return DraftRoomPlayerPoolFragment.newInstance(mMyFantasyTeam, mDraftLeagueId)
                ITEM_QUEUE -> return DraftRoomQueueFragment.newInstance(
                    mMyFantasyTeam,
                    mDraftLeagueId,
                    mDraftTeamId
                )
                ITEM_SUMMARY -> return DraftRoomSummaryFragment.newInstance(
                    mMyFantasyTeam,
                    mDraftLeagueId,
                    mDraftTeamId
                )
            }
            return null!!
        }

        override fun getItemCount(): Int {
            return mPageTitles.size
        }

        fun getPageTitle(position: Int): CharSequence {
            return mPageTitles[position]
        }
    }

    /**
     * This is a marker event, posted by the snackbar action and handled by this fragment to
     * reconnect.
     */
    class RetryDraftRoomConnectEvent

    /**
     * Carries the flag from the confirmation dialog back to this fragment.
     */
    class LeaveDraftRoomEvent(val finishActivityOnConfirm: Boolean)

    /**
     * The flag is kept in the dialog's arguments, so it survives when the dialog is recreated. The
     * positive button reads it again at click time before posting LeaveDraftRoomEvent.
     */
    class LeaveDraftRoomDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = MaterialAlertDialogBuilder(requireContext())
            builder.setTitle(getString(R.string.leave_draft_room))
                .setMessage(R.string.are_you_sure)
                .setPositiveButton(R.string.yes) { dialog: DialogInterface, _: Int ->
                    val finishOnConfirm = requireArguments().getBoolean(ARG_FINISH_ON_CONFIRM)
                    EventBus.getDefault().post(LeaveDraftRoomEvent(finishOnConfirm))
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.no) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            return builder.create()
        }

        companion object {
            private const val ARG_FINISH_ON_CONFIRM = "arg_param1"

            fun newInstance(doFinish: Boolean): DialogFragment {
                val fragment = LeaveDraftRoomDialogFragment()
                val args = Bundle()
                args.putBoolean(ARG_FINISH_ON_CONFIRM, doFinish)
                fragment.arguments = args
                return fragment
            }
        }
    }

    //* ---------------------------------- Chat ------------------------------------------------ */
    var mChatRoster = ChatRoster()
    /**
     * On chat connect, a status event is posted before the service is connected, and another when
     * it is already connected. That second case also posts DraftChatInitializedEvent, which this
     * fragment handles itself to fill the roster.
     */
    var mDraftChatServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Logger.d("Connected to chat service")
            postConnectionStatus(1)
            val binder = service as DraftChatService.LocalBinder
            mChatService = binder.service
            mChatServiceBound = true
            mChatService!!.connect(accessToken, myFantasyTeam!!.sport, mDraftLeagueId)
            Logger.d("Chat service state is: %s", mChatService!!.curState?.get())
            if (mChatService!!.isConnected()) {
                postConnectionStatus(0)
                postDraftInitialized()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Logger.d("Disconnected to chat service")
            mChatService = null
            mChatServiceBound = false
        }
    }

    /**
     * Follows the same binding rules as the draft service: BIND_AUTO_CREATE, with the return value
     * kept as the bound flag.
     */
    private fun bindChatService() {
        mChatServiceBound = requireContext().bindService(
            Intent(requireContext(), DraftChatService::class.java),
            mDraftChatServiceConnection, Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Guarded like the draft service unbind, so a connection that is not registered is never
     * unbound.
     */
    private fun unbindChatService() {
        if (mChatServiceBound) {
            requireContext().unbindService(mDraftChatServiceConnection)
            mChatServiceBound = false
        }
    }

    private fun postConnectionStatus(status: Int) {
        EventBus.getDefault().post(ChatEvents.ConnectionStatus(status))
    }

    private fun postDraftInitialized() {
        EventBus.getDefault().post(DraftChatService.DraftChatInitializedEvent())
    }

    /**
     * Posts a status update and then forces a chat reconnect; it does nothing while the chat
     * service is unbound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatEvents.ReconnectRequest?) {
        if (mChatService == null) return
        postConnectionStatus(3)
        mChatService!!.reConnect(true)
    }

    /**
     * Adds the service's users to the roster, then applies each known visibility. A null
     * visibility map is treated as empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DraftChatService.DraftChatInitializedEvent?) {
        if (mChatService == null) return
        mChatRoster.addChatUsers(mChatService!!.users)
        val userIdToVisibilityMap = mChatService!!.allUsersVisibility ?: emptyMap()
        for ((key, value) in userIdToVisibilityMap) {
            Logger.d("USER VISIBILITY SET id: %s visibility: %s", key, value)
            mChatRoster.changeVisibilityForUser(key, value!!)
        }
    }

    /**
     * Replies with the shared roster instance itself, so later visibility changes show up in the
     * same object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatEvents.ChatRosterRequest?) {
        EventBus.getDefault().post(ChatEvents.ChatRosterResponse(mChatRoster))
    }

    /**
     * Both message requests go unanswered while the chat service is unbound; otherwise they are
     * answered with the service's lists, newest first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatEvents.PublicChatMessagesRequest?) {
        if (mChatService == null) return
        EventBus.getDefault().post(ChatEvents.PublicChatMessagesResponse(mChatService!!.getPublicChatsDescending()))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChatEvents.PrivateChatMessagesRequest?) {
        if (mChatService == null) return
        EventBus.getDefault().post(ChatEvents.PrivateChatMessagesResponse(mChatService!!.getPrivateChatsDescending()))
    }

    /**
     * Live visibility changes update the same roster that the initialization event filled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DraftChatService.UserVisibilityChangedEvent) {
        Logger.d("USER VISIBILITY CHANGED id: %s visibility: %s", event.userId, event.visible)
        mChatRoster.changeVisibilityForUser(event.userId, event.visible)
    }

    // } ---------------------------------- Chat ------------------------------------------------
    @Subscribe
    fun onEvent(event: Events.Empty?) {
        // Intentionally empty.
    }

    /**
     * Opens search with its boolean argument set to true. The chosen player id comes back through
     * the saved-state key observed in onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.PlayerSearchEvent?) {
        val arguments = SearchFragmentArgs(true).toBundle()

        findNavController().safeNavigate(R.id.action_goTo_searchFragment, arguments)
    }

    companion object {
        private const val STATE_DISPLAYED_CHAT_SWITCHER_VIEW = "state_displayed_chat_switcher_view"
        private const val STATE_DISPLAYED_SETTINGS_SWITCHER_VIEW = "state_displayed_settings_switcher_view"
        /**
         * The ping interval in milliseconds: 45000 ms is 45 seconds.
         */
        private const val PING_DELAY_IN_MILLIS = 45000
        /**
         * Packs the team as a Parcelable extra, along with its league id and team id under their
         * own keys, in an Intent aimed at this class.
         */
        fun createIntent(context: Context, fantasyTeam: FantasyTeam): Intent {
            val i = Intent(context, DraftRoomFragment::class.java)
            i.putExtra("extra_my_fantasy_team", fantasyTeam as Parcelable)
            i.putExtra("extra_draft_id", fantasyTeam.leagueId)
            i.putExtra("extra_team_id", fantasyTeam.teamId)
            return i
        }
    }
}
