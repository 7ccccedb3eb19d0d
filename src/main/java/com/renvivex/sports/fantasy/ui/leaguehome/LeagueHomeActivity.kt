/*
 * Shows a league home screen: a marquee fragment of the user's teams, a sections fragment, a
 * horizontal row of shortcut buttons and a banner ad. Control runs in a loop: the view model's
 * current team reaches handleTeamChanged, which calls the AppHomeRequestEvent handler directly,
 * which posts an AppHomeRequest back to the view model, whose appHomeLD answer picks the pre-draft
 * or post-draft button set. myFantasyTeam, mCurrentTeam and mCurrentSport are shared by the button
 * factory, the menu and the video code, so they must be set before a request goes out. EventBus
 * subscribers handle retries, login, video playback and promo tracking, several of them consuming
 * sticky events so each is acted on once.
 */
package com.renvivex.sports.fantasy.ui.leaguehome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.leaguehome.AppHomeBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.databinding.ActivityLeagueHomeBinding
import com.renvivex.sports.fantasy.databinding.ListItemLeagueHomeButtonBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.event.UpdateNavMenuEvent
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.AppHomeRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseAdActivity
import com.renvivex.sports.fantasy.ui.ReviewPromptDialogFragment
import com.renvivex.sports.fantasy.util.getPreferredVideoUrl
import com.renvivex.sports.fantasy.ui.chat.LeagueChatActivity
import com.renvivex.sports.fantasy.ui.draftcentral.DraftCentralActivity
import com.renvivex.sports.fantasy.ui.leaguedetails.LeagueDetailsActivity
import com.renvivex.sports.fantasy.ui.leaguefeed.LeagueFeedActivity
import com.renvivex.sports.fantasy.ui.leaguehome.all.AllSectionsFragment
import com.renvivex.sports.fantasy.ui.leaguehome.hero.LeagueFragment
import com.renvivex.sports.fantasy.ui.myteam.MyTeamActivity
import com.renvivex.sports.fantasy.ui.playerstats.PlayersStatsActivity
import com.renvivex.sports.fantasy.ui.research.ResearchActivity
import com.renvivex.sports.fantasy.ui.research.search.PlayerSearchActivity
import com.renvivex.sports.fantasy.ui.scores.myscores.MyScoresActivity
import com.renvivex.sports.fantasy.ui.scoringpreview.ScoringPreviewActivity
import com.renvivex.sports.fantasy.ui.settings.SettingsActivity
import com.renvivex.sports.fantasy.ui.standings.StandingsActivity
import com.renvivex.sports.fantasy.ui.video.FantasyVideoPlayer
import com.renvivex.sports.fantasy.util.AccountUtils
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.ActivityUtils.IntentBuilder
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.PrivacyUtil
import com.renvivex.sports.fantasy.util.omniture.OmnitureData
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the league home screen and opens the research screen when the sections fragment reports
 * that its all-videos link was clicked.
 */
class LeagueHomeActivity : BaseAdActivity(), AllSectionsFragment.FantasyVideosSectionClickListener {

    companion object {
        private const val DISPLAY_SIZE_STANDARD = "standard"

        private const val PAYLOAD_ACTION = "action"

        private const val STATE_PROGRESS_SHOWING = "state_progress_showing"

        private const val PAYMENT_URL = "https://%s.%s.example/setup/payment"
    }

    /**
     * Set after the first page-view call so later team switches in the same instance don't send
     * another; it is not saved, so a recreated activity sends again.
     */
    var mHasSentOmnitureCall = false

    /**
     * Shared by the retry dialog shown on a failed app-home load and the RetryApiRequestEvent
     * handler, which ignores retries carrying any other tag.
     */
    val RETRY_TAG_APP_HOME = "retry_tag_app_home"

