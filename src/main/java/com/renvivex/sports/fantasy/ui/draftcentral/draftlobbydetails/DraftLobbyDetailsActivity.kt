/*
 * Reads the mock draft's team, id, player pool and one sport-specific setting from the launching
 * intent, then shows the lobby layout and passes those values to the lobby fragment declared in
 * it. The extras are read before the fragment is initialised so it receives them in one call, and
 * the toolbar's navigation button finishes the activity.
 */
package com.renvivex.sports.fantasy.ui.draftcentral.draftlobbydetails

import android.os.Bundle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityDraftLobbyDetailsBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.util.FantasyDataUtils

class DraftLobbyDetailsActivity : BaseActivity() {
    private var mMyFantasyTeam: MyFantasyTeam? = null
    var mMockDraftId: String? = null
    var mPlayerPool: String? = null
    /**
     * Filled in only for baseball or football teams; for any other sport it stays null when handed
     * to the fragment.
     */
    var mType // scoring format for baseball OR roster size for football
            : String? = null

    private lateinit var binding: ActivityDraftLobbyDetailsBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent

        mMyFantasyTeam = intent.getParcelableExtra<MyFantasyTeam>("extra_my_fantasy_team")

        mMockDraftId = FantasyDataUtils.emptyStringIfNull(intent.getStringExtra("extra_mock_draft_id"))
        mPlayerPool = FantasyDataUtils.emptyStringIfNull(intent.getStringExtra("extra_mock_draft_pool"))

        // With a null team, the nullable equals comparisons are both false, so neither extra is
        // read and mType keeps null.
        if (mMyFantasyTeam?.sport.equals("baseball"))
            mType = FantasyDataUtils.emptyStringIfNull(intent.getStringExtra("extra_mock_draft_scoring"))
        else if (mMyFantasyTeam?.sport.equals("football"))
            mType = FantasyDataUtils.emptyStringIfNull(intent.getStringExtra("extra_mock_draft_roster"))

        binding = ActivityDraftLobbyDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)

        // The fragment is looked up by id in the inflated layout, so this call has to come after
        // setContentView.
        createAndInitFragment()
        setupToolbar()
    }

    /**
     * The cast throws if the layout's fragment id does not hold a DraftLobbyDetailsFragment.
     */
    fun createAndInitFragment() {
        (supportFragmentManager.findFragmentById(R.id.draft_lobby_details_fragment) as DraftLobbyDetailsFragment)
            .initializeFragment(mMyFantasyTeam, mMockDraftId, mPlayerPool, mType)
    }

    fun setupToolbar() {
        setSupportActionBar(mToolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        // The back arrow closes this screen directly instead of going to a parent activity.
        mToolbar!!.setNavigationOnClickListener { finish() }
    }

    override val omnitureName: String
        get() = ""

}
