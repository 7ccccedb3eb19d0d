/*
 * Lists a league's teams so a commissioner can pick one and open its lineup editor. onCreate
 * builds the views and observes the view model's team LiveData, and onResume posts a request until
 * a team body has been stored. Responses toggle the progress view, fill the adapter on success, or
 * show a retry dialog whose tag returns as a sticky EventBus event. A StartEditTeamLineupEvent
 * opens EditLineupActivity in commissioner mode, and a RESULT_OK return reloads the teams.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.setlineup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.databinding.ActivityCommishSetLineupBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.LeagueTeamsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.myteam.EditLineupActivity
import com.renvivex.sports.fantasy.util.ActivityUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommishSetLineupSelectTeamActivity : BaseActivity() {

    private var teamsAdapter: TeamsAdapter? = null
    /**
     * Holds the last successful body. While it is null, every onResume sends a new request.
     */
    private var leagueTeamsBody: LeagueTeamsBody? = null
    private lateinit var binding: ActivityCommishSetLineupBinding
    private val viewModel: CommishSetLineupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommishSetLineupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        setupToolbar()
        setupRecyclerView()
        setupViewModel()
    }

    private fun setupViewModel() {
        // The observer is tied to this activity's lifecycle, so responses are delivered only while
        // it is started.
        viewModel.leagueTeamsLD.observe(this, {
            handleLeagueTeamsResponse(it)
        })
    }

    private fun handleLeagueTeamsResponse(response: Resource<DataOrError<LeagueTeamsBody>>) {
        when (response) {
            is Resource.Reset -> {
                binding.progressView.visibility = View.GONE
            }
            is Resource.Loading -> {
                binding.progressView.visibility = View.VISIBLE
            }
            is Resource.Success -> {
                binding.progressView.visibility = View.GONE
                // A Success without data stores null here, so the next onResume requests the teams
                // again.
                leagueTeamsBody = response.data?.data
                updateTeams()
            }
            is Resource.Error -> {
                binding.progressView.visibility = View.GONE
                // The tag comes back in RetryApiRequestEvent when the user retries, which routes
                // it to getLeagueTeams.
                showMsgDialogWithRetry(
                    RETRY_TAG_LEAGUE_TEAMS,
                    getString(R.string.error_dialog_title),
                    response.data?.errorMessage
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Once teams are loaded, resuming does not refetch; reloading then happens only through
        // onActivityResult or a retry.
        if (leagueTeamsBody != null) return
        getLeagueTeams()
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar?.setNavigationOnClickListener {
            // Leaving via the toolbar reports RESULT_CANCELED to whoever started this screen.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val itemDecorator =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider)!!)
        binding.recyclerView.addItemDecoration(itemDecorator)
        teamsAdapter = TeamsAdapter()
        binding.recyclerView.adapter = teamsAdapter
    }

    private fun updateTeams() {
        teamsAdapter?.setData(leagueTeamsBody)
    }

    private fun getLeagueTeams() {
        binding.progressView.visibility = View.VISIBLE
        // Requires myFantasyTeam to be set, because the !! throws otherwise. Posting to the
        // request LiveData is what triggers leagueTeamsLD to emit.
        viewModel.leagueTeamsRequest.postValue(LeagueTeamsRequest(myFantasyTeam!!.sport, myFantasyTeam!!.leagueId))
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        when (event.tag) {
            RETRY_TAG_LEAGUE_TEAMS -> {
                // The event is sticky, so it is removed before retrying; otherwise it could be
                // delivered again on the next registration and repeat the request. Events with
                // other tags are ignored.
                EventBus.getDefault().removeStickyEvent(event)
                getLeagueTeams()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.StartEditTeamLineupEvent) {
        val intent = ActivityUtils.IntentBuilder(this, EditLineupActivity::class.java)
            .myFantasyTeam(myFantasyTeam).teamId(event.teamId).teamName(event.teamName)
            .build()
        // Marks the editor as opened from the commissioner tool flow.
        intent.putExtra("extra_commish_tool_flow", true)
        // This request code is not checked in onActivityResult, so any RESULT_OK result reloads the
        // teams.
        startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_LINEUP)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, such as a cancel, leaves the current list as it is.
        if (resultCode == Activity.RESULT_OK) {
            getLeagueTeams()
        }
    }

    companion object {
        private const val RETRY_TAG_LEAGUE_TEAMS = "retry_tag_league_teams"
    }
}
