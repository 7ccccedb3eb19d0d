/*
 * Hosts the scoring preview screen. It inflates its view binding and sets up the nav drawer and
 * toolbar. On first creation it adds a picker fragment built from the matchup and period ids in
 * the launching intent, then keeps the base class's myFantasyTeam in mMyFantasyLeague.
 */
package com.renvivex.sports.fantasy.ui.scoringpreview

import android.app.Activity
import android.os.Bundle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityScoringPreviewBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.BaseActivity

class ScoringPreviewActivity : BaseActivity() {

    var mMyFantasyLeague: MyFantasyTeam? = null
    private lateinit var binding: ActivityScoringPreviewBinding

    companion object {
        /**
         * Intent extra keys read by setupPickerFragment; an absent extra reaches newInstance as
         * null.
         */
        const val ARG_MATCHUP_ID = "matchup_id"
        const val ARG_PERIOD_ID = "period_id"
    }

    override val omnitureName: String get() = "FragmentScoringPreview"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = ActivityScoringPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)

        setupNavDrawer(savedInstanceState)
        setupToolbar()
        // This runs only on first creation because on recreation the fragment manager restores the
        // earlier fragment, and adding another would stack a duplicate in picker_fragment.
        if (savedInstanceState == null) setupPickerFragment()

        mMyFantasyLeague = myFantasyTeam
    }

    private fun setupPickerFragment() {
        val matchupId = intent.getStringExtra(ARG_MATCHUP_ID)
        val periodId = intent.getStringExtra(ARG_PERIOD_ID)
        val fragment = ScoringPreviewPickerFragment.newInstance(matchupId, periodId)
        val fragTransaction = supportFragmentManager.beginTransaction()
        fragTransaction.add(R.id.picker_fragment, fragment).commit()
    }

    fun setupToolbar() {
        setSupportActionBar(mToolbar)

        // With up navigation, the drawer toggle is turned off and the toolbar's navigation button
        // finishes the screen with RESULT_CANCELED.
        if (shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.title = getString(R.string.scoring_preview)
    }
}
