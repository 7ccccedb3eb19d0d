/*
 * Hosts the my-scores screen. It inflates the layout, wires the shared nav menu and toolbar from
 * the base class, and makes sure the current fantasy team has a sport, both on creation and when a
 * new intent arrives. It then places a MyScoresFragment in its container.
 */
package com.renvivex.sports.fantasy.ui.scores.myscores

import android.content.Intent
import android.os.Bundle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityMyScoresBinding
import com.renvivex.sports.fantasy.ui.BaseActivity

class MyScoresActivity : BaseActivity() {
    private lateinit var binding: ActivityMyScoresBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyScoresBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doNavMenuAndToolbarViewBinding(binding.root)
        init()
        setupToolbar()

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.my_scores_fragment, MyScoresFragment()).commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent lets init read extra_sport from it rather than from the intent
        // that first started the activity.
        setIntent(intent)
        init()
    }

    // Falls back to the sport passed in the intent when the team has none
    private fun init() {
        if (myFantasyTeam!!.sport.isNullOrEmpty()) {
            myFantasyTeam!!.setSport(intent.getStringExtra("extra_sport"))
        }
    }

    /**
     * Gives an empty string when there is no team or the team has no sport.
     */
    fun getSport(): String {
        return myFantasyTeam?.sport ?: ""
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        mToolbar!!.setNavigationOnClickListener { finish() }
    }

    override val omnitureName: String get() {
        return "FragmentMyScores"
    }
}
