/*
 * Sets up the pro scores screen by inflating its layout, wiring the nav menu, toolbar and a banner
 * ad, and reading the game tracker id and a pro-scores flag from the launching intent. It then
 * passes the current fantasy team's sport, that id and that flag to the ProScoresFragment found in
 * the layout. The extras must be read before that call so the fragment gets the intent's values.
 */
package com.renvivex.sports.fantasy.ui.proscores

import android.os.Bundle

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityProscoresBinding
import com.renvivex.sports.fantasy.ui.BaseAdActivity

class ProScoresActivity : BaseAdActivity() {
    companion object {

        const val ARG_GAME_TRACKER_ID = "game_tracker_id"
        const val ARG_USE_GAMETRACKER_PRO_SCORES = "use_gametracker_pro_scores"
    }

    private lateinit var binding: ActivityProscoresBinding
    var mGameId: String? = null
    var mUseGametrackerProScores: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resetLiveScoringPID()

        binding = ActivityProscoresBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doNavMenuAndToolbarViewBinding(binding.root)
        createBannerAd(binding.bannerAd, "scores/pro")

        val intent = intent

        // Both extras are optional: a missing id leaves mGameId null, and a missing flag reads as
        // false.
        mGameId = intent.getStringExtra(ARG_GAME_TRACKER_ID)
        mUseGametrackerProScores = intent.getBooleanExtra(ARG_USE_GAMETRACKER_PRO_SCORES, false)

        setupToolbar()

        //As long as the fragment exists, update its settings
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment) as ProScoresFragment?
        fragment?.setSettings(myFantasyTeam!!.sport, mGameId, mUseGametrackerProScores)
    }

    fun setupToolbar() {
        val sportType: String = myFantasyTeam?.sport ?: ""
        // The title comes from the fantasy team's sport, for example "hockey" gives the NHL scores
        // string; a null team or an unrecognised sport gives an empty title.
        val title = when (sportType) {
            "baseball" -> getString(R.string.mlb_scores)
            "hockey" -> getString(R.string.nhl_scores)
            "football" -> getString(R.string.nfl_scores)
            "basketball" -> getString(R.string.nba_scores)
            else -> ""
        }
        // mToolbar must be non-null by now, or the !! throws.
        mToolbar!!.setTitle(title)
        setSupportActionBar(mToolbar)

        //Manually set up the Toolbar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        // The up arrow just finishes this activity and does not build a parent back stack.
        mToolbar!!.setNavigationOnClickListener { finish() }
    }
}
