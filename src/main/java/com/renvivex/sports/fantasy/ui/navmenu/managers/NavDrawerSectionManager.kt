package com.renvivex.sports.fantasy.ui.navmenu.managers

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.event.UpdateNavMenuEvent
import com.renvivex.sports.fantasy.model.team.FantasyLeagueKey
import com.renvivex.sports.fantasy.settings.LeagueChat
import com.renvivex.sports.fantasy.ui.chat.LeagueChatActivity
import com.renvivex.sports.fantasy.ui.login.LoginActivity
import com.renvivex.sports.fantasy.ui.navmenu.menu.MenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.NavMenu
import com.renvivex.sports.fantasy.ui.navmenu.menu.SingleMenuEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.actions.MenuIntentAction
import com.renvivex.sports.fantasy.ui.navmenu.menu.icons.NumberBadgeIcon
import com.renvivex.sports.fantasy.ui.navmenu.menu.icons.ResourceIcon
import com.renvivex.sports.fantasy.ui.navmenu.menu.sections.dynamic.DynamicItemFactory
import com.renvivex.sports.fantasy.ui.navmenu.menu.sections.gamblingpartner.GamblingPartnerItemFactory
import com.renvivex.sports.fantasy.ui.navmenu.menu.sections.header.HeaderItemFactory
import com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues.DummyLeagueItemFactory
import com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues.LeagueGroupedEntry
import com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues.MyLeagueItemFactory
import com.renvivex.sports.fantasy.ui.navmenu.menu.sections.leagues.MyLeaguesSection
import com.renvivex.sports.fantasy.ui.navmenu.providers.DynamicMenuProvider
import com.renvivex.sports.fantasy.ui.navmenu.providers.GamblingPartnerProvider
import com.renvivex.sports.fantasy.ui.navmenu.providers.UserTeamsProvider
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.orhanobut.logger.Logger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fills the sections of a NavMenu. Teams, dynamic menu and gambling partner data come from the
 * context, and only when it implements the matching provider interface.
 */
