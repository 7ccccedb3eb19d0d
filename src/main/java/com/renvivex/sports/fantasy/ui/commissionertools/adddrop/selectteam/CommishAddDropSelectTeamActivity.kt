/*
 * Lets a commissioner pick a league team for an add/drop by listing the teams in the league's
 * waiver order. On resume it asks the view model for the waiver order, unless one is already
 * loaded. The observed result toggles the progress bar and then either stores the body and
 * rebuilds the list, or shows a retry dialog whose sticky retry event sends the request again. A
 * team-selected event opens the add-player screen for a result, and an OK result reloads the list.
 * The FAAB flag chooses which of the two team lists the list and the waiver order dialog show.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.adddrop.selectteam

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.transactions.waivers.Team
import com.renvivex.sports.fantasy.data.transactions.waivers.WaiverOrderBody
import com.renvivex.sports.fantasy.databinding.ActivityCommishAddDropBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.WaiverOrderRequest
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.CommishAddDropViewModel
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.Events
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.addplayers.CommishAddPlayerActivity
import com.renvivex.sports.fantasy.ui.commissionertools.adddrop.waiverorder.WaiverOrderDialog
import com.renvivex.sports.fantasy.util.ActivityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommishAddDropSelectTeamActivity : BaseActivity() {
    private val viewModel: CommishAddDropViewModel by viewModels()

    private lateinit var binding: ActivityCommishAddDropBinding
    private var recyclerView: RecyclerView? = null
    private var loadingView: ProgressBar? = null
    private var teamsAdapter: TeamsAdapter? = null

    /**
     * Both flags come from intent extras in onCreate, default to false and are forwarded unchanged
     * to the add-player screen.
     */
    private var usesWaivers = false
    private var isFaab = false

    /**
     * Stays null until a successful load, and onResume treats null as not loaded yet.
     */
    private var waiverOrderBody : WaiverOrderBody? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCommishAddDropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)

        usesWaivers = intent.getBooleanExtra("extra_uses_waivers", false)
        isFaab = intent.getBooleanExtra("extra_is_faab", false)

        setupToolbar()
        setupRecyclerView()
        loadingView = findViewById<View>(R.id.progressBar) as? ProgressBar
        setupViewModel()
    }

    private fun setupViewModel() {
        viewModel.waiverOrderLD.observe(this, Observer {
            handleWaiverOrderResponse(it)
        })
    }

    private fun handleWaiverOrderResponse(it: Resource<DataOrError<WaiverOrderBody>>) {
        when (it) {
            is Resource.Loading -> loadingView?.visibility = View.VISIBLE
            is Resource.Success -> {
                loadingView?.visibility = View.GONE
                // If the response carries no data this sets the body back to null, so the list
                // gets null teams and the next onResume fetches again.
                waiverOrderBody = it.data?.data
                updateTeamsInRecyclerView()
            }
            is Resource.Error -> {
                loadingView?.visibility = View.GONE
                // This tag is the one the sticky retry handler below matches, so the dialog's
                // retry comes back to getLeagueTeams.
                showMsgDialogWithRetry(RETRY_TAG_GET_LEAGUE_TEAMS, getString(R.string.error_dialog_title), it.data?.errorMessage)
            }
            is Resource.Reset -> loadingView?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        // Returning from the waiver order dialog or from other screens does not refetch; reloading
        // after an add is left to onActivityResult.
        if (waiverOrderBody != null) return

        getLeagueTeams()
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        mToolbar?.setNavigationOnClickListener {
            // The toolbar's up arrow finishes with RESULT_CANCELED, so the caller sees no change.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun setupRecyclerView() {
        recyclerView = findViewById<View>(R.id.recycler_view) as? RecyclerView
        recyclerView?.layoutManager = LinearLayoutManager(this)
        val dvd = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        recyclerView?.addItemDecoration(dvd)
    }

    private fun updateTeamsInRecyclerView() {
        // With isFaab true the FAAB order's teams are shown, otherwise the waiver order's teams;
        // either may be null.
        val teams : List<Team>? = if (isFaab) waiverOrderBody?.faab_order?.teams else waiverOrderBody?.waiver_order?.teams
        // A new adapter is built on every successful load instead of updating the existing one.
        teamsAdapter = TeamsAdapter()
        teamsAdapter?.setData(teams, usesWaivers)
        recyclerView?.adapter = teamsAdapter
    }

    private fun getLeagueTeams() {
        loadingView?.visibility = View.VISIBLE
        // Requires myFantasyTeam to be set or the !! throws; the fetch is started by posting to
        // the view model's request LiveData, and the result arrives through waiverOrderLD.
        viewModel.waiverOrderRequest.postValue(WaiverOrderRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId))
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        // Retry events carrying other tags are left alone for their own screens.
        if (RETRY_TAG_GET_LEAGUE_TEAMS == event.tag) {
            // Removing the sticky event stops it from being delivered again on the next
            // registration and starting a second fetch.
            EventBus.getDefault().removeStickyEvent(event)
            //retry call
            getLeagueTeams()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.TeamSelectedEvent) {
        val intent = ActivityUtils.IntentBuilder(this, CommishAddPlayerActivity::class.java)
            .myFantasyTeam(myFantasyTeam)
            .teamId(event.teamId)
            .teamName(event.teamName)
            .build()
        intent.putExtra("extra_uses_waivers", usesWaivers)
        intent.putExtra("extra_is_faab", isFaab)
        // The selected team's remaining budget travels with the team id and name, alongside both
        // waiver flags.
        intent.putExtra("extra_remaining_budget", event.teamRemainingBudget)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, Constants.REQUEST_CODE_ADD_PLAYER)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.ShowWaiverOrderEvent) {
        // Uses the same FAAB-or-waiver choice as the list, so before a load the dialog receives
        // null.
        val teams : List<Team>? = if (isFaab) waiverOrderBody?.faab_order?.teams else waiverOrderBody?.waiver_order?.teams
        val dialog = WaiverOrderDialog.newInstance(teams)
        dialog.show(supportFragmentManager, "WaiverOrderDialog")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result reloads, whatever the request code; cancelled results keep the current
        // list.
        if (resultCode == Activity.RESULT_OK) {
            getLeagueTeams()
        }
    }

    companion object {
        const val RETRY_TAG_GET_LEAGUE_TEAMS = "retry_tag_get_league_teams"
    }
}
