/*
 * Runs a four-step league-creation flow: the user picks a sport, fills out a form, submits it, and
 * is then sent to the commissioner tools for the new league. Two fragments share one container,
 * and the activity switches between them. It tracks the step in mCurStep, which also drives back
 * handling and analytics. User actions arrive as EventBus events from the fragments and dialogs,
 * and server calls go through CreateLeagueViewModel, whose LiveData results are observed in
 * setupViewModel and turned into progress, error dialogs or fragment data. The sports season is
 * fetched on every onStart and passed to both fragments.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.createleague

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.commissionertools.CreateLeagueBody
import com.renvivex.sports.fantasy.data.commissionertools.SportsSeasonBody
import com.renvivex.sports.fantasy.databinding.ActivityCreateLeagueSplashBinding
import com.renvivex.sports.fantasy.event.CommonEvents.RetryApiRequestEvent
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.CreateLeagueRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.SportsSeasonRequest
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.commissionertools.tools.CommishToolsActivity
import com.renvivex.sports.fantasy.ui.login.LoginActivity
import com.renvivex.sports.fantasy.util.ActivityUtils.IntentBuilder
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology.Companion.sendOmnitureTrackState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/**
 * The step, sport, form payload and created team survive recreation through onSaveInstanceState
 * and the restore branch of onCreate.
 */
class CreateLeagueSplashActivity : BaseActivity() {
    /**
     * Holds one of the STEP_ constants; pressing back at step 1 drops it to 0 as the activity goes
     * away.
     */
    private var mCurStep = 0
    private var mCurSport: String? = null
    /**
     * Taken from OnCreateLeagueEvent and sent together with the sport in CreateLeagueRequest.
     */
    private var mPayload: String? = null
    /**
     * Set only after a successful create response, and passed to CommishToolsActivity when
     * OnStartCommishTools arrives.
     */
    var mCreatedFantasyTeam: MyFantasyTeam? = null

    private lateinit var binding: ActivityCreateLeagueSplashBinding
    private val createLeagueViewModel: CreateLeagueViewModel by viewModels()

    /**
     * Bundle keys shared by onSaveInstanceState and the restore branch of onCreate; changing one
     * key in only one place breaks restoring saved state.
     */
    val STATE_CUR_STEP = "state_cur_step"
    val STATE_CUR_SPORT = "state_cur_sport"
    val STATE_PAYLOAD = "state_payload"
    val STATE_CREATED_FANTASY_TEAM = "state_created_fantasy_team"

    override fun getScreenHasQualtrics(): Boolean = false
    override val isUsingDefaultOmnitureTracking: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateLeagueSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doNavMenuAndToolbarViewBinding(binding.root)

        setupContainerWindowInsetListener()


        val fragmentManager: FragmentManager = supportFragmentManager
        // A fresh start builds both fragments; a restore instead finds the ones the fragment
        // manager recreated by their tags, so no duplicates are added.
        if (savedInstanceState == null) {
            mCurStep = STEP_1_SELECT_SPORT

            // The splash fragment gets the login state now; a later login updates it through
            // setIsUserLoggedIn in onActivityResult.
            mSplashFragment = CreateLeagueSplashFragment.newInstance(fantasySharedPref!!.isUserLoggedIn)
            mCreateLeagueFragment = CreateLeagueFragment.newInstance()

            // Both fragments are added up front with the form hidden, so moving between steps
            // later is a show/hide rather than a new add.
            fragmentManager.beginTransaction()
                .add(R.id.container, mSplashFragment!!, "pick")
                .add(R.id.container, mCreateLeagueFragment!!, "create")
                .hide(mCreateLeagueFragment!!)
                .show(mSplashFragment!!)
                .commit()

            // The spinner stays up until the sports-season observer receives Reset, Error or
            // Success.
            binding.progress.visibility = View.VISIBLE

            mPayload = null
            mCurSport = null
        } else {
            mSplashFragment = fragmentManager.findFragmentByTag("pick") as CreateLeagueSplashFragment?
            mCreateLeagueFragment = fragmentManager.findFragmentByTag("create") as CreateLeagueFragment?

            val transaction = fragmentManager.beginTransaction()
            // A back-stack entry exists only after displayCreateLeagueFragment has run, so a
            // nonzero count means the form was showing when state was saved.
            if (fragmentManager.backStackEntryCount > 0) {
                transaction.hide(mSplashFragment!!).show(mCreateLeagueFragment!!)
            } else {
                transaction.hide(mCreateLeagueFragment!!).show(mSplashFragment!!)
            }
            transaction.commit()

            mCurStep = savedInstanceState.getInt(STATE_CUR_STEP)
            mCurSport = savedInstanceState.getString(STATE_CUR_SPORT)
            mPayload = savedInstanceState.getString(STATE_PAYLOAD)
            mCreatedFantasyTeam = savedInstanceState.getParcelable(STATE_CREATED_FANTASY_TEAM)
        }

