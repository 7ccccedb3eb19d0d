/*
 * Builds the series-history screen, which stacks a marquee fragment above a matchup-list fragment.
 * Callers build the launch intent with createIntent, which carries the team and opponent ids as
 * extras. onCreate reads those ids back and passes them, along with the activity's myFantasyTeam,
 * into the two fragments. The fragments are added only on first creation.
 */
package com.renvivex.sports.fantasy.ui.serieshistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivitySeriesHistoryBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.util.ActivityUtils

class SeriesHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivitySeriesHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeriesHistoryBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        doNavMenuAndToolbarViewBinding(view)
        setupToolbar()
        // After recreation the fragment manager restores both fragments itself, so adding them
        // again here would stack duplicates in each container.
        if (savedInstanceState == null) {
            val teamId = intent.getStringExtra(EXTRA_TEAM_ID)
            val opponentId = intent.getStringExtra(EXTRA_OPPONENT_ID)
            val marqueeFragment = SeriesHistoryMarqueeFragment.newInstance(myFantasyTeam, teamId, opponentId)
            val fragment = SeriesHistoryFragment.newInstance(myFantasyTeam)
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.marquee_fragment, marqueeFragment)
                    .add(R.id.fragment, fragment)
                    .commit()
        }
    }

    fun setupToolbar() {
        // When there is no toolbar, the method returns before touching the action bar, so the
        // screen simply has no title or back arrow.
        val toolbar = mToolbar ?: return
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        mToolbar!!.title = getString(R.string.series_history)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The back arrow just finishes this activity, returning to whatever screen launched it.
        mToolbar!!.setNavigationOnClickListener { view: View? -> this@SeriesHistoryActivity.finish() }
    }

    override fun baseActivityShouldRegisterOnEventBus(): Boolean {
        return false
    }

    companion object {
        private val EXTRA_TEAM_ID = "teamId"
        private val EXTRA_OPPONENT_ID = "opponentId"
        /**
         * The extra keys are private, so this is the only way to supply the ids. A null id is
         * stored as a null extra and comes back as null in onCreate.
         */
        fun createIntent(context: Context?, myFantasyTeam: MyFantasyTeam?, teamId: String?, opponentId: String?): Intent {
            val intent = ActivityUtils.IntentBuilder(context, SeriesHistoryActivity::class.java)
                    .myFantasyTeam(myFantasyTeam)
                    .build()
            intent.putExtra(EXTRA_TEAM_ID, teamId)
            intent.putExtra(EXTRA_OPPONENT_ID, opponentId)
            return intent
        }
    }
}