class NavDrawerSectionManager(
    private val mContext: Context,
    fantasyPrefs: FantasySharedPref,
    leagueChat: LeagueChat,
    private val mMenu: NavMenu
) {
    private val mFantasyPrefs: FantasySharedPref = fantasyPrefs
    private val mLeagueChat: LeagueChat = leagueChat
    private var mHasBeenInitialized = false
    private var mHasInitializedDynamicSections = false
    private var hasInitializedGamblingPartnerSection = false
    private val mUserTeamsProvider: UserTeamsProvider?
    private val mDynamicMenuProvider: DynamicMenuProvider?
    private val gamblingPartnerProvider: GamblingPartnerProvider?
    fun start() {
        // EventBus throws if this is already registered, so every start needs a stop before the
        // next start.
        EventBus.getDefault().register(this)
        mLeagueChat.registerListener(mChatPrefsListener)
        // Only the first start builds every section. Later starts refresh just the header and
        // leagues.
        initIfNecessary()
    }

    fun stop() {
        EventBus.getDefault().unregister(this)
        mLeagueChat.unregisterListener(mChatPrefsListener)
    }

    private fun initIfNecessary() {
        if (mHasBeenInitialized) {
            handleUserTeamsUpdate()
            return
        }
        // All first-time section updates run inside one start/end transaction pair.
        mMenu.startUpdateTransaction()
        updateDefaultSections()
        updateHeaderSectionIfNecessary()
        updateMyLeaguesSectionsIfNecessary()
        updateDynamicSectionsIfNecessary()
        updateGamblingPartnerSectionIfNecessary()
        mMenu.endUpdateTransaction()
        mHasBeenInitialized = true
    }

    private val mChatPrefsListener: SharedPreferences.OnSharedPreferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences: SharedPreferences?, key: String? ->
            if (key != null) {
                // Only unread-count keys are handled. The league key is taken from the preference
                // key itself.
                if (key.startsWith("pref_league_chat_unread_messages")) {
                    Logger.d("Pref change for %s", key)
                    val leagueKey = mLeagueChat.getLeagueKeyFor(key)
                    updateLeagueChatCount(leagueKey, mLeagueChat.getTotalUnreadMessages(leagueKey))
                    // The badge count is changed in place on the existing icon, so observers are
                    // told explicitly.
                    mMenu.setChangedAndNotifyObservers()
                }
            }
        }

    private fun updateDefaultSections() {
        mMenu.dummyLeagues
            .setTitle(SingleMenuEntry(mContext.getString(R.string.nav_menu_fantasy_news)))
        mMenu.dummyLeagues.setMenuEntries(DummyLeagueItemFactory.entries(mContext))
        mMenu.myLeagues
            .setTitle(SingleMenuEntry(mContext.getString(R.string.nav_menu_my_leagues)))
        mMenu.createLeagueSection.setMenuEntries(MyLeagueItemFactory.buildCreateLeagueEntry(mContext))
    }

    private val showLogin: Boolean
        private get() {
            return !mFantasyPrefs.isUserLoggedIn
        }

    private fun updateHeaderSectionIfNecessary() {
        // The header is cleared first so repeated calls don't add a second login entry.
        mMenu.headerSection.clearMenuEntries()
        mMenu.headerSection
            .setTitle(HeaderItemFactory.headerCydeViaFantasyLogoWithSettings(mContext))
        if (showLogin) {
            val intent = Intent(mContext, LoginActivity::class.java)
            val entry = SingleMenuEntry(
                mContext.getString(R.string.nav_menu_login),
                MenuIntentAction(intent)
            )
            entry.startIcon = ResourceIcon(R.drawable.ic_baseline_login_24)
            mMenu.headerSection.addMenuEntry(entry)
        }
    }

    private fun updateMyLeaguesSectionsIfNecessary() {
        val myLeagues = mMenu.myLeagues
        // The league key is set even for logged-out users, before any early return.
        myLeagues.setLeagueKey(mFantasyPrefs.currentLeagueKey)
        if (showLogin) {
            myLeagues.clearMenuEntries()
            myLeagues.setState(MyLeaguesSection.STATE_NOT_SIGNED_IN)
            return
        }
        if (mUserTeamsProvider == null) {
            // With no teams provider, a section already showing leagues is left as it is.
            if (myLeagues.state.isSignedInWithLeagues) {
                return
            }
            myLeagues.setState(MyLeaguesSection.STATE_SIGNED_IN_HAS_NO_LEAGUES)
            setupMyLeagueSection(null)
            return
        }
        if (!myLeagues.state.isSignedInWithLeagues) {
            val teams = mUserTeamsProvider.userTeams
            // No cached teams, so a refresh is requested. setupMyLeagueSection below still runs
            // with null.
            if (teams == null) {
                myLeagues.setState(MyLeaguesSection.STATE_SIGNED_IN_WAITING_FOR_LEAGUES)
                mMenu.myLeagues.addMenuEntry(SingleMenuEntry("Retrieving leagues"))
                mUserTeamsProvider.refreshUserTeams()
            }
            setupMyLeagueSection(teams)
            // Counts are applied to the entries just built, so this must follow setup.
            updateLeagueChatCounts()
        }
    }

    private fun updateMyLeaguesSections() {
        if (mUserTeamsProvider == null) {
            return
        }
        setupMyLeagueSection(mUserTeamsProvider.userTeams)
        updateLeagueChatCounts()
    }

    private fun setupMyLeagueSection(teams: List<FantasyTeam>?) {
        val entries = ArrayList<MenuEntry>()
        if (teams != null) {
            // Any non-null list first sets STATE_SIGNED_IN_HAS_LEAGUES. If it yields no entries,
            // including an empty list, the state ends as STATE_SIGNED_IN_HAS_NO_LEAGUES.
            mMenu.myLeagues.setState(MyLeaguesSection.STATE_SIGNED_IN_HAS_LEAGUES)
            entries.addAll(MyLeagueItemFactory.entriesFrom(mContext, teams))
        }
        if (entries.isEmpty()) {
            mMenu.myLeagues.setState(MyLeaguesSection.STATE_SIGNED_IN_HAS_NO_LEAGUES)
        }
        mMenu.myLeagues.setMenuEntries(entries)
    }

    private fun updateLeagueChatCounts() {
        // Only LeagueGroupedEntry rows with a team and a league key get a count.
        for (menuEntry in mMenu.myLeagues.getMenuEntries()) {
            if (menuEntry is LeagueGroupedEntry) {
                val myFantasyTeam = menuEntry.myFantasyTeam
                if (myFantasyTeam != null) {
                    val leagueKey = myFantasyTeam.leagueKey
                    if (leagueKey != null) {
                        val unreadMessages = mLeagueChat.getTotalUnreadMessages(leagueKey)
                        updateLeagueChatCountFor(menuEntry, unreadMessages)
                    }
                }
            }
        }
    }

    private fun updateLeagueChatCount(
        leagueKey: FantasyLeagueKey?,
        count: Int
    ) {
        for (menuEntry in mMenu.myLeagues.getMenuEntries()) {
            if (menuEntry !is LeagueGroupedEntry) {
                continue
            }
            val myFantasyTeam = menuEntry.myFantasyTeam
            // A null key matches the first entry whose team or league key is null. Only the first
            // match is updated.
            if (leagueKey == myFantasyTeam?.leagueKey) {
                updateLeagueChatCountFor(menuEntry, count)
                break
            }
        }
    }

    private fun updateLeagueChatCountFor(
        leagueGroupedEntry: LeagueGroupedEntry,
        count: Int
    ) {
        // The chat row is the child whose intent targets LeagueChatActivity by class name. Only
        // its NumberBadgeIcon is updated, and rows without a component are skipped.
        val cnt = leagueGroupedEntry.entryCount()
        for (i in 0 until cnt) {
            val menuEntry = leagueGroupedEntry.getEntry(i)
            val action = menuEntry?.action
            if (action is MenuIntentAction) {
                val intent = action.intent
                if (intent != null) {
                    val chatClz = LeagueChatActivity::class.java
                    val componentClass =
                        if (intent.component == null) null else intent.component!!.className
                    if (chatClz.name == componentClass) {
                        val endIcon = menuEntry?.endIcon
                        if (endIcon is NumberBadgeIcon) {
                            endIcon.count = count
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs once. If no menu is cached yet, a refresh is requested and the section stays unset
     * until event type 1.
     */
    private fun updateDynamicSectionsIfNecessary() {
        if (mHasInitializedDynamicSections) {
            return
        }
        if (mDynamicMenuProvider == null) {
            return
        }
        val dynamicMenu = mDynamicMenuProvider.getDynamicMenu()
        if (dynamicMenu != null) {
            mMenu.setSponsoredSections(DynamicItemFactory.sponsoredEntries(dynamicMenu))
            mHasInitializedDynamicSections = true
        } else {
            mDynamicMenuProvider.refreshDynamicMenu()
        }
    }

    /**
     * Unlike the first-time path, a missing menu clears the sponsored sections.
     */
    private fun updateDynamicSections() {
        if (mDynamicMenuProvider == null) {
            return
        }
        val dynamicMenu = mDynamicMenuProvider.getDynamicMenu()
        if (dynamicMenu != null) {
            mMenu.setSponsoredSections(DynamicItemFactory.sponsoredEntries(dynamicMenu))
        } else {
            mMenu.setSponsoredSections(null)
        }
    }

    private fun updateGamblingPartnerSectionIfNecessary() {
        if (hasInitializedGamblingPartnerSection) {
            return
        }
        if (gamblingPartnerProvider == null) {
            return
        }
        val gamblingPartner = gamblingPartnerProvider.getGamblingPartner()
        if (gamblingPartner != null) {
            mMenu.gamblingPartnerSection.setMenuEntries(
                GamblingPartnerItemFactory.gamblingPartnerEntries(mContext, gamblingPartner)
            )
            hasInitializedGamblingPartnerSection = true
        } else {
            gamblingPartnerProvider.refreshGamblingPartner()
        }
    }

    private fun updateGamblingPartnerSection() {
        if (gamblingPartnerProvider == null) {
            return
        }
        val gamblingPartner = gamblingPartnerProvider.getGamblingPartner()
        if (gamblingPartner != null) {
            mMenu.gamblingPartnerSection.setMenuEntries(
                GamblingPartnerItemFactory.gamblingPartnerEntries(mContext, gamblingPartner)
            )
        } else {
            // A missing partner empties the section instead of leaving old entries.
            mMenu.gamblingPartnerSection.clearMenuEntries()
        }
    }

    private fun handleUserTeamsUpdate() {
        mMenu.startUpdateTransaction()
        updateHeaderSectionIfNecessary()
        updateMyLeaguesSections()
        mMenu.endUpdateTransaction()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateNavMenuEvent) {
        // 0 = teams, 1 = dynamic menu, 4 = current league key, 5 = gambling partner. Other types
        // are ignored. Flags are set even when the data was null, so the first-time paths never
        // run again.
        when (event.type) {
            UpdateNavMenuEvent.UPDATE_USER_TEAMS -> handleUserTeamsUpdate()
            UpdateNavMenuEvent.UPDATE_MORE_APPS_BY_US -> {
                updateDynamicSections()
                mHasInitializedDynamicSections = true
            }
            UpdateNavMenuEvent.UPDATE_SELECTED_LEAGUE -> mMenu.myLeagues.setLeagueKey(mFantasyPrefs.currentLeagueKey)
            UpdateNavMenuEvent.UPDATE_GAMBLING_PARTNER -> {
                updateGamblingPartnerSection()
                hasInitializedGamblingPartnerSection = true
            }
        }
    }

    val hasGamblingPartnerSection: Boolean
        get() {
            // Null when there is no provider or no partner. FantasyDataUtils decides the result
            // for null.
            val legalState = gamblingPartnerProvider?.getGamblingPartner()?.is_user_in_legal_state
            return FantasyDataUtils.parseBoolean(legalState)
        }

    companion object {
        protected val TAG = "NavDrawerSectionManager"
    }

    init {
        // Each provider is the context itself or null. A null provider leaves its section
        // untouched.
        mUserTeamsProvider = if (mContext is UserTeamsProvider) mContext else null
        mDynamicMenuProvider = if (mContext is DynamicMenuProvider) mContext else null
        gamblingPartnerProvider =
            if (mContext is GamblingPartnerProvider) mContext else null
    }
}
