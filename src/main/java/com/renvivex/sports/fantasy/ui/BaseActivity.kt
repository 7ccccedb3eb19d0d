/*
 * Provides the shared base for the app's screens. It reads the fantasy team and navigation flags
 * from the launching intent, wires the navigation drawer and toolbar, and drives analytics,
 * crash-report keys and surveys through the lifecycle. Nav-menu data (the dynamic menu and the
 * gambling partner) is requested by posting to BaseActivityViewModel. The LiveData results are
 * stored in companion fields that every instance shares, and each change is announced with
 * UpdateNavMenuEvent. EventBus registration lasts from onStart to onStop, so the subscribed
 * handlers only run while the screen is started.
 */
package com.renvivex.sports.fantasy.ui

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.adobe.mobile.Config
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.app.ApiTypedMsgDialog
import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.renvivex.sports.fantasy.data.gamblingpartner.GamblingPartner
import com.renvivex.sports.fantasy.data.gamblingpartner.GamblingPartnerBody
import com.renvivex.sports.fantasy.data.menu.DynamicMenu
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.event.GamblingPartnerImpressionEvent
import com.renvivex.sports.fantasy.event.GamblingPartnerLinkClickedEvent
import com.renvivex.sports.fantasy.event.GamblingPartnerSendPixelTrackingEvent
import com.renvivex.sports.fantasy.event.UpdateNavMenuEvent
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DynamicMenuRequest
import com.renvivex.sports.fantasy.repository.GamblingPartnerRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.UnsetChatTagsRequest
import com.renvivex.sports.fantasy.repository.UserTeamsRequest
import com.renvivex.sports.fantasy.settings.LeagueChat
import com.renvivex.sports.fantasy.ui.navmenu.providers.DynamicMenuProvider
import com.renvivex.sports.fantasy.ui.navmenu.providers.GamblingPartnerProvider
import com.renvivex.sports.fantasy.ui.navmenu.providers.UserTeamsProvider
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.AppConfig
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.util.GamblingPartnerPixelTracker
import com.renvivex.sports.fantasy.util.GamblingPartnerUtil
import com.renvivex.sports.fantasy.util.PrivacyUtil
import com.renvivex.sports.fantasy.util.omniture.OmnitureData
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import com.renvivex.sports.fantasy.worker.AudienceManagerUpdateWorker
import com.comscore.Analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.orhanobut.logger.Logger
import com.qualtrics.digital.Qualtrics
import com.urbanairship.UAirship

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the three nav-menu providers by reading cached prefs or the shared companion fields,
 * and by posting refresh requests to the view model.
 */
abstract class BaseActivity : AppCompatActivity(), UserTeamsProvider, DynamicMenuProvider, GamblingPartnerProvider {

    companion object {
        /**
         * Lives in the companion so a menu loaded by one screen is visible to every later screen
         * without a new fetch; it stays null until the first successful response.
         */
        private var sDynamicMenu: DynamicMenu? = null
        private var sGamblingPartner: GamblingPartner? = null

    }

    /**
     * Created in onCreate; many methods dereference it with !!, so calling them before onCreate
     * throws.
     */
    var fantasySharedPref: FantasySharedPref? = null
        protected set
    /**
     * Copied from prefs each time initFantasyInfo runs, so a new intent also refreshes it.
     */
    var accessToken: String? = null
        protected set
    /**
     * Non-null after initFantasyInfo, which falls back to an empty MyFantasyTeam when the intent
     * carries none.
     */
    var myFantasyTeam: MyFantasyTeam? = null
    var isMyTeamFlowActivity: Boolean = false
        protected set
    /**
     * Set to true on every onResume.
     */
    var isToolbarActionButtonsEnabled: Boolean = false

    /**
     * These three views are filled by doNavMenuAndToolbarViewBinding and stay null if the layout
     * lacks the matching ids.
     */
    var mDrawerLayout: DrawerLayout? = null
    var mLeftDrawerContainer: View? = null
    /**
     * Created only in setupNavDrawer; every use checks it for null, because screens without a
     * drawer never create it.
     */
    protected var mDrawerToggle: ActionBarDrawerToggle? = null
    var mToolbar: Toolbar? = null

