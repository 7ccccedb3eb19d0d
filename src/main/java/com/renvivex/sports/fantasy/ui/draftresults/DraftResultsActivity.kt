/*
 * Shows a draft results screen built from two fragments, a draft picker and the results view.
 * onCreate reads the user's fantasy team and the league and team ids from intent extras and passes
 * them to both fragments. The fragments are added only on first creation, because the fragment
 * manager restores them itself when the activity is recreated. setupToolbar runs after
 * setupNavDrawer, so it can switch the drawer toggle off in favour of an up arrow.
 */
package com.renvivex.sports.fantasy.ui.draftresults

import android.os.Bundle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityDraftResultsBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.draftresults.historical.DraftResultsPickerFragment

class DraftResultsActivity : BaseActivity() {
    private lateinit var binding: ActivityDraftResultsBinding


    private var mMyFantasyTeam: MyFantasyTeam? = null
    private var mDraftLeagueId: String? = null
    private var mDraftTeamId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDraftResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doNavMenuAndToolbarViewBinding(binding.root)

        // The team extra must be present whenever either id extra is missing, since both fallbacks
        // dereference it with !!.
        mMyFantasyTeam = intent.getParcelableExtra("extra_my_fantasy_team")
        // Fall back to the user's own league and team when no explicit ids are passed
        mDraftLeagueId = intent.getStringExtra("extra_draft_id") ?: mMyFantasyTeam!!.leagueId
        mDraftTeamId = intent.getStringExtra("extra_team_id") ?: mMyFantasyTeam!!.teamId

        if (savedInstanceState == null) {
            val draftResultsPickerFragment =
                DraftResultsPickerFragment.newInstance(mMyFantasyTeam, mDraftLeagueId)
            val draftResultsFragment =
                DraftResultsFragment.newInstance(mMyFantasyTeam, mDraftLeagueId, mDraftTeamId)
            supportFragmentManager.beginTransaction()
                .add(R.id.historical_picker_fragment, draftResultsPickerFragment)
                .add(R.id.draft_results_fragment, draftResultsFragment)
                .commit()
        }


        setupNavDrawer(savedInstanceState)
        setupToolbar()
    }
    fun setupToolbar() {
        setSupportActionBar(mToolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayShowTitleEnabled(true)
        // When up navigation applies, the drawer toggle is turned off and the navigation icon
        // simply finishes this activity.
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener { finish() }
        }
    }
    override val omnitureName: String get() {
        return "FragmentDraftResults"
    }
}
