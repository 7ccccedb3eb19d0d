/*
 * Shows a swipeable series of feature pages and opens the league home screen when the user closes
 * it or presses next on the last page. onCreate sets up the toolbar, then the pager and indicator,
 * then the buttons, because the button logic reads the pager's adapter. A page-change callback
 * keeps the previous button's visibility and the next button's label in step with the selected
 * page. The callback is registered only between onResume and onPause.
 */
package com.renvivex.sports.fantasy.ui.whatsnew

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.viewpager2.widget.ViewPager2
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ActivityWhatsNewBinding
import com.renvivex.sports.fantasy.ui.leaguehome.LeagueHomeActivity
import com.renvivex.sports.fantasy.util.ActivityUtils

class WhatsNewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWhatsNewBinding

    /**
     * These are three feature pages, and the adapter puts an intro page in front of them. The
     * pager therefore has four positions, 0 to 3.
     */
    private val whatsNewPages = listOf(
        WhatsNewPage(R.drawable.whats_new_1, R.string.whats_new_title_1, R.string.whats_new_description_1),
        WhatsNewPage(R.drawable.whats_new_2, R.string.whats_new_title_2, R.string.whats_new_description_2),
        WhatsNewPage(R.drawable.whats_new_3, R.string.whats_new_title_3, R.string.whats_new_description_3)
    )

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateButtons(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWhatsNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupViewPager()
        setupButtons()
    }

    override fun onResume() {
        super.onResume()
        binding.whatsNewViewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onPause() {
        super.onPause()
        binding.whatsNewViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private fun setupToolbar() {
        binding.whatsNewToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        binding.whatsNewToolbar.setNavigationOnClickListener { closeWhatsNew() }
        binding.whatsNewToolbar.setNavigationContentDescription(R.string.tutorial_action_close_description)
    }

    private fun setupViewPager() {
        binding.whatsNewViewPager.adapter = WhatsNewPagerAdapter(whatsNewPages)
        binding.whatsNewViewPager.setPageTransformer(WhatsNewPageTransformer())
        binding.whatsNewPageIndicator.setViewPager(binding.whatsNewViewPager)
    }

    private fun setupButtons() {
        // The callback is not registered until onResume, so the starting state is set here
        // directly. At position 0 the previous button is hidden.
        updateButtons(binding.whatsNewViewPager.currentItem)

        binding.whatsNewPreviousPageButton.setOnClickListener {
            val currentPosition = binding.whatsNewViewPager.currentItem
            if (currentPosition > 0) {
                binding.whatsNewViewPager.setCurrentItem(currentPosition - 1, true)
            }
        }

        binding.whatsNewNextPageButton.setOnClickListener {
            val currentPosition = binding.whatsNewViewPager.currentItem
            // With four items, positions 0 to 2 move forward one page. At position 3 the button
            // closes the screen. With no adapter the count is 0, the limit becomes -1, and the
            // button also closes the screen.
            if (currentPosition < (binding.whatsNewViewPager.adapter?.itemCount ?: 0) - 1) {
                binding.whatsNewViewPager.setCurrentItem(currentPosition + 1, true)
            } else {
                closeWhatsNew()
            }
        }
    }

    private fun closeWhatsNew() {
        startActivity(
            ActivityUtils.IntentBuilder(this, LeagueHomeActivity::class.java)
                .setAsRootActivity()
                .build()
        )
        // Finishing takes this screen out of the back stack after league home has been started.
        finish()
    }

    private fun updateButtons(position: Int) {
        // isInvisible keeps the button's layout space, so the other controls do not shift when it
        // hides.
        binding.whatsNewPreviousPageButton.isInvisible = position == 0
        // This uses the same count minus one as the next button's check, so the label reads done
        // on exactly the position where that button closes the screen.
        val isLastPage = position == (binding.whatsNewViewPager.adapter?.itemCount ?: 0) - 1
        binding.whatsNewNextPageButton.setText(
            if (isLastPage) R.string.tutorial_done_button else R.string.tutorial_next_button
        )
    }

    companion object {
        private val WHATS_NEW_VERSION_CODES = arrayOf(480)

        fun hasWhatsNewToShow(previousVersion: Int): Boolean {
            return WHATS_NEW_VERSION_CODES.contains(531) and
                    !WHATS_NEW_VERSION_CODES.contains(previousVersion)
        }
    }
}