    // this boolean is used to determine if a particular activity should fire off a call
    // to sendOmnitureTrackState during the initial onPostCreate call
    private var mSendOmnitureTrackStateInOnPostCreate: Boolean = false

    /**
     * Set in onStop and cleared in onStart; onBackPressed reads it.
     */
    private var mActivityHasBeenStopped = false

    /**
     * Holds the result of the last page-state send, or whatever setOmnitureData stored;
     * pageViewGuid and the track-action tag are read from it.
     */
    private var omnitureData: OmnitureData? = null

    protected val TAG: String = javaClass.simpleName

    /**
     * One tag shared by all the dialog methods, so showing any dialog first removes the one
     * already shown.
     */
    val API_MSG_DIALOG_TAG = "ApiTypedMsgDialog"

    /**
     * Scoped to this activity by viewModels(), so pending requests and LiveData survive
     * configuration changes.
     */
    val baseActivityViewModel: BaseActivityViewModel by viewModels()

    /**
     * Order matters: prefs must exist before initFantasyInfo, which reads accessToken through
     * fantasySharedPref!!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel()
        fantasySharedPref = FantasySharedPref(this)
        // The tracking ontology every older screen reports its page state through (nothing else loads it).
        OmnitureOntology.initialize(this)
        // The return value is ignored here; the first page-state send is left to onPostCreate.
        initFantasyInfo(intent)

        // A non-null bundle means the activity is being recreated, so the page state is not sent a
        // second time.
        if (savedInstanceState == null) {
            mSendOmnitureTrackStateInOnPostCreate = true
        }

        // Only drawer screens (neither up nor close navigation) force the league. myFantasyTeam!!
        // cannot fail here because initFantasyInfo always assigns it.
        if (!shouldUseUpNavigation() && !shouldUseClose()) {
            if (!TextUtils.isEmpty(myFantasyTeam!!.leagueId)
                && !TextUtils.isEmpty(myFantasyTeam!!.sport)
                && "dummy-league" != myFantasyTeam!!.leagueId
            ) {
                // Stores this league as the selected one in prefs and clears any dummy-league
                // selection, so the nav menu highlights the screen's league.
                forceSelectLeagueInMenuNav(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId)
            }
        }
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate and only when the privacy settings allow the survey SDK.
        if (PrivacyUtil.canUseQualtrics()) {
            setupQualtrics()
        }

    }

    /**
     * A subclass returning false skips both register and unregister; the answer has to stay the
     * same between onStart and onStop so the two calls stay paired.
     */
    protected open fun baseActivityShouldRegisterOnEventBus() = true


    /**
     * Returning false keeps surveys off this screen even when the remote flag is on.
     */
    protected open fun getScreenHasQualtrics(): Boolean {
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        if (mDrawerToggle != null) {
            // Brings the hamburger or arrow indicator in line with the drawer state after the
            // views are restored.
            mDrawerToggle!!.syncState()
        }

        /*
         *  Sends Omniture Track State:
         *  mSendOmnitureTrackStateInOnPostCreate is initialized to false and is set
         *  in onCreate only when savedInstanceState == null;
         *  the state is sent here only if the activity also uses the default omniture tracking
         * ---------------------------------------------------------------------------------------
         */
        if (mSendOmnitureTrackStateInOnPostCreate) {
            if (isUsingDefaultOmnitureTracking) {
                sendOmnitureTrackState()
            }
        }
        /* ---------------------------------------------------------------------------------------*/
    }


    /**
     * Requires doNavMenuAndToolbarViewBinding to run first, because it reads mDrawerLayout and
     * mToolbar; without a drawer layout it only logs and returns.
     */
    protected fun setupNavDrawer(savedInstanceState: Bundle?) {
        if (mDrawerLayout == null) {
            Logger.d("NO DRAWER LAYOUT EXISTS...")
            return
        }
        mDrawerLayout!!.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START)

