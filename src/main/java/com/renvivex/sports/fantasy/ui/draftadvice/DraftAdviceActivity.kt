/*
 * Shows draft advice in a tabbed ViewPager: each tab gets a label chosen by its position and asks
 * the shared view model to fetch that position's articles. The selected tab index is saved on the
 * way out; on recreation that tab is reselected, and a retry is requested if the view model has no
 * data for it. Analytics state is sent only on first creation, not on restore.
 */
package com.renvivex.sports.fantasy.ui.draftadvice

import android.os.Bundle
import androidx.activity.viewModels
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityDraftAdviceBinding
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class DraftAdviceActivity : BaseActivity() {

    private lateinit var binding: ActivityDraftAdviceBinding
    val viewModel by viewModels<DraftAdviceViewModel>()
    private val STATE_CUR_TAB = "state_cur_tab"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDraftAdviceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // Set before the mediator attaches below, so the view model already has the team when
        // fetchArticles is first called.
        viewModel.myFantasyTeam = myFantasyTeam

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }

        binding.viewPager.adapter = DraftAdviceViewPagerAdapter(this)

        // The callback runs for each page the adapter reports when attach() builds the tabs, and
        // again whenever the adapter's data changes, so fetchArticles is called once per position
        // each time.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, i: Int ->
            tab.setCustomView(R.layout.slidingtab_type_1)
            tab.setText(when (i) {
                0 -> R.string.draft_advice_latest
                1 -> R.string.draft_advice_sleepers_breakouts_and_busts
                2 -> R.string.draft_advice_positional_tiers
                3 -> R.string.draft_advice_expert_mocks
                else -> 0
            })
            viewModel.fetchArticles(i)

        }.attach()

        if (savedInstanceState == null) {
            OmnitureOntology.sendOmnitureTrackState(this, "FragmentFantasyAdvice", myFantasyTeam)
        } else {
            // getInt returns 0 when the key is absent, which falls back to the first tab.
            val curTabPosition: Int = savedInstanceState.getInt(STATE_CUR_TAB)
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(curTabPosition), true)
            // The view model outlives recreation, so a retry is needed only when it holds nothing
            // for the restored tab.
            if (!viewModel.hasData(curTabPosition)) {
                viewModel.retry(curTabPosition)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_CUR_TAB, binding.tabLayout.selectedTabPosition)
    }
}
