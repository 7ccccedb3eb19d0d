/*
 * Shows a live game tracker for the current fantasy team, using a native layout with a marquee
 * hero for hockey and basketball and a generic fragment for every other sport.
 * fetchGameTrackerData posts a request to the view model, and the observed LiveData result goes
 * through handleResponse. handleResponse toggles progress on registered consumers, stores the
 * result in the view model, hands it to every consumer and schedules the next refresh. That
 * refresh runnable posts an EventBus refresh event that this activity's own subscriber answers by
 * fetching again, so automatic polling loops through the bus. Consumers add and remove themselves
 * through the listener callbacks, and app bar offsets decide whether their swipe-to-refresh is
 * enabled.
 */
package com.renvivex.sports.fantasy.ui.gametracker

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.gametracker.NativeGameTrackerResult
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.GameTrackerRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseAdActivity
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.ui.proscores.ProScoresActivity
import com.renvivex.sports.fantasy.ui.scores.myscores.MyScoresActivity
import com.renvivex.sports.fantasy.ui.scoringpreview.ScoringPreviewActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.widget.AppBarTabLayout
import com.google.android.material.appbar.AppBarLayout
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameTrackerActivity : BaseAdActivity(), NativeGameTrackerFragment.NativeGameTrackerListener, NativeGameTracker.NativeGameTrackerResultListener, AppBarLayout.OnOffsetChangedListener {
    /**
     * Holds the request LiveData, the observed result stream and the last stored result that the
     * data getter returns.
     */
    private val mViewModel: GameTrackerViewModel by viewModels()

    /**
     * Created during construction, so it posts to the looper of the thread building the activity;
     * it only ever carries the refresh runnable.
     */
    private val mNativeGameTrackerHandler = Handler()
    /**
     * Delay before the next automatic refresh, in milliseconds; startRefreshTimer resets it to one
     * minute before recomputing it.
     */
    private var mNativeGameTrackerRefreshTTL = TimeUnit.MINUTES.toMillis(1)
    var mAppBarLayout: AppBarTabLayout? = null

    /**
     * A plain list, so a consumer registered twice receives each push twice, and remove drops one
     * entry per call.
     */
    private val mNativeGameTrackerResultFragments = ArrayList<NativeGameTracker.DataConsumer>()
    /**
     * Survives recreation through the "arg_param2" key written in onSaveInstanceState.
     */
    private var mShowProgressIndicator: Boolean = false
    var mBannerAdLayout : LinearLayout? = null

    var mMatchupId : String? = null
    var mPeriod : String? = null
    var mTeamId : String? = null
    var mIsMyTeamMatchup : Boolean = false

    /**
     * Set together with mShouldFinish by onNewIntent and consumed in onResume.
     */
    var mRestartWithIntent: Intent? = null
    var mShouldFinish: Boolean = false
    var mProScoresItem: MenuItem? = null
    var mScoringPreviewItem: MenuItem? = null

    companion object {
        private const val RETRY_TAG_GAMETRACKER = "retry_tag_gametracker"

        const val ARG_IS_MYTEAM_MATCHUP = "is_myteam_matchup"
        const val ARG_TEAM_ID = "team_id"
        const val ARG_MATCHUP_ID = "matchup_id"
        const val ARG_PERIOD = "period"
    }

    /**
     * myFantasyTeam must be non-null here, because the sport decides the layout and the fragments
     * and is dereferenced with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetLiveScoringPID()

        // Must come before the view lookups below, since both layouts are expected to contain the
        // appbar and bannerAd views.
        setAppropriateContentView()

        val decorView = window.decorView
        doNavMenuAndToolbarViewBinding(decorView.rootView)
        mAppBarLayout = findViewById(R.id.appbar)
        mBannerAdLayout = findViewById(R.id.bannerAd)

        setupNavDrawer(savedInstanceState)
        setupToolbar()
        init()

        // Fragments are added only on a fresh start; on recreation the fragment manager restores
        // the ones already added.
        if (savedInstanceState == null) {
            val fragment: Fragment
            val tag: String
            if(this.myFantasyTeam!!.sport == "hockey" || this.myFantasyTeam!!.sport == "basketball") {
                fragment = NativeGameTrackerFragment.newInstance(this.myFantasyTeam, mTeamId, mMatchupId, mPeriod)
                tag = NativeGameTrackerFragment.TAG

                // The hero goes into the app bar's own fragment container rather than the main
                // fragment_container.
                val marquee = HeroFragment.newInstance(this.myFantasyTeam, mMatchupId)
                supportFragmentManager.beginTransaction().add(mAppBarLayout!!.getFragmentLayoutId(), marquee).commit()

                setupMarqueeImage()
            }
            else{
                // The matchup id is preferred and the team id is used when it is null or empty;
                // for example, a matchup of "" and a team of "7" passes "7".
                val id = if (mMatchupId.isNullOrEmpty()) {mTeamId} else {mMatchupId}
                fragment = GameTrackerFragment.newInstance(this.myFantasyTeam, mIsMyTeamMatchup, id, mPeriod)
                tag = GameTrackerFragment.TAG
            }

            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, tag).commit()

        } else {
            mShowProgressIndicator = savedInstanceState.getBoolean("arg_param2")
            // The app bar is inflated again on recreation, so its marquee image is set again.
            if(this.myFantasyTeam!!.sport == "hockey" || this.myFantasyTeam!!.sport == "basketball") {
                setupMarqueeImage()
            }
        }

        // Observation starts after the fragments are queued, so consumers can register before the
        // first result arrives.
        setupViewModel()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Throws if the layout has no bannerAd view, because of the !!.
        createBannerAd(mBannerAdLayout!!, "gametracker")
    }

    private fun setupViewModel() {

        // Bound to the activity lifecycle, so results are delivered only while the activity is at
        // least started.
        this.mViewModel.gameTrackerLD.observe(this, { result ->
            run {
                handleResponse(result)
            }
        })

    }

    private fun setupMarqueeImage() {

        val image = when (this.myFantasyTeam!!.sport) {
            "hockey" -> { R.drawable.hockey_marquee}
            "basketball" -> { R.drawable.basketball_marquee }
            else -> { R.drawable.temp_app_home_header }
        }
        mAppBarLayout!!.setMarqueeImage(image,R.drawable.marquee_gradient_background)
    }

    private fun setAppropriateContentView() {
        when (this.myFantasyTeam!!.sport) {
            "basketball",
            "hockey" -> { setContentView(R.layout.activity_native_gametracker); }
            else -> { setContentView(R.layout.activity_gametracker) }
        }
    }

    /**
     * The new intent is not applied in place; its extras are copied into a fresh intent that
     * restarts this activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        mRestartWithIntent = Intent(this, GameTrackerActivity::class.java)
        mRestartWithIntent!!.putExtras(intent)
        mShouldFinish = true
    }

    private fun init() {
        // Read once per creation; a missing extra leaves the id null and the flag false.
        mIsMyTeamMatchup = getIntent().getBooleanExtra(ARG_IS_MYTEAM_MATCHUP,false)
        mTeamId = getIntent().getStringExtra(ARG_TEAM_ID)
        mMatchupId = getIntent().getStringExtra(ARG_MATCHUP_ID)
        mPeriod = getIntent().getStringExtra(ARG_PERIOD)
    }

    override fun onResume() {
        super.onResume()
        mAppBarLayout?.addOnOffsetChangedListener(this)

        // onNewIntent runs before onResume, so a reused instance relaunches itself with the new
        // extras and then finishes.
        if (mShouldFinish) {
            startActivity(mRestartWithIntent!!)
            finish()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("arg_param2", mShowProgressIndicator)
    }

    /**
     * Stops automatic polling while the activity is not visible; nothing here restarts it on
     * return, so polling resumes only after the next successful response.
     */
    override fun onStop() {
        if (mNativeGameTrackerHandler != null) {
            mNativeGameTrackerHandler.removeCallbacks(mNativeGameTrackerRefreshTimer)
        }
        mAppBarLayout?.removeOnOffsetChangedListener(this)
        super.onStop()
    }

    fun setupToolbar() {
        // Setting ActionBar
        setSupportActionBar(mToolbar)
        // remove title
        getSupportActionBar()!!.setDisplayShowTitleEnabled(false)

        // With up navigation, the toolbar arrow closes this screen instead of toggling the drawer.
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener { v -> finish() }
        }
    }

    override val omnitureName: String get() {
        return "FragmentGameTracker"
    }

    /**
     * The request carries sport, league, team, matchup and period; the loading, error and success
     * states come back through the observed gameTrackerLD.
     */
    override fun fetchGameTrackerData(forceRefresh: Boolean) {
        this.mViewModel.gameTrackerRequest
                .postValue(GameTrackerRequest(this.myFantasyTeam!!.sport, this.myFantasyTeam!!.leagueId, mTeamId, mMatchupId, mPeriod))
    }

    /**
     * Posts a refresh with pull-to-refresh false, so the subscriber below fetches without
     * cancelling anything, because this runnable has already run.
     */
    private val mNativeGameTrackerRefreshTimer = Runnable {
        EventBus.getDefault().post(Events.OnRefreshEvent(false))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_my_scores -> {
                // setIntent replaces this activity's own intent, so later reads of intent return
                // this MyScores intent rather than the one that launched the tracker.
                setIntent(ActivityUtils.IntentBuilder(this, MyScoresActivity::class.java)
                    .myFantasyTeam(myFantasyTeam)
                    .build())

                this.intent.putExtra("extra_sport", this.myFantasyTeam!!.sport)
                this.intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                startActivity(this.intent)
            }
            R.id.action_pro_scores -> {
                startActivity(ActivityUtils.IntentBuilder(this, ProScoresActivity::class.java)
                    .myFantasyTeam(myFantasyTeam)
                    .build())
            }
            R.id.action_scoring_preview -> {
                setIntent(ActivityUtils.IntentBuilder(this, ScoringPreviewActivity::class.java)
                    .myFantasyTeam(myFantasyTeam)
                    .build())
                this.intent.putExtra(ARG_MATCHUP_ID,mMatchupId)
                this.intent.putExtra("period_id", mPeriod)
                // Starting the preview in a cleared task removes this activity and everything
                // beneath it from the back stack.
                this.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;

                startActivity(this.intent)
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun onRegisterResultFragment(fragment: NativeGameTracker.DataConsumer) {
        // Only registered consumers receive data pushes and progress updates.
        mNativeGameTrackerResultFragments.add(fragment)
    }

    override fun onUnregisterResultFragment(fragment: NativeGameTracker.DataConsumer) {
        mNativeGameTrackerResultFragments.remove(fragment)
    }

    override fun showProgressIndicator(): Boolean {
        return mShowProgressIndicator
    }

    /**
     * Delegates to the view model, so a consumer that registers late can read the last stored
     * result.
     */
    override val data: NativeGameTrackerResult
        get() = this.mViewModel.getData()

    /**
     * Sticky, so a retry posted before this subscriber is active is still delivered; it is removed
     * afterwards so that it does not fire again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        if (RETRY_TAG_GAMETRACKER == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            fetchGameTrackerData(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RequestInterstitialAd) {
        val fantasyTeam = myFantasyTeam
        if (fantasyTeam != null) {
            // Interstitials are requested only for baseball leagues whose scoring type is not
            // "roto", after a 500 ms delay.
            if ("baseball" == fantasyTeam.sport && "roto" != fantasyTeam.leagueScoringType) {

                Handler().postDelayed({ requestInterstitialAd() }, 500)
            }
        }
    }

    private fun handleResponse(response: Resource<DataOrError<NativeGameTrackerResult>>) {
        when (response) {
            is Resource.Reset -> {
                nativeGameTrackerShowProgressIndicator(false)
            }
            is Resource.Loading -> {
                nativeGameTrackerShowProgressIndicator(true)
            }
            is Resource.Error -> {
                nativeGameTrackerShowProgressIndicator(false)

                // The message is null when the error resource carries no data.
                showMsgDialogWithRetry(RETRY_TAG_GAMETRACKER
                    , getString(R.string.error_dialog_title)
                    , response.data?.getErrorMessage(applicationContext))
            }
            is Resource.Success -> {
                nativeGameTrackerShowProgressIndicator(false)

                // A success carrying null data throws inside saveData because of its !!.
                saveData(response.data?.data)
                startRefreshTimer(response.data?.data)
            }
        }
    }

    /**
     * The value is stored so that consumers can query it later; only
     * NativeGameTrackerGameResultFragment consumers are told directly.
     */
    private fun nativeGameTrackerShowProgressIndicator(value: Boolean) {
        mShowProgressIndicator = value
        for (resultFragment in mNativeGameTrackerResultFragments) {
            if (resultFragment is NativeGameTrackerGameResultFragment) {

                resultFragment.showProgressIndicator(value)
            }
        }
    }

    private fun saveData(result: NativeGameTrackerResult?) {
        // Stored first, so the data getter and the pushed value agree while consumers handle the
        // update.
        this.mViewModel.setData(result!!)
        for (fragment in mNativeGameTrackerResultFragments) {
            fragment.setGametrackerData(result)
        }
    }

    private fun startRefreshTimer(result: NativeGameTrackerResult?) {
        if (mNativeGameTrackerHandler == null) return

        // Any pending run is removed first, so repeated successes never stack two timers.
        mNativeGameTrackerHandler.removeCallbacks(mNativeGameTrackerRefreshTimer)

        mNativeGameTrackerRefreshTTL = TimeUnit.MINUTES.toMillis(1)

        // min_refresh_rate is taken as milliseconds: "45000" gives 45000, "10000" falls below
        // 30000 and becomes 60000, null becomes 0 and then 60000, and "abc" throws and keeps the
        // 60000 default.
        if (result!!.liveScoringBody != null && result.liveScoringBody?.live_scoring != null) {
            try {
                val min_refresh_rate = result.liveScoringBody!!.live_scoring!!.min_refresh_rate
                mNativeGameTrackerRefreshTTL = if (min_refresh_rate != null) java.lang.Long.parseLong(min_refresh_rate) else 0

                if (mNativeGameTrackerRefreshTTL < TimeUnit.SECONDS.toMillis(30)) {
                    mNativeGameTrackerRefreshTTL = TimeUnit.MINUTES.toMillis(1)
                }
            } catch (e: NumberFormatException) {
                // Swallow exception
            }

        }

        mNativeGameTrackerHandler.postDelayed(mNativeGameTrackerRefreshTimer, mNativeGameTrackerRefreshTTL)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.OnRefreshEvent) {
        // A manual pull cancels the pending automatic refresh; the fetch's success then schedules
        // a new one.
        if (event.isPullToRefresh && mNativeGameTrackerHandler != null) {
            mNativeGameTrackerHandler.removeCallbacks(mNativeGameTrackerRefreshTimer)
        }

        fetchGameTrackerData(true)
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val startForPlayerProfileResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            run {
                // The profile screen's returned intent is passed on for handling, and it may be
                // null.
                ActivityUtils.handlePlayerProfileResult(this, result.data)
            }
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.PlayerProfileRequest) {
        val intent = ActivityUtils.IntentBuilder(this, PlayerProfileActivity::class.java)
                .myFantasyTeam(myFantasyTeam)
                .playerId(event.playerId)
                .build()

        startForPlayerProfileResult.launch(intent)
    }

    /**
     * An offset of 0 means the app bar is fully expanded, so swipe-to-refresh works only then and
     * is disabled once the bar collapses at all.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val enabled = offset == 0
        for (fragment in mNativeGameTrackerResultFragments) {
            if (fragment is NativeGameTrackerGameResultFragment) {
                val swipeRefreshLayout = fragment.mRefreshLayout
                swipeRefreshLayout?.isEnabled = enabled
            }
        }
    }

    override fun getScreenHasQualtrics(): Boolean {
        return false
    }

    /**
     * The title is formatted with the sport's pro league, and the item is hidden when the sport
     * has none.
     */
    private fun updateProScoresMenuItem() {
        val myTeam = myFantasyTeam!!
        if (mProScoresItem == null) return
        val proLeague = FantasyDataUtils.getProLeagueForSport(myTeam.sport)
        if (proLeague != null) {
            mProScoresItem!!.title = getString(R.string.gametracker_action_button_pro_scores,proLeague)
        } else {
            mProScoresItem!!.isVisible = false
        }
    }

    private fun updateScoringPreviewMenuItem() {
        if (mScoringPreviewItem == null) return
        val myTeam = myFantasyTeam!!
        // Scoring preview stays visible only for "h2hpts" leagues.
        if ("h2hpts" != myTeam.leagueScoringType) {
            mScoringPreviewItem!!.isVisible = false
        }
    }

    /**
     * Each update function returns early if its item is missing from the inflated menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_gametracker, menu)
        mProScoresItem = menu.findItem(R.id.action_pro_scores)
        updateProScoresMenuItem()
        mScoringPreviewItem = menu.findItem(R.id.action_scoring_preview)
        updateScoringPreviewMenuItem()
        return true
    }
}
