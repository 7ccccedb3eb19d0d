/*
 * Hosts the scores screen by laying out the activity, setting up the navigation drawer and placing
 * a ScoresFragment for the user's team. It then titles the toolbar with the league name and adds a
 * banner ad once creation finishes.
 */
package com.renvivex.sports.fantasy.ui.scores

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityScoresBinding
import com.renvivex.sports.fantasy.ui.BaseAdActivity

class ScoresActivity : BaseAdActivity() {

    private lateinit var binding: ActivityScoresBinding

    override val omnitureName: String get() {
        return "FragmentScores"
    }

    override fun getScreenHasQualtrics(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScoresBinding.inflate(layoutInflater)
        setContentView(binding.root)

        doNavMenuAndToolbarViewBinding(binding.root)
        setupNavDrawer(savedInstanceState)

        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start avoids a duplicate.
        if (null == savedInstanceState) {
            val fragment = ScoresFragment.newInstance(myFantasyTeam)
            supportFragmentManager.beginTransaction()
                .add(R.id.scores_fragment_container, fragment).commit()
        }

        setupToolbar()

    }

    /**
     * The advertisement layout is referenced via binding and passed on as a plain view.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        // This runs after onCreate, so the binding is already inflated here.
        super.onPostCreate(savedInstanceState)

        createBannerAd(binding.advertisement, "scores")
    }

    fun setupToolbar() {
        val fragActivity: FragmentActivity = this
        setSupportActionBar(mToolbar)

        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.title = myFantasyTeam!!.leagueName

        // When up navigation applies, the arrow replaces the drawer toggle and pressing it
        // finishes this activity.
        if (shouldUseUpNavigation()) {
            // Enable up-arrow in lieu of hamburger toggle
            disableNavDrawerToggle()

            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener { fragActivity.finish() }
        }
    }

}