    /**
     * Called from onCreate after setupButtons, so the adapter exists before any response can pick
     * a button set; with no adapter the button lists would be silently dropped.
     */
    private fun setupViewModel() {
        // Observers use this activity as lifecycle owner, so they fire only while it is at least
        // started and stop when it is destroyed.
        mLeagueHomeViewModel.appHomeLD.observe(this) { it: Resource<DataOrError<AppHomeBody>> ->
            this@LeagueHomeActivity.handleAppHomeResponse(
                it
            )
        }
        mLeagueHomeViewModel.currentTeamLD.observe(this) { it: FantasyTeam -> this@LeagueHomeActivity.handleTeamChanged(it) }
        baseActivityViewModel.userTeamsLD.observe(this) { it: Resource<DataOrError<Boolean>> -> this@LeagueHomeActivity.handleTeamsAvailable(it) }
    }

    /**
     * Only the non-null entries of userTeams reach the marquee fragment; resetIndex is forwarded
     * as is, false from onPostCreate and the default true after teams load or login.
     */
    private fun setupTeams(resetIndex: Boolean = true) {
        playerMarqueeFragment?.setTeams(userTeams.filterNotNull(), resetIndex)
    }

    private fun handleTeamChanged(it: FantasyTeam) {
        Logger.d("@#@ -- Events.FantasyTeamChanged....")
        // myFantasyTeam is rebuilt first because the button factory, menu checks and intents read
        // it once the response arrives.
        myFantasyTeam = MyFantasyTeam.CREATOR.create(it)
        mCurrentTeam = it
        // Called directly rather than posted on the bus, so the request is issued synchronously on
        // this thread.
        this.onEventMainThread(Events.AppHomeRequestEvent(it))
    }

    /**
     * Reset and Loading change nothing on screen, so the buttons shown for the previous team stay
     * until a Success or Error arrives.
     */
    private fun handleAppHomeResponse(it: Resource<DataOrError<AppHomeBody>>) {
        when (it) {
            is Resource.Reset,
            is Resource.Loading -> Unit
            is Resource.Error -> {
                // The retry tag ties the dialog's retry action back to the RetryApiRequestEvent
                // handler below.
                showMsgDialogWithRetry(RETRY_TAG_APP_HOME,
                    getString(R.string.error_dialog_title),
                    it.data?.getErrorMessage(this),
                    true)
                Logger.e("WARNING UNABLE TO LOAD APP HOME: " + it.data?.getErrorMessage(this))
            }
            is Resource.Success -> {
                val appHomeBody = it.data?.data
                // A Success without a body, or whose body reports no response, leaves buttons and
                // buttonsEnabled as they were.
                if (appHomeBody != null && appHomeBody.hasResponse()) {
                    // For a team whose leagueId is "dummy-league" the whole button row is hidden,
                    // though a button set is still built below.
                    if (myFantasyTeam?.leagueId == "dummy-league") {
                        binding.buttonsRecyclerview.visibility = View.GONE
                    } else {
                        binding.buttonsRecyclerview.visibility = View.VISIBLE
                    }
                    // A null app_home counts as not drafted, so it yields the eight pre-draft
                    // buttons.
                    isDraftCompleted = appHomeBody.app_home?.isDraftCompleted() == true
                    if (isDraftCompleted) {
                        showPostDraftButtons()
                    } else {
                        showPreDraftButtons()
                    }

                    // Turned back on only here; doAppHomeRequest clears it and an Error leaves it
                    // off.
                    buttonsEnabled = true
                }
            }
        }
    }

    /**
     * The single place requests go out; the retry and team-event paths both end here.
     */
    private fun doAppHomeRequest(team: FantasyTeam?) {
        // A null or expired team sends nothing and leaves buttonsEnabled and the current buttons
        // untouched.
        if (team == null || team.isExpired) return

        buttonsEnabled = false
        // LiveData.postValue hands the value to the main thread later; if several are posted
        // before it runs, only the last one is delivered.
        mLeagueHomeViewModel.appHomeRequest.postValue(AppHomeRequest(team, DISPLAY_SIZE_STANDARD))
    }

    private fun handleTeamsAvailable(it: Resource<DataOrError<Boolean>>) {
        // Only a Success whose payload is true refreshes the marquee; false, Error and Loading are
        // ignored.
        if (it is Resource.Success && it.data?.data == true) {
            setupTeams()
        }
    }

    /**
     * Recomputed on each usable app-home response.
     */
    private var isDraftCompleted: Boolean = false
    private var buttonsEnabled: Boolean = false
    private var buttonsAdapter: LeagueHomeButtonsAdapter? = null