        // Observers are attached after the fragment fields are set, since the sports-season
        // handler passes data to both fragments with !!.
        setupViewModel()
    }

    private fun setupContainerWindowInsetListener() {
        // Two fragments overlap in the container, so every child is given the same insets even
        // after an earlier child consumes them, and the hidden fragment gets them too; the insets
        // count as consumed if any child consumed them.
        binding.container.setOnApplyWindowInsetsListener { v, insets ->
            var isInsetConsumed = false
            (v as ViewGroup).run {
                for (i in 0 until childCount) {
                    val currentChild = getChildAt(i)
                    val childInsets = currentChild.dispatchApplyWindowInsets(insets)
                    // Does one of the view's children WANT the insets?
                    if (childInsets.isConsumed) {
                        //Yes
                        isInsetConsumed = true
                    }
                }
            }

            // mark as no longer used
            if (isInsetConsumed) insets.consumeSystemWindowInsets() else insets
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CUR_STEP, mCurStep)
        outState.putString(STATE_CUR_SPORT, mCurSport)
        outState.putString(STATE_PAYLOAD, mPayload)
        outState.putParcelable(STATE_CREATED_FANTASY_TEAM, mCreatedFantasyTeam)
    }

    override fun onStart() {
        super.onStart()
        // Because this runs in onStart, the season is fetched again each time the activity comes
        // back to the foreground, such as after LoginActivity closes.
        fetchSportsSeason()
        sendOmniture()
    }

    private fun sendOmniture() {
        // Only steps 1 and 2 map to a tracked screen; at steps 3 and 4 nothing is sent.
        if (mCurStep == STEP_1_SELECT_SPORT) {
            setOmnitureData(sendOmnitureTrackState(this, CreateLeagueSplashFragment.TAG))
        }
        if (mCurStep == STEP_2_FILL_OUT_FORM) {
            setOmnitureData(sendOmnitureTrackState(this, CreateLeagueFragment.TAG))
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Held as the base type; code that needs splash-only or form-only methods casts to the
     * concrete class.
     */
    private var mSplashFragment: BaseCreateLeagueFragment? = null
    private var mCreateLeagueFragment: BaseCreateLeagueFragment? = null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is ignored while the form is being submitted.
        if (mCurStep == STEP_3_SUBMIT_FORM) {
            binding.progress.visibility = View.GONE
            // Moves from step 3 back to step 2 and stays on the form, without calling super.
            mCurStep--
        } else {
            // From step 2, super pops the back stack and returns to the splash fragment at step 1;
            // from step 1, super leaves the activity.
            mCurStep--
            super.onBackPressed()
        }
    }

    /**
     * Sent from LoginActivity once the login succeeds.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // REQUEST_CODE_LOGIN matches the startActivityForResult call that opens LoginActivity.
        if (Constants.REQUEST_CODE_LOGIN == requestCode && Activity.RESULT_OK == resultCode) {
            (mSplashFragment as CreateLeagueSplashFragment?)!!.setIsUserLoggedIn()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.OnStartLoginEvent?) {
        // Posted when an action needs a signed-in user; the dialog's OK button posts OnLoginEvent,
        // which is handled below.
        SignInDialog.newInstance().show(supportFragmentManager, "SignInDialog")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.OnLoginEvent?) {
        // The result comes back through onActivityResult with the same request code.
        startActivityForResult(
            IntentBuilder(this, LoginActivity::class.java).build(),
            Constants.REQUEST_CODE_LOGIN
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.OnStartCreateLeagueEvent) {
        // The chosen sport is kept for the later CreateLeagueRequest and given to the form before
        // the form is shown.
        mCurStep = STEP_2_FILL_OUT_FORM
        mCurSport = event.sport

        // Set the relevant parameter to be used on the Fragment.
        (mCreateLeagueFragment as CreateLeagueFragment?)!!.setSport(mCurSport)
        (mCreateLeagueFragment as CreateLeagueFragment?)!!.updateUI()

        // Show the create fragment.
        displayCreateLeagueFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.OnRemindMeEvent) {
        if (!event.registrationOpenDate.isNullOrEmpty()) {
            // The date arrives in basic ISO form (year, month and day with no separators) and is
            // shown as an abbreviated month name, the day and a four-digit year.
            val registrationOpenDate = LocalDate.parse(
                event.registrationOpenDate,
                DateTimeFormatter.BASIC_ISO_DATE)
                .format(DateTimeFormatter.ofPattern("MMM d, yyyy"))
            showMessageDialog(
                getString(R.string.registration),
                getString(R.string.fantasy_registration_will_be_open_around, registrationOpenDate)
            )
        } else {
            // A null or empty date falls back to a message without a date.
            showMessageDialog(getString(R.string.registration), getString(R.string.fantasy_registration_will_be_open_soon))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.OnCreateLeagueEvent) {
        // The payload is stored so it survives recreation along with the sport.
        mPayload = event.payload
        submitCreateLeague()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.OnStartCommishTools?) {
        val intent = IntentBuilder(this, CommishToolsActivity::class.java)
            .myFantasyTeam(mCreatedFantasyTeam)
            .build()
        // CLEAR_TASK with NEW_TASK makes the tools screen the root of a new task, so back cannot
        // return into this flow; finish ends this activity as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        this.finish()
    }

    fun displayCreateLeagueFragment() {

        val transaction = supportFragmentManager.beginTransaction()

        // The same slide pair is used for enter/exit and for the pop animations when back reverses
        // this transaction.
        transaction.setCustomAnimations(R.anim.slide_up_enter, R.anim.slide_down_exit, R.anim.slide_up_enter, R.anim.slide_down_exit)

        if (mCreateLeagueFragment!!.isAdded) {
            transaction.show(mCreateLeagueFragment!!)
        } else {
            // Reached only if the form was never added; it is then added to the window content
            // view, not to the container used in onCreate.
            transaction.add(android.R.id.content, mCreateLeagueFragment!!, "create")
        }

        if (mSplashFragment!!.isAdded) {
            transaction.hide(mSplashFragment!!)
        }

        // The back-stack entry lets back reverse this to the splash fragment, and it tells
        // onCreate which fragment to show after recreation.
        transaction.addToBackStack(null)
        transaction.commit()

        // mCurStep is already 2 here, so the form screen is the one tracked.
        sendOmniture()
    }

    fun setupViewModel() {
        createLeagueViewModel.sportsSeasonLD.observe(this) { response ->
            handleFetchSportsSeasonResponse(response)
        }

        createLeagueViewModel.submitCreateLeagueLD.observe(this) { response ->
            handleCreateLeagueResponse(response)
        }
    }

    private fun submitCreateLeague() {
        // Set the current step a step forward from form submission
        // so back button is disabled.
        mCurStep = STEP_3_SUBMIT_FORM
        // Any create response other than Loading hides the spinner again, and so does back.
        binding.progress.visibility = View.VISIBLE
        createLeagueViewModel.submitCreateLeague(
            CreateLeagueRequest(
                mCurSport,
                mPayload
            )
        )
    }

    private fun fetchSportsSeason() {
        // The result comes back through sportsSeasonLD, which setupViewModel observes.
        createLeagueViewModel.sportsSeasonRequest.postValue(SportsSeasonRequest())
    }

    private fun handleFetchSportsSeasonResponse(response: Resource<DataOrError<SportsSeasonBody>>) {
        when(response) {
            is Resource.Reset -> {
                binding.progress.visibility = View.GONE
            }
            is Resource.Loading -> {
                binding.progress.visibility = View.VISIBLE
            }
            is Resource.Error -> {
                binding.progress.visibility = View.GONE
                // The tag matches the check in the sticky RetryApiRequestEvent handler, which
                // fetches the season again.
                showMsgDialogWithRetry(RETRY_TAG_SPORT_SEASON,
                    resources.getString(R.string.error_dialog_title), response.data?.errorMessage
                )
            }
            is Resource.Success -> {
                binding.progress.visibility = View.GONE
                // let is called without a safe call, so a null body still reaches
                // setupSportsSeason and both fragments receive null.
                response.data?.data.let { setupSportsSeason(it) }
            }
        }
    }

    /**
     * Because the subscription is sticky, a retry event posted while this subscriber was not
     * registered is still delivered once it registers; removing the event stops it from being
     * delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RetryApiRequestEvent) {
        if (RETRY_TAG_SPORT_SEASON == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            fetchSportsSeason()
        }
    }

    private fun setupSportsSeason(sportsSeasonBody: SportsSeasonBody?) {
        // Both fragments get the same season data, so the form already has it before a sport is
        // picked.
        mSplashFragment!!.setData(sportsSeasonBody)
        mCreateLeagueFragment!!.setData(sportsSeasonBody)
    }

    private fun handleCreateLeagueResponse(response: Resource<DataOrError<CreateLeagueBody>>) {
        when(response) {
            is Resource.Reset -> {
                binding.progress.visibility = View.GONE
            }
            is Resource.Loading -> {
                binding.progress.visibility = View.VISIBLE
            }
            is Resource.Error -> {
                binding.progress.visibility = View.GONE
                // The submit result is cleared on both error and success before it is acted on.
                createLeagueViewModel.clearSubmitCreateLeague()
                val errMsg = response.data?.errorMessage
                showMsgDialog(resources.getString(R.string.error_dialog_title), errMsg)
            }
            is Resource.Success -> {
                binding.progress.visibility = View.GONE
                createLeagueViewModel.clearSubmitCreateLeague()
                val responseBody = response.data?.data
                // A missing body, or one with exceptions, shows the server's messages and returns
                // to step 2, so back works normally again on the form.
                if (responseBody == null || responseBody.hasExceptions()) {
                    showApiMsgDialog(responseBody?.exceptions)
                    mCurStep = STEP_2_FILL_OUT_FORM
                } else {
                    mCurStep = STEP_4_SHOW_LEAGUE_CREATED_DIALOG
                    val cLeague: CreateLeagueBody.League? = responseBody.league
                    // Fields are copied with safe calls, so a null league leaves every field null.
                    mCreatedFantasyTeam = MyFantasyTeam().apply {
                        setLeagueId(cLeague?.id)
                        setSport(cLeague?.sport)
                        teamId = cLeague?.team_id
                        leagueName = cLeague?.name
                        teamName = cLeague?.team_name
                    }
                    refreshUserTeams()
                    showLeagueCreatedDialog()
                }
            }
        }
    }

    class SignInDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = MaterialAlertDialogBuilder(requireContext())
            builder.setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
                EventBus.getDefault().post(Events.OnLoginEvent())
                dialog.dismiss()
            }
            builder.setMessage(getString(R.string.you_need_to_sign_in))
            return builder.create()
        }

        companion object {
            fun newInstance(): SignInDialog {
                return SignInDialog()
            }
        }
    }

    private fun showLeagueCreatedDialog() {
        // The dialog is not cancelable, so the only way out is the button that posts
        // OnStartCommishTools.
        LeagueCreatedDialog.newInstance().apply { isCancelable = false }.show(supportFragmentManager, "LeagueCreatedDialog")
    }

    class LeagueCreatedDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = MaterialAlertDialogBuilder(requireContext())
            builder.setTitle(getString(R.string.league_created))
            builder.setPositiveButton(R.string.setup_my_league) { dialog, _ ->
                EventBus.getDefault().post(Events.OnStartCommishTools())
                dialog.dismiss()
            }

            builder.setMessage(getString(R.string.league_created_dialog_message))

            return builder.create()
        }

        companion object {
            fun newInstance(): LeagueCreatedDialog {
                return LeagueCreatedDialog()
            }
        }
    }

    companion object {
        /**
         * Tag for the retry dialog of the sports-season fetch.
         */
        private const val RETRY_TAG_SPORT_SEASON = "retry_tag_sport_season"
        /**
         * Step values are in flow order, and onBackPressed moves between them by decrementing.
         */
        const val STEP_1_SELECT_SPORT = 1
        const val STEP_2_FILL_OUT_FORM = 2
        const val STEP_3_SUBMIT_FORM = 3
        const val STEP_4_SHOW_LEAGUE_CREATED_DIALOG = 4
        /**
         * Fifteen minutes expressed in seconds, 900.
         */
        private val SPORTS_SEASON_CACHE_TTL = TimeUnit.MINUTES.toSeconds(15)
    }
}