        // The toggle links the toolbar's navigation icon to the drawer and swaps the icon as the
        // drawer opens and closes.
        mDrawerToggle = ActionBarDrawerToggle(
            this,  /* host Activity */
            mDrawerLayout,  /* DrawerLayout object */
            mToolbar,
            R.string.open,  /* "open drawer" description for accessibility */
            R.string.close /* "close drawer" description for accessibility */
        )
        mDrawerLayout!!.addDrawerListener(mDrawerToggle!!)

        // This listener fires the partner tracking pixel with placement "nav_menu" on each drawer
        // open, but only when a partner is loaded, it is flagged as being in a legal state, and it
        // offers a pixel link.
        mDrawerLayout?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {
                if (FantasyDataUtils.parseBoolean(sGamblingPartner?.is_user_in_legal_state)) {
                    sGamblingPartner?.getPixelTrackingLink("nav_menu")?.let {
                        sendGamblingPartnerTrackingPixel(
                            "nav_menu",
                            it
                        )
                    }
                }
            }

            override fun onDrawerClosed(drawerView: View) {}

            override fun onDrawerStateChanged(newState: Int) {}

        })

        // On up-navigation screens the drawer is locked closed so it cannot be swiped open.
        if (shouldUseUpNavigation()) {
            mDrawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
        }

        // User teams are requested once the drawer is ready; fetchUserTeams returns at once for
        // logged-out users.
        fetchUserTeams()
    }

    /**
     * Does nothing unless both the drawer layout and the container were bound.
     */
    fun onNavMenuClose() {
        if (mDrawerLayout != null && mLeftDrawerContainer != null) {
            mDrawerLayout!!.closeDrawer(mLeftDrawerContainer!!)
        }
    }

    fun disableNavDrawerToggle() {
        if (mDrawerToggle != null) {
            mDrawerToggle!!.setDrawerIndicatorEnabled(false)
        }
    }

    /**
     * Copies the live-scoring cookie saved in prefs into the WebView cookie store.
     */
    protected fun resetLiveScoringPID() {
        fantasySharedPref?.let { it ->
            ActivityUtils.setWebViewCookie(this, it.liveScoringCookie)
        }
    }

    override fun onStart() {
        if (baseActivityShouldRegisterOnEventBus()) {
            // Registers before super.onStart so the handlers are in place while the activity
            // starts.
            EventBus.getDefault().register(this)
        }
        mActivityHasBeenStopped = false
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with startAnalyticsTracking in onResume, so lifecycle analytics count only
        // foreground time.
        stopAnalyticsTracking()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent reloads the team and the token; the page state is sent again only when
        // initFantasyInfo reports that the team changed.
        val needsFlurryUpdate = initFantasyInfo(intent)
        // new fantasy team info means the page state is tracked again
        if (needsFlurryUpdate) {
            sendOmnitureTrackState()

        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so crash reports reflect the latest login and league choice.
        updateCrashlyticsLogInfo()
        isToolbarActionButtonsEnabled = true
        startAnalyticsTracking()
    }

    override fun onStop() {
        mActivityHasBeenStopped = true
        if (baseActivityShouldRegisterOnEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    // back presses are ignored once onStop has been called
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (mActivityHasBeenStopped) {
            return
        }

        super.onBackPressed()
    }

    /**
     * Stores the drawer layout, its left container and the toolbar, and adds a listener that posts
     * a gambling-partner impression each time the drawer opens.
     */
    fun doNavMenuAndToolbarViewBinding(view: View) {
        val layout = view.findViewById<DrawerLayout>(R.id.drawer_layout)
        mDrawerLayout = layout
        layout?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {
                sendGamblingPartnerNavMenuImpressionTrackAction()
            }

            override fun onDrawerClosed(drawerView: View) {}

            override fun onDrawerStateChanged(newState: Int) {}

        })
        mLeftDrawerContainer = view.findViewById(R.id.left_drawer_container)
        mToolbar = view.findViewById(R.id.toolbar)
    }

    /**
     * Each SDK call is gated on its own privacy check, so a user can allow one tracker and refuse
     * another.
     */
    private fun startAnalyticsTracking() {
        if (PrivacyUtil.canUseComscore()) {
            Analytics.notifyEnterForeground()
        }
        if (PrivacyUtil.canUseAdobe()) {
            Config.collectLifecycleData(this)
        }
    }

    private fun stopAnalyticsTracking() {
        if (PrivacyUtil.canUseComscore()) {
            Analytics.notifyExitForeground()
        }
        if (PrivacyUtil.canUseAdobe()) {
            Config.pauseCollectingLifecycleData()
        }
    }

    // returns false only if the intent carries a team with the same sport and league
    // as the current non-empty team
    protected fun initFantasyInfo(intent: Intent): Boolean {
        // Team and flags are read from fixed extra keys; a missing boolean extra defaults to
        // false.
        val extraMyFantasyTeam = intent.getParcelableExtra<MyFantasyTeam>("extra_my_fantasy_team")

        isMyTeamFlowActivity = intent.getBooleanExtra("extra_my_team_flow_activity", false)

        // Example: the current team has sport "A" and league "7". An extra team "A"/"7" gives
        // false, "A"/"8" gives true, and no extra gives true. If the current team has an empty
        // sport or league, any extra team gives true.
        val needsFlurryUpdate = if (extraMyFantasyTeam != null) {
            !(myFantasyTeam?.let {
                (!TextUtils.isEmpty(it.sport) && !TextUtils.isEmpty(it.leagueId)
                        && it.sport == extraMyFantasyTeam.sport
                        && it.leagueId == extraMyFantasyTeam.leagueId)
            } ?: false)
        } else {
            true
        }
        // When there is no extra team, the field is replaced with an empty team rather than left
        // as it was.
        myFantasyTeam = extraMyFantasyTeam ?: MyFantasyTeam()


        accessToken = fantasySharedPref!!.accessToken
        return needsFlurryUpdate
    }

    /**
     * Lets a screen that does its own tracking supply the data, so pageViewGuid and the action tag
     * still work.
     */
    fun setOmnitureData(omnitureData: OmnitureData?) {
        this.omnitureData = omnitureData
    }

    private fun sendOmnitureTrackState() {
        // The null branch is only reachable before initFantasyInfo has run; after that the team is
        // always set.
        omnitureData = if (myFantasyTeam == null) {
            OmnitureOntology.sendOmnitureTrackState(this, omnitureName)
        } else {
            OmnitureOntology.sendOmnitureTrackState(this, omnitureName, myFantasyTeam)
        }
    }

    /**
     * Empty until a page-state send or setOmnitureData supplies data. In that case the #VGUID#
     * placeholders are replaced with an empty string.
     */
    val pageViewGuid: String
        get() {
            return omnitureData?.pageViewGuid ?: ""
        }

    /**
     * Example: a non-root activity started with only FLAG_ACTIVITY_NEW_TASK uses up navigation.
     * Started with both FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NEW_TASK, it does not.
     */
    open fun shouldUseUpNavigation(): Boolean {
        /*
         * Up navigation is used unless this activity is the task root, close is requested,
         * or it was started with both FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NEW_TASK
         * (which begin a new stack)
         */
        return !isTaskRoot && !shouldUseClose() && ((intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != Intent.FLAG_ACTIVITY_CLEAR_TASK)
                || (intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun shouldUseClose(): Boolean {
        // The caller asks for close navigation with this boolean extra; the default is false.
        return intent.getBooleanExtra("FantasyApp.navigation.use_close", false)
    }

    /*
     ***************************************************************************
     * Begin Gambling Partner Related Stuff
     ***************************************************************************
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(@Suppress("UNUSED_PARAMETER") event: CommonEvents.DummyEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: GamblingPartnerLinkClickedEvent) {
        // Fills three URL placeholders: the page-view guid, the current time in milliseconds, and
        // the advertising id from the view model.
        val uri = Uri.parse(
            event.url
                .replace("#VGUID#", pageViewGuid)
                .replace("#TIMESTAMP#", System.currentTimeMillis().toString())
                .replace("#AAID#", getAdvertisingId())
        )
        // The click is tracked with the current page tag and team before the link is opened
        // outside the app.
        OmnitureOntology.sendOmnitureTrackAction(
            this,
            omnitureData?.tag,
            myFantasyTeam,
            "williamH_click",
            GamblingPartnerUtil.buildExitLinkTrackingData(
                uri,
                event.moduleName,
                event.moduleLocation
            )
        )
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: GamblingPartnerImpressionEvent) {
        // Records an impression for the module name and location carried by the event, for example
        // the nav menu's "hamburger"/"main-menu".
        OmnitureOntology.sendOmnitureTrackAction(
            this,
            omnitureData?.tag,
            myFantasyTeam,
            "williamH_impression",
            GamblingPartnerUtil.buildImpressionTrackActionData(
                event.moduleName,
                event.moduleLocation
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: GamblingPartnerSendPixelTrackingEvent) {
        sendGamblingPartnerTrackingPixel(event.placement, event.trackingLink)
    }

    /**
     * Only #VGUID# and #TIMESTAMP# are replaced here. The filled link and its placement go to
     * GamblingPartnerPixelTracker.trackIfNecessary, which decides whether to fire.
     */
    fun sendGamblingPartnerTrackingPixel(placement: String, trackingLink: String) {
        val updatedTrackingLink = trackingLink
            .replace("#VGUID#", pageViewGuid)
            .replace("#TIMESTAMP#", System.currentTimeMillis().toString())
        GamblingPartnerPixelTracker.trackIfNecessary(
            this,
            placement,
            updatedTrackingLink
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.LoadWebUrlEvent) {
        val uri = Uri.parse(event.url)
        val startIntent = Intent(Intent.ACTION_VIEW, uri)

        // Checks that some app can handle the URL and shows a short toast instead when none can.
        if (startIntent.resolveActivity(packageManager) != null) {
            startActivity(startIntent)
        } else {
            Toast.makeText(
                applicationContext,
                "No web browser found. Unable to load url: " + event.url,
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    override val userTeams: List<FantasyTeam>
        /**
         * Read from the cached user data in prefs on every access, with null entries dropped, so
         * it reflects whatever was last stored.
         */
        @Synchronized get() {
        return FantasyDataUtils.getUserFantasyTeamsFromCache(fantasySharedPref?.current).filterNotNull()
    }

    @Synchronized
    override fun getDynamicMenu(): DynamicMenu? {
        return sDynamicMenu
    }

    @Synchronized
    protected fun setDynamicMenu(moreAppsByUsFeed: DynamicMenu?) {
        sDynamicMenu = moreAppsByUsFeed
    }

    @Synchronized
    override fun getGamblingPartner(): GamblingPartner? {
        return sGamblingPartner
    }

    @Synchronized
    protected fun setGamblingPartner(partner: GamblingPartner?) {
        sGamblingPartner = partner
    }

    /**
     * Delegates to the view model; the result is put into the #AAID# placeholder of clicked
     * partner links.
     */
    fun getAdvertisingId() = baseActivityViewModel.getAdvertisingId()

    /**
     * The old dialog is removed in the same transaction that shows the new one. Null messages
     * become an empty list, and the dialog falls back to the unknown-API-error text.
     */
    fun showApiMsgDialog(messages: List<ApiResponseBody.ApiTypedMsg>?) {
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag(API_MSG_DIALOG_TAG)
        if (prev != null) {
            ft.remove(prev)
        }
        val defaultMsg = getString(R.string.unknown_fantasy_api_error);
        val dialogFrag = ApiTypedMsgDialog.Builder().messages(messages ?: listOf()).defaultMsg(defaultMsg).build()
        dialogFrag.show(ft, API_MSG_DIALOG_TAG)
    }

    /**
     * A launch that creates a new root (both task flags set) fades, and any other launch slides in
     * from the right.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        if (willBeRootActivity(intent)) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
            overridePendingTransition(R.anim.slide_left_in_enter, R.anim.slide_left_out_exit)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        if (willBeRootActivity(intent)) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else {
            overridePendingTransition(R.anim.slide_left_in_enter, R.anim.slide_left_out_exit)
        }
    }

    override fun finish() {
        super.finish()
        // Up-navigation screens slide back out to the right, and all other screens fade.
        if (shouldUseUpNavigation()) {
            overridePendingTransition(R.anim.slide_right_in_enter, R.anim.slide_right_out_exit)
        } else {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Both CLEAR_TASK and NEW_TASK must be set; either flag alone gives false.
     */
    private fun willBeRootActivity(intent: Intent): Boolean {
        val flags = intent.flags
        return flags and Intent.FLAG_ACTIVITY_CLEAR_TASK == Intent.FLAG_ACTIVITY_CLEAR_TASK && flags and Intent.FLAG_ACTIVITY_NEW_TASK == Intent.FLAG_ACTIVITY_NEW_TASK
    }

    /*
     ***************************************************************
     * Show Dialog stuff
     ***************************************************************
     */


    @JvmOverloads
    fun showMsgDialog(
        title: String?,
        msg: String?,
        notifyCancel: Boolean = false
    ) {
        // The removal of the old dialog is committed in its own transaction before show runs its
        // transaction.
        var prev = supportFragmentManager.findFragmentByTag(API_MSG_DIALOG_TAG)
        if (prev != null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(prev)
            ft.commit()
        }
        val dialogFrag = ApiTypedMsgDialog.Builder().title(title).defaultMsg(msg).notifyCancel(notifyCancel).build()
        dialogFrag.show(supportFragmentManager, API_MSG_DIALOG_TAG)
    }

    /**
     * Same replace-then-show pattern as showMsgDialog, but adds a retry button. retryTag is passed
     * to the dialog's tag, and cancelability is set by the caller.
     */
    fun showMsgDialogWithRetry(
        retryTag: String?,
        title: String?,
        msg: String?,
        isCancelable: Boolean = true,
        notifyCancel: Boolean = false
    ) {
        var prev = supportFragmentManager.findFragmentByTag(API_MSG_DIALOG_TAG)
        if (prev != null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(prev)
            ft.commit()
        }
        val dialogFrag = ApiTypedMsgDialog.Builder().title(title).defaultMsg(msg).hasRetryButton(true).tag(retryTag)
            .isCancelable(isCancelable).notifyCancel(notifyCancel).build()
        dialogFrag.show(supportFragmentManager, API_MSG_DIALOG_TAG)
    }

    /**
     * Writes custom keys only for logged-in users, and null values are sent as empty strings.
     */
    private fun updateCrashlyticsLogInfo() {
        if (fantasySharedPref != null) {
            if (fantasySharedPref!!.isUserLoggedIn) {
                // The selected league comes back as a nested pair: first.first is the sport and
                // first.second is the league id.
                val curSelectedLeague = fantasySharedPref!!.getCurSelectedLeague()
                val curSelectedDummyLeague = fantasySharedPref!!.getCurSelectedDummyLeague()
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "login_user_id",
                    fantasySharedPref!!.loginUserId ?: ""
                )
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "home_page_sport",
                    fantasySharedPref!!.getHomePageSport() ?: ""
                )
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "cur_league_sport",
                    curSelectedLeague.first.first ?: ""
                )
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "cur_league_id",
                    curSelectedLeague.first.second ?: ""
                )
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "cur_dummy_league_sport",
                    curSelectedDummyLeague.first ?: ""
                )
                FirebaseCrashlytics.getInstance().setUserId(fantasySharedPref!!.loginUserId ?: "")
            }
        }
    }

    /**
     * Empty by default; subclasses override it, and the value is used both for page-state tracking
     * and as the survey's pageName.
     */
    protected open val omnitureName: String
        get() = ""


    protected open val isUsingDefaultOmnitureTracking: Boolean
        get() = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (mDrawerToggle != null) {
            // The toggle gets the first chance at the item so the home icon opens or closes the
            // drawer; other items fall through to super.
            if (mDrawerToggle!!.onOptionsItemSelected(item)) {
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (mDrawerToggle != null) {
            // Forwarded so the toggle can update its indicator after rotation or other
            // configuration changes.
            mDrawerToggle!!.onConfigurationChanged(newConfig)
        }
    }

    /**
     * Clears chat profile data and login credentials, unsets chat tags for this push channel,
     * queues an audience update, and refreshes the privacy profile.
     */
    fun doLogout() {
        val leagueChat = LeagueChat(this)

        //Clear some of the chatroom user profile details
        leagueChat.clearAll()
        // Read before clearLoginCredentials so the id is still available for the audience worker
        // queued below.
        val userMiid = fantasySharedPref!!.prefUserDetailsMiid
        //Log out of app
        fantasySharedPref!!.clearLoginCredentials()
        fantasySharedPref!!.setShowPushSettingsDialog(false)

        val chatChannelId = UAirship.shared().channel.id
        val unsetChatTagsRequest = UnsetChatTagsRequest(chatChannelId)
        baseActivityViewModel.unsetChatTags(unsetChatTagsRequest)

        // Runs as a one-time WorkManager job, so the update is independent of this activity's
        // lifetime.
        val inputData: Data = AudienceManagerUpdateWorker.createInputData(userMiid, false)
        val request = OneTimeWorkRequest.Builder(AudienceManagerUpdateWorker::class.java)
            .setInputData(inputData)
            .build()
        WorkManager.getInstance(this).enqueue(request)

        // Updated with the current prefs after the credentials have been cleared.
        PrivacyUtil.updatePrivacyProfile(fantasySharedPref!!.current)
    }

    fun showMessageDialog(title: String?, msg: String?) {
        // Closes the drawer first so the dialog is not shown on top of an open menu.
        onNavMenuClose()
        showMsgDialog(title, msg)
    }


    override fun refreshUserTeams() {
        fetchUserTeams()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 with RESULT_OK is handled here by refreshing the nav menu, and the result
        // is not passed on to super; every other result goes to super.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                refreshNavMenu()
                // we take care of this, no need to give call to parent
                return
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    fun refreshNavMenu() {
        // Asks the nav menu, through the bus, to reload the user-teams section.
        EventBus.getDefault().post(UpdateNavMenuEvent(UpdateNavMenuEvent.UPDATE_USER_TEAMS))
    }

    /*
     *******************************************************************************************
     * Begin RESTful Server Callbacks
     *******************************************************************************************
     */

    protected fun fetchUserTeams() {
        if (!fantasySharedPref!!.isUserLoggedIn) {
            return
        }
        val ua = UAirship.shared()
        val chatChannelId = ua.channel.id
        // Posts the request, with the push channel id, to the view model's LiveData; the response
        // is handled outside this class.
        baseActivityViewModel.userTeamsRequest.postValue(UserTeamsRequest(chatChannelId))
    }

    override fun refreshDynamicMenu() {
        // The request carries whether the API debug setting is on for the current prefs.
        val dmr = DynamicMenuRequest(AppConfig.isApiDebugSettingEnabled(fantasySharedPref!!.current))
        baseActivityViewModel.getDynamicMenuRequest().postValue(dmr)
    }

    override fun refreshGamblingPartner() {
        // A spoofed state from prefs is sent only when the API debug setting is on; otherwise it
        // is null. "all" is always sent as the first argument.
        val spoofState = if(AppConfig.isApiDebugSettingEnabled(fantasySharedPref!!.current)) {
            fantasySharedPref?.debugSpoofState
        } else null
        val gpr = GamblingPartnerRequest("all", spoofState)
        baseActivityViewModel.gamblingPartnerRequest.postValue(gpr)
    }

    protected fun forceSelectLeagueInMenuNav(sport: String?, leagueId: String?) {
        // Marks the league as the current selection and clears the dummy-league selection.
        fantasySharedPref!!.setCurSelectedLeague(sport, leagueId, true)
        fantasySharedPref!!.setCurSelectedDummyLeague(null, false)
    }

    private fun setupViewModel() {
        // Observers use this activity as lifecycle owner, so responses are delivered only while it
        // is at least started and stop when it is destroyed.
        baseActivityViewModel.dynamicMenuLD.observe(this) { response ->
            handleDynamicMenuResponse(response)
        }
        baseActivityViewModel.gamblingPartnerLD.observe(this) { response ->
            handleGamblingPartnerResponse(response)
        }
    }

    /**
     * A success with a non-null body updates the shared menu and posts UPDATE_MORE_APPS_BY_US. An
     * error is only logged, and any other state is ignored.
     */
    private fun handleDynamicMenuResponse(response: Resource<DataOrError<DynamicMenu>>) {
        if (response is Resource.Success) {
            val menuBody = response.data?.data
            if (menuBody != null) {
                menuBody.let { dMenu ->
                    setDynamicMenu(dMenu)
                    EventBus.getDefault()
                        .post(
                            UpdateNavMenuEvent(
                                UpdateNavMenuEvent.UPDATE_MORE_APPS_BY_US
                            )
                        )
                }
            }

        } else if (response is Resource.Error) {
            Logger.e("error loading dynamic menu: " + response.data?.exception)
        }
    }

    /**
     * Only a success whose body holds a partner replaces the shared partner and posts
     * UPDATE_GAMBLING_PARTNER; in every other case the previously stored partner is kept.
     */
    private fun handleGamblingPartnerResponse(response: Resource<DataOrError<GamblingPartnerBody>>) {
        if (response is Resource.Success) {
            val gamblingPartnerBody = response.data?.data
            if (gamblingPartnerBody != null) {
                gamblingPartnerBody.gambling_partner?.let { gPartner ->
                    setGamblingPartner(gPartner)
                    EventBus.getDefault()
                        .post(UpdateNavMenuEvent(UpdateNavMenuEvent.UPDATE_GAMBLING_PARTNER))
                }
            }

        }
    }
    /*
 *******************************************************************************************
 * End RESTful Server Callbacks
 *******************************************************************************************
 */

    private fun sendGamblingPartnerNavMenuImpressionTrackAction() {
        // No impression is posted unless the loaded partner is flagged as being in a legal state.
        if (!FantasyDataUtils.parseBoolean(sGamblingPartner?.is_user_in_legal_state)) {
            return
        }
        // Posted on the bus, so this activity's own impression handler and any other registered
        // subscriber receive it.
        EventBus.getDefault().post(GamblingPartnerImpressionEvent("hamburger", "main-menu"))
    }

    private fun setupQualtrics() {

        // Both the remote-config flag and the screen override must be true before any survey setup
        // happens.
        if (FirebaseRemoteConfig.getInstance().getValue("qualtrics_enabled").asBoolean() &&
            getScreenHasQualtrics()
        ) {
            val activity = this

            // trigger show of Qualtrics
            Logger.d("[qualtrics] - setup")
            Qualtrics.instance()
                .properties
                .setString("appName", "FantasyAppAndroid")

            // send the page name of the hosting app view,
            // set to the same value that is used for Adobe tracking
            Qualtrics.instance()
                .properties
                .setString("pageName", omnitureName)

            // handle qualtrics targeting logic
            // if passes validation display survey
            Qualtrics.instance().evaluateTargetingLogic { result ->
                Logger.d("[qualtrics] - status: ${result.getTargetingResultStatus()}")
                // The error text falls back to "none" in the log when the result has no error.
                val error = result.getError() ?: "none"
                Logger.d("[qualtrics] - error: $error")
                if (result.passed()) {
                    Logger.d("[qualtrics] - surveyUrl: ${result.getSurveyUrl()}")
                    // The survey is shown only when the targeting logic passes; otherwise any
                    // error is logged.
                    Qualtrics.instance().display(activity)
                } else {
                    if (result.getError() != null) {
                        Logger.d("[qualtrics] - error: ${result.getError()}")
                    }
                }
            }
        }
    }

}