    /**
     * Builds the adapter once in onCreate; later responses only replace its list.
     */
    private fun setupButtons() {
        buttonsAdapter = LeagueHomeButtonsAdapter()
        binding.buttonsRecyclerview.adapter = buttonsAdapter
        binding.buttonsRecyclerview.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * The order of this list is the order of buttons left to right.
     */
    private fun showPreDraftButtons() {
        val buttons = listOf(
            LeagueHomeButtonType.PLAYERS,
            LeagueHomeButtonType.RANKINGS,
            LeagueHomeButtonType.ADP,
            LeagueHomeButtonType.MOCK_DRAFTS,
            LeagueHomeButtonType.DEPTH_CHARTS,
            LeagueHomeButtonType.RULES,
            LeagueHomeButtonType.MY_TEAM,
            LeagueHomeButtonType.CHAT,
        )

        // Requires myFantasyTeam to be set, which handleTeamChanged does before any request that
        // could lead here.
        val factory = LeagueHomeButtonFactory(this, myFantasyTeam!!)
        val buttonModels = buttons.map { factory.getButton(it) }

        buttonsAdapter?.setButtons(buttonModels)
    }

    private fun showPostDraftButtons() {
        // listOfNotNull drops the conditional entries: scoring type "h2hpts" in a league that is
        // not ranked or roto gives all nine buttons, while another scoring type in a ranked or
        // roto league gives seven, without Scoring Preview and Schedule.
        val buttons = listOfNotNull(
            LeagueHomeButtonType.MY_TEAM,
            LeagueHomeButtonType.STANDINGS,
            LeagueHomeButtonType.ADD_DROP,
            LeagueHomeButtonType.ADVICE,
            LeagueHomeButtonType.SCORING_PREVIEW
                .takeIf { myFantasyTeam?.leagueScoringType == "h2hpts" },
            LeagueHomeButtonType.RANKINGS,
            LeagueHomeButtonType.SCHEDULE
                .takeIf { myFantasyTeam?.isRankedOrRoto != true },
            LeagueHomeButtonType.LEAGUE_FEED,
            LeagueHomeButtonType.RULES
        )

        val factory = LeagueHomeButtonFactory(this, myFantasyTeam!!)
        val buttonModels = buttons.map { factory.getButton(it) }

        buttonsAdapter?.setButtons(buttonModels)
    }

    /**
     * Opens research in articles-and-videos mode, starting on the video tab.
     */
    override fun onAllVideosClicked() {
        val intent = IntentBuilder(this, ResearchActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .build()
            .apply {
                putExtra("extra_display_mode", ResearchActivity.MODE_FANTASY_ADVICE_ARTICLES_AND_VIDEOS)
                putExtra("extra_initial_tab", ResearchActivity.PLAYERS_FANTASY_ADVICE_VIDEO_TAB)
            }
        startActivity(intent)
    }

    /**
     * Turned off because this screen sends its own page-view call, once, from the
     * AppHomeRequestEvent handler when a team first arrives.
     */
    override val isUsingDefaultOmnitureTracking: Boolean get() {
        return false
    }

    private lateinit var binding: ActivityLeagueHomeBinding
    private var playerMarqueeFragment: LeagueFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeagueHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView so the base class can find the drawer and toolbar in the
        // inflated layout.
        doNavMenuAndToolbarViewBinding(binding.root)

        // After recreation the fragment manager restores both fragments itself, so adding them
        // again would duplicate them; only the marquee reference is looked up, by the same tag
        // setupFragments gives it.
        if (savedInstanceState != null) {
            playerMarqueeFragment = supportFragmentManager.findFragmentByTag("LeagueFragment") as? LeagueFragment
        } else {
            setupFragments()
        }
        // The drawer and toolbar are set up only when the layout provides a drawer.
        if (mDrawerLayout != null) {
            setupNavDrawer(savedInstanceState)
            setupToolBar()
        }

        setupButtons()
        setupViewModel()
        // Read before showOptionsIfUserIsLoggedIn, though on first creation the menu items are
        // still null so that call changes nothing until onCreateOptionsMenu runs.
        accessToken = fantasySharedPref!!.accessToken
        showOptionsIfUserIsLoggedIn()

        // Migration runs before the prompts, and on success it triggers a team refresh with the
        // migrated credentials.
        migrateCredentialsIfNecessary()
        showReviewPromptIfNecessary()
        showPrivacyPopupIfNecessary()
    }

    /**
     * Runs the consent UI at most once while PrivacyUtil's flag holds, however many times this
     * activity is created.
     */
    private fun showPrivacyPopupIfNecessary() {
        if (PrivacyUtil.hasRunSetupUI) {
            return
        }
        // Marked before the SDK is built, so a recreation while the UI is up does not start it
        // again.
        PrivacyUtil.markHasRunSetupUI()

        val sdk = OTPublishersHeadlessSDK(this)
        sdk.addEventListener(object : PrivacyUtil.BaseOTEventListener() {
            // When the user confirms choices in the preference center, the privacy value is also
            // written into cookies after the base listener runs.
            override fun onPreferenceCenterConfirmChoices() {
                super.onPreferenceCenterConfirmChoices()
                PrivacyUtil.addPrivacyValueToCookies()
            }
        })
        sdk.setupUI(this, 0)
    }

    /**
     * Runs after onCreate, including after fragment restoration, and passes resetIndex false,
     * unlike the refreshes after teams load or login.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setupTeams(false)
    }

    private fun setupFragments() {
        val fm = supportFragmentManager
        playerMarqueeFragment = LeagueFragment.newInstance()
        // Receives whatever myFantasyTeam holds at this moment; later team changes don't reach it
        // through this argument.
        val appHomeFragment: Fragment = AllSectionsFragment.newInstance(myFantasyTeam)
        // Only the marquee fragment gets a tag, since onCreate looks only it up after recreation.
        fm.beginTransaction()
            .add(R.id.marquee_fragment, playerMarqueeFragment!!, "LeagueFragment")
            .add(R.id.app_home_fragment, appHomeFragment)
            .commit()
    }

    private fun showReviewPromptIfNecessary() {
        if (ReviewPromptDialogFragment.shouldShowReviewPrompt(applicationContext)) {
            val dialog: DialogFragment = ReviewPromptDialogFragment.newInstance()
            dialog.isCancelable = true
            dialog.show(supportFragmentManager, "ReviewPrompt")
        }
    }

    /**
     * Called from every onResume, so the stored flag alone limits the dialog to one showing.
     */
    private fun showPushSettingsPromptIfNecessary() {
        Logger.d("before show push: " + fantasySharedPref!!.showPushSettingsDialog())
        if (fantasySharedPref!!.showPushSettingsDialog()) {
            // Cleared before the dialog appears, so leaving and returning does not show it again
            // whatever the user picks.
            fantasySharedPref!!.setShowPushSettingsDialog(false)
            Logger.d("after show push: " + fantasySharedPref!!.showPushSettingsDialog())

            val activity = this
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.setup_notifications)
                .setPositiveButton(R.string.yes) { _, _ ->
                    val intent: Intent =
                        IntentBuilder(activity, SettingsActivity::class.java)
                            .myFantasyTeam(activity.myFantasyTeam)
                            .build()
                    // Tells the settings screen to go straight to notification management.
                    intent.putExtra("extra_go_to_manage_notifications", true)
                    activity.startActivity(intent)
                }
                .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    private fun setupToolBar() {
        setSupportActionBar(mToolbar)
        // Cleared so the toolbar shows no title text.
        supportActionBar?.title = ""
    }

    override fun onResume() {
        super.onResume()
        showPushSettingsPromptIfNecessary()
        // removeStickyEvent returns the removed event or null, so a promo event posted sticky
        // while this screen was away is sent here once and not seen again.
        val event = EventBus.getDefault()
            .removeStickyEvent(Events.GooglePromoTrackingEvent::class.java)
        if (event != null) {
            sendGooglePromoTracking(event)
        }
    }

    override fun onDestroy() {
        // Clears every sticky event on the default bus, not only those this screen handles.
        EventBus.getDefault().removeAllStickyEvents()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Set from the team of each AppHomeRequestEvent; stays null until one arrives and is passed as
     * is to My Scores.
     */
    private var mCurrentSport: String? = null
    /**
     * Also set in handleTeamChanged; the player search, menu guard and video tracking rely on it
     * being non-null.
     */
    private var mCurrentTeam: FantasyTeam? = null

    var mPlayerSearchMenuItem: MenuItem? = null
    var mMyScoresMenuItem: MenuItem? = null

    // Moves credentials kept in the old preferences file into FantasySharedPref, then clears the old file
    private fun migrateCredentialsIfNecessary() {
        val fantasyPrefs = getSharedPreferences("com.renvivex.sports.fantasy.preferences", Context.MODE_PRIVATE)

        val ownerId = fantasyPrefs.getString("owner-id", null)
        val accessTokenPostDraft =
            fantasyPrefs.getString("access-token-post-draft", null)
        val livescoringCookie = fantasyPrefs.getString("livescoring-cookie", null)
        val cbsUsername = fantasyPrefs.getString("pref-cbs-username", null)

        val hasInvalidData =
            ownerId.isNullOrEmpty()
                    || accessTokenPostDraft.isNullOrEmpty()
                    || livescoringCookie.isNullOrEmpty()
                    || cbsUsername.isNullOrEmpty()

        if (hasInvalidData) {
            return
        }

        fantasySharedPref!!.prefUserDetailsUserId = ownerId
        fantasySharedPref!!.prefUserDetailsEmail = cbsUsername
        fantasySharedPref!!.accessToken = accessTokenPostDraft
        fantasySharedPref!!.liveScoringCookie = livescoringCookie

        // The live-scoring cookie is also placed in the WebView cookie store, not only in
        // preferences.
        ActivityUtils.setWebViewCookie(this, livescoringCookie)

        // Clearing the old file makes the next launch fail the check above, so migration happens
        // once; apply writes asynchronously.
        fantasyPrefs.edit().clear().apply()
        // Reloads the teams with the migrated credentials; the answer arrives through userTeamsLD
        // and handleTeamsAvailable.
        refreshUserTeams()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_app_home, menu)

        // Both items are shown only for a logged-in user; onPrepareOptionsMenu re-checks this
        // whenever the menu is prepared, so a login later in the session shows them.
        mMyScoresMenuItem = menu.findItem(R.id.action_my_scores)
        mMyScoresMenuItem!!.isVisible = AccountUtils.isUserLoggedIn(this)
        mPlayerSearchMenuItem = menu.findItem(R.id.action_player_search)
        mPlayerSearchMenuItem!!.isVisible = AccountUtils.isUserLoggedIn(this)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        showOptionsIfUserIsLoggedIn()
        return true
    }

    /**
     * Safe-call assignments do nothing before the menu has been created.
     */
    private fun showOptionsIfUserIsLoggedIn() {
        mMyScoresMenuItem?.isVisible = AccountUtils.isUserLoggedIn(this)
        mPlayerSearchMenuItem?.isVisible = AccountUtils.isUserLoggedIn(this)
    }

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes and keeps the
     * last posted request.
     */
    val mLeagueHomeViewModel: LeagueHomeViewModel by viewModels()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // With no team, no item, or an expired league for the two league items, the selection goes
        // to the superclass handling instead.
        if (shouldDisableMenuItems(item)) {
            return super.onOptionsItemSelected(item)
        }

        when (item.itemId) {
            R.id.action_my_scores -> {
                val intent = Intent(this, MyScoresActivity::class.java)
                // Passes the current sport, which is null if no team event has arrived yet.
                intent.putExtra("extra_sport", mCurrentSport)
                startActivity(intent)
                return true
            }
            R.id.action_player_search -> {
                // shouldDisableMenuItems has already ensured mCurrentTeam is non-null on this
                // path.
                intent = IntentBuilder(this, PlayerSearchActivity::class.java)
                    .myFantasyTeam(MyFantasyTeam.create(mCurrentTeam!!))
                    .build()
                // The launcher's result goes to ActivityUtils.handlePlayerProfileResult when
                // search returns.
                startForPlayerProfileResult.launch(intent)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Example: with a team loaded in an expired league, My Scores and Player Search fall through
     * to the superclass, while other items reach the when below as usual.
     */
    private fun shouldDisableMenuItems(item: MenuItem?) = myFantasyTeam == null
            || item == null
            || mCurrentTeam == null
            || (myFantasyTeam!!.isLeagueExpired
            && (item.itemId == R.id.action_my_scores || item.itemId == R.id.action_player_search))

    override val omnitureName: String get() {
        return "FragmentHome"
    }

    /**
     * Sticky, so a retry posted before this activity registered is still delivered; it is removed
     * only when its tag matches, leaving other screens' retries on the bus.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG_APP_HOME != event.tag) return
        EventBus.getDefault().removeStickyEvent(event)
        // Reuses the team of the last request the view model holds; a retry presumes a request was
        // posted earlier, which the error dialog implies.
        val appHomeResponse = mLeagueHomeViewModel.appHomeRequest.value!!
        doAppHomeRequest(appHomeResponse.team)
    }

    /**
     * On login: reload the token, refresh menu visibility and the marquee teams, then ask the nav
     * menu to update its selected league.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LeagueHomeLoginEvent) {
        // Removed first so the sticky login event is not delivered again when this or another
        // subscriber registers.
        EventBus.getDefault().removeStickyEvent(event)
        accessToken = fantasySharedPref!!.accessToken
        showOptionsIfUserIsLoggedIn()
        setupTeams()
        EventBus.getDefault().postSticky(UpdateNavMenuEvent(UpdateNavMenuEvent.UPDATE_SELECTED_LEAGUE))
    }

    /**
     * Reached both from the bus and directly from handleTeamChanged; a null team is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.AppHomeRequestEvent) {
        Logger.d("@#@ - Events.AppHomeRequestEvent...")
        val team = event.team
        if (team != null) {
            mCurrentSport = team.sport
            mCurrentTeam = team
            doAppHomeRequest(team)
            // The page-view call is sent for the first team only in this instance; later teams
            // still get a new request and banner.
            if (!mHasSentOmnitureCall) {
                val omnitureData =
                    OmnitureOntology.sendOmnitureTrackState(this, omnitureName, team)
                setOmnitureData(omnitureData)
                mHasSentOmnitureCall = true
            }
            // The banner is torn down and rebuilt for each team so the new ad reflects it.
            removeBannerAd(binding.bannerAd)
            createBannerAd(binding.bannerAd, "home")
        }
    }


    /**
     * Returns null when the ontology builds no data; otherwise fills title, id, play-start and,
     * when flagged, live status.
     */
    private fun createVideoOmnitureData(video: Video): OmnitureData? {
        val videoOmnitureData =
            OmnitureOntology.createVideoOmnitureData(this, omnitureName, mCurrentTeam!!)
        if (videoOmnitureData != null) {
            videoOmnitureData.setVideoTitle(video.title)
            // String.toBoolean is true only for "true" ignoring case, so a missing or other flag
            // counts as not live.
            if (video.flag?.live?.toBoolean() == true) {
                videoOmnitureData.setIsLiveVideo()
            }
            videoOmnitureData.setVideoId(video.id)
            videoOmnitureData.setVideoPlayStart()
        }

        return videoOmnitureData
    }

    private fun playVideo(video: Video?) {
        // A video without a media URL is ignored rather than passed to the player.
        if (video == null || video.mediaUrl == null) {
            return
        }

        val contentUrl = video.getPreferredVideoUrl()

        // The parsed duration times 1000, so a value of 95 gives 95000.
        val duration =
            FantasyDataUtils.defaultIfNotLong(video.duration, 0) * 1000

        val isLive = video.flag?.live?.toBoolean() ?: false

        FantasyVideoPlayer.Builder(this)
            .contentUrl(contentUrl)
            .duration(duration)
            .title(video.title)
            .isLive(isLive)
            .mpxRefId(video.ad?.mpxRefId)
            .omnitureData(
                createVideoOmnitureData(video)
            )
            .build()
            .play()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.PlayVideoAction) {
        playVideo(event.video)
    }

    /**
     * A live post of the event is acted on right away; removing any sticky copy keeps onResume
     * from sending it a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.GooglePromoTrackingEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        sendGooglePromoTracking(event)
    }

    private fun sendGooglePromoTracking(event: Events.GooglePromoTrackingEvent) {
        Logger.d("google tracking promo url: " + event.url)
        // Requires the event to carry a URL.
        val url = event.url!!
        mLeagueHomeViewModel.sendGooglePromoTracking(url)
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private val startForPlayerProfileResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        ActivityUtils.handlePlayerProfileResult(this, result.data)
    }

    /**
     * The first five are used only before the draft, the last six only after; RULES, MY_TEAM and
     * RANKINGS appear in both sets and CHAT only before.
     */
    private enum class LeagueHomeButtonType {
        PLAYERS,
        RANKINGS,
        ADP,
        MOCK_DRAFTS,
        DEPTH_CHARTS,

        RULES,
        MY_TEAM,
        CHAT,

        STANDINGS,
        ADD_DROP,
        ADVICE,
        SCORING_PREVIEW,
        SCHEDULE,
        LEAGUE_FEED,
    }

    /**
     * What the adapter binds: label text and the intent a click starts.
     */
    private data class LeagueHomeButton(val title: String, val intent: Intent?)

    /**
     * Every intent it builds carries the team handed in, so the target screen opens for that
     * league.
     */
    private class LeagueHomeButtonFactory(val context: Context, val myFantasyTeam: MyFantasyTeam) {
        fun getButton(buttonType: LeagueHomeButtonType): LeagueHomeButton {
            val title = getButtonTitle(buttonType)
            val intent = getButtonIntent(buttonType)
            return LeagueHomeButton(title, intent)
        }

        private fun getButtonTitle(buttonType: LeagueHomeButtonType): String {
            // The when covers every enum value; adding a value without a branch here and in
            // getButtonIntent fails to compile.
            when (buttonType) {
                LeagueHomeButtonType.PLAYERS ->
                    return context.getString(R.string.app_home_players_button)
                LeagueHomeButtonType.RANKINGS ->
                    return context.getString(R.string.app_home_rankings_button)
                LeagueHomeButtonType.ADP ->
                    return context.getString(R.string.app_home_adp_button)
                LeagueHomeButtonType.MOCK_DRAFTS ->
                    return context.getString(R.string.app_home_mock_draft_button)
                LeagueHomeButtonType.DEPTH_CHARTS ->
                    return context.getString(R.string.app_home_depth_charts_button)
                LeagueHomeButtonType.RULES ->
                    return context.getString(R.string.app_home_rules_button)
                LeagueHomeButtonType.MY_TEAM ->
                    return context.getString(R.string.app_home_my_team_button)
                LeagueHomeButtonType.CHAT ->
                    return context.getString(R.string.app_home_chat_button)
                LeagueHomeButtonType.STANDINGS ->
                    return context.getString(R.string.app_home_standings_button)
                LeagueHomeButtonType.ADD_DROP ->
                    return context.getString(R.string.app_home_add_drop_button)
                LeagueHomeButtonType.ADVICE ->
                    return context.getString(R.string.app_home_advice_button)
                LeagueHomeButtonType.SCORING_PREVIEW ->
                    return context.getString(R.string.app_home_scoring_preview_button)
                LeagueHomeButtonType.SCHEDULE ->
                    return context.getString(R.string.app_home_schedule_button)
                LeagueHomeButtonType.LEAGUE_FEED ->
                    return context.getString(R.string.app_home_league_feed_button)
            }
        }

        private fun getButtonIntent(buttonType: LeagueHomeButtonType): Intent {
            when (buttonType) {
                LeagueHomeButtonType.PLAYERS -> {
                    return IntentBuilder(context, PlayersStatsActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                }
                LeagueHomeButtonType.RANKINGS -> {
                    return IntentBuilder(context, ResearchActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                        .apply {
                            putExtra("extra_display_mode", ResearchActivity.MODE_RANKINGS_ONLY)
                        }
                }
                LeagueHomeButtonType.ADP -> {
                    return IntentBuilder(context, ResearchActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                        .apply {
                            putExtra("extra_display_mode", ResearchActivity.MODE_AVERAGE_DRAFT_POSITION_ONLY)
                        }
                }
                LeagueHomeButtonType.MOCK_DRAFTS -> {
                    return IntentBuilder(context, DraftCentralActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                }
                LeagueHomeButtonType.DEPTH_CHARTS -> {
                    return IntentBuilder(context, ResearchActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                        .apply {
                            putExtra("extra_display_mode", ResearchActivity.MODE_DEPTH_CHARTS_ONLY)
                        }
                }
                LeagueHomeButtonType.RULES -> {
                    return IntentBuilder(context, LeagueDetailsActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                        .apply {
                            putExtra("arg_display_mode", LeagueDetailsActivity.DISPLAY_MODE_RULES)
                        }
                }
                LeagueHomeButtonType.MY_TEAM -> {
                    return IntentBuilder(context, MyTeamActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                }
                LeagueHomeButtonType.CHAT -> {
                    return IntentBuilder(context, LeagueChatActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                }
                LeagueHomeButtonType.STANDINGS -> {
                    return IntentBuilder(context, StandingsActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                }
                // Opens the same players screen as PLAYERS, with no extra display mode.
                LeagueHomeButtonType.ADD_DROP -> {
                    return IntentBuilder(context, PlayersStatsActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                }
                LeagueHomeButtonType.ADVICE -> {
                    return IntentBuilder(context, ResearchActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                        .apply {
                            // Baseball and football open advice with articles and videos; every
                            // other sport opens advice articles only.
                            if (myFantasyTeam.sport == "baseball" || myFantasyTeam.sport == "football") {
                                putExtra("extra_display_mode", ResearchActivity.MODE_FANTASY_ADVICE_ARTICLES_AND_VIDEOS)
                            } else {
                                putExtra("extra_display_mode", ResearchActivity.MODE_FANTASY_ADVICE_ONLY)
                            }
                        }
                }
                LeagueHomeButtonType.SCORING_PREVIEW -> {
                    return IntentBuilder(context, ScoringPreviewActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                }
                LeagueHomeButtonType.SCHEDULE -> {
                    return IntentBuilder(context, LeagueDetailsActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                        .apply {
                            putExtra("arg_display_mode", LeagueDetailsActivity.DISPLAY_MODE_SCHEDULE)
                        }
                }
                LeagueHomeButtonType.LEAGUE_FEED -> {
                    return IntentBuilder(context, LeagueFeedActivity::class.java)
                        .myFantasyTeam(myFantasyTeam)
                        .build()
                }
            }
        }
    }

    /**
     * Holds the current button list and replaces it wholesale on each app-home response.
     */
    private class LeagueHomeButtonsAdapter : RecyclerView.Adapter<LeagueHomeButtonViewHolder>() {

        val buttons = mutableListOf<LeagueHomeButton>()

        fun setButtons(buttons: List<LeagueHomeButton>) {
            // Cleared and refilled in place, then every row is rebound, since no per-item change
            // notifications are sent.
            this.buttons.clear()
            this.buttons.addAll(buttons)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return buttons.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): LeagueHomeButtonViewHolder {
            val binding = ListItemLeagueHomeButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LeagueHomeButtonViewHolder(binding)
        }

        override fun onBindViewHolder(holder: LeagueHomeButtonViewHolder, position: Int) {
            // getOrNull guards an out-of-range position, leaving a blank label and no intent.
            val button = buttons.getOrNull(position)
            holder.binding.leagueHomeButton.text = button?.title
            // Stored on the holder so the click listener set in init launches whatever was bound
            // last.
            holder.intent = button?.intent
        }
    }

    private class LeagueHomeButtonViewHolder(val binding: ListItemLeagueHomeButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var intent: Intent? = null

        init {
            // The listener is set once per holder and reads the intent at click time, so recycled
            // holders open their current button; a null intent does nothing.
            binding.root.setOnClickListener {
                intent?.let { binding.root.context.startActivity(it) }
            }
        }
    }
}
